/*
 * Imports a comma-separated test-score file into the `iowascores` database table through a small
 * Swing setup screen. The constructor works out the school year, district, school and the user's
 * permission, then `getSetup` builds the screen and loads the last used import path from a
 * one-line setup file. Clicking the yellow path field opens a file chooser and saves the chosen
 * path at once through `writeOptions`. The OK button checks the path, asks for confirmation, runs
 * `build_iowaTable` to make sure the table and its sequence exist, creates an index, and then
 * starts an `iowaBuild` thread. That thread reads the file line by line, picks fields by position,
 * skips duplicates and inserts rows, while sharing the `busy` flag and the progress labels with
 * `showProgress`.
 */
package pams.misc;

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
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * Setup frame for the IOWA import. Each instance owns its screen, its setup-file path and the
 * worker thread that does the import, so two open frames do not share any state.
 */
public class leapIowaBuild extends JFrame {

    //------------------------------------------------------------------------------------------------
    // PURPOSE: IMPORTS THE IOWA TEST SCORE FILES
    //------------------------------------------------------------------------------------------------

    boolean iowabuildErrBool = false;
    /**
     * Placeholder thread created with the frame. The OK handler replaces it with a new instance on
     * every run, because a Thread object can be started only once.
     */
    iowaBuild buildIowaThread = new iowaBuild();

    /**
     * Progress window built by showProgress. The worker thread closes it and sets this field to
     * null when the import loop ends.
     */
    JFrame importProcessDialog = null;
    /**
     * Container panels of the progress window. The worker thread repaints them whenever it updates
     * the record count in importProcessLabel.
     */
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * True while the progress window is open and the import may go on. Closing the progress
     * window, or answering No after an insert error, sets it to false, and the worker thread
     * checks it at the start of each line and stops when it is false.
     */
    boolean busy = false;

    /**
     * Relative path, so the setup file is looked up from the working directory. It holds the
     * single line "path=<import file>", which writeOptions writes and setOption reads.
     */
    final String PATH = "txt/leapIowaBuildSetup.txt"; //setup file location

    /**
     * Filled in by the constructor: the year comes from GetCurrYear, and district and school come
     * from master or, when the security program is on, from secadd. Each value ends up non-null
     * and trimmed.
     */
    String schoolYearS = ""; //school year
    String schoolDistrictS = ""; //school district
    String schoolNumberS = ""; //school number

    /**
     * Content pane used as the parent window for every showDialog and file chooser this class
     * opens.
     */
    Container thisPane;
    /**
     * mainP holds topP (the file location) in North, midP (the radio button) in Center and botP
     * (the buttons) in South.
     */
    JPanel mainP = new JPanel(new BorderLayout());
    JPanel topP = new JPanel(new GridLayout(1, 1));
    JPanel midP = new JPanel(new GridLayout(1, 1));
    JPanel botP = new JPanel();
    /**
     * Three-row grid whose first and last rows are empty labels, which keeps the path field in the
     * middle row.
     */
    JPanel filelocP = new JPanel(new GridLayout(3, 1));
    JPanel skipP = new JPanel();
    JPanel buttonP = new JPanel();

    /**
     * File name used when the setup file gives no saved path.
     */
    String defaultPathS = "iowaImportFile.txt";  //default import file name
    /**
     * Last path the user chose or confirmed. The import itself reads pathT again rather than this
     * field.
     */
    String fullPathS = defaultPathS;
    String fileNameS = defaultPathS;  //temporary name for file
    /**
     * Yellow path field. It is filled by the chooser, not by typing. Its text is checked by OK,
     * read by the worker thread and written to the setup file.
     */
    JTextField pathT = new JTextField();  //path of the import file
    /**
     * When selected, three things change: the first line of the file is not skipped as a header,
     * only lines containing "ITBS" are imported, and the district and school are set to fixed
     * codes instead of being read from field 9.
     */
    JRadioButton tangituckerRB = new JRadioButton("WESTVALE ALDER IMPORT?", false);

    /**
     * Statement, buffer and year used only by build_leapTable and poll_leapFile.
     */
    private Statement stmt;
    private StringBuffer captureFile = new StringBuffer();
    private String year;
    /**
     * Today's date as YYYY-MM-DD, set by get_curDate in the constructor.
     */
    private String curDate;
    /**
     * Import file path, set by the worker thread from pathT at the start of each run.
     */
    private String path = "";

    /**
     * Source of the default district and school, the pk flag that turns the security check on, and
     * the database connection.
     */
    Master master;   //int master's database connection and multiuser traffic
    /**
     * Set to true when the security program check runs.
     */
    boolean hasKP = false;

    /**
     * Access level. "RW" lets the user run the import. With no security program in use it is set
     * to "RW".
     */
    String Permit = "";
    /**
     * Shared background colour for the frame, its panels, the radio button and the permission
     * message.
     */
    Color panelbg = new Color(102, 153, 153);

    /**
     * Lets the anonymous listeners close this frame. The Cancel button sets it to null after
     * disposing the frame.
     */
    JFrame thisFrame;

    /**
     * No-argument constructor: only the field initialisers run, so no screen is built and master
     * stays null.
     */
    public leapIowaBuild() {
    }

    /**
     * Order matters here: the year, district and school must be set, and the permission checked,
     * before getSetup builds and shows the screen.
     */
    public leapIowaBuild(Master m) {
        master = m;


        // Stored so listeners created later can dispose this frame.
        thisFrame = this;

        thisPane = getContentPane(); // used for the showDialog window


        //---------------------------------------------------------------------------
        // GET THE CURRENT INFORMATION - SCHOOL YEAR, DISTRICT AND SCHOOL
        //---------------------------------------------------------------------------
        GetCurrYear gc = new GetCurrYear();
        // The year string is taken as returned. It is only trimmed below.
        schoolYearS = gc.getDate();

        schoolDistrictS = master.getDistrict();
        schoolNumberS = master.getSchool();

        //---------------------------------------------------------------------------------
        // CHECK FOR THE USE OF THE SECURITY PROGRAM
        //---------------------------------------------------------------------------------
        if (master.pk.equalsIgnoreCase("Y")) // read from master object
        {
            hasKP = true;
            // secadd is asked about this module and function. Its passType decides what the user
            // may do.
            secadd thisAdd = new secadd(master, "Maintenance", "Build Iowa Test Scores File");   //create a new secadd object
            Permit = thisAdd.passType; //from secadd object, and what user is authorized to do
            // Any level other than "RW" shows a message window and returns before getSetup runs,
            // so no setup screen appears. Closing that message window disposes this frame.
            if (!Permit.equals("RW")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(
                        new WindowAdapter() {

                            public void windowClosing(WindowEvent we) {
                                thisFrame.setVisible(false);
                                thisFrame.dispose();
                            }
                        }
                );
                // The message window is 500 by 50 pixels, placed at 150,250.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

            // With security on, the district and school that secadd resolves replace the ones
            // taken from master.
            schoolDistrictS = thisAdd.schoolDistrictS; //secadd school district field
            schoolNumberS = thisAdd.schoolNumberS; // secadd school number field        
        } else {
            // Without the security program every user gets full access.
            Permit = "RW";
        }

        //---------------------------------------------------------------------------------------------
        // DISPLAY A MESSAGE IF THE USER IS ONLY ALLOWED READ ONLY ACCESS TO THIS PROGRAM'S RECORDS
        //---------------------------------------------------------------------------------------------
        if (!Permit.equals("RW")) {
            new showDialog(getContentPane(), "You are NOT permitted to convert the employees", true);
            setVisible(false);
            dispose();
        }

        //-------------------------------------------
        //  GET CURRENT DATE
        //-------------------------------------------
        get_curDate();

        //--------------------------------------------------------------
        // SET THE CURRENT YEAR, SCHOOL DISTRICT, AND SCHOOL NUMBER
        //--------------------------------------------------------------
        if (schoolYearS == null) {
            // Each of the three values is normalised to a non-null, trimmed string, so later code
            // can compare them without null checks.
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();

        // The screen is built last, after the date and the school values are ready.
        getSetup(); //show the setup screen
    }

    //------------------------------------------------------
    // SHOW THE SETUP SCREEN
    //------------------------------------------------------
    void getSetup() {
        // Builds the setup screen, wires the path chooser and the four buttons, and shows the
        // frame. Any exception while building is logged and reported in a dialog, and the frame
        // may then be left partly built.
        try {
            getContentPane().add(mainP);
            mainP.add(topP, "North");
            mainP.add(midP, "Center");
            mainP.add(botP, "South");
            // Titled borders use white bold 10-point text so they show on the dark background.
            filelocP.setBorder(new TitledBorder(null, "Conversion File Location - Click inside of the yellow box to select the conversion file", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 10), Color.white));
            skipP.setBorder(new TitledBorder(null, "SELECT IF IMPORT FILE FOR WESTVALE SCHOOL ALDER", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 10), Color.white));

            // Empty labels pad rows one and three of the three-row grid.
            filelocP.add(new JLabel(""));
            filelocP.add(pathT);
            filelocP.add(new JLabel(""));
            topP.add(filelocP);
            midP.add(skipP);

            // Called before the listeners are added, so the field already shows the saved path
            // when the screen opens.
            setOption(); //read the saved import file path

            pathT.setPreferredSize(new Dimension(480, 20));
            // Pressing the mouse on the field opens a file chooser instead of letting the user
            // type a path.
            pathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    //----------------------------------------------------------------------------------
                    // SET THE PATH
                    //----------------------------------------------------------------------------------
                    JFileChooser chooser = new JFileChooser();
                    chooser.setDialogTitle("Import File");
                    // Starts the chooser with an empty selection, not the path currently in the
                    // field.
                    chooser.setSelectedFile(new File(""));
                    // Only files can be chosen, never directories.
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY); //user can't select directories
                    // The approve result is only logged. The path below is read from the chooser
                    // whichever way the dialog closed.
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }
                    // The chosen path is trimmed, shown in the field and saved to the setup file
                    // straight away, so the next session starts with it.
                    fileNameS = chooser.getSelectedFile().getPath();
                    if (fileNameS == null) {
                        fileNameS = "";
                    }
                    fullPathS = fileNameS.trim();
                    pathT.setText(fullPathS);
                    writeOptions();  //write the options of the path field, etc. to setup file for storage
                }
            });

            // SETTING UP THE BEVELBORDER / COLOR OF THE PATH FIELD
            pathT.setBackground(new Color(240, 247, 193));
            pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            pathT.setToolTipText("Click to select the location of the IOWA import file");

            tangituckerRB.setToolTipText("Select if importing the Westvale School 'Alder' File");
            tangituckerRB.setBackground(panelbg);
            tangituckerRB.setForeground(Color.white);
            skipP.add(tangituckerRB);

            //------------------------------
            // CREATE THE BUTTONS
            //------------------------------
            miscButton helpB = new miscButton("Help");
            miscButton termsB = new miscButton("Terms");
            miscButton okB = new miscButton("OK");
            miscButton cancelB = new miscButton("Cancel");

            okB.setToolTipText("Click to start the conversion");
            cancelB.setToolTipText("Click to quit this program");
            helpB.setToolTipText("Click to show help for this program");
            termsB.setToolTipText("Click to show JPAMS terms of use file");

            //---------------------------------------------
            // BUTTON ACTIONS
            //---------------------------------------------
            //----------------------------------
            // OK BUTTON ACTION
            //----------------------------------
            okB.addActionListener(new ActionListener() {
                // Runs on the event thread. It checks the path, asks for confirmation, makes sure
                // the table exists and adds the index, then hands the import to a new worker
                // thread and returns.
                public void actionPerformed(ActionEvent e) {
                    //--------------------------------------------------------------------------
                    // BUILD THE IOWA TEST SCORE FILE
                    //--------------------------------------------------------------------------
                    try {
                        //------------------------------------------------------------
                        // VALIDATE USER ENTRY
                        //------------------------------------------------------------
                        String tpathS = pathT.getText();
                        // A null or blank field stops the run with a hint to click the yellow box.
                        // Nothing in the database is touched.
                        if (tpathS == null) {
                            tpathS = "";
                        }
                        tpathS = tpathS.trim();
                        if (tpathS.equals("")) {
                            new showDialog(thisPane,"You must select the location of the\nIOWA conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                            return;
                        }
                        fullPathS = tpathS;
                        String mmsgS = "Are you sure you want to convert the IOWA Test Scores?\n\n";

                        // Any answer other than OK, including closing the dialog, reports that
                        // nothing changed and stops.
                        int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "IOWA Scores", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (n != JOptionPane.OK_OPTION) {
                            new showDialog(thisPane, "No records were changed.", true);
                            return;
                        }
                        //----------------------------------------------------------
                        // MAKE SURE THE SCORES TABLE EXISTS
                        //----------------------------------------------------------
                        build_iowaTable();
                        // build_iowaTable sets this flag whenever it reports a problem, and the
                        // import must not start if the table may be missing or unreadable.
                        if (leapIowaBuild.this.iowabuildErrBool) {
                            new showDialog(thisPane,"Unable to continue since a problem was found\nwhile attempting to create the `iowascores`\ndatabase.", true);
                            return;
                        }
                        // Wait message shown while the index is created on the event thread.
                        DisplayMessage dm = new DisplayMessage("Creating index on iowascores dbase, please wait...");
                        String idxS = "";
                        try {
                            // The index columns match the duplicate-check query in iowaBuild, so
                            // that check can use the index. Any failure here, such as the index
                            // already existing from an earlier run, is only logged and the import
                            // goes on.
                            idxS = "create index isyrdisschssntdatepercgd on iowascores (isadminyear, isdistrict,isschool,isssn,istestdate,iscompositepercrank,isgrade);";
                            PAMSFrame.getConnection().createStatement().executeUpdate(idxS);
                        } catch (Exception createindex) {
                            System.out.println("exception createindex is:  " + createindex.toString());
                            System.out.println("tried to create index:  isyrdisschssntdatepercgd - NOT CRITICAL");
                        }
                        idxS = null;
                        try {
                            // The wait message is hidden before the worker starts. Errors while
                            // closing it are ignored.
                            dm.setVisible(false);
                            dm = null;
                        } catch (Exception closedm) {
                        }
                        //----------------------------------------------
                        // BUILD THE IOWA TEST SCORE FILE
                        //----------------------------------------------
                        try {
                            // The import runs on its own thread, so this handler returns and the
                            // event thread stays free to draw the progress window.
                            buildIowaThread = new iowaBuild();
                            buildIowaThread.start();
                        } catch (Exception startiowathread) {
                            System.out.println("exception startiowathread is:  " + startiowathread);
                        }
                    } catch (Exception okbuttonerr) {
                        // Any other failure in the handler is logged and shown to the user with
                        // the exception text.
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                        new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                    }

                }
            });

            //------------------------------------------
            // HELP BUTTON
            //------------------------------------------
            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //-----------------------------------------------------------------------------------------
                    // SHOW THE APPLICATION HELP SCREEN
                    //------------------------------------------------------------------------------------------
                    try {
                        // Wait cursor while the help screen is built, then the normal cursor
                        // again.
                        leapIowaBuild.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        ApplicationHelpScreen myHelp = new ApplicationHelpScreen("helpleapIowaBuild");
                        leapIowaBuild.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });

            //------------------------------------------
            // TERMS BUTTON
            //------------------------------------------
            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //-----------------------------------------------------------------------------------------
                    // RUN THE "miscDoTerms" PROGRAM
                    //------------------------------------------------------------------------------------------
                    try {
                        leapIowaBuild.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // Runs the terms-of-use program with a wait cursor, as the help button
                        // does.
                        miscDoTerms terms = new miscDoTerms();
                        leapIowaBuild.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });
            //----------------------------------
            // CANCEL BUTTON ACTION
            //----------------------------------
            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Saves the current path field before closing, so a path picked in this
                    // session is kept even though nothing was imported. closeAll does nothing.
                    writeOptions();  //write the options of the path field, etc. to setup file for storage
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            });
            // Buttons are added in the order OK, Cancel, Help, Terms on a lowered bevel panel.
            buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
            buttonP.add(okB);
            buttonP.add(cancelB);
            buttonP.add(helpB);
            buttonP.add(termsB);
            botP.add(buttonP);

            getContentPane().setBackground(panelbg);
            mainP.setBackground(panelbg);
            // Giving every panel the same colour makes the three areas look like one panel.
            botP.setBackground(panelbg); //sets it to produce an optical illusion of a one-step panel
            filelocP.setBackground(panelbg);
            skipP.setBackground(panelbg);

            // The window title includes the string returned by getVersion.
            setTitle("IMPORT IOWA TEST SCORES" + "    " + "leapIowaBuild.java  " + getVersion());
            // Fixed 500 by 230 frame placed at 50,100.
            setSize(500, 230);
            setLocation(50, 100);
            setVisible(true);

        } catch (Exception showsetupscrn) {
            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
        }
    }  //end of getSetup method

    //----------------------------------------------------------------------
    //  SET THE FILE PATH
    //----------------------------------------------------------------------
    public void setOption() {
        // Loads the saved import path. It asks MyFileReader for the "path" key of the setup file,
        // falls back to defaultPathS when the value is null, and puts the trimmed result in pathT.
        fullPathS = defaultPathS;

        try {
            fullPathS = (MyFileReader.getValue(PATH, "path"));
            if (fullPathS == null) {
                fullPathS = defaultPathS;
            }
            fullPathS = fullPathS.trim();
            if (fullPathS == null) {
                new showDialog(thisPane,"Unable to read in import file's path\nin 'setOption' of program 'leapIowaBuild'.\n\nThe setup file:  " + PATH + ", may not exist.\n\nI will try to create it.\n\nPlease click in the yellow box to locate the\nimport file.", true);
                pathT.setText("");
                writeOptions();
                fullPathS = "";
            }
            fullPathS = fullPathS.trim();
            pathT.setText(fullPathS);
        } catch (Exception myEx1) {
            // If reading the setup file throws, the user is told, the failure is logged, and the
            // path and field are left empty so the user must pick the file again.
            new showDialog(thisPane,"Unable to read in import file's path\nin 'setOption' of program 'leapIowaBuild.java'\n\nPossible problem with the file:  " + PATH + "\n" + "Click the path's box to see\n" + "if you can locate the import file.", true);
            System.out.println("Exception is myEx1: " + myEx1);
            System.out.println("Needs to verify the file:  " + PATH);
            fullPathS = "";
            pathT.setText("");
        }
    }

    //-------------------------------------------------------------------------------
    // METHOD TO ACTUALLY WRITE OPTIONS TO REAL FILE LOCATION
    //-------------------------------------------------------------------------------
    public void writeOptions() {
        // Replaces the whole setup file with the single line "path=" plus the trimmed text of
        // pathT. For example, a field holding " scores.txt " is stored as "path=scores.txt".
        try {
            FileWriter fw = null;
            BufferedWriter bw = null;
            try {
                // If the file cannot be opened for writing, the failure is printed and the method
                // returns without showing a dialog.
                fw = new FileWriter(PATH);
            } catch (IOException e) {
                System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
                return;
            }
            bw = new BufferedWriter(fw);

            try {
                String myPathS = pathT.getText();
                if(myPathS == null) myPathS = "";
                myPathS = myPathS.trim();
                // The key "path" must match the key setOption asks MyFileReader for.
                bw.write("path" + "=" + myPathS);
                bw.newLine();
                // Flushing pushes the line out of the buffered writer into the file.
                bw.flush();
            } catch (IOException e) {
                System.out.println("IO Exception e is: " + e);
                System.out.println("Unable to write setup to file:  " + PATH);
                new showDialog(thisPane, "Unable to create the setup's output file,\ncontact your tech coordinator", true);
            }
        } catch (Exception wroptoinserr) {
            System.out.println("exception wroptoinserr is:  " + wroptoinserr);
        }
    }

    //-------------------------------------------------------------------------------
    // DESCRIPTION: Build table to insert LEAP test scores file.
    //-------------------------------------------------------------------------------
    public void build_leapTable() {
        // Creates the leapscores table with fixed-width character columns and a load-date column.
        // A failure is printed and nothing is flagged to the caller.
        String sql = "create table leapscores (";
        sql = sql + "lsdistrict         character(3), ";
        sql = sql + "lslname            character(12), ";
        sql = sql + "lsfname            character(8), ";
        sql = sql + "lssitecode         character(6), ";
        sql = sql + "lsdob              character(8), ";
        sql = sql + "lssidno            character(9), ";
        sql = sql + "lsgender           character(1), ";
        sql = sql + "lsethnic           character(1), ";
        sql = sql + "lsgrade            character(2), ";
        sql = sql + "lsgenid            character(9), ";
        sql = sql + "lsdistrictname     character(25), ";
        sql = sql + "lsschoolname       character(45), ";
        sql = sql + "lsacct             character(2), ";
        sql = sql + "lsedclass          character(1), ";
        sql = sql + "lsorigsite         character(6), ";
        sql = sql + "lslvl              character(3), ";
        sql = sql + "lsss               character(5), ";
        sql = sql + "lsidx              character(3), ";
        sql = sql + "lssubject          character(3), ";
        sql = sql + "lsreglaafl         character(1), ";
        sql = sql + "lsyear             character(4), ";
        sql = sql + "lsloaddate         date)";

        try {
            stmt.execute(sql);
            stmt.close();
        } catch (SQLException sqle) {
            System.out.println("problem building leapTable " + sqle);
        }
        //-----------------------------
        // CREATE SEQUENCE
        //-----------------------------
        sql = "create sequence leapscores_recnum_seq start 1";
        try {
            stmt.execute(sql);
            stmt.close();
        } catch (SQLException sqle) {
            System.out.println("problem building leap sequence " + sqle);
        }
    }  //end of build_leapTable method

    //-------------------------------------------------------------------------------
    // DESCRIPTION: Build table to insert IOWA test scores file.
    //-------------------------------------------------------------------------------
    public void build_iowaTable() {
        // Makes sure `iowascores` and its record-number sequence exist. The flag is cleared first,
        // so after each call it shows only this call's problems, and the OK handler reads it right
        // after the call.
        iowabuildErrBool = false;
        boolean tblpresBool = true;
        String sql = "";
        try {
            ResultSet testfordbaseRS = null;
            // Probe query: success shows the table is readable, and the error text shows what is
            // missing.
            String testS = "select recnum from iowascores limit 1";
            try {
                testfordbaseRS = PAMSFrame.getConnection().createStatement().executeQuery(testS);
                if (testfordbaseRS == null) {
                    //continue with sql
                } else if (testfordbaseRS.first()) {
                    // A row already exists, so the table is in use. The method returns at once,
                    // leaving the table and the sequence as they are.
                    return;
                }
            } catch (Exception testfortable) {
                testS = null;
                System.out.println("exception testfortable is:  " + testfortable.toString());
                testfortable.printStackTrace();
                // The exception text is matched literally. "Relation 'iowascores' does not exist"
                // leads to creating the table. "Attribute 'recnum' not found" treats the table as
                // present and goes on. Any other error sets the flag, shows the message and stops.
                // The check depends on the database's exact wording.
                String errS = testfortable.toString();
                if (errS == null) {
                    errS = "";
                }
                errS = errS.trim();
                if (errS.indexOf("Relation 'iowascores' does not exist", 0) < 0) {   //look for missing table
                    if (errS.indexOf("Attribute 'recnum' not found", 0) < 0) { //look for missing column
                        iowabuildErrBool = true;
                        new showDialog(thisPane,"Problem reading the table to store\nthe IOWA test scores.\n\n" + "ERROR:\n\n" + errS, true);
                        return;
                    }
                } else {
                    tblpresBool = false;
                }
            }
            testS = null;
            try {
                // The result set is null when the probe threw. The close error is ignored in that
                // case.
                testfordbaseRS.close();
                testfordbaseRS = null;
            } catch (Exception closers) {
            }
            //--------------------------------------------------------------------
            // CONTINUE WITH CREATION OF DATABASE TABLE TO STORE THE SCORES
            //--------------------------------------------------------------------
            sql = "";
            // The table is created only when the probe reported it missing. An existing empty
            // table skips straight to the sequence.
            if (!tblpresBool) {
                sql = "create table iowascores (";
                // Column widths follow the values the worker builds. For example, istestdate is 6
                // characters to hold the MMYYYY form made from an 8-character MMDDYYYY field.
                sql = sql + "isdistrict         character(4), ";
                sql = sql + "isschool           character(4), ";
                sql = sql + "islname            character(20), ";
                sql = sql + "isfname            character(20), ";
                sql = sql + "ismname            character(20), ";
                sql = sql + "isdob              date, ";
                sql = sql + "isgender           character(6), ";
                sql = sql + "isethnic           character(10), ";
                sql = sql + "issidid            character(9), ";
                sql = sql + "isgenid            character(9), ";
                sql = sql + "isssn              character(9), ";
                sql = sql + "isschoolname       character(46), ";
                sql = sql + "isgrade            character(2), ";
                sql = sql + "istestdate         character(6), ";
                sql = sql + "isadminmonth       character(2), ";
                sql = sql + "isadminyear        character(4), ";
                sql = sql + "istestatdist       character(4), ";
                sql = sql + "istestatschool     character(4), ";
                sql = sql + "isaab              character(5), ";
                sql = sql + "isreadscalescore   int, ";
                sql = sql + "isreadpercrank     real, ";
                sql = sql + "islangscalescore   int, ";
                sql = sql + "islangpercrank     real, ";
                sql = sql + "ismathscalescore        int, ";
                sql = sql + "ismathpercrank          real, ";
                sql = sql + "issciencescalescore     int, ";
                sql = sql + "issciencepercrank       real, ";
                sql = sql + "issocialscalescore      int, ";
                sql = sql + "issocialpercrank        real, ";
                sql = sql + "iscompositescalescore   int, ";
                sql = sql + "iscompositepercrank     real) ";
                try {
                    sql = sql.trim();
                    System.out.println("query to create dbase 'iowascores' is:  " + sql);
                    // A create failure sets the flag, reports it and returns, so the sequence is
                    // not touched.
                    PAMSFrame.getConnection().createStatement().execute(sql);
                } catch (Exception createsqle) {
                    iowabuildErrBool = true;
                    System.out.println("build leapTable 'iowascores' exception 'createsqle' is:  " + createsqle);
                    new showDialog(thisPane,"Problem creating the iowatable 'iowascores' database to store\nthe test scores.\n\n" + "ERROR:\n\n" + createsqle.getMessage(), true);
                    return;
                }
            }

            //------------------------------------------
            // DROP THE SEQUENCE
            //------------------------------------------
            sql = "drop sequence iowascores_recnum_seq";
            try {
                System.out.println("query to drop 'iowascores' record number sequence is:  " + sql);
                PAMSFrame.getConnection().createStatement().execute(sql);
            } catch (Exception dropseq) {
            }

            sql = "create sequence iowascores_recnum_seq";
            try {
                System.out.println("query to create 'iowascores' record number sequence is:  " + sql);
                PAMSFrame.getConnection().createStatement().execute(sql);
            } catch (Exception createseq) {
                String sqleS = createseq.toString();
                if (sqleS == null) {
                    sqleS = "";
                }
                sqleS = sqleS.trim();
                // A create failure whose text says the sequence already exists is not counted as
                // an error. Any other failure sets the flag. Either way the method returns here.
                if (sqleS.indexOf("Relation 'iowascores_recnum_seq' already exists", 0) < 0) {
                    iowabuildErrBool = true;
                    System.out.println("build leapTable sequence 'createseq' is:  " + createseq);
                    new showDialog(thisPane, "Problem creating the table's sequence to store\nthe test scores.\n\n" + "ERROR:\n\n" + createseq.getMessage(), true);
                }
                return;
            }
        } catch (Exception sqle1) {
            // Any failure not caught inside the steps above sets the flag, so the OK handler
            // stops.
            iowabuildErrBool = true;
            System.out.println("build leapTable 'sqle1' is:  " + sqle1);
            new showDialog(thisPane,"Problem creating the table to store\nthe test scores.\n\n" + "ERROR:\n\n" + sqle1.getMessage(), true);
            return;
        }
        return;
    }  //end of build_iowaTable method

    //-------------------------------------------------------------------------------
    // DESCRIPTION: Open LEAP file and insert test scores.
    //-------------------------------------------------------------------------------		
    public void poll_leapFile() {
        // Reads one fixed-width record and inserts it into leapscores. Fields are cut by character
        // position, and year and curDate are added as literal values in the SQL text.
        try {
            try {
                path = "";
                File defaultFile = new File(path);
                if (defaultFile.exists()) {
                    FileReader input = new FileReader(defaultFile);
                    BufferedReader input2 = new BufferedReader(input);
                    //-------------------------------------------------------------------------------
                    // Read line from file into one string
                    //-------------------------------------------------------------------------------
                    captureFile = new StringBuffer();
                    // Only the first line of the file is read into the buffer.
                    captureFile.append(input2.readLine());

                    //-------------------------------------------------------------------------------
                    // Insert file data into database table
                    //-------------------------------------------------------------------------------
                    String sql = "insert into leapscores (";
                    sql += "lsdistrict, lslname, lsfname, lssitecode, lsdob, lssidno, lsgender, ";
                    sql += "lsethnic, lsgrade, lsgenid, lsdistrictname, lsschoolname, lsacct, ";
                    sql += "lsedclass, lsorigsite, lslvl, lsss, lsidx, lssubject, lsreglaafl, ";
                    sql += "lsyear, lsloaddate) values(";
                    sql += "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'";
                    sql += year + "','" + curDate + "')";
                    try {
                        PreparedStatement insPS = stmt.getConnection().prepareStatement(sql);
                        // Offsets follow the column widths. For example, 0–3 is the 3-character
                        // district and 3–15 is the 12-character last name. All 19 fields need a
                        // line at least 150 characters long.
                        insPS.setString(1, captureFile.substring(0, 3).toString().trim());	//lsdistrict
                        insPS.setString(2, captureFile.substring(3, 15).toString().trim());	//lslname
                        insPS.setString(3, captureFile.substring(15, 23).toString().trim()); 	//lsfname
                        insPS.setString(4, captureFile.substring(23, 29).toString().trim());	//lssitecode
                        insPS.setString(5, captureFile.substring(29, 37).toString().trim());	//lsdob
                        insPS.setString(6, captureFile.substring(37, 46).toString().trim());	//lssidno
                        insPS.setString(7, captureFile.substring(46, 47).toString().trim());	//lsgender
                        insPS.setString(8, captureFile.substring(47, 48).toString().trim());	//lsethnic
                        insPS.setString(9, captureFile.substring(48, 50).toString().trim());	//lsgrade
                        insPS.setString(10, captureFile.substring(50, 59).toString().trim());	//lsgenid
                        insPS.setString(11, captureFile.substring(59, 84).toString().trim());	//lsdistrict name
                        insPS.setString(12, captureFile.substring(84, 129).toString().trim());	//lsschoolname
                        insPS.setString(13, captureFile.substring(129, 131).toString().trim());	//lsacct
                        insPS.setString(14, captureFile.substring(131, 132).toString().trim());	//lsedclass
                        insPS.setString(15, captureFile.substring(132, 138).toString().trim());	//lsorigsite
                        insPS.setString(16, captureFile.substring(138, 141).toString().trim());	//lslvl
                        insPS.setString(17, captureFile.substring(141, 144).toString().trim());	//lsss
                        insPS.setString(18, captureFile.substring(144, 147).toString().trim());	//lsidx
                        insPS.setString(19, captureFile.substring(147, 150).toString().trim());	//lssubject
                        insPS.execute();
                        insPS.close();
                    } catch (SQLException sqle) {
                        System.out.println("poll_leapFile " + sqle);
                    }
                }
            } catch (FileNotFoundException fnfe) {
                System.out.println(fnfe);
            }
        } catch (IOException ex) {
            System.out.println(ex);
        }
    } // end of poll_leapFile method

    /**
     * Worker thread that does the whole import. It reads the file chosen in pathT, turns each
     * qualifying comma-separated line into one `iowascores` row, and reports the stored and
     * invalid counts at the end.
     */
    class iowaBuild extends Thread {

        public void run() {
            try {
                // The path is read again from the field at the start of each run, so it always
                // matches what the screen shows.
                path = "";
                path = pathT.getText();
                if (path == null) {
                    path = "";
                }
                path = path.trim();
                File defaultFile = new File(path);
                // A missing file stops the run before the progress window opens.
                if (!defaultFile.exists()) {
                    new showDialog(thisPane,"Unable to find the file you selected for import.", true);
                    return;
                }

                boolean infoFoundBool = true;
                FileReader input = new FileReader(defaultFile);
                BufferedReader input2 = new BufferedReader(input);
                String wholeLineS = "";
                //--------------------------------------------------
                // CHECK FOR EMPTY FIRST RECORD
                //--------------------------------------------------
                wholeLineS = input2.readLine();
                if (wholeLineS == null) {
                    wholeLineS = "";
                }
                wholeLineS = wholeLineS.trim();
                if (wholeLineS.equals("")) {
                    new showDialog(thisPane, "No information was found in the file you selected for import.", true);
                    return;
                }
                // Commas become ", " and a space is put in front, so an empty field still gives a
                // token. For example, "a,,b" becomes " a, , b", which splits on commas into " a",
                // " " and " b": three tokens, one for each field, later trimmed.
                StringTokenizer lineTok = new StringTokenizer(" " + wholeLineS.replaceAll(",", ", "), ",");
                int numelemI = lineTok.countTokens();
                //----------------------------------------------------------------------------------------
                //  LOOP AND READ EACH LINE UNTIL END; INCLUDE THE JUST RETRIEVED FIRST LINE
                //----------------------------------------------------------------------------------------
                int nextcharindexI = 0;
                // recNumI counts every line read, recsinsertedI counts inserted rows, and
                // invalidCntI counts rows whose composite rank was empty.
                int recNumI = 0;
                String singleFieldS = "";
                String ssnS = "";
                String lnameS = "";
                String fnameS = "";
                String testdateS = "";
                String adyrS = "";
                String distS = "";
                String schS = "";
                int recsinsertedI = 0;
                String comppercrankS = "";
                int invalidCntI = 0;
                String admingdS = "";
                String itbsS = "";

                String valsqlS = "";   //sql statement to check for an existing record in the 'iowascores' database
                PreparedStatement ps1 = null;  //prepared statement to check for an existing record in the 'iowascores' database
                ResultSet valRS = null;  //recordset to check for an existing record in the 'iowascores' database
                boolean infileBool = false;  //set to true if a record found in the 'iowascores' database

                // Any non-empty line gives at least one token, so this branch runs whenever the
                // first line has content.
                if (numelemI > 0) { //line contains comma delimiters
                    // Clearing busy makes showProgress build a new window. showProgress then sets
                    // busy to true again.
                    leapIowaBuild.this.busy = false;
                    leapIowaBuild.this.showProgress();

                    //--------------------------------------------
                    // ACTUALLY READ IN THE RECORDS
                    //--------------------------------------------
                    int recnumskipI = 1;  //skip first record?
                    if (leapIowaBuild.this.tangituckerRB.isSelected()) {
                        recnumskipI = 0;
                    }
                    do {
                        // Checked before each line: if busy is false because the progress window
                        // was closed or the user chose to stop, the run ends with a message and
                        // the progress window is not closed here.
                        if (leapIowaBuild.this.busy) {
                        } else {
                            new showDialog(thisPane, "Program prematurely stopped", true);
                            return;
                        }
                        boolean postinfoBool = false;

                        // The count goes up for every line, skipped or not, so the progress label
                        // shows the line's position in the file.
                        recNumI++;
                        //---------------------------------------------------------------------------------
                        // CHECK TO SEE IF THE RECORD IS VALID FOR THE `IOWASCORES` DATABASE
                        //---------------------------------------------------------------------------------
                        if (wholeLineS.length() < 1) {
                            postinfoBool = true;
                        }
                        if (!postinfoBool) {
                            //leave assist as next in case more criteria added
                            if (leapIowaBuild.this.tangituckerRB.isSelected()) {
                                // With the radio button selected, only lines containing the text
                                // "ITBS" are imported.
                                if (wholeLineS.indexOf("ITBS", 0) < 0) {
                                    postinfoBool = true;
                                }
                            }
                        }
                        //--------------------------------------------------------------------------------
                        // ONLY STORE THE RECORD IF ALL THE VALIDATIONS WERE SCUCCESSFUL 
                        //--------------------------------------------------------------------------------

                        if (wholeLineS.equals("")) {
                        } else if (recNumI <= recnumskipI) {
                        } else if (postinfoBool) {
                        } else {
                            // Reached only for a non-empty line that is past the skipped header
                            // and passed the filter. The label shows which line is being
                            // converted.
                            importProcessLabel.setText("Converting import file record " + recNumI);
                            importProcessPanel2.repaint();
                            // The panel is painted directly through its graphics, so the count can
                            // appear while this thread, not the event thread, does the work.
                            importProcessPanel.paint(importProcessPanel.getGraphics());
                            //--------------------------------------------------------------------------------
                            // BUILD THE INSERT QUERY FOR THE CURRENT RECORD OF THE TEST FILE
                            //--------------------------------------------------------------------------------
                            lnameS = "";
                            fnameS = "";
                            ssnS = "";
                            admingdS = "";
                            testdateS = "";
                            adyrS = "";
                            distS = "";
                            schS = "";
                            comppercrankS = "";
                            itbsS = "";
                            //-----------------------------------------------------------------------
                            // SINGLE RECORD - CHECK AND HOLD COMMA SEPARATED TOKENS UNTIL PUNCT
                            //-----------------------------------------------------------------------
                            for (int nextIndex = 1; nextIndex <= numelemI; nextIndex++) {
                                //------------------------------------------------------
                                // LOOP ALL THE COMMA DELIMITED TOKENS IN THIS RECORD
                                //------------------------------------------------------
                                singleFieldS = lineTok.nextToken();
                                if (singleFieldS == null) {
                                    singleFieldS = "";
                                }
                                singleFieldS = singleFieldS.trim();
                                //-----------------------------------------
                                // CHECK THIS FORMAT'S INDIVIDUAL FIELD
                                //-----------------------------------------
                                switch (nextIndex) {
                                    // Field 9 holds the district and school together. A
                                    // 6-character value such as "123456" gives district "123" and
                                    // school "456". Any other length gives empty codes, and the
                                    // radio button replaces them with fixed codes.
                                    case 9:
                                        String dsS = singleFieldS;
                                        if (dsS == null) {
                                            dsS = "";
                                        }
                                        dsS = dsS.trim();
                                        if (leapIowaBuild.this.tangituckerRB.isSelected()) {
                                            //fixed district and school codes for this school's import
                                            distS = "053";
                                            schS = "030";
                                        } else if (dsS.length() == 6) {
                                            distS = dsS.substring(0, 3);
                                            schS = dsS.substring(3, 6);
                                        } else {
                                            distS = "";
                                            schS = "";
                                        }
                                        break;
                                    case 12:
                                        // Field 12 is stored as the grade and is part of the
                                        // duplicate check.
                                        admingdS = singleFieldS;
                                        if (admingdS == null) {
                                            admingdS = "";
                                        }
                                        admingdS = admingdS.trim();
                                        break;
                                    case 13:
                                        // Field 13 is the test date. An 8-character value
                                        // "MMDDYYYY" gives the year "YYYY" and a test date of
                                        // "MMYYYY". Any other length leaves the year empty and
                                        // keeps the value as read.
                                        testdateS = singleFieldS;
                                        if (testdateS == null) {
                                            testdateS = "";
                                        }
                                        testdateS = testdateS.trim();

                                        if (testdateS.length() == 8) {
                                            //test date should be exactly 8 bytes, MMDDYYYY
                                            adyrS = testdateS.substring(4, (testdateS.length()));
                                            adyrS = adyrS.trim();
                                            //convert to 2-byte MM plus 4-byte YYYY
                                            testdateS = testdateS.substring(0, 2) + adyrS;
                                        } else {
                                            adyrS = "";
                                        }
                                        if (adyrS == null) {
                                            adyrS = "";
                                        }
                                        adyrS = adyrS.trim();
                                        break;
                                    case 14:
                                        // Fields 14 and 15 are the last and first names. They
                                        // appear only in the insert and in the log lines.
                                        lnameS = singleFieldS;
                                        if (lnameS == null) {
                                            lnameS = "";
                                        }
                                        lnameS = lnameS.trim();
                                        break;
                                    case 15:
                                        fnameS = singleFieldS;
                                        if (fnameS == null) {
                                            fnameS = "";
                                        }
                                        fnameS = fnameS.trim();
                                        break;
                                    case 18:
                                        // Field 18 is the SSN. A value starting with "-" is
                                        // treated as missing and stored as an empty string.
                                        ssnS = singleFieldS;
                                        if (ssnS == null) {
                                            ssnS = "";
                                        }
                                        ssnS = ssnS.trim();
                                        //-------------------------------------------------------------------------------
                                        // CONVERT DASHED EMPTY SSNs TO AN EMPTY STRING
                                        //-------------------------------------------------------------------------------
                                        if (ssnS.startsWith("-")) {
                                            System.out.println("A student was found to have ssn of '---------'");
                                            System.out.println("name was:  " + lnameS + ", " + fnameS);
                                            ssnS = "";
                                        }
                                        break;
                                    case 39:
                                        // Field 39 is the composite percentile rank. Values of 2
                                        // or more characters are cut to their first two, so "875"
                                        // becomes "87", while a 1-character value such as "5" is
                                        // kept as it is.
                                        comppercrankS = singleFieldS;
                                        if (comppercrankS == null) {
                                            comppercrankS = "";
                                        }
                                        comppercrankS = comppercrankS.trim();
                                        if (comppercrankS.length() > 1) {
                                            try {
                                                comppercrankS = comppercrankS.substring(0, 2);
                                                comppercrankS = comppercrankS.trim();
                                            } catch (Exception getnatpercrank) {
                                                System.out.println("exception getnatpercrank is:  " + getnatpercrank.toString());
                                                getnatpercrank.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                                // Rows are stored only when a 40th token is read (nextIndex
                                // reaches 40), so lines with fewer than 40 fields are converted
                                // but never inserted.
                                singleFieldS = "";
                                //-----------------------------------------------------------
                                // AFTER 39 FIELDS, CHECK EXISTING RECORD AND INSERT RECORD
                                //-----------------------------------------------------------
                                if (nextIndex <= 39) {
                                    //loop through all the comma delimited tokens
                                } else {
                                    //count a record with an empty composite percent rank as invalid
                                    if (comppercrankS.equals("")) {
                                        // An empty composite rank is counted and logged as
                                        // invalid, but the row is still stored.
                                        invalidCntI++;
                                        System.out.println("**** INVALID RECORD*******************************************************");
                                        System.out.println("An import record was found to have an empty composite percent rank");
                                        System.out.println("This record will not be inserted into dbase 'iowascores':");
                                        System.out.println("Name:  " + lnameS + ", " + fnameS);
                                        System.out.println("SSN:  " + ssnS + "  TestDate:  " + testdateS);
                                        System.out.println("Dist: " + distS + " for school:  " + schS);
                                        System.out.println("Invalid record counter is:  " + invalidCntI);
                                        System.out.println("**************************************************************************");
                                    }
                                    //--------------------------------------------------------------------------------
                                    // IF THE COMP PERCENT RANK IS EMPTY, INSERT ZERO INSTEAD
                                    //--------------------------------------------------------------------------------
                                    if (comppercrankS.equals("")) {
                                        // An empty rank is stored as "0", so a row with no rank
                                        // still gets a number in iscompositepercrank.
                                        comppercrankS = "0";
                                    }
                                    try {
                                        //----------------------------------------------------------------------------------------------
                                        // PREVENT INSERTING A DUPLICATE RECORD IN THE `IOWASCORES` DATABASE
                                        //----------------------------------------------------------------------------------------------
                                        infileBool = false;
                                        // Seven key columns decide whether a row is a duplicate.
                                        // They are the same columns as the index created by the OK
                                        // handler, and a match skips the insert.
                                        valsqlS = "select isssn from iowascores where isadminyear = ? and isdistrict = ? and isschool = ? and isssn = ? and istestdate = ? and iscompositepercrank = ? and isgrade = ?";
                                        ps1 = null;  //prepared statement to check for an existing record in the 'iowascores' database
                                        valRS = null;  //recordset to check for an existing record in the 'iowascores' database
                                        try {
                                            ps1 = PAMSFrame.getConnection().prepareStatement(valsqlS);
                                            ps1.setString(1, adyrS);
                                            ps1.setString(2, distS);
                                            ps1.setString(3, schS);
                                            ps1.setString(4, ssnS);
                                            ps1.setString(5, testdateS);
                                            ps1.setString(6, comppercrankS);
                                            ps1.setString(7, admingdS);
                                            System.out.println("in method 'poll_iowaFile()' query to check for existing iowascores record is:  " + ps1.toString());
                                            valRS = ps1.executeQuery();
                                        } catch (Exception infileerr) {
                                            System.out.println("exception infileerr is:  " + infileerr);
                                        }
                                        // If the check query failed, valRS stays null and the row
                                        // is treated as new.
                                        if (valRS == null) {
                                        } else if (valRS.first()) {
                                            infileBool = true;
                                        }
                                        try {
                                            ps1.close();
                                            ps1 = null;
                                        } catch (Exception closeps1) {
                                        }
                                        try {
                                            valRS.close();
                                            valRS = null;
                                        } catch (Exception closevalRs) {
                                        }

                                        //----------------------------------------------------------------------------------------------
                                        // IF THIS IS NOT A DUPLICATE RECORD, INSERT THIS RECORD
                                        //----------------------------------------------------------------------------------------------
                                        if (infileBool) {
                                        } else {
                                            // Only these nine columns are filled in. The score
                                            // columns and the other fields stay null.
                                            String sql = "insert into iowascores (isadminyear, isdistrict, isschool, islname, isfname, isssn, iscompositepercrank, istestdate, isgrade) values (?,?,?,?,?,?,?,?,?)";
                                            PreparedStatement insPS = PAMSFrame.getConnection().prepareStatement(sql);
                                            insPS.setString(1, adyrS);
                                            insPS.setString(2, distS);
                                            insPS.setString(3, schS);
                                            insPS.setString(4, lnameS);
                                            insPS.setString(5, fnameS);
                                            insPS.setString(6, ssnS);
                                            insPS.setString(7, comppercrankS);
                                            insPS.setString(8, testdateS);
                                            insPS.setString(9, admingdS);

                                            System.out.println("in method 'poll_iowaFile()' insert query 'insPS' is:  " + insPS.toString());
                                            insPS.execute();
                                            // Counted only after the insert succeeds. This count
                                            // goes into the final message.
                                            recsinsertedI++;
                                            try {
                                                insPS.close();
                                                insPS = null;
                                            } catch (Exception closeinsPS) {
                                            }
                                        }  //end of if(infileBool) or else
                                        // Leaves the field loop after this line's row is handled,
                                        // so tokens after the 40th are ignored.
                                        break;
                                    } catch (Exception inserr) {
                                        // An insert failure asks the user whether to continue. Yes
                                        // goes on to the next line. No clears busy, so the loop
                                        // stops at its check on the next line.
                                        System.out.println("in method 'poll_iowaFile()', exception inserr is:  " + inserr.toString());
                                        int contI;
                                        String msgS = "Problem inserting a new record into the JPAMS\niowascores database.  The import file may be\nin the wrong format, or there may be a system\nerror (see error below).  Do you wish to continue?\n\n" + inserr.toString() + "\n";
                                        contI = JOptionPane.showConfirmDialog(leapIowaBuild.this, msgS, "Conversion Error", JOptionPane.YES_NO_OPTION);
                                        if (contI != JOptionPane.YES_OPTION) {
                                            leapIowaBuild.this.busy = false;
                                            JOptionPane.showMessageDialog(null, "Conversion Stopped", "User Aborted Conversion", JOptionPane.ERROR_MESSAGE);
                                        }
                                        break;
                                    }  //end of try to catch inserr- processing insert of new record query
                                }   //end of if(nextIndex<=39) or else - looping only the fields, or insert the query

                            }  //end of for loop - looping all of the comma delimited fields in the record

                        }	//end of if(wholeLineS.equals(""))

                        // The next line is read and split the same way as the first. End of file,
                        // a read error or a blank line ends the loop, so lines after a blank line
                        // are never read.
                        wholeLineS = "";
                        infoFoundBool = true;
                        //--------------------------------------------------------
                        // CHECK FOR ANOTHER RECORD TO BE PROCESSED
                        //--------------------------------------------------------
                        try {
                            wholeLineS = input2.readLine();
                            if (wholeLineS == null) {
                                wholeLineS = "";
                            }
                            wholeLineS = wholeLineS.trim();
                            lineTok = new StringTokenizer(" " + wholeLineS.replaceAll(",", ", "), ",");
                            numelemI = lineTok.countTokens();
                        } catch (Exception readnextline) {
                            System.out.println("exception readnextline is:  " + readnextline);
                            wholeLineS = "";
                            numelemI = 0;
                            infoFoundBool = false;
                        }
                        if (wholeLineS.equals("")) {
                            infoFoundBool = false;
                        } else if (numelemI < 1) {
                            infoFoundBool = false;
                        }

                    } while (infoFoundBool); //end of do-while for checking the records
                    // Console summary of rows that had an empty composite rank.
                    System.out.println("**** INVALID RECORD COUNT ************************************************");
                    System.out.println("Number of import record found to have empty values for all scores, and ranks:");
                    System.out.println("Invalid record counter is:  " + invalidCntI);
                    System.out.println("**************************************************************************");
                    try {
                        // Closes and releases the progress window. A failure here is only logged.
                        leapIowaBuild.this.importProcessDialog.setVisible(false);
                        leapIowaBuild.this.importProcessDialog.dispose();
                        leapIowaBuild.this.importProcessDialog = null;
                    } catch (Exception closeprogressex) {
                        System.out.println("exception closeprogressex is:  " + closeprogressex);
                    }
                }
                // The final message shows the inserted count and the empty-rank count. Duplicates
                // and skipped lines are not counted in either number.
                new showDialog(thisPane,"Finished importing the IOWA records.\n\n" + "Number of records stored:  " + recsinsertedI + ".\n" + "Number of records with no ranking:  " + invalidCntI + "\n", true);

            } catch (Exception insertAll) {
                // Any other failure ends the run with the exception text shown to the user.
                System.out.println("exception insertAll in 'poll_iowaFile()' is:  "+insertAll);
                new showDialog(thisPane,"Problem storing the IOWA scores into the\nJPAMS scores database.\n\nERROR:\n\n" + insertAll, true);
            }
        }
    } //end of iowaBuild class

    //---------------------------------------
    // GET THE CURRENT DATE
    //---------------------------------------
    public void get_curDate() {
        // Builds curDate as YYYY-MM-DD. MONTH is zero-based, so the value 2 becomes "3" and is
        // padded to "03". Single-digit days are padded the same way.
        GregorianCalendar dateToday = new GregorianCalendar();
        String dateYear = String.valueOf(dateToday.get(GregorianCalendar.YEAR));
        String dateMonth = String.valueOf(dateToday.get(GregorianCalendar.MONTH) + 1);
        if (dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        String dateDay = String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));
        if (dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }
        curDate = dateYear + "-" + dateMonth + "-" + dateDay;
    }

    //------------------------------------------------------------------------------
    //  SHOW THE IMPORT PROGRESS WINDOW
    //------------------------------------------------------------------------------
    void showProgress() {
        // Builds and shows the progress window only when busy is false, and sets busy to true.
        // Callers clear busy first to get a fresh window.
        if (!busy) {
            //-------------------------------------------------------
            // ONLY SHOW A DIFFERENT MESSAGE IF BUSY IS NOT TRUE
            //-------------------------------------------------------
            busy = true;
            importProcessDialog = new JFrame("Importing the IOWA score records");
            importProcessDialog.addWindowListener(new WindowAdapter() {
                // Closing the window clears busy, which the worker thread reads as a request to
                // stop at its next line.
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

            //-----------------------------------------------------------
            //  CREATE THE MAIN MESSAGE PANEL
            //-----------------------------------------------------------
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, "Center");

            //-----------------------------------
            //ADD THE CONTAINER PANEL
            //-----------------------------------
            importProcessPanel = new JPanel(new GridLayout(2, 1));

            //-----------------------------
            //ADD THE MESSAGE FIELD
            //-----------------------------
            importProcessPanel2 = new JPanel(new GridLayout(1, 4));
            importProcessLabel = new JLabel();
            importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
            importProcessPanel2.add(importProcessLabel);

            //-----------------------------
            //ADD ALL PROGRESS CONTAINERS
            //-----------------------------
            importProcessPanel.add(importProcessPanel2);

            //------------------------------------
            //UPDATE THE FRAME AND SHOW DIALOG
            //------------------------------------
            mainPanel.add(importProcessPanel, "Center");
            // The progress window is fixed at 400 by 100 and cannot be resized.
            importProcessDialog.setResizable(false); //CANNOT BE RESIZED
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            importProcessDialog.setVisible(true);
            importProcessDialog.show();

        }
    }  //end of progress method

    //------------------------------------------
    // RETURN THE VERSION NUMBER FOR THIS PROGRAM
    //------------------------------------------
    String getVersion() {
        // Version text shown in the setup window's title.
        String verS = "v0726051130 JQD";
        return verS;
    }

    /**
     * Called by Cancel before the frame is disposed. It has no body.
     */
    void closeAll() {
    }

} //end of leapIowaBuild class
