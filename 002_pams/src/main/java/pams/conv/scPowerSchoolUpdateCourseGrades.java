/*
 * Sets the grade column (cogdfrom) of the courses table from the grades of students scheduled in
 * each course, and adds a copy of a course for each student grade that has no matching course row.
 * The constructor checks permission and builds a setup window, where the user picks a year set
 * from the list getYears produces. The OK handler checks the year and district, then starts
 * scUpdateCrsGdPowerSchoolThread. That thread walks the course records and gathers distinct
 * student grades from stu0001 and schedpowersch; it updates or inserts courses rows through
 * fetchcoursematches, then fills still-ungraded rows from the course name text. The window and the
 * thread share curryrS, districtS, busy and the progress frame fields, and closing the progress
 * frame sets busy to false, which stops the loop.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Swing frame that holds the setup screen, the progress window and the worker thread; its fields
 * carry the chosen year, district and progress state between the button handlers and the thread.
 */
public class scPowerSchoolUpdateCourseGrades extends javax.swing.JFrame
{
  ///////////// START OF INSTANCE VARIABLES ///////////////////////////
  PCLDataLink dl = null;
  miscJPAMSUtils mu = null;
  /**
   * Shown as the only conversion-type choice and starts selected; the thread always queries
   * schedpowersch.
   */
  JRadioButton dbaseRB = new JRadioButton("Database SCHEDPOWERSCH", true);
  /**
   * Editable, so the user may type a year set that is not in the generated list; its text becomes
   * curryrS when OK is pressed.
   */
  JComboBox yrCombo;

  JPanel yrinputPanel = new JPanel();
  JPanel typerunselPanel = new JPanel();
  /**
   * Today's date as MM/dd/yyyy, set in the constructor; getYears falls back to it when curryrS is
   * unusable, and the thread parses it back into a calendar.
   */
  String currDateS = "";

  /**
   * Stays "NA" until the constructor sets it from secadd's passType, or to "RW" when master.pk is
   * not "Y".
   */
  String Permit = "NA";
  boolean hasKP = false;

  Vector missinglocalnumsV = new Vector(1, 1);
  /**
   * Replaced in the constructor by the district from the master or from secadd; the OK handler
   * prompts for it when it is empty and pads it to three digits.
   */
  String districtS = "024";
  /**
   * Overwritten by the thread with the coschool of each course it copies, so after a run it holds
   * the school of the last copied course.
   */
  String defschnumS = "700";

  /**
   * Four-digit year-set code, for example 0506, taken first from GetCurrYear and then from the
   * combo box; it drives the stu0001 presence query and starts the list of earlier years.
   */
  String curryrS = "";

  /**
   * Reference term id: the earlier-year list skips a termid equal to this and subtracts each other
   * termid's first two digits from this value's first two.
   */
  String currtermidyrS = "2000";

  /**
   * Replaced by a new thread on each OK press, because a Thread can be started only once, and set
   * to null at the end of each run.
   */
  scUpdateCrsGdPowerSchoolThread updbasethread = new scUpdateCrsGdPowerSchoolThread();
  /**
   * Progress window built by showProgress and disposed by the thread when it finishes, stops or
   * fails.
   */
  JFrame importProcessDialog = null;

  JPanel importProcessPanel = null;
  JPanel importProcessPanel2 = null;
  JLabel importProcessLabel = null;

  /**
   * True while the progress window is up; closing that window sets it false, and the thread checks
   * it before each course record to stop early.
   */
  boolean busy = false;
  StringBuffer captureFile = new StringBuffer();
  Color GoldC = new Color(250, 251, 206);
  Color ltBlueC = new Color(200, 250, 250);
  Font efont = new Font("Times", Font.BOLD, 12);

  JPanel mainP = new JPanel();
  JPanel botP = new JPanel();
  JPanel buttonP = new JPanel();
  /**
   * Background for the frame and all of its panels.
   */
  Color panelbg = new Color(102, 153, 153);
  Master master;
  JFrame thisFrame;
  Container thisPane;
///////////// END OF INSTANCE VARIABLES ///////////////////////////

  ///////// START OF CONSTRUCTOR //////////////////////
  public scPowerSchoolUpdateCourseGrades(Master m)
  {
    // Any unexpected exception during construction is shown in a dialog instead of reaching the
    // caller.
    try
    {
      this.master = m;
      thisFrame = this;
      thisPane = getContentPane();
      addWindowListener(new ScPowerSchoolUpdateCourseGradesWindowListener(this));
      districtS = this.master.getDistrict();
      // When master.pk is "Y", access is checked through secadd, which also supplies the district;
      // otherwise full read/write access is assumed.
      if (this.master.pk.equalsIgnoreCase("Y"))
      {
        hasKP = true;
        secadd thisAdd = new secadd(m, "Schedule", "Update Courses Grade After POWER SCHOOL Courses Converted");
        Permit = thisAdd.passType;
        districtS = thisAdd.schoolDistrictS;
        // Without "RW" a small "Permission Denied." window appears and the constructor returns
        // before getSetup, so the setup screen never opens.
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
        }
      }
      else
      {
        Permit = "RW";
      }

      // A missing district becomes empty so that the OK handler will prompt for one.
      if (districtS == null)
      {
        districtS = "";
      }
      districtS = districtS.trim();
      // Failures while creating the data links are only printed, and construction goes on to the
      // setup screen.
      try
      {
        dl = new PCLDataLink(this.master.getConnection());
      }
      catch (Exception setdl)
      {
        setdl.printStackTrace();
      }
      try
      {
        mu = new miscJPAMSUtils(this.master.getConnection());
      }
      catch (Exception setmu)
      {
        setmu.printStackTrace();
      }

      // get current year
      GetCurrYear gc = new GetCurrYear();
      // On failure curryrS stays empty, so getYears uses the date instead and the combo gets no
      // preselection.
      try {
        curryrS = gc.getDate();
      }
      catch (Exception getcurryr)
      {
        System.out.println("exception curryrS is:  " + curryrS.toString());
      }
      gc = null;
      if ( (curryrS == null) || (curryrS.equals("")))
      {
        curryrS = "";
      }
      curryrS = curryrS.trim();

      // get current date
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      // The slash layout and fixed length of 10 matter later: getYears reads characters 8-10 and
      // the thread splits the text by position.
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      if ( (currDateS == null) || (currDateS.equals("")))
      {
        currDateS = "";
      }
      currDateS = currDateS.trim();

      // show setup
      getSetup();
    }
    catch (Exception construerr)
    {
      System.out.println("exception construerr is:  " + construerr.toString());
      new showDialog(getContentPane(), "Problem constructing the program, contact JPAMS.\n\nERROR:\n\n" + construerr.toString(), true);
    }
  } // end of constuctor
  ///////// END OF CONSTRUCTOR //////////////////////////////

  //////////////// START OF METHOD getSetup() ////////////////////
  void getSetup()
  {
    // Builds the setup screen, with the conversion-type panel, the year panel and the OK, Cancel,
    // Help and Terms buttons, then shows the frame; any failure while building is reported in a
    // dialog.
    try
    {
      mainP = new JPanel(new GridLayout(4, 1));
      botP = new JPanel();

      getContentPane().add(mainP);
      typerunselPanel.setBorder(new TitledBorder(null,
                                                 "POWER SCHOOL Student Schedule Conversion Type (DBASE)",
                                                 TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      dbaseRB.setBackground(panelbg);
      dbaseRB.setToolTipText("select to convert using JPAMS schedule database 'schedpowersch'");
      typerunselPanel.add(dbaseRB);

      // getYears returns an empty vector when no start year can be worked out; a single blank
      // entry keeps the combo usable for typing a year.
      Vector tyrsV = new Vector(1, 1);
      tyrsV = getYears();
      if ( (tyrsV == null) || (tyrsV.size() < 1))
      {
        tyrsV.addElement("");
      }
      yrCombo = new JComboBox(tyrsV);
      tyrsV = null;
      yrCombo.setEditable(true);
      // The combo is editable, so the current year set is selected even when getYears did not list
      // it.
      if (!curryrS.equals(""))
      {
        try {
          yrCombo.setSelectedItem(curryrS);
        }
        catch (Exception selyrerr)
        {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }

      JLabel yrL = new JLabel("Select/Enter Stu Master Year to Use:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);

      mainP.add(typerunselPanel);
      mainP.add(yrinputPanel);
      mainP.add(botP);

      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");
      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      // Checks the year and the district, asks for confirmation, then starts a new update thread;
      // every early return happens before any database change.
      okB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            try
            {
              // getSelectedItem gives null when nothing is selected or typed, and the resulting
              // NullPointerException lands in this catch with a dialog.
              curryrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getyrfrombox)
            {
              System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
              new showDialog(thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS", true);
              return;
            }

            if (curryrS == null)
            {
              curryrS = "";
            }
            curryrS = curryrS.trim();
            if (curryrS.equals(""))
            {
              new showDialog(thisPane, "No year was found.  You need to select or enter\na year on the setup screen.", true);
              return;
            }

            // get default district if needed
            if (districtS.equals(""))
            {
              // The prompt repeats until a non-empty value is entered; a cancelled dialog returns
              // null, which becomes empty and asks again.
              boolean distokBool = false;
              do
              {
                // get default district number
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scPowerSchoolUpdateCourseGrades.this,
                                                        dmsgS, dtitleS,
                                                        JOptionPane.YES_NO_OPTION);
                if (districtS == null)
                {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (!districtS.equals(""))
                {
                  distokBool = true;
                }
              }
              while (!distokBool);
            }
            if (districtS == null)
            {
              districtS = "";
            }
            districtS = districtS.trim();
            if (districtS.equals(""))
            {
              new showDialog(thisPane,
                             "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",
                             true);
            }
            else {
              // Left-pads with zeros to three digits, so "24" becomes "024"; longer values are
              // kept as they are.
              try {
                if (districtS.length() < 3) {
                  do {
                    districtS = "0" + districtS;
                  }
                  while (districtS.length() < 3);
                }
              }
              catch (Exception zdist) {
              }
            }

            String mmsgS = "Are you sure you want to update the courses file grade value\nusing the student master set for year:  " + curryrS + "\n" +
                           "Using the JPAMS schedule database 'schedpowersch' ?";
            // With OK_CANCEL_OPTION the OK button returns OK_OPTION, which has the same value as
            // YES_OPTION, so only OK goes on; Cancel or closing the dialog reports that nothing
            // changed.
            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "POWER SCHOOL COURSE GRADE UPDATE",
                                                  JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE);
            if (n != JOptionPane.YES_OPTION)
            {
              new showDialog(thisPane, "No records were changed.",  true);
              return;
            }
            // start thread to read schedule database
            try
            {
              // database schedpowersch
              updbasethread = new scUpdateCrsGdPowerSchoolThread();
              // A new Thread object for each run, since a finished Thread cannot be started again;
              // the work runs off the event thread so the progress window can redraw.
              updbasethread.start();
            }
            catch (Exception startdbasezthread)
            {
              startdbasezthread.printStackTrace();
            }
          }
          catch (Exception okbuttonerr)
          {
            okbuttonerr.printStackTrace();
            new showDialog(thisPane, "Unable to perform the update.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
          }
        }
      });

      // Shows the help screen keyed by this class name, with a wait cursor while it loads.
      helpB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("scPowerSchoolUpdateCourseGrades");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx)
          {
            new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });

      // Shows the terms screen with a wait cursor; a failure is reported in a dialog and printed.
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
          catch (Exception termsEx)
          {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });

      // Drops the field references through closeAll, then hides and disposes the frame.
      cancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          closeAll(); // in setup
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });

      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      botP.add(buttonP);

      // set colors
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      botP.setBackground(panelbg);
      typerunselPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      // The title carries the text returned by getVersion.
      setTitle("UPDATE COURSES MASTER FROM POWER SCHOOL scPowerSchoolUpdateCourseGrades.java  " + getVersion());
      setSize(575, 300);
      setLocation(50, 100);
      setVisible(true);
    }
    catch (Exception showsetupscrn)
    {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
    }

  }
  //////////////// END OF METHOD getSetup() ////////////////////

  ////////////// START OF THREAD TO CONVERT BASIC DATA //////////////////
  class scUpdateCrsGdPowerSchoolThread extends Thread
  {

    /**
     * Every exit path sets updbasethread to null, and each one taken after the progress window
     * exists also disposes that window, so the frame is ready for another OK press.
     */
    public void run()
    {
      try
      {
        boolean norecsBool = false;

        // set of ps to get existing course master records
        PreparedStatement cPS = null;
        ResultSet cRS = null;

        try {
          // All course records go into one result set that stays open and positioned on the
          // current course through the whole loop; it is moved with first() and next() and read
          // again when a course is copied.
          String cS = "select * from courses";
          cPS = dl.prepareStatement(cS, false);
          cRS = cPS.executeQuery();
        }
        catch (Exception fetchcrseserr) {
          System.out.println("in thread scUpdateCrsGdPowerSchoolThread, exception 'fetchcrseserr' is:  " + fetchcrseserr.toString());
          updbasethread = null;
          new showDialog(thisPane, "Problem selecting the JPAMS course master records.\n\nERROR:\n\n" + fetchcrseserr.toString(), true);
          return;
        }
        try {
          // An empty courses table ends the run before any progress window or database change.
          if ((cRS == null) || (!cRS.first())) {
            updbasethread = null;
            new showDialog(thisPane, "No course master records were found to update.\n", true);
            return;
          }
        }
        catch (Exception testcrseserr) {
          System.out.println("in thread scUpdateCrsGdPowerSchoolThread, exception 'testcrseserr' is:  " + testcrseserr.toString());
          updbasethread = null;
          new showDialog(thisPane, "Problem testing for JPAMS course master records.\n\nERROR:\n\n" + testcrseserr.toString(), true);
          return;
        }

        // course master records were found, continue with update

        int recsinsertedI = 0;
        int existingmatchesfoundI = 0;
        int recNumI = 0;

        // showProgress builds its window only while busy is false and then sets busy to true, so
        // this reset must come first.
        busy = false;
        showProgress("Updating The Course Record`s Grade Level");
        GregorianCalendar currdateC = null;
        // For the MM/dd/yyyy text set in the constructor, this first parse fails on the slash in
        // the first four characters, and the fallback takes the year from position 6, the month
        // from 0-2 and the day from 3-5.
        try
        {
          currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0,
                                                                            4)),
                                            Integer.parseInt(currDateS.trim().substring(5, 7)) -
                                            1,
                                            Integer.parseInt(currDateS.trim().substring(8)));
        }
        catch (Exception createcurrdateex)
        {
          // possible date format is mm?dd?yyyy
          try {
            currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                                                Integer.parseInt(currDateS.trim().substring(0, 2)) -1,Integer.parseInt(currDateS.trim().substring(3, 5)));
          }
          catch (Exception createcurdatecal)
          {
            System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
          }
        }
        // ps to read in stu0001 records
        PreparedStatement stuPS = null;
        ResultSet stuRS = null;

        try
        {
          // Acts as the presence test for the final else branch: when stu0001 has no row for
          // curryrS the update is refused.
          String stuS = "select stsidno, stschool, stgrade from stu0001 where styear=? order by stsidno,styear";
          stuPS = dl.prepareStatement(stuS, false);
          stuPS.setString(1, curryrS);

          System.out.println("query to read in stu0001 records is:  " + stuPS.toString());

          stuRS = stuPS.executeQuery();
        }
        catch (Exception readstugradeerr)
        {
          System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
        }

        // stuRS stays null when the query fails, which leads to the same refusal as a year with no
        // students.
        if ((stuRS != null) && (stuRS.first()))
        {
          boolean infoFoundBool = true;
          boolean clearedBool = false;
          boolean instumastBool = false;

          Vector yrslistV = new Vector(1,1);
          // Starts the SQL year list with the chosen year set, with any apostrophe doubled;
          // earlier year sets are appended as ,'yyyy' entries below.
          String yrslistS = "'" + curryrS.replace("'", "''") + "'";

          // get list of previous years
          try {
            // For each termid ending in 00 other than currtermidyrS, the difference d of the first
            // two digits is written as d, 0, d and subtracted from curryrS, stepping back d year
            // sets. With curryrS 0506 and termid 1900, d is 1, the offset is 101 and the year is
            // 0405; with termid 1800, d is 2, the offset 202 and the year 0304.
            String selS = "select distinct termid from schedpowersch where termid like '%00' and termid <> '" + currtermidyrS + "' order by termid";
            ResultSet yRS = dl.executeQuery(selS, false);
            if ( (yRS != null) && (yRS.first())){
              do {
                String termidS = yRS.getString("termid");
                if (termidS == null){termidS = "";}
                termidS = termidS.trim();
                if (!termidS.equals("")) {
                  int subvalI = (Integer.parseInt(currtermidyrS.substring(0, 2)) - Integer.parseInt(termidS.substring(0, 2)));
                  String subvalS = String.valueOf(subvalI);
                  subvalS = subvalS + "0" + subvalS;
                  String pyrS = String.valueOf(Integer.parseInt(curryrS) - Integer.parseInt(subvalS));
                  // Left-pads back to four digits because parseInt drops leading zeros, so 405
                  // becomes 0405.
                  while (pyrS.length() < 4) { pyrS = "0" + pyrS; }
                  yrslistS += ",'" + pyrS + "'";
                }
              }
              while (yRS.next());
            }
          }
          catch (Exception byrs)
          {
            byrs.printStackTrace();
          }


          // instumastBool never changes, so the loop ends only through the break taken when
          // cRS.next() finds no more courses, or through a return.
          while (!instumastBool) {
            instumastBool = false;
            // busy turns false only when the user closes the progress window, so this is the stop
            // request; it is honoured between courses, before the next one is processed.
            if (!busy)
            {
              updbasethread = null;
              try
              {
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;
              }
              catch (Exception closeprogressex)
              {
                System.out.println("exception closeprogressex is:  " + closeprogressex);
              }
              new showDialog(thisPane, "The update has been prematurely stopped !", true);
              return;
            }
            recNumI++;
            // The label shows a running count, and painting the panel through its Graphics forces
            // an immediate redraw from this worker thread.
            importProcessLabel.setText("Processing course master record:  " + recNumI);
            importProcessPanel2.repaint();
            importProcessPanel.paint(importProcessPanel.getGraphics());

            // get values of course master record
            String recnumS = cRS.getString("recnum");
            String cschoolS = cRS.getString("coschool");

            String localnumS = cRS.getString("cocorlocalnum");
            if (("000100".equals(localnumS)) && ("003".equals(cschoolS)))
            {
              System.out.println("stopping on 000100/003");
            }
            // The course's own cocorcode; it is written into cochar8 of any copy made from this
            // course.
            String ccstcode = cRS.getString("cocorcode");
            String cnameS = cRS.getString("cocorlocal");
            String cgdS = cRS.getString("cogdfrom");

            // Each course column is changed from null to empty and trimmed, so the comparisons and
            // query parameters below never see null.
            if (recnumS == null)
            {
              recnumS = "";
            }
            recnumS = recnumS.trim();
            if (cschoolS == null)
            {
              cschoolS = "";
            }
            cschoolS = cschoolS.trim();
            if (ccstcode == null) {
              ccstcode = "";
            }
            ccstcode = ccstcode.trim();
            if (cnameS == null)
            {
              cnameS = "";
            }
            cnameS = cnameS.trim();
            if (cgdS == null)
            {
              cgdS = "";
            }
            cgdS = cgdS.trim();
            if (localnumS == null)
            {
              localnumS = "";
            }
            localnumS = localnumS.trim();

            // find distinct grades for this course name value
            Vector stugdsV = new Vector(1, 1);
            // Filled from the grade query before any update or insert for this course.
            PreparedStatement gdPS = null;
            ResultSet gdRS = null;
            try
            {
              // Collects the distinct grades, as numbers, of stu0001 students in the year list who
              // appear in schedpowersch for this course's local number, ignoring rows whose
              // origtermid contains a dash. For a course school other than empty or 700, both the
              // schedule school and the student school must match it and parameters 2 and 3 are
              // bound; otherwise the query spans all schools and only parameter 1 is bound.
              String fS = "select distinct to_number(stgrade,'00') as stgrade " +
                          "from stu0001 where styear in (" + yrslistS + ") " +
                          "and stsidno in (select distinct studentid from schedpowersch where " +
                          "coursenum=? and origtermid not like '%-%' ";
              if ((!cschoolS.equals("")) &&
                  (!cschoolS.equals("700"))) {
                fS += "and schoolid=? ";
              }
              fS += ") ";
              if ((!cschoolS.equals("")) &&
                  (!cschoolS.equals("700"))) {
                fS += "and stschool=? ";
              }
              fS += "order by stgrade";
              gdPS = dl.prepareStatement(fS, false);
              gdPS.setString(1, localnumS);
              if ((!cschoolS.equals("")) &&
                  (!cschoolS.equals("700"))) {
                gdPS.setString(2, cschoolS);
                gdPS.setString(3, cschoolS);
              }
              gdRS = gdPS.executeQuery();
            }
            catch (Exception selstugdserr)
            {
              System.out.println("in loop to fetch student grades for a course master record, exception 'selstugdserr' is:  " + selstugdserr.toString());
              System.out.println("this course database record will be skipped");
              // A failed grade query skips this course: move to the next record, or leave the loop
              // after the last one.
              if (cRS.next()){continue;}else{break;}
            }
            try
            {
              if ((gdRS == null) || (!gdRS.first()))
              {
                // A course with no scheduled students needs no update, so the loop moves on or
                // ends.
                if (cRS.next()){continue;}else{break;}
              }
              do
              {
                // to_number makes the grades come back without leading zeros, for example 7.
                String stugdS = gdRS.getString("stgrade");
                if (stugdS == null)
                {
                  stugdS = "";
                }
                stugdS = stugdS.trim();
                // grades above 12 are treated as grade 9
                try {
                  // For example a grade of 14 becomes the text 09, which parses to 9 in the
                  // updates and inserts; a non-numeric value prints a trace and is kept.
                  if (Integer.parseInt(stugdS) > 12) {
                    stugdS = "09";
                  }
                } catch (Exception fixgd){fixgd.printStackTrace();}
                if (!stugdS.equals(""))
                {
                  stugdsV.addElement(stugdS);
                }
              }
              while (gdRS.next());
            }
            catch (Exception teststugderr)
            {
              System.out.println("in loop to test for student records found for a course master record, exception 'teststugderr' is:  " + teststugderr.toString());
              System.out.println("this course database record will be skipped");
              if (cRS.next()){continue;}else{break;}
            }
            // close student grade result set
            try {
              gdRS.close();
              gdRS = null;
            }catch (Exception closegdRS){}
            // Runs once per thread, at the first course that has scheduled students: cochar9 is
            // blanked on every course before any copy is inserted with cochar9 "S", so when the
            // blanking succeeds, "S" afterwards marks only the rows this run created.
            if (!clearedBool) {
              clearedBool = true;
              // clear out the obs. field cochar9
              PreparedStatement clearPS = null;
              DisplayMessage dm = new DisplayMessage("Clearing out schedule/tscript flag 'cochar9', please wait...");
              dm.setVisible(true);
              try {
                String clearS = "update courses set cochar9 = ''";
                clearPS = dl.prepareStatement(clearS, false);
                clearPS.executeUpdate();
                clearS = null;
              }catch (Exception upchar9err){
                System.out.println("exception upchar9err is:  " + upchar9err.toString());
              }
              try { dm.setVisible(false); dm = null; }catch (Exception closedm){}
            }
            ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            if (stugdsV.size() > 0)
            {
              // found student records for this course
              for (int nxtsgdI = 0; nxtsgdI < stugdsV.size(); nxtsgdI++) {
                // Each distinct grade either fills the grade on matching course rows or, when none
                // match, produces a copy of the current course that carries that grade.
                String stugdS = stugdsV.elementAt(nxtsgdI).toString();
                if (stugdS == null) {
                  stugdS = "";
                }
                stugdS = stugdS.trim();
                if (!stugdS.equals("")) {
                  int stugdI = -10;
                  stugdI = Functions.atoi(stugdS);
                  // Looks up courses rows with this course's name and local number, in its school
                  // or a shared school, whose grade fits stugdS; the result is null if the query
                  // fails, which is treated like no match.
                  ResultSet courseRS = fetchcoursematches(localnumS, stugdS, cnameS, cschoolS); // localnumS=coursenum, stugdS=grade
                  String existcodeS = "";
                  String existgdS = "";
                  String crsrecnumS = "";
                  boolean updatecoursewithgdBool = false;
                  boolean courseexistsBool = false;

                  try {
                    if ((courseRS != null) && (courseRS.first())) {
                      // a matching course exists, set the grade on each match that has none
                      try {
                        do {
                          String tgdS = courseRS.getString("cogdfrom");
                          if (tgdS == null) {
                            tgdS = "";
                          }
                          tgdS = tgdS.trim();
                          // Only rows with no grade or with 88 take the student grade; rows that
                          // already hold another grade are left as they are, and no copy is made
                          // because a match exists.
                          if (tgdS.equals("88") || tgdS.equals("")) {
                            // need to update grade column
                            String trecnumS = courseRS.getString("recnum");
                            if (trecnumS == null) {
                              trecnumS = "";
                            }
                            trecnumS = trecnumS.trim();
                            // update grade value only
                            PreparedStatement upflagPS = null;
                            try {
                              String upS = "update courses set cogdfrom=? where recnum=?";
                              upflagPS = dl.prepareStatement(upS, false);
                              upflagPS.setInt(1, Integer.parseInt(stugdS));
                              upflagPS.setString(2, trecnumS);
                              upflagPS.executeUpdate();
                              upS = null;
                            }
                            catch (Exception upexist) {upexist.printStackTrace();}
                          }
                        }
                        while (courseRS.next());
                      }
                      catch (Exception updatecrsSlooperr) {
                        System.out.println("in loop to test for existing course master records, exception 'updatecrsSlooperr' is:  " + updatecrsSlooperr.toString());
                      }
                    }
                    else {
                      // create a clone of the matching course entry
                      String locnumS = "";
                      // No match was found, so a new courses row is built from the current course
                      // record cRS, not from the lookup, with the student grade in place of its
                      // grade.
                      String coursenameS = "";
                      String creditS = "";
                      String ptyS = "";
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
                      String char1S = "";
                      String char2S = "";
                      // -10 means not read; getInt returns 0 for SQL NULL, so after the reads
                      // below these hold the stored value or 0, and the final cleanup turns a
                      // stored 0 back into null.
                      int coprereq1I = -10;
                      int coprereq2I = -10;

                      // groupF stays 0 when cogroup is empty or not a number, and the final
                      // cleanup changes a cogroup of 0 to null.
                      float creditF = (float) 0.0;
                      float groupF = (float) 0.0;

                      // set up variables from the existing course
                      locnumS = cRS.getString("cocorlocalnum");
                      coursenameS = cRS.getString("cocorlocal");
                      creditF = cRS.getFloat("cocredit");
                      groupS = cRS.getString("cogroup");
                      numsemS = cRS.getString("cosemesters");
                      numpdS = cRS.getString("coperiods");
                      defschnumS = cRS.getString("coschool");
                      usedistS = cRS.getString("codistrict");
                      useyrS = cRS.getString("coyear");
                      statenameS = cRS.getString("cocorstate");
                      honorS = cRS.getString("cocomm");
                      stdS = cRS.getString("costd");
                      cocorcodeS = cRS.getString("cocorcode");
                      coprereq1I = cRS.getInt("coprereq1");
                      coprereq2I = cRS.getInt("coprereq2");
                      covocationalS = cRS.getString("covocational");
                      coobjfunctS = cRS.getString("coobjfunct");
                      char1S = cRS.getString("cochar1");
                      char2S = cRS.getString("cochar2");

                      if (locnumS == null) {
                        locnumS = "";
                      }
                      locnumS = locnumS.trim();
                      if (coursenameS == null) {
                        coursenameS = "";
                      }
                      coursenameS = coursenameS.trim();
                      if (groupS == null) {
                        groupS = "";
                      }
                      groupS = groupS.trim();
                      if (!groupS.equals("")) {
                        try {
                          groupF = Float.parseFloat(groupS);
                        }
                        catch (Exception parseflt) {
                          parseflt.printStackTrace();
                        }
                      }
                      else {
                        groupS = "9"; // default
                      }
                      if (numsemS == null) {
                        numsemS = "";
                      }
                      numsemS = numsemS.trim();
                      if (numpdS == null) {
                        numpdS = "";
                      }
                      numpdS = numpdS.trim();
                      if (defschnumS == null) {
                        defschnumS = "";
                      }
                      defschnumS = defschnumS.trim();
                      if (usedistS == null) {
                        usedistS = "";
                      }
                      usedistS = usedistS.trim();
                      if (useyrS == null) {
                        useyrS = "";
                      }
                      useyrS = useyrS.trim();
                      if (statenameS == null) {
                        statenameS = "";
                      }
                      statenameS = statenameS.trim();
                      if (honorS == null) {
                        honorS = "";
                      }
                      honorS = honorS.trim();
                      if (stdS == null) {
                        stdS = "";
                      }
                      stdS = stdS.trim();
                      if (cocorcodeS == null) {
                        cocorcodeS = "";
                      }
                      cocorcodeS = cocorcodeS.trim();
                      if (covocationalS == null) {
                        covocationalS = "";
                      }
                      covocationalS = covocationalS.trim();
                      if (coobjfunctS == null) {
                        coobjfunctS = "";
                      }
                      coobjfunctS = coobjfunctS.trim();
                      if (char1S == null) {
                        char1S = "";
                      }
                      char1S = char1S.trim();
                      if (char2S == null) {
                        char2S = "";
                      }
                      char2S = char2S.trim();

                      // insert a new course record
                      PreparedStatement insPS = null;
                      try {
                        // The column list and the placeholders are built side by side so the
                        // optional prerequisite columns stay in step; with both prerequisites
                        // there are 22 placeholders, the prerequisites bind at 19 and 20, and
                        // cochar1 and cochar2 bind at 21 and 22.
                        String insS = "insert into courses (cogdfrom, cocorlocal, cocorlocalnum, cocredit, cogroup, cosemesters, coperiods, coschool, codistrict, coyear, cocorstate, cocomm, costd, cocorcode, covocational, coobjfunct, cochar9, cochar8 ";
                        if (coprereq1I != -10) {
                          insS += " ,coprereq1 ";
                        }
                        if (coprereq2I != -10) {
                          insS += " ,coprereq2 ";
                        }
                        insS += ", cochar1, cochar2";
                        insS += ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
                        if (coprereq1I != -10) {
                          insS += ",?";
                        }
                        if (coprereq2I != -10) {
                          insS += ",?";
                        }
                        insS += ",?,?";
                        insS += ")";
                        insPS = dl.prepareStatement(insS, false);
                        // Each value goes through mu.trimData with the width given for its column.
                        coursenameS = mu.trimData(coursenameS, 16);
                        locnumS = mu.trimData(locnumS, 6);
                        numsemS = mu.trimData(numsemS, 1);
                        numpdS = mu.trimData(numpdS, 2);
                        defschnumS = mu.trimData(defschnumS, 9);
                        usedistS = mu.trimData(usedistS, 6);
                        useyrS = mu.trimData(useyrS, 4);
                        statenameS = mu.trimData(statenameS, 70);
                        honorS = mu.trimData(honorS, 12);
                        stdS = mu.trimData(stdS, 1);
                        cocorcodeS = mu.trimData(cocorcodeS, 12);
                        covocationalS = mu.trimData(covocationalS, 12);
                        coobjfunctS = mu.trimData(coobjfunctS, 8);
                        ccstcode = mu.trimData(ccstcode, 10);
                        char1S = mu.trimData(char1S, 10);
                        char2S = mu.trimData(char2S, 10);

                        // cogdfrom gets the student grade as an int, cochar9 gets "S", and cochar8
                        // gets the current course's cocorcode.
                        insPS.setInt(1, Integer.parseInt(stugdS));
                        insPS.setString(2, coursenameS);
                        insPS.setString(3, locnumS);
                        insPS.setFloat(4, creditF);
                        insPS.setFloat(5, groupF);
                        insPS.setString(6, numsemS);
                        insPS.setString(7, numpdS);
                        insPS.setString(8, defschnumS);
                        insPS.setString(9, usedistS);
                        insPS.setString(10, useyrS);
                        insPS.setString(11, statenameS);
                        insPS.setString(12, honorS);
                        insPS.setString(13, stdS);
                        insPS.setString(14, cocorcodeS);
                        insPS.setString(15, covocationalS);
                        insPS.setString(16, coobjfunctS);
                        insPS.setString(17, "S");
                        insPS.setString(18, ccstcode);
                        int nextndxI = 19;
                        if (coprereq1I != -10) {
                          insPS.setInt(nextndxI, coprereq1I);
                          nextndxI++;
                        }
                        if (coprereq2I != -10) {
                          insPS.setInt(nextndxI, coprereq2I);
                          nextndxI++;
                        }
                        insPS.setString(nextndxI, char1S);
                        nextndxI++;
                        insPS.setString(nextndxI, char2S);
                        nextndxI++;

                        insPS.executeUpdate();
                        // Counts only inserts that succeed; a failed insert is printed and the
                        // grade loop goes on.
                        recsinsertedI++;
                        insS = null;
                      }
                      catch (Exception inscrsrecerr) {
                        System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                      }
                    }
                  } // end of existing course check
                  catch (Exception testforexistingcrserr) {
                    System.out.println("exception testforexistingcrserr is:  " + testforexistingcrserr.toString());
                  }
                }
              } // end of distinct grades
            } // end of found students for this course
            // get next course master record
            if (cRS.next())
            {
              // Every path through the course body advances cRS this way or through one of the
              // continue/break pairs above, so each course is visited once.
              continue;
            }
            else {
              break;
            }
          } // end of course file iteration

          // The progress window closes before the name-based passes, which have no progress
          // display.
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          }
          catch (Exception closeprogressex) {
            System.out.println("exception closeprogressex is:  " + closeprogressex);
          }
          // Fills remaining 88 grades from digits in the course name, for courses under 2 credits
          // whose name lacks 9-12. gI runs from 8 down to -1, so a name with several digits takes
          // the highest one, since a set row is no longer 88. For example MATH 7 with 1 credit
          // gets 7, while a name containing 7 CR is skipped. The extra rules keep 0, 1 and 2 from
          // matching names that contain 10, 11, 12 or 1/2.
          try {
            int gI = 8;
            for (gI = 8; gI > -2; gI--) {
              String upS = "update courses set cogdfrom=" + gI + " where " +
                           "cogdfrom=88 " + "and cocorlocal not like '%9-12%' " +
                           "and cocredit < 2 " +
                           "and cocorlocal like '%" + gI + "%' " +
                           "and cocorlocal not like '%" + gI +
                           " CR%' ";
              if (gI == 0) {
                upS += "and cocorlocal not like '%10%' ";
              }
              if (gI == 1) {
                upS += "and cocorlocal not like '%1/2%' and cocorlocal not like '%10%' and cocorlocal not like '%11%' and cocorlocal not like '%12%' ";
              }
              if (gI == 2) {
                upS += "and cocorlocal not like '%1/2%' and cocorlocal not like '%12%' ";
              }
              dl.executeUpdate(upS);
            }
            try {
              // Next, names containing 10, 11 or 12 set those grades whatever their credit, and
              // any row still at 88 becomes 9; each pass has its own catch so one failure does not
              // stop the rest.
              dl.executeUpdate("update courses set cogdfrom = 10 where cocorlocal like '%10%' and cogdfrom = 88");
            }
            catch (Exception uprest) {uprest.printStackTrace();}
            try {
              dl.executeUpdate("update courses set cogdfrom = 11 where cocorlocal like '%11%' and cogdfrom = 88");
            }
            catch (Exception uprest) {uprest.printStackTrace();}
            try {
              dl.executeUpdate("update courses set cogdfrom = 12 where cocorlocal like '%12%' and cogdfrom = 88");
            }
            catch (Exception uprest) {uprest.printStackTrace();}
            try {
              dl.executeUpdate("update courses set cogdfrom = 9 where cogdfrom = 88");
            }
            catch (Exception uprest) {uprest.printStackTrace();}
          }
          catch (Exception up88) {
            up88.printStackTrace();
          }

          PreparedStatement obsPS = null;
          try {
            // Null cocomm becomes empty, and 0 in coprereq1, coprereq2 and cogroup becomes null,
            // which covers the 0 values written by the inserts for missing prerequisites and
            // groups.
            String nullS = "update courses set cocomm = '' where cocomm is null";
            obsPS = dl.prepareStatement(nullS, false);
            obsPS.executeUpdate();
            // change 0 values to null
            String tS = "update courses set coprereq1=null where coprereq1=0";
            obsPS = dl.prepareStatement(tS, false);
            obsPS.executeUpdate();
            tS = "update courses set coprereq2=null where coprereq2=0";
            obsPS = dl.prepareStatement(tS, false);
            obsPS.executeUpdate();
            tS = "update courses set cogroup=null where cogroup = 0";
            obsPS = dl.prepareStatement(tS, false);
            obsPS.executeUpdate();
          }catch (Exception obscourseserr) {
            System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
            System.out.println("was trying to obsolete inactive courses");
            new showDialog(thisPane, "Problem making inactive courses obsolete.\n\nERROR:\n\n" + obscourseserr.toString(), true);
          }
          try {
            updbasethread = null;
          } catch (Exception stopthread){System.out.println("exception stopthread is:  " + stopthread.toString());}
          // recNumI counts every course visited, including those skipped for having no students or
          // for a failed query.
          String finishS = "Finished updating the course records grade level.\n\n" +
              "Number of schedule conversion file records processed:  " + recNumI + "\n\n" +
              "Number of new records created:  " + recsinsertedI + "\n" +
              "Number of matches for existing records:  " + existingmatchesfoundI + "\n";
          new showDialog(thisPane, finishS, true);
        } // end of stu0001 record found
        else {
          // stu0001 records not found
          updbasethread = null;
          // No stu0001 row for the year: the progress window closes and the user is told, and no
          // courses row has been changed.
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          }
          catch (Exception closeprogressex) {
            System.out.println("exception closeprogressex is:  " + closeprogressex);
          }
          new showDialog(thisPane, "Unable to perform the update.  No ACTIVE student\nrecords were found for:\n\nYear:  " + curryrS + "\n", true);
          return;
        }
      }
      catch (Exception convertdbasethreaderr)
      {
        // Any other exception, such as one from cRS inside the loop, ends the run here, closing
        // the progress window and reporting the error.
        System.out.println("in thread 'scUpdateCrsGdPowerSchoolThread' of scPowerSchoolUpdateCourseGrades.java, exception 'convertdbasethreaderr is:  " + convertdbasethreaderr.toString());
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch (Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
        }
        updbasethread = null;
        new showDialog(thisPane, "Problem updating the course master grade\nJPAMS database.\n\nERROR:\n\n" + convertdbasethreaderr.toString(), true);
        return;
      }
    }
  }
  ////////////// END OF THREAD TO CONVERT BASIC DATA //////////////////

  //////////////// START OF METHOD fetchcoursematches ////////////////////
  ResultSet fetchcoursematches(String inlocalnumS, String ingradeS, String incrsnameS, String inschnumS)
  {
    // Returns the open result set of matching courses rows, or null if the query fails; the caller
    // reads it with first() and next(). The inputs are null-safe and trimmed first.
    PreparedStatement cps = null;
    ResultSet courseRS = null;
    try
    {
      if (inlocalnumS == null)
      {
        inlocalnumS = "";
      }
      inlocalnumS = inlocalnumS.trim();
      if (ingradeS == null)
      {
        ingradeS = "";
      }
      ingradeS = ingradeS.trim();
      if (incrsnameS == null)
      {
        incrsnameS = "";
      }
      incrsnameS = incrsnameS.trim();
      if (inschnumS == null)
      {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();
      // Pads a non-empty school to three digits, so 3 becomes 003; an empty school stays empty and
      // then matches only rows with school 700, null or empty.
      if ((!inschnumS.equals("")) && (inschnumS.length() < 3))
      {
        do
        {
          inschnumS = "0" + inschnumS;
        }
        while (inschnumS.length () < 3);
      }
      int ingradeI = Functions.atoi(ingradeS);
      // course name, school, grade must match
      String testS = "select * from courses where (coschool=? or coschool='700' or coschool is null or coschool='') and cocorlocal=? and cocorlocalnum=? ";
      // Grades below 9 must match exactly or be 88, while grades 9 and up match any row above 8,
      // so one row serves all upper grades. For example, a course with one row at 88 and student
      // grades 10 and 11: grade 10 sets it to 10, then grade 11 finds that row and neither updates
      // nor copies it.
      if (ingradeI < 9) {
        testS += "and (cogdfrom=? or cogdfrom=88) ";
      } else {
        testS += "and cogdfrom>8 ";
      }
      // Highest cogdfrom first, so rows at 88 come before rows with a real grade.
      testS += " order by cogdfrom desc";

      cps = dl.prepareStatement(testS, false);
      cps.setString(1, inschnumS);
      cps.setString(2, incrsnameS);
      cps.setString(3, inlocalnumS);
      // The fourth placeholder exists only in the below-9 form of the query, so it is bound only
      // then.
      if (ingradeI < 9) {
        cps.setInt(4, ingradeI);
      }
      courseRS = cps.executeQuery();
    }
    catch (Exception testforexisting) {
      System.out.println("in method 'fetchcoursematches', exception testforexisting is:  " + testforexisting.toString());
    }
    return courseRS;
  }
  //////////////// END OF METHOD fetchcoursematches ////////////////////

  /////////////// START OF METHOD showProgress //////////////////////////
  void showProgress(String framemsgS)
  {
    // Builds the progress frame only when busy is false, then sets busy; the thread writes
    // importProcessLabel and checks busy, so this must run before its course loop.
    try
    {
      if (!busy) {
        if (framemsgS == null) {
          framemsgS = "IN PROGRESS";
        }
        framemsgS = framemsgS.trim();
        busy = true;
        importProcessDialog = new JFrame(framemsgS);
        importProcessDialog.addWindowListener(new WindowAdapter()
        {
          // Closing the progress frame is the stop request that the thread picks up through busy.
          public void windowClosing(WindowEvent we)
          {
            busy = false;
            importProcessDialog.dispose();
          }
        });
        Container tempCon = importProcessDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        importProcessDialog.setSize(400, 100);
        importProcessDialog.setLocation(275, 195);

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
        // this is the outer setup frame, not the progress frame, so the setup frame's default
        // close action becomes do-nothing once a run begins.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
      }
    }
    catch (Exception showzachprogerr)
    {
      System.out.println("in showProgress() method, exception showzachprogerr is:  " +
                         showzachprogerr.toString());
    }
  }
  /////////////// END OF METHOD showProgress ////////////////////////////////

  ///////////// START OF METHOD getYears() ///////////////////////////////
  Vector getYears()
  {
    // Builds four consecutive year-set codes: two before the current one, the current one, and one
    // after. For example curryrS 1516 gives a start of 15, minus 2 gives 13, producing 1314, 1415,
    // 1516 and 1617.
    Vector yrsV = new Vector(1, 1);
    try
    {
      int lastyr = 0;
      if ( (curryrS != null) && (!curryrS.equals("")) &&
          (curryrS.length() == 4))
      {
        // Only a four-digit curryrS is used, through its first two digits; otherwise the last two
        // digits of currDateS, minus 1, are taken as the start year.
        lastyr = Integer.parseInt(curryrS.substring(0, 2));
      }
      else if ( (currDateS.length() == 10))
      {
        lastyr = Integer.parseInt(currDateS.substring(8, 10));
        lastyr--;
      }
      // A start of 0 or less gives an empty list, which getSetup turns into a single blank entry.
      if (lastyr < 1)
      {
        return yrsV;
      }
      // carry over into next century w/o error
      if (lastyr < 12)
      {
        // Adding 100 lets the minus 2 below go past 00: a start of 05 becomes 105, then 103, and
        // the loop's reduction gives 0304, 0405, 0506 and 0607.
        lastyr += 100;
      }
      lastyr -= 2;
      // build 4 consecutive 2-yr sets
      for (int a = 0; a < 4; a++)
      {
        if (lastyr >= 100)
        {
          lastyr -= 100;
        }
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        // Left-pads to two digits; 0 + stuyear is string concatenation, turning 3 into 03.
        for (int b = yearLen; b < 2; b++)
        {
          stuyear = 0 + stuyear;
        }

        int nextyr = lastyr + 1;
        // 99 is followed by 00, which gives the code 9900.
        if (nextyr >= 100)
        {
          nextyr -= 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        // pad with zeros if needed
        for (int b = yearLen; b < 2; b++)
        {
          stunyear = 0 + stunyear;
        }
        stuyear += stunyear;
        if (stuyear == null)
        {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      }
    }
    catch (Exception getyearserr)
    {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      new showDialog(getContentPane(), "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
      return yrsV;
    }
    return yrsV;
  }

  ///////////// MISCELLANEOUS METHODS ///////////////////////////////////
  ///////// START OF METHOD closeAll() ///////////
  void closeAll()
  {
    // Drops the references held by the frame's fields before the Cancel handler disposes the
    // frame; any later use of these fields finds null.
    try
    {
      yrCombo = null;
      districtS = null;
      yrinputPanel = null;
      defschnumS = null;
      curryrS = null;
      updbasethread = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;

      captureFile = null;
      GoldC = null;
      ltBlueC = null;
      efont = null;
      mainP = null;
      botP = null;
      buttonP = null;
      panelbg = null;
      typerunselPanel = null;

      dbaseRB = null;
    }
    catch (Exception closeallcontrols)
    {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
    }
  }
  ///////// END OF METHOD closeAll() //////////

  //////////// START OF METHOD getVersion() ////////////
  String getVersion()
  {
    // Shown at the end of the setup frame's title.
    return "v02.10.11.1 MLM";
  }
  //////////// END OF METHOD getVersion() ///////////////
}
