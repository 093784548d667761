/*
 * Builds a Swing window that reads a fixed-length course credit file and writes each row's credit
 * value into the courses table, matching rows by local number. The constructor checks permission
 * and loads the district and school, and getSetup lays out the panels and wires the buttons.
 * setOption and writeOptions keep the chosen file path in a one-line setup file between runs.
 * Pressing OK confirms with the user and starts the inner thread, which skips the first line,
 * parses the rest, runs one UPDATE per row inside a single transaction and commits at the end. The
 * thread and the progress window share the busy flag: closing that window clears it, and the
 * thread then rolls back and stops.
 */
package pams.lafourche;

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
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Top-level window for the credit update. Its fields hold both the widgets and the state that the
 * worker thread reads, such as the path text field, the progress labels and the start and end
 * times.
 */
public class scConvertLaFouchUpdateCrsCredits extends JFrame {

  // delimited conversion file type vars
  JRadioButton typecommaRB = new JRadioButton("Comma Delimited", false);
  /**
   * Fixed length starts selected and is the only layout the worker thread parses. The comma button
   * is disabled in getSetup, and its listener turns this one back on.
   */
  JRadioButton typefixedRB = new JRadioButton("Fixed Length", true);
  /**
   * Grouping both buttons makes them exclusive, so selecting one clears the other.
   */
  ButtonGroup filetypeBG = new ButtonGroup();
  // end delimited conversion file type vars

  String assumptiondistS = "004";
  String iberiadistS = "023";

  /**
   * Supplies the district, the school and the pk flag that the constructor uses to decide whether
   * to ask secadd for permission.
   */
  Master master = null;
  boolean hasKP = false;
  /**
   * Holds the line most recently read from the conversion file. The worker thread reads the next
   * line into a new buffer at the end of each pass and parses it on the following pass.
   */
  StringBuffer creditimportFile = new StringBuffer();
  String districtS = "";
  String schoolNumberS = "";
  String startedtimeS = "";
  String outtimeS = "";
  String endtimeS = "";
  /**
   * Stays "NA" until the constructor sets it. When the pk flag is "Y", only "RW" lets the window
   * open.
   */
  String Permit = "NA";
  /**
   * Relative path, so the setup file is looked up from the process's working directory. Its first
   * line is the last chosen conversion file path.
   */
  String setupPATH = "txt/scConvertLaFouchUpdateCrsCredits.txt";
  /**
   * Created at construction but started only from the OK button. The worker sets it to null when
   * it finishes or aborts, which is what lets closeall go past its early return.
   */
  scconvertCreateLaFouchUpdateCreditsThread sdbasethread
      = new scconvertCreateLaFouchUpdateCreditsThread();
  /**
   * Progress window created by showProgress and disposed by the worker thread. It is null before
   * the first run and after each one.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;
  /**
   * True while the progress window is open. Closing that window sets it false, and the worker loop
   * checks it on every record so it can stop and roll back.
   */
  boolean busy = false;
  String defaultCreditPathS = "Course-Credit.prn";
  /**
   * Starts as the default file name. setOption replaces it with the saved path, and the OK button
   * replaces it with the text field's value.
   */
  String creditFullPathS = defaultCreditPathS;
  JTextField creditspathT = new JTextField();
  Color GoldC = new Color(250, 251, 206);
  Color ltBlueC = new Color(200, 250, 250);
  Color panelbg = new Color(102, 153, 153);
  Font efont = new Font("Times", Font.BOLD, 12);
  JPanel mainP = new JPanel();
  JPanel maininfoPanel = new JPanel();
  JPanel creditfilelocPanel = new JPanel();
  JPanel filetypePanel = new JPanel();
  JPanel buttonP = new JPanel();
  JFrame thisFrame = null;
  Container thisPane = null;

  /**
   * Exceptions anywhere in construction are only printed, so a failure leaves a partly built
   * window rather than throwing to the caller.
   */
  public scConvertLaFouchUpdateCrsCredits(Master m) {
    try {
      master = m;
      thisFrame = this;
      thisPane = thisFrame.getContentPane();

      // A failure here is only logged and leaves districtS empty, which makes the OK button ask
      // for a district later.
      try {
        districtS = master.getDistrict();
      } catch (Exception getdistnumerr) {
        System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
        System.out.println("was trying to get the district number from the master");
      }

      // With the pk flag set to "Y", secadd decides the access type. Anything other than "RW"
      // shows a Permission Denied dialog and returns before the close listener, title, size and
      // getSetup, so this frame is never shown.
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP = true;
        secadd thisAdd = new secadd(m, "Schedule",
            "LAFOURCHE CONVERSION Update Course Master Credit Value");
        Permit = thisAdd.passType;
        // The district from secadd overrides the value read from master above.
        districtS = thisAdd.schoolDistrictS;
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel(
              "Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          return;
        }
      } else {
        // Without the pk flag, every user gets read-write access.
        Permit = "RW";
      }

      // Null becomes an empty string before trim, since trim on null would throw and drop straight
      // to the outer catch.
      if (districtS == null) {
        districtS = "";
      }
      // handle the case where the district
      // number may have leading spaces
      districtS = districtS.trim();
      try {
        schoolNumberS = master.getSchool();
      } catch (Exception getschnumerr) {
        System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
        System.out.println("was trying to get the school number from the master");
      }
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      // handle the case where the school
      // number may have leading spaces
      schoolNumberS = schoolNumberS.trim();

      // Closing the frame with the window button runs closeall without writeOptions, so only
      // Cancel and a file choice save the path.
      this.addWindowListener(new WindowAdapter() {

        public void windowClosing(WindowEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });

      // getSetup runs after the frame is already visible, so the panels are added to a window that
      // is on screen.
      this.setTitle("LAFOURCHE CONVERSION Update Course Master Credit Value  scConvertLaFouchUpdateCrsCredits  " + getVersion());
      this.setSize(575, 400);
      this.setLocation(50, 100);
      this.setVisible(true);
      thisFrame.toFront();

      getSetup();

    } catch (Exception stischedconvertconsterr) {
      System.out.println("in scConvertLaFouchUpdateCrsCredits.java, exception 'stischedconvertconsterr' is:  " + stischedconvertconsterr.toString());
    }
  } // end - constructor

  String getVersion() {
    return "v0125071000 MLM";
  }

  /**
   * Builds four rows in mainP, added in this order: a blank info panel, the path field, the file
   * type choice and the buttons. Moving an add call moves its row.
   */
  void getSetup() {
    try {
      mainP = new JPanel(new GridLayout(4, 1));
      this.getContentPane().add(mainP);
      creditfilelocPanel.setBorder(new TitledBorder(null,
          "Local Number/Credit Conversion File Location (Course-Credit.prn)",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

      creditfilelocPanel.add(creditspathT);
      // Comma delimited is disabled because the worker only parses fixed columns.
      typecommaRB.setEnabled(false);
      // START - delimited file type
      typecommaRB.setBackground(Color.red);
      typefixedRB.setBackground(Color.red);
      filetypeBG.add(typecommaRB);
      filetypeBG.add(typefixedRB);
      JLabel ftypeL = new JLabel("Select Conversion File Type:  ");
      ftypeL.setFont(new Font("Times", Font.BOLD, 14));
      ftypeL.setForeground(ltBlueC);
      filetypePanel.add(ftypeL);
      filetypePanel.add(typecommaRB);
      filetypePanel.add(typefixedRB);
      // END - delimited file type


      maininfoPanel.setLayout(new GridLayout(2, 1));
      maininfoPanel.setBackground(panelbg);
      maininfoPanel.setForeground(ltBlueC);
      maininfoPanel.add(new JLabel("  "));

      mainP.add(maininfoPanel);
      mainP.add(creditfilelocPanel);
      // START - delimited file type
      typecommaRB.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(ActionEvent e) {
          try {
            // only the fixed length type is allowed, so turn it back on
            if (typecommaRB.isSelected()) {
              typefixedRB.setSelected(true);
              new showDialog(thisPane,
                  "You can NOT use the comma delimited file type\nfor this program.\n\nONLY the fixed length is currently available.\n", true);
            }
          } catch (Exception showcommselmsg) {
            System.out.println("exception showcommselmsg is:  " + showcommselmsg.toString());
            new showDialog(thisPane,
                "Problem deselecting the comma type run.\n\nYou can NOT use the comma delimited file type\nfor this program.\n", true);
          }
        }
      });
      mainP.add(filetypePanel);
      // END - delimited file type
      setOption();
      creditspathT.setPreferredSize(new Dimension(500, 25));
      // Add a mouse listener
      creditspathT.addMouseListener(new MouseAdapter() {

        // Any mouse press on the path field opens a file chooser. The chosen path is written into
        // the field and saved at once with writeOptions, so setOption shows it on the next run.
        public void mousePressed(MouseEvent me) {
          final JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import LaFouch Student Schedule File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          // The return value is only logged. The path below is taken from the chooser whichever
          // button closed the dialog.
          int retval = chooser.showSaveDialog(thisPane);
          if (retval == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          String fileNameS = defaultCreditPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          creditFullPathS = fileNameS.trim();
          creditspathT.setText(creditFullPathS);
          writeOptions();
        }
      });
      creditspathT.setBackground(new Color(240, 247, 193));
      creditspathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      String tipS = "Click to select the location of the credit conversion file";
      creditspathT.setToolTipText(tipS);
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");
      okB.setToolTipText("Click to start the update");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      okB.addActionListener(new ActionListener() {

        // Checks run in order: a non-blank path, then a district, then the user's confirmation.
        // Any missing step shows a dialog and returns before the thread starts.
        public void actionPerformed(ActionEvent e) {
          try {
            String credpathS = creditspathT.getText();
            if (credpathS == null) {
              credpathS = "";
            }
            // in case they leave trailing spaces in file path
            credpathS = credpathS.trim();
            if (credpathS.equals("")) {
              new showDialog(thisPane,
                  "You did not select the location of the\ncourse credit conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
              return;
            }

            // Cancel on the input dialog returns null, which becomes an empty string and repeats
            // the prompt. The loop ends only once some non-blank text is typed.
            if (districtS.equals("")) {
              // keep asking until a district number is typed in
              boolean distokBool = false;
              do {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scConvertLaFouchUpdateCrsCredits.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                if (districtS == null) {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (!districtS.equals("")) {
                  distokBool = true;
                }
              } while (!distokBool);
            }
            if (districtS == null) {
              districtS = "";
            }
            // in case they leave trailing spaces in district number
            districtS = districtS.trim();
            if (districtS.equals("")) {
              new showDialog(thisPane,
                  "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);
            } else {
              try {
                // Left-pads to three digits, so "4" becomes "004" and "23" becomes "023". Longer
                // values are left as they are.
                if (districtS.length() < 3) {
                  do {
                    // pad zeros to the left side
                    districtS = "0" + districtS;
                  } while (districtS.length() < 3);
                }
              } catch (Exception zdist) {
              }
            }
            // The district appears in the confirmation message. The update statement in the worker
            // thread matches courses by local number only.
            creditFullPathS = credpathS;
            String mmsgS = "Are you sure you want to update the course master credit values for:\n\n";
            mmsgS = mmsgS + "District:  " + districtS + "\n\n";
            // START - delimited file type
            if (typecommaRB.isSelected()) {
              mmsgS = mmsgS + "Using a comma delimited conversion file?\n";
            } else {
              mmsgS = mmsgS + "Using a fixed length conversion file?\n";
            }
            // END - delimited file type
            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS,
                "LAFOUCH COURSE MASTER CREDIT VALUE UPDATE",
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            // showConfirmDialog returns 0 for OK. Cancel, closing the dialog or any other result
            // counts as no.
            if (n != 0) {
              new showDialog(thisPane, "No records updated.", true);
              return;
            }
            try {
              // A new thread object is built for each run because a Thread that has been started
              // cannot be started again.
              sdbasethread = new scconvertCreateLaFouchUpdateCreditsThread();
              sdbasethread.start();
            } catch (Exception startzthread) {
              System.out.println("exception startzthread is:  " + startzthread.toString());
            }
          } catch (Exception okbuttonerr) {
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr.toString());
            new showDialog(thisPane,
                "Unable to update the credit values.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
          }
        }
      });
      helpB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          try {
            // The wait cursor is shown while the help screen is built and reset afterwards.
            scConvertLaFouchUpdateCrsCredits.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("scConvertLaFouchUpdateCrsCredits");
            scConvertLaFouchUpdateCrsCredits.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(thisPane, "Unable to process the help system", true);
          }
        }
      });
      termsB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          try {
            scConvertLaFouchUpdateCrsCredits.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            scConvertLaFouchUpdateCrsCredits.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });
      cancelB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          // writeOptions reads creditspathT, which closeall sets to null, so the path has to be
          // saved before closeall runs.
          writeOptions();
          closeall();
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

      mainP.add(buttonP);
      this.getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      creditfilelocPanel.setBackground(panelbg);
      // START - delimited file type
      filetypePanel.setBackground(panelbg);
      // END - delimited file type

      buttonP.setBackground(panelbg);
    } catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane,
          "Unable to show the setup screen.\n\nERROR:\n\n"
          + showsetupscrn.toString(), true);
      return;
    }
  }// end of getSetup()

  /**
   * Reads only the first line of the setup file as the path, and an empty file gives null, which
   * falls back to the default name. If the file is missing, FileReader throws and the error is
   * logged. In that case creditFullPathS already holds the default, but the text field is left
   * unchanged.
   */
  public void setOption() {
    try {
      creditFullPathS = defaultCreditPathS;
      FileReader inFile = new FileReader(new File(setupPATH));
      LineNumberReader inStream = new LineNumberReader(inFile);
      creditFullPathS = inStream.readLine();
      if (creditFullPathS == null) {
        creditFullPathS = defaultCreditPathS;
      }
      // in case they leave trailing spaces in file path
      creditFullPathS = creditFullPathS.trim();
      try {
        inStream.close();
        inFile.close();
      } catch (Exception closeinput) {
      }
      creditFullPathS = creditFullPathS.trim();
      creditspathT.setText(creditFullPathS);
    } catch (Exception myEx1) {
      System.out.println("Exception is myEx1: " + myEx1.toString());
      System.out.println("Needs to verify the file:  " + setupPATH);
    }
  } // end of setOption

  /**
   * Overwrites the setup file with one line, the trimmed text of the path field, which setOption
   * reads back on the next run. A failure to open the file is only logged, while a failure during
   * the write also shows a dialog.
   */
  void writeOptions() {
    try {
      PrintWriter printwrite = new PrintWriter(new FileWriter(setupPATH));
      try {
        String myPathS = creditspathT.getText();
        if (myPathS == null) {
          myPathS = "";
        }
        // in case they leave trailing spaces in file path
        myPathS = myPathS.trim();
        printwrite.println(myPathS);
        printwrite.close();
        printwrite = null;
      } catch (Exception writeerr) {
        System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
        System.out.println("Unable to write setup to file:  " + setupPATH);
        new showDialog(thisPane,
            "Unable to create the setup's output file,\ncontact your tech coordinator", true);
        return;
      }
    } catch (Exception wroptoinserr) {
      System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
    }
  }

  /**
   * Prints the current time and saves it as the start time when the flag is true, or as the end
   * time otherwise. The worker's final dialog shows both values.
   */
  void showcurrtime(boolean savestarttimeBool) {
    try {
      try {
        // set up the date format we want to use
        String dateformat = " EEE, MMM d, yyyy";
        // With this pattern, 2:05:09 PM is formatted as " 02:05 09 PM " and then trimmed to "02:05
        // 09 PM". The date pattern above is not applied.
        String timeformat = " hh:mm ss aa ";
        outtimeS = "";
        // get a SimpleDateFormat object
        SimpleDateFormat dateform = new SimpleDateFormat();
        GregorianCalendar realDate = null;
        // get the current date and time
        realDate = new GregorianCalendar();
        // start with the time format
        dateform.applyPattern(timeformat);
        // get the time and store it to time
        outtimeS = dateform.format(realDate.getTime());
      } catch (Exception settimeerr) {
        System.out.println(" EXCEPTION settimeerr is:  " + settimeerr.toString());
      }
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
      } else {
        endtimeS = outtimeS;
      }
    } catch (Exception showcurrtimeerr) {
      System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
    }
  } // end - showcurrtime

  /**
   * Builds the progress window only when busy is false, and sets busy to true. A second call while
   * busy does nothing. The window's close handler sets busy back to false, which is the signal the
   * worker loop watches.
   */
  void showProgress(String framemsgS) {
    try {
      if (!busy) {
        if (framemsgS == null) {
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
        importProcessDialog.setSize(400, 100);
        importProcessDialog.setLocation(275, 195);
        // Mainpanel

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        importProcessPanel = new JPanel(new GridLayout(2, 1));
        importProcessPanel2 = new JPanel(new GridLayout(1, 4));

        importProcessLabel = new JLabel();
        importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
        importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);
        // Add it
        mainPanel.add(importProcessPanel, BorderLayout.CENTER);

        importProcessDialog.setResizable(false);
        // This applies to the main frame, not the progress window. Its built-in close action is
        // switched off, but its own window listener still receives windowClosing.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.show();
      }
    } catch (Exception showprogerr) {
      System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
    }
  } // end - showProgress

  /**
   * Drops the references held by this frame when it closes. After this call, fields such as
   * creditspathT are null, so no other method here should run on this object. It does nothing
   * while the import thread runs.
   */
  void closeall() {
    if (sdbasethread != null && sdbasethread.isAlive()) {
      return;
    }
    try {
      System.out.println("in method closeall of scConvertLaFouchUpdateCrsCredits");
      master = null;
      hasKP = false;
      creditimportFile = null;
      districtS = null;
      schoolNumberS = null;
      startedtimeS = null;
      outtimeS = null;
      endtimeS = null;
      Permit = null;
      setupPATH = null;
      sdbasethread = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      busy = false;
      defaultCreditPathS = null;
      creditFullPathS = null;
      creditspathT = null;
      GoldC = null;
      ltBlueC = null;
      panelbg = null;
      efont = null;
      mainP = null;
      maininfoPanel = null;
      creditfilelocPanel = null;
      buttonP = null;
      // START - delimited file type
      filetypePanel = null;
      filetypeBG = null;
      typefixedRB = null;
      typecommaRB = null;
    // END - delimited file type

    } catch (Exception closeallerr) {
      System.out.println("exception closeallerr is:  " + closeallerr.toString());
    }
  } // end - closeall

  // replace commas with spaces and single quotes with back quotes
  String removecommasquotes(String instringS) {
    try {
      // Each pass cuts the string at the first comma and rejoins the halves with a space, so "1,5"
      // becomes "1 5". The loop repeats until no comma is left.
      if (instringS.indexOf(",", 0) > -1) {
        String fpS = "";
        String spS = "";
        do {
          fpS = instringS.substring(0, instringS.indexOf(",", 0));
          spS = instringS.substring(instringS.indexOf(",", 0) + 1, instringS.length());
          // join the two strings with a space in the empty spot
          instringS = fpS + " " + spS;
        } while (instringS.indexOf(",", 0) > -1);
      }
    } catch (Exception removecommasquotes) {
      System.out.println("in method 'removecommasquotes', exception 'removecommasquotes' is:  "
          + removecommasquotes.toString());
    }
    try {
      // Single quotes are handled the same way and become back quotes, so "O'B" becomes "O`B". A
      // null input makes indexOf throw in both blocks; each exception is caught and null is
      // returned.
      if (instringS.indexOf("'", 0) > -1) {
        String fpS = "";
        String spS = "";
        do {
          fpS = instringS.substring(0, instringS.indexOf("'", 0));
          spS = instringS.substring(instringS.indexOf("'", 0) + 1, instringS.length());
          // join the two strings with a weird quote
          instringS = fpS + "`" + spS;
        } while (instringS.indexOf("'", 0) > -1);
      }
    } catch (Exception replacequotes) {
      System.out.println("in method 'removecommasquotes', exception 'replacequotes' is:  "
          + replacequotes.toString());
    }
    return instringS;
  } // end - removecommasquotes

  /**
   * Worker that performs the import off the event thread. It reads the path from creditspathT and
   * reports back through showDialog, the progress label and the frame's start and end time fields.
   */
  class scconvertCreateLaFouchUpdateCreditsThread extends Thread {

    public void run() {
      FileReader creditFR = null;
      BufferedReader creditBR = null;
      File defaultFile = null;
      try {
        // The start time is recorded before any file checks, so every run that reaches the final
        // dialog can show it.
        showcurrtime(true);
        String path = "";
        path = creditspathT.getText();
        if (path == null) {
          path = "";
        }
        // in case they leave trailing spaces in file path
        path = path.trim();
        defaultFile = new File(path);
        // A missing file ends the run before any connection is opened. Clearing sdbasethread lets
        // closeall proceed afterwards.
        if (!defaultFile.exists()) {
          sdbasethread = null;
          new showDialog(thisPane,
              "Unable to find the LAFOUCH credit update file\nyou selected for import.\n\nAborting the course credit update.\n\nYour file is:  " + path, true);
          return;
        }

        creditFR = new FileReader(defaultFile);
        creditBR = new BufferedReader(creditFR);
        // test to be sure the file has at least one record to process
        creditimportFile = new StringBuffer();
        int recNumI = 0;
        // readLine returns null at end of file, and append(null) adds the text "null", which is
        // why later checks compare against "null" and "n".
        creditimportFile.append(creditBR.readLine());
        boolean norecsBool = false;
        String nulltest1S = "";
        try {
          // An empty first line makes substring(0, 1) throw, which marks the file as having no
          // records.
          nulltest1S = creditimportFile.substring(0, 1);
        } catch (Exception testendoffile) {
          System.out.println("exception testendoffile is:  " + testendoffile.toString());
          norecsBool = true;
        }
        if (!norecsBool) {
          if (nulltest1S == null) {
            nulltest1S = "";
          }
          nulltest1S = nulltest1S.trim();
          if (nulltest1S.equals("null")) {
            norecsBool = true;
          }
        }
        // With no records, the readers are closed and the run ends before any database work
        // starts.
        if (creditimportFile == null ||
            creditimportFile.length() < 1 ||
            norecsBool) {
          sdbasethread = null;
          defaultFile = null;
          try {
            creditFR.close();
            creditFR = null;
          } catch (Exception closeinput) {
          }
          try {
            creditBR.close();
            creditBR = null;
          } catch (Exception closeinput2) {
          }
          try {
            creditimportFile = null;
          } catch (Exception closescheduleimportFile) {
          }
          new showDialog(thisPane,
              "No information was found in the LAFOUCH course\ncredit file you selected for update.\n\nAborting the update.\n\nYour file is:  " + path, true);
          return;
        }
      } catch (Exception testcreditrecs) {
        System.out.println("in scConvertLaFouchUpdateCrsCredits.java, exception 'testcreditrecs' is:  " + testcreditrecs.toString());
      }
      // recNumI counts every line the loop handles, including the first. courseupdatesI counts
      // update statements that ran without an exception.
      int recNumI = 0;
      int courseupdatesI = 0;

      Connection creditconn = null;
      try {
        creditconn = PAMSFrame.getConnection();
        // All updates run in one transaction and become visible only at the commit after the loop;
        // closing the progress window rolls them back.
        creditconn.setAutoCommit(false);
      } catch (Exception buildconn) {
        System.out.println("Exception buildconn is: " + buildconn.toString());
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        } catch (Exception closeprogressex2) {
          System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
        }
        sdbasethread = null;
        try {
          creditFR.close();
          creditFR = null;
        } catch (Exception closeinput) {
        }
        try {
          creditBR.close();
          creditBR = null;
        } catch (Exception closeinput2) {
        }
        try {
          creditimportFile = null;
        } catch (Exception closescheduleimportFile) {
        }
        new showDialog(thisPane,
            "Unable to build a connection to the server.\n\nStopping the update.", true);
        return;
      }
      // busy is cleared first so that showProgress always builds a new window for this run, even
      // if an earlier run left the flag set.
      busy = false;
      showProgress("Importing the LAFOUCH Course Credit Records");
      boolean infoFoundBool = true;
      boolean updatemadeBool = false;
      boolean invstualreadyprocBool = false;
      // Each pass processes the line already in creditimportFile and then reads the next one. The
      // loop ends when the read fails or the end-of-file test below clears infoFoundBool.
      do {
        // the progress window was closed by the user
        if (!busy) {
          try {
            importProcessDialog.setVisible(false);
            importProcessDialog.dispose();
            importProcessDialog = null;
          } catch (Exception closeprogressex2) {
            System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
          }
          sdbasethread = null;
          defaultFile = null;
          creditimportFile = null;
          try {
            creditFR.close();
            creditFR = null;
          } catch (Exception closeinput) {
          }
          try {
            creditBR.close();
            creditBR = null;
          } catch (Exception closeinput2) {
          }
          try {
            // Nothing has been committed yet, so rollback discards every update from this run.
            // Autocommit is switched back on afterwards.
            creditconn.rollback();
            creditconn.setAutoCommit(true);
          } catch (Exception rollbackerr) {
            System.out.println("exception rollbackerr is:  " + rollbackerr.toString());
          }
          new showDialog(thisPane,
              "The conversion has been prematurely stopped !", true);
          return;
        }
        recNumI++;
        if (creditimportFile != null &&
            !creditimportFile.equals("")) {
          // Pass 1 holds the first line of the file, which is never parsed, so that line is
          // treated as a header and data starts on the second line.
          if (recNumI > 1) {
            importProcessLabel.setText("Processing import file record " + recNumI);
            importProcessPanel2.repaint();
            // paint is called directly so that the record count shows at once while this thread
            // keeps working, rather than waiting for a queued repaint.
            importProcessPanel.paint(importProcessPanel.getGraphics());

            // Every line reaching this point is at least 24 characters long, because the
            // end-of-file test below stops the loop on shorter ones. That keeps the start index 13
            // in range.
            String lineS = "";
            lineS = creditimportFile.toString();
            String inslineS = "";
            // Fixed-length layout: columns 13 to 25 hold the local number and everything from
            // column 53 to the end of the line is the credit value, so a line shorter than 53
            // characters has a blank credit value.
            String locnumS = lineS.substring(13, Math.min(26, lineS.length()));
            String creditS = lineS.length() > 53 ? lineS.substring(53, lineS.length()) : "";
            if (locnumS == null) {
              locnumS = "";
            }
            // trim the local number
            locnumS = locnumS.trim();
            // The local number is left-padded with zeros to six characters, so "1234" becomes
            // "001234". Longer values are kept as they are.
            if (locnumS.length() < 6) {
              do {
                // pad zeros to the left side
                locnumS = "0" + locnumS;
              } while (locnumS.length() < 6);
            }
            if (creditS == null) {
              creditS = "";
            }
            // trim the credit value
            creditS = creditS.trim();
            // Rows with a blank credit value are skipped and do not count as updates.
            if (!creditS.equals("")) {
              creditS = removecommasquotes(creditS);

              // *START - update the course credit value
              PreparedStatement inPS = null;
              try {
                String ilineS = "";
                // Only the credit column is set. Every course row with this local number gets the
                // same value.
                ilineS = "update courses set cocredit=? where cocorlocalnum=?";
                inPS = creditconn.prepareStatement(ilineS);

                inPS.setString(1, creditS);
                inPS.setString(2, locnumS);

                // The affected row count is not read, so a local number that matches no course
                // still adds to courseupdatesI. A failing row is only logged, and the loop moves
                // on within the same transaction.
                inPS.executeUpdate();
                updatemadeBool = true;
                courseupdatesI++;
              } catch (Exception insertnewrec) {
                System.out.println("");
                System.out.println("ON RECORD:  " + recNumI +
                    ", exception " +
                    "insertnewrec is:  " + insertnewrec.toString());
                System.out.println("");
              }
              try {
                inPS.close();
                inPS = null;
              } catch (Exception closeinPS) {
              }
            //end - *START - update the course credit value
            }
          } // end - if getting past the first line
          infoFoundBool = true;
          // read the next line into creditimportFile
          creditimportFile = new StringBuffer();
          try {
            // At end of file, the buffer receives the four characters "null".
            creditimportFile.append(creditBR.readLine());
          } catch (Exception readnextline) {
            System.out.println("exception readnextline is:  " + readnextline);
            infoFoundBool = false;
          }
          if (infoFoundBool) {
            // end of file test
            String nulltestS = "";
            try {
              // Taking 24 characters throws on any shorter line, including the "null" text at end
              // of file, and that ends the loop. A line whose first 24 characters are blank also
              // ends it. For example, a header plus three data lines gives four passes and leaves
              // recNumI at 4.
              nulltestS = creditimportFile.substring(0, 24);
            } catch (Exception testendoffile) {
              System.out.println("exception testendoffile is:  " + testendoffile.toString());
              infoFoundBool = false;
            }
            if (infoFoundBool) {
              if (nulltestS == null) {
                nulltestS = "";
              }
              nulltestS = nulltestS.trim();
              if (nulltestS.equals("") ||
                  nulltestS.equals("n") ||
                  nulltestS.equals("null")) {
                infoFoundBool = false;
              } else {
                if (creditimportFile == null ||
                    creditimportFile.length() < 1) {
                  infoFoundBool = false;
                }
              }
            }
          }
        }
      } while (infoFoundBool);

      // commit the sql transaction
      try {
        // The commit makes every update from the loop visible at once. If it fails, the error is
        // shown and the run still goes on to the summary.
        creditconn.commit();
        creditconn.setAutoCommit(true);
      } catch (Exception commitinserts) {
        System.out.println("exception commitinserts is:  " + commitinserts.toString());
        new showDialog(thisPane,
            "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString(), true);
      }

      // When no update ran, the end time is taken here and a dialog says so. The end time is taken
      // again below, just before the summary.
      if (updatemadeBool) {
        try {
          System.out.println("COMMITTED THE UPDATES PERFORMED");
        } catch (Exception commitinserts) {
          showcurrtime(false);
          System.out.println("exception commitinserts is:  " + commitinserts.toString());
          new showDialog(thisPane,
              "Problem committing updating the new records.\n\nERROR:\n\n" + commitinserts.toString(), true);
        }
      } else {
        showcurrtime(false);
        new showDialog(thisPane,
            "Program did NOT any course master credit values.", true);
      } // end - if-else updates to commit

      try {
        // The window is disposed without clearing busy. The next run resets busy before calling
        // showProgress.
        importProcessDialog.setVisible(false);
        importProcessDialog.dispose();
        importProcessDialog = null;
      } catch (Exception closeprogressex) {
        System.out.println("exception closeprogressex is:  " + closeprogressex);
      }
      try {
        sdbasethread = null;
      } catch (Exception stopthreaderr) {
        System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
      }
      showcurrtime(false);
      try {
        // recNumI includes the first line that is skipped as a header, so after a normal end of
        // file it is one more than the number of data lines.
        new showDialog(thisPane,
            "Finished with this process.\n\n" +
            "Total number schedule records in conversion file:  " + recNumI + ".\n\n" +
            "Number of conversion records updated:  " + courseupdatesI + ".\n\n" +
            "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n", true);

      } catch (Exception showresultserr) {
        System.out.println("exception showresultserr is:  " + showresultserr.toString());
        System.out.println("was just trying to show results of the dbase creation");
      }
    } // end - run() method
  } // end - thread class

} // end 'scConvertLaFouchUpdateCrsCredits' class
