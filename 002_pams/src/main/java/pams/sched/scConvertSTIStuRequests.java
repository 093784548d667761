/*
 * Converts a pipe-delimited student request file into rows of the schedprd table, with a small
 * Swing setup screen in front. The constructor resolves the user's access level and district,
 * works out the current school year, and builds the screen; setOption fills the path box from a
 * one-line setup file, and writeOptions saves it back whenever the path changes or Cancel is
 * pressed. The OK handler checks the path, district and year, asks for confirmation, and then
 * starts the inner worker thread. For each line, the worker finds the student in stu0001 for the
 * chosen year or the year before and finds a course by local number in courses. It then inserts a
 * schedprd row unless an identical one exists, and collects lines it could not schedule into a
 * report shown at the end. The worker and the progress window share the busy flag, so closing that
 * window stops the run before the next line.
 */
package pams.sched;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Setup frame and owner of all state the worker reads: the district, the year, the path box, the
 * data links and the progress widgets.
 */
public class scConvertSTIStuRequests extends JFrame
{
   /**
    * Database link over PAMSFrame's connection; every select and insert in the worker is prepared
    * through it, so if it failed to build, the worker's first query throws and the run aborts with
    * a student-record error.
    */
   DataLink dl = null;
   miscJPAMSUtils mutil = null;
   /**
    * The only conversion source on the screen; it starts selected, and the OK handler starts the
    * worker only while it is selected.
    */
   JRadioButton txtRB = new JRadioButton("Text file",true);
   /**
    * Set by showcurrtime(true) when a run starts and showcurrtime(false) near its end; both appear
    * in the final summary dialog.
    */
   String startedtimeS = "";
   String endtimeS = "";
   /**
    * Access level: it stays "NA" until the constructor resolves it, and only "RW" lets the screen
    * be built.
    */
   String Permit = "NA";
   boolean hasKP = false;
   GregorianCalendar realDate = null;
   /**
    * Shared formatter that showcurrtime re-patterns with timeformat on each call before formatting
    * the current time.
    */
   SimpleDateFormat dateform = new SimpleDateFormat ();
   String dateformat = " EEE, MMM d, yyyy";
   String timeformat = " hh:mm ss aa ";
   String outtimeS = "";
   boolean stoploadupThread = false;
   uGabProgress pBar = null;
   JFrame progressFrame = null;
   String currDateS = "";
   JComboBox yrCombo;
   /**
    * District number; the OK handler left-pads it with zeros to three characters, and the worker
    * writes it into both the duplicate check and the insert.
    */
   String districtS = "";
   /**
    * School year as a four-character string such as "1415"; it seeds the year list, is replaced by
    * the combo's value on OK, and is the scyear of every inserted row.
    */
   String curryrS = "";
   String schoolNumberS = "";
   /**
    * A new thread object replaces this on each OK; the worker sets it to null on each way out, and
    * closeAll nulls it too.
    */
   scconvertSTIStuRequestFileThread scconvSTIStuRequestFileThread =
      new scconvertSTIStuRequestFileThread();
   /**
    * Progress window built by showProgress; the worker closes and nulls it on each way out,
    * catching the error when it was never built.
    */
   JFrame importProcessDialog = null;
   JPanel importProcessPanel;
   JPanel importProcessPanel2;
   JLabel importProcessLabel;
   /**
    * Stop signal shared with the progress window: showProgress sets it true, closing that window
    * sets it false, and the worker checks it before each input line.
    */
   boolean busy = false;
   /**
    * One-line setup file holding the last conversion file path; setOption reads it when the screen
    * is built and writeOptions rewrites it.
    */
   String PATH = "txt/scConvertSTIStuRequestsSetup.txt";
   String defaultStuSchedPathS = "crq.txt";
   /**
    * Path last placed in the path box; setOption, the file chooser and the OK handler each
    * overwrite it, though the worker reads the box text itself.
    */
   String stuSchedFullPathS = defaultStuSchedPathS;
   JTextField schedulepathT = new JTextField();
   JPanel mainP = new JPanel();
   JPanel schedulefilelocPanel = new JPanel();
   JPanel typerunselPanel = new JPanel();
   JPanel yrinputPanel = new JPanel();
   JPanel buttonP = new JPanel();
   Color GoldC = new Color(250, 251, 206);
   Color ltBlueC = new Color(200,250,250);
   Font efont = new Font("Times", Font.BOLD, 12);
   Color panelbg = new Color(102, 153, 153);
   Master master;
   JFrame thisFrame;
   Container thisPane;

   /**
    * Order matters here: the district, the access level, the data links, curryrS and currDateS are
    * all settled before getSetup runs, because getYears and the default combo selection read the
    * year and date fields.
    */
   public scConvertSTIStuRequests(Master m)
   {
    super();
    master = m;
    thisFrame = this;
    thisPane = getContentPane();
    try
     {
      // A failure only leaves districtS blank; the OK handler later insists on a typed-in district
      // in that case.
      districtS = master.getDistrict();
     }
    catch (Exception getdistnumerr)
     {
      System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
      System.out.println("was trying to get the district number from the master");
     } // try
    // check the user's permission when the keypad security is on
    if (master.pk.equalsIgnoreCase("Y"))
     {
      hasKP = true;
      // With keypad security on, secadd supplies the access level and a district, and that
      // district replaces the one taken from the master.
      secadd thisAdd = new secadd(m, "Maintenance", "Convert STI Student Requests");
      Permit = thisAdd.passType;
      districtS = thisAdd.schoolDistrictS;
      // Any level other than "RW" shows a small notice and returns before the window listener,
      // data links and controls are set up, so the frame is left without a working screen.
      if (!Permit.equals("RW"))
       {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
       } // if (!Permit.equals("RW"))
     } // IF KEYPAD SECURITY IS ON
    else
     {
      // With keypad security off, every user gets full access.
      Permit = "RW";
     }
    // make sure we have distno as a string
    if (districtS == null)   districtS = "";
    districtS = districtS.trim();
    // Closing the window releases references through closeAll and disposes; unlike Cancel, it does
    // not save the path box first.
    addWindowListener(new WindowAdapter()
     {
      public void windowClosing(WindowEvent e)
       {
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
       }
     } // public void windowClosing(WindowEvent e)
    );
    // make sure we have data link as 'dl'
    try
     {
      dl = new DataLink(PAMSFrame.getConnection());
     }
    catch (Exception setdl)
     {
      setdl.printStackTrace();
     }
    // make sure we have miscjpamsutil as 'mutil'
    try
     {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
     }
    catch (Exception setmu)
     {
      setmu.printStackTrace();
     }
    // get the current year to use
    GetCurrYear gc = new GetCurrYear();
    try
     {
      // GetCurrYear gives the default year; a blank result makes getYears fall back to the year in
      // currDateS.
      curryrS = gc.getDate();
     }
    catch (Exception getcurryr)
     {
      System.out.println("exception curryrS is:  " + curryrS.toString());
     }
    gc = null;
    if (curryrS == null)  curryrS = "";
    curryrS = curryrS.trim();
    // get the current date
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    // Formatted as MM/dd/yyyy, so characters 8 and 9 are the last two digits of the year, which
    // getYears reads when curryrS is not four characters long.
    currDateS = sdf.format(cal.getTime());
    if (currDateS.equals(""))
     {
      currDateS = "";
     }
    currDateS = currDateS.trim();
    // getVersion's text is appended to the title.
    setTitle("CONVERT STI STUDENT REQUESTS   scConvertSTIStuRequests  " + getVersion());
    setSize(575, 400);
    setLocation(50, 100);
    setVisible(true);
    thisFrame.toFront();
    getSetup();
   } // public scConvertSTIStuRequests(Master m)

   /**
    * Builds a four-row grid (source choice, path box, year combo, buttons) and wires every
    * handler. setOption runs before the screen is used so the path box already holds the saved
    * path; any failure while building shows one error dialog.
    */
   void getSetup()
   {
    try
     {
      mainP = new JPanel(new GridLayout(4, 1));
      getContentPane().add(mainP);
      typerunselPanel.setBorder(new TitledBorder(null,
           "STI Student Request TEXT FILE Conversion Type",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
        efont,  ltBlueC));
      schedulefilelocPanel.setBorder(new TitledBorder(null,
           "STI Student Request Conversion File Location",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
        efont,  ltBlueC));
      txtRB.setBackground(panelbg);
      txtRB.setToolTipText("select to convert from the conversion text file");
      typerunselPanel.add(txtRB);
      schedulefilelocPanel.add(schedulepathT);
      // create the list of combobox years
      Vector tyrsV = new Vector(1,1);
      // getYears returns an empty vector when no year can be worked out; adding one blank entry
      // keeps the combo usable in that case.
      tyrsV = getYears();
      if (tyrsV == null || tyrsV.size() < 1)  tyrsV.addElement("");
      yrCombo = new JComboBox(tyrsV);
      tyrsV = null;
      // Editable so a year outside the four generated entries can be typed in; on an editable
      // combo, setSelectedItem shows curryrS even when it is not in the list.
      yrCombo.setEditable(true);
      if (!curryrS.equals(""))
       {
        try
         {
          yrCombo.setSelectedItem(curryrS);
         }
        catch (Exception selyrerr)
         {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
         } // try
       } // IF WE HAVE A CURRENT YEAR
      // add the year combobox and label to the yearinput panel
      JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);
      mainP.add(typerunselPanel);
      mainP.add(schedulefilelocPanel);
      mainP.add(yrinputPanel);
      // Fills the path box from the setup file, or from a fallback, before the box gets its size
      // and listener.
      setOption();
      schedulepathT.setPreferredSize(new Dimension(500, 25));
      // Pressing the mouse in the path box opens a file chooser; the resulting path replaces the
      // box text and is saved at once through writeOptions, so the next session starts from it.
      schedulepathT.addMouseListener(new java.awt.event.MouseAdapter()
       {
        public void mousePressed(MouseEvent me)
         {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import STI Student Schedule File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
           System.out.println("inside fo showSaveDialog");
          String fileNameS = defaultStuSchedPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null)  fileNameS = "";
          stuSchedFullPathS = fileNameS.trim();
          schedulepathT.setText(stuSchedFullPathS);
          writeOptions();
         } // public void mousePressed(MouseEvent me)
       }
      );
      schedulepathT.setBackground(new Color(240, 247, 193));
      schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");
      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");
      // Checks run in a fixed order (path, district, year, confirmation), and each failed check
      // shows a dialog and returns before anything is written; only after all pass does a worker
      // thread start.
      okB.addActionListener(new ActionListener()
       {
        public void actionPerformed(ActionEvent e)
         {
          try
           {
            // get the user selected school schedule file here, if 1
            String stuschedpathS = schedulepathT.getText();
            if (stuschedpathS == null)   stuschedpathS = "";
            stuschedpathS = stuschedpathS.trim();
            // A blank path box stops here; the worker also rejects a path that does not exist on
            // disk.
            if (stuschedpathS.equals(""))
             {
              new showDialog(thisPane,
                             "WARNING:\n\n" +
                             "You did not select the location of the\n" +
                             "student request conversion file.\n\n" +
                             "Please click inside the yellow box\n" +
                             "and select the location of the file.\n\n" +
                             "This may be necessary to create master\n" +
                             "schedule records, if the section has\n" +
                             "multiple grade levels.",
                             true);
              return;
             }
            // if no district number
            if (districtS.equals(""))
             {
              // Loops until a non-blank district is typed; Cancel gives null, which becomes blank
              // and asks again, so this loop only exits with a district.
              boolean distokBool = false;
              do
               {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scConvertSTIStuRequests.this,
                                                        dmsgS,
                                                        dtitleS,
                                                        JOptionPane.ERROR_MESSAGE);
                if (districtS == null)
                 {
                  districtS = "";
                 }
                districtS = districtS.trim();
                if (!districtS.equals(""))
                 {
                  distokBool = true;
                 } // IF HAVE DISTNO
               }
              while (distokBool == false);
             } // IF NO DISTRICT NUMBER
            if (districtS == null)   districtS = "";
            districtS = districtS.trim();
            if (districtS.equals(""))
             {
              new showDialog(thisPane,
                             "No default district number found.  You will need to manually update\n" +
                             "the records district number after the conversion completes.",
                             true);
             }
            else
             {
              // make sure district numbers are 3 letters long
              try
               {
                // Left-pads with zeros up to three characters, e.g. "42" becomes "042"; longer
                // numbers are kept as they are.
                if (districtS.length() < 3)
                 {
                  do
                   {
                    districtS = "0" + districtS;
                   }
                  while (districtS.length() < 3);
                 } // IF DISTNO LT 3
               } // TRY MAKING SURE DISTNO IS 3 LETTERS FOR TXT FILES
              catch (Exception zdist)
               {
               }
             } // IF WE HAVE A DISTNO ALREADY IDENTIFIED
            // get the year to use for match
            try
             {
              // Takes the combo's current item, which can be typed text because the combo is
              // editable, and overwrites the default year for this run.
              curryrS = yrCombo.getSelectedItem().toString();
             }
            catch (Exception getyrfrombox)
             {
              System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
              new showDialog(thisPane,
                             "Problem reading your selected year from\n" +
                             "the year input box on the setup screen.\n\n" +
                             "Contact JPAMS",
                             true);
              return;
             } // try
            if (curryrS == null)  curryrS = "";
            curryrS = curryrS.trim();
            if (curryrS.equals(""))
             {
              new showDialog(thisPane,
                             "No year was found.  You need to select or enter\n" +
                             "a year on the setup screen.",
                             true);
              return;
             } // IF NO CURRYRS
            stuSchedFullPathS = stuschedpathS;
            // are they sure of their choices ?
            String mmsgS = "Are you sure you want to convert the STI student schedule for:\n" +
                           "Year:  " + curryrS + "  and District:  " + districtS + "\n\n";
            // The confirmation text names the source the run will use.
            if (txtRB.isSelected())
             {
              mmsgS += "Using your selected TEXT conversion file ?";
             }
            else
             {
              mmsgS += "Using the JPAMS schedule database 'SCHEDSTI' ?";
             }
            // Any answer other than OK, including closing the dialog, leaves the data untouched.
            int n = JOptionPane.showConfirmDialog(thisPane,
                                                  mmsgS,
                                                  "STI STUDENT REQUEST RECORD CONVERSION",
                                                  JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE);
            // if not want to run
            if (n != JOptionPane.OK_OPTION)
             {
              new showDialog(thisPane,
                             "No records were changed.",
                             true);
              return;
             } // IF THEY CHANGEED THEIR MINDS
            // run the file version
            if (txtRB.isSelected())
             {
              try
               {
                // A fresh Thread is created for each run because a Thread object can be started
                // only once.
                scconvSTIStuRequestFileThread = new scconvertSTIStuRequestFileThread();
                scconvSTIStuRequestFileThread.start();
               } // TRY
              catch (Exception startzthread)
               {
                System.out.println("exception startzthread is:  " + startzthread.toString());
               } // TRY
             } // IF WANT TO RUN THE TEXT FILE CONVERSION
           } // TRY
          catch (Exception okbuttonerr)
           {
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(thisPane,
                           "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(),
                           true);
           } // TRY
         } // PUBLIC VOID ACTIONPERFORMED(ACTIONEVENT e)
       }
      );
      helpB.addActionListener(new ActionListener()
       {
        public void actionPerformed(ActionEvent e)
         {
          try
           {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Opens the help screen for the topic key passed here; the wait cursor covers the time
            // it takes to build.
            ApplicationHelpScreen ex = new ApplicationHelpScreen("helpscConvertPantimationStuRequests");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
           } // try
          catch (Exception helpEx)
           {
            new showDialog(thisPane,
                           "Unable to process the help system",
                           true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
           } // try
         } // end actionPerformed
       }
      );
      termsB.addActionListener(new ActionListener()
       {
         public void actionPerformed(ActionEvent e)
           {
            try
             {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              // Building miscDoTerms shows the terms of use; the wait cursor covers its
              // construction.
              miscDoTerms ex = new miscDoTerms();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
             }
            catch (Exception termsEx)
             {
              new showDialog(thisPane,
                             "Unable to process the terms",
                             true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
             } // try
           } // public void actionPerformed(ActionEvent e)
       }
      );
      cancelB.addActionListener(new ActionListener()
       {
         public void actionPerformed(ActionEvent e)
          {
           // writeOptions has to run before closeAll, because closeAll nulls both PATH and the
           // path box that writeOptions reads.
           writeOptions();
           closeAll();
           thisFrame.setVisible(false);
           thisFrame.dispose();
           thisFrame = null;
          } // public void actionPerformed(ActionEvent e)
        } // cancelB.addActionListener(new ActionListener()
      ); // cancelB.addActionListener(new ActionListener()
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      mainP.add(buttonP);
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      typerunselPanel.setBackground(panelbg);
      schedulefilelocPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      buttonP.setBackground(panelbg);
     } // TRY
    catch (Exception showsetupscrn)
     {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane,
                     "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),
                     true);
     } // TRY
   } // VOID GETSETUP()

   /**
    * Builds four consecutive two-year labels around the current year. With curryrS "1415", lastyr
    * starts at 14, steps back to 12, and the loop yields "1213", "1314", "1415", "1516". A failure
    * shows a dialog and returns whatever was added so far.
    */
   Vector getYears()
   {
    Vector yrsV = new Vector(1,1);
    try
     {
      int lastyr = 0;
      // A four-character year contributes its first two digits, e.g. "1415" gives 14.
      if (curryrS != null && curryrS.equals("") == false &&
          curryrS.length() == 4)
       lastyr = Integer.parseInt(curryrS.substring(0,2));
      else if (currDateS.length() == 10)
       {
        // Without such a year, the date's two-digit year is used less one, since a school year is
        // named by the year it starts in; a date year ending in 14 gives 13.
        lastyr = Integer.parseInt(currDateS.substring(8, 10));
        lastyr--;
       } // ELSE = INCASE IT HAS NONE,USE DATE
      // exit if no year to display
      if (lastyr < 1) return yrsV;
      // compensate for century count number
      if (lastyr < 12) lastyr += 100;
      // go back 2 years
      lastyr -= 2;
      // Below 12, lastyr was lifted by 100 so subtracting 2 cannot go negative. For example,
      // lastyr 1 becomes 101, then 99, and the loop gives "9900", "0001", "0102", "0203".
      for (int yearIdx = 0; yearIdx < 4; yearIdx++)
       {
        // Wraps 100 back to 0, so the labels cross the century as "9900" then "0001".
        if (lastyr >= 100) lastyr -= 100;
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        // Pads each half to two digits, e.g. 5 becomes "05".
        for (int pad = yearLen; pad < 2; pad++)
         stuyear = "0" + stuyear;
        int nextyr = lastyr + 1;
        if (nextyr >= 100)  nextyr -= 100;
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int pad = yearLen; pad < 2; pad++)
         stunyear = "0" + stunyear;
        // Joins the two halves, e.g. 12 and 13 give "1213".
        stuyear = stuyear + stunyear;
        if (stuyear == null)  stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
       } // FOR YEARIDX
     } // TRY
    catch (Exception getyearserr)
     {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      new showDialog(getContentPane(),
                     "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(),
                     true);
     } // TRY
    return yrsV;
   } // VECTOR GETYEARS()

   /**
    * Reads only the first line of PATH into the path box. If PATH cannot be opened or read, it
    * takes the first line of the master schedule setup file instead, or else the default name, and
    * writes that back to PATH so the next read succeeds.
    */
   public void setOption()
   {
    try
     {
      stuSchedFullPathS = defaultStuSchedPathS;
      FileReader inFile = new FileReader(new File(PATH));
      LineNumberReader inStream = new LineNumberReader(inFile);
      // A file with no lines gives null here, which falls back to the default name; a blank first
      // line leaves the box blank.
      stuSchedFullPathS = inStream.readLine();
      if (stuSchedFullPathS == null)
        stuSchedFullPathS = defaultStuSchedPathS;
      stuSchedFullPathS = stuSchedFullPathS.trim();
      try
       {
        inStream.close();
        inFile.close();
       } // try
      catch (Exception closeinput)
       {
       } // try
      stuSchedFullPathS = stuSchedFullPathS.trim();
      schedulepathT.setText(stuSchedFullPathS);
     } // end try
    catch (Exception myEx1)
     {
      // This path is taken whenever PATH cannot be opened or read, including when it does not
      // exist yet.
      System.out.println("Exception is myEx1: " + myEx1.toString());
      System.out.println("Needs to verify the file:  " + PATH);
      stuSchedFullPathS = "";
      FileReader mschedFile = null;
      try
       {
        mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
        LineNumberReader mschedStream = new LineNumberReader(mschedFile);
        stuSchedFullPathS = mschedStream.readLine();
        if (stuSchedFullPathS == null)  stuSchedFullPathS = "";
        stuSchedFullPathS = stuSchedFullPathS.trim();
       }
      catch (Exception getmschedsetup)
       {
        System.out.println("exception getmschedsetup is:  " + getmschedsetup.toString());
        System.out.println("  was trying to get the setup information stored");
        System.out.println("  for the master schedule conversion setup file");
       } // try
      if (stuSchedFullPathS == null)  stuSchedFullPathS = "";
      stuSchedFullPathS = stuSchedFullPathS.trim();
      if (stuSchedFullPathS.equals(""))
       stuSchedFullPathS = defaultStuSchedPathS;
      schedulepathT.setText(stuSchedFullPathS);
      // Saving here creates PATH with the fallback path, so the next setOption takes the normal
      // branch.
      writeOptions();
      String terrS = myEx1.toString();
      if (terrS == null)  terrS = "";
      terrS = terrS.trim();
      // Errors whose text contains this phrase are handled silently; any other read error also
      // shows a dialog telling the user to check the path box.
      if (terrS.indexOf("The system cannot find the file specified",0) < 0)
       {
        new showDialog(thisPane,
                       "Unable to read in import file's path\n" +
                       "in 'setOption' of program 'scConvertSTIStuRequests.java'\n\n" +
                       "Possible problem with the file:  " + PATH + "\n" +
                       "Click the path's box " +
                       "to see\nif you can locate the import file.\n\n" +
                       "ERROR:\n\n" + myEx1.toString(),
                       true);
       } // IF HAVE TRUE ERROR FROM TRYING TO READ IN PATH FILE
     } // end catch
   } // end setOption

   /**
    * Replaces PATH with a single line, the trimmed path box text; a blank box writes an empty
    * line, which setOption later reads back as a blank path.
    */
   void writeOptions()
   {
    try
     {
      PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
      try
       {
        String myPathS = schedulepathT.getText();
        if (myPathS == null)  myPathS = "";
        myPathS = myPathS.trim();
        printwrite.println(myPathS);
        printwrite.close();
        printwrite = null;
       } // end try
      catch (Exception writeerr)
       {
        System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
        System.out.println("Unable to write setup to file:  " + PATH);
        // Shown when writing the line fails after the file was opened; failure to open it is only
        // printed by the outer catch.
        new showDialog(thisPane,
                       "Unable to create the setup's output file,\n" +
                       "contact your tech coordinator",
                       true);
       } // end catch
     } // end try
    catch (Exception wroptoinserr)
     {
      System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
     } // try
   } // end writeOptions

   /**
    * Worker that runs the whole conversion off the event thread and reports through dialogs. It
    * depends on curryrS, districtS, the path box, dl and mutil being set before it starts, and on
    * busy for the stop signal.
    */
   class scconvertSTIStuRequestFileThread extends Thread
   {
    /**
     * Steps: note the start time, open the file, confirm that stu0001 has students for the year or
     * the year before, show progress, then process each line after the header. Each line is
     * tokenized, matched to a student, matched to a course, inserted or reported. Every abort
     * closes the progress window and readers before its dialog; any uncaught error reaches the
     * outer catch.
     */
    public void run()
     {
      try
       {
        // show that we started
        showcurrtime (true);
        String path = schedulepathT.getText();
        if (path == null) path = "";
        path = path.trim();
        // The path is read again from the box, so this file is the one used; a missing file aborts
        // before any query.
        File defaultFile = new File(path);
        if (!defaultFile.exists())
         {
          scconvSTIStuRequestFileThread = null;
          new showDialog(thisPane,
                         "Unable to find the STI student schedule file\n" +
                         "you selected for import.\n\n" +
                         "Aborting the conversion.\n\n" +
                         "Your file is:  " + path,
                         true);
          return;
         } // IF FILE NOT FOUND
        FileReader schedFR = new FileReader(defaultFile);
        BufferedReader schedBR = new BufferedReader(schedFR);
        int recNumI = 0;
        DisplayMessage dm = new DisplayMessage("Selecting the JPAMS student master records, please wait...");
        String prevYrS = "";
        try
         {
          // The previous school year: "1415" minus 101 gives 1314; "0910" gives 809, padded back
          // to "0809". A non-numeric year leaves prevYrS blank.
          prevYrS = String.valueOf(Integer.parseInt(curryrS) - 101);
          if (prevYrS.length() == 3)   prevYrS = "0" + prevYrS;
         }
        catch (Exception decyr)
         {
          decyr.printStackTrace();
         }
        boolean exitbcofstuBool = false;
        String exitmsgS = "";
        ResultSet stuRS = null;
        PreparedStatement stuPS = null;
        try
         {
          // A presence test only: limit 1 returns at most one row, and any row for either year
          // lets the run go on.
          String stuS = "select recnum from stu0001 where styear=? or styear=? limit 1";
          stuPS = dl.prepareStatement(stuS, false);
          stuPS.setString(1, curryrS);
          stuPS.setString(2, prevYrS);
          System.out.println("query to test for student record is:  " + stuPS.toString());
          stuRS = stuPS.executeQuery();
         } // TRY
        catch (Exception readinstuerr)
         {
          try
           {
            dm.setVisible(false);
            dm = null;
           } // try
          catch (Exception closedm)
           {
           } // try
          exitbcofstuBool = true;
          System.out.println("exception readinstuerr is:  " + readinstuerr.toString());
          exitmsgS = "Problem reading in the JPAMS student records.\n\nERROR:\n\n" +
                     readinstuerr.toString() + "\n\n" +
                     "Aborting the conversion.";
         } // try
        try
         {
          dm.setVisible(false);
          dm = null;
         } // try
        catch (Exception closedm)
         {
         } // try
        try
         {
          // Skipped when the query itself failed, so that earlier, more specific message is the
          // one shown.
          if (exitbcofstuBool == false && (stuRS == null || !stuRS.first()))
           {
            exitbcofstuBool = true;
            exitmsgS = "No student records were found.\n\nAborting the conversion.";
           } // IF NO RECORDS WERE FOUND FOR STUDENT UPDATES
         } // try
        catch (Exception testforstu)
         {
          exitbcofstuBool = true;
          System.out.println("exception testforstu is:  " + testforstu.toString());
          exitmsgS = "Problem checking for the JPAMS student master records:\n\nERROR:\n\n" +
                     testforstu.toString() + "\n\n" +
                     "Aborting the conversion.";
         } // try
        // Abort before any line is read; the progress window does not exist yet, so closing it
        // throws and is caught.
        if (exitbcofstuBool == true)
         {
          // close the progress frame
          try
           {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
           } // try
          catch (Exception closeprogressex2)
           {
            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
           } // try
          scconvSTIStuRequestFileThread = null;
          defaultFile = null;
          try
           {
            stuRS.close();
            stuRS = null;
           }
          catch (Exception closestuRS)
           {}
          try
           {
            schedFR.close();
            schedFR = null;
           }
          catch (Exception closeinput)
           {}
          try
           {
            schedBR.close();
            schedBR = null;
           }
          catch (Exception closeinput2)
           {}
          new showDialog(thisPane,
                         exitmsgS,
                         true);
          return;
         } // IF NO STUDENT RECORDS WERE FOUND TO PROCESS AGAINST
        int schedprdrecsInsertedI = 0;
        // busy is cleared first so showProgress builds a new window and sets busy true again; from
        // here on, closing that window is what stops the loop.
        busy = false;
        showProgress("Importing the STI Student Request Records");
        boolean infoFoundBool = true;
        boolean insertmadeBool = false;
        boolean invstualreadyprocBool = false;
        // Report rows for lines not scheduled, each a four-element vector of message, school
        // number, ssn token and local number.
        Vector notscheduledV = new Vector(1,1);
        // vector of student school numbers/ssns not found in the student master
        Vector stussnerrorV = new Vector(1,1); // each row will have:  schnum, ssn
        String schedschnumS = "";
        String stussnS = "";
        String schedcrslocalnumS = "";
        int stussnndxI = 0;
        int schedschnumndxI = 176;
        int schedcrslocalnumndxI = 31;
        int schedschnumlenI = 7;
        int stussnlenI = 13;
        int schedcrslocalnumlenI = 6;
        int singlereclenI = 239;
        // Keyed by year plus school plus ssn token, e.g. "1415" + "007" + ssn; one map holds the
        // grade found and the other holds last, first and middle name plus sidno, so a student
        // once found is not queried again for that year.
        HashMap stuYearsGdsHM = new HashMap();
        HashMap stuYearsNamesHM = new HashMap();
        try
         {
          // stuPS now becomes the per-line lookup; stchar4 is matched to the ssn token, and
          // ordering by stldate descending makes the first row the most recent record.
          stuPS = dl.prepareStatement("select stsidno, stlname, stfname, stmidname, stgrade from stu0001 where styear=? and stschool=? and stchar4=? order by stldate desc", false);
         }
        catch (Exception setps)
         {
          setps.printStackTrace();
         }
        // The file's first line is a header and is read and discarded.
        try
         {
          // skip the header line
          schedBR.readLine();
         } // TRY
        catch (Exception sheader)
         {
          sheader.printStackTrace();
         }
        String lineS = "";
        while ((lineS = schedBR.readLine()) != null)
         {
          // busy is false only after the progress window was closed; the run then stops before
          // this line, leaving earlier inserts in place.
          if (busy == false)
           {
            try
             {
              importProcessDialog.setVisible(false);
              importProcessDialog.dispose();
              importProcessDialog = null;
             }
            catch (Exception closeprogressex2)
             {
              System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
             } // try
            scconvSTIStuRequestFileThread = null;
            defaultFile = null;
            try
             {
              stuRS.close();
              stuRS = null;
             }
            catch (Exception closestuRS)
             {}
            try
             {
              schedFR.close();
              schedFR = null;
             }
            catch (Exception closeinput)
             {}
            try
             {
              schedBR.close();
              schedBR = null;
             }
            catch (Exception closeinput2)
             {}
            new showDialog(thisPane,
                           "The conversion has been prematurely stopped !",
                           true);
            return;
           } // IF THEY ENDED THE PROCESS
          recNumI++;
          // The label shows the count of the line being processed, and the panel is painted
          // directly so the text changes while this thread keeps working.
          importProcessLabel.setText("Converting import file record " + recNumI);
          importProcessPanel2.repaint();
          importProcessPanel.paint(importProcessPanel.getGraphics());
          schedschnumS = "";
          stussnS = "";
          schedcrslocalnumS = "";
          Vector tokenV = new Vector();
          // split the pipe-delimited line into cleaned tokens
          PAMSTokenizer str = new PAMSTokenizer(lineS, "|");
          while (str.hasMoreTokens())
          {
            // Each pipe-separated token is scrubbed and then passed through removeInvalid, so
            // quotes and commas are gone before tokens reach any query.
            String mrToken = String.valueOf(str.nextToken());
            mrToken = StringUtil.scrub(mrToken);
            mrToken = removeInvalid(mrToken);
            tokenV.addElement(mrToken);
          } // end while
          
          // get the school number from token 12
          schedschnumS = "";
          try
           {
            // Token 12 is the school number, padded to at least three digits, e.g. "7" becomes
            // "007", to match stschool and coschool; a line with fewer than thirteen tokens leaves
            // it blank.
            schedschnumS = String.valueOf(tokenV.elementAt(12));
           }
          catch (Exception getval)
           {
        	   getval.printStackTrace();
           } // TRY
          if (schedschnumS == null) schedschnumS = "";
          schedschnumS = schedschnumS.trim();
          if (schedschnumS.length() < 3)
           {
            do
             {
              schedschnumS = "0" + schedschnumS;
             }
            while (schedschnumS.length() < 3);
           }
          // get the stu ssn from token 0
          try
           {
            // Token 0 is the value matched against stu0001.stchar4, called the ssn throughout.
            stussnS = String.valueOf(tokenV.elementAt(0));
           }
          catch (Exception getschedssn)
           {
            System.out.println("exception getschedssn is:  " + getschedssn.toString());
           } // TRY
          if (stussnS == null) stussnS = "";
          stussnS = stussnS.trim();
          // get the local num
          try
           {
            // Token 1 is the course local number; a non-blank one is padded to six digits, e.g.
            // "123" becomes "000123", to match cocorlocalnum.
            schedcrslocalnumS = String.valueOf(tokenV.elementAt(1));
           }
          catch (Exception getschedlocnum)
           {
            System.out.println("exception getschedlocnum is:  " + getschedlocnum.toString());
           } // TRY
          if (schedcrslocalnumS == null) schedcrslocalnumS = "";
          schedcrslocalnumS = schedcrslocalnumS.trim();
          if (!schedcrslocalnumS.equals(""))
           {
            if (schedcrslocalnumS.length() < 6)
             {
              do
               {
                schedcrslocalnumS = "0" + schedcrslocalnumS;
               }
              while (schedcrslocalnumS.length() < 6);
             }
           } // IF HAVE A SCHEDCRSLOCALNUMS
          // see if we have a valid schedule record yet
          invstualreadyprocBool = false;
          try
           {
            boolean addschedrecBool = false;
            boolean invalidschedrecBool = false;
            // All three values are needed to attempt a schedule row; a line missing any of them is
            // counted as invalid.
            if (!schedschnumS.equals("") && !stussnS.equals("") &&
                !schedcrslocalnumS.equals(""))
             {
              addschedrecBool = true;
              // have to double-check that we've not already processed it
              if (stussnerrorV.size() > 0)
               {
                // check to see if we've already been into our school/ssn error vector
                for (int stI = 0; stI < stussnerrorV.size(); stI++)
                 {
                  // get the element stored at this index
                  Vector stV = new Vector(1, 1);
                  // A school/ssn pair already recorded as missing from the student master is
                  // skipped outright, so repeated lines for that student add no more report rows.
                  stV = (Vector) stussnerrorV.elementAt(stI);
                  // get the school number of the current index element
                  String stschnumS = stV.elementAt(0).toString();
                  if (stschnumS == null) stschnumS = "";
                  stschnumS = stschnumS.trim();
                  // compare against current sched school number
                  if (stschnumS.equals(schedschnumS))
                   {
                    // get the stu ssn of the current index element
                    String stssnS = stV.elementAt(1).toString();
                    if (stssnS == null) stssnS = "";
                    stssnS = stssnS.trim();
                    // compare against current schedssn
                    if (stssnS.equals(stussnS))
                     {
                      // we have already been here
                      invstualreadyprocBool = true;
                      addschedrecBool = false;;
                      break;
                     }
                   }
                 } // FOR STI = 0 TO STUSSNERRORV SIZE
               } // IF STUSSNERRORV SIZE > 0
             } // IF SCHNUM, SSN AND SCHEDLOCALNUM NOT BLANK
            else // schednum or stu ssn or schedlocalnum missing from record
             {
              // An invalid line is only printed here; the report row is added further down.
              invalidschedrecBool = true;
              System.out.println("****");
              System.out.println("**** Found an invalid sched record.");
              System.out.println("****   There is no school num or stu ssn");
              System.out.println("****   or local number");
              System.out.println("****   Was on sched file number:  " + recNumI);
              System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
              System.out.println("****");
             } // ELSE = MISSING NUMBER, STU SSN OR SCHED LOCAL NUM
            boolean recaddedBool = false;
            boolean inserterrBool = false;
            boolean instumastBool = false;
            boolean schedrecnotinCoursesBool = false;
            boolean copiedtoschedchgBool = false;
            new Vector(1, 1);
            // check if adding schedule record
            if (addschedrecBool == true)
             {
              String stschS = "";
              String stssnS = "";
              String stsidnoS = "";
              String stlnameS = "";
              String stfnameS = "";
              String stmnameS = "";
              String stgradeS = "";
              stuRS = null;
              // look for the student in the current year, then in the previous year
              String useyrS = curryrS;
              int nI = 0;
              // Pass 0 looks in curryrS and pass 1 in prevYrS; a match in either pass ends the
              // loop, so a current-year match is never replaced by a previous-year one.
              for (nI = 0; nI < 2; nI++)
               {
                if (nI == 1) // if the value is 1
                 useyrS = prevYrS;
                // A cached key means this student was already found for this year, so the cached
                // grade and names are used instead of a query.
                if (!stuYearsGdsHM.containsKey(useyrS + schedschnumS + stussnS))
                 {
                  try
                   {
                    stuPS.setString(1, useyrS);
                    stuPS.setString(2, schedschnumS);
                    stuPS.setString(3, stussnS);
                    stuRS = stuPS.executeQuery();
                    // Only the first row, the most recent by stldate, is used when a student has
                    // several.
                    if (stuRS != null && stuRS.first())
                     {
                      // put student names on stack
                      stlnameS = stuRS.getString("stlname");
                      stfnameS = stuRS.getString("stfname");
                      stmnameS = stuRS.getString("stmidname");
                      stsidnoS = stuRS.getString("stsidno");
                      stgradeS = stuRS.getString("stgrade");
                      // clean up notneeded info
                      if (stlnameS == null) stlnameS = "";
                      stlnameS = stlnameS.trim();
                      if (stfnameS == null) stfnameS = "";
                      stfnameS = stfnameS.trim();
                      if (stmnameS == null) stmnameS = "";
                      stmnameS = stmnameS.trim();
                      if (stsidnoS == null) stsidnoS = "";
                      stsidnoS = stsidnoS.trim();
                      if (stgradeS == null) stgradeS = "";
                      stgradeS = stgradeS.trim();
                      if (!stgradeS.equals(""))
                       {
                        // A grade found in the previous year is raised by one for the new year,
                        // e.g. "08" becomes 9 and is padded back to "09".
                        if (nI == 1)
                         {
                          try
                           {
                            stgradeS = String.valueOf(Integer.parseInt(stgradeS) + 1);
                           }
                          catch (Exception incgd)
                           {
                            incgd.printStackTrace();
                           }
                         } // IF UPPING GD
                        if (stgradeS.length() < 2)
                         stgradeS = "0" + stgradeS;
                       } // IF HAVE STUGRADES
                      // record that we found the student
                      instumastBool = true;
                      // Setting nI to 1 makes the loop end after this pass.
                      nI = 1;
                      // add student's gd to hashmap
                      stuYearsGdsHM.put((useyrS + schedschnumS + stussnS), stgradeS);
                      // store student's names so we can use them
                      try
                       {
                        Vector namesV = new Vector(1, 1);
                        namesV.addElement(stlnameS);
                        namesV.addElement(stfnameS);
                        namesV.addElement(stmnameS);
                        namesV.addElement(stsidnoS);
                        stuYearsNamesHM.put((useyrS + schedschnumS + stussnS),namesV.clone());
                        namesV = null;
                       }
                      catch (Exception getnames)
                       {
                        getnames.printStackTrace();
                       }
                     } // IF WE FETCHED A STUMAST MATCH
                    stuRS = null;
                   }
                  catch (Exception getgd)
                   {
                    getgd.printStackTrace();
                   }
                 } // if
                else
                 {
                  // student was previously added: get their grade from the hashmap
                  instumastBool = true;
                  // Cache hit: the stored grade is already promoted, and the names are copied only
                  // when all four entries are present.
                  nI = 1;
                  try
                   {
                    stgradeS = ((stuYearsGdsHM.get((useyrS + schedschnumS +
                                                   stussnS))).toString());
                   }
                  catch (Exception ggrade)
                   {
                    ggrade.printStackTrace();
                   }
                  try
                   {
                    Vector namesV = ((Vector)stuYearsNamesHM.get((useyrS +
                             schedschnumS + stussnS)));
                    if (namesV == null) namesV = new Vector(1, 1);
                    if (namesV.size() == 4)
                     {
                      stlnameS = namesV.elementAt(0).toString();
                      stfnameS = namesV.elementAt(1).toString();
                      stmnameS = namesV.elementAt(2).toString();
                      stsidnoS = namesV.elementAt(3).toString();
                     } // IF OK
                    namesV = null;
                   }
                  catch (Exception getnames)
                   {
                    getnames.printStackTrace();
                   }
                 } // else
               } // FOR nI
              // 13 stands for no usable grade: a blank or unparsable grade leaves 13, and 13 or
              // more skips the course lookup. With a matched student and no other flag set, such a
              // line is neither inserted nor listed in the report.
              int ngdI = 13;
              try
               {
                if (!stgradeS.equals(""))
                 ngdI = Integer.parseInt(stgradeS);
               }
              catch (Exception tgd)
               {
                tgd.printStackTrace();
               }
              // check if we still have a matching student
              if (instumastBool == true && ngdI < 13)
               {
                // try to find the course information and grade level from courses file
                try
                 {
                  // convert the students' numeric grade to a number
                  int stgdI = -2;
                  try
                   {
                    if (stgradeS.equals("") == false)
                     stgdI = Functions.atoi(stgradeS);
                   } // TRY
                  catch (Exception convertstgderr)
                   {
                    System.out.println("exception convertstgderr is:  " + convertstgderr.toString());
                    System.out.println("was trying to convert student gd");
                   } // try
                  // look up the courses with this local number
                  PreparedStatement crsPS = null;
                  ResultSet crsRS = null;
                  try
                   {
                    String crsselS = "select distinct cogdfrom,cocorlocal,coschool from courses " +
                           "where (cocomm not like '%O%' or cocomm is null) and cocorlocalnum=? ";
                    // The grade narrows the courses: below 8 it must equal cogdfrom, e.g. grade 5
                    // needs cogdfrom 5; grade 8 takes cogdfrom above 7; above 8 takes cogdfrom
                    // above 8. Only the first case binds a second parameter.
                    if (stgdI < 8)
                     crsselS += "and cogdfrom=? ";
                    else if (stgdI == 8)
                     crsselS += "and cogdfrom>7 ";
                    else // > 8
                     crsselS += "and cogdfrom>8 ";
                    crsselS += "order by coschool";
                    crsPS = dl.prepareStatement(crsselS, false);
                    crsPS.setString(1, schedcrslocalnumS);
                    if (stgdI < 8)
                     crsPS.setInt(2, stgdI);
                    crsRS = crsPS.executeQuery();
                   } // try
                  catch (Exception findcourseerr)
                   {
                    System.out.println("exception findcourseerr is:  " + findcourseerr.toString());
                    System.out.println("was trying to find course for local number:  " + schedcrslocalnumS);
                   } // TRY
                  String insCourseNameS = "";
                  String insCourseGdS = "";
                  // check if we have a match
                  if (crsRS != null && crsRS.first())
                   {
                    // first pass looks for a course at the student's school,
                    // second pass takes the first matching record
                    int cntrI = 1;
                    // Pass 1 scans all rows for a course at the student's own school; if none is
                    // found, pass 2 takes the first row, which has the lowest coschool since the
                    // rows are ordered by coschool. The loop stops after pass 2 at most.
                    boolean notDoneBool = true;
                    do
                     {
                      try
                       {
                        if (crsRS != null && crsRS.first())
                         {
                          do
                           {
                            // Reached only on the second pass, so any row at all is accepted.
                            if (cntrI >= 2)
                             {
                              insCourseNameS = crsRS.getString("cocorlocal");
                              insCourseGdS = crsRS.getString("cogdfrom");
                              notDoneBool = false;
                              break;
                             }
                            String coschS = crsRS.getString("coschool");
                            if (coschS == null) coschS = "";
                            coschS = coschS.trim();
                            if (coschS.equals(schedschnumS))
                             {
                              insCourseNameS = crsRS.getString("cocorlocal");
                              insCourseGdS = crsRS.getString("cogdfrom");
                              notDoneBool = false;
                              break;
                             } // IF WE FOUND A SCHOOL NUMBER MATCH
                           }
                          while (crsRS.next());
                         }
                       }
                      catch (Exception findcrsinrs)
                       {
                        System.out.println("exception findcrsinrs is:  " + findcrsinrs.toString());
                        System.out.println("was trying to find course for local number:  " + schedcrslocalnumS);
                       } // TRY
                      cntrI++;
                      if (cntrI > 2)
                        notDoneBool = false;
                     }
                    while (notDoneBool == true);
                    if (insCourseNameS == null) insCourseNameS = "";
                    insCourseNameS = insCourseNameS.trim();
                    if (insCourseGdS == null) insCourseGdS = "";
                    insCourseGdS = insCourseGdS.trim();
                    if (insCourseGdS.equals("") == false)
                     {
                      // The course grade is padded to two digits, e.g. "9" becomes "09", to match
                      // the student grade format used in scgrade.
                      if (insCourseGdS.length() < 2)
                       insCourseGdS = "0" + insCourseGdS;
                     } // IF HAVE COURSE GRADE
                    // need both a course name and grade to create a sched record
                    boolean createBool = true;
                    // Without both a course name and a grade, the line goes into the report as a
                    // missing-course row instead of being inserted.
                    if (insCourseNameS.equals("") || insCourseGdS.equals(""))
                     createBool = false;
                    // if we can create a new record
                    if (createBool == true)
                     {
                      // see if this course is already in schedule or not
                      boolean inschedBool = false;
                      PreparedStatement tmpPS = null;
                      ResultSet inschedRS = null;
                      try
                       {
                        // Looks for an existing row with the same year, district, school, sidno,
                        // course and grade; a match counts as scheduled but is not inserted again.
                        String tmpsS = "select recnum from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and sccor=? and scgrade=?";
                        tmpPS = dl.prepareStatement(tmpsS, false);
                        tmpPS.setString(1, curryrS);
                        tmpPS.setString(2, districtS);
                        tmpPS.setString(3, schedschnumS);
                        tmpPS.setString(4, stsidnoS);
                        tmpPS.setString(5, insCourseNameS);
                        tmpPS.setString(6, insCourseGdS);
                        inschedRS = tmpPS.executeQuery();
                       }
                      catch (Exception testexistsched)
                       {
                        System.out.println("exception testexistsched is:  " + testexistsched.toString());
                       }
                      if (inschedRS != null && inschedRS.first())
                       {
                        inschedBool = true;
                       }
                      try
                       {
                        inschedRS.close();
                        inschedRS = null;
                       }
                      catch (Exception closeinschedRS)
                       {
                       }
                      if (inschedBool == false)
                       {
                        // ok to add it here...
                        stsidnoS = mutil.trimData(stsidnoS, 9);
                        stlnameS = mutil.trimData(stlnameS, 25);
                        stfnameS = mutil.trimData(stfnameS, 25);
                        stmnameS = mutil.trimData(stmnameS, 25);
                        // from the course information, get the course names to use
                        insCourseNameS = mutil.trimData(insCourseNameS, 16);
                        insCourseGdS = mutil.trimData(insCourseGdS, 2);
                        // create the schedule record
                        curryrS = mutil.trimData(curryrS, 4);
                        schedschnumS = mutil.trimData(schedschnumS, 9);
                        districtS = mutil.trimData(districtS, 6);
                        PreparedStatement inschedPS = null;
                        try
                         {
                          // scschtype is set to "L" and scscheddate to the database's
                          // current_date; the other eight columns come from the student and course
                          // found above.
                          String insschedS = "insert into schedprd ( scsidno, sclname, scfsname, scmidname," +
                                 "sccor, scgrade, scyear, scschool, scdistrict, scschtype," +
                                 "scscheddate) values " +
                                 "(?,?,?,?,?," +
                                 "?,?,?,?,?," +
                                 "current_date)";
                          inschedPS = dl.prepareStatement(insschedS, false);
                          inschedPS.setString(1, stsidnoS);
                          inschedPS.setString(2, stlnameS);
                          inschedPS.setString(3, stfnameS);
                          inschedPS.setString(4, stmnameS);
                          inschedPS.setString(5, insCourseNameS);
                          inschedPS.setString(6, insCourseGdS);
                          inschedPS.setString(7, curryrS);
                          inschedPS.setString(8, schedschnumS);
                          inschedPS.setString(9, districtS);
                          inschedPS.setString(10, "L");
                          inschedPS.executeUpdate();
                          // Counts only new rows; lines that matched an existing row are not
                          // included, which is why the final dialog's totals can differ.
                          schedprdrecsInsertedI++;
                          recaddedBool = true;
                          insertmadeBool = true;
                         } // try
                        catch (Exception insnewschedrecerr)
                         {
                          // A failed insert stops the whole run: the progress window and readers
                          // are closed and the error is shown, with no summary or report.
                          System.out.println("exception insnewschedrecerr is:  " + insnewschedrecerr.toString());
                          System.out.println("was unable to create new sched record");
                          try
                           {
                            importProcessDialog.setVisible(false);
                            importProcessDialog.dispose();
                            importProcessDialog = null;
                           }
                          catch (Exception closeprogressex2)
                           {
                            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                           } // try
                          scconvSTIStuRequestFileThread = null;
                          defaultFile = null;
                          try
                           {
                            stuRS.close();
                            stuRS = null;
                           }
                          catch (Exception closestuRS)
                           {}
                          try
                           {
                            schedFR.close();
                            schedFR = null;
                           }
                          catch (Exception closeinput)
                           {}
                          try
                           {
                            schedBR.close();
                            schedBR = null;
                           }
                          catch (Exception closeinput2)
                           {}
                          new showDialog(thisPane,
                                         "Unable to create a new schedule file record.\n\nERROR:\n\n" +
                                         insnewschedrecerr.toString() + "\n\nStopping the update.",
                                         true);
                          return;
                         }
                       } // IF WE ARE OK TO ADD TO SCHEDFILE
                      else // is in schedule file already
                       {
                        // we are ok and have it inside the schedule file
                        recaddedBool = true;
                       } // ELSE = IS INSIDE SCHEDULE FILE ALREADY
                     } // IF WE COULD CREATE A SCHED RECORD FOR THIS COURSE
                    else // no grade level or coursename for course = unable to create
                     {
                      // Missing-course rows carry their own message and go straight to the report,
                      // since recaddedBool stays false but no other message would describe them.
                      Vector tV = new Vector(1, 1);
                      String crserrmsgS = "MISSING CRS ERR: [NOT SCHED]";
                      tV.addElement(crserrmsgS);
                      tV.addElement(schedschnumS);
                      tV.addElement(stussnS);
                      tV.addElement(schedcrslocalnumS);
                      notscheduledV.addElement(tV);
                      tV = null;
                     } // ELSE = NO GD OR CORNAME = NOT ABLE TO CREATE
                   } // IF WE HAVE A MATCHING COURSES RECORD
                  else
                   {
                    // didn't find a matching courses record.  this will need to be resolved
                    // by user when is able to.
                    schedrecnotinCoursesBool = true;
                   }
                 } // TRY LOOKING UP COURSE AND CREATING SCHED INFO
                catch (Exception addaschedrecerr)
                 {
                  inserterrBool = true;
                  System.out.println("exception addaschedrecerr is:  " + addaschedrecerr.toString());
                 } // TRY
               } // IF HAVE MATCHING STUDENT RECORD
             } // IF WANT TO ADD IT TO THE SCHEDULE FILE
            // check if we should be adding it to schedule error window
            if (invstualreadyprocBool == false && recaddedBool == false)
             {
              // The report message is picked in order: invalid line, then student not in the
              // master, then course not found, with a system error overriding course not found.
              String adderrmsgS = "";
              // Clearing the course flag keeps only the invalid-line message.
              if (invalidschedrecBool == true)  // we found an invalid sched record
               {
                adderrmsgS = "Missing information in schedule conversion file.";
                schedrecnotinCoursesBool = false;
               } // IF WE HAD A NULL SCHOOL OR SSN OR LOCALNUM
              else if (instumastBool == false)
               {
                schedrecnotinCoursesBool = false;
                // Each unknown school/ssn pair is added to stussnerrorV once; the check at the top
                // of the line then skips later lines for the same pair.
                adderrmsgS = "Student school/ssn not in student master";
                try
                 {
                  // record the school number and stu ssn once
                  Vector ssnV = new Vector(1, 1);
                  boolean inlistBool = false;
                  if (stussnerrorV.size() > 0)
                   {
                    for (int snxI = 0; snxI < stussnerrorV.size(); snxI++)
                     {
                      Vector tsnV = new Vector(1, 1);
                      tsnV = (Vector)stussnerrorV.elementAt(snxI);
                      String tschS = tsnV.elementAt(0).toString();
                      if (tschS == null) tschS = "";
                      tschS = tschS.trim();
                      String tssnS = tsnV.elementAt(1).toString();
                      if (tssnS == null) tssnS = "";
                      tssnS = tssnS.trim();
                      if (tschS.equals(schedschnumS) && tssnS.equals(stussnS))
                       {
                        inlistBool = true;
                       } // IF WE'VE ALREADY SEEN IT
                     } // FOR SNXI
                   } // IF HAVE ITEMS IN IT
                  if (inlistBool == false)
                   {
                    ssnV.addElement(schedschnumS);
                    ssnV.addElement(stussnS);
                    stussnerrorV.addElement(ssnV);
                   } // IF NOT INLISTBOOL
                  ssnV = null;
                 } // TRY
                catch (Exception builduniqssnlist)
                 {
                  System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                 } // TRY
               } // ELSE IF 'INSTUMASTBOOL' == FALSE
              else // have a matching student
               {
                // inserterrBool is checked last, so it wins when both flags are set.
                if (schedrecnotinCoursesBool == true)
                 adderrmsgS = "No matching course master record found.";
                if (inserterrBool == true)
                 adderrmsgS = "System error occurred during processing.";
               } // ELSE = MATCHING STUDENT FOUND
              // A blank message means the line needs no report row.
              if (adderrmsgS.equals("") == false)
               {
                // add it to the error list
                Vector tV = new Vector(1, 1);
                tV.addElement(adderrmsgS);
                tV.addElement(schedschnumS);
                tV.addElement(stussnS);
                tV.addElement(schedcrslocalnumS);
                notscheduledV.addElement(tV);
                tV = null;
               } // IF ADDERRMSGS NOT BLANK
             } // IF WE SHOULD ADD THIS TO ERROR VECTOR
           } // TRY SETTING VALID SCHEDULE BOOL
          catch (Exception getschedrecinfo)
           {
            System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
           } // TRY
         } // WHILE (LINES = SCHEDBR.READLINE()) != NULL
        try
         {
          // stuRS may already be null here; the error from closing it is ignored.
          stuRS.close();
          stuRS = null;
         } // TRY
        catch (Exception closestuRS)
         {
         } // TRY
        if (insertmadeBool == true)
         {
          try
           {
		    System.out.println("COMMITTED THE INSERTS PERFORMED");
           } // TRY
          catch (Exception commitinserts)
           {
            showcurrtime(false);
            System.out.println("exception commitinserts is:  " + commitinserts.toString());
            new showDialog(thisPane,
                           "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString(),
                           true);
           } // TRY
         } // IF INSERTS WERE MADE
        else
         {
          // When nothing at all was inserted, the end time is noted and the user is told before
          // the report and summary appear.
          showcurrtime(false);
          new showDialog(thisPane,
                         "Program did NOT insert any new student schedule records.",
                         true);
         } // IF NO NEW SCHEDULE RECORDS WERE CREATED
        // close the progress frame
        try
         {
          // Progress window closed on the normal path; the end time taken just after is the one
          // shown in the summary.
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
         } // try
        catch (Exception closeprogressex)
         {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
         } // try
        showcurrtime(false);
        try
         {
          if (notscheduledV != null && notscheduledV.size() > 0)
           {
            try
             {
              // get the count of error elements
               String nfcntS = "";
               // The count is taken before the summary row is added, so nfcntS counts only the
               // line rows.
               int nfcntI = notscheduledV.size();
               nfcntS += nfcntI;
               if (nfcntS == null) nfcntS = "0";
               nfcntS = nfcntS.trim();
               if (nfcntS.equals(""))  nfcntS = "0";
              int ssnerrorsI = 0;
              String ssnerrorsS = "";
              if (stussnerrorV != null && stussnerrorV.size() > 0)
               {
                try
                 {
                  ssnerrorsI = stussnerrorV.size();
                 }
                catch (Exception getssnerrcnt)
                 {
                  System.out.println("exception getssnerrcnt is:  " + getssnerrcnt.toString());
                 }
               }
              ssnerrorsS += ssnerrorsI;
              if (ssnerrorsS == null) ssnerrorsS = "";
              ssnerrorsS = ssnerrorsS.trim();
               // Summary row with the number of distinct school/ssn pairs not found, put at index
               // 0 so it heads the report, with three blanks to fill the four columns.
               String ssnerrrowS = "Number of stu ssns not in stumaster:  " + ssnerrorsS;
               Vector serV = new Vector(1,1);
               serV.addElement(ssnerrrowS);
               serV.addElement("");
               serV.addElement("");
               serV.addElement("");
               notscheduledV.insertElementAt(serV, 0);
               serV = null;
               // The report lists each unscheduled line as message, school, ssn token and local
               // number, with both counts in its titles.
               scShowQuery sq = new scShowQuery(master,
                      "Records listed (" + nfcntS + "):  ",
                      "STI STUDENT SCHEDULE CONVERSION (" + nfcntS + " rows) FOR DIST:  " + districtS + ", SCH, STUID, LOCAL", notscheduledV, true,
                      true);
               sq.left = 5;
               sq.height = 400;
               sq.width = 780;
               sq.top = 50;
               sq.reccol = 0;
               sq.schoolNumberS = schoolNumberS;
               sq.schoolDistrictS = districtS;
               // Screen widths and print widths given per column in the same order as the row
               // vectors: message, school, ssn, local number.
               sq.columnwidths = new int[] {350, 30, 60, 70};
               sq.printwidths = new int[] {70, 4, 10, 7};
               Color ltBlue = new Color(204, 255, 255);
               Color ltGreen = new Color(204, 255, 204);
               sq.colors = new Color[] { ltBlue, ltGreen, ltGreen, ltGreen };
               // The report is disposed in the lines after this one returns.
               sq.showListAndPrint();
               try
                {
                 sq.setVisible(false);
                 sq.dispose();
                 sq = null;
                } // try
               catch (Exception closeshowq)
                {
                 System.out.println("exception closeshowq is:  " + closeshowq.toString());
                } // try
             } // TRY SHOWING INFORMATION AS NEEDED
            catch (Exception showunconvertederr)
             {
              System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
             } // TRY
           } // IF
          notscheduledV = null;
         } // try
        catch (Exception showerrscreen)
         {
          System.out.println("exception showerrscreen is:  " + showerrscreen.toString());
         } // try
        try
         {
          scconvSTIStuRequestFileThread = null;
         } // try
        catch (Exception stopthreaderr)
         {
          System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
         }
        // Summary with the number of lines read after the header, the number of new rows, and the
        // start and end times recorded by showcurrtime.
        new showDialog(thisPane,
                       "Finished importing the STI student schedule records.\n\n" +
                       "Total number schedule records in conversion file:  " + recNumI + ".\n\n" +
                       "Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n" +
                       "Any students not converted may have multiple conversion file\n" +
                       "records.  The count of these should be subtracted from total\n" +
                       "to get correct count match.\n\n" +
                       "You should now re-initialize the master schedule load counts.\n\n" +
                       "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n",
                       true);
        return;
       } // try
      catch (Exception insertAll)
       {
        try
         {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
         } // try
        catch (Exception closeprogressex)
         {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
         } // try
        scconvSTIStuRequestFileThread = null;
        // Any error not caught deeper in the run ends here after the progress window is closed,
        // and is shown to the user.
        System.out.println("exception insertAll in 'scconvertSTIStuRequestFileThread()' is:  " + insertAll);
        new showDialog(thisPane,
                       "Problem converting the STI student schedule records into the\n" +
                       "JPAMS schedule database.\n\nERROR:\n\n" +
                       insertAll.toString(),
                       true);
       } // TRY
     } // PUBLIC VOID RUN()
   } // class scconvertSTIStuRequestFileThread extends Thread

   /**
    * Formats the current time with timeformat, prints it as a banner, and saves it as the start
    * time when the argument is true, or as the end time otherwise; a formatting error leaves a
    * blank time.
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
        // The pattern is applied again on each call because dateform is shared.
        dateform.applyPattern(timeformat);
        outtimeS = dateform.format(realDate.getTime());
       } // TRY
      catch (Exception settimeerr)
       {
        System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
       } // TRY
      if (outtimeS == null) outtimeS = "";
      outtimeS = outtimeS.trim();
      System.out.println("");
      System.out.println("====================================================");
      System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
      System.out.println("====================================================");
      System.out.println("");
      if (savestarttimeBool == true)
       startedtimeS = outtimeS;
      else
       endtimeS = outtimeS;
     } // TRY
    catch (Exception showcurrtimeerr)
     {
      System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
     } // TRY
   } // VOID SHOWCURRTIME()

   private void showresoUpProgress()
    {
     try
      {
       progressFrame = new JFrame();
       progressFrame.addWindowListener(new WindowAdapter()
         {
           public void windowClosing(WindowEvent e)
            {
             System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
             stoploadupThread = true;
            } // public void windowClosing(WindowEvent e)
          } // progressFrame.addWindowListener(new WindowAdapter()
         ); // progressFrame.addWindowListener(new WindowAdapter()
       pBar = new uGabProgress(3); // create progress bar
       progressFrame.setTitle("Please Wait... Initializing Class Counts");
       progressFrame.setBounds(250, 200, 525, 60);
       JPanel ctlPan = new JPanel(new FlowLayout(FlowLayout.CENTER));
       PAMSButton stopButton = new PAMSButton("CANCEL", "");
       PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR", "");
       stopButton.addActionListener( new ActionListener()
         {
          public void actionPerformed(ActionEvent ae)
           {
            stoploadupThread = true;
           } // public void actionPerformed(ActionEvent ae)
         } // stopButton.addActionListener( new ActionListener()
       ); // stopButton.addActionListener( new ActionListener()
       continueButton.addActionListener( new ActionListener()
         {
          public void actionPerformed(ActionEvent ae)
           {
            progressFrame.dispose();
           } // public void actionPerformed(ActionEvent ae)
         } // continueButton.addActionListener( new ActionListener()
       ); // continueButton.addActionListener( new ActionListener()
       Container pBarCon = progressFrame.getContentPane();
       pBarCon.add(pBar);
       pBarCon.setLayout(new GridLayout(1, 1));
       pBarCon.setVisible(false);
       // mouse listeners
       final JSlider sl1 = new JSlider();
       final JSlider sl2 = new JSlider();
       sl1.addMouseListener( new MouseAdapter()
         {
          public void mouseReleased(MouseEvent e)
           {
            pBar.setOtherValue(sl1.getValue());
           } // public void mouseReleased(MouseEvent e)
         } // sl1.addMouseListener( new MouseAdapter()
       );
       sl2.addMouseListener( new MouseAdapter()
         {
          public void mouseReleased(MouseEvent e)
           {
            pBar.setValue(sl2.getValue());
           } // public void mouseReleased(MouseEvent e)
         } // sl2.addMouseListener( new MouseAdapter()
       );
       pBar.setTypeColor(2);
       progressFrame.setVisible(true);
      } // TRY
     catch (Exception showprogresserr)
      {
       System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  " +
                          showprogresserr.toString());
      } // TRY
    } // private void showresoUpProgress()

   String getstatecode(String incoursenameS, String incrsgradeS, String inschS)
   {
    if (incoursenameS == null) incoursenameS = "";
    incoursenameS = incoursenameS.trim();
    if (incrsgradeS == null) incrsgradeS = "";
    incrsgradeS = incrsgradeS.trim();
    if (inschS == null) inschS = "";
    inschS = inschS.trim();
    if (!inschS.equals("") && (!incoursenameS.equals("") && !incrsgradeS.equals("")))
     {
      try
       {
        int convgdI = -10;
        convgdI = Functions.atoi(incrsgradeS);
        if (convgdI == -10) return "";
        PreparedStatement coursesPS = null;
        ResultSet coursesRS = null;
        try
         {
          String crsS = "select cocorcode from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') " +
                 "and coschool=? and cocorlocal=? ";
          if (convgdI > 8)
           crsS += "and cogdfrom>8 ";
          else
           crsS += "and cogdfrom=? ";
          coursesPS = dl.prepareStatement(crsS, false);
          coursesPS.setString(1, inschS);
          coursesPS.setString(2, incoursenameS);
          if (convgdI < 9)
           coursesPS.setInt(3, convgdI);
          coursesRS = coursesPS.executeQuery();
         } // try
        catch (Exception fetchcourses)
         {
          System.out.println("in method getstatecode, exception fetchcourses is:  " + fetchcourses.toString());
         } // try
        String mycdS = "";
        if (coursesRS != null && coursesRS.first())
         {
          mycdS = coursesRS.getString("cocorcode");
          if (mycdS == null) mycdS = "";
          mycdS = mycdS.trim();
          return mycdS;
         } // IF WE HAVE A RECORD
        try
         {
          coursesRS.close();
          coursesRS = null;
         } // TRY
        catch (Exception closecoursesRS)
         {
         } // TRY
        return "";
       } // TRY
      catch (Exception getstatecodeex)
       {
        System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
        return "";
       } // TRY
     } // IF CONDITIONS ARE OK TO LOOK UP STATE CODE
    return "";
   } // String getstatecode(String incoursenameS, String incrsgradeS, String inschS)

   /**
    * Builds the progress window only when busy is false and sets busy true; its close handler sets
    * busy false, which the worker takes as a request to stop.
    */
   void showProgress(String framemsgS)
   {
    try
     {
      if (busy == false)
       {
        if (framemsgS == null) framemsgS = "IN PROGRESS";
        framemsgS = framemsgS.trim();
        busy = true;
        importProcessDialog = new JFrame (framemsgS);
        importProcessDialog.addWindowListener( new WindowAdapter( )
         {
          // Sets busy false before disposing so the worker sees the stop request when it checks
          // before its next line.
          public void windowClosing(WindowEvent we)
           {
            busy = false;
            System.out.println ("in progress close");
            importProcessDialog.dispose();
           }
         } // IMPORTPROCESSDIALOG.ADDWINDOWLISTENER( NEW WINDOWADAPTER( )
        ); // END CALL TO ADD WINDOW LISTENER
        Container tempCon = importProcessDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        importProcessDialog.setSize (400, 100);
        importProcessDialog.setLocation (275, 195);
        JPanel mainPanel = new JPanel (new BorderLayout());
        tempCon.add(mainPanel, "Center");
        // importProcessPanel, importProcessPanel2 and importProcessLabel are kept in fields
        // because the worker updates the label and repaints the panels for each line.
        importProcessPanel = new JPanel (new GridLayout(2,1));
        importProcessPanel2 = new JPanel (new GridLayout(1,4));
        importProcessLabel = new JLabel ();
        importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);
        mainPanel.add(importProcessPanel, "Center");
        importProcessDialog.setResizable(false);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.setVisible(true);
       } // IF NOT BUSY
     } // TRY
    catch (Exception showprogerr)
     {
      System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
     } // try
   } // void showProgress()

   /**
    * Closes and nulls the progress frame and bar, then nulls the fields the screen and worker use,
    * so nothing that reads PATH, the path box or the year combo may run after it.
    */
   void closeAll()
    {
     try
      {
       System.out.println("in method 'closeAll()'");
       try
        {
         // close the frame
         progressFrame.setVisible(false);
         progressFrame.dispose();
         progressFrame = null;
        } // TRY CLOSING PBARFRAME
       catch (Exception removepframe)
        {
        } // TRY CLOSING PBARFRAME
       try
        {
         // close the panel
         pBar.setVisible(false);
         pBar = null;
        } // TRY
       catch (Exception removepbar)
        {
        } // TRY
       currDateS = null;
       yrCombo = null;
       districtS = null;
       curryrS = null;
       schoolNumberS = null;
       scconvSTIStuRequestFileThread = null;
       importProcessDialog = null;
       importProcessPanel = null;
       importProcessPanel2 = null;
       importProcessLabel = null;
       // After PATH and the path box are nulled, writeOptions cannot work, which is why Cancel
       // saves first.
       PATH = null;
       schedulepathT = null;
       GoldC = null;
       ltBlueC = null;
       efont = null;
       mainP = null;
       buttonP = null;
       panelbg = null;
       defaultStuSchedPathS = null;
       stuSchedFullPathS = null;
       schedulefilelocPanel = null;
       typerunselPanel = null;
      } // TRY CLOSING ALL CONTROLS
     catch (Exception closeallcontrols)
      {
       System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
      } // TRY
    } // VOID CLOSEALL()
   
   // strips a leading quote or comma, then replaces quotes with backticks and commas with spaces
   String removeInvalid(String instrS){
	   // Examples: "'a,b'c" loses its leading quote, then becomes "a,b`c" and finally "a b`c";
	   // ",'x" loses its leading comma and becomes "`x"; a lone quote or comma gives an empty
	   // string.
	   String rStr = instrS;
	   if(rStr.startsWith("'"))
		   if(rStr.length()<=1) return "";
		   else
			   rStr = rStr.substring(1);
	   if(rStr.startsWith(","))
		   if(rStr.length()<=1) return "";
		   else
			   rStr = rStr.substring(1);
	   
	   // Each pass replaces the first remaining quote, so the loop runs once per quote.
	   if(rStr.contains("'"))
		   do{
			   rStr = rStr.substring(0, rStr.indexOf("'"))+"`"+rStr.substring(rStr.indexOf("'")+1);
		   } while(rStr.contains("'"));
	   
	   if(rStr.contains(","))
		   do{
			   rStr = rStr.substring(0, rStr.indexOf(","))+" "+rStr.substring(rStr.indexOf(",")+1);
		   } while(rStr.contains(","));
	   
	   return rStr;
   }
   
   /**
    * Text appended to the frame title by the constructor.
    */
   String getVersion(){
	   return "v02.27.14.1 MLM";
   }
   
}
