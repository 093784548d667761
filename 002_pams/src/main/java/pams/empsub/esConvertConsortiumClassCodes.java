/*
 * Runs a Swing window that reads a comma-delimited file of teacher SSN and class code pairs and
 * merges each class code into the pejobclass column of the matching personalinfo row. The
 * constructor checks permission, collects the district, school and date, and then calls getSetup
 * to build the screen. The OK button validates the file path and district, asks for confirmation,
 * and starts the inner worker thread; it refuses while an earlier worker is still alive. The
 * worker verifies that personalinfo has rows and that the file has a first line, then reads each
 * non-blank line, looks up the record by SSN and district, and rewrites its job class. The busy
 * flag links the progress window to the worker loop. The consortClsConvThd reference, which the
 * worker nulls on exit, controls whether closeall releases fields and whether OK may start a new
 * run.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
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
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is the whole user interface. Its fields are shared between the Swing event handlers
 * and the inner worker thread, which reads districtS, dl, mu, the text box and the progress
 * components directly.
 */
public class esConvertConsortiumClassCodes extends JFrame {

    // class references
    DataLink dl = null;
    /**
     * Built from the PAMSFrame connection. It is used only to pass each new job class through
     * trimData with a limit of 40 before the update is written.
     */
    miscJPAMSUtils mu = null;
    /**
     * Supplies the district number, the school number and the pk flag that decides whether a
     * permission check runs.
     */
    Master master = null;

    // booleans
    boolean hasKP = false;
    boolean debugBool = true;


    // misc string vars
    StringBuffer importRecordS = new StringBuffer();
    /**
     * curryrS, schoolNumberS and currDateS are filled and trimmed by the constructor. After that
     * only closeall touches them; the conversion reads districtS from this group.
     */
    String curryrS = "";
    String districtS = "";
    String schoolNumberS = "";
    String currDateS = "";
    /**
     * startedtimeS and endtimeS are filled by showcurrtime and shown together in the worker's
     * final message. outtimeS is the scratch value that showcurrtime formats first.
     */
    String startedtimeS = "";
    String outtimeS = "";
    String endtimeS = "";
    /**
     * Stays "NA" until the constructor runs. It becomes "RW" either when no permission check
     * applies or when secadd grants that pass type. Any other value stops the constructor before
     * the window is built.
     */
    String Permit = "NA";

    // misc threads
    esConvertConsortiumClassCodesThread consortClsConvThd = new esConvertConsortiumClassCodesThread();

    // JFrames etc for the import-progress indicator display
    JFrame importProcessDialog = null;
    /**
     * These progress components are rebuilt by each showProgress call. The worker writes the
     * record counter into importProcessLabel for every line it processes.
     */
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * showProgress raises this flag when it opens the progress window, and closing that window
     * lowers it. The worker checks it before every record, so closing the progress window stops
     * the conversion after the current line.
     */
    boolean busy = false;

    // default class code conversion file path
    String defaultClassCodeFilePathS = "teachers.txt";
    /**
     * Starts at the default file name and is overwritten by the chooser and by the OK button. The
     * worker reads its path from inputfileboxT, not from this field.
     */
    String empConsortClassFullPathS = defaultClassCodeFilePathS;

    // textfields
    JTextField inputfileboxT = new JTextField();

    // combos
    JComboBox yrCombo = null;

    // colors and fonts
    Color GoldC = new Color(250, 251, 206);
    Color ltBlueC = new Color(200, 250, 250);
    /**
     * Background shared by the frame, every panel and the permission-denied dialog.
     */
    Color panelbg = new Color(102, 153, 153);
    Font efont = new Font("Times", Font.BOLD, 12);

    // panels
    JPanel mainP = new JPanel();
    /**
     * maininfoPanel, convertfilelocPanel and buttonP become the three rows of mainP in getSetup.
     */
    JPanel maininfoPanel = new JPanel();
    JPanel convertfilelocPanel = new JPanel();
    JPanel buttonP = new JPanel();

    // Frames
    JFrame thisFrame = null;
    // content panes
    Container thisPane = null;


    /**
     * Order matters here. Permission is checked first so that a denied user never gets a data link
     * or a built screen. The district is then normalised, the window is shown, and getSetup adds
     * the controls last.
     */
    public esConvertConsortiumClassCodes(Master m) {

		// Any exception not caught by an inner block ends construction silently. It is only
		// printed, so the frame may be left partly built.
		try {
            master = m;

            thisFrame = this;
            thisPane = this.getContentPane();


            // ---------------------------------------------------
            // get district number
            try{
                // This is only the starting value. When the pk flag is "Y", the district returned
                // by secadd replaces it a few lines below.
                districtS = master.getDistrict();
            }catch(Exception getdistnumerr){
                System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
                System.out.println("was trying to get the district number from the master");
            }

            // ---------------------------------------------------
            // check KP
            if (master.pk.equalsIgnoreCase("Y")) {
                // hasKP records that the permission check ran. It is not consulted again in the
                // code shown.
                hasKP = true;

                // secadd returns both the pass type and a school district for the "Staff" area
                // under this program's title.
                secadd thisAdd = new secadd(m, "Staff", "Convert Consortium Class Codes Into HR");

                Permit = thisAdd.passType;
                // The district from the permission check takes precedence over the one read from
                // master.
                districtS = thisAdd.schoolDistrictS;

                // Only "RW" lets the screen open. For any other pass type a small non-modal dialog
                // shows the denial and the constructor returns before sizing, showing or filling
                // this frame.
                if (Permit.equals("RW")) {
                } else {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                // Without the pk flag no permission check runs and the user is given full
                // read-write access.
                Permit = "RW";
            }
            try {
                // A failure is only printed. If dl stays null, the worker's first query throws,
                // and because that error text does not name the missing relation the run aborts
                // with the general problem message.
                dl = new DataLink(master);
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            try {
                // A failure leaves mu null. The worker's trimData call would then throw inside the
                // update path, and the exception would be logged by the per-line handler.
                mu = new miscJPAMSUtils(PAMSFrame.getConnection());
            } catch (Exception setmu) {
                setmu.printStackTrace();
            }

            // ---------------------------------------------------
            if (districtS == null) {
                districtS = "";
            }
            // Trimming after the null check ensures districtS is never null from here on. An empty
            // value is dealt with later, when OK is pressed.
            districtS = districtS.trim();
            // ---------------------------------------------------

            // get school number
            try{
                // The school number is stored and trimmed, but nothing in this frame reads it
                // afterwards.
                schoolNumberS = master.getSchool();
            }catch(Exception getschnumerr){
                System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
                System.out.println("was trying to get the school number from the master");
            }
            if (schoolNumberS == null) {
                schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            // ---------------------------------------------------

            this.addWindowListener(new WindowAdapter() {
                // The handler hides and disposes the frame even while a worker is running. In that
                // case closeall returns early, so the worker keeps every field it needs.
                public void windowClosing(WindowEvent e) {
                    closeall();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            });

            // The current-year helper is discarded after one call. A failure leaves curryrS empty.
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

            // The title carries the class name and the string from getVersion.
            this.setTitle("Convert Consortium Class Codes Into HR  " + "esConvertConsortiumClassCodes" + "  " + getVersion());
            this.setSize(575, 400);
            this.setLocation(50, 100);
            // The frame becomes visible before getSetup adds any controls to it.
            this.setVisible(true);
            thisFrame.toFront();

            // --- get current date ---
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            // The pattern gives a two-digit month, a two-digit day and a four-digit year, joined
            // by slashes, in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());
            if (currDateS.equals("")) {
                currDateS = "";
            }
            currDateS = currDateS.trim();
            // --- end get current date ---

            getSetup();


        } catch (Exception stischedconvertconsterr) {
            System.out.println("in esConvertConsortiumClassCodes.java, exception 'stischedconvertconsterr' is:  " + stischedconvertconsterr.toString());
        }
    }



    // -----------------------------------------------------
    void getSetup() {
        try {
            // mainP has three equal rows, filled in the order they are added: the instruction
            // panel, the file-location panel, then the button panel.
            mainP = new JPanel(new GridLayout(3, 1));

            getContentPane().add(mainP);

            // The titled border is drawn in light blue using the bold Times font.
            convertfilelocPanel.setBorder(new TitledBorder(null, "Consortium Class Code Conversion File Location (teacher.txt)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

            convertfilelocPanel.add(inputfileboxT);


            // maininfo panel::
            maininfoPanel.setLayout(new GridLayout(2, 1));
            // The panel has two grid rows, but only one label is added to it.
            maininfoPanel.setBackground(panelbg);
            maininfoPanel.setForeground(ltBlueC);

            // This label is the only statement of the expected layout: one SSN and one class code
            // per line, separated by a comma.
            maininfoPanel.add(new JLabel("  CONVERSION FILE MUST BE IN TEACHER SSN, (COMMA) CLASS CODE"));



            // put setup elements on mainP
            mainP.add(maininfoPanel);
            mainP.add(convertfilelocPanel);

            // import files textboxes:
            inputfileboxT.setPreferredSize(new Dimension(500, 25));

            // Pressing the mouse anywhere in the box opens a file chooser. This is the intended
            // way to pick the conversion file.
            inputfileboxT.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // ********************************************
                    // ********************************************
                    // SHOW FILE CHOOSER
                    JFileChooser chooser = new JFileChooser();
                    chooser.setDialogTitle("Import Consortium Class Code File Location");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    // The save dialog is used only to pick a path. Its return state is logged and
                    // not used to decide anything.
                    int state = chooser.showSaveDialog(thisPane);
                    if (state == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }

                    String fileNameS = defaultClassCodeFilePathS;

                    // Whichever button closed the chooser, the path of its selected file is copied
                    // into the box and into empConsortClassFullPathS.
                    fileNameS = chooser.getSelectedFile().getPath();
                    if (fileNameS == null) {
                        fileNameS = "";
                    }
                    empConsortClassFullPathS = fileNameS.trim();
                    inputfileboxT.setText(empConsortClassFullPathS);
                    // The tooltip is updated only when a non-blank path was chosen.
                    if (!empConsortClassFullPathS.equals("")) {
                        inputfileboxT.setToolTipText("CLICK - " + empConsortClassFullPathS);
                    }
                }
            });
            //
            // set custom input box colors
            inputfileboxT.setBackground(new Color(240, 247, 193));
            inputfileboxT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            // This default tooltip stays until a file is chosen, because the check below finds the
            // box empty when the screen is first built.
            inputfileboxT.setToolTipText("Click to select the location of the Consortium Class Code conversion file");


            // set tooltip if the file box is not blank
            String selfileS = "";
            try {
                // The box has no text yet, so on first build this block leaves the default tooltip
                // in place.
                selfileS = inputfileboxT.getText();
            } catch (Exception getfiletip2) {
            }
            if (selfileS == null) {
                selfileS = "";
            }
            selfileS = selfileS.trim();
            if (!selfileS.equals("")) {
                inputfileboxT.setToolTipText("CLICK - " + selfileS);
            }

            // set up main controls on one pane
            miscButton helpB = new miscButton("Help");
            miscButton termsB = new miscButton("Terms");
            miscButton okB = new miscButton("OK");
            miscButton cancelB = new miscButton("Cancel");

            okB.setToolTipText("Click to start the conversion");
            cancelB.setToolTipText("Click to quit this program");
            helpB.setToolTipText("Click to show help for this program");
            termsB.setToolTipText("Click to show JPAMS terms of use file");

            // ---------------------------------------
            // button actions

            // ok button
            okB.addActionListener(new java.awt.event.ActionListener() {
                // Runs on the Swing thread. It validates input, settles the district number, asks
                // for confirmation, and starts the worker only if no earlier worker is still
                // alive.
                public void actionPerformed(ActionEvent e) {
                    try {

                        // The text box is the source of truth for the path, so a path typed by
                        // hand counts the same as one picked with the chooser.
                        String conversionpathS = inputfileboxT.getText();
                        if (conversionpathS == null) {
                            conversionpathS = "";
                        }
                        conversionpathS = conversionpathS.trim();
                        if (conversionpathS.equals("")) {
                            new showDialog(thisPane, "You did not select the location of the\nconversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                            return;
                        }

                        // test for a district number
                        if (districtS.equals("")) {
                            // try to get a district number from the user
                            boolean distokBool = false;
                            // Pressing Cancel returns null, which becomes an empty string and
                            // repeats the prompt. The loop only ends once the user types some
                            // non-blank text.
                            do {
                                String dmsgS = "No District Number Found - Type One In";
                                String dtitleS = "District Number Error";
                                districtS = JOptionPane.showInputDialog(esConvertConsortiumClassCodes.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                                if (districtS == null) {
                                    districtS = "";
                                }
                                districtS = districtS.trim();
                                if (!districtS.equals("")) {
                                    distokBool = true;
                                }

                            } while (distokBool == false);
                        }

                        if (districtS == null) {
                            districtS = "";
                        }
                        districtS = districtS.trim();
                        // After the prompt loop this branch is the normal one, and the district is
                        // zero-padded before use.
                        if (districtS.equals("")) {
                            // if no districtS found or entered, show error message and return
                            new showDialog(thisPane, "No default district number found.", true);
                        } else {
                            // PAD THE DISTRICT NUMBER TO THREE DIGITS WITH LEADING ZEROS
                            try {
                                // Pads on the left to three characters. For example "7" becomes
                                // "007" and "45" becomes "045"; values already three or more long
                                // are left unchanged.
                                if (districtS.length() < 3) {
                                    do {
                                        districtS = "0" + districtS;
                                    } while (districtS.length() < 3);
                                }
                            } catch (Exception zdist) {
                            }
                        }

                        // The confirmed path is saved in the field, but the worker reads the text
                        // box again itself.
                        empConsortClassFullPathS = conversionpathS;
                        // get ok from user

                        String mmsgS = "Are you sure you want to convert the Consortium Class Codes for:\n" +
                                "District:  " + districtS + "\n\n" +
                                "Using a comma delimited conversion file?\n";
                        int n =
                                JOptionPane.showConfirmDialog(thisPane,
                                        mmsgS,
                                        "CONSORTIUM CLASS CODE CONVERSION INTO HR",
                                        JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.QUESTION_MESSAGE);

                        // Anything other than OK, including closing the dialog, cancels the run
                        // without touching the database.
                        if (n != JOptionPane.OK_OPTION) {
                            // dont continue, tell it didn't work
                            new showDialog(thisPane, "No records were changed.", true);
                            return;
                        } else {
                            try {
                                // The worker nulls this reference when it ends, so the null check
                                // together with isAlive allows a new run only after the previous
                                // one has finished.
                                if (consortClsConvThd != null && consortClsConvThd.isAlive()) {
                                    new showDialog(thisPane, "A conversion is already running.\n\nPlease wait until it finishes.", true);
                                    return;
                                }
                                // A Java Thread can be started only once, so every run needs a new
                                // worker object.
                                consortClsConvThd = new esConvertConsortiumClassCodesThread();
                                consortClsConvThd.start();
                            } catch (Exception startzthread) {
                                System.out.println("exception startzthread is:  " + startzthread.toString());
                            }
                        }

                    } catch (Exception okbuttonerr) {
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr.toString());
                        new showDialog(thisPane, "Unable to convert the file.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                    }
                }
            });


            // help button
            helpB.addActionListener(new java.awt.event.ActionListener() {
                // The wait cursor is shown while the help screen for this program is being built.
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("esConvertConsortiumClassCodes");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                        System.out.println("Unable to show the help program");
                        new showDialog(thisPane, "Unable to process the help system", true);
                    }
                }
            });


            // terms button
            termsB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // Shows the terms of use, with the wait cursor displayed during
                        // construction.
                        new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }

                }
            });


            // cancel button
            cancelB.addActionListener(new java.awt.event.ActionListener() {
                // Does the same as closing the window. Fields are released only when no worker is
                // alive, but the frame is disposed either way.
                public void actionPerformed(ActionEvent e) {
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

            // put buttonP on mainP
            mainP.add(buttonP);

            // set backgrounds of frame and panels:
            getContentPane().setBackground(panelbg);
            // The frame, mainP and two of the panels share panelbg, so the rows blend into one
            // background.
            mainP.setBackground(panelbg);
            convertfilelocPanel.setBackground(panelbg);
            buttonP.setBackground(panelbg);
        } catch (Exception showsetupscrn) {
            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
        }
    }

    // stores the current time as the start time or the end time
    void showcurrtime(boolean savestarttimeBool) {
        // Called with true just before the file checks and with false after the loop. The same
        // formatted clock value goes into startedtimeS or endtimeS.
        try {
            try {

                String dateformat = " EEE, MMM d, yyyy";
                // The pattern gives a 12-hour hour, then minutes, a space, seconds and the AM/PM
                // marker. For example " 02:05 09 PM " becomes "02:05 09 PM" after the trim.
                String timeformat = " hh:mm ss aa ";
                outtimeS = "";

                SimpleDateFormat dateform = new SimpleDateFormat();
                GregorianCalendar realDate = null;
                realDate = new GregorianCalendar();
                dateform.applyPattern(timeformat);
                outtimeS = dateform.format(realDate.getTime());

            } catch (Exception settimeerr) {
                System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
            }

            if (outtimeS == null) {
                outtimeS = "";
            }
            outtimeS = outtimeS.trim();
            // The banner lets the start and end of a run be timed from the console log.
            System.out.println("");
            System.out.println("====================================================");
            System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
            System.out.println("====================================================");
            System.out.println("");

            // true saves the value as the start time; false saves it as the end time.
            if (savestarttimeBool) {
                startedtimeS = outtimeS;
            } else {
                endtimeS = outtimeS;
            }

        } catch (Exception showcurrtimeerr) {
            System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
        }
    }
    // -----------------------------------------------------


    //--------------------------------------------------------------------
    // PROGRESS INDICATOR FRAME WHILE CREATING STUFF
    void showProgress(String framemsgS) {
        // Builds a small progress window with a centred label that the worker updates. Nothing
        // happens if busy is already true.
        try {
            // IN PROGRESS indicator
            if (busy == false) {
                // A null message falls back to "IN PROGRESS" as the window title.
                if (framemsgS == null) {
                    framemsgS = "IN PROGRESS";
                }
                framemsgS = framemsgS.trim();
                // The flag is raised before the window exists, so a second call made while the
                // window is up returns without building another one.
                busy = true;
                importProcessDialog = new JFrame(framemsgS);
                importProcessDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Closing the progress window is the user's only way to stop a running
                    // conversion. The worker notices the cleared flag at the top of its next loop
                    // pass.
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
                // Two grid rows are reserved, but only the label panel is placed in them.
                importProcessPanel = new JPanel(new GridLayout(2, 1));
                importProcessPanel2 = new JPanel(new GridLayout(1, 4));
                importProcessLabel = new JLabel();
                importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
                importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
                importProcessPanel2.add(importProcessLabel);
                importProcessPanel.add(importProcessPanel2);
                mainPanel.add(importProcessPanel, "Center");
                importProcessDialog.setResizable(false);
                // Called without a qualifier, this sets the close operation of the outer frame,
                // not of the progress window. The outer frame's closing listener still runs.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                importProcessDialog.setVisible(true);
            }
            // end in progress indicator
            // ********************************************************
            // ********************************************************

        } catch (Exception showprogerr) {
            System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
        }
    }


    // release the references held by this frame, unless the import thread is still running
    void closeall() {
        // While the worker is alive, every field it uses must stay set, so nothing is released.
        if (consortClsConvThd != null && consortClsConvThd.isAlive()) return;
        try {
            System.out.println("in method closeall of esConvertConsortiumClassCodes");
            // Each reference is dropped so the disposed frame holds no data after the run.
            master = null;
            hasKP = false;
            importRecordS = null;
            curryrS = null;
            districtS = null;
            schoolNumberS = null;
            currDateS = null;
            startedtimeS = null;
            outtimeS = null;
            endtimeS = null;
            Permit = null;
            consortClsConvThd = null;
            importProcessDialog = null;
            importProcessPanel = null;
            importProcessPanel2 = null;
            importProcessLabel = null;
            busy = false;
            defaultClassCodeFilePathS = null;
            empConsortClassFullPathS = null;
            inputfileboxT = null;
            yrCombo = null;
            GoldC = null;
            ltBlueC = null;
            panelbg = null;
            efont = null;
            mainP = null;
            maininfoPanel = null;
            convertfilelocPanel = null;
            buttonP = null;
        } catch (Exception closeallerr) {
            System.out.println("exception closeallerr is:  " + closeallerr.toString());
        }
    }


    //--------------------------------------------------
    // CONVERT THREAD
    // *******************************************************************************
    // *******************************************************************************
    //
    class esConvertConsortiumClassCodesThread extends Thread {

        /**
         * Runs the whole conversion off the Swing thread. It checks that personalinfo has rows,
         * validates the file, then loops over the lines, updating one record per valid line until
         * end of file or until the progress window is closed. Every exit path clears
         * consortClsConvThd.
         */
        public void run() {

            ResultSet tRS = null;
            String cntS = null;

            try {
                // Counting the rows first checks that the table exists and that there is something
                // to update before the file is opened.
                String testS = "select count(recnum) as cnt from personalinfo";
                PreparedStatement tPS = null;
                tPS = dl.prepareStatement(testS, true);
                tRS = tPS.executeQuery();
                cntS = "";

            } catch (Exception testpinfo) {
                // Only an error whose text contains this exact phrase gets the missing-table
                // message. Every other failure gets the general problem message.
                if (testpinfo.toString().indexOf("Relation 'personalinfo' does not exist", 0) > -1) {
                    consortClsConvThd = null;
                    new showDialog(thisPane, "The database named 'personalinfo' does NOT exist\n", true);
                    return;
                } else {
                    consortClsConvThd = null;
                    System.out.println("in esConvertConsortiumClassCodesThread, exception 'testpinfo' is:  " + testpinfo.toString());
                    new showDialog(thisPane, "Problem testing for an existing database named 'personalinfo'\n\n" +
                            "Aborting the conversion.\n\n", true);
                    return;
                }
            }

            try {
                // A missing result or an empty result set both stop the run with the same notice.
                if (tRS == null) {
                    JOptionPane.showConfirmDialog(esConvertConsortiumClassCodes.this,
                            "No records were found in dbase named 'personalinfo'.\n\n" +
                                    "Click 'OK' to continue", "NO HR MASTER RECORDS TO UPDATE FOUND", JOptionPane.YES_NO_OPTION);
                    consortClsConvThd = null;
                    return;
                } else {
                    if (tRS.first()) {
                        cntS = tRS.getString("cnt");
                    } else {
                        JOptionPane.showConfirmDialog(esConvertConsortiumClassCodes.this, "No records were found in dbase named 'personalinfo'.\n\n" +
                                "Click 'OK' to continue", "NO HR MASTER RECORDS TO UPDATE FOUND", JOptionPane.YES_NO_OPTION);
                        consortClsConvThd = null;
                        return;
                    }
                }

            } catch (Exception testexisting) {
                JOptionPane.showConfirmDialog(esConvertConsortiumClassCodes.this, "Problem testing for records in dbase named 'personalinfo'.\n\n" +
                        "Click 'OK' to continue", "PROBLEM TESTING FOR EXISTING RECS IN HR DBASE 'personalinfo'", JOptionPane.YES_NO_OPTION);
                consortClsConvThd = null;
                return;
            }
            // The count result is no longer needed once cntS has been read.
            try {
                tRS.close();
                tRS = null;
            } catch (Exception closetRS) {
            }

            if (cntS == null) {
                cntS = "";
            }
            cntS = cntS.trim();

            // A blank count becomes "0". Together with the check below, a table with zero rows
            // stops the run before the file is read.
            if (cntS.equals("")) {
                cntS = "0";
            }
            int cntI = Functions.atoi(cntS);
            if (cntI < 1) {
                JOptionPane.showConfirmDialog(esConvertConsortiumClassCodes.this,
                        "NO records were found in dbase named 'personalinfo'.\n\n" +
                                "Unable to continue",
                        "NO EXISTING RECS FOUND IN THE HR DATABASE 'personalinfo'",
                        JOptionPane.YES_NO_OPTION);
                consortClsConvThd = null;
                return;
            }


            FileReader classFR = null;
            BufferedReader classBR = null;
            File defaultFile = null;
            String path = "";
            try {
                // The start time is taken before the file checks, so the reported span covers
                // reading the file as well as updating records.
                showcurrtime(true);
                // The path is read from the text box again here, after OK has already checked that
                // it is not blank.
                path = inputfileboxT.getText();
                if (path == null) {
                    path = "";
                }
                path = path.trim();

                defaultFile = new File(path);
                // An empty branch means the file exists and processing continues. Otherwise the
                // run aborts and the path is shown to the user.
                if (defaultFile.exists()) {
                } else {
                    consortClsConvThd = null;
                    new showDialog(thisPane, "Unable to find the selected conversion file\nyou selected for import.\n\n" +
                            "Aborting the class code conversion.\n\n" +
                            "Your file is:  " + path, true);
                    return;
                }
                try {
                    classFR = new FileReader(defaultFile);
                    classBR = new BufferedReader(classFR);
                } catch (Exception readconvfilerr) {
                    System.out.println("in esConvertConsortiumClassCodes, exception 'readconvfilerr' is:  " + readconvfilerr.toString());
                    consortClsConvThd = null;
                    new showDialog(thisPane, "Problem reading the schedule conversion file:  " + path + "\n\nERROR:\n\n" + readconvfilerr.toString(), true);
                    return;
                }


                // Only the first line is read at this point. It becomes the first record and also
                // sets the expected field count.
                importRecordS = new StringBuffer();
                int recNumI = 0;
                // The message stays up only while the first line is being read.
                DisplayMessage dm = new DisplayMessage("Testing for information in the conversion file");
                try {
                    importRecordS.append(classBR.readLine());
                } catch (Exception testschedconvfilerr) {
                    try {
                        dm.setVisible(false);
                        dm = null;
                    } catch (Exception closedm) {
                    }
                    System.out.println("in esConvertConsortiumClassCodes, exception 'testschedconvfilerr' is:  " + testschedconvfilerr.toString());
                    consortClsConvThd = null;
                    new showDialog(thisPane, "Problem processing the conversion file:  " + path + "\n\nERROR:\n\n" + testschedconvfilerr.toString(), true);
                    return;
                }
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }
                boolean norecsBool = false;

                String nulltest1S = "";
                try {
                    // An empty first line makes substring(0, 1) throw, which sets norecsBool and
                    // aborts the run.
                    nulltest1S = importRecordS.substring(0, 1);
                } catch (Exception testendoffile) {
                    System.out.println("exception testendoffile is:  " + testendoffile.toString());
                    norecsBool = true;
                }
                if (norecsBool == false) {
                    if (nulltest1S == null) {
                        nulltest1S = "";
                    }
                    nulltest1S = nulltest1S.trim();
                    if (nulltest1S.equals("null")) {
                        norecsBool = true;
                    }
                }

                // On abort both readers are closed and the buffer is dropped before the user is
                // told.
                if (importRecordS == null || importRecordS.length() < 1 || norecsBool) {
                    consortClsConvThd = null;
                    defaultFile = null;
                    try {
                        classFR.close();
                        classFR = null;
                    } catch (Exception closeinput) {
                    }
                    try {
                        classBR.close();
                        classBR = null;
                    } catch (Exception closeinput2) {
                    }
                    try {
                        importRecordS = null;
                    } catch (Exception closescheduleimportFile) {
                    }
                    new showDialog(thisPane, "No information was found in the file you\n" +
                            "selected for conversion.\n\n" +
                            "Aborting the conversion.\n\n" +
                            "Your file is:  " + path, true);
                    return;
                }


            } catch (Exception createstidbasethreaderr) {
                System.out.println("in esConvertConsortiumClassCodes.java, exception 'createstidbasethreaderr' is:  " + createstidbasethreaderr.toString());
            }


            // Counts every line handled, including lines skipped for a field-count mismatch. The
            // value is shown in the progress label.
            int recNumI = 0;

            int schedprdrecsInsertedI = 0;

            // The previous run disposed its progress window without a windowClosing event, which
            // would leave busy true. Clearing it ensures showProgress builds a new window.
            busy = false;
            showProgress("Converting the Consortium Class Code Records");

            boolean infoFoundBool = true;
            int lenI = 0;
            // A field count of 2 is used only if tokenizing the first line fails.
            int elemcntI = 2;
            // ===========================================================
            // ===========================================================
            // READ EACH CONVERSION LINE AND UPDATE THE MATCHING
            // PERSONALINFO RECORD'S JOB CLASS
            try {
                // The first line's comma-separated field count becomes the rule for every line.
                // For example, if the first line is "123-45-6789,12" then every line must also
                // give two tokens.
                String tlineS = importRecordS.toString();
                StringTokenizer ibstr = new StringTokenizer(tlineS, ",");
                elemcntI = ibstr.countTokens();
            } catch (Exception getelecnterr) {
                System.out.println("exception getelecnterr is:  " + getelecnterr.toString());
            }

            Vector<String> ibV=new Vector<String>(1,1);

            do {
                // The flag is false only when the user closed the progress window. The readers are
                // then closed and the run stops before the next record.
                if (busy == false) {
                    try {
                        importProcessDialog.setVisible(false);
                        importProcessDialog.dispose();
                        importProcessDialog = null;
                    } catch (Exception closeprogressex2) {
                        System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
                    }
                    consortClsConvThd = null;
                    defaultFile = null;
                    importRecordS = null;
                    try {
                        classFR.close();
                        classFR = null;
                    } catch (Exception closeinput) {
                    }
                    try {
                        classBR.close();
                        classBR = null;
                    } catch (Exception closeinput2) {
                    }
                    new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
                    return;
                }
                recNumI++;
                if (!(importRecordS == null || importRecordS.equals(""))) {
                    importProcessLabel.setText("Processing import file record " + recNumI);
                    importProcessPanel2.repaint();
                    // The label is painted immediately from this thread so the counter stays
                    // visible while the loop keeps the worker busy.
                    importProcessPanel.paint(importProcessPanel.getGraphics());


                    String lineS = importRecordS.toString();
                    StringTokenizer str = null;
                    str = new StringTokenizer(lineS, ",");
                    // StringTokenizer skips empty fields, so "123,,45" counts as two tokens. A
                    // line whose count differs from the first line's is logged and skipped.
                    lenI = str.countTokens();
                    if (lenI != elemcntI) {
                        System.out.println("");
                        System.out.println("skipping record number " + recNumI);
                        System.out.println("element count mismatch: should be:  " + elemcntI);
                        System.out.println("but found count (lenI) of:  " + lenI);
                    } else {


                        // get data from tokenized string:
                        // the first token is the teacher SSN, the second the class code

                        String ssnS = "";
                        // Only the first two tokens are used, even when a line has more.
                        String classcodeS = "";

                        try {
                            String valS = str.nextToken();
                            if (valS == null) {
                                valS = "";
                            }
                            valS = valS.trim();
                            // A token from the comma tokenizer holds no commas, so here this call
                            // only turns apostrophes into backticks.
                            valS = removecommasquotes(valS);
                            if (valS == null) {
                                valS = "";
                            }
                            valS = valS.trim();
                            // Hyphens are removed so the SSN is matched as digits only. For
                            // example "123-45-6789" becomes "123456789".
                            valS = valS.replaceAll("-", "");
                            valS = valS.trim();

                            ssnS = valS;

                            valS = str.nextToken();
                            if (valS == null) {
                                valS = "";
                            }
                            valS = valS.trim();
                            valS = removecommasquotes(valS);
                            if (valS == null) {
                                valS = "";
                            }
                            valS = valS.trim();

                            // PAD THE CLASS CODE TO THREE DIGITS WITH LEADING ZEROS
                            if (valS.length() < 3) {
                                // Pads on the left to three characters. For example "7" becomes
                                // "007", matching the three-character codes stored in pejobclass.
                                do {
                                    valS = "0" + valS;
                                } while (valS.length() < 3);
                            }
                            classcodeS = valS;

                            // Because OK leaves districtS non-blank, the district filter is
                            // normally added, limiting the match to this district's records.
                            String ssqlS = "select recnum,pejobclass from personalinfo where pessn=? ";
                            if (!districtS.equals("")) {
                                ssqlS = ssqlS + "and pedistrict=?";
                            }
                            PreparedStatement sPS = null;
                            ResultSet sRS = null;
                            try {
                                sPS = dl.prepareStatement(ssqlS, true);
                                sPS.setString(1, ssnS);
                                if (!districtS.equals("")) {
                                    sPS.setString(2, districtS);
                                }
                                // If preparing or running the query fails, sRS stays null and the
                                // line is skipped without an update.
                                sRS = sPS.executeQuery();
                            } catch (Exception initsps) {
                                System.out.println("");
                                System.out.println("in run() method, exception initsps is:  " + initsps.toString());
                                System.out.println("was trying to read in an existing" + "personalinfo record");
                                initsps.printStackTrace();
                            }

                            if (sRS != null) {
                                // Only the first matching record is updated, even if the SSN
                                // appears on several rows.
                                if (sRS.first()) {
                                    String uprecnoS = sRS.getString("recnum");
                                    String pejobclassS = sRS.getString("pejobclass");

                                    if (uprecnoS == null) {
                                        uprecnoS = "";
                                    }
                                    uprecnoS = uprecnoS.trim();

                                    if (pejobclassS == null) {
                                        pejobclassS = "";
                                    }
                                    pejobclassS = pejobclassS.trim();

                                    if (!uprecnoS.equals("")) {

                                        // The type code is derived from the class code. 0 gives
                                        // "S"; 9 to 20, 28 to 51 and 93 give "T"; everything else
                                        // keeps "O". For example "012" gives "T" and "025" gives
                                        // "O".
                                        String typecodeS = "O";
                                        if (classcodeS.equals("")) {
                                            classcodeS = "000";
                                        }
                                        // A code with non-digit characters makes parseInt throw.
                                        // The per-line handler logs it and no update is made for
                                        // that line.
                                        int classI = Integer.parseInt(classcodeS);
                                        if (classI < 1) {
                                            typecodeS = "S";
                                        } else if ((classI > 8 && classI < 21) || (classI > 27 && classI < 52) || classI == 93) {
                                            typecodeS = "T";
                                        }

                                        // The stored layout keeps the type list at the start and
                                        // the class codes from index 9 onward. This empty case
                                        // builds a value such as "T        012".
                                        if (pejobclassS.equals("")) {

                                            pejobclassS = typecodeS + "        " + classcodeS;

                                        } else if (pejobclassS.length() == 1) {
                                            // the job class only holds a type code such as "S" or "T"
                                            if (!pejobclassS.equals(typecodeS)) {
                                                // The new type is joined to the existing one and the
                                                // code is placed at index 9. For example "S" with
                                                // code "012" becomes "S,T      012".
                                                pejobclassS = pejobclassS + "," + typecodeS + "      " + classcodeS;
                                            } else {
                                                // When the existing type already matches, only the
                                                // code is appended at index 9. For example "T"
                                                // becomes "T        012".
                                                pejobclassS = pejobclassS + "        " + classcodeS;
                                            }


                                        } else {  // pejobclass has more than one character:


                                            // If the code already appears anywhere in the value,
                                            // the string is left as it is, but it is still written
                                            // back below.
                                            if (pejobclassS.indexOf(classcodeS, 0) < 0) {

                                                // Everything from index 9 onward is treated as the
                                                // list of codes already assigned.
                                                String existclassS = pejobclassS.substring(9, pejobclassS.length());
                                                // The type list ends at the first space. A value
                                                // with no space is cleared and then skipped by the
                                                // update check.
                                                int spclocI = pejobclassS.indexOf(" ", 0);
                                                if (spclocI > -1) {
                                                    String existcodesS = pejobclassS.substring(0, spclocI);

                                                    if (existcodesS.indexOf(typecodeS, 0) < 0) {
                                                        // A new type goes after the existing types, and the
                                                        // new code goes before the older ones. For example
                                                        // "S        000" with code "012" becomes "S,T
                                                        // 012,000".
                                                        pejobclassS = existcodesS + "," + typecodeS + "      " + classcodeS;
                                                        if (!existclassS.equals("")) {
                                                            pejobclassS = pejobclassS + "," + existclassS;
                                                        }
                                                    } else {
                                                        // When the type is already listed, only the new code
                                                        // is put first. For example "T        012" with code
                                                        // "015" becomes "T        015,012".
                                                        pejobclassS = existcodesS + "        " + classcodeS;
                                                        if (!existclassS.equals("")) {
                                                            pejobclassS = pejobclassS + "," + existclassS;
                                                        }

                                                    }
                                                } else {
                                                    pejobclassS = "";
                                                }
                                            }
                                        }

                                        // An empty result, which only comes from the no-space
                                        // case, skips the update.
                                        if (!pejobclassS.equals("")) {
                                            // update pejobclassS
                                            PreparedStatement upPS = null;
                                            pejobclassS = mu.trimData(pejobclassS, 40);
                                            String upsqlS = "update personalinfo set pejobclass = ? where recnum = ?";
                                            try {
                                                upPS = dl.prepareStatement(upsqlS, true);
                                                upPS.setString(1, pejobclassS);
                                                // recnum is converted to an int for the update. If
                                                // the value is not numeric, the update is skipped
                                                // and logged by the handler around it.
                                                upPS.setInt(2, Integer.parseInt(uprecnoS));
                                                System.out.println("query to update pejobclass is:  " + upPS.toString());
                                                upPS.executeUpdate();
                                            } catch (Exception upclasserr) {
                                                System.out.println("");
                                                System.out.println("in run() method, exception upclasserr is:  " + upclasserr.toString());
                                                System.out.println("was trying to update record's pejobclass");
                                                upclasserr.printStackTrace();
                                            }

                                        }
                                    }


                                }
                            }


                        } catch (Exception parsealineerr) {
                            System.out.println("exception parsealineerr is:  " + parsealineerr.toString());
                            System.out.println("tried to parse a line from import file");
                        }


                    }
                    // A processed line keeps the loop going unless the read below finds end of
                    // file or fails.
                    infoFoundBool = true;
                    // The next line that is not blank is read into a fresh buffer. End of file
                    // (readLine gives null) ends the loop.
                    importRecordS = new StringBuffer();
                    String nextlineS = null;
                    try {
                        do {
                            nextlineS = classBR.readLine();
                        } while (nextlineS != null && nextlineS.trim().length() < 1);
                        importRecordS.append(nextlineS);
                    } catch (Exception readnextline) {
                        System.out.println("exception readnextline is:  " + readnextline);
                        infoFoundBool = false;
                    }
                    // A null from readLine means end of file, which ends the loop after the
                    // current line.
                    if (nextlineS == null) {
                        infoFoundBool = false;
                    }
                }// loop back and test for more data

            } while (infoFoundBool == true);
            // ===========================================================
            // ===========================================================

            showcurrtime(false);
            // shut down convert indicator
            try {
                // The progress window is closed here, because the normal end never fires the
                // window's closing listener.
                importProcessDialog.setVisible(false);
                importProcessDialog.dispose();
                importProcessDialog = null;
            } catch (Exception closeprogressex) {
                System.out.println("exception closeprogressex is:  " + closeprogressex);
            }

            try {
                // Clearing the reference lets OK start a new run and lets closeall release the
                // frame's fields.
                consortClsConvThd = null;
            } catch (Exception stopthreaderr) {
                System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
            }

            // Called again right before the message, so endtimeS holds the time the message is
            // built.
            showcurrtime(false);
            try {
                String msgS = "Finished converting the class codes\n\n" +
                        "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n";

                new showDialog(thisPane, msgS, true);

            } catch (Exception showresultserr) {
                System.out.println("exception showresultserr is:  " + showresultserr.toString());
                System.out.println("was just trying to show results of the dbase creation");
            }

        }
    }


    /**
     * Replaces every comma with a space and every apostrophe with a backtick, one at a time from
     * the left. For example "O'Neil,Jr" becomes "O`Neil Jr".
     */
    String removecommasquotes(String instringS) {
        try {
            if (instringS.indexOf(",", 0) > -1) {
                String fpS = "";
                String spS = "";

                do {
                    fpS = instringS.substring(0, instringS.indexOf(",", 0));
                    spS = instringS.substring(instringS.indexOf(",", 0) + 1, instringS.length());
                    instringS = fpS + " " + spS;
                } while (instringS.indexOf(",", 0) > -1);
            }
        } catch (Exception removecommasquotes) {
            System.out.println("in method 'removecommasquotes', exception 'removecommasquotes' is:  " + removecommasquotes.toString());
        }
        try {
            if (instringS.indexOf("'", 0) > -1) {
                String fpS = "";
                String spS = "";
                do {
                    fpS = instringS.substring(0, instringS.indexOf("'", 0));
                    spS = instringS.substring(instringS.indexOf("'", 0) + 1, instringS.length());
                    // Each pass rebuilds the string around the first apostrophe that is left, so
                    // the loop ends once none remain.
                    instringS = fpS + "`" + spS;
                } while (instringS.indexOf("'", 0) > -1);
            }
        } catch (Exception replacequotes) {
            System.out.println("in method 'removecommasquotes', exception 'replacequotes' is:  " + replacequotes.toString());
        }

        // A null argument makes both indexOf calls throw. The exceptions are logged and null is
        // returned, which the callers turn into an empty string.
        return instringS;
    }


    /**
     * Gets the version attribute of the esConvertConsortiumClassCodes object
     *
     * @return The version value
     */
    String getVersion() {
        // This string is appended to the window title.
        String version = "v10.18.13.1 MLM";
        return version;
    }   // end getVersion()


}   // end class esConvertConsortiumClassCodes
