/*
 * Converts rows of the schedlafouch table into schedprd student schedule rows by matching each row
 * to one section in the resource table. The frame gathers options, and OK starts
 * scconvertLaFourcheStuSchedDBASEThread. That thread reads the filtered rows ordered by year and
 * school and caches student-master and course lookups. For each row it normalizes grade, section
 * and period, queries resource for a section, inserts one schedprd row per semester and flags the
 * source row as scheduled. The option buttons, districtS and the busy flag are shared between the
 * Swing handlers and the worker thread. showProgress must run before the loop, because the loop
 * writes to its label and stops once busy turns false.
 */
package pams.lafourche;

import PamsCoreLib.misc.PCLDataLink;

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
import java.util.HashMap;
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
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.sched.scShowQuery;

public class scConvertLafouchStuSchedules extends JFrame  {
  /**
   * Source of each school's semester types (getSchoolSchedTypes) and of the 4x4 test that
   * is_4x4school wraps. The worker uses both when it decides which semester rows to create.
   */
  scConvertLaFouchMasterSchedule msched = new scConvertLaFouchMasterSchedule();
  /**
   * Built in the constructor from the master's connection. Every select here goes through it. The
   * inserts and the final commit use the Connection that dlink.getConnection() returns.
   */
  PCLDataLink dlink;

  /**
   * getSetup adds this button and typefixedRB to filetypeBG, so selecting one clears the other.
   */
  JRadioButton typecommaRB = new JRadioButton("Comma Delimited",false);
  JRadioButton typefixedRB = new JRadioButton("Fixed Length",true);
  /**
   * When selected, the worker's select keeps only rows whose lafscheduled is null or empty. A
   * rerun then skips rows that an earlier run flagged with 'Y' after a successful insert.
   */
  JRadioButton reschedUnschedRB = new JRadioButton("Schedule ONLY Unscheduled",false);
  /**
   * When not selected, records for course local number "000900" have their session forced to "0".
   * That session produces semesters 1 and 2, or 1 through 4 for a 4x4 school. The resource query
   * itself is not filtered by semester.
   */
  JRadioButton hroomUseSemeOptRB = new JRadioButton("Use Master Schedule Semesters For Homeroom",false);
  /**
   * Selected excludes schools 999 and 998 from the select. Unselected still excludes 998, so
   * school 998 rows are never converted.
   */
  JRadioButton skipSch999RB = new JRadioButton("Skip Schedule Recs For Sch 999",true);
  /**
   * Selected means only rows with lafrecordorigin 'HISTORY', excluding year 1213. Unselected means
   * only rows whose origin is not 'HISTORY'. One run therefore never mixes the two kinds.
   */
  JRadioButton historyRB = new JRadioButton("Process ONLY the 'History File' Records",true);

  ButtonGroup filetypeBG = new ButtonGroup();

  /**
   * District codes that districtS is compared against to choose query clauses and semester rules.
   * bayoudistS and lafourcheS hold the same code, so a test against either one matches the same
   * district.
   */
  String assumptiondistS = "004";
  String iberiadistS = "023";
  String stjohnsdistS = "048";
  String stmartindistS = "050";
  String stmarydistS = "051";
  String bayoudistS = "029";
  String lafourcheS = "029";


  boolean useschnumBool = false;

  /**
   * Filled by showcurrtime(true) and showcurrtime(false), then printed in the finishing dialog of
   * the worker thread.
   */
  String startedtimeS = "";
  String endtimeS = "";
  String Permit = "NA";
  String dateformat = " EEE, MMM d, yyyy";
  /**
   * Pattern that showcurrtime applies to dateform. A time of 2:05:30 in the afternoon formats as "
   * 02:05 30 PM ", which showcurrtime then trims.
   */
  String timeformat = " hh:mm ss aa ";
  String outtimeS = "";

  String districtS = "";
  String curryrS = "";
  String currDateS = "";
  String schoolNumberS = "";

  String PATH = "txt/scConvertLaFourcheStuSchedulesSetup.txt";
  /**
   * Set to true only when master.pk is "Y", which is when the security lookup in the constructor
   * decides the permission.
   */
  boolean hasKP  = false;

  boolean stoploadupThread = false;

  /**
   * Run flag shared by showProgress, the progress window's close handler and the worker loop.
   * showProgress builds its window only while busy is false and then sets it true. Closing that
   * window sets it false again, and the loop checks it before each record and stops.
   */
  boolean busy = false;

  /**
   * Reused by showcurrtime on each call; the pattern is reapplied every time before formatting.
   */
  GregorianCalendar realDate = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  uGabProgress pBar = null;
  JFrame progressFrame = null;

  JComboBox yrCombo;

  /**
   * Placeholder instance created with the frame. The OK handler replaces it with a fresh instance
   * before start(), because a Thread object can only be started once. Every exit path of run()
   * sets it to null.
   */
  scconvertLaFourcheStuSchedDBASEThread scconvLaFourcheStuScheddbThread = new scconvertLaFourcheStuSchedDBASEThread();

  /**
   * Progress window and label built by showProgress. The worker writes "Converting import file
   * record N" into importProcessLabel for each row, so showProgress must run before the loop
   * begins.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;

  JPanel mainP = new JPanel();
  JPanel yrinputPanel = new JPanel();
  JPanel buttonP = new JPanel();
  JPanel filetypePanel = new JPanel();
  JPanel reschedPanel = new JPanel();
  JPanel hroomOptPanel = new JPanel();
  JPanel sch999Panel = new JPanel();
  JPanel historyPanel = new JPanel();


  Color GoldC   = new Color(250,251,206);
  Color ltBlueC = new Color(200,250,250);
  Color panelbg = new Color(102,153,153);
  Font efont    = new Font("Times",Font.BOLD,12);

  Master master = null;
  /**
   * thisPane is the parent for every showDialog raised from the worker thread and the button
   * handlers.
   */
  JFrame thisFrame = null;
  Container thisPane = null;

  //**************************************************************************
  //CONSTRUCTOR
  //**************************************************************************
  public scConvertLafouchStuSchedules(Master m)  {
    super();
    master = m;
    thisFrame = this;
    thisPane = this.getContentPane();

    //************************************************
    //get district
    //************************************************
    try {
      // If the master cannot supply a district, the exception is logged and districtS stays "".
      // The value is replaced further down in any case.
      districtS = master.getDistrict();
    } catch (Exception getdistnumerr) {
      System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
      System.out.println("was trying to get the district number from the master");
    }
    //************************************************
    //permissions being checked for the KP level
    //************************************************
    if(master.pk.equalsIgnoreCase("Y"))  {	
      // With the pk flag set, secadd supplies the permission type and district for this program
      // entry. Any permission other than "RW" shows a small message window and leaves the
      // constructor.
      hasKP = true;
      secadd thisAdd = new secadd(m,"Maintenance","Convert LaFourche Student Schedules");
      Permit = thisAdd.passType;
      districtS = thisAdd.schoolDistrictS;

      // if permit is not RW, just exit...
      if (!Permit.equals("RW"))  {
        // Only "RW" may run the conversion. Other values such as read-only end here with a plain
        // JDialog.
        String WarningMessageS = "Permission Denied.";
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);
            JLabel WarningMessage = new JLabel(WarningMessageS);

            tempCon.add(WarningMessage);
            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            // Returning here skips everything below: dlink is never created, the frame is never
            // made visible and getSetup never runs.
            return;
      }
    } else  {
      // Without the pk check, full read-write access is granted.
      Permit = "RW";
    }

    // Must happen before getSetup and the worker thread, since getYears, getcourserecords and
    // every query read through dlink.
    dlink = new PCLDataLink(master.getConnection());

    if (districtS == null)  {
      districtS = "";
    }
    districtS = districtS.trim();
    // always convert for the LaFourche district
    districtS = lafourcheS;

		this.addWindowListener(new ScConvertLafouchStuSchedulesWindowListener(this));

    //************************************************
    //get current year
    //************************************************
    GetCurrYear gc = new GetCurrYear();
    try {
      // The year from GetCurrYear is trimmed and then replaced by the fixed value below. getYears
      // and the year combo therefore always start from "1213".
      curryrS = gc.getDate();
    } catch (Exception getcurryr) {
      System.out.println("exception curryrS is:  " + curryrS.toString());
    }
    gc = null;
    if (curryrS == null)  {
      curryrS = "";
    }
    curryrS = curryrS.trim();
    // fixed conversion year
    curryrS = "1213";


    //************************************************
    //get current date
    //************************************************
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    // Produces text such as "03/15/2013". getYears reads the last two characters of it only when
    // curryrS is not a four-character year.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateS = sdf.format(cal.getTime());
    if (currDateS.equals(""))  {
      currDateS = "";
    }
    currDateS = currDateS.trim();

    //************************************************
    //show the frame and the setup screen
    //************************************************
    setTitle("CONVERT (#" + districtS + ") LaFourche STUDENT SCHEDULES   " + "scConvertLafouchStuSchedules  " + getVersion());
    setSize(575,425);
    setLocation(50,100);
    // The frame is shown before getSetup adds the panels, so the controls appear after the window
    // is already visible.
    setVisible(true);
    thisFrame.toFront();
    getSetup();

  }

  //************************************************
  //setup screen
  //************************************************
  void getSetup()  {
    try {
      // Replaces the field's panel with a seven-row grid. Rows fill in the order added: file type,
      // unscheduled-only, history, homeroom semester option, school 999, then the button bar.
      mainP = new JPanel(new GridLayout(7,1));
      getContentPane().add(mainP);

      // create year combo...
      Vector tyrsV = new Vector(1,1);
      // With curryrS "1213", getYears returns "1011", "1112", "1213" and "1314". An empty result
      // gets one "" entry so the combo has something to show.
      tyrsV = getYears();
      if (tyrsV == null || tyrsV.size() < 1) {
        tyrsV.addElement("");
      }				
      yrCombo = new JComboBox(tyrsV);
      tyrsV = null;
      // Editable, so setSelectedItem below accepts curryrS even when it is not in the generated
      // list, and the user may type any year.
      yrCombo.setEditable(true);
      if (!curryrS.equals(""))  {
        try {
          yrCombo.setSelectedItem(curryrS);
        } catch (Exception selyrerr) {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }
      JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);

      typecommaRB.setBackground(panelbg);
      typefixedRB.setBackground(panelbg);
      // Adding both type buttons to one group keeps exactly one selected; typefixedRB starts
      // selected.
      filetypeBG.add(typecommaRB);
      filetypeBG.add(typefixedRB);
      JLabel ftypeL = new JLabel("Select Conversion File Type:  ");
      ftypeL.setFont(new Font("Times", Font.BOLD, 14));
      ftypeL.setForeground(ltBlueC);
      filetypePanel.add(ftypeL);
      filetypePanel.add(typecommaRB);
      filetypePanel.add(typefixedRB);

      reschedUnschedRB.setBackground(panelbg);
      JLabel schedL = new JLabel("Select To Schedule ONLY Unscheduled Records:  ");
      schedL.setFont(new Font("Times", Font.BOLD, 14));
      schedL.setForeground(ltBlueC);
      reschedPanel.add(schedL);
      reschedPanel.add(reschedUnschedRB);

      historyRB.setBackground(panelbg);
      JLabel hschedL = new JLabel("Select To Schedule ONLY 'History File' Records:  ");
      hschedL.setFont(new Font("Times", Font.BOLD, 14));
      hschedL.setForeground(ltBlueC);
      historyPanel.add(hschedL);
      historyPanel.add(historyRB);

      hroomUseSemeOptRB.setBackground(panelbg);
      hroomUseSemeOptRB.setToolTipText("<html><body>Unselect to NOT use the semester(s) in the<br>master schedule fetch process.  Use schedule<br>records semester value instead.  This option<br>applies ONLY to course 'HOMEROOM' with local<br>number '00900'<br></body></html>");
      JLabel hroomoptL = new JLabel("Select to use semester values for homeroom (00900) msched fetch:  ");
      hroomoptL.setFont(new Font("Times", Font.BOLD, 14));
      hroomoptL.setForeground(ltBlueC);
      hroomOptPanel.add(hroomoptL);
      hroomOptPanel.add(hroomUseSemeOptRB);

      skipSch999RB.setBackground(panelbg);
      skipSch999RB.setToolTipText("<html><body>Select to skip converting schedules for school 999.<br></body></html>");
      JLabel sch999L = new JLabel("Select to skip school 999:  ");
      sch999L.setFont(new Font("Times", Font.BOLD, 14));
      sch999L.setForeground(ltBlueC);
      sch999Panel.add(sch999L);
      sch999Panel.add(skipSch999RB);

      mainP.add(filetypePanel);
      mainP.add(reschedPanel);
      mainP.add(historyPanel);
      mainP.add(hroomOptPanel);
      mainP.add(sch999Panel);

      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");

      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");
      // The OK handler ensures a district, pads it to three digits, fixes the year and asks for
      // confirmation. On OK it starts the worker thread. Any exception is shown in a dialog
      // instead of escaping the event thread.
      okB.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                    try {
                                      // A null from a cancelled input dialog becomes "", so the
                                      // loop keeps asking until a non-blank district is typed.
                                      if (districtS.equals(""))  {
                                        String dmsgS = "No District Number Found - Type One In";
                                        String dtitleS = "District Number Error";
                                        boolean distokBool = false;
                                        do {
                                          districtS = JOptionPane.showInputDialog(scConvertLafouchStuSchedules.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                                          if (districtS == null)  {
                                            districtS = "";
                                          }
                                          districtS= districtS.trim();
                                          if (!districtS.equals(""))  {
                                            distokBool = true;
                                          }
                                        } while (! distokBool);
                                      }

                                      if (districtS == null)  {
                                        districtS = "";
                                      }
                                      districtS = districtS.trim();

                                      if (districtS.equals(""))  {
                                        String txt1S = "No default district number found.  You will need to manually update";
                                        String txt2S = "the records district number after the conversion completes.";
                                        new showDialog(thisPane,txt1S + "\n" + txt2S,true);
                                      } else {
                                        try {
                                          // Left-pads the district to three characters, so "29"
                                          // becomes "029". Three or more characters are kept as
                                          // they are.
                                          if (districtS.length() < 3)  {
                                            do {
                                              districtS = "0" + districtS;
                                            } while (districtS.length() < 3);
                                          }
                                        } catch (Exception zdist) {
                                        }
                                      }

                                      try {
                                        // A null selection throws here, which shows the read error
                                        // and returns before any conversion starts.
                                        curryrS = yrCombo.getSelectedItem().toString();
                                      } catch (Exception getyrfrombox) {
                                        System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                                        String errmsgS = "Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS";
                                        new showDialog(thisPane,errmsgS,true);
                                        return;
                                      }
                                      if (curryrS == null)  {
                                        curryrS = "";
                                      }
                                      curryrS = curryrS.trim();
                                      // The selection is replaced by the fixed year. The worker
                                      // never reads curryrS, and its select covers every year in
                                      // schedlafouch, as the confirmation text says.
                                      curryrS = "1213";

                                        String mmsgS = "Are you sure you want to convert the LaFourche student schedule for:\n" +
                                                       "Year:  (ALL YEARS IN TEMP FILE)  and District:  " + districtS + "\n\n";
                                      if (reschedUnschedRB.isSelected()) {
                                        mmsgS += "SCHEDULING ONLY UNSCHEDULED RECORDS !!!\n\n";
                                      }
                                      if (historyRB.isSelected()) {
                                        mmsgS += "SCHEDLING ONLY 'HISTORY FILE' RECORDS ???\n\n";
                                      }
                                      // OK_CANCEL_OPTION returns OK_OPTION, which has the same
                                      // value as YES_OPTION, so pressing OK passes the test below.
                                      // Cancel or closing the dialog reports that no records were
                                      // changed.
                                      int n = JOptionPane.showConfirmDialog(
                                          thisPane,
                                          mmsgS,
                                          "LaFourche STUDENT SCHEDULE RECORD CONVERSION",
                                          JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                                      if (n == JOptionPane.YES_OPTION) {
                                        try {
                                          //************************************************
                                          //start convert process
                                          //************************************************
                                          scconvLaFourcheStuScheddbThread = new scconvertLaFourcheStuSchedDBASEThread();
                                          scconvLaFourcheStuScheddbThread.start();
                                        }  catch (Exception startzthread) {
                                          System.out.println("exception startzthread is:  " + startzthread.toString());
                                        }
                                      } else {
                                        new showDialog(thisPane,"No records were changed.",true);
                                      }
                                    } catch (Exception okbuttonerr) {
                                      System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                                      String errmsgS = "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString();
                                      new showDialog(thisPane,errmsgS,true);
                                    }
                                  }
                                });
      helpB.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                    try {
                                      // Shows the wait cursor while the help screen loads; an
                                      // exception leaves the wait cursor set and shows a message.
                                      setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                      new ApplicationHelpScreen("helpscConvertLaFouchStuSchedules");
                                      setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                    } catch (Exception helpEx) {
                                      new showDialog(thisPane,"Unable to process the help system",true);
                                      System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                                      System.out.println("Unable to show the help program");
                                    }
                                  }
                                });


     termsB.addActionListener(new ActionListener() {
                                   public void actionPerformed(ActionEvent e) {
                                     try {
                                       setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                       new miscDoTerms();
                                       setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                     } catch (Exception termsEx) {
                                       new showDialog(thisPane,"Unable to process the terms",true);
                                       System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                                       System.out.println("Unable to run program 'miscDoTerms'");
                                     }
                                   }
                                 });

      cancelB.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                      // closeall sets most fields to null before the frame is
                                      // hidden and disposed. thisFrame is cleared last, since the
                                      // handler reads it for those calls.
                                      closeall();
                                      thisFrame.setVisible(false);
                                      thisFrame.dispose();
                                      thisFrame = null;
                                    }
                                  });

      // The lowered bevel border sets the button bar apart as the last row of mainP.
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      mainP.add(buttonP);

      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      filetypePanel.setBackground(panelbg);
      reschedPanel.setBackground(panelbg);
      hroomOptPanel.setBackground(panelbg);
      sch999Panel.setBackground(panelbg);
      buttonP.setBackground(panelbg);
      historyPanel.setBackground(panelbg);

    } catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      String errmsgS = "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString();
      new showDialog(thisPane,errmsgS,true);
    }
  }

  //************************************************
  //return a sorted list of years that can be selected
  //************************************************
  Vector getYears() {
    // Builds four consecutive school years as four-digit strings such as "1213", starting two
    // years before the base year. Each year wraps at 100, so 99 is followed by 00.
    Vector yrsV = new Vector(1,1);
    try {
      int lastyr = 0;
      // A four-character curryrS supplies its first two digits; "1213" gives 12.
      if (curryrS != null && ! curryrS.equals("") && curryrS.length() == 4) {
        lastyr = Integer.parseInt(curryrS.substring(0,2));
      } else {
        // Otherwise the year comes from currDateS, minus one. For "03/15/2013", "13" becomes 12.
        if (currDateS.length() == 10) {
          lastyr = Integer.parseInt(currDateS.substring(8));
          lastyr --;
        }
      }
      // Returns an empty list when no usable base year exists; getSetup then adds a single ""
      // entry.
      if (lastyr < 1) {
        return yrsV;
      }
      // Adding 100 to base years below 12 lets the step back of two cross the century. A base of 1
      // becomes 101 and then 99, which yields "9900", "0001", "0102" and "0203".
      if (lastyr < 12)  {
        lastyr += 100;
      }
      // Starts two years back. With base 12 the loop produces 10, 11, 12 and 13, which become
      // "1011", "1112", "1213" and "1314".
      lastyr = lastyr - 2;
      for (int yearIdx = 0; yearIdx < 4; yearIdx++) {
        // Brings values of 100 or more back into 0..99 before formatting.
        if (lastyr >= 100)  {
          lastyr -= 100;
        }
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        // Pads to two digits, so 1 becomes "01".
        for (int padIdx = yearLen; padIdx < 2; padIdx++)  {
          stuyear = "0" + stuyear;
        }
        int nextyr = lastyr + 1;
        // The second half wraps the same way, so first half 99 pairs with "00".
        if (nextyr >= 100)  {
          nextyr -= 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int padIdx = yearLen; padIdx < 2; padIdx++)  {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;


        if (stuyear == null)  {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      }
    } catch (Exception getyearserr) {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      String errmsgS = "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString();
      new showDialog(getContentPane(),errmsgS,true);

    }
    return yrsV;
  }

  //************************************************
  //do actual insert into database
  //************************************************
  class scconvertLaFourcheStuSchedDBASEThread extends Thread  {
    /**
     * Selects the source rows, then processes them one at a time inside a do-while driven by
     * tscRS.next(). Inserts and flag updates go through one connection, which is committed after
     * the loop. A final report lists rows that could not be scheduled, and a summary dialog closes
     * the run. An unexpected exception anywhere closes the progress window and shows the error.
     */
    public void run()  {
      try {
        // Records the start time for the summary dialog.
        showcurrtime(true);

        boolean norecsBool = false;
        String messS = "Selecting the schedlafouch records, please wait...";
        // A DisplayMessage stays up while the select runs and is hidden right after, on success or
        // on failure.
        DisplayMessage sdm = new DisplayMessage(messS);
        PreparedStatement tscPS = null;
        ResultSet tscRS = null;
        try {
          // Each filter below checks whether "where" is already in the text, to decide between
          // "where" and "and". None of the selected column names contains that word, so the first
          // filter appended opens the where clause.
          String selS = "select lafstudgrade,lafschool,lafstudnum,lafcourse,lafsemester,lafperiod,lafsection,recnum,laffileorig,lafyear,lafrecordorigin,lafsidno,lafteanum from schedlafouch ";
          // Keeps rows not yet flagged by an earlier successful insert.
          if (reschedUnschedRB.isSelected()) {
            if (selS.indexOf("where",0) < 0) {
              selS += " where (lafscheduled is null or lafscheduled = '') ";
            } else {
              selS += " and (lafscheduled is null or lafscheduled = '') ";
            }
          }
          if (historyRB.isSelected()) {
            if (selS.indexOf("where",0) < 0) {
              selS += " where lafrecordorigin='HISTORY' ";
            } else {
              selS += " and lafrecordorigin='HISTORY' ";
            }
            // Added only on the history path, after its where clause exists, so history rows for
            // year 1213 are never selected.
            selS += " and lafyear not in ('1213') ";
          } else {
            if (selS.indexOf("where",0) < 0) {
              selS += " where lafrecordorigin<>'HISTORY' ";
            } else {
              selS += " and lafrecordorigin<>'HISTORY' ";
            }
          }
          // School 998 is excluded in both branches; the option only decides whether 999 is
          // excluded too.
          if (skipSch999RB.isSelected()) {
            if (selS.indexOf("where",0) < 0) {
              selS += " where (lafschool <> '999' and lafschool <> '998') ";
            } else {
              selS += " and (lafschool <> '999' and lafschool <> '998') ";
            }
          } else {
            if (selS.indexOf("where",0) < 0) {
              selS += " where lafschool <> '998' ";
            } else {
              selS += " and lafschool <> '998' ";
            }
          }
         // Ordering by year and then school groups the rows. The per-year student cache and the
         // per-school semester map are then reloaded only when one of those values changes.
         selS += "order by lafyear desc,lafschool";
         tscPS = dlink.prepareStatement(selS);
         tscRS = tscPS.executeQuery();
       } catch (Exception testforschedrecs) {
         try {
           sdm.setVisible(false);
           sdm = null;
         } catch (Exception closesdm) {
         }
         scconvLaFourcheStuScheddbThread = null;
         System.out.println("exception testforschedrecs in 'scconvertLaFourcheStuSchedDBASEThread()' is:  " + testforschedrecs.toString());
         String errmsgS = "Problem testing for existing records in JPAMS\ndatabase 'schedlafouch'.\n\nERROR:\n\n" + testforschedrecs.toString();
         new showDialog(thisPane,errmsgS,true);
         return;
       }
       try {
         sdm.setVisible(false);
         sdm = null;
       } catch (Exception closesdm) {
       }

       //****************************************
       //make sure records were found
       //****************************************
       try {
         // first() both tests for rows and positions the cursor. Together with last() and getRow()
         // below, this needs a scrollable result set from dlink.
         if (tscRS == null || ! tscRS.first()) {
           scconvLaFourcheStuScheddbThread = null;
           String txtS = "No records were found in the JPAMS database 'schedlafouch'.";
           new showDialog(thisPane,txtS,true);
           return;
         }
       } catch (Exception scheddbasetest) {
         scconvLaFourcheStuScheddbThread = null;
         System.out.println("exception scheddbasetest in 'scconvertLaFourcheStuSchedDBASEThread()' is:  " + scheddbasetest.toString());
         String errmsgS = "Unable to test for existing records in JPAMS database 'schedlafouch'.\n\nERROR:\n\n" + scheddbasetest.toString();
         new showDialog(thisPane,errmsgS,true);
         return;
       }

       Connection stuschedconn = null;
       try {
         // This connection carries every insert and flag update, and it is committed after the
         // loop.
         stuschedconn = dlink.getConnection();
       } catch (Exception buildconn) {
         System.out.println("Exception buildconn is: " + buildconn.toString());
         try {
           importProcessDialog.setVisible(false);
           importProcessDialog.dispose();
           importProcessDialog = null;
         } catch (Exception closeprogressex2) {
           System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
         }
         scconvLaFourcheStuScheddbThread = null;
         String errmsgS = "Unable to build a connection to the server.\n" +
                          "\n" +
                          "Stopping the update.";
         new showDialog(thisPane,errmsgS,true);
         return;
       }

       // Counts schedprd rows inserted. One source row may add up to four, one per semester.
       int schedprdrecsInsertedI = 0;

       // Cleared here so showProgress builds its window and sets busy to true. From then on, busy
       // going false is the stop signal the loop checks.
       busy = false;
       boolean infoFoundBool = true;
       boolean insertmadeBool = false;
       boolean invstualreadyprocBool = false;

       // Each entry is a four-element Vector: message, school, student number and course local
       // number. This matches the four report columns set up after the loop.
       Vector notscheduledV = new Vector(1,1);
       Vector coursesV = new Vector(1,1);
       // Keys are year + school + student number for students not found in the student master.
       // Later rows for the same key are skipped and not reported again.
       HashMap stussnerrHM = new HashMap();
          String schedschnumS = "";
          String stussnS = "";
          String schedcrslocalnumS = "";
          String schedsessionS = "";
          String schedcpS = "";
          String schedgradeS = "";
          String origschnumS = "";
          String origsectionS = "";
          String filenameS = "";
          String schedyearS = "";
          String lafrecnumS = "";
          String lafrecordoriginS = "";
          String rectypeS = "";
          String origgradeS = "";
          String teanumS = "";
       int ttlcntI = 0;
       try {
         // Jumps to the last row to count the rows for the progress title. With 250 rows, getRow()
         // returns 250. On failure the title shows 0 and processing still continues.
         tscRS.last();
         ttlcntI = tscRS.getRow();
       } catch (Exception getttlreccnterr) {
         System.out.println("Exception getttlreccnterr is: " + getttlreccnterr.toString());
       }
       //****************************************
       //go back to the start of the records
       //****************************************
       try {
         // Returns to the first row. The do-while processes the current row before calling next(),
         // so the first row is not skipped.
         tscRS.first();
       } catch (Exception gobackfirsterr) {
         System.out.println("Exception gobackfirsterr is: " + gobackfirsterr.toString());

         try {
           importProcessDialog.setVisible(false);
           importProcessDialog.dispose();
           importProcessDialog = null;
         } catch (Exception closeprogressex2) {
           System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
         }
         scconvLaFourcheStuScheddbThread = null;
         try {
           tscRS.close();
           tscRS = null;
         } catch (Exception closetscRS) {
         }
         String errmsgS = "Unable to go back to the first schedlafouch record.\n" +
                          "\n" +
                          "Stopping the update.\n";
         new showDialog(thisPane,errmsgS,true);
         return;
       }
       HashMap semestersHM = new HashMap();
       int recNumI = 0;
       showProgress("Processing the schedlafouch Records (" + ttlcntI + " records)");
         // Both start empty, so the first row always loads the student cache and the semester map.
         String lastschnumS = "";
         String lastyrS = "";
         HashMap stuinfoHM = new HashMap();
         HashMap coursesByLocnumGdHM = new HashMap();
         HashMap coursesByLocNumHM = new HashMap();
         // Element 0 maps local number + two-digit grade to [course name, state code]. Element 1
         // maps local number alone to the same pair. If the vector were short, the maps would stay
         // empty and every course lookup would miss.
         Vector coursesV2 = getcourserecords();
         try {
           coursesByLocnumGdHM = (HashMap) coursesV2.elementAt(0);
           coursesByLocNumHM = (HashMap) coursesV2.elementAt(1);
         } catch (Exception gchm) {
           gchm.printStackTrace();
         }

       do  {
         // A closed progress window sets busy to false. The run then stops before the next row,
         // without committing and without showing the report.
         if (busy == false)  {
           try {
             importProcessDialog.setVisible(false);
             importProcessDialog.dispose();
             importProcessDialog = null;
           } catch (Exception closeprogressex2) {
             System.out.println("exception closeprogressex2 is:  " + closeprogressex2.toString());
           }
           scconvLaFourcheStuScheddbThread = null;
           String txt1S = "The conversion has been prematurely stopped !";
           new showDialog(thisPane,txt1S,true);
           return;
         }
         // Counts every row read, including skipped ones. The summary shows it as the total in the
         // conversion file.
         recNumI++;

         // Paints the panel directly so the count updates at once instead of waiting for a queued
         // repaint.
         importProcessLabel.setText("Converting import file record " + recNumI);
         importProcessPanel2.repaint();
         importProcessPanel.paint(importProcessPanel.getGraphics());

          // Each per-row value is reset so nothing from the previous row carries over when a
          // column read fails.
          schedyearS = "";
          schedschnumS = "";
          stussnS = "";
          schedcrslocalnumS = "";
          schedsessionS = "";
          schedcpS = "";
          schedgradeS = "";
          origsectionS = "";
          lafrecnumS = "";
          filenameS = "";
          lafrecordoriginS = "";
          rectypeS = "";
          origgradeS = "";

          teanumS = "";
          try {
            // The teacher number is used only for HISTORY rows, where it must match rechar3 in the
            // resource query.
            teanumS = tscRS.getString("lafteanum");
          } catch (Exception gtea) {
            gtea.printStackTrace();
          }
          if (teanumS == null) {
            teanumS = "";
          }
          teanumS = teanumS.trim();

          try {
            schedyearS = tscRS.getString("lafyear");
          } catch (Exception gyr) {
            gyr.printStackTrace();
          }
          if (schedyearS == null) {
            schedyearS = "";
          }
          schedyearS = schedyearS.trim();

          // Rows with an empty year skip all processing and are neither counted as errors nor
          // reported.
          if (! schedyearS.equals(""))  {

          try {
            schedschnumS = tscRS.getString("lafschool");
          } catch (Exception getschedsch) {
            System.out.println("exception getschedsch is:  " + getschedsch.toString());
          }
          if (schedschnumS == null)  {
            schedschnumS = "";
          }
          schedschnumS = schedschnumS.trim();
          // Normalizes the school to three characters: "5" becomes "005" and "1234" becomes "123".
          // An empty school stays empty and later marks the row invalid.
          if (! schedschnumS.equals(""))  {
            if (schedschnumS.length() < 3)  {
              do  {
                schedschnumS = "0" + schedschnumS;
              } while (schedschnumS.length() < 3);
            } else {
              if (schedschnumS.length() > 3)  {
                schedschnumS = schedschnumS.substring(0,3);
              }
            }
          }

          try {
            filenameS = tscRS.getString("laffileorig");
          } catch (Exception getfile) {
            getfile.printStackTrace();
          }
          if (filenameS == null) {
            filenameS = "";
          }
          filenameS = filenameS.trim();

          try {
            schedsessionS = tscRS.getString("lafsemester");
          } catch (Exception getschedsession) {
            System.out.println("exception getschedsession is:  " + getschedsession.toString());
          }
          if (schedsessionS == null) {
            schedsessionS = "";
          }
          schedsessionS = schedsessionS.trim();
          // rectypeS keeps the raw semester. The parse strips leading zeros, so "03" becomes "3".
          // A non-numeric value stays as it is and later matches no semester rule.
          rectypeS = schedsessionS;
          if (! schedsessionS.equals("")) {
            try {
              schedsessionS = String.valueOf(Integer.parseInt(schedsessionS));
            } catch (Exception csem) {
              csem.printStackTrace();
            }
          }

          try {
            lafrecordoriginS = tscRS.getString("lafrecordorigin");
          } catch (Exception getreco) {
            getreco.printStackTrace();
          }
          if (lafrecordoriginS == null) {
            lafrecordoriginS = "";
          }
          lafrecordoriginS = lafrecordoriginS.trim();

          // Reloads the student cache once per year. stussnS is still "" here, and the student
          // filter is off in this call anyway.
          if (! schedyearS.equals(lastyrS)) {
            stuinfoHM = getStudentInfoForYear(schedyearS,lafrecordoriginS,false,false,stussnS);
          }

          // Semester types are fetched again whenever the school or the year changes. A null
          // result becomes an empty map.
          if (! schedschnumS.equals(lastschnumS) || ! schedyearS.equals(lastyrS)) {
            try {
              semestersHM = msched.getSchoolSchedTypes(dlink,schedyearS,districtS,schedschnumS,"",master);
              if (semestersHM == null) {
                semestersHM = new HashMap();
              }
              if (semestersHM.isEmpty()) {
                try {
                  // When no semester types exist for an HIS.TXT row with session 3 or 8, the
                  // previous year is tried. "1213" becomes 1213 - 100 = "1113", and any year
                  // ending in "00" becomes "9900". The result is padded to four digits.
                  if (filenameS.equals("HIS.TXT") && (schedsessionS.equals("3") || schedsessionS.equals("8"))) {
                    String semyearS = "";
                    if (schedyearS.substring(2).equals("00")) {
                      semyearS = "9900";
                    } else {
                      semyearS = String.valueOf(Integer.parseInt(schedyearS) - 100);
                      if (semyearS.length() < 4) {
                        do {
                          semyearS = "0" + semyearS;
                        } while (semyearS.length() < 4);
                      }
                    }
                    semestersHM = msched.getSchoolSchedTypes(dlink,semyearS,districtS,schedschnumS,"",master);
                    if (semestersHM == null) {
                      semestersHM = new HashMap();
                    }
                    if (semestersHM.isEmpty()) {
                      System.out.println("FOUND EMPTY SEMESTERS HASHMAP !!!");
                    }
                  }
                } catch (Exception gsem) {
                  gsem.printStackTrace();
                }
              }
            } catch (Exception gsemhm) {
              gsemhm.printStackTrace();
            }
          }
          // Remembered after the reloads, so the next row compares against this row's school and
          // year.
          lastschnumS = schedschnumS;
          lastyrS = schedyearS;



       boolean skipstuBool = false;
        try {
          schedgradeS = tscRS.getString("lafstudgrade");
    } catch (Exception getschedsession) {
           System.out.println("exception getschedsession is:  " + getschedsession.toString());
         }
         if (schedgradeS == null)  {
           schedgradeS = "";
         }
         schedgradeS = schedgradeS.trim();
          origgradeS = schedgradeS;
         try {
           lafrecnumS = tscRS.getString("recnum");

         } catch (Exception getschedrecno) {
           System.out.println("exception getschedrecno is:  " + getschedrecno.toString());
         }
         if (lafrecnumS == null)  {
           lafrecnumS = "";
         }
         lafrecnumS = lafrecnumS.trim();

         // Rows with grade "GR" skip everything below, including the error report.
         if (schedgradeS.equals("GR"))  {
           skipstuBool = true;
         }

         if (skipstuBool == false)  {
           // Maps these grade codes to "-1" and kindergarten "KN" to "00", so the grade can be
           // compared numerically with resource grades.
           if (schedgradeS.equals("P") || schedgradeS.equals("PR") || schedgradeS.equals("SE") || schedgradeS.equals("0P"))  {
             schedgradeS = "-1";
           }

           if (schedgradeS.equals("KN"))  {
             schedgradeS = "00";
           }


           // Pads single characters, so "7" becomes "07". "-1" already has two characters and is
           // left alone.
           if (! schedgradeS.equals(""))  {
             if (schedgradeS.length() < 2)  {
               schedgradeS = "0" + schedgradeS;
             }
           }

           // The -10 sentinel remains when the grade is not numeric. It is then bound as the exact
           // grade in the resource query.
           int schedstgdI = -10;
           try {
             schedstgdI = Integer.parseInt(schedgradeS);
           } catch (Exception convstuschedgdtoint) {
             System.out.println("exception convstuschedgdtoint is:  " + convstuschedgdtoint.toString());
           }

         // Keeps the normalized school from the schedule row for the "999" test and the reports.
         // studentschnumS may later be replaced by the raw school on HISTORY rows.
         origschnumS = schedschnumS;

         try {
           stussnS = tscRS.getString("lafstudnum");
         } catch (Exception getschedssn) {
           System.out.println("exception getschedssn is:  " + getschedssn.toString());
         }
         if (stussnS == null)  {
           stussnS = "";
         }
         stussnS = stussnS.trim();
         // Pads a non-empty student number to nine digits, so "12345" becomes "000012345". This is
         // the form used in the cache keys.
         if (!stussnS.equals("") && stussnS.length() < 9) {
           do {
             stussnS = "0" + stussnS;
           } while (stussnS.length() < 9);
         }
         try {
           schedcrslocalnumS = tscRS.getString("lafcourse");
         } catch (Exception getschedlocnum) {
           System.out.println("exception getschedlocnum is:  " + getschedlocnum.toString());
         }
         if (schedcrslocalnumS == null)  {
           schedcrslocalnumS = "";
         }
         schedcrslocalnumS = schedcrslocalnumS.trim();

         try {
           schedcpS = tscRS.getString("lafperiod");
         } catch (Exception getschedcp) {
           System.out.println("exception getschedcp is:  " + getschedcp.toString());
         }
         if (schedcpS == null)  {
           schedcpS = "";
         }
         schedcpS = schedcpS.trim();
         // An empty period becomes 01. Values are clamped to 1..99 and padded to 2 digits, so "7"
         // becomes "07". A period that is not numeric is logged and left unclamped.
         if (schedcpS.equals("")) {
           schedcpS = "01";
         }
         int testcpI = 1;
         try {
           testcpI = Integer.parseInt(schedcpS);
         } catch (Exception convschedcp) {
           System.out.println("exception convschedcp is:  " + convschedcp.toString());
         }
         if (testcpI < 1) {
           schedcpS = "01";
         } else {
           if (testcpI > 99) {
             schedcpS = "99";
           }
         }
         if (schedcpS.length() < 2) {
           schedcpS = "0" + schedcpS;
         }
         try {
           origsectionS = tscRS.getString("lafsection");
         } catch (Exception getschedsection) {
           System.out.println("exception getschedsection is:  " + getschedsection.toString());
         }
         if (origsectionS == null) {
           origsectionS = "";
         }
         origsectionS = origsectionS.trim();

          // remove leading zeroes from a numeric section
          int tmpsectI = 0;
          // "007" parses to 7 and is stored as "7". "A1" fails to parse, so inssectS stays empty
          // and the original "A1" is kept.
          String inssectS = "";
          try {
            if (! origsectionS.equals("")) {
              tmpsectI = Integer.parseInt(origsectionS);
              inssectS += tmpsectI;
            }
          } catch (Exception formsect) {
            System.out.println("exception formsect is:  " + formsect.toString());
          }
          if (inssectS == null) {
            inssectS = "";
          }
          inssectS = inssectS.trim();
          if (inssectS.equals("")) {
            inssectS = origsectionS;
          }
          origsectionS = inssectS;

         // Reset per row because it decides, after the processing block, whether this row is
         // reported.
         invstualreadyprocBool = false;
         try {
           boolean addschedrecBool = false;
           boolean invalidschedrecBool = false;
           // A row missing its school, student number or course local number is invalid. It gets
           // no inserts and is reported as missing information.
           if (schedschnumS.equals("") || stussnS.equals("") || schedcrslocalnumS.equals("")) {
             invalidschedrecBool = true;
             System.out.println("****");
             System.out.println("**** Found an invalid sched record.");
             System.out.println("****   There is no school num or stu ssn");
             System.out.println("****   or local number");
             System.out.println("****   Was on sched file number:  " + recNumI);
             System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
             System.out.println("****");
           } else {
             addschedrecBool = true;
             // A student already found missing from the student master in this year and school is
             // skipped silently, so one error stands for all of that student's rows.
             if (! stussnerrHM.isEmpty() && stussnerrHM.containsKey(schedyearS + schedschnumS + stussnS)) {
               invstualreadyprocBool = true;
               addschedrecBool = false;
             }
           }

           boolean recaddedBool = false;
           boolean inserterrBool = false;
           boolean instumastBool = false;
           boolean schedrecnotinmschedBool = false;
           boolean copiedtoschedchgBool = false;
           Vector cpsV = new Vector(1,1);
           boolean skipbcgradeBool = false;
           if (addschedrecBool)  {

             //*************************************************************************
             //get student master values for use in sched prd recs
             //*************************************************************************
             String stsidnoS = "";
             String stlnameS = "";
             String stfnameS = "";
             String stmnameS = "";
             String studentschnumS = "";
             String stgradeS = "";
             boolean foundInYearBool = false;
             boolean foundInEmptyYearBool = false;
             HashMap emptyyrHM = new HashMap();
             HashMap testHM = new HashMap();
             // Looks first in the per-year cache under school + student number. On a miss it
             // queries again, this time including rows with an empty year and filtering by this
             // student number.
             if (stuinfoHM.containsKey(schedschnumS + stussnS)) {
               foundInYearBool = true;
               testHM = stuinfoHM;
             } else {
               emptyyrHM = getStudentInfoForYear(schedyearS,lafrecordoriginS,true,true,stussnS);
               if (emptyyrHM == null) {
                 emptyyrHM = new HashMap();
               }
               if (emptyyrHM.containsKey(schedschnumS + stussnS)) {
                 foundInEmptyYearBool = true;
                 testHM = emptyyrHM;
               }
             }
             try {
               if (testHM.containsKey(schedschnumS + stussnS)) {
                 Vector sV = (Vector) testHM.get(schedschnumS + stussnS);

                 stlnameS = sV.elementAt(0).toString();
                 stfnameS = sV.elementAt(1).toString();
                 stmnameS = sV.elementAt(2).toString();
                 // The student ID comes from the schedule row's lafsidno. The student-master value
                 // is used only if reading that column throws.
                 try {
                   stsidnoS = tscRS.getString("lafsidno");
                 } catch (Exception e) {
                   e.printStackTrace();
                   stsidnoS = sV.elementAt(3).toString();
                 }
                 // Grade and school come from the schedule row, not from the student master. Only
                 // the names and, as a fallback, the ID come from the cached vector.
                 stgradeS = schedgradeS;
                 studentschnumS = schedschnumS;

                 sV = null;
                 if (stlnameS == null) {
                   stlnameS = "";
                 }
                 stlnameS = stlnameS.trim();
                 if (stfnameS == null) {
                   stfnameS = "";
                 }
                 stfnameS = stfnameS.trim();
                 if (stmnameS == null) {
                   stmnameS = "";
                 }
                 stmnameS = stmnameS.trim();
                 if (stsidnoS == null) {
                   stsidnoS = "";
                 }
                 stsidnoS = stsidnoS.trim();
                 if (stgradeS == null) {
                   stgradeS = "";
                 }
                 stgradeS = stgradeS.trim();
                 if (studentschnumS == null) {
                   studentschnumS = "";
                 }
                 studentschnumS = studentschnumS.trim();

                 // For HISTORY rows, a non-empty raw lafschool and lafstudgrade replace the school
                 // and grade. The raw school here is not padded to three digits.
                 if (lafrecordoriginS.equals("HISTORY")) {
                   try {
                     String tschS = tscRS.getString("lafschool");
                     String tgdS = tscRS.getString("lafstudgrade");
                     if (tschS == null) {
                       tschS = "";
                     }
                     tschS = tschS.trim();
                     if (tgdS == null) {
                       tgdS = "";
                     }
                     tgdS = tgdS.trim();
                     if (! tschS.equals("")) {
                       studentschnumS = tschS;
                     }
                     if (! tgdS.equals("")) {
                       stgradeS = tgdS;
                       schedgradeS = stgradeS;
                     }
                   } catch (Exception gsch) {
                     gsch.printStackTrace();
                   }
                 }

                 instumastBool = true;
               } else {
                 // A HISTORY row without a student-master match is still accepted when its own ID,
                 // grade and school are all present. The names stay empty in the inserted rows.
                 if (lafrecordoriginS.equals("HISTORY")) {
                   try {
                     stsidnoS = tscRS.getString("lafsidno");
                     stgradeS = tscRS.getString("lafstudgrade");
                     studentschnumS = tscRS.getString("lafschool");
                     if (stsidnoS == null) {
                       stsidnoS = "";
                     }
                     stsidnoS = stsidnoS.trim();
                     if (stgradeS == null) {
                       stgradeS = "";
                     }
                     stgradeS = stgradeS.trim();
                     schedgradeS = stgradeS;
                     if (studentschnumS == null) {
                       studentschnumS = "";
                     }
                     studentschnumS = studentschnumS.trim();
                   } catch (Exception pstu) {
                     pstu.printStackTrace();
                   }
                   if (! stsidnoS.equals("") && ! stgradeS.equals("") && ! studentschnumS.equals("")) {
                     instumastBool = true;
                   }
                 }
               }
             } catch (Exception gstus) {
               gstus.printStackTrace();
             }

             if (instumastBool)  {
               //*************************************************************************
               //if the schedule record has no grade, use the
               //student grade found for the student
               //*************************************************************************
               if (schedgradeS.equals("")) {
                 // Applies the same grade mapping and numeric conversion as above to the grade in
                 // schedgradeS, when the schedule row had no grade of its own.
                 schedgradeS = stgradeS;
                 if (! schedgradeS.equals("GR"))  {
                   if (schedgradeS.equals("P") || schedgradeS.equals("PR") || schedgradeS.equals("SE") || schedgradeS.equals("0P"))  {
                     schedgradeS = "-1";
                   }

                   if (schedgradeS.equals("KN"))  {
                     schedgradeS = "00";
                   }

                   if (! schedgradeS.equals(""))  {
                     if (schedgradeS.length() < 2)  {
                       schedgradeS = "0" + schedgradeS;
                     }
                   }

                   schedstgdI = -10;
                   try {
                     schedstgdI = Integer.parseInt(schedgradeS);
                   } catch (Exception convstuschedgdtoint2) {
                     System.out.println("exception convstuschedgdtoint2 is:  " + convstuschedgdtoint2.toString());
                   }
                 }
               }

              // A "GR" grade reaching this point sets skipbcgradeBool, which keeps the row out of
              // the error report as well.
              if (! schedgradeS.equals("GR"))  {
                //**************************************************
                //get course information for this course
                //**************************************************
                boolean courseFoundBool = false;

                String crslocalnameS = "";
                String stcodeS = "";
                try {
                  // Looks up the course by local number + grade. If that misses and the grade is
                  // above 7, grades 09 to 12 are tried in order, then 08 for grade 8, then the
                  // local number alone. For local number "12345" with grade "10", the keys are
                  // "1234510", then "1234509", and then "12345". A non-numeric grade throws in
                  // parseInt, which counts as not found.
                  if (coursesByLocnumGdHM.containsKey(schedcrslocalnumS + schedgradeS)) {
                    Vector iV = (Vector) coursesByLocnumGdHM.get(schedcrslocalnumS + schedgradeS);
                    crslocalnameS = iV.elementAt(0).toString();
                    stcodeS = iV.elementAt(1).toString();
                    iV = null;
                    courseFoundBool = true;
                  } else {
                    if (Integer.parseInt(schedgradeS) > 7) {
                      for (int g=9;g<13;g++) {
                        String tgdS = String.valueOf(g).toString();
                        if (tgdS.length() < 2) {
                          tgdS = "0" + tgdS;
                        }
                        if (coursesByLocnumGdHM.containsKey(schedcrslocalnumS + tgdS)) {
                          Vector iV = (Vector) coursesByLocnumGdHM.get(schedcrslocalnumS + tgdS);
                          crslocalnameS = iV.elementAt(0).toString();
                          stcodeS = iV.elementAt(1).toString();
                          iV = null;
                          courseFoundBool = true;
                          break;
                        }
                      }
                      if (! courseFoundBool) {
                        if (Integer.parseInt(schedgradeS) == 8) {
                          if (coursesByLocnumGdHM.containsKey(schedcrslocalnumS + "08")) {
                            Vector iV = (Vector) coursesByLocnumGdHM.get(schedcrslocalnumS + "08");
                            crslocalnameS = iV.elementAt(0).toString();
                            stcodeS = iV.elementAt(1).toString();
                            iV = null;
                            courseFoundBool = true;
                          }
                        }
                      }
                    }
                    if (! courseFoundBool) {
                      if (coursesByLocNumHM.containsKey(schedcrslocalnumS)) {
                        Vector iV = (Vector) coursesByLocNumHM.get(schedcrslocalnumS);
                        crslocalnameS = iV.elementAt(0).toString();
                        stcodeS = iV.elementAt(1).toString();
                        iV = null;
                        courseFoundBool = true;
                      }
                    }
                  }
                } catch (Exception findcrs) {
                  findcrs.printStackTrace();
                }
                // An unmatched course leaves the name and state code empty. The resource query
                // still runs, and the insert then carries an empty course code.
                if (! courseFoundBool) {
                  System.out.println();
                  System.out.println("*** DID NOT FIND COURSE RECORD FOR schedcrslocalnumS:  " + schedcrslocalnumS + ", and schedgradeS:  " + schedgradeS);
                }
                if (crslocalnameS == null) {
                  crslocalnameS = "";
                }
                crslocalnameS = crslocalnameS.trim();
                if (stcodeS == null) {
                  stcodeS = "";
                }
                stcodeS = stcodeS.trim();

                //************************************************
                //add sched prd recs for this record,
                //created using resource information
                //************************************************
                try  {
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
                  PreparedStatement resoPS = null;

                  // The two patterns match a section inside a comma-separated list. Section "7"
                  // matches rechar8 or rechar9 equal to "7", or containing ",7" or "7,", such as
                  // "3,7" or "7,9".
                  String commpredecS = "," + origsectionS;
                  String commpostdecS = origsectionS + ",";
                  int loopsI = 1;
                  // A grade 8 row first searches resource grades above 8. If nothing is found, the
                  // loop runs again with grade 8, which searches grades above 7.
                  int origschedstgdI = schedstgdI;
                  // grade 8 is tried first as a high school grade, then as grade 8
                  if (schedstgdI == 8) {
                    schedstgdI = 9;
                    loopsI = 2;
                  }
                  for (int l=0;l<loopsI;l++) {
                    try {
                      String resoS = "select rechar7,rechar8,resection, reteacher,recourse,regrade,reperiod,reroom, resemester,resemester2,resemester3,resemester4,recnum,restaffnum,remon,retue,rewed,rethu,refri,resat from resource where reyear=? ";
                      // For source school 999, resource rows from school 999 also qualify. Either
                      // way the student's school is bound to the single placeholder.
                      if (origschnumS.equals("999")) {
                        resoS += "and (reschool=? or reschool='999') ";
                      } else {
                        resoS += "and reschool=? ";
                      }
                      // HISTORY rows are matched without the section test and use the teacher
                      // number instead, added below.
                      if (! lafrecordoriginS.equals("HISTORY")) {
                        resoS += "and (rechar8=? or rechar8 like ? or rechar8 like ? or rechar9=? or rechar9 like ? or rechar9 like ?)";
                      }
                        // Grades below 8 need an exact match bound later with setInt. Grade 8
                        // accepts resource grades above 7, and grade 9 or higher accepts resource
                        // grades above 8, with no placeholder for either.
                        if (schedstgdI < 9) {
                          if (schedstgdI < 8) {
                            resoS += " and to_number(regrade,'00')=? ";
                          } else {
                            resoS += " and to_number(regrade,'00')>7 ";
                          }
                        } else {
                          resoS += " and to_number(regrade,'00')>8 ";
                        }
                    boolean testMSchedSemeBool = true;
                    if (! hroomUseSemeOptRB.isSelected() && schedcrslocalnumS.equals("000900")) {
                      testMSchedSemeBool = false;
                    }
                    // testMSchedSemeBool is false from here on, so the semester clauses below are
                    // not appended. The section is chosen without a semester filter.
                    testMSchedSemeBool = false; // Lafourcheparish 
                    if (testMSchedSemeBool && (districtS.equals(stmartindistS) || districtS.equals(iberiadistS) || 
                      districtS.equals(stjohnsdistS) || districtS.equals(stmarydistS) || districtS.equals(bayoudistS) || 
                      districtS.equals(lafourcheS))) {
                      String schedstgdS = String.valueOf(schedstgdI);
                      if (schedstgdS == null) {
                        schedstgdS = "";
                      }
                      schedstgdS = schedstgdS.trim();
                      boolean fourByfourBool = is4x4school(schedyearS,districtS,studentschnumS,schedstgdS,semestersHM);
                      if (schedsessionS.equals("0") || schedsessionS.equals("3") || schedsessionS.equals("8")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester='Y' and resemester2='Y' and resemester3='Y' and resemester4='Y') ";
                        } else {
                          resoS += " and (resemester='Y' and resemester2='Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";
                        }
                      } else if (schedsessionS.equals("1")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester='Y' and resemester2='Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";
                        } else {
                          resoS += " and (resemester='Y' and resemester2 <> 'Y' and resemester3 <> 'Y' and resemester4 <> 'Y') ";
                        }
                      } else if (schedsessionS.equals("2")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester<>'Y' and resemester2<>'Y' and resemester3='Y' and resemester4='Y') ";
                        } else {
                          resoS += " and (resemester<>'Y' and resemester2='Y' and resemester3<>'Y' and resemester4<>'Y') ";
                        }
                      } else if (schedsessionS.equals("4")) {
                        resoS += " and (resemester='Y' and resemester2<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";
                      } else if (schedsessionS.equals("5")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester2='Y' and resemester<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";
                        } else {
                          resoS += " and (resemester='Y' and resemester2<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";
                        }
                      } else if (schedsessionS.equals("6")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester3='Y' and resemester<>'Y' and resemester2<>'Y' and resemester4<>'Y') ";
                        } else {
                          resoS += " and (resemester2='Y' and resemester<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";
                        }
                      } else if (schedsessionS.equals("7")) {
                        if (fourByfourBool) {
                          resoS += " and (resemester4='Y' and resemester<>'Y' and resemester2<>'Y' and resemester3<>'Y') ";
                        } else {
                          resoS += " and (resemester2='Y' and resemester<>'Y' and resemester3<>'Y' and resemester4<>'Y') ";
                        }
                      }
                    }
                    // For the lafourcheS district, a resource row matches on recourse equal to the
                    // course name, or on rechar7 equal to the local number.
                    if (districtS.equals(lafourcheS)) {
                      resoS += " and (recourse=? or rechar7=?) ";
                    } else {
                      resoS += " and rechar7=? ";
                    }
                    // HISTORY rows for the lafourcheS district must also match rechar3 against the
                    // teacher number.
                    if (districtS.equals(lafourcheS) && lafrecordoriginS.equals("HISTORY")) {
                      resoS += "and rechar3 = ?";
                    }
                    // Highest resource grade first; only the first row returned is used.
                    resoS += " order by regrade desc ";
                    resoPS = dlink.prepareStatement(resoS);
                    // Parameters are bound in the same order the clauses were appended: year,
                    // school, six section values (not for HISTORY), the exact grade (below 8
                    // only), course name and local number, and then the teacher number for
                    // HISTORY.
                    resoPS.setString(1,schedyearS);
                    int ndxI = 2;
                    if (origschnumS.equals("999")) {
                      resoPS.setString(ndxI,studentschnumS);
                      ndxI++;
                    } else {
                      resoPS.setString(ndxI,studentschnumS);
                      ndxI++;
                    }
                    if (! lafrecordoriginS.equals("HISTORY")) {
                      resoPS.setString(ndxI,origsectionS);
                      ndxI++;
                      resoPS.setString(ndxI,"%" + commpredecS + "%");
                      ndxI++;
                      resoPS.setString(ndxI,"%" + commpostdecS + "%");
                      ndxI++;
                      resoPS.setString(ndxI,origsectionS);
                      ndxI++;
                      resoPS.setString(ndxI,"%" + commpredecS + "%");
                      ndxI++;
                      resoPS.setString(ndxI,"%" + commpostdecS + "%");
                      ndxI++;
                    }
                        if (schedstgdI < 8) {
                          resoPS.setInt(ndxI,schedstgdI);
                          ndxI++;
                        }
                    if (districtS.equals(lafourcheS)) {
                      resoPS.setString(ndxI,crslocalnameS);
                      ndxI++;
                      resoPS.setString(ndxI,schedcrslocalnumS);
                      ndxI++;
                    } else {
                      resoPS.setString(ndxI,schedcrslocalnumS);
                    }
                    if (districtS.equals(lafourcheS) && lafrecordoriginS.equals("HISTORY")) {
                      resoPS.setString(ndxI,teanumS);
                      ndxI++;
                    }
                    // A failure building or running the query is logged and leaves resoRS null,
                    // which is then treated as no matching section.
                    resoRS = resoPS.executeQuery();
                    } catch (Exception readinresoerr) {
                      readinresoerr.printStackTrace();
                      System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  " + readinresoerr.toString());
                    }
                    // Only the first resource row is read. Its values feed every schedprd row
                    // inserted for this source row.
                    if (resoRS != null && resoRS.first())  {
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
                      resosectS = resoRS.getString("resection");
                      if (resosectS == null) {
                        resosectS = "";
                      }
                      resosectS = resosectS.trim();
                      resoteaS = resoRS.getString("reteacher");
                      if (resoteaS == null) {
                        resoteaS = "";
                      }
                      resoteaS = resoteaS.trim();
                      resocourseS = resoRS.getString("recourse");
                      if (resocourseS == null) {
                        resocourseS = "";
                      }
                      resocourseS = resocourseS.trim();
                      resogradeS = resoRS.getString("regrade");
                      if (resogradeS == null) {
                        resogradeS = "";
                      }
                      resogradeS = resogradeS.trim();
                      resoperiodS = resoRS.getString("reperiod");
                      if (resoperiodS == null) {
                        resoperiodS = "";
                      }
                      resoperiodS = resoperiodS.trim();
                      // Pads a one-digit period, so "3" becomes "03".
                      if (! resoperiodS.equals("") && resoperiodS.length() < 2) {
                        resoperiodS = "0" + resoperiodS;
                      }
                      resoroomS = resoRS.getString("reroom");
                      if (resoroomS == null) {
                        resoroomS = "";
                      }
                      resoroomS = resoroomS.trim();
                      resosem1S = resoRS.getString("resemester");
                      if (resosem1S == null) {
                        resosem1S = "";
                      }
                      resosem1S = resosem1S.trim();
                      if (! resosem1S.equals("Y")) {
                        resosem1S = "N";
                      }
                      resosem2S = resoRS.getString("resemester2");
                      if (resosem2S == null) {
                        resosem2S = "";
                      }
                      resosem2S = resosem2S.trim();
                      if (! resosem2S.equals("Y")) {
                        resosem2S = "N";
                      }
                      resosem3S = resoRS.getString("resemester3");
                      if (resosem3S == null) {
                        resosem3S = "";
                      }
                      resosem3S = resosem3S.trim();
                      if (! resosem3S.equals("Y")) {
                        resosem3S = "N";
                      }
                      resosem4S = resoRS.getString("resemester4");
                      if (resosem4S == null) {
                        resosem4S = "";
                      }
                      resosem4S = resosem4S.trim();
                      if (! resosem4S.equals("Y")) {
                        resosem4S = "N";
                      }
                      resostaffnumS = resoRS.getString("restaffnum");
                      if (resostaffnumS == null) {
                        resostaffnumS = "";
                      }
                      resostaffnumS = resostaffnumS.trim();
                      // Builds the meeting days from the resource flags in the order M, T, W, R,
                      // F, S. Monday, Wednesday and Friday give "MWF".
                      String dS = resoRS.getString("remon");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS = "M";
                      }
                      dS = resoRS.getString("retue");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS += "T";
                      }
                      dS = resoRS.getString("rewed");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS += "W";
                      }
                      dS = resoRS.getString("rethu");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS += "R";
                      }
                      dS = resoRS.getString("refri");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS += "F";
                      }
                      dS = resoRS.getString("resat");
                      if (dS == null) {
                        dS = "";
                      }
                      dS = dS.trim();
                      if (dS.equals("Y")) {
                        redowS += "S";
                      }
                      // The result set is closed here and set to null, so the close after the
                      // semester handling has nothing left to close on this path.
                      try {
                        resoRS.close();
                        resoRS = null;
                      } catch (Exception closeresoRS) {
                      }
                      boolean createBool = false;
                      String grdprdS = "";
                      Vector createsemesV = new Vector(1,1);
                      // Homeroom rows (local number "000900") with the option unselected are
                      // forced to session "0", which creates every semester of the year.
                      if (! hroomUseSemeOptRB.isSelected() && schedcrslocalnumS.equals("000900")) {
                        schedsessionS = "0";
                      }
                      if (! schedsessionS.equals("")) {
                        // Maps the session to the semesters to insert, using the 4x4 test on the
                        // resource grade. Sessions 0, 3 and 8 give 1-4 for 4x4 and 1-2 otherwise.
                        // Session 1 gives 1-2 or 1, and session 2 gives 3-4 or 2. Session 4 gives
                        // 1, session 5 gives 2 or 1, session 6 gives 3 or 2, and session 7 gives 4
                        // or 2. Any other session creates nothing.
                        if (districtS.equals(iberiadistS) || districtS.equals(stjohnsdistS) || districtS.equals(stmartindistS) || 
                            districtS.equals(stmarydistS) || districtS.equals(bayoudistS) || districtS.equals(lafourcheS)) {
                          boolean fourByfourBool = is4x4school(schedyearS,districtS,studentschnumS,resogradeS,semestersHM);
                          if (schedsessionS.equals("0") || schedsessionS.equals("3") || schedsessionS.equals("8")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("1");
                              createsemesV.addElement("2");
                              createsemesV.addElement("3");
                              createsemesV.addElement("4");
                            } else {
                              createsemesV.addElement("1");
                              createsemesV.addElement("2");
                            }
                            createBool = true;
                          } else if (schedsessionS.equals("1")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("1");
                              createsemesV.addElement("2");
                            } else {
                              createsemesV.addElement("1");
                            }
                            createBool = true;
                          } else if (schedsessionS.equals("2")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("3");
                              createsemesV.addElement("4");
                            } else {
                              createsemesV.addElement("2");
                            }
                            createBool = true;
                          } else if (schedsessionS.equals("4")) {
                            createsemesV.addElement("1");
                            createBool = true;
                          } else if (schedsessionS.equals("5")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("2");
                            } else {
                              createsemesV.addElement("1");
                            }
                            createBool = true;
                          } else if (schedsessionS.equals("6")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("3");
                            } else {
                              createsemesV.addElement("2");
                            }
                            createBool = true;
                          } else if (schedsessionS.equals("7")) {
                            if (fourByfourBool) {
                              createsemesV.addElement("4");
                            } else {
                              createsemesV.addElement("2");
                            }
                            createBool = true;
                          }
                        }
                      }
                      if (createBool) {
                        // The first row inserted for a source row is typed "L", and each later
                        // semester row for the same source row is typed "A".
                        String schedtypeS = "L";
                        boolean sectionrecaddedBool = false;
                        for (int sI=0;sI<createsemesV.size();sI++) {
                          grdprdS = createsemesV.elementAt(sI).toString();
                          if (grdprdS == null) {
                            grdprdS = "";
                          }
                          grdprdS = grdprdS.trim();
                          if (grdprdS.equals("1") || grdprdS.equals("2") || grdprdS.equals("3") || grdprdS.equals("4")) {
                            boolean inschedBool = false;
                            if (! inschedBool)  {
                              // A resource row with no day flags gets Monday through Friday.
                              if (redowS == null || redowS.equals("")) {
                                redowS = "MTWRF";
                              }
                              //************************************************
                              //insert new sched prd record
                              //************************************************
                              PreparedStatement inschedPS = null;
                              try {
                                // Nineteen placeholders. scchar0 is fixed to 'CONVERSION' and the
                                // schedule date comes from the database's current_date. scchar9
                                // receives the schedule type and scschtype receives the source
                                // file name.
                                String insschedS = "insert into schedprd (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,scstaffnum,sccorcode,scchar9,scschtype,scchar0,scscheddate ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'CONVERSION',?,?,current_date)";
                                inschedPS = stuschedconn.prepareStatement(insschedS);
                                inschedPS.setString(1,grdprdS);
                                inschedPS.setString(2,resoperiodS);
                                inschedPS.setString(3,resoroomS);
                                inschedPS.setString(4,resosectS);
                                inschedPS.setString(5,resocourseS);
                                inschedPS.setString(6,resoteaS);
                                inschedPS.setString(7,resogradeS);
                                inschedPS.setString(8,redowS);
                                inschedPS.setString(9,schedyearS);
                                inschedPS.setString(10,studentschnumS);
                                inschedPS.setString(11,districtS);
                                inschedPS.setString(12,stsidnoS);
                                inschedPS.setString(13,stlnameS);
                                inschedPS.setString(14,stfnameS);
                                inschedPS.setString(15,stmnameS);
                                inschedPS.setString(16,resostaffnumS);
                                inschedPS.setString(17,stcodeS);
                                if (sectionrecaddedBool) {
                                  schedtypeS = "A";
                                }
                                inschedPS.setString(18,schedtypeS);
                                inschedPS.setString(19,filenameS);
                                // Prints a dot before inserts numbered 0, 100, 200 and so on, as a
                                // console heartbeat.
                                if (schedprdrecsInsertedI % 100 == 0) {
                                  System.out.print(".");
                                }
                                inschedPS.executeUpdate();
                                try {
                                  inschedPS.close();
                                } catch (Exception closeinschedPS) {
                                }
                                // These flags mark this source row as scheduled, so it is not
                                // reported, and tell the end of the run that at least one insert
                                // happened.
                                schedprdrecsInsertedI++;
                                recaddedBool = true;
                                insertmadeBool = true;
                                sectionrecaddedBool = true;

                                //************************************************
                                //update schedule flag to Y
                                //************************************************
                                try {
                                  // Flags the source row as scheduled and stores the section used.
                                  // This is the flag the unscheduled-only option filters on.
                                  String schedsqlS = "update schedlafouch set lafscheduled='Y', lafschedsection=? where recnum=?";
                                  PreparedStatement upPS = stuschedconn.prepareStatement(schedsqlS);
                                  upPS.setString(1,resosectS);
                                  // recnum is parsed as an integer. A failure here is only logged,
                                  // and the inserted schedprd row stays.
                                  upPS.setInt(2,Integer.parseInt(lafrecnumS));
                                  upPS.executeUpdate();
                                  upPS.close();
                                  upPS = null;
                                } catch (Exception upscheduled) {
                                  System.out.println("in run(), exception upscheduled is:  " + upscheduled.toString());
                                  System.out.println("was trying updatescheduled information in a scheduled record for sidno:  " + stsidnoS);
                                }                              
                              } catch (Exception insnewschedrecerr) {
                                System.out.println("exception insnewschedrecerr is:  " + insnewschedrecerr.toString());
                                System.out.println("was unable to create new sched record");

                                try {
                                  importProcessDialog.setVisible(false);
                                  importProcessDialog.dispose();
                                  importProcessDialog = null;
                                } catch (Exception closeprogressex2) {
                                  System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                                }
                                scconvLaFourcheStuScheddbThread = null;
                                try {
                                  resoRS.close();
                                  resoRS = null;
                                } catch (Exception closersoRS) {
                                }
                                String errmsgS = "Unable to create a new schedule file record.\n" +
                                                 "\n" +
                                                 "ERROR:\n\n" +
                                                 insnewschedrecerr.toString() +
                                                 "\n\nStopping the update.";
                                new showDialog(thisPane,errmsgS,true);
                                return;
                              }
                            } else {
                              recaddedBool = true;
                             }
                          }
                        }
                      } else {
                        // A section was found but its session produced no semesters. The row is
                        // reported with the raw session value in the message.
                        Vector tV = new Vector(1,1);
                        String semeerrmsgS = "SEME ERR: (" + schedsessionS + ")[NOT SCHED]";
                        tV.addElement(semeerrmsgS);
                        tV.addElement(origschnumS);
                        tV.addElement(stussnS);
                        tV.addElement(schedcrslocalnumS);
                        notscheduledV.addElement(tV);
                        tV = null;
                      }
                    } else {
                      // No resource section matched. For grade 8 this triggers the second pass;
                      // otherwise it is reported after the loop.
                      schedrecnotinmschedBool = true;
                    }
                    try {
                      resoRS.close();
                      resoRS = null;
                    } catch (Exception closeresoRS) {
                    }
                    try {
                      if (resoPS != null) {
                        resoPS.close();
                      }
                      resoPS = null;
                    } catch (Exception closeresoPS) {
                    }
                      // The loop ends unless this was a grade 8 row whose first pass found
                      // nothing, in which case the second pass runs with grade 8.
                      if (schedrecnotinmschedBool == false || origschedstgdI != 8 || schedstgdI != 9) {
                        break;
                      } else {
                        schedstgdI = 8;
                      }
                  }
                } catch (Exception addaschedrecerr) {
                  // Any other failure while matching or inserting is reported as a system error
                  // for this row.
                  inserterrBool = true;
                  System.out.println("exception addaschedrecerr is:  " + addaschedrecerr.toString());
                }
              } else {
                skipbcgradeBool = true;
              }
            }
          }
          // Rows skipped for grade, or for an already reported student, are not reported. Only
          // rows that added nothing get an entry.
          if (skipbcgradeBool == false) {
            if (invstualreadyprocBool == false) {
              if (recaddedBool == false) {
                String adderrmsgS = "";
                // One message is chosen by priority: missing data, then student not in the master,
                // then no section, then a system error.
                if (invalidschedrecBool) {
                  adderrmsgS = "Missing information in schedule conversion file.";
                  schedrecnotinmschedBool = false;
                } else {
                  if (instumastBool == false) {
                    schedrecnotinmschedBool = false;
                    adderrmsgS = "Student school/ssn not in student master";
                    try {
                      Vector v = new Vector(1,1);
                      boolean inlistBool = false;
                        // Remembers the student so the check near the top of the row skips their
                        // other rows.
                        stussnerrHM.put(schedyearS + schedschnumS + stussnS,"");
                    } catch (Exception builduniqssnlist) {
                      System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                    }
                  } else {
                    if (schedrecnotinmschedBool) {
                      adderrmsgS = "No matching master schedule record found.";
                    }
                    if (inserterrBool) {
                      adderrmsgS = "System error occurred during processing.";
                    }
                  }
                }
                // A row whose only problem was a semester error already has its entry and gets no
                // second one.
                if (! adderrmsgS.equals(""))  {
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
          }
        } catch (Exception getschedrecinfo)  {
          System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
        }
        }
        }
      } while (tscRS.next());

      try {
        tscRS.close();
        tscRS = null;
      } catch (Exception closetscRS) {
      }

      //*************************************************
      //commit the inserts
      //*************************************************
      try {
        // Commits every insert and flag update made on the shared connection, then switches it to
        // auto-commit.
        stuschedconn.commit();
        stuschedconn.setAutoCommit(true);
      } catch (Exception commitinserts) {
        System.out.println("exception commitinserts is:  " + commitinserts.toString());
        String errmsgS = "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString();
        new showDialog(thisPane,errmsgS,true);
      }
      // With no inserts at all, the end time is taken and a message says no schedule records were
      // added.
      if (insertmadeBool) {
        try {
            System.out.println("COMMITTED THE INSERTS PERFORMED");
      } catch (Exception  commitinserts) {
        showcurrtime(false);
        System.out.println("exception commitinserts is:  " + commitinserts.toString());
        String errmsgS = "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString();
        new showDialog(thisPane,errmsgS,true);
      }
     } else {
       showcurrtime(false);
       String txtS = "Program did NOT insert any new student schedule records.";
       new showDialog(thisPane,txtS,true);
     }

     try {
       importProcessDialog.setVisible(false);
       importProcessDialog.dispose();
       importProcessDialog = null;
     } catch (Exception closeprogressex) {
       System.out.println("exception closeprogressex is:  " + closeprogressex);
     }
      // Records the end time for the summary dialog.
      showcurrtime(false);

      try {
        if (notscheduledV != null && notscheduledV.size() > 0) {
          try {
            String nfcntS = "";
            // The count is taken before the header row is added, so it counts only the failed
            // rows.
            int nfcntI = notscheduledV.size();
            nfcntS += nfcntI;
            if (nfcntS == null) {
              nfcntS = "0";
            }
            nfcntS = nfcntS.trim();
            if (nfcntS.equals("")) {
              nfcntS = "0";
            }
            int ssnerrorsI = 0;
            String ssnerrorsS = "";
            // Inserts a header row at position 0 with the number of distinct students missing from
            // the student master. The other three columns are left blank.
            if (! stussnerrHM.isEmpty()) {
              ssnerrorsI = stussnerrHM.size();
            }
            ssnerrorsS += ssnerrorsI;
            if (ssnerrorsS == null) {
              ssnerrorsS = "";
            }
            ssnerrorsS = ssnerrorsS.trim();
            String ssnerrrowS = "Number of stu ssns not in stumaster:  " + ssnerrorsS;
            Vector serV = new Vector(1,1);
            serV.addElement(ssnerrrowS);
            serV.addElement("");
            serV.addElement("");
            serV.addElement("");
            notscheduledV.insertElementAt(serV,0);
            serV = null;
            // Shows the failures in four columns: message, school, student number and course local
            // number, each with its screen width, print width and color.
            scShowQuery sq = new scShowQuery(master,"Records listed (" + nfcntS + "):  ","LaFourche STUDENT SCHEDULE CONVERSION (" + nfcntS + " rows) FOR DIST:  " + districtS + ", SCH, STUID, LOCAL",notscheduledV,true,true);
            sq.left = 5;
            sq.height = 400;
            sq.width = 780;
            sq.top = 50;
            sq.reccol = 0;
            sq.schoolNumberS = schoolNumberS;
            sq.schoolDistrictS = districtS;
            sq.columnwidths = new int [] {350,30,60,70};
            sq.printwidths = new int [] {70,4,10,7};
            Color ltBlue = new Color(204,255,255);
            Color ltGreen = new Color(204,255,204);
            sq.colors = new Color [] {ltBlue,ltGreen,ltGreen,ltGreen};
            sq.showListAndPrint();
            try {
              sq.setVisible(false);
              sq.dispose();
              sq = null;
            } catch (Exception closeshowq) {
              System.out.println("exception closeshowq is:  " + closeshowq.toString());
            }
          } catch (Exception showunconvertederr) {
            System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
          }
        }
        notscheduledV = null;
      } catch (Exception showerrscreen) {
        System.out.println("exception showerrscreen is:  " + showerrscreen.toString());
      }
      try {
        scconvLaFourcheStuScheddbThread = null;
      } catch (Exception stopthreaderr) {
        System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
      }
      // Summary with rows read, schedprd rows created and the start and end times.
      String txt2S = "Finished importing the LaFourche student schedule records.\n\n" +
                    "Total number schedule records in conversion file:  " + recNumI + ".\n\n" +
                    "Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n" +
                    "Any students not converted may be inactive.\n\n" +
                    "You should now re-initialize the master schedule load counts.\n\n" +
                    "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n";
      new showDialog(thisPane,txt2S,true);
    } catch (Exception insertAll) {
          // Any exception not caught inside the loop ends up here. The progress window is closed
          // and the error is shown; a commit is not attempted.
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          } catch (Exception closeprogressex) {
            System.out.println("exception closeprogressex is:  " + closeprogressex);
          }
          scconvLaFourcheStuScheddbThread = null;
          System.out.println("exception insertAll in 'scconvertLaFourcheStuSchedDBASEThread()' is:  " + insertAll);
          String errmsgS = "Problem converting the LaFourche student schedule records into the\nJPAMS schedule database.\n\n" +
                           "ERROR:\n\n" +
                           insertAll.toString();
          new showDialog(thisPane,errmsgS,true);

    }
   }
  }

  /**
   * Delegates the 4x4 test to msched and returns false when that call throws. A failed lookup
   * therefore picks the non-4x4 semester sets.
   */
  boolean is4x4school(String inyrS,String indistS,String inschnumS,String ingdS,HashMap semHM) {
    boolean is4Bool = false;
    try {
      is4Bool = msched.is4x4school(inyrS,indistS,inschnumS,ingdS,semHM);
    } catch (Exception is4) {
      is4.printStackTrace();
    }
    return is4Bool;
  }


  //*******************************************************
  //show and compute time during load process
  //*******************************************************
  void showcurrtime(boolean savestarttimeBool) {
    // Formats the current time with timeformat, prints it in a banner and stores it as the start
    // time when the flag is true, otherwise as the end time.
    try {
      try {
        outtimeS = "";
        realDate = null;
        realDate = new GregorianCalendar();
        // The pattern is reapplied on every call because dateform is a shared field.
        dateform.applyPattern(timeformat);
        outtimeS = dateform.format(realDate.getTime());
      } catch (Exception settimeerr) {
        System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
      }

      if (outtimeS == null)  {
        outtimeS = "";
      }
      outtimeS = outtimeS.trim();
      System.out.println("");
      System.out.println("====================================================");
      System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
      System.out.println("====================================================");
      System.out.println("");

      if (savestarttimeBool)  {
        startedtimeS = outtimeS;
      } else {
        endtimeS = outtimeS;
      }
    } catch (Exception showcurrtimeerr) {
      System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
    }
  }

  /**
   * Loads every distinct course once and returns two maps in one Vector. Element 0 is keyed by
   * local number + two-digit grade-from, and element 1 by local number alone. Both hold [course
   * name, state code]. Rows without a local number are left out, and a later row with the same key
   * replaces an earlier one. On a query failure both maps come back empty.
   */
  Vector getcourserecords()  {
    Vector coursesV = new Vector(1,1);
    HashMap cbylocnumgdHM = new HashMap();
    HashMap cbylocnumHM = new HashMap();

    try {
      PreparedStatement coursesPS = null;
      ResultSet returnRS = null;
      try {
        String crsS = "select distinct cocorcode, cocorlocal, cogdfrom, cocorlocalnum from courses ";
        coursesPS = dlink.prepareStatement(crsS);
        returnRS = coursesPS.executeQuery();
        if (returnRS != null) {
          returnRS.beforeFirst();
          while (returnRS.next()) {
            String clocnumS = returnRS.getString("cocorlocalnum");
            String stcodeS = returnRS.getString("cocorcode");
            String cornameS = returnRS.getString("cocorlocal");
            String corgdS = returnRS.getString("cogdfrom");
            if (clocnumS == null) {
              clocnumS = "";
            }
            clocnumS = clocnumS.trim();
            if (stcodeS == null) {
              stcodeS = "";
            }
            stcodeS = stcodeS.trim();
            if (cornameS == null) {
              cornameS = "";
            }
            cornameS = cornameS.trim();
            if (corgdS == null) {
              corgdS = "";
            }
            corgdS = corgdS.trim();
            Vector cV = new Vector(1,1);
            cV.addElement(cornameS);
            cV.addElement(stcodeS);
            if (! clocnumS.equals("")) {
              if (! corgdS.equals("")) {
                // Pads grade-from to two digits, so "9" becomes "09", to match the padded grades
                // used in the lookups.
                if (corgdS.length() < 2) {
                  corgdS = "0" + corgdS;
                }
                // Each map gets its own copy of the pair.
                cbylocnumgdHM.put(clocnumS + corgdS,(Vector)cV.clone());
              }
              cbylocnumHM.put(clocnumS,(Vector)cV.clone());
            }
          }
        }
      } catch (Exception fetchcourses) {
        System.out.println("in method getcourserecord, exception fetchcourses is:  " + fetchcourses.toString());
      }
    } catch (Exception getstatecodeex) {
      getstatecodeex.printStackTrace();
      System.out.println("in method 'getcourserecord', exception getstatecodeex is:  " + getstatecodeex.toString());
    }
    coursesV.addElement(cbylocnumgdHM);
    coursesV.addElement(cbylocnumHM);
    return coursesV;
  }

  //*******************************************************
  //show progress dialog
  //*******************************************************
  void showProgress(String framemsgS)  {
    try {
      // Builds the window only when busy is false and then sets busy to true, so a second call
      // while running does nothing.
      if (busy == false) {
        if (framemsgS == null) {
          framemsgS = "IN PROGRESS";
        }
        framemsgS = framemsgS.trim();

          busy = true;
          importProcessDialog = new JFrame(framemsgS);

          // Closing the progress window clears busy. The worker loop notices this before the next
          // row and stops.
          importProcessDialog.addWindowListener(new WindowAdapter() {
                                  public void windowClosing(WindowEvent we)  {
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
          tempCon.add(mainPanel, "Center");

          importProcessPanel = new JPanel(new GridLayout(2,1));
          importProcessPanel2 = new JPanel(new GridLayout(1,4));
          importProcessLabel = new JLabel();
          importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
          importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
          importProcessPanel2.add(importProcessLabel);
          importProcessPanel.add(importProcessPanel2);
          mainPanel.add(importProcessPanel, "Center");
          importProcessDialog.setResizable(true);
          // The main frame is also set to ignore its close button while the conversion runs.
          this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

          importProcessDialog.setVisible(true);
          importProcessDialog.show();
       }
      } catch (Exception showprogerr) {
        System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
      }
   }

/**
 * Returns student-master rows for a year as a map keyed by school + student number. Each value
 * holds last name, first name, middle name, student ID, grade and school. For HISTORY rows whose
 * year halves are equal, such as "1212", the previous year "1112" is included. testEmptyYearBool
 * adds rows with an empty year, and testStuIdBool with a non-empty number filters to that student.
 * On failure the map is returned empty.
 */
HashMap getStudentInfoForYear(String inyearS,String recoriginS,boolean testEmptyYearBool,boolean testStuIdBool,String studnumS) {
  HashMap sHM = new HashMap();
  PreparedStatement stuPS = null;
  ResultSet stuRS = null;
  try {
    String prevyearS = inyearS;
    if (recoriginS.equals("HISTORY")) {
      try {
        // Only a year whose two halves are equal is stepped back by 100. A year ending in "00"
        // becomes "9900".
        if (inyearS.substring(0,2).equals(inyearS.substring(2))) {
          if (inyearS.substring(2).equals("00")) {
            prevyearS = "9900";
          } else {
            prevyearS = String.valueOf(Integer.parseInt(inyearS) - 100);
            if (prevyearS.length() < 4) {
              do {
                prevyearS = "0" + prevyearS;
              } while (prevyearS.length() < 4);
            }
          }
        }
      } catch (Exception gyr) {
        gyr.printStackTrace();
      }
    }

    String stuS = "select distinct stsidno,stlname,stfname,stmidname,stschool,stgrade,stssn,stldate from stu0001 where styear=? ";
    if (! testEmptyYearBool) {
      if (! prevyearS.equals(inyearS)) {
        stuS += "or styear=? ";
      }
    } else {
      stuS += "or (styear is null or styear='') ";
    }
    if (testStuIdBool && ! studnumS.equals("")) {
      stuS += "and lafstudnum=? ";
    }
    // Sorting by student number and then by descending stldate means the first row seen for each
    // key is the most recent one.
    stuS += "order by stssn,stldate desc ";
    stuPS = dlink.prepareStatement(stuS);
    stuPS.setString(1,inyearS);
    int ndxI = 2;
    // The previous-year value is bound only when it differs from the year, matching the condition
    // under which the "or styear=?" clause was added.
    if (! prevyearS.equals(inyearS)) {
      stuPS.setString(ndxI,prevyearS);
      ndxI++;
    }
    if (testStuIdBool && ! studnumS.equals("")) {
      stuPS.setString(ndxI,studnumS);
    }
    stuRS = stuPS.executeQuery();
  } catch (Exception getcurrstuinfo) {
    getcurrstuinfo.printStackTrace();
    System.out.println("stuquery is:  " + stuPS.toString());
  }
  try {
    if (stuRS != null) {
      stuRS.beforeFirst();
      String stlnameS = "";
      String stfnameS = "";
      String stmnameS = "";
      String stsidnoS = "";
      String stgradeS = "";
      String schnumS = "";
      String stssnS = "";
      while (stuRS.next()) {
        stssnS = stuRS.getString("stssn");
        stlnameS = stuRS.getString("stlname");
        stfnameS = stuRS.getString("stfname");
        stmnameS = stuRS.getString("stmidname");
        stsidnoS = stuRS.getString("stsidno");
        stgradeS = stuRS.getString("stgrade");
        schnumS = stuRS.getString("stschool");
        if (stssnS == null) {
          stssnS = "";
        }
        stssnS = stssnS.trim();
        if (stlnameS == null) {
          stlnameS = "";
        }
        stlnameS = stlnameS.trim();
        if (stfnameS == null) {
          stfnameS = "";
        }
        stfnameS = stfnameS.trim();
        if (stmnameS == null) {
          stmnameS = "";
        }
        stmnameS = stmnameS.trim();
        if (stsidnoS == null) {
          stsidnoS = "";
        }
        stsidnoS = stsidnoS.trim();
        if (stgradeS == null) {
          stgradeS = "";
        }
        stgradeS = stgradeS.trim();
        if (schnumS == null) {
          schnumS = "";
        }
        schnumS = schnumS.trim();
        // The first row per school + student number wins, so later, older rows for the same key
        // are ignored.
        if (! sHM.containsKey(schnumS + stssnS)) {
          Vector sinfoV = new Vector(1,1);
          sinfoV.addElement(stlnameS);
          sinfoV.addElement(stfnameS);
          sinfoV.addElement(stmnameS);
          sinfoV.addElement(stsidnoS);
          sinfoV.addElement(stgradeS);
          sinfoV.addElement(schnumS);
          sHM.put(schnumS + stssnS,(Vector)sinfoV.clone());
        }
      }
    }
  } catch (Exception locsturecerr) {
    locsturecerr.printStackTrace();
  }
  try {
    stuPS.close();
    stuPS = null;
  } catch (Exception closestuPRS) {
  }
  try {
    stuRS.close();
    stuRS = null;
  } catch (Exception closestuRS) {
  }
  return sHM;
}




  //*******************************************************
  //close everything in the dialog
  //*******************************************************
  void closeall()  {
      // Hides and disposes the progress frame and bar, ignoring any exception, then sets most
      // fields to null. It runs only from the Cancel button, just before the frame is disposed.
      try {
        System.out.println("in method 'closeall()'");

        try {
          progressFrame.setVisible(false);
          progressFrame.dispose();
          progressFrame = null;
        } catch (Exception removepframe) {
        }
        try {
          pBar.setVisible(false);
          pBar = null;
        } catch (Exception removepbar) {
        }

        currDateS = null;
        yrCombo = null;
        sch999Panel = null;
        historyPanel = null;
        districtS = null;
        curryrS = null;
        schoolNumberS = null;
        scconvLaFourcheStuScheddbThread = null;
        hroomOptPanel = null;
        importProcessDialog = null;
        importProcessPanel = null;
        importProcessPanel2 = null;
        importProcessLabel = null;
        PATH  = null;
        GoldC = null;
        ltBlueC = null;
        efont = null;
        mainP = null;
        buttonP = null;
        panelbg = null;
        filetypePanel = null;
        reschedPanel = null;
        typecommaRB = null;
        typefixedRB = null;
        filetypeBG = null;
        assumptiondistS = null;
        iberiadistS = null;
        stjohnsdistS = null;
        stmarydistS = null;

      } catch (Exception closeallcontrols) {
        System.out.println("in method 'closeall()', exception closeallcontrols is:  " + closeallcontrols.toString());
      }
  }

   /**
    * Text appended to the frame title.
    */
   String getVersion() {
     return "v01.01.14.1 ABC";
   }
	
  }
