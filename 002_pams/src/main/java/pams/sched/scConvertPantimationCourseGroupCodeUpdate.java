/*
 * Reads a fixed-width course master text file line by line and writes a numeric group code into
 * the courses table for each matching course whose group is still null. The constructor checks the
 * user's permission and, if allowed, builds a small frame where the user picks the file. The
 * chosen path is kept in a one-line setup file through setOption and writeOptions. The OK button
 * asks for confirmation and starts a background thread, which takes each record's group from a
 * group column or, failing that, from three subject-area columns, maps it to a new number and runs
 * one UPDATE per record. Progress shows in a separate window; closing that window clears the
 * shared busy flag, which stops the loop.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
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
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 *  updates the course group codes from a Pantimation course master file
 */

public class scConvertPantimationCourseGroupCodeUpdate extends JFrame {

    /**
     * Tooltip text for the path box; getSetup rebuilds it as HTML showing the current path, and
     * the mouse handler rebuilds it after each file choice.
     */
    String crsfiletipS = "Click to select the location of the Course Master conversion file";
    /**
     * Access level from the permission check; only "RW" lets the constructor go on to build the
     * screen, and users without the key flag are given "RW" directly.
     */
    String Permit = "NA";
    boolean hasKP = false;
    /**
     * District number, first taken from the master and then possibly replaced by the permission
     * check; the OK button prompts for one when it is blank and left-pads it with zeros to three
     * digits.
     */
    String districtS = "";
    String defschnumS = "700";
    /**
     * Current year text from GetCurrYear, trimmed, and left as "" if the lookup throws or returns
     * null.
     */
    String curryrS = "";

    /**
     * A Thread object can be started only once, so the OK button replaces this instance with a new
     * one before each start; the thread sets the field back to null when it ends.
     */
    scConvertPantimationCourseGroupCodeUpdateThread scconvertPantCrsGrpUpdateThread = new scConvertPantimationCourseGroupCodeUpdateThread();

    /**
     * Progress window built by showProgress; the worker thread hides and disposes it on finish,
     * stop or error, and then sets it to null.
     */
    JFrame importProcessDialog = null;
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * Shared between the progress window and the worker: showProgress sets it true, closing the
     * progress window sets it false, and the worker stops at the top of its next loop pass when it
     * sees false.
     */
    boolean busy = false;

    /**
     * Relative path of the setup file holding the single "path=" entry; FileWriter resolves it
     * against the working directory, and it is also what MyFileReader.getValue is given.
     */
    String PATH = "txt/scConvertPantimationCourseFileSetup.txt";
    /**
     * Fallback path used when the setup file yields no value.
     */
    String defaultPathS = "course1.txt";
    String fullPathS = defaultPathS;
    JTextField pathT = new JTextField();

    /**
     * Holds the current input line; the worker replaces it with a new buffer for each line it
     * reads.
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

    Color panelbg = new Color(102,153,153);

    Master master;
    JFrame thisFrame;
    Container thisPane;

    /**
     *  Constructor
     *
     *@param  m  the main application object
     */

    public scConvertPantimationCourseGroupCodeUpdate(Master m) {
        this.master = m;
        this.thisFrame = this;
        this.thisPane = this.getContentPane();

        // Closing the frame from the title bar releases the field references through closeAll
        // before disposing, as Cancel does, but without saving the path first.
        addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            }
        );

        // check the user's permission
        districtS = this.master.getDistrict();
        // The permission check runs only when the master's key flag is "Y", ignoring case; the
        // secadd object supplies both the access level and the district, so the district taken
        // from the master just above is replaced here.
        if (this.master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Maintenance", "Update Pantimation Course File Group Code");
            Permit = thisAdd.passType;
            districtS = thisAdd.schoolDistrictS;
            // Any access level other than "RW" shows a small "Permission Denied." window and
            // returns before getSetup, so the frame itself is never built or shown.
            if (!Permit.equals("RW")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(this.panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
        }
        // The district may be null from either source, so it is normalised to a trimmed empty
        // string before the OK button tests it.
        if (districtS == null) {
            districtS = "";
        }
        districtS = districtS.trim();

        // If getDate throws, curryrS keeps its initial "" value, so the message printed in the
        // catch and the null check after it both work on a non-null string.
        GetCurrYear gc = new GetCurrYear();
        try {
            curryrS = gc.getDate();
        } catch (Exception getcurryr) {
            System.out.println("exception curryrS is:  " + curryrS.toString());
        }
        gc = null;
        if (curryrS == null) {
            curryrS = "";
        }
        curryrS = curryrS.trim();

        // The screen is built last, so all the fields above are settled before any button can be
        // pressed.
        getSetup();
    }

    /**  builds and shows the setup screen  */

    void getSetup() {
        // allow the user to set the setup
        try {
            // The frame gets a two-row grid: the top row holds the file location panel and the
            // bottom row holds the buttons.
            mainP = new JPanel(new GridLayout(2, 1));
            topP = new JPanel(new GridLayout(1, 2));
            botP = new JPanel();

            this.getContentPane().add(mainP);
            mainP.add(topP);
            mainP.add(botP);

            filelocP.setBorder(new TitledBorder(null, "Pantimation Course Master Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.efont, this.ltBlueC));
            filelocP.add(pathT);
            topP.add(filelocP);

            // Loads the stored path into pathT, so the tooltip text built below already reflects
            // the saved location.
            setOption();

            pathT.setPreferredSize(new java.awt.Dimension(500, 25));
            // Pressing the mouse in the path box opens the file chooser; every choice is saved to
            // the setup file at once.
            pathT.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        try {
                            JFileChooser chooser = new JFileChooser();
                            chooser.setDialogTitle("Import Pentimation Course Master File (FOR GRP UPDATE)");
                            chooser.setSelectedFile(new File(""));
                            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                            // The selected file is read below whether or not the dialog was
                            // approved, so cancelling still takes whatever file the chooser holds
                            // as selected.
                            if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                                System.out.println("inside fo showSaveDialog");
                            }
                            String fileNameS = defaultPathS;

                            // If getSelectedFile returns null, calling getPath throws; the outer
                            // catch only logs it, which leaves the box and the setup file
                            // unchanged.
                            fileNameS = chooser.getSelectedFile().getPath();
                            if (fileNameS == null) {
                                fileNameS = "";
                            }
                            fullPathS = fileNameS.trim();
                            pathT.setText(fullPathS);
                            // Saving here keeps the setup file in step with the box, so the next
                            // run starts with this path.
                            writeOptions();

                            String tpthS = pathT.getText();
                            if (tpthS == null) {
                                tpthS = "";
                            }
                            tpthS = tpthS.trim();
                            // split long paths over two lines in the tooltip
                            if (tpthS.length() > 40) {
                                // A path over 40 characters is cut at its midpoint and rejoined
                                // with an HTML line break; for a 51-character path, divlocI is 25,
                                // giving 25 characters, a break, then the other 26.
                                int divlocI = (tpthS.length() / 2);
                                if (divlocI > 0) {
                                    try {
                                        String t1S = "";
                                        String t2S = "";
                                        t1S = tpthS.substring(0, divlocI);
                                        t2S = tpthS.substring(divlocI, tpthS.length());
                                        tpthS = t1S + "<br>" + t2S;
                                    } catch (Exception splitpath) {
                                        System.out.println("exception splitpath is:  " + splitpath.toString());
                                    }
                                }
                            }
                            // Wrapping the text in html tags makes Swing render the br line breaks
                            // inside the tooltip.
                            crsfiletipS = "<html><body>Pentimation Course Master Group Code Update - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";
                            pathT.setToolTipText(crsfiletipS);

                        } catch (Exception crspathaction) {
                            System.out.println("exception crspathaction is:  " + crspathaction.toString());
                        }
                    }
                }
            );

            // the path you select to get to the import file
            pathT.setBackground(new java.awt.Color(240, 247, 193));
            pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // Same midpoint split as in the mouse handler, applied to the path loaded by setOption
            // so the first tooltip already shows it.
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
                    } catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }
            crsfiletipS = "<html><body>Pentimation Course Master Group Code Update - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";
            pathT.setToolTipText(crsfiletipS);

            // the bottom button panel
            miscButton helpB = new miscButton("Help");
            miscButton termsB = new miscButton("Terms");
            miscButton okB = new miscButton("OK");
            miscButton cancelB = new miscButton("Cancel");

            okB.setToolTipText("Click to start the UPDATE");
            cancelB.setToolTipText("Click to quit this program");
            helpB.setToolTipText("Click to show help for this program");
            termsB.setToolTipText("Click to show JPAMS terms of use file");

            // the button OK
            okB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // The box text is read here rather than fullPathS, so the path used is
                            // whatever the box shows when OK is pressed.
                            String tpathS = pathT.getText();
                            if (tpathS == null) {
                                tpathS = "";
                            }
                            tpathS = tpathS.trim();
                            if (tpathS.equals("")) {
                                new showDialog(thisPane, "You must select the location of the\nPANTIMATION courses conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                                return;
                            }
                            // For a blank district, the input dialog repeats until a non-blank
                            // value is typed; cancelling returns null, which becomes "" and asks
                            // again.
                            if (districtS.equals("")) {
                                // bring up the input dialog to type in
                                boolean distokBool = false;
                                do {
                                    String dmsgS = "No District Number Found - Type One In";
                                    String dtitleS = "District Number Error";
                                    districtS = JOptionPane.showInputDialog(scConvertPantimationCourseGroupCodeUpdate.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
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
                            districtS = districtS.trim();
                            if (districtS.equals("")) {
                                new showDialog(thisPane, "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);
                            } else {
                                try {
                                    // Short district numbers are padded on the left with zeros to
                                    // three characters, so "7" becomes "007" and "42" becomes
                                    // "042"; longer values are left as they are.
                                    if (districtS.length() < 3) {
                                        do {
                                            districtS = "0" + districtS;
                                        } while (districtS.length() < 3);
                                    }
                                } catch (Exception zdist) {
                                }
                            }
                            // fullPathS takes the trimmed box text; the worker itself reads the
                            // box again rather than this field.
                            fullPathS = tpathS;
                            String mmsgS = "Are you sure you want to update the PANTIMATION courses file GROUP CODES ?\n\n";
                            // Only an explicit OK goes on; Cancel or closing the confirm box
                            // reports that nothing changed and returns without starting the
                            // thread.
                            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION COURSES GROUP CODE UPDATE",
                                                                  JOptionPane.OK_CANCEL_OPTION,
                                                                  JOptionPane.QUESTION_MESSAGE);
                            if (n != JOptionPane.OK_OPTION) {
                                new showDialog(thisPane, "No records were changed.", true);
                                return;
                            }
                            try {
                                // The update runs on its own thread, so this handler returns and
                                // the event dispatch thread stays free to show the progress
                                // window.
                                scconvertPantCrsGrpUpdateThread = new scConvertPantimationCourseGroupCodeUpdateThread();
                                scconvertPantCrsGrpUpdateThread.start();
                            } catch (Exception startzthread) {
                                System.out.println("exception startzthread is:  " + startzthread.toString());
                            }
                        } catch (Exception okbuttonerr) {
                            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                            new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                        }
                    }
                }
            );
            // the button HELP
            helpB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // The wait cursor covers only the construction of the help screen; the
                            // default cursor is restored right after, and it stays as the wait
                            // cursor if construction throws.
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            ApplicationHelpScreen helpS = new ApplicationHelpScreen("helpscConvertPantimationCourseGroupCodeUpdate");
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception helpEx) {
                            new showDialog(thisPane, "Unable to process the help system", true);
                            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                            System.out.println("Unable to show the help program");
                        }
                    }
                }
            );
            // the button TERMS
            termsB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            miscDoTerms tA = new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception termsEx) {
                            new showDialog(thisPane, "Unable to process the terms", true);
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                }
            );
            // the button CANCEL
            cancelB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Cancel saves the current path before closeAll sets pathT to null; in the
                        // other order the box text could no longer be read.
                        writeOptions();
                        closeAll();
                        thisFrame.setVisible(false);
                        thisFrame.dispose();
                        thisFrame = null;
                    }
                }
            );

            buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
            buttonP.add(okB);
            buttonP.add(cancelB);
            buttonP.add(helpB);
            buttonP.add(termsB);

            botP.add(buttonP);

            this.getContentPane().setBackground(this.panelbg);
            mainP.setBackground(this.panelbg);
            botP.setBackground(this.panelbg);
            filelocP.setBackground(this.panelbg);

            // The title carries the fixed tag returned by getVersion.
            setTitle("PANTIMATION COURSE MASTER GROUP CODE UPDATE  scConvertPantimationCourseGroupCodeUpdate.java  " + getVersion());
            setSize(575, 200);
            setLocation(50, 100);
            setVisible(true);

        } catch (Exception showsetupscrn) {
            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(this.thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
        }
    }

    /**  reads the import file path from the setup file  */

    public void setOption() {
        // set file path
        fullPathS = defaultPathS;

        // MyFileReader.getValue looks up the "path" key in the setup file; a null result falls
        // back to the default path, and any exception clears the box so the user must choose a
        // file.
        try {
            fullPathS = MyFileReader.getValue(PATH, "path");
            if (fullPathS == null) {
                fullPathS = defaultPathS;
            }
            fullPathS = fullPathS.trim();
            if (fullPathS == null) {
                new showDialog(this.thisPane, "Unable to read in import file's path\nin 'setOption' of program 'scConvertPantimationCourseGroupCodeUpdate'.\n\nThe setup file:  " + PATH + ", may not exist.\n\n" + "I will try to create it.\n\n" + "Please click in the yellow box to locate the\n" + "import file.", true);
                pathT.setText("");
                writeOptions();
                fullPathS = "";
            }
            fullPathS = fullPathS.trim();
            // The box shows the trimmed stored path; the OK button and the worker read from the
            // box, not from fullPathS.
            pathT.setText(fullPathS);
        } catch (Exception myEx1) {
            System.out.println("Exception is myEx1: " + myEx1.toString());
            System.out.println("Needs to verify the file:  " + PATH);
            new showDialog(this.thisPane, "Unable to read in import file's path\nin 'setOption' of program 'scConvertPantimationCourseGroupCodeUpdate.java'\n\nPossible problem with the file:  " + PATH + "\nClick the path's box " + "to see\nif you can locate the import file.\n\n" + "ERROR:\n\n" + myEx1.toString(), true);
            fullPathS = "";
            pathT.setText("");
        }
    }

    /**  writes the import file path to the setup file  */

    public void writeOptions() {
        // Each call truncates the setup file, writes a single "path=" line holding the trimmed box
        // text, and flushes it.
        try {
            FileWriter fw = null;
            BufferedWriter bw = null;
            try {
                // If the file cannot be created, for example because the txt folder is missing,
                // the method logs the problem and returns without showing a dialog.
                fw = new FileWriter(PATH);
            } catch (IOException e) {
                System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
                return;
            }
            bw = new BufferedWriter(fw);
            try {
                String myPathS = pathT.getText();
                if (myPathS == null) {
                    myPathS = "";
                }
                myPathS = myPathS.trim();
                bw.write("path=" + myPathS);
                bw.newLine();
                bw.flush();
            } catch (IOException e) {
                System.out.println("IO Exception e is: " + e);
                System.out.println("Unable to write setup to file:  " + PATH);
                new showDialog(this.thisPane, "Unable to create the setup's output file,\ncontact your tech coordinator", true);
            }
        } catch (Exception wroptoinserr) {
            System.out.println("exception wroptoinserr is:  " + wroptoinserr);
        }

    }

    /**
     *  reads the import file and updates the course group codes
     */

    class scConvertPantimationCourseGroupCodeUpdateThread extends Thread {

        /**  main processing method for the scConvertPantimationCourseGroupCodeUpdateThread  */

        public void run() {
            try {
                String path = pathT.getText();
                if (path == null) {
                    path = "";
                }
                path = path.trim();
                File defaultFile = new File(path);
                // A missing file ends the run with a message before any progress window opens or
                // any row is changed.
                if (!defaultFile.exists()) {
                    scconvertPantCrsGrpUpdateThread = null;
                    new showDialog(thisPane, "Unable to find the file you selected for import.", true);
                    return;
                }

                // The reader is opened once and read in sequence; each loop pass consumes exactly
                // one line.
                FileReader input = new FileReader(defaultFile);
                BufferedReader input2 = new BufferedReader(input);

                captureFile = new StringBuffer();
                captureFile.append(input2.readLine());
                // The first line doubles as the empty-file test: a line under four characters
                // makes substring throw, and a first four characters that trim to "null" mean
                // readLine found nothing.
                boolean norecsBool = false;
                String nulltest1S = "";
                // a null line is appended as the text "null"
                try {
                    nulltest1S = captureFile.substring(0, 4);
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
                // An empty file, a short first line, or a first line starting with "null" all
                // report that nothing was found and return before the progress window opens.
                if ((captureFile == null) || (captureFile.length() < 1) || norecsBool) {
                    scconvertPantCrsGrpUpdateThread = null;
                    new showDialog(thisPane, "No information was found in the file you selected for import.", true);
                    return;
                }

                // do the course file
                int recsinsertedI = 0;
                int recNumI = 0;

                // busy is cleared first because showProgress builds the window only when busy is
                // false; showProgress then sets busy to true, which keeps the loop running.
                busy = false;
                showProgress("(GRP UPDATE) Importing the Pantimation Course Records");
                boolean infoFoundBool = true;
                do {
                    // Checked at the top of each pass, so closing the progress window stops the
                    // run before the next record; updates already run stay in the database.
                    if (!busy) {
                        // user prematurely stopped the processing
                        scconvertPantCrsGrpUpdateThread = null;
                        try {
                            importProcessDialog.setVisible(false);
                            importProcessDialog.dispose();
                            importProcessDialog = null;
                        } catch (Exception closeprogressex) {
                            System.out.println("exception closeprogressex is:  " + closeprogressex);
                        }
                        new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
                        return;
                    }
                    // there is more data to process
                    recNumI++;
                    // A StringBuffer never equals a String, so this test is always true and the
                    // block runs for every line read.
                    if (!captureFile.equals("")) {
                        // Records are numbered from 1 and every line read is counted, including
                        // lines that are later skipped.
                        importProcessLabel.setText("Converting import file record " + recNumI);
                        importProcessPanel2.repaint();
                        // Painting the panel directly with its own Graphics pushes the new count
                        // to the screen at once, instead of waiting for a queued repaint.
                        importProcessPanel.paint(importProcessPanel.getGraphics());

                        // need to know the position of the Pantimation Course information
                        String locnumS = "";
                        String coursenameS = "";
                        String creditS = "";
                        String ptyS = "";
                        String gradeS = "";
                        String groupS = "";
                        String schnumS = "";
                        String subjarea1S = "";
                        String subjarea2S = "";
                        String subjarea3S = "";

                        // Zero-based start columns of the fixed-width fields; with the widths
                        // below, the location number spans characters 10 to 15 and the group code
                        // is the single character at 114.
                        int locnumndxI = 10;
                        int coursenamendxI = 16;
                        int creditndxI = 31;
                        int ptyndxI = 40;
                        int gradendxI = 66;
                        int groupndxI = 114;
                        int schnumndxI = 0;
                        int subjarea1ndxI = 107;
                        int subjarea2ndxI = 109;
                        int subjarea3ndxI = 111;

                        // Field widths; each substring ends at start plus width, so a line shorter
                        // than that end makes substring throw and the field stays "".
                        int locnumlenI = 6;
                        int coursenamelenI = 15;
                        int creditlenI = 6;
                        int ptylenI = 3;
                        int gradelenI = 20;
                        int grouplenI = 1;
                        int schnumlenI = 10;
                        int subjarealenI = 2;

                        // get the schnum
                        try {
                            // The school number takes the first ten characters, trimmed; a few
                            // known codes are then renumbered, for example "20" becomes "001" and
                            // "330" becomes "005", and any other code is kept.
                            schnumS = captureFile.substring(schnumndxI, schnumndxI + schnumlenI);
                        } catch (Exception getschnum) {
                            System.out.println("exception getschnum is:  " + getschnum.toString());
                        }
                        if (schnumS == null) {
                            schnumS = "";
                        }
                        schnumS = schnumS.trim();
                        // convert the Pantimation scnum to JPAMS equivalent
                        if (!schnumS.equals("")) {
                            if (schnumS.equals("20")) {
                                schnumS = "001";
                            } else if (schnumS.equals("30")) {
                                schnumS = "002";
                            } else if (schnumS.equals("25")) {
                                schnumS = "003";
                            } else if (schnumS.equals("35")) {
                                schnumS = "004";
                            } else if (schnumS.equals("330")) {
                                schnumS = "005";
                            }
                        }
                        // Any school number shorter than three characters is left-padded with
                        // zeros, so "7" becomes "007".
                        if (!schnumS.equals("")) {
                            if (schnumS.length() < 3) {
                                do {
                                    schnumS = "0" + schnumS;
                                } while (schnumS.length() < 3);
                            }
                        }

                        // get the locnum for conversion
                        try {
                            // The location number is trimmed and compared for equality in the
                            // UPDATE; an empty value from a short line matches only rows whose
                            // local number is empty.
                            locnumS = captureFile.substring(locnumndxI, locnumndxI + locnumlenI);
                        } catch (Exception getlocnum) {
                            System.out.println("exception getlocnum is:  " + getlocnum.toString());
                        }
                        if (locnumS == null) {
                            locnumS = "";
                        }
                        locnumS = locnumS.trim();
                        // get the course name
                        try {
                            // The course name is not trimmed, so any padding from its 15-character
                            // field becomes part of the LIKE pattern built later.
                            coursenameS = captureFile.substring(coursenamendxI, coursenamendxI + coursenamelenI);
                        } catch (Exception getcoursename) {
                            System.out.println("exception getcoursename is:  " + getcoursename.toString());
                        }
                        if (coursenameS == null) {
                            coursenameS = "";
                        }

                        // get the group to convert to gradgrp
                        try {
                            // The group is the one character at column 114, trimmed, so a space
                            // there, or a line that ends before it, gives "".
                            groupS = captureFile.substring(groupndxI, groupndxI + grouplenI);
                        } catch (Exception getgroup) {
                            System.out.println("exception getgroup is:  " + getgroup.toString());
                        }
                        if (groupS == null) {
                            groupS = "";
                        }
                        groupS = groupS.trim();
                        
                        // With no group character, the first non-blank of three two-character
                        // subject areas at columns 107, 109 and 111 is used; for example blank,
                        // "2B", "5A" gives "2B".
                        if (groupS.equals("")) {
                          //get subject areas
                          try {
                            subjarea1S = captureFile.substring(subjarea1ndxI, subjarea1ndxI + subjarealenI);
                          } catch (Exception getsubja1) {
                            System.out.println("exception getsubja1 is:  " + getsubja1.toString());
                          }
                          if (subjarea1S == null) {
                            subjarea1S = "";
                          }
                          subjarea1S = subjarea1S.trim();
                          //get subject area 2
                          try {
                            subjarea2S = captureFile.substring(subjarea2ndxI, subjarea2ndxI + subjarealenI);
                          } catch (Exception getsubja2) {
                            System.out.println("exception getsubja2 is:  " + getsubja2.toString());
                          }
                          if (subjarea2S == null) {
                            subjarea2S = "";
                          }
                          subjarea2S = subjarea2S.trim();
                          //get subject area 3
                          try {
                            subjarea3S = captureFile.substring(subjarea3ndxI, subjarea3ndxI + subjarealenI);
                          } catch (Exception getsubja3) {
                            System.out.println("exception getsubja3 is:  " + getsubja3.toString());
                          }
                          if (subjarea3S == null) {
                            subjarea3S = "";
                          }
                          subjarea3S = subjarea3S.trim();
                          
                          if (!subjarea1S.equals("")) {
                            groupS = subjarea1S;
                          } else if (!subjarea2S.equals("")) {
                            groupS = subjarea2S;
                          } else if (!subjarea3S.equals("")) {
                            groupS = subjarea3S;  
                          }      
                        }
                        
                        // Records with neither a group nor any subject area reach no UPDATE and
                        // are not counted.
                        if (!groupS.equals("")) {
                          // Three two-character codes map directly: "6A" to "6", "6C" to "7" and
                          // "6E" to "8".
                          if (groupS.equals("6A")) {
                            groupS = "6";
                          } else if (groupS.equals("6C")) {
                            groupS = "7";
                          } else if (groupS.equals("6E")) {
                            groupS = "8";
                          } else {
                            // Otherwise only the first character decides: "1" and "3" stay, "2"
                            // becomes "4", "4" becomes "5", "5" becomes "6" and "7" becomes "9",
                            // so "2B" gives "4". Any other first character leaves the whole code
                            // unchanged for the number check below.
                            String grpS = "";
                            try {
                              grpS = groupS.substring(0,1);
                            } catch (Exception getgrpfchar) {
                              System.out.println("exception getgrpfchar is:  " + getgrpfchar.toString());
                            }
                            if (grpS == null) {
                              grpS = "";
                            }
                            grpS = grpS.trim();
                            if ((grpS.equals("1")) || 
                                (grpS.equals("3"))) {
                              groupS = grpS;
                            } else if (grpS.equals("2")) {
                              groupS = "4";
                            } else if (grpS.equals("4")) {
                              groupS = "5";
                            } else if (grpS.equals("5")) {
                              groupS = "6";
                            } else if (grpS.equals("7")) {
                              groupS = "9";
                            }
                          }
                        
                          // groupI starts at -10, so a value that fails to parse keeps that number
                          // and the group is blanked below; a code that parses to "0" is blanked
                          // too.
                          int groupI = -10;
                          if (!groupS.equals("")) {
                            try {
                              groupI = Functions.atoi(groupS);
                            } catch (Exception convgrptoint) {
                              System.out.println("exception convgrptoint is:  " + convgrptoint.toString());
                            }
                          }
                          if (groupI < 1) {
                            groupS = "";
                          }

                          // update the course entries
                          PreparedStatement ps = null;
                          try {
                              // Only rows with no group yet are touched, so existing groups are
                              // never overwritten and a rerun over the same file leaves them
                              // alone; a row matches by exact local number or by a local name that
                              // starts with the course name.
                              String insS = "update courses set cogroup = ? "
                                            + "where cogroup is null and (cocorlocalnum = ? or cocorlocal like ?)";
                              String nameallS = coursenameS + "%";
                              ps = Master.getConnection().prepareStatement(insS);
                              // A blank group is bound as SQL NULL; since the WHERE clause picks
                              // only rows whose cogroup is already null, such rows keep their null
                              // value.
                              if (!groupS.equals("")) {
                                ps.setString(1,groupS);
                              } else {
                                ps.setString(1,null);
                              }  
                              ps.setString(2,locnumS);
                              ps.setString(3,nameallS);
                              System.out.println("query to update grp a course record is:  " + ps.toString());
                              ps.executeUpdate();
                              // The count grows after each statement that runs without throwing,
                              // whether it changed zero, one or many rows, so the final total
                              // counts records processed rather than rows changed.
                              recsinsertedI++;
                          } catch (Exception inscrsrecerr) {
                              System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                          }
                          // The statement is closed after every record; if prepareStatement threw,
                          // ps is null and the close fails quietly in the empty catch.
                          try {
                              ps.close();
                              ps = null;
                          } catch (Exception closeps) {
                          }
                        }
                    }

                    // read in the next line of information
                    infoFoundBool = true;
                    // Each pass starts with a fresh buffer, so the next substring calls see only
                    // the new line.
                    captureFile = new StringBuffer();
                    try {
                        captureFile.append(input2.readLine());
                    } catch (Exception readnextline) {
                        System.out.println("exception readnextline is:  " + readnextline);
                        infoFoundBool = false;
                    }
                    if (infoFoundBool) {
                        String nulltestS = "";
                        try {
                            // The end test is the same as for the first line: fewer than four
                            // characters or a leading "null" ends the loop, so a blank or very
                            // short line in the middle of the file also stops processing there.
                            nulltestS = captureFile.substring(0, 4);
                        } catch (Exception testendoffile) {
                            System.out.println("exception testendoffile is:  " + testendoffile.toString());
                            infoFoundBool = false;
                        }
                        if (infoFoundBool) {
                            if (nulltestS == null) {
                                nulltestS = "";
                            }
                            nulltestS = nulltestS.trim();
                            if (nulltestS.equals("null")) {
                                infoFoundBool = false;
                            } else if ((captureFile == null) || (captureFile.length() < 1)) {
                                infoFoundBool = false;
                            }
                        }
                    }
                } while (infoFoundBool);

                // On a normal end, the progress window is closed, the thread releases its field
                // reference and the number of updates is reported.
                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }

                try {
                    scconvertPantCrsGrpUpdateThread = null;
                } catch (Exception stopthread) {
                    System.out.println("exception stopthread is:  " + stopthread.toString());
                }
                new showDialog(thisPane, "Finished updating the Pantimation course master group codes.\n\n"
                                         + "Number of records UPDATED:  " + recsinsertedI + ".\n", true);
                return;
            } catch (Exception insertAll) {
                // Any exception the inner handlers do not catch, such as a failure opening the
                // reader, closes the progress window and reports the error text; updates already
                // made remain.
                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }
                scconvertPantCrsGrpUpdateThread = null;
                System.out.println("exception insertAll in 'scConvertPantimationCourseGroupCodeUpdateThread()' is:  " + insertAll);
                new showDialog(thisPane, "Problem converting the Pantimation course records into the\nJPAMS scores database.\n\nERROR:\n\n" + insertAll.toString(), true);
                return;
            }
        }
    }

    /**
     *  shows that the import is processing
     *
     *@param  framemsgS  title of the progress window
     */
    void showProgress(String framemsgS) {
        try {
            // Guarded by busy, so a second call while a run is in progress builds no second
            // window.
            if (!busy) {
                if (framemsgS == null) {
                    framemsgS = "IN PROGRESS";
                }
                framemsgS = framemsgS.trim();
                busy = true;

                importProcessDialog = new JFrame(framemsgS);
                importProcessDialog.addWindowListener(
                        new WindowAdapter() {
                            public void windowClosing(WindowEvent we) {
                                // Closing this window only clears busy and disposes it; the worker
                                // notices at its next pass, closes it again inside a try and
                                // reports the stop.
                                busy = false;
                                System.out.println("in progress close");
                                importProcessDialog.dispose();
                            }
                        }
                );
                Container tempCon = importProcessDialog.getContentPane();
                tempCon.setLayout(new BorderLayout());
                importProcessDialog.setSize(400, 100);
                importProcessDialog.setLocation(275, 195);

                JPanel mainPanel = new JPanel(new BorderLayout());
                tempCon.add(mainPanel, BorderLayout.CENTER);
                importProcessPanel = new JPanel(new java.awt.GridLayout(2, 1));
                importProcessPanel2 = new JPanel(new java.awt.GridLayout(1, 4));
                importProcessLabel = new JLabel();
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                importProcessPanel2.add(importProcessLabel);
                importProcessPanel.add(importProcessPanel2);
                mainPanel.add(importProcessPanel, BorderLayout.CENTER);
                importProcessDialog.setResizable(false);
                // This call applies to the setup frame, not the progress window, so from here on
                // the setup frame's close is handled only by its own window listener.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                importProcessDialog.setVisible(true);
                importProcessDialog.show();

            }
        } catch (Exception showpantprogerr) {
            System.out.println("in showProgress() method, exception showpantprogerr is:  " + showpantprogerr.toString());
        }
    }

    /**  close all controls  */

    void closeAll() {
        // Drops references to the frame's strings, panels, fonts and colours; afterwards any
        // handler that reads pathT or districtS would hit null, so it is called only as the frame
        // is being closed.
        try {
            System.out.println("in method 'closeAll()'");
            districtS = null;
            defschnumS = null;
            curryrS = null;
            scconvertPantCrsGrpUpdateThread = null;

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

        } catch (Exception closeallcontrols) {
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
        }
    }

    /**
     *  Gets the version attribute of the scConvertPantimationCourseGroupCodeUpdate object
     *
     *@return    The version value
     */

    String getVersion() {
        // Fixed tag appended to the window title by getSetup.
        return ("v0212050930 MLM");
    }
}
