/*
 * Converts three fixed-width text exports (a master schedule, a student schedule and a teacher
 * list) into rows of the resource table for one chosen school year. The frame lets the user pick
 * the three files, whose paths persist in a small setup file through setOption and writeOptions,
 * and pick a year code built by getYears. OK starts the inner worker thread, which parses each
 * master schedule line, fills in teacher names, derives one or more grades from the students
 * scheduled to that section, and inserts one row per grade inside a single transaction that is
 * committed at the end. Helper queries look for existing sections and records, make replacement
 * section numbers and check the course catalog. Closing the progress window clears the shared busy
 * flag, which the worker treats as a stop request and answers with a rollback.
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
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.Connection;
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
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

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

/**
 * Setup frame and conversion driver in one object. Constructing it does everything: it checks
 * permission, resolves district, school, year and today's date, shows itself and builds the
 * screen; there is no separate open call. The worker thread reads these fields later, so they must
 * stay set while a conversion runs, which is why closeAll is skipped when conversionRunning is
 * true.
 */
public class scConvertPantimationMasterSchedule extends JFrame {

  /**
   * Access level for this screen. Only "RW" lets the constructor go on to build the setup
   * controls; it comes from secadd when master.pk is "Y" and is forced to "RW" otherwise.
   */
  String Permit = "NA";
  boolean hasKP = false;

  /**
   * Per-school memory of the last replacement section number handed out, held as two-element
   * vectors [school, section]. createnewsectnumber reads it to continue numbering and the worker
   * updates it after each remap. Because it is a field and not a local, it keeps its entries
   * across several runs started from the same frame.
   */
  Vector lastsectsusedV = new Vector(1,1);

  /**
   * Year code written into reyear and used to filter the student query; it is taken from the year
   * combo box when OK is pressed.
   */
  String curryrS = "";
  /**
   * District written into redistrict and used by the existence queries; the OK action pads it to
   * three characters before a run.
   */
  String districtS = "";
  /**
   * School number from master, passed to the result listing at the end of the run.
   */
  String schoolNumberS = "";
  /**
   * Today's date as MM/dd/yyyy, ten characters long; getYears and the worker both read fixed
   * positions in it.
   */
  String currDateS = "";

  /**
   * Reference to the latest worker. conversionRunning tests that it is non-null and alive. The
   * worker sets it to null on each exit path it takes, and the OK action replaces it with a fresh
   * thread for every run because a Thread can be started only once.
   */
  scconvertPantimationMasterSchedFileThread scconvertPantimationMasterSchedFile = new scconvertPantimationMasterSchedFileThread();
  /**
   * Progress window made by showProgress; the worker hides, disposes and nulls it when it finishes
   * or aborts.
   */
  JFrame importProcessDialog = null;

  /**
   * Label panel and label inside the progress window; the worker writes the running record count
   * into importProcessLabel.
   */
  JPanel importProcessPanel;

  JPanel importProcessPanel2;

  JLabel importProcessLabel;

  /**
   * Stop flag shared between the worker and the progress window. showProgress sets it true,
   * closing that window sets it false, and the worker tests it before each master line and before
   * each insert.
   */
  boolean busy = false;

  /**
   * Setup file holding three lines in a fixed order: master schedule path, student schedule path,
   * teacher path. The path is relative, so it resolves against the process working directory.
   */
  String PATH = "txt/scConvertPantimationMasterScheduleSetup.txt";

  /**
   * File names used when the setup file has fewer than three lines or can't be read.
   */
  String defaultMSchedPathS = "master_sched.txt";
  String defaultStuSchedPathS = "schd_courses.txt";
  String defaultTeaPathS = "teacher.txt";

  /**
   * Paths as last resolved. The worker doesn't read these; it reads the text of the three path
   * boxes again when it starts.
   */
  String mSchedFullPathS = defaultMSchedPathS;
  String stuSchedFullPathS = defaultStuSchedPathS;
  String teaFullPathS = defaultTeaPathS;

  JTextField mschedpathT = new JTextField();

  JTextField schedulepathT = new JTextField();

  JTextField teapathT = new JTextField();

  JComboBox yrCombo;

  /**
   * Current master schedule line. It is a field so the worker's read loop can refill it at the
   * bottom of each iteration.
   */
  StringBuffer mschedimportFile = new StringBuffer();

  Color GoldC = new Color(250,251,206);
  Color ltBlueC = new Color(200,250,250);

  Font efont = new Font("Times", Font.BOLD, 12);

  JPanel mainP = new JPanel();

  JPanel mschedfilelocPanel = new JPanel();

  JPanel schedulefilelocPanel = new JPanel();

  JPanel teafilelocPanel = new JPanel();

  JPanel yrinputPanel =  new JPanel();

  JPanel buttonP = new JPanel();

  Color panelbg = new Color(102,153,153);

  /**
   * Application object that supplies district, school and the pk setting used for the permission
   * check.
   */
  Master master;

  /**
   * Listeners dispose the frame through this reference and then null it.
   */
  JFrame thisFrame;
  Container thisPane;

  /**
   * Steps run in this order: district and school from master, permission check, close handler,
   * year and date, show the frame, then getSetup. An exception anywhere in the outer try reports a
   * construction problem instead of building the setup controls.
   */
  public scConvertPantimationMasterSchedule(Master m) {

    try {

      master = m;

      thisFrame = this;
      thisPane = getContentPane();

      // A failing getDistrict only logs; districtS then stays "" and the OK action later prompts
      // for a district.
      try {
        districtS = master.getDistrict();
      }
      catch (Exception getdistnumerr) {
        System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
        System.out.println("was trying to get the district number from the master");
      }

      // With pk equal to "Y" in any case, secadd decides the access level and also supplies its
      // own district, which overrides the one read from master above.
      if(master.pk.equalsIgnoreCase("Y")) {
        hasKP = true;
        secadd thisAdd = new secadd(m,"Maintenance","Convert Pantimation Master Schedule");
        Permit = thisAdd.passType;
        districtS = thisAdd.schoolDistrictS;
        if(Permit.equals("RW")) {

        }
        else {
          // Any level other than "RW" shows a small message window and returns before setVisible
          // and getSetup, so the frame is never shown and no conversion controls are built.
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
      else {
        Permit = "RW";
      }

      // Null from either source becomes "", so the equals and trim calls that follow and in the OK
      // action can't fail.
      if(districtS == null) {
        districtS = "";
      }
      districtS = districtS.trim();

      try {
        schoolNumberS = master.getSchool();
      }
      catch (Exception getschnumerr) {
        System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
        System.out.println("was trying to get the school number from the master");
      }

      if(schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();

      // Closing the window clears the fields through closeAll, when no conversion is running,
      // before it disposes the frame.
      this.addWindowListener(new WindowAdapter()
          {
              public void windowClosing(WindowEvent e)
              {
              if(!conversionRunning()) {
                closeAll();
              }
                  thisFrame.setVisible(false);
                  thisFrame.dispose();
                  thisFrame = null;
              }
          });

      // GetCurrYear supplies the default year code. If it throws, curryrS stays "" and getYears
      // falls back to the year digits of today's date.
      GetCurrYear gc = new GetCurrYear();

      try {
        curryrS = gc.getDate();
      }
      catch (Exception getcurryr) {
        System.out.println("exception curryrS is:  " + curryrS.toString());
      }

      gc = null;

      if(curryrS == null) {
        curryrS = "";
      }
      curryrS = curryrS.trim();

      setTitle("CONVERT PANTIMATION MASTER SCHEDULE     " + "scConvertPantimationMasterSchedule  " + getVersion());

      // The frame is shown before getSetup adds its panels, so the controls appear in an already
      // visible window.
      setSize(575,400);
      setLocation(50,100);
      setVisible(true);
      thisFrame.toFront();

      // Formatting with an explicit MM/dd/yyyy pattern in the default time zone always yields ten
      // characters, which getYears relies on when it reads the two year digits at index 8.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      this.currDateS = sdf.format(cal.getTime());

      // A formatted date is never empty, so this keeps the value as is; the trim that follows has
      // nothing to remove.
      if(currDateS.equals("")) {
        currDateS = "";
      }
      currDateS = currDateS.trim();

      // getSetup runs last because getYears, called inside it, needs curryrS and currDateS to be
      // set already.
      this.getSetup();
    }
    catch (Exception construerr) {
      System.out.println("exception construerr is:  " + construerr.toString());
      showDialog sd = new showDialog(this.getContentPane(),"Problem constructing the program.\n\nERROR:\n\n" + construerr.toString(),true);
    }
  }
  /**
   * Builds a five-row grid: three path boxes, the year row and the button row. setOption fills the
   * path boxes from the setup file before their mouse listeners are attached, so loading the saved
   * paths never opens a chooser.
   */
  void getSetup() {

    try {

      mainP = new JPanel(new GridLayout(5,1));
      this.getContentPane().add(mainP);

      mschedfilelocPanel.setBorder(new TitledBorder(null,"Master Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));

      schedulefilelocPanel.setBorder(new TitledBorder(null,"Student Schedule Conversion File Location (for multi grade sections)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));

      teafilelocPanel.setBorder(new TitledBorder(null,"Teacher Conversion File Location (for tea names/ids)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));

      mschedfilelocPanel.add(mschedpathT);
      schedulefilelocPanel.add(schedulepathT);
      teafilelocPanel.add(teapathT);

      // getYears returns four year codes, or none when no start year can be worked out; an empty
      // list gets a single blank entry so the combo box still has something to show.
      Vector tyrsV = new Vector(1,1);
      tyrsV = getYears();
      if(tyrsV == null || tyrsV.size() < 1) {
        tyrsV.addElement("");
      }
      yrCombo = new JComboBox(tyrsV);
      tyrsV = null;
      // Editable so a year outside the four generated codes can be typed; the OK action reads
      // whatever is selected or typed.
      yrCombo.setEditable(true);
      // On an editable combo box, setSelectedItem shows curryrS even when it is not one of the
      // generated entries.
      if(!curryrS.equals("")) {
        try {
          yrCombo.setSelectedItem(curryrS);
        }
        catch (Exception selyrerr) {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }
      JLabel yrL = new JLabel("Select/Enter Year to Process:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);

      mainP.add(mschedfilelocPanel);
      mainP.add(schedulefilelocPanel);
      mainP.add(teafilelocPanel);
      mainP.add(yrinputPanel);

      // setOption loads the saved paths into the three boxes; if the setup file can't be read it
      // writes a new one holding the default names.
      this.setOption();

      mschedpathT.setPreferredSize(new Dimension(500,25));
      // Clicking the box opens a chooser and saves the choice to the setup file straight away. A
      // cancelled dialog leaves the path unchanged.
      mschedpathT.addMouseListener(new MouseAdapter()
      {
        // Because a save dialog is used, a file that doesn't exist yet can be chosen; existence is
        // checked only when the worker starts.
        public void mousePressed(MouseEvent me)
        {

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Import Master Schedule File");
        chooser.setSelectedFile(new File(""));
      int returnValue;
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      returnValue = chooser.showSaveDialog(thisPane);    // use to select a file
      if (returnValue == JFileChooser.APPROVE_OPTION) {
        System.out.println("inside fo showSaveDialog");
      }
      else {
        return;
      }

      // The default name is replaced at once by the chosen file's path, so the default only
      // matters if getPath fails.
      String fileNameS = defaultMSchedPathS;
      fileNameS = chooser.getSelectedFile().getPath();
      if(fileNameS == null) {
        fileNameS = "";
      }
      mSchedFullPathS = fileNameS.trim();
      mschedpathT.setText(mSchedFullPathS);
      // writeOptions saves the text of all three boxes, so choosing one path also rewrites the
      // other two lines with whatever those boxes currently hold.
      writeOptions();
        }
      });
      mschedpathT.setBackground(new Color(240,247,193));
      mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

      schedulepathT.setPreferredSize(new Dimension(500,25));
      // Same chooser flow as the master schedule box, for the student schedule file; the chosen
      // path is saved at once.
      schedulepathT.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Import Student Schedule File");
        chooser.setSelectedFile(new File(""));
      int returnValue;
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      returnValue = chooser.showSaveDialog(thisPane);    // use to select a file
      if (returnValue == JFileChooser.APPROVE_OPTION) {
        System.out.println("inside fo showSaveDialog");
      }
      else {
        return;
      }

      String fileNameS = defaultStuSchedPathS;
      fileNameS = chooser.getSelectedFile().getPath();
      if(fileNameS == null) {
        fileNameS = "";
      }
      stuSchedFullPathS = fileNameS.trim();
      schedulepathT.setText(stuSchedFullPathS);
      writeOptions();
        }
      });
      schedulepathT.setBackground(new Color(240,247,193));
      schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");

      teapathT.setPreferredSize(new Dimension(500,25));
      // Same chooser flow for the teacher file; the chosen path is saved at once.
      teapathT.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Import Teacher File");
        chooser.setSelectedFile(new File(""));
      int returnValue;
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      returnValue = chooser.showSaveDialog(thisPane);    // use to select a file
      if (returnValue == JFileChooser.APPROVE_OPTION) {
        System.out.println("inside fo showSaveDialog");
      }
      else {
        return;
      }

      String fileNameS = defaultTeaPathS;
      fileNameS = chooser.getSelectedFile().getPath();
      if(fileNameS == null) {
        fileNameS = "";
      }
      teaFullPathS = fileNameS.trim();
      teapathT.setText(teaFullPathS);
      writeOptions();
        }
      });
      teapathT.setBackground(new Color(240,247,193));
      teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");

      final miscButton helpB = new miscButton("Help");
      final miscButton termsB = new miscButton("Terms");

      final miscButton okB = new miscButton("OK");
      final miscButton cancelB = new miscButton("Cancel");

      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      // Validates the inputs on the event thread and then starts a new worker. Only the master
      // schedule path is required; a blank student schedule or teacher path only warns, and the
      // worker asks again whether to go on when it can't find those files.
      okB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {

            try {

              // Refuses a second run while the current worker is alive, since both would share the
              // same fields, connection and progress window.
              if(conversionRunning()) {
                showDialog sd = new showDialog(thisPane,"A conversion is already running.",true);
                return;
              }
              String tpathS = mschedpathT.getText();
              if(tpathS == null) {
                tpathS = "";
              }
              tpathS = tpathS.trim();

              if(tpathS.equals("")) {
                showDialog sd = new showDialog(thisPane,"You must select the location of the\nmaster schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
                return;
              }

              String stuschedpathS = schedulepathT.getText();
              if(stuschedpathS == null) {
                stuschedpathS = "";
              }
              stuschedpathS = stuschedpathS.trim();

              if(stuschedpathS.equals("")) {
                showDialog sd = new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nstudent schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\nThis may be necessary to create master\nschedule records, if the section has\nmultiple grade levels.",true);
              }

              String teafilepathS = teapathT.getText();
              if(teafilepathS == null) {
                teafilepathS = "";
              }
              teafilepathS = teafilepathS.trim();

              if(teafilepathS.equals("")) {
                showDialog sd = new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\nThis will be necessary to insert teacher\nnames into the master schedule records,\nand update them with correct ids for HR.\n",true);
              }

              // The prompt repeats until a non-blank district is typed; cancelling the prompt
              // returns null, which becomes "" and asks again.
              if(districtS.equals("")) {
                boolean distokBool = false;
                do {
                  String dmsgS = "No District Number Found - Type One In";
                  String dtitleS = "District Number Error";
                  districtS = JOptionPane.showInputDialog(scConvertPantimationMasterSchedule.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
                  if(districtS == null) {
                    districtS = "";
                  }
                  districtS = districtS.trim();
                  if(!districtS.equals("")) {
                    distokBool = true;
                  }
                }
                while(!distokBool);
              }
              if(districtS == null) {
                districtS = "";
              }
              districtS = districtS.trim();

              if (districtS.equals("")) {
                showDialog sd = new showDialog(thisPane,"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true);
              }
              else {
                //now make sure the district number is a 3 character string
                try {
                  // Left-pads with zeros to three characters, e.g. "7" becomes "007"; values of
                  // three or more characters are left as they are.
                  if(districtS.length() < 3) {
                    do {
                      districtS = "0" + districtS;
                    }
                    while (districtS.length() < 3);
                  }
                }
                catch (Exception zdist) {
                }
              }

              try {
                // The combo's selected item, which includes typed text because the box is
                // editable, becomes the year for every inserted row and for the student query.
                curryrS = yrCombo.getSelectedItem().toString();
              }
              catch (Exception getyrfrombox) {
                System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                showDialog sd = new showDialog(thisPane,"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",true);
                return;
              }
              if(curryrS == null) {
                curryrS = "";
              }
              curryrS = curryrS.trim();
              if(curryrS.equals("")) {
                showDialog sd = new showDialog(thisPane,"No year was found.  You need to select or enter\na year on the setup screen.",true);
                return;
              }

              // The paths are copied into the fields only after all checks pass; the worker itself
              // reads the box texts again.
              mSchedFullPathS = tpathS;
              stuSchedFullPathS = stuschedpathS;
              teaFullPathS = teafilepathS;

              String mmsgS = "Are you sure you want to convert the master schedule file?\n\n" + "Year selected:  " + curryrS + "\n";

              // With OK_CANCEL_OPTION the OK result has the same value as YES_OPTION (both 0), so
              // the test below treats OK as confirmation, and Cancel or closing the dialog as a
              // skip.
              int n = JOptionPane.showConfirmDialog(
                thisPane,
                mmsgS,
                "PANTIMATION MASTER SCHEDULE CONVERSION",
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);

              if (n != JOptionPane.YES_OPTION) {
                //import skipped
                showDialog sd = new showDialog(thisPane,"No records were changed.",true);
                return;
              }

              try {
                // A new Thread object is needed for each run because a thread that has finished
                // can't be started again.
                scconvertPantimationMasterSchedFile = new scconvertPantimationMasterSchedFileThread();
                scconvertPantimationMasterSchedFile.start();
              }
              catch (Exception startzthread) {
                System.out.println("exception startzthread is:  " + startzthread.toString());
              }
            }
            catch (Exception okbuttonerr) {
              System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
              showDialog sd = new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(),true);
            }
          }
        });

      // Shows help under the key for this screen, with a wait cursor while the help screen is
      // being built.
      helpB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              ApplicationHelpScreen helpscrn = new ApplicationHelpScreen("helpscConvertPantimationMasterSchedule");
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception helpEx) {
              showDialog sd = new showDialog(thisPane,"Unable to process the help system",true);
              System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
              System.out.println("Unable to show the help program");
            }
          }
        });

      // Shows the terms screen, with a wait cursor while it is being built.
      termsB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              miscDoTerms termsshow = new miscDoTerms();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception termsEx) {
              showDialog sd = new showDialog(thisPane,"Unable to process the terms",true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            }
          }
        });

      // Cancel saves the current paths before it clears the fields (when no conversion is
      // running), so the next session opens with the same files.
      cancelB.addActionListener(new ActionListener()
        {
          // While a conversion is still running the fields are kept for the worker; the frame
          // itself is disposed in both cases.
          public void actionPerformed(ActionEvent e)
          {
            writeOptions();
            if(!conversionRunning()) {
              closeAll();
            }
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
          }
        });

      // The button row fills the fifth cell of the grid made in getSetup.
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      mainP.add(buttonP);

      // Each panel gets the same background so the grid shows no gaps.
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      mschedfilelocPanel.setBackground(panelbg);
      schedulefilelocPanel.setBackground(panelbg);
      teafilelocPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      buttonP.setBackground(panelbg);

    }
    catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      showDialog sd = new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),true);
    }
  }

  /**
   * Returns four school-year codes, each two two-digit years side by side. The start comes from
   * the first two digits of curryrS, or from the last two digits of today's date minus one. Two is
   * subtracted so the list runs from two years before to one year after. E.g. curryrS "4546" gives
   * 45, then 43, and the list "4344", "4445", "4546", "4647".
   */
  Vector getYears() {

    Vector yrsV = new Vector(1,1);

    try {

      int yrIdx = 0;
      int lastyr = 0;

      // A four-character year code takes priority over the date; when neither applies, lastyr
      // stays 0 and the method returns an empty list.
      if(curryrS != null && !curryrS.equals("") && curryrS.length()==4) {
        lastyr = Integer.parseInt(curryrS.substring(0,2));
      }
      else if(currDateS.length() == 10) {
        lastyr = Integer.parseInt(currDateS.substring(8,10));
        lastyr--;
      }

      // Zero or less means no usable start year; getSetup then adds a single blank entry to the
      // combo.
      if(lastyr < 1) {
        return yrsV;
      }

      // Values under 12 get 100 added so subtracting 2 can't go negative; the list then wraps,
      // e.g. start 1 becomes 101, then 99, giving "9900", "0001", "0102", "0203".
      if (lastyr < 12) {
        lastyr = lastyr + 100;
      }

      lastyr = lastyr - 2;

      for (yrIdx = 0; yrIdx < 4; yrIdx++) {

        // Reduces back to two digits after the wrap, e.g. 100 becomes 0.
        if(lastyr >= 100) {
          lastyr = lastyr - 100;
        }

        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        // Pads one digit to two, e.g. 3 becomes "03".
        for (int padIdx = yearLen; padIdx < 2; padIdx++) {
          stuyear = "0" + stuyear;
        }

        // The second half is the following year, also wrapped, so 99 pairs with 00 as "9900".
        int nextyr = lastyr + 1;
        if(nextyr >= 100) {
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
      }
    }
    catch (Exception getyearserr) {
      System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
      showDialog sd = new showDialog(this.getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(),true);
    }

    return yrsV;

  }

  /**
   * Starts from the default names, then takes up to three lines from PATH in order; each missing
   * line keeps its default. The three boxes are then set from the result, so the screen shows what
   * a run would use.
   */
  public void setOption(){
    try {
      mSchedFullPathS = defaultMSchedPathS;
      stuSchedFullPathS = defaultStuSchedPathS;
      teaFullPathS = defaultTeaPathS;
      // A missing or unreadable setup file throws here, and the catch below replaces it with a
      // file holding the default names.
      FileReader inFile = new FileReader(new File(PATH));
      LineNumberReader inStream = new LineNumberReader(inFile);
      mSchedFullPathS = inStream.readLine();
      if (mSchedFullPathS == null) { mSchedFullPathS = defaultMSchedPathS; }
      mSchedFullPathS = mSchedFullPathS.trim();

      stuSchedFullPathS = inStream.readLine();
      if (stuSchedFullPathS == null) { stuSchedFullPathS = defaultStuSchedPathS; }
      stuSchedFullPathS = stuSchedFullPathS.trim();

      teaFullPathS = inStream.readLine();
      if (teaFullPathS == null) { teaFullPathS = defaultTeaPathS; }
      teaFullPathS = teaFullPathS.trim();

      try {
       inStream.close();
       inFile.close();
      }
      catch(Exception closeinput) {
      }

      if (mSchedFullPathS == null) {
        showDialog sd = new showDialog(thisPane,"Unable to read in import file's path\n" +
                "in 'setOption' of program 'scConvertPantimationMasterSchedule'.\n\nThe setup file:  " +
                PATH + ", may not exist.\n\n" + "I will try to create it.\n\n"+
                "Please click in the yellow box to locate the\n" +
                "import file.",true);
        mSchedFullPathS = defaultMSchedPathS;
        stuSchedFullPathS = defaultStuSchedPathS;
        teaFullPathS = defaultTeaPathS;
        mschedpathT.setText(mSchedFullPathS);
        schedulepathT.setText(stuSchedFullPathS);
        teapathT.setText(teaFullPathS);
        writeOptions();
      }

      mSchedFullPathS = mSchedFullPathS.trim();
      mschedpathT.setText(mSchedFullPathS);

      stuSchedFullPathS = stuSchedFullPathS.trim();
      schedulepathT.setText(stuSchedFullPathS);

      teaFullPathS = teaFullPathS.trim();
      teapathT.setText(teaFullPathS);
    }
    catch (Exception myEx1) {
      System.out.println("Exception is myEx1: " + myEx1.toString());
      System.out.println("Needs to verify the file:  " + PATH);
      mSchedFullPathS = defaultMSchedPathS;
      stuSchedFullPathS = defaultStuSchedPathS;
      teaFullPathS = defaultTeaPathS;
      mschedpathT.setText(mSchedFullPathS);
      schedulepathT.setText(stuSchedFullPathS);
      teapathT.setText(teaFullPathS);
      writeOptions();
      String terrS = myEx1.toString();
      if(terrS == null) {
        terrS = "";
      }
      terrS = terrS.trim();
      // The dialog is shown only when the exception text lacks the file-not-found wording, so an
      // absent setup file is handled quietly while any other read error is reported.
      if(terrS.indexOf("The system cannot find the file specified",0) < 0) {
        showDialog sd = new showDialog(thisPane,"Unable to read in import file's path\n" +
                "in 'setOption' of program 'scConvertPantimationMasterSchedule.java'\n\n" +
                "Possible problem with the file:  " +
                PATH + "\n" + "Click the path's box " +
                "to see\nif you can locate the import file.\n\n" +
                "ERROR:\n\n" + myEx1.toString(),true);
      }
    }
  }
  /**
   * Rewrites PATH with the three trimmed box texts, one per line, in the same order setOption
   * reads them; FileWriter replaces the old content. It reads the boxes, so it must run before
   * closeAll nulls them, which is why Cancel calls it first.
   */
  void writeOptions(){
    try {
      // If the file can't be opened, the outer catch only logs; a failure while writing the lines
      // reports that the setup file couldn't be created.
      PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
      try {
          String myPathS = mschedpathT.getText();
          if(myPathS == null) {
            myPathS = "";
          }
          myPathS = myPathS.trim();

          printwrite.println(myPathS);

          myPathS = schedulepathT.getText();
          if(myPathS == null) {
            myPathS = "";
          }
          myPathS = myPathS.trim();

          printwrite.println(myPathS);

          myPathS = teapathT.getText();
          if(myPathS == null) {
            myPathS = "";
          }
          myPathS = myPathS.trim();

          printwrite.println(myPathS);

          printwrite.close();
          printwrite = null;
      }
      catch(Exception writeerr) {
        System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
        System.out.println("Unable to write setup to file:  " + PATH);
        showDialog sd = new showDialog(thisPane,"Unable to create the setup's output file,\n" +
                "contact your tech coordinator",true);
      }
    }
    catch(Exception wroptoinserr) {
      System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
    }
  }

  /**
   * Worker that does the whole conversion off the event thread. It reads the master file line by
   * line, loads the teacher list, the student schedule file and two queries once each, and inserts
   * on a connection with auto-commit off. Every return path closes what it opened and nulls the
   * thread field so conversionRunning reports idle.
   */
  class scconvertPantimationMasterSchedFileThread extends Thread {

    /**
     * Order of work: check the master file, connect, load the courses, load the teachers, show
     * progress, then per line parse, derive grades and insert; commit; build and show the listing.
     */
    public void run() {

      try {

      String path = mschedpathT.getText();
      if(path == null) {
        path = "";
      }
      path = path.trim();

      File defaultFile = new File(path);
      // The master schedule file is the only one whose absence stops the run at once; the other
      // two files lead to a YES/NO question further on.
      if (!defaultFile.exists()) {
        scconvertPantimationMasterSchedFile = null;
        showDialog sd = new showDialog(thisPane,"Unable to find the master schedule conversion\n" +
          "file you selected for import on the setup screen.\n\nYour file is:  " +
          path,true);
        return;
      }
      FileReader mschedFR = new FileReader(defaultFile);
      BufferedReader mschedBR = new BufferedReader(mschedFR);
      mschedimportFile = new StringBuffer();
      // readLine returns null at end of file, and appending a null String adds the four characters
      // "null", so a "null" prefix means an empty file. A first line shorter than four characters
      // makes substring throw and is also treated as having no records.
      mschedimportFile.append(mschedBR.readLine());

      boolean norecsBool = false;
      String nulltest1S = "";
      try {
        nulltest1S = mschedimportFile.substring(0,4);
      }
      catch (Exception testendoffile) {
        System.out.println("exception testendoffile is:  " + testendoffile.toString());
        norecsBool = true;
      }

      if(!norecsBool) {
        if(nulltest1S == null) {
          nulltest1S = "";
        }
        nulltest1S = nulltest1S.trim();
        if(nulltest1S.equals("null")) {
          norecsBool = true;
        }
      }

      // Main branch, entered only when a first record exists; otherwise the else branch near the
      // end closes the readers and reports that the file held no information.
      if ((mschedimportFile != null) && (mschedimportFile.length() >= 1) && (!norecsBool)) {

        Connection mschedconn = null;

        try {
          // Auto-commit is turned off so every insert of the run forms one transaction: stop
          // requests and insert failures undo it through rollbackInserts, and the end of the run
          // commits it.
          mschedconn = PAMSFrame.getConnection();
          mschedconn.setAutoCommit(false);
        }
        catch(Exception buildconn) {
          System.out.println("Exception buildconn is: " + buildconn.toString());
          scconvertPantimationMasterSchedFile = null;
          try {
            mschedFR.close();
            mschedFR = null;
          }
          catch (Exception closemschedFR) {
          }
          try {
            mschedBR.close();
            mschedBR = null;
          }
          catch (Exception closemschedBR) {
          }
          showDialog sd = new showDialog(thisPane,"Unable to build a connection to the server.\n\nStopping the update.",true);
          return;
        }

        ResultSet coursesRS = null;
        PreparedStatement coursePS = null;
        try {
          // Active courses are those whose cocomm does not contain O or is null or empty. The
          // result is loaded once and passed to testforcoursecat for every inserted row, which
          // rewinds it each time.
          String courseS = "select cocorlocalnum, cogdfrom, coschool, cocorlocal ";
          courseS = courseS + " from courses where (cocomm not like '%O%' ";
          courseS = courseS + "or cocomm is null or cocomm = '') order by cocorlocalnum, cogdfrom";
          coursePS = PAMSFrame.getConnection().prepareStatement(courseS);
          System.out.println("query to read in course records is:  " + coursePS.toString());
          coursesRS = coursePS.executeQuery();
        }
        catch (Exception readcourseserr) {
          System.out.println("exception readcourseserr is:  " + readcourseserr.toString());
        }
        try {
          // An empty course list only warns; the run continues, but testforcoursecat then returns
          // false for every row, so every inserted course is listed as missing from the catalog.
          if(coursesRS == null || !coursesRS.first()) {
            showDialog sd = new showDialog(thisPane,"No ACTIVE course master records were found.\n\n" +
              "Program will NOT be able to lookup course information\n" +
              "to create HS records if a section is found to contain\n" +
              "multiple HS records.  Grade '09' will be used as a default" +
              "for these records in the master schedule." ,true);
          }
        }
        catch (Exception testcrsrecs) {
          System.out.println("exception testcrsrecs is:  " + testcrsrecs.toString());
          showDialog sd = new showDialog(thisPane,"Problem found while testing for existing\n" +
            "ACTIVE course master records.\n\nProgram will NOT be able to lookup course information\n" +
            "to create HS records if a section is found to contain\n" +
            "multiple HS records.  Grade '09' will be used as a default" +
            "for these records in the master schedule.\n\nERROR:\n\n" +
            testcrsrecs.toString(),true);
        }

        try {
          if(coursesRS == null) {
            coursePS.close();
            coursePS = null;
          }
        }
        catch(Exception closecoursePS) {
        }

        String defaultHSgrade = "09";

        boolean infoFoundBool = true;

        // Master line columns as start index and length: school 0 and 10, course code 10 and 6,
        // section 16 and 5. The remaining columns are declared just before the main loop.
        int coursecodendxI = 10;
        int schnumndxI = 0;
        int sectionndxI = 16;

        int coursecodelenI = 6;
        int schnumlenI = 10;
        int sectionlenI = 5;

        // The teacher path comes from its box; a blank box gives a file that doesn't exist, which
        // leads to the YES/NO question below.
        String teapath = teapathT.getText();
        if(teapath == null) {
          teapath = "";
        }
        teapath = teapath.trim();

        File teaFile = new File(teapath);
        boolean teafilefoundBool = true;

        // A missing teacher file asks whether to continue. YES goes on with an empty teacher list,
        // so staff names stay blank and staff numbers are inserted as they appear in the master
        // file.
        if (!teaFile.exists()) {
          teafilefoundBool = false;
          String teamsgS = "Unable to find the teacher conversion file\n" +
            "you selected for import on the setup screen.\n\nYour file is:  " +
            teapath + "\n\n" +
            "No teacher names can be inserted, nor can the\n" +
            "ids be converted to match the JPAMS Human Resource\n" +
            "ids.\n\n" +
            "Click 'YES' to continue, or 'NO' to abort the\n" +
            "current Pantimation Master Schedule conversion.";

          // NO closes the readers and the course result and aborts before any insert, so nothing
          // needs rolling back.
          int n = JOptionPane.showConfirmDialog(
            scConvertPantimationMasterSchedule.this,teamsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
           if (n == JOptionPane.NO_OPTION) {
            scconvertPantimationMasterSchedFile = null;
            teaFile = null;
            teapath = null;

            try {
              mschedFR.close();
              mschedFR = null;
            }
            catch (Exception closemschedFR) {
            }
            try {
              mschedBR.close();
              mschedBR = null;
            }
            catch (Exception closemschedBR) {
            }
            try {
              coursesRS.close();
              coursesRS = null;
            }
            catch(Exception closecoursesRS) {
            }
            try {
              importProcessDialog.setVisible(false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }
            catch(Exception closeprogressex2) {
              System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
            }
            showDialog sd = new showDialog(thisPane,"Aborting the current conversion",true);
            return;
          }
        }

        teapath = null;

        Vector teasV = new Vector(1,1);

        // Teacher line columns: school 0 to 10, padded to three (e.g. "2" becomes "002"), teacher
        // number 10 to 20, name 20 to 45, id 99 to 108. A line too short for a field leaves that
        // field "" after a logged exception.
        if(teafilefoundBool) {
          StringBuffer teaimportFile = new StringBuffer();
          FileReader teaFR = null;
          BufferedReader teaBR = null;

          try {
            teaFR = new FileReader(teaFile);
            teaBR = new BufferedReader(teaFR);
            teaimportFile.append(teaBR.readLine());
            boolean teasfoundBool = true;
            do {
              String teanumS = "";
              String teanameS = "";
              String teassnS = "";
              String teaschS = "";

              try {
                teaschS = teaimportFile.substring(0,10);
              }
              catch (Exception getteaschnum) {
                System.out.println("exception getteaschnum is:  " + getteaschnum.toString());
              }

              if(teaschS == null) {
                teaschS = "";
              }
              teaschS = teaschS.trim();

              try {
                if(teaschS.length() < 3) {
                  do {
                    teaschS = "0" + teaschS;
                  }
                  while (teaschS.length() < 3);
                }
              }
              catch (Exception addztotsch) {
                System.out.println("exception addztotsch is:  " + addztotsch.toString());
              }

              try {
                teanumS = teaimportFile.substring(10,20);
              }
              catch (Exception gettesnum1) {
                System.out.println("exception gettesnum1 is:  " + gettesnum1.toString());
              }
              if(teanumS == null) {
                teanumS = "";
              }
              teanumS = teanumS.trim();

              try {
                teanameS = teaimportFile.substring(20,45);
              }
              catch (Exception getteaname) {
                System.out.println("exception getteaname is:  " + getteaname.toString());
              }
              if(teanameS == null) {
                teanameS = "";
              }
              teanameS = teanameS.trim();

              try {
                teassnS = teaimportFile.substring(99,108);
              }
              catch (Exception getteassn) {
                System.out.println("exception getteassn is:  " + getteassn.toString());
              }
              if(teassnS == null) {
                teassnS = "";
              }
              teassnS = teassnS.trim();

              // Only lines with both a number and a name become entries [number, name, id,
              // school]; other lines are dropped without a report row.
              if(!teanumS.equals("") && !teanameS.equals("")) {
                Vector cV = new Vector(1,1);
                cV.addElement(teanumS);
                cV.addElement(teanameS);
                cV.addElement(teassnS);
                cV.addElement(teaschS);
                teasV.addElement(cV);
                cV = null;
              }
              // Next line, with the same end test as the first: a "null" prefix, or any line
              // shorter than four characters including a blank one, ends the teacher list.
              teasfoundBool = true;
              teaimportFile = new StringBuffer();
              try {
                teaimportFile.append(teaBR.readLine());
              }
              catch (Exception readnextline) {
                System.out.println("exception readnextline is:  " + readnextline);
                teasfoundBool = false;
              }
              if(teasfoundBool) {
                String nulltestS = "";
                try {
                  nulltestS = teaimportFile.substring(0,4);
                }
                catch (Exception testendoffile) {
                  System.out.println("exception testendoffile is:  " + testendoffile.toString());
                  teasfoundBool = false;
                }
                if(teasfoundBool) {
                  if(nulltestS == null) {
                    nulltestS = "";
                  }
                  nulltestS = nulltestS.trim();
                  if(nulltestS.equals("null")) {
                    teasfoundBool = false;
                  }
                  else if (teaimportFile == null) {
                    teasfoundBool = false;
                  }
                  else if (teaimportFile.length() < 1) {
                    teasfoundBool = false;
                  }
                }
              }
            }
            while(teasfoundBool);
          }
          catch (Exception buildteavect) {
            System.out.println("exception buildteavect is:  " + buildteavect.toString());
          }
          teaimportFile = null;
          try {
            teaFR.close();
            teaFR = null;
          }
          catch(Exception closeteaFR) {
          }
          try {
            teaBR.close();
            teaBR = null;
          }
          catch(Exception closeteaBR) {
          }
          teaFile = null;
        }

        int recsinsertedI = 0;
        int recNumI = 0;

        // busy is cleared first because showProgress builds the window only when busy is false; it
        // then sets busy true for the rest of the run.
        busy = false;
        showProgress("Importing the Master Schedule Records");

        // stuRS holds the student query, run on the first master line. stusnotReadBool and
        // schedreadBool make that query and the student schedule file load only once per run.
        ResultSet stuRS = null;
        boolean schedreadBool = false;
        boolean stusnotReadBool = true;

        boolean schedfileerrBool = false;

        // Student schedule rows as [school, student id, section, course code], filled once and
        // compared against every master line.
        Vector stuschedrecsV = new Vector(1,1);

        boolean insertmadeBool = false;

        // Extra rows appended to the end of the listing after the error rows.
        Vector remapV = new Vector(1,1);

        infoFoundBool = true;

        // Rows for the final listing, each four strings under the headings ERROR, SCHOOL, NEW
        // SECT, ORIG SECT. The counters below feed the summary lines placed at the top afterwards.
        Vector listingV = new Vector(1,1);
        int cperrcntI = 0;
        int schnumerrcntI = 0;
        int locnumerrcntI = 0;
        int secterrcntI = 0;
        int crsnameerrcntI = 0;
        int staffiderrcntI = 0;
        int teanameerrcntI = 0;
        int semeerrcntI = 0;

        // Catalog misses found after each insert; they are appended after the other error rows at
        // the end.
        Vector crsnameerrsV = new Vector(1,1);
        boolean missingcrserrBool = false;
        int misscrsmasterrcntI = 0;

        boolean invstualreadyprocBool = false;
        Vector stussnerrorV = new Vector(1,1);

        // currDateS is MM/dd/yyyy, so the first parse fails on its first four characters and the
        // fallback reads the year from index 6, the month from 0 and the day from 3;
        // GregorianCalendar months are zero-based, hence the minus one.
        GregorianCalendar currdateC = null;
        try {
          currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0, 4)),
                  Integer.parseInt(currDateS.trim().substring(5, 7)) - 1,
                  Integer.parseInt(currDateS.trim().substring(8)));
        }
        catch(Exception createcurrdateex) {
          try {
            currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                  Integer.parseInt(currDateS.trim().substring(0, 2)) - 1,
                  Integer.parseInt(currDateS.trim().substring(3, 5)));
          }
          catch(Exception createcurdatecal) {
            System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
          }
        }

            // Remaining master line columns as start index and length: course name 26/15, staff
            // number 41/11, max 54/5, load count 59/5, grade 84/20, room 105/5, class period
            // 126/3, period length 129/1, Monday to Saturday flags at 137 to 142, marking periods
            // 1 to 9 at 147 to 155, one character each.
            int coursenamendxI = 26;
            int staffnumndxI = 41;
            int maxndxI = 54;
            int loadcntndxI = 59;
            int gradendxI = 84;
            int roomndxI = 105;
            int clsperiodndxI = 126;
            int classperiodlenndxI = 129;
            int monndxI = 137;
            int tuendxI = 138;
            int wedndxI = 139;
            int thundxI = 140;
            int frindxI = 141;
            int satndxI = 142;
            int mp1ndxI = 147;
            int mp2ndxI = 148;
            int mp3ndxI = 149;
            int mp4ndxI = 150;
            int mp5ndxI = 151;
            int mp6ndxI = 152;
            int mp7ndxI = 153;
            int mp8ndxI = 154;
            int mp9ndxI = 155;

            int sessionlenI = 5;
            int coursenamelenI = 15;
            int staffnumlenI = 11;
            int maxlenI = 5;
            int loadcntlenI = 5;
            int gradelenI = 20;
            int roomlenI = 5;
            int clsperiodlenI = 3;
            int classperiodlenlenI = 1;
            int markingpdlenI = 1;
            int daylenI = 1;

        // One iteration per master line; the next line is read at the bottom, and the end-of-file
        // test there ends the loop.
        do {

          boolean instumastBool = false;
          // The user closed the progress window, so readers and result sets are closed and the
          // thread returns. Rows already inserted are rolled back on mschedconn.
          if(!busy) {
            rollbackInserts(mschedconn);
            scconvertPantimationMasterSchedFile = null;
            try {
              mschedFR.close();
              mschedFR = null;
            }
            catch (Exception closemschedFR) {
            }
            try {
              mschedBR.close();
              mschedBR = null;
            }
            catch (Exception closemschedFR) {
            }
            try {
              coursesRS.close();
              coursesRS = null;
            }
            catch(Exception closecoursesRS) {
            }
            try {
              stuRS.close();
              stuRS = null;
            }
            catch(Exception closestuRS) {
            }
            try {
              importProcessDialog.setVisible(false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }
            catch(Exception closeprogressex) {
              System.out.println("exception closeprogressex is:  " + closeprogressex);
            }
            showDialog sd = new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
            return;
          }

          // Counts lines read, including lines with problems, and is shown in the progress window
          // and in the report rows.
          recNumI++;

          if(!mschedimportFile.equals("")) {
            importProcessLabel.setText("Converting import file record " + recNumI);
            importProcessPanel2.repaint();
            // Painting with the panel's own Graphics draws the new count at once, since this loop
            // never hands control back to the event queue between lines.
            importProcessPanel.paint(importProcessPanel.getGraphics());

            String schnumS = "";
            String coursecodeS = "";
            String sectionS = "";
            String coursenameS = "";
            String staffnumS = "";
            String maxS = "";
            String loadcntS = "";
            String gradeS = "";
            String roomS = "";
            String clsperiodS = "";
            String classperiodlenS = "";
            String mp1S = "";
            String mp2S = "";
            String mp3S = "";
            String mp4S = "";
            String mp5S = "";
            String mp6S = "";
            String mp7S = "";
            String mp8S = "";
            String mp9S = "";
            String s1S = "N";
            String s2S = "N";
            String s3S = "N";
            String s4S = "N";
            String regp1S = "0";
            String regp2S = "0";
            String regp3S = "0";
            String regp4S = "0";
            String staffnameS = "";
            String monS = "";
            String tueS = "";
            String wedS = "";
            String thuS = "";
            String friS = "";
            String satS = "";

            try {
              // Each field is cut from fixed columns; a line too short for a field throws, logs,
              // and leaves that field "" or its default.
              sectionS = mschedimportFile.substring(sectionndxI,sectionndxI+sectionlenI);
            }
            catch (Exception getsection) {
              System.out.println("exception getsection is:  " + getsection.toString());
            }
            if(sectionS == null) {
              sectionS = "";
            }
            sectionS = sectionS.trim();

            try {
              schnumS = mschedimportFile.substring(schnumndxI,schnumndxI+schnumlenI);
            }
            catch (Exception getschnum) {
              System.out.println("exception getschnum is:  " + getschnum.toString());
            }
            if(schnumS == null) {
              schnumS = "";
            }
            schnumS = schnumS.trim();
            // Keeps the unpadded text for the error message, before padding changes schnumS.
            String errschnumS = schnumS;

            // Non-empty school numbers are left-padded to three, e.g. "2" becomes "002", matching
            // the padded schools in the teacher and student schedule data.
            if(!schnumS.equals("")) {
              try {
                if(schnumS.length() < 3) {
                  do {
                    schnumS = "0" + schnumS;
                  }
                  while (schnumS.length() < 3);
                }
              }
              catch (Exception addztosch) {
                System.out.println("exception addztosch is:  " + addztosch.toString());
              }
            }

            // Problems don't skip the line: each one adds a report row and bumps its counter, and
            // the line still goes on to the insert.
            if(schnumS.equals("")) {
              try {
                schnumerrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("Invalid school number found: (" + errschnumS + ")");
                nV.addElement("Rec # " + recNumI);
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                        nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception schnuminserr) {
                System.out.println("exception schnuminserr is:  " + schnuminserr.toString());
              }
            }

            if(sectionS.equals("")) {
              try {
                secterrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("No section number found");
                if(!schnumS.equals("")) {
                        nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                nV.addElement("Rec # " + recNumI);
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception locnuminserr) {
                System.out.println("exception locnuminserr is:  " + locnuminserr.toString());
              }
            }

            try {
              coursecodeS = mschedimportFile.substring(coursecodendxI,coursecodendxI+coursecodelenI);
            }
            catch (Exception getcoursename) {
              System.out.println("exception getcoursename is:  " + getcoursename.toString());
            }
            if(coursecodeS == null) {
              coursecodeS = "";
            }
            coursecodeS = coursecodeS.trim();

            // A blank course code is reported; the line continues, and later catalog and
            // student-schedule matches on the code simply find nothing.
            if(coursecodeS.equals("")) {
              try {
                locnumerrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("No local course number found");
                if(!schnumS.equals("")) {
                  nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                 nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception crscdinserr) {
                System.out.println("exception crscdinserr is:  " + crscdinserr.toString());
              }
            }

            try {
              coursenameS = mschedimportFile.substring(coursenamendxI,coursenamendxI+coursenamelenI);
            }
            catch (Exception getcoursename) {
              System.out.println("exception getcoursename is:  " + getcoursename.toString());
            }
            if(coursenameS == null) {
              coursenameS = "";
            }
            coursenameS = coursenameS.trim();
            if(coursenameS.equals("")) {
              try {
                crsnameerrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("No course name found");
                if(!schnumS.equals("")) {
                  nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                 nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception crsnameinserr) {
                System.out.println("exception crsnameinserr is:  " + crsnameinserr.toString());
              }
            }

            try {
              staffnumS = mschedimportFile.substring(staffnumndxI,staffnumndxI+staffnumlenI);
            }
            catch (Exception getstaffnum) {
              System.out.println("exception getstaffnum is:  " + getstaffnum.toString());
            }
            if(staffnumS == null) {
              staffnumS = "";
            }
            staffnumS = staffnumS.trim();
            if(staffnumS.equals("")) {
              try {
                staffiderrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("No staff number found");
                if(!schnumS.equals("")) {
                  nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                 nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception staffnuminserr) {
                System.out.println("exception staffnuminserr is:  " + staffnuminserr.toString());
              }
            }

            // Linear search of the teacher list for an entry whose number equals the staff number
            // and whose padded school equals this line's school; the first hit supplies the name
            // and ends the search.
            try {
              if(teasV != null) {
                if(teasV.size() > 0) {
                  for (int tnxI = 0; tnxI < teasV.size(); tnxI++) {
                    Vector ntV = new Vector(1,1);
                    ntV = (Vector) teasV.elementAt(tnxI);
                    String cteanumS = ntV.elementAt(0).toString();
                    if(cteanumS == null) {
                      cteanumS = "";
                    }
                    cteanumS = cteanumS.trim();
                    String ctnameS = ntV.elementAt(1).toString();
                    if(ctnameS == null) {
                      ctnameS = "";
                    }
                    ctnameS = ctnameS.trim();
                    String ctssnS = ntV.elementAt(2).toString();
                    if(ctssnS == null) {
                      ctssnS = "";
                    }
                    ctssnS = ctssnS.trim();
                    String teaschnumS = ntV.elementAt(3).toString();
                    if(teaschnumS == null) {
                      teaschnumS = "";
                    }
                    teaschnumS = teaschnumS.trim();
                    if(!cteanumS.equals("")) {
                      if(cteanumS.equals(staffnumS)) {
                        if(teaschnumS.equals(schnumS)) {
                          staffnameS = ctnameS;
                          try {
                            if(!ctssnS.equals("")) {
                              // Only an id of exactly nine characters replaces the staff number,
                              // e.g. "123456789" becomes "456789"; a blank or other-length id
                              // keeps the master file's number while the name is still filled.
                              if(ctssnS.length() == 9) {
                                //a 9 character id becomes its last 6 characters
                                staffnumS = ctssnS.substring(3,ctssnS.length());
                              }
                            }
                          }
                          catch (Exception convid) {
                            System.out.println("exception convid is:  " + convid.toString());
                          }
                          break;
                        }
                      }
                    }
                    //otherwise keep looping until the id is found
                  }
                }
              }
            }
            catch (Exception buildstaffnumerr) {
              System.out.println("exception buildstaffnumerr is:  " + buildstaffnumerr.toString());
            }
            if(staffnameS == null) {
              staffnameS = "";
            }
            staffnameS = staffnameS.trim();
            // A missing name is reported only when both staff number and school were present,
            // since blanks in those were already reported above.
            if(staffnameS.equals("")) {
              if((!staffnumS.equals("")) && (!schnumS.equals(""))) {
                teanameerrcntI++;
                try {
                  Vector nV = new Vector(1,1);
                  nV.addElement("No staff name found for staffnum:  " + staffnumS);
                  nV.addElement(schnumS);
                  nV.addElement("NA");
                  if(!sectionS.equals("")) {
                 nV.addElement(sectionS);
                  }
                  else {
                    nV.addElement("NA");
                  }
                  listingV.addElement(nV);
                  nV = null;
                }
                catch (Exception staffnameinserr) {
                  System.out.println("exception staffnameinserr is:  " + staffnameinserr.toString());
                }
              }
            }
            try {
              // Class maximum: blank, negative or unparsable values become 33. The int form is
              // what gets inserted as remax, and maxS is rebuilt from it.
              maxS = mschedimportFile.substring(maxndxI,maxndxI+maxlenI);
            }
            catch (Exception getmax) {
              System.out.println("exception getmax is:  " + getmax.toString());
            }
            if(maxS == null) {
              maxS = "33";
            }
            maxS = maxS.trim();
            if(maxS.equals("")) {
              maxS = "33";
            }
            int maxI = 33;
            try {
              maxI = Functions.atoi(maxS);
            }
            catch(Exception convmaxerr) {
              System.out.println("exception convmaxerr is:  " + convmaxerr.toString());
              maxI = 33;
            }
            if(maxI < 0) {
              maxI = 33;
            }
            maxS = "";
            maxS = maxS + maxI;

            // Load count: blank, negative or unparsable values become 0. It is copied into the
            // regp column of each semester marked active further down.
            try {
              loadcntS = mschedimportFile.substring(loadcntndxI,loadcntndxI+loadcntlenI);
            }
            catch (Exception getloadcnt) {
              System.out.println("exception getloadcnt is:  " + getloadcnt.toString());
            }
            if(loadcntS == null) {
              loadcntS = "0";
            }
            loadcntS = loadcntS.trim();
            if(loadcntS.equals("")) {
              loadcntS = "0";
            }
            int ldcntI = 0;
            try {
              ldcntI = Functions.atoi(loadcntS);
            }
            catch(Exception convldcnterr) {
              System.out.println("exception convldcnterr is:  " + convldcnterr.toString());
              ldcntI = 0;
            }
            if(ldcntI < 0) {
              ldcntI = 0;
            }
            loadcntS = "";
            loadcntS = loadcntS + ldcntI;

            try {
              gradeS = mschedimportFile.substring(gradendxI,gradendxI+gradelenI);
            }
            catch (Exception getgrade) {
              System.out.println("exception getgrade is:  " + getgrade.toString());
            }
            if(gradeS == null) {
              gradeS = "";
            }
            gradeS = gradeS.trim();

            // A single grade without a comma is padded, e.g. "9" becomes "09"; a list such as
            // "9,10" stays as text.
            if(!gradeS.equals("")) {
              if(gradeS.indexOf(",",0) < 0) {
                if(gradeS.length() < 2) {
                  gradeS = "0" + gradeS;
                }
              }
            }

            try {
              roomS = mschedimportFile.substring(roomndxI,roomndxI+roomlenI);
            }
            catch (Exception getroom) {
              System.out.println("exception getroom is:  " + getroom.toString());
            }
            if(roomS == null) {
              roomS = "";
            }
            roomS = roomS.trim();

            try {
              clsperiodS = mschedimportFile.substring(clsperiodndxI,clsperiodndxI+clsperiodlenI);
            }
            catch (Exception getclsperiod) {
              System.out.println("exception getclsperiod is:  " + getclsperiod.toString());
            }
            if(clsperiodS == null) {
              clsperiodS = "";
            }
            clsperiodS = clsperiodS.trim();
            // tclsperiodS keeps the raw text, or "NA", for the error message before clsperiodS is
            // normalized.
            String tclsperiodS = clsperiodS;
            if(tclsperiodS == null) {
              tclsperiodS = "";
            }
            tclsperiodS = tclsperiodS.trim();
            if(tclsperiodS.equals("")) {
              tclsperiodS = "NA";
            }
            if(clsperiodS == null) {
              clsperiodS = "0";
            }
            if(clsperiodS.equals("")) {
              clsperiodS = "0";
            }
            // Class period: blank becomes "0"; zero or below becomes "99", and one digit is
            // padded, e.g. "3" becomes "03". cpI stays -10 if atoi throws. Any value outside 1 to
            // 8 is reported with the raw text, yet the line is still inserted with the normalized
            // period.
            int cpI = -10;
            try {
              cpI = Functions.atoi(clsperiodS);
              if(clsperiodS.equals("") || (cpI <=0)) {
                clsperiodS = "99";
              }
              else {
                if(clsperiodS.length() < 2) {
                  clsperiodS = "0" + clsperiodS;
                }
              }
            }
            catch (Exception fixcperr) {
              System.out.println("exception fixcperr is:  " + fixcperr.toString());
            }

            if ((cpI < 1) || (cpI > 8)) {
              try {
                cperrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("Invalid class period found (valid range 01 to 08) FOUND:  " + tclsperiodS);
                if(!schnumS.equals("")) {
                  nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                  nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception clspdinserr) {
                System.out.println("exception clspdinserr is:  " + clspdinserr.toString());
              }
            }

            try {
              // Period length is cut and trimmed like the other fields.
              classperiodlenS = mschedimportFile.substring(classperiodlenndxI,classperiodlenndxI+classperiodlenlenI);
            }
            catch (Exception getclassperiodlen) {
              System.out.println("exception getclassperiodlen is:  " + getclassperiodlen.toString());
            }
            if(classperiodlenS == null) {
              classperiodlenS = "";
            }
            classperiodlenS = classperiodlenS.trim();

              // Each day flag is a single character, Monday at index 137 through Saturday at 142.
              try {
                monS = mschedimportFile.substring(monndxI,monndxI+daylenI);
              }
              catch (Exception getdowMinfo) {
                System.out.println("exception getdowMinfo is:  " + getdowMinfo.toString());
              }
              try {
                tueS = mschedimportFile.substring(tuendxI,tuendxI+daylenI);
              }
              catch (Exception getdowTinfo) {
                System.out.println("exception getdowTinfo is:  " + getdowTinfo.toString());
              }
              try {
                wedS = mschedimportFile.substring(wedndxI,wedndxI+daylenI);
              }
              catch (Exception getdowWinfo) {
                System.out.println("exception getdowWinfo is:  " + getdowWinfo.toString());
              }
              try {
                thuS = mschedimportFile.substring(thundxI,thundxI+daylenI);
              }
              catch (Exception getdowRinfo) {
                System.out.println("exception getdowRinfo is:  " + getdowRinfo.toString());
              }
              try {
                friS = mschedimportFile.substring(frindxI,frindxI+daylenI);
              }
              catch (Exception getdowFinfo) {
                System.out.println("exception getdowFinfo is:  " + getdowFinfo.toString());
              }
              try {
                satS = mschedimportFile.substring(satndxI,satndxI+daylenI);
              }
              catch (Exception getdowSinfo) {
                System.out.println("exception getdowSinfo is:  " + getdowSinfo.toString());
              }
            // Day flags keep only "Y"; any other character, including "N", is stored as "".
            if(monS == null) {
              monS = "";
            }
            monS = monS.trim();
            if(!monS.equals("Y")) {
              monS = "";
            }
            if(tueS == null) {
              tueS = "";
            }
            tueS = tueS.trim();
            if(!tueS.equals("Y")) {
              tueS = "";
            }
            if(wedS == null) {
              wedS = "";
            }
            wedS = wedS.trim();
            if(!wedS.equals("Y")) {
              wedS = "";
            }
            if(thuS == null) {
              thuS = "";
            }
            thuS = thuS.trim();
            if(!thuS.equals("Y")) {
              thuS = "";
            }
            if(friS == null) {
              friS = "";
            }
            friS = friS.trim();
            if(!friS.equals("Y")) {
              friS = "";
            }
            if(satS == null) {
              satS = "";
            }
            satS = satS.trim();
            if(!satS.equals("Y")) {
              satS = "";
            }

            // Marking period flags 1 to 9, one character each at 147 to 155; only the first eight
            // feed the semester rule below.
            try {
              mp1S = mschedimportFile.substring(mp1ndxI,mp1ndxI+markingpdlenI);
            }
            catch (Exception getmp1) {
              System.out.println("exception getmp1 is:  " + getmp1.toString());
            }
            if(mp1S == null) {
              mp1S = "";
            }
            mp1S = mp1S.trim();

            try {
              mp2S = mschedimportFile.substring(mp2ndxI,mp2ndxI+markingpdlenI);
            }
            catch (Exception getmp2) {
              System.out.println("exception getmp2 is:  " + getmp2.toString());
            }
            if(mp2S == null) {
              mp2S = "";
            }
            mp2S = mp2S.trim();

            try {
              mp3S = mschedimportFile.substring(mp3ndxI,mp3ndxI+markingpdlenI);
            }
            catch (Exception getmp3) {
              System.out.println("exception getmp3 is:  " + getmp3.toString());
            }
            if(mp3S == null) {
              mp3S = "";
            }
            mp3S = mp3S.trim();

            try {
              mp4S = mschedimportFile.substring(mp4ndxI,mp4ndxI+markingpdlenI);
            }
            catch (Exception getmp4) {
              System.out.println("exception getmp4 is:  " + getmp4.toString());
            }
            if(mp4S == null) {
              mp4S = "";
            }
            mp4S = mp4S.trim();

            try {
              mp5S = mschedimportFile.substring(mp5ndxI,mp5ndxI+markingpdlenI);
            }
            catch (Exception getmp5) {
              System.out.println("exception getmp5 is:  " + getmp5.toString());
            }
            if(mp5S == null) {
              mp5S = "";
            }
            mp5S = mp5S.trim();

            try {
              mp6S = mschedimportFile.substring(mp6ndxI,mp6ndxI+markingpdlenI);
            }
            catch (Exception getmp6) {
              System.out.println("exception getmp6 is:  " + getmp6.toString());
            }
            if(mp6S == null) {
              mp6S = "";
            }
            mp6S = mp6S.trim();

            try {
              mp7S = mschedimportFile.substring(mp7ndxI,mp7ndxI+markingpdlenI);
            }
            catch (Exception getmp7) {
              System.out.println("exception getmp7 is:  " + getmp7.toString());
            }
            if(mp7S == null) {
              mp7S = "";
            }
            mp7S = mp7S.trim();

            try {
              mp8S = mschedimportFile.substring(mp8ndxI,mp8ndxI+markingpdlenI);
            }
            catch (Exception getmp8) {
              System.out.println("exception getmp8 is:  " + getmp8.toString());
            }
            if(mp8S == null) {
              mp8S = "";
            }
            mp8S = mp8S.trim();

            try {
              mp9S = mschedimportFile.substring(mp9ndxI,mp9ndxI+markingpdlenI);
            }
            catch (Exception getmp9) {
              System.out.println("exception getmp9 is:  " + getmp9.toString());
            }
            if(mp9S == null) {
              mp9S = "";
            }
            mp9S = mp9S.trim();


            // Semester flags: s3S and s4S stay "N" throughout. For school "002": periods 1 to 4
            // "Y" with 5 to 8 "N" gives both semesters, 1 and 2 only gives the first, 3 and 4 only
            // gives the second, and any other pattern gives both. Every other school gets both.
            s1S = "N";
            s2S = "N";
            s3S = "N";
            s4S = "N";

            if(schnumS.equals("002")) {//school 002 derives its semesters from the marking periods
              if(mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") && mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N")) {
                s1S = "Y";
                s2S = "Y";
              }
              else if(mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("N") && mp4S.equals("N") && mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N")) {
                s1S = "Y";
              }
              else if(mp1S.equals("N") && mp2S.equals("N") && mp3S.equals("Y") && mp4S.equals("Y") && mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N")) {
                s2S = "Y";
              }
              else {
                s1S = "Y";
                s2S = "Y";
              }
            }
            else {
              s1S = "Y";
              s2S = "Y";
            }

            // Each active semester's regp column gets the load count, e.g. load "25" with only s1S
            // set gives regp1 "25" and the other three "0".
            if(s1S.equals("Y")) {
              regp1S = loadcntS;
            }
            if(s2S.equals("Y")) {
              regp2S = loadcntS;
            }
            if(s3S.equals("Y")) {
              regp3S = loadcntS;
            }
            if(s4S.equals("Y")) {
              regp4S = loadcntS;
            }
            if(regp1S == null) {
              regp1S = "0";
            }
            regp1S = regp1S.trim();
            if(regp2S == null) {
              regp2S = "0";
            }
            regp2S = regp2S.trim();
            if(regp3S == null) {
              regp3S = "0";
            }
            regp3S = regp3S.trim();
            if(regp4S == null) {
              regp4S = "0";
            }
            regp4S = regp4S.trim();

            // Reports a line only when none of the four semester flags ended up "Y".
            if((!s1S.equals("Y")) && (!s2S.equals("Y")) && (!s3S.equals("Y")) && (!s4S.equals("Y"))) {
              try {
                semeerrcntI++;
                Vector nV = new Vector(1,1);
                nV.addElement("No semester value computed");
                if(!schnumS.equals("")) {
                  nV.addElement(schnumS);
                }
                else {
                  nV.addElement("NA");
                }
                nV.addElement("NA");
                if(!sectionS.equals("")) {
                        nV.addElement(sectionS);
                }
                else {
                  nV.addElement("NA");
                }
                listingV.addElement(nV);
                nV = null;
              }
              catch (Exception semevalinserr) {
                System.out.println("exception semevalinserr is:  " + semevalinserr.toString());
              }
            }

            // Distinct student grades found for this section, split at 9: below 9 into
            // elemcoursegradesV, 9 and up into hscoursegradesV. New vectors are made for every
            // master line.
            Vector elemcoursegradesV = new Vector(1,1);
            Vector hscoursegradesV = new Vector(1,1);

            try {

              // The student query runs on the first master line only, since stusnotReadBool goes
              // false before it runs. It takes rows for curryrS or with a blank year, ordered by
              // stssn, styear and stldate. If nothing comes back, the whole run stops below.
              if(stusnotReadBool) {
                if((stuRS == null) || (!stuRS.first())) {
                  stusnotReadBool = false;
                  DisplayMessage streaddm = new DisplayMessage("Fetching student records, please wait...");
                  streaddm.setVisible(true);
                  PreparedStatement stuPS = null;
                  try {
                    String stuS = "select stssn, stschool, stgrade, stldate from stu0001 where (styear = ? or styear = '' or styear is null) order by stssn,styear,stldate";
                    stuPS = PAMSFrame.getConnection().prepareStatement(stuS);

                                                stuPS.setString(1,curryrS);

                    System.out.println("query to read in stu0001 records is:  " + stuPS.toString());
                    stuRS = stuPS.executeQuery();
                  }
                  catch (Exception readstugradeerr) {
                    System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
                  }
                  try {
                    streaddm.setVisible(false);
                    streaddm = null;
                  }
                  catch(Exception closestreaddm) {
                  }
                  try {
                    if(stuRS == null) {
                      stuPS.close();
                      stuPS = null;
                    }
                  }
                  catch (Exception closestuPS) {
                  }
                  // No student rows ends the run here, because the grades of the sections can't be
                  // derived without them.
                  if(stuRS == null || !stuRS.first()) {
                    try {
                      mschedFR.close();
                      mschedFR = null;
                    }
                    catch (Exception closemschedFR) {
                    }
                    try {
                      mschedBR.close();
                      mschedBR = null;
                    }
                    catch (Exception closemschedBR) {
                    }
                    try {
                      coursesRS.close();
                      coursesRS = null;
                    }
                    catch(Exception closecoursesRS) {
                    }
                    try {
                      stuRS.close();
                      stuRS = null;
                    }
                    catch(Exception closestuRS) {
                    }
                    scconvertPantimationMasterSchedFile = null;
                    try {
                      importProcessDialog.setVisible(false);
                      importProcessDialog.dispose();
                      importProcessDialog = null;
                    }
                    catch(Exception closeprogressex) {
                      System.out.println("exception closeprogressex is:  " + closeprogressex);
                    }
                    String mmsgS = "Unable to perform the update.  No student records\n" +
                      "were found in the STUDENT MASTER FILE for\n\nYear:  " + curryrS;
                    if(!districtS.equals("")) {
                      mmsgS = mmsgS + "\nDistrict:  " + districtS;
                    }
                    mmsgS = mmsgS + "\n\n" +
                      "This will be required to create a master schedule\n" +
                      "record which was found to have an empty grade, or\n" +
                      "grade '99'.  Program was attempting to create the\n" +
                      "grade for the section from the grade(s) of the\n" +
                      "student(s) scheduled to the section(s).\n\n";
                    showDialog sd = new showDialog(thisPane,mmsgS,true);
                    return;
                  }
                }
              }
            }
            catch (Exception processsturecs) {
              System.out.println("exception processsturecs is:  " + processsturecs.toString());
              scconvertPantimationMasterSchedFile = null;
              try {
                mschedFR.close();
                mschedFR = null;
              }
              catch (Exception closemschedFR) {
              }
              try {
                mschedBR.close();
                mschedBR = null;
              }
              catch (Exception closemschedBR) {
              }
              try {
                coursesRS.close();
                coursesRS = null;
              }
              catch(Exception closecoursesRS) {
              }
              try {
                stuRS.close();
                stuRS = null;
              }
              catch(Exception closestuRS) {
              }
              try {
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;
              }
              catch(Exception closeprogressex2) {
                System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
              }
              String mmsgS = "Unable to perform the update.  Problem processing\n" +
                "student master records for:\n\nYear:  " + curryrS;
              if(!districtS.equals("")) {
                mmsgS = mmsgS + "\nDistrict:  " + districtS;
              }
              mmsgS = mmsgS + "\n\n" +
                "This will be required to create a master schedule\n" +
                "record which was found to have an empty grade, or\n" +
                "grade '99'.  Program was attempting to create the\n" +
                "grade for the section from the grade(s) of the\n" +
                "student(s) scheduled to the section(s).\n\n" +
                "ERROR:\n\n" + processsturecs.toString();
              showDialog sd = new showDialog(thisPane,mmsgS,true);
              return;
            }

            try {

              // The student schedule file is read once, on the first master line, into
              // stuschedrecsV. schedreadBool is set before reading, so a missing or empty file is
              // not tried again on later lines.
              if(!schedreadBool) {

                DisplayMessage schedreaddm = new DisplayMessage("Fetching Pantimation Schedule file,  please wait...");
                schedreaddm.setVisible(true);

                StringBuffer scheduleimportFile = new StringBuffer();
                FileReader schedinputFR = null;
                BufferedReader schedrecBuffer = null;

                schedreadBool = true;

                boolean schedfreaderrBool = false;

                String path2 = schedulepathT.getText();
                if(path2 == null) {
                  path2 = "";
                }
                path2 = path2.trim();

                File defaultFile2 = new File(path2);
                // A missing file asks whether to continue. YES goes on with no schedule rows, so
                // no student grades are found and every section gets the single grade "88".
                if (!defaultFile2.exists()) {
                  try {
                    schedreaddm.setVisible(false);
                    schedreaddm = null;
                  }
                  catch (Exception closeschedreaddm) {
                  }
                  schedfreaderrBool = true;

                  schedfileerrBool = true;

                  String stuschmsgS = "Unable to find the student schedule conversion file\n" +
                    "you selected on the setup screen.\n\nYour file is:  " +
                    path2 + "\n\n" +
                    "This will be required to create a master schedule\n" +
                    "record which was found to have an empty grade, or\n" +
                    "grade '99'.  Program was attempting to create the\n" +
                    "grade for the section from the grade(s) of the\n" +
                    "student(s) scheduled to the section(s).\n\n" +
                    "Click 'YES' to continue, or 'NO' to abort the\n" +
                    "current Pantimation Master Schedule conversion.";

                  int n = JOptionPane.showConfirmDialog(
                    scConvertPantimationMasterSchedule.this,stuschmsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
                     if (n == JOptionPane.NO_OPTION) {
                      scconvertPantimationMasterSchedFile = null;
                      try {
                        mschedFR.close();
                        mschedFR = null;
                      }
                      catch (Exception closemschedFR) {
                      }
                      try {
                        mschedBR.close();
                        mschedBR = null;
                      }
                      catch (Exception closemschedBR) {
                      }
                      try {
                        coursesRS.close();
                        coursesRS = null;
                      }
                      catch(Exception closecoursesRS) {
                      }
                      try {
                        stuRS.close();
                        stuRS = null;
                      }
                      catch(Exception closestuRS) {
                      }
                      try {
                        schedinputFR.close();
                        schedinputFR = null;
                      }
                      catch(Exception closeschedinputFR) {
                      }
                      try {
                        schedrecBuffer.close();
                        schedrecBuffer = null;
                      }
                      catch(Exception closeschedrecBuffer) {
                      }
                      try {
                        importProcessDialog.setVisible(false);
                        importProcessDialog.dispose();
                        importProcessDialog = null;
                      }
                      catch(Exception closeprogressex2) {
                        System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                      }
                      showDialog sd = new showDialog(thisPane,"Aborting the current conversion",true);
                      return;
                    }
                }

                if(!schedfreaderrBool) {

                  // The file exists, so it is opened and its first line tested with the same
                  // "null" prefix rule as the master file.
                  schedinputFR = new FileReader(defaultFile2);
                  schedrecBuffer = new BufferedReader(schedinputFR);
                  scheduleimportFile = new StringBuffer();
                  scheduleimportFile.append(schedrecBuffer.readLine());
                  boolean noschedrecsBool = false;
                  String schednulltestS = "";

                  try {
                    schednulltestS = scheduleimportFile.substring(0,4);
                  }
                  catch (Exception testendoffile) {
                    System.out.println("exception testendoffile is:  " + testendoffile.toString());
                    noschedrecsBool = true;
                  }

                  if(!noschedrecsBool) {
                    if(schednulltestS == null) {
                      schednulltestS = "";
                    }
                    schednulltestS = schednulltestS.trim();
                    if(schednulltestS.equals("null")) {
                      noschedrecsBool = true;
                    }
                  }
                  // An empty file asks the same YES/NO question; YES sets schedfileerrBool so the
                  // parse below is skipped.
                  if((scheduleimportFile == null) || (scheduleimportFile.length() < 1) || (noschedrecsBool)) {

                  schedfileerrBool = true;

                  try {
                    schedreaddm.setVisible(false);
                    schedreaddm = null;
                  }
                  catch(Exception closeschedreaddm) {
                  }

                    String serrmsgS = "No information was found in the student schedule\n" +
                      "conversion file you selected on the setup screen.\n\n" +
                      "This will be required to create a master schedule\n" +
                      "record which was found to have an empty grade, or\n" +
                      "grade '99'.  Program was attempting to create the\n" +
                      "grade for the section from the grade(s) of the\n" +
                      "student(s) scheduled to the section(s).\n\n" +
                      "Click 'YES' to continue, or 'NO' to abort the\n" +
                      "current Pantimation Master Schedule conversion.";

                    int n = JOptionPane.showConfirmDialog(
                      scConvertPantimationMasterSchedule.this,serrmsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
                      if (n == JOptionPane.NO_OPTION) {
                        scconvertPantimationMasterSchedFile = null;
                        try {
                          mschedFR.close();
                          mschedFR = null;
                        }
                        catch (Exception closemschedFR) {
                        }
                        try {
                          mschedBR.close();
                          mschedBR = null;
                        }
                        catch (Exception closemschedBR) {
                        }
                        try {
                          coursesRS.close();
                          coursesRS = null;
                        }
                        catch(Exception closecoursesRS) {
                        }
                        try {
                          stuRS.close();
                          stuRS = null;
                        }
                        catch(Exception closestuRS) {
                        }
                        try {
                          schedinputFR.close();
                          schedinputFR = null;
                        }
                        catch(Exception closeschedinputFR) {
                        }
                        try {
                          schedrecBuffer.close();
                          schedrecBuffer = null;
                        }
                        catch(Exception closeschedrecBuffer) {
                        }
                        try {
                          importProcessDialog.setVisible(false);
                          importProcessDialog.dispose();
                          importProcessDialog = null;
                        }
                        catch(Exception closeprogressex2) {
                          System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                        }
                        showDialog sd = new showDialog(thisPane,"Aborting the current conversion",true);
                        return;
                      }
                  }
                }

                // Student schedule columns: school 0/10, student id 10/10, course code 20/6,
                // section 26/5. A line missing any of the four is logged and skipped; the school
                // is padded to three and the student id to nine, e.g. "12345" becomes "000012345".
                if(!schedfileerrBool) {
                  boolean schedinfoFoundBool = true;
                  int schedrecNumI = 0;

                  do {

                    if (scheduleimportFile != null && (!scheduleimportFile.equals(""))) {

                      schedrecNumI++;

                      String stussnS = "";
                      String schedsectionS = "";
                      String schedschnumS = "";
                      String schedcrslocalnumS = "";
                      String schedrecS = "";

                      int reclenI = scheduleimportFile.length();
                      schedrecS = scheduleimportFile.substring(0,reclenI);

                      int stuschndxI = 0;
                      int stussnndxI = 10;
                      int stustcodendxI = 20;
                      int sectndxI = 26;
                      int adddatendxI = 37;

                      int stuschlenI = 10;
                      int stussnlenI = 10;
                      int stustcodelenI = 6;
                      int sectlenI = 5;
                      int addatelenI = 10;

                      // All four substrings share one try, so a line too short for a field leaves
                      // it and every later field "" and the row is skipped.
                      try {
                        if (schedrecS.length() > 0) {

                          schedschnumS = schedrecS.substring(stuschndxI,stuschndxI+stuschlenI);

                          stussnS = schedrecS.substring(stussnndxI,stussnndxI+stussnlenI);

                          schedcrslocalnumS = schedrecS.substring(stustcodendxI,stustcodendxI+stustcodelenI);

                          schedsectionS = schedrecS.substring(sectndxI,sectndxI+sectlenI);

                        }
                      }
                      catch (Exception getschedinfoerr) {
                        System.out.println("exception getschedinfoerr is:  " + getschedinfoerr.toString());
                      }

                      if(schedschnumS == null) {
                        schedschnumS = "";
                      }
                      schedschnumS = schedschnumS.trim();

                      if(stussnS == null) {
                        stussnS = "";
                      }
                      stussnS = stussnS.trim();

                      if(schedcrslocalnumS == null) {
                        schedcrslocalnumS = "";
                      }
                      schedcrslocalnumS = schedcrslocalnumS.trim();

                      if(schedsectionS == null) {
                        schedsectionS = "";
                      }
                      schedsectionS = schedsectionS.trim();

                      invstualreadyprocBool = false;

                      try {
                        if(!schedschnumS.equals("") && !stussnS.equals("") && !schedsectionS.equals("") && !schedcrslocalnumS.equals("")) {
                          if(schedschnumS.length() < 3) {
                            do {
                              schedschnumS = "0" + schedschnumS;
                            }
                            while (schedschnumS.length() < 3);
                          }
                          if(!stussnS.equals("") && (stussnS.length() < 9)) {
                            do {
                              stussnS = "0" + stussnS;
                            }
                            while (stussnS.length() < 9);
                          }

                          Vector vcolsV = new Vector(1,1);
                          vcolsV.addElement(schedschnumS);
                          vcolsV.addElement(stussnS);
                          vcolsV.addElement(schedsectionS);
                          vcolsV.addElement(schedcrslocalnumS);

                          stuschedrecsV.addElement(vcolsV);
                          vcolsV = null;

                        }
                        else {
                          System.out.println("****");
                          System.out.println("**** Found an invalid sched record.");
                          System.out.println("****   There is no school num or stu ssn");
                          System.out.println("****   or section number or scheduledate");
                          System.out.println("****   Was on sched file number:  " + schedrecNumI);
                          System.out.println("****");
                        }
                      }
                      catch (Exception getschedrecinfo) {
                        System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
                      }

                    }

                    // Next line, with the same end test as the master file: a "null" prefix or a
                    // line shorter than four characters ends the read.
                    schedinfoFoundBool = true;
                    scheduleimportFile = new StringBuffer();
                    try {
                      scheduleimportFile.append(schedrecBuffer.readLine());
                    }
                    catch (Exception readnextschedline) {
                      System.out.println("exception readnextschedline is:  " + readnextschedline.toString());
                      schedinfoFoundBool = false;
                    }
                    if(schedinfoFoundBool) {
                      String nulltestS = "";
                      try {
                        nulltestS = scheduleimportFile.substring(0,4);
                      }
                      catch (Exception testendoffile) {
                        System.out.println("exception testendoffile is:  " + testendoffile.toString());
                        schedinfoFoundBool = false;
                      }
                      if(schedinfoFoundBool) {
                        if(nulltestS == null) {
                          nulltestS = "";
                        }
                        nulltestS = nulltestS.trim();
                        if(nulltestS.equals("null")) {
                          schedinfoFoundBool = false;
                        }
                        else if (scheduleimportFile == null) {
                          schedinfoFoundBool = false;
                        }
                        else if (scheduleimportFile.length() < 1) {
                          schedinfoFoundBool = false;
                        }
                      }
                    }
                  }
                  while(schedinfoFoundBool);
                }

                // The dialog and readers are closed here whether or not the parse ran; closing a
                // null reader throws and is ignored.
                try {
                  schedreaddm.setVisible(false);
                  schedreaddm = null;
                }
                catch (Exception closeschedreaddm) {
                }
                try {
                  scheduleimportFile = null;
                } catch (Exception closescheduleimportFile) {
                }
                try {
                  schedinputFR.close();
                  schedinputFR = null;
                }
                catch(Exception closeschedinputFR) {
                }
                try {
                  schedrecBuffer.close();
                  schedrecBuffer = null;
                }
                catch(Exception closeschedrecBuffer) {
                }
              }

              boolean procstuBool = true;

              try {
                if((stuschedrecsV != null) && (stuschedrecsV.size() > 0)) {

                  // For each schedule row whose section, course code and school equal this master
                  // line, stuRS is scanned from its first row for the same padded id and school;
                  // that row's grade goes into the grade sets.
                  if((stuRS != null) && (stuRS.first())) {

                    for (int sI = 0; sI < stuschedrecsV.size(); sI++) {

                      Vector tcV = new Vector(1,1);
                      tcV = (Vector)stuschedrecsV.elementAt(sI);

                      String chkschnumS = (String)tcV.elementAt(0);
                      if(chkschnumS == null) {
                        chkschnumS = "";
                      }
                      chkschnumS = chkschnumS.trim();

                      String chkssnS = (String)tcV.elementAt(1);
                      if(chkssnS == null) {
                        chkssnS = "";
                      }
                      chkssnS = chkssnS.trim();
                      if(!chkssnS.equals("")) {
                        if(chkssnS.length() < 9) {
                          do {
                            chkssnS = "0" + chkssnS;
                          }
                          while (chkssnS.length() < 9);
                        }
                      }

                      // A schedule row whose school and id appear in stussnerrorV clears
                      // procstuBool, which the grade matching then requires to be true.
                      if(stussnerrorV.size() > 0) {
                        for (int stI = 0; stI < stussnerrorV.size(); stI++) {
                          Vector stV = new Vector(1,1);
                          stV = (Vector) stussnerrorV.elementAt(stI);
                          String stschnumS = stV.elementAt(0).toString();
                          if(stschnumS == null) {
                            stschnumS = "";
                          }
                          stschnumS = stschnumS.trim();
                          if(stschnumS.equals(chkschnumS)) {
                            String stssnS = stV.elementAt(1).toString();
                            if(stssnS == null) {
                              stssnS = "";
                            }
                            stssnS = stssnS.trim();
                            if(stssnS.equals(chkssnS)) {
                              procstuBool = false;
                              break;
                            }
                          }
                        }
                      }

                      if(procstuBool) {

                        String chksectS = (String)tcV.elementAt(2);
                        if(chksectS == null) {
                          chksectS = "";
                        }
                        chksectS = chksectS.trim();

                        String chklocalnumS = (String)tcV.elementAt(3);
                        if(chklocalnumS == null) {
                          chklocalnumS = "";
                        }
                        chklocalnumS = chklocalnumS.trim();

                        if(chksectS.equals(sectionS) && chklocalnumS.equals(coursecodeS) && chkschnumS.equals(schnumS)) {
                          if((stuRS != null) && (stuRS.first())) {
                            boolean stufoundBool = false;
                            do {
                              //possible get the grade from this record
                              String stschnumS = stuRS.getString("stschool");
                              if(stschnumS == null) {
                                stschnumS = "";
                              }
                              stschnumS = stschnumS.trim();
                              //check the ids
                              String studentssnS = stuRS.getString("stssn");
                              if(studentssnS == null) {
                                studentssnS = "";
                              }
                              studentssnS = studentssnS.trim();
                              if(!studentssnS.equals("")) {
                                if(studentssnS.length() < 9) {
                                  do {
                                    studentssnS = "0" + studentssnS;
                                  }
                                  while (studentssnS.length() < 9);
                                }
                              }
                              if(studentssnS.equals(chkssnS)) {
                                //check the school
                                if(stschnumS.equals(chkschnumS)) {
                                  //this is the record to get the grade from
                                  String sgdS = stuRS.getString("stgrade");
                                  if(sgdS == null) {
                                    sgdS = "";
                                  }
                                  sgdS = sgdS.trim();
                                  // Pads a one-digit grade, e.g. "5" becomes "05" and goes to the
                                  // elementary set, while "11" goes to the high-school set;
                                  // contains keeps each grade only once.
                                  if(!sgdS.equals("")) {
                                    if(sgdS.length() < 2) {
                                      sgdS = "0" + sgdS;
                                    }
                                  }
                                  try {
                                    int sgdI = Functions.atoi(sgdS);
                                    if(sgdI < 9) {
                                      if(elemcoursegradesV == null || elemcoursegradesV.size() < 1) {
                                        if(elemcoursegradesV == null) {
                                          elemcoursegradesV = new Vector(1,1);
                                        }
                                        elemcoursegradesV.addElement(sgdS);
                                      }
                                      else {
                                        if(!elemcoursegradesV.contains(sgdS)) {
                                          elemcoursegradesV.addElement(sgdS);
                                        }
                                      }
                                    }
                                    else {
                                      if(hscoursegradesV == null || hscoursegradesV.size() < 1) {
                                        if(hscoursegradesV == null) {
                                          hscoursegradesV = new Vector(1,1);
                                        }
                                        hscoursegradesV.addElement(sgdS);
                                      }
                                      else {
                                        if(!hscoursegradesV.contains(sgdS)) {
                                          hscoursegradesV.addElement(sgdS);
                                        }
                                      }
                                    }
                                    // Leaves the student scan at the first matching record, so
                                    // later records for the same student add no grades.
                                    break;
                                  }
                                  catch (Exception constgderr) {
                                    System.out.println("exception constgderr is:  " + constgderr.toString());
                                  }
                                }
                              }
                              else {
                                if(stufoundBool) {
                                  break;
                                }
                              }
                            }
                            while(stuRS.next());
                          }
                        }
                      }
                    }
                  }
                }
              }
              catch (Exception findschedstuerr) {
                System.out.println("exception findschedstuerr is:  " + findschedstuerr.toString());
              }
            }

            catch (Exception buildgdvecfromsturecs) {
              System.out.println("exception buildgdvecfromsturecs is:  " + buildgdvecfromsturecs.toString());
              scconvertPantimationMasterSchedFile = null;
              try {
                mschedFR.close();
                mschedFR = null;
              }
              catch (Exception closemschedFR) {
              }
              try {
                mschedBR.close();
                mschedBR = null;
              }
              catch (Exception closemschedBR) {
              }
              try {
                coursesRS.close();
                coursesRS = null;
              }
              catch(Exception closecoursesRS) {
              }
              try {
                stuRS.close();
                stuRS = null;
              }
              catch(Exception closestuRS) {
              }
              try {
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;
              }
              catch(Exception closeprogressex3) {
                System.out.println("exception closeprogressex3 is:  " + closeprogressex3);
              }
              showDialog sd = new showDialog(thisPane,"Unable to perform the update.  Problem processing\n" +
              "student master records for:\n\nYear:  " + curryrS + "\n\n" +
              "ERROR:\n\n" + buildgdvecfromsturecs.toString(),true);
              return;
            }

            // With no grades found, "88" becomes the single grade and gives one row; the listing's
            // note explains that 88 marks an undetermined grade.
            if((elemcoursegradesV == null || elemcoursegradesV.size() < 1) && (hscoursegradesV == null || hscoursegradesV.size() < 1)) {
              elemcoursegradesV.addElement("88");
            }

            int eldloopI = elemcoursegradesV.size();

            boolean multigdsectBool = false;

            // Elementary grades come first, then high-school ones, and one resource row is made
            // per entry. E.g. students in grades "03", "04" and "10" give three rows for one
            // source section.
            Vector allgradesV = new Vector(1,1);
            if(elemcoursegradesV.size() > 0) {
              for (int eI = 0; eI < elemcoursegradesV.size(); eI++) {
                String egdS = (String)elemcoursegradesV.elementAt(eI);
                if(egdS == null) {
                  egdS = "";
                }
                egdS = egdS.trim();
                if(!egdS.equals("")) {
                  allgradesV.addElement(egdS);
                  if(eI > 0) {
                    multigdsectBool = true;
                  }
                }
              }
            }
            if(hscoursegradesV.size() > 0) {
              for (int eI = 0; eI < hscoursegradesV.size(); eI++) {
                String egdS = (String)hscoursegradesV.elementAt(eI);
                if(egdS == null) {
                  egdS = "";
                }
                egdS = egdS.trim();
                if(!egdS.equals("")) {
                  allgradesV.addElement(egdS);
                }
              }
            }
            // An empty allgradesV gives zero rows for the line; this is only logged.
            int numrecstocreateI = 0;
            if(allgradesV != null) {
              if(allgradesV.size() > 0) {
                numrecstocreateI = allgradesV.size();
              }
            }
            if(numrecstocreateI < 1) {
              System.out.println("**** number of records to create was less than 1 ****");
            }

            // The section number from the file, kept for the report because sectionS may be
            // replaced below.
            String origsectS = sectionS;
            if(origsectS == null) {
              origsectS = "";
            }
            origsectS = origsectS.trim();
            if(origsectS.equals("")) {
              origsectS = "NA";
            }

            String usegradeS = "";

            // One pass per grade; each pass takes the next grade off the front of allgradesV.
            for (int ntI = 0; ntI < numrecstocreateI; ntI++) {

              // The stop check is repeated here so a stop request is seen between the inserts of a
              // line that has many grades.
              if(!busy) {
                rollbackInserts(mschedconn);
                scconvertPantimationMasterSchedFile = null;
                try {
                  mschedFR.close();
                  mschedFR = null;
                }
                catch (Exception closemschedFR) {
                }
                try {
                  mschedBR.close();
                  mschedBR = null;
                }
                catch (Exception closemschedFR) {
                }
                try {
                  coursesRS.close();
                  coursesRS = null;
                }
                catch(Exception closecoursesRS) {
                }
                try {
                  stuRS.close();
                  stuRS = null;
                }
                catch(Exception closestuRS) {
                }
                try {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
                }
                catch(Exception closeprogressex) {
                  System.out.println("exception closeprogressex is:  " + closeprogressex);
                }
                showDialog sd = new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
                return;
              }
              if((allgradesV != null) && (allgradesV.size() > 0)) {
                try {
                  usegradeS = allgradesV.elementAt(0).toString();
                  allgradesV.removeElementAt(0);
                }
                catch (Exception procallgradesV) {
                  System.out.println("exception procallgradesV is:  " + procallgradesV.toString());
                }
              }
              if(usegradeS == null) {
                usegradeS = "";
              }
              usegradeS = usegradeS.trim();
              // A blank grade falls back to the line's grade column, or "88" when that is blank
              // too.
              if(usegradeS.equals("")) {
                if(gradeS.equals("")) {
                  gradeS = "88";
                }
                usegradeS = gradeS;
              }

              boolean sectalreadyexistsBool = false;

              // When the section number already exists for the year, district and school, a
              // replacement number is made and recorded per school in lastsectsusedV, so the next
              // replacement for that school continues from it. The changed sectionS carries on
              // into the remaining grades of this line.
              sectalreadyexistsBool = testforexistingsection(curryrS,schnumS,sectionS,false,null,"","","","","");
              if(sectalreadyexistsBool) {
                //need to map to a new section number here
                sectionS = createnewsectnumber(curryrS,schnumS,true);
                if(sectionS == null) {
                  sectionS = "";
                }
                sectionS = sectionS.trim();

                //put the sect down in the vector also
                boolean foundschsectBool = false;
                if((lastsectsusedV != null) && (lastsectsusedV.size() > 0)) {
                  for (int snI = 0; snI < lastsectsusedV.size(); snI++) {
                    Vector snV = new Vector(1,1);
                    snV = (Vector)lastsectsusedV.elementAt(snI);
                    String chksectschS = snV.elementAt(0).toString();
                    if(chksectschS == null) {
                      chksectschS = "";
                    }
                    chksectschS = chksectschS.trim();
                    if(chksectschS.equals(schnumS)) {
                      snV = new Vector(1,1);
                      snV.addElement(schnumS);
                      snV.addElement(sectionS);
                      lastsectsusedV.setElementAt(snV,snI);
                      snV = null;
                      foundschsectBool = true;
                      break;
                    }
                  }
                }
                if(lastsectsusedV == null) {
                  lastsectsusedV = new Vector(1,1);
                }
                if(!foundschsectBool) {
                  Vector snV = new Vector(1,1);
                  snV.addElement(schnumS);
                  snV.addElement(sectionS);
                  lastsectsusedV.addElement(snV);
                  snV = null;
                }
              }

              if(sectionS == null) {
                sectionS = "";
              }
              sectionS = sectionS.trim();

              // Pads a one-digit grade to two, e.g. "7" becomes "07", to match how grades are
              // compared in the existence check and stored.
              if(!usegradeS.equals("")) {
                if(usegradeS.length() < 2) {
                  usegradeS = "0" + usegradeS;
                }
              }

              sectalreadyexistsBool = false;

              // The duplicate check ignores the section: a row with the same teacher name, staff
              // number, course name, period, room, grade rule and active semesters blocks the
              // insert. It uses the course name from the line, which the catalog lookup below may
              // replace before the insert.
              sectalreadyexistsBool = testforexistingrecord(curryrS,districtS,schnumS,sectionS,coursenameS,staffnumS,roomS,clsperiodS,s1S,s2S,s3S,s4S,staffnameS,usegradeS);
              if(!sectalreadyexistsBool) {
                try {
                  // Stays -22 if the grade isn't numeric, which selects the exact-grade form of
                  // the lookup below.
                  int usegradeI = -22;
                  try {
                    usegradeI = Integer.parseInt(usegradeS);
                  }
                  catch (Exception convertgderr) {
                    System.out.println("exception convertgderr is:  " + convertgderr.toString());
                  }

                  PreparedStatement cPS = null;
                  ResultSet cRS = null;

                  // Catalog lookup by school and course code. A grade under 9 must match cogdfrom
                  // exactly; 9 and up, including "88", takes any cogdfrom above 8, lowest first.
                  // On a hit, cocorlocal replaces the course name and the padded catalog grade
                  // replaces usegradeS, e.g. grade "11" with catalog rows for 9 and 10 becomes
                  // "09".
                  try {
                    String cS = "select cocorlocal, cogdfrom from courses where (cocomm not like '%O%' ";
                    cS = cS + "or cocomm is null or cocomm = '') and coschool=? and cocorlocalnum=? ";
                    if(usegradeI < 9) {
                      cS = cS + "and cogdfrom = ? ";
                    }
                    else {
                      cS = cS + "and cogdfrom > 8 ";
                    }
                    cS = cS + "order by cogdfrom";
                    cPS = PAMSFrame.getConnection().prepareStatement(cS);
                    cPS.setString(1,schnumS);
                    cPS.setString(2,coursecodeS);
                    if(usegradeI < 9) {
                      cPS.setInt(3,usegradeI);
                    }
                    cRS = cPS.executeQuery();
                  }
                  catch (Exception fetchcrsrecerr) {
                    System.out.println("exception 'fetchcrsrecerr' is:  " + fetchcrsrecerr.toString());
                  }
                  // No catalog hit keeps the course name and grade worked out from the file and
                  // the students.
                  if((cRS != null) && (cRS.first())) {
                    String mcrsgdS = cRS.getString("cogdfrom");
                    if(mcrsgdS == null) {
                      mcrsgdS = "";
                    }
                    mcrsgdS = mcrsgdS.trim();
                    if(!mcrsgdS.equals("")) {
                      if(mcrsgdS.length() < 2) {
                        mcrsgdS = "0" + mcrsgdS;
                      }
                    }
                    coursenameS = cRS.getString("cocorlocal");
                    if(coursenameS == null) {
                      coursenameS = "";
                    }
                    coursenameS = coursenameS.trim();
                    usegradeS = mcrsgdS;
                  }
                  try {
                    cPS.close();
                    cPS = null;
                  }
                  catch(Exception closePS) {
                  }
                }
                catch (Exception findhsgradeerr) {
                  System.out.println("exception findhsgradeerr is:  " + findhsgradeerr.toString());
                }

                PreparedStatement ps = null;

                try {
                  // The column list and the parameter numbers must stay in step: 26 columns, 26
                  // placeholders. renumperiods is always "1" and remax is bound as an int.
                  String insS = "insert into resource (reyear, redistrict, reschool,";
                  insS = insS + " resection, recourse, restaffnum, remax,";
                  insS = insS + " reroom, reperiod, renumperiods, resemester,";
                  insS = insS + " resemester2, resemester3, resemester4,";
                  insS = insS + " regp1, regp2, regp3, regp4,";
                  insS = insS + " reteacher, regrade, remon, retue,";
                  insS = insS + " rewed, rethu, refri, resat ) ";
                  insS = insS + "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                  // The insert runs on mschedconn, the connection with auto-commit off, so it
                  // stays uncommitted until the end of the run.
                  ps = mschedconn.prepareStatement(insS);

                  ps.setString(1,curryrS);
                  ps.setString(2,districtS);
                  ps.setString(3,schnumS);
                  ps.setString(4,sectionS);
                  ps.setString(5,coursenameS);
                  ps.setString(6,staffnumS);
                  ps.setInt(7,maxI);
                  ps.setString(8,roomS);
                  ps.setString(9,clsperiodS);
                  ps.setString(10,"1");
                  ps.setString(11,s1S);
                  ps.setString(12,s2S);
                  ps.setString(13,s3S);
                  ps.setString(14,s4S);
                  ps.setString(15,regp1S);
                  ps.setString(16,regp2S);
                  ps.setString(17,regp3S);
                  ps.setString(18,regp4S);
                  ps.setString(19,staffnameS);
                  ps.setString(20,usegradeS);
                  ps.setString(21,monS);
                  ps.setString(22,tueS);
                  ps.setString(23,wedS);
                  ps.setString(24,thuS);
                  ps.setString(25,friS);
                  ps.setString(26,satS);

                  System.out.println("query to insert a resource record is:  " + ps.toString());
                  ps.executeUpdate();
                  insertmadeBool = true;
                  recsinsertedI++;
                  boolean incrsmastBool = true;

                  // After each insert, the course name and grade are checked against the catalog
                  // rows for this school; a miss adds a row to the catalog section of the report
                  // but doesn't undo the insert.
                  incrsmastBool = testforcoursecat(coursenameS,usegradeS,schnumS,true,coursesRS);
                  if(!incrsmastBool){
                    missingcrserrBool = true;
                    Vector ceV = new Vector(1,1);
                    String cemsgS = "Missing Crs Rec: Crs:  " + coursenameS + ", Gd: " + usegradeS;
                    ceV.addElement(cemsgS);
                    ceV.addElement(schnumS);
                    ceV.addElement(sectionS);
                    ceV.addElement(origsectS);
                    crsnameerrsV.addElement(ceV);
                    ceV = null;
                    misscrsmasterrcntI++;
                  }

                }

                catch (Exception insschedrecerr) {
                  // A failed insert stops the whole run. The rows inserted before it are rolled
                  // back here.
                  rollbackInserts(mschedconn);
                  scconvertPantimationMasterSchedFile = null;
                  System.out.println("exception insschedrecerr is:  " + insschedrecerr.toString());
                  try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                  }
                  catch(Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                  }
                  try {
                    mschedFR.close();
                    mschedFR = null;
                  }
                  catch (Exception closemschedFR) {
                  }
                  try {
                    mschedBR.close();
                    mschedBR = null;
                  }
                  catch (Exception closemschedBR) {
                  }
                  try {
                    coursesRS.close();
                    coursesRS = null;
                  }
                  catch(Exception closecoursesRS) {
                  }
                  try {
                    stuRS.close();
                    stuRS = null;
                  }
                  catch(Exception closestuRS) {
                  }
                  showDialog sd = new showDialog(thisPane,"Problem creating new records.\n\n" +
                  "Unable to insert a new record.\n\nERROR:\n\n" + insschedrecerr.toString() + "\n\n" +
                  "Was on ORIGINAL section number:  " + origsectS,true);
                  return;
                }
                try {
                  ps.close();
                  ps = null;
                }
                catch(Exception closeps) {
                }
              }

            }

          }

          // Reads the next master line; an exception, a "null" prefix or a line shorter than four
          // characters ends the main loop.
          infoFoundBool = true;
          mschedimportFile = new StringBuffer();
          try {
            mschedimportFile.append(mschedBR.readLine());
          }
          catch (Exception readnextline) {
            System.out.println("exception readnextline is:  " + readnextline);
            infoFoundBool = false;
          }
          if(infoFoundBool) {
            String nulltestS = "";
            try {
              nulltestS = mschedimportFile.substring(0,4);
            }
            catch (Exception testendoffile) {
              System.out.println("exception testendoffile is:  " + testendoffile.toString());
              infoFoundBool = false;
            }
            if(infoFoundBool) {
              if(nulltestS == null) {
                nulltestS = "";
              }
              nulltestS = nulltestS.trim();
              if(nulltestS.equals("null")) {
                infoFoundBool = false;
              }
              else if (mschedimportFile == null) {
                infoFoundBool = false;
              }
              else if (mschedimportFile.length() < 1) {
                infoFoundBool = false;
              }
            }
          }
        }
        while(infoFoundBool);

        // The schedule rows are dropped once all lines are done; the result sets are closed below.
        stuschedrecsV = null;

        try {
          // Commit and insert count: all rows inserted in the loop are committed together here,
          // and auto-commit is then switched back on for the shared connection. A failed commit
          // is rolled back.
          mschedconn.commit();
          mschedconn.setAutoCommit(true);
        }
        catch (Exception commitinserts) {
          System.out.println("exception commitinserts is:  " + commitinserts.toString());
          rollbackInserts(mschedconn);
          insertmadeBool = false;
          recsinsertedI = 0;
          showDialog sd = new showDialog(thisPane,"Problem commiting inserting the new records.\n\n" +
          "ERROR:\n\n" + commitinserts.toString(),true);
        }

        // insertmadeBool stays false when every line was skipped as a duplicate or produced no
        // grade, and also after a failed commit.
        if(insertmadeBool) {
          try {
            System.out.println("COMMITTED THE INSERTS PERFORMED");
          }
          catch (Exception commitinserts) {
            System.out.println("exception commitinserts is:  " + commitinserts.toString());
            showDialog sd = new showDialog(thisPane,"Problem commiting inserting the new records.\n\n" +
            "ERROR:\n\n" + commitinserts.toString(),true);
          }
        }
        else {
          showDialog sd = new showDialog(thisPane,"Program did NOT insert any new master schedule records.",true);
        }

        // Readers, result sets and the progress window are closed in separate tries so one failure
        // doesn't keep the others open.
        try {
          mschedFR.close();
          mschedFR = null;
        }
        catch (Exception closemschedFR) {
        }
        try {
          mschedBR.close();
          mschedBR = null;
        }
        catch (Exception closemschedBR) {
        }
        try {
          coursesRS.close();
          coursesRS = null;
        }
        catch(Exception closecoursesRS) {
        }
        try {
          stuRS.close();
          stuRS = null;
        }
        catch(Exception closestuRS) {
        }
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch(Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " + closeprogressex);
        }

        // Summary lines are each inserted at index 0, so they end up in reverse order of these
        // blocks. From the top: the grade-88 note, a blank row, the school, local number, section,
        // course name, staff id, staff name, class period and semester counts, a blank, the
        // heading, another blank, then the per-record rows.
        try {
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr) {
          System.out.println("exception inserr is:  " + inserr.toString());
        }

        try {
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr8) {
          System.out.println("exception inserr8 is:  " + inserr8.toString());
        }

        try {
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr) {
          System.out.println("exception inserr is:  " + inserr.toString());
        }

        String mycntS = "";

        // Counts are right-aligned to six characters, e.g. 7 becomes "     7".
        try {
          mycntS = mycntS + semeerrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Semester value error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr8) {
          System.out.println("exception inserr8 is:  " + inserr8.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + cperrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Class period error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr7) {
          System.out.println("exception inserr7 is:  " + inserr7.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + teanameerrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Staff name error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr6) {
          System.out.println("exception inserr6 is:  " + inserr6.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + staffiderrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Staff id error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr5) {
          System.out.println("exception inserr5 is:  " + inserr5.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + crsnameerrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Course name error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr4) {
          System.out.println("exception inserr4 is:  " + inserr4.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + secterrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Section number error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr3) {
          System.out.println("exception inserr3 is:  " + inserr3.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + locnumerrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   Local number error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr2) {
          System.out.println("exception inserr2 is:  " + inserr2.toString());
        }

        mycntS = "";

        try {
          mycntS = mycntS + schnumerrcntI;
          if(mycntS.length() < 6) {
            do {
              mycntS = " " + mycntS;
            }
            while (mycntS.length() < 6);
          }
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement(mycntS + "   School number error(s)");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr1) {
          System.out.println("exception inserr1 is:  " + inserr1.toString());
        }

        try {
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.insertElementAt(errcountsV,0);
        }
        catch (Exception inserr8) {
          System.out.println("exception inserr8 is:  " + inserr8.toString());
        }

        try {
          Vector blank88V = new Vector(1,1);
          blank88V.addElement("NOTE: Grade 88 used for sections where grade not determined.");
          blank88V.addElement("");
          blank88V.addElement("");
          blank88V.addElement("");
          listingV.insertElementAt(blank88V,0);
        }
        catch (Exception ins88msgerr) {
          System.out.println("exception ins88msgerr is:  " + ins88msgerr.toString());
        }

        // Catalog misses are appended after the per-record rows, while their blank row and count
        // line are inserted above everything, so the missing-course count heads the listing.
        if(missingcrserrBool) {
          try {
            if(crsnameerrsV != null) {
              if(crsnameerrsV.size() > 0) {
                for (int cnI = 0; cnI < crsnameerrsV.size(); cnI++) {
                  Vector cnV = new Vector(1,1);
                  cnV = (Vector) crsnameerrsV.elementAt(cnI);
                  listingV.addElement(cnV);
                  cnV = null;
                }
              }
            }
          }
          catch (Exception insmisscrsmasterr) {
            System.out.println("exception insmisscrsmasterr is:  " + insmisscrsmasterr.toString());
          }
          try {
            Vector errcountsV = new Vector(1,1);
            errcountsV.addElement("");
            errcountsV.addElement("");
            errcountsV.addElement("");
            errcountsV.addElement("");
            listingV.insertElementAt(errcountsV,0);
          }
          catch (Exception addblankrow1) {
            System.out.println("exception addblankrow1 is:  " + addblankrow1.toString());
          }
          mycntS = "";
          try {
            mycntS = mycntS + misscrsmasterrcntI;
            if(mycntS.length() < 6) {
              do {
                mycntS = " " + mycntS;
              }
              while (mycntS.length() < 6);
            }
            Vector errcountsV = new Vector(1,1);
            errcountsV.addElement(mycntS + "   MISSING COURSE CAT ERROR(s) [converted]:");
            errcountsV.addElement("");
            errcountsV.addElement("");
            errcountsV.addElement("");
            listingV.insertElementAt(errcountsV,0);
          }
          catch (Exception insmisscrscnterr) {
            System.out.println("exception insmisscrscnterr is:  " + insmisscrscnterr.toString());
          }
        }

        // A trailing blank row separates the error rows from the extra rows in remapV.
        try {
          Vector errcountsV = new Vector(1,1);
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          errcountsV.addElement("");
          listingV.addElement(errcountsV);
        }
        catch (Exception addblankrow2) {
          System.out.println("exception addblankrow2 is:  " + addblankrow2.toString());
        }

        try {
          if(remapV != null) {
            if(remapV.size() > 0) {
              for (int rI = 0; rI < remapV.size(); rI++) {
                Vector rV = new Vector(1,1);
                rV = (Vector) remapV.elementAt(rI);
                listingV.addElement(rV);
              }
            }
          }
        }
        catch (Exception getnewsectserr) {
          System.out.println("exception getnewsectserr is:  " + getnewsectserr.toString());
        }
        remapV = null;

        // Column widths on screen and in print are given per heading: error text, school, new
        // section, original section.
        if((listingV != null) && (listingV.size() > 0)) {

          try {
            scShowQuery sq = new scShowQuery(master,"MASTER SCHEDULE CONVERSION RESULTS:",
              "ERROR, SCHOOL, NEW SECT, ORIG SECT",listingV,true,true);

              sq.left = 5;
              sq.height = 400;
              sq.width = 800;
              sq.top = 50;
              sq.schoolNumberS = schoolNumberS;
              sq.schoolDistrictS = districtS;

              int[] widthsA = {560,60,80,80};
              sq.columnwidths = widthsA;

              int[] printwidthsA = {71,14,14,14};
              sq.printwidths = printwidthsA;

              Color ltBlue = new Color(204,255,255);
              Color ltGreen = new Color(204,255,204);

              Color [] colorsA = {ltBlue,ltGreen,ltGreen,ltGreen};
              sq.colors = colorsA;

            try {
              sq.showListAndPrint();
              sq.setVisible(false);
              sq.dispose();
              sq = null;
            }
            catch (Exception showlistingerr) {
              System.out.println("exception showlistingerr is:  " + showlistingerr.toString());
            }

          }
          catch (Exception showunconvertederr) {
            System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
          }
        }
        listingV = null;

        // Clears the thread reference before the final message so conversionRunning reports idle
        // while the message is still open.
        try {
          scconvertPantimationMasterSchedFile = null;
        }
        catch (Exception stopthread) {
          System.out.println("exception stopthread is:  " + stopthread.toString());
        }
        showDialog sd = new showDialog(thisPane,"Finished importing the Master Schedule records." +
            "\n\nNumber of records created:  " + recsinsertedI + ".\n",true);
        return;
      }
      else {
        // No records: only the two readers are open at this point, so only they are closed.
        scconvertPantimationMasterSchedFile = null;
        try {
          mschedFR.close();
          mschedFR = null;
        }
        catch (Exception closemschedFR) {
        }
        try {
          mschedBR.close();
          mschedBR = null;
        }
        catch (Exception closemschedBR) {
        }
        showDialog sd = new showDialog(thisPane,"No information was found in the file you selected for import.",true);
        return;
      }
      }
      catch (Exception insertAll) {
      try {
        importProcessDialog.setVisible(false);
        importProcessDialog.dispose();
        importProcessDialog = null;
      }
      catch(Exception closeprogressex) {
        System.out.println("exception closeprogressex is:  " + closeprogressex);
      }
      scconvertPantimationMasterSchedFile = null;
      System.out.println("exception insertAll in 'scconvertPantimationMasterSchedFileThread()' is:  " + insertAll);
      showDialog sd = new showDialog(thisPane,"Problem converting the records into the\nJPAMS database.\n\nERROR:\n\n" + insertAll.toString(),true);
      return;
      }
    }
  }

  /**
   * Returns true when resource has a row for the year, this frame's districtS and the padded
   * school, narrowed by section when one is given, and by teacher, period, room, grade and course
   * only when all five are non-blank. A blank year or school, or a failed query, gives false.
   */
  boolean testforexistingsection(String inyrS, String inschS, String insectS, boolean testsectvectorBool, Vector insectsV, String inteanameS, String inclspdS, String inroomS, String ingradeS, String incrsnameS) {

    try {

      if(inyrS == null) {
        inyrS = "";
      }
      inyrS = inyrS.trim();

      if(inschS == null) {
        inschS = "";
      }
      inschS = inschS.trim();

      if(insectS == null) {
        insectS = "";
      }
      insectS = insectS.trim();

      if(inyrS.equals("") || inschS.equals("")) {
        return false;
      }

      if(inteanameS == null) {
        inteanameS = "";
      }
      inteanameS = inteanameS.trim();

      if(inclspdS == null) {
        inclspdS = "";
      }
      inclspdS = inclspdS.trim();

      if(inroomS == null) {
        inroomS = "";
      }
      inroomS = inroomS.trim();

      if(ingradeS == null) {
        ingradeS = "";
      }
      ingradeS = ingradeS.trim();

      if(incrsnameS == null) {
        incrsnameS = "";
      }
      incrsnameS = incrsnameS.trim();

      // Pads the school to three, e.g. "2" becomes "002", matching the padded school numbers the
      // worker stores.
      if(inschS.length() < 3) {
        do {
          inschS = "0" + inschS;
        }
        while (inschS.length() < 3);
      }

      PreparedStatement resoPS = null;
      ResultSet resoRS = null;

      try {
        String resoS = "select recnum from resource where reyear = ? and redistrict = ? and reschool = ? ";
        if(!insectS.equals("")) {
          resoS = resoS + "and resection = ? ";
        }
        if(!inteanameS.equals("") && !inclspdS.equals("") && !inroomS.equals("") && !ingradeS.equals("") && !incrsnameS.equals("")) {
          resoS = resoS + "and reteacher = ? and reperiod = ? and reroom = ? and regrade = ? and recourse = ? ";
        }
        resoPS = PAMSFrame.getConnection().prepareStatement(resoS);
        resoPS.setString(1,inyrS);
        resoPS.setString(2,districtS);
        resoPS.setString(3,inschS);
        // nxtrI tracks the next placeholder, so the binding follows whichever clauses were added,
        // e.g. a section plus all five extras use parameters 4 to 9.
        int nxtrI = 4;

        if(!insectS.equals("")) {
          resoPS.setString(nxtrI,insectS);
          nxtrI++;
        }
        if(!inteanameS.equals("") && !inclspdS.equals("") && !inroomS.equals("") && !ingradeS.equals("") && !incrsnameS.equals("")) {
          resoPS.setString(nxtrI,inteanameS);
          nxtrI++;
          resoPS.setString(nxtrI,inclspdS);
          nxtrI++;
          resoPS.setString(nxtrI,inroomS);
          nxtrI++;
          resoPS.setString(nxtrI,ingradeS);
          nxtrI++;
          resoPS.setString(nxtrI,incrsnameS);
        }
        System.out.println("*** query to test for existing section:  " + resoPS.toString());
        resoRS = resoPS.executeQuery();
      }
      catch (Exception findresorec) {
        System.out.println("exception findresorec is:  " + findresorec.toString());
      }

      // On a failed query resoRS is null, closing it throws inside its try and is ignored, and the
      // method returns false.
      if((resoRS != null) && (resoRS.first())) {
        try {
          resoRS.close();
          resoRS = null;
        }
        catch(Exception closeresors) {
        }
        try {
          resoPS.close();
          resoPS = null;
        }
        catch(Exception closeresoPS) {
        }
        return true;
      }

      try {
        resoRS.close();
        resoRS = null;
      }
      catch(Exception closeresors) {
      }
      try {
        resoPS.close();
        resoPS = null;
      }
      catch(Exception closeresoPS) {
      }

    }
    catch (Exception testforexistingsectionerr) {
      System.out.println("in method testforexistingsection, exception testforexistingsectionerr is:  " + testforexistingsectionerr.toString());
    }

    return false;

  }

  /**
   * Builds a section number as the padded school followed by a counter, continuing from the last
   * replacement remembered for this school in lastsectsusedV. Each candidate is tested with
   * testforexistingsection and the first unused one is returned. E.g. last "00212" for school
   * "002" gives counter 12, so "00213" is tried first; with no memory the first try is "0021".
   */
  String createnewsectnumber(String inyrS, String inschS, boolean testsectvectorBool) {
    try {

      if(inyrS == null) {
        inyrS = "";
      }
      inyrS = inyrS.trim();

      if(inschS == null) {
        inschS = "";
      }
      inschS = inschS.trim();

      // A blank year or school returns "", which the worker then stores as the section.
      if(inyrS.equals("") || inschS.equals("")) {
        return "";
      }

      if(inschS.length() < 3) {
        do {
          inschS = "0" + inschS;
        }
        while (inschS.length() < 3);
      }

      String lastsectnousedS = "";
      if(lastsectsusedV != null) {
        if(lastsectsusedV.size() > 0) {
          try {
            for (int nsecI = 0; nsecI < lastsectsusedV.size(); nsecI++) {
              Vector tsV = new Vector(1,1);
              tsV = (Vector)lastsectsusedV.elementAt(nsecI);
              String tschS = tsV.elementAt(0).toString();
              if(tschS == null) {
                tschS = "";
              }
              tschS = tschS.trim();
              if(tschS.equals(inschS)) {
                String tsectS = tsV.elementAt(1).toString();
                if(tsectS == null) {
                  tsectS = "";

                }
                tsectS = tsectS.trim();
                lastsectnousedS = tsectS;
                break;
              }
            }
          }
          catch (Exception findlastsect) {
            System.out.println("exception findlastsect is:  " + findlastsect.toString());
          }
        }
      }
      if(lastsectnousedS == null) {
        lastsectnousedS = "";
      }
      lastsectnousedS = lastsectnousedS.trim();

      int incremI = 0;
      if(!lastsectnousedS.equals("")) {
        // The counter is the text after the first three characters, since every number built here
        // starts with a three-character school.
        if(lastsectnousedS.length() > 3) {
          try {
            String incremS = lastsectnousedS.substring(3,lastsectnousedS.length());
            if(incremS == null) {
              incremS = "";
            }
            incremS = incremS.trim();
            incremI = Functions.atoi(incremS);
          }
          catch (Exception extractincrement) {
            System.out.println("exception extractincrement is:  " + extractincrement.toString());
          }
        }
      }

      String newnumS = "";
      boolean notokBool = true;

      do {
        incremI++;

        String incremS = "";
        incremS = incremS + incremI;

        newnumS = inschS + incremS;
        newnumS = newnumS.trim();
        boolean infileBool = true;
        infileBool = testforexistingsection(inyrS,inschS,newnumS,false,null,"","","","","");
        if(!infileBool) {
          return newnumS;
        }
        // The loop gives up once the counter passes 9999999 and returns "".
        if(incremI > (9999999)) {
          notokBool = false;
        }
      }
      while(notokBool);
      return "";
    }
    catch (Exception createnewsectnumber) {
      System.out.println("exception createnewsectnumber is:  " + createnewsectnumber.toString());
    }
    return "";
  }

  /**
   * True when a resource row matches year, district, school, teacher name, staff number, course,
   * period and room, plus a grade rule and the semester flags set to "Y"; flags set to "N" add no
   * condition. A blank year or school, or a failed query, gives false.
   */
  boolean testforexistingrecord(String inyrS, String indistS, String inschS, String sectionS, String coursenameS, String staffnumS, String roomS, String clsperiodS, String s1S, String s2S, String s3S, String s4S, String staffnameS, String usegradeS) {

    try {

      if(inyrS == null) {
        inyrS = "";
      }
      inyrS = inyrS.trim();

      if(indistS == null) {
        indistS = "";
      }
      indistS = indistS.trim();

      if(inyrS.equals("") || inschS.equals("")) {
        return false;
      }

      if(inschS.length() < 3) {
        do {
          inschS = "0" + inschS;
        }
        while (inschS.length() < 3);
      }

      PreparedStatement resoPS = null;
      ResultSet resoRS = null;

      try {

        int gdI = -10;
        if(usegradeS == null) {
          usegradeS = "";
        }
        usegradeS = usegradeS.trim();
        gdI = Functions.atoi(usegradeS);

        String resoS = "select recnum from resource where reyear = ? and redistrict = ? and reschool = ? and reteacher = ? and restaffnum = ? and recourse = ? and reperiod = ? and reroom = ? ";
        // Grade rule: above 8 matches any stored grade whose number is above 8, otherwise the
        // exact grade. E.g. "88" or "10" both match an existing "11" row, while "05" matches only
        // "05".
        if(gdI > 8) {
          // to_number turns the stored grade text into a number inside the query so the comparison
          // with 8 is numeric rather than textual.
          resoS = resoS + "and (to_number(regrade,'00')>8) ";
        }
        else {
          resoS = resoS + "and regrade = ? ";
        }
        if(s1S.equals("Y")) {
          resoS = resoS + "and resemester = 'Y' ";
        }
        if(s2S.equals("Y")) {
          resoS = resoS + "and resemester2 = 'Y' ";
        }
        if(s3S.equals("Y")) {
          resoS = resoS + "and resemester3 = 'Y' ";
        }
        if(s4S.equals("Y")) {
          resoS = resoS + "and resemester4 = 'Y' ";
        }
        resoPS = PAMSFrame.getConnection().prepareStatement(resoS);
        resoPS.setString(1,inyrS);
        resoPS.setString(2,indistS);
        resoPS.setString(3,inschS);

        resoPS.setString(4,staffnameS);

        resoPS.setString(5,staffnumS);
        resoPS.setString(6,coursenameS);
        resoPS.setString(7,clsperiodS);
        resoPS.setString(8,roomS);
        // Placeholder 9 exists only in the exact-grade form, so this bind uses gdI < 9, the
        // complement of the gdI > 8 test that chose the clause.
        if(gdI < 9) {
          resoPS.setString(9,usegradeS);
        }
        System.out.println("*** query to test for existing record:  " + resoPS.toString());

        resoRS = resoPS.executeQuery();
      }
      catch (Exception findresorec) {
        System.out.println("exception findresorec is:  " + findresorec.toString());
      }

      if((resoRS != null) && (resoRS.first())) {
        try {
          resoRS.close();
          resoRS = null;
        }
        catch(Exception closeresors) {
        }
        try {
          resoPS.close();
          resoPS = null;
        }
        catch(Exception closeresoPS) {
        }
        return true;
      }

      try {
        resoRS.close();
        resoRS = null;
      }
      catch(Exception closeresors) {
      }
      try {
        resoPS.close();
        resoPS = null;
      }
      catch(Exception closeresoPS) {
      }

    }
    catch (Exception testforexistingrecorderr) {
      System.out.println("in method testforexistingrecord, exception testforexistingrecorderr is:  " + testforexistingrecorderr.toString());
    }

    return false;

  }

  /**
   * Scans the shared course result set from its first row for a row with the same course name and
   * the same grade, both padded to two digits ("9" becomes "09"); with testschBool the school must
   * match too. Every call rewinds with first(), so one result set serves all calls. Null, empty or
   * a failing set gives false.
   */
  boolean testforcoursecat(String incoursenameS, String ingradeS, String inschnumS, boolean testschBool, ResultSet coursesRS) {

    try {

      if((coursesRS != null) && (coursesRS.first())) {

        if(incoursenameS == null) {
          incoursenameS = "";
        }
        incoursenameS = incoursenameS.trim();

        if(ingradeS == null) {
          ingradeS = "";
        }
        ingradeS = ingradeS.trim();

        if(inschnumS == null) {
          inschnumS = "";
        }
        inschnumS = inschnumS.trim();

        if(!ingradeS.equals("")) {
          if(ingradeS.length() < 2) {
            do {
              ingradeS = "0" + ingradeS;
            }
            while (ingradeS.length() < 2);
          }
        }

        do {
          String nameS = coursesRS.getString("cocorlocal");
          String gdS = coursesRS.getString("cogdfrom");
          String schS = coursesRS.getString("coschool");

          if(nameS == null) {
            nameS = "";
          }
          nameS = nameS.trim();

          if(gdS == null) {
            gdS = "";
          }
          gdS = gdS.trim();
          if(!gdS.equals("")) {
            if(gdS.length() < 2) {
              do {
                gdS = "0" + gdS;
              }
              while (gdS.length() < 2);
            }
          }

          if(schS == null) {
            schS = "";
          }
          schS = schS.trim();

          if(nameS.equals(incoursenameS) && gdS.equals(ingradeS)) {
            if(!testschBool) {
              return true;
            }
            else {
              if(schS.equals(inschnumS)) {
                return true;
              }
            }
          }
        }
        while(coursesRS.next());
      }

      return false;

    }
    catch (Exception testforcoursecatAllerr) {
      System.out.println("exception testforcoursecatAllerr is:  " + testforcoursecatAllerr.toString());
    }

    return false;

  }

  /**
   * Builds the progress window only when busy is false, and sets busy true. Closing that window
   * sets busy back to false, which the worker reads as a stop request before its next line or
   * insert.
   */
  void showProgress(String framemsgS) {
    try {
      if(!busy) {
        if(framemsgS == null) {
          framemsgS = "IN PROGRESS";
        }
        framemsgS = framemsgS.trim();
        busy = true;
        importProcessDialog = new JFrame(framemsgS);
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
        importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);
        mainPanel.add(importProcessPanel,BorderLayout.CENTER);
        importProcessDialog.setResizable(false);
        // The call is unqualified, so it applies to this setup frame rather than the progress
        // window; the setup frame's own closing listener still hides and disposes it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.show();
      }
    }
    catch (Exception showPantimationprogerr) {
      System.out.println("in showProgress() method, exception showPantimationprogerr is:  " + showPantimationprogerr.toString());
    }
  }

  /**
   * Drops the references to text, paths and UI pieces after Cancel or a window close. Callers skip
   * it while the worker is alive, because the worker reads several of these fields, such as the
   * path boxes, the year and the date.
   */
  void closeAll() {

    try {
      System.out.println("in method 'closeAll()'");
      districtS = null;curryrS = null;
      currDateS = null;schoolNumberS = null;
      scconvertPantimationMasterSchedFile = null;
      importProcessDialog = null;importProcessPanel = null;
      importProcessPanel2 = null;importProcessLabel = null;

      PATH = null;
      defaultMSchedPathS = null;defaultStuSchedPathS = null;
      mSchedFullPathS = null;stuSchedFullPathS = null;
      teaFullPathS = null;mschedpathT = null;
      teapathT = null;mschedimportFile = null;

      GoldC = null;
      ltBlueC = null;

      efont = null;mainP = null;
      mschedfilelocPanel = null;schedulefilelocPanel = null;
      teafilelocPanel = null;yrinputPanel =  null;
  yrCombo = null;buttonP = null;

      panelbg = null;
    }
    catch (Exception closeallcontrols) {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
    }

  }

  /**
   * True only while a worker exists and has not finished; the OK, Cancel and close handlers all
   * rely on it.
   */
  private boolean conversionRunning() {
    return scconvertPantimationMasterSchedFile != null && scconvertPantimationMasterSchedFile.isAlive();
  }

  /**
   * Undoes the uncommitted inserts on conn and switches auto-commit back on, so later users of the
   * connection see normal behaviour. Each step has its own try, so a failed rollback still
   * restores auto-commit.
   */
  private void rollbackInserts(Connection conn) {
    try {
      conn.rollback();
    }
    catch (Exception rollbackerr) {
      System.out.println("exception rollbackerr is:  " + rollbackerr.toString());
    }
    try {
      conn.setAutoCommit(true);
    }
    catch (Exception autocommiterr) {
      System.out.println("exception autocommiterr is:  " + autocommiterr.toString());
    }
  }

  /**
   * Version text shown in the frame title.
   */
  String getVersion() {
    return "v0221061800 ABC";
  }
}
