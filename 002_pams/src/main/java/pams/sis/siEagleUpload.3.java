package pams.sis;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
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
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.CheckYourSchoolYear;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 *
 * <p>Title: siEagleUpload.java</p>
 * <p>Description:  Used to generate class schedules for the Eagle Uplaod</p>
 * <p>The following data items are needed for the extract to work:
 * <ul>
 * <li>district general tab which: district no., state 'reported id type'
 * also has the state district number</li>
 * <li>state code institutions:  calculated records created by the CEP state info load</li>
 * <li>school general tab:  school names</li>
 * <li>student school schedule tab:  schedule records</li>
 * <li>human resource tab and 'general student information' tab:  for teacher information</li>
 * <li>human resource general:  'state credentialed person id'</li>
 * <li>ste code 'name codes':  calculated records created by the CEP state info load</li>
 * </ul>
 *</p>
 */

public class siEagleUpload  extends JFrame  {
  
  private miscPreferences mp;   // get user 'preferences' for building the table
  private JRadioButton usesisSchoolRB;
  private boolean exportSidnoB,padB,usesisschoolBool;
  private JRadioButton exportSidnoRB,exportsasidRB,padRB;
  private ButtonGroup HRteaselBG;
  private Vector classDataV,classHeadV,courseErrorsListingV,courseErrorsHeadV,teaErrorsListingV,teaErrorsHeadV;
  private Vector activeSchoolsV;

  private static int classWidths[] = {80, 80, 130, 90, 90, 80, 150,40},
      courseErrorWidths[] = {30, 30, 120, 30, 100,70, 400},
      teaErrorWidths[] = {30, 30, 130, 80, 150,400};

  private String schoolYearS,districtS,currDateS,asOfDateS,defLblString,
                 fullPathS,classDescS,courseErrorTblDescS,teaErrorTblDescS;

  private JTextField asOfDateT,pathT;
  private PAMSComboBox yrCombo,distCombo;
  private JLabel infoLabel,infoDisplayedLabel;
  private showDialog myDialog;
  JFrame thisFrame;
  private Container thisPane;
  private scUtility scu;
  private Color panelbg,ltBlueC;
  private int screenWidth,screenHeight;

  private ResultSet resoRS,stuRS,schedRS,pinfoRS,calendarRS;  // result sets for data selection

  private JDialog setupDial;
  private JTextField stugradesT;
  private String defgradesS,selgradesS;
  

  /**
   * Reads the saved export settings (student id type, sidno padding,
   * SIS school use and student grade levels) from the user preferences
   */
  private void getPreferences() {

      // get the 'exportSidno' for student id
      try {
          String exportSidnoS = "true";
          try {
              exportSidnoS = mp.getPreference("siEagleUpload","exportSidno");
              exportSidnoS = exportSidnoS == null ? "" : exportSidnoS.trim();
              if (exportSidnoS.equals("")) exportSidnoS = "true";
          }catch(Exception getpref) {
              // A preference error is printed only when mp itself is missing. Any other failure
              // silently keeps the default value set above.
              if (mp == null) getpref.printStackTrace();
          }
          // Any stored value other than exactly "false", including a misspelled one, is treated as
          // true. Sidno export is therefore the default when the preference is missing or
          // unreadable.
          if (!exportSidnoS.equals("false")) exportSidnoS = "true";
          exportSidnoB = Boolean.parseBoolean(exportSidnoS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the 'padSidno' boolean
      try {
          String padSidnoS = "true";
          try {
              padSidnoS = mp.getPreference("siEagleUpload","padSidno");
              padSidnoS = padSidnoS == null ? "" : padSidnoS.trim();
              if (padSidnoS.equals("")) padSidnoS = "true";
          }catch(Exception getpref) {
              if (mp == null) getpref.printStackTrace();
          }
          // Uses the same rule as exportSidno: padding is on unless the stored value is exactly
          // "false".
          if (!padSidnoS.equals("false")) padSidnoS = "true";
          padB = Boolean.parseBoolean(padSidnoS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the 'usesisschool' preference
      try {
          String usesisschS = "false";
          try {
              usesisschS = StringUtil.scrub(mp.getPreference("siEagleUpload","usesisschool"));
              if (usesisschS.equals("")) usesisschS = "false";
          }catch(Exception e) {if (mp == null) e.printStackTrace();}
          // This preference defaults the other way: SIS school use is on only when the stored
          // value is exactly "true".
          if (!usesisschS.equals("true")) usesisschS = "false";
          usesisschoolBool = Boolean.parseBoolean(usesisschS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the previous 'student grade level'(s)
      try {
        selgradesS = StringUtil.scrub(mp.getPreference("siEagleUpload","stugrades"));
        // An empty stored grade list falls back to defgradesS, so the grade field always starts
        // with the default set rather than blank.
        if (selgradesS.equals("")) selgradesS = defgradesS;
      }catch(Exception e) {
        selgradesS = defgradesS;
        e.printStackTrace();
      }
  }

  /**
   * The primary job of this method is to display screen in JDialog
   * popup for user to select setup items
   */
  private void getSetup() {

    try {  // begin try/catch for the entire method

      courseErrorsListingV = new Vector(1, 1);
      teaErrorsListingV = new Vector(1, 1);
      int setupWidthI = 550, setupHeightI = 325;
      miscButton cancelButton, okButton;
      String msg;

      try {
        scu = new scUtility();
      }catch(Exception initscu) {
        System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString());
      }
      // scu may be null if its constructor failed. The empty catch also covers that case, and the
      // dialog is still built.
      try {scu.closeAll();}catch(Exception e) {}

      JPanel setupPanel, filelocPanel, yeardistschPanel,
            setuptopPanel, setupmidPanel, stucrit1Panel,
            setbuttonPanel, stuidPanel;
      setupPanel = new JPanel(new BorderLayout());  // setup dialog information on top, buttons below

      // get labels with default message reinitialized
      infoLabel.setText(defLblString);
      infoDisplayedLabel.setText("");

      // show the setup screen for the report parameters

      // **************************************************************
      setupDial = new JDialog(this,"Eagle Upload Setup   "+this.getVersion(),true);
      setupDial.getContentPane().add(setupPanel);

      // get the year from settings
      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(Color.black);
      yrCombo = new PAMSComboBox(this.getYears());
      yrCombo.setToolTipText("Select year to up");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(yrCombo, schoolYearS);
      yrCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              try {
                  schoolYearS = StringUtil.scrub(yrCombo.getSelectedItem().toString());
                  if (schoolYearS.equals(""))
                      new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
              }catch(Exception getnewyrex) {
                  System.out.println("exception getnewyrex is:  "+getnewyrex);
              }
          }
      });

      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(Color.black);
      distCombo = new PAMSComboBox(this.getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(distCombo, districtS);
      distCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              try {
                  districtS = StringUtil.scrub(distCombo.getSelectedItem().toString());
                  if (districtS.equals(""))
                      new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
              }
              catch (Exception getnewyrex) {
                  System.out.println("exception getnewyrex is:  "+getnewyrex);
              }
          }
      });

      setuptopPanel = new JPanel(new BorderLayout());
      setupmidPanel = new JPanel(new BorderLayout());
      setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      stucrit1Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      filelocPanel = new JPanel();
      stuidPanel = new JPanel(new GridLayout(1,1));

      stucrit1Panel.setBorder(new TitledBorder(null, "Select Student Criteria",
                                            TitledBorder.DEFAULT_JUSTIFICATION,
                                            TitledBorder.DEFAULT_POSITION,
                                            new Font("Times", Font.BOLD, 12), ltBlueC));

      filelocPanel.setBorder(new TitledBorder(null, "Select File Export Location",
                                            TitledBorder.DEFAULT_JUSTIFICATION,
                                            TitledBorder.DEFAULT_POSITION,
                                            new Font("Times", Font.BOLD, 12), ltBlueC));

      stuidPanel.setBorder(new TitledBorder(null,"Select Student Indentifier Type And Id Padding",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
      stuidPanel.setBackground(panelbg);

      // add top, middle and button panels to setupPanel

      setupPanel.add(setuptopPanel, BorderLayout.NORTH);
      setupPanel.add(setupmidPanel, BorderLayout.CENTER);
      setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // create students as of date
      JLabel asOfLabelL = new JLabel("   As Of Date:");
      asOfLabelL.setForeground(Color.black);
      // asOfDateT is not created in this method, so it must exist before getSetup is called. The
      // same applies to infoLabel, infoDisplayedLabel and HRteaselBG.
      asOfDateT.setPreferredSize(new Dimension(100, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      // The as-of date defaults to today in the local time zone, for example 03/07/2024, in the
      // MM/dd/yyyy form that is later read back from the field.
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      asOfLabelL.setBackground(Color.black);
      try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }catch(Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      // add mouse listener to the 'as of date' text field to 'see' what the
      // selected 'as of' date is
      asOfDateT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          showDate(asOfDateT,setupDial);
        }

      });

      // add the path location
      pathT = new JTextField();
      pathT.setEditable(false);
      pathT.setPreferredSize(new Dimension(setupWidthI - 20, 20));
      pathT.setText(fullPathS);
      pathT.setBackground(new Color(240, 247, 193));
      pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      pathT.setToolTipText("Click to select the location to export files to");

      // add mouse listener to the path location for file chooser
      pathT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
              try {
                  // show red box for exports location
                  seRedExport rb = new seRedExport(thisFrame);
                  if (!rb.proceedB) return;
                  rb = null;
              }catch(Exception showexportredbox) {
                  System.out.println("in program 'scCreateRosterByTGroup.java, exception showexportredbox is:  "+
                                     showexportredbox.toString());
                  showexportredbox.printStackTrace();
              }

              JFileChooser chooser = new JFileChooser();
              chooser.setDialogTitle("Export File");
              if (fullPathS == null) fullPathS = "";
              fullPathS = fullPathS.trim();
              chooser.setSelectedFile(new File(fullPathS));
              chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
              int returnValI = chooser.showSaveDialog(thisPane);
              if (returnValI == JFileChooser.APPROVE_OPTION) {
                  System.out.println("inside fo showSaveDialog");
              }
              // The separator is read again on every click so the appended ending matches the
              // platform. On Windows it is "\", so a choice of C:\exports becomes C:\exports\.
              String sepS = System.getProperty("file.separator");
              if (sepS == null) sepS = "";
              sepS = sepS.trim();
              // The selected file is read whether or not the dialog was approved. Cancelling
              // therefore keeps the preselected path, which may then get a separator added.
              fullPathS = chooser.getSelectedFile().getPath();
              if (fullPathS == null) fullPathS = "";
              fullPathS = fullPathS.trim();
              // drop a leading backslash and make sure the path ends with the separator
              try {
                  // A leading backslash is dropped, so "\\server\share" becomes "\server\share\"
                  // after the separator is added.
                  if (fullPathS.startsWith("\\"))
                      fullPathS = fullPathS.substring(1,fullPathS.length());
                  if (!fullPathS.endsWith(sepS)) fullPathS += sepS;
              }catch(Exception e) {}
              pathT.setText(fullPathS);
          }
      });  // end mousepressed listener

      filelocPanel.add(pathT);

      // RadioButtons and ButtonGroup to select whether to export sidno or sasid
      exportSidnoRB = new JRadioButton("Export Sidno",exportSidnoB);
      exportsasidRB = new JRadioButton("Export SASID",!exportSidnoB);
      // The selection is set explicitly so the two buttons always disagree, even before they join
      // the button group.
      if (!exportSidnoB) {
        exportSidnoRB.setSelected(false);
        exportsasidRB.setSelected(true);
      }else{
        exportSidnoRB.setSelected(true);
        exportsasidRB.setSelected(false);
      }
      exportSidnoRB.repaint(); exportsasidRB.repaint();
      HRteaselBG.add(exportSidnoRB);
      HRteaselBG.add(exportsasidRB);

      // default the radio button to not selected
      usesisSchoolRB = new JRadioButton("Use SIS School",false);
      if (usesisschoolBool) usesisSchoolRB.setSelected(true);
            
      padRB = new JRadioButton("Pad Sidno With Zeros To 9 Characters",true);
      if (!padB) padRB.setSelected(false);

      // set radio buttons background to panel color and set tooltip text
      exportSidnoRB.setBackground(panelbg); exportsasidRB.setBackground(panelbg);
      padRB.setBackground(panelbg); usesisSchoolRB.setBackground(panelbg);
      exportSidnoRB.setToolTipText("Select to export the student's sidno for the student id");
      exportsasidRB.setToolTipText("Select to export the student's SASID (state assigned unique student id) for the student id");
      padRB.setToolTipText("<html><body>Select to precede the sidno with 0s to 9<br>"+
                           "characters when exporting the student's<br>sidno</body></html>");
      usesisSchoolRB.setToolTipText("<html>Select to 'report' the student's 'SIS' school.<br><br>"+
                                        "You should select the home school(s) for processing.");

      // build the student id panel
      JPanel hremptypeselPanel = new JPanel(new GridLayout(2,2));
      hremptypeselPanel.setBackground(panelbg);
      hremptypeselPanel.add(exportSidnoRB); hremptypeselPanel.add(exportsasidRB);
      hremptypeselPanel.add(padRB); hremptypeselPanel.add(usesisSchoolRB);
      stuidPanel.add(hremptypeselPanel);
      
      JLabel gradeSetupL = new JLabel();
      gradeSetupL.setText("Student Grade(s)");
      JPanel gradeSetupP = new JPanel();
      gradeSetupP.setBackground(getBackground());
      gradeSetupP.setOpaque(false);
      gradeSetupP.setLayout(new BorderLayout());
      // A new grade field is made on each call so the panel never shares a field from an earlier
      // setup dialog.
      if (stugradesT != null) stugradesT = null;
      stugradesT = new JTextField();
      stugradesT.setToolTipText("Click to show a list of grade levels to limit the export by student grade level");
      stugradesT.setEditable(false);
      stugradesT.setPreferredSize(new Dimension(180,22));
      stugradesT.setText(selgradesS);
      stugradesT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
          showStuGradeChooser();
        }
      });

      stucrit1Panel.add(asOfLabelL, null);
      stucrit1Panel.add(asOfDateT, null);
      stucrit1Panel.add(gradeSetupL,null);
      stucrit1Panel.add(stugradesT,null);

      // add panels to setup panel
      yeardistschPanel.add(yearLabel);
      yeardistschPanel.add(yrCombo);
      yeardistschPanel.add(distLabel);
      yeardistschPanel.add(distCombo);
      setuptopPanel.add(yeardistschPanel,BorderLayout.NORTH);
      setupmidPanel.add(stucrit1Panel, BorderLayout.NORTH);
      setupmidPanel.add(filelocPanel, BorderLayout.CENTER);
      setupmidPanel.add(stuidPanel, BorderLayout.SOUTH);

      // **************************************************************

      // create buttons and in a flow panel (button panel)
      okButton = new miscButton("Build Exports","Build exports and display results");
      okButton.setPreferredSize(new Dimension(210, 22));
      cancelButton = new miscButton("Cancel","Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);

      // add action listener for OK button
      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try { // INNER begin try/catch for a more localized error

            // Closes any result sets left from an earlier run before new ones are read, since
            // readDatabases assigns fresh ones to the same fields.
            try {scu.closeAll();}catch(Exception evt) {}

            // get data from the input fields

            // get the school year
            schoolYearS = "";
            try {
              schoolYearS = StringUtil.scrub(yrCombo.getSelectedItem().toString());
            }catch(Exception getschyrerr) {
              System.out.println("exception getschyrerr is:  "+getschyrerr);
            }
            
            // get the as of date
            try {
              asOfDateS = StringUtil.scrub(asOfDateT.getText());
            }catch(Exception getAsOfDateEx) {
              System.out.println("exception getAsOfDateEx is:  "+getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }
            
            districtS = "";
            try {
              districtS = StringUtil.scrub(distCombo.getSelectedItem().toString());
            }catch(Exception getdisterr) {
              System.out.println("exception getdisterr is:  "+getdisterr);
            }
                
            // get the usesisschool option
            usesisschoolBool = usesisSchoolRB.isSelected();
            
            // get exportSidnoRB setting
            try {
                // Only the sidno button is read here. The SASID choice is implied by the shared
                // button group, and padding is read straight from padRB when preferences are
                // saved.
                exportSidnoB = exportSidnoRB.isSelected();
            }catch(Exception ee) {
                ee.printStackTrace();
            }

            /**
             * get 'report which grades' students belong to
             */
            try {  
              selgradesS = "";
              selgradesS = stugradesT.getText();
              selgradesS = selgradesS == null ? "" : selgradesS.trim();
            }catch(Exception e2) {e2.printStackTrace();}
            
          }catch(Exception storeSetupEx) {
            System.out.println("exception storeSetupEx is:  "+storeSetupEx);
          }

          fullPathS = pathT.getText();
          if (fullPathS == null) fullPathS = "";
          fullPathS = fullPathS.trim();

          // The year, district and export path are all required. An empty value of any one of them
          // keeps the dialog open with a message and reads nothing.
          if ((schoolYearS.equals("")) ||
              (districtS.equals("")) ||
              (fullPathS.equals(""))) { // can't be empty
            myDialog = new showDialog(setupDial.getContentPane(),
                                      "You must select a year, district, and export location to process.",
                                      true);
          } else { // end verify selections were made
            // get all schools from the database
            activeSchoolsV = getSchools(schoolYearS,districtS);
            // getSchools may return null. An empty vector is used instead so later code can take
            // its size without a null check.
            if (activeSchoolsV == null) activeSchoolsV = new Vector(1,1);
            // run the school year check before opening the databases
            CheckYourSchoolYear c = new CheckYourSchoolYear(setupDial,schoolYearS);
            // The school year check runs after the schools are read but before any preference is
            // saved or any database is opened, so a cancelled check leaves the stored preferences
            // unchanged.
            if (!c.performCheck()) return;

            String lmsgS = defLblString + " FOR YEAR:  " + schoolYearS + "   DISTRICT:  " + districtS;
            infoLabel.setText(lmsgS);
                      
            try {
                DisplayMessage dm = new DisplayMessage("Selecting records for processing, please wait...");
                dm.setVisible(true); dm.repaint();

                // set the 'exportSidno' for student id
                try {
                mp.setPreference("siEagleUpload","exportSidno",
                    String.valueOf(exportSidnoRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }

                // set the 'padsidno' for student id
                try {
                    mp.setPreference("siEagleUpload","padSidno",
                        String.valueOf(padRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }
                
                // set the 'usesisschool' preference
                try {
                    mp.setPreference("siEagleUpload","usesisschool",
                        String.valueOf(usesisSchoolRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }

                // 'track' which student grade(s)
                try {
                    mp.setPreference("siEagleUpload","stugrades",selgradesS);
                }catch(Exception e2) {
                  e2.printStackTrace();
                }
                
                // get MASTER SCHEDULE, STUDENT, SCHEDULE, and PERSONAL INFORMATION records for school year
                readDatabases(setupDial.getContentPane());                

                // dispose DisplayMessage
                try {
                    dm.setVisible(false);
                    dm = null;
                }catch(Exception e1) {}

                // verify all files were read
                boolean readerrBool = false;
                // Every missing source is reported before returning, so the user sees all empty
                // selections in one pass rather than one per run. first() also rewinds each result
                // set to its first row for buildTableRowInformation.
                if ((resoRS==null) || (!resoRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No master schedule records were selected",true);
                    readerrBool = true;
                }

                if ((stuRS==null) || (!stuRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No student master records were selected",true);
                    readerrBool = true;
                }

                if ((schedRS==null) || (!schedRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No student schedule records were selected",true);
                    readerrBool = true;
                }

                if ((pinfoRS == null) || (!pinfoRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No human resource records were selected",true);
                    readerrBool = true;
                }

                if ((calendarRS == null) || (!calendarRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No 'type 10' records were selected from the calendar file"+
                            "\nto read the schools' start and end dates.",true);
                    readerrBool = true;
                }
                
                // Returning here leaves the modal setup dialog open so the user can change the
                // year, district or grades and try again without reopening the screen.
                if (readerrBool) return;

                // hide the setup dialog
                setupDial.setVisible(false);

                // assemble data for table
                buildTableRowInformation(thisPane);
                // The dialog is only hidden before the rows are built and is disposed afterwards,
                // so setupDial stays valid for any messages raised while the table is assembled.
                setupDial.dispose();

                // if error list size is greater than zero, than build the exceptions screen to report data that
                // can't be processed by the state
                if (courseErrorsListingV != null && courseErrorsListingV.size() > 0) {
                    try {
                      String msg = scu.readFile("[helpsiEagleUploadStateCodeNameErrors]");
                      // manualsetredBoxBool and the x and y positions are static fields on
                      // scUtility. They must be set before each showRedBox so that this box is
                      // placed at 200,200 and not where an earlier box was placed.
                      scUtility.manualsetredBoxBool = true;
                      scUtility.xposI = 200;
                      scUtility.yposI = 200;
                      scu.showRedBox(thisPane,msg,"EAGLE UPLOAD STATE INFORMATION ERRORS 12/06/2007",500,300,false,true);
                    }catch(Exception showsetupDial2) {
                      System.out.println("exception showsetupDial2 is:  "+showsetupDial2.toString());
                      new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
                    }
                    createScreensTable(courseErrorsListingV,courseErrorsHeadV,courseErrorWidths);
                    infoDisplayedLabel.setText(courseErrorTblDescS);
                } else if (teaErrorsListingV != null && teaErrorsListingV.size() > 0) {
                    // if tea error list size is greater than zero, than build the exceptions screen to report those
                    // teachers who can't be processed by the state
                    try {
                      String msg = scu.readFile("[helpsiEagleUploadTeacherErrors]");
                      scUtility.manualsetredBoxBool = true;
                      scUtility.xposI = 200;
                      scUtility.yposI = 200;
                      scu.showRedBox(thisPane,msg,"EAGLE UPLOAD TEACHER ERRORS 12/17/2007",500,300,false,true);
                    }catch(Exception showteaerrs) {
                      System.out.println("exception showteaerrs is:  "+showteaerrs.toString());
                      new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
                    }
                    createScreensTable(teaErrorsListingV,teaErrorsHeadV, teaErrorWidths);
                    infoDisplayedLabel.setText(teaErrorTblDescS);
                } else {
                    // show the class table
                    createScreensTable(classDataV,classHeadV,classWidths);
                    // set appropriate description text in top information label
                    infoDisplayedLabel.setText(classDescS);
                }
            }catch(Exception readprocdbases) {
                readprocdbases.printStackTrace();
                System.out.println("exception getTeaRs is:  "+readprocdbases);
                System.out.println("unable to complete the export");
                myDialog = new showDialog(setupDial.getContentPane(),
                    "Problem was found while starting the process.\n\n"+
                    "ERROR:\n\n"+readprocdbases.toString(),true);
            }

          } // end process

          return;
        }
      });

      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Closing or cancelling releases any open result sets before the dialog is disposed.
          try {scu.closeAll();}catch(Exception ex) {}
          setupDial.setVisible(false); setupDial.dispose();
        }
      });

      // size and show setup dialog to the user
      setupDial.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e)
        {
          try {
            scu.closeAll();
            setupDial.dispose();
          }catch(Exception ex) {}
        }
      });

      setupDial.setSize(new Dimension(setupWidthI, setupHeightI));
      // The dialog is placed at the lower right of the screen, 30 pixels above the bottom edge,
      // and kept at least 2 pixels from the top and left edges on small screens.
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2) xposI = 2;
      if (yposI < 2) yposI = 2;
      setupDial.setLocation(xposI,yposI);

      // show prerequisite help panel
      try {
        msg = scu.readFile("[helpsiEagleUpload]");
        scUtility.manualsetredBoxBool = true;

        // The help box takes 75% of the space left of the dialog. For example, with screenWidth
        // 1280 and a dialog width of 550, that is 547.5, and the fraction is cut to 547.
        double sizeDbl = ((double)(screenWidth - setupDial.getWidth()))*(.75);
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) sizeS = "";
        sizeS = sizeS.trim();
        if (sizeS.equals("")) sizeS = "0";
        // The decimal part is cut off as text before parsing, because Integer.parseInt rejects a
        // string like "547.5".
        if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
        int redwidthI = Integer.parseInt(sizeS);

        // The help box is placed directly to the left of the setup dialog, level with its top.
        scUtility.xposI = setupDial.getX() - redwidthI;
        scUtility.yposI = setupDial.getY();
        scu.showRedBox(setupDial, msg, "EAGLE UPLOAD  11/15/2007", redwidthI, setupDial.getHeight(), false, true);
      }catch(Exception showsetupDial) {
        System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
        new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      // show the setup dialog
      setupDial.setModal(true);
      setupPanel.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg); yeardistschPanel.setBackground(panelbg); stucrit1Panel.setBackground(panelbg); 
      filelocPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg); setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg); setupDial.setVisible(true);

    } catch (Exception getSetupAllEx) {                                  // OUTER catch for the entire method
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the setup dialog", true);
    }

  }     // end getSetup


 
}     // end class siEagleUpload
