/*
 * Builds a Swing window that replaces each employee's staff id with the last six characters of
 * their SSN, then carries that change into the other files that hold staff ids. The user picks a
 * year, a district, where the employee master lives, where the other files live, and which files
 * to change. The Update button checks these choices, saves the two location choices to a setup
 * text file and asks for confirmation. It then opens one data link for the employee master and one
 * for the other files, creates helper indexes and starts a worker thread. That thread runs
 * updateempsub, which reads every employee, optionally rewrites their ids and fills empidinfoV;
 * then updateotherfiles walks that list and updates each selected file. The screen and the thread
 * share the progress dialog pBar and the upstaffid reference, and closing the progress dialog
 * nulls upstaffid, which the loops check so they stop early.
 */
package pams.empsub;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSLabel;
import pams.misc.empsDB;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Frame holding all state for one update session; its own Runnable run method is empty, and the
 * work runs in the inner updateStaffid thread that start creates.
 */
public class esUpdateStaffIdFromSsn extends JFrame implements Runnable {
  /**
   * Link on the startup connection, used only by the sponsor lookups that fill the district and
   * school boxes; the constructor creates it after the permission check, so those lookups depend
   * on the constructor getting that far.
   */
  PCLDataLink dlink=null;
  // The employee master and the files to update, at the locations picked for the update.
  PCLDataLink empdlink=null, filedlink=null;
  /**
   * School number for the files to update; "700" is what the Central Office choice stores here,
   * and the school box listener writes the selected number otherwise. getOptions loads it from the
   * setup file and saveOptions writes it back.
   */
  String updateschoolS="700";
  /**
   * Kept as a field rather than a local because updateassign_type increments it while
   * updateotherfiles resets it and reports it in the summary.
   */
  int updateassigncntrI=0;
  /**
   * Replaced in createscreen by a box built from the sponsor schools; this first empty box is only
   * what exists before then.
   */
  JComboBox schoolsCB=new JComboBox();
  JLabel filelocL=new JLabel("Select A School: ");
  /**
   * Central Office choice for the files to update; it pairs with schoolsCB, and the Update button
   * insists that exactly one of the two names the location.
   */
  JRadioButton fileCOlocRB=new JRadioButton("Central Office", true);
  JPanel filelocPanel=new JPanel(new GridLayout(1,3));
  JPanel idinfoempmastPanel=new JPanel(new GridLayout(2,4));
  JPanel connectionPanel=new JPanel(new GridLayout(1,2));
  /**
   * Its state decides whether empdlink uses the central office connection or the startup
   * connection, and saveOptions stores it as emploc.
   */
  JRadioButton empCOlocRB=new JRadioButton("Central Office", true);
  JRadioButton empLOCALlocRB=new JRadioButton("Local", false);
  ButtonGroup locBG=new ButtonGroup();
  /**
   * Setup file read by getOptions and overwritten by saveOptions; being a relative path, it
   * resolves against the process working directory.
   */
  String PATH="txt/esUpdateStaffIdFromSsn_setup.txt";
  /**
   * Saved employee location, "CO" by default; any other value selects the Local button when the
   * screen is built.
   */
  String emplocS="CO";
  /**
   * Number of employee master update statements that ran without an exception; set in updateempsub
   * and shown again in the summary from updateotherfiles.
   */
  int updateempsubcntrI=0;
  /**
   * Row count of the employee query, used as the maximum of the progress bar during the employee
   * pass.
   */
  int ttlempsrecsI=0;
  empsDB empsdb=null;
  // will hold old id, ssn, new id, saved id
  Vector empidinfoV=new Vector(1,1);
  miscButton updateB=new miscButton("Update", "Click to start the update");
  /**
   * Year and district range captured when Update is clicked; the worker thread reads these, not
   * the combo boxes, so later changes on screen do not affect a running update. The Update button
   * sets useDistTS equal to useDistFS, which picks the single-district form of every query.
   */
  String useYrS="", useDistFS="", useDistTS="";
  progress pBar;
  Container thisPane;
  JFrame thisFrame;
  Master mymaster;
  /**
   * origDistrictS keeps the district the screen opened with, so refreshdistcombos can reselect it
   * after loading the districts for a new year.
   */
  String schoolNumberS="", schoolDistrictS="", schoolYearS="", origDistrictS="";
  String Permit="";
  /**
   * True when the master's pk flag is Y; getDists then offers only the user's own district instead
   * of every district in the sponsor file.
   */
  boolean hasKP=false;
  /**
   * settingYrBool is set while the year listener repopulates the district box, so the district
   * listener ignores the events that repopulation fires.
   */
  boolean settingYrBool=false, settingDistBool=false;
  showDialog myD;
  /**
   * When selected, updateotherfiles matches the other files on the saved id read from eschar9
   * instead of the current esstaffid.
   */
  JRadioButton useoldidRB=new JRadioButton("Use OLD ID for the update", false);
  /**
   * When selected, the empsub update also copies the current id into eschar9 as it replaces
   * esstaffid, which gives useoldidRB a value to work with on a later run.
   */
  JRadioButton overwriteRB=new JRadioButton("Overwrite saved ids in employee master", false);
  JRadioButton upempsubRB=new JRadioButton("Employee Master", true);
  JRadioButton upempt0001RB=new JRadioButton("Employee Attendance Transactions", true);
  JRadioButton upresourceRB=new JRadioButton("Master Schedule/Assignments", true);
  JRadioButton upschedprdRB=new JRadioButton("Student Schedules", true);
  JRadioButton uptranscptRB=new JRadioButton("Transcript", true);
  JRadioButton upsecurityRB=new JRadioButton("Security", true);
  JRadioButton updiscRB=new JRadioButton("Discipline", true);
  JLabel yearL=new JLabel("Year");
  JComboBox yearCB, distfromCB;
  
  Color panelbg=new Color(102,153,153);
  
  /**
   * Text appended to the window title in createscreen.
   */
  String getVersion() {
    return "v08.08.11.1 ABC";
  }

  /**
   * Collects school, district and year from the master, checks permission, opens the sponsor data
   * link, builds and shows the screen, then shows a notice read through scUtility. The year comes
   * from GetCurrYear first and falls back to the master's year only when that fails or comes back
   * empty; getYears later needs it to begin with two digits.
   */
  public esUpdateStaffIdFromSsn(Master incomingmaster) {
    mymaster=incomingmaster;
    thisPane=getContentPane();
    thisFrame=this;
    addWindowListener(new EsUpdateStaffIdFromSsnWindowListener(this));
    try {
      schoolDistrictS=mymaster.getDistrict();
      schoolNumberS=mymaster.getSchool();
      schoolYearS=mymaster.getSysYear();
    } catch (Exception getSchInfoEx) {
      myD=new showDialog(getContentPane(),
              "Unable to extract your school's information\n\nfrom the master.", true);
    }
    // Keeps the master's year so it can stand in when GetCurrYear yields nothing.
    String tyrS=schoolYearS;
    try {
      // get current year
      GetCurrYear gc = new GetCurrYear();
      schoolYearS = gc.getDate();
    } catch (Exception getcurryr) {
      System.out.println("exception getcurryr is:  "+getcurryr);
      schoolYearS="";
    }
    if (schoolYearS==null)
      schoolYearS="";
    schoolYearS=schoolYearS.trim();
    if (schoolYearS.equals(""))
      schoolYearS=tyrS;
    if (schoolYearS==null)
      schoolYearS="";
    schoolYearS=schoolYearS.trim();
    // Only warns; the screen is still built, and getYears then fails inside createscreen, whose
    // catch shows the screen error dialog.
    if (schoolYearS.equals("")) {
      myD=new showDialog(getContentPane(),
              "Unable to determine the current\nyear.", true);
    }
    // With pk set to Y, secadd decides access and also replaces the school and district with the
    // ones it reports. Any permission other than RW shows a denial window and returns before dlink
    // is created or the screen is built, so this frame is never made visible.
    if (mymaster.pk.equalsIgnoreCase("Y")) {
      hasKP=true;
      secadd thisAdd=new secadd(mymaster, "Staff",
              "Update Staff Ids From SSN");
      Permit=thisAdd.passType;
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel(
                "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new EsUpdateStaffIdFromSsnMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    } else
        Permit = "RW"; // FULL Access to All!!
    // The sponsor queries in getDists and getsponsorschools use this link, not the update links
    // chosen after confirmation.
    dlink=new PCLDataLink(Master.getConnection());

    // These values are trimmed and defaulted because later code calls equals and trim on them,
    // which would throw on null.
    if (schoolDistrictS==null)
      schoolDistrictS="";
    schoolDistrictS=schoolDistrictS.trim();
    // Gives getsponsorschools a fallback district if the district box cannot be read.
    useDistFS=schoolDistrictS;
    if (schoolNumberS==null)
      schoolNumberS="";
    schoolNumberS=schoolNumberS.trim();
    if (schoolYearS==null)
      schoolYearS="";
    schoolYearS=schoolYearS.trim();
    origDistrictS=schoolDistrictS;
    schoolNumberS=schoolNumberS;
    // createscreen runs before setVisible so the frame shows with its controls; setSize afterwards
    // resizes the already visible frame.
    createscreen();
    setVisible(true);
    setSize(625, 595);
    try {
      scUtility scut=new scUtility();
      // Reads the notice text by its bracketed key and shows it over this frame; a failure only
      // shows a dialog and leaves the main screen usable.
      String msg=scUtility.readFile("[update_staffids_from_ssn]");
      scUtility.showRedBox(this, msg, "Update StaffIds From SSN 07.16.03", 625, 500, true, true);
    } catch (Exception showredboxex) {
      System.out.println("exception showredboxex is:  "+showredboxex);
      myD=new showDialog(thisPane, "Unable to show the 'red box' help screen", true);
    }
  } // end of constructor

  /**
   * Loads saved options, builds the year and district boxes, the file choices, both location
   * panels and the buttons, and wires their listeners. Order matters here. getOptions must run
   * before the location buttons and the school box are set from emplocS and updateschoolS.
   * distfromCB and yearCB must also exist before getsponsorschools reads them while building
   * schoolsCB.
   */
  void createscreen() {
    try {
      locBG.add(empCOlocRB);
      locBG.add(empLOCALlocRB);
      // Must come first, because the lines below read emplocS and, further down, updateschoolS,
      // both set by getOptions.
      getOptions(getContentPane());
      String locS="Current Employee Records Location:    ";
      if (emplocS.equals("CO")) {
        empCOlocRB.setSelected(true);
        empLOCALlocRB.setSelected(false);
      } else {
        empCOlocRB.setSelected(false);
        empLOCALlocRB.setSelected(true);
      }
      setTitle("Update Staffids From SSN     Site:  "+schoolNumberS+
              "  esUpdateStaffIdFromSsn.java  "+getVersion());
      // yearCB does not exist yet, so getDists prints the failure to read it and queries with
      // useYrS instead.
      distfromCB=new JComboBox(getDists());
      distfromCB.setEditable(false);
      distfromCB.setToolTipText("Select a starting district to use.");
      try {
        // No listener runs for this selection, since the combo listeners are only added below.
        distfromCB.setSelectedItem(schoolDistrictS);
      } catch (Exception setdistFex) {
        System.out.println("in 'createscreen()', exception setdistFex is:  "+setdistFex);
      }
      yearCB=new JComboBox(getYears());
      // Editable so that a year outside the five generated entries can be typed in.
      yearCB.setEditable(true);
      yearCB.setToolTipText("Select a year to use.");
      try {
        yearCB.setSelectedItem(schoolYearS);
      } catch (Exception setyrex) {
        System.out.println("in 'createscreen()', exception setyrex is:  "+setyrex);
      }
      // A year change reloads districts, then schools. settingYrBool stops the district listener
      // from running its own school refresh while the box is repopulated, so schools are refreshed
      // once, for the final district.
      yearCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            String tyrS=yearCB.getSelectedItem().toString();
            if (tyrS==null)
              tyrS="";
            tyrS=tyrS.trim();
            if (tyrS.equals("")) {
              new showDialog(getContentPane(), "You MUST select a valid year", true);
              return;
            }
            schoolYearS=tyrS;
            settingYrBool=true;
            refreshdistcombos();
            refreshschcombos();
            settingYrBool=false;
          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      // Skips events fired during a year refresh; otherwise it stores the chosen district and
      // reloads the schools for it.
      distfromCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            if (settingYrBool)
              return;
            String tdistS=distfromCB.getSelectedItem().toString();
            if (tdistS==null)
              tdistS="";
            tdistS=tdistS.trim();
            if (tdistS.equals("")) {
              new showDialog(getContentPane(), "You MUST select a valid district number", true);
              return;
            }
            schoolDistrictS=tdistS;
            settingDistBool=true;
            refreshschcombos();
            settingDistBool=false;
          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      useoldidRB.setToolTipText("select to use the old staff id for the update instead of existing staff id");
      useoldidRB.setBackground(panelbg);
      overwriteRB.setToolTipText("select to update employee master old id field with new one");
      overwriteRB.setBackground(panelbg);
      upempsubRB.setToolTipText("select to update employee master file");
      upempsubRB.setBackground(panelbg);
      upempt0001RB.setToolTipText("select to update employee master attendance file");
      upempt0001RB.setBackground(panelbg);
      upresourceRB.setToolTipText("select to update the master schedule and assignments for specified year");
      upresourceRB.setBackground(panelbg);
      upschedprdRB.setToolTipText("select to update the student schedules for specified year");
      upschedprdRB.setBackground(panelbg);
      uptranscptRB.setToolTipText("select to update transcript file");
      uptranscptRB.setBackground(panelbg);
      upsecurityRB.setToolTipText("select to update the security file");
      upsecurityRB.setBackground(panelbg);
      updiscRB.setToolTipText("select to update the discipline file");
      updiscRB.setBackground(panelbg);
      JPanel mainP=new JPanel(new BorderLayout());
      JPanel topP=new JPanel();
      topP.setBackground(panelbg);
      topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Nine rows: employee location, id options, file location, the five remaining file choices,
      // and the year/district panel, added in that order further down.
      JPanel midP=new JPanel(new GridLayout(9,1));
      midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      midP.setBackground(panelbg);
      JPanel botP=new JPanel();
      botP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botP.setBackground(panelbg);
      // Two rows of four cells: year label, year box and two blank cells, then the From Dist label
      // and the district box.
      JPanel yrdistP=new JPanel(new GridLayout(2,4));
      yrdistP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      yrdistP.setBackground(panelbg);
      yrdistP.add(yearL);
      yrdistP.add(yearCB);
      yrdistP.add(new JLabel(""));
      yrdistP.add(new JLabel(""));
      yrdistP.add(new JLabel("From Dist"));
      yrdistP.add(distfromCB);
      miscButton cancelB=new miscButton("Cancel", "Click to exit this program");
      miscButton helpB=new miscButton("Help", "Click to show help for this program");
      miscButton termB=new miscButton("Terms", "Click to show the JPAMS terms of use file");
      JLabel msgL=new JLabel("Check Off Files and Enter Year/District Range to Update");
      msgL.setForeground(Color.red);
      topP.add(msgL);
      botP.add(updateB);
      botP.add(cancelB);
      botP.add(helpB);
      botP.add(termB);
      // Opens the help screen by its topic key; the cursor goes back to normal only when that
      // succeeds.
      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen helpApp=new ApplicationHelpScreen("update_staffids_from_ssn");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            myD=new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });
      termB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms termsProg=new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            myD=new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });
      // Cancel goes through closeAll, which also makes a running update return at its next record
      // check.
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeAll();
        }
      });
      // Checks the choices, shows a confirmation text, then prepares the connections and indexes
      // and starts the worker thread. Each failed check shows a dialog and returns before anything
      // is written. saveOptions runs before the confirmation, so the location choices are saved
      // even when the user answers No.
      updateB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Clears the id list from any earlier run before the new one starts.
            empidinfoV=new Vector(1,1);
            // At least one of the seven file choices must be on.
            if (!upempsubRB.isSelected() && !upempt0001RB.isSelected() &&
              !upresourceRB.isSelected() && !upschedprdRB.isSelected() &&
              !uptranscptRB.isSelected() && !upsecurityRB.isSelected() &&
              !updiscRB.isSelected()) {
              myD=new showDialog(thisPane, "You must select at least one of the files to update", true);
              return;
            }
            useYrS="";
            // On an editable box this also returns typed text; toString throws when nothing is
            // selected, and the outer catch then reports the error.
            useYrS=yearCB.getSelectedItem().toString();
            if (useYrS==null)
              useYrS="";
            useYrS=useYrS.trim();
            if (useYrS.equals("")) {
              myD=new showDialog(thisPane, "You must select or enter a year to process", true);
              return;
            }
            useDistFS=distfromCB.getSelectedItem().toString();
            if (useDistFS==null)
              useDistFS="";
            useDistFS=useDistFS.trim();
            if (useDistFS.equals("")) {
              myD=new showDialog(thisPane, "You must enter or select a district", true);
              return;
            }
            // Single district: both bounds are the same, so every query below uses its equality
            // form.
            useDistTS=useDistFS;
            String userschS="";
            // If the school box cannot be read, userschS stays empty, and the location check below
            // treats that as no school chosen.
            try {
              userschS=schoolsCB.getSelectedItem().toString();
              if (userschS==null)
                userschS="";
                userschS=userschS.trim();
            } catch (Exception getselsch) {
              System.out.println("exception getselsch is:  "+getselsch);
              System.out.println("was trying to get selected school from combo for updateB click");
            }
            // Exactly one location is allowed. With Central Office off and the empty entry
            // selected, the check fails; with Central Office on and school 105 still selected, it
            // also fails. Central Office on with the empty entry, or off with a school chosen,
            // passes.
            if (
              ((!fileCOlocRB.isSelected()) && (userschS.equals("")))
              ||
              (fileCOlocRB.isSelected() && (!userschS.equals("")))
            ) {
              String tmsgS="You must select either 'Central Office'\nor a school from the box for the location\nof the files to update.\n\n";
              myD=new showDialog(thisPane, tmsgS, true);
              return;
            }
            // The Central Office choice shows as 700 in the confirmation text below; the
            // connection itself is picked later from the button, not from this value.
            if (fileCOlocRB.isSelected()) {
              userschS="700";
            }
            // Lists every choice so the user can check district, year, id options, both locations
            // and the files before any write happens.
            String contmsgS="Are You Sure You Wish To Update Using The Following:\n\n";
            contmsgS=contmsgS+"District:  "+useDistFS+"\n"+
                    "Year:  "+useYrS;
            if (useoldidRB.isSelected())
              contmsgS+="\n\n**** Using the OLD ID for the update.";
            if (overwriteRB.isSelected())
              contmsgS+="\n\n**** Overwriting existing ids in the employee master.";
            contmsgS+="\n\nLocation of employee master records:  ";
            if (empCOlocRB.isSelected())
              contmsgS+="Central Office Server\n\n";
            else
              contmsgS+="Local Server\n\n";
            if (fileCOlocRB.isSelected())
              contmsgS+="Using the CENTRAL OFFICE IP as location of "+
                      "following files to update:\n\n";
            else
              contmsgS+="Using SCHOOL ("+userschS+") IP as location "+
                      "of following files to update:\n\n";
            contmsgS+="You Selected The Following Files To Update:\n\n";
            if (upempsubRB.isSelected())
              contmsgS+="Update the employee master file.\n";
            if (upempt0001RB.isSelected())
              contmsgS+="Update the employee attendance transaction file.\n";
            if (upresourceRB.isSelected())
              contmsgS+="Update the master schedule/assignments file.\n";
            if (upschedprdRB.isSelected())
              contmsgS+="Update the student schedule file.\n";
            if (uptranscptRB.isSelected())
              contmsgS+="Update the student transcript file.\n";
            if (upsecurityRB.isSelected())
              contmsgS+="Update the security file.\n";
            if (updiscRB.isSelected())
              contmsgS+="Update the discipline file.\n";
            contmsgS=contmsgS+"\n";
            // Writes the employee location and updateschoolS to the setup file before the user
            // answers.
            saveOptions();
            int n=JOptionPane.showConfirmDialog(esUpdateStaffIdFromSsn.this,
                    contmsgS, "CONTINUE CONFIRMATION",
                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            // Any answer but Yes, including closing the dialog, stops here; only the saved options
            // have changed.
            if (n!=JOptionPane.YES_OPTION) {
              myD=new showDialog(thisPane, "No records were changed.", true);
              return;
            }
            // Central Office is reached through the central office connection, a school or Local
            // through the startup connection.
            empdlink=new PCLDataLink(empCOlocRB.isSelected() ? Master.getCOConnection() : Master.getConnection());
            // Files other than the employee master follow the file location choice; whichever
            // school is picked, they go through the startup connection.
            filedlink=new PCLDataLink(fileCOlocRB.isSelected() ? Master.getCOConnection() : Master.getConnection());
            // Creates an index on year, district and staff number for schedprd before the thread
            // starts, since the schedprd update matches those columns for every employee. An error
            // saying the index already exists is expected on later runs and is not printed. Other
            // errors are printed, and the update still goes on.
            if (upschedprdRB.isSelected()) {
              // create an index on the schedule file for the update
              DisplayMessage dm;
              dm=new DisplayMessage("Creating index on schedprd file, please wait...");
              dm.setVisible(true);
              try {
                String createS="create index sc_yrdiststaff_index on"+
                        " schedprd (scyear,scdistrict,scstaffnum);";
                System.out.println("create schedprd index is:  "+createS);
                filedlink.executeUpdate(createS);
              } catch (Exception createtschedindex) {
                if (createtschedindex.toString().indexOf("index: 'sc_yrdiststaff_index' already exists", 0)<0)
                  System.out.println("exception createtschedindex in updateB action is:  "+
                          createtschedindex.toString());
              }
              try {
                dm.setVisible(false);
                dm=null;
              } catch (Exception closedm) {
              }
            }
            // Same pattern for transcpt, on district and id. Here the message window is also
            // hidden inside the catch on an unexpected error, and the hide after the catch follows
            // in every case.
            if (uptranscptRB.isSelected()) {
              // create an index on the transcript file for the update
              DisplayMessage dm;
              dm=new DisplayMessage("Creating index on transcpt file, please wait...");
              dm.setVisible(true);
              try {
                String createS="create index tr_distempid_index on"+
                        " transcpt (trdistrict,trempid);";
                System.out.println("create transcpt index is:  "+createS);
                filedlink.executeUpdate(createS);
              } catch (Exception createttranscptindex) {
                if (createttranscptindex.toString().indexOf("index: 'tr_distempid_index' already exists", 0)<0) {
                  try {
                    dm.setVisible(false);
                    dm=null;
                  } catch (Exception closedm) {
                  }
                  System.out.println("exception createttranscptindex in updateB action is:  "+
                          createttranscptindex.toString());
                }
              }
              try {
                dm.setVisible(false);
                dm=null;
              } catch (Exception closedm) {
              }
            }
            // Index on district and reporting staff id, matching the where clause of the
            // discipline update.
            if (updiscRB.isSelected()) {
              // create an index on the discipline file for the update
              DisplayMessage dm;
              dm=new DisplayMessage("Creating index on discipline file, please wait...");
              dm.setVisible(true);
              try {
                String createS="create index didisrepgy_index on"+
                        " discipline (didistrict,direpbystaffid);";
                System.out.println("create discipline index is:  "+createS);
                filedlink.executeUpdate(createS);
              } catch (Exception createtdiscindex) {
                if (createtdiscindex.toString().indexOf("index: 'didisrepgy_index' already exists", 0)<0)
                  System.out.println("exception createtdiscindex in updateB action is:  "+
                          createtdiscindex.toString());
              }
              try {
                dm.setVisible(false);
                dm=null;
              } catch (Exception closedm) {
              }
            }
            // Runs the update on a new thread so the event thread stays free to paint the progress
            // dialog.
            start();
          } catch (Exception updateclickex) {
            System.out.println("updateB action, exception updateclickex is:  "+updateclickex);
            myD=new showDialog(thisPane, "Unable to perform the update\n\nERROR\n\n"+updateclickex.getMessage(), true);
          }
        }
      });
      getContentPane().add(mainP);
      mainP.add(topP, "North");
      mainP.add(midP, "Center");
      mainP.add(botP, "South");
      //------------------------------------------------------------------------
      // build location panel
      empCOlocRB.setBackground(panelbg);
      empLOCALlocRB.setBackground(panelbg);
      String cotipS="<html><body>Central Office - <br><br>"+
                    " Select this option if your employee<br>"+
                    "master records are located on the<br>central office server.<br><br>IP address used"+
                    " comes from the sponsor file<br>for the central office school number.<br>"+
                    "</body></html>";
      String localtipS="<html><body>Local - <br><br>"+
                    " Select this option if your employee<br>"+
                    "master records are located on the<br>server at your school.<br><br>IP address used"+
                    " comes from the sponsor file<br>for your school number.<br>"+
                    "</body></html>";
      empCOlocRB.setToolTipText(cotipS);
      empLOCALlocRB.setToolTipText(localtipS);
      // The employee location pair shares one grid row; locBG keeps only one of them selected.
      connectionPanel.setBorder(new TitledBorder("LOCATION OF EMPLOYEE MASTER RECORDS SELECTION"));
      connectionPanel.setBackground(panelbg);
      connectionPanel.add(empCOlocRB);
      connectionPanel.add(empLOCALlocRB);
      midP.add(connectionPanel);
      idinfoempmastPanel.add(useoldidRB);
      idinfoempmastPanel.add(overwriteRB);
      idinfoempmastPanel.add(upempsubRB);
      idinfoempmastPanel.add(upempt0001RB);
      midP.add(idinfoempmastPanel);
      // build location panel
      filelocPanel.setBorder(new TitledBorder("LOCATION OF FILES TO UPDATE LISTED BELOW - Select "+
              "'Central Office' OR Select a School"));
      filelocPanel.setBackground(panelbg);
      filelocPanel.setFont(new Font("Times", Font.BOLD, 10));
      fileCOlocRB.setBackground(panelbg);
      String cofiletipS="<html><body>Central Office - <br>"+
                    "Select this option if the following<br>"+
                    "files to update are located on the<br>"+
                    "central office server:<br><br>"+
                    "1 - Master Schedule/Assignments<br>"+
                    "2 - Student Schedules<br>"+
                    "3 - Student Transcripts<br>"+
                    "4 - Security<br>"+
                    "5 - Discipline<br><br>"+
                    "IP address used comes from the sponsor file<br>"+
                    "for the central office school number.<br><br>"+
                    "If this option is selected, you do NOT<br>"+
                    "need to select a school number.</body></html>";
      fileCOlocRB.setToolTipText(cofiletipS);
      filelocPanel.add(fileCOlocRB);
      filelocL.setForeground(Color.black);
      filelocPanel.add(filelocL);
      // Uses the year and district boxes built above; a null result becomes an empty list so the
      // box can still be created.
      Vector mschsV=getsponsorschools();
      if (mschsV==null)
        mschsV=new Vector(1,1);
      schoolsCB=new JComboBox(mschsV);
      schoolsCB.setEditable(false);
      String schfiletipS="<html><body>Select A School - <br>"+
                    "Select a school number to use for updating the files listed below:<br><br>"+
                    "1 - Master Schedule/Assignments<br>"+
                    "2 - Student Schedules<br>"+
                    "3 - Student Transcripts<br>"+
                    "4 - Security<br>"+
                    "5 - Discipline<br><br>"+
                    "IP address used comes from the sponsor file<br>"+
                    "for the school number you select.<br><br>"+
                    "If this option is selected, you do NOT<br>"+
                    "need to select the `Central Office` option.</body></html>";
      schoolsCB.setToolTipText(schfiletipS);
      // Restores the saved file location: 700 or empty selects Central Office, and anything else
      // selects that school if the box holds it.
      try {
        if (updateschoolS.equals("700") || updateschoolS.equals("")) {
          schoolsCB.setSelectedItem("");
          fileCOlocRB.setSelected(true);
        } else {
          fileCOlocRB.setSelected(false);
          schoolsCB.setSelectedItem(updateschoolS);
        }
      } catch (Exception setschcomboerr) {
        System.out.println("exception setschcomboerr is:  "+setschcomboerr);
      }
      filelocPanel.add(schoolsCB);
      midP.add(filelocPanel);
      midP.add(upresourceRB);
      midP.add(upschedprdRB);
      midP.add(uptranscptRB);
      midP.add(upsecurityRB);
      midP.add(updiscRB);
      midP.add(yrdistP);
      // Checking Central Office clears the school selection and resets updateschoolS to 700;
      // unchecking it changes nothing here.
      fileCOlocRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            if (fileCOlocRB.isSelected()) {
              schoolsCB.setSelectedItem("");
              updateschoolS="700";
            }
          } catch (Exception checkfilelocerr) {
            System.out.println("exception checkfilelocerr is:  "+checkfilelocerr);
            System.out.println("was checking for location of files (central office)");
          }
        }
      });
      // The empty entry means Central Office; any other entry is cut at its first space, so "105
      // North" stores 105, and Central Office is turned off.
      schoolsCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            String selschS=schoolsCB.getSelectedItem().toString();
            if (selschS==null)
              selschS="";
            selschS=selschS.trim();
            if (selschS.equals("")) {
              updateschoolS="700";
              fileCOlocRB.setSelected(true);
            } else {
              int spclocI=selschS.indexOf(" ", 0);
              if (spclocI>-1)
                selschS=selschS.substring(0, spclocI);
              if (selschS==null)
                selschS="";
              selschS=selschS.trim();
              updateschoolS=selschS;
              fileCOlocRB.setSelected(false);
            }
          } catch (Exception getselsch) {
            System.out.println("exception getselsch is:  "+getselsch);
          }
        }
      });
      //------------------------------------------------------------------------
      repaint();
    } catch (Exception createmainscreenex) {
      System.out.println("exception createmainscreenex is:  "+createmainscreenex);
      myD=new showDialog(getContentPane(), "Problem generating the screen\n\nERROR\n\n"+
              createmainscreenex.getMessage(), true);
    }
  } // end of 'createscreen()' method

  // *****************************************************************

  void refreshdistcombos() {
    // Reloads districts for the year now in the box, skips empty ones, and reselects the district
    // the screen opened with, or else the first entry. Clearing and refilling the box can fire
    // distfromCB's listener, which is why the year listener sets settingYrBool around this call.
    try {
      Vector distsV=getDists();
      if (distsV==null)
        distsV=new Vector(1,1);
      if (distfromCB!=null) {
        try {
          distfromCB.removeAllItems();
        } catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+
                  clearoldboxlist.toString());
        }
      }
      for (int tI=0;tI<distsV.size();tI++) {
        String distnoS=distsV.elementAt(tI).toString();
        if (distnoS==null)
          distnoS="";
        distnoS=distnoS.trim();
        if (!distnoS.equals(""))
          distfromCB.addItem(distnoS);
      }
      try {
        // With no original district, index 0 is chosen; on an empty box that throws, and the
        // exception is only printed.
        if (!origDistrictS.equals(""))
          distfromCB.setSelectedItem(origDistrictS);
        else
          distfromCB.setSelectedIndex(0);
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());
      }
      distfromCB.repaint();
    } catch (Exception refredstbox) {
      System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString());
    }
  }

  // *****************************************************************

  void refreshschcombos() {
    // Reloads school numbers for the current year and district, keeping only the text before the
    // first space of each. An empty entry is added when none come back, so the box is never empty.
    // The user's own school is reselected when present, otherwise the first entry; each selection
    // change can fire the school listener, which updates updateschoolS and the Central Office
    // button to match.
    try {
      Vector tschsV=getsponsorschools();
      if (tschsV==null)
        tschsV=new Vector(1,1);
      if (tschsV.size()<1)
        tschsV.addElement("");
      if (schoolsCB!=null) {
        try {
          schoolsCB.removeAllItems();
        } catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+
                  clearoldboxlist.toString());
        }
      }
      boolean hasorigschoolBool=false;
      for (int tI=0;tI<tschsV.size();tI++) {
        String schnoS=tschsV.elementAt(tI).toString();
        int spaceLocI=schnoS.indexOf(" ", 0);
        if (spaceLocI>-1)
          schnoS=schnoS.substring(0, spaceLocI);
        if (schnoS.equals(schoolNumberS))
          hasorigschoolBool=true;
        schoolsCB.addItem(schnoS);
      }
      try {
        if (!schoolNumberS.equals("") && hasorigschoolBool)
          schoolsCB.setSelectedItem(schoolNumberS);
        else
          schoolsCB.setSelectedIndex(0);
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());
      }
      schoolsCB.repaint();
    } catch (Exception refreschbox) {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  }

  // *****************************************************************

  Vector getsponsorschools() {
    // Returns school numbers from the sponsor file for the year and district in the boxes. For
    // school 700 the list starts with an empty entry, meaning Central Office, followed by every
    // school in the district; any other user gets at most their own school. On a query failure or
    // no rows, a dialog is shown and the list built so far is returned, which for 700 is just the
    // empty entry.
    Vector schoolsV=new Vector(1,1);
    System.out.println("in getsponsorschools...schoolNumberS is:  "+schoolNumberS);
    if (schoolNumberS.equals("700")) {
      schoolsV.addElement("");
    }
    try {
      String yearS=useYrS, distS=useDistFS;
      // Combo values take precedence over useYrS and useDistFS; while a box is still null, the
      // exception is printed and the field value is kept.
      try {
        yearS=yearCB.getSelectedItem().toString();
      } catch (Exception gyr) {gyr.printStackTrace();}
      if (yearS==null)
        yearS="";
      yearS=yearS.trim();
      try {
        distS=distfromCB.getSelectedItem().toString();
      } catch (Exception gyr) {gyr.printStackTrace();}
      if (distS==null)
        distS="";
      distS=distS.trim();
      // need to get all schools for school district
      String queryS="select distinct spschool from sponsor "+
              " where spyear = ? and spdistrict=? "+
              " order by spschool";
      System.out.println("query to select schools from sponsor:  "+queryS);
      ResultSet resSponsorRdbRS=null;
      try {
        PreparedStatement sps=dlink.prepareStatement(queryS);
        sps.setString(1, yearS);
        sps.setString(2, distS);
        resSponsorRdbRS=sps.executeQuery();
      } catch (Exception rsEx) {
        System.out.println("rsEx is: " + rsEx + " - in 'getsponsorschools'");
        System.out.println("queryS is: " + queryS);
        new showDialog(getContentPane(), "Unable to get school from sponsor file."+
                            "\nProblem with the query."+
                            "\nContact your system administrator !!!");
        return schoolsV;
      }
      // first() both tests for rows and places the cursor, so the loop below reads the first row
      // before it calls next.
      if (resSponsorRdbRS==null || !resSponsorRdbRS.first()) {
        new showDialog(getContentPane(), "Unable to get school from sponsor file"+
                " for current year.", true);
        return schoolsV;
      }
      String nextSchNumS="";
      try {
        Vector schoolsV2=new Vector(1,1);
        while (true) {
          nextSchNumS=resSponsorRdbRS.getString("spschool");
          if (nextSchNumS==null)
            nextSchNumS="";
          nextSchNumS=nextSchNumS.trim();
          if (!nextSchNumS.equals("")) {
            // if this is not central office, then only allow access
            // to users school
            if (schoolNumberS.equals("700") ||
                    (!schoolNumberS.equals("700") && nextSchNumS.equals(schoolNumberS))) {
              schoolsV.addElement(nextSchNumS);
            }
          }
          if (!resSponsorRdbRS.next())
            break;
        } // end of while
      } catch (Exception processRSEx) {
        new showDialog(getContentPane(), "Unable to get schools for selection."+
                            "\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getsponsorschools'");
      }
    } catch (Exception e) {
      new showDialog(getContentPane(), "Unable to get school numbers."+
                            "\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getsponsorschools");
    }
    return schoolsV;
  } // end of 'getsponsorschools() method

  // *****************************************************************

  Vector getDists() {
    // Returns district numbers, in order, for the year now in the year box. With hasKP set, the
    // list is just the user's district and no query runs. Empty strings are kept here;
    // refreshdistcombos drops them, but createscreen builds its box straight from this list.
    Vector distV=new Vector(1,1);
    if (hasKP) {
      distV.addElement(schoolDistrictS);
      return distV;  // return quickly w/distV
    }
    try {
      String mDistS="";
      String tyrS=useYrS;
      try {
        tyrS=yearCB.getSelectedItem().toString();
      } catch (Exception gyear) {gyear.printStackTrace();}
      if (tyrS==null)
        tyrS="";
      tyrS=tyrS.trim();
      String queryS = "select distinct spdistrict from sponsor where spyear=?"+
              " order by spdistrict";
      ResultSet resSponsorRS = null;
      PreparedStatement ps=null;
      try {
        System.out.println("query to get district, in 'getDists()':  "+queryS);
        System.out.println("about to use above query to select the districts from sponsor");
        ps=dlink.prepareStatement(queryS);
        ps.setString(1, tyrS);
        resSponsorRS=ps.executeQuery();
      }
      catch (Exception rsEx) {
        myD=new showDialog(thisPane, "Unable to get districts from file sysfile."+
                            "\nProblem with the query."+
                            "\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {
          // No rows leaves the list empty, and no dialog is shown.
          if (resSponsorRS!=null && resSponsorRS.first()) {
            while (true) {
              mDistS = resSponsorRS.getString("spdistrict");
              if (mDistS==null)
                mDistS="";
              mDistS=mDistS.trim();
              distV.addElement(mDistS);
              if (!resSponsorRS.next())
                break;
            } // end of while
          }
        } catch (Exception processRSEx) {
          myD=new showDialog(thisPane, "Unable to get districts for selection."+
                            "\nContact your system administrator !!!");
          System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
        }
    } catch (Exception e) {
      myD=new showDialog(thisPane, "Unable to get district numbers."+
                            "\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  }

  // *****************************************************************

  Vector getYears() {
    // Builds five four-digit school-year codes, starting one year before the current one. The
    // first two characters of schoolYearS are read as the year, and values below 12 get 100 added
    // so that stepping back across 00 still works. For 0809: 8 becomes 108, then 107, and the loop
    // yields 0708, 0809, 0910, 1011, 1112. For 9900 it yields 9899, 9900, 0001, 0102, 0203.
    Vector yrsV = new Vector(1, 1);
    boolean useNextYrBool = false;
    int lastyr = 0;
    // Throws on a year shorter than two characters or not starting with digits; createscreen's
    // catch then shows the screen error.
    lastyr = Integer.parseInt(schoolYearS.substring(0, 2));
    if (lastyr < 12)
       lastyr += 100;
    // go back 1 years from current
    lastyr--;
    for (int yearIdx = 0; yearIdx < 5; yearIdx++) {
      // Wraps 100 back to 0 so each half of the code stays two digits.
      if (lastyr >= 100)
         lastyr = lastyr - 100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Pads to two digits, so 7 becomes 07.
      for (int padI = yearLen; padI < 2; padI++)
         stuyear = "0" + stuyear;
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
         nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int padI = yearLen; padI < 2; padI++)
         stunyear = "0" + stunyear;
      stuyear = stuyear + stunyear;
      if (stuyear == null)
         stuyear = "";
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr++;
    }
    return yrsV;
  } // end of 'getYears()' method

  // *****************************************************************

  class progress extends JDialog {
       /**
        * Non-modal dialog with a text label above a horizontal bar whose range is 0 to size; the
        * constructor sizes it, centers it on the parent and shows it. Because it is not modal, the
        * worker thread keeps running while it is open. bar and label are public so the update
        * methods can set the value and the text.
        */
       public JProgressBar bar;
    public Label label;
    Frame parentFr;
    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      parentFr=parent;
      setBackground(Color.lightGray);
      GridBagLayout gb_lay=new GridBagLayout();
      GridBagConstraints gb_con=new GridBagConstraints();
      gb_con.weightx=1;
      gb_con.weighty=1;
      gb_con.gridx=0;
      gb_con.fill=GridBagConstraints.HORIZONTAL;
      gb_con.anchor=GridBagConstraints.CENTER;
      getContentPane().setLayout(gb_lay);
      label=new Label(begining);
      label.setFont(new Font("Helvetica", Font.BOLD, 18));
      bar=new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(JProgressBar.HORIZONTAL);
      gb_lay.setConstraints(label, gb_con);
      getContentPane().add(label);
      gb_con.gridy=1;
      gb_lay.setConstraints(bar, gb_con);
      getContentPane().add(bar);
      pack();
      // Adds room around the packed size so the label text is not cramped.
      setSize(getPreferredSize().width+100, getPreferredSize().height+20);
      // Centers on the parent: a parent at x 100 and 625 wide, with a dialog 300 wide, gives 100 +
      // 312 - 150 = 262.
      int x=parent.getLocation().x+ parent.getSize().width/2 - getSize().width/2;
      int y=parent.getLocation().y+ parent.getSize().height/2 - getSize().height/2;
      setLocation(x,y);
      setVisible(true);
    } // end of constructor
  } // end of 'progress' class

  // *****************************************************************

  updateStaffid upstaffid=new updateStaffid();
  
  /**
   * Hides and disposes the current progress dialog and drops upstaffid. The loops in updateempsub
   * and updateotherfiles test upstaffid for null before each record and return, so this ends a
   * running update at the next record instead of interrupting a statement.
   */
  public void stopThread() {
    try {
      if (pBar!=null) {
        try {
          pBar.setVisible(false);
          pBar.dispose();
        } catch (Exception pbardisposeEx) {
          System.out.println("inside of 'stopThread()', exception pbardisposeEx is:  "+pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }
      if (upstaffid!=null)
        upstaffid=null;
    } catch (Exception threadStopEx) {
      System.out.println("in 'stopThread()', exception threadStopEx is:  "+
              threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  } // end of 'stopThread()' method

  // *****************************************************************

  public void start() {
    // Replaces the worker with a new thread and starts it; each Update click needs a fresh object
    // because a Thread can be started only once.
    try {
      upstaffid=null;
      upstaffid=new updateStaffid();
      upstaffid.start();
    } catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  "+
              threadStartEx);
    }
  } // end of 'start()' method

  // *****************************************************************

  public void run() {
  }

  // *****************************************************************

  class updateStaffid extends Thread {
    /**
     * Runs the whole update off the event thread. It shows a progress dialog, runs updateempsub to
     * fill empidinfoV, and stops with a message when no ids were gathered; otherwise it runs
     * updateotherfiles, which also shows the result counts. Closing any of its progress dialogs
     * nulls upstaffid, which stops the loops.
     */
    public void run() {
      try {
        // The first dialog is hidden at once and replaced by a second one, without its bar, while
        // the employee query runs.
        pBar=new progress(thisFrame, "Starting the update...",
                0, "0");
        pBar.addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowClosing(java.awt.event.WindowEvent e) {
           upstaffid=null;
           stopThread();
          }
        });
        pBar.setVisible(false);
        pBar=new progress(thisFrame, "Getting Employee Records", 0, "0");
        pBar.bar.setVisible(false);
        pBar.setVisible(true);
        pBar.repaint();
        pBar.addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowClosing(java.awt.event.WindowEvent e) {
           upstaffid=null;
           stopThread();
          }
        });
        // first update employee master file with new ids and
        // collect the ids used to update the other files
        updateempsub();
        // An empty list follows an employee query that failed or found nothing. A cancel partway
        // leaves the list partly filled, and updateotherfiles then returns at its first record
        // check because upstaffid is null.
        if (empidinfoV.size()<1) {
          myD=new showDialog(thisPane, "No ids were stored from the"+
                  "\nemployee master to update"+
                  "\nthe other files."+
                  "\n\nAborting the update.", true);
          upstaffid=null;
          stopThread();
          return;
        }
        // update the other files
        updateotherfiles();
      } catch (Exception runupdatethreadex) {
        System.out.println("in thread 'updateStaffid', exception runupdatethreadex is:  "+
                runupdatethreadex);
        myD=new showDialog(thisPane, "Problem during the update...\n\nERROR\n\n"+
                runupdatethreadex.getMessage(), true);
      }
      // Reached after normal completion or a caught exception, so the progress dialog is removed
      // at the end of both paths.
      upstaffid=null;
      stopThread();
    } // end of 'run()' method
  } // end of 'updateStaffid' class

  // ******************************************************************

  void updateempsub() {
    // Reads SSN, staff id, district and saved id for every employee in the district range through
    // empdlink. For each one it derives the new id from the SSN, records the ids in empidinfoV
    // and, when the employee master is selected, updates that row. The row count taken first sizes
    // the progress bar. A failure before the loop shows a dialog, closes the statement and stops
    // the thread; a failure on one row's update shows a dialog and moves on to the next row.
    try {
      empidinfoV=new Vector(1,1);
      ResultSet empsRS=null;
      PreparedStatement ps=null;
      String getempsS="select esssn, esstaffid, esdistct, eschar9 "+
              "from empsub where esdistct = ? ";
      // The range form is used only when the two district bounds differ, and ps then takes a
      // second parameter.
      if (!useDistFS.equals(useDistTS))
        getempsS="select esssn, esstaffid, esdistct, eschar9 "+
                "from empsub where (esdistct >= ? and esdistct <= ?) ";
      try {
        System.out.println("employee master records fetch query getempsS is:  "+getempsS);
        ps = empdlink.prepareStatement(getempsS);
        ps.setString(1, useDistFS);
        if (!useDistFS.equals(useDistTS))
          ps.setString(2, useDistTS);
        empsRS=ps.executeQuery();
      } catch (Exception getmyempsex) {
        System.out.println("exception getmyempsex is:  "+getmyempsex);
        myD=new showDialog(thisPane, "Problem getting employee master records.\n\nERROR:\n\n"+
                getmyempsex.getMessage(), true);
        empsRS=null;
        try {
          ps.close();
          ps=null;
        }catch(Exception closepsex){}
        upstaffid=null;
        stopThread();
        return;
      }
      if (empsRS==null) {
        myD=new showDialog(thisPane, "NULL - No employee master records found", true);
        try {
          ps.close();
          ps=null;
        }catch(Exception closepsex){}
        upstaffid=null;
        stopThread();
        return;
      }
      ttlempsrecsI=0;
      try {
        // first() returning false means no rows. The last, getRow and first calls count the rows
        // and put the cursor back at the start, which needs a result set that can scroll.
        if (!empsRS.first()) {
          myD=new showDialog(thisPane, "FIRST - No employee master records found", true);
          try {
            ps.close();
            ps=null;
          }catch(Exception closepsex){}
          upstaffid=null;
          stopThread();
          return;
        }
        empsRS.last();
        ttlempsrecsI=empsRS.getRow();
        empsRS.first();
      } catch (Exception crsfirstex) {
        myD=new showDialog(thisPane, "Problem checking for employee master records\n\nERROR:\n\n"+
                crsfirstex.getMessage(), true);
        try {
          ps.close();
          ps=null;
        }catch(Exception closepsex){}
        upstaffid=null;
        stopThread();
        return;
      }
      try {
        pBar.setVisible(false);
      } catch (Exception removpbarex) {
      }
      // The bar title says For Update only when empsub will be written; otherwise this pass only
      // gathers ids.
      String premsgS="Gathering Employee Records";
      if (upempsubRB.isSelected())
        premsgS+=" For Update";
      premsgS+=": ";
      pBar=new progress(thisFrame, premsgS+
              String.valueOf(ttlempsrecsI), ttlempsrecsI, "0");
      pBar.bar.setVisible(true);
      pBar.setVisible(true);
      pBar.repaint();
      pBar.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          upstaffid=null;
          stopThread();
        }
      });
      int reccntrI=0;
      updateempsubcntrI=0;
      // Built once and reused for every row. The where clause also matches the old esstaffid, so
      // only the row as it was read is changed. With overwrite on, the parameters are new id, old
      // id into eschar9, district, SSN and old id; without it, they are new id, district, SSN and
      // old id.
      String upS="update empsub set esstaffid = ? ";
      if (overwriteRB.isSelected())
        upS+=",eschar9 = ? ";
      upS+="where esdistct = ? and esssn = ? and esstaffid = ? ";
      try {
        // create a statement for later use
        ps=empdlink.prepareStatement(upS);
      } catch (Exception empsprepareex) {
        System.out.println("exception empsprepareex is:  "+empsprepareex);
        System.out.println("was trying to create a statement for empsub use");
        myD=new showDialog(getContentPane(), "Problem trying to setup the statement"+
                "\nto process the employees:\n\n"+
                empsprepareex.getMessage(), true);
        upstaffid=null;
        stopThread();
        return;
      }
      while (true) {
        // Cancel check: stopThread from the progress dialog nulls upstaffid, so the pass returns
        // here with the ids gathered so far.
        if (upstaffid==null)
          return;
        String oldidS="", newidS="", savedidS="";
        String ssnS=empsRS.getString("esssn");
        if (ssnS==null)
          ssnS="";
        ssnS=ssnS.trim();
        oldidS=empsRS.getString("esstaffid");
        if (oldidS==null)
          oldidS="";
        oldidS=oldidS.trim();
        savedidS=empsRS.getString("eschar9");
        if (savedidS==null)
          savedidS="";
        savedidS=savedidS.trim();
        // The update uses the row's own district, not useDistFS, so in the range form each row is
        // updated under its own district.
        String tmpdistS=empsRS.getString("esdistct");
        if (tmpdistS==null)
          tmpdistS="";
        tmpdistS=tmpdistS.trim();
        reccntrI++;
        try {
          // The bar counts every row read, skipped ones included, so it reaches ttlempsrecsI on
          // the last row.
          pBar.bar.setValue(reccntrI);
          pBar.label.setText("Processing number:  "+
                           String.valueOf(reccntrI));
          pBar.repaint();
        } catch (Exception pbarEx) {
          System.out.println("Exception pbarEx is:  "+pbarEx);
          System.out.println("Unable to continually update the progress bar");
        }
        // Rows with an empty SSN, or one of five characters or fewer, are skipped entirely: no new
        // id, no update, and no entry for the other files.
        if (!ssnS.equals("") && (ssnS.length()>5)) {
          // build new id
          newidS="";
          try {
            // The new id is the last six characters of the trimmed SSN, so 123456789 gives 456789,
            // and a six-character SSN is used whole.
            newidS=ssnS.substring(ssnS.length()-6, ssnS.length());
          } catch (Exception createnewidex) {
            System.out.println("exception createnewidex is:  "+createnewidex);
            System.out.println("tried to create a new staffid for ssn:  "+ssnS);
          }
          // Order matters, because updateotherfiles reads index 0 as old id, 1 as SSN, 2 as new id
          // and 3 as saved id. The entry is added even when empsub is not selected or its update
          // fails, so the other files are still processed for this employee.
          Vector colsV=new Vector(1,1);
          colsV.addElement(oldidS);
          colsV.addElement(ssnS);
          colsV.addElement(newidS);
          colsV.addElement(savedidS);
          empidinfoV.addElement(colsV);
          if (upempsubRB.isSelected()) {
              try {
                ps.setString(1, newidS);
                if (overwriteRB.isSelected()) {
                  ps.setString(2, oldidS);
                  ps.setString(3, tmpdistS);
                  ps.setString(4, ssnS);
                  ps.setString(5, oldidS);
                } else {
                  ps.setString(2, tmpdistS);
                  ps.setString(3, ssnS);
                  ps.setString(4, oldidS);
                }
                try {
                  System.out.println("update empsub query 'upS' is:  "+ps.toString());
                  // The counter goes up for each statement that runs without an exception; the
                  // number of rows each one changed is not read.
                  ps.executeUpdate();
                  // increment counter
                  updateempsubcntrI++;
                } catch (Exception exeempsubupex) {
                  System.out.println("exception exeempsubupex is:  "+exeempsubupex);
                  myD=new showDialog(thisPane, "Problem updating employee master record"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exeempsubupex.getMessage(), true);
                }
              } catch (Exception updateempsubex1) {
                System.out.println("exception updateempsubex1 is:  "+updateempsubex1);
                myD=new showDialog(thisPane, "Unable to update employee with old"+
                                      "\nstaffid:  "+oldidS+
                                "\n\nERROR:\n\n"+
                                updateempsubex1.getMessage(), true);
              }
          }
        }
        // next() returning false ends the loop after the last row.
        if (!empsRS.next())
          break;
      } // end of while
      System.out.println("**** number employee master records changed:  "+updateempsubcntrI);
    } catch (Exception updateempsubex) {
      System.out.println("in 'updateempsub()', exception updateempsubex is:  "+updateempsubex);
      String msg="Problem getting employee master records";
      if (upempsubRB.isSelected())
        msg+="\nand updating them";
      msg+="\n\nERROR:\n\n"+updateempsubex.getMessage();
      myD=new showDialog(thisPane, msg, true);
    }
  } // end of 'updateempsub()' method

  // *****************************************************************

  void updateotherfiles() {
    // For each entry in empidinfoV, runs one update per selected file through filedlink to replace
    // the old id with the new one, then shows a dialog with the counts for every file. Attendance
    // transactions are matched on SSN, in the teacher and the substitute column separately. Master
    // schedule, assign_type and student schedules also filter on useYrS, while transcript,
    // security and discipline match district and old id only. Each counter counts executed
    // statements, one per employee, not rows changed.
    int updateteacntrI=0, updatesubcntrI=0, updateresocntrI=0,
        updateschedcntrI=0,
        updatetranscptcntrI=0, updatesecuritycntrI=0,
        updatedisccntrI=0;
    // updateassigncntrI is a global variable and is updated in
    // the 'updateassign_type()' method
    updateassigncntrI=0;
    try {
      // not necessary if nothing selected
      if (upempt0001RB.isSelected() || upresourceRB.isSelected() ||
       upschedprdRB.isSelected() || uptranscptRB.isSelected() ||
       upsecurityRB.isSelected() || updiscRB.isSelected() ) {
         // The employee pass's progress dialog is replaced by one sized to the id list.
         try {
           pBar.setVisible(false);
           pBar=null;
         } catch (Exception closepbar2ex) {
           System.out.println("exception closepbar2ex is:  "+closepbar2ex);
           System.out.println("was trying to close the progress bar");
         }
         pBar=new progress(thisFrame, "Updating rest of files "+
                 String.valueOf(empidinfoV.size()), empidinfoV.size(), "0");
         pBar.bar.setVisible(true);
         pBar.setVisible(true);
         pBar.repaint();
         pBar.addWindowListener(new java.awt.event.WindowAdapter() {
           public void windowClosing(java.awt.event.WindowEvent e) {
             upstaffid=null;
             stopThread();
           }
         });
         PreparedStatement ps=null;
         // Each statement is built once in its equality or range district form; the binding code
         // below must follow the same choice, which is why it tests useDistFS against useDistTS
         // again.
         String upempt0001teasS="update empt0001 set etstaffid = ? ";
         if (useDistFS.equals(useDistTS))
           upempt0001teasS+="where etdistrict = ? ";
         else
           upempt0001teasS+="where (etdistrict >= ? and etdistrict <= ?) ";
         upempt0001teasS+="and etteassn = ? ";
         String upempt0001subsS="update empt0001 set etsubid = ? ";
         if (useDistFS.equals(useDistTS))
           upempt0001subsS+="where etdistrict = ? ";
         else
           upempt0001subsS+="where (etdistrict >= ? and etdistrict <= ?) ";
         upempt0001subsS+="and etsubssn = ? ";
         String upresourceS="update resource set restaffnum = ? where reyear = ? ";
         if (useDistFS.equals(useDistTS))
           upresourceS+="and redistrict = ? ";
         else
           upresourceS+="and (redistrict >= ? and redistrict <= ?) ";
         upresourceS+="and restaffnum = ? ";
         String upschedprdS="update schedprd set scstaffnum = ? where scyear = ? ";
         if (useDistFS.equals(useDistTS))
           upschedprdS+="and scdistrict = ? ";
         else
           upschedprdS+="and (scdistrict >= ? and scdistrict <= ?) ";
         upschedprdS+="and scstaffnum = ? ";
         String uptranscptS="update transcpt set trempid = ? ";
         if (useDistFS.equals(useDistTS))
           uptranscptS+="where trdistrict = ? ";
         else
           uptranscptS+="where (trdistrict >= ? and trdistrict <= ?) ";
         uptranscptS+="and trempid = ? ";
         String upadminpassS="update adminpass set adid = ? ";
         if (useDistFS.equals(useDistTS))
           upadminpassS+="where addistrict = ? ";
         else
           upadminpassS+="where (addistrict >= ? and addistrict <= ?) ";
         upadminpassS+="and adid = ? ";
         String updiscS="update discipline set direpbystaffid = ? ";
         if (useDistFS.equals(useDistTS))
           updiscS+="where didistrict = ? ";
         else
           updiscS+="where (didistrict >= ? and didistrict <= ?) ";
         updiscS+="and direpbystaffid = ? ";
         for (int idndxI=0; idndxI<empidinfoV.size(); idndxI++) {
           try {
             // idndxI+1 lets the bar reach the list size on the last entry.
             pBar.bar.setValue(idndxI+1);
             pBar.repaint();
           } catch (Exception pbarEx) {
             System.out.println("Exception pbarEx is:  "+pbarEx);
             System.out.println("Unable to continually update the progress bar");
           }
           // Cancel check after the bar moves; returning here also skips the summary dialog.
           if (upstaffid==null)
             return;
           Vector colsV=new Vector(1,1);
           // Each entry is the four-item Vector built in updateempsub, and its strings are read
           // back by position.
           colsV=(Vector)empidinfoV.elementAt(idndxI);
           String oldidS=colsV.elementAt(0).toString();
           if (oldidS==null)
             oldidS="";
           oldidS=oldidS.trim();
           String ssnS=colsV.elementAt(1).toString();
           if (ssnS==null)
             ssnS="";
           ssnS=ssnS.trim();
           String newidS=colsV.elementAt(2).toString();
           if (newidS==null)
             newidS="";
           newidS=newidS.trim();
           String savedidS=colsV.elementAt(3).toString();
           if (savedidS==null)
             savedidS="";
           savedidS=savedidS.trim();
           // With Use OLD ID on, the saved id from eschar9 replaces the current id, so an employee
           // with no saved id is skipped by the check that follows.
           if (useoldidRB.isSelected())
             // will use saved old id for update instead of the
             // existing staff id
             oldidS=savedidS;
           // make sure we have valid values to use
           if ( (oldidS.equals("")) || (ssnS.equals("")) ||
              (newidS.equals("")) )
             continue;
           try {
             // The teacher and substitute columns of empt0001 are keyed by SSN, so these two
             // updates do not depend on the old id.
             if (upempt0001RB.isSelected()) {
               try {
                 pBar.label.setText("Updating transaction file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex1) {
                 System.out.println("exception chgpbarex1 is:  "+chgpbarex1);
               }
               try {
                 // update empt0001 for new id
                 ps=filedlink.prepareStatement(upempt0001teasS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, ssnS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, useDistTS);
                   ps.setString(4, ssnS);
                 }
                 System.out.println("update empt0001 ETSTAFFID query 'upempt0001teasS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updateteacntrI++;
               } catch (Exception exeempt0001upex) {
                System.out.println("exception exeempt0001upex is:  "+exeempt0001upex);
                myD=new showDialog(thisPane, "Problem updating employee absence teacher record"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exeempt0001upex.getMessage(), true);
               }
               try {
                 // update empt0001 for new id
                 ps=filedlink.prepareStatement(upempt0001subsS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, ssnS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, useDistTS);
                   ps.setString(4, ssnS);
                 }
                 System.out.println("update empt0001 ETSUBID query 'upempt0001subsS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updatesubcntrI++;
               } catch (Exception exeempt0001upex2) {
                System.out.println("exception exeempt0001upex2 is:  "+exeempt0001upex2);
                myD=new showDialog(thisPane, "Problem updating employee absence sub record"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exeempt0001upex2.getMessage(), true);
               }
             }
             // Master schedule rows for the chosen year that hold the old id get the new one;
             // assign_type is updated for the same year and ids only when this statement succeeds.
             if (upresourceRB.isSelected()) {
               try {
                 pBar.label.setText("Updating master schedule file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex2) {
                 System.out.println("exception chgpbarex2 is:  "+chgpbarex2);
               }
               try {
                 // update resource
                 ps=filedlink.prepareStatement(upresourceS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useYrS);
                   ps.setString(3, useDistFS);
                   ps.setString(4, oldidS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useYrS);
                   ps.setString(3, useDistFS);
                   ps.setString(4, useDistTS);
                   ps.setString(5, oldidS);
                 }
                 System.out.println("update master schedule (resource) query 'upresourceS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updateresocntrI++;
                 // also update the teacher id in the assign_type file
                 updateassign_type(useYrS, oldidS, newidS);
               } catch (Exception exeresourceupex) {
                System.out.println("exception exeresourceupex is:  "+exeresourceupex);
                myD=new showDialog(thisPane, "Problem updating master schedule records"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exeresourceupex.getMessage(), true);
               }
             }
             // Relies on the schedprd index created before the thread started, which covers year,
             // district and staff number.
             if (upschedprdRB.isSelected()) {
               try {
                 pBar.label.setText("Updating schedule file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex3) {
                 System.out.println("exception chgpbarex3 is:  "+chgpbarex3);
               }
               try {
                 // update schedprd
                 ps=filedlink.prepareStatement(upschedprdS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useYrS);
                   ps.setString(3, useDistFS);
                   ps.setString(4, oldidS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useYrS);
                   ps.setString(3, useDistFS);
                   ps.setString(4, useDistTS);
                   ps.setString(5, oldidS);
                 }
                 System.out.println("update student schedules (schedprd) query 'upschedprdS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updateschedcntrI++;
               } catch (Exception exeschedupex) {
                System.out.println("exception exeschedupex is:  "+exeschedupex);
                myD=new showDialog(thisPane, "Problem updating student schedule records"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exeschedupex.getMessage(), true);
               }
             }
             // No year filter here, so every transcript row in the district that holds the old id
             // changes.
             if (uptranscptRB.isSelected()) {
               try {
                 pBar.label.setText("Updating transcript file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex4) {
                 System.out.println("exception chgpbarex4 is:  "+chgpbarex4);
               }
               try {
                 // update transcpt
                 ps=filedlink.prepareStatement(uptranscptS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, oldidS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, useDistTS);
                   ps.setString(4, oldidS);
                 }
                 System.out.println("update transcripts (transcpt) query 'uptranscptS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updatetranscptcntrI++;
               } catch (Exception exetscriptupex) {
                System.out.println("exception exetscriptupex is:  "+exetscriptupex);
                myD=new showDialog(thisPane, "Problem updating student transcript records"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exetscriptupex.getMessage(), true);
               }
             }
             // Security records in adminpass match adid against the old id.
             if (upsecurityRB.isSelected()) {
               try {
                 pBar.label.setText("Updating security file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex6) {
                 System.out.println("exception chgpbarex6 is:  "+chgpbarex6);
               }
               try {
                 // update adminpass
                 ps=filedlink.prepareStatement(upadminpassS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, oldidS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, useDistTS);
                   ps.setString(4, oldidS);
                 }
                 System.out.println("update security (adminpass) query 'upadminpassS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updatesecuritycntrI++;
               } catch (Exception exesecurityupex) {
                System.out.println("exception exesecurityupex is:  "+exesecurityupex);
                myD=new showDialog(thisPane, "Problem updating security records"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exesecurityupex.getMessage(), true);
               }
             }
             // Discipline rows match on the reporting staff id, using the index created before the
             // thread started.
             if (updiscRB.isSelected()) {
               try {
                 pBar.label.setText("Updating discipline file for new id:  "+
                         newidS+" - record:  "+
                         String.valueOf(idndxI + 1));
                 pBar.repaint();
               } catch (Exception chgpbarex7) {
                 System.out.println("exception chgpbarex7 is:  "+chgpbarex7);
               }
               try {
                 // update discipline
                 ps=filedlink.prepareStatement(updiscS);
                 if (useDistFS.equals(useDistTS)) {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, oldidS);
                 } else {
                   ps.setString(1, newidS);
                   ps.setString(2, useDistFS);
                   ps.setString(3, useDistTS);
                   ps.setString(4, oldidS);
                 }
                 System.out.println("update discipline query 'updiscS' is:  "+ps.toString());
                 ps.executeUpdate();
                 // increment counter
                 updatedisccntrI++;
               } catch (Exception exediscupex) {
                System.out.println("exception exediscupex is:  "+exediscupex);
                myD=new showDialog(thisPane, "Problem updating discipline records"+
                        "\nfor old staffid:  "+oldidS+
                        ".\n\nERROR:\n\n"+
                        exediscupex.getMessage(), true);
               }
             }
           } catch (Exception exupdothfilesex) {
             // Catches anything outside the per-file tries, names the id in a dialog, and lets the
             // loop go on to the next employee.
             System.out.println("in 'updateotherfiles()', exception exupdothfilesex is:  "+exupdothfilesex);
             myD=new showDialog(thisPane, "Problem while updating files\n\nERROR:\n\n"+
                     exupdothfilesex.getMessage()+
                     "\n\nWas updating OLD staffid:  "+oldidS, true);
           }
         }
       }  // if we are updating any of these files
       // Counts are printed even when no other file was selected; the dialog below then shows
       // zeros for those files.
       System.out.println("**** number employee master ids records changed:  "+updateempsubcntrI);
       System.out.println("**** number employee absence ids TEACHER records changed:  "+updateteacntrI);
       System.out.println("**** number employee absence ids SUBSTITUTE records changed:  "+updatesubcntrI);
       System.out.println("**** number employee master schedule ids schedule records changed:  "+updateresocntrI);
       System.out.println("**** number employee assignment ids schedule records changed:  "+updateassigncntrI);
       System.out.println("**** number employee schedule records changed:  "+updateschedcntrI);
       System.out.println("**** number employee transcript ids records changed:  "+updatetranscptcntrI);
       System.out.println("**** number employee security ids records changed:  "+updatesecuritycntrI);
       System.out.println("**** number employee discipline ids records changed:  "+updatedisccntrI);
    } catch (Exception updateothex) {
      System.out.println("exception updateothex in 'updateotherfiles()', is:  "+updateothex);
      myD=new showDialog(thisPane, "Problem while updating the files\n\nERROR:\n\n"+
              updateothex.getMessage(), true);
    }
    try {
      // Built after the try, so the counts reached so far are shown even when the loop above ended
      // with an error.
      String resmsgS="Number of records changed:\n\n"+
      "Employee Master:  "+updateempsubcntrI+"\n"+
      "Employee Absence Teachers:  "+updateteacntrI+"\n"+
      "Employee Absence Subs:  "+updatesubcntrI+"\n"+
      "Master Schedule File:  "+updateresocntrI+"\n"+
      "Assignments File:  "+updateassigncntrI+"\n"+
      "Student Schedule File:  "+updateschedcntrI+"\n"+
      "Student Transcript File:  "+updatetranscptcntrI+"\n"+
      "Security:  "+updatesecuritycntrI+"\n"+
      "Discipline:  "+updatedisccntrI+"\n";
      myD=new showDialog(thisPane, resmsgS, true);
    } catch (Exception showresultsex) {
      System.out.println("exception showresultsex is:  "+showresultsex);
    }
  } // end of 'updateotherfiles()' method

  // ******************************************************************

  // replace the old teacher id with the new one in the assign_type file
  void updateassign_type(String inyearS, String oldidS, String newidS) {
    // Works for one year and the current district range, and is called by updateotherfiles after
    // each successful master schedule update. If the year or either id is empty after trimming, it
    // returns without running a statement. Any failure is only printed, so the master schedule
    // change stays and updateassigncntrI does not grow.
    try {
      if (inyearS.equals(""))
        inyearS="";
      inyearS=inyearS.trim();
      if (oldidS.equals(""))
        oldidS="";
      oldidS=oldidS.trim();
      if (newidS.equals(""))
        newidS="";
      newidS=newidS.trim();
      if ( (inyearS.equals("")) || (oldidS.equals("")) || (newidS.equals("")) ){
        System.out.println("returning from updateassign_type - a value was empty");
        return;
      }
      PreparedStatement aps=null;
      String upS="update assign_type set teacher_id = ? where year = ? ";
      // Each added clause starts with a space, which keeps the where clause well-formed after year
      // = ?.
      if (useDistFS.equals(useDistTS))
        upS+=" and district = ? and teacher_id = ?";
      else
        upS+=" and (district >= ? and district <= ?) and teacher_id = ?";
      // Parameter order follows the chosen form: new id, year, one or two district bounds, then
      // the old id.
      aps = filedlink.prepareStatement(upS);
      if (useDistFS.equals(useDistTS)) {
        aps.setString(1, newidS);
        aps.setString(2, inyearS);
        aps.setString(3, useDistFS);
        aps.setString(4, oldidS);
      } else {
        aps.setString(1, newidS);
        aps.setString(2, inyearS);
        aps.setString(3, useDistFS);
        aps.setString(4, useDistTS);
        aps.setString(5, oldidS);
      }
      System.out.println("query to update assign_type.teacher_id is:  "+aps.toString());
      aps.executeUpdate();
      updateassigncntrI++;
    } catch (Exception upassign) {
      System.out.println("in method 'updateassign_type', exception upassign is:  "+upassign);
    }
  } // end of 'updateassign_type()' method

  // *****************************************************************
  // *****************************************************************

  public void getOptions(Container myPane) {
    // Reads emploc and fileloc from the setup file through MyFileReader. An empty or absent
    // fileloc means 700, the Central Office choice, and an empty or unreadable emploc means CO. On
    // a read failure, a dialog explains the default and updateschoolS keeps its prior value.
    // myPane only serves as the parent of that dialog.
    emplocS = "CO";
    try {
      emplocS = MyFileReader.getValue(PATH, "emploc");
      if (emplocS == null)
        emplocS = "";
      emplocS = emplocS.trim();
      updateschoolS = MyFileReader.getValue(PATH, "fileloc");
      if (updateschoolS == null)
        updateschoolS = "";
      updateschoolS = updateschoolS.trim();
      if (updateschoolS.equals(""))
        updateschoolS = "700";
    } catch (Exception myEx1) {
      myD = new showDialog(myPane, "Unable to read in options in 'getOptions'"+
                            "\nof program 'esUpdateStaffIdFromSsn.java'"+
                      "\n\nFile path searched was:  " + PATH + "\n\n" +
                      "Defaulting to use Central office as\nlocation of employee master records.\n",
              true);
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  " + PATH);
      emplocS="CO";
    }
    if (emplocS==null)
      emplocS="";
    emplocS=emplocS.trim();
    if (emplocS.equals(""))
      emplocS="CO";
  } // end of 'getOptions()' method

  // *****************************************************************

  void saveOptions() {
    // Overwrites the setup file with two key=value lines, emploc as CO or LOCAL and fileloc as
    // updateschoolS, in the form getOptions reads. If the file cannot be created, fw stays null
    // and the BufferedWriter constructor throws; the outer catch prints that, and nothing is shown
    // to the user.
    try {
      java.io.FileWriter fw = null;
      java.io.BufferedWriter bw = null;
      try {
        fw = new java.io.FileWriter(PATH);
      } catch (java.io.IOException e) {
        System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
      }
      bw = new java.io.BufferedWriter(fw);
      try {
        String emplocationS="CO";
        // Any state other than Central Office is saved as LOCAL, which getOptions later reads as
        // something other than CO.
        if (!empCOlocRB.isSelected())
          emplocationS="LOCAL";
        bw.write("emploc="+emplocationS+"\n");
        // if updateschoolS is empty use central office
        if (updateschoolS.equals(""))
          updateschoolS = "700";
        bw.write("fileloc="+updateschoolS+"\n");
        bw.flush();
      } catch(java.io.IOException setIO) {
        System.out.println("in 'saveOptions', IOException setIO is:  "+setIO);
      }
    } catch (Exception setoptionsEx) {
          System.out.println("in 'saveOptions', Exception setoptionsEx is:  "+setoptionsEx);
    }
  } // end of 'saveOptions()' method

  // *****************************************************************
  // *****************************************************************

  void closeAll() {
    // Drops the references the screen holds and disposes the frame. Nulling upstaffid first also
    // makes a running update return at its next record check. After this, the listeners' fields
    // are null, so the window is not meant to be used again.
    try {
      try {
        upstaffid=null;
        updateschoolS=null;
        schoolsCB=null;
        filelocL=null;
        fileCOlocRB=null;
        filelocPanel=null;
        idinfoempmastPanel=null;
        connectionPanel=null;
        empCOlocRB=null;
        empLOCALlocRB=null;
        locBG=null;
        String PATH=null;
        String emplocS=null;
        empsdb=null;
        empidinfoV=null;
        updateB=null;
        useYrS=null;
        useDistFS=null;
        useDistTS=null;
        pBar=null;
        schoolNumberS=null;
        schoolDistrictS=null;
        schoolYearS=null;
        Permit=null;
        myD=null;
        useoldidRB=null;
        overwriteRB=null;
        upempsubRB=null;
        upempt0001RB=null;
        upresourceRB=null;
        upschedprdRB=null;
        uptranscptRB=null;
        upsecurityRB=null;
        updiscRB=null;
        yearL=null;
        yearCB=null;
        distfromCB=null;
        panelbg=null;
        mymaster=null;
      } catch (Exception closeallerr) {
        System.out.println("exception closeallerr is:  "+closeallerr);
      }
      // thisFrame was set to this frame in the constructor, so these calls and the two below act
      // on the same window.
      thisFrame.setVisible(false);
      thisFrame.dispose();
      thisFrame=null;
      // close this screen
      setVisible(false);
      dispose();
    } catch (Exception closeallvars) {
      System.out.println("exception closeallvars is:  "+closeallvars);
    }
  }

} // end of 'esUpdateStaffIdFromSsn' class
