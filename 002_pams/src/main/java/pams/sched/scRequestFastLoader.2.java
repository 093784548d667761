package pams.sched;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetSchoolName;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

 @SuppressWarnings("unchecked")

  public class scRequestFastLoader
  extends JFrame {
    miscPreferences mp;
    createfilesThread createfilesT;
    removefilesThread removefilesT;
    String   schoolYearS;
    String   schoolDistrictS;
    String   schoolNumberS;
    String   schoolNameS;
    String   origDistrictS;
    String   origSchoolS;
    String   lognameS;
    JTable stusTbl;
    JTable courseTbl;
    int      screenWidth;
    int      screenHeight;
    ToolTipManager toolTipManager;
    Vector stuheadersV;
    Vector crsheadersV;
    Vector stuethV;
    JScrollPane leftTableSP;
    JScrollPane rightTableSP;
    JPanel leftTablePanel;
    JPanel rightTablePanel;
    JPanel courseTablePanel;
    JPanel courseselInfoPanel;
    JLabel ttlcreditsLabel;
    JLabel ttlcreditsValueLabel;
    JSplitPane splitPane;
    Master master;
    Container thisPane;
    JFrame thisFrame;
    Color panelbg;
    Color yellowColor;
    JLabel mainscrnPanelInfoLabel;
    UIButton selallB;
    UIButton unselallB;
    UIButton setupB;
    UIButton helpB;
    UIButton termsB;
    UIButton quitB;
    UIButton unselcrsB;
    UIButton schedB;
    UIButton unschedB;
    showDialog myDialog;
    JPanel mainPanel;
    JPanel topPanel;
    JPanel botPanel;
    JPanel mainscrnsetupPanel;
    JPanel mainButtonPanel;

  void setPreVars() {
    try {
      if (schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      // The trimmed district and school number are kept as origDistrictS and origSchoolS before
      // anything else can change the working copies.
      origDistrictS = schoolDistrictS;
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();
      if (!schoolNumberS.equals("")) {
        // Pads a non-empty school number with leading zeros to three digits, so "7" becomes "007"
        // and "45" becomes "045". An empty number stays empty, and one of three or more digits is
        // left as it is.
        if (schoolNumberS.length() < 3) {
          do {
            schoolNumberS = "0" + schoolNumberS;
          } while (schoolNumberS.length() < 3);
        }
      }
      origSchoolS = schoolNumberS;
      if (lognameS == null) {
        lognameS = "";
      }
      lognameS = lognameS.trim();
      if (lognameS.equals("")) {
        // The check runs after padding, so a school number entered as "700" gets the "CENTRAL
        // OFFICE" login name. Any other number, including an empty one, gets "LOCAL SCHOOL LOGIN".
        if (schoolNumberS.equals("700")) {
          lognameS = "CENTRAL OFFICE";
        }
        else {
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }
      try {
        // Caps the login name at 25 characters before it goes into the preferences. A 30 character
        // name keeps only its first 25.
        if (lognameS.length() > 25) {
          lognameS = lognameS.substring(0,25);
        }
      }catch (Exception trunclog){}

      // The preferences are built from the padded school number and the final login name, so the
      // padding and truncation above must run first.
      mp = new miscPreferences(schoolDistrictS, schoolNumberS,
         lognameS, Master.getConnection());
      mp.checkTable();
      
      thisFrame = this;
      thisPane = getContentPane();
      addWindowListener(new ScRequestFastLoaderClosure(this));

      stuheadersV = new Vector(1,1);
      stuheadersV.addElement("SEL");
      stuheadersV.addElement("LASTNAME");
      stuheadersV.addElement("FIRSTNAME");
      stuheadersV.addElement("MIDNAME");
      stuheadersV.addElement("SIDNO");
      stuheadersV.addElement("GD");
      stuheadersV.addElement("E");
      stuheadersV.addElement("G");
      stuheadersV.addElement("HOMEROOM");
      stuheadersV.addElement("SCH");

      crsheadersV = new Vector(1,1);
      crsheadersV.addElement("SEL");
      crsheadersV.addElement("COURSE");
      crsheadersV.addElement("GD");
      crsheadersV.addElement("CR");
      crsheadersV.addElement("HON");
      crsheadersV.addElement("STD");
      crsheadersV.addElement("SEM");
      crsheadersV.addElement("PDS");
      crsheadersV.addElement("PRI");
      crsheadersV.addElement("SEQ");
      crsheadersV.addElement("GRP");
      crsheadersV.addElement("ST CD");
      crsheadersV.addElement("STATE COURSE");
      crsheadersV.addElement("LOC NO");
      crsheadersV.addElement("SCH");

      //get the school name
      try {
        GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolYearS,schoolDistrictS);
        schoolNameS = gsn.schoolName;
        gsn = null;
      }
      catch (Exception readschnameerr) {
        System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
        readschnameerr.printStackTrace();
      }
      // schoolNameS stays null when the lookup throws, so it is defaulted here before the trim and
      // before it is used in the window title.
      if (schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();

      //get the ethnic data, if available
      manualReader mr = new manualReader();
      stuethV = new Vector(1,1);
      // If reading fails, stuethV keeps the empty vector made just above, and the size check below
      // then swaps in the built-in codes.
      try {
        stuethV = mr.getVector("ethnic");
      }
      catch (Exception getethvector) {
        System.out.println("exception getethvector is:  " + getethvector.toString());
      }
      mr = null;
      if (stuethV == null) {
        stuethV = new Vector(1,1);
      }
      // A list with fewer than 4 entries is thrown away and replaced with the built-in codes. The
      // blank first entry leaves a choice for no code.
      if (stuethV.size() < 4) {
        //add basic ethnic codes
        stuethV = new Vector(1,1);
        stuethV.addElement("");
        stuethV.addElement("0 White");
        stuethV.addElement("1 Black");
        stuethV.addElement("2 Hispanic");
        stuethV.addElement("3 Asian or Pacific Islander");
        stuethV.addElement("4 Native American/Alaskan Native");
      } //if (stuethV.size() < 4)

      // The screen has to exist before getSetup runs, because the setup works on the tables and
      // panels that createScreen lays out.
      createScreen();
      getSetup();
    }
    catch (Exception setprevarserr) {
      System.out.println("in method 'setPreVars' of scRequestFastLoader, exception 'setprevarserr' is:  " + setprevarserr.toString());
    }
  } //void setPreVars() {

  void createScreen() {
    try {
      //get the screen height and width
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      //setup the tooltips and colors
      toolTipManager.setInitialDelay(2000);
      toolTipManager.setDismissDelay(15000);
      toolTipManager.setReshowDelay(3000);
      rightTablePanel.setBackground(panelbg);
      courseTablePanel.setBackground(panelbg);
      courseselInfoPanel.setBackground(panelbg);
      ttlcreditsLabel.setBackground(panelbg);
      ttlcreditsValueLabel.setBackground(panelbg);

      mainPanel.setLayout(new BorderLayout());
      mainscrnsetupPanel = new JPanel();
      mainscrnsetupPanel.setBackground(panelbg);
      topPanel.add(mainscrnsetupPanel, null);
      mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
      mainscrnsetupPanel.add(new JLabel("     "));

      leftTablePanel.add(leftTableSP, null);
      leftTableSP.getViewport().add(stusTbl, null);

      courseselInfoPanel.add(ttlcreditsLabel);
      courseselInfoPanel.add(ttlcreditsValueLabel);

      courseTablePanel.add(rightTableSP, null);
      rightTableSP.getViewport().add(courseTbl, null);

      rightTablePanel.add(courseTablePanel, BorderLayout.NORTH);
      rightTablePanel.add(courseselInfoPanel, BorderLayout.CENTER);

      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftTablePanel,rightTablePanel);
      // The divider starts 430 pixels from the left, which sets the first width of the student
      // table side.
      splitPane.setDividerLocation(430);
      splitPane.setOneTouchExpandable(true);

      selallB.setBackground(panelbg);
      unselallB.setBackground(panelbg);
      schedB.setBackground(panelbg);
      unschedB.setBackground(panelbg);
      setupB.setBackground(panelbg);
      helpB.setBackground(panelbg);
      termsB.setBackground(panelbg);
      quitB.setBackground(panelbg);
      unselcrsB.setBackground(panelbg);

      mainButtonPanel.add(selallB, null);
      mainButtonPanel.add(unselallB, null);
      mainButtonPanel.add(schedB, null);
      mainButtonPanel.add(unschedB, null);
      mainButtonPanel.add(setupB, null);
      mainButtonPanel.add(helpB, null);
      mainButtonPanel.add(termsB, null);
      mainButtonPanel.add(quitB, null);
      mainButtonPanel.add(unselcrsB, null);
      mainButtonPanel.setBackground(panelbg);
      botPanel.add(mainButtonPanel, null);

      mainPanel.add(topPanel,BorderLayout.NORTH);
      mainPanel.add(splitPane,BorderLayout.CENTER);
      mainPanel.add(botPanel,BorderLayout.SOUTH);
      mainPanel.setBackground(panelbg);

      topPanel.setBackground(panelbg);
      botPanel.setBackground(yellowColor);
      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      thisPane.add(mainPanel);
      thisPane.setBackground(panelbg);

      //size the screen and show
      setSize(screenWidth, (screenHeight - 30));
      setTitle("STUDENT REQUEST FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  scRequestFastLoader.java    " + getVersion());

      setVisible(true);

      //create the blank stutable and courses table
      createblankstutable();
      createblankcoursetable();

      setupB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          createblankstutable();
          createblankcoursetable();
          getSetup();
        }
      });

      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // The cursor goes back to default only on success. If the help screen throws, the wait
            // cursor stays on.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscRequestFastLoader");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
          }
          catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            myDialog = new showDialog(thisPane, "Unable to process the help system",
                                      true);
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
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            myDialog = new showDialog(thisPane, "Unable to process the terms",
                                      true);
          }
        }
      });

      quitB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // closeall runs before the frame is hidden and disposed. thisFrame is then cleared, so
          // nothing may use it after quit.
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });

      //action listeners
      selallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              // The SEL column is looked up by its header name on every row, so this keeps working
              // if the columns are reordered, as long as a "SEL" header exists.
              stusTbl.getModel().setValueAt((Object)new Boolean(true), nI, getStuTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
            stusTbl.repaint();
            stusTbl.revalidate();
          } //try
          catch (Exception selallerr) {
            System.out.println("exception selallerr is:  " + selallerr.toString());
          }
        }
      });

      unselallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              stusTbl.getModel().setValueAt((Object)new Boolean(false), nI, getStuTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
            stusTbl.repaint();
            stusTbl.revalidate();
          } //try
          catch (Exception unselallerr) {
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
          }
        }
      });

      unselcrsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              courseTbl.getModel().setValueAt((Object)new Boolean(false), nI, getCourseTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
            courseTbl.repaint();
            courseTbl.revalidate();
            // Clearing every course selection also resets the credit total shown, to "  0.00".
            ttlcreditsValueLabel.setText("  0.00");
            ttlcreditsValueLabel.repaint();
          } //try
          catch (Exception unselallcrserr) {
            System.out.println("exception unselallcrserr is:  " + unselallcrserr.toString());
          }
        }
      });

      schedB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            boolean stusokBool = false;
            boolean crsokBool = false;
            String selmsgS;
            String selS;
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              // toString is called on the cell value before the null check, so a null cell throws
              // here and ends in the outer catch instead of reaching the null check. A row counts
              // as selected only when its value prints as "true".
              selS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                stusokBool = true;
                // One selected row is enough, so the scan stops at the first one.
                break;
              }
            }
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              selS = courseTbl.getModel().getValueAt(nI, getCourseTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                crsokBool = true;
                break;
              }
            }
            // Both missing selections can be reported in one dialog, because the course message is
            // appended to the student message.
            selmsgS = "";
            if (!stusokBool) {
              selmsgS = "\nYou must select at least one student.\n";
            }
            if (!crsokBool) {
              selmsgS = selmsgS + "\nYou must select at least one course.\n";
            }
            if (!selmsgS.equals("")) {
              myDialog = new showDialog(thisPane, selmsgS, true);
              return;
            }

            // Each press makes and starts a new worker thread. Nothing here stops a second press
            // from starting another thread while the first is still running.
            createfilesT = new createfilesThread();
            try {
              createfilesT.start();
            }
            catch (Exception startthread) {
              System.out.println("in 'schedB action', exception startthread is:  " + startthread.toString());
              System.out.println("Problem starting the thread createfilesT()");
              new showDialog(thisPane,
                                        "Problem running the request scheduling process.\n\nERROR:\n\n"
                                           + startthread.toString(),true);
            }
          } //try
          catch (Exception testschederr) {
            System.out.println("exception testschederr is:  " + testschederr.toString());
          }
        }
      });

      unschedB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            boolean stusokBool = false;
            boolean crsokBool = false;
            String selmsgS;
            String selS;
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              selS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                stusokBool = true;
                break;
              }
            }
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              selS = courseTbl.getModel().getValueAt(nI, getCourseTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                crsokBool = true;
                break;
              }
            }
            selmsgS = "";
            if (!stusokBool) {
              selmsgS = "\nYou must select at least one student.\n";
            }
            if (!crsokBool) {
              selmsgS = selmsgS + "\nYou must select at least one course.\n";
            }
            if (!selmsgS.equals("")) {
              myDialog = new showDialog(thisPane, selmsgS, true);
              return;
            }

            String contmsgS = "Are you sure you want to REMOVE the selected course(s)\n"
                +"unscheduled requests from the selected student(s)\n"
                +"schedules?\n\n\n\n"
                +"Select 'YES' to continue 'NO' to abort:\n\n";

              // Removal needs an explicit YES. Any other answer, including closing the dialog,
              // leaves the records untouched and says so.
              int n = JOptionPane.showConfirmDialog(
                   scRequestFastLoader.this,
                   contmsgS,
                   "Continue Unscheduled Request Removal",
                   JOptionPane.YES_NO_OPTION);
              // For a YES_NO dialog, YES returns the same value as OK_OPTION, so this comparison
              // is the YES check.
              if (n != JOptionPane.OK_OPTION) {
                new showDialog(thisPane, "\nNo records were removed\n", true);
                return;
              }

            removefilesT = new removefilesThread();
            try {
              removefilesT.start();
            }
            catch (Exception startthread) {
              System.out.println("in 'unschedB action', exception startthread is:  " + startthread.toString());
              System.out.println("Problem starting the thread removefilesT()");
              new showDialog(thisPane,
                                        "Problem running the request removal process.\n\nERROR:\n\n"
                                           + startthread.toString(),true);
            }
          } //try
          catch (Exception testschederr) {
            System.out.println("exception testschederr is:  " + testschederr.toString());
          }
        }
      });
    }
    catch (Exception initEx) {
      // A failure in building the screen is reported with thisPane as the dialog parent, so the
      // pane must already be set by setPreVars.
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      myDialog = new showDialog(thisPane, "Unable to display the initialize the screen",
                                true);
    }
  } //createScreen()

  } //public class scRequestFastLoader
