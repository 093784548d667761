/*
 * Reads a CSV of employee certifications and adds each one to the pecerthis history table of the
 * Human Resources database. The constructor may run a permission check, then `getSetup` builds the
 * window with a file-path box and OK, Cancel, Help and Terms buttons. OK checks the path, asks for
 * confirmation and calls `startconversion`, which starts a worker thread that executes `run()`.
 * `run` shows a progress frame and skips the header line. For each data line it cleans the SSN and
 * certificate type, finds the personalinfo record for that SSN, and passes it to
 * `createnewpecerthisrec`, which inserts a row unless an identical one already exists. When the
 * loop ends, the progress frame is closed and `stop` clears the thread and busy state so another
 * run can start.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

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
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscStringTokenizer;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is also the Runnable for its own worker thread, so `run()` executes off the Swing
 * event thread and only once `startconversion()` has started it.
 */
public class peConvertRS_Certification
    extends JFrame
    implements Runnable {

  /**
   * Joined onto a fixed directory to form the initial `fullPathS`, which is shown in the path box
   * and preselected in the file chooser.
   */
  String defaultPathS = "import-cert-data (1)_FOR_CONVERSION_VERSION.csv";
  /**
   * Path that `run()` opens; the chooser replaces it, and the OK handler overwrites it with the
   * trimmed text of the path box before the thread starts.
   */
  String fullPathS = "/home/jdoe/Projects/"+defaultPathS;
  String schoolNumberS = "", schoolDistrictS = "", schoolYearS = "";
  /**
   * Pass type returned by secadd; when the pk flag is set, only the exact value "RW" lets the
   * screen be built.
   */
  String Permit = "";
  /**
   * Today's date as MM/dd/yyyy in the default time zone, set once in the constructor.
   */
  String currDateS = "";
  String contractYearS = "2007";
  /**
   * Progress frame is created by `showProgress`, then disposed and set to null either at the end
   * of `run` or in `stop`.
   */
  int recNumI = 0;
  Connection con = null;
  // used for show progress
  JFrame importProcessDialog = null;
  JPanel importProcessPanel, importProcessPanel2;
  JLabel importProcessLabel;
  /**
   * Keeps `showProgress` from building a second progress frame; it is set true there and reset by
   * `stop` or by closing the progress frame.
   */
  boolean busy = false;
  // worker thread for the conversion
  Thread myThread;
  miscButton okB = new miscButton("OK");
  miscButton cancelB = new miscButton("Cancel");
  JFrame thisFrame;
  Container thisPane;
  Master master;
  /**
   * Set when the master's pk flag is "Y", which is the only case where the permission check runs.
   */
  boolean hasKP = false;
  Color panelbg = new Color(102, 153, 153);
  JPanel mainP = new JPanel(new GridLayout(1, 1));
  /**
   * A four-row grid that holds the file-location panel and the button row, one below the other.
   */
  JPanel midP = new JPanel(new GridLayout(4, 1));
  JPanel botP = new JPanel();
  JPanel buttonP = new JPanel();
  JPanel filelocP = new JPanel();
  JTextField pathT = new JTextField();

  /**
   * Stores the master, reads school and district from it and the year from GetCurrYear, and
   * registers a close listener. It then runs the permission check and finally builds the screen;
   * any exception is shown in a dialog instead of being thrown.
   */
  public peConvertRS_Certification(Master m) {
    try {
      this.master = m; 
      thisPane = getContentPane();
      thisFrame = this;
      schoolNumberS = master.getSchool();
      schoolDistrictS = master.getDistrict();
      GetCurrYear gcy = new GetCurrYear();
      schoolYearS = gcy.getDate();
      gcy = null;
      this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
        }
      });
      // The comparison ignores case, so "y" also triggers the check; with any other flag value the
      // screen is built with no check.
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP = true;
        secadd thisAdd = new secadd(master, "Testing","RSD Certification Conversion");
        Permit = thisAdd.passType;
        // For any pass type other than "RW", a denial window is shown and the constructor returns
        // before `getSetup`. The main frame is therefore never filled or shown, and closing the
        // denial window disposes it.
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(panelbg);
          PAMSLabel WarningMessage = new PAMSLabel(
              "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
              "", true, false);
          tempCon.add(WarningMessage);
          messWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              thisFrame.setVisible(false);
              thisFrame.dispose();
            }
          });
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          return;
        }
      }

      
      // Null becomes an empty string and is then trimmed, so the later `equals` and trim calls
      // cannot throw a NullPointerException; the same pattern repeats throughout the class.
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();
      if (schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      if (schoolYearS == null) {
        schoolYearS = "";
      }
      schoolYearS = schoolYearS.trim();
      // The calendar and the formatter both use the default zone, so the date string matches the
      // local day.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      // Called last, because the screen it builds relies on the fields prepared above.
      getSetup();
    }
    catch (Exception consterr) {
      consterr.printStackTrace();
      System.out.println("in constructor, exception consterr is:  " + consterr.toString());
      new showDialog(thisPane, "Problem 'constructing' the program.\n\nERROR:\n\n" + consterr.toString());
    }
  }

  /**
   * Builds the path box and the four buttons with their listeners, nests the panels, then sizes,
   * places and shows the frame.
   */
  void getSetup() {
    try {
      pathT.setPreferredSize(new Dimension(550, 20));
      pathT.setText(fullPathS);
      // A click on the path box opens a save-style chooser preselected with the current path. The
      // chosen file's trimmed path replaces both `fullPathS` and the box text.
      pathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import File");
          chooser.setSelectedFile(new File(fullPathS));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }
          fullPathS = chooser.getSelectedFile().getPath();
          if (fullPathS == null) {
            fullPathS = "";
          }
          fullPathS = fullPathS.trim();
          pathT.setText(fullPathS);
        }
      });
      pathT.setBackground(new Color(240, 247, 193));
      pathT.setBorder(new BevelBorder(1));
      pathT.setToolTipText("Click to select the location of the import conversion file");
      midP.setBorder(new BevelBorder(1));
      midP.add(filelocP);
      filelocP.setBorder(new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file"));
      filelocP.add(pathT);
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      // The path is read from the box rather than from `fullPathS`, so typed edits are used. An
      // empty path shows a message and nothing starts.
      okB.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          try {
            String tpathS = pathT.getText();
            if (tpathS == null) {
              tpathS = "";
            }
            tpathS = tpathS.trim();
            if (tpathS.equals("")) {
              new showDialog(thisPane,
                             "You must select the location of the\nimport conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",
                             true);
              return;
            }
            fullPathS = tpathS;
            String mmsgS = "Are you sure you want to convert the\ninformation for the RSD employees\n"+
                "to the Human Resources system?\n\n";
            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "RSD Conversion Verification",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // `OK_OPTION` is 0, so any other answer, such as Cancel or closing the dialog, reports
            // that no records were changed.
            if (n != 0) {
              new showDialog(thisPane, "No records were changed.", true);
              return;
            }
            // Returns at once because the work happens on the worker thread, which keeps the event
            // thread free to repaint.
            startconversion();
          }
          catch (Exception okbuttonerr) {
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(thisPane,
                           "Unable to perform the conversion.\n\nERROR:\n\n" +
                           okbuttonerr.toString(), true);
          }
        }
      });

      helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              try {
                // The wait cursor is shown only while the help screen is being constructed, then
                // set back.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helppeConvertRSD_DemoContracts");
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

      // Cancel runs `closeall`, hides and disposes the frame, and nulls `thisFrame`.
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });
      // This is a second closing listener on top of the one added in the constructor, so both run
      // when the window is closed.
      this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });

      buttonP.setBorder(new BevelBorder(1));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      botP.add(buttonP);
      // Nesting is: content pane, then the one-cell `mainP`, then `midP`, which holds the
      // file-location panel and the button panel.
      this.getContentPane().add(mainP);
      mainP.add(midP);
      midP.add(botP);
      this.getContentPane().setBackground(panelbg);
      midP.setBackground(panelbg);
      botP.setBackground(panelbg);
      filelocP.setBackground(panelbg);
      this.setTitle("RSD Employee Info Conversion to Human Resources  peConvertRS_Certification.java  " + getVersion());
      this.setSize(770, 400);
      this.setLocation(20, 50);
      this.setVisible(true);
    }
    catch (Exception showsetupscrn) {
      showsetupscrn.printStackTrace();
      System.out.println("exception showsetupscrn is:  " + showsetupscrn.toString());
      new showDialog(thisPane,
                     "Unable to show the setup screen.\n\nERROR:\n\n" +
                     showsetupscrn.toString(), true);
    }
  }

  /**
   * Starts a thread only when `myThread` is null. It stays non-null until `stop` runs at the end
   * of `run`, so pressing OK again during a conversion starts nothing new.
   */
  public void startconversion() {
    try {
      if (myThread == null) {
        myThread = new Thread(this);
        myThread.start();
      }
    }
    catch (Exception startconverr) {
      startconverr.printStackTrace();
      System.out.println("exception startconverr is:  " + startconverr);
      new showDialog(thisPane, "Problem starting the conversion.\n\nERROR:\n\n" +
                     startconverr.toString(), true);
    }
  }

  /**
   * Called at the end of `run` whether or not it succeeded. It clears the thread reference and the
   * busy flag so a new conversion and a new progress frame can be started.
   */
  public void stop() {
    try {
      if (myThread != null) {
        myThread = null;
      }
      busy = false;
      System.out.println("stopping thread, closing progress dialog");
      importProcessDialog.dispose();
      importProcessDialog = null;
      return;
    }
    catch (Exception stopconvthreaderr) {
      System.out.println("in method 'stop()', exception stopconvthreaderr is:  " +
                         stopconvthreaderr.toString());
    }
  }

  /**
   * Works line by line through the file on the worker thread; the progress frame is shown before
   * the file is opened.
   */
  public void run() {
    try {
      showProgress();
      System.out.println("ABOUT TO READ IN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + fullPathS);
      // Becomes false when the file cannot be opened. No lines are then processed, but the
      // progress frame is still closed and `stop` still runs.
      boolean demoReadOkBool = true;
      FileReader fr = null;
      BufferedReader br = null;
      try {
        fr = new FileReader(fullPathS);
        br = new BufferedReader(fr);
        // Only the local variable is cleared; the underlying reader stays open inside `br`.
        fr = null;
      }
      catch (FileNotFoundException fnfe) {
        demoReadOkBool = false;
        try {
          br.close();
          br = null;
        }
        catch (Exception closebr) {
        }
        System.out.println("in method 'run', exception 'fnfe' is:  " + fnfe.toString());
        System.out.println("path for demo data (fullPathS) is:  " + fullPathS);
      }
      catch (Exception getdemofileer) {
        demoReadOkBool = false;
        System.out.println("in method 'run', exception 'getdemofileer' is:  " +
                           getdemofileer.toString());
        System.out.println("path for demo data (fullPathS) is:  " + fullPathS);
      }
      if (demoReadOkBool) {
        System.out.println("JUST READIN FILE FROM LOCATION:  " + fullPathS);
        String line = "";
        int linenumberI = 0;
        // get rid of header
        line = br.readLine();
        // The header line was already consumed, so `linenumberI` counts data lines starting at 1.
        while ( (line = br.readLine()) != null) {
          linenumberI++;
          System.out.println("PROCESSING CONVERSION FILE LINE NUMBER:  " + linenumberI);
          // Repaints the progress label directly from the worker thread. Any failure here is
          // ignored so that a display problem cannot halt the import.
          try {
            importProcessLabel.setText("Processing import file record "+linenumberI);
            importProcessPanel2.repaint();
            importProcessPanel.paint(importProcessPanel.getGraphics());
          } catch (Exception upprog) {}


          // Only the first three comma-separated fields are read. For example,
          // "123-45-6789,PL2,98765" gives SSN "123-45-6789", type "PL2" and number "98765".
          miscStringTokenizer inputTokenizer = new miscStringTokenizer(line, ",");
          String ssnS = inputTokenizer.nextToken(); // ssn
          String certtypeS = inputTokenizer.nextToken(); // cert type
          String certnoS = inputTokenizer.nextToken(); // cert number
          String pinforecnumS = "";
          if (ssnS == null) {
            ssnS = "";
          }
          ssnS = ssnS.trim();
          if (certtypeS == null) {
            certtypeS = "";
          }
          certtypeS = certtypeS.trim();
          if (certnoS == null) {
            certnoS = "";
          }
          certnoS = certnoS.trim();

          // A row is skipped when its SSN is empty or when both type and number are empty; a row
          // with only one of the two is still processed.
          if (ssnS.equals("") || (certtypeS.equals("") && certnoS.equals(""))) {
            continue;
          }
          // convert ssn (hyphen => none)
          ssnS = trimParseValues(ssnS);
          if (!ssnS.equals("")) {
            try {
              ssnS = ssnS.replaceAll("-", "");
            }
            catch (Exception removessnhyphens) {
              removessnhyphens.printStackTrace();
              System.out.println("exception 'removessnhyphens' is:  " +
                                 removessnhyphens.toString());
            }
          }
          // change cert type:  prefix a leading (PL => P)
          // but don't do anything if don't have cert type
          if (!certtypeS.equals("")) {
            // Examples: "PL1" becomes "PL", "PL2" becomes "P2" and "PLX3" becomes "PX3". A type of
            // exactly "PL" fails the length test and stays as it is, and types that don't start
            // with PL are unchanged.
            if (certtypeS.startsWith("PL") & certtypeS.length() > 2) {
              try {
                if (certtypeS.equals("PL1")) {
                  certtypeS = "PL";
                } else {
                  certtypeS = "P"+certtypeS.substring(2, certtypeS.length());
                }
              }
              catch (Exception parseCertType) {
                parseCertType.printStackTrace();
                System.out.println("exception parseCertType is:  " +
                                   parseCertType.toString());
              }
            }
          }
          // The values are normalised again so they are never null and always trimmed before they
          // are bound into the queries.
          if (certtypeS == null) {
            certtypeS = "";
          }
          certtypeS = certtypeS.trim();
          if (certnoS == null) {
            certnoS = "";
          }
          certnoS = certnoS.trim();
          //
          // get personalinfo recnum
          String sqlS = "select recnum from personalinfo where pessn=?";
          PreparedStatement tPS = master.getConnection().prepareStatement(sqlS);
          tPS.setString(1, ssnS);
          ResultSet tRS = tPS.executeQuery();
          if (tRS != null) {
            if (tRS.first()) {
              pinforecnumS = tRS.getString("recnum");
              if (pinforecnumS == null) {
                pinforecnumS = "";
              }
              pinforecnumS = pinforecnumS.trim();
              if (!pinforecnumS.equals("")) {
                createnewpecerthisrec(pinforecnumS, certtypeS,
                                      certnoS, "", ssnS, "");
              }
            }
          }
          // A statement is prepared and closed for each line, so no statement is carried over from
          // one row to the next.
          tPS.close();
        } // while read in line
      } // read in demo file
      // close progress
      try {
        // The progress frame is closed once every line has been read, or straight away when the
        // file could not be opened.
        importProcessDialog.setVisible(false);

        importProcessDialog.dispose();
        importProcessDialog = null;
      }
      catch (Exception closeprogressex) {
        System.out.println("exception closeprogressex is:  " + closeprogressex);
      }
    }
    catch (Exception runexc) {
      runexc.printStackTrace();
      System.out.println("in method 'run()', exception runexc is:  " + runexc.toString());
      new showDialog(thisPane,
                     "Problem converting the employees (RUN METHOD)\n\nERROR:\n\n" +
                     runexc.toString());
    }
    // Placed outside the try block so the thread and busy state are reset even after an exception.
    stop();
  }

  /**
   * Takes the personalinfo record number plus the certificate values; `run` passes an empty issue
   * date and area. It returns early when the record number is empty or when a matching row already
   * exists, and otherwise inserts one row.
   */
  void createnewpecerthisrec(String pinforecnumS, String ctypeS,
                           String cnoS, String cdateS, String ssnS, String careaS) {
    try {
      if (ssnS == null) {
        ssnS = "";
      }
      ssnS = ssnS.trim();
      if (pinforecnumS == null) {
        pinforecnumS = "";
      }
      pinforecnumS = pinforecnumS.trim();
      if (pinforecnumS.equals("")) {
        System.out.println("in method 'createnewpecerthisrec', record number");
        System.out.println("passed in 'pinforecnumS' is empty, no pecerthis");
        System.out.println("record will be created for ssn:  " + ssnS);
        return;
      }
      if (ctypeS == null) {
        ctypeS = "";
      }
      ctypeS = ctypeS.trim();
      if (cnoS == null) {
        cnoS = "";
      }
      cnoS = cnoS.trim();
      if (cdateS == null) {
        cdateS = "";
      }
      cdateS = cdateS.trim();
      if (careaS == null) {
        careaS = "";
      }
      careaS = careaS.trim();

      // check for record with that reference, type and number
      // if found do nothing
      String testS = "select recnum from pecerthis where ref=? and " +
          "certtype=? and certno=?";
      PreparedStatement tPS = master.getConnection().prepareStatement(testS);
      tPS.setString(1, pinforecnumS);
      tPS.setString(2, ctypeS);
      tPS.setString(3, cnoS);
      ResultSet tRS = tPS.executeQuery();
      if (tRS != null) {
        if (tRS.first()) {
          tPS.close();
          return;
        }
      }
      tPS.close();
      tPS = null;
      tRS = null;
      // insert record
      try {
        // The issue date is bound as SQL NULL and the suffix as an empty string, so `cdateS`
        // appears only in the error message text.
        String eduS =
            "insert into pecerthis (ref, certtype, certno, issuedate, certsuffix, certarea) values (?,?,?,?,?,?)";
        PreparedStatement edPS = master.getConnection().prepareStatement(eduS);
        edPS.setString(1, pinforecnumS);
        edPS.setString(2, ctypeS);
        edPS.setString(3, cnoS);
        edPS.setString(4, null);
        edPS.setString(5, "");
        edPS.setString(6, careaS);
        // The finally block closes the statement even when the insert throws.
        try {
          edPS.executeUpdate();
        }
        finally {
          edPS.close();
        }
        edPS = null;
      }
      catch (Exception insrecex) {
        insrecex.printStackTrace();
        System.out.println("in method 'createnewpecerthisrec', exception insrecex is:  " +
                           insrecex.toString());
        // Lists the values that failed and adds a note about duplicates when the exception text
        // contains "duplicate key".
        String msgS = "Problem creating a new\ncertification history record for:\n\n" +
            "SSN:  " + ssnS + "\n" +
            "Type:  " + ctypeS + "\n" +
            "Number:  " + cnoS + "\n" +
            "Issue Date:  " + cdateS + "\n" +
            "Cert Area:  " + careaS + "\n\n";
            if (insrecex.toString().indexOf("duplicate key") > -1) {
              msgS = msgS + "Can not have duplicate records with same\ncertification number and type.\n\n";
            }
            msgS = msgS + "ERROR:\n\n"+insrecex;
      }
    }
    catch (Exception crnewpeeducrec) {
      System.out.println("in 'createnewpecerthisrec', exception crnewpeeducrec is:  " +
                         crnewpeeducrec);
      new showDialog(thisPane,
                     "Problem creating a record in the\ncertification history file for\nSSN:  " +
                     ssnS +
                     "\n\nERROR:\n\n" + crnewpeeducrec, true);
    }
  }

  /**
   * Turns null into an empty string and trims it. A non-empty value then has apostrophes swapped
   * for backticks and quotes, asterisks and ampersands removed; for example, " O'Neil " becomes
   * "O`Neil".
   */
  String trimParseValues(String valS) {
    String rvalS = valS;
    try {
      // trim
      if (rvalS == null) {
        rvalS = "";
      }
      rvalS = rvalS.trim();
      if (!rvalS.equals("")) {
        // swap apostrophes for backticks, then strip quotes, asterisks and ampersands
        rvalS = rvalS.replace('\'', '`');
        new pePersonnelFunctions();
        rvalS = pePersonnelFunctions.
            removeAllUnwantedCharacters(rvalS, "\"");
        rvalS = pePersonnelFunctions.
            removeAllUnwantedCharacters(rvalS, "*");
        rvalS = pePersonnelFunctions.
            removeAllUnwantedCharacters(rvalS, "&");
      }
    }
    catch (Exception nulltrim) {
      nulltrim.printStackTrace();
      System.out.println("exception runnulltrimexc is:  " + nulltrim.toString());
    }
    return rvalS;
  }

  /**
   * Builds a small non-resizable frame with a centred label that `run` updates with each record
   * count; it does nothing while `busy` is set.
   */
  void showProgress() {
    try {
      if (!busy) {
        busy = true;
        importProcessDialog = new JFrame("Converting Employees");
        importProcessDialog.addWindowListener(new WindowAdapter() {
          // Closing the progress frame resets `busy` and disposes it, but the worker thread keeps
          // reading the file.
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
        importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);
        mainPanel.add(importProcessPanel, BorderLayout.CENTER);
        importProcessDialog.setResizable(false);
        // This unqualified call applies to the main frame, not to the progress frame. It turns off
        // the main frame's default close action, while its window listeners still hide and dispose
        // it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.show();
      }
    }
    catch (Exception showprogresserr) {
      System.out.println("exception showprogresserr is:  " + showprogresserr);
    }
  }

  /**
   * Has no body, so every close path does nothing beyond hiding and disposing the frame.
   */
  void closeall() {
  }

  /**
   * The returned string is appended to the window title in `getSetup`.
   */
  String getVersion() {
    return ("v11.07.07.1 JQD");
  }
}
