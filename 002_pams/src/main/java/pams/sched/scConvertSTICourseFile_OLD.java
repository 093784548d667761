/*
 * Converts a fixed-width course master text file into rows of the courses table. The constructor
 * checks the user's permission and loads the district and current year. getSetup then builds a
 * frame where a click on the path box picks the input file, and setOption and writeOptions load
 * and save that location in a small key=value setup file. Pressing OK checks the path and
 * district, asks for confirmation and starts scconvertSTICourseFileThread. That worker reads the
 * file line by line, cuts fields at fixed offsets, looks up the state course name and inserts one
 * course row per grade unless a matching row already exists. The worker and the progress window
 * share the busy flag, and closeAll nulls the frame's fields, so it must run after anything that
 * still reads them.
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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame that holds the setup controls and the state the worker reads. pathT, districtS, curryrS
 * and the progress widgets are instance fields so the inner thread class can reach them directly
 * while the conversion runs.
 */
public class scConvertSTICourseFile_OLD
    extends JFrame {
  /**
   * Tooltip text for the path box. getSetup and the file chooser handler rebuild it as HTML that
   * shows the current path.
   */
  String crsfiletipS = "Click to select the location of the Course Master conversion file";
  /**
   * Access level. It stays "NA" until the constructor sets it, either from secadd when security is
   * on or to "RW" when it is off.
   */
  String Permit = "NA";
  boolean hasKP = false;
  /**
   * District number written into the codistrict column of every inserted row. The OK handler
   * prompts for it when empty and left-pads it with zeros to three characters.
   */
  String districtS = "";
  String defschnumS = "700";
  /**
   * Value stored in the coyear column of every inserted row. It is taken from GetCurrYear in the
   * constructor and is empty if that call throws.
   */
  String curryrS = "";

  /**
   * Worker thread reference. It starts as an unstarted thread, which isAlive reports as not alive,
   * so the first OK press replaces it and starts a fresh one. The worker sets it to null on each
   * way it finishes or stops.
   */
  scconvertSTICourseFileThread scconvertSTICrsFile = new
      scconvertSTICourseFileThread();
  /**
   * Progress window built by showProgress. The worker disposes it on each exit path: normal end,
   * user stop and error.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;
  /**
   * Run flag shared by the worker and the progress window. showProgress sets it true, closing that
   * window sets it false, and the worker checks it before each line and before each row it
   * inserts.
   */
  boolean busy = false;

  /**
   * Relative path of the setup file. The file holds a single path=... line that setOption reads
   * and writeOptions rewrites.
   */
  String PATH = "txt/scConvertSTICourseFileSetup.txt";
  /**
   * Fallback input path, used when the setup file gives no value for the key path.
   */
  String defaultPathS = "crv.txt";
  String fullPathS = defaultPathS;
  JTextField pathT = new JTextField();
  /**
   * Holds the current input line. After end of file it holds the four characters "null", because
   * StringBuffer.append of a null String appends that text, and the worker tests for exactly that
   * prefix.
   */
  StringBuffer captureFile = new StringBuffer();
  Color GoldC = new Color(250, 251, 206);
  Color ltBlueC = new Color(200, 250, 250);
  Font efont = new Font("Times", Font.BOLD, 12);

  JPanel mainP = new JPanel();
  JPanel topP = new JPanel();

  JPanel botP = new JPanel();
  JPanel filelocP = new JPanel();
  JPanel buttonP = new JPanel();

  Color panelbg = new Color(102, 153, 153);

  Master master;
  JFrame thisFrame;
  Container thisPane;

  /**Constructor*/
  public scConvertSTICourseFile_OLD(Master pamsMaster) {
	  master=pamsMaster;
    thisFrame = this;
    thisPane = getContentPane();
    // Closing the window releases the fields through closeAll and disposes the frame. Unlike the
    // Cancel button, it does not call writeOptions first, so only a path already saved by the
    // chooser persists.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
      }
    });

    // Default district from Master. When security is on, it is replaced by the district that
    // secadd returns for this user.
    districtS = master.getDistrict();

    // check the user's permission when security is in use
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      // secadd supplies both the pass type and the school district for this user and this screen.
      secadd thisAdd = new secadd(pamsMaster, "Maintenance",
                                  "Convert STI Course File");
      Permit = thisAdd.passType;
      districtS = thisAdd.schoolDistrictS;
      // Any pass type other than RW shows a small permission window and returns before getSetup,
      // so the setup frame is never built or shown.
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else {
      Permit = "RW";
    }

    // A null or padded district becomes a trimmed string, so the later equals and length checks in
    // the OK handler cannot throw on it.
    if (districtS == null) {
      districtS = "";
    }
    districtS = districtS.trim();

    // -------- get the current year --------
    GetCurrYear gc = new GetCurrYear();

    try {
      // If getDate throws, curryrS keeps its empty initial value and the catch only logs it. The
      // null check below covers a null return.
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

    // getSetup runs last, after districtS and curryrS are ready, because it shows the frame and
    // the OK handler reads both fields.
    getSetup();

  }

  // get the setup screen
  void getSetup() {

    try {
      // Two rows: the path panel on top and the button bar below. topP has a 1x2 grid but receives
      // only the path panel.
      mainP = new JPanel(new GridLayout(2, 1));
      topP = new JPanel(new GridLayout(1, 2));
      botP = new JPanel();
      getContentPane().add(mainP);

      // put the sections together
      mainP.add(topP);
      mainP.add(botP);

      filelocP.setBorder(new TitledBorder(null,
                                          "STI Course Master Conversion File Location",
                                          TitledBorder.DEFAULT_JUSTIFICATION,
                                          TitledBorder.DEFAULT_POSITION,
                                          efont, ltBlueC));
      filelocP.add(pathT);
      topP.add(filelocP);

      // setOption fills pathT from the setup file before the tooltip further down is built from
      // the box text.
      setOption();
      pathT.setPreferredSize(new Dimension(500, 25));
      // A mouse press in the path box opens a file chooser. The chosen path replaces the box text,
      // is saved to the setup file at once, and the tooltip is rebuilt to show it.
      pathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Import Pentimation Course Master File");
            // An empty File clears any name the chooser would otherwise preselect.
            chooser.setSelectedFile(new File(""));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // Cancelling the dialog leaves the current path as it is.
            if (chooser.showSaveDialog(thisPane) != JFileChooser.APPROVE_OPTION) {
              return;
            }
            String fileNameS = defaultPathS;
            fileNameS = chooser.getSelectedFile().getPath();
            if (fileNameS == null) {
              fileNameS = "";
            }
            fullPathS = fileNameS.trim();
            pathT.setText(fullPathS);
            // Saving here means the choice survives even if the frame is later closed through its
            // window button, which does not save.
            writeOptions();

            // build the tooltip showing the current path
            String tpthS = pathT.getText();
            if (tpthS == null) {
              tpthS = "";
            }
            tpthS = tpthS.trim();
            // Paths longer than 40 characters are split at their midpoint with an HTML line break
            // so the tooltip stays narrow. A 50-character path gives divlocI 25, so characters
            // 0-24, then <br>, then 25-49.
            if (tpthS.length() > 40) {
              int divlocI = (tpthS.length() / 2);
              if (divlocI > 0) {
                try {
                  String t1S = "";
                  String t2S = "";
                  t1S = tpthS.substring(0, divlocI);
                  t2S = tpthS.substring(divlocI, tpthS.length());
                  tpthS = t1S + "<br>" + t2S;
                }
                catch (Exception splitpath) {
                  System.out.println("exception splitpath is:  " +
                                     splitpath.toString());
                }
              }
            }
            // The tooltip is wrapped in html and body tags, so Swing renders the <br> breaks as
            // new lines.
            crsfiletipS = "<html><body>" +
                "Pentimation Course Master Conversion - <br><br>" +
                " Click to select the location of the<br>" +
                "Course Master conversion file." +
                "<br><br>Current Location:<br><br>"
                + tpthS + "<br>" +
                "</body></html>";
            pathT.setToolTipText(crsfiletipS);
          }
          catch (Exception crspathaction) {
            System.out.println("exception crspathaction is:  " +
                               crspathaction.toString());
          }
        }
      });
      pathT.setBackground(new Color(240, 247, 193));
      pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

// build the tooltip showing the current path
      String tpthS = pathT.getText();
      if (tpthS == null) {
        tpthS = "";
      }
      tpthS = tpthS.trim();
      if (tpthS.length() > 40) {
        int divlocI = (tpthS.length() / 2);
        if (divlocI > 0) {
          try {
            String t1S = "";
            String t2S = "";
            t1S = tpthS.substring(0, divlocI);
            t2S = tpthS.substring(divlocI, tpthS.length());
            tpthS = t1S + "<br>" + t2S;
          }
          catch (Exception splitpath) {
            System.out.println("exception splitpath is:  " +
                               splitpath.toString());
          }
        }
      }
      crsfiletipS = "<html><body>" +
          "Pentimation Course Master Conversion - <br><br>" +
          " Click to select the location of the<br>" +
          "Course Master conversion file." +
          "<br><br>Current Location:<br><br>" + tpthS + "<br>" +
          "</body></html>";
      pathT.setToolTipText(crsfiletipS);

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
            // The checks run in this order: path present, district present and padded, user
            // confirmation, then the worker starts. Each failed check returns without starting
            // anything.
            String tpathS = pathT.getText();

            if (tpathS == null) {
              tpathS = "";
            }
            tpathS = tpathS.trim();
            // An empty path stops here with a message telling the user to click the yellow box.
            if (tpathS.equals("")) {
              new showDialog(thisPane,
                             "You must select the location of the\nSTI courses conversion file.\n" +
                             "\nPlease click inside the yellow box\nand select the location of the file.\n",
                             true);
              return;
            }

            // With no district, the user is asked until a non-empty value is typed. Cancelling the
            // prompt returns null, which becomes empty, so the prompt repeats rather than letting
            // the run continue without a district.
            if (districtS.equals("")) {
              boolean distokBool = false;
              do {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                districtS = JOptionPane.showInputDialog(scConvertSTICourseFile_OLD.this,
                    dmsgS, dtitleS,
                    JOptionPane.ERROR_MESSAGE);
                if (districtS == null) {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (!districtS.equals("")) {
                  distokBool = true;
                }
              }
              while (!distokBool);

            }
            if (districtS == null) {
              districtS = "";
            }
            districtS = districtS.trim();
            if (districtS.equals("")) {
              new showDialog(thisPane,
                  "No default district number found.  You will need to manually update\n" +
                  "the records district number after the conversion completes.", true);
            }
            else {
              try {
                // Short districts are left-padded with zeros to three characters, so "7" becomes
                // "007" and "42" becomes "042". Values of three or more characters are kept as
                // they are.
                if (districtS.length() < 3) {
                  do {
                    districtS = "0" + districtS;
                  }
                  while (districtS.length() < 3);
                }
              }
              catch (Exception zdist) {}
            }

            // fullPathS records the checked path, but the worker reads pathT again itself when it
            // runs.
            fullPathS = tpathS;
            // confirm the setup
            String mmsgS = "Are you sure you want to convert the STI courses file?\n\n";
            int confirmResult = JOptionPane.showConfirmDialog(thisPane,
                mmsgS,
                "STI COURSES CONVERSION",
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            // Only OK continues. Cancel or closing the confirm box reports that no records were
            // changed and returns.
            if (confirmResult == JOptionPane.OK_OPTION) { /*Do Nothing!*/}
            else {
              new showDialog(thisPane,
                             "No records were changed.", true);
              return;
            }

            try {
              // A new thread is created on each OK press unless a conversion is still running.
              if (scconvertSTICrsFile != null && scconvertSTICrsFile.isAlive()) {
                return;
              }
              scconvertSTICrsFile = new scconvertSTICourseFileThread();
              scconvertSTICrsFile.start();
            }
            catch (Exception startzthread) {
              System.out.println("exception startzthread is:  " +
                                 startzthread.toString());
            }
          }
          catch (Exception okbuttonerr) {
            System.out.println("in ok button action, exception okbuttonerr is:  " +
                               okbuttonerr);
            new showDialog(thisPane,
                           "Unable to perform the conversion.\n\nERROR:\n\n" +
                           okbuttonerr.toString(),
                           true);
          }
        }
      });

      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // The wait cursor covers only the construction of the help screen.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpscConvertSTICourseFile");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx) {
            new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
                               helpEx);
            System.out.println("Unable to show the help program");
          }
        } //end of method public void actionPerformed
      }); //end of addActionListener

      termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Constructing miscDoTerms is the whole action; the object is not kept.
            miscDoTerms myTerms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx) {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
                               termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        } //end of method public void actionPerformed
      }); //end of addActionListener

      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // writeOptions has to come before closeAll, because closeAll sets PATH and pathT to null
          // and writeOptions reads both of them.
          writeOptions();
          closeAll();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        } //end of public void actionPerformed
      }); //end of addActionListener

      // add the buttons to the button panel
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      botP.add(buttonP);

      // set the various background colors
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      botP.setBackground(panelbg);
      filelocP.setBackground(panelbg);

      // display the frame
      setTitle(
          "CONVERT STI COURSES MASTER  scConvertSTICourseFile_OLD.java  " +
          getVersion());
      setSize(575, 200);
      setLocation(50, 100);
      setVisible(true);

    }
    catch (Exception showsetupscrn) {
      // Any failure while building the screen is logged and shown in a dialog; components added
      // before the failure remain in the frame.
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane,
                     "Unable to show the setup screen.\n\nERROR:\n\n" +
                     showsetupscrn.toString(),
                     true);
    }
  }

  // get the old option settings for the setup screen
  public void setOption() {
    // fullPathS starts at the default so it still has a value if getValue throws before assigning
    // it.
    fullPathS = defaultPathS;
    try {
      // Looks up the value for the key path in the setup file. A null result falls back to
      // crv.txt.
      fullPathS = MyFileReader.getValue(PATH, "path");
      if (fullPathS == null) {
        fullPathS = defaultPathS;
      }
      fullPathS = fullPathS.trim();
      if (fullPathS == null) {
        new showDialog(thisPane,
                       "Unable to read in import file's path\nin 'setOption' of program 'scConvertSTICourseFile_OLD'." +
                       "\n\n" +
                       "The setup file:  " + PATH + ", may not exist." +
                       "\n\n" + "I will try to create it." + "\n\n" +
                       "Please click in the yellow box to locate the\n" +
                       "import file.", true);

        pathT.setText("");
        writeOptions();
        fullPathS = "";
      }
      fullPathS = fullPathS.trim();
      // The path box shows whatever path was loaded, even if no such file exists. The worker
      // checks that the file exists only when it runs.
      pathT.setText(fullPathS);
    }
    catch (Exception myEx1) {
      // On a read error the box is cleared, so the OK handler refuses to run until the user picks
      // a file again.
      System.out.println("Exception is myEx1: " + myEx1.toString());
      System.out.println("Needs to verify the file:  " + PATH);
      new showDialog(thisPane,
                     "Unable to read in import file's path\nin 'setOption' of program 'scConvertSTICourseFile_OLD.java'" +
                     "\n\n" +
                     "Possible problem with the file:  " + PATH +
                     "\nClick the path's box " +
                     "to see\nif you can locate the import file." + "\n\n" +
                     "ERROR:\n\n" + myEx1.toString(), true);
      fullPathS = "";
      pathT.setText("");
    }
  }

  // writeOptions
  public void writeOptions() {
    try {
      FileWriter fw = null;
      BufferedWriter bw = null;
      try {
        // FileWriter truncates the setup file, so each save replaces the single path line instead
        // of appending to it.
        fw = new FileWriter(PATH);
      }
      catch (IOException e) {
        System.out.println("Cannot create the file: " + PATH +
                           ", in 'writeOptions()'");
        // If the file cannot be opened, nothing is written and no dialog is shown; only a console
        // line records it.
        return;
      }
      bw = new BufferedWriter(fw);
      try {
        String myPathS = pathT.getText();

        if (myPathS == null) {
          myPathS = "";
        }
        myPathS = myPathS.trim();

        // Written as key=value, the form setOption reads back through MyFileReader with the key
        // path.
        bw.write("path=" + myPathS);
        bw.newLine();

        // flush pushes the buffered line through to the FileWriter.
        bw.flush();
      }
      catch (IOException e) {
        System.out.println("IO Exception e is: " + e);
        System.out.println("Unable to write setup to file:  " + PATH);
        new showDialog(thisPane,
                       "Unable to create the setup's output file,\n" +
                       "contact your tech coordinator", true);
      }
    }
    catch (Exception wroptoinserr) {
      System.out.println("exception wroptoinserr is:  " + wroptoinserr);
    }
  }

  //MAIN THREAD TO DO ALL THE WORK
  class scconvertSTICourseFileThread
      extends Thread { //thread to process the import

    /**
     * Runs the whole conversion off the event thread. It checks the file, skips the header line,
     * then loops line by line until end of file or until busy is cleared, inserting course rows as
     * it goes.
     */
    public void run() {
      // get the file to import
      try {
        String path = pathT.getText();
        if (path == null) {
          path = "";
        }
        path = path.trim();
        // The file is opened from the current box text, not from fullPathS. A missing file ends
        // the run before any progress window appears.
        File defaultFile = new File(path);
        if (!defaultFile.exists()) {
          scconvertSTICrsFile = null;
          new showDialog(thisPane,
                         "Unable to find the file you selected for import.",
                         true);
          return;
        }
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);

        // capture the first line and ignore it
        captureFile = new StringBuffer();

        try {
          // The first line is read and discarded as a header; an error reading it is ignored.
          input2.readLine();
        }
        catch (Exception skipfirstline) {}

        // capture the first line of data
        captureFile.append(input2.readLine());

        // test for records in the file
        boolean norecsBool = false;
        String nulltest1S = "";
        try {
          // At end of file readLine returns null, and append stores the text "null", so the first
          // four characters are checked for it. A line shorter than four characters makes
          // substring throw and is also treated as having no records.
          nulltest1S = captureFile.substring(0, 4);
        }
        catch (Exception testendoffile) {
          System.out.println("exception testendoffile is:  " +
                             testendoffile.toString());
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

        // An empty file, or one with only a header line, ends here without touching the database.
        if ( (captureFile == null || captureFile.length() < 1) || norecsBool) {
          scconvertSTICrsFile = null;
          new showDialog(thisPane,
                         "No information was found in the file you selected for import.",
                         true);
          return;
        }

        int recsinsertedI = 0;
        int recNumI = 0;
        // busy is reset so that showProgress builds its window. showProgress then sets busy to
        // true, which the loop below needs to keep running.
        busy = false;
        showProgress("Importing the STI Course Records");

        // select all the state names
        ResultSet stateRS = null;
        PreparedStatement statePS = null;
        try {
          // All state course codes and names are loaded once here and scanned again for each
          // record below.
          String stS = "select cocode, cocorstate from coursestate";
          statePS = PAMSFrame.getConnection().prepareStatement(stS);
          stateRS = statePS.executeQuery();
        }
        catch (Exception readstatecrsfile) {
          System.out.println("exception 'readstatecrsfile' is:  " +
                             readstatecrsfile.toString());
        }

        boolean infoFoundBool = true;
        // Each pass handles the line already in captureFile, then reads the next one at the
        // bottom. The loop ends when that read reaches end of file or throws.
        do {
          // check if process was stopped
          if (!busy) {
            // user stopped the process
            scconvertSTICrsFile = null;

            // close the progress dialog frame
            try {
              importProcessDialog.setVisible(false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }
            catch (Exception closeprogressex) {
              System.out.println("exception closeprogressex is:  " +
                                 closeprogressex);
            }
            new showDialog(thisPane,
                           "The conversion has been prematurely stopped !",
                           true);
            return;
          }

          // recNumI counts every line read, including ones that produce no rows. It is only shown
          // in the progress label.
          recNumI++;
          if (captureFile.equals("")) {}
          else {
            importProcessLabel.setText("Converting import file record " +
                                       recNumI);
            importProcessPanel2.repaint();
            // Painting the panel directly draws the new label at once instead of waiting for a
            // queued repaint.
            importProcessPanel.paint(importProcessPanel.getGraphics());

            // parse the line into fields
            String locnumS = "";
            String stcodeS = "";
            String statenameS = "";
            String coursenameS = "";
            String creditS = "";
            String ptyS = "";
            String gradeS = "";
            String groupS = "";
            String schnumS = "";
            String subjarea1S = "";
            String subjarea2S = "";
            String subjarea3S = "";

            // set the string sections
            int locnumndxI = 0;
            // Offsets and lengths of the fixed-width fields. A field whose range runs past the end
            // of a short line makes substring throw; the exception is logged and the field keeps
            // its empty start value.
            int stcodendxI = 10;
            int coursenamendxI = 19;
            int creditndxI = 85;
            int ptyndxI = 334;
            int gradendxI = 619;
            int groupndxI = 38;
            int schnumndxI = 1484;
            int subjarea1ndxI = 107;
            int subjarea2ndxI = 109;
            int subjarea3ndxI = 111;

            int locnumlenI = 11;
            int stcodelenI = 8;
            int coursenamelenI = 20;
            int creditlenI = 17;
            int ptylenI = 5;
            int gradelenI = 5;
            int grouplenI = 2;
            int schnumlenI = 10;
            int subjarealenI = 2;

            // get the local number
            try {
              // Local number, stored as cocorlocalnum and used in the duplicate test.
              locnumS = captureFile.substring(locnumndxI,
                                              (locnumndxI + locnumlenI));
            }
            catch (Exception getlocnum) {
              System.out.println("exception getlocnum is:  " +
                                 getlocnum.toString());
            }
            if (locnumS == null) {
              locnumS = "";
            }
            locnumS = locnumS.trim();

            // get the state code
            try {
              stcodeS = captureFile.substring(stcodendxI,
                                              (stcodendxI + stcodelenI));
            }
            catch (Exception getstatecodenum) {
              System.out.println("exception getstatecodenum is:  " +
                                 getstatecodenum.toString());
            }
            if (stcodeS == null) {
              stcodeS = "";
            }
            stcodeS = stcodeS.trim();
            // An empty state code skips both the zero padding and the state-name lookup, leaving
            // the state name empty.
            if ( (stcodeS == null) || (stcodeS.equals(""))) {}
            else {
              // make sure stcodeS is at least 6 characters
              if (stcodeS.length() < 6) {
                do {
                  stcodeS = "0" + stcodeS;
                }
                while (stcodeS.length() < 6);
              }

              // get the state name
              try {
                String tcdS;
                // The scan restarts at first() for every record, which needs a result set that can
                // be repositioned. If first() or next() throws, the catch below leaves the state
                // name as found so far.
                if ( (stateRS == null) || (!stateRS.first())) {}
                else {
                  do {
                    tcdS = stateRS.getString("cocode");
                    if (tcdS == null) {
                      tcdS = "";
                    }
                    tcdS = tcdS.trim();
                    // The first matching code wins. Its name is trimmed and cut to 70 characters
                    // before it goes into cocorstate.
                    if (tcdS.equals(stcodeS)) {
                      statenameS = stateRS.getString("cocorstate");
                      if (statenameS == null) {
                        statenameS = "";
                      }
                      statenameS = statenameS.trim();
                      if (statenameS.length() > 70) {
                        statenameS = statenameS.substring(0, 70);
                      }
                      break;
                    }
                  }
                  while (stateRS.next());
                }
              }
              catch (Exception getstateinfo) {
                System.out.println("exception getstateinfo is:  " +
                                   getstateinfo.toString());
              }
            }

            // get the school number
            try {
              schnumS = captureFile.substring(schnumndxI,
                                              (schnumndxI + schnumlenI));
            }
            catch (Exception getschnum) {
              System.out.println("exception getschnum is:  " +
                                 getschnum.toString());
            }
            if (schnumS == null) {
              schnumS = "";
            }
            schnumS = schnumS.trim();
            // A non-empty school number shorter than three characters is zero-padded, so "5"
            // becomes "005". An empty one stays empty and is stored that way.
            if (! (schnumS.equals("")) && schnumS.length() < 3) {
              do {
                schnumS = "0" + schnumS;
              }
              while (schnumS.length() < 3);
            }

            // get the course name
            try {
              coursenameS = captureFile.substring(coursenamendxI,
                                                  (coursenamendxI +
                  coursenamelenI));
            }
            catch (Exception getcoursename) {
              System.out.println("exception getcoursename is:  " +
                                 getcoursename.toString());
            }
            if (coursenameS == null) {
              coursenameS = "";
            }
            // The course name is cut to its first 16 characters and is not trimmed. Any trailing
            // spaces within those 16 go into both the duplicate test and cocorlocal.
            if (coursenameS.length() > 16) {
              coursenameS = coursenameS.substring(0, 16);
            }

            // get the credit
            try {
              creditS = captureFile.substring(creditndxI,
                                              (creditndxI + creditlenI));
            }
            catch (Exception getcredit) {
              System.out.println("exception getcredit is:  " +
                                 getcredit.toString());
            }
            // A credit field that is missing, out of range or blank defaults to 1.0.
            if (creditS == null) {
              creditS = "1.0";
            }
            creditS = creditS.trim();
            if (creditS.equals("")) {
              creditS = "1.0";
            }

            // get the pty
            try {
              ptyS = captureFile.substring(ptyndxI,
                                           (ptyndxI + ptylenI));
            }
            catch (Exception getpty) {
              System.out.println("exception getpty is:  " +
                                 getpty.toString());
            }
            if (ptyS == null) {
              ptyS = "";
            }
            ptyS = ptyS.trim();

            // get the GRADE
            try {
              gradeS = captureFile.substring(gradendxI,
                                             (gradendxI + gradelenI));
            }
            catch (Exception getgrade) {
              System.out.println("exception getgrade is:  " +
                                 getgrade.toString());
            }
            if (gradeS == null) {
              gradeS = "";
            }
            gradeS = gradeS.trim();

            // get the group
            try {
              groupS = captureFile.substring(groupndxI,
                                             (groupndxI + grouplenI));
            }
            catch (Exception getgroup) {
              System.out.println("exception getgroup is:  " +
                                 getgroup.toString());
            }
            if (groupS == null) {
              groupS = "";
            }
            groupS = groupS.trim();

            // With no group code, the first non-empty one of the three two-character subject areas
            // at offsets 107, 109 and 111 is used instead.
            if (groupS.equals("")) {
              //use SUBJECT1 or SUBJECT2 or SUBJECT3
              // get the subject1
              try {
                subjarea1S = captureFile.substring(subjarea1ndxI,
                    (subjarea1ndxI +
                     subjarealenI));
              }
              catch (Exception getsubja1) {
                System.out.println("exception getsubja1 is:  " +
                                   getsubja1.toString());
              }
              if (subjarea1S == null) {
                subjarea1S = "";
              }
              subjarea1S = subjarea1S.trim();

              // get the subject2
              try {
                subjarea2S = captureFile.substring(subjarea2ndxI,
                    (subjarea2ndxI +
                     subjarealenI));
              }
              catch (Exception getsubja2) {
                System.out.println("exception getsubja2 is:  " +
                                   getsubja2.toString());
              }
              if (subjarea2S == null) {
                subjarea2S = "";
              }
              subjarea2S = subjarea2S.trim();

              // get the subject3
              try {
                subjarea3S = captureFile.substring(subjarea3ndxI,
                    (subjarea3ndxI +
                     subjarealenI));
              }
              catch (Exception getsubja3) {
                System.out.println("exception getsubja3 is:  " +
                                   getsubja3.toString());
              }
              if (subjarea3S == null) {
                subjarea3S = "";
              }
              subjarea3S = subjarea3S.trim();

              if (! (subjarea1S.equals(""))) {
                groupS = subjarea1S;
              }
              else if (! (subjarea2S.equals(""))) {
                groupS = subjarea2S;
              }
              else if (! (subjarea3S.equals(""))) {
                groupS = subjarea3S;
              }
            }

            // assign SCORES groupS from the several acide group types
            if (groupS.equals("")) {
              //do nothing
            }
            else {
              // Two-letter codes map to group numbers: EN 1, MA 3, SS 4, SC 5, HE or PE 6, FL 7,
              // anything starting with V 8, and any other non-empty code 9.
              if (groupS.equals("EN"))  {
                groupS = "1";
              }
              else if (groupS.equals("MA"))  {
                groupS = "3";
              }
              else if (groupS.equals("SS"))  {
                groupS = "4";
              }
              else if (groupS.equals("SC"))  {
                groupS = "5";
              }
              else if (groupS.equals("HE") || groupS.equals("PE"))  {
                groupS = "6";
              }
              else if (groupS.equals("FL")) {
                groupS = "7";
              }
              else if (groupS.startsWith("V")) {
                groupS = "8";
              }
              else {
                groupS = "9";
              }

              // The mapped value is converted to a number and cleared if the result is below 1. An
              // empty group is stored as a null cogroup.
              int groupI = -10;
              if (! (groupS.equals(""))) {
                try {
                  groupI = Functions.atoi(groupS);
                }
                catch (Exception convgrptoint) {
                  System.out.println("exception convgrptoint is:  " +
                                     convgrptoint.toString());
                }
              }
              if (groupI < 1) {
                groupS = "";
              }
            }
            // end assign SCORES groupS from the several acide group types

            // translate the number of credits to the number of semesters and number of periods
            String numsemS = "2";
            String numpdS = "1";
            float creditF = 0.0F;
            try {
              // A credit that does not parse leaves creditF at 0.0, which is stored as 1.0 further
              // down.
              creditF = Float.valueOf(creditS).floatValue();
            }
            catch (Exception convertcredtoflt) {
              System.out.println("exception convertcredtoflt is:  " +
                                 convertcredtoflt.toString());
            }
            // Negative credits are stored as 1.0 and keep the default semesters and periods.
            if (creditF < 0.0f) {
              creditF = 1.0f;
            }
            if (creditF == 0.5F) {
              numsemS = "1";
            }
            if (creditF == 2.0F) {
              numpdS = "2";
            }
            if (creditF == 3.0F) {
              numpdS = "3";
            }
            // This zero check comes after the semester and period tests. A zero or unparseable
            // credit is stored as 1.0 with two semesters and one period.
            if (creditF == 0.0F) {
              creditF = 1.0F;
            }

            // figure out what grades this class needs to be available to
            Vector elemcoursegradesV = new Vector(1, 1);
            Vector hscoursegradesV = new Vector(1, 1);
            if (! (gradeS.equals(""))) {
              int numcommasI = 0;
              StringTokenizer gradeTokenizer = new StringTokenizer(gradeS, ",");
              numcommasI = gradeTokenizer.countTokens();
              // Only a list with two or more comma-separated entries is split. A single grade such
              // as "10" leaves both vectors empty and is later used whole from gradeS.
              if (numcommasI > 1) {
                // process the grades
                boolean hasaHSCourseBool = false;
                for (int ngdI = 0; ngdI < numcommasI; ngdI++) {

                  // pull a token
                  String tgdS = gradeTokenizer.nextToken();

                  // make sure the string is not null
                  if (tgdS == null) {
                    tgdS = "";
                  }
                  tgdS = tgdS.trim();

                  // K is stored as grade 0.
                  if (tgdS.equals("K")) {
                    tgdS = "0";
                  }

                  // determine if this is a high school course
                  int currgdI = Functions.atoi(tgdS);
                  // High school grades collapse. The first one is kept, and any later one replaces
                  // the vector with the single entry "09". So "9,10,11,12" yields one row with
                  // grade 09, while "7,8,10" yields rows 7, 8 and 10.
                  if (currgdI > 8) {
                    // this is a high school course
                    // if there has already been a high school course
                    // defined then just add the 09 grade
                    if (hasaHSCourseBool) {
                      hscoursegradesV.removeAllElements();
                      hscoursegradesV.addElement("09");
                    }
                    else {
                      hscoursegradesV.addElement(tgdS);
                    }
                    hasaHSCourseBool = true;
                  }
                  else {
                    elemcoursegradesV.addElement(tgdS);
                  }
                }
              }
            }
            else {
              // A blank grade field is replaced by 88, which becomes the grade of the single row
              // created for that line.
              gradeS = "88";
            }

            int numelemcrsrecstocreateI = elemcoursegradesV.size();
            int numhscrsrecstocreateI = hscoursegradesV.size();
            boolean hadnogradeBool = false;
            // With no split grades, one row is still created, taking its grade from gradeS.
            if (numelemcrsrecstocreateI < 1 && numhscrsrecstocreateI < 1) {
              hadnogradeBool = true;
            }

            //total number of records that need to be created
            int numrecstocreateI = 0;
            // Examples: "K,1,2" gives three rows (0, 1, 2), "8,9" gives two, and "10" or a blank
            // field gives one.
            if (hadnogradeBool) {
              numrecstocreateI = 1;
            }
            else {
              numrecstocreateI += numelemcrsrecstocreateI;
              numrecstocreateI += numhscrsrecstocreateI;
            }
            if (numrecstocreateI < 1) {
              // error !!! this should never happen !!!
              System.out.println(
                  "**** number of records to create was less than 1 ****");
            }

            // process all the records that need to be created
            if (numrecstocreateI > 0) {
              // Each iteration takes the next grade, tests for an existing row and inserts only
              // when none is found. busy is checked again first so a stop takes effect between
              // rows.
              for (int ntI = 0; ntI < numrecstocreateI; ntI++) {
                // check if process was stopped
                if (!busy) {
                  // user stopped the process
                  scconvertSTICrsFile = null;

                  // close the progress dialog frame
                  try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                  }
                  catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " +
                                       closeprogressex);
                  }
                  new showDialog(thisPane,
                                 "The conversion has been prematurely stopped !",
                                 true);
                  return;
                }

                // determine which grade to use
                String usegradeS = "";
                // Elementary grades are used first, then high school ones. Each is removed from
                // its vector as it is taken, so the loop count set above matches the entries
                // available.
                if (hadnogradeBool) {
                  // use the default grade set up earlier
                }
                else {
                  // test for any elemcoursegradesV
                  if (elemcoursegradesV == null || elemcoursegradesV.size() < 1) {
                    // try to process the hscoursegradesV
                    if (hscoursegradesV == null || hscoursegradesV.size() < 1) {
                      // no grades found !!!
                      // this should never happen !!!
                    }
                    else {
                      try {
                        usegradeS = (hscoursegradesV.elementAt(0)).toString();
                        hscoursegradesV.removeElementAt(0);
                      }
                      catch (Exception prochsvector) {
                        System.out.println("exception prochsvector is:  " +
                                           prochsvector.toString());
                      }
                    }
                  }
                  else {
                    // process the elemcoursegradesV
                    try {
                      usegradeS = (elemcoursegradesV.elementAt(0)).toString();
                      elemcoursegradesV.removeElementAt(0);
                    }
                    catch (Exception procelemvector) {
                      System.out.println(
                          "exception procelemvector is:  " +
                          procelemvector.toString());
                    }
                  }
                }

                // clean up the std grade string
                if (usegradeS == null) {
                  usegradeS = "";
                }
                usegradeS = usegradeS.trim();
                // An empty chosen grade falls back to the whole grade field, or to 88 if that is
                // blank.
                if (usegradeS.equals("")) {
                  if (gradeS.equals("")) {
                    gradeS = "88";
                  }
                  usegradeS = gradeS;
                }
                // -22 marks grade text that is not a plain integer, such as a single "K". It drops
                // the grade condition from the duplicate test, but the text itself is still stored
                // in cogdfrom.
                int gradeI = -22;
                try {
                  gradeI = Integer.parseInt(usegradeS);
                }
                catch (Exception convgrade) {
                  System.out.println("exception convgrade is:  " +
                                     convgrade.toString());
                  System.out.println(
                      "tried to convert grade:  " +
                      usegradeS +
                      "to an int");
                  gradeI = -22;
                }

                // test if this course needs to be inserted - test for duplicates
                PreparedStatement ps = null;
                ResultSet testRS = null;
                try {
                  // The duplicate test matches course name, local number and school. Grades 9
                  // through 12 match any existing row in that range, and other numeric grades need
                  // an exact cogdfrom.
                  String testS =
                      "select count(*) as cnt from courses where " +
                      "cocorlocal=? and cocorlocalnum=? and coschool=? ";
                  if (gradeI == -22) {
                    //don't test grade level
                  }
                  else {
                    if (gradeI > 8 && gradeI < 13) {
                      testS += "and (cogdfrom>8 and cogdfrom<13)";
                    }
                    else {
                      testS += "and cogdfrom=?";
                    }
                  }

                  ps = master.getConnection().prepareStatement(testS);
                  ps.setString(1, coursenameS);
                  ps.setString(2, locnumS);
                  ps.setString(3, schnumS);
                  if (gradeI == -22) {
                    //don't test grade level
                  }
                  else {
                    if (gradeI > 8 && gradeI < 13) {
                      // test using the above or statements
                    }
                    else {
                      // Parameter 4 is bound only when the query ends in cogdfrom=?, which keeps
                      // the bound values equal to the placeholders.
                      ps.setInt(4, gradeI);
                    }
                  }
                  System.out.println("query to test for existing course record is:  " +
                                     ps.toString());
                  testRS = ps.executeQuery();
                }
                catch (Exception testforexisting) {
                  System.out.println(
                      "exception testforexisting is:  " +
                      testforexisting.toString());
                }
                boolean addcourseBool = true;
                // If the test could not run, the row is inserted anyway.
                if (testRS == null || (!testRS.first())) {
                  // unable to perform test - assume add the record
                  // addcourseBool stays "true" from assignment above
                }
                else {
                  // get the number found
                  String numfndS = "";
                  try {
                    numfndS = testRS.getString("cnt");
                  }
                  catch (Exception getnumfounderr) {
                    System.out.println(
                        "exception getnumfounderr is:  " +
                        getnumfounderr.toString());
                  }
                  if (numfndS == null) {
                    numfndS = "";
                  }
                  numfndS = numfndS.trim();
                  // Any count other than exactly "0", including an empty or unreadable value,
                  // counts as a duplicate. The row is skipped with a console note.
                  if (numfndS.equals("0")) {
                    // did not find an existing record
                    // addcourseBool stays "true" from assignment above
                  }
                  else {
                    // found an existing record - don't duplicate
                    addcourseBool = false;
                    System.out.println("");
                    System.out.println("*** FOUND an existing course record for:");
                    System.out.println("COURSE:    " + coursenameS);
                    System.out.println("GRADE:     " + usegradeS);
                    System.out.println("This course will NOT be duplicated");
                    System.out.println("");
                  }
                }
                try {
                  // testRS can be null here; the exception from close is caught and ignored.
                  testRS.close();
                  testRS = null;
                }
                catch (Exception closetestRS) {}
                try {
                  ps.close();
                }
                catch (Exception closetestps) {}
                ps = null;

                if (!addcourseBool) {
                  // didn't add the course record - found a duplicate
                }
                else {
                  // add the course
                  try {
                    // Twelve columns are set in order. cogdfrom gets the grade text, and cogroup
                    // gets null when no group number was derived.
                    String insS =
                        "insert into courses " +
                        "(cogdfrom, cocorlocal,cocorlocalnum, cocredit, cogroup, cosemesters," +
                        "coperiods, coschool, codistrict, coyear, " +
                        "cocorcode, cocorstate) " +
                        "values (?,?,?,?,?,?,?,?,?,?,?,?)";
                    ps = master.getConnection().prepareStatement(insS);
                    ps.setString(1, usegradeS);
                    ps.setString(2, coursenameS);
                    ps.setString(3, locnumS);
                    ps.setFloat(4, creditF);
                    if (! (groupS.equals(""))) {
                      ps.setString(5, groupS);
                    }
                    else {
                      ps.setString(5, null);
                    }
                    ps.setString(6, numsemS);
                    ps.setString(7, numpdS);
                    ps.setString(8, schnumS);
                    ps.setString(9, districtS);
                    ps.setString(10, curryrS);
                    ps.setString(11, stcodeS);
                    ps.setString(12, statenameS);
                    System.out.println("query to insert a course record is:  " +
                                       ps.toString());
                    ps.executeUpdate();
                    // The counter rises only after executeUpdate returns, so failed inserts are
                    // logged but not counted.
                    recsinsertedI++;
                  }
                  catch (Exception inscrsrecerr) {
                    System.out.println("exception inscrsrecerr is:  " +
                                       inscrsrecerr.toString());
                  }

                  try {
                    ps.close();
                    ps = null;
                  }
                  catch (Exception closeps) {}
                }
              }
            }

          }

          // read in the next line
          infoFoundBool = true;
          // A fresh buffer holds the next line. End of file shows up as the text "null", as it did
          // for the first data line.
          captureFile = new StringBuffer();
          try {
            captureFile.append(input2.readLine());
          }
          catch (Exception readnextline) {
            System.out.println("exception readnextline is:  " + readnextline);
            infoFoundBool = false;
          }

          // test if there are any data records in captureFile
          if (infoFoundBool) {
            String nulltestS = "";
            try {
              nulltestS = captureFile.substring(0, 4);
            }
            catch (Exception testendoffile) {
              System.out.println("exception testendoffile is:  " +
                                 testendoffile.toString());
              // A line of fewer than four characters also ends the loop, because substring throws.
              infoFoundBool = false;
            }
            if (infoFoundBool) {
              if (nulltestS == null) {
                nulltestS = "";
              }
              nulltestS = nulltestS.trim();
              if (nulltestS.equals("null")) {
                infoFoundBool = false;
              }
              else {
                if (captureFile == null || captureFile.length() < 1) {
                  infoFoundBool = false;
                }
              }
            }
          }

        }
        while (infoFoundBool);

        // close the state course result set and statement
        try {
          // The state lookup resources are released after the loop; a null stateRS or statePS
          // throws here and is ignored.
          stateRS.close();
          stateRS = null;
        }
        catch (Exception closestateRS) {}
        try {
          statePS.close();
          statePS = null;
        }
        catch (Exception closestatePS) {}

        // close the progress dialog frame
        try {
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch (Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " +
                             closeprogressex);
        }

        // release the thread reference
        try {
          // The reference is cleared; the OK handler treats a null or finished thread the same way
          // and starts a new one.
          scconvertSTICrsFile = null;
        }
        catch (Exception stopthread) {
          System.out.println("exception stopthread is:  " +
                             stopthread.toString());
        }

        // show the number of records processed dialog box
        new showDialog(thisPane,
                       "Finished importing the STI course records.\n\nNumber of records stored:  " +
                       recsinsertedI + ".\n", true);

      }
      catch (Exception insertAll) {
        // close the progress dialog frame
        try {
          // Any uncaught error in the run still closes the progress window and clears the worker
          // reference before the error is reported.
          importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }
        catch (Exception closeprogressex) {
          System.out.println("exception closeprogressex is:  " +
                             closeprogressex);
        }

        // release the thread reference
        scconvertSTICrsFile = null;

        System.out.println("exception insertAll in 'scconvertSTICourseFileThread()' is:  " +
                           insertAll);
        new showDialog(thisPane,
                       "Problem converting the STI course records into the\n" +
                       "JPAMS scores database.\n\nERROR:\n\n" +
                       insertAll.toString(),
                       true);
      }

    }
  }

  //method to show a progess dialog
  void showProgress(String framemsgS) {
    try {
      // Does nothing while busy is already true, so a second progress window is not built during a
      // run.
      if (busy) {}
      else {
        if (framemsgS == null) {
          framemsgS = "IN PROGRESS";
        }
        framemsgS = framemsgS.trim();
        // busy becomes true before the window shows. The worker keeps looping only while it stays
        // true.
        busy = true;

        importProcessDialog = new JFrame(framemsgS);
        importProcessDialog.addWindowListener(new WindowAdapter() {
          // Closing the progress window is the user's stop control. It clears busy, and the worker
          // sees this at its next check, disposes the window and reports the early stop.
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
        tempCon.add(mainPanel, "Center");
        importProcessPanel = new JPanel(new GridLayout(2, 1));
        importProcessPanel2 = new JPanel(new GridLayout(1, 4));
        importProcessLabel = new JLabel();
        importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
        importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);
        mainPanel.add(importProcessPanel, "Center");

        // set up the format for the 'importDialog' frame
        importProcessDialog.setResizable(false);
        // This sets DO_NOTHING_ON_CLOSE on the setup frame, not the progress window. The setup
        // frame still closes through the listener added in the constructor.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.show();
      }
    }
    catch (Exception showpantprogerr) {
      System.out.println("in showProgress() method, exception showpantprogerr is:  " +
                         showpantprogerr.toString());
    }
  }

// method to release the controls and free up memory (variables)
  void closeAll() {
    try {
      System.out.println("in method 'closeAll()'");

      // variables
      districtS = null;
      defschnumS = null;
      curryrS = null;
      scconvertSTICrsFile = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      PATH = null;
      defaultPathS = null;
      fullPathS = null;
      pathT = null;
      captureFile = null;
      GoldC = null;
      ltBlueC = null;
      efont = null;
      mainP = null;
      topP = null;
      botP = null;
      filelocP = null;
      buttonP = null;
      panelbg = null;
    }
    catch (Exception closeallcontrols) {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  " +
                         closeallcontrols.toString());
    }
  }

  // get the version
  String getVersion() {
    // Fixed version string that getSetup appends to the frame title.
    String vS = "v0307061045 ABC";
    return vS;
  }

}
