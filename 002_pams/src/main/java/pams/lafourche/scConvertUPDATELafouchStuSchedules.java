package pams.lafourche;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.sched.scShowQuery;

/**
 * Frame that both collects the conversion settings and owns the worker thread. Its fields are also
 * the state the worker reads (districtS, curryrS, the district constants) and writes
 * (startedtimeS, endtimeS, the progress widgets). closeall sets most of them to null, so they hold
 * usable values only while the frame is open.
 */
public class scConvertUPDATELafouchStuSchedules extends JFrame 
   {
    /**
     * getSetup places this button and typefixedRB in filetypeBG, so only one of the two can be
     * selected at a time; fixed length starts out selected.
     */
    JRadioButton typecommaRB = new JRadioButton("Comma Delimited", false);
    JRadioButton typefixedRB = new JRadioButton("Fixed Length", true);
    ButtonGroup filetypeBG = new ButtonGroup();

    /**
     * District codes that switch on district-specific rules in the worker. All four trigger the
     * school 999 skip. assumptiondistS and stjohnsdistS trigger school number mapping.
     * iberiadistS, stjohnsdistS and stmartindistS trigger defined-term semesters and 4x4 schools.
     * iberiadistS adds the school plus 100 alternates, and stjohnsdistS adds a second local-number
     * filter. Each is compared with districtS after districtS has been padded to three digits.
     */
    String assumptiondistS = "004";
    String iberiadistS = "023";
    String stjohnsdistS = "048";
    String stmartindistS = "050";

    /**
     * Read only by getcourserecord. While it is false, the course lookup leaves out the coschool
     * clause and matches on local number and grade alone.
     */
    boolean useschnumBool = false;

    /**
     * Set by showcurrtime(true) at the start of the worker and by showcurrtime(false) near its
     * end; both are printed in the closing summary dialog.
     */
    String startedtimeS = "";
    String endtimeS = "";
    
    /**
     * Access level. It comes from secadd when master.pk is Y and is forced to RW otherwise; any
     * value but RW makes the constructor return early.
     */
    String Permit = "NA";
    String dateformat = " EEE, MMM d, yyyy";
    /**
     * Pattern that showcurrtime applies to dateform, giving hour, minute, second and AM/PM; the
     * surrounding spaces are trimmed off after formatting.
     */
    String timeformat = " hh:mm ss aa ";
    String outtimeS = "";
    /**
     * Today's date as MM/dd/yyyy, set in the constructor. getYears uses its last two characters
     * when curryrS is not a four-character year code.
     */
    String currDateS = "";
    /**
     * District number used for every district rule and bound to scdistrict. The constructor trims
     * it, and the OK handler pads it to three digits, so a typed 5 becomes 005.
     */
    String districtS = "";
    /**
     * School year code. It starts as the GetCurrYear default and is replaced by the combo box
     * value when OK is pressed. The worker then binds it to styear, reyear and scyear.
     */
    String curryrS = "";
    /**
     * Passed through to scShowQuery as its school number when the unplaced records are listed.
     */
    String schoolNumberS = "";
    String PATH = "txt/scConvertLaFourcheStuSchedulesSetup.txt";

    //security variables
    boolean hasKP = false;

    boolean stoploadupThread = false;

    /**
     * True while the progress window built by showProgress is open. That window's close handler
     * sets it to false, and the worker checks it before each record and stops once it is false.
     * The worker clears it just before calling showProgress, because showProgress builds nothing
     * while it is true.
     */
    boolean busy = false;
    //these two are used to get the current time
    GregorianCalendar realDate = null;
    /**
     * Shared with realDate by showcurrtime, which re-applies timeformat on every call, so the
     * formatter's pattern does not depend on earlier use.
     */
    SimpleDateFormat dateform = new SimpleDateFormat();

    /**
     * pBar and progressFrame are only closed and set to null in closeall. While they are null, the
     * calls there throw, and the empty catch blocks ignore the exception.
     */
    uGabProgress pBar = null;
    JFrame progressFrame = null;

    /**
     * Editable, so a year missing from the generated list can be typed in. OK reads the selected
     * item, which may be that typed string.
     */
    JComboBox yrCombo;

    /**
     * Holds the current worker. OK replaces it with a new thread object on each run, and the
     * worker sets it to null on each path that ends the run.
     */
    scconvertLaFourcheStuSchedDBASEThread scconvLaFourcheStuScheddbThread = new scconvertLaFourcheStuSchedDBASEThread();
    
    /**
     * Progress window, its two panels and its label. showProgress creates them, the worker writes
     * the running record number into the label, and the worker, the window's close handler and
     * closeall all dispose of or clear them.
     */
    JFrame importProcessDialog = null;
    JPanel importProcessPanel, importProcessPanel2;
    JLabel importProcessLabel;
    
    //build the gui
    //normal JPAMS items
    JPanel mainP = new JPanel();
    JPanel yrinputPanel = new JPanel();
    JPanel buttonP = new JPanel();
    JPanel filetypePanel = new JPanel();

    //JPAMS colors
    Color GoldC = new Color(250,251,206);
    Color ltBlueC = new Color(200,250,250);
    /**
     * Background for the frame, all setup panels and the permission warning dialog.
     */
    Color panelbg = new Color(102,153,153);

    Font efont = new Font("Times", Font.BOLD, 12);

    /**
     * thisPane is the parent for every showDialog message from both the GUI handlers and the
     * worker. thisFrame is set to null once the frame is disposed.
     */
    Master master = null;
    JFrame thisFrame = null;
    Container thisPane = null;
    
    /**
     * Access is checked before any window setup. A user without RW sees only the warning dialog,
     * and this frame never gets its title, size, listener or panels.
     */
    public scConvertUPDATELafouchStuSchedules(Master m)
      {
       super();

       master = m;
       thisFrame = this;
       thisPane = getContentPane();
       
       //check the master for the district number
       try
         {districtS = master.getDistrict();}
       catch(Exception getdistnumerr)
         {
          System.out.println("exception getdistnumerr is:  "+getdistnumerr.toString());
          System.out.println("was trying to get the district number from the master");
         }

       // The district first comes from master; inside this branch it is overwritten with the
       // secadd district. secadd is consulted only when master.pk is Y; otherwise the user gets RW
       // without a check.
       if(master.pk.equalsIgnoreCase("Y") == true)
          {
           hasKP = true;

           secadd thisAdd = new secadd(m,"Maintenance","Convert LaFourche UPDATE Student Schedules");
           Permit = thisAdd.passType;
           districtS = thisAdd.schoolDistrictS;

           // Any level other than RW shows a bare warning dialog and returns before the close
           // listener, title, size and setup panels are applied, so the frame is never made
           // visible.
           if(Permit.equals("RW") == false)
             {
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
         {Permit = "RW";}

       // A null district from either source becomes empty, which later makes the OK handler prompt
       // the user for one.
       if(districtS == null)
         {districtS = "";}
       districtS = districtS.trim();
        
       // Closing the window runs the same sequence as Cancel: closeall first, then hide and
       // dispose, then clear thisFrame.
       addWindowListener(new WindowAdapter()
         {
          public void windowClosing(WindowEvent e)
            {
             //closeall the vectors and flush the cache
             //make certain we kill all the threads              
             closeall();

             thisFrame.setVisible(false);
             thisFrame.dispose();
             thisFrame = null;
            }
         }
       );
       
       //get the default year to use
       GetCurrYear gc = new GetCurrYear();
        // GetCurrYear supplies the default school year. If it throws, curryrS stays empty, and
        // getYears then builds its list from today's date instead.
        try
          {
           curryrS = gc.getDate();
          }
        catch(Exception getcurryr)
          {System.out.println("exception curryrS is:  "+curryrS.toString());}
        gc = null;

       if(curryrS == null)
         {curryrS = "";}
       curryrS = curryrS.trim();

       //this gets the current date - no time
       Calendar cal = Calendar.getInstance(TimeZone.getDefault());
       // Only the date part is formatted, in the default time zone, as MM/dd/yyyy. getYears relies
       // on this exact ten-character layout when it takes characters 8 to 10.
       SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
       sdf.setTimeZone(TimeZone.getDefault());
       currDateS = sdf.format(cal.getTime());

       if(currDateS.equals(""))
         {currDateS = "";}
       currDateS = currDateS.trim();

       setTitle("CONVERT LaFourche STUDENT SCHEDULES   scConvertUPDATELafouchStuSchedules  "+getVersion());
       setSize(575,200);
       setLocation(50,100);
       setVisible(true);
       thisFrame.toFront();

       // getSetup runs after setVisible, so the panels are added to a frame that is already on
       // screen.
       getSetup();

      }//end of public scConvertUPDATELafouchStuSchedules(Master m)
      
    /**
     * Builds the three-row layout: the year selection, the file type choice and the button bar. An
     * exception while building is shown in a dialog rather than thrown, which leaves whatever rows
     * were already added.
     */
    void getSetup()
      {
       try
         {
          mainP = new JPanel(new GridLayout(3,1));
          this.getContentPane().add(mainP);

          // If getYears returns an empty list, a single blank entry is added so the combo box
          // still has an item. A year can still be typed because the box is made editable.
          Vector tyrsV = new Vector(1,1);
          tyrsV = getYears();

          if((tyrsV == null) || (tyrsV.size() < 1))
            {tyrsV.addElement("");}
          yrCombo = new JComboBox(tyrsV);
          tyrsV = null;
          yrCombo.setEditable(true);

          // The default year is selected only when it is known. Because the box is editable, a
          // year outside the generated list can still be selected here.
          if(curryrS.equals("") == false)
            {
             try
               {yrCombo.setSelectedItem((Object)(curryrS));}
             catch(Exception selyrerr)
               {System.out.println("exception selyrerr is:  "+selyrerr.toString());}
            }

          //put the year combo box on a panel
          JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
          yrL.setFont(new Font("Times", Font.BOLD, 14));
          yrL.setForeground(ltBlueC);
          yrinputPanel.add(yrL);
          yrinputPanel.add(yrCombo);

          //put the file type radio buttons on a panel
          typecommaRB.setBackground(Color.red);
          typefixedRB.setBackground(Color.red);
          // Both radio buttons go into one ButtonGroup, which enforces a single choice between
          // comma-delimited and fixed-length.
          filetypeBG.add(typecommaRB);
          filetypeBG.add(typefixedRB);
          JLabel ftypeL = new JLabel("Select Conversion File Type:  ");
          ftypeL.setFont(new Font("Times", Font.BOLD, 14));
          ftypeL.setForeground(ltBlueC);
          filetypePanel.add(ftypeL);
          filetypePanel.add(typecommaRB);
          filetypePanel.add(typefixedRB);
          
          mainP.add(yrinputPanel);
          mainP.add(filetypePanel);

          //second row of buttons
          miscButton helpB = new miscButton("Help");
          miscButton termsB = new miscButton("Terms");
          miscButton okB = new miscButton("OK");
          miscButton cancelB = new miscButton("Cancel");
          okB.setToolTipText("Click to start the conversion");
          cancelB.setToolTipText("Click to quit this program");
          helpB.setToolTipText("Click to show help for this program");
          termsB.setToolTipText("Click to show JPAMS terms of use file");

          //put the button actions here
          okB.addActionListener(new ActionListener()
            {
             // Runs on the event thread. It settles the district, reads the year and asks for
             // confirmation before starting the worker, so every value the worker reads is fixed
             // before it runs.
             public void actionPerformed(ActionEvent e)
               {
                try
                  {
                   // With no district, the input dialog repeats until something non-blank is
                   // typed. Cancelling returns null, which becomes empty and brings the dialog
                   // back.
                   if(districtS.equals(""))
                     {
                      boolean distokBool = false;
                      do
                        {
                         String dmsgS = "No District Number Found - Type One In";
                         String dtitleS = "District Number Error";
                         districtS = JOptionPane.showInputDialog(scConvertUPDATELafouchStuSchedules.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);                         
                         
                         if(districtS == null)
                           {districtS = "";}
                         districtS = districtS.trim();
                         
                         if(districtS.equals("") == false)
                           {distokBool = true;}
                        }
                      while(distokBool == false);
                     }
                   
                   if(districtS == null)
                      {districtS = "";}
                   districtS = districtS.trim();
                   
                   if(districtS.equals(""))
                     {
                      //show a message saying that the district number was not found
                      //sorry - you will need to manually update the records
                      new showDialog(thisPane,"No default district number found.  You will need to manually update\n"+
                                                    "the records district number after the conversion completes.",true);
                     }
                   else
                     {
                      //pad the district number to three digits
                      try
                        {
                         // Left-pads with zeros to three characters so the district matches the
                         // three-digit constants; for example 23 becomes 023. Values of three or
                         // more characters are kept as typed.
                         if(districtS.length() < 3)
                            {
                             do
                               {districtS = "0"+districtS;}
                             while(districtS.length() < 3);
                            }
                        }
                      catch(Exception zdist) {}
                     }

                   // The selected item may be a string the user typed. An exception here stops the
                   // run before the confirmation dialog appears.
                   try
                      {curryrS = yrCombo.getSelectedItem().toString();}
                   catch(Exception getyrfrombox)
                     {
                      System.out.println("exception getyrfrombox is:  "+getyrfrombox.toString());
                      new showDialog(thisPane,"Problem reading your selected year from\n"+
                                                    "the year input box on the setup screen.\n\nContact JPAMS",true);
                    return;
                   }

                   if(curryrS == null)
                     {curryrS = "";}
                   curryrS = curryrS.trim();
                   // A blank year stops the run, because every worker query filters on the year.
                   if(curryrS.equals(""))
                     {
                      new showDialog(thisPane,"No year was found.  You need to select or enter\n"+
                                                    "a year on the setup screen.",true);
                      return;
                     }

                   String mmsgS = "Are you sure you want to convert the LaFourche student schedule for:\n"+
                                   "Year:  "+curryrS+"  and District:  "+districtS+"\n\n";
                   // Any answer but OK, including closing the dialog, leaves the data untouched
                   // and reports that no records changed.
                   int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "LaFourche STUDENT SCHEDULE RECORD CONVERSION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                   if(n != JOptionPane.OK_OPTION)
                     {
                      new showDialog(thisPane,"No records were changed.",true);
                      return;
                     }

                   //else it is ok to start the conversion
                   try
                     {
                      // A new thread object is made for each run, because a Thread instance can
                      // only be started once.
                      scconvLaFourcheStuScheddbThread = new scconvertLaFourcheStuSchedDBASEThread();
                      scconvLaFourcheStuScheddbThread.start();
                     }
                   catch(Exception startzthread)
                     {System.out.println("exception startzthread is:  "+ startzthread.toString());}
                  }
                catch(Exception okbuttonerr)
                  {
                   System.out.println("in ok button action, exception okbuttonerr is:  "+okbuttonerr);
                   new showDialog(thisPane,"Unable to perform the conversion.\n\n"+
                                                 "ERROR:\n\n"+
                                                 okbuttonerr.toString(),true);
                  }
               }
            }
          );
          helpB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
               {
                try
                  {
                   // Shows the wait cursor while the help screen for this program is built, then
                   // restores the default cursor.
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new ApplicationHelpScreen("helpscConvertLaFouchStuSchedules");
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                catch(Exception helpEx)
                  {
                   new showDialog(thisPane,"Unable to process the help system",true);
                   System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                   System.out.println("Unable to show the help program");
                  }
               }
            }
          );
          // Builds the terms-of-use screen with the same wait-cursor handling as Help.
          termsB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
               {
                try
                  {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new miscDoTerms();
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                catch(Exception termsEx)
                  {
                   new showDialog(thisPane,"Unable to process the terms",true);
                   System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                   System.out.println("Unable to run program 'miscDoTerms'");
                  }
               }
            }
          );
          // Same teardown as closing the window: closeall clears the shared fields, then the frame
          // is hidden and disposed.
          cancelB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
               {
                //closeall the vectors and flush the cache
                //make certain we kill all the threads              
                closeall();

                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
               }
            }
          );

          //put the buttons on their own panel
          buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
          // Button order on the bar is OK, Cancel, Help, Terms.
          buttonP.add(okB);
          buttonP.add(cancelB);
          buttonP.add(helpB);
          buttonP.add(termsB);
          mainP.add(buttonP);

          this.getContentPane().setBackground(panelbg);
          mainP.setBackground(panelbg);
          yrinputPanel.setBackground(panelbg);
          filetypePanel.setBackground(panelbg);
          buttonP.setBackground(panelbg);
         }
       catch(Exception showsetupscrn)
         {
          System.out.println("exception showsetupscrn is:  "+showsetupscrn);
          new showDialog(thisPane,"Unable to show the setup screen.\n\n"+
                                        "ERROR:\n\n"+
                                        showsetupscrn.toString(),true);
         }
      }
      
    /**
     * Returns four consecutive school-year codes, each made of two two-digit years, starting two
     * years before the base year. Example: curryrS 2425 gives base 24, start 22, and the list
     * 2223, 2324, 2425, 2526. Without a four-character year, the base is the last two digits of
     * currDateS minus one, so a date whose year ends in 25 gives the same list.
     */
    Vector getYears()
      {
       Vector yrsV = new Vector(1,1);

       try
         {
          //start from the current year, or from the current date if there is no year
          int lastyr = 0;
          // Only the first two characters of a four-character year become the base; for example
          // 2425 gives 24.
          if((curryrS != null) && (curryrS.equals("") == false) && (curryrS.length() == 4))
            {lastyr = Integer.parseInt(curryrS.substring(0,2));}
          else
            {
             // Falls back to the two-digit year of currDateS minus one. This relies on the
             // ten-character MM/dd/yyyy layout set in the constructor.
             if(currDateS.length() == 10)
               {
                lastyr = Integer.parseInt(currDateS.substring(8,10));
                lastyr = lastyr - 1;
               }
            }
          
          // A base below 1 returns an empty list. That happens when there is no usable year, or
          // when the year code starts with 00. getSetup then supplies a blank entry.
          if(lastyr < 1)
            {return(yrsV);}
           
          // Bases below 12 get 100 added so that subtracting two cannot go negative. For example,
          // base 05 becomes 105 and the start 103, which the loop wraps to 03, giving 0304, 0405,
          // 0506, 0607.
          if(lastyr < 12)
            {lastyr = lastyr+100;}
          //start 2 years prior
          lastyr = lastyr - 2;

          //build four school years for the year combo box
          for(int a=0;a<4;a++)
            {

             //this is a rollover from 99 to 00
             if(lastyr >= 100)
               {lastyr = lastyr - 100;}
             // Wrapped at 100 just above, so 100 becomes 0. The loop then pads single digits, so 3
             // becomes 03.
             String stuyear = Integer.toString(lastyr);
             int yearLen = stuyear.length();
             for(int b=yearLen;b<2;b++)
               {stuyear = "0" + stuyear;}

             // The second half wraps on its own, so a start of 99 gives the code 9900.
             int nextyr = lastyr + 1;
             if(nextyr >= 100)
               {nextyr = nextyr - 100;}
             String stunyear = Integer.toString(nextyr);
             yearLen = stunyear.length();

             for(int b=yearLen;b<2;b++)
               {stunyear = "0" + stunyear;}

             // Joins the two halves into the four-character code placed in the combo box and later
             // matched against styear, reyear and scyear.
             stuyear = stuyear + stunyear;
             if(stuyear == null)
               {stuyear = "";}
             stuyear = stuyear.trim();

             yrsV.addElement(stuyear);

             //add one or roll over to 00
             lastyr = lastyr + 1;
            }
         }
       catch(Exception getyearserr)
         {
          System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
          new showDialog(this.getContentPane(),"Problem generating list of years to use.\n\n"+
                                                     "ERROR:\n\n"+
                                                     getyearserr.toString(),true);
         }

       return(yrsV);
      }//end of Vector getYears() 

   /**
    * Worker that does all the database work off the event thread. It reads the frame's fields,
    * reports through showDialog on thisPane, and sets scconvLaFourcheStuScheddbThread to null on
    * each path that ends the run.
    */
   class scconvertLaFourcheStuSchedDBASEThread extends Thread
      {
       public void run()
         {
          try
            {
             // Records the start time shown in the summary dialog.
             showcurrtime(true);

             boolean norecsBool = false;

             //let them know we are looking for records
             DisplayMessage sdm = new DisplayMessage("Selecting the SCHEDLAFOUCH records, please wait...");

             // Kept outside the try so the error path and the cleanup after the loop can close
             // them.
             PreparedStatement tscPS = null;
             ResultSet tscRS = null;
             try
               {
                // Reads all SCHEDLAFOUCH rows with no year or district filter, so every row in the
                // table is processed. The year and district come only from the setup screen.
                String selS = "select lafstudgrade,lafschool,lafstudnum,lafcourse,lafterm,lafsemester,lafperiod,lafsection,"+
                                   "lafabday,lafstudgrade from SCHEDLAFOUCH";
                tscPS = PAMSFrame.getConnection().prepareStatement(selS);
                tscRS = tscPS.executeQuery();
               }
             catch(Exception testforschedrecs)
               {
                //close the wait message
                try
                  {
                   sdm.setVisible(false);
                   sdm = null;
                  }
                catch(Exception closesdm) {}

                try
                  {
                   tscPS.close();
                   tscPS = null;
                  }
                catch(Exception closetscPS) {}

                // A failed query clears the worker reference, closes the wait message and the
                // statement, and shows the error before returning.
                scconvLaFourcheStuScheddbThread = null;
                System.out.println("exception testforschedrecs in 'scconvertLaFourcheStuSchedDBASEThread()' is:  "+testforschedrecs.toString());
                new showDialog(thisPane,"Problem testing for existing records in JPAMS\n"+
                                               "database 'SCHEDLAFOUCH'.\n\n"+
                                               "ERROR:\n\n"+
                                               testforschedrecs.toString(),true);
                return;
               }
             
             //close the wait message
             try
               {
                sdm.setVisible(false);
                sdm = null;
               }
             catch(Exception closesdm) {}
             
             try
               {
                // first() both tests for an empty result and places the cursor on the first row.
                if((tscRS == null) || (tscRS.first() == false))
                  {
                   scconvLaFourcheStuScheddbThread = null;
                   new showDialog(thisPane,"No records were found in the JPAMS database 'SCHEDLAFOUCH'.",true);
                   return;
                  }
               }
             catch(Exception scheddbasetest)
               {
                scconvLaFourcheStuScheddbThread = null;
                System.out.println("exception scheddbasetest in 'scconvertLaFourcheStuSchedDBASEThread()' is:  "+scheddbasetest.toString());
                new showDialog(thisPane,"Unable to test for existing records in JPAMS database 'SCHEDLAFOUCH'.\n\n"+
                                               "ERROR:\n\n"+
                                               scheddbasetest.toString(),true);
                return;
               }

             Connection stuschedconn = null;
             try
               {
                stuschedconn = PAMSFrame.getConnection();
                // Auto-commit is switched off so every schedprd update made through this
                // connection stays pending until the single commit after the loop.
                stuschedconn.setAutoCommit(false);
               }
             catch(Exception buildconn)
               {
                System.out.println("Exception buildconn is: "+buildconn.toString());
            
                //let the user know we can't build a connection to the server
                //close the progress display
                try
                  {
                   importProcessDialog.setVisible(false);
                   importProcessDialog.dispose();
                   importProcessDialog = null;
                  }
                catch(Exception closeprogressex2)
                  {System.out.println("exception closeprogressex2 is:  "+closeprogressex2);}

                scconvLaFourcheStuScheddbThread = null;

                new showDialog(thisPane,"Unable to build a connection to the server.\n\n"+
                                               "Stopping the update.",true);
                return;
               }

             // Counts schedprd rows actually rewritten. One schedule record can add several when
             // its semester code expands to more than one grading period.
             int schedprdrecsUpdatedI = 0;

             // Cleared so that showProgress below builds its window and sets busy back to true.
             // From then on, only closing that window clears it.
             busy = false;
             boolean infoFoundBool = true;

             boolean insertmadeBool = false;
             // Set for a record whose school and student pair is already on stussnerrorV. Such a
             // record is neither looked up nor listed again.
             boolean invstualreadyprocBool = false;

             // notscheduledV collects one four-entry row per unplaced record: message, original
             // school, student number, local number. stussnerrorV collects unique pairs of school
             // and student number missing from stu0001.
             Vector notscheduledV = new Vector(1,1);
             Vector stussnerrorV = new Vector(1,1);

             String schedschnumS = "";
             String stussnS = "";
             String schedcrslocalnumS = "";
             String schedsessionS = "";
             String schedcpS = "";
             String schedgradeS = "";
             String origschnumS = "";
             String origsectionS = "";
             
             // last() followed by getRow() gives the row count for the progress title. first()
             // below returns to the start, and the do/while handles the current row before calling
             // next(), so the first row is included.
             int ttlcntI = 0;
             try
               {
                tscRS.last();
                ttlcntI = tscRS.getRow();
               }
             catch(Exception getttlreccnterr)
               {System.out.println("Exception getttlreccnterr is: "+getttlreccnterr.toString());}

             try
               {tscRS.first();}
             catch(Exception gobackfirsterr)
               {
                System.out.println("Exception gobackfirsterr is: "+gobackfirsterr.toString());

                 //let the user know we can't build a record set
                 //close the progress display
                 try
                   {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                   }
                 catch(Exception closeprogressex2)
                   {System.out.println("exception closeprogressex2 is:  "+closeprogressex2);}

                 scconvLaFourcheStuScheddbThread = null;

                 try
                   {
                    tscRS.close();
                    tscRS = null;
                   }
                 catch(Exception closetscRS) {}

                 new showDialog(thisPane,"Unable to go back to the first SCHEDLAFOUCH record.\n\n"+
                                                "Stopping the update.\n",true);

                 return;
               }

             int recNumI = 0;
             // Builds the progress window and sets busy to true. It must run after busy is cleared
             // above, and before the loop writes to importProcessLabel.
             showProgress("Processing the SCHEDLAFOUCH Records ("+ttlcntI+" records)");
             do
               {
                // Checked before each record, so closing the progress window stops the run at the
                // next record. This return also skips the commit after the loop.
                if(busy == false)
                  {
                   //close the progress display
                   try
                     {
                      importProcessDialog.setVisible(false);
                      importProcessDialog.dispose();
                      importProcessDialog = null;
                     }
                   catch(Exception closeprogressex2)
                     {
                      System.out.println("exception closeprogressex2 is:  "+closeprogressex2.toString());
                     }

                   scconvLaFourcheStuScheddbThread = null;
                   new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
                   return;
                  }

                // Counts every row read, including rows skipped below. It feeds the label and the
                // summary total.
                recNumI++;

                importProcessLabel.setText("Converting import file record "+recNumI);
                importProcessPanel2.repaint();
                // Paints the panel directly with its own Graphics so the new count appears while
                // this thread keeps working.
                importProcessPanel.paint(importProcessPanel.getGraphics());

                // Per-record values are cleared so nothing carries over from the previous row when
                // a column read fails.
                schedschnumS = "";
                stussnS = "";
                schedcrslocalnumS = "";
                schedsessionS = "";
                schedcpS = "";
                schedgradeS = "";
                origsectionS = "";
                
                try
                  {schedschnumS = tscRS.getString("lafschool");}
                catch(Exception getschedsch)
                  {System.out.println("exception getschedsch is:  "+getschedsch.toString());}
                if(schedschnumS == null)
                  {schedschnumS = "";}
                schedschnumS = schedschnumS.trim();
                // Non-blank school numbers are forced to exactly three characters: 7 becomes 007
                // and 1234 is cut to 123. This happens before the 999 test below.
                if(schedschnumS.equals("") == false)
                  {
                   if(schedschnumS.length() < 3)
                     {
                      do
                        {schedschnumS = "0"+schedschnumS;}
                      while(schedschnumS.length() < 3);
                     }
                   else
                     {
                      if(schedschnumS.length() > 3)
                        {schedschnumS = schedschnumS.substring(0,3);}
                     }
                  }
                
                //get the student's grade for validation
                //change any P, PR, SE, 0P grade to -1
                //change any KN kindergarten to 00
                //and pad single digit grades with a leading zero
                //but doesn't effect the original grade in the schedule dbase
                boolean skipstuBool = false;
                // The grade is read before the skip tests because GR, like school 999 in the four
                // listed districts, drops the record.
                try
                  {schedgradeS = tscRS.getString("lafstudgrade");}
                catch(Exception getschedsession)
                  {System.out.println("exception getschedsession is:  "+getschedsession.toString());}
                if(schedgradeS == null)
                  {schedgradeS = "";}
                schedgradeS = schedgradeS.trim();
                
                //in these districts school number 999 marks inactive students,
                //so those records are thrown out
                if(((districtS.equals(assumptiondistS) == true) || 
                    (districtS.equals(stjohnsdistS) == true) ||
                    (districtS.equals(iberiadistS) == true) ||
                    (districtS.equals(stmartindistS) == true)) && (schedschnumS.equals("999")))
                  {skipstuBool = true;}
                
                //anyone with a grade of GR (graduated) is skipped too
                if(schedgradeS.equals("GR"))
                  {skipstuBool = true;}
                
                // Skipped records are dropped silently. They count in recNumI but produce no error
                // row and no database change.
                if(skipstuBool == false)
                  {
                   // Grade mapping examples: PR becomes -1, KN becomes 00, 5 becomes 05, and 11
                   // stays 11. schedstgdI then holds the numeric value that picks the grade filter
                   // in the resource query.
                   if((schedgradeS.equals("P")) || (schedgradeS.equals("PR")) || 
                      (schedgradeS.equals("SE")) || (schedgradeS.equals("0P")))
                     {schedgradeS = "-1";}
                   if(schedgradeS.equals("KN"))
                     {schedgradeS = "00";}
                   if(schedgradeS.equals("") == false)
                     {
                      if(schedgradeS.length() < 2)
                        {schedgradeS = "0"+schedgradeS;}
                     }
                   // -10 stays as the marker if the conversion throws.
                   int schedstgdI = -10;
                   try
                     {schedstgdI = Functions.atoi(schedgradeS);}
                   catch(Exception convstuschedgdtoint)
                     {System.out.println("exception convstuschedgdtoint is:  "+convstuschedgdtoint.toString());}

                   //keep the school number as it was in the file
                   origschnumS = schedschnumS;

                   //check if this district does schnumber mapping
                   if((districtS.equals(stjohnsdistS) == true) || (districtS.equals(assumptiondistS) == true))
                     {
                      // Before this mapping, origschnumS keeps the file's school number; the
                      // resource lookup's 999 rule and the error rows use that original value. For
                      // these two districts, mapschoolnumber translates the number (for example
                      // 010 in assumptiondistS becomes 004), and the mapped value is used to
                      // search stu0001.
                      schedschnumS = mapschoolnumber(districtS,schedschnumS);
                      if(schedschnumS == null)
                        {schedschnumS = "";}
                      schedschnumS = schedschnumS.trim();
                     }
                   
                   try
                     {stussnS = tscRS.getString("lafstudnum");}
                   catch(Exception getschedssn)
                     {System.out.println("exception getschedssn is:  "+getschedssn.toString());}
                   if(stussnS == null)
                     {stussnS = "";}
                   stussnS = stussnS.trim();
                   // Non-blank student numbers are left-padded to nine digits to match stssn; for
                   // example 12345 becomes 000012345. Longer values are kept.
                   if(stussnS.equals("") == false)
                     {
                      if(stussnS.length() < 9)
                        {
                         do
                           {stussnS = "0"+stussnS;}
                         while(stussnS.length() < 9);
                        }
                     }
                   try
                     {schedcrslocalnumS = tscRS.getString("lafcourse");}
                   catch(Exception getschedlocnum)
                     {System.out.println("exception getschedlocnum is:  "+getschedlocnum.toString());}
                   if(schedcrslocalnumS == null)
                     {schedcrslocalnumS = "";}
                   schedcrslocalnumS = schedcrslocalnumS.trim();
                   try
                     {schedsessionS = tscRS.getString("lafsemester");}
                   catch(Exception getschedsession)
                     {System.out.println("exception getschedsession is:  "+getschedsession.toString());}
                   if(schedsessionS == null)
                     {schedsessionS = "";}
                   schedsessionS = schedsessionS.trim();
                   try
                     {schedcpS = tscRS.getString("lafperiod");}
                   catch(Exception getschedcp)
                     {System.out.println("exception getschedcp is:  "+getschedcp.toString());}
                   if(schedcpS == null)
                     {schedcpS = "";}
                   schedcpS = schedcpS.trim();
                   //check for blank values
                   if(schedcpS.equals(""))
                     {schedcpS = "01";}
                   // Blank has already become 01. The period is then clamped to 01 through 08 and
                   // padded to two digits: 0 becomes 01, 12 becomes 08, 3 becomes 03. The padded
                   // form is bound to reperiod.
                   int testcpI = Functions.atoi(schedcpS);
                   if(testcpI < 1)
                     {schedcpS = "01";}
                   else
                     {
                      if(testcpI > 8)
                        {schedcpS = "08";}
                     }
                   if(schedcpS.length() < 2)
                     {schedcpS = "0"+schedcpS;}

                   try
                     {origsectionS = tscRS.getString("lafsection");}
                   catch(Exception getschedsection)
                     {System.out.println("exception getschedsection is:  "+getschedsection.toString());}
                   if(origsectionS == null)
                     {origsectionS = "";}
                   origsectionS = origsectionS.trim();
                   // Normalizes the section through its integer value to drop leading zeros, so
                   // 007 becomes 7. If the conversion throws, the original text is kept.
                   int tmpsectI = 0;
                   String inssectS = "";
                   try
                     {
                      tmpsectI = Functions.atoi(origsectionS);
                      inssectS = inssectS+tmpsectI;
                     }
                   catch(Exception formsect)
                     {System.out.println("exception formsect is:  "+formsect.toString());}
                   if(inssectS == null)
                     {inssectS = "";}
                   inssectS = inssectS.trim();
                   if(inssectS.equals(""))
                     {inssectS = origsectionS;}
                   origsectionS = inssectS;

                   invstualreadyprocBool = false;

                   //split out and write records that work - then identify errors for the rest 
                   try
                     {
                      boolean addschedrecBool = false;
                      boolean invalidschedrecBool = false;

                      // School, student number and local number must all be present. Otherwise the
                      // record is flagged invalid and goes straight to the error list.
                      if((schedschnumS.equals("") == false) && (stussnS.equals("") == false) && (schedcrslocalnumS.equals("") == false))
                        {
                         addschedrecBool = true;

                         //we need to check that we haven't already processed this invalid school/student
                         //if this school/student combo is in the invalid vector, sets invstualreadyprocBool to true and forget it
                         if(stussnerrorV.size() > 0)
                           {
                            // A pair already on stussnerrorV was missing from stu0001 earlier in
                            // this run. Later records for that student skip the lookup and are not
                            // listed again; the list holds the mapped school number, as
                            // schedschnumS does here.
                            for(int stI=0;stI<stussnerrorV.size();stI++)
                              {
                               Vector stV = new Vector(1,1);
                               stV = (Vector)stussnerrorV.elementAt(stI);

                               String stschnumS = stV.elementAt(0).toString();
                               if(stschnumS == null)
                                 {stschnumS = "";}
                               stschnumS = stschnumS.trim();

                               if(stschnumS.equals(schedschnumS))
                                 {
                                  String stssnS = stV.elementAt(1).toString();
                                  if(stssnS == null)
                                    {stssnS = "";}
                                  stssnS = stssnS.trim();
                                  
                                  if(stssnS.equals(stussnS))
                                    {
                                     //we found it so set yes in-found-it bool and get out of the loop
                                     invstualreadyprocBool = true; 
                                     addschedrecBool = false;
                                     
                                     break;
                                    }
                                 }
                              }
                           }
                        }
                      else
                        {
                         invalidschedrecBool = true;
                         System.out.println("****");
                         System.out.println("**** Found an invalid sched record.");
                         System.out.println("****   There is no school num or stu ssn");
                         System.out.println("****   or local number");
                         System.out.println("****   Was on sched file number:  "+recNumI);
                         System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
                         System.out.println("****");
                        }
                      
                      // recupdatedBool decides whether the record is listed at the end, and the
                      // other flags choose the message. inserterrBool marks an exception in the
                      // resource step, instumastBool a student found in stu0001, and
                      // schedrecnotinmschedBool no matching resource row.
                      boolean recupdatedBool = false;
                      boolean inserterrBool = false;
                      
                      //check here for legit record or not
                      //student must exist in stu master
                      //if the record is invalid, but not already processed, put the stunum on an error list
                      //for reporting back to the user later
                      boolean instumastBool = false;
                      boolean schedrecnotinmschedBool = false;
                      boolean copiedtoschedchgBool = false;
                      Vector onespaceV = new Vector(1,1);

                      if(addschedrecBool)
                        {
                         //get student master info for validation and construction
                         String stschS = "";
                         String stssnS = "";
                         String stsidnoS = "";
                         String stlnameS = "";
                         String stfnameS = "";
                         String stmnameS = "";
                         String studentschnumS = "";
                         String stgradeS = "";
                         
                         PreparedStatement stuPS = null;
                         ResultSet stuRS = null;
                         try
                           {
                            // Matches the student by number in the selected year or with no year,
                            // and also by school unless the school is 999. Only the first row of
                            // the ordered result is used.
                            String stuS = "select stsidno,stlname,stfname,stmidname,stschool,stgrade from stu0001 "+
                                          "where (styear=? or styear is null or styear='') ";
                            //we don't care what school the inactive students are supposed to be in
                            //just get them from the active students
                            if(schedschnumS.equals("999") == false)
                              {stuS = stuS+"and stschool=? ";}
                            stuS = stuS+"and stssn=? ";
                            //sorting by newest year allows us to find any 'new' kids (with no year loaded first)
                            //and an older kids (by newset fall year) will be positioned below that
                            //so we will use either the blank year kid or the newest fall year kid record
                            stuS = stuS+"order by styear desc";
                            stuPS = PAMSFrame.getConnection().prepareStatement(stuS);
                            stuPS.setString(1,curryrS);
                            // The student number's index follows the optional school clause: it is
                            // 2 for school 999 and 3 otherwise.
                            int ndxI = 2;
                            if(schedschnumS.equals("999") == false)
                              {
                               stuPS.setString(ndxI,schedschnumS);
                               ndxI++;
                              }
                            stuPS.setString(ndxI,stussnS);

                            stuRS = stuPS.executeQuery();
                           }
                         catch(Exception getcurrstuinfo)
                           {
                            System.out.println("ON recNumI:  "+recNumI+"exception getcurrstuinfo is:  "+getcurrstuinfo.toString());
                            System.out.println("stuquery is:  "+stuPS.toString());
                           }
                         
                         try
                           {
                            // Finding a row is what marks the student as present. An empty result
                            // or a failed query leaves instumastBool false, and the record is
                            // reported as missing from stu0001.
                            if((stuRS != null) && (stuRS.first() == true))
                              {
                               stlnameS = stuRS.getString("stlname");
                               stfnameS = stuRS.getString("stfname");
                               stmnameS = stuRS.getString("stmidname");
                               stsidnoS = stuRS.getString("stsidno");
                               stgradeS = stuRS.getString("stgrade");
                               studentschnumS = stuRS.getString("stschool");
                               if(stlnameS == null)
                                 {stlnameS = "";}
                               stlnameS = stlnameS.trim();
                               if(stfnameS == null)
                                 {stfnameS = "";}
                               stfnameS = stfnameS.trim();
                               if(stmnameS == null)
                                 {stmnameS = "";}
                               stmnameS = stmnameS.trim();
                               if(stsidnoS == null)
                                 {stsidnoS = "";}
                               stsidnoS = stsidnoS.trim();
                               if(stgradeS == null)
                                 {stgradeS = "";}
                               stgradeS = stgradeS.trim();
                               if(studentschnumS == null)
                                 {studentschnumS = "";}
                               studentschnumS = studentschnumS.trim();
                               instumastBool = true;
                              }
                           }
                         catch(Exception locsturecerr)
                           {
                            System.out.println("exception locsturecerr is:  "+locsturecerr.toString());
                            System.out.println("was trying to find student in stuRS");
                           }
                         try
                           {
                            stuPS.close();
                            stuPS = null;
                            stuRS.close();
                            stuRS = null;
                           }
                         catch(Exception closestuRS) {}

                         if(instumastBool)
                           {
                            //pad any < 3 schoolnumbers with leading zeros
                            if(studentschnumS.equals("") == false)
                              {
                               // Pads the student master school to three digits, for example 2
                               // becomes 002. This is the form compared with the Iberia school
                               // codes and bound to reschool and scschool.
                               if(studentschnumS.length() < 3)
                                 {
                                  do
                                    {studentschnumS = "0"+studentschnumS;}
                                  while(studentschnumS.length() < 3);
                                 }
                              }

                            // Only a record with no grade in the file takes its grade from
                            // stu0001, normalized the same way. A GR grade from the master stays
                            // GR, and schedstgdI then keeps its earlier value.
                            if(schedgradeS.equals(""))
                              {
                               //we need to use the one from the student file
                               schedgradeS = stgradeS;
                               //this has already been done in the initial sched file read
                               //change any P, PR, SE, 0P grade to -1
                               //change any KN kindergarten to 00
                               //and pad single digit grades with a leading zero
                                                                                  
                               //BUT we are looking at the student record so do it again
                               //we reset the new schedgradeS for finding a resource record
                               if(schedgradeS.equals("GR") == false)
                                 {
                                  if((schedgradeS.equals("P")) || (schedgradeS.equals("PR")) || 
                                     (schedgradeS.equals("SE")) || (schedgradeS.equals("0P")))
                                    {schedgradeS = "-1";}
                                  if(schedgradeS.equals("KN"))
                                    {schedgradeS = "00";}
                                  if(schedgradeS.equals("") == false)
                                    {
                                     if(schedgradeS.length() < 2)
                                       {schedgradeS = "0"+schedgradeS;}
                                    }
                                  schedstgdI = -10;
                                  try
                                    {schedstgdI = Functions.atoi(schedgradeS);}
                                  catch(Exception convstuschedgdtoint2)
                                    {System.out.println("exception convstuschedgdtoint2 is:  "+convstuschedgdtoint2.toString());}
                                 }
                              }                                                     

                            //find the course record for this local number
                            ResultSet cRS = getcourserecord(schedcrslocalnumS,schedgradeS,studentschnumS);

                            //get the course local name and state course code
                            String crslocalnameS = "";
                            // stcodeS comes from the course that getcourserecord found for the
                            // file's local number, the chosen grade and the student master school.
                            // It is written to sccorcode and stays blank when no course is found.
                            String stcodeS = "";
                            try
                              {
                               if((cRS != null) && (cRS.first() == true))
                                 {
                                  crslocalnameS = cRS.getString("cocorlocal");
                                  stcodeS = cRS.getString("cocorcode");
                                 }
                              }
                            catch(Exception testcRS) {}
                            if(crslocalnameS == null)
                              {crslocalnameS = "";}
                            crslocalnameS = crslocalnameS.trim();
                            if(stcodeS == null)
                              {stcodeS = "";}
                            stcodeS = stcodeS.trim();
                                  
                            try
                              {
                               // getcourserecord leaves its statement open, so the statement is
                               // closed here along with the result.
                               cRS.getStatement().close();
                               cRS.close();
                               cRS = null;
                              }
                            catch(Exception closecRS) {}

                            //find this record in the resource file
                            try
                              {
                               boolean sectfoundBool = false;
                               String resocourseS = "";
                               String resoperiodS = "";
                               String resoroomS = "";
                               String resogradeS = "";
                               String resosectS = "";
                               String resoteaS = "";
                               String resostaffnumS = "";
                               String resosem1S = "";
                               String resosem2S = "";
                               String resosem3S = "";
                               String resosem4S = "";
                               String redowS = "";
                               ResultSet resoRS = null;
                               
                               // Comma-wrapped forms of the section, used with LIKE, so section 7
                               // also matches a field holding a comma-separated list such as 5,7
                               // or 7,9.
                               String commpredecS = ","+origsectionS;                              
                               String commpostdecS = origsectionS+",";
                             
                               PreparedStatement resoPS = null;
                               try
                                 {
                                  // Builds the resource query clause by clause. Every placeholder
                                  // added here is bound below in the same order: year, school,
                                  // local number, period, nine section values, the grade when
                                  // schedstgdI is below 9, and the local number again for
                                  // stjohnsdistS. Grade 05 outside stjohnsdistS gives 14
                                  // parameters; grade 10 in stjohnsdistS also gives 14, the last
                                  // being the local number.
                                  String resoS = "select rechar7,rechar8,resection, reteacher,recourse,regrade,reperiod,reroom, resemester,"+
                                                 "resemester2,resemester3,resemester4,recnum,restaffnum,remon,retue,rewed,rethu,refri,resat "+
                                                 "from resource where reyear=? ";                                 

                                  //students in school 999 also match resource records of the student master school
                                  if(origschnumS.equals("999"))
                                    {resoS = resoS+"and (reschool=? or reschool='999') ";}
                                  else
                                    {
                                     //Iberia only - some schools are also loaded with school number + 100
                                     //LSTHS - 102, NELHS - 109, AVSHS - 121
                                     //so re-map the values here - ONLY FOR IBERIA
                                     if(districtS.equals(iberiadistS))
                                       {
                                        // Iberia schools 002, 009 and 021 also accept a resource
                                        // loaded under the school number plus 100. The alternate
                                        // is written as a literal, so every branch adds only one
                                        // placeholder.
                                        if(studentschnumS.equals("002"))
                                          {resoS = resoS+"and (reschool=? or reschool='102') ";}
                                        else
                                          {
                                           if(studentschnumS.equals("009"))
                                             {resoS = resoS+"and (reschool=? or reschool='109') ";}
                                           else
                                             {
                                              if(studentschnumS.equals("021"))
                                                {resoS = resoS+"and (reschool=? or reschool='121') ";}
                                              else
                                                {resoS = resoS+"and reschool=? ";}
                                             }
                                          }
                                       }
                                     else
                                       {resoS = resoS+"and reschool=? ";}
                                    } 

                                  //rechar7 has the local number
                                  //rechar8 is section number - string
                                  resoS = resoS+"and rechar7=? and reperiod=? and (rechar8=? "+
                                                "or rechar8 like ? "+
                                                "or rechar8 like ? "+
                                                "or rechar9=? "+
                                                "or rechar9 like ? "+
                                                "or rechar9 like ? "+
                                                "or rechar5=? "+
                                                "or rechar5 like ? "+
                                                "or rechar5 like ?) ";

                                  // Grades below 9, including -1 for the pre-kindergarten codes,
                                  // must equal the resource grade as a number. Grades 9 and above
                                  // match any resource grade above 8 and need no parameter.
                                  if(schedstgdI < 9)
                                    {resoS = resoS+" and to_number(regrade,'00')=? ";}
                                  else
                                    {resoS = resoS+" and to_number(regrade,'00')>8 ";}

                                  // In defined-term districts a semester code selects an exact set
                                  // of Y flags. At a 4x4 school, 0 means all four terms, 1 means
                                  // terms 1 and 2, and 2 means terms 3 and 4. At other schools, 0
                                  // means terms 1 and 2, 1 means term 1 only, and 2 means term 2
                                  // only. Codes 4 to 7 pick terms 1 to 4 alone at any school, and
                                  // any other code adds no term filter.
                                  if(districtS.equals(iberiadistS) || 
                                     districtS.equals(stjohnsdistS) || 
                                     districtS.equals(stmartindistS))
                                    {
                                     boolean fourByfourBool = false;
                                     
                                     fourByfourBool = is4x4school(districtS,studentschnumS);
                                     
                                     if(schedsessionS.equals("0"))
                                       {
                                        //whole year
                                        if(fourByfourBool == true)
                                          {resoS = resoS+" and (resemester='Y' and resemester2='Y' and resemester3='Y' and resemester4='Y') ";}
                                        else
                                          {resoS = resoS+" and (resemester='Y' and resemester2='Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";}
                                       }
                                     else
                                       {
                                        if(schedsessionS.equals("1"))
                                          {
                                           if(fourByfourBool == true)
                                             {resoS = resoS+" and (resemester='Y' and resemester2='Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";}
                                           else
                                             {resoS = resoS+" and (resemester='Y' and resemester2 <> 'Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";}
                                          }
                                        else
                                          {
                                           if(schedsessionS.equals("2"))
                                             {
                                              if(fourByfourBool == true)
                                                {resoS = resoS+" and (resemester<>'Y' and resemester2<>'Y' and resemester3='Y' and resemester4='Y') ";}
                                              else
                                                {resoS = resoS+" and (resemester<>'Y' and resemester2='Y' and resemester3<>'Y' and resemester4<>'Y') ";}
                                             }
                                           else
                                             {
                                              if(schedsessionS.equals("4"))
                                                {resoS = resoS+" and (resemester='Y' and resemester2<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";}
                                              else
                                                {
                                                 if(schedsessionS.equals("5"))
                                                   {resoS = resoS+" and (resemester2='Y' and resemester<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";}
                                                 else
                                                   {
                                                    if(schedsessionS.equals("6"))
                                                      {resoS = resoS+" and (resemester3='Y' and resemester<>'Y' and resemester2<>'Y' and resemester4<>'Y') ";}
                                                    else
                                                      {
                                                       if(schedsessionS.equals("7"))
                                                         {resoS = resoS+" and (resemester4='Y' and resemester<>'Y' and resemester2<>'Y' and resemester3<>'Y') ";}
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                  else
                                    {
                                     //check the semester flags
                                     if((schedsessionS.equals("0") == false) && (schedsessionS.equals("") == false))
                                       {
                                        // Other districts: codes 1 to 4 require that term alone.
                                        // Code 0 or a blank code requires both terms of either the
                                        // first or the second pair. Any other code adds no term
                                        // filter.
                                        if(schedsessionS.equals("1"))
                                          {resoS = resoS+" and (resemester='Y' and resemester2<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";}
                                        else
                                          {
                                           if(schedsessionS.equals("2"))
                                             {resoS = resoS+" and (resemester2='Y' and resemester<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";}
                                           else
                                             {
                                              if(schedsessionS.equals("3"))
                                                {resoS = resoS+" and (resemester3='Y' and resemester<>'Y' and resemester2<>'Y' and resemester4<>'Y') ";}
                                              else
                                                {
                                                 if(schedsessionS.equals("4"))
                                                   {resoS = resoS+" and (resemester4='Y' and resemester<>'Y' and resemester2<>'Y' and resemester3<>'Y') ";}
                                                }
                                             }
                                          }
                                       }
                                     else
                                       {
                                        //whole year: both semesters of either half
                                        resoS = resoS+" and ((resemester='Y' and resemester2='Y') OR (resemester3='Y' and resemester4='Y')) ";
                                       }
                                    }                                     
                                                   
                                  //St John also matches the local number here
                                  if(districtS.equals(stjohnsdistS) == true)
                                    {resoS = resoS+" and rechar7=? ";}

                                  // Prepared on PAMSFrame's connection rather than stuschedconn,
                                  // because this statement only reads.
                                  resoPS = PAMSFrame.getConnection().prepareStatement(resoS);

                                  // Binding mirrors the clauses above. Every school branch binds
                                  // studentschnumS, so the branches differ only in the SQL text
                                  // built earlier.
                                  resoPS.setString(1,curryrS);
                                  int ndxI = 2;
                                                
                                  //school number
                                  if(origschnumS.equals("999"))
                                    {
                                     resoPS.setString(ndxI,studentschnumS);
                                     ndxI++;
                                    }
                                  else
                                    {
                                     //Iberia only - some schools are also loaded with school number + 100
                                     //LSTHS - 102, NELHS - 109, AVSHS - 121
                                     if(districtS.equals(iberiadistS))
                                       {
                                        if(studentschnumS.equals("002"))
                                          {
                                           resoPS.setString(ndxI,studentschnumS);
                                           ndxI++;
                                          }
                                        else
                                          {
                                           if(studentschnumS.equals("009"))
                                             {
                                              resoPS.setString(ndxI,studentschnumS);
                                              ndxI++;
                                             }
                                           else
                                             {
                                              if(studentschnumS.equals("021"))
                                                {
                                                 resoPS.setString(ndxI,studentschnumS);
                                                 ndxI++;
                                                }
                                              else
                                                {
                                                 resoPS.setString(ndxI,studentschnumS);
                                                 ndxI++;
                                                }
                                             }
                                          }
                                       }
                                     else
                                       {
                                        resoPS.setString(ndxI,studentschnumS);
                                        ndxI++;
                                       }
                                    }
                                  
                                  //local number
                                  resoPS.setString(ndxI,schedcrslocalnumS);
                                  ndxI++;
                                  //period
                                  resoPS.setString(ndxI,schedcpS);
                                  ndxI++;
                                  //section in rechar8
                                  resoPS.setString(ndxI,origsectionS);
                                  ndxI++;
                                  // Percent signs on both sides make these contains matches, for
                                  // example %,7% and %7,%. The same three values are bound for
                                  // rechar8, rechar9 and rechar5.
                                  resoPS.setString(ndxI,"%"+commpredecS+"%");
                                  ndxI++;
                                  resoPS.setString(ndxI,"%"+commpostdecS+"%");
                                  ndxI++;
                                  //section in rechar9
                                  resoPS.setString(ndxI,origsectionS);
                                  ndxI++;
                                  resoPS.setString(ndxI,"%"+commpredecS+"%");
                                  ndxI++;
                                  resoPS.setString(ndxI,"%"+commpostdecS+"%");
                                  ndxI++;
                                  //section in rechar5
                                  resoPS.setString(ndxI,origsectionS);
                                  ndxI++;
                                  resoPS.setString(ndxI,"%"+commpredecS+"%");
                                  ndxI++;
                                  resoPS.setString(ndxI,"%"+commpostdecS+"%");
                                  ndxI++;
                                  // Bound only when the grade clause has a placeholder, which
                                  // keeps the stjohnsdistS index after it aligned with the SQL.
                                  if(schedstgdI < 9)
                                    {
                                     resoPS.setString(ndxI,schedgradeS);
                                     ndxI++;
                                    }
                                  // In stjohnsdistS the local number fills the last placeholder,
                                  // which is the extra rechar7 clause.
                                  if(districtS.equals(stjohnsdistS) == true)
                                    {resoPS.setString(ndxI,schedcrslocalnumS);}

                                  resoRS = resoPS.executeQuery();
                                 }
                               catch(Exception readinresoerr)
                                 {
                                  // On failure resoRS stays null, and the record falls through to
                                  // the no-matching-resource case.
                                  System.out.println("query was: (resoPS.toString() "+resoPS.toString());
                                  System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  "+readinresoerr.toString());
                                 }     
                             
                               // Only the first matching resource row is used when several
                               // sections qualify.
                               if((resoRS != null) && (resoRS.first() == true))
                                 {
                                  resocourseS = "";
                                  resoperiodS = "";
                                  resoroomS = "";
                                  resogradeS = "";
                                  resosectS = "";
                                  resoteaS = "";
                                  resostaffnumS = "";
                                  resosem1S = "";
                                  resosem2S = "";
                                  resosem3S = "";
                                  resosem4S = "";
                                  redowS = "";

                                  //section 
                                  resosectS = resoRS.getString("resection");
                                  if(resosectS == null)
                                    {resosectS = "";}
                                  resosectS = resosectS.trim();
                                                      
                                  //teacher
                                  resoteaS = resoRS.getString("reteacher");
                                  if(resoteaS == null)
                                    {resoteaS = "";}
                                  resoteaS = resoteaS.trim();

                                  //course
                                  resocourseS = resoRS.getString("recourse");
                                  if(resocourseS == null)
                                    {resocourseS = "";}
                                  resocourseS = resocourseS.trim();
                                  //grade
                                  resogradeS = resoRS.getString("regrade");
                                  if(resogradeS == null)
                                    {resogradeS = "";}
                                  resogradeS = resogradeS.trim();
                                  //period
                                  resoperiodS = resoRS.getString("reperiod");
                                  if(resoperiodS == null)
                                    {resoperiodS = "";}
                                  resoperiodS = resoperiodS.trim();
                                  // Resource period padded to two digits, for example 3 becomes
                                  // 03. This is the form matched against scclsprd and written back
                                  // to it.
                                  if(resoperiodS.equals("") == false)
                                    {
                                     if(resoperiodS.length() < 2)
                                       {resoperiodS = "0"+resoperiodS;}
                                    }
                                  //room
                                  resoroomS = resoRS.getString("reroom");
                                  if(resoroomS == null)
                                    {resoroomS = "";}
                                  resoroomS = resoroomS.trim();
                                  //semester 1
                                  resosem1S = resoRS.getString("resemester");
                                  if(resosem1S == null)
                                    {resosem1S = "";}
                                  resosem1S = resosem1S.trim();
                                  // Each semester flag becomes Y or N, with anything other than Y
                                  // counting as N.
                                  if(resosem1S.equals("Y") == false)
                                    {resosem1S = "N";}
                                  //semester 2
                                  resosem2S = resoRS.getString("resemester2");
                                  if(resosem2S == null)
                                    {resosem2S = "";}
                                  resosem2S = resosem2S.trim();
                                  if(resosem2S.equals("Y") == false)
                                    {resosem2S = "N";}
                                  //semester 3
                                  resosem3S = resoRS.getString("resemester3");
                                  if(resosem3S == null)
                                    {resosem3S = "";}
                                  resosem3S = resosem3S.trim();
                                  if(resosem3S.equals("Y") == false)
                                    {resosem3S = "N";}
                                  //semester 4
                                  resosem4S = resoRS.getString("resemester4");
                                  if(resosem4S == null)
                                    {resosem4S = "";}
                                  resosem4S = resosem4S.trim();
                                  if(resosem4S.equals("Y") == false)
                                    {resosem4S = "N";}

                                  //numeric resource grade
                                  int resogdI = -10;
                                  try
                                    {resogdI = Functions.atoi(resogradeS);}
                                  catch(Exception convresogd)
                                    {
                                     System.out.println("exception convresogd is:  "+convresogd.toString());
                                     System.out.println("tried to convert 'resogradeS' resource grade to int:  "+resogradeS);
                                     System.out.println("resource section was:  "+resosectS); 
                                    }

                                  resostaffnumS = resoRS.getString("restaffnum");
                                  if(resostaffnumS == null)
                                    {resostaffnumS = "";}
                                  resostaffnumS = resostaffnumS.trim();
                            
                                  //create the dow from the resource days field
                                  String dS = resoRS.getString("remon");
                                  // Builds the day string from the six day flags in
                                  // Monday-to-Saturday order, using R for Thursday. Monday,
                                  // Wednesday and Friday give MWF.
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = "M";}
                                  dS = resoRS.getString("retue");
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = redowS+"T";}
                                  dS = resoRS.getString("rewed");
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = redowS+"W";}
                                  dS = resoRS.getString("rethu");
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = redowS+"R";}
                                  dS = resoRS.getString("refri");
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = redowS+"F";}
                                  dS = resoRS.getString("resat");
                                  if(dS == null)
                                    {dS = "";}
                                  dS = dS.trim();
                                  if(dS.equals("Y"))
                                    {redowS = redowS+"S";}
                                                
                                  try 
                                    {
                                     resoRS.close();
                                     resoRS = null;
                                    }
                                  catch(Exception closeresoRS) {}

                                  //we found this in the resource file, so build the grade periods to update here
                                  sectfoundBool = true;
                                  // createsemesV lists the grading periods to update, and
                                  // createBool says whether the list was built.
                                  boolean createBool = false;
                                  String grdprdS = "";
                                  Vector createsemesV = new Vector(1,1);
                              
                                  // For defined-term districts the list mirrors the term filter
                                  // used in the query: code 2 gives periods 3 and 4 at a 4x4
                                  // school and period 2 elsewhere. For a defined-term district an
                                  // unlisted code, and for any district a blank code, leaves
                                  // createBool false, so the record is listed as SEME ERR.
                                  if(schedsessionS.equals("") == false)
                                    {
                                     //districts which use defined terms
                                     if((districtS.equals(iberiadistS) == true) || 
                                        (districtS.equals(stjohnsdistS) == true) ||
                                        (districtS.equals(stmartindistS) == true))
                                       {
                                        boolean fourByfourBool = false;
                                        fourByfourBool = is4x4school(districtS,studentschnumS);
                                        if(schedsessionS.equals("0"))
                                          {
                                           //whole year
                                           if(fourByfourBool == true)
                                             {
                                              createsemesV.addElement("1");
                                              createsemesV.addElement("2");
                                              createsemesV.addElement("3");
                                              createsemesV.addElement("4");
                                             }
                                           else
                                             {
                                              createsemesV.addElement("1");
                                              createsemesV.addElement("2");
                                             }
                                           createBool = true;
                                          }
                                        else
                                          {
                                           if(schedsessionS.equals("1"))
                                             {
                                              if(fourByfourBool == true)
                                                {
                                                 createsemesV.addElement("1");
                                                 createsemesV.addElement("2");
                                                }
                                              else
                                                {createsemesV.addElement("1");}
                                              createBool = true;
                                             }
                                           else
                                             {
                                              if(schedsessionS.equals("2"))
                                                {
                                                 if(fourByfourBool == true)
                                                   {
                                                    createsemesV.addElement("3");
                                                    createsemesV.addElement("4");
                                                   }
                                                 else
                                                   {createsemesV.addElement("2");} 
                                                 createBool = true;
                                                }
                                              else
                                                {
                                                 if(schedsessionS.equals("4"))
                                                   {
                                                    createsemesV.addElement("1");
                                                    createBool = true;
                                                   }
                                                 else
                                                   {
                                                    if(schedsessionS.equals("5"))
                                                      {
                                                       createsemesV.addElement("2");
                                                       createBool = true;
                                                      }
                                                    else
                                                      {
                                                       if(schedsessionS.equals("6"))
                                                         {
                                                          createsemesV.addElement("3");
                                                          createBool = true;
                                                         }
                                                       else
                                                         {
                                                          if(schedsessionS.equals("7"))
                                                            {
                                                             createsemesV.addElement("4");
                                                             createBool = true;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                     else
                                       {
                                        //for other districts, use the sched semester 1-4
                                        //or else both the first and second semesters
                                        try
                                          {
                                           // Other districts use the code itself when it is 1 to
                                           // 4. Any other non-blank code, including 0, gives
                                           // periods 1 and 2.
                                           if((schedsessionS.equals("1") == true) || (schedsessionS.equals("2") == true) || 
                                              (schedsessionS.equals("3") == true) || (schedsessionS.equals("4") == true))
                                             {
                                              createsemesV.addElement(schedsessionS);
                                              createBool = true;
                                             }
                                           else
                                             {
                                              createsemesV.addElement("1");
                                              createsemesV.addElement("2");
                                              createBool = true;
                                             }
                                          }
                                        catch(Exception convsessionerr)
                                          {System.out.println("exception convsessionerr is:  "+convsessionerr.toString());}
                                       }
                                    }
                                  
                                  if(createBool == true)
                                    {
                                     for(int sI=0;sI<createsemesV.size();sI++)
                                       {
                                        grdprdS = createsemesV.elementAt(sI).toString();
                                        if(grdprdS == null)
                                          {grdprdS = "";}
                                        grdprdS = grdprdS.trim();
                                        // Only grading periods 1 to 4 are acted on.
                                        if((grdprdS.equals("1")) || (grdprdS.equals("2")) || 
                                           (grdprdS.equals("3")) || (grdprdS.equals("4")))
                                          {
                                           boolean inschedBool = false;

                                           //check to see if this student is already scheduled into this class this grade prd
                                           //if yes, then use this same rec number to overwrite with the just found sec number
                                           PreparedStatement tmpPS = null;
                                           ResultSet inschedRS = null;

                                           try
                                             {
                                              // Looks for an existing schedprd row for this
                                              // student, year, district, school, course and class
                                              // period in this grading period. The conversion only
                                              // rewrites such rows and never inserts new ones.
                                              String tmpsS = "select * from schedprd where scyear=? and scdistrict=? and scschool=? "+
                                                "and scsidno=? and sccor=? and scgrdprd=?"+
                                                " and scclsprd=?";

                                              tmpPS = stuschedconn.prepareStatement(tmpsS);

                                              tmpPS.setString(1,curryrS);
                                              tmpPS.setString(2,districtS);
                                              tmpPS.setString(3,studentschnumS);
                                              tmpPS.setString(4,stsidnoS);
                                              tmpPS.setString(5,resocourseS);
                                              tmpPS.setString(6,grdprdS);
                                              tmpPS.setString(7,resoperiodS);

                                              inschedRS = tmpPS.executeQuery();
                                             }
                                           catch(Exception testexistsched)
                                             {System.out.println("exception testexistsched is:  "+testexistsched.toString());}

                                           //we need the record number of the first match for the update
                                           String uprecnumS = "";
                                           // The first matching row's recnum is the update key.
                                           // Any further matching rows are left unchanged.
                                           if((inschedRS != null) && (inschedRS.first() == true))
                                             {
                                              inschedBool = true;

                                              //get the rec number
                                              try
                                                {uprecnumS = inschedRS.getString("recnum");}
                                              catch(Exception getuprecerr)
                                                {System.out.println("exception getuprecerr is:  "+getuprecerr.toString());}
                                             }
                                           
                                           if(uprecnumS == null)
                                             {uprecnumS = "";}
                                           uprecnumS = uprecnumS.trim();

                                           try
                                             {
                                              tmpPS.close();
                                              tmpPS = null;
                                             }
                                           catch(Exception closetmpPS) {}

                                           try
                                             {
                                              inschedRS.close();
                                              inschedRS = null;
                                             }
                                           catch(Exception closeinschedRS) {}
                                           
                                           // Without both a match and a recnum, nothing is written
                                           // and recupdatedBool goes false for this period.
                                           // Because every period sets the flag, the last period
                                           // in the list decides whether the record counts as
                                           // updated.
                                           if((inschedBool == true) && (uprecnumS.equals("") == false))
                                             {
                                              //but it MUST have the dofw, because that's where the days info is
                                              if(redowS == null || redowS.equals(""))
                                                {redowS = "MTWRF";}

                                              PreparedStatement inschedPS = null;

                                              try
                                                {
                                                 // Overwrites the row's period, room, section,
                                                 // course, teacher, grade, days, staff number and
                                                 // state course code from the resource row, and sets
                                                 // scchar1 to sectprob. It runs on stuschedconn, so
                                                 // it stays pending until the commit after the loop.
                                                 // Blank days have just been replaced with MTWRF.
                                                 String insschedS = "update schedprd set scclsprd=?,"+
                                                     "scclsrm=?,scsec=?,sccor=?,sctea=?,scgrade=?,scdow=?,"+
                                                     "scstaffnum=?,sccorcode=?,"+
                                                     "scchar1='sectprob' "+
                                                     "where "+
                                                     "recnum=?";
                                                    
                                                 inschedPS = stuschedconn.prepareStatement(insschedS);

                                                 inschedPS.setString(1,resoperiodS);
                                                 inschedPS.setString(2,resoroomS);
                                                 inschedPS.setString(3,resosectS);
                                                 inschedPS.setString(4,resocourseS);
                                                 inschedPS.setString(5,resoteaS);
                                                 inschedPS.setString(6,resogradeS);
                                                 inschedPS.setString(7,redowS);
                                                 inschedPS.setString(8,resostaffnumS);
                                                 inschedPS.setString(9,stcodeS);

                                                 inschedPS.setString(10,uprecnumS);
                                            
                                                 inschedPS.executeUpdate();

                                                 // Counted per row updated, so one record can add up
                                                 // to four.
                                                 schedprdrecsUpdatedI++;
                                                      
                                                 recupdatedBool = true;

                                                 insertmadeBool = true;
                                                }
                                              catch(Exception insnewschedrecerr)
                                                {
                                                 System.out.println("exception insnewschedrecerr is:  "+insnewschedrecerr.toString());
                                                 System.out.println("was unable to create new sched record");

                                                 //notify the user and get out
                                                 try
                                                   {
                                                    importProcessDialog.setVisible(false);
                                                    importProcessDialog.dispose();
                                                    importProcessDialog = null;
                                                   }
                                                 catch(Exception closeprogressex2)
                                                   {System.out.println("exception closeprogressex2 is:  "+closeprogressex2);}

                                                 // A failed update ends the whole run here, before
                                                 // the commit after the loop, after closing the
                                                 // progress window and the result sets and telling
                                                 // the user.
                                                 scconvLaFourcheStuScheddbThread = null;

                                                 try
                                                   {
                                                    resoRS.close();
                                                    resoRS = null;
                                                   }
                                                 catch(Exception closersoRS) {}

                                                 try
                                                   {
                                                    stuRS.close();
                                                    stuRS = null;
                                                   }
                                                 catch(Exception closestuRS) {}

                                                 new showDialog(thisPane,"Unable to create a new schedule file record.\n\n"+
                                                                                    "ERROR:\n\n"+
                                                                                    insnewschedrecerr.toString()+"\n\n"+
                                                                                    "Stopping the update.",true);                

                                                 return;
                                                }
                                             }
                                           else
                                             {recupdatedBool = false;}
                                          
                                          }
                                       }//end  of for loop for num createsemesV entries (grdprdS)
                                    }//end of if createBool = true
                                  else
                                    {
                                     //put the record on the list as NOT SCHEDULED
                                   
                                     Vector tV = new Vector(1,1);

                                     // The semester code is embedded in the message; for example,
                                     // code 3 in a defined-term district gives SEME ERR: (3)[NOT
                                     // SCHED].
                                     String semeerrmsgS = "SEME ERR: ("+schedsessionS+")[NOT SCHED]";
                                     tV.addElement(semeerrmsgS);
                                     
                                     tV.addElement(origschnumS);
                                     tV.addElement(stussnS);
                                     tV.addElement(schedcrslocalnumS);

                                     notscheduledV.addElement(tV);

                                     tV = null;
                                    }
                                      
                                  //end of if resoRS.first() - for checking that we actually even found the resource
                                 }
                               else
                                 {
                                  //no matching resource record
                                  schedrecnotinmschedBool = true;

                                 }
                               
                               try
                                 {
                                  resoPS.close();
                                  resoPS = null;
                                  resoRS.close();
                                  resoRS = null;
                                 }
                               catch(Exception closeresoRS) {}                                                             
                              }
                            catch(Exception addaschedrecerr)
                              {
                               // Any exception in the resource step marks a system error for this
                               // record, and processing moves on to the next record.
                               inserterrBool = true;
                               System.out.println("exception addaschedrecerr is:  "+addaschedrecerr.toString());
                              }
                           }//end of if instumastBool = true

                        }//end of if addschedrecBool = true
                      //check the booleans
                      //if the record was not already processed and not updated - add to the error vector
                      if((invstualreadyprocBool == false) && (recupdatedBool == false))
                        {
                         // Each record not marked as updated gets one message, checked in this
                         // order: missing fields, student missing from stu0001 (also added once to
                         // stussnerrorV), no matching resource, then system error, which replaces
                         // the resource message. A record that matched a resource but found no
                         // existing schedprd row ends with an empty message and is not listed.
                         String adderrmsgS = "";

                         //put the record out onto the error list for addition to the list-message
                         if(invalidschedrecBool)
                           {
                            adderrmsgS = "Missing information in schedule conversion file.";
                            schedrecnotinmschedBool = false;
                           }                         
                         else
                           {
                            if(instumastBool == false)
                              {
                               schedrecnotinmschedBool = false;
                               adderrmsgS = "Student school/ssn not in student master";
                                    
                               try
                                 {
                                  //build a list of unique school/ssn combos for any school/ssn not in stuMaster
                                  //to be displayed on the final record conversion message
                                       
                                  Vector ssnV = new Vector(1,1);
                                           
                                  // Scans the whole list for the pair made of the mapped school
                                  // number and the padded student number, the same values the
                                  // early skip compares.
                                  boolean inlistBool = false;
                                  if(stussnerrorV.size() > 0)
                                    {
                                     for(int snxI = 0;snxI<stussnerrorV.size();snxI++)
                                       {
                                        Vector tsnV = new Vector(1,1);
                                        tsnV = (Vector)stussnerrorV.elementAt(snxI);
                                        String tschS = tsnV.elementAt(0).toString();
                                        if(tschS == null)
                                           {tschS = "";}
                                        tschS = tschS.trim(); 
                                              
                                        String tssnS = tsnV.elementAt(1).toString();
                                        if(tssnS == null)
                                          {tssnS = "";}
                                        tssnS = tssnS.trim();
                                            
                                        if((tschS.equals(schedschnumS) == true) && (tssnS.equals(stussnS) == true))
                                          {inlistBool = true;}

                                       }//end of for loop for stussnerrorV
                                    }//end of if stussnerrorV.size > 0
                                       
                                  //add this school and ssn if they are not in the list
                                  if(inlistBool == false)
                                    {
                                     // The pair is stored as a two-entry vector: school first,
                                     // then student number.
                                     ssnV.addElement(schedschnumS);
                                     ssnV.addElement(stussnS);
                                     stussnerrorV.addElement(ssnV);
                                    }
                                  
                                  ssnV = null;
                                 }
                               catch(Exception builduniqssnlist)
                                 {System.out.println("exception builduniqssnlist is:  "+builduniqssnlist.toString());}
                              }
                            else
                              {
                               if(schedrecnotinmschedBool == true)
                                 {adderrmsgS = "No matching master schedule record found.";}
                            
                               if(inserterrBool == true)
                                 {adderrmsgS = "System error occurred during processing.";}
                              }
                           }
                               
                         // An empty message means no row is added.
                         if(adderrmsgS.equals("") == false)
                           {
                            //put the record out onto the error list for addition to the list-message
                            Vector tV = new Vector(1,1);
                            
                            tV.addElement(adderrmsgS);

                            tV.addElement(origschnumS);
                            tV.addElement(stussnS);
                            tV.addElement(schedcrslocalnumS);

                            notscheduledV.addElement(tV);
                            
                            tV = null;
                           }
                        }
                     }
                   catch(Exception getschedrecinfo)
                     {
                      System.out.println("exception getschedrecinfo is:  "+getschedrecinfo.toString());
                     }
                  }
               }
             while(tscRS.next() == true);

             try
               {
                // Closes the source query before committing.
                tscPS.close();
                tscPS = null;
                tscRS.close();
                tscRS = null;
               }
             catch(Exception closetscRS) {}
             
             //commit the updates
             try
               {
                // Commits every update of the run at once, then turns auto-commit back on for this
                // connection.
                stuschedconn.commit();
                stuschedconn.setAutoCommit(true);
               }
             catch(Exception commitinserts)
               {
                System.out.println("exception commitinserts is:  "+commitinserts.toString());
                new showDialog(thisPane,"Problem commiting inserting the new records.\n\n"+
                                               "ERROR:\n\n"+
                                               commitinserts.toString(),true);
               }
             
             // True once any schedprd row was updated. Otherwise the user is told nothing was
             // written.
             if(insertmadeBool == true)
               {
                try
                  {
                   System.out.println("COMMITTED THE INSERTS PERFORMED");
                  }
                catch(Exception commitinserts)
                  {
                   showcurrtime(false);
                   System.out.println("exception commitinserts is:  "+commitinserts.toString());
                   new showDialog(thisPane,"Problem commiting inserting the new records.\n\n"+
                                                  "ERROR:\n\n"+
                                                  commitinserts.toString(),true);
                  }
               }
             else
               {
                showcurrtime(false);
                new showDialog(thisPane,"Program did NOT insert any new student schedule records.",true);
               }

             
             try
               {
                //close the progress display
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;                      
               }
             catch(Exception closeprogressex)
               {System.out.println("exception closeprogressex is:  "+closeprogressex);}

             // Records the end time shown in the summary.
             showcurrtime(false);

             //display error records if we found any
             try
               {
                // The header row reports how many unique school and student pairs were missing
                // from stu0001. It is inserted after nfcntS is taken, so the title counts only the
                // record rows.
                if((notscheduledV != null) && (notscheduledV.size() > 0))
                  {
                   try
                     {
                      String nfcntS = "";

                      int nfcntI = notscheduledV.size();
                      nfcntS = nfcntS+nfcntI;
                      if(nfcntS == null)
                        {nfcntS = "0";}
                      nfcntS = nfcntS.trim();
                      if(nfcntS.equals(""))
                        {nfcntS = "0";}

                      int ssnerrorsI = 0;
                      String ssnerrorsS = "";
                      if((stussnerrorV != null) && (stussnerrorV.size() > 0))
                        {
                         try
                           {ssnerrorsI = stussnerrorV.size();}
                         catch(Exception getssnerrcnt)
                           {System.out.println("exception getssnerrcnt is:  "+getssnerrcnt.toString());}
                        }
                      ssnerrorsS = ssnerrorsS+ssnerrorsI;
                      if(ssnerrorsS == null)
                        {ssnerrorsS = "";}
                      ssnerrorsS = ssnerrorsS.trim();

                      String ssnerrrowS = "Number of stu ssns not in stumaster:  "+ssnerrorsS;
                      Vector serV = new Vector(1,1);
                      serV.addElement(ssnerrrowS);
                      serV.addElement("");
                      serV.addElement("");
                      serV.addElement("");

                      // Index 0 puts the count row first; its three blank entries keep it at four
                      // columns like the record rows.
                      notscheduledV.insertElementAt(serV,0);     

                      serV = null;

                      // Shows the list with four columns matching each row: message, school,
                      // student number, local number. The widths and colors below are set before
                      // showListAndPrint is called, and the window is then hidden and disposed.
                      scShowQuery sq = new scShowQuery(master,"Records listed ("+nfcntS+"):  ",
                                                  "LaFourche STUDENT SCHEDULE CONVERSION ("+nfcntS+" rows) FOR DIST:  "+districtS+", SCH, STUID, LOCAL",
                                                  notscheduledV,true,true);

                      sq.left = 5;
                      sq.height = 400;
                      sq.width = 780;
                      sq.top = 50;
                      sq.reccol = 0;
                      sq.schoolNumberS = schoolNumberS;
                      sq.schoolDistrictS = districtS;
                      // Screen and print widths are given per column in the same order as the row
                      // entries.
                      sq.columnwidths = new int[]{350,30,60,70};
                      sq.printwidths = new int[]{70,4,10,7};
                      Color ltBlue = new Color(204,255,255);
                      Color ltGreen = new Color(204,255,204);
                      sq.colors = new Color[]{ltBlue,ltGreen,ltGreen,ltGreen};
                      sq.showListAndPrint();

                      try
                        {
                         sq.setVisible(false);
                         sq.dispose();
                         sq = null;
                        }
                      catch(Exception closeshowq)
                        {System.out.println("exception closeshowq is:  "+closeshowq.toString());}

                     }
                   catch(Exception showunconvertederr)
                     {System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());}

                  }

                notscheduledV = null;
               }
             catch(Exception showerrscreen)
               {System.out.println("exception showerrscreen is:  "+showerrscreen.toString());}

             try
               {
                scconvLaFourcheStuScheddbThread = null;
               }
             catch (Exception stopthreaderr)
               {System.out.println("exception stopthreaderr is:  "+stopthreaderr.toString());}
             
             // recNumI counts every source row read, and schedprdrecsUpdatedI counts every
             // schedprd row rewritten. The second can therefore be higher or lower than the first.
             new showDialog(thisPane,"Finished importing the LaFourche student schedule records."+
                                  "\n\nTotal number schedule records in conversion file:  "+recNumI+".\n\n"+
                                  "Number of schedule records created:  "+schedprdrecsUpdatedI+".\n\n"+
                                  "Any students not converted may be inactive.\n\n"+
                                  "You should now re-initialize the master schedule load counts.\n\n"+
                                    "START TIME:  "+startedtimeS+"  END TIME:  "+endtimeS+"\n\n",true);

            }
          catch(Exception insertAll)
            {
             // Any exception not caught inside the run ends here. The progress window is closed
             // and the error is shown, without reaching the commit.
             try
               {
                //close the progress display
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;                      
               }
             catch(Exception closeprogressex)
               {System.out.println("exception closeprogressex is:  "+closeprogressex);}
 
             scconvLaFourcheStuScheddbThread = null;
             System.out.println("exception insertAll in 'scconvertLaFourcheStuSchedDBASEThread()' is:  "+insertAll);
             new showDialog(thisPane,"Problem converting the LaFourche student schedule records into the\n"+
                                            "JPAMS schedule database.\n\n"+
                                            "ERROR:\n\n"+
                                            insertAll.toString(),true);
            }
         }//end of public void run()
         
      }//end of class 'scconvertLaFourcheStuSchedDBASEThread'
      
   /**
    * Lists the schools that run four terms in the three defined-term districts; any other district
    * or school returns false. For example, stmartindistS with 008 gives true and with 009 gives
    * false.
    */
   boolean is4x4school(String indistS, String inschnumS)
     {
      boolean is4Bool = false;

      try
        {
         //schools which run a 4x4 schedule
         if(indistS.equals(stmartindistS))
           {
            // The school number must already be padded to three digits, because the comparisons
            // are exact strings.
            if((inschnumS.equals("004")) || (inschnumS.equals("008")) || (inschnumS.equals("017")))
               {is4Bool = true;}
           }
         else
           {
            if(indistS.equals(stjohnsdistS))
              {
               if(inschnumS.equals("001"))
                 {is4Bool = true;}
              }
            else
              {
               if(indistS.equals(iberiadistS))
                 {
                  if((inschnumS.equals("007")) || (inschnumS.equals("015")) || (inschnumS.equals("020"))
                     || (inschnumS.equals("022")) || (inschnumS.equals("024")))
                    {is4Bool = true;}
                 }
              }
           }
        }
      catch(Exception test4x4scherr)
        {System.out.println("in method 'is4x4school', exception 'test4x4scherr' is:  "+test4x4scherr.toString());}

      return(is4Bool);
     }//end of boolean is4x4school(String indistS, String inschnumS)
     
   /**
    * Translates file school numbers to the numbers used in stu0001 for stjohnsdistS and
    * assumptiondistS. Unlisted numbers and other districts come back unchanged.
    */
   String mapschoolnumber(String indistS,String inschnumS)
      {
       String rschS = inschnumS;
       
       try
         {
          if(indistS.equals(stjohnsdistS))
            {
             // Each input maps once with no chaining, so 014 gives 001 while 001 gives 006. The
             // pairs 014/114, 003/103 and 007/107 each share a target.
             if(inschnumS.equals("014"))
               {rschS = "001";} 
             else if(inschnumS.equals("114"))
               {rschS = "001";} 
             else if(inschnumS.equals("001"))
               {rschS = "006";}               
             else if(inschnumS.equals("031"))
               {rschS = "008";}
             else if(inschnumS.equals("012"))
               {rschS = "013";}
             else if(inschnumS.equals("026"))
               {rschS = "017";}
             else if(inschnumS.equals("035"))
               {rschS = "020";} 
             else if(inschnumS.equals("034"))
               {rschS = "021";} 
             else if(inschnumS.equals("037"))
               {rschS = "023";} 
             else if(inschnumS.equals("002"))
               {rschS = "024";}
             else if(inschnumS.equals("038"))
               {rschS = "025";}
             else if((inschnumS.equals("003")) || (inschnumS.equals("103")))
               {rschS = "026";}
             else if((inschnumS.equals("007")) || (inschnumS.equals("107")))
               {rschS = "027";} 
            }
          else
            { 
             // Assumption examples: 010 becomes 004, 060 becomes 003, 110 becomes 001, and 040 is
             // returned as is.
             if(indistS.equals(assumptiondistS))
               {
                if(inschnumS.equals("010"))
                  {rschS = "004";} 
                else
                  {
                   if(inschnumS.equals("020"))
                     {rschS = "006";} 
                   else
                     {
                      if(inschnumS.equals("030"))
                        {rschS = "008";} 
                      else
                        {
                         if(inschnumS.equals("050"))
                           {rschS = "011";} 
                         else
                           {
                            if(inschnumS.equals("060"))
                              {rschS = "003";} 
                            else
                              {
                               if(inschnumS.equals("070"))
                                 {rschS = "005";} 
                               else
                                 {
                                  if(inschnumS.equals("080"))
                                    {rschS = "007";}
                                  else
                                    {
                                     if(inschnumS.equals("090"))
                                       {rschS = "009";} 
                                     else
                                       {
                                        if(inschnumS.equals("110"))
                                          {rschS = "001";} 
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
       catch(Exception mapschnumerr)
         {System.out.println("in method mapschoolnumber, exception 'mapschnumerr' is:  "+mapschnumerr.toString());}
  
       return(rschS);
      }//end of String mapschoolnumber(String indistS, String inschnumS)
      
    /**
     * Formats the current time with timeformat and prints it to the console. It stores the result
     * as the start time when the flag is true and as the end time otherwise.
     */
    void showcurrtime(boolean savestarttimeBool)
      {
       try
         {
          try
            {
             outtimeS = "";          
             realDate = null;
             realDate = new GregorianCalendar();
             // Reapplying the pattern on each call keeps the output independent of earlier uses of
             // dateform.
             dateform.applyPattern(timeformat);
             outtimeS = dateform.format(realDate.getTime());
            }
          catch(Exception settimeerr)
            {System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+settimeerr.toString());}

          if(outtimeS == null)
            {outtimeS = "";}
          outtimeS = outtimeS.trim();

          System.out.println("");
          System.out.println("====================================================");
          System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
          System.out.println("====================================================");
          System.out.println("");
          
          if(savestarttimeBool)
           {startedtimeS = outtimeS;}
          else
           {endtimeS = outtimeS;}
         }
       catch(Exception showcurrtimeerr)
         {System.out.println("exception showcurrtimeerr is:  "+showcurrtimeerr.toString());}
      }//end of void showcurrtime()

    /**
     * Returns an open ResultSet from courses for a local number and grade. It returns null when
     * any input is blank, when the grade converts to -10, or when the query fails. The caller
     * closes both the result and its statement.
     */
    ResultSet getcourserecord(String inlocalnumS,String incrsgradeS, String inschS)
      {
       //if found, returns rs for this local number in the incrsgradeS range
       //else returns null
       
       ResultSet returnRS = null;

       if(inlocalnumS == null)
         {inlocalnumS = "";}
       inlocalnumS = inlocalnumS.trim();
       if(incrsgradeS == null)
         {incrsgradeS = "";}
       incrsgradeS = incrsgradeS.trim();
       if(inschS == null)
         {inschS = "";}
       inschS = inschS.trim();
       // Blank school, local number or grade returns null before any query, so the caller's state
       // course code stays blank.
       if((inschS.equals("")) || (inlocalnumS.equals("")) || (incrsgradeS.equals("")))
         {return(null);}
       try
        {
         int convgdI = -10; 
         convgdI = Functions.atoi(incrsgradeS); 
         if(convgdI != -10)
           {
            PreparedStatement coursesPS = null;
            
            try
              {
               // Excludes courses whose cocomm contains O, while keeping rows with a null or blank
               // cocomm.
               String crsS = "select cocorcode, cocorlocal from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
               if(useschnumBool == true)
                 {crsS = crsS+"and coschool=? ";}
               crsS = crsS+"and cocorlocalnum=? ";
               // A grade above 8 matches any course starting above grade 8 with no parameter.
               // Otherwise cogdfrom must equal the grade, bound as an int, for example -1 for the
               // pre-kindergarten codes.
               if(convgdI > 8)
                 {crsS = crsS+"and cogdfrom>8 ";}
               else
                 {crsS = crsS+"and cogdfrom=? ";}
               
               coursesPS = PAMSFrame.getConnection().prepareStatement(crsS);

               // The parameter index starts at 1 and advances only for clauses that were added, so
               // the local number is 1 while useschnumBool is false.
               int ndxI = 1;
               if(useschnumBool == true)
                 {
                  coursesPS.setString(ndxI,inschS);
                  ndxI++;
                 }
               coursesPS.setString(ndxI,inlocalnumS);
               ndxI++;
               if(convgdI < 9)
                 {coursesPS.setInt(ndxI,convgdI);}

               returnRS = coursesPS.executeQuery();
              }
            catch(Exception fetchcourses)
              {
               System.out.println("in method getcourserecord, exception fetchcourses is:  "+fetchcourses.toString());
              }
            
           }
        }
      catch(Exception getstatecodeex)
        {System.out.println("in method 'getcourserecord', exception getstatecodeex is:  "+getstatecodeex);}            
       
       return(returnRS);
      }//end of ResultSet getcourserecord(String inlocalnumS, String incrsgradeS, String inschS)

    /**
     * Builds the progress window only while busy is false, then sets busy to true. Closing the
     * window sets busy back to false and disposes the window, which the worker sees before its
     * next record.
     */
    void showProgress(String framemsgS)
      {
       //use this msg as the label frame name        
       try
         {
          if(busy == false)
            {
             if(framemsgS == null)
               {framemsgS = "IN PROGRESS";}
             framemsgS = framemsgS.trim();

             busy = true;

             //Display a message box to the user
             importProcessDialog = new JFrame(framemsgS);
    
             // This close handler is the only code in the run that sets busy back to false, so it
             // is what stops the worker loop.
             importProcessDialog.addWindowListener(new WindowAdapter()
               {public void windowClosing(WindowEvent we) {busy = false; System.out.println("in progress close"); importProcessDialog.dispose();}});
             Container tempCon = importProcessDialog.getContentPane();
             tempCon.setLayout(new BorderLayout());

             importProcessDialog.setSize(400, 100);
             importProcessDialog.setLocation(275, 195);

             //now create a panel and put the progress label in it
             JPanel mainPanel = new JPanel(new BorderLayout());
             tempCon.add(mainPanel, BorderLayout.CENTER);

             importProcessPanel = new JPanel(new GridLayout(2, 1));
             importProcessPanel2 = new JPanel(new GridLayout(1, 4));
             importProcessLabel = new JLabel();
             importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
             importProcessLabel.setHorizontalAlignment(JLabel.CENTER);

             importProcessPanel2.add(importProcessLabel);
             importProcessPanel.add(importProcessPanel2);

             mainPanel.add(importProcessPanel, BorderLayout.CENTER);

             importProcessDialog.setResizable(false);
             // Applies to this setup frame, not to the progress window. The frame's default close
             // action no longer hides it, but its own window listener still runs closeall and
             // disposes it.
             this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
             importProcessDialog.setVisible(true);
             importProcessDialog.show();
            }
         }
       catch(Exception showprogerr)
         {System.out.println("in showProgress() method, exception showprogerr is:  "+showprogerr.toString());}

      }//end of void showProgress()
            
    /**
     * Teardown for both Cancel and window close. It disposes progressFrame and hides pBar when
     * they exist, then sets the shared fields to null, including the district constants and the
     * worker reference. Setting the worker reference to null does not stop a thread that is
     * already running.
     */
    void closeall()
      {
       //NOTE: must also make certain that no containers are visible and/or active 
       try
         {
          System.out.println("in method 'closeall()'");
          
          try
            {
             progressFrame.setVisible(false);
             progressFrame.dispose();
             progressFrame = null;
            }
          catch(Exception removepframe) {}
          
          try
            {
             pBar.setVisible(false);
             pBar = null;
            }
          catch(Exception removepbar) {}

          // After this point districtS, curryrS and the district constants are null, so they
          // cannot be compared again until a new frame is built.
          currDateS = null;
          yrCombo = null;
          districtS = null;
          curryrS = null;
          schoolNumberS = null;
          scconvLaFourcheStuScheddbThread = null;

          importProcessDialog = null;
          importProcessPanel = null;
          importProcessPanel2 = null;
          importProcessLabel = null;
                    
          PATH = null;

          GoldC = null;
          ltBlueC = null;
          
          efont = null;

          mainP = null;
          buttonP = null;

          panelbg = null; 
          filetypePanel = null;
          typecommaRB = null;
          typefixedRB = null;
          filetypeBG = null;

          assumptiondistS = null;
          iberiadistS = null;
          stjohnsdistS = null;
          stmartindistS = null;
         }
       catch(Exception closeallcontrols)
         {System.out.println("in method 'closeall()', exception closeallcontrols is:  "+closeallcontrols.toString());}

      }//end of void closeall()
      
    /**
     * Version tag appended to the frame title.
     */
    String getVersion()
      {return("v0125071000 QRS");}
   }//end of public class scConvertUPDATELafouchStuSchedules extends JFrame
