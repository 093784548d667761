/*
 * Imports personnel records from a '%'-delimited text file into the empsub table, driven from a
 * small Swing window whose OK button runs openFile, LoadTeachers and processTeacherLine in turn.
 * openFile copies the whole file into an off-screen text area, LoadTeachers splits that text into
 * lines, and processTeacherLine cuts each line into 58 fields, normalises names, SSN, dates,
 * phone, hours and codes, picks the employee code through checkForConversion, convertClassCode or
 * a per-district table, and executes one INSERT per line. After the last line, fixed placeholder
 * rows are inserted and, when errorRowsV holds rows, print_Report starts a background thread whose
 * run method builds the report with BuildHeader, BuildMessage and setFieldSizes and hands it to
 * EmpFormPrinter. Code tables read once in createScreen (pepClassesV, classConvCodesV) and sub
 * object codes read on OK (subcodesV) feed the per-record lookups, and genStaffIdS carries the
 * generated staff id counter from one record to the next.
 */
package pams.empsub;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.CodeReader;
import pams.misc.EmpFormPrinter;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.misc.sysDB;

/**
 * The frame is both the user interface and the Runnable for the report-printing thread; all
 * working state lives in instance fields, so one instance handles one import run and the report
 * that follows it.
 */
public class esSServEmployeeImporter
    extends JFrame implements Runnable
{
    // VARIABLE DECLARATIONS
    PCLDataLink dlink = null;
    /**
     * Holds the sub object codes loaded in okB_actionPerformed; convertClassCode checks membership
     * in it for districts 014 and 061 to force employee code "S". It starts as an empty Vector, so
     * contains() still works when the load fails.
     */
    Vector subcodesV = new Vector(1, 1);
    Color panelbg = new Color(102,153,153);    // default program color
    /**
     * Status line in the south panel: openFile writes a not-found message here, and LoadTeachers
     * writes the completion message after every line has been handled.
     */
    JLabel progressLabel = new JLabel();
    /**
     * Path of the import file, trimmed in the constructor and set to the empty string when null,
     * so openFile never calls trim on a null value.
     */
    String employeeFileNameS = "";
    /**
     * This text area is never added to any container; it only carries the whole file text from
     * openFile to LoadTeachers, which reads it back with getText.
     */
    JTextArea textHolderTA = new JTextArea();
    empsDB empsdb = null;
    /**
     * Keeps the most recent message box; each error path creates a new showDialog and overwrites
     * the reference.
     */
    showDialog myDialog;
    JFrame thisFrame;
    /**
     * Each element is read by BuildMessage as a Vector of at least numErrColsI Strings, one per
     * report column. A non-empty vector makes LoadTeachers call print_Report and keeps
     * okB_actionPerformed from closing the window.
     */
    Vector errorRowsV = new Vector(1, 1);
    /**
     * Set when print_Report opens the printing dialog and cleared by stop and by run's finally
     * block; while it is true, a further print_Report call does nothing.
     */
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    /**
     * Replaced inside print_Report by the printing dialog's cancel button, whose listener calls
     * the one-argument cancelB_actionPerformed; the OK/Cancel screen uses a separate local button
     * of the same name.
     */
    miscButton cancelB = new miscButton("Cancel");
    int maxsizeI = 0;
    /**
     * The printing thread. Setting it to null is the cancel signal: run, BuildHeader and
     * BuildMessage test for null and stop early, and start only creates a thread while it is null.
     */
    Thread myThread = null;
    /**
     * Progress window built by showProgress and disposed and set to null at the end of
     * LoadTeachers; LoadTeachers updates importProcessLabel inside it for each record.
     */
    JFrame importProcessDialog = null;
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * Guards showProgress so it builds only one progress window; it is cleared only by that
     * window's close handler, not when LoadTeachers disposes the window.
     */
    boolean busy = false;
    /**
     * Read only when positioning the printing dialog in print_Report; both sizes start at 0 and
     * this class does not assign them.
     */
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Number of columns in the error report; BuildHeader and BuildMessage loop up to it and
     * setFieldSizes rejects column numbers outside 0 to numErrColsI - 1.
     */
    int numErrColsI = 7;
    /**
     * myYear, myMonth and myDay are scratch outputs of getYrMthDay that each date case reads
     * immediately after the call; myDistnum is the default district used when a record has none
     * and for the district-specific rules.
     */
    String mySchoolnum, mySchoolname, myDistnum, myYear, myMonth, myDay;
    /**
     * Last staff id produced by generateStaffId; because it lives in the instance, each generated
     * id is 4 above the previous one for the whole run.
     */
    String genStaffIdS = "";
    Master master;
    /**
     * Filled by getSponsorRecords with the spschool values for the system year and default
     * district; numSponSchsI counts the rows added.
     */
    Vector sponSchoolsV;
    /**
     * Entries are expected as an obj/funct code of at least seven characters, a space, then a
     * description; checkForConversion treats a description that starts with '*' as "convert".
     */
    Vector pepClassesV;
    /**
     * Entries are expected as a class (obj) code, a space, an employee code, another space and
     * further text; convertClassCode matches on the first token and returns the second.
     */
    Vector classConvCodesV;
    int numSponSchsI = 0;

    // CONSTRUCTOR
    public esSServEmployeeImporter(String fileToOpenS, String mySchNum,
        String mySchName, String mySchDist, Connection myipconn, Master m)
    {
        // Any exception during setup only shows a message box and logs, leaving the frame in
        // whatever state it had reached.
        try
        {
	        this.master = m;
            // Every Statement in this class is created from this link, which wraps the master's
            // connection.
            dlink = new PCLDataLink(master.getConnection());
            // Null arguments become empty strings, so later trim, equals and concatenation into
            // SQL never meet null.
            employeeFileNameS = ((fileToOpenS == null) ? "" : fileToOpenS.trim());
            mySchoolnum = ((mySchNum == null) ? "" : mySchNum.trim());
            mySchoolname = ((mySchName == null) ? "" : mySchName.trim());
            // This trims the parameter itself; the value reaches myDistnum only after createScreen
            // returns, so nothing in createScreen can rely on the default district.
            mySchDist = ((mySchDist == null) ? "" : mySchDist.trim());
            // CREATE AND CALL CREATESCREEN METHOD
            createScreen();
            myDistnum = mySchDist;
            myDistnum = ((myDistnum == null) ? "" : myDistnum.trim());
            requestFocus();
        }
        catch (Exception allEx)
        {
            // The user sees this message box, while the exception text goes only to the console.
            myDialog = new showDialog(getContentPane(),
                "Unable to import the teachers\n"
                + "No teachers will be imported");
            System.out.println("Exception is: " + allEx
                + ", in 'constructor' of 'esSServEmployeeImporter'");
        }
    }


    // THIS METHOD CREATES (DISPLAYS) THE CURRENT SCREEN
    private void createScreen()
    {
        // create and display elements
        try
        {
	        // WINDOW CLOSING IS IGNORED
	        addWindowListener (new WindowAdapter ()
	        {
	            // The empty handler adds no behaviour of its own; closing is governed by the
	            // frame's default close operation, which showProgress later sets to
	            // DO_NOTHING_ON_CLOSE on this frame.
	            public void windowClosing (WindowEvent e)
	            {
	            }
	        });

            // CREATE LAYOUT MANAGER THEN CALL OTHER LAYOUT MANAGERS
            // represent the various screen pieces
            getContentPane().setLayout(new BorderLayout());

            // SET THE COLOR OF THE SCREEN
            setBackground(panelbg);

            // GET CODES FROM CODEREADER
            CodeReader cr = null;
            sysDB sysdb = null;
            // Failures here are only logged, so cr can stay null; the getCodes calls below then
            // throw, their catches log the error, and the code vectors stay null.
            try
            {
                sysdb = new sysDB(master);
                try
                {
                    cr = new CodeReader(getContentPane(), sysdb);
                }
                catch (Exception getcodereaderEx)
                {
                    System.out.println("exception getcodereaderEx is:  " +
                        getcodereaderEx);
                    System.out.println("unable to create a 'CodeReader' in " +
                        "esSServEmployeeImporter");
                }
            }
            catch (Exception getsysdbEx)
            {
                System.out.println("exception getsysdbEx is:  " + getsysdbEx);
                System.out.println("unable to create sysdb in " +
                    "esSServEmployeeImporter");
            }

            // Codes are loaded once per frame; checkForConversion and convertClassCode reuse the
            // vectors for every record of the import.
            TreeMap pepClassesTM;
            try
            {
                // get all obj/funct class codes
                pepClassesTM = cr.getCodes("obj_funct_class", true);
                // TreeMap -> Vector of strings
                if ((pepClassesTM == null) || (pepClassesTM.isEmpty()))
                    pepClassesV = null;
                // The Vector returned by MiscFunctions.codeReaderParser replaces whatever was set
                // just above, and it is this Vector that checkForConversion scans per record.
                pepClassesV = MiscFunctions.codeReaderParser(pepClassesTM);
            }
            catch (Exception getClassesEx)
            {
                // On failure pepClassesV keeps its earlier value (null for a new frame);
                // checkForConversion then throws on size() and its catch returns true only when
                // both codes are blank.
                System.out.println("Exception getClassesEx is:  " +
                    getClassesEx);
            }

            TreeMap classConvTM;
            try
            {
                // get all class codes && convert to esempcode codes
                classConvTM = cr.getCodes("emp_classcode_conv", true);
                // TreeMap -> Vector of strings
                classConvCodesV = new Vector();
                if ((classConvTM == null) || (classConvTM.isEmpty()))
                    classConvCodesV = null;
                // As with pepClassesV, the parser's result is what convertClassCode later scans;
                // on failure classConvCodesV may be null and convertClassCode's catch makes it
                // return "T".
                classConvCodesV = MiscFunctions.codeReaderParser(classConvTM);
            }
            catch (Exception getclassconvcodesEx)
            {
                System.out.println("Exception getclassconvcodesEx is:  " +
                    getclassconvcodesEx);
            }

            // DISPOSE/NULLIFY OBJECTS
            pepClassesTM = null;
            // Only the local references are cleared; the parsed vectors in the fields remain for
            // the per-record lookups.
            classConvTM = null;
            cr = null;
            sysdb = null;

            // Five rows for three labels, so the descriptive text fills the top three rows of the
            // north panel and two rows stay empty.
            GridLayout gridLayout1 = new GridLayout();
            gridLayout1.setRows(5);
            gridLayout1.setColumns(1);

            // CREATE SCREEN(S)
            // screen settings
            this.setTitle("Import Teachers into the Employee file" +
                "     Prog: esSServEmployeeImporter    " + getVersion());
            // Fixed window size; the layout is not recalculated for larger fonts.
            this.setSize(new Dimension(650, 200));

            // MAIN PANEL -- Nested panels & components for the main panel
            getContentPane().setBackground(panelbg);

            // MESSAGE LABELS
            JLabel descLabelL1 = new JLabel();
            descLabelL1.setHorizontalAlignment(SwingConstants.CENTER);
            JLabel descLabelL2 = new JLabel();
            descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
            JLabel descLabelL3 = new JLabel();
            descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);

            JPanel descPanel = new JPanel();
            descPanel.setLayout(gridLayout1);
            descPanel.setBackground(panelbg);

            // The three labels form one sentence split over three lines because each GridLayout
            // row holds a single label.
            descLabelL1.setText("You are about to convert the TEACHER file");
            descLabelL2.setText("into the employee file.  Click");
            descLabelL3.setText("OK to continue, or Cancel to exit");

            descPanel.add(descLabelL1, null);
            descPanel.add(descLabelL2, null);
            descPanel.add(descLabelL3, null);

            // BUTTON PANEL
            JPanel buttonPanel = new JPanel();
            buttonPanel.setLayout(new FlowLayout());
            buttonPanel.setBackground(panelbg);

            // create buttons
            final miscButton okB = new miscButton("OK");
            // This local button shadows the cancelB field; its listener closes the OK/Cancel
            // screen, while the field is reassigned in print_Report for cancelling a print job.
            final miscButton cancelB = new miscButton("Cancel");

            buttonPanel.add(okB);
            buttonPanel.add(cancelB);

            // PROGRESS PANEL
            JPanel progressPanel = new JPanel();
            progressPanel.setBackground(panelbg);
            progressPanel.add(progressLabel);

            // ADD COMPONENTS TO THE SCREEN
            getContentPane().add(descPanel, "North");
            // North holds the description, Center the buttons and South the progress label that
            // openFile and LoadTeachers update.
            getContentPane().add(buttonPanel, "Center");
            getContentPane().add(progressPanel, "South");

            // ADD & OVERRIDE THE LISTENER ACTIONS
            cancelB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Calls the no-argument overload, which hides this screen; the
                        // one-argument overload is the one that cancels printing.
                        cancelB_actionPerformed();
                    }
                }
            );

            okB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Nothing in this class enables the button again, so one frame runs at
                        // most one import even when the first attempt fails.
                        okB.setEnabled(false);	// prevent DOUBLE CLICK
                        okB_actionPerformed(e);
                    }
                }
            );

            // SET THE SCREEN COMPONENTS VISIBLE/INVISIBLE
            descPanel.setVisible(true);
            buttonPanel.setVisible(true);

            // SHOW THE MAIN SCREEN
            try
            {
                // The frame is shown from inside the constructor, so the window appears before
                // myDistnum has been assigned.
                setVisible(true);
            }
            catch (Exception visibEx)
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to show the screen\n"
                    + "No teachers will be imported");
                System.out.println("Exception is: " + visibEx
                    + ", in 'createScreen' of 'esSServEmployeeImporter' - can't set visible");
            }
        }
        catch (Exception allEx)
        {
            // Reached for any failure in building the screen, including a getContentPane or layout
            // error before the window is shown.
            myDialog = new showDialog(getContentPane(),
                "Unable to create the screen\n"
                + "No teachers will be imported");
            System.out.println("Exception is: " + allEx
                + ", in 'createScreen' of 'esSServEmployeeImporter'");
        }
    }

    // GET VERSION METHOD
    String getVersion()
    {
        // Appended to the window title so the running version is visible to the user.
        return("v12.15.11.1 MLM");
    }

    // CALL THIS METHOD TO CLOSE THIS SCREEN
    void cancelB_actionPerformed()
    {
        try
        {
	        // Hides the frame without disposing it, so its fields and any running print thread
	        // stay alive.
	        setVisible(false);
        }
        catch (Exception visibEx)
        {
            myDialog = new showDialog(getContentPane(),
                "Unable to remove the screen");
            System.out.println("Exception is: " + visibEx
                + ", in 'cancelB_actionPerformed' of 'esSServEmployeeImporter' - can't set visible");
        }
    }

    // Load teachers from the import text file
    void okB_actionPerformed(ActionEvent e)
    {
        // Stays false unless openFile returns true, so a failed open skips LoadTeachers.
        boolean fileOpenedOkB = false;

        try
        {
            // openFile catches its own exceptions and signals failure by returning false, so this
            // catch covers only unexpected errors escaping the call.
            fileOpenedOkB = openFile();
        }
        catch (Exception openEx)
        {
            myDialog = new showDialog(getContentPane(),
                "Unable to open the teacher text file\n"
                + "No teachers will be imported");
            System.out.println("Exception is: " + openEx
                + ", in 'okB_actionPerformed' of 'esSServEmployeeImporter' - can't open the teacher.txt file");
            return;
        }
        try
        {
            // Sub object codes are loaded before LoadTeachers because convertClassCode reads
            // subcodesV for each record of districts 014 and 061.
            PCLPersonnelFunctions plogic = new
                PCLPersonnelFunctions(dlink.getConnection());
            subcodesV = plogic.getSubObjectCodes(dlink);
            if(subcodesV == null)
            {
                // A null result becomes an empty Vector so the contains() call in convertClassCode
                // cannot throw.
                subcodesV = new Vector(1,1);
            }
        }
        catch(Exception bsubs)
        {
            // A failure here only prints a stack trace; the import still runs with the previous
            // subcodesV, which for a new frame is empty.
            bsubs.printStackTrace();
        }

        // The sub code lookup runs even when the file failed to open, but records are only loaded
        // when openFile succeeded.
        if (fileOpenedOkB)
        {
            boolean teachLoadedOkB = LoadTeachers();
            // The screen closes only when loading returned true and no error rows were collected;
            // otherwise it stays open so the report dialog and messages remain visible.
            if(teachLoadedOkB && (errorRowsV.size() < 1))
            {
                cancelB_actionPerformed();    // cancel screen if NO errors
            }
        }
    }

    // This method reads the import text file into the text area
    private boolean openFile()
    {
        try
        {
            File file;
            // Constructing a File does not touch the disk; a missing or unreadable path only shows
            // up when the FileReader is created below.
            try
            {
                // open the employee import text file
                file = new File(employeeFileNameS);
            }
            catch (Exception fileEx)
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to open the IMPORT file: " + employeeFileNameS + "\n"
                    + "No employees will be imported");
                System.out.println("Exception is: " + fileEx
                    + ", in 'openFile' of 'esSServEmployeeImporter' - can't open the import file: "
                    + employeeFileNameS);
                return false;
            }

            // The buffer is sized from the byte length; with one byte per character the count
            // matches, and with multi-byte characters fewer chars are read and only the filled
            // part of the buffer becomes text.
            int size = (int) file.length();
            int chars_read = 0;

            FileReader in;
            try
            {
                in = new FileReader(file);
            }
            catch (IOException createReaderEx)
            {
                // FileReader throws FileNotFoundException, an IOException, when the path is
                // missing, is a directory or cannot be read.
                myDialog = new showDialog(getContentPane(),
                    "Unable to read file: " + file + "\n"
                    + "Please check to see if this file exists!!!");
                System.out.println("Exception is: " + createReaderEx
                    + ", in 'openFile' of 'esSServEmployeeImporter' - can't read teacher file: "
                    + employeeFileNameS);
                return false;
            }

            char[] data;
            try
            {
                data = new char[size];
                // Each read continues at chars_read, so partial reads accumulate until ready()
                // reports nothing more buffered; an empty file gives a zero-length buffer and an
                // empty text.
                while (in.ready())
                {
                    chars_read += in.read(data, chars_read, size - chars_read);
                }
            }
            catch (Exception readEx)
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to convert the import file: " + employeeFileNameS);
                System.out.println("Exception is: " + readEx
                    + ", unable to read in the data from the text file - critical");
                // Returning false here skips LoadTeachers entirely, so no rows, not even the
                // placeholder rows, are inserted.
                return false;
            }
            try
            {
                // close the file
                in.close();
            }
            catch (Exception closeEx)
            {
                // A close failure is only logged because the data has already been copied into the
                // buffer.
                System.out.println("Exception is: " + closeEx
                    + ", unable to close the FileReader - not critical");
            }

            // move imported teachers to textarea
            textHolderTA.setText(new String(data, 0, chars_read));
            // The true result tells okB_actionPerformed to go on to LoadTeachers, which reads the
            // text back from textHolderTA.
            return(true);
        }
        catch (Exception e)
        {
            // Any other failure ends up as a not-found message in the status label rather than a
            // message box.
            progressLabel.setText("The file: " + "  " + employeeFileNameS + " was NOT found !!!");
            return(false);
        }
    }


    boolean LoadTeachers()
    {
        try
        {
            // The whole file is processed from this single String; a null text is treated as
            // empty.
            String helpTextS = textHolderTA.getText();
            helpTextS = ((helpTextS == null) ? "" : helpTextS);
            int helpTextSizeI = helpTextS.length();
            // Empty text returns false with no message, so okB_actionPerformed leaves the window
            // open and no placeholder rows are written.
            if(!(helpTextS.equals("")) & (helpTextSizeI > 0))
            {
                // DECLARE FIELDS/VARIABLES
                char nextChar;
                // nextIndex walks the text; recNumI counts only non-empty lines and is the record
                // number passed to processTeacherLine and shown in the progress window.
                int nextIndex = 0;
                int recNumI = 0;
                int currI = 0;
                String wholeLineS = "";
                String wholeFieldS = "";
                // SHOW A DIALOG WHICH INFORMS THE USER THAT
                // TEACHERS ARE BEING CONVERTED
                showProgress();
                // Example: for the text "A%B\r\nC%D", the '\r' hands "A%B" on as record 1, the
                // '\n' finds an empty line and is skipped, and "C%D" is still collected when the
                // loop ends, so it is handled after the loop as record 2.
                do
                {
                    currI++;
                    nextChar = helpTextS.charAt(nextIndex);
                    // Both '\r' and '\n' end a line, so CRLF, LF and CR files split alike; the
                    // test on nextIndex against the length always holds inside this loop.
                    if((!(nextChar == '\n')) & (!(nextChar == '\r')) & (nextIndex <= helpTextSizeI))
                    {
                        wholeLineS = wholeLineS + nextChar;
                    }
                    else
                    {
                        // A line is processed here when a line break follows it. When the loop
                        // ends, any characters still collected in wholeLineS are handed on below.
                        if(!wholeLineS.equals(""))
                        {
                            recNumI++;
                            // The label shows the running record number so the user can follow the
                            // progress.
                            importProcessLabel.setText("Converting import file " + "record " + recNumI);
                            importProcessPanel2.repaint();
                            // Painting directly is needed because this runs on the event thread
                            // inside the OK handler; a queued repaint would not appear until the
                            // whole import had finished.
                            importProcessPanel.paint(importProcessPanel.getGraphics());
                            // The return value is ignored, so a line that fails to insert does not
                            // stop the lines after it.
                            processTeacherLine(wholeLineS, recNumI);
                        }
                        wholeLineS = "";
                    }
                }
                while((++nextIndex) < helpTextSizeI);
                // A final line without a trailing line break is processed here, without updating
                // the progress label.
                if(!wholeLineS.equals(""))
                {
                    recNumI++;
                    processTeacherLine(wholeLineS, recNumI);
                }

                // BUILD A 'NO SUB' RECORD
                Statement nst = null;
                try
                {
                    // If creating the statement fails, nst stays null and the executeUpdate calls
                    // below throw, which their catches log; the placeholder rows are then skipped.
                    nst = dlink.createStatement();
                }
                catch (Exception nstEx)
                {
                    System.out.println("Exception nstEx is: " + nstEx
                        + " in 'LoadTeachers' of 'esSServEmployeeImporter'");
                    System.out.println("Unable to create the statement 'nst', " +
                        "the 'NO SUB' record will NOT be created in employee file");
                }

                try
                {
                    // build the insert SQL
                    String UpdateSQL = "INSERT INTO empsub";
                    UpdateSQL = UpdateSQL
                        + " (eslname, esssn, esstaffid, esempcode, esdistct, esethnic, essex) VALUES (";
                    // The placeholder row uses fixed values and the default district from
                    // myDistnum; each run inserts it again.
                    UpdateSQL = UpdateSQL + "'" + "NO SUB"
                        + "', '" + "000000000"
                        + "', '" + "000000"
                        + "', '" + "S"
                        + "', '" + myDistnum
                        + "', '" + "5"
                        + "', '" + "F"
                        + "')";
                    // Any failure, such as a rejected duplicate, is only logged and the import is
                    // still reported as finished.
                    nst.executeUpdate(UpdateSQL);
                }
                catch (Exception nosubEx)
                {
                    System.out.println("Exception nosubEx is: " + nosubEx
                        + " -- unable to create the 'NO SUB' record!!!");
                }

                // SPECIAL CASE FOR DISTRICT 014:  BUILD A 'NO STAFF' RECORD
                if(myDistnum.equals("014"))
                {
                    // Only when the default district is 014, a second placeholder row is added
                    // with school "000".
                    try
                    {
                        // build the insert SQL
                        String UpdateSQL = "INSERT INTO empsub";
                        UpdateSQL = UpdateSQL
                            + " (eslname, esssn, esstaffid, esempcode, esdistct, esethnic, essex, esschool) VALUES (";
                        UpdateSQL = UpdateSQL + "'" + "NO STAFF"
                            + "', '" + "999999999"
                            + "', '" + "999999"
                            + "', '" + "T"
                            + "', '" + myDistnum
                            + "', '" + "5"
                            + "', '" + "F"
                            + "', '" + "000"
                            + "')";
                        // Uses the same statement as the first placeholder row, so it also throws
                        // when that statement could not be created.
                        nst.executeUpdate(UpdateSQL);
                    }
                    catch (Exception nostaffEx)
                    {
                        System.out.println("Exception nostaffEx is: " + nostaffEx
                            + " -- unable to create the 'NO STAFF' record!!!");
                    }
                }

                // PRINT ANY RECORDS WITH ERRORS
                if(errorRowsV.size() > 0)
                {
                    // print_Report opens a dialog and starts the printing thread, then returns at
                    // once, so the progress window below closes while the report is still being
                    // built.
                    print_Report();
                }

                // CLOSE THE PROCESS DIALOG
                try
                {
                    // setVisible throws on null, which the catch logs, so a run where showProgress
                    // built no new window still reaches the completion message.
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                }
                catch (Exception closeprogressex)
                {
                    System.out.println("exception closeprogressex is:  " +
                        closeprogressex);
                }

                // ALL LINES PROCESSED
                progressLabel.setText("Finished converting the employees!!!");
                progressLabel.repaint();
                progressLabel.revalidate();
                // True tells okB_actionPerformed that loading finished; it then closes the screen
                // only if errorRowsV is empty.
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception allEx)
        {
            // Any unexpected failure is reported as no teachers loaded, although lines processed
            // before the failure have already been inserted.
            myDialog = new showDialog(getContentPane(), "No teachers were loaded");
            System.out.println("Exception is: " + allEx
                + ", in 'LoadTeachers' of 'esSServEmployeeImporter'");
            return false;
        }
    }

    // SEPARATE ONE IMPORT LINE INTO FIELDS AND BUILD THE INSERT SQL
    boolean processTeacherLine(String lineOfTextS, int currRecNumI)
    {
        // Returns false when the statement cannot be created or an exception escapes, including a
        // failed INSERT; a line with fewer than 58 fields never reaches the insert and still
        // returns true.
        try
        {
            // DECLARE NECESSARY FIELDS
            String fullEmpNameS = "";
            String empLastNameS = "";
            String empFirstNameS = "";
            String empMidNameS = "";
            String ssnS = "";
            String dobS = "";
            String raceS = "";
            String sexS = "";
            String addrS = "";
            String cityS = "";
            String stateS = "";
            String zipS = "";
            String zip4S = "";
            String date1stEmplS = "";
            String date1stTermS = "";
            String firstReemplS = "";
            String secondTermS = "";
            String secondReemplS = "";
            String thirdTermS = "";
            String certHolderS = "";
            String permCertTypeS = "";
            String certNumS = "";
            String highestDegS = "";
            String bsbaS = "";
            String msmaS = "";
            String plus30S = "";
            String spedS = "";
            String phdeddS = "";
            String certArea1 = "";
            String certArea2 = "";
            String certArea3 = "";
            String certArea4 = "";
            String certArea5 = "";
            String certArea6 = "";
            String certArea7 = "";
            String certArea8 = "";
            String certArea9 = "";
            String certArea10 = "";
            String positionS = "";
            String yrsExpS = "";
            String majorBaS = "";
            String majorMaS = "";
            String majorPlus30S = "";
            String majorSpS = "";
            String majorEddS = "";
            String yearBaS = "";
            String yearMaS = "";
            String yearPlus30S = "";
            String yearSpS = "";
            String yearEddS = "";
            String militaryS = "";
            String evalDateS = "";
            String empTypeS = "";
            String educLevelS = "";
            String retireCodeS = "";
            String deptEmplNumS = "";
            String schoolNumS = "";
            String tempSSNS = "";
            String tempDateS = "";
            String distSchS = "";
            String distS = "";
            String certnoS = "";
            String empclassS = "";
            String retEmpCodeS = "";
            String retempS = "";
            String tempCertTypeS = "";
            String tempCertNumS = "";
            String schoolDegObtainedS = "";
            String employeeCodeS = "";
            String objS = "";
            String functS = "";
            String origEmployeeCodeS = "";
            String objfunctS = "";
            String pareaS = "";
            // hrsWeekF is written unquoted into the SQL; hrsWeekNull switches that value to SQL
            // null when the hours field is blank.
            float hrsWeekF = 0f;
            // Each Valid flag decides whether its date column gets a quoted Date or the matching
            // String, which the date cases set to null so that the SQL receives null.
            boolean dobValid = false;
            boolean date1stEmplValid = false;
            boolean date1stTermValid = false;
            boolean datefirstReemplValid = false;
            boolean datesecondTermValid = false;
            boolean datesecondReemplValid = false;
            boolean datethirdTermValid = false;
            boolean dateevalDateValid = false;
            boolean hrsWeekNull = false;

            // These Date values stay null until a date case parses successfully and sets its Valid
            // flag.
            Date dobD = null;
            Date date1stEmplD = null;
            Date date1stTermD = null;
            Date date1stReemplD = null;
            Date datesecondTermD = null;
            Date datesecondReemplD = null;
            Date datethirdTermD = null;
            Date dateevalD = null;
            String tempCheckS = "";
            // npa and npx are the two phone parts after the area code; the INSERT writes them
            // joined as one value.
            String npa = "";
            String npx = "";

	        // GET THE STRING TO PARSE
	        String recordS = lineOfTextS;
            // Trimming removes any trailing line-break characters. A plain character at the last
            // index is kept as content and then closes the last field.
            recordS = ((recordS == null) ? "" : recordS.trim());
            char nextChar;
            String singleFieldS = "";
            int percentLocI = 0;
            int lastPosI = 0;
            // The length is taken after trimming, so the final index used to close the last field
            // is the last non-blank character.
            int textRecLenI = recordS.length();
            int fieldCounterI = 0;
            boolean isInEmpFileB = false;
            Vector ifLookupV = new Vector(1, 1);
            // tmpssnS and tmpsixS are used only by field 53 to derive the staff id from the SSN.
            String tmpssnS = "";
            String tmpsixS = "";

            // A blank line inserts nothing and the method returns true.
            if (!recordS.equals(""))
            {
                percentLocI = recordS.indexOf("%", lastPosI);
                // Example: for "DOE, JANE%111-22-3333%...", characters collect until the first
                // '%', which closes field 0 with "DOE, JANE"; the next '%' closes field 1, and so
                // on until field 57 closes.
                for (int nextIndex = 0; nextIndex < textRecLenI; nextIndex++)
                {
                    nextChar = recordS.charAt(nextIndex);
                    // '"' and '%' are never kept as content, so quoted fields lose their quotes.
                    // Only '%', or any character at the final index, closes a field.
                    if ((nextChar == '"') || (nextChar == '%') ||
                        (nextChar == '\n') || (nextChar == '\r') || (nextIndex == (textRecLenI -1)))
                    {
                        // Only a character at the final index reaches this append; '"', '%' and
                        // the apostrophe are dropped even there. A field is then closed by a '%'
                        // or by the final index, so lines with or without a trailing '%' both end
                        // field 57.
                        if ((nextChar != '"') && (nextChar != '%') && (nextChar != '\''))
                            singleFieldS = singleFieldS + nextChar;
                        // at the end of the field OR end of rec OR
                        // end of the text file (control chars)
                        if ((nextChar == '%') | (nextIndex == (textRecLenI -1)))
                        {
                            // reached the end of JPAMS field
                            switch(fieldCounterI)
                            {
                                // Example: "SMITH, JOHN ALLEN RAY" gives last name SMITH, first
                                // name JOHN and middle name "ALLEN RAY", since everything after
                                // the first space goes to the middle name.
                                case 0:
                                    // get the last name, first name,
                                    // middle name -> separated by ','
                                    // assume we have Lastname, Firstname Mname
                                    fullEmpNameS = singleFieldS;
                                    fullEmpNameS = ((fullEmpNameS == null) ? "" :
                                        fullEmpNameS.trim());
                                    int commaPosI =
                                        fullEmpNameS.indexOf(",", 0);
                                    // Only the first comma splits; a second comma stays inside the
                                    // first or middle name.
                                    if(commaPosI > -1)
                                    {
                                        try
                                        {
                                            empLastNameS =
                                                fullEmpNameS.substring(0, commaPosI);
                                            empLastNameS =
                                                ((empLastNameS == null) ? "" :
                                                empLastNameS.trim());
                                            // Firstname Mname  -> check for space
                                            String restS =
                                                fullEmpNameS.substring(commaPosI + 1,
                                                fullEmpNameS.length());
                                            restS = ((restS == null) ? "" :
                                                restS.trim());
                                            // Check for blank separator
                                            int spacePos1I = -1;
                                            try
                                            {
                                                // The space is searched in the trimmed remainder, so
                                                // the blank right after the comma does not count as
                                                // a separator.
                                                spacePos1I = restS.indexOf(" ", 0);

                                                // If mid name
                                                if (spacePos1I > -1)
                                                {
                                                    empFirstNameS =
                                                        restS.substring(0, spacePos1I);
                                                    empFirstNameS =
                                                        ((empFirstNameS == null) ? "" :
                                                        empFirstNameS.trim());

                                                    empMidNameS =
                                                        restS.substring(spacePos1I + 1,
                                                        restS.length());
                                                    empMidNameS =
                                                        ((empMidNameS == null) ? "" :
                                                        empMidNameS.trim());
                                                }
                                                else    // no mid name
                                                {
                                                    // With no space, the first name is everything after
                                                    // the comma, trimmed; this equals restS.
                                                    empFirstNameS =
                                                        fullEmpNameS.substring(commaPosI + 1,
                                                        fullEmpNameS.length());
                                                    empFirstNameS =
                                                        ((empFirstNameS == null) ? "" :
                                                        empFirstNameS.trim());
                                                    empMidNameS = "";
                                                }
                                            }
                                            catch (Exception getmidname)
                                            {
                                                System.out.println("exception getmidname is:  " +
                                                    getmidname);
                                            }
                                        }
                                        catch (Exception nameEx)
                                        {
                                            // Any substring failure clears all three name parts,
                                            // so the record gets blank names instead of partial
                                            // ones.
                                            empLastNameS = "";
                                            empFirstNameS = "";
                                            empMidNameS = "";
                                        }
                                    }
                                    else
                                    {
                                        // Use the whole string for the last name
                                        empLastNameS = fullEmpNameS;
                                        // Example: "MADONNA" has no comma, so it becomes the last
                                        // name with blank first and middle names.
                                        empFirstNameS = "";
                                        empMidNameS = "";
                                    }
                                    break;
                                case 1:
                                    // Example: "111-22-3333" loses each hyphen in turn: "111" is
                                    // kept with "22-3333" left, then "22" with "3333" left; the
                                    // parts joined with the rest give "111223333". Field 53 later
                                    // relies on this nine-digit form.
                                    ssnS = singleFieldS;
                                    int hyphenLocI = ssnS.indexOf("-", 0);
                                    if (hyphenLocI > -1)
                                    {
                                        // remove any hyphens
                                        String ssnFirstPartS = "";
                                        String ssnRestS = ssnS;
                                        String newSsnS = "";
                                        int newHyphenLocI = ssnS.indexOf("-", 0);
                                        boolean hyphenExistsB = true;
                                        do
                                        {
                                            // A hyphen at the start contributes an empty part, so
                                            // "-111" reduces to "111" through the else branch
                                            // after the loop.
                                            if(newHyphenLocI > 0)
                                            {
                                                ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                                ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                            }
                                            else
                                            {
                                                ssnFirstPartS = "";
                                                ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                            }
                                            newHyphenLocI = ssnRestS.indexOf("-", 0);
                                            if(newHyphenLocI < 0)
                                                hyphenExistsB = false;
                                            newSsnS = newSsnS + ssnFirstPartS;
                                        }
                                        while(hyphenExistsB);
                                        if(!(newSsnS.equals("")))
                                        {
                                            newSsnS = newSsnS + ssnRestS;
                                            ssnS = newSsnS;
                                        }
                                        else
                                        {
                                            newSsnS = ssnFirstPartS + ssnRestS;
                                            ssnS = newSsnS;
                                        }
                                    }
                                    // Trimming happens after hyphen removal, so spaces around the
                                    // number are dropped too.
                                    ssnS = ((ssnS == null) ? "" : ssnS.trim());
                                    break;
                                case 2:
                                    // "00/00/00" marks a missing date and stores SQL null; any
                                    // other value goes through convertMyDate, which returns null
                                    // when there is no slash.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS, currRecNumI,
                                            "Birth Date");
                                        if (tempDateS == null)
                                        {
                                            dobS = null;
                                            dobValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    // getYrMthDay writes the shared myYear, myMonth and
                                                    // myDay fields, which are read on the next line; the
                                                    // true flag applies the birth-date century rule
                                                    // (argument 2 to Fix2000.centuryReturn).
                                                    getYrMthDay(tempDateS, currRecNumI, "Birth Date", true);
                                                    tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                                    // Date.valueOf accepts only yyyy-[m]m-[d]d; if
                                                    // getYrMthDay failed it left blanks, the string
                                                    // becomes "--", valueOf throws
                                                    // IllegalArgumentException and the catch leaves the
                                                    // birth date null.
                                                    dobD = Date.valueOf(tempDateS);
                                                    dobValid = true;
                                                }
                                                catch (Exception dateEx1)
                                                {
                                                    dobS = null;
                                                    dobValid = false;
                                                }
                                            }
                                            else
                                            {
                                                dobS = null;
                                                dobValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        dobS = null;
                                        dobValid = false;
                                    }
                                    break;
                                case 3:
                                    raceS = singleFieldS;
                                    raceS = ((raceS == null) ? "" : raceS.trim());
                                    if (!(raceS.equals("")))
                                    {
                                        if (raceS.equals("I"))
                                            raceS = "1";
                                        else if (raceS.equals("A"))
                                            raceS = "2";
                                        else if (raceS.equals("B"))
                                            raceS = "3";
                                        else if (raceS.equals("H"))
                                            raceS = "4";
                                        else if (raceS.equals("W"))
                                            raceS = "5";
                                    }
                                    break;
                                case 4:
                                    // Stored as given, without trimming, into essex.
                                    sexS = singleFieldS;
                                    break;
                                case 5:
                                    addrS = singleFieldS;
                                    break;
                                case 6:
                                    cityS = singleFieldS;
                                    break;
                                case 7:
                                    stateS = singleFieldS;
                                    break;
                                case 8:
                                    zipS = singleFieldS;
                                    zip4S = "";
                                    try
                                    {
                                        // get both zip & zip4
                                        zipS = singleFieldS.substring(0, 5);
                                        zip4S = singleFieldS.substring(6, 10);
                                    }
                                    catch (Exception zipEx)
                                    {
                                        // not all zips from import file have zip4
                                    }
                                    break;
                                case 9:
                                    // Same conversion as the birth date but with the non-birth
                                    // century rule; the result becomes esempstartdate1.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS,
                                            currRecNumI, "First Employeed Date");
                                        if (tempDateS == null)
                                        {
                                            date1stEmplS = null;
                                            date1stEmplValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS,
                                                        currRecNumI, "First Employeed Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    date1stEmplD =
                                                        Date.valueOf(tempDateS);
                                                    date1stEmplValid = true;
                                                }
                                                catch (Exception dateEx2)
                                                {
                                                    date1stEmplS = null;
                                                    date1stEmplValid = false;
                                                }
                                            }
                                            else
                                            {
                                                date1stEmplS = null;
                                                date1stEmplValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        date1stEmplS = null;
                                        date1stEmplValid = false;
                                    }
                                    break;
                                case 10:
                                    // Becomes esempenddate1; "00/00/00" or an unparseable value
                                    // gives SQL null.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS =
                                            convertMyDate(singleFieldS, currRecNumI, "First Terminated Date");
                                        if (tempDateS == null)
                                        {
                                            date1stTermS = null;
                                            date1stTermValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS, currRecNumI, "First Terminated Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    date1stTermD = Date.valueOf(tempDateS);
                                                    date1stTermValid = true;
                                                }
                                                catch (Exception dateEx2)
                                                {
                                                    date1stTermS = null;
                                                    date1stTermValid = false;
                                                }
                                            }
                                            else
                                            {
                                                date1stTermS = null;
                                                date1stTermValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        date1stTermS = null;
                                        date1stTermValid = false;
                                    }
                                    break;
                                case 11:
                                    // Becomes esempstartdate2; same conversion and null handling
                                    // as the other employment dates.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Re-employment Date");
                                        if (tempDateS == null)
                                        {
                                            firstReemplS = null;
                                            datefirstReemplValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS, currRecNumI, "First Re-employment Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    date1stReemplD =
                                                        Date.valueOf(tempDateS);
                                                    datefirstReemplValid = true;
                                                }
                                                catch (Exception dateEx3)
                                                {
                                                    firstReemplS = null;
                                                    datefirstReemplValid = false;
                                                }
                                            }
                                            else
                                            {
                                                firstReemplS = null;
                                                datefirstReemplValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        firstReemplS = null;
                                        datefirstReemplValid = false;
                                    }
                                    break;
                                case 12:
                                    // Becomes esempenddate2.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS,
                                            currRecNumI, "Second Termination Date");
                                        if (tempDateS == null)
                                        {
                                            secondTermS = null;
                                            datesecondTermValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS,
                                                        currRecNumI, "Second Termination Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    datesecondTermD =
                                                        Date.valueOf(tempDateS);
                                                    datesecondTermValid =
                                                        true;
                                                }
                                                catch (Exception dateEx4)
                                                {
                                                    secondTermS = null;
                                                    datesecondTermValid =
                                                        false;
                                                }
                                            }
                                            else
                                            {
                                                secondTermS = null;
                                                datesecondTermValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        secondTermS = null;
                                        datesecondTermValid = false;
                                    }
                                    break;
                                case 13:
                                    // Becomes esempstartdate3.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS,
                                            currRecNumI, "Second Re-employment Date");
                                        if (tempDateS == null)
                                        {
                                            secondReemplS = null;
                                            datesecondReemplValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS,
                                                        currRecNumI, "Second Re-employment Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    datesecondReemplD =
                                                        Date.valueOf(tempDateS);
                                                    datesecondReemplValid
                                                        = true;
                                                }
                                                catch (Exception dateEx5)
                                                {
                                                    secondReemplS = null;
                                                    datesecondReemplValid
                                                        = false;
                                                }
                                            }
                                            else
                                            {
                                                secondReemplS = null;
                                                datesecondReemplValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        secondReemplS = null;
                                        datesecondReemplValid = false;
                                    }
                                    break;
                                case 14:
                                    // Becomes esempenddate3.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS = convertMyDate(singleFieldS,
                                            currRecNumI, "Third Termination Date");
                                        if (tempDateS == null)
                                        {
                                            thirdTermS = null;
                                            datethirdTermValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS,
                                                        currRecNumI, "Third Termination Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    datethirdTermD =
                                                        Date.valueOf(tempDateS);
                                                    datethirdTermValid =
                                                        true;
                                                }
                                                catch (Exception dateEx6)
                                                {
                                                    thirdTermS = null;
                                                    datethirdTermValid =
                                                        false;
                                                }
                                            }
                                            else
                                            {
                                                thirdTermS = null;
                                                datethirdTermValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        thirdTermS = null;
                                        datethirdTermValid = false;
                                    }
                                    break;
                                case 15:
                                    // Example: "AB-123" gives type "AB" and number "123", written
                                    // to escredtype and escertno; a value without a hyphen leaves
                                    // both blank, so a bare number is not kept.
                                    certHolderS = singleFieldS;
                                    hyphenLocI = certHolderS.indexOf("-", 0);
                                    try
                                    {
                                        if (hyphenLocI > -1)
                                        {
                                            permCertTypeS =
                                                certHolderS.substring(0, hyphenLocI);
                                            certNumS =
                                                certHolderS.substring(hyphenLocI + 1,
                                                certHolderS.length());
                                        }
                                        else
                                        {
                                            permCertTypeS = "";
                                            certNumS = "";
                                        }
                                    }
                                    catch (Exception holdEx)
                                    {
                                        permCertTypeS = "";
                                        certNumS = "";
                                    }
                                    break;
                                case 16:
                                    // The same split at the first hyphen as field 15, into
                                    // tempCertTypeS and tempCertNumS.
                                    certHolderS = singleFieldS;
                                    hyphenLocI = certHolderS.indexOf("-", 0);
                                    try
                                    {
                                        if (hyphenLocI > -1)
                                        {
                                            tempCertTypeS =
                                            certHolderS.substring(0, hyphenLocI);
                                            tempCertNumS =
                                                certHolderS.substring(hyphenLocI + 1,
                                                certHolderS.length());
                                        }
                                        else
                                        {
                                            tempCertTypeS = "";
                                            tempCertNumS = "";
                                        }
                                    }
                                    catch (Exception holdEx2)
                                    {
                                        tempCertTypeS = "";
                                        tempCertNumS = "";
                                    }
                                    break;
                                case 17:
                                    highestDegS = singleFieldS;
                                    break;
                                case 18:
                                    // Fields 18 to 22 go to esdegree1 to esdegree5 in this order.
                                    bsbaS = singleFieldS;
                                    break;
                                case 19:
                                    msmaS = singleFieldS;
                                    break;
                                case 20:
                                    plus30S = singleFieldS;
                                    break;
                                case 21:
                                    spedS = singleFieldS;
                                    break;
                                case 22:
                                    phdeddS = singleFieldS;
                                    break;
                                case 23:
                                    // Fields 23 to 32 go to escertcourse1 to escertcourse10 in
                                    // this order.
                                    certArea1 = singleFieldS;
                                    break;
                                case 24:
                                    certArea2 = singleFieldS;
                                    break;
                                case 25:
                                    certArea3 = singleFieldS;
                                    break;
                                case 26:
                                    certArea4 = singleFieldS;
                                    break;
                                case 27:
                                    certArea5 = singleFieldS;
                                    break;
                                case 28:
                                    certArea6 = singleFieldS;
                                    break;
                                case 29:
                                    certArea7 = singleFieldS;
                                    break;
                                case 30:
                                    certArea8 = singleFieldS;
                                    break;
                                case 31:
                                    certArea9 = singleFieldS;
                                    break;
                                case 32:
                                    certArea10 = singleFieldS;
                                    break;
                                case 33:
                                    // Stored as esjobtitle.
                                    positionS = singleFieldS;
                                    break;
                                case 34:
                                    // A blank years-of-experience value is stored as "0" in
                                    // estotaledexp.
                                    yrsExpS = singleFieldS;
                                    yrsExpS = ((yrsExpS == null) ? "" : yrsExpS.trim());
                                    if (yrsExpS.equals(""))
                                    {
                                        yrsExpS = "0";
                                    }
                                    break;
                                case 35:
                                    schoolDegObtainedS = singleFieldS;
                                    break;
                                case 36:
                                    // Fields 36 to 40 go to esdegreemajor1 to esdegreemajor5 in
                                    // this order.
                                    majorBaS = singleFieldS;
                                    break;
                                case 37:
                                    majorMaS = singleFieldS;
                                    break;
                                case 38:
                                    majorPlus30S = singleFieldS;
                                    break;
                                case 39:
                                    majorSpS = singleFieldS;
                                    break;
                                case 40:
                                    majorEddS = singleFieldS;
                                    break;
                                case 41:
                                    // Fields 41 to 45 pass through Fix2000.centuryReturn with
                                    // argument 3 and go to esdegreeyear1 to esdegreeyear5; a value
                                    // the call rejects is stored blank.
                                    yearBaS = singleFieldS;
                                    if (!yearBaS.equals(""))
                                    {
                                        try
                                        {
                                            yearBaS = Fix2000.centuryReturn
                                                (yearBaS, 3);
                                        }
                                        catch (Exception yearEx)
                                        {
                                            yearBaS = "";
                                        }
                                    }
                                    break;
                                case 42:
                                    yearMaS = singleFieldS;
                                    if (!yearMaS.equals(""))
                                    {
                                        try
                                        {
                                            yearMaS = Fix2000.centuryReturn
                                                (yearMaS, 3);
                                        }
                                        catch (Exception yearEx)
                                        {
                                            yearMaS = "";
                                        }
                                    }
                                    break;
                                case 43:
                                    yearPlus30S = singleFieldS;
                                    if (!yearPlus30S.equals(""))
                                    {
                                        try
                                        {
                                            yearPlus30S = Fix2000.
                                                centuryReturn(yearPlus30S, 3);
                                        }
                                        catch (Exception yearEx)
                                        {
                                            yearPlus30S = "";
                                        }
                                    }
                                    break;
                                case 44:
                                    yearSpS = singleFieldS;
                                    if (!yearSpS.equals(""))
                                    {
                                        try
                                        {
                                            yearSpS = Fix2000.centuryReturn
                                                (yearSpS, 3);
                                        }
                                        catch (Exception yearEx)
                                        {
                                            yearSpS = "";
                                        }
                                    }
                                    break;
                                case 45:
                                    yearEddS = singleFieldS;
                                    if (!yearEddS.equals(""))
                                    {
                                        try
                                        {
                                            yearEddS = Fix2000.centuryReturn
                                                (yearEddS, 3);
                                        }
                                        catch (Exception yearEx)
                                        {
                                            yearEddS = "";
                                        }
                                    }
                                    break;
                                case 46:
                                    // Stored as esmilstat.
                                    militaryS = singleFieldS;
                                    break;
                                case 47:
                                    // Becomes esevaldate, with the same conversion and null
                                    // handling as the other non-birth dates.
                                    if (!(singleFieldS.equals("00/00/00")))
                                    {
                                        tempDateS =
                                            convertMyDate(singleFieldS, currRecNumI, "Evalution Date");
                                        if (tempDateS == null)
                                        {
                                            evalDateS = null;
                                            dateevalDateValid = false;
                                        }
                                        else
                                        {
                                            if (!tempDateS.equals(""))
                                            {
                                                try
                                                {
                                                    getYrMthDay(tempDateS,
                                                        currRecNumI, "Evalution Date", false);
                                                    tempDateS = myYear + "-" +
                                                        myMonth + "-" + myDay;
                                                    dateevalD = Date.valueOf(tempDateS);
                                                    dateevalDateValid = true;
                                                }
                                                catch (Exception dateEx7)
                                                {
                                                    evalDateS = null;
                                                    dateevalDateValid = false;
                                                }
                                            }
                                            else
                                            {
                                                evalDateS = null;
                                                dateevalDateValid = false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        evalDateS = null;
                                        dateevalDateValid = false;
                                    }
                                    break;
                                case 48:
                                    try
                                    {
                                        // get the phone number (JPAMS phone is NPA-NPX)
                                        singleFieldS = ((singleFieldS == null) ? "" : singleFieldS.trim());
                                        // Examples: "111-2223333" (11 characters) gives area "111"
                                        // and phone "2223333"; "222-3333" (8 characters) gives
                                        // "222" and "3333", which the INSERT joins into "2223333";
                                        // any other hyphenated length splits the same way as 8.
                                        int phoneHyphenLocI = singleFieldS.indexOf("-", 0);
                                        pareaS = "";
                                        npa = "";
                                        npx = "";
                                        if(phoneHyphenLocI > -1)
                                        {
                                            if((singleFieldS.length() == 11))
                                            {
                                                pareaS = singleFieldS.substring(0, phoneHyphenLocI);
                                                npa = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
                                            }
                                            else
                                            {
                                                if((singleFieldS.length() == 8))
                                                {
                                                    npa = singleFieldS.substring(0, phoneHyphenLocI);
                                                    npx = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
                                                }
                                                else
                                                {
                                                    npa = singleFieldS.substring(0, phoneHyphenLocI);
                                                    npx = singleFieldS.substring(phoneHyphenLocI + 1, singleFieldS.length());
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Without a hyphen, ten digits split 3/3/4, so
                                            // "1112223333" gives area "111" and phone "2223333";
                                            // any other length goes whole into the phone with a
                                            // blank area code.
                                            if((singleFieldS.length() == 10))
                                            {
                                                try
                                                {
                                                    pareaS = singleFieldS.substring(0, 3);
                                                    npa = singleFieldS.substring(3, 6);
                                                    npx = singleFieldS.substring(6, singleFieldS.length());
                                                }
                                                catch (Exception getphonenohyphen)
                                                {
                                                    System.out.println("exception getphonenohyphen is:  " + getphonenohyphen);
                                                }
                                            }
                                            else
                                                npa = singleFieldS;
                                        }
                                    }
                                    catch (Exception phoneEx)
                                    {
                                        npa = "";
                                        npx = "";
                                        pareaS = "";
                                    }
                                    break;
                                case 49:
                                    // Stored as esempstatus.
                                    empTypeS = singleFieldS;
                                    break;
                                case 50:
                                    // Example: "4000" becomes "40.00" and 40.0; "375" becomes
                                    // "3.75"; "40" has only two characters, gets no decimal point
                                    // and gives 40.0; a non-numeric value is stored as 0.
                                    int len = 0;
                                    try
                                    {
                                        // get the string into correct format for database
                                        hrsWeekF = (float) 0.0;
                                        if (singleFieldS != null)
                                        {
                                            singleFieldS = singleFieldS.trim();
                                        }
                                        len = singleFieldS.length();
                                        // rebuild string with decimal place
                                        if(len > 2)
                                        {
                                            singleFieldS = singleFieldS.substring(0, len -2)
                                            + "." + singleFieldS.substring(len -2);
                                        }
                                        // The trimmed value is tested here; a blank field sets
                                        // hrsWeekNull so the INSERT writes SQL null instead of 0.
                                        if(!(singleFieldS.trim().equals("")) && (singleFieldS != null))
                                        {
                                            try
                                            {
                                                hrsWeekNull = false;
                                                Float tempFloat = new Float(singleFieldS);
                                                hrsWeekF = tempFloat.floatValue();
                                            }
                                            catch(Exception floatEx)
                                            {
                                                hrsWeekNull = false;
                                                Float tempFloat = new Float("0");
                                                hrsWeekF = tempFloat.floatValue();
                                            }
                                        }
                                        else
                                        {
                                            hrsWeekNull = true;
                                        }
                                    }
                                    catch(Exception hrsWeekEx)
                                    {
                                        System.out.println("Exception hrsWeekEx is: "
                                            + hrsWeekEx);
                                        hrsWeekNull = false;
                                        Float tempFloat = new Float("0");
                                        hrsWeekF = tempFloat.floatValue();
                                    }
                                    break;
                                case 51:
                                    try
                                    {
                                        educLevelS = singleFieldS;
                                        educLevelS = ((educLevelS == null) ? "" : educLevelS.trim());
                                        // Known level codes map to two-digit codes, for example
                                        // "HS" to "02", "3C" to "07", "AD" to "06" and both "EDD"
                                        // and "PHD" to "12"; other values are only left-padded
                                        // with zeros.
                                        if (educLevelS.equals("LHS"))
                                            educLevelS = "01";
                                        else if (educLevelS.equals("HS"))
                                            educLevelS = "02";
                                        else if (educLevelS.equals("TC"))
                                            educLevelS = "03";
                                        else if (educLevelS.equals("1C"))
                                            educLevelS = "04";
                                        else if (educLevelS.equals("2C"))
                                            educLevelS = "05";
                                        else if (educLevelS.equals("3C"))
                                            educLevelS = "07";
                                        else if (educLevelS.equals("AD"))
                                            educLevelS = "06";
                                        else if (educLevelS.equals("B"))
                                            educLevelS = "08";
                                        else if (educLevelS.equals("M"))
                                            educLevelS = "09";
                                        else if (educLevelS.equals("M+30"))
                                            educLevelS = "10";
                                        else if (educLevelS.equals("SPEC"))
                                            educLevelS = "11";
                                        else if (educLevelS.equals("EDD") ||
                                            educLevelS.equals("PHD"))
                                            educLevelS = "12";
                                        else
                                        {
                                            // put a leading zero in front of the code
                                            // so the record will match
                                            while (educLevelS.length() < 2)
                                            {
                                                // Example: "7" becomes "07" and a blank value
                                                // becomes "00", since the loop pads until two
                                                // characters.
                                                educLevelS = "0" + educLevelS;
                                            }
                                        }
                                    }
                                    catch (Exception educEx)
                                    {
                                        educLevelS = "";
                                    }
                                    break;
                                case 52:
                                    // Stored as esleavereason1.
                                    retireCodeS = singleFieldS;
                                    break;
                                case 53:
                                    deptEmplNumS = singleFieldS;
                                    // The file's staff id is kept only when the SSN from field 1
                                    // is not exactly nine characters.
                                    deptEmplNumS = ((deptEmplNumS == null) ? "" : deptEmplNumS.trim());
                                    tmpssnS = ssnS;
                                    tmpssnS = ((tmpssnS == null) ? "" : tmpssnS.trim());
                                    if(!(tmpssnS.equals("")))
                                    {
                                        tmpsixS = "";
                                        try
                                        {
                                            // a 9-digit ssn gives the staff id (its last 6 digits)
                                            if(tmpssnS.length() == 9)
                                            {
                                                // Example: SSN "111223333" gives staff id "223333";
                                                // this works only because field 1 is parsed earlier
                                                // in the same line.
                                                tmpsixS = tmpssnS.substring(3, 9);
                                                deptEmplNumS = tmpsixS;
                                            }
                                        }
                                        catch (Exception setupssnidEx)
                                        {
                                            System.out.println("in 'processTeacherLine', exception setupssnidEx is:  " +
                                                setupssnidEx);
                                        }
                                    }
                                    break;
                                case 54:
                                    try
                                    {
                                        // Example: "05312" gives district "053" and school "012";
                                        // "053" alone gives district "053" and school "000" after
                                        // padding; values of two characters or fewer use the
                                        // default district and school "000".
                                        distSchS = singleFieldS;
                                        int distSchLenI = distSchS.length();
                                        if (distSchLenI > 2)
                                        {
                                            try
                                            {
                                                distS = distSchS.substring(0, 3);
                                                schoolNumS = distSchS.substring(3, distSchLenI);
                                                // get the school num padded with zeros
                                                if (schoolNumS.length() < 3)
                                                {
                                                    do
                                                    {
                                                        schoolNumS = "0" + schoolNumS;
                                                    }
                                                    while (schoolNumS.length() < 3);
                                                }
                                            }
                                            catch (Exception getdistschex)
                                            {
                                                // If the split fails, the default district and
                                                // school "000" are used.
                                                distS = myDistnum;
                                                schoolNumS = "000";
                                            }
                                        }
                                        else
                                        {
                                            // District not part of the school number -
                                            // use default district and school 000
                                            distS = myDistnum;
                                            schoolNumS = "000";
                                        }
                                    }
                                    catch (Exception schEx)
                                    {
                                        distS = myDistnum;
                                        // Unlike the other fallbacks, this one leaves the school
                                        // blank.
                                        schoolNumS = "";
                                    }
                                    break;
                                case 55:
                                    empclassS = singleFieldS;
                                    // Left-padded to three characters, so "5" becomes "005" and a
                                    // blank value "000"; district 042's table lookup compares
                                    // against this form.
                                    empclassS = ((empclassS == null) ? "" : empclassS.trim());
                                    if (empclassS.length() < 3)
                                    {
                                        do
                                        {
                                            empclassS = "0" + empclassS;
                                        }
                                        while (empclassS.length() < 3);
                                    }
                                    break;
                                case 56:
                                    // take the first character of the employee code string
                                    employeeCodeS = singleFieldS;
                                    try
                                    {
                                        // Only the first character counts; a blank first character
                                        // trims to "", matches none of the listed codes and
                                        // becomes "O", while an empty field makes substring throw
                                        // and leaves the code blank.
                                        String singleCodeS = employeeCodeS.substring(0, 1);
                                        singleCodeS = ((singleCodeS == null) ? "" : singleCodeS.trim());
                                        employeeCodeS = singleCodeS;
                                        employeeCodeS = employeeCodeS.trim();
                                        if (!(employeeCodeS.equals("T")) &&
                                            !(employeeCodeS.equals("S")) &&
                                            !(employeeCodeS.equals("D")) &&
                                            !(employeeCodeS.equals("A")) &&
                                            !(employeeCodeS.equals("C")) &&
                                            !(employeeCodeS.equals("N")) &&
                                            !(employeeCodeS.equals("P")) &&
                                            !(employeeCodeS.equals("J")) &&
                                            !(employeeCodeS.equals("L")) &&
                                            !(employeeCodeS.equals("R")))
                                        {
                                            employeeCodeS = "O";
                                        }
                                    }
                                    catch (Exception convEx)
                                    {
                                        // empty employee code string
                                        employeeCodeS = "";
                                    }

                                    // district 053 at school 000 defaults to substitute
                                    if(distS.equals("053") && (schoolNumS.equals("000")))
                                        employeeCodeS = "S";

                                    // The district 053 school 000 rule just above needs distS and
                                    // schoolNumS, which field 54 set earlier in the same line.
                                    employeeCodeS = ((employeeCodeS == null) ? "" : employeeCodeS.trim());
                                    break;
                                case 57:
                                    // first three are obj code, next four fn code
                                    objfunctS = singleFieldS;
                                    // Left-padded to seven characters, so "14012" becomes
                                    // "0014012" before being split into a three-character obj code
                                    // and a four-character function code.
                                    objfunctS = ((objfunctS == null) ? "" : objfunctS.trim());
                                    if (objfunctS.length() < 7)
                                    {
                                        do
                                        {
                                            objfunctS = "0" + objfunctS;
                                        }
                                        while (objfunctS.length() < 7);
                                    }
                                    break;
                                default:
                                System.out.println("The import file has an incorrect " +
                                    "number of fields");
                            }
                            singleFieldS = "";
                            fieldCounterI++;
                            // After field 57 the record is complete; the insert follows and the
                            // loop is ended, so characters after the 58th field are ignored.
                            if(fieldCounterI > 57)  // 0 -57 = 58 fields
                            {
                                // complete record read -- build the record

                                // if there is no district @ field 54 use default
		                        if(distS.equals(""))        // no district
		                        {
		                            // A record whose field 54 set no district gets the default
		                            // district.
		                            distS = myDistnum;
		                        }

		                        // get the staffid -- col. 53 should be blank
		                        if(deptEmplNumS.equals(""))
		                        {
		                            // Only when field 53 and the SSN rule left no staff id is one
		                            // generated from the shared counter, for example "0016" after
		                            // "0012".
		                            generateStaffId();
		                            deptEmplNumS = "";
		                            deptEmplNumS = deptEmplNumS + genStaffIdS;
		                        }

		                        // get the objfunct string and separate into
		                        // obj && function codes

		                        objS = "";
		                        functS = "";
		                        try
		                        {
			                        // Example: "0014012" gives obj "001" and function "4012";
			                        // these are joined again for eschar8 and used for the
			                        // conversion lookups.
			                        objS = objfunctS.substring(0, 3);
			                        objS = ((objS == null) ? "" : objS.trim());
			                        functS = objfunctS.substring(3, objfunctS.length());
			                        functS = ((functS == null) ? "" : functS.trim());
			                    }
			                    catch (Exception breakClassEx)
			                    {
			                        System.out.println("Exception breakClassEx is:  " +
			                            breakClassEx);
			                    }

                                // When checkForConversion returns false, the employee code from
                                // field 56 is kept; the branches below choose by the record's
                                // district, while convertClassCode applies its own rules using the
                                // default district myDistnum.
                                if(checkForConversion(objS, functS, distS))
                		        {
		                            if(!distS.equals("042") && !distS.equals("053"))
									{
								    	    // CALL METHOD TO PERFORM conversion
		                                employeeCodeS = convertClassCode(objS);
		                                // check employee code to insure it stored properly
		                                if(employeeCodeS.equals(""))
		                                {
		                                    // NO employee code saved properly,
		                                    // use import file's employee code
		                                    employeeCodeS = origEmployeeCodeS;
		                                    // origEmployeeCodeS is only ever the empty string in
		                                    // this method, so a blank conversion result always
		                                    // ends as "S".
		                                    if(employeeCodeS.equals(""))
		                                        employeeCodeS = "S";
		                                }
									}
       	                          	else if(distS.equals("053"))
									{
								    	// CALL METHOD TO PERFORM conversion
		                                if(!schoolNumS.equals("000"))
		                                {
		                                    // For district 053 the table is used only away from
		                                    // school "000", where field 56 already forced "S".
		                                    employeeCodeS = convertClassCode(objS);
		                                    // check employee code to insure it stored properly
		                                	if(employeeCodeS.equals(""))
		                                	{
		                                	    // NO employee code saved properly,
		                                	    // use import file's employee code
			                                    employeeCodeS = origEmployeeCodeS;
			                                    if(employeeCodeS.equals(""))
			                                        employeeCodeS = "S";
		                                	}
		                                }
									}
									else  if(("042").equals(distS))
									{
										 //Get Employee code for specific class codes.  Only when it exists in the text file.
										 try{
												// District 042 uses a separate table keyed by the
												// class code from field 55 instead of the obj code.
												String manndxS = "ss_class_to_emp_conversion_codes" + "_" + distS;
												manualReader mr = new manualReader();
												java.util.Vector classcodesV = mr.getVector(manndxS);
												mr = null;

												// A missing or empty table leaves the employee code
												// from field 56 unchanged.
												if((classcodesV != null) && (classcodesV.size() > 0))
												{
													 boolean classfoundBool = false;
													 for(int ncI = 0; ncI < (classcodesV.size()); ncI++)
													 {
														String cdS = "";
														String clsS = "";
														String lineS = classcodesV.elementAt(ncI).toString();
														lineS = ((lineS == null) ? "" : lineS.trim());
														if(!lineS.equals(""))
														{
															// spclocI will be after the first number of the code
															int spclocI = -1;
															// Each table line is expected as code, space, class,
															// space, and more text; a line with only one space,
															// such as "T 5", is skipped.
															spclocI = lineS.indexOf(" ", 0);
															if(spclocI > 0){
																// spcloc2I will be after the end of the code number
																int spcloc2I = -1;
																spcloc2I = lineS.indexOf(" ", spclocI + 1);
																if(spcloc2I > -1){
																	cdS = lineS.substring(0, spclocI);
																	clsS = lineS.substring(spclocI + 1, spcloc2I);
																	cdS = ((cdS == null) ? "" : cdS.trim());
																	clsS = ((clsS == null) ? "": clsS.trim());
																	if(!cdS.equals("") && !clsS.equals("")){
																		// The class is padded the same way as field 55, so
																		// table entry "5" matches record class "005".
																		if(clsS.length() < 3)
																		{
																			do{
																				clsS = "0" + clsS;
																			}while(clsS.length() < 3);
																		}
																		if(clsS.equals(empclassS))
																		{
																			// The first matching line wins and the loop stops.
																			employeeCodeS = cdS;
	                                                                        classfoundBool = true;
																			break;
																		}
	                                                                 }
																}
															}
														}
	                                                }
	                                                 if(!classfoundBool){
	                                                     // NO VALID MAPPING FOR THIS CLASS CODE
														 // IN THIS EMPLOYEE'S RECORD
	                                                     // ASSIGN THE DEFAULT 'S' AND OUTPUT MESSAGE
														 employeeCodeS = "S";
	                                                     System.out.println("");
	                                                     System.out.println("SSN:  " + ssnS + " - DID NOT FIND " +
	                                                         "MAPPING FOR CLASS:  " + empclassS +
	                                                         " FOR DISTRICT:  " + distS);
	                                                     System.out.println("USED 'S' AS DEFAULT");
	                                                     System.out.println("");
	                                                 }
												}
										} catch (Exception getclassmanndex)
										{
											// A failure reading or parsing the table only logs and
											// keeps whatever code was set before it.
											System.out.println("in esSServEmployeeImporter.java, exception 'getclassmanndex' is:  "
												+ getclassmanndex.toString());
										}
									}
                                    // Each record gets its own Statement; if one cannot be created
                                    // the record is skipped and false is returned.
                                    Statement nst = null;
                                    try
                                    {
                                        nst = dlink.createStatement();
                                    }
                                    catch (Exception nstEx)
                                    {
                                        System.out.println("Exception is: " + nstEx
                                            + " in 'processLine' of 'esSServEmployeeImporter'");
                                        System.out.println("Unable to create the statement " +
                                            "'nst', current record will not be imported");
                                        return false;
                                    }

                                    // build the insert SQL
                                    String UpdateSQL = "INSERT INTO empsub";
			                        // The column list must stay in the same order as the values
			                        // appended below: 63 columns, ending with the seven date
			                        // columns.
			                        UpdateSQL = UpdateSQL + " (esssn, esstaffid, esethnic," +
			                            " essex, esmaddress1, esmcity, esmstate,";
			                        UpdateSQL = UpdateSQL + " esmzip, esmzip4, esdegree1," +
			                            " esdegree2, esdegree3, esdegree4,";
			                        UpdateSQL = UpdateSQL + " esdegree5, escertcourse1," +
			                            " escertcourse2, escertcourse3, escertcourse4,";
			                        UpdateSQL = UpdateSQL + " escertcourse5, escertcourse6," +
			                            " escertcourse7, escertcourse8,";
			                        UpdateSQL = UpdateSQL + " escertcourse9, escertcourse10, ";
			                        UpdateSQL = UpdateSQL + " esjobtitle, estotaledexp," +
			                            " esdegreemajor1, esdegreemajor2,";
			                        UpdateSQL = UpdateSQL + " esdegreemajor3, esdegreemajor4, esdegreemajor5,";
			                        UpdateSQL = UpdateSQL + " esdegreeyear1, esdegreeyear2, " +
			                            "esdegreeyear3, esdegreeyear4, esdegreeyear5,";
			                        UpdateSQL = UpdateSQL + " esmareacode, esmphone, eslname," +
			                            " esfname, esmidname, ";
			                        UpdateSQL = UpdateSQL + " esempstatus, esedlevel, esleavereason1,";
			                        UpdateSQL = UpdateSQL + " esschool, esdistct, escredtype, escertno, ";
			                        UpdateSQL = UpdateSQL + " eswkhrs, esretempcode, esretirereturn, ";
			                        UpdateSQL = UpdateSQL + " esempclass, eschar8, esempcode," +
			                            " esmilstat, esdob, ";
			                        UpdateSQL = UpdateSQL + " esempstartdate1, esempenddate1, " +
			                            "esempstartdate2, ";
			                        UpdateSQL = UpdateSQL + " esempenddate2,esempstartdate3, esempenddate3, ";
			                        UpdateSQL = UpdateSQL + " esevaldate";
			                        UpdateSQL = UpdateSQL + " ) VALUES (";
			                        // Values are inserted as quoted literals; the apostrophes
			                        // dropped while collecting fields keep any value from ending
			                        // its literal early.
			                        UpdateSQL = UpdateSQL + "'" + ssnS
			                            + "','" + deptEmplNumS
			                            + "','" + raceS
			                            + "','" + sexS
			                            + "','" + addrS;

			                        UpdateSQL = UpdateSQL + "','" + cityS
			                            + "','" + stateS
			                            + "','" + zipS
			                            + "','" + zip4S
			                            + "','" + bsbaS
			                            + "','" + msmaS
			                            + "','" + plus30S
			                            + "','" + spedS;

			                        UpdateSQL = UpdateSQL + "','" + phdeddS
			                            + "','" + certArea1
			                            + "','" + certArea2;

			                        UpdateSQL = UpdateSQL + "','" + certArea3
			                            + "','" + certArea4;

			                        UpdateSQL = UpdateSQL + "','" + certArea5
			                            + "','" + certArea6;

			                        UpdateSQL = UpdateSQL + "','" + certArea7
			                            + "','" + certArea8;

			                        UpdateSQL = UpdateSQL + "','" + certArea9
			                            + "','" + certArea10;

			                        UpdateSQL = UpdateSQL + "','" + positionS
			                            + "','" + yrsExpS
			                            + "','" + majorBaS;

			                        UpdateSQL = UpdateSQL + "','" + majorMaS
			                            + "','" + majorPlus30S
			                            + "','" + majorSpS
			                            + "','" + majorEddS
			                            + "','" + yearBaS;

			                        UpdateSQL = UpdateSQL + "','" + yearMaS
			                            + "','" + yearPlus30S
			                            + "','" + yearSpS
			                            + "','" + yearEddS
			                            + "','" + pareaS
			                            + "','" + npa + npx;

			                        // esmphone receives npa and npx joined with no separator.
			                        UpdateSQL = UpdateSQL + "','" + empLastNameS
			                            + "','" + empFirstNameS;

			                        UpdateSQL = UpdateSQL + "','" + empMidNameS;

			                        UpdateSQL = UpdateSQL + "','" + empTypeS
			                            + "','" + educLevelS
			                            + "','" + retireCodeS;

			                        UpdateSQL = UpdateSQL + "','" + schoolNumS
			                            + "','" + distS
			                            + "','" + permCertTypeS;

			                        UpdateSQL = UpdateSQL + "','" + certNumS + "',";
			                        // The hours value goes in unquoted, as the float's string form
			                        // (for example 40.0) or the word null.
			                        if(!hrsWeekNull)
			                            UpdateSQL = UpdateSQL + hrsWeekF;
			                        else
			                            UpdateSQL = UpdateSQL + "null";
			                        UpdateSQL = UpdateSQL +
			                            ", '" + retEmpCodeS
			                            + "','" + retempS
			                            + "','" + empclassS
			                            + "','" + objS + functS
			                            + "','" + employeeCodeS
			                            + "','" + militaryS
			                            + "'";

			                            // For an invalid date the String is null, and
			                            // concatenating it yields the unquoted word null, so the
			                            // column is stored as SQL null; a valid date is quoted as
			                            // yyyy-mm-dd by Date.toString.
			                            if(!dobValid)
			                                UpdateSQL = UpdateSQL + "," + dobS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" + dobD + "'";

			                            if(!date1stEmplValid)
			                                UpdateSQL = UpdateSQL
			                                    + "," + date1stEmplS;
			                            else
			                                UpdateSQL = UpdateSQL
			                                    + ",'" + date1stEmplD + "'";

			                            if(!date1stTermValid)
			                                UpdateSQL = UpdateSQL
			                                    + "," + date1stTermS;
			                            else
			                                UpdateSQL = UpdateSQL
			                                    + ",'" + date1stTermD + "'";

			                            if(!datefirstReemplValid)
			                                UpdateSQL = UpdateSQL + "," +
			                                    firstReemplS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" +
			                                    date1stReemplD + "'";

			                            if(!datesecondTermValid)
			                                UpdateSQL = UpdateSQL + "," +
			                                    secondTermS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" +
			                                    datesecondTermD + "'";

			                            if(!datesecondReemplValid)
			                                UpdateSQL = UpdateSQL + "," +
			                                    secondReemplS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" +
			                                    datesecondReemplD + "'";

			                            if(!datethirdTermValid)
			                                UpdateSQL = UpdateSQL + "," +
			                                    thirdTermS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" +
			                                    datethirdTermD + "'";

			                            if(!dateevalDateValid)
			                                UpdateSQL = UpdateSQL + "," + evalDateS;
			                            else
			                                UpdateSQL = UpdateSQL + ",'" + dateevalD +
			                                "'";

			                            UpdateSQL = UpdateSQL + ")";

                                    // A failed INSERT throws into the outer catch and returns
                                    // false; on success the loop ends because the record is
                                    // complete.
                                    nst.executeUpdate(UpdateSQL);

                                    // record done -- THIS ENDS THE READING LOOP
                                    nextIndex = textRecLenI;
                                }
                            }
                        }
                    }
                    else
                    {
                        // this is the 'content' of a field -- collect into a string buffer
                        tempCheckS = "";
                        // Content characters are collected here; apostrophes are dropped so they
                        // cannot break the SQL literals.
                        tempCheckS = tempCheckS + nextChar;
                        if (!tempCheckS.equals("'"))
                        {
                            singleFieldS = singleFieldS + nextChar;
                        }
                    }
                } //END for loop

            } // END if(!recordS.equals(""))
        }
        catch(Exception procEx)
        {
            // Any exception, including a rejected INSERT, is logged with the error text only; the
            // line's record number is not printed.
            System.out.println("Exception is: " + procEx
                + " in 'processTeacherLine' of 'esSServEmployeeImporter'");
            return false;
        }
        // True also covers lines that ended before 58 fields, which insert nothing.
        return true;
    }


    // check to see if obj & function code should be 'converted'
    boolean checkForConversion(String objS, String functS, String distS)
    {
        // Returns true (convert) when the table is empty, when either code is blank, when no entry
        // matches, or when the matching entry's description starts with '*'; a matching entry
        // without '*' returns false.
        try
        {
            // A null pepClassesV throws here and the catch decides the answer.
            if(pepClassesV.size() < 1)
                return true;

            if(objS.equals("") || functS.equals(""))
                return true;

            int nxtNdexI = 0;
            int spaceLocI = -1;
            String wholeClassS = "";
            String objFunctS = "";
            String descS = "";
            String myObjS = "";
            String myFunctS = "";

            do
            {
                // Each entry is split at its first space into a code token and a description.
                wholeClassS = (String) pepClassesV.elementAt(nxtNdexI);
                wholeClassS = ((wholeClassS == null) ? "" : wholeClassS.trim());
                spaceLocI = wholeClassS.indexOf(" ", 0);
                if(spaceLocI > -1)
                {
                    // get the obj & function codes
                    objFunctS = wholeClassS.substring(0, spaceLocI);
                    objFunctS = ((objFunctS == null) ? "" : objFunctS.trim());
                    // Tokens shorter than seven characters can never match, because obj and
                    // function are cut as the first three characters and the rest.
                    if(objFunctS.length() >= 7)
                    {
                        try
                        {
                            myObjS = objFunctS.substring(0, 3);
                        }
                        catch (Exception obEx)
                        {
                            myObjS = "";
                        }
                        try
                        {
                            myFunctS = objFunctS.substring(3, objFunctS.length());
                        }
                        catch (Exception fnEx)
                        {
                            myFunctS = "";
                        }
                    }
                    else
                    {
                        myObjS = "";
                        myFunctS = "";
                    }
                    // Example: the entry "0014012 *X" matches obj "001" and function "4012", and
                    // because its description starts with '*' the result is true.
                    if(myObjS.equals(objS) && myFunctS.equals(functS))
                    {
                        // FOUND A MATCH
                        descS = wholeClassS.substring(spaceLocI + 1, wholeClassS.length());
                        descS = ((descS == null) ? "" : descS.trim());
                        // An entry with an empty description makes substring throw; the catch then
                        // returns false, since both codes are non-blank at this point.
                        if(descS.substring(0, 1).equals("*"))
                            return true;
                        else
                            return false;
                    }
                }
                nxtNdexI++;
            }
            while(nxtNdexI < (pepClassesV.size()));
            // No matching entry means the record is converted.
            return true;
        }
        catch (Exception checkConvEx)
        {
            System.out.println("prog: esSServEmployeeImporter -> in 'checkForConversion', exception checkConvEx is:  " +
                checkConvEx);
            System.out.println("unable to get description for objS:  " + objS + ", functS:  " + functS);
            System.out.println("returning true is both objS & functS are blank - new employee");
            // On failure only a record with both codes blank is converted.
            if((objS.equals("")) && (functS.equals("")))
                return true;
            else
                return false;
        }
    }


    // Method converts the 'class code' (objS) to an 'emp code' -
	// 'class codes' are converted to 'emp codes' according to a config. file (JPAMS)
    String convertClassCode(String objS)
    {

        // Returns "" for a blank obj code or an empty table, the table's employee code for a match
        // (with district overrides), and "T" in every other case, including no match and any
        // exception.
        try
        {
            if(objS.equals(""))
                return("");

            // A null classConvCodesV throws here and the method returns "T".
            if(classConvCodesV.size() < 1)
                return("");

            int nxtNdexI = 0;
            int spaceLocI = -1;
            int spaceLocI2 = -1;
            String myObjS = "";
            String wholeClassConvS = "";
            String tmpConvS = "";
            String newConvS = "";

            do
            {
                // The first token is the obj code and the text up to the next space is the
                // employee code to return.
                wholeClassConvS = (String) classConvCodesV.elementAt(nxtNdexI);
                wholeClassConvS = ((wholeClassConvS == null) ? "" : wholeClassConvS.trim());
                spaceLocI = wholeClassConvS.indexOf(" ", 0);
                if(spaceLocI > -1)
                {
                    // get the obj & function codes
                    myObjS = wholeClassConvS.substring(0, spaceLocI);
                    myObjS = ((myObjS == null) ? "" : myObjS.trim());
                    if(myObjS.equals(objS))
                    {
                        // FOUND A MATCH
                        spaceLocI2 = wholeClassConvS.indexOf(" ", spaceLocI + 1);
                        // A matching entry with no second space is passed over and the search
                        // continues.
                        if(spaceLocI2 > -1)
                        {
                            newConvS = wholeClassConvS.substring(spaceLocI + 1, spaceLocI2);
                            // The special cases below test the default district myDistnum, not the
                            // district read from the record.
                            newConvS = ((newConvS == null) ? "" : newConvS.trim());
                            // special case for district 025 --
                            // O emp. code should be S if class not 140
                            if(myDistnum.equals("025") && newConvS.equals("O"))
                            {
                                // For district 025 a mapped "O" becomes "S" unless the obj code is
                                // "140".
                                if(!(objS.equals("140")))
                                    return("S");
                            }
                            // SPECIAL CASES FOR DISTRICTS 014 AND 061:
                            // OBJ 000 OR A SUB OBJECT CODE IS A SUBSTITUTE
                            if(myDistnum.equals("014") || myDistnum.equals("061"))
                            {
                                // For districts 014 and 061, obj "000" or any obj code found in
                                // subcodesV becomes "S"; other codes keep the table's value.
                                if(((objS.equals("000"))) || (subcodesV.contains(objS)))
                                    return ("S");
                                else
                                    return (newConvS);
                            }
                            else    // ALL OTHER DISTRICTS
                                return (newConvS);
                        }
                    }
                }
                nxtNdexI++;
            }
            while(nxtNdexI < (classConvCodesV.size()));
        }

        catch (Exception convEx)
        {
            System.out.println("prog: esSServEmployeeImporter -> in 'convertClassCode', exception convEx is:  " + convEx);
            System.out.println("unable to convert to esempcode for objS:  " + objS +
                " - returning blank to use import file's esempcode");
        }
        // Reached when no entry matched, when only matches without a second space were found, or
        // after an exception.
        return("T");
    }


	// *****************************************************************************
    // THIS METHOD PRINTS THE ERROR REPORT FOR THE TEACHER CREATION OF THE
    // EMPLOYEE FILE
	// *****************************************************************************
    void print_Report()
    {
        // numErrRecsI drives the choice between starting a print job and telling the user that no
        // errors were found.
        int numErrRecsI = errorRowsV.size();
        if(numErrRecsI > 0)     // CREATE A PRINTING PROCESS & DIALOG
        {
		    try
		    {
		        // A call while a print job is running is ignored silently.
		        if(!(printerBusy))
		        {
	                printerBusy = true;
	                // The dialog is modeless, so the main window stays usable while the report is
	                // built on the background thread.
	                PrintingDialog = new JDialog(this, "Message", false);
			        PrinterPanel = new JPanel(new BorderLayout());
			        PrintingLabel = new JLabel("Preparing to print error report, please wait...");
			        JPanel cancelPanel = new JPanel(new GridLayout());
			        JLabel space1L = new JLabel();
			        JLabel space2L = new JLabel();
			        // CREATE A CANCEL BUTTON TO CANCEL PRINTING
			        cancelB = new miscButton("Cancel");
			        cancelB.addActionListener(new ActionListener()
			        {
			            public void actionPerformed(ActionEvent e)
			            {
			                cancelB_actionPerformed(e);
			            }
			        });
			        cancelPanel.add(space1L);
			        cancelPanel.add(cancelB);
			        cancelPanel.add(space2L);
			        PrintingDialog.getContentPane().add(PrinterPanel);
			        PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
			        PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
			        PrintingDialog.setResizable(false);
			        // The position is derived from screenWidth and screenHeight; the size is fixed
			        // at 300 by 75.
			        PrintingDialog.setBounds((screenWidth - 300) / 2, (screenHeight - 75) / 2, 300, 75);
			        PrintingDialog.setVisible(true);
			        // CREATE A THREAD TO PERFORM THE PRINTING
			        start();
				}
		    }
            catch(Exception errorsEx)
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to print the errors report");
                System.out.println("errorsEx is: " + errorsEx + " - in 'print_Report'");
                System.out.println("No error report will be printed");
            }
        }
        else
        {
            myDialog = new showDialog(getContentPane(),
                "No errors were found during the conversion");
        }
    }



	// *****************************************************************
    // THE FOLLOWING CODE INITIALIZES THE THREAD THAT PERFORMS THE PRINTING
    // *****************************************************************

    // CREATE/INITIALIZE THE THREAD FOR PRINTING
    public void start()
    {
        // start creates a thread only when none is running, and run clears myThread when it
        // finishes so a later report can start a new one.
        if(myThread == null)
        {
            myThread = new Thread(this);
            myThread.start();
        }
    }

    // DESTROY THE THREAD
    public void stop()
    {
        if(myThread != null)
        {
            // Clearing myThread does not interrupt the thread; run, BuildHeader and BuildMessage
            // notice the null and stop at their next check.
            myThread = null;
            printerBusy = false;
        }
    }

	// THE RUN METHOD THAT IS CALLED WHEN THE THREAD IS STARTED
    public void run()
    {
        // The report is built first and the "preparing" dialog is closed before printing begins.
        String header = BuildHeader();          // build header field
        String message = BuildMessage(header);  // build message field
        PrintingDialog.dispose();
        // IF THE THREAD HAS BEEN DESTROYED,
        // EXIT THE METHOD
        if(myThread == null) return;

        // print the report
        try
        {
            // The "l" argument and the header are passed through to EmpFormPrinter unchanged.
            new EmpFormPrinter(message, "l", header);
        }
        catch (Exception excp)
        {
            myDialog = new showDialog(getContentPane(),
                "Unable to print the error report");
            System.out.println("excp is: " + excp
                + " in 'run' thread - check to see if the class EmpFormPrinter exists");
        }
        finally
        {
            // AFTER PASSING 'MESSAGE' TO EMPFORMPRINTER,
            // DESTROY THE THREAD (NO LONGER NEEDED)
            myThread = null;
            // printerBusy is cleared whether printing succeeded or failed, so print_Report can run
            // again.
            printerBusy = false;
        }
    }

    // BUILD THE HEADER
    public String BuildHeader()
    {
        String header = null;
        String colName = null;
        String longname = null;
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // The timestamp printed is three seconds after the current time, which can move the shown
        // minute forward.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        // With the patterns above, "Date: " plus a 10-character date, a space and the 7-character
        // time always gives 24 characters.
        repdate = "Date: " + currdate + " " + currtime;

        // center the school name and number between the date
        // and the right edge of the header line
        String blank = "";

        // add site num to header
        mySchoolname = mySchoolname.trim();
        // The site suffix is written back into the mySchoolname field, so each call to BuildHeader
        // appends it again.
        mySchoolname = mySchoolname + "  Site # " + mySchoolnum;

        // Example: a 30-character school text gives (80 - 24 - 30) / 2 = 13 padding spaces; a
        // negative result adds none.
        for (int add = 0; add < ((80 -(repdate.length()) -
            mySchoolname.length()) / 2); add++)
            blank = blank + " ";   // This adds a space to my name var

        longname = repdate + blank + mySchoolname;
        header = longname + " \n\n";

	    // CENTER THE TITLE AND ADD IT TO THE HEADER
	    String rptHeader = "Employee Conversion Error Report";
	    blank = "";
	    // The 32-character title gets (105 - 32) / 2 = 36 leading spaces.
	    for (int add = 0; add < ((105 - rptHeader.length()) / 2); add++)
	        {blank = blank + " ";}

	    header = header + blank + rptHeader + "\n\n";

	    int row = 0;
	    int col = 0;
	    // NOW BUILD THE COLUMN HEADERS
	    for(col = 0; col < numErrColsI; col++)
	    {
	        switch(col)
	        {
	            case 0:
	            {
	                colName = "Dup. SSN ";
	                break;
	            }
	            case 1:
	            {
	                colName = "Dup. Id ";
	                break;
	            }
	            case 2:
	            {
	                colName = "Duplicate Name           ";
	                break;
	            }
	            case 3:
	            {
	                colName = "Exist SSN";
	                break;
	            }
	            case 4:
	            {
	                colName = "Exist Id";
	                break;
	            }
	            case 5:
	            {
	                colName = "Exist Name              ";
	                break;
	            }
	            case 6:
	            {
	                colName = "ERROR";
	                break;
	            }
	            default:
	            {
	                colName = "DEFAULT";
	                break;
	            }
	        }
	        // Each column name is followed by " |"; the data rows use setFieldSizes widths with no
	        // separators.
	        header = header + colName + " |";
	        // A cancelled print stops adding column names, although run still checks myThread
	        // before printing.
	        if(myThread == null) break;
	    }
	    header = header + "\n\n";
	    return header;
    }

    // BUILD THE MESSAGE
    public String BuildMessage(String result)
    {
        try
        {
	        String fieldValS = "";

	        for(int nextRow = 0; nextRow < errorRowsV.size(); nextRow++)
	        {
	            for(int ii = 0; ii < numErrColsI; ii++)
	            {
	                // Each error row must be a Vector whose first seven elements are Strings;
	                // anything else throws into the catch and the report becomes empty.
	                fieldValS = (String) ((Vector) errorRowsV.elementAt(nextRow)).elementAt(ii);
	                fieldValS = ((fieldValS == null) ? "" : fieldValS.trim());
	                fieldValS = setFieldSizes(ii, fieldValS);
	                result = result + fieldValS;
	                // Cancelling stops at the next field and the next row, and run then skips
	                // printing.
	                if(myThread == null) break;
	            }
	            if(myThread == null) break;
	            result = result + "\n";
	        }

            // TRIM THE MESSAGE AND ADD SPACING BEFORE THE LEGEND
            result = result.trim();
            result = result + "\n\n\n\n\n";

            // ADD THE ERROR LEGEND TO THE REPORT
            String desc1S = "ERROR LEGEND:\n\n";

	        String desc3S = "1 - Duplicate social security number.\n";
	        String desc4S = "2 - Duplicate staffid (created from ssn).\n";
	        String desc5S = "3 - Unable to validate social security number & staffid - system error.\n\n";

	        String desc6S = "Records listed on this report will not be imported into JPAMS.\n\n";

            String desc7S = "Records listed under 'Exist' are existing records in the employee master file.";
            result = result + desc1S + desc3S + desc4S + desc5S + desc6S + desc7S;
            PrintingLabel.setText("Preparing to print error report, please wait...");
            PrinterPanel.repaint();
            return result;
        }
        catch (Exception printEx)
        {
            myDialog = new showDialog(getContentPane(),
                "Unable to process errors\n" + "No error will be printed for TEACHERS");
            System.out.println("printEx is: " + printEx);
            // An empty message still reaches EmpFormPrinter unless the thread was cancelled.
            return "";
        }
    }

    // PAD EACH FIELD WITH BLANKS TO ITS COLUMN WIDTH
    String setFieldSizes(int colNumberI, String printValS)
    {
        try
        {
            // Column numbers outside 0 to numErrColsI - 1 show a message box and return the value
            // unpadded.
            if((colNumberI < 0) | (colNumberI > (numErrColsI - 1)))
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to properly set field size for column: " + colNumberI);
                return printValS;
            }

            // check to see if string is at the correct fieldsize
            int currFieldSize = printValS.length();
            int fieldSize = 0;
            switch(colNumberI)
            {
                case 0:
                {
                    fieldSize = 10;
                    break;
                }
                case 1:
                {
                    fieldSize = 10;
                    break;
                }
                case 2:
                {
                    fieldSize = 27;
                    break;
                }
                case 3:
                {
                    fieldSize = 11;
                    break;
                }
                case 4:
                {
                    fieldSize = 10;
                    break;
                }
                case 5:
                {
                    fieldSize = 27;
                    break;
                }
                case 6:
                {
                    fieldSize = 4;
                    break;
                }
                default:
                {
                    fieldSize = 10;
                    break;
                }
            } // END SWITCH

            // Example: column 6 has width 4, so "2" becomes "2   "; values longer than the width
            // are not cut.
            if(currFieldSize < fieldSize)
            {
                do
                {
                    printValS = printValS + " ";
                }
                while (printValS.length() < fieldSize);
            }
        }
        catch (Exception eee)
        {
            System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
            System.out.println("Unable to set field size for column number: " + colNumberI);
        }
        return printValS;
    }

	// CALL THIS METHOD TO CANCEL PRINTING
	void cancelB_actionPerformed(ActionEvent e)
	{
	    // stop only signals the thread; the dialog is disposed here right away, and run disposes
	    // it again before printing.
	    stop();
	    PrintingDialog.dispose();
	}

	// THIS METHOD CONVERTS A DATE FIELD WITH SLASHES INTO THE PARSED DATE,
	// RETURNS null IF THE DATE CANNOT BE CONVERTED
    String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS)
    {
        String returnDateS = null;
        try
        {
            // A value with no slash returns null, which the date cases treat as a missing date; a
            // null argument throws into the outer catch and also returns null.
            if(dateFieldS.indexOf("/") > -1)
            {
	            // remove the 1st two century digits ONLY IF 4 YEAR DIGITS LEAD -- otherwise leave date
                int slashlocI = dateFieldS.indexOf("/", 0);
                // Example: "2001/05/12" has its first slash at index 4 and becomes "01/05/12";
                // "12/05/01" has it at index 2 and is passed on unchanged.
                if(slashlocI == 4)      // there are 4 year digits -- remove 2 from century
                {
	    		        // remove the first 2 chars from the date
		                try
                        {
	    			        dateFieldS = dateFieldS.substring(2, dateFieldS.length());
                            dateFieldS = ((dateFieldS == null) ? "" : dateFieldS.trim());
		                }
		                catch (Exception removecenturyex)
		                {
		                    System.out.println("in method convertMyDate, " +
		                        "exception removecenturyex is:  " + removecenturyex);
		                }
                }

                try
                {
                    // The result of MiscFunctions.parseDate is what getYrMthDay later cuts into
                    // parts by position.
                    returnDateS = MiscFunctions.parseDate(dateFieldS, 8, "/");
                }
                catch (Exception dateEx1)
                {
                    System.out.println("Exception dateEx1 is: " + dateEx1);
                    System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'esSServEmployeeImporter'");
                    System.out.println("Record number: " + myRecNumI + " in import file has incorrect date format: " +
                        dateFieldS);
                    System.out.println("for date field named: " + dateNameS);
                }
            }
        }
        catch(Exception dateEx2)
        {
            // unreadable date field -- return what was converted so far
        }
        return(returnDateS);
    }


    // THIS METHOD GETS THE YEAR, MONTH & DAY FROM THE DATE STRING PASSED
    // INTO THE METHOD
    void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB)
    {
        myYear = "";
        myMonth = "";
        myDay = "";

        try
        {
            // Positions are fixed: characters 3 and 4 give the year, 0 and 1 the day, and
            // everything from 6 on the month; for "15/01/03" that is day "15", year "01" and month
            // "03".
            myYear = myDateS.substring(3, 5);

            // birth dates use a different century rule
            if(birthDateB == true)
	            myYear = Fix2000.centuryReturn(myYear, 2);
	        else
	            myYear = Fix2000.centuryReturn(myYear, 3);

            myMonth = myDateS.substring(6, myDateS.length());
            myDay = myDateS.substring(0, 2);
        }
        catch (Exception getDateInfoEx)
        {
            System.out.println("Exception getDateInfoEx is: " + getDateInfoEx
                + " in 'getYrMthDay' of 'esSServEmployeeImporter'");
            System.out.println("Unable to extract the year, month, day out of date");
            System.out.println("field: " + dateNameS + " for record number: " + myRecNumI);
            System.out.println("No date will be stored");
            // On failure all three parts are blank, so the caller's Date.valueOf("--") throws and
            // the date stays null.
            myYear = "";
            myMonth = "";
            myDay = "";
        }
        return;
    }


    // ************************************************************************************
    //  THIS METHOD GENERATES A STAFF ID BY ADDING 4 TO THE LAST ID GENERATED,
    //	PADDED WITH LEADING ZEROS TO 4 DIGITS
    // ************************************************************************************

    void generateStaffId()
    {
        int newIdI = 0;
        String newIdS = "";
        try
        {
            // Starts from genStaffIdS as Functions.atoi reads it and adds 4, so successive
            // generated ids differ by 4.
            newIdI = Functions.atoi(genStaffIdS);
	        newIdI += 4;
	        newIdS = newIdS + newIdI;
	        boolean lessThan4B = true;
	        // Example: 16 becomes "0016"; values of four or more digits, such as 10000, are used
	        // as they are.
	        do
	        {
	            if(newIdS.length() < 4)
	            {
	                newIdS = "0" + newIdS;
	            }
	            else
	            {
	                lessThan4B = false;
	            }
	        }
	        while (lessThan4B);
	        // Stored back in the field so the next record continues from this id; on failure the
	        // field keeps its old value and the record reuses the previous id.
	        genStaffIdS = newIdS;
	    }
	    catch (Exception idAllEx)
	    {
	        System.out.println("Exception idAllEx is: " + idAllEx + " in 'generateStaffid'");
	        System.out.println("Unable to generate a staffid for current record");
	        System.out.println("Will be on error list since last id generated will be used");
	    }
    }

    // THIS METHOD GETS THE SCHOOLS FROM THE SPONSOR FILE FOR THE CURRENT YEAR AND
    // DISTRICT, AND STORES THEM IN A VECTOR FOR THE CREATION OF VACANCY POSITIONS
    void getSponsorRecords()
    {
        sponSchoolsV = new Vector(1, 1);

        try
        {
            String sponsYr = master.getSysYear();
            sponsYr = ((sponsYr == null) ? "" : sponsYr.trim());
            // The query selects the sponsor schools for the system year and the default district.
            String mySql = "select spschool from sponsor where spyear = '" + sponsYr + "'";
            mySql = mySql + " AND spdistrict = '" + myDistnum + "'";

            ResultSet myRS = null;
            try
            {
                // DECLARE AND INITIALIZE A STATEMENT ATTACHED TO THE OPENED DBASE
                Statement nst = null;
                try
                {
                    nst = dlink.createStatement();
                }
                catch (Exception nstEx)
                {
                    myDialog = new showDialog(getContentPane(),
                        "Unable to access the sponsor file,\n" + "no VACANCY positions will be created");
                    System.out.println("Unable to create a 'statement' to get sponsor data for vacancy positions");
                    numSponSchsI = 0;
                    return;
                }

                // EXECUTE THE QUERY
                try
                {
                    myRS = nst.executeQuery(mySql);
                }
                catch (Exception execEx)
                {
                    myDialog = new showDialog(getContentPane(),
                        "Unable to access the sponsor file,\n" + "no VACANCY positions will be created");
                    System.out.println("Unable to execute query to get sponsor data for vacancy positions");
                    System.out.println("mySql in get getSponsorRecords is:  " + mySql);
                    numSponSchsI = 0;
                    return;
                }

                // COLLECT THE SPONSOR SCHOOLS
                try
                {
                    // The do-while reads the current row before testing next(), so an empty result
                    // makes getString throw; the catch then reports no records and sets the count
                    // to 0.
                    myRS.first();
                    String sponsSchS = "";
                    do
                    {
                       sponsSchS = myRS.getString("spschool");
                       sponsSchS = ((sponsSchS == null) ? "" : sponsSchS.trim());
                       sponSchoolsV.addElement(sponsSchS);
                       // numSponSchsI is reset to 0 on each failure path, but schools already
                       // added stay in sponSchoolsV.
                       numSponSchsI++;
                    }
                    while (myRS.next());    // check for more records in file
                }
                catch(Exception procQueryEx)
                {
                    myDialog = new showDialog(getContentPane(),
                        "No records for year: " + sponsYr + " was found in the " +
                        "sponsor file,\nno VACANCY positions will be created");
                    System.out.println("Unable to execute query to get sponsor data for vacancy positions");
                    System.out.println("mySql in get getSponsorRecords is:  " + mySql);
                    numSponSchsI = 0;
                    return;
                }
            }
            catch(Exception sqlEx)
            {
                myDialog = new showDialog(getContentPane(),
                    "Unable to access the sponsor file,\n" + "no VACANCY positions will be created");
                System.out.println("Unable to execute query to get sponsor data for vacancy positions");
                System.out.println("mySql in get getSponsorRecords is:  " + mySql);
                numSponSchsI = 0;
                return;
            }

        }
        catch(Exception sponsEx)
        {
            myDialog = new showDialog(getContentPane(),
                "Unable to access the sponsor file,\nno VACANCY positions will be created");
            System.out.println("In getSponsorRecords: sponsEx is:  " + sponsEx);
            System.out.println("Will NOT build Vacancy positions");
            numSponSchsI = 0;
        }
    }


	// ************************************************************************************
	// SHOW A DIALOG WHICH INFORMS THE USER THAT
	// TEACHER RECORDS ARE BEING CONVERTED
	// ************************************************************************************
    void showProgress()
    {
        // Only one progress window is built; busy is cleared only by this window's close handler,
        // and LoadTeachers disposes the window without clearing it.
        if(!busy)
        {
			busy=true;
			importProcessDialog = new JFrame("Converting Employees");
			importProcessDialog.addWindowListener (new WindowAdapter ()
			{
			    public void windowClosing (WindowEvent we)
			    {
			        // Closing the progress window by hand clears busy, so a later showProgress
			        // call builds a new one.
			        busy = false;
			        System.out.println("in progress close");
			        importProcessDialog.dispose();
			    }
			});

			Container tempCon = importProcessDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			importProcessDialog.setSize(400,100);
			importProcessDialog.setLocation(275, 195);
			JPanel mainPanel = new JPanel(new BorderLayout());

			tempCon.add(mainPanel, BorderLayout.CENTER);

			// The label sits in a one-row grid inside a two-row grid, so it fills the upper half
			// of the window.
			importProcessPanel = new JPanel(new GridLayout(2,1));
			importProcessPanel2 = new JPanel(new GridLayout(1,4));
			importProcessLabel = new JLabel();
			importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
			importProcessPanel2.add(importProcessLabel);
			importProcessPanel.add(importProcessPanel2);

			mainPanel.add(importProcessPanel, BorderLayout.CENTER);
			importProcessDialog.setResizable(false);
			// This call acts on the importer frame itself, not on the progress window, so from
			// here on the main window ignores its close button.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			importProcessDialog.setVisible(true);
			// show() is called after setVisible(true) and only repeats the display request.
			importProcessDialog.show();
		}
    }
}
