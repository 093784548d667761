/*
 * Converts rows of the schedsti table into per-student schedule records in schedprd, driven from a
 * small Swing setup window. The constructor checks permission and loads the district, current year
 * and today's date, then getSetup builds the form and setOption fills in the saved import path.
 * The OK button checks the district and year, asks for confirmation, and starts the inner thread.
 * That thread checks that schedsti, resource and stu0001 have rows and loads the course maps once.
 * For each schedsti row it matches a master schedule record and a course code, inserts a schedprd
 * row unless an equal one exists, and collects unscheduled rows into a report. The busy flag ties
 * the progress window to the loop: showProgress sets it, and closing that window clears it, which
 * stops the thread at its next row.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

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

import javax.swing.ButtonGroup;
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
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Setup window and conversion for schedsti rows. Most state sits in fields that the Swing
 * listeners and the worker thread both read, such as districtS, curryrS, busy and the progress
 * widgets. closeAll clears those fields when the window closes.
 */
public class scConvertSTIStuSchedules extends JFrame {

  /**
   * Every query and insert goes through this wrapper around the shared connection. If the
   * constructor cannot create it, it stays null, and the thread's first query then fails into its
   * catch and shows an error dialog.
   */
  PCLDataLink dlink = null;
  /**
   * The thread uses this only to cut each insert value to a per-column width with trimData before
   * binding it.
   */
  miscJPAMSUtils mutil = null;

  /**
   * The two radio buttons form a group. The selection enables or disables the path field and picks
   * the wording of the confirmation prompt. The thread itself always reads the schedsti table.
   */
  JRadioButton txtRB = new JRadioButton("Text file", false);
  JRadioButton dbaseRB = new JRadioButton("Database SCHEDSTI", true);
  ButtonGroup runtypeBG = new ButtonGroup();
  /**
   * Filled by showcurrtime(true) when the thread starts and shown in the final summary dialog
   * together with endtimeS.
   */
  String startedtimeS = "";
  String endtimeS = "";

  /**
   * Stays "NA" until the constructor sets it. When master.pk is "Y" it comes from secadd.passType,
   * and only "RW" lets the window be built. Otherwise it is set to "RW" directly.
   */
  String Permit = "NA";
  boolean hasKP = false;

  GregorianCalendar realDate = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat = " EEE, MMM d, yyyy";
  /**
   * Pattern used by showcurrtime: two-digit 12-hour clock, minutes, then seconds after a space
   * rather than a colon, and the AM/PM marker. The surrounding spaces are trimmed off after
   * formatting.
   */
  String timeformat = " hh:mm ss aa ";
  String outtimeS = "";

  /**
   * Set to true by the CANCEL button or by closing the frame built in showresoUpProgress.
   */
  boolean stoploadupThread = false;
  uGabProgress pBar = null;
  JFrame progressFrame = null;

  String currDateS = "";

  /**
   * Editable year selector. The OK handler reads its selected item, so a typed year that is not in
   * the list is accepted as well.
   */
  JComboBox yrCombo;

  /**
   * District number used in every resource query, in every schedprd duplicate check and in every
   * insert. The OK handler pads it to three characters, and the thread later overwrites it with
   * its trimData result.
   */
  String districtS = "";
  String curryrS = "";
  String schoolNumberS = "";

  /**
   * Created here so windowClosing always has an instance to test with isAlive. The OK handler
   * replaces it with a new instance each run, and every exit path of run sets this field back to
   * null.
   */
  scconvertSTIStuScheduleFileDBASEThread scconvSTIStuSchedFiledbaseThread = new scconvertSTIStuScheduleFileDBASEThread();

  /**
   * Progress window and its label, built by showProgress. The run loop rewrites the label for each
   * schedsti row, and the thread disposes the window on every exit path.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;

  /**
   * Gate for the run loop. showProgress sets it to true, and the progress window's close handler
   * sets it to false. The loop processes a row only while it is true and otherwise stops the run,
   * so it must be true before the loop's first pass.
   */
  boolean busy = false;
  /**
   * Relative to the working directory. The file holds a single line, the import file path, which
   * setOption reads and writeOptions overwrites.
   */
  String PATH = "txt/scConvertSTIStuSchedulesSetup.txt";
  StringBuffer scheduleimportFile = new StringBuffer();
  /**
   * Fallback import path, used when the setup file is empty and when neither setup file yields a
   * path.
   */
  String defaultStuSchedPathS = "crs.txt";
  String stuSchedFullPathS = defaultStuSchedPathS;
  /**
   * Disabled text field that acts as a clickable button. Its mouse listener opens the file
   * chooser, and its text is what the OK handler and writeOptions read as the import path.
   */
  JTextField schedulepathT = new JTextField();


  JPanel mainP = new JPanel();
  JPanel schedulefilelocPanel = new JPanel();
  JPanel typerunselPanel = new JPanel();
  JPanel yrinputPanel = new JPanel();
  JPanel buttonP = new JPanel();

  Color GoldC = new Color(250, 251, 206);
  Color ltBlueC = new Color(200, 250, 250);
  Font efont = new Font("Times", Font.BOLD, 12);

  Color panelbg = new Color(102, 153, 153);

  Master master;

  JFrame thisFrame;
  Container thisPane;


//________________ SUPER (CONSTRUCTOR)()  ______________________
  public scConvertSTIStuSchedules(Master masterIn) {
    // thisFrame and thisPane let the anonymous listeners reach the frame and its content pane.
    // thisPane is the parent passed to most dialogs.
    master = masterIn;
    thisFrame = this;
    thisPane = getContentPane();
//-----GET DISTRICT NUMBER
    try {
      // On failure districtS keeps its initial empty value, and the OK handler later prompts for a
      // district number.
      districtS = master.getDistrict();
    }
    catch (Exception getdistnumerr) {
      System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
      System.out.println("was trying to get the district number from the master");
    }
//-----GET PERMIT TYPE; IF KP THEN GET USER PERMIT APPROVAL
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(masterIn, "Maintenance", "Convert STI Student Schedules");
      Permit = thisAdd.passType;
      districtS = thisAdd.schoolDistrictS;
//---SHOW DIALOG AND EXIT IF USER DOES NOT HAVE PERMISSION (NEEDS RW FOR MAINTENANCE)
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
  //-----RETURN TO THE MASTER IF USER DOES NOT HAVE PERMISSION
        return;
      }
    } //------END ==if(master.pk.equalsIgnoreCase("Y"))
    else {
      Permit = "RW";
    }
//---CHECK DISTRICT NUMBER
    if (districtS == null) {
      districtS = "";
    }
    districtS = districtS.trim();
    // Closing the window runs closeAll and disposes the frame, unless the conversion thread is
    // still alive.
    addWindowListener(new WindowAdapter() {

      @Override
      public void windowClosing(WindowEvent e) {
        // Closing the window clears shared fields through closeAll, so the close is ignored
        // while a conversion thread is still running.
        if (scconvSTIStuSchedFiledbaseThread != null && scconvSTIStuSchedFiledbaseThread.isAlive()) {
          return;
        }
        closeAll();
        thisFrame.setVisible(false); //you can't see me!
        thisFrame.dispose(); //Destroy the JFrame object
        thisFrame = null;
      }

    }); //------END   addWindowListener(new WindowAdapter() {

//------BEGIN DATALINK
    try {
      // Both helpers wrap the same connection from PAMSFrame.getConnection(). If either
      // constructor throws, the field stays null.
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    }
    catch (Exception setdl) {
      setdl.printStackTrace();
    }
//---BEGIN MISC UTILS
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    }
    catch (Exception setmu) {
      setmu.printStackTrace();
    }
    //------GET THE CURRENT YEAR USED BY THE DATABASE SUPPORTING THE PROGRAM
    GetCurrYear gc = new GetCurrYear();
    try {
      curryrS = gc.getDate();
    }
    catch (Exception getcurryr) {
      System.out.println("exception curryrS is:  " + curryrS.toString());
    }

    gc = null;
    if (curryrS == null) {
      curryrS = "";
    }
    curryrS = curryrS.trim();

    //------GET THE CURRENT SYSTEM'S DATE FROM THE OPERATING SYSTEM OUTSIDE OF JPAMS
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    // The MM/dd/yyyy format fixes the layout that getYears depends on: ten characters, with the
    // two-digit year in positions 8 and 9.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateS = sdf.format(cal.getTime());
    if (currDateS.equals("")) {
      currDateS = "";
    }
    currDateS = currDateS.trim();




//------SHOW THE FORM
    setTitle("CONVERT STI STUDENT SCHEDULES   scConvertSTIStuSchedules  " + getVersion());
    setSize(575, 400);
    setLocation(50, 100);
    setVisible(true);
    thisFrame.toFront();

//------BUILD THE SETUP SCREEN AND READ THE PATH TO USE FOR THE IMPORT FILE
    getSetup();

  } //__________ END SUPER (CONSTRUCTOR)()  ______________________



  //________________ GETSETUP()  ______________________
  void getSetup() {

    try {
      // Four rows from top to bottom: the source selection, the file location, the year input, and
      // the button bar added near the end.
      mainP = new JPanel(new GridLayout(4, 1));
      this.getContentPane().add(mainP);
      typerunselPanel.setBorder(new TitledBorder(null, "STI Student Schedule Conversion Type - SELECT SOURCE - TXT OR DBASE", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      schedulefilelocPanel.setBorder(new TitledBorder(null, "STI Student Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

      txtRB.setBackground(panelbg);
      dbaseRB.setBackground(panelbg);
      txtRB.setToolTipText("select to convert from the conversion text file");
      dbaseRB.setToolTipText("select to convert using JPAMS schedule database SCHEDSTI");
      runtypeBG.add(txtRB);
      runtypeBG.add(dbaseRB);
      typerunselPanel.add(txtRB);
      typerunselPanel.add(dbaseRB);


      // The field starts disabled because the database option is selected by default. txtRB's
      // listener enables it.
      schedulepathT.setEnabled(false);

      schedulefilelocPanel.add(schedulepathT);

      // The replacement list from getYears is used directly. An empty list gets one blank entry so
      // the combo box always has at least one item.
      Vector tyrsV = new Vector(1, 1);
      tyrsV = getYears();
      if (tyrsV == null || tyrsV.size() < 1) {
        tyrsV.addElement("");
      }
      yrCombo = new JComboBox(tyrsV);
      tyrsV = null;
      yrCombo.setEditable(true);

      // On an editable combo box, setSelectedItem shows the value even when it is not one of the
      // listed years.
      if (!curryrS.equals("")) {
        try {
          yrCombo.setSelectedItem(curryrS);
        }
        catch (Exception selyrerr) {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }

      JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);


      //------SHOWFORM
      mainP.add(typerunselPanel);
      mainP.add(schedulefilelocPanel);
      mainP.add(yrinputPanel);

      // Called after the path field has been added to its panel, so the saved or fallback path
      // shows in it from the start.
      setOption();

      schedulepathT.setPreferredSize(new Dimension(500, 25));
      // The two listeners keep the path field enabled only while the text option is selected. Each
      // sets the state from its own button's selection.
      txtRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            schedulepathT.setEnabled(txtRB.isSelected());
          }
          catch (Exception txtrbselerr) {
            System.out.println("in txtRB action, exception txtrbselerr is:  " + txtrbselerr.toString());
          }
        }
      });
      dbaseRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            schedulepathT.setEnabled(!dbaseRB.isSelected());
          }
          catch (Exception dbaserbselerr) {
            System.out.println("in txtRB action, exception dbaserbselerr is:  " + dbaserbselerr.toString());
          }
        }
      });


      schedulepathT.addMouseListener(new MouseAdapter() {

        @Override
        public void mousePressed(MouseEvent me) {
          // The listener checks isEnabled itself. A click while the database option is selected
          // only shows a notice and does not open the chooser.
          if (schedulepathT.isEnabled()) {
//---JFILECHOOSER
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Import STI Student Schedule File Location");
//---GET FILE  NAME SELECTED BY USER
            chooser.setSelectedFile(new File(""));
            // showSaveDialog lets the user type any file name, so the chosen path need not exist
            // yet.
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // Cancelling the dialog leaves the current path as it is.
            if (chooser.showSaveDialog(thisPane) != JFileChooser.APPROVE_OPTION) {
              return;
            }
            String fileNameS = defaultStuSchedPathS;
            fileNameS = chooser.getSelectedFile().getPath();
            if (fileNameS == null) {
              fileNameS = "";
            }
            stuSchedFullPathS = fileNameS.trim();
            schedulepathT.setText(stuSchedFullPathS);
            // The new path is written to the setup file right away, so it survives even if the
            // window is then closed without converting.
            writeOptions();
          }
          else {
            new showDialog(thisPane, "You can not select a text file while using\nthe 'temporary JPAMS database SCHEDSTI'\n", true);

          }
        }
      });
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
      okB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          try {
            //------GET SELECTED PATH TO IMPORT FILE
            String stuschedpathS = schedulepathT.getText();

            if (stuschedpathS == null) {
              stuschedpathS = "";
            }
            stuschedpathS = stuschedpathS.trim();


            // The path is required in both modes, even though the thread reads only the schedsti
            // table.
            if (stuschedpathS.equals("")) {
              new showDialog(thisPane, "WARNING:\n\nYou did not select the location of the\n" +
                      "student schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\n" +
                      "This may be necessary to create master\nschedule records, if the section has\nmultiple grade levels.", true);
              return;
            }
            //------GET THE DISTRICT NUMBER - CHECK - IF NOT VALID, STOP
            if (districtS.equals("")) {
              // Cancelling the input dialog returns null, which becomes an empty string and
              // repeats the prompt. Only a non-blank entry ends the loop.
              boolean distokBool = false;
              do {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scConvertSTIStuSchedules.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                if (districtS == null) {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (districtS.equals("")) {
                }
                else {
                  distokBool = true;
                }
              }
              while (!distokBool);
            } //------END =if(districtS.equals(""))
            //------CHECK - IF NOT VALID, STOP
            if (districtS == null) {
              districtS = "";
            }
            districtS = districtS.trim();
            if (districtS.equals("")) {
              new showDialog(thisPane, "No default district number found.  You will need to manually update\n" +
                      "the records district number after the conversion completes.", true);
            } //------END  if(districtS.equals(""))
            else {
              try {
                //------PAD THE DISTRICT NUMBER TO 3 CHARS
                if (districtS.length() < 3) {
                  do {
                    districtS = "0" + districtS;
                  }
                  while (districtS.length() < 3);
                } //------END   if(districtS.length()<3)
              }
              catch (Exception zdist) {

              } //------END   catch(Exception zdist)
            }



            //------GET THE YEAR TO USE
            try {
              // The selected item may be typed text. Any failure to read it stops the handler
              // before anything changes.
              curryrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getyrfrombox) {
              System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
              new showDialog(thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS", true);
              return;
            }

            if (curryrS == null) {
              curryrS = "";
            }
            curryrS = curryrS.trim();
            if (curryrS.equals("")) {
              new showDialog(thisPane, "No year was found.  You need to select or enter\n" +
                      "a year on the setup screen.", true);
              return;
            }
            // The checked path is stored in the shared field.
            stuSchedFullPathS = stuschedpathS;
            //------ASK THE USER TO CONFIRM THE CONVERSION
            String mmsgS = "Are you sure you want to convert the STI student schedule for:\n" +
                    "Year:  " + curryrS + "  and District:  " + districtS + "\n\n";
            // The prompt names the source according to the radio selection. Any answer other than
            // OK leaves the data untouched.
            if (txtRB.isSelected()) {
              mmsgS = mmsgS + "Using your selected TEXT conversion file ?";
            }
            else {
              mmsgS = mmsgS + "Using the JPAMS schedule database 'SCHEDSTI' ?";
            }

            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "STI STUDENT SCHEDULE RECORD CONVERSION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (n != JOptionPane.OK_OPTION) {
              new showDialog(thisPane, "No records were changed.", true);
              return;
            }
            try {
              // A new Thread is built for each run because a Thread can be started only once.
              // Calling start again on a finished thread throws IllegalThreadStateException.
              scconvSTIStuSchedFiledbaseThread = new scconvertSTIStuScheduleFileDBASEThread();
              scconvSTIStuSchedFiledbaseThread.start();
            }
            catch (Exception startzthread) {
              System.out.println("exception startzthread is:  " + startzthread.toString());
            }

          }//------    end try
          catch (Exception okbuttonerr) {
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
          }

        }
      });
      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpscConvertPantimationStuSchedules");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx) {
            new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }

        }
      });
      termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx) {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });
      // writeOptions must run before closeAll, because closeAll sets both schedulepathT and PATH
      // to null.
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          writeOptions();
          closeAll();
          thisFrame.setVisible(false); //you can't see me!
          thisFrame.dispose(); //Destroy the JFrame object
          thisFrame = null;
        }
      });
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

    }//------  end try
    catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
    }

  } //__________ end getSetup()  ______________________



//________________ GETYEARS()  ______________________
  Vector getYears() {
    // Returns four school-year codes, each made of two two-digit years. It starts two years before
    // the base year. The base comes from the first two digits of a four-character curryrS, or else
    // from the last two digits of today's year minus one.
    Vector yrsV = new Vector(1, 1);

    try {
      int yearIdx;
      int lastyr = 0;
      // For example, curryrS "2425" gives 24, then 22 after the subtraction below. The list is
      // then "2223", "2324", "2425", "2526", with the current year third.
      if (curryrS != null && !curryrS.equals("") && (curryrS.length() == 4)) {
        lastyr = Integer.parseInt(curryrS.substring(0, 2));
      }
      else {
        if (currDateS.length() == 10) {
          lastyr = Integer.parseInt(currDateS.substring(8, 10));
          lastyr--;
        }
      }
      // A base of 0 or less yields an empty list. For example, curryrS "0001" gives 0, and year
      // digits "00" in today's date give -1.
      if (lastyr < 1) {
        return yrsV;
      }
      // Small bases are lifted by 100 so that subtracting 2 stays positive. For example, "0102"
      // gives 1, then 101, then 99, and the list is "9900", "0001", "0102", "0203".
      if (lastyr < 12) {
        lastyr = 100 + lastyr;
      }
      lastyr = lastyr - 2;
      for (yearIdx = 0; yearIdx < 4; yearIdx++) {
        // Wraps from 100 back to 0, so the year after "99" is written as "00".
        if (lastyr >= 100) {
          lastyr = lastyr - 100;
        }
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }
        int nextyr = lastyr + 1;
        if (nextyr >= 100) {
          nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;
        if (stuyear == null) {
          stuyear = "";
        }
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      } //------END for(yearIdx=0;yearIdx<4;yearIdx++)

    }
    catch (Exception getyearserr) {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      new showDialog(getContentPane(), "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
    }

    return yrsV;

  }//_______ end getYears() ______________________




//_____________SETOPTION()____________________

  public void setOption() {
    // The path shown is the first line of the setup file. If the file exists but is empty,
    // readLine returns null and the default "crs.txt" is used. A blank first line gives an empty
    // path instead.
    try {
      stuSchedFullPathS = defaultStuSchedPathS;
      FileReader inFile = new FileReader(new File(PATH));
      LineNumberReader inStream = new LineNumberReader(inFile);
      stuSchedFullPathS = inStream.readLine();
      if (stuSchedFullPathS == null) {
        stuSchedFullPathS = defaultStuSchedPathS;
      }
      stuSchedFullPathS = stuSchedFullPathS.trim();
          try {
            inStream.close();
            inFile.close();
          }
          catch (Exception closeinput) {

          }

      stuSchedFullPathS = stuSchedFullPathS.trim();
      schedulepathT.setText(stuSchedFullPathS);
    }
    catch (Exception myEx1) {
      // Any read failure ends up here. The path is then taken from the master schedule conversion
      // setup file, and otherwise from the default. writeOptions then recreates this program's
      // setup file with that path.
      System.out.println("Exception is myEx1: " + myEx1.toString());
      System.out.println("Needs to verify the file:  " + PATH);
      stuSchedFullPathS = "";
      try {
        //------IF THE SETUP FILE COULD NOT BE READ, TRY TO GET THE FILENAME FROM THE MASTER SCHEDULE CONVERSION SETUP
        FileReader mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
        LineNumberReader mschedStream = new LineNumberReader(mschedFile);
        stuSchedFullPathS = mschedStream.readLine();
        if (stuSchedFullPathS == null) {
          stuSchedFullPathS = "";
        }
        stuSchedFullPathS = stuSchedFullPathS.trim();
      }
      catch (Exception getmschedsetup) {
        System.out.println("exception getmschedsetup is:  " + getmschedsetup.toString());
        System.out.println("  was trying to get the setup information stored");
        System.out.println("  for the master schedule conversion setup file");
      }
      if (stuSchedFullPathS == null) {
        stuSchedFullPathS = "";
      }
      stuSchedFullPathS = stuSchedFullPathS.trim();
      if (stuSchedFullPathS.equals("")) {
        stuSchedFullPathS = defaultStuSchedPathS;
      }
      schedulepathT.setText(stuSchedFullPathS);
      writeOptions();
      String terrS = myEx1.toString();
      if (terrS == null) {
        terrS = "";
      }
      terrS = terrS.trim();

      //------ONLY WARN WHEN THE PROBLEM IS NOT A MISSING SETUP FILE
      if (terrS.indexOf("The system cannot find the file specified", 0) < 0) {
        new showDialog(thisPane, "Unable to read in import file's path\n" +
                "in 'setOption' of program 'scConvertSTIStuSchedules.java'\n\n" +
                "Possible problem with the file:  " + PATH + "\nClick the path's box " +
                "to see\nif you can locate the import file.\n\n" +
                "ERROR:\n\n" + myEx1.toString(), true);
      }

    } //----- end catchmyEx1
  }//-------------------------------

//__________________________________________

  void writeOptions() {
    try {

      // FileWriter truncates or creates the file. If the txt directory cannot be opened, the outer
      // catch only logs the error.
      PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
      try {
        String myPathS = schedulepathT.getText();
        if (myPathS == null) {
          myPathS = "";
        }
        myPathS = myPathS.trim();
        // Writes the trimmed field text as the only line. setOption later reads back just this
        // first line.
        printwrite.println(myPathS);
        printwrite.close();
        printwrite = null;
      }
      catch (Exception writeerr) {
        System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
        System.out.println("Unable to write setup to file:  " + PATH);
        new showDialog(thisPane, "Unable to create the setup's output file,\ncontact your tech coordinator", true);
      }
    }
    catch (Exception wroptoinserr) {
      System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
    }

  }

//_________ INNER CLASS SCCONVERTSTISTUSCHEDULEFILEDBASETHREAD   ______________________
  class scconvertSTIStuScheduleFileDBASEThread extends Thread {

    @Override
    public void run() {

      try {
        // Records the start time for the summary dialog.
        showcurrtime(true);
        boolean exitbcofresoBool = false;
        String exitmsgS = "";

        //--------------------------------------------------------------------
        //------BEGIN WORK WITH SCHEDSTI CONVERSION RECORDS
        //--------------------------------------------------------------------

        // -------------------- CHECK FOR SCHEDULE RECORDS IN 'SCHEDSTI'
        boolean norecsBool = false;

        DisplayMessage sdm = new DisplayMessage("Selecting the SCHEDSTI records, please wait...");
        PreparedStatement tscPS = null;
        ResultSet tscRS = null;

        // -------------------- GET SCHEDSTI SCHEDULE RECORDS
        try {
          // The sort groups rows by year and then school. The loop reloads its resource and
          // student maps only when those two values change, so each group triggers one reload.
          String selS = "select * from schedsti order by scstifileyr, scstischoolnum, "
                  + "scstissn, scstilocalnum, scstilocalnumext,"
                  + "scstisemester ";
          tscPS = dlink.prepareStatement(selS, false);
          // The code later calls first, last and getRow on this result. JDBC allows those calls
          // only on a scrollable result set.
          tscRS = tscPS.executeQuery();
        }//------END try
        catch (Exception testforschedstirecs) {
          try {
            sdm.setVisible(false);
            sdm = null;
          }
          catch (Exception closesdm) {
          }

          scconvSTIStuSchedFiledbaseThread = null;
          System.out.println("exception insertAll in 'scconvertSTIStuScheduleFileDBASEThread()' is:  " + testforschedstirecs.toString());
          new showDialog(thisPane, "Problem testing for existing records in JPAMS\n" +
                  "database 'schedsti'.\n\nERROR:\n\n" + testforschedstirecs.toString(), true);
          return;
        }
        try {
          sdm.setVisible(false);
          sdm = null;
        }
        catch (Exception closesdm) {
        }
        try {
          // An empty table ends the run before the progress window or any map is created.
          if (tscRS == null || !tscRS.first()) {
            scconvSTIStuSchedFiledbaseThread = null;
            new showDialog(thisPane, "No records were found in the JPAMS database 'schedsti'.", true);
            return;
          }
        }
        catch (Exception scheddbasetest) {
          scconvSTIStuSchedFiledbaseThread = null;
          System.out.println("exception scheddbasetest in 'scconvertSTIStuScheduleFileDBASEThread()' is:  " + scheddbasetest.toString());
          new showDialog(thisPane, "Unable to test for existing records in JPAMS database 'schedsti'.\n\nERROR:\n\n" + scheddbasetest.toString(), true);
          return;
        }//------END scheddbasetest


        // -------------------- CHECK FOR MASTER RECORDS
        DisplayMessage dm = new DisplayMessage("Selecting the JPAMS master schedule records, please wait...");
        exitbcofresoBool = false;
        exitmsgS = "";
        ResultSet resoRS = null;
        PreparedStatement resoPS = null;
        try {
          // Only checks that at least one resource row exists. The real master schedule rows are
          // read per year and school by getResourceForYear.
          String resoS = "select recnum from resource limit 1";
          resoPS = dlink.prepareStatement(resoS, false);
          resoRS = resoPS.executeQuery();
        }
        catch (Exception readinresoerr) {
          try {
            dm.setVisible(false);
            dm = null;
          }
          catch (Exception closedm) {
          }

          exitbcofresoBool = true;
          System.out.println("exception readinresoerr is:  " + readinresoerr.toString());
          exitmsgS = "Problem reading in the JPAMS master schedule records.\n\n" +
                  "ERROR:\n\n" + readinresoerr.toString() +
                  "\n\n" +
                  "Aborting the conversion.";
        }
        try {
          dm.setVisible(false);
          dm = null;
        }
        catch (Exception closedm) {
        }
        try {
          if (!exitbcofresoBool) {
            // A query failure and an empty result both set the same exit flag. The exit block
            // below then shows the message that was stored.
            if (resoRS == null || !resoRS.first()) {
              exitbcofresoBool = true;
              exitmsgS = "No master schedule records were found.\n\n" +
                      "Aborting the conversion.";
            }
          }
        }
        catch (Exception testforreso) {
          exitbcofresoBool = true;
          System.out.println("exception testforreso is:  " + testforreso.toString());
          exitmsgS = "Problem checking for the JPAMS master schedule records.\n\nERROR:\n\n" +
                  testforreso.toString() +
                  "\n\n" +
                  "Aborting the conversion.";
        }//------END testforreso

        //------IF PROBLEM, RETURN
        if (exitbcofresoBool) {
          // The progress window is created later by showProgress, so this close is wrapped in try.
          // Here it only has an effect if a window is left over from an earlier run.
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          }
          catch (Exception closeprogressex2) {
            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
          }
          scconvSTIStuSchedFiledbaseThread = null;
          try {
            resoRS.close();
            resoRS = null;
          }
          catch (Exception closeresoRS) {
          }

          new showDialog(thisPane, exitmsgS, true);
          return;
        }//------END exitbcofresoBool


        // -------------------- ONLY SHOWS THE MESSAGE; NO SCHEDPRD RECORDS ARE DELETED
        dm = new DisplayMessage("DELETING THE SCHEDPRD RECORDS");
        System.out.println();



        //--------------------------------------------------------------------
        //------BEGIN WORK WITH STUDENT MASTER RECORDS
        //--------------------------------------------------------------------

        // -------------------- CHECK FOR STUDENT RECORDS
        dm = new DisplayMessage("Selecting the JPAMS student master records, please wait...");
        boolean exitbcofstuBool = false;
        exitmsgS = "";
        ResultSet stuRS = null;
        PreparedStatement stuPS = null;
        try {
          // Like the resource check, this only confirms that stu0001 has a row. Student details
          // come later from getStudentInfo.
          String stuS = "select recnum from stu0001 limit 1";
          stuPS = dlink.prepareStatement(stuS, false);
          System.out.println("query to test for student record is:  " + stuPS.toString());
          stuRS = stuPS.executeQuery();
        }
        catch (Exception readinstuerr) {
          try {
            dm.setVisible(false);
            dm = null;
          }
          catch (Exception closedm) {
          }

          exitbcofstuBool = true;
          System.out.println("exception readinstuerr is:  " + readinstuerr.toString());
          exitmsgS = "Problem reading in the JPAMS student records.\n\nERROR:\n\n" + readinstuerr.toString() +
                  "\n\n" +
                  "Aborting the conversion.";
        }
        try {
          dm.setVisible(false);
          dm = null;
        }
        catch (Exception closedm) {
        }
        try {
          if (!exitbcofstuBool) {
            if (stuRS == null || !stuRS.first()) {
              exitbcofstuBool = true;
              exitmsgS = "No student records were found.\n\n" +
                      "Aborting the conversion.";
            }
          }
        }
        catch (Exception testforstu) {
          exitbcofstuBool = true;
          System.out.println("exception testforstu is:  " + testforstu.toString());
          exitmsgS = "Problem checking for the JPAMS student master records:\n\nERROR:\n\n" +
                  testforstu.toString() +
                  "\n\n" +
                  "Aborting the conversion.";
        }//------END testforstu
        //------IF PROBLEM, RETURN
        if (exitbcofstuBool) {
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          }
          catch (Exception closeprogressex2) {
            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
          }
          scconvSTIStuSchedFiledbaseThread = null;
          try {
            resoRS.close();
            resoRS = null;
          }
          catch (Exception closeresoRS) {
          }
          try {
            stuRS.close();
            stuRS = null;
          }
          catch (Exception closestuRS) {
          }

          new showDialog(thisPane, exitmsgS, true);
          return;
        }//------END if cexitbcofstuBool

        // Counts per-run results. busy is reset here so that showProgress below builds a new
        // progress window instead of returning early.
        int schedprdrecsInsertedI = 0;
        busy = false;
        boolean infoFoundBool = true;
        boolean insertmadeBool = false;
        boolean invstualreadyprocBool = false;

        // Each notscheduledV entry holds four values: message, school, ssn and local number.
        // stussnerrorV holds school and ssn pairs already reported as missing from the student
        // master. stusschedSectsV holds sidno+section strings inserted during this run.
        Vector notscheduledV = new Vector(1, 1);
        Vector stussnerrorV = new Vector(1, 1);
        Vector stusschedSectsV = new Vector(1, 1);
        String schedschnumS = "";
        String stussnS = "";
        String schedcrslocalnumS = "";
        String schedsessionS = "";
        String schedyearS = "";
        String schedcpS = "";
        String schedpostlocalS = "";


        int ttlcntI = 0;
        // The total row count comes from moving to the last row and reading its number. The cursor
        // must return to the first row, because the do-while loop below reads the current row
        // before calling next.
        try {
          tscRS.last();
          ttlcntI = tscRS.getRow();
        }
        catch (Exception getttlreccnterr) {
          System.out.println("Exception getttlreccnterr is: " + getttlreccnterr.toString());
        }
        try {
          tscRS.first();
        }
        catch (Exception gobackfirsterr) {
          System.out.println("Exception gobackfirsterr is: " + gobackfirsterr.toString());
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          }
          catch (Exception closeprogressex2) {
            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
          }
          scconvSTIStuSchedFiledbaseThread = null;
          try {
            resoRS.close();
            resoRS = null;
          }
          catch (Exception closersoRS) {
          }
          try {
            stuRS.close();
            stuRS = null;
          }
          catch (Exception closestuRS) {
          }
          try {
            tscRS.close();
            tscRS = null;
          }
          catch (Exception closetscRS) {
          }
          new showDialog(thisPane, "Unable to go back to the first schedsti record.\n\nStopping the update.\n", true);
          return;
        }

        int recNumI = 0;
        // This call sets busy to true. Without it the loop's first pass would take the stop branch
        // and end the run at once.
        showProgress("Processing the SCHEDSTI Records (" + ttlcntI + " records)");
        HashMap crsByIdSchGdHM = new HashMap();
        HashMap crsByIdSchHM = new HashMap();
        HashMap crsByIdHM = new HashMap();
        // The course maps are built once for the whole run. If the returned rows are not as
        // expected, each map falls back to an empty one, and every course code lookup then yields
        // an empty code.
        PamsData cPD = getCourseRecordsHMap();
        try {
          Vector cV = cPD.get_ROWS();
          crsByIdSchGdHM = (HashMap) cV.elementAt(0);
          crsByIdSchHM = (HashMap) cV.elementAt(1);
          crsByIdHM = (HashMap) cV.elementAt(2);
          cV = null;
        }
        catch (Exception ghmaps) {
          ghmaps.printStackTrace();
        }
        if (crsByIdSchGdHM == null) {
          crsByIdSchGdHM = new HashMap();
        }
        if (crsByIdSchHM == null) {
          crsByIdSchHM = new HashMap();
        }
        if (crsByIdHM == null) {
          crsByIdHM = new HashMap();
        }

        int counter = 0;
        HashMap mschedHM = new HashMap();
        HashMap stuinfoHM = new HashMap();
        scMastSchedRecord msrec = null;
        String lastyearS = "";
        String lastschoolS = "";
        do {
          // busy turns false only when the user closes the progress window. The else branch then
          // stops the run between rows.
          if (busy) {
            recNumI++;
            importProcessLabel.setText("Converting import file record " + recNumI);
            importProcessPanel2.repaint();
            importProcessPanel.paint(importProcessPanel.getGraphics());
            schedyearS = "";
            schedschnumS = "";
            stussnS = "";
            schedcrslocalnumS = "";
            schedsessionS = "";
            schedcpS = "";
            schedpostlocalS = "";
            try {
              schedyearS = tscRS.getString("scstifileyr");
            }
            catch (Exception gyr) {
              gyr.printStackTrace();
            }
            if (schedyearS == null) {
              schedyearS = "";
            }
            schedyearS = schedyearS.trim();
            // A row with a blank year is skipped entirely, with no entry in the not-scheduled
            // list. It is still counted in recNumI and so in the final total.
            if (!schedyearS.equals("")) {
              try {
                schedschnumS = tscRS.getString("scstischoolnum");
              }
              catch (Exception getschedsch) {
                System.out.println("exception getschedsch is:  " + getschedsch.toString());
              }
              if (schedschnumS == null) {
                schedschnumS = "";
              }
              schedschnumS = schedschnumS.trim();
              if (!schedschnumS.equals("")) {
                // Pads the school to three characters so that it matches the padded school used in
                // the course map keys. For example, "12" becomes "012".
                if (schedschnumS.length() < 3) {
                  do {
                    schedschnumS = "0" + schedschnumS;
                  }
                  while (schedschnumS.length() < 3);
                }
              }
              // The maps are reloaded when either the year or the school differs from the previous
              // row. Thanks to the query's sort order, this happens once per year and school
              // group.
              if (!schedyearS.equals(lastyearS)) {
                mschedHM = getResourceForYear(schedyearS, districtS, schedschnumS);
                stuinfoHM = getStudentInfo(schedyearS, schedschnumS);
              }
              else if (!schedschnumS.equals(lastschoolS)) {
                mschedHM = getResourceForYear(schedyearS, districtS, schedschnumS);
                stuinfoHM = getStudentInfo(schedyearS, schedschnumS);
              }
              lastyearS = schedyearS;
              lastschoolS = schedschnumS;
              try {
                stussnS = tscRS.getString("scstissn");
              }
              catch (Exception getschedssn) {
                System.out.println("exception getschedssn is:  " + getschedssn.toString());
              }
              if (stussnS == null) {
                stussnS = "";
              }
              stussnS = stussnS.trim();
              try {
                schedcrslocalnumS = tscRS.getString("scstilocalnum");
              }
              catch (Exception getschedlocnum) {
                System.out.println("exception getschedlocnum is:  " + getschedlocnum.toString());
              }
              if (schedcrslocalnumS == null) {
                schedcrslocalnumS = "";
              }
              schedcrslocalnumS = schedcrslocalnumS.trim();
              try {
                schedpostlocalS = tscRS.getString("scstilocalnumext");
              }
              catch (Exception getext) {
                getext.printStackTrace();
              }
              if (schedpostlocalS == null) {
                schedpostlocalS = "";
              }
              schedpostlocalS = schedpostlocalS.trim();
              if (schedpostlocalS == null) {
                schedpostlocalS = "";
              }
              schedpostlocalS = schedpostlocalS.trim();
              try {
                schedsessionS = tscRS.getString("scstisemester");
              }
              catch (Exception getschedsession) {
                System.out.println("exception getschedsession is:  " + getschedsession.toString());
              }
              if (schedsessionS == null) {
                schedsessionS = "";
              }
              schedsessionS = schedsessionS.trim();
              try {
                schedcpS = tscRS.getString("scsticlasspd");
              }
              catch (Exception getschedcp) {
                System.out.println("exception getschedcp is:  " + getschedcp.toString());
              }
              if (schedcpS == null) {
                schedcpS = "";
              }
              schedcpS = schedcpS.trim();
              // The class period is zero-padded to two characters, so "3" becomes "03".
              if (!schedcpS.equals("")) {
                if (schedcpS.length() < 2) {
                  schedcpS = "0" + schedcpS;
                }

              }//------END ==if(!schedcpS.equals(""))

//------SKIP STUDENTS ALREADY FOUND MISSING FROM THE STUDENT MASTER FOR THIS SCHOOL
              invstualreadyprocBool = false;
              try {
                boolean addschedrecBool = false;
                boolean invalidschedrecBool = false;

                // Rows missing the school, ssn, local number or local number extension are marked
                // invalid and never looked up.
                if (schedschnumS.equals("") || stussnS.equals("") || schedcrslocalnumS.equals("") || schedpostlocalS.equals("")) {
                  invalidschedrecBool = true;
                  System.out.println("****");
                  System.out.println("**** Found an invalid sched record.");
                  System.out.println("****   There is no school num or stu ssn");
                  System.out.println("****   or local number");
                  System.out.println("****   Was on sched file number:  " + recNumI);
                  System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
                  System.out.println("****");
                } //------END !schedschnumS==""
                else {
                  addschedrecBool = true;
                  // When this student was already reported as missing from the student master for
                  // this school, the row is skipped without a second error row. Each such student
                  // therefore appears once in the report.
                  if (stussnerrorV.size() > 0) {
                    for (int stI = 0; stI < stussnerrorV.size(); stI++) {
                      Vector stV = new Vector(1, 1);
                      stV = (Vector) stussnerrorV.elementAt(stI);
                      String stschnumS = stV.elementAt(0).toString();
                      if (stschnumS == null) {
                        stschnumS = "";
                      }
                      stschnumS = stschnumS.trim();
                      if (stschnumS.equals(schedschnumS)) {
                        String stssnS = stV.elementAt(1).toString();
                        if (stssnS == null) {
                          stssnS = "";
                        }
                        stssnS = stssnS.trim();
                        if (stssnS.equals(stussnS)) {
                          invstualreadyprocBool = true;
                          addschedrecBool = false;
                          break;
                        }
                      }
                    } //----END   for
                  }
                } //------END addschedrecBool
                boolean recaddedBool = false;
                boolean inserterrBool = false;
                boolean instumastBool = false;
                boolean schedrecnotinmschedBool = false;
                boolean copiedtoschedchgBool = false;
                Vector scV = new Vector(1, 1);
                if (addschedrecBool) {
                  String stschS = "";
                  String stssnS = "";
                  String stsidnoS = "";
                  String stlnameS = "";
                  String stfnameS = "";
                  String stmnameS = "";
                  String stgradeS = "";
//---------FIND THE STUDENT IN THE STUDENT INFO MAP FOR THE YEAR AND SCHOOL
                  if (stuinfoHM.containsKey(stussnS)) {
                    try {
                      // Vector positions follow getStudentInfo: last name, first name, middle
                      // name, sidno, then grade.
                      Vector infoV = (Vector) stuinfoHM.get(stussnS);
                      stlnameS = infoV.elementAt(0).toString();
                      stfnameS = infoV.elementAt(1).toString();
                      stmnameS = infoV.elementAt(2).toString();
                      stsidnoS = infoV.elementAt(3).toString();
                      stgradeS = infoV.elementAt(4).toString();

//---------- TRIM THE VALUES THAT WERE RETRIEVED FROM THE STUDENT DATABASE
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
                      instumastBool = true;
                    }
                    catch (Exception ginfo) {
                      ginfo.printStackTrace();
                    }
                  }//_____end if hm containskey
                  if (instumastBool) {
//------------NOW -- LOOK UP INFORMATION ON THE RESOURCE FILE RECORD REFERENCED ON THE SCHEDULECONVERSION FILE
                    try {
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
                      String rechar7S = "";
                      try {
                        msrec = null;
                        // Map keys are a two-digit grade, the resource rechar7 value and one
                        // section entry, looked up here with the local number and its extension.
                        // Below grade 8 only the student's own grade is tried. Grade 8 and above
                        // tries 09 to 12 first and takes the first hit, then 08 only for a grade-8
                        // student. A non-numeric grade throws, leaving msrec null.
                        if (Integer.parseInt(stgradeS) < 8) {
                          if (mschedHM.containsKey(stgradeS + schedcrslocalnumS + schedpostlocalS)) {
                            msrec = (scMastSchedRecord) mschedHM.get(stgradeS + schedcrslocalnumS + schedpostlocalS);
                          }
                        }
                        else if (Integer.parseInt(stgradeS) > 7) {
                          for (int g = 9; g < 13; g++) {
                            String tgdS = String.valueOf(g);
                            if (tgdS.length() < 2) {
                              tgdS = "0" + tgdS;
                            }
                            if (mschedHM.containsKey(tgdS + schedcrslocalnumS + schedpostlocalS)) {
                              msrec = (scMastSchedRecord) mschedHM.get(tgdS + schedcrslocalnumS + schedpostlocalS);
                              break;
                            }
                          }
                          if (msrec == null && Integer.parseInt(stgradeS) == 8) {
                            if (mschedHM.containsKey("08" + schedcrslocalnumS + schedpostlocalS)) {
                              msrec = (scMastSchedRecord) mschedHM.get("08" + schedcrslocalnumS + schedpostlocalS);
                            }
                          }
                        }
                      } catch (Exception findms) {
                        findms.printStackTrace();
                      }
                      if (msrec != null) {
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
                        rechar7S = "";

                        // Each value read from the master schedule record is turned to an empty
                        // string if null and trimmed before use.
                        resosectS = msrec.getSection();
                        if (resosectS == null) {
                          resosectS = "";
                        }
                        resosectS = resosectS.trim();
                        resoteaS = msrec.getTeacher();
                        if (resoteaS == null) {
                          resoteaS = "";
                        }
                        resoteaS = resoteaS.trim();
                        resocourseS = msrec.getCourse();
                        if (resocourseS == null) {
                          resocourseS = "";
                        }
                        resocourseS = resocourseS.trim();
                        resogradeS = msrec.getGrade();
                        if (resogradeS == null) {
                          resogradeS = "";
                        }
                        resogradeS = resogradeS.trim();
                        resoperiodS = msrec.getPeriod();
                        if (resoperiodS == null) {
                          resoperiodS = "";
                        }
                        resoperiodS = resoperiodS.trim();
                        // A one-digit period is zero-padded, so "4" becomes "04".
                        if (!resoperiodS.equals("")) {
                          if (resoperiodS.length() < 2) {
                            resoperiodS = "0" + resoperiodS;
                          }
                        }
                        resoroomS = msrec.getRoom();
                        if (resoroomS == null) {
                          resoroomS = "";
                        }
                        resoroomS = resoroomS.trim();
                        resosem1S = msrec.getSemester();
                        if (resosem1S == null) {
                          resosem1S = "";
                        }
                        resosem1S = resosem1S.trim();
                        // Any semester flag other than "Y" is normalized to "N".
                        if (!resosem1S.equals("Y")) {
                          resosem1S = "N";
                        }
                        resosem2S = msrec.getSemester2();
                        if (resosem2S == null) {
                          resosem2S = "";
                        }
                        resosem2S = resosem2S.trim();
                        if (!resosem2S.equals("Y")) {
                          resosem2S = "N";
                        }
                        resosem3S = msrec.getSemester3();
                        if (resosem3S == null) {
                          resosem3S = "";
                        }
                        resosem3S = resosem3S.trim();
                        if (!resosem3S.equals("Y")) {
                          resosem3S = "N";
                        }
                        resosem4S = msrec.getSemester4();
                        if (resosem4S == null) {
                          resosem4S = "";
                        }
                        resosem4S = resosem4S.trim();
                        if (!resosem4S.equals("Y")) {
                          resosem4S = "N";
                        }
                        rechar7S = msrec.getChar7();
                        if (rechar7S == null) {
                          rechar7S = "";
                        }
                        rechar7S = rechar7S.trim();
                        int resogdI = -10;
                        try {
                          resogdI = Functions.atoi(resogradeS);
                        }
                        catch (Exception convresogd) {
                          System.out.println("exception convresogd is:  " + convresogd.toString());
                          System.out.println("tried to convert 'resogradeS' resource grade to int:  " + resogradeS);
                          System.out.println("resource section was:  " + resosectS);
                        }
                        resostaffnumS = msrec.getStaffnum();
                        if (resostaffnumS == null) {
                          resostaffnumS = "";
                        }
                        resostaffnumS = resostaffnumS.trim();
                        // Builds the day string in the order M, T, W, R, F, S from the record's
                        // "Y" flags. For example, Monday, Wednesday and Friday set to "Y" give
                        // "MWF". An empty result becomes "MTWRF" just before insert.
                        String dS = msrec.getMonday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS = "M";
                        }
                        dS = msrec.getTuesday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS += "T";
                        }
                        dS = msrec.getWensday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS += "W";
                        }
                        dS = msrec.getThursday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS += "R";
                        }
                        dS = msrec.getFriday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS += "F";
                        }
                        dS = msrec.getSaturday();
                        if (dS == null) {
                          dS = "";
                        }
                        dS = dS.trim();
                        if (dS.equals("Y")) {
                          redowS += "S";
                        }
                        sectfoundBool = true;
//-----------------------------------------------------------------------
//--------------------GET THE COURSE CODE FROM THE COURSE MAPS
//-----------------------------------------------------------------------
                        String stcodeS = "";
                        boolean stFoundBool = false;
                        // For example, course "ENG1" at school "012" for a grade "10" student
                        // tries "ENG101210" first. The range loop then starts at "ENG101209".
                        if (crsByIdSchGdHM.containsKey(resocourseS + schedschnumS + stgradeS)) {
                          stcodeS = (String) crsByIdSchGdHM.get(resocourseS + schedschnumS + stgradeS);
                          stFoundBool = true;
                        } else {
                          try {
                            if (Integer.parseInt(stgradeS) > 7) {
                              // The range starts at 08 only for a grade-8 student. Any higher
                              // grade starts at 09.
                              int lowgdI = 8;
                              if (Integer.parseInt(stgradeS) > 8) {
                                lowgdI = 9;
                              }
                              for (int g = lowgdI; g < 13; g++) {
                                String tgdS = String.valueOf(g);
                                if (tgdS.length() < 2) {
                                  tgdS = "0" + tgdS;
                                }
                                if (crsByIdSchGdHM.containsKey(resocourseS + schedschnumS + tgdS)) {
                                  stcodeS = (String) crsByIdSchGdHM.get(resocourseS + schedschnumS + tgdS);
                                  stFoundBool = true;
                                  break;
                                }
                              }
                            }
                          }
                          catch (Exception cgds) {
                            cgds.printStackTrace();
                          }

                        }
                        if (!stFoundBool) {
                          try {
                            if (crsByIdSchHM.containsKey(resocourseS + schedschnumS)) {
                              stcodeS = (String) crsByIdSchHM.get(resocourseS + schedschnumS);
                              stFoundBool = true;
                            } else if (crsByIdSchGdHM.containsKey(resocourseS + "700" + stgradeS)) {
                              stcodeS = (String) crsByIdSchGdHM.get(resocourseS + "700" + stgradeS);
                              stFoundBool = true;
                            } else {
                              try {
                                if (Integer.parseInt(stgradeS) > 7) {
                                  int lowgdI = 8;
                                  if (Integer.parseInt(stgradeS) > 8) {
                                    lowgdI = 9;
                                  }
                                  for (int g = lowgdI; g < 13; g++) {
                                    String tgdS = String.valueOf(g);
                                    if (tgdS.length() < 2) {
                                      tgdS = "0" + tgdS;
                                    }
                                    if (crsByIdSchGdHM.containsKey(resocourseS + "700" + tgdS)) {
                                      stcodeS = (String) crsByIdSchGdHM.get(resocourseS + "700" + tgdS);
                                      stFoundBool = true;
                                      break;
                                    }
                                  }
                                }
                              }
                              catch (Exception cgds) {
                                cgds.printStackTrace();
                              }

                            }
                          }
                          catch (Exception gstcd) {
                            gstcd.printStackTrace();
                          }
                        }
                        if (!stFoundBool) {
                          if (crsByIdSchHM.containsKey(resocourseS + "700")) {
                            stcodeS = (String) crsByIdSchHM.get(resocourseS + "700");
                            stFoundBool = true;
                          } else if (crsByIdHM.containsKey(resocourseS)) {
                            stcodeS = (String) crsByIdHM.get(resocourseS);
                            stFoundBool = true;
                          }
                        }
                        if (!stFoundBool) {
                          System.out.println("**** DID NOT FIND COURSE MASTER For resocourseS:  " + resocourseS + ", schedschnumS:  " + schedschnumS + ", stgradeS:  " + stgradeS);
                        }
                        if (stcodeS == null) {
                          stcodeS = "";
                        }
                        stcodeS = stcodeS.trim();


                        boolean createBool = false;
                        int semI = 0;
                        String grdprdS = "";
                        // Only a semester that converts to a value from 1 to 4 creates a record.
                        // The raw text is reused as the grade period, so "2" is stored as scgrdprd
                        // "2".
                        if (!schedsessionS.equals("")) {
                          try {
                            semI = Functions.atoi(schedsessionS);
                            if (semI > 0 && semI < 5) {
                              createBool = true;
                            }

                            grdprdS = schedsessionS;
                          }
                          catch (Exception convsessionerr) {
                            System.out.println("exception convsessionerr is:  " + convsessionerr.toString());
                          }
                        }//------END ==if(!schedsessionS.equals(""))
                        if (createBool) {
                          boolean inschedBool = false;
                          PreparedStatement tmpPS = null;
                          ResultSet inschedRS = null;
                          // The duplicate check matches year, district, school, sidno, section and
                          // grade period. If the query fails, inschedRS stays null, the row counts
                          // as not yet scheduled, and an insert is attempted.
                          try {
                            String tmpsS = "select recnum from schedprd where scyear=? and "
                                    + "scdistrict=? "
                                    + "and scschool=? "
                                    + "and scsidno=? and scsec=? "
                                    + "and scgrdprd=?";
                            tmpPS = dlink.prepareStatement(tmpsS, false);
                            tmpPS.setString(1, schedyearS);
                            tmpPS.setString(2, districtS);
                            tmpPS.setString(3, schedschnumS);
                            tmpPS.setString(4, stsidnoS);
                            tmpPS.setString(5, resosectS);
                            tmpPS.setString(6, grdprdS);
                            inschedRS = tmpPS.executeQuery();
                          } catch (Exception testexistsched) {
                            System.out.println("exception testexistsched is:  " + testexistsched.toString());
                          }
                          if (inschedRS != null) {
                            if (inschedRS.first()) {
                              inschedBool = true;
                            }
                          }
                          try {
                            inschedRS.close();
                            inschedRS = null;
                          } catch (Exception closeinschedRS) {
                          }
                          try {
                            tmpPS.close();
                            tmpPS = null;
                          } catch (Exception closetmpPS) {
                          }
                          // When an equal schedprd row already exists, nothing is inserted. The
                          // row still counts as handled, so it gets no error entry.
                          if (!inschedBool) {
                            if (redowS == null || redowS.equals("")) {
                              redowS = "MTWRF";
                            }
                            // The width passed for each value matches its target column.
                            // schedyearS, schedschnumS and the shared districtS are overwritten
                            // with the trimmed results, so later rows see the trimmed district.
                            grdprdS = mutil.trimData(grdprdS, 2);
                            resoperiodS = mutil.trimData(resoperiodS, 2);
                            resoroomS = mutil.trimData(resoroomS, 6);
                            resosectS = mutil.trimData(resosectS, 12);
                            resocourseS = mutil.trimData(resocourseS, 16);
                            resoteaS = mutil.trimData(resoteaS, 25);
                            resogradeS = mutil.trimData(resogradeS, 2);
                            redowS = mutil.trimData(redowS, 7);
                            schedyearS = mutil.trimData(schedyearS, 4);
                            schedschnumS = mutil.trimData(schedschnumS, 9);
                            districtS = mutil.trimData(districtS, 6);
                            stsidnoS = mutil.trimData(stsidnoS, 9);
                            stlnameS = mutil.trimData(stlnameS, 25);
                            stfnameS = mutil.trimData(stfnameS, 25);
                            stmnameS = mutil.trimData(stmnameS, 25);
                            resostaffnumS = mutil.trimData(resostaffnumS, 9);
                            stcodeS = mutil.trimData(stcodeS, 12);
                            rechar7S = mutil.trimData(rechar7S, 10);
                            counter++;
                            // Prints one dot per 100 inserts as console progress.
                            if (counter % 100 == 0) {
                              System.out.print(".");
                            }
                            PreparedStatement inschedPS = null;
                            try {
                              // "R" marks the first insert of a sidno and section pair in this
                              // run, and "A" marks any later one. For example, the same student
                              // and section in semester 1 and then semester 2 get "R" and then
                              // "A".
                              String schedtypeS = "R";
                              if (stusschedSectsV.contains(stsidnoS + resosectS)) {
                                schedtypeS = "A";
                              }
                              String insschedS = "insert into schedprd (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,"
                                      + "scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,"
                                      + "scstaffnum,sccorcode,scschtype,scchar7,scscheddate ) "
                                      + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";
                              inschedPS = dlink.prepareStatement(insschedS, false);
                              inschedPS.setString(1, grdprdS);
                              inschedPS.setString(2, resoperiodS);
                              inschedPS.setString(3, resoroomS);
                              inschedPS.setString(4, resosectS);
                              inschedPS.setString(5, resocourseS);
                              inschedPS.setString(6, resoteaS);
                              inschedPS.setString(7, resogradeS);
                              inschedPS.setString(8, redowS);
                              inschedPS.setString(9, schedyearS);
                              inschedPS.setString(10, schedschnumS);
                              inschedPS.setString(11, districtS);
                              inschedPS.setString(12, stsidnoS);
                              inschedPS.setString(13, stlnameS);
                              inschedPS.setString(14, stfnameS);
                              inschedPS.setString(15, stmnameS);
                              inschedPS.setString(16, resostaffnumS);
                              inschedPS.setString(17, stcodeS);
                              inschedPS.setString(18, schedtypeS);
                              inschedPS.setString(19, rechar7S);
                              inschedPS.executeUpdate();
                              stusschedSectsV.addElement(stsidnoS + resosectS);
                              schedprdrecsInsertedI++;
                              recaddedBool = true;
                              insertmadeBool = true;
                              try {
                                inschedPS.close();
                                inschedPS = null;
                              } catch (Exception closeinschedPS) {
                              }
                            }
                            catch (Exception insnewschedrecerr) {
                              System.out.println("exception insnewschedrecerr is:  " + insnewschedrecerr.toString());
                              System.out.println("was unable to create new sched record");
                              try {
                                inschedPS.close();
                                inschedPS = null;
                              } catch (Exception closeinschedPS) {
                              }
                              try {
                                importProcessDialog.setVisible(false);
                                importProcessDialog.dispose();
                                importProcessDialog = null;
                              }
                              catch (Exception closeprogressex2) {
                                System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                              }
                              scconvSTIStuSchedFiledbaseThread = null;
                              try {
                                resoRS.close();
                                resoRS = null;
                              }
                              catch (Exception closersoRS) {
                              }
                              try {
                                stuRS.close();
                                stuRS = null;
                              }
                              catch (Exception closestuRS) {
                              }

                              new showDialog(thisPane, "Unable to create a new schedule file record.\n\n" +
                                      "ERROR:\n\n" + insnewschedrecerr.toString() + "\n\n" +
                                      "Stopping the update.", true);
                              return;
                            }//------END insnewschedrecerr
                          } else {
                            recaddedBool = true;
                          }
                        } else {
                          // A semester outside 1 to 4 adds its own "SEME ERR" row. recaddedBool
                          // stays false, but none of the flags checked below is set, so no second
                          // row is added.
                          Vector tV = new Vector(1, 1);
                          String semeerrmsgS = "SEME ERR: (" + schedsessionS + ")[NOT SCHED]";
                          tV.addElement(semeerrmsgS);
                          tV.addElement(schedschnumS);
                          tV.addElement(stussnS);
                          tV.addElement(schedcrslocalnumS);
                          notscheduledV.addElement(tV);
                          tV = null;
                        }
                      } else {
                        // A student found in the student map with no matching master schedule key
                        // is reported below as having no matching master schedule record.
                        schedrecnotinmschedBool = true;
                      } //if (msrec != null)


                    }
                    catch (Exception addaschedrecerr) {
                      inserterrBool = true;
                      System.out.println("exception addaschedrecerr is:  " + addaschedrecerr.toString());
                    }
                  } //------END if (instumastBool)


                } //------end ifaddschedrecBool

                // Each row that was neither inserted nor already present gets at most one message,
                // unless it was skipped as a known missing student. The message says the data was
                // missing, the student was not in the student master, no master schedule record
                // matched, or a system error occurred. A processing error overrides the no-match
                // message.
                if (!invstualreadyprocBool && !recaddedBool) {
                  String adderrmsgS = "";
                  if (invalidschedrecBool) {
                    adderrmsgS = "Missing information in schedule conversion file.";
                    schedrecnotinmschedBool = false;
                  } else {
                    // --------------- !invalidschedrecBool
                    if (!instumastBool) {
                      schedrecnotinmschedBool = false;
                      adderrmsgS = "Student school/ssn not in student master";
                      try {
                        Vector ssnV = new Vector(1, 1);
                        // The pair is added only when the same school and ssn is not already
                        // listed. This list is what the skip check at the top of each row reads.
                        boolean inlistBool = false;
                        if (stussnerrorV.size() > 0) {
                          for (int snxI = 0; snxI < stussnerrorV.size(); snxI++) {
                            Vector tsnV = new Vector(1, 1);
                            tsnV = (Vector) stussnerrorV.elementAt(snxI);
                            String tschS = tsnV.elementAt(0).toString();
                            if (tschS == null) {
                              tschS = "";
                            }
                            tschS = tschS.trim();
                            String tssnS = tsnV.elementAt(1).toString();
                            if (tssnS == null) {
                              tssnS = "";
                            }
                            tssnS = tssnS.trim();
                            if (tschS.equals(schedschnumS)) {
                              if (tssnS.equals(stussnS)) {
                                inlistBool = true;
                              }
                            }
                          } //----END   for
                        }
                        if (!inlistBool) {
                          ssnV.addElement(schedschnumS);
                          ssnV.addElement(stussnS);
                          stussnerrorV.addElement(ssnV);
                        }
                        ssnV = null;
                      }
                      catch (Exception builduniqssnlist) {
                        System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                      }
                    } else {
                      // if instumastBool
                      if (schedrecnotinmschedBool) {
                        adderrmsgS = "No matching master schedule record found.";
                      }
                      if (inserterrBool) {
                        adderrmsgS = "System error occurred during processing.";
                      }
                    } //----END if(!instumastBool)
                  }
                  if (!adderrmsgS.equals("")) {
                    Vector tV = new Vector(1, 1);
                    tV.addElement(adderrmsgS);
                    tV.addElement(schedschnumS);
                    tV.addElement(stussnS);
                    tV.addElement(schedcrslocalnumS);
                    notscheduledV.addElement(tV);
                    tV = null;
                  }
                }


              }
              catch (Exception getschedrecinfo) {
                System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
              }
            } //--------END ==if(!schedyearS.equals(""))
          } else {
            //------THE USER CLOSED THE PROGRESS SCREEN
            try {
              // The user closed the progress window, so the run stops. It returns without the
              // commit that follows the loop, and the insert count is not reported.
              importProcessDialog.setVisible(false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }
            catch (Exception closeprogressex2) {
              System.out.println("exception closeprogressex2 is:  " + closeprogressex2.toString());
            }

            scconvSTIStuSchedFiledbaseThread = null;
            try {
              resoRS.close();
              resoRS = null;
            }
            catch (Exception closersoRS) {
            }
            try {
              stuRS.close();
              stuRS = null;
            }
            catch (Exception closestuRS) {
            }
            new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
            return;
          } //----END busy
        } while (tscRS.next());//end do while
        try {
          // The commit comes first, then auto-commit is switched on. Each call has its own try, so
          // a failed commit still lets auto-commit be set.
          dlink.getConnection().commit();
        }
        catch (Exception commit) {
          commit.printStackTrace();
        }
        try {
          dlink.getConnection().setAutoCommit(true);
        }
        catch (Exception commitit) {
          commitit.printStackTrace();
        }
        try {
          resoRS.close();
          resoRS = null;
        }
        catch (Exception closeresoRS) {
        }
        try {
          stuRS.close();
          stuRS = null;
        }
        catch (Exception closestuRS) {
        }
        try {
          tscRS.close();
          tscRS = null;
        }
        catch (Exception closetscRS) {
        }
        // insertmadeBool stays false when every row was skipped, already present or in error.
        if (!insertmadeBool) {
          showcurrtime(false);
          new showDialog(thisPane, "Program did NOT insert any new student schedule records.", true);

        } else {
          try {
            System.out.println("COMMITTED THE INSERTS PERFORMED");
          }
          catch (Exception commitinserts) {
            showcurrtime(false);
            System.out.println("exception commitinserts is:  " + commitinserts.toString());
            new showDialog(thisPane, "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString(), true);

          }
        }
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch (Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
        }
        showcurrtime(false);
        try {
          if (notscheduledV != null) {
            if (notscheduledV.size() > 0) {
              try {
                String nfcntS = "";
                // nfcntS counts the error rows before the summary row is added, so the title shows
                // only real error rows.
                int nfcntI = notscheduledV.size();
                nfcntS += nfcntI;
                if (nfcntS == null) {
                  nfcntS = "0";
                }
                nfcntS = nfcntS.trim();
                if (nfcntS.equals("")) {
                  nfcntS = "0";
                }
                // The summary row put at the top reports how many distinct school and ssn pairs
                // were missing from the student master. Its other three columns are blank, so the
                // row has the same four columns as every other entry.
                int ssnerrorsI = 0;
                String ssnerrorsS = "";
                if (stussnerrorV != null) {
                  if (stussnerrorV.size() > 0) {
                    try {
                      ssnerrorsI = stussnerrorV.size();
                    }
                    catch (Exception getssnerrcnt) {
                      System.out.println("exception getssnerrcnt is:  " + getssnerrcnt.toString());
                    }
                  }
                }
                ssnerrorsS += ssnerrorsI;
                if (ssnerrorsS == null) {
                  ssnerrorsS = "";
                }
                ssnerrorsS = ssnerrorsS.trim();
                String ssnerrrowS = "Number of stu ssns not in stumaster:  " + ssnerrorsS;
                Vector serV = new Vector(1, 1);
                serV.addElement(ssnerrrowS);
                serV.addElement("");
                serV.addElement("");
                serV.addElement("");
                notscheduledV.insertElementAt(serV, 0);
                serV = null;
                // The display settings are assigned after construction and before
                // showListAndPrint. The four width entries line up with the four values in each
                // row: message, school, ssn and local number.
                scShowQuery sq = new scShowQuery(master, "Records listed (" + nfcntS + "):  ", "STI STUDENT SCHEDULE CONVERSION (" + nfcntS + " rows) FOR DIST:  " + districtS + ", SCH, STUID, LOCAL",
                        notscheduledV, true, true);
                sq.left = 5;
                sq.height = 400;
                sq.width = 780;
                sq.top = 50;
                sq.reccol = 0;
                sq.schoolNumberS = schoolNumberS;
                sq.schoolDistrictS = districtS;
                sq.columnwidths = new int[]{350, 30, 60, 70};
                sq.printwidths = new int[]{70, 4, 10, 7};
                Color ltBlue = new Color(204, 255, 255);
                Color ltGreen = new Color(204, 255, 204);

                sq.colors = new Color[]{ltBlue, ltGreen, ltGreen, ltGreen};
                sq.showListAndPrint();
                try {
                  sq.setVisible(false);
                  sq.dispose();
                  sq = null;
                }
                catch (Exception closeshowq) {
                  System.out.println("exception closeshowq is:  " + closeshowq.toString());
                }
              }
              catch (Exception showunconvertederr) {
                System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
              }

            }
          }
          notscheduledV = null;

        }//------END try
        catch (Exception showerrscreen) {
          System.out.println("exception showerrscreen is:  " + showerrscreen.toString());
        }//------END showerrscreen

        try {
          // Clearing the field marks the run as finished for the next OK press. The window close
          // check uses isAlive on whatever instance the field holds.
          scconvSTIStuSchedFiledbaseThread = null;
        }
        catch (Exception stopthreaderr) {
          System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
        }
        // The total counts every schedsti row the loop visited, including rows skipped for a blank
        // year. The created count includes only successful inserts.
        new showDialog(thisPane, "Finished importing the STI student schedule records."
                + "\n\nTotal number schedule records in conversion file:  " + (recNumI)
                + ".\n\n" + "Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n"
                + "Any students not converted may have multiple conversion file\n"
                + "records.  The count of these should be subtracted from total\n"
                + "to get correct count match.\n\n"
                + "You should now re-initialize the master schedule load counts.\n\n"
                + "START TIME:  " + startedtimeS + "  "
                + "END TIME:  " + endtimeS + "\n\n", true);
        return;
      }
      catch (Exception insertAll) {
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch (Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
        }
        scconvSTIStuSchedFiledbaseThread = null;
        System.out.println("exception insertAll in 'scconvertSTIStuScheduleFileDBASEThread()' is:  " + insertAll);
        new showDialog(thisPane, "Problem converting the STI student schedule records into the\n" +
                "JPAMS schedule database.\n\nERROR:\n\n" + insertAll.toString(), true);
        return;
      }
    } //----END RUN()
  }//END INNERCLASS




  /**
   * Formats the current local time with timeformat and prints it in a console banner. It stores
   * the result as the start time when the flag is true and as the end time otherwise. A formatting
   * error leaves an empty string.
   */
  void showcurrtime(boolean savestarttimeBool) {

    try {
      try {
        outtimeS = "";
        realDate = null;
        realDate = new GregorianCalendar();
        dateform.applyPattern(timeformat);
        outtimeS = dateform.format(realDate.getTime());

      }
      catch (Exception settimeerr) {
        System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
      }//------END settimeerr
      if (outtimeS == null) {
        outtimeS = "";
      }
      outtimeS = outtimeS.trim();
      System.out.println("");
      System.out.println("====================================================");
      System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
      System.out.println("====================================================");
      System.out.println("");
      if (savestarttimeBool) {
        startedtimeS = outtimeS;
      }
      else {
        endtimeS = outtimeS;
      }
    }
    catch (Exception showcurrtimeerr) {
      System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
    }
  }

  //________________ PRIVATE VOID SHOWRESOUPPROGRESS()  ______________________
  private void showresoUpProgress() {

    try {
      // Builds a separate progress frame. Closing it or pressing CANCEL sets stoploadupThread, and
      // CONTINUE disposes the frame. The two sliders pass their values to pBar on mouse release,
      // one through setOtherValue and the other through setValue.
      progressFrame = new JFrame();
      progressFrame.addWindowListener(new WindowAdapter() {

        @Override
        public void windowClosing(WindowEvent e) {
          System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
          stoploadupThread = true;
        }

      });
      pBar = new uGabProgress(3);
      progressFrame.setTitle("Please Wait... Initializing Class Counts");
      progressFrame.setBounds(250, 200, 525, 60);
      JPanel p2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      PAMSButton stopButton = new PAMSButton("CANCEL", "");
      PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR", "");
      stopButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent ae) {
          stoploadupThread = true;
        }

      });
      continueButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent ae) {
          progressFrame.dispose();
        }

      });
      Container pBarCon = progressFrame.getContentPane();
      pBarCon.add(pBar);
      pBarCon.setLayout(new GridLayout(1, 1));
      pBarCon.setVisible(false);

      JSlider sl1 = new JSlider();
      JSlider sl2 = new JSlider();

      sl1.addMouseListener(new MouseAdapter() {

        @Override
        public void mouseReleased(MouseEvent e) {
          pBar.setOtherValue(sl1.getValue());
        }

      });
      sl2.addMouseListener(new MouseAdapter() {

        @Override
        public void mouseReleased(MouseEvent e) {
          pBar.setValue(sl2.getValue());
        }

      });
      pBar.setTypeColor(2);

      progressFrame.setVisible(true);
    }
    catch (Exception showprogresserr) {
      System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  " + showprogresserr.toString());
    }

  }//_______ end showresoUpProgress _________________


//________________ GETSTATECODE()  ______________________
  String getstatecode(String incoursenameS, String incrsgradeS, String inschS) {

    if (incoursenameS == null) {
      incoursenameS = "";
    }
    incoursenameS = incoursenameS.trim();
    if (incrsgradeS == null) {
      incrsgradeS = "";
    }
    incrsgradeS = incrsgradeS.trim();
    if (inschS == null) {
      inschS = "";
    }
    inschS = inschS.trim();
    if (inschS.equals("") || incoursenameS.equals("") || incrsgradeS.equals("")) {
      return "";
    }

    try {
      int convgdI = -10;
      convgdI = Functions.atoi(incrsgradeS);
      if (convgdI == -10) {
        return "";
      }
      PreparedStatement coursesPS = null;
      ResultSet coursesRS = null;
      try {
        String crsS = "select cocorcode from courses where (cocomm not like '%O%' "
                + "or cocomm is null or cocomm = '') and (coschool=? or "
                + "coschool='700' or coschool is null or coschool='') "
                + "and cocorlocal=? ";
        // Grades above 8 match any cogdfrom above 8 and need only two parameters. Otherwise
        // cogdfrom must equal the grade, bound as a third parameter. For example, grade "10" uses
        // the range filter, while "07" binds 7.
        if (convgdI > 8) {
          crsS += "and cogdfrom>8 ";
        } else {
          crsS += "and cogdfrom=? ";
        }
        coursesPS = dlink.prepareStatement(crsS, false);
        coursesPS.setString(1, inschS);
        coursesPS.setString(2, incoursenameS);
        if (convgdI < 9) {
          coursesPS.setInt(3, convgdI);
        }
        coursesRS = coursesPS.executeQuery();
      } catch (Exception fetchcourses) {
        System.out.println("in method getstatecode, exception fetchcourses is:  " + fetchcourses.toString());
      }
      String mycdS = "";
      if (coursesRS != null) {
        // Only the first matching row is used, and its code is returned trimmed.
        if (coursesRS.first()) {
          mycdS = coursesRS.getString("cocorcode");
          if (mycdS == null) {
            mycdS = "";
          }
          mycdS = mycdS.trim();
          return mycdS;
        }
      }
      try {
        coursesRS.close();
        coursesRS = null;
      } catch (Exception closecoursesRS) {
      }


      return "";
    }//------END tryblk
    catch (Exception getstatecodeex) {
      System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
      return "";
    }

  }//_______ end getstatecode _________________


//________________ SHOWPROGRESS()  ______________________
  void showProgress(String framemsgS) {
    try {
      // Returns early while a run is active, so a second window is never stacked on the first.
      // Callers reset busy to false before calling it.
      if (busy) {
        return;
      }
      if (framemsgS == null) {
        framemsgS = "IN PROGRESS";
      }
      framemsgS = framemsgS.trim();
      busy = true;
      importProcessDialog = new JFrame(framemsgS);

      importProcessDialog.addWindowListener(new WindowAdapter() {

        // Clearing busy is what makes the worker loop stop at its next row. Disposing the window
        // alone would not stop it.
        public void windowClosing(WindowEvent we) {

          busy = false;
          System.out.println("in progress close");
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
      // Applies to the main frame, not the progress window. With DO_NOTHING_ON_CLOSE, closing the
      // main window runs only its listener, which ignores the close while the thread is alive and
      // otherwise disposes the frame itself.
      this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      importProcessDialog.setVisible(true);
      importProcessDialog.setVisible(true);
    }
    catch (Exception showprogerr) {
      System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
    }
  }//_______ end showProgress _________________


  //________________ CLOSEALL()  ______________________
  void closeAll() {

    // Releases the progress frame and sets most shared fields to null. After this the frame cannot
    // run setup, writeOptions or a conversion, so it is called only when the window is being
    // closed.
    try {
      System.out.println("in method 'closeAll()'");
      try {
        progressFrame.setVisible(false);
        progressFrame.dispose();
        progressFrame = null;
      }
      catch (Exception removepframe) {
      }
      try {
        pBar.setVisible(false);
        pBar = null;
      }
      catch (Exception removepbar) {
      }
      currDateS = null;
      yrCombo = null;
      districtS = null;
      curryrS = null;
      schoolNumberS = null;
      scconvSTIStuSchedFiledbaseThread = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      PATH = null;
      schedulepathT = null;
      scheduleimportFile = null;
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
    }
    catch (Exception closeallcontrols) {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
    }

  }//_______ end closeAll _________________



  //________________ GETRESOURCEFORYEAR()  ______________________
  HashMap getResourceForYear(String inyearS, String indistS, String inschoolS) {

    //------FIND THE RESOURCE RECORDS FOR THE YEAR
    HashMap rHM = new HashMap();
    try {
      String sqlS = "select resection,reteacher,recourse,"
              + "regrade,reperiod,reroom, resemester,"
              + "resemester2,resemester3,resemester4,"
              + "recnum,restaffnum,remon,retue,rewed,rethu,refri,resat,rechar0,rechar1,rechar7,rechar8,rechar9 from resource "
              + "where reyear=? and redistrict=? and reschool=? ";
      PreparedStatement rPS = dlink.prepareStatement(sqlS, false);
      rPS.setString(1, inyearS);
      rPS.setString(2, indistS);
      rPS.setString(3, inschoolS);
      ResultSet rRS = rPS.executeQuery();
      if (rRS != null) {
        rRS.beforeFirst();
        scMastSchedRecord rrec = null;
        PCLPamsTokenizer stok = null;
        while (rRS.next()) {
          //------KEYS ARE GRADE + RECHAR7 + EACH SECTION LISTED IN RECHAR8, RECHAR9 AND RECHAR0
          String gradeS = StringUtil.scrub(rRS.getString("regrade"));
          // For example, grade "9", rechar7 "1234" and rechar8 "01,02" store the same record under
          // "09123401" and "09123402". A later row with an equal key replaces the earlier one.
          if (!gradeS.equals("")) {
            if (gradeS.length() < 2) {
              gradeS = "0" + gradeS;
            }
            String char7S = StringUtil.scrub(rRS.getString("rechar7"));
            String char8S = StringUtil.scrub(rRS.getString("rechar8"));
            String char9S = StringUtil.scrub(rRS.getString("rechar9"));
            String char0S = StringUtil.scrub(rRS.getString("rechar0"));
            rrec = new scMastSchedRecord();
            rrec.setSection(StringUtil.scrub(rRS.getString("resection")));
            rrec.setTeacher(StringUtil.scrub(rRS.getString("reteacher")));
            rrec.setCourse(StringUtil.scrub(rRS.getString("recourse")));
            rrec.setGrade(StringUtil.scrub(rRS.getString("regrade")));
            rrec.setPeriod(StringUtil.scrub(rRS.getString("reperiod")));
            rrec.setRoom(StringUtil.scrub(rRS.getString("reroom")));
            rrec.setSemester(StringUtil.scrub(rRS.getString("resemester")));
            rrec.setSemester2(StringUtil.scrub(rRS.getString("resemester2")));
            rrec.setSemester3(StringUtil.scrub(rRS.getString("resemester3")));
            rrec.setSemester4(StringUtil.scrub(rRS.getString("resemester4")));
            // A recnum that does not parse as an int ends the loop through the outer catch. The
            // returned map then holds only the rows read before it.
            rrec.setRecnum(Integer.parseInt(StringUtil.scrub(rRS.getString("recnum"))));
            rrec.setStaffnum(StringUtil.scrub(rRS.getString("restaffnum")));
            rrec.setMonday(StringUtil.scrub(rRS.getString("remon")));
            rrec.setTuesday(StringUtil.scrub(rRS.getString("retue")));
            rrec.setWensday(StringUtil.scrub(rRS.getString("rewed")));
            rrec.setThursday(StringUtil.scrub(rRS.getString("rethu")));
            rrec.setFriday(StringUtil.scrub(rRS.getString("refri")));
            rrec.setSaturday(StringUtil.scrub(rRS.getString("resat")));
            rrec.setChar0(StringUtil.scrub(rRS.getString("rechar0")));
            rrec.setChar1(StringUtil.scrub(rRS.getString("rechar1")));
            rrec.setChar7(char7S);
            rrec.setChar8(char8S);
            rrec.setChar9(char9S);
            rrec.setChar0(char0S);
            if (!char8S.equals("")) {
              stok = new PCLPamsTokenizer(char8S, ",");
              while (stok.hasMoreTokens()) {
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                sectkeyS = char7S + sectkeyS;
                if (!sectkeyS.equals("")) {
                  rHM.put(gradeS + sectkeyS, rrec);
                }
              }
            }
            if (!char9S.equals("")) {
              stok = new PCLPamsTokenizer(char9S, ",");
              while (stok.hasMoreTokens()) {
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                sectkeyS = char7S + sectkeyS;
                if (!sectkeyS.equals("")) {
                  rHM.put(gradeS + sectkeyS, rrec);
                }
              }
            }
            if (!char0S.equals("")) {
              stok = new PCLPamsTokenizer(char0S, ",");
              while (stok.hasMoreTokens()) {
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                sectkeyS = char7S + sectkeyS;
                if (!sectkeyS.equals("")) {
                  rHM.put(gradeS + sectkeyS, rrec);
                }
              }
            }
          }
        }
      }
    } catch (Exception rreso) {
      rreso.printStackTrace();
    }
    return rHM;

  }//_______ end getResourceForYear _________________


  //________________ GETCOURSERECORDSHMAP()  ______________________
  PamsData getCourseRecordsHMap() {

    // Returns a PamsData whose rows vector holds three maps at positions 0, 1 and 2: keyed by
    // course, school and grade; by course and school; and by course alone. The run loop reads them
    // in that order.
    PamsData retPD = new PamsData();
    Vector rV = new Vector(1, 1);
    rV.addElement(new HashMap());
    rV.addElement(new HashMap());
    rV.addElement(new HashMap());

    HashMap crsesIdSchGdHM = new HashMap();
    HashMap crsesIdSchHM = new HashMap();
    HashMap crsesIdHM = new HashMap();

    try {
      String selS = "select cogdfrom,cocorlocal,cocorcode,cochar1,coschool from courses";
      ResultSet cRS = dlink.executeQuery(selS, false);
      if (cRS != null) {
        if (cRS.first()) {
          do {
            String cgdS = cRS.getString("cogdfrom");
            String origschS = cRS.getString("coschool");
            String stcodeS = cRS.getString("cocorcode");
            String cnameS = cRS.getString("cocorlocal");
            cgdS = StringUtil.scrub(cgdS);
            origschS = StringUtil.scrub(origschS);
            stcodeS = StringUtil.scrub(stcodeS);
            cnameS = StringUtil.scrub(cnameS);
            // Rows with a blank starting grade are left out of all three maps. The school is
            // padded to three characters and the grade to two.
            if (!cgdS.equals("")) {
              if (!origschS.equals("")) {
                if (origschS.length() < 3) {
                  do {
                    origschS = "0" + origschS;
                  } while (origschS.length() < 3);
                }
              }
              if (cgdS.length() < 2) {
                cgdS = "0" + cgdS;
              }
              // For example, cocorlocal "ALG1", coschool "12" and cogdfrom "9" give the keys
              // "ALG101209", "ALG1012" and "ALG1". A later row with the same key overwrites the
              // earlier code.
              crsesIdSchGdHM.put(cnameS + origschS + cgdS, stcodeS);
              crsesIdSchHM.put(cnameS + origschS, stcodeS);
              crsesIdHM.put(cnameS, stcodeS);
            }
          } while (cRS.next());
        }
      }
    } catch (Exception getcrs) {
      getcrs.printStackTrace();
    }
    rV.setElementAt(crsesIdSchGdHM, 0);
    rV.setElementAt(crsesIdSchHM, 1);
    rV.setElementAt(crsesIdHM, 2);
    retPD.set_ROWS((Vector) rV.clone());
    rV = null;

    return retPD;

  }//_______ end getCourseRecordsHMap _________________



  //________________ GETSTUDENTINFO()  ______________________
  HashMap getStudentInfo(String inyrS, String inschS) {

    //------FIND THE STUDENT RECORDS FOR THE YEAR AND SCHOOL, KEYED BY STCHAR4
    HashMap rHM = new HashMap();
    try {
      ResultSet stuRS = null;
      PreparedStatement stuPS = null;
      try {
        // Sorting by stldate descending means the first row seen for each stchar4 is the one with
        // the latest stldate. Later rows for the same key are ignored.
        String stuS = "select stsidno,stlname,stfname,stmidname,stgrade,stchar4 from stu0001 where styear=? and stschool=? order by stldate desc";
        stuPS = dlink.prepareStatement(stuS, false);
        stuPS.setString(1, inyrS);
        stuPS.setString(2, inschS);
        stuRS = stuPS.executeQuery();
      } catch (Exception getcurrstuinfo) {
        System.out.println("exception getcurrstuinfo is:  " + getcurrstuinfo.toString());
      }
      try {
        if (stuRS != null) {
          stuRS.beforeFirst();
          while (stuRS.next()) {
            String stuidS = stuRS.getString("stchar4");
            String stlnameS = stuRS.getString("stlname");
            String stfnameS = stuRS.getString("stfname");
            String stmnameS = stuRS.getString("stmidname");
            String stsidnoS = stuRS.getString("stsidno");
            String stgradeS = stuRS.getString("stgrade");
            if (stuidS == null) {
              stuidS = "";
            }
            stuidS = stuidS.trim();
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


            // The value vector is last name, first name, middle name, sidno and grade, the order
            // the run loop reads. All rows with a blank stchar4 share the single key "".
            if (!rHM.containsKey(stuidS)) {
              Vector tV = new Vector(1, 1);
              tV.addElement(stlnameS);
              tV.addElement(stfnameS);
              tV.addElement(stmnameS);
              tV.addElement(stsidnoS);
              tV.addElement(stgradeS);
              rHM.put(stuidS, (Vector) tV.clone());
              tV = null;
            }
          }
        }
      }//------END tryblk
      catch (Exception locsturecerr) {
        locsturecerr.printStackTrace();
      }//------END tryblk
      stuRS = null;
      stuPS = null;
    } catch (Exception ginfo) {
      ginfo.printStackTrace();
    }
    return rHM;

  }//_______ end getStudentInfo ________________

  /**
   * Returned string is appended to the window title.
   */
  String getVersion() {
    return "v02.27.14.1 MLM";
  }
}//-------END MAIN CLASS
