/*
 * A Swing frame that rebuilds the course master's grade levels from student schedule data, taken
 * either from a fixed-column text file or from the SCHEDSTI table joined to the stu0001 student
 * master. The constructor checks permission, opens the data links and calls getSetup, which builds
 * the screen and loads the saved file path through setOption; writeOptions writes that path back.
 * The OK handler checks the path, year and district, asks for confirmation and starts the database
 * worker thread. Each worker opens a progress frame through showProgress, clears cochar9 once,
 * copies or flags courses per student grade, and then runs cleanup updates. The shared busy flag
 * lets a user stop a worker between records by closing the progress frame.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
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
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/*
 *  Updates the course master after an STI conversion.  Courses that are
 *  updated or added as new records get 'cochar9' = 'S', and field
 *  'cochar8' holds the STI local number.
 */
public class scUpdateCourseGradeSTI extends JFrame {

    /**
     * Database link built on the Master connection in the constructor. Every query and update in
     * both workers and in the lookup helpers goes through its prepareStatement or execute. If
     * creating it throws, the error is only printed and the field stays null, so the first dl call
     * in a worker throws into that worker's outer catch, which closes the progress frame and shows
     * the error dialog.
     */
    PCLDataLink dl = null;
    /**
     * Utility object used here only for trimData, which cuts each string to a course column width
     * before an insert. It is built from the same Master connection as dl and, like dl, stays null
     * if its creation fails.
     */
    miscJPAMSUtils mu = null;

    /**
     * The two source choices share runtypeBG, which keeps one of them selected at a time. The
     * database option starts selected, which is why the path box starts disabled in getSetup. The
     * OK handler reads txtRB to choose the confirmation text and whether to start the database
     * worker.
     */
    JRadioButton txtRB = new JRadioButton("Text file", false);
    JRadioButton dbaseRB = new JRadioButton("Database SCHEDSTI", true);
    ButtonGroup runtypeBG = new ButtonGroup();

    JComboBox yrCombo;

    JPanel yrinputPanel = new JPanel();
    JPanel typerunselPanel = new JPanel();

    String currDateS = "";

    String crsfiletipS = "Click to select the location of the Course Master conversion file";
    String Permit = "NA";
    boolean hasKP = false;

    Vector missinglocalnumsV = new Vector(1, 1);

    String districtS = "";
    /**
     * Starts as "700", the same school code that both course lookups accept as matching any
     * school. The text worker overwrites it with coschool from each course row it copies as a
     * template, so once a course has been copied it holds that course's school, not the default.
     */
    String defschnumS = "700";
    String curryrS = "";

    /**
     * Created when the field is initialised, but the OK handler replaces it with a new instance
     * before calling start, because a Thread object can be started only once and a second start
     * throws IllegalThreadStateException. The database worker sets it back to null on each of its
     * exit paths.
     */
    scUpdateCourseGradedbaseSTIThread updbasethread = new scUpdateCourseGradedbaseSTIThread();
    /**
     * Reference to the text-file worker. In the shown code it is only ever cleared to null, which
     * that worker does on each of its exit paths.
     */
    scUpdateCourseGradeSTIThread scupdatecrsGradeByTxtFileThread = null;

    /**
     * Progress frame created by showProgress. Each worker hides, disposes and nulls it on every
     * exit path, each time inside its own try, so a frame that is already gone or null only prints
     * an exception.
     */
    JFrame importProcessDialog = null;


    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;

    /**
     * True while a progress frame is open and an update may go on. Both workers set it to false
     * just before calling showProgress, because showProgress builds a frame only when busy is
     * false. Closing the progress frame sets it back to false, and each worker checks it at the
     * top of every record, stopping with a message when it finds false.
     */
    boolean busy = false;

    // for setting up default path and setOption
    String PATH = "txt/scUpdateCourseGradeSTISetup.txt";
    /**
     * Fallback path, used by setOption when the setup file has no value under the "path" key.
     * setOption writes it into fullPathS before reading the file, so even an early failure leaves
     * a known value there.
     */
    String defaultPathS = "crs.txt";
    String fullPathS = defaultPathS;

    JTextField pathT = new JTextField();

    /**
     * Holds the current line of the text conversion file. Because StringBuffer.append(null) adds
     * the four characters "null", the text worker detects end of file by testing the first four
     * characters of this buffer and not a null reference.
     */
    StringBuffer captureFile = new StringBuffer();

    //////////////////////////////////
    // font stuff
    Color GoldC = new Color(250, 251, 206);
    Color ltBlueC = new Color(200, 250, 250);
    Font efont = new Font("Times",Font.BOLD,12);


    JPanel mainP = new JPanel();
    JPanel botP = new JPanel();
    JPanel filelocP = new JPanel();
    JPanel buttonP = new JPanel();



    /**
     * Shared background colour for the content pane, all panels, the radio buttons and the
     * permission-denied window.
     */
    Color panelbg = new Color(102,153,153);


    // vars for frame and panes
    Master master;
    JFrame thisFrame;
    Container thisPane;

    /**
     * Builds nothing: no content, no data links and no permission check. Only the field
     * initialisers run, so an instance made this way cannot run an update until something else
     * supplies dl, mu and the panels.
     */
    public scUpdateCourseGradeSTI() {
    }

    /**
     * The order matters: permission is checked first and can end construction before any database
     * link exists, the links are opened next, the current year and today's date are then worked
     * out, and getSetup runs last because getYears and the year combo read curryrS and currDateS.
     */
    public scUpdateCourseGradeSTI(Master m) {
        try {
            master = m;
            thisFrame = this;
            thisPane = getContentPane();
            addWindowListener(new ScUpdateCourseGradeSTIWindowListener(this));

            districtS = master.getDistrict();

            // first check to see if need secadd
            if (master.pk.equalsIgnoreCase("Y")) {
                // do secadd
                hasKP = true;

                secadd thisAdd = new secadd(m, "Schedule", "Update Courses Grade After STI Conversion");
                Permit = thisAdd.passType;
                districtS = thisAdd.schoolDistrictS;
                // display a message showing they do not have permission
                // for this program
                if (!Permit.equals("RW")) {
                    // The permission-denied window is shown and the constructor returns before the
                    // data links are opened and before getSetup runs, so this frame gets no
                    // content and is never made visible on this path.
                    final JDialog messWindow = new JDialog();

                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);

                    JLabel WarningMessage = new JLabel(
                            "Permission Denied.");

                    tempCon.add(WarningMessage);

                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                // no secadd required
                Permit = "RW";
            }

            if (districtS == null) {
                districtS = "";
            }
            districtS = districtS.trim();

            // Each link is created in its own try, so a failure opening dl still lets mu be
            // attempted and construction go on to build the screen.
            try {
                dl = new PCLDataLink(Master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            try {
                mu = new miscJPAMSUtils(Master.getConnection());
            } catch (Exception setmu) {
                setmu.printStackTrace();
            }

            // The year from GetCurrYear becomes the default selection in the year combo and also
            // seeds the list that getYears builds. If it fails, curryrS stays empty, and getYears
            // then falls back to the date string.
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

            // get today's date
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            // Today's date as MM/dd/yyyy. getYears reads characters 8 to 10 of it as a two-digit
            // year, and both workers parse it into a calendar.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());

            if (currDateS.equals("")) {
                currDateS = "";
            }
            currDateS = currDateS.trim();

            // Must follow the year and date setup above, because getSetup calls getYears and
            // preselects curryrS in the combo.
            getSetup();

        } catch (Exception construerr) {
            System.out.println("exception construerr is:  " + construerr.toString());
            new showDialog(getContentPane(),
                    "Problem constructing the program, contact JPAMS.\n\n" +
                    "ERROR:\n\n" + construerr.toString()
                    , true);
        }
    }


    /**
     * Builds the setup screen, loads the saved path, attaches the radio, path-box and button
     * handlers, and finally sizes and shows the frame. Any exception while building is shown in a
     * dialog, and the frame may then be left partly built.
     */
    void getSetup() {
        try {

            // Four rows, top to bottom: source choice, file location, year input, and the button
            // bar. The rows are added to mainP in that order further down.
            mainP = new JPanel(new GridLayout(4,1));
            botP = new JPanel();

            getContentPane().add(mainP);

            typerunselPanel.setBorder(new TitledBorder(null,
                    "STI Student Schedule Conversion Type - SELECT SOURCE - TXT OR DBASE", 
                    TitledBorder.DEFAULT_JUSTIFICATION, 
                    TitledBorder.DEFAULT_POSITION, 
                    efont,
                    ltBlueC));

            filelocP.setBorder(new TitledBorder(null,
                    "STI Schedule Conversion File Location", 
                    TitledBorder.DEFAULT_JUSTIFICATION, 
                    TitledBorder.DEFAULT_POSITION, 
                    efont,
                    ltBlueC));


            txtRB.setBackground(panelbg);
            dbaseRB.setBackground(panelbg);

            txtRB.setToolTipText("select to convert from the conversion text file");
            dbaseRB.setToolTipText("select to convert using JPAMS schedule database SCHEDSTI");


            runtypeBG.add(txtRB);
            runtypeBG.add(dbaseRB);

            typerunselPanel.add(txtRB);
            typerunselPanel.add(dbaseRB);

            // Disabled at first because the database option is the default. The two radio
            // listeners below turn it on and off, and the mouse listener opens the chooser only
            // while it is enabled.
            pathT.setEnabled(false);

            Vector tyrsV = new Vector(1,1);

            // getYears returns an empty Vector when it cannot work out a starting year. A single
            // blank entry is then added so the combo still has one item, and the user can type a
            // year into the editable field.
            tyrsV = getYears();
            if (tyrsV == null||tyrsV.size()<1) {
                tyrsV.addElement("");
            }

            yrCombo = new JComboBox(tyrsV);
            tyrsV = null;

            // Editable so a year that is not in the list can be typed. For an editable JComboBox,
            // setSelectedItem also accepts a value that is not in the list, so curryrS shows even
            // when getYears did not produce it.
            yrCombo.setEditable(true);
            if (!curryrS.equals("")) {
                try {
                    yrCombo.setSelectedItem(curryrS);
                } catch (Exception selyrerr) {
                    System.out.println("exception selyrerr is:  " + selyrerr.toString());
                }
            }

            JLabel yrL = new JLabel("Select/Enter Stu Master Year to Use:  ");
            yrL.setFont(new Font("Times", Font.BOLD, 14));
            yrL.setForeground(ltBlueC);

            yrinputPanel.add(yrL);
            yrinputPanel.add(yrCombo);

            filelocP.add(pathT);


            mainP.add(typerunselPanel);
            mainP.add(filelocP);
            mainP.add(yrinputPanel);
            mainP.add(botP);

            // Loads the saved path into pathT before the tooltip is built below, so the first
            // tooltip already shows the stored location.
            setOption();

            // add in text field picking
            txtRB.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent ae) {
                            try {
                                // if they select the text option, allow picking of the import file
                                pathT.setEnabled(txtRB.isSelected());

                            } catch (Exception txtrbselerr) {
                                System.out.println("in txtRB action, exception txtrbselerr is:  " + txtrbselerr.toString());
                            }
                        }
                    });

            dbaseRB.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent ae) {
                            try {
                                // if they select the dbase option, don't allow picking of the import file
                                pathT.setEnabled(!dbaseRB.isSelected());

                            } catch (Exception dbaserbselerr) {
                                System.out.println("in dbaseRB action, exception dbaserbselerr is:  " + dbaserbselerr.toString());
                            }
                        }
                    });

            pathT.setPreferredSize(new Dimension(500, 25));
            pathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    try {
                        // The chooser opens only when the text source is selected. With the
                        // database source chosen, clicking the box does nothing.
                        if (pathT.isEnabled()) {
                            JFileChooser chooser = new JFileChooser();

                            chooser.setDialogTitle("Import STI Student Schedule File For Course Grade Update");
                            chooser.setSelectedFile(new File(""));
                            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                            // The path is taken from getSelectedFile whatever the dialog returned.
                            // The return value only decides whether the console message is
                            // printed.
                            int returnVal = chooser.showSaveDialog(thisPane);
                            if (returnVal == JFileChooser.APPROVE_OPTION) {
                                System.out.println("inside fo showSaveDialog");
                            }

                            String fileNameS = defaultPathS;

                            fileNameS = chooser.getSelectedFile().getPath();

                            if (fileNameS == null) {
                                fileNameS = "";
                            }

                            fullPathS = fileNameS.trim();

                            pathT.setText(fullPathS);
                            // The new path is saved to the setup file at once, so it is kept even
                            // if the frame is later closed some other way than through Cancel.
                            writeOptions();

                            // update tool tip text
                            String tpthS = pathT.getText();
                            if (tpthS == null) {
                                tpthS = "";
                            }
                            tpthS = tpthS.trim();
                            // Long paths are split in the middle for the HTML tooltip. For
                            // example, a 50-character path is cut at index 25 into two halves
                            // joined by <br>, which the tooltip shows as two lines. Paths of 40
                            // characters or fewer stay on one line.
                            if (tpthS.length() > 40) {
                                // build in a line feed in the middle of the
                                // string
                                int divlocI = tpthS.length() / 2;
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

                            crsfiletipS = "<html><body>STI Course Master Grade Update Conversion - "
                                    + "<br><br> Click to select the location of the"
                                    + "<br>student schedule conversion file."
                                    + "<br><br>Current Location:"
                                    + "<br><br>" + tpthS + "<br></body></html>";


                            pathT.setToolTipText(crsfiletipS);

                        }
                    } catch (Exception pathaction) {
                        System.out.println("exception pathaction is:  " + pathaction.toString());
                    }
                }
            });

            pathT.setBackground(new Color(240, 247, 193));
            pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // Same split as in the chooser handler, applied to the path loaded by setOption so the
            // first tooltip matches the stored location.
            String tpthS = pathT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();
            if (tpthS.length() > 40) {
                // build in a line feed in the middle of the
                // string
                int divlocI = tpthS.length() / 2;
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
            crsfiletipS = "<html><body>STI Course Master Grade Update Conversion - "
                    + "<br><br> Click to select the location of the"
                    + "<br>student schedule conversion file."
                    + "<br><br>Current Location:"
                    + "<br><br>" + tpthS + "<br></body></html>";

            pathT.setToolTipText(crsfiletipS);

            // button manager for buttons on bottom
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
                        // The checks run in order and each one returns early with a dialog: path,
                        // then year, then district. Only when all of them pass is the user asked
                        // to confirm and a worker started.
                        String tpathS = pathT.getText();
                        if (tpathS == null) {
                            tpathS = "";
                        }
                        tpathS = tpathS.trim();
                        // A path is required whichever source is selected, so the database run
                        // also needs a non-blank path in the box, which is normally the one loaded
                        // from the setup file.
                        if (tpathS.equals("")) {
                            new showDialog(thisPane,
                                    "You must select the location of the\n" +
                                    "schedule conversion file.\n\n" +
                                    "Please click inside the yellow box\n" +
                                    "and select the location of the file.\n",
                                    true);
                            return;
                        }

                        try {
                            // For an editable combo, getSelectedItem returns the typed text. A
                            // null item makes toString throw, and that is reported as a failure to
                            // read the year.
                            curryrS = yrCombo.getSelectedItem().toString();
                        } catch (Exception getyrfrombox) {
                            System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                            new showDialog(thisPane,
                                    "Problem reading your selected year from\n" +
                                    "the year input box on the setup screen.\n\n" +
                                    "Contact JPAMS",
                                    true);
                            return;
                        }

                        if (curryrS == null) {
                            curryrS = "";
                        }
                        curryrS = curryrS.trim();
                        if (curryrS.equals("")) {
                            new showDialog(thisPane,
                                    "No year was found.  You need to select or enter\n" +
                                    "a year on the setup screen.",
                                    true);
                            return;
                        }

                        // district number is really needed, if it isn't set , then
                        // get it from the user here and now, but do not cancel the program
                        if (districtS.equals("")) {
                            boolean distokBool = false;

                            // The prompt repeats until something other than blanks is entered.
                            // Cancelling the input dialog returns null, which becomes "" and so
                            // asks again; the user cannot skip this step.
                            do {
                                // ask for the district number
                                String dmsgS = "No District Number Found - Type One In";
                                String dtitleS = "District Number Error";

                                districtS = JOptionPane.showInputDialog(scUpdateCourseGradeSTI.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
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
                            // inform user they will need to set the district number later
                            new showDialog(thisPane,
                                    "No default district number found.  You will need to manually update\n" +
                                    "the records district number after the conversion completes.",
                                    true);
                        } else {
                            try {
                                // Pads on the left to three digits. For example, "7" becomes "007"
                                // and "12" becomes "012", while values of three or more characters
                                // are left as they are.
                                if (districtS.length() < 3) {
                                    do {
                                        districtS = "0" + districtS;
                                    } while (districtS.length() < 3);
                                }
                            } catch (Exception zdist) {
                            }
                        }

                        fullPathS = tpathS;

                        String mmsgS = "Are you sure you want to update the courses file grade value\n" +
                                "using the student master set for year:  " + curryrS + "\n";
                        if (txtRB.isSelected()) {
                            mmsgS += "Using your selected TEXT conversion file ?";
                        } else {
                            mmsgS += "Using the JPAMS schedule database 'SCHEDSTI' ?";
                        }
                        // OK_OPTION is 0, so Cancel, or closing the dialog (which returns -1),
                        // leaves every record unchanged.
                        int n = JOptionPane.showConfirmDialog(
                                thisPane,
                                mmsgS,
                                "STI COURSE GRADE UPDATE",
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.QUESTION_MESSAGE);
                        if (n != 0) {
                            new showDialog(thisPane, "No records were changed.", true);
                            return;
                        }

                        // This handler starts a worker only for the database source. A new thread
                        // object is created each time because a finished Thread cannot be started
                        // again.
                        if (!txtRB.isSelected()) {
                            // run dbase thread
                            try {
                                updbasethread = new scUpdateCourseGradedbaseSTIThread();
                                updbasethread.start();
                            } catch (Exception startdbasezthread) {
                                System.out.println("exception startdbasezthread is:  " + startdbasezthread.toString());
                            }
                        }
                    } catch (Exception okbuttonerr) {
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                        new showDialog(thisPane,
                                "Unable to perform the update.\n\n" +
                                "ERROR:\n\n" + okbuttonerr.toString()
                                , true);
                    }
                }
            });

            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor is set before the help screen is built and restored
                        // afterwards. If the help screen throws, the catch shows a message and the
                        // cursor is not restored.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpscUpdateCourseGradeSTI");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        new showDialog(thisPane,
                                "Unable to process the help system", true);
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
                    } catch (Exception termsEx) {
                        new showDialog(thisPane,
                                "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // writeOptions must run before closeAll, because closeAll sets pathT to null
                    // and writeOptions reads the path from pathT.
                    writeOptions();
                    closeAll();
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

            botP.add(buttonP);

            getContentPane().setBackground(panelbg);
            mainP.setBackground(panelbg);
            botP.setBackground(panelbg);
            typerunselPanel.setBackground(panelbg);
            filelocP.setBackground(panelbg);
            yrinputPanel.setBackground(panelbg);

            // The window title shows the string returned by getVersion.
            setTitle("UPDATE COURSES MASTER FROM STI scUpdateCourseGradeSTI.java  " + getVersion());

            setSize(575, 300);

            setLocation(50, 100);

            setVisible(true);

        } catch (Exception showsetupscrn) {
            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(thisPane,
                    "Unable to show the setup screen.\n\n" +
                    "ERROR:\n\n" + showsetupscrn.toString(), true);
        }
    }



    /**
     * Reads the value stored under the "path" key of the setup file into fullPathS and pathT. A
     * missing value falls back to defaultPathS. Any exception leaves both the field and the box
     * empty and shows a dialog telling the user to pick the file by clicking the box.
     */
    public void setOption() {
        fullPathS = defaultPathS;
        try {
            // read this file to get path
            fullPathS = MyFileReader.getValue(PATH, "path");

            if (fullPathS == null) {
                fullPathS = defaultPathS;
            }
            fullPathS = fullPathS.trim();

            if (fullPathS == null) {
                new showDialog(thisPane,
                        "Unable to read in import file's path\n"
                        + "in 'setOption' of program 'scUpdateCourseGradeSTI'.\n\n"
                        + "The setup file:  " + PATH + ", may not exist.\n\n"
                        + "I will try to create it.\n\n"
                        + "Please click in the yellow box to locate the\n"
                        + "import file."
                        , true);
                pathT.setText("");
                writeOptions();
                fullPathS = "";
            }
            fullPathS = fullPathS.trim();
            pathT.setText(fullPathS);
        } catch (Exception myEx1) {
            System.out.println("Exception is myEx1: " + myEx1.toString());
            System.out.println("Needs to verify the file:  " + PATH);
            new showDialog(thisPane,
                    "Unable to read in import file's path\n"
                    + "in 'setOption' of program 'scUpdateCourseGradeSTI.java'\n\n"
                    + "Possible problem with the file:  " + PATH + "\n"
                    + "Click the path's box "
                    + "to see\n"
                    + "if you can locate the import file.\n\n"
                    + "ERROR:\n\n" + myEx1.toString()
                    , true);
            fullPathS = "";
            pathT.setText("");
        }
    }

    /**
     * Replaces the whole setup file with a single line, path= followed by the trimmed text of
     * pathT. Any other content the file held is lost. If the file cannot be opened for writing,
     * the method prints a message and returns without a dialog.
     */
    public void writeOptions() {
        try {
            FileWriter fw = null;
            BufferedWriter bw = null;

            try {
                fw = new FileWriter(PATH);
            } catch (IOException e) {
                System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
                return;
            }

            // then go on
            bw = new BufferedWriter(fw);
            try {
                String myPathS = pathT.getText();
                if (myPathS == null) {
                    myPathS = "";
                }
                myPathS = myPathS.trim();

                // just write the one path=
                bw.write("path=" + myPathS);
                bw.newLine();

                bw.flush();
            } catch (IOException e) {
                System.out.println("IO Exception e is: " + e);
                System.out.println("Unable to write setup to file:  " + PATH);
                new showDialog(thisPane, "Unable to create the setup's output file,\n"
                        + "contact your tech coordinator"
                        , true);
            }
        } catch (Exception wroptoinserr) {
            System.out.println("exception wroptoinserr is:  " + wroptoinserr);
        }
    }

    /**
     * Text-file worker. It reads the conversion file one line at a time, takes the student, course
     * local number and school from fixed columns, finds that student's grades in the year's
     * student master, then flags, regrades or copies the matching courses. After the last line it
     * closes the progress frame, runs the cleanup updates and shows a summary with the counts.
     */
    class scUpdateCourseGradeSTIThread extends Thread {
        public void run() {
            try {
                String path = pathT.getText();

                if (path == null) {
                    path = "";
                }
                path = path.trim();

                File defaultFile = new File(path);
                // A missing file ends the worker before the progress frame exists, so there is
                // nothing to dispose on this path.
                if (!defaultFile.exists()) {
                    scupdatecrsGradeByTxtFileThread = null;

                    new showDialog(thisPane,
                            "Unable to find the file you selected for import.", true);
                    return;
                }

                FileReader input = new FileReader(defaultFile);

                BufferedReader input2 = new BufferedReader(input);

                captureFile = new StringBuffer();

                captureFile.append(input2.readLine());

                // an empty file gives back the text 'null' from readLine
                boolean norecsBool = false;
                String nulltest1S = "";
                try {
                    // A first line shorter than four characters makes substring throw, and it is
                    // treated the same as an empty file.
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
                if (captureFile == null || captureFile.length() < 1 || norecsBool) {

                    scupdatecrsGradeByTxtFileThread = null;

                    new showDialog(thisPane,
                            "No information was found in the file you selected for import.", true);
                    return;

                }

                // Counters shown in the closing summary. recNumI counts every line read, valid or
                // not.
                int recsinsertedI = 0;
                int recsgdupdatedI = 0;
                int existingmatchesfoundI = 0;
                int recNumI = 0;

                // Reset first, because showProgress builds the frame only when busy is false, and
                // it then sets busy to true.
                busy = false;
                showProgress("Updating The Course Record`s Grade Level");

                GregorianCalendar currdateC = null;

                try {
                    // currDateS is MM/dd/yyyy, so this first attempt reads characters 0 to 4,
                    // which contain a slash, and parseInt throws. The fallback then reads the year
                    // from index 6, the month from 0 to 2 (minus 1, since Calendar months start at
                    // 0) and the day from 3 to 5.
                    currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0, 4)),
                            Integer.parseInt(currDateS.trim().substring(5, 7)) - 1,
                            Integer.parseInt(currDateS.trim().substring(8)));
                } catch (Exception createcurrdateex) {
                    try {
                        // they may have selected mm/dd/yy format instead ?
                        // try this
                        currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                                Integer.parseInt(currDateS.trim().substring(0, 2)) - 1,
                                Integer.parseInt(currDateS.trim().substring(3, 5)));

                    } catch (Exception createcurdatecal) {
                        System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
                    }
                }

                PreparedStatement stuPS = null;
                ResultSet stuRS = null;
                try {
                    // Ordered by stssn so each student's rows are next to each other. The
                    // per-record scan below depends on this to stop once it has passed the
                    // matching rows.
                    String stuS = "select stssn, stschool, stgrade from stu0001 where styear=? order by stssn,styear";
                    stuPS = dl.prepareStatement(stuS, false);
                    stuPS.setString(1, curryrS);

                    System.out.println("query to read in stu0001 records is:  " + stuPS.toString());

                    stuRS = stuPS.executeQuery();
                } catch (Exception readstugradeerr) {
                    System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
                }

                // With no student rows for the chosen year no grade can be found, so the worker
                // stops before handling any schedule line. first() also needs a result set that
                // can scroll back.
                if (stuRS == null || !stuRS.first()) {

                    scupdatecrsGradeByTxtFileThread = null;

                    try {
                        importProcessDialog.setVisible(false);
                        importProcessDialog.dispose();
                        importProcessDialog = null;
                    } catch (Exception closeprogressex) {
                        System.out.println("exception closeprogressex is:  " + closeprogressex);
                    }

                    new showDialog(thisPane,
                            "Unable to perform the update.  No ACTIVE student\n"
                            + "records were found for:\n\n"
                            + "Year:  " + curryrS + "\n"
                            , true);
                    return;
                }

                boolean infoFoundBool = true;

                // set once at least one course was processed
                boolean updatehonorsBool = false;

                // for clearing out cochar9 flag
                boolean clearedBool = false;

                // checks for inactive students -----------
                boolean instumastBool = false;


                // Each entry is a two-element Vector holding school then SSN, for schedule pairs
                // that had no row in the student master. Later lines with the same pair are
                // dropped before another scan of the result set.
                Vector stussnerrorV = new Vector(1, 1);
                // ---------------------------------------

                do {
                    // checks for inactive students -----------
                    instumastBool = false;


                    // Checked before each line, so closing the progress frame stops the run
                    // between lines and never partway through a course update.
                    if (!busy) {

                        scupdatecrsGradeByTxtFileThread = null;

                        try {
                            importProcessDialog.setVisible(false);
                            importProcessDialog.dispose();
                            importProcessDialog = null;
                        } catch (Exception closeprogressex) {
                            System.out.println("exception closeprogressex is:  " + closeprogressex);
                        }

                        new showDialog(thisPane,
                                "The update has been prematurely stopped !", true);
                        return;
                    }

                    recNumI++;

                    if (!captureFile.equals("")) {

                        importProcessLabel.setText("Processing schedule record:  " + recNumI);
                        importProcessPanel2.repaint();
                        // Calling paint with getGraphics draws the label at once from this worker
                        // thread, without waiting for the event queue to repaint.
                        importProcessPanel.paint(importProcessPanel.getGraphics());

                        String stussnS = "";
                        String schedcrslocalnumS = "";
                        String schedschnumS = "";
                        String stugdS = "";

                        // fixed column positions in the schedule record
                        int stussnndxI = 0;
                        // Columns in a schedule line: SSN at 0 for 13 characters, course local
                        // number at 13 for 14, school at 138 for 7. A line shorter than 145
                        // characters throws at the school substring after the first two fields
                        // have been taken, so the school stays blank and the line is rejected
                        // below.
                        int stustcodendxI = 13;
                        int stuschndxI = 138;

                        int stussnlenI = 13;
                        int stustcodelenI = 14;
                        int stuschlenI = 7;

                        int reclenI = captureFile.length();

                        String schedrecS = captureFile.substring(0, reclenI);
                        boolean validrecBool = false;

                        try {
                            if (schedrecS.length() > 0) {
                                stussnS = schedrecS.substring(stussnndxI, (stussnndxI + stussnlenI));
                                schedcrslocalnumS = schedrecS.substring(stustcodendxI, (stustcodendxI + stustcodelenI));
                                schedschnumS = schedrecS.substring(stuschndxI, (stuschndxI + stuschlenI));
                            }
                        } catch (Exception getschedinfoerr) {
                            System.out.println("exception getschedinfoerr is:  " + getschedinfoerr.toString());
                        }

                        if (schedschnumS == null) {
                            schedschnumS = "";
                        }
                        schedschnumS = schedschnumS.trim();
                        if (!schedschnumS.equals("")) {
                            // Pads the school on the left, for example "5" becomes "005", before
                            // it is compared with the student master and passed to the course
                            // lookup.
                            if (schedschnumS.length() < 3) {
                                do {
                                    schedschnumS = "0" + schedschnumS;
                                } while (schedschnumS.length() < 3);
                            }
                        }
                        if (stussnS == null) {
                            stussnS = "";
                        }
                        stussnS = stussnS.trim();

                        if (schedcrslocalnumS == null) {
                            schedcrslocalnumS = "";
                        }
                        schedcrslocalnumS = schedcrslocalnumS.trim();

                        try {
                            // Keeps only the part before the first dot. For example, "1234.01"
                            // becomes "1234".
                            if (schedcrslocalnumS.indexOf(".", 0) > -1) {
                                schedcrslocalnumS = schedcrslocalnumS.substring(0, schedcrslocalnumS.indexOf(".", 0));
                            }
                        } catch (Exception parselocalnumerr) {
                            System.out.println("exception 'parselocalnumerr' is:  " + parselocalnumerr.toString());
                        }

                        // A line missing any of the three fields is only logged. It still counts
                        // in recNumI and is not added to the inactive list.
                        if (schedschnumS.equals("") || stussnS.equals("") || schedcrslocalnumS.equals("")) {
                            System.out.println("****");
                            System.out.println("**** Found an invalid sched record.");
                            System.out.println("****   There is no school num or stu ssn");
                            System.out.println("****   or localnumber or scheduledate");
                            System.out.println("****   Was on sched file number:  " + recNumI);
                            System.out.println("****");
                        } else {
                            validrecBool = true; // if not null
                        }

                        // throw out students already known to be inactive
                        if (stussnerrorV.size() > 0) {
                            // A school and SSN pair already found to be missing from the student
                            // master is dropped here without scanning the student rows again.
                            for (int stI = 0; stI < stussnerrorV.size(); stI++) {
                                Vector stV = new Vector(1, 1);
                                stV = (Vector) stussnerrorV.elementAt(stI);

                                String stschnumS = stV.elementAt(0).toString();
                                if (stschnumS == null) {
                                    stschnumS = "";
                                }
                                stschnumS = stschnumS.trim();
                                if (stschnumS.equals(schedschnumS)) {

                                    String stssnS = stV.elementAt(1).toString();
                                    if (stssnS == null) {
                                        stssnS = "";
                                    }
                                    stssnS = stssnS.trim();
                                    if (stssnS.equals(stussnS)) {
                                        validrecBool = false;
                                        break;
                                    }
                                }
                            }
                        }



                        if (validrecBool) {
                            /*
                             *  clear out cochar9 field
                             *  if hasn't already
                             */
                            if (!clearedBool) {
                                clearedBool = true;
                                PreparedStatement clearPS = null;
                                // message for user
                                DisplayMessage dm = new DisplayMessage("Clearing out schedule/tscript flag 'cochar9', please wait...");
                                dm.setVisible(true);
                                try {
                                    String clearS = "update courses set cochar9 = ''";
                                    clearPS = dl.prepareStatement(clearS, false);
                                    clearPS.executeUpdate();
                                    clearS = null;
                                } catch (Exception upchar9err) {
                                    System.out.println("exception upchar9err is:  " + upchar9err.toString());
                                }
                                try {
                                    // close user message here
                                    dm.setVisible(false);
                                    dm = null;
                                } catch (Exception closedm) {
                                }
                            }

                            updatehonorsBool = true;



                            // get grades for student
                            Vector stugdsV = new Vector(1, 1);
                            try {
                                // The scan restarts at the first student row for every schedule
                                // line. It collects the grades of every row whose school and SSN
                                // match, and ends at the first non-matching row after a match.
                                if (stuRS.first()) {

                                    boolean stufoundBool = false;
                                    String tssnS = "";
                                    String tschS = "";
                                    String tgdS = "";
                                    do {
                                        tssnS = "";
                                        tschS = "";
                                        tgdS = "";

                                        tssnS = stuRS.getString("stssn");
                                        tschS = stuRS.getString("stschool");
                                        tgdS = stuRS.getString("stgrade");

                                        if (tssnS == null) {
                                            tssnS = "";
                                        }
                                        tssnS = tssnS.trim();
                                        if (!tssnS.equals("")) {
                                            // Stored SSNs are padded to nine digits before the
                                            // comparison. For example, "12345" becomes
                                            // "000012345".
                                            if (tssnS.length() < 9) {
                                                do {
                                                    tssnS = "0" + tssnS;
                                                } while (tssnS.length() < 9);
                                            }
                                        }
                                        if (tschS == null) {
                                            tschS = "";
                                        }
                                        tschS = tschS.trim();

                                        if (tschS.equals(schedschnumS)
                                                && tssnS.equals(stussnS)) {
                                            // good record found
                                            // but only add grade if unique
                                            instumastBool = true;
                                            stufoundBool = true;
                                            if (tgdS == null) {
                                                tgdS = "";
                                            }
                                            tgdS = tgdS.trim();
                                            stugdS = tgdS;

                                            // Grades are padded to two digits, so "9" becomes
                                            // "09", and each distinct grade goes into stugdsV
                                            // once. A student with two rows at grade 10 gives a
                                            // single "10".
                                            if (!stugdS.equals("")) {
                                                if (stugdS.length() < 2) {
                                                    do {
                                                        stugdS = "0" + stugdS;
                                                    } while (stugdS.length() < 2);
                                                }
                                            }

                                            if (!stugdS.equals("")) {
                                                if (stugdsV.size() >= 1) {
                                                    boolean ingdlistBool = false;
                                                    // make sure not already in here
                                                    for (int tsgdI = 0; tsgdI < stugdsV.size(); tsgdI++) {
                                                        String tsgdS = stugdsV.elementAt(tsgdI).toString();
                                                        if (tsgdS == null) {
                                                            tsgdS = "";
                                                        }
                                                        tsgdS = tsgdS.trim();

                                                        if (tsgdS.equals(stugdS)) {
                                                            ingdlistBool = true;
                                                            break;
                                                        }
                                                    }

                                                    if (!ingdlistBool) {
                                                        stugdsV.addElement(stugdS);
                                                    }
                                                } else {
                                                    stugdsV.addElement(stugdS);
                                                }

                                            }
                                        } else if (stufoundBool) {
                                            break;
                                        }
                                        //else continue to look
                                    } while (stuRS.next());
                                }

                            } catch (Exception findstuerr) {
                                System.out.println("exception findstuerr is:  " + findstuerr.toString());

                                // An SQL error during the scan ends the whole run, closing the
                                // progress frame and leaving the updates made so far in place.
                                scupdatecrsGradeByTxtFileThread = null;

                                try {
                                    importProcessDialog.setVisible(false);
                                    importProcessDialog.dispose();
                                    importProcessDialog = null;
                                } catch (Exception closeprogressex) {
                                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                                }

                                new showDialog(thisPane,
                                        "Unable to continue the update.  The students previously\n"
                                        + "found are no longer in memory.",
                                        true);
                                return;
                            }
                            // end finding student info ^^^^^^^^^^^^

                            // remember students not found in the student master
                            if (!instumastBool) {
                                try {
                                    Vector ssnV = new Vector(1, 1);
                                    boolean inlistBool = false;
                                    if (stussnerrorV.size() > 0) {
                                        for (int snxI = 0; snxI < stussnerrorV.size(); snxI++) {
                                            Vector tsnV = new Vector(1, 1);
                                            tsnV = (Vector) stussnerrorV.elementAt(snxI);
                                            String tschS = tsnV.elementAt(0).toString();
                                            if (tschS == null) {
                                                tschS = "";
                                            }
                                            tschS = tschS.trim();
                                            String tssnS = tsnV.elementAt(1).toString();
                                            if (tssnS == null) {
                                                tssnS = "";
                                            }
                                            tssnS = tssnS.trim();
                                            if (tschS.equals(schedschnumS) && tssnS.equals(stussnS)) {
                                                inlistBool = true;
                                            }
                                        }
                                    }

                                    if (!inlistBool) {
                                        ssnV.addElement(schedschnumS);
                                        ssnV.addElement(stussnS);
                                        stussnerrorV.addElement(ssnV);
                                    }
                                    ssnV = null;

                                } catch (Exception builduniqssnlist) {
                                    System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                                }
                            }

                            if (instumastBool) {

                                // check all the grades for this student
                                if (stugdsV.size() > 0) {

                                    // Called with a blank grade and false, so every course with
                                    // this local number in cochar8 for this school, for school
                                    // 700, or for a blank school is returned, highest cogdfrom
                                    // first. It is fetched once per line and rescanned from the
                                    // first row for each grade.
                                    ResultSet courseRS = getcoursebylocalnum(schedcrslocalnumS, "", false, schedschnumS);
                                    for (int nxtsgdI = 0; nxtsgdI < stugdsV.size(); nxtsgdI++) {
                                        stugdS = stugdsV.elementAt(nxtsgdI).toString();
                                        if (stugdS == null) {
                                            stugdS = "";
                                        }
                                        stugdS = stugdS.trim();
                                        if (!stugdS.equals("")) {
                                            // stugdI is the number compared against each course's
                                            // cogdfrom in the loop below, and it is the value
                                            // bound when a course is regraded.
                                            int stugdI = -10;
                                            stugdI = Functions.atoi(stugdS);

                                            String existcodeS = "";
                                            String existgdS = "";
                                            String crsrecnumS = "";
                                            boolean updatecoursewithgdBool = false;
                                            boolean courseexistsBool = false;
                                            try {
                                                if (courseRS != null && courseRS.first()) {

                                                    String locnumS = "";
                                                    String coursenameS = "";
                                                    String creditS = "";
                                                    String ptyS = "";
                                                    String gradeS = "";
                                                    String groupS = "";
                                                    String useyrS = "";
                                                    String usedistS = "";
                                                    String usegradeS = "";
                                                    String statenameS = "";

                                                    String honorS = "";
                                                    String stdS = "";
                                                    String cocorcodeS = "";
                                                    String covocationalS = "";
                                                    String coobjfunctS = "";
                                                    String numsemS = "";
                                                    String numpdS = "";
                                                    String char1S = "";
                                                    String char2S = "";
                                                    int coprereq1I = -10;
                                                    int coprereq2I = -10;
                                                    float creditF = (float) 0;


                                                    // The loop ends only through the break at the
                                                    // bottom. The continue further down jumps to the
                                                    // while(true) test and so moves on to the next
                                                    // course row.
                                                    do {
                                                        // Example: a student in grade 10 matches a course
                                                        // with cogdfrom 11, and a grade 9 student matches
                                                        // one with 12. A grade 7 student matches only
                                                        // cogdfrom 7, so a course at 8 does not match.
                                                        int cgdI = courseRS.getInt("cogdfrom");
                                                        // grades 9-12 all match one high school course
                                                        if (cgdI == stugdI || ((stugdI > 8) && ((cgdI > 8) && (cgdI < 13)))) {
                                                            // test to see if flag set to found
                                                            String cocharvalS = "";
                                                            cocharvalS = courseRS.getString("cochar9");
                                                            if (cocharvalS == null) {
                                                                cocharvalS = "";
                                                            }
                                                            cocharvalS = cocharvalS.trim();

                                                            courseexistsBool = true;

                                                            existingmatchesfoundI++;
                                                            crsrecnumS = courseRS.getString("recnum");
                                                            if (crsrecnumS == null) {
                                                                crsrecnumS = "";
                                                            }
                                                            crsrecnumS = crsrecnumS.trim();


                                                            // Rows already flagged are skipped so repeated
                                                            // schedule lines for the same course do not update
                                                            // it again. existingmatchesfoundI still counts every
                                                            // matching row.
                                                            if (cocharvalS.indexOf("S",0)<0) {
                                                                // only reupdate if not already set to 'S'
                                                            PreparedStatement upflagPS = null;
                                                            try {
                                                                String upS = "update courses set cochar9 = 'S' where recnum = ?";

                                                                upflagPS = dl.prepareStatement(upS, false);

                                                                upflagPS.setString(1, crsrecnumS);

                                                                upflagPS.executeUpdate();
                                                                upS = null;
                                                            } catch (Exception updateexistingFLAGerr) {
                                                                System.out.println("exception updateexistingFLAGerr is:  " + updateexistingFLAGerr.toString());
                                                            }
                                                            }
                                                        } else {
                                                            try {
                                                                // A row that does not match still has its fields
                                                                // copied, so when no row matches, the last row read
                                                                // becomes the template for the new course. With rows
                                                                // in descending cogdfrom order, that is the row with
                                                                // the lowest grade.
                                                                usegradeS = stugdS;

                                                                // grab existing course info
                                                                coursenameS = courseRS.getString("cocorlocal");
                                                                creditF = courseRS.getFloat("cocredit");
                                                                groupS = courseRS.getString("cogroup");
                                                                numsemS = courseRS.getString("cosemesters");
                                                                numpdS = courseRS.getString("coperiods");
                                                                defschnumS = courseRS.getString("coschool");
                                                                usedistS = courseRS.getString("codistrict");
                                                                useyrS = courseRS.getString("coyear");
                                                                statenameS = courseRS.getString("cocorstate");
                                                                honorS = courseRS.getString("cocomm");
                                                                stdS = courseRS.getString("costd");
                                                                cocorcodeS = courseRS.getString("cocorcode");
                                                                coprereq1I = courseRS.getInt("coprereq1");
                                                                coprereq2I = courseRS.getInt("coprereq2");
                                                                covocationalS = courseRS.getString("covocational");
                                                                coobjfunctS = courseRS.getString("coobjfunct");
                                                                char1S = courseRS.getString("cochar1");
                                                                char2S = courseRS.getString("cochar2");

                                                            } catch (Exception getexistinginfo) {
                                                                System.out.println("exception getexistinginfo is:  " + getexistinginfo.toString());
                                                            }

                                                            // odd grade values 88/99 get the student's grade
                                                            if (cgdI == 88 || cgdI == 99) {
                                                                // Once set, this stays true for the rest of the
                                                                // scan, and crsrecnumS keeps the last 88 or 99 row
                                                                // seen. When no row matches, that row is regraded
                                                                // instead of a new course being inserted.
                                                                updatecoursewithgdBool = true;
                                                                crsrecnumS = courseRS.getString("recnum");
                                                                if (crsrecnumS == null) {
                                                                    crsrecnumS = "";
                                                                }
                                                                crsrecnumS = crsrecnumS.trim();
                                                            }

                                                            // keep looking for a matching course
                                                            if (courseRS.next()) {
                                                                continue;
                                                            }
                                                        }

                                                        // only insert a course if it does not exist
                                                        if (!courseexistsBool) {
                                                            // After a match courseexistsBool is true, so neither
                                                            // branch runs and the break ends the scan.
                                                            if (updatecoursewithgdBool) {
                                                                // need to update existing grade with the student grade
                                                                PreparedStatement upPS = null;

                                                                try {
                                                                    // The row takes the student's grade and the 'S'
                                                                    // flag, and the change is counted in recsgdupdatedI.
                                                                    String upS = "update courses set cogdfrom = ?, cochar9 = 'S' where recnum = ?";
                                                                    upPS = dl.prepareStatement(upS, false);
                                                                    // set all values
                                                                    upPS.setInt(1, stugdI);
                                                                    upPS.setString(2, crsrecnumS);

                                                                    upPS.executeUpdate();
                                                                    recsgdupdatedI++;

                                                                    upS = null;
                                                                } catch (Exception updateexistingerr) {
                                                                    System.out.println("exception updateexistingerr is:  " + updateexistingerr.toString());
                                                                }
                                                            } else {
                                                                // insert course
                                                                PreparedStatement insPS = null;

                                                                try {
                                                                    // 18 fixed placeholders, then one for each
                                                                    // prerequisite that is present, then cochar1 and
                                                                    // cochar2. With both prerequisites there are 22;
                                                                    // with neither, 20. The columns and their
                                                                    // placeholders must be added in the same order,
                                                                    // because nextndxI binds them in that order further
                                                                    // down.
                                                                    String insS = "insert into courses (cogdfrom, cocorlocal, cocorlocalnum, cocredit, "
                                                                            + "cogroup, cosemesters, coperiods, coschool, codistrict, coyear, cocorstate, cocomm, "
                                                                            + "costd, cocorcode, covocational, coobjfunct, cochar9, cochar8 ";

                                                                    // The prerequisites come from getInt, and JDBC
                                                                    // returns 0 for an SQL NULL, so -10 is left only
                                                                    // when the copy block threw before reading them. The
                                                                    // cleanup after the loop turns the copied zeros back
                                                                    // into null.
                                                                    if (coprereq1I != -10) {
                                                                        insS += " ,coprereq1 ";
                                                                    }
                                                                    if (coprereq2I != -10) {
                                                                        insS += " ,coprereq2 ";
                                                                    }
                                                                    insS += ", cochar1, cochar2";
                                                                    insS += ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

                                                                    if (coprereq1I != -10) {
                                                                        insS += ",?";
                                                                    }
                                                                    if (coprereq2I != -10) {
                                                                        insS += ",?";
                                                                    }
                                                                    insS += ",?,?";

                                                                    insS += ")";

                                                                    insPS = dl.prepareStatement(insS, false);

                                                                    if (usegradeS == null) {
                                                                        usegradeS = "";
                                                                    }
                                                                    usegradeS = usegradeS.trim();

                                                                    if (coursenameS == null) {
                                                                        coursenameS = "";
                                                                    }
                                                                    coursenameS = coursenameS.trim();

                                                                    if (schedcrslocalnumS == null) {
                                                                        schedcrslocalnumS = "";
                                                                    }
                                                                    schedcrslocalnumS = schedcrslocalnumS.trim();

                                                                    // the full STI local number goes to cochar8
                                                                    String char8S = "";
                                                                    // Example: a local number "12345678" puts the whole
                                                                    // value in cochar8 and "123456" in cocorlocalnum. A
                                                                    // local number of six characters or fewer leaves
                                                                    // cochar8 empty.
                                                                    if (schedcrslocalnumS.length() > 6) { // too big for char6 field
                                                                        char8S = schedcrslocalnumS;
                                                                        schedcrslocalnumS = schedcrslocalnumS.substring(0, 6);
                                                                    }

                                                                    if (groupS == null) {
                                                                        groupS = "";
                                                                    }
                                                                    groupS = groupS.trim();

                                                                    if (numsemS == null) {
                                                                        numsemS = "";
                                                                    }
                                                                    numsemS = numsemS.trim();

                                                                    if (numpdS == null) {
                                                                        numpdS = "";
                                                                    }
                                                                    numpdS = numpdS.trim();

                                                                    if (defschnumS == null) {
                                                                        defschnumS = "";
                                                                    }
                                                                    defschnumS = defschnumS.trim();

                                                                    if (usedistS == null) {
                                                                        usedistS = "";
                                                                    }
                                                                    usedistS = usedistS.trim();

                                                                    if (useyrS == null) {
                                                                        useyrS = "";
                                                                    }
                                                                    useyrS = useyrS.trim();

                                                                    if (statenameS == null) {
                                                                        statenameS = "";
                                                                    }
                                                                    statenameS = statenameS.trim();

                                                                    if (honorS == null) {
                                                                        honorS = "";
                                                                    }
                                                                    honorS = honorS.trim();

                                                                    if (stdS == null) {
                                                                        stdS = "";
                                                                    }
                                                                    stdS = stdS.trim();

                                                                    if (cocorcodeS == null) {
                                                                        cocorcodeS = "";
                                                                    }
                                                                    cocorcodeS = cocorcodeS.trim();

                                                                    if (covocationalS == null) {
                                                                        covocationalS = "";
                                                                    }
                                                                    covocationalS = covocationalS.trim();

                                                                    if (coobjfunctS == null) {
                                                                        coobjfunctS = "";
                                                                    }
                                                                    coobjfunctS = coobjfunctS.trim();

                                                                    if (char1S == null) {
                                                                        char1S = "";
                                                                    }
                                                                    char1S = char1S.trim();

                                                                    if (char2S == null) {
                                                                        char2S = "";
                                                                    }
                                                                    char2S = char2S.trim();

                                                                    // all high school grades use grade 9
                                                                    int usegradeI = -10;
                                                                    try {
                                                                        usegradeI = Functions.atoi(usegradeS);
                                                                    } catch (Exception usegd9err) {
                                                                        System.out.println("exception usegd9err is:  " + usegd9err.toString());
                                                                    }
                                                                    // Example: a student grade "11" becomes "09", and
                                                                    // "07" stays "07". All new high school courses are
                                                                    // therefore inserted at grade 9.
                                                                    if (usegradeI > 8 && usegradeI < 13) {
                                                                        usegradeS = "09";
                                                                    }

                                                                    // cut the values to the column sizes
                                                                    coursenameS = mu.trimData(coursenameS.trim(), 16);
                                                                    schedcrslocalnumS = mu.trimData(schedcrslocalnumS.trim(), 6);
                                                                    numsemS = mu.trimData(numsemS.trim(), 1);
                                                                    numpdS = mu.trimData(numpdS.trim(), 2);
                                                                    // The school copied from the template course row is
                                                                    // cut to nine characters here, the same width that
                                                                    // the database worker applies to coschool.
                                                                    defschnumS = mu.trimData(defschnumS.trim(), 9);
                                                                    usedistS = mu.trimData(usedistS.trim(), 6);
                                                                    useyrS = mu.trimData(useyrS.trim(), 4);
                                                                    statenameS = mu.trimData(statenameS.trim(), 70);
                                                                    honorS = mu.trimData(honorS.trim(), 12);
                                                                    stdS = mu.trimData(stdS.trim(), 1);
                                                                    cocorcodeS = mu.trimData(cocorcodeS.trim(), 12);
                                                                    covocationalS = mu.trimData(covocationalS.trim(), 12);
                                                                    coobjfunctS = mu.trimData(coobjfunctS.trim(), 8);
                                                                    char8S = mu.trimData(char8S.trim(), 10);
                                                                    char1S = mu.trimData(char1S.trim(), 10);
                                                                    char2S = mu.trimData(char2S.trim(), 10);

                                                                    insPS.setString(1, usegradeS);

                                                                    insPS.setString(2, coursenameS);
                                                                    insPS.setString(3, schedcrslocalnumS);

                                                                    insPS.setFloat(4, creditF);

                                                                    insPS.setString(5, groupS);

                                                                    insPS.setString(6, numsemS);
                                                                    insPS.setString(7, numpdS);

                                                                    insPS.setString(8, defschnumS);
                                                                    insPS.setString(9, usedistS);
                                                                    insPS.setString(10, useyrS);
                                                                    insPS.setString(11, statenameS);
                                                                    insPS.setString(12, honorS);

                                                                    insPS.setString(13, stdS);
                                                                    insPS.setString(14, cocorcodeS);
                                                                    insPS.setString(15, covocationalS);
                                                                    insPS.setString(16, coobjfunctS);

                                                                    // scripts status field
                                                                    insPS.setString(17, "S");


                                                                    insPS.setString(18, char8S);

                                                                    // The first 18 placeholders are filled, so the
                                                                    // optional values start at 19 and follow the same
                                                                    // order in which their columns were added to the
                                                                    // SQL.
                                                                    int nextndxI = 19;
                                                                    if (coprereq1I != -10) {
                                                                        insPS.setInt(nextndxI, coprereq1I);
                                                                        nextndxI++;
                                                                    }

                                                                    if (coprereq2I != -10) {
                                                                        insPS.setInt(nextndxI, coprereq2I);
                                                                        nextndxI++;
                                                                    }

                                                                    insPS.setString(nextndxI, char1S);
                                                                    nextndxI++;
                                                                    insPS.setString(nextndxI, char2S);
                                                                    nextndxI++;



                                                                    insPS.executeUpdate();
                                                                    recsinsertedI++;

                                                                    insS = null;
                                                                } catch (Exception inscrsrecerr) {
                                                                    System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    } while (true);
                                                }
                                            } catch (Exception testforexistingcrserr) {
                                                System.out.println("exception testforexistingcrserr is:  " + testforexistingcrserr.toString());
                                            }

                                        }
                                    } // end running thru grades


                                }
                            } // end course info

                        } // good record from sched


                    } // make sure line is not an empty string


                    // get next record
                    infoFoundBool = true;
                    // At end of file readLine returns null, which is appended as "null" and ends
                    // the loop. A line shorter than four characters also ends it through the
                    // substring exception, and so does an IO error.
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
                            } else if (captureFile == null || captureFile.length() < 1) {
                                infoFoundBool = false;
                            }
                        }
                    }
                } while (infoFoundBool);


                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }


                boolean obsBool = false;
                // Runs only when at least one valid line was handled. Without one, cochar9 was
                // never cleared either.
                if (updatehonorsBool) {
                    PreparedStatement obsPS = null;
                    try {
                        // comment codes that are null become empty strings
                        String nullS = "update courses set cocomm = '' where cocomm is null";
                        obsPS = dl.prepareStatement(nullS, false);
                        int obsI = obsPS.executeUpdate();

                            // Turns zeros back into null, including the 0 that getInt returns for
                            // a NULL prerequisite when a course is copied.
                            String tS = "update courses set coprereq1 = null where coprereq1 = 0";
                            obsPS = dl.prepareStatement(tS, false);
                            obsI = obsPS.executeUpdate();
                            tS = "update courses set coprereq2 = null where coprereq2 = 0";
                            obsPS = dl.prepareStatement(tS, false);
                            obsI = obsPS.executeUpdate();
                            tS = "update courses set cogroup = null where cogroup = 0";
                            obsPS = dl.prepareStatement(tS, false);
                            obsI = obsPS.executeUpdate();

                        // courses not flagged from the schedule become obsolete
                        String obsS = "update courses set cocomm = substr(btrim(cocomm),1,11)||'O' where  (position( 'O' IN btrim(cocomm))<1) and (position( 'S' IN btrim(cochar9))<1)";
                        obsPS = dl.prepareStatement(obsS, false);
                        obsPS.executeUpdate();
                        obsBool = true;
                    } catch (Exception obscourseserr) {
                        System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
                        System.out.println("was trying to obsolete inactive courses");
                        new showDialog(thisPane,
                                "Problem making inactive courses obsolete.\n\n" +
                                "ERROR:\n\n" + obscourseserr.toString()
                                , true);
                    }
                }



                try {
                    scupdatecrsGradeByTxtFileThread = null;
                } catch (Exception stopthread) {
                    System.out.println("exception stopthread is:  " + stopthread.toString());
                }


                // recsgdupdatedI counts 88 or 99 rows that were regraded, and
                // existingmatchesfoundI counts rows that matched the student's grade.
                String finishS = "Finished updating the course records grade level.\n\n"
                        + "Number of schedule conversion file records processed:  " + recNumI + "\n\n"
                        + "Number of new records created:  " + recsinsertedI + "\n"
                        + "Number of records with grade changed:  " + recsgdupdatedI + "\n"
                        + "Number of matches for existing records:  " + existingmatchesfoundI + " (just flagged w/'S')\n";
                if (obsBool) {
                    finishS += "\nInactive courses were made obsolete.\n";
                }

                new showDialog(thisPane,
                        finishS
                        , true);

                return;

            } catch (Exception insertAll) {
                // Any exception not caught further in lands here. The progress frame is closed and
                // the error is shown, and updates already made are not undone.
                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }

                scupdatecrsGradeByTxtFileThread = null;

                new showDialog(thisPane,
                        "Problem updating the course master grade\n"
                        + "JPAMS database.\n\n"
                        + "ERROR:\n\n" + insertAll.toString()
                        , true);
            }

        }
    }


    /*
     *   this thread adds new courses based on the SCHEDSTI schedule
     *   entries.  for each course master record it looks up the
     *   student grades for the course, deletes the original record
     *   and inserts one copy of it per grade, flagged with
     *   'cochar9'='S' so we know that they have come from the schedule.
     */
    class scUpdateCourseGradedbaseSTIThread extends Thread {

        /**
         * For each course master row this worker looks up the student grades recorded for its
         * school and cochar8 local number. It deletes the row once, then inserts one copy per
         * grade unless a matching course already exists. Rows with no grades are left as they are.
         * After the loop it runs the null cleanups and updateCoursesTable and shows a summary.
         */
        public void run() {
            try {
                // select all course master records
                boolean norecsBool = false;
                PreparedStatement cPS = null;
                ResultSet cRS = null;
                try {
                    // Every course row is read up front. first() and next() below walk this result
                    // set while the loop deletes and inserts rows in the same table.
                    String cS = "select * from courses";
                    cPS = dl.prepareStatement(cS, false);
                    cRS = cPS.executeQuery();
                } catch (Exception fetchcrseserr) {
                    System.out.println("in thread scUpdateCourseGradedbaseSTIThread, exception 'fetchcrseserr' is:  " + fetchcrseserr.toString());
                    updbasethread = null;
                    new showDialog(thisPane,
                            "Problem selecting the JPAMS course master records.\n\n" +
                            "ERROR:\n\n" + fetchcrseserr.toString()
                            , true);
                    return;
                }
                try {
                    // An empty course table ends the worker before the progress frame opens.
                    if (cRS == null || !cRS.first()) {
                        updbasethread = null;
                        new showDialog(thisPane,
                                "No course master records were found to update.\n",
                                true);
                        return;
                    }
                } catch (Exception testcrseserr) {
                    System.out.println("in thread scUpdateCourseGradedbaseSTIThread, exception 'testcrseserr' is:  " + testcrseserr.toString());
                    updbasethread = null;
                    new showDialog(thisPane,
                            "Problem testing for JPAMS course master records.\n\n" +
                            "ERROR:\n\n" + testcrseserr.toString()
                            , true);
                    return;
                }

                int recsinsertedI = 0;
                int existingmatchesfoundI = 0;
                int recNumI = 0;

                // Reset first, because showProgress builds its frame only when busy is false, and
                // it then sets busy to true.
                busy = false;
                showProgress("Updating The Course Record`s Grade Level");

                GregorianCalendar currdateC = null;

                try {
                    // As in the text worker, the first attempt throws on the slash in MM/dd/yyyy,
                    // and the fallback reads year, month and day from positions 6, 0 and 3.
                    currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0, 4)),
                            Integer.parseInt(currDateS.trim().substring(5, 7)) - 1,
                            Integer.parseInt(currDateS.trim().substring(8)));
                } catch (Exception createcurrdateex) {
                    try {
                        // they may have selected mm/dd/yy format instead ?
                        // try this
                        currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(6)),
                                Integer.parseInt(currDateS.trim().substring(0, 2)) - 1,
                                Integer.parseInt(currDateS.trim().substring(3, 5)));

                    } catch (Exception createcurdatecal) {
                        System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
                    }
                }

                boolean infoFoundBool = true;

                // set once at least one course was inserted
                boolean updatehonorsBool = false;

                // for clearing out cochar9 flag
                boolean clearedBool = false;

                boolean instumastBool = false;


                Vector stussnerrorV = new Vector(1, 1);


                // student grades keyed by school + STI local number
                HashMap stugdsHM = getStuGradesForCourses();

                // courses already added, so they are not added twice
                Vector addedCoursesV = new Vector(1,1);
                boolean origNotDelBool = true;

                do {
                    instumastBool = false;


                    // Checked at the top of each course row, so a stop never leaves a course half
                    // copied.
                    if (!busy) {

                        updbasethread = null;

                        try {
                            importProcessDialog.setVisible(false);
                            importProcessDialog.dispose();
                            importProcessDialog = null;
                        } catch (Exception closeprogressex) {
                            System.out.println("exception closeprogressex is:  " + closeprogressex);
                        }

                        new showDialog(thisPane,
                                "The update has been prematurely stopped !", true);
                        return;
                    }

                    recNumI++;

                    importProcessLabel.setText("Processing course master record:  " + recNumI);
                    importProcessPanel2.repaint();
                    // Calling paint with getGraphics draws the label at once from this worker
                    // thread.
                    importProcessPanel.paint(importProcessPanel.getGraphics());

                    String recnumS = cRS.getString("recnum");
                    String cschoolS = cRS.getString("coschool");
                    String ccochar8S = cRS.getString("cochar8");
                    String cnameS = cRS.getString("cocorlocal");

                    if (recnumS == null) {
                        recnumS = "";
                    }
                    recnumS = recnumS.trim();
                    if (cschoolS == null) {
                        cschoolS = "";
                    }
                    cschoolS = cschoolS.trim();
                    // Cut to nine characters, the width used for coschool in the insert. The
                    // school plus cochar8 must equal the scrubbed scstischoolnum plus
                    // scstilocalnum for the map lookup to find grades.
                    cschoolS = mu.trimData(cschoolS, 9);
                    if (ccochar8S == null) {
                        ccochar8S = "";
                    }
                    ccochar8S = ccochar8S.trim();
                    if (cnameS == null) {
                        cnameS = "";
                    }
                    cnameS = cnameS.trim();

                    Vector stugdsV = new Vector(1, 1);
                    // A course with no key in the map keeps an empty list, so it is neither
                    // deleted nor copied.
                    if (stugdsHM.containsKey(cschoolS + ccochar8S)) {
                        stugdsV = (Vector) stugdsHM.get(cschoolS + ccochar8S);
                    }
                    if (stugdsV == null) {
                        stugdsV = new Vector(1, 1);
                    }

                    /*
                     *  clear out cochar9 field
                     *  if hasn't already
                     */
                    if (!clearedBool) {
                        clearedBool = true;
                        PreparedStatement clearPS = null;
                        // message for user
                        DisplayMessage dm = new DisplayMessage("Clearing out schedule/tscript flag 'cochar9', please wait...");
                        dm.setVisible(true);
                        try {
                            String clearS = "update courses set cochar9 = ''";
                            clearPS = dl.prepareStatement(clearS, false);
                            clearPS.executeUpdate();
                            clearS = null;
                        } catch (Exception upchar9err) {
                            System.out.println("exception upchar9err is:  " + upchar9err.toString());
                        }
                        try {
                            // close user message here
                            dm.setVisible(false);
                            dm = null;
                        } catch (Exception closedm) {
                        }
                    }

                    // Reset for each course row, so at most one delete happens per original row,
                    // on its first grade that is not a duplicate.
                    origNotDelBool = true;
                    if (stugdsV.size() > 0) {
                        // loop thru all grades for record
                        for (int nxtsgdI = 0; nxtsgdI < stugdsV.size(); nxtsgdI++) {
                            String stugdS = stugdsV.elementAt(nxtsgdI).toString();
                            if (stugdS == null) {
                                stugdS = "";
                            }
                            stugdS = stugdS.trim();

                            if (!stugdS.equals("")) {
                                int stugdI = -10;


                                stugdI = Functions.atoi(stugdS);
                                // skip duplicates
                                if (!addedCoursesV.contains(cschoolS+cnameS+ccochar8S+stugdS)) {
                                    if (origNotDelBool) { // just delete one
                                        origNotDelBool = false; // not going to loop thru another time
                                        try {
                                            // recnum is parsed as an int. If the delete fails, the
                                            // error is printed and the copies are still inserted
                                            // alongside the original row.
                                            PreparedStatement dPS = dl.prepareStatement("delete from courses where recnum=?", false);
                                            dPS.setInt(1,Integer.parseInt(recnumS));
                                            dPS.executeUpdate();
                                            dPS = null;
                                        } catch (Exception delrec) {
                                            delrec.printStackTrace();
                                        }
                                    }

                                    // Looks for an existing course with the same school (or school
                                    // 700 or blank), name, local number and grade. A copy is
                                    // inserted only when nothing is found.
                                    ResultSet courseRS = fetchcoursematches(ccochar8S, stugdS, cnameS, cschoolS);

                                    String existcodeS = "";
                                    String existgdS = "";
                                    String crsrecnumS = "";
                                    boolean updatecoursewithgdBool = false;
                                    boolean courseexistsBool = false;
                                    try {
                                        if (courseRS == null || !courseRS.first()) {
                                            String locnumS = "";
                                            String coursenameS = "";
                                            String creditS = "";
                                            String ptyS = "";
                                            String groupS = "";
                                            String useyrS = "";
                                            String usedistS = "";
                                            String usegradeS = "";
                                            String statenameS = "";

                                            String honorS = "";
                                            String stdS = "";
                                            String cocorcodeS = "";
                                            String covocationalS = "";
                                            String coobjfunctS = "";
                                            String numsemS = "";
                                            String numpdS = "";
                                            String char1S = "";
                                            String char2S = "";
                                            int coprereq1I = -10;
                                            int coprereq2I = -10;
                                            float creditF = (float) 0;
                                            float groupF=(float)0;

                                            // grab existing course info
                                            coursenameS = cRS.getString("cocorlocal");
                                            creditF = cRS.getFloat("cocredit");
                                            groupS = cRS.getString("cogroup");
                                            numsemS = cRS.getString("cosemesters");
                                            numpdS = cRS.getString("coperiods");
                                            usedistS = cRS.getString("codistrict");
                                            useyrS = cRS.getString("coyear");
                                            statenameS = cRS.getString("cocorstate");
                                            honorS = cRS.getString("cocomm");
                                            stdS = cRS.getString("costd");
                                            cocorcodeS = cRS.getString("cocorcode");
                                            coprereq1I = cRS.getInt("coprereq1");
                                            coprereq2I = cRS.getInt("coprereq2");
                                            covocationalS = cRS.getString("covocational");
                                            coobjfunctS = cRS.getString("coobjfunct");
                                            char1S = cRS.getString("cochar1");
                                            char2S = cRS.getString("cochar2");

                                            if (coursenameS == null) {
                                                coursenameS = "";
                                            }
                                            coursenameS = coursenameS.trim();

                                            String newlocalnumS = ccochar8S;
                                            if (newlocalnumS == null) {
                                                newlocalnumS = "";
                                            }
                                            newlocalnumS = newlocalnumS.trim();

                                            if (ccochar8S.length() > 6) { // too big for char6 field
                                                newlocalnumS = ccochar8S;
                                                // Example: a cochar8 of "12345678" gives "123456"
                                                // here, while cochar8 itself is later cut to ten
                                                // characters.
                                                newlocalnumS = ccochar8S.substring(0, 6);
                                            }

                                            if (groupS == null) {
                                                groupS = "";
                                            }
                                            groupS = groupS.trim();

                                            // A numeric group is bound as a float. A blank group
                                            // leaves groupF at 0, which the cleanup after the loop
                                            // turns into null.
                                            if (!groupS.equals("")) {
                                                try {
                                                    groupF = Float.parseFloat(groupS);
                                                } catch(Exception parseflt) {
                                                    parseflt.printStackTrace();
                                                }
                                            } else {
                                                groupS = "9";
                                            }

                                            if (numsemS == null) {
                                                numsemS = "";
                                            }
                                            numsemS = numsemS.trim();

                                            if (numpdS == null) {
                                                numpdS = "";
                                            }
                                            numpdS = numpdS.trim();

                                            if (usedistS == null) {
                                                usedistS = "";
                                            }
                                            usedistS = usedistS.trim();

                                            if (useyrS == null) {
                                                useyrS = "";
                                            }
                                            useyrS = useyrS.trim();

                                            if (statenameS == null) {
                                                statenameS = "";
                                            }
                                            statenameS = statenameS.trim();

                                            if (honorS == null) {
                                                honorS = "";
                                            }
                                            honorS = honorS.trim();

                                            if (stdS == null) {
                                                stdS = "";
                                            }
                                            stdS = stdS.trim();

                                            if (cocorcodeS == null) {
                                                cocorcodeS = "";
                                            }
                                            cocorcodeS = cocorcodeS.trim();

                                            if (covocationalS == null) {
                                                covocationalS = "";
                                            }
                                            covocationalS = covocationalS.trim();

                                            if (coobjfunctS == null) {
                                                coobjfunctS = "";
                                            }
                                            coobjfunctS = coobjfunctS.trim();

                                            if (char1S == null) {
                                                char1S = "";
                                            }
                                            char1S = char1S.trim();

                                            if (char2S == null) {
                                                char2S = "";
                                            }
                                            char2S = char2S.trim();

                                            // insert course
                                            PreparedStatement insPS = null;
                                            try {
                                                String insS = "insert into courses (cogdfrom, cocorlocal, cocorlocalnum, cocredit, "
                                                        + "cogroup, cosemesters, coperiods, coschool, codistrict, coyear, cocorstate, cocomm, "
                                                        + "costd, cocorcode, covocational, coobjfunct, cochar9, cochar8 ";

                                                if (coprereq1I != -10) {
                                                    insS += " ,coprereq1 ";
                                                }
                                                if (coprereq2I != -10) {
                                                    insS += " ,coprereq2 ";
                                                }
                                                insS += ", cochar1, cochar2";
                                                insS += ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

                                                if (coprereq1I != -10) {
                                                    insS += ",?";
                                                }
                                                if (coprereq2I != -10) {
                                                    insS += ",?";
                                                }
                                                insS += ",?,?";

                                                insS += ")";

                                                insPS = dl.prepareStatement(insS, false);

                                                // cut the values to the column sizes
                                                coursenameS = mu.trimData(coursenameS, 16);
                                                newlocalnumS = mu.trimData(newlocalnumS, 6);
                                                numsemS = mu.trimData(numsemS, 1);
                                                numpdS = mu.trimData(numpdS, 2);
                                                usedistS = mu.trimData(usedistS, 6);
                                                useyrS = mu.trimData(useyrS, 4);
                                                statenameS = mu.trimData(statenameS, 70);
                                                honorS = mu.trimData(honorS, 12);
                                                stdS = mu.trimData(stdS, 1);
                                                cocorcodeS = mu.trimData(cocorcodeS, 12);
                                                covocationalS = mu.trimData(covocationalS, 12);
                                                coobjfunctS = mu.trimData(coobjfunctS, 8);
                                                // The cut is stored back into ccochar8S, so any
                                                // later grade of the same course row uses the cut
                                                // value in its duplicate check and lookup.
                                                ccochar8S = mu.trimData(ccochar8S, 10);
                                                char1S = mu.trimData(char1S, 10);
                                                char2S = mu.trimData(char2S, 10);


                                                // Parses the padded grade, so "09" gives 9. A value
                                                // that is not a number throws and is caught below,
                                                // and that copy is skipped.
                                                insPS.setInt(1, Integer.parseInt(stugdS));

                                                insPS.setString(2, coursenameS);
                                                insPS.setString(3, newlocalnumS);

                                                insPS.setFloat(4, creditF);

                                                insPS.setFloat(5, groupF);

                                                insPS.setString(6, numsemS);
                                                insPS.setString(7, numpdS);
                                                insPS.setString(8, cschoolS);
                                                insPS.setString(9, usedistS);
                                                insPS.setString(10, useyrS);
                                                insPS.setString(11, statenameS);
                                                insPS.setString(12, honorS);

                                                insPS.setString(13, stdS);
                                                insPS.setString(14, cocorcodeS);
                                                insPS.setString(15, covocationalS);
                                                insPS.setString(16, coobjfunctS);

                                                // scripts status field
                                                insPS.setString(17, "S");


                                                insPS.setString(18, ccochar8S);

                                                int nextndxI = 19;
                                                if (coprereq1I != -10) {
                                                    insPS.setInt(nextndxI, coprereq1I);
                                                    nextndxI++;
                                                }

                                                if (coprereq2I != -10) {
                                                    insPS.setInt(nextndxI, coprereq2I);
                                                    nextndxI++;
                                                }

                                                insPS.setString(nextndxI, char1S);
                                                nextndxI++;
                                                insPS.setString(nextndxI, char2S);
                                                nextndxI++;



                                                insPS.executeUpdate();
                                                recsinsertedI++;

                                                insS = null;

                                                // Set only after a successful insert, so the cleanup
                                                // runs only when at least one copy was added.
                                                updatehonorsBool = true;
                                                // Recorded with the cut name and local number, which
                                                // differ from the uncut values in the duplicate
                                                // check above when those are longer than 16 or 6
                                                // characters.
                                                if (!addedCoursesV.contains(cschoolS+coursenameS+newlocalnumS+stugdS)) {
                                                    addedCoursesV.addElement(cschoolS+coursenameS+newlocalnumS+stugdS);
                                                }
                                            } catch (Exception inscrsrecerr) {
                                                System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                                            }
                                        }

                                    } catch (Exception testforexistingcrserr) {
                                        System.out.println("exception testforexistingcrserr is:  " + testforexistingcrserr.toString());
                                    }
                                }


                            }


                        }
                    }




                } while (cRS.next());


                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }


                boolean obsBool = false;
                // Runs only when at least one copy was inserted. It also turns the zeros that
                // getInt and getFloat give for NULL prerequisite and group columns back into null.
                if (updatehonorsBool) {
                    PreparedStatement obsPS = null;
                    try {
                        // comment codes that are null become empty strings
                        String nullS = "update courses set cocomm = '' where cocomm is null";
                        obsPS = dl.prepareStatement(nullS, false);
                        obsPS.executeUpdate();

                        // GET RID OF PROBLEM FIELDS
                        String tS = "update courses set coprereq1=null where coprereq1=0";
                        obsPS = dl.prepareStatement(tS, false);
                        obsPS.executeUpdate();
                        tS = "update courses set coprereq2=null where coprereq2=0";
                        obsPS = dl.prepareStatement(tS, false);
                        obsPS.executeUpdate();
                        tS = "update courses set cogroup=null where cogroup = 0";
                        obsPS = dl.prepareStatement(tS, false);
                        obsPS.executeUpdate();


                        // the obsolete statement is only prepared, not run
                        String obsS = "update courses set cocomm = substr(btrim(cocomm),1,11)||'O' where  (position( 'O' IN btrim(cocomm))<1) and (position( 'S' IN btrim(cochar9))<1)";
                        obsPS = dl.prepareStatement(obsS, false);

                        obsBool = true;
                    } catch (Exception obscourseserr) {
                        System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
                        System.out.println("was trying to obsolete inactive courses");
                        new showDialog(thisPane,
                                "Problem making inactive courses obsolete.\n\n" +
                                "ERROR:\n\n" + obscourseserr.toString()
                                , true);
                    }
                }


                // fill in state course codes for courses that have none
                updateCoursesTable(dl);

                try {

                    updbasethread = null;
                } catch (Exception stopthread) {
                    System.out.println("exception stopthread is:  " + stopthread.toString());
                }


                // recNumI here counts course master rows, not schedule records, even though the
                // wording is shared with the text worker.
                String finishS = "Finished updating the course records grade level.\n\n"
                        + "Number of schedule conversion file records processed:  " + recNumI + "\n\n"
                        + "Number of new records created:  " + recsinsertedI + "\n"
                        + "Number of matches for existing records:  " + existingmatchesfoundI + " (just flagged w/'S')\n";
                if (obsBool) {
                    finishS += "\nInactive courses were made obsolete.\n";
                }

                new showDialog(thisPane,
                        finishS
                        , true);

                return;

            } catch (Exception convertdbasethreaderr) {
                // The progress frame is closed and the error is shown. Rows deleted or inserted
                // before the failure stay as they are.
                System.out.println("in thread 'scUpdateCourseGradedbaseSTIThread' of scUpdateCourseGradeSTI.java, exception 'convertdbasethreaderr is:  " + convertdbasethreaderr.toString());


                try {
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                } catch (Exception closeprogressex) {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                }

                updbasethread = null;
                new showDialog(thisPane,
                        "Problem updating the course master grade\n"
                        + "JPAMS database.\n\n"
                        + "ERROR:\n\n" + convertdbasethreaderr.toString()
                        , true);


            }
        }
    }



    /**
     * Returns every course whose cochar8 equals the local number, limited to the given school
     * (padded to three digits), school 700 or a blank school when a school is passed. A grade
     * filter is added only when ingradeS is not blank and testgradeBool is true. Results come
     * highest cogdfrom first, and null is returned when the query throws.
     */
    ResultSet getcoursebylocalnum(String inlocalnumS, String ingradeS, boolean testgradeBool, String inschnumS) {
        PreparedStatement cps = null;
        ResultSet courseRS = null;
        try {

            // test for local match
            if (inlocalnumS == null) {
                inlocalnumS = "";
            }
            inlocalnumS = inlocalnumS.trim();

            if (ingradeS == null) {
                ingradeS = "";
            }
            ingradeS = ingradeS.trim();

            if (inschnumS == null) {
                inschnumS = "";
            }
            inschnumS = inschnumS.trim();

            if (!inschnumS.equals("")) {
                if (inschnumS.length() < 3) {
                    do {
                        inschnumS = "0" + inschnumS;
                    } while (inschnumS.length() < 3);
                }
            }
            int ingradeI = Functions.atoi(ingradeS);

            // courses are matched on the STI local number in cochar8
            String testS = "select * from courses where cochar8=? ";
            if (!inschnumS.equals("")) {
                // Courses with school 700, null or blank are treated as matching any school, so a
                // course shared by all schools is found for every school.
                testS += " and (coschool=? or coschool='700' or coschool is null or coschool='') ";
            }
            if (!ingradeS.equals("")&&testgradeBool) {
                testS += " and cogdfrom = ? ";
            }
            testS += " order by cogdfrom desc";

            cps = dl.prepareStatement(testS, false);
            // set local
            cps.setString(1, inlocalnumS);

            // The local number is always placeholder 1, so later values take 2 and 3 in the order
            // their conditions added them to the SQL.
            int nextndxI = 2;
            if (!inschnumS.equals("")) {
                cps.setString(nextndxI, inschnumS);
                nextndxI++;
            }

            // set grade
            if (!ingradeS.equals("")&&testgradeBool) {
                cps.setInt(nextndxI, ingradeI);
            }
            courseRS = cps.executeQuery();
        } catch (Exception testforexisting) {
            System.out.println("in method 'getcoursebylocalnum', exception testforexisting is:  " + testforexisting.toString());
        }
        return courseRS;
    }

    /**
     * Returns courses matching school (or 700, null or blank), course name and cochar8 local
     * number, with a grade test that depends on the grade. Results come highest cogdfrom first,
     * and null is returned on error.
     */
    ResultSet fetchcoursematches(String inlocalnumS, String ingradeS, String incrsnameS, String inschnumS) {
        PreparedStatement cps = null;
        ResultSet courseRS = null;
        try {

            // test for local match
            if (inlocalnumS == null) {
                inlocalnumS = "";
            }
            inlocalnumS = inlocalnumS.trim();

            if (ingradeS == null) {
                ingradeS = "";
            }
            ingradeS = ingradeS.trim();

            if (incrsnameS == null) {
                incrsnameS = "";
            }
            incrsnameS = incrsnameS.trim();

            if (inschnumS == null) {
                inschnumS = "";
            }
            inschnumS = inschnumS.trim();

            if (!inschnumS.equals("")) {
                if (inschnumS.length() < 3) {
                    do {
                        inschnumS = "0" + inschnumS;
                    } while (inschnumS.length() < 3);
                }
            }

            int ingradeI = Functions.atoi(ingradeS);

            // high school grades match any course above grade 8
            String testS = "select * from courses where "
                    + " (coschool=? or coschool='700' or coschool is null or coschool='') "
                    + "and cocorlocal=? and cochar8=? ";
            // Example: grade "07" adds cogdfrom = 7, while "10" adds cogdfrom > 8, so any existing
            // high school course of that name counts as a match. Only the grade below 9 needs a
            // fourth parameter.
            if (ingradeI < 9) {
                testS += "and cogdfrom=? ";
            } else {
                testS += "and cogdfrom>8 ";
            }
            testS += " order by cogdfrom desc";

            cps = dl.prepareStatement(testS, false);
            // set school
            cps.setString(1, inschnumS);

            // set course
            cps.setString(2, incrsnameS);
            // set localnum
            cps.setString(3, inlocalnumS);


            // set grade if necessary
            if (ingradeI < 9) {
                cps.setInt(4, ingradeI);
            }

            courseRS = cps.executeQuery();
        } catch (Exception testforexisting) {
            System.out.println("in method 'fetchcoursematches', exception testforexisting is:  " + testforexisting.toString());
        }
        return courseRS;
    }



    /**
     * Builds and shows the small progress frame, and does so only when busy is false. It sets busy
     * to true first, and the workers check that flag between records.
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

                // closing the progress window stops the update
                importProcessDialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        // The frame is only disposed here. The worker sees busy false at its next
                        // record, shows the stop message and clears its reference.
                        busy = false;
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
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                importProcessPanel2.add(importProcessLabel);

                importProcessPanel.add(importProcessPanel2);

                mainPanel.add(importProcessPanel, BorderLayout.CENTER);

                importProcessDialog.setResizable(false);
                // This changes the setup frame, not the progress frame, so from then on the setup
                // window's close button no longer closes it by default.
                this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                importProcessDialog.setVisible(true);
            }
        } catch (Exception showzachprogerr) {
            System.out.println("in showProgress() method, exception showzachprogerr is:  " + showzachprogerr.toString());
        }
    }


    // builds a list of four school years (e.g. "0506") around the current one
    Vector getYears() {
        // Returns four two-digit-pair year strings. Example: with a curryrS starting "05", lastyr
        // is 5; being below 12 it becomes 105, and minus 2 gives 103. The loop wraps that to 3 and
        // yields 0304, 0405, 0506 and 0607. It returns an empty list when no starting year can be
        // found.
        Vector yrsV = new Vector(1,1);
        try {
            int lastyr = 0;
            // A four-character curryrS gives its first two digits. Otherwise the two-digit year
            // from characters 8 to 10 of the MM/dd/yyyy date is used, minus one.
            if (curryrS != null && !curryrS.equals("") && curryrS.length() == 4) {
                lastyr = Integer.parseInt(curryrS.substring(0, 2));
            } else {
            if (currDateS.length() == 10) {
                lastyr = Integer.parseInt(currDateS.substring(8, 10));
                lastyr--;
            }
            }

            // A start of zero or below, for example when neither source was usable, gives an empty
            // list, and getSetup then adds a blank entry.
            if (lastyr < 1) {
                return yrsV;
            }
            // Adding 100 keeps the value positive after subtracting 2, and the wrap below brings
            // it back into 00 to 99.
            if (lastyr < 12) {
                lastyr += 100;
            }
            lastyr = lastyr - 2;
            for (int a = 0; a < 4; a++) {
                if (lastyr >= 100) {
                    lastyr = lastyr - 100;
                }
                String stuyear = java.lang.Integer.toString(lastyr);
                int yearLen = stuyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stuyear = "0" + stuyear;
                }

                int nextyr = lastyr + 1;
                // The second half wraps the same way, so a start of 99 gives 9900.
                if (nextyr >= 100) {
                    nextyr = nextyr - 100;
                }
                String stunyear = java.lang.Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stunyear = "0" + stunyear;
                }
                stuyear = stuyear + stunyear;
                if (stuyear == null) {
                    stuyear = "";
                }
                stuyear = stuyear.trim();

                yrsV.addElement(stuyear);

                lastyr = lastyr + 1;
            }
        } catch (Exception getyearserr) {
            System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
            
            new showDialog(getContentPane(),
                    "Problem generating list of years to use.\n\n" +
                    "ERROR:\n\n" + getyearserr.toString()
                    , true);
        }
        return yrsV;
    }

    void closeAll() {
        // Called only from the Cancel handler, after writeOptions, and just before the frame is
        // disposed. It sets the screen components, paths and colours to null.
        try {

            yrCombo = null;

            districtS = null;
            yrinputPanel = null;

            defschnumS = null;
            curryrS = null;

            updbasethread = null;

            importProcessDialog = null;
            importProcessPanel = null;
            importProcessPanel2 = null;
            importProcessLabel = null;
            PATH = null;
            defaultPathS = null;
            fullPathS = null;
            pathT = null;
            captureFile = null;

            //////////////////////////////////
            // font stuff
            GoldC = null;
            ltBlueC = null;
            efont = null;

            mainP = null;
            botP = null;
            filelocP = null;
            buttonP = null;

            panelbg = null;

            typerunselPanel = null;

            txtRB = null;
            dbaseRB = null;
            runtypeBG = null;


        } catch (Exception closeallcontrols) {
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
        }
    }

    HashMap getStuGradesForCourses() {
        // Maps school plus STI local number to a Vector of distinct two-digit grades of the
        // students scheduled in that course. It returns whatever was collected before an error,
        // which may be an empty map.
        HashMap rHM = new HashMap();
        PreparedStatement gdPS = null;
        ResultSet gdRS = null;
        try {
            // Joins the student master to SCHEDSTI on stchar4 = scstissn within the same school.
            // to_number turns each grade into a number, so text like "9" and "09" collapse into
            // one row under distinct.
            String fS = "select distinct to_number(stgrade,'00') as stgrade,scstischoolnum,scstilocalnum from stu0001,schedsti where stchar4=scstissn and stschool=scstischoolnum ";

            gdPS = dl.prepareStatement(fS,false);
            gdRS = gdPS.executeQuery();
            if (gdRS != null) {
                gdRS.beforeFirst();
                while (gdRS.next()) {
                    String schS = gdRS.getString("scstischoolnum");
                    String gdS = gdRS.getString("stgrade");
                    String slocnumS = gdRS.getString("scstilocalnum");

                    schS = StringUtil.scrub(schS);
                    gdS = StringUtil.scrub(gdS);
                    if (!gdS.equals("")) {
                        // Only one zero is added: a grade of 9 becomes "09", and two-digit grades
                        // are unchanged.
                        if (gdS.length()<2) {
                            gdS = "0" + gdS;
                        }
                        slocnumS = StringUtil.scrub(slocnumS);

                        Vector tV = new Vector(1,1);
                        if (rHM.containsKey(schS+slocnumS)) {
                            tV = (Vector)rHM.get(schS+slocnumS);
                        }
                        if (!tV.contains(gdS)) {
                            tV.addElement(gdS);
                        }
                        // A clone is stored, so each map entry holds its own Vector after tV is
                        // dropped.
                        rHM.put(schS+slocnumS, (Vector)tV.clone());
                        tV = null;
                    }
                } // EOR
            } // found one
        } catch(Exception selstugdserr) {
            System.out.println("in loop to fetch student grades for a course master record, exception 'selstugdserr' is:  " + selstugdserr.toString());
            System.out.println("this course database record will be skipped");
        }
        return rHM;
    }

    /**
     * Gives a state course code and name to courses that have none, based on patterns in the
     * course name. Each update touches only rows whose code is still null or blank, so an earlier
     * pattern wins over a later one, and the catch-all at the end must run last.
     */
    public void updateCoursesTable(PCLDataLink dl) {
        try {
           // ART 03/05/99
            dl.execute("update courses set cocorcode = '030599', cocorstate='ART ELECTIVE' where (cocorcode is null or cocorcode='')"
             + " and (cocorlocal like ('ART %')) ",true);
           // physical education 19/01/99
            dl.execute("update courses set cocorcode = '190199', cocorstate='PHYSICAL EDUCATION ELECTIVE' where (cocorcode is null"
            + " or cocorcode='') and (cocorlocal like ('%ATHL%') or cocorlocal like '%H&PE%' or cocorlocal like 'CHEER %' or cocorlocal like '%DANC %') ",true);
           // math 16/03/99
            dl.execute("update courses set cocorcode = '160399', cocorstate='MATHEMATICS ELECTIVE' where (cocorcode is null or cocorcode='')"
              + " and (cocorlocal like ('CALC %') or cocorlocal like '% MATH %' or cocorlocal like 'MATH %' or cocorlocal like '-MATH%')",true);
            // language arts/English 12/03/99
            dl.execute("update courses set cocorcode = '120399', cocorstate='ENGLISH ELECTIVE' where (cocorcode is null or cocorcode='')"
              + " and (cocorlocal like ('%-ENGLISH%') or cocorlocal like '% LANG')",true);
             // chemistry 15/04/01
            dl.execute("update courses set cocorcode = '150401', cocorstate='CHEMISTRY' where (cocorcode is null or cocorcode='')"
             + " and (cocorlocal like ('CHM%'))",true);
            // social science 22/00/99
           dl.execute("update courses set cocorcode = '220099', cocorstate='SOCIAL STUDIES ELECTIVE' where (cocorcode is null or cocorcode='')"
             + " and (cocorlocal like ('%SOC STUD%'))",true);
            // COMPUTER 06/11/99
            dl.execute("update courses set cocorcode = '061199', cocorstate='COMPUTER SCIENCE ELECTIVE' where (cocorcode is null or cocorcode='')"
              + " and (cocorlocal like ('%COMPUTER%'))",true);
          // everything else will be conference/planning 00/00/00
            dl.execute("update courses set cocorcode = '000000', cocorstate='CONFERENCE/PLANNING' where (cocorcode is null or cocorcode='')",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // define prog version
    String getVersion() {
        // Shown in the window title built in getSetup.
        return "v06.06.09.1 MLM";
    }

}
