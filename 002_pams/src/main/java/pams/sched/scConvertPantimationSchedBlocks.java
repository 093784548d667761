/*
 * Runs a setup screen and a background conversion that turn three fixed-width text files into rows
 * of the blocks table. The files are a master schedule, a teacher list and a house code list.
 * Matching students are stamped with each new block number. getSetup builds the screen and loads
 * the three saved paths through setOption; writeOptions saves them back in the same three-line
 * order. The OK button checks the inputs, settles the district and year, and starts the inner
 * thread class, which parses the files, groups schedule rows with sorthousevector, matches them to
 * the resource table through readexistingmsched and hasstusscheduled, collects detail rows with
 * storeblkdetail and hands each finished house to writeoutlasthouse. All writes share one
 * connection with auto-commit off, and the busy flag, shared with the progress window from
 * showProgress, lets the user stop and roll back.
 */
package pams.sched;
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
import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.BufferedReader;
import java.sql.Connection;
import java.sql.ResultSet;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.sql.Statement;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import pams.misc.uGabProgress;

/**
 * The frame owns all state for one conversion: the screen controls, the saved paths, the shared
 * connection, the insert counters, the progress window and the running thread. Methods talk
 * through these fields rather than parameters. districtS and curryrS are the clearest case: the OK
 * handler sets them, and the thread, storeblkdetail, readexistingmsched, hasstusscheduled and
 * mapbakerschnum all read them later.
 */
public class scConvertPantimationSchedBlocks extends JFrame {

    /**
     * One tooltip string shared by all three path boxes; it is rebuilt as HTML each time a box's
     * tooltip is refreshed, so at any moment it holds only the last tooltip built.
     */
    String textboxtipS = "Click to select the location of the conversion file";

    /**
     * Filled from getYears in getSetup and made editable there, so the OK handler may find either
     * a listed year or one typed by the user.
     */
    JComboBox yrCombo;

    /**
     * District number; the OK handler asks for it when blank and left-pads it to three characters.
     * It is then bound into every query, copied into each detail row by storeblkdetail, and tested
     * by mapbakerschnum, which maps school numbers only when it equals "068".
     */
    String districtS = "";
    /**
     * Four-character year string in the "YYNN" form getYears builds; if it is set and four long
     * when getSetup runs, getYears centres its list on it and the combo preselects it. The OK
     * handler overwrites it with the chosen year.
     */
    String curryrS = "";

    /**
     * Replaced by a new instance on every OK click, because a Java Thread object can be started
     * only once. The thread sets this field to null whenever it finishes or aborts.
     */
    scconvertPantimationBlockRecordsFileThread scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();

    /**
     * Plain file names used when no saved path exists; being relative, they resolve against the
     * working directory of the program.
     */
    String defaultMSchedPathS = "master_sched.txt";
    String defaultTeaPathS = "teacher.txt";
    String defaultHCodesS = "regtb_house_codes.txt";

    /**
     * Current paths; setOption and the chooser handlers keep them in step with the boxes, but the
     * thread reads the text boxes themselves, not these fields.
     */
    String mSchedFullPathS = defaultMSchedPathS;
    String teaFullPathS = defaultTeaPathS;
    String housecodesFullPathS = defaultHCodesS;

    /**
     * The three boxes hold the paths that writeOptions saves and the thread opens. A mouse press
     * on any of them opens a file chooser, so the text is normally set by choosing a file.
     */
    JTextField mschedpathT = new JTextField();
    JTextField teapathT = new JTextField();
    JTextField housecodesT = new JTextField();

    /**
     * getSetup replaces this panel with a five-row grid holding the three path panels, the year
     * panel and the button panel.
     */
    JPanel mainP = new JPanel();

    JPanel mschedfilelocPanel = new JPanel();
    JPanel teafilelocPanel = new JPanel();
    JPanel housecodesPanel = new JPanel();
    JPanel yrinputPanel = new JPanel();
    JPanel buttonP = new JPanel();

    Color ltBlueC = new Color(200, 250, 250);

    Font efont = new Font("Times", Font.BOLD, 12);

    Color panelbg = new Color(102, 153, 153);

    JFrame thisFrame;
    Container thisPane;

    /**
     * Builds the whole setup screen and wires its listeners in one try block; an exception
     * anywhere is caught once at the bottom and reported, which leaves the screen built only up to
     * that point. The three path boxes share one pattern: a press opens a chooser, the chosen path
     * is stored in its field and box, written through writeOptions, and turned into an HTML
     * tooltip.
     */
    void getSetup() {

        try {

            // Five equal-height rows, filled in order by the four adds below and the button panel
            // added at the end.
            mainP = new JPanel(new GridLayout(5, 1));
            getContentPane().add(mainP);

            // Each path panel gets a titled border drawn in the light blue colour and bold font
            // declared above; these titles are the only labels the three boxes have.
            mschedfilelocPanel.setBorder(new TitledBorder(null, "Pantimation Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
            teafilelocPanel.setBorder(new TitledBorder(null, "Pantimation Teacher Conversion File Location (for tea names/ids)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
            housecodesPanel.setBorder(new TitledBorder(null, "Pantimation House Codes Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));

            // Each panel holds just its text box. Preferred widths are set further down, after
            // setOption has filled the boxes.
            mschedfilelocPanel.add(mschedpathT);
            teafilelocPanel.add(teapathT);
            housecodesPanel.add(housecodesT);

            // getYears returns an empty vector when neither curryrS nor currDateS gives it a base
            // year. A single blank entry is then added so the combo has an item and the user can
            // type a year into it.
            Vector tyrsV = new Vector(1, 1);
            tyrsV = getYears();

            if (tyrsV == null || tyrsV.size() < 1) {
                if (tyrsV == null) {
                    tyrsV = new Vector(1, 1);
                }
                tyrsV.addElement("");
            }

            // Created only after the blank entry is added, so the combo is never built from an
            // empty list.
            yrCombo = new JComboBox(tyrsV);

            tyrsV = null;

            // Editable so a year outside the four generated ones can be typed; the OK handler
            // trims whatever is there and refuses a blank value.
            yrCombo.setEditable(true);

            // A saved year is preselected only when one is set. On an editable combo,
            // setSelectedItem shows the value even if the list does not contain it.
            if (curryrS.equals("")) {
            } else {
                try {
                    yrCombo.setSelectedItem(curryrS);
                }
                catch (Exception selyrerr) {
                    System.out.println("exception selyrerr is:  " + selyrerr.toString());
                }
            }

            // The year label uses a larger bold font and the same light blue as the border titles
            // so it reads as a heading on the dark background.
            JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
            yrL.setFont(new Font("Times", Font.BOLD, 14));
            yrL.setForeground(ltBlueC);

            yrinputPanel.add(yrL);
            yrinputPanel.add(yrCombo);

            // Panels go into the grid in display order, top to bottom; the buttons are added as
            // the fifth row later.
            mainP.add(mschedfilelocPanel);
            mainP.add(teafilelocPanel);
            mainP.add(housecodesPanel);
            mainP.add(yrinputPanel);

            // Must run after the boxes exist and before the tooltips below are built, because it
            // puts the saved or default paths into the boxes that the tooltip code reads.
            setOption();

            // A 500-pixel width leaves room for long paths; the height matches the other two
            // boxes.
            mschedpathT.setPreferredSize(new Dimension(500, 25));

            // Any mouse press in the box opens the chooser, so the user sets the path by picking a
            // file rather than typing it.
            mschedpathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    chooser.setDialogTitle("Pantimation Master Schedule File Location");
                    // An empty File clears any preselected name, so the dialog opens with a blank
                    // file name.
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    // A save dialog is used, so a name may also be typed; any result other than
                    // approve returns at once and leaves the path, the setup file and the tooltip
                    // untouched.
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    } else {
                        return;
                    }

                    String fileNameS = defaultMSchedPathS;

                    // The default assigned on the line above is always overwritten here, because
                    // only an approved dialog reaches this point.
                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    // The trimmed path goes into both the field and the box; writeOptions then
                    // saves all three boxes, so picking one file rewrites the other two lines with
                    // their current text.
                    mSchedFullPathS = fileNameS.trim();
                    mschedpathT.setText(mSchedFullPathS);

                    writeOptions();

                    // The tooltip is built from the box text just set, not from the chooser
                    // result, so tooltip and box always show the same path.
                    String tpthS = mschedpathT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    // A path longer than 40 characters is split at its midpoint with an HTML break
                    // so the tooltip stays narrow; a 50-character path becomes two 25-character
                    // lines. divlocI is at least 20 whenever this branch runs, so the substrings
                    // cannot fail.
                    if (tpthS.length() > 40) {
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    // The html and body tags make Swing render the br tags as line breaks inside
                    // the tooltip.
                    textboxtipS = "<html><body>Pantimation Master Schedule File Location - <br><br> Click to select the location of the<br>" + "MASTER SCHEDULE" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    // The tooltip is refreshed after writeOptions, so a write-failure dialog
                    // appears before the tooltip changes.
                    mschedpathT.setToolTipText(textboxtipS);

                }
            });

            // The pale yellow background is what the OK handler's messages call "the yellow box".
            mschedpathT.setBackground(new Color(240, 247, 193));
            mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // The same split as in the handler, run once at setup so the tooltip shows the path
            // setOption loaded before any click.
            String tpthS = mschedpathT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            textboxtipS = "<html><body>Pantimation Master Schedule File Location - <br><br> Click to select the location of the<br>" + "MASTER SCHEDULE" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            mschedpathT.setToolTipText(textboxtipS);

            // The teacher box follows the same press, choose, save and tooltip steps as the master
            // schedule box, with its own title and field.
            teapathT.setPreferredSize(new Dimension(500, 25));

            teapathT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    // Only the dialog title differs from the master schedule chooser; files only,
                    // and the name starts blank.
                    chooser.setDialogTitle("Pantimation Teacher File Location");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    // Cancelling keeps the previous teacher path; the OK handler only warns when
                    // this box is blank.
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    } else {
                        return;
                    }

                    String fileNameS = defaultTeaPathS;

                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    // Stored trimmed in the field and the box before writeOptions, which reads the
                    // boxes.
                    teaFullPathS = fileNameS.trim();
                    teapathT.setText(teaFullPathS);

                    writeOptions();

                    // Tooltip text comes from the box, split at the midpoint when over 40
                    // characters, as for the master schedule box.
                    String tpthS = teapathT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    if (tpthS.length() > 40) {
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    // Same HTML tooltip layout as the other boxes, with TEACHER as the highlighted
                    // file name.
                    textboxtipS = "<html><body>Pantimation Teacher File Location - <br><br> Click to select the location of the<br>" + "TEACHER" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    teapathT.setToolTipText(textboxtipS);

                }
            });

            // Same yellow background and lowered bevel as the master schedule box, so all three
            // boxes look alike.
            teapathT.setBackground(new Color(240, 247, 193));
            teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // tpthS still holds the master schedule tooltip text here; it is overwritten with the
            // teacher box text before use.
            tpthS = teapathT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            // Initial teacher tooltip, showing the path setOption loaded.
            textboxtipS = "<html><body>Pantimation Teacher File Location - <br><br> Click to select the location of the<br>" + "TEACHER" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            teapathT.setToolTipText(textboxtipS);

            // The house codes box repeats the same steps. Unlike the teacher file, a blank house
            // codes path stops the OK handler.
            housecodesT.setPreferredSize(new Dimension(500, 25));

            housecodesT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    // set up JFileChooser
                    JFileChooser chooser = new JFileChooser();

                    // Chooser title for the house codes file; files only, blank starting name.
                    chooser.setDialogTitle("Pantimation House Codes File Location");
                    chooser.setSelectedFile(new File(""));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    // Any result other than approve leaves the current house codes path in place.
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    } else {
                        return;
                    }

                    String fileNameS = defaultHCodesS;

                    fileNameS = chooser.getSelectedFile().getPath();

                    if (fileNameS == null) {
                        fileNameS = "";
                    }

                    // The box text must be set before writeOptions, which saves what the boxes
                    // show.
                    housecodesFullPathS = fileNameS.trim();
                    housecodesT.setText(housecodesFullPathS);

                    writeOptions();

                    String tpthS = housecodesT.getText();
                    if (tpthS == null) {
                        tpthS = "";
                    }
                    tpthS = tpthS.trim();

                    // Same midpoint split for paths over 40 characters.
                    if (tpthS.length() > 40) {
                        int divlocI = tpthS.length() / 2;
                        if (divlocI > 0) {
                            try {
                                String t1S = "", t2S = "";
                                t1S = tpthS.substring(0, divlocI);
                                t2S = tpthS.substring(divlocI, tpthS.length());
                                tpthS = t1S + "<br>" + t2S;
                            }
                            catch (Exception splitpath) {
                                System.out.println("exception splitpath is:  " + splitpath.toString());
                            }
                        }
                    }

                    // HOUSE CODES is the highlighted file name in this tooltip.
                    textboxtipS = "<html><body>Pantimation House Codes File Location - <br><br> Click to select the location of the<br>" + "HOUSE CODES" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

                    housecodesT.setToolTipText(textboxtipS);

                }
            });

            // Same look as the other two boxes.
            housecodesT.setBackground(new Color(240, 247, 193));
            housecodesT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            // Initial house codes tooltip from the path setOption loaded.
            tpthS = housecodesT.getText();
            if (tpthS == null) {
                tpthS = "";
            }
            tpthS = tpthS.trim();

            if (tpthS.length() > 40) {
                int divlocI = tpthS.length() / 2;
                if (divlocI > 0) {
                    try {
                        String t1S = "", t2S = "";
                        t1S = tpthS.substring(0, divlocI);
                        t2S = tpthS.substring(divlocI, tpthS.length());
                        tpthS = t1S + "<br>" + t2S;
                    }
                    catch (Exception splitpath) {
                        System.out.println("exception splitpath is:  " + splitpath.toString());
                    }
                }
            }

            // Built with the same template as the handler's tooltip, so the text does not change
            // between startup and a later click except for the path.
            textboxtipS = "<html><body>Pantimation House Codes File Location - <br><br> Click to select the location of the<br>" + "HOUSE CODES" + " conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";

            housecodesT.setToolTipText(textboxtipS);

            // miscButton is a button type from this program's misc package; the four buttons go
            // into the button panel in the order OK, Cancel, Help, Terms.
            miscButton helpB = new miscButton("Help");
            miscButton termsB = new miscButton("Terms");
            miscButton okB = new miscButton("OK");
            miscButton cancelB = new miscButton("Cancel");

            // Hover text for each button.
            okB.setToolTipText("Click to start the conversion");
            cancelB.setToolTipText("Click to quit this program");
            helpB.setToolTipText("Click to show help for this program");
            termsB.setToolTipText("Click to show JPAMS terms of use file");

            // Runs the checks in a fixed order, and every failing check shows a dialog and returns
            // before anything is changed. The master schedule path is required, the teacher path
            // is only warned about, the house codes path is required, then come the district, the
            // year and a final confirmation. Only then is the thread started, so the event thread
            // returns at once while the work goes on in the background.
            okB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    try {

                        // Reads the box, not mSchedFullPathS, so what the box shows at click time
                        // is what gets checked; whether the file exists is checked later by the
                        // thread.
                        String tpathS = mschedpathT.getText();
                        if (tpathS == null) {
                            tpathS = "";
                        }
                        tpathS = tpathS.trim();
                        // A blank master schedule path stops here, before the district prompt.
                        if (tpathS.equals("")) {
                            new showDialog(thisPane,
                                           "You must select the location of the\nmaster schedule conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                            return;
                        }

                        // The teacher path is trimmed the same way; blank is allowed.
                        String teafilepathS = teapathT.getText();
                        if (teafilepathS == null) {
                            teafilepathS = "";
                        }
                        teafilepathS = teafilepathS.trim();
                        // No return: the run may go on without a teacher file, and the thread
                        // later asks whether to continue without teacher names.
                        if (teafilepathS.equals("")) {
                            new showDialog(thisPane, "WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.", true);
                        }

                        // The thread aborts without a house codes file, so a blank path is stopped
                        // here first.
                        String housecodespathS = housecodesT.getText();
                        if (housecodespathS == null) {
                            housecodespathS = "";
                        }
                        housecodespathS = housecodespathS.trim();
                        // A blank house codes path ends the click.
                        if (housecodespathS.equals("")) {
                            new showDialog(thisPane, "You did not select the location of the\nhouse codes conversion file.\n" + "\nPlease click inside the yellow box\nand select the location of the file.", true);
                            return;
                        }

                        boolean distokBool = false;

                        // This loop has no way out except a non-blank answer: cancelling the input
                        // dialog returns null, which becomes blank and asks again.
                        if (districtS.equals("")) {

                            do {

                                String dmsgS = "No District Number Found - Type One In";

                                String dtitleS = "District Number Error";

                                // Uses the frame as parent and an error icon, because no district
                                // was known.
                                districtS = JOptionPane.showInputDialog(scConvertPantimationSchedBlocks.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                                if (districtS == null) {
                                    districtS = "";
                                }
                                districtS = districtS.trim();

                                // Only a non-blank answer ends the loop; whitespace alone is
                                // trimmed to blank and asked again.
                                if (districtS.equals("")) {
                                } else {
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

                            new showDialog(thisPane, "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);

                        } else {

                            // pad the district number with leading zeros to three digits
                            try {

                                // Left-pads with zeros to three characters, so "7" becomes "007"
                                // and "68" becomes "068"; three or more characters are kept as
                                // typed.
                                if (districtS.length() < 3) {

                                    do {

                                        districtS = "0" + districtS;

                                    }
                                    while (districtS.length() < 3);

                                }

                            }
                            catch (Exception zdist) {

                            }

                        }

                        try {
                            // toString covers both a listed year and text typed into the editable
                            // combo; a null selection throws here, is reported, and ends the
                            // click.
                            curryrS = yrCombo.getSelectedItem().toString();
                        }
                        catch (Exception getyrfrombox) {

                            System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
                            new showDialog(thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n" + "\nContact JPAMS", true);

                            return;

                        }

                        if (curryrS == null) {
                            curryrS = "";
                        }
                        curryrS = curryrS.trim();
                        // A blank year stops the run, since every query and every detail row is
                        // keyed by curryrS.
                        if (curryrS.equals("")) {
                            new showDialog(thisPane, "No year was found.  You need to select or enter\na year on the setup screen.", true);
                            return;
                        }

                        // Copies the checked paths into the fields; the thread reads the boxes
                        // again when it starts.
                        mSchedFullPathS = tpathS;
                        teaFullPathS = teafilepathS;

                        // The confirmation shows the exact year and padded district the run will
                        // use.
                        String mmsgS = "Are you sure you want to CREATE the Pentimation block records for JPAMS for:\n" + "Year:  " + curryrS + "  and District:  " + districtS + "?";

                        int n =
                                JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION BLOCK RECORDS CREATION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

                        // showConfirmDialog returns 0, the value of OK_OPTION, only for the OK
                        // button; Cancel or closing the dialog reports that nothing changed.
                        if (n == 0) {

                        } else {

                            new showDialog(thisPane, "No records were changed.", true);
                            return;

                        }

                        try {

                            // A fresh thread each time, since a started thread cannot be started
                            // again; the handler then returns while the thread works.
                            scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();
                            scconvPantBlocksFileThread.start();

                        }
                        catch (Exception startzthread) {
                            System.out.println("exception startzthread is:  " + startzthread.toString());
                        }

                    }
                    catch (Exception okbuttonerr) {
                        // Any unexpected exception during the checks ends the click with an error
                        // dialog; no thread is started in that case.
                        System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
                        new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
                    }
                }
            });

            // Shows a wait cursor while the help screen is constructed, then restores the default
            // cursor.
            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        // The key passed to ApplicationHelpScreen names this screen's help topic.
                        ApplicationHelpScreen helpscreen = new ApplicationHelpScreen("helpscConvertPantimationSchedBlocks");

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }
                    catch (Exception helpEx) {
                        new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });

            // Same pattern as help: a wait cursor while miscDoTerms is constructed, with an error
            // dialog if construction throws.
            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {

                        setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        miscDoTerms dterms = new miscDoTerms();

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    }
                    catch (Exception termsEx) {
                        new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

            // writeOptions must run before closeAll, because closeAll nulls the text boxes and
            // PATH that writeOptions reads; the frame is then hidden and disposed.
            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    // Saves the current box contents so the next start shows the same paths.
                    writeOptions();

                    closeAll();

                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;

                }
            });

            // The lowered bevel sets the button row apart from the path panels above.
            buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
            buttonP.add(okB);
            buttonP.add(cancelB);
            buttonP.add(helpB);
            buttonP.add(termsB);

            mainP.add(buttonP);

            // Each panel is set to the same background so the five grid rows look like one
            // surface.
            getContentPane().setBackground(panelbg);
            mainP.setBackground(panelbg);
            mschedfilelocPanel.setBackground(panelbg);
            teafilelocPanel.setBackground(panelbg);
            housecodesPanel.setBackground(panelbg);
            yrinputPanel.setBackground(panelbg);
            buttonP.setBackground(panelbg);

        }
        catch (Exception showsetupscrn) {

            System.out.println("exception showsetupscrn is:  " + showsetupscrn);
            new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);

        }

    }

	/**
	 * Text form of the current date. getYears reads its last two characters, positions 8 and 9, as
	 * a two-digit year when it is exactly ten characters long. The student query in
	 * writeoutlasthouse compares leave dates against it.
	 */
	String currDateS = "";

	/**
	 * Relative to the working directory; holds three lines, in the order master schedule, teacher,
	 * house codes, which setOption reads and writeOptions writes.
	 */
	String PATH = "txt/scConvertPantimationSchedBlocksSetup.txt";

	//builds four school years as "YYNN" strings, starting two years before the current one
	Vector getYears(){
		// Created before the try and returned at the end, so the caller always gets a vector,
		// empty when no base year is found or an exception occurs.
		Vector yrsV = new Vector(1,1);
		try{
		int lastyr = 0;

		// A saved four-character year wins: its first two digits are the start year, so "2324"
		// gives 23. Otherwise the last two digits of currDateS are taken and reduced by one, so a
		// date ending in 24 also gives 23.
		if( (curryrS != null) && (!curryrS.equals(""))
					&& (curryrS.length() == 4) ){
			lastyr = Integer.parseInt(curryrS.substring(0,2));
		}
		else if( currDateS.length() == 10 ){
			lastyr = Integer.parseInt( currDateS.substring(8,10) );
			lastyr--;
		}
		// Zero means no base year was found, which includes a saved year starting "00"; the empty
		// list is returned.
		if( lastyr < 1 ){return yrsV;}
		// Small years get 100 added so that subtracting two cannot go negative; the loop takes the
		// 100 back off. For base 1: 101 - 2 = 99, and the four entries are 9900, 0001, 0102 and
		// 0203.
		if( lastyr < 12 ){ lastyr += 100; }
		// Base 23 becomes 21, giving the entries 2122, 2223, 2324 and 2425.
		lastyr -= 2;
		int nextyr = 0;
		String stuyear = "";
		String stunyear = "";
		for(int a = 0;a<4;a++){
			//get the first year
			if( lastyr >= 100 ){ lastyr -= 100; }
			// lastyr is below 100 here, so the string has one or two digits; the loop below pads
			// it to two, so 5 becomes "05".
			stuyear = Integer.toString(lastyr);
			int b = 0;
			int yearLen = stuyear.length();
			for(b=yearLen;b<2;b++){stuyear = ("0")+stuyear; }

			//get the next year
			nextyr = lastyr + 1;
			// The following year wraps from 99 to 00, which gives the "9900" entry.
			if( nextyr >= 100 ){ nextyr -= 100; }
			stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(b=yearLen;b<2;b++){ stunyear = ("0")+stunyear; }


			// Joins the two halves, so 21 and 22 give "2122".
			stuyear = stuyear+stunyear;
			if(stuyear==null){stuyear="";}
			stuyear = stuyear.trim();
			yrsV.addElement(stuyear);

			// Moves on one year; a value that reaches 100 is wrapped back at the top of the next
			// pass.
			lastyr++;
		}
		}catch(Exception getyearserr){
		   System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
		   new showDialog(getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),true);
		}
		return yrsV;
	}

	/**
	 * Loads the three saved paths into the fields and boxes. The normal path reads PATH line by
	 * line, and a missing line falls back to the matching default. If PATH cannot be opened or
	 * read, the catch tries a second setup file for the master schedule and teacher paths, fills
	 * any blank path with its default, shows the results in the boxes and writes a fresh PATH
	 * through writeOptions.
	 */
	void setOption(){
		try{
            // Defaults are set first, so a failure partway through the reads still leaves the
            // unread paths at their defaults when the catch runs.
            mSchedFullPathS = defaultMSchedPathS;
            teaFullPathS = defaultTeaPathS;
            housecodesFullPathS = defaultHCodesS;

		    FileReader inFile=new FileReader(new File(PATH));
            LineNumberReader inStream=new LineNumberReader(inFile);

            mSchedFullPathS = inStream.readLine();
            if(mSchedFullPathS==null){mSchedFullPathS=defaultMSchedPathS;}
            mSchedFullPathS = mSchedFullPathS.trim();

            teaFullPathS = inStream.readLine();
            if(teaFullPathS==null){teaFullPathS=defaultTeaPathS;}
            teaFullPathS = teaFullPathS.trim();

            housecodesFullPathS = inStream.readLine();
            if(housecodesFullPathS==null){housecodesFullPathS=defaultHCodesS;}
            housecodesFullPathS = housecodesFullPathS.trim();

            try{
		        inStream.close();
    		    inFile.close();
            }catch(Exception closeinput){}

   	        if(housecodesFullPathS == null){
		    new showDialog(thisPane,"Unable to read in housecodes import file's path\nin 'setOption' "+
				"of program 'scConvertPantimationSchedBlocks'.\n\n"+
  				"The setup file:  "+PATH+", may not exist.\n\n"+
			    "I will try to create it.\n\n"+
			    "Please click in the yellow box to locate the\n"+
			    "import file.",true);
                mSchedFullPathS = defaultMSchedPathS;
                teaFullPathS = defaultTeaPathS;
                housecodesFullPathS = defaultHCodesS;
                mschedpathT.setText(mSchedFullPathS);
                teapathT.setText(teaFullPathS);
                housecodesT.setText(housecodesFullPathS);
                writeOptions();

	        }

            mSchedFullPathS = mSchedFullPathS.trim();
            mschedpathT.setText(mSchedFullPathS);

            teaFullPathS = teaFullPathS.trim();
            teapathT.setText(teaFullPathS);

            housecodesFullPathS = housecodesFullPathS.trim();
            housecodesT.setText(housecodesFullPathS);

        }catch(Exception myEx1){
		    System.out.println("Exception is myEx1: "+myEx1.toString());
		    System.out.println("Needs to verify the file:  "+PATH);
            // The master schedule and teacher paths are cleared so only what the second setup file
            // supplies is used; the house codes path keeps the value it held when the exception
            // was thrown.
            mSchedFullPathS = "";
            teaFullPathS = "";
            //We would like to at least pick up the master schedule
            //  import file
            try{
		        // The second setup file's first line is taken as the master schedule path and its
		        // third line as the teacher path.
		        FileReader mschedFile=new FileReader(new
		              File("txt/scConvertPantimationMasterScheduleSetup.txt"));
                LineNumberReader mschedStream=new LineNumberReader(mschedFile);

                mSchedFullPathS = mschedStream.readLine();
                if(mSchedFullPathS==null){mSchedFullPathS="";}
                mSchedFullPathS = mSchedFullPathS.trim();

                // The second line of that file is read only to reach the third.
                mschedStream.readLine();  //skip the second line

                teaFullPathS = mschedStream.readLine();
                if(teaFullPathS==null){teaFullPathS="";}
                teaFullPathS = teaFullPathS.trim();
            }catch(Exception getmschedsetup){
		        System.out.println("exception getmschedsetup is:  "+getmschedsetup.toString());
                System.out.println("  was trying to get the setup information stored");
                System.out.println("  for the master schedule conversion setup file");
            }

            // Any path still blank after the fallback gets its default, so the boxes are never
            // empty when this branch ends.
            if(mSchedFullPathS == null){mSchedFullPathS="";}
            mSchedFullPathS = mSchedFullPathS.trim();
            if( mSchedFullPathS.equals("") ){
                mSchedFullPathS = defaultMSchedPathS;
            }
            if(teaFullPathS == null){teaFullPathS="";}
            teaFullPathS = teaFullPathS.trim();
            if( teaFullPathS.equals("") ){
                teaFullPathS = defaultTeaPathS;
            }
            if(housecodesFullPathS == null){housecodesFullPathS="";}
            housecodesFullPathS = housecodesFullPathS.trim();
            if( housecodesFullPathS.equals("") ){
                housecodesFullPathS = defaultHCodesS;
            }

            mschedpathT.setText(mSchedFullPathS);
            teapathT.setText(teaFullPathS);
            housecodesT.setText(housecodesFullPathS);
            // Writes the recovered paths to PATH so the next start reads them directly.
            writeOptions();

		    String terrS = myEx1.toString();
		    if(terrS == null){terrS = "";}
		    terrS = terrS.trim();
		    // A missing setup file is expected on a first run, so when the exception text contains
		    // that phrase no dialog is shown; any other read failure is reported with its
		    // exception text.
		    if(terrS.indexOf("The system cannot find the file specified",0) < 0){
		        new showDialog(thisPane,"Unable to read in import file's path\n"+
					  "in 'setOption' of program 'scConvertPantimationSchedBlocks.java'\n\n"+
					  "Possible problem with the file:  "+PATH+"\n"+
					  "Click the path's box "+"to see\n"+
					  "if you can locate the import file.\n\n"+
					  "ERROR:\n\n"+myEx1.toString(),true);
		    }
        }
	}

	/**
	 * Overwrites PATH with the three box contents, trimmed, one per line, in the order setOption
	 * reads them. A blank box is saved as a blank line, and setOption's normal path restores it as
	 * blank rather than as the default.
	 */
	void writeOptions(){
            try{
                //output the options
                PrintWriter printwrite=new PrintWriter(new FileWriter(PATH));
                try{
                    // Box text, not the path fields, is what gets saved.
                    String myPathS = mschedpathT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    myPathS = teapathT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    myPathS = housecodesT.getText();
                    if( myPathS == null ){ myPathS = ""; }
                    myPathS = myPathS.trim();
                    printwrite.println(myPathS);

                    //close the file
                    printwrite.close();
                    printwrite = null;
                }catch(Exception writeerr){
                    // A failure while writing is both logged and shown, unlike a failure to open
                    // the file.
                    System.out.println("in method 'writeOptions()', exception writeerr is: "+writeerr.toString());
                    System.out.println("Unable to write setup to file:  "+PATH);
                    new showDialog(thisPane,"Unable to create the setup's output file,\n"+
                    "contact your tech coordinator",true);
                }
            }catch(Exception wroptoinserr){
                System.out.println("exception wroptoinserr is:  "+wroptoinserr.toString());
            }
	}

    /**
     * Block header rows inserted; writeoutlasthouse adds to it, the final message shows it, and a
     * failed commit sets it back to 0.
     */
    int blkheadcntI=0;

    /**
     * Block detail rows inserted, counted and reset the same way.
     */
    int blkdetinscntI=0;

    /**
     * The one connection used for every insert and student update of a run; the thread turns
     * auto-commit off so the whole run commits or rolls back together.
     */
    Connection blocksconn=null;

    /**
     * Set by writeoutlasthouse after any successful insert; it chooses the final message and is
     * cleared when the commit fails.
     */
    boolean insertmadeBool=false;

    /**
     * Holds the current house codes line. A null from readLine is appended as the text "null",
     * which the read loops use as their end-of-file mark.
     */
    StringBuffer housecodesimportFile=new StringBuffer();

    /**
     * Progress window opened by showProgress. Closing it clears busy, which the thread's loops
     * treat as a request to stop.
     */
    JFrame importProcessDialog=null;

    JPanel importProcessPanel;

    JPanel importProcessPanel2;

    JLabel importProcessLabel;

    /**
     * True while a progress window is open. The thread clears it before each showProgress call so
     * a new window is made, and the window's close handler clears it to stop the run.
     */
    boolean busy=false;

    String schoolNumberS="";

    /**
     * Handed to scShowQuery as the owner of the results listing.
     */
    Master master;

    /**
     * Runs the whole conversion off the event thread, in this order: house codes, master schedule
     * check, connection, teacher file, schedule parse, per-house block writing, one commit, and
     * the report. Each abort path closes the readers it opened, clears the thread field and shows
     * a dialog. An exception not caught inside falls to the outer catch at the bottom, which
     * closes the progress window and reports it.
     */
    class scconvertPantimationBlockRecordsFileThread extends Thread
    {
        public void run()
        {
            try
            {
                // Paths are read from the boxes when the thread starts, not from the path fields.
                String housecodespathS="";
                housecodespathS=housecodesT.getText();
                if (housecodespathS==null)
                    housecodespathS="";
                housecodespathS=housecodespathS.trim();
                // read in house codes 1st
                File housecodesdefaultFile=new File(housecodespathS);             
                // A missing house codes file stops the run before any connection is opened.
                if (!(housecodesdefaultFile.exists())){
                    scconvPantBlocksFileThread=null;
                    new showDialog(thisPane,"Unable to find the Pentimation house codes file\n"
                        +"you selected for import.\n\n"
                        +"Aborting the conversion.\n\n"
                        +"Your file is:  "+housecodespathS, true);
                }else{   
                    // This first read only proves that the file has a usable first line; the file
                    // is opened again below for the real parse.
                    FileReader housecodesFR=new FileReader(housecodesdefaultFile);
                    BufferedReader housecodesBR=new BufferedReader(housecodesFR);
                    housecodesimportFile=new StringBuffer();
                    // readLine returns null at end of file, and StringBuffer.append writes null as
                    // the four letters "null". The test below treats that text, or a first line
                    // shorter than four characters that makes substring throw, as an empty file.
                    housecodesimportFile.append(housecodesBR.readLine());
                    boolean housecodesnorecsBool=false;
                    String housenulltest1S="";
                    try{
                        // A first line shorter than four characters throws here and counts as no
                        // records.
                        housenulltest1S=housecodesimportFile.substring(0,4);
                    }catch(Exception testendoffile){
                        System.out.println("exception testendoffile is:  "+testendoffile.toString());
                        housecodesnorecsBool=true;
                    }
                    if (!housecodesnorecsBool){
                        if (housenulltest1S==null)
                            housenulltest1S="";
                        housenulltest1S=housenulltest1S.trim();
                        if (housenulltest1S.equals("null"))
                            housecodesnorecsBool=true;
                    }
                    if ((housecodesimportFile==null)
                           ||(housecodesimportFile.length() < 1)
                           ||(housecodesnorecsBool))
                    {
                        // Empty house codes file: the readers are closed, the thread field cleared
                        // and the run stopped; no database work has begun.
                        scconvPantBlocksFileThread=null;
                        housecodesdefaultFile=null;
                        try{
                            housecodesFR.close();
                            housecodesFR=null;
                        }catch(Exception closeinput){}                        
                        try{
                            housecodesBR.close();
                            housecodesBR=null;
                        }catch(Exception closeinput){}
                        try{
                            housecodesimportFile=null;
                        }catch(Exception closescheduleimportFile){}
                        new showDialog(thisPane,"No information was found in the Pentimation house\n"
                            +"codes file you selected for import.\n\n"
                            +"Aborting the conversion.\n\n"
                            +"Your file is:  "+housecodespathS, true);
                    }else{
                        // Collects [code, description] pairs; storeblkdetail searches them to name
                        // each block.
                        Vector blockdescV=new Vector(1,1);
                        boolean hcodesfoundBool=false;
                        try{
                            // A new reader starts again at the top of the file for the parse loop.
                            housecodesFR=new FileReader(housecodesdefaultFile);
                            housecodesBR=new BufferedReader(housecodesFR);
                            housecodesimportFile.append(housecodesBR.readLine());
                            hcodesfoundBool=true;
                            do{
                                String housecdS="";
                                String housedescS="";
                                try{
                                    // Each house codes line holds a two-character code at columns
                                    // 0-1 and a description at columns 2-21. A line too short for
                                    // a field leaves that field blank.
                                    housecdS=housecodesimportFile.substring(0,2);
                                }catch(Exception gethousecode){
                                    System.out.println("exception gethousecode is:  "+gethousecode.toString());
                                }
                                if (housecdS==null)
                                    housecdS="";
                                housecdS=housecdS.trim();
                                
                                try{
                                    housedescS=housecodesimportFile.substring(2,22);
                                }catch(Exception gethousedesc){
                                     System.out.println("exception gethousedesc is:  "+gethousedesc.toString());
                                }
                                if (housedescS==null)
                                    housedescS="";
                                housedescS=housedescS.trim();
                                // A pair is kept only when both parts are non-blank; a repeated
                                // code is kept again, but storeblkdetail uses the first match.
                                if ((!housecdS.equals(""))&&(!housedescS.equals(""))){
                                    Vector cV=new Vector(1,1);
                                    cV.addElement(housecdS);
                                    cV.addElement(housedescS);
                                    blockdescV.addElement(cV);
                                    cV=null;
                                }    
                                hcodesfoundBool=true;
                                // A fresh buffer per line, so the next tests look only at the new
                                // line.
                                housecodesimportFile=new StringBuffer();
                                try{
                                    housecodesimportFile.append(housecodesBR.readLine());
                                }catch(Exception readnexthouseline){
                                    System.out.println("exception readnexthouseline is:  "+readnexthouseline);
                                    hcodesfoundBool=false;
                                }
                                // Reading stops at the "null" end-of-file text, at a line shorter
                                // than four characters such as a blank line, or on a read error;
                                // lines after a blank line are never read.
                                if (hcodesfoundBool){
                                    String nulltestS="";
                                    try{
                                        nulltestS=housecodesimportFile.substring(0,4);
                                    }catch(Exception testhouseendoffile){
                                        System.out.println("exception testhouseendoffile is:  "+testhouseendoffile.toString());
                                        hcodesfoundBool=false;
                                    }//end of try-catch testing end of file
                                    if (hcodesfoundBool){
                                        if (nulltestS==null)
                                            nulltestS="";
                                        nulltestS=nulltestS.trim();
                                        if (nulltestS.equals("null"))
                                            hcodesfoundBool=false;
                                        else if ((housecodesimportFile==null)
                                                  ||(housecodesimportFile.length() < 1))
                                            hcodesfoundBool=false;
                                    }
                                }
                            }while(hcodesfoundBool);  
                        }catch(Exception buildhousedescvect){
                            System.out.println("exception buildhousedescvect is:  "+buildhousedescvect.toString());
                        }
                        // The parse readers are closed before the schedule file is opened;
                        // failures to close are ignored.
                        try{
                            housecodesFR.close();
                            housecodesFR=null;
                        }catch(Exception closeinput){}                        
                        try{
                            housecodesBR.close();
                            housecodesBR=null;
                        }catch(Exception closeinput){}
                        try{
                            housecodesimportFile=null;
                        }catch(Exception closescheduleimportFile){}
                        
                        
                        //FILE TO GET HOUSE CODES HAS BEEN READ IN,
                        //NOW NEED TO READ THE SCHEDULE RECORDS
                        String path=mschedpathT.getText();
                        if (path==null)
                            path="";
                        path=path.trim();
                        // The master schedule file is checked only after the house codes are
                        // loaded; a missing file ends the run here, still before any connection.
                        File defaultFile=new File(path);
                        if (!(defaultFile.exists())){
                            scconvPantBlocksFileThread=null;
                            new showDialog(thisPane,"Unable to find the master schedule conversion\n"
                                +"file you selected for import on the setup screen.\n\n"
                                +"Your file is:  "+path, true);
                        }else{
                            // These readers stay open through the whole parse loop and are closed
                            // on every exit path below.
                            FileReader mschedFR=new FileReader(defaultFile);
                            BufferedReader mschedBR=new BufferedReader(mschedFR);
                            StringBuffer mschedimportFile=new StringBuffer();
                            // Same empty-file test as for the house codes: the end-of-file text or
                            // a first line under four characters means no records.
                            mschedimportFile.append(mschedBR.readLine());
                            boolean norecsBool=false;
                            String nulltest1S="";
                            try{
                               nulltest1S=mschedimportFile.substring(0,4);
                            }catch(Exception testendoffile){
                                System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                norecsBool=true;
                            }
                            if (!norecsBool){
                                if (nulltest1S==null)
                                    nulltest1S="";
                                nulltest1S=nulltest1S.trim();
                                if (nulltest1S.equals("null"))
                                    norecsBool=true;
                            }
                            if ((mschedimportFile==null)
                                   ||(mschedimportFile.length() < 1)
                                   ||(norecsBool))
                            {
                                scconvPantBlocksFileThread=null;
                                try{
                                    mschedFR.close();
                                    mschedFR=null;
                                }catch(Exception closemschedFR){}                        
                                try{
                                    mschedBR.close();
                                    mschedBR=null;
                                }catch(Exception closemschedBR){}
                                new showDialog(thisPane,"No information was found in the MASTER SCHEDULE file\n"
                                    +"you selected for import.", true);
                            }else {
                                try{
                                    // Opened only once both input files are known to hold data.
                                    // With auto-commit off, every later insert and update belongs
                                    // to one transaction that the final commit or a rollback
                                    // settles.
                                    blocksconn=PAMSFrame.getConnection();  
                                    blocksconn.setAutoCommit(false);
                                }catch(Exception buildconn){
                                    // A connection failure closes the schedule readers and returns
                                    // before the teacher file is read.
                                    System.out.println("Exception buildconn is: "+buildconn.toString());
                                    scconvPantBlocksFileThread=null;
                                    try{
                                        mschedFR.close();
                                        mschedFR=null;
                                    }catch(Exception closemschedFR){}                        
                                    try{
                                        mschedBR.close();
                                        mschedBR=null;
                                    }catch(Exception closemschedBR){}

                                    new showDialog(thisPane,"Unable to build a connection to the server.\n\n"
                                        +"Stopping the update.", true);
                                    return;
                                }
                                //read in the teacher conversion file here
                                boolean infoFoundBool=true;   
                                String teapath="";
                                teapath=teapathT.getText();
                                if (teapath==null)
                                    teapath="";
                                teapath=teapath.trim();
                                // The teacher file is optional, but without it no staff name is
                                // found, and readexistingmsched returns null for a blank teacher
                                // name, so every schedule row then ends up as a missing-match
                                // entry and no blocks are made.
                                File teaFile=new File(teapath);
                                boolean teafilefoundBool=true;
                                if (!(teaFile.exists())){
                                   teafilefoundBool=false;
                                   String teamsgS="Unable to find the teacher conversion file\n"
                                        +"you selected for import on the setup screen.\n\n"
                                        +"Your file is:  "+teapath+"\n\n"                                        
                                        +"No teacher names can be inserted.\n\n"
                                        +"Click 'YES' to continue, or 'NO' to abort the\n"
                                        +"current Pantimation block records creation.";
                                            
                                   // Asked from the background thread with YES and NO buttons.
                                   int n=JOptionPane.showConfirmDialog(scConvertPantimationSchedBlocks.this,
                                       teamsgS,
                                       "Continue Conversion Verification",
                                       JOptionPane.YES_NO_OPTION);
                                   // Only an explicit NO aborts; closing the dialog returns
                                   // CLOSED_OPTION, and the run goes on with an empty teacher
                                   // list.
                                   if (n==JOptionPane.NO_OPTION){
                                        scconvPantBlocksFileThread=null;
                                        teaFile=null;
                                        teapath=null;
                                        try{
                                            mschedFR.close();
                                            mschedFR=null;
                                        }catch(Exception closemschedFR){}                        
                                        try{
                                            mschedBR.close();
                                            mschedBR=null;
                                        }catch(Exception closemschedBR){}
                                        try{
                                            importProcessDialog.setVisible(false);
                                            importProcessDialog.dispose();
                                            importProcessDialog=null;
                                        }catch(Exception closeprogressex2){
                                            System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                        }                                        
                                        new showDialog(thisPane,"Aborting the current conversion",true);
                                        return;
                                   }
                                }   
                                
                                teapath=null; 
                                // Teacher rows as [number, name, teassnS value, school], searched
                                // once per schedule line to find the staff name.
                                Vector teasV=new Vector(1,1);
                                if (teafilefoundBool){
                                    StringBuffer teaimportFile=new StringBuffer();
                                    FileReader teaFR=null;
                                    BufferedReader teaBR=null;
                                    try{
                                        // The teacher file is read in one pass with no separate
                                        // empty-file check; an empty file yields one unusable
                                        // "null" line and leaves the list empty.
                                        teaFR=new FileReader(teaFile);
                                        teaBR=new BufferedReader(teaFR); 
                                        teaimportFile.append(teaBR.readLine()); 
                                        boolean teasfoundBool=true;    
                                        do {  
                                            String teanumS="";
                                            String teanameS="";
                                            String teassnS="";
                                            String teaschS="";
                                            try{
                                                // Teacher line layout: school at columns 0-9,
                                                // teacher number at 10-19, name at 20-44 and teassnS
                                                // at 99-107.
                                                teaschS=teaimportFile.substring(0,10);
                                            }catch(Exception getteaschnum){
                                                System.out.println("exception getteaschnum is:  "+getteaschnum.toString());
                                            } 
                                            if (teaschS==null)
                                                teaschS="";
                                            teaschS=teaschS.trim();  
                                            // The school is mapped through mapbakerschnum and then
                                            // padded to three characters, so a blank mapping
                                            // result becomes "000".
                                            teaschS=mapbakerschnum(teaschS); 
                                            try{
                                                if (teaschS.length() < 3){
                                                     do{
                                                         teaschS="0"+teaschS;
                                                     }while(teaschS.length() < 3);
                                                }
                                            }catch(Exception addztotsch){
                                                System.out.println("exception addztotsch is:  "+addztotsch.toString());
                                            }
                                            try{
                                                // Teacher number, columns 10-19, trimmed; it is
                                                // compared with the schedule's staff number.
                                                teanumS=teaimportFile.substring(10,20);
                                            }catch(Exception gettesnum1){
                                                System.out.println("exception gettesnum1 is:  "+gettesnum1.toString());
                                            }
                                            if (teanumS==null)
                                                teanumS="";
                                            teanumS=teanumS.trim();
                                            try{
                                                // Teacher name, columns 20-44; this is the value
                                                // later bound to reteacher in the resource query.
                                                teanameS=teaimportFile.substring(20,45);
                                            }catch(Exception getteaname){
                                                System.out.println("exception getteaname is:  "+getteaname.toString());
                                            }
                                            if (teanameS==null)
                                                teanameS="";
                                            teanameS=teanameS.trim();
                                            try{
                                                // A line shorter than 108 characters leaves teassnS
                                                // blank, which later keeps the staff number
                                                // unchanged.
                                                teassnS=teaimportFile.substring(99,108);
                                            }catch(Exception getteassn){
                                                System.out.println("exception getteassn is:  "+getteassn.toString());
                                            } 
                                            if (teassnS==null)
                                                teassnS="";
                                            teassnS=teassnS.trim();  
                                            // A teacher is kept only with both number and name;
                                            // school and teassnS may be blank.
                                            if ((!teanumS.equals(""))&&(!teanameS.equals(""))){
                                                Vector cV=new Vector(1,1);
                                                cV.addElement(teanumS);
                                                cV.addElement(teanameS);  
                                                cV.addElement(teassnS);
                                                cV.addElement(teaschS);
                                                teasV.addElement(cV);
                                                cV=null;
                                            }

                                            // Next line, with the same stop rules as the other
                                            // readers: end-of-file text, a line under four
                                            // characters, or a read error.
                                            teasfoundBool=true;
                                            teaimportFile=new StringBuffer();
                                            try{
                                                teaimportFile.append(teaBR.readLine());
                                            }catch(Exception readnextline){
                                                System.out.println("exception readnextline is:  "+readnextline);
                                                teasfoundBool=false;
                                            }
                                            if (teasfoundBool){
                                                String nulltestS="";
                                                try{
                                                    nulltestS=teaimportFile.substring(0,4);
                                                }catch(Exception testendoffile){
                                                    System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                                    teasfoundBool=false;
                                                }//end of try-catch testing end of file
                                                if (teasfoundBool){
                                                    if (nulltestS==null)
                                                        nulltestS="";
                                                    nulltestS=nulltestS.trim();
                                                    if (nulltestS.equals("null"))
                                                        teasfoundBool=false;
                                                    else if ((teaimportFile==null)
                                                              ||(teaimportFile.length() < 1))
                                                        teasfoundBool=false;
                                                }
                                            } 
                                        } while(teasfoundBool);  
                                     }catch(Exception buildteavect){
                                         System.out.println("exception buildteavect is:  "+buildteavect.toString());
                                     }
                                     teaimportFile=null;
                                     try{
                                         teaFR.close();
                                         teaFR=null;
                                     }catch(Exception closeteaFR){}                        
                                     try{
                                         teaBR.close();
                                         teaBR=null;
                                     }catch(Exception closeteaBR){}  
                                     teaFile=null; 
                                }                                
                                // Line counter shown in the progress label and in the "Rec #"
                                // entries of the listing.
                                int recNumI=0;   
                                // busy is cleared so showProgress opens a new window and sets it
                                // true; the loop below stops as soon as that window is closed.
                                busy=false;
                                showProgress("Importing the Master Schedule Records To Get House Codes"); 
                                boolean schedreadBool=false;
                                boolean stusnotReadBool=true;
                                boolean schedfileerrBool=false;
                                infoFoundBool=true;            
                                // Report buffers: nomschederrV holds rows with no resource match,
                                // listingV the field errors, and noschedsforhouseV the sections
                                // with no scheduled students; every report row has four columns.
                                Vector nomschederrV=new Vector(1,1);
                                // One 14-element row per usable schedule line: house, school,
                                // course code, section, course name, staff number, staff name,
                                // grade, room, period and four semester flags, in that index
                                // order, which the block loop reads by position.
                                Vector blocksV=new Vector(1,1);
                                Vector listingV=new Vector(1,1);
                                Vector noschedsforhouseV=new Vector(1,1);
                                int cperrcntI=0;
                                int schnumerrcntI=0;
                                int locnumerrcntI=0;
                                int secterrcntI=0;
                                int crsnameerrcntI=0;
                                int staffiderrcntI=0;
                                int teanameerrcntI=0;
                                int semeerrcntI=0;
                                int nomschedmatcherrcntI=0;
                                int noschedsforhouseI=0;
                                do{
                                    // Checked before every line: a closed progress window rolls
                                    // back, restores auto-commit, closes the file and stops. No
                                    // inserts happen in this phase, so the rollback has nothing to
                                    // undo.
                                    if (!busy){
                                        try{blocksconn.rollback();blocksconn.setAutoCommit(true);}catch(Exception rollbackerr){}
                                        scconvPantBlocksFileThread=null;
                                        try{
                                            mschedFR.close();
                                            mschedFR=null;
                                        }catch(Exception closemschedFR){}                        
                                        try{
                                            mschedBR.close();
                                            mschedBR=null;
                                        }catch(Exception closemschedFR){}

                                        try{
                                            importProcessDialog.setVisible(false);
                                            importProcessDialog.dispose();
                                            importProcessDialog=null;
                                        }catch(Exception closeprogressex){
                                             System.out.println("exception closeprogressex is:  "+closeprogressex);
                                        }
                                        new showDialog(thisPane,"The conversion has been prematurely stopped !", true);
                                        return;
                                    }
                                    // Counted before the line is examined, so skipped lines still
                                    // advance the numbers used in "Rec #" entries.
                                    recNumI++;
                                    if (!(mschedimportFile.equals(""))) {
                                        try{
                                            // Painting the panel with its own Graphics draws the
                                            // new count at once rather than waiting for a queued
                                            // repaint.
                                            importProcessLabel.setText("Gathering Master Schedule For Processing: "+recNumI);
                                            importProcessPanel2.repaint();
                                            importProcessPanel.paint(importProcessPanel.getGraphics());     
                                        }catch(Exception upprogress1){
                                            System.out.println("exception upprogress1 is:  "+upprogress1.toString());
                                        }
                                        String houseS="";
                                        String schnumS="";
                                        String coursecodeS="";
                                        String sectionS="";
                                        String coursenameS="";
                                        String staffnumS="";
                                        String staffnameS="";
                                        String gradeS="";
                                        String roomS="";
                                        String clsperiodS="";
                                        String classperiodlenS="";
                                        String mp1S="";
                                        String mp2S="";
                                        String mp3S="";
                                        String mp4S="";
                                        String mp5S="";
                                        String mp6S="";
                                        String mp7S="";
                                        String mp8S="";
                                        String mp9S="";
                                        String s1S="N";
                                        String s2S="N";
                                        String s3S="N";
                                        String s4S="N";


                                        // Fixed-width layout of a master schedule line: each field
                                        // starts at its ndx value and spans its len value, so the
                                        // house code is columns 52-53 and the period columns
                                        // 135-137.
                                        int sessionndxI=21;
                                        int coursenamendxI=26;
                                        int staffnumndxI=41;
                                        int maxndxI=54;
                                        int loadcntndxI=59;
                                        int gradendxI=93;
                                        int roomndxI=114;
                                        int clsperiodndxI=135;
                                        int classperiodlenndxI=138;
                                        int mp1ndxI=156;
                                        int mp2ndxI=157;
                                        int mp3ndxI=158;
                                        int mp4ndxI=159;
                                        int mp5ndxI=160;
                                        int mp6ndxI=161;
                                        int mp7ndxI=162;
                                        int mp8ndxI=163;
                                        int mp9ndxI=164;
                                        int housendxI=52;
                                        int coursecodendxI=10;
                                        int schnumndxI=0;                             
                                        int sectionndxI=16;                                   
                                        int sessionlenI=5;
                                        int coursenamelenI=15;
                                        int staffnumlenI=11;
                                        int maxlenI=5;
                                        int gradelenI=20;
                                        int roomlenI=5;
                                        int clsperiodlenI=3;
                                        int classperiodlenlenI=1;
                                        int markingpdlenI=1;  
                                        int houselenI=2;
                                        int coursecodelenI=6;
                                        int schnumlenI=10;
                                        int sectionlenI=5; 

                                        // House code at columns 52-53, trimmed.
                                        try{
                                            houseS=mschedimportFile.substring(housendxI,
                                                               (housendxI+houselenI));
                                        }catch(Exception gethouseerr){
                                            System.out.println("exception gethouseerr is:  "+gethouseerr.toString());
                                        }
                                        if (houseS==null)
                                            houseS="";
                                        houseS=houseS.trim(); 

                                        // A line contributes only when its house code is exactly
                                        // two characters after trimming; other lines are skipped
                                        // without any error entry.
                                        if (houseS.length()==2){
                                            try{
                                                // Section at columns 16-20.
                                                sectionS=mschedimportFile.substring(sectionndxI,
                                                                   (sectionndxI+sectionlenI));
                                            }catch(Exception getsection){
                                                System.out.println("exception getsection is:  "+getsection.toString());
                                            }
                                            if (sectionS==null)
                                                sectionS="";
                                            sectionS=sectionS.trim(); 


                                            try{
                                                  // School number at columns 0-9, then mapped and
                                                  // padded. mapbakerschnum returns blank unless
                                                  // districtS is "068" and the value is one of its
                                                  // five listed numbers, and a blank result is not
                                                  // padded.
                                                  schnumS=mschedimportFile.substring(schnumndxI,
                                                                     (schnumndxI+schnumlenI));
                                            }catch(Exception getschnum){
                                                   System.out.println("exception getschnum is:  "+getschnum.toString());
                                            } 
                                            if (schnumS==null)
                                                   schnumS="";
                                            schnumS=schnumS.trim();
                                            //MAP SCHOOL NUMBERS TO DISTRICT NUMBERS HERE
                                            schnumS=mapbakerschnum(schnumS); 
                                            // Only a non-blank school is padded to three
                                            // characters.
                                            if (!schnumS.equals("")){
                                                try{
                                                    if (schnumS.length() < 3){
                                                         do{
                                                             schnumS="0"+schnumS;
                                                         }while(schnumS.length() < 3);
                                                    }
                                                }catch(Exception addztosch){
                                                    System.out.println("exception addztosch is:  "+addztosch.toString());
                                                }
                                            } 
                                            // Each error entry is a four-element row for the
                                            // listing's columns. A missing school or section is
                                            // recorded, but the line is still added to blocksV.
                                            if (schnumS.equals("")){
                                                try{
                                                    schnumerrcntI++;
                                                    Vector nV=new Vector(1,1);
                                                    nV.addElement("No school number found");
                                                    nV.addElement("Rec # "+recNumI);
                                                    nV.addElement("NA");
                                                    if (!sectionS.equals("")){
                                                        nV.addElement(sectionS); 
                                                    }else
                                                        nV.addElement("NA"); 
                                                    listingV.addElement(nV);
                                                    nV=null;
                                                }catch(Exception schnuminserr){
                                                    System.out.println("exception schnuminserr is:  "+schnuminserr.toString());
                                                }
                                            }
                                            if (sectionS.equals("")){
                                               try{
                                                   secterrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No section number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   nV.addElement("Rec # "+recNumI);
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception locnuminserr){
                                                   System.out.println("exception locnuminserr is:  "+locnuminserr.toString());
                                               }                                   
                                            }                         
                                            // Local course number at columns 10-15.
                                            try{
                                                coursecodeS=mschedimportFile.substring(coursecodendxI,
                                                                       (coursecodendxI+coursecodelenI));
                                            }catch(Exception getcoursename){
                                                System.out.println("exception getcoursename is:  "+getcoursename.toString());
                                            } 
                                            if (coursecodeS==null)
                                                coursecodeS="";
                                            coursecodeS=coursecodeS.trim();
                                            if (coursecodeS.equals("")){
                                               try{
                                                   locnumerrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No local course number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception crscdinserr){
                                                   System.out.println("exception crscdinserr is:  "+crscdinserr.toString());
                                               }                                   
                                            }                                   
                                            try{
                                                // Course name at columns 26-40; it is one of the
                                                // values readexistingmsched requires.
                                                coursenameS=mschedimportFile.substring(coursenamendxI,
                                                                       (coursenamendxI+coursenamelenI));
                                            }catch(Exception getcoursename){
                                                System.out.println("exception getcoursename is:  "+getcoursename.toString());
                                            } 
                                            if (coursenameS==null)
                                                coursenameS="";
                                            coursenameS=coursenameS.trim();
                                            if (coursenameS.equals("")){
                                               try{
                                                   crsnameerrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No course name found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception crsnameinserr){
                                                   System.out.println("exception crsnameinserr is:  "+crsnameinserr.toString());
                                               }                                   
                                            }  
                                            try{
                                                // Staff number at columns 41-51.
                                                staffnumS=mschedimportFile.substring(staffnumndxI,
                                                                     (staffnumndxI+staffnumlenI));
                                            }catch(Exception getstaffnum){
                                                   System.out.println("exception getstaffnum is:  "+getstaffnum.toString());
                                            } 
                                            if (staffnumS==null)
                                                   staffnumS="";
                                            staffnumS=staffnumS.trim();
                                            if (staffnumS.equals("")){
                                               try{
                                                   staffiderrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No staff number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception staffnuminserr){
                                                   System.out.println("exception staffnuminserr is:  "+staffnuminserr.toString());
                                               }                                   
                                            }  

                                            // Linear search of the teacher list for the first
                                            // entry whose number equals the staff number and whose
                                            // school equals the mapped school; that entry supplies
                                            // the staff name.
                                            try{
                                                  if ((teasV!=null)
                                                     &&(teasV.size() >0))
                                                  {
                                                      for (int tnxI=0; tnxI < teasV.size(); tnxI++){
                                                          Vector  ntV=new Vector(1,1);
                                                          ntV=(Vector)teasV.elementAt(tnxI);
                                                          String cteanumS=ntV.elementAt(0).toString();
                                                          if (cteanumS==null)
                                                              cteanumS="";
                                                          cteanumS=cteanumS.trim();
                                                          
                                                          String ctnameS=ntV.elementAt(1).toString();
                                                          if (ctnameS==null)
                                                              ctnameS="";
                                                          ctnameS=ctnameS.trim();
                                                          
                                                          String ctssnS=ntV.elementAt(2).toString();
                                                          if (ctssnS==null)
                                                              ctssnS="";
                                                          ctssnS=ctssnS.trim();
                                                          
                                                          String teaschnumS=ntV.elementAt(3).toString();
                                                          if (teaschnumS==null)
                                                              teaschnumS="";
                                                          teaschnumS=teaschnumS.trim();
                                                          
                                                          // Entries with a blank number are passed over even
                                                          // when their school matches.
                                                          if (!cteanumS.equals("")){
                                                              if (cteanumS.equals(staffnumS)
                                                                  &&(teaschnumS.equals(schnumS)))
                                                              {
                                                                  staffnameS=ctnameS;
                                                                  //CONVERT 9 DIGIT SSNS TO 6 DIGIT EMPNUMS HERE
                                                                  try{
                                                                       // A teassnS value of exactly nine characters
                                                                       // replaces the staff number with its last six, so
                                                                       // "ABCDEFGHI" gives "DEFGHI"; this changed value is
                                                                       // what the resource query later matches against
                                                                       // restaffnum.
                                                                       if((!ctssnS.equals(""))
                                                                          &&(ctssnS.length() == 9))
                                                                       {
                                                                           staffnumS=ctssnS.substring(3,ctssnS.length());
                                                                       }
                                                                  }catch(Exception convid){
                                                                       System.out.println("exception convid is:  "+convid.toString());
                                                                  }
                                                                  break;
                                                              }
                                                          }
                                                      } 
                                                  }                                               
                                            }catch(Exception buildstaffnumerr){
                                                System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
                                            }
                                            if (staffnameS==null)
                                                staffnameS="";
                                            staffnameS=staffnameS.trim();
                                            // A staff name error is counted only when the staff
                                            // number and school were both present, so it does not
                                            // double a staff id or school error.
                                            if ((staffnameS.equals(""))
                                                 &&(!staffnumS.equals(""))
                                                 &&(!schnumS.equals("")))
                                            {
                                               teanameerrcntI++;
                                               try{
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No staff name found for staffnum:  "+staffnumS);
                                                   nV.addElement(schnumS);  
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception staffnameinserr){
                                                   System.out.println("exception staffnameinserr is:  "+staffnameinserr.toString());
                                               }                                   
                                            }  


                                            try{
                                                // Grade at columns 93-112.
                                                gradeS=mschedimportFile.substring(gradendxI,
                                                                     (gradendxI+gradelenI));
                                            }catch(Exception getgrade){
                                                System.out.println("exception getgrade is:  "+getgrade.toString());
                                            } 
                                            if (gradeS==null)
                                                   gradeS="";
                                            gradeS=gradeS.trim();
                                            // Grade codes PK, PS, IN and SE all become "-1", and
                                            // 0K becomes "00"; other values pass through and are
                                            // zero-padded to two digits later in the block loop.
                                            if (gradeS.equals("PK"))
                                                gradeS="-1";
                                            if (gradeS.equals("PS"))
                                                gradeS="-1";
                                            if (gradeS.equals("IN"))
                                                gradeS="-1";
                                            if (gradeS.equals("SE"))
                                                gradeS="-1";
                                            if (gradeS.equals("0K"))
                                                gradeS="00";
                                            try{
                                                // Room at columns 114-118; it is matched against
                                                // reroom in the resource query.
                                                roomS=mschedimportFile.substring(roomndxI,
                                                                (roomndxI+roomlenI));
                                            }catch(Exception getroom){
                                                System.out.println("exception getroom is:  "+getroom.toString());
                                            } 
                                            if (roomS==null)
                                                roomS="";
                                            roomS=roomS.trim();                              
                                            try{
                                                // Period at columns 135-137.
                                                clsperiodS=mschedimportFile.substring(clsperiodndxI,
                                                                      (clsperiodndxI+clsperiodlenI));
                                            }catch(Exception getclsperiod){
                                                System.out.println("exception getclsperiod is:  "+getclsperiod.toString());
                                            } 
                                            if (clsperiodS==null)
                                                clsperiodS="";
                                            clsperiodS=clsperiodS.trim();                            
                                            String tclsperiodS=clsperiodS;
                                            if (tclsperiodS==null)
                                                tclsperiodS="";
                                            tclsperiodS=tclsperiodS.trim();
                                            if (tclsperiodS.equals(""))
                                                tclsperiodS="NA";
                                            if (clsperiodS==null)
                                                clsperiodS="0";
                                            if (clsperiodS.equals(""))
                                                clsperiodS="0";
                                            // A blank period is first set to "0"; any value whose
                                            // atoi result is below 1 is stored as "99", and a
                                            // one-digit value gains a leading zero, so "3" becomes
                                            // "03" and "12" is kept.
                                            int cpI=-10;
                                            try{
                                                cpI=Functions.atoi(clsperiodS);
                                                if ((clsperiodS.equals(""))
                                                       ||(cpI <1))
                                                    clsperiodS="99";
                                                else if (clsperiodS.length() < 2){
                                                    clsperiodS="0"+clsperiodS;
                                                }
                                            }catch(Exception fixcperr){
                                                System.out.println("exception fixcperr is:  "+fixcperr.toString());
                                            }
                                            // now the semester

                                            try{
                                                // Period length at column 138.
                                                classperiodlenS=mschedimportFile.substring(classperiodlenndxI,
                                                                      (classperiodlenndxI+classperiodlenlenI));
                                            }catch(Exception getclassperiodlen){
                                                System.out.println("exception getclassperiodlen is:  "+getclassperiodlen.toString());
                                            } 
                                            if (classperiodlenS==null)
                                                classperiodlenS="";
                                            classperiodlenS=classperiodlenS.trim();  

                                            // One-character marking period flags at columns 156
                                            // onward, each trimmed.
                                            try{
                                                mp1S=mschedimportFile.substring(mp1ndxI,
                                                                     (mp1ndxI+markingpdlenI));
                                            }catch(Exception getmp1){
                                                System.out.println("exception getmp1 is:  "+getmp1.toString());
                                            } 
                                            if (mp1S==null)
                                                mp1S="";
                                            mp1S=mp1S.trim();                              

                                            try{
                                                mp2S=mschedimportFile.substring(mp2ndxI,
                                                                    (mp2ndxI+markingpdlenI));
                                            }catch(Exception getmp2){
                                                System.out.println("exception getmp2 is:  "+getmp2.toString());
                                            } 
                                            if (mp2S==null)
                                                mp2S="";
                                            mp2S=mp2S.trim();  

                                            try{
                                                mp3S=mschedimportFile.substring(mp3ndxI,
                                                                     (mp3ndxI+markingpdlenI));
                                            }catch(Exception getmp3){
                                                System.out.println("exception getmp3 is:  "+getmp3.toString());
                                            } 
                                            if (mp3S==null)
                                                mp3S="";
                                            mp3S=mp3S.trim(); 

                                            try{
                                                mp4S=mschedimportFile.substring(mp4ndxI,
                                                                     (mp4ndxI+markingpdlenI));
                                            }catch(Exception getmp4){
                                                System.out.println("exception getmp4 is:  "+getmp4.toString());
                                            } 
                                            if (mp4S==null)
                                                mp4S="";
                                            mp4S=mp4S.trim();   

                                            try{
                                                mp5S=mschedimportFile.substring(mp5ndxI,
                                                                     (mp5ndxI+markingpdlenI)); 
                                            }catch(Exception getmp5){
                                                System.out.println("exception getmp5 is:  "+getmp5.toString());
                                            } 
                                            if (mp5S==null)
                                                mp5S="";
                                            mp5S=mp5S.trim();  

                                            try{
                                                mp6S=mschedimportFile.substring(mp6ndxI,
                                                                     (mp6ndxI+markingpdlenI));
                                            }catch(Exception getmp6){
                                                System.out.println("exception getmp6 is:  "+getmp6.toString());
                                            } 
                                            if (mp6S==null)
                                                mp6S="";
                                            mp6S=mp6S.trim(); 

                                            try{
                                                mp7S=mschedimportFile.substring(mp7ndxI,
                                                                     (mp7ndxI+markingpdlenI));
                                            }catch(Exception getmp7){
                                                System.out.println("exception getmp7 is:  "+getmp7.toString());
                                            }  
                                            if (mp7S==null)
                                                mp7S="";
                                            mp7S=mp7S.trim(); 

                                            try{
                                                mp8S=mschedimportFile.substring(mp8ndxI,
                                                                     (mp8ndxI+markingpdlenI));
                                            }catch(Exception getmp8){
                                                System.out.println("exception getmp8 is:  "+getmp8.toString());
                                            } 
                                            if (mp8S==null)
                                                mp8S="";
                                            mp8S=mp8S.trim();  

                                            try{
                                                mp9S=mschedimportFile.substring(mp9ndxI,
                                                                     (mp9ndxI+markingpdlenI));
                                            }catch(Exception getmp9){
                                                System.out.println("exception getmp9 is:  "+getmp9.toString());
                                            } 
                                            if (mp9S==null)
                                                mp9S="";
                                            mp9S=mp9S.trim();
                                            // Reset for each line so the chain below starts clean.
                                            s1S="N";
                                            s2S="N";
                                            s3S="N";
                                            s4S="N";

                                            // Maps the eight flags to s1S and s2S, tested in
                                            // order. YYYYNNNN, YYYNNNNN, YYNNNNNN and NNYYNNNN
                                            // give semester 1 only; NNNNYYYY, NNNYYYNN, NNNNYYNN
                                            // and NNNNNNYY give semester 2 only; YYYYYYYY and
                                            // YYYYYYNN give both. Any other pattern, including
                                            // blank flags, also gives both. s3S and s4S stay N.
                                            if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                 &&(mp5S.equals("N"))&&(mp6S.equals("N"))&&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("Y"))&&(mp8S.equals("Y"))
                                                           &&(mp1S.equals("N"))&&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                           &&(mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("Y"))&&(mp8S.equals("Y"))) 
                                            {
                                                s1S="Y";
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))
                                                             &&(mp4S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                             &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp4S.equals("Y"))&&(mp5S.equals("Y"))&&(mp6S.equals("Y"))
                                                            &&(mp1S.equals("N"))&&(mp2S.equals("N"))&&(mp3S.equals("N"))
                                                            &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                            &&(mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("N"))
                                                            &&(mp4S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                            &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp3S.equals("Y"))&&(mp4S.equals("Y"))&&(mp1S.equals("N"))
                                                           &&(mp2S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                           &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                 s1S="Y";
                                            } else if ((mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp1S.equals("N"))
                                                           &&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N"))
                                                           &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else  if ((mp7S.equals("Y"))&&(mp8S.equals("Y"))&&(mp1S.equals("N"))
                                            &&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N"))
                                            &&(mp5S.equals("N"))&&(mp6S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else {
                                                s1S="Y";
                                                s2S="Y";
                                            }  
                                            if ((!s1S.equals("Y"))
                                                 &&(!s2S.equals("Y"))
                                                 &&(!s3S.equals("Y"))
                                                 &&(!s4S.equals("Y")))
                                            {
                                                 try{                            
                                                     semeerrcntI++;
                                                     Vector nV=new Vector(1,1);
                                                     nV.addElement("No semester value computed");
                                                     if (!schnumS.equals(""))
                                                         nV.addElement(schnumS);  
                                                     else
                                                         nV.addElement("NA");
                                                     nV.addElement("NA");
                                                     if (!sectionS.equals("")){
                                                         nV.addElement(sectionS); 
                                                     }else
                                                         nV.addElement("NA");
                                                     listingV.addElement(nV);
                                                     nV=null;
                                                 }catch(Exception semevalinserr){
                                                     System.out.println("exception semevalinserr is:  "+semevalinserr.toString());
                                                 }                                   
                                            }
                                            try{

                                                // Element order here is the contract with the block
                                                // loop, which reads elementAt(0) to elementAt(13) by
                                                // position.
                                                Vector mytbV=new Vector(1,1);
                                                mytbV.addElement(houseS);
                                                mytbV.addElement(schnumS);
                                                mytbV.addElement(coursecodeS);
                                                mytbV.addElement(sectionS);
                                                mytbV.addElement(coursenameS);
                                                mytbV.addElement(staffnumS);
                                                mytbV.addElement(staffnameS);
                                                mytbV.addElement(gradeS);
                                                mytbV.addElement(roomS);
                                                mytbV.addElement(clsperiodS);                  
                                                mytbV.addElement(s1S);                  
                                                mytbV.addElement(s2S);                  
                                                mytbV.addElement(s3S);                  
                                                mytbV.addElement(s4S);  
                                                blocksV.addElement(mytbV);  
                                                mytbV=null;
                                            }catch(Exception insblockvecerr){
                                                System.out.println("exception insblockvecerr is:  "+insblockvecerr.toString());
                                            }                            
                                        } //CHECK FOR HOUSE CODE HERE    
                                    }//RECORD HAS DATA                                          

                                    // Next line: the loop ends at the end-of-file text, at a line
                                    // shorter than four characters, or on a read error, so a blank
                                    // line inside the file ends processing there.
                                    infoFoundBool=true;   
                                    mschedimportFile=new StringBuffer();                                      
                                    try{
                                        mschedimportFile.append(mschedBR.readLine());
                                    }catch(Exception readnextline){
                                        System.out.println("exception readnextline is:  "+readnextline);
                                        infoFoundBool=false;
                                    } 
                                    if (infoFoundBool){
                                        String nulltestS="";
                                        try{
                                            nulltestS=mschedimportFile.substring(0,4);
                                        }catch(Exception testendoffile){
                                            System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                            infoFoundBool=false;
                                        }//end of try-catch testing end of file
                                        if (infoFoundBool){
                                            if (nulltestS==null)
                                                nulltestS="";
                                            nulltestS=nulltestS.trim();
                                            if (nulltestS.equals("null"))
                                                infoFoundBool=false;
                                            else if ((mschedimportFile==null)
                                                      ||(mschedimportFile.length() < 1))
                                                infoFoundBool=false;
                                        }
                                    }   
                                }while(infoFoundBool);   
                                // The schedule readers are closed once the parse ends, whatever
                                // ended it.
                                try{
                                    mschedFR.close();
                                    mschedFR=null;
                                }catch(Exception closemschedFR){}                        
                                try{
                                    mschedBR.close();
                                    mschedBR=null;
                                }catch(Exception closemschedBR){}
                                try{
                                        importProcessDialog.setVisible(false);
                                        importProcessDialog.dispose();
                                        importProcessDialog=null;
                                }catch(Exception closeprogressex2){
                                        System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                }
                                // Groups rows so that each house and school pair is contiguous, in
                                // order of first appearance; the loop below relies on this to see
                                // where one house ends.
                                blocksV=sorthousevector(blocksV);
                                Vector blockdetailV=new Vector(1,1);
                                // With no usable schedule lines the block phase is skipped and the
                                // run goes straight to the commit and the report.
                                if ((blocksV!=null)
                                   &&(blocksV.size() > 0))
                                {
                                    boolean newblkBool=false;
                                    int ttlhouserecsI=blocksV.size();
                                    int currhseI=0;
                                    int newblknoI=0;
                                    Vector schedgradesV=new Vector(1,1);
                                    String usehrblkteaS="";
                                    String usehrblkroomS="";
                                    String usehrs1S="";
                                    String usehrs2S="";
                                    String usehrs3S="";
                                    String usehrs4S="";
                                    String usehrstartsemS="";
                                    String usehrendsemS="";
                                    String lasthouseS="";
                                    String blockdescS="";
                                    String tmpblknoS="";
                                    // Cleared again so showProgress opens the second progress
                                    // window for the block phase.
                                    busy=false;
                                    showProgress("Creating The Block Records");                                       
                                    // Consumes blocksV from the front: each pass reads element 0
                                    // and removes it at the bottom, so the loop ends when the
                                    // vector is empty.
                                    do{
                                        // A stop during this phase rolls back every block insert
                                        // and student update already made for earlier houses.
                                        if (!busy){                                        
                                            try{blocksconn.rollback();blocksconn.setAutoCommit(true);}catch(Exception rollbackerr){}
                                            scconvPantBlocksFileThread=null;
                                            try{
                                                    importProcessDialog.setVisible(false);
                                                    importProcessDialog.dispose();
                                                    importProcessDialog=null;
                                            }catch(Exception closeprogressex){
                                                     System.out.println("exception closeprogressex is:  "+closeprogressex);
                                            }
                                            new showDialog(thisPane,"The conversion has been prematurely stopped !", true);
                                            return;
                                        }
                                        // Progress text shows the running count against the total
                                        // taken before the loop.
                                        currhseI++;
                                        try{
                                           importProcessLabel.setText("Processing `house` record "
                                               +currhseI+" of "+ttlhouserecsI);
                                            importProcessPanel2.repaint();
                                            importProcessPanel.paint(importProcessPanel.getGraphics());     
                                        }catch(Exception upprogress2){
                                            System.out.println("exception upprogress2 is:  "+upprogress2.toString());
                                        }
                                        Vector tbV=new Vector(1,1);
                                        // Always the front row, since the removal at the bottom of
                                        // each pass shifts the next row to index 0.
                                        tbV=(Vector)blocksV.elementAt(0);
                                        String houseS="";
                                        String schnumS="";
                                        String coursecodeS="";
                                        String sectionS="";
                                        String coursenameS="";
                                        String staffnumS="";
                                        String staffnameS="";
                                        String gradeS="";
                                        String roomS="";
                                        String clsperiodS="";

                                        String s1S="N";
                                        String s2S="N";
                                        String s3S="N";
                                        String s4S="N";

                                        houseS=tbV.elementAt(0).toString();
                                        if (houseS==null)
                                            houseS="";
                                        houseS=houseS.trim();
                                        // A row with a blank house is skipped here but still
                                        // removed at the bottom of the loop.
                                        if (!houseS.equals("")){
                                            gradeS=tbV.elementAt(7).toString();
                                            if (gradeS==null)
                                                gradeS="";
                                            gradeS=gradeS.trim();
                                            // Pads a one-digit grade, so "7" becomes "07".
                                            if ((!gradeS.equals(""))&&(gradeS.length() < 2))
                                               gradeS="0"+gradeS;

                                            staffnameS=tbV.elementAt(6).toString();
                                            if (staffnameS==null)
                                                staffnameS="";
                                            staffnameS=staffnameS.trim();

                                            roomS=tbV.elementAt(8).toString();
                                            if (roomS==null)
                                                roomS="";
                                            roomS=roomS.trim();   
                                            // A house code different from the previous row's
                                            // closes the batch: its detail rows go to
                                            // writeoutlasthouse and a new batch starts. On the
                                            // first row the batch is empty and writeoutlasthouse
                                            // does nothing. Groups that share a house but not a
                                            // school fall into one batch when they are adjacent.
                                            if (!houseS.equals(lasthouseS)){
                                                newblkBool=true;
                                                schedgradesV=new Vector(1,1);
                                                lasthouseS=houseS;
                                                //WRITE OUT THE LAST HOUSE BLOCK RECORDS HERE !!!!!!
                                                writeoutlasthouse(
                                                    blockdetailV
                                                );
                                                 blockdetailV=new Vector(1,1);
                                            }
                                            // The remaining fields are read by the index order set
                                            // when the row was built.
                                            schnumS=tbV.elementAt(1).toString();
                                            if (schnumS==null)
                                                schnumS="";
                                            schnumS=schnumS.trim();   

                                            coursecodeS=tbV.elementAt(2).toString();
                                            if (coursecodeS==null)
                                                coursecodeS="";
                                            coursecodeS=coursecodeS.trim();   

                                            sectionS=tbV.elementAt(3).toString();
                                            if (sectionS==null)
                                                sectionS="";
                                            sectionS=sectionS.trim();   

                                            coursenameS=tbV.elementAt(4).toString();
                                            if (coursenameS==null)
                                                coursenameS="";
                                            coursenameS=coursenameS.trim();    

                                            staffnumS=tbV.elementAt(5).toString();
                                            if (staffnumS==null)
                                                staffnumS="";
                                            staffnumS=staffnumS.trim();   

                                            clsperiodS=tbV.elementAt(9).toString();
                                            if (clsperiodS==null)
                                                clsperiodS="";
                                            clsperiodS=clsperiodS.trim();
                                            if ((!clsperiodS.equals(""))
                                                   &&(clsperiodS.length() < 2))
                                            {
                                                clsperiodS="0"+clsperiodS;
                                            }
                                            // s1S to s4S are the semester flags produced by the
                                            // eight-flag chain; readexistingmsched matches them
                                            // against resemester to resemester4.
                                            s1S=tbV.elementAt(10).toString();
                                            if (s1S==null)
                                                s1S="";
                                            s1S=s1S.trim();  

                                            s2S=tbV.elementAt(11).toString();
                                            if (s2S==null)
                                                s2S="";
                                            s2S=s2S.trim();  

                                            s3S=tbV.elementAt(12).toString();
                                            if (s3S==null)
                                                s3S="";
                                            s3S=s3S.trim();  

                                            s4S=tbV.elementAt(13).toString();
                                            if (s4S==null)
                                                s4S="";
                                            s4S=s4S.trim();    

                                           ResultSet tmschedRS=null;
                                           // Looks up resource rows matching this schedule row on
                                           // year, school, staff name, staff number, course name,
                                           // the four semester flags, period and room; null means
                                           // a required value was blank or the query failed.
                                           tmschedRS=readexistingmsched(
                                               curryrS,
                                               schnumS,
                                               staffnameS,
                                               staffnumS,
                                               coursenameS,
                                               s1S,
                                               s2S,
                                               s3S,
                                               s4S,
                                               clsperiodS,
                                               roomS);
                                               
                                            try{//get resolved master schedule here
                                                // A result set that can move to its first row means
                                                // at least one match; each matching row is then
                                                // checked for a usable grade and for scheduled
                                                // students.
                                                if ((tmschedRS!=null)
                                                      &&(tmschedRS.first()))
                                                {
                                                    int resoreccntI=0;
                                                    try{
                                                        tmschedRS.last();
                                                        resoreccntI=tmschedRS.getRow();
                                                        tmschedRS.first();
                                                    }catch(Exception getresoreccnterr){
                                                        System.out.println("exception getresoreccnterr is:  "+getresoreccnterr.toString());
                                                    }
                                                    boolean validgradeBool=false;
                                                    boolean hasstusscheduledBool=false;
                                                    String msgradeS="";
                                                    String mssectS="";
                                                    String lastgradeS="";
                                                    try{
                                                        do{      
                                                            try{
                                                                // Section and grade are taken from the resource row,
                                                                // not the text file, so blocks carry the stored
                                                                // values.
                                                                mssectS=tmschedRS.getString("resection");
                                                            }catch(Exception getresosect2){
                                                               System.out.println("*** exception getresosect2 is:  "+getresosect2.toString());
                                                            }                                             
                                                            if (mssectS==null)
                                                                mssectS="";
                                                            mssectS=mssectS.trim(); 
                                                            
                                                            try{
                                                                    msgradeS=tmschedRS.getString("regrade");
                                                    
                                                            }catch(Exception getresogd){
                                                                    System.out.println("*** exception getresogd is:  "+getresogd.toString());
                                                            }
                                                            if (msgradeS==null)
                                                                    msgradeS="";
                                                            msgradeS=msgradeS.trim();
                                                            // Pads the grade like the schedule grade; a grade is
                                                            // usable when it is non-blank and not "88".
                                                            if ((!msgradeS.equals(""))&&(msgradeS.length() < 2))
                                                                msgradeS="0"+msgradeS;
                                                            if ((!msgradeS.equals("88"))&&
                                                                    (!msgradeS.equals("")))
                                                            {
                                                                validgradeBool=true;
                                                            }                                                
                                                            // Checks the cached schedprd rows for this school
                                                            // and the resource row's section.
                                                            hasstusscheduledBool=hasstusscheduled(
                                                                                                                 curryrS,
                                                                                                                 schnumS,
                                                                                                                 (mssectS)
                                                                                                                );
                                                            // Usable grade but no scheduled students: two report
                                                            // rows are added, the first naming the house, school
                                                            // and both sections, the second describing teacher,
                                                            // course, grade, period and room. No block detail is
                                                            // made.
                                                            if (!hasstusscheduledBool){
                                                                if (validgradeBool){// no students scheduled
                                                                   try{                            
                                                                       noschedsforhouseI++;
                                                                       Vector nV=new Vector(1,1);
                                                                       String mytmsgS="No students scheduled to house:  "+houseS+", No block created for this";
                                                                       nV.addElement(mytmsgS);
                                                                       if (!schnumS.equals(""))
                                                                           nV.addElement(schnumS);  
                                                                       else
                                                                           nV.addElement("NA");
                                                                       if (!mssectS.equals(""))
                                                                           nV.addElement(mssectS);  
                                                                       else
                                                                           nV.addElement("NA");
                                                                       if (!sectionS.equals(""))
                                                                           nV.addElement(sectionS); 
                                                                       else
                                                                           nV.addElement("NA");
                                                                       noschedsforhouseV.addElement(nV);
                                                                       nV=new Vector(1,1);
                                                                       String compmsgS=staffnameS+", Course:  "+coursenameS
                                                                                                  +",  Grade:  "+msgradeS+", Pd:  "+clsperiodS
                                                                                                  +",  Rm:  "+roomS;
                                                                       nV.addElement(compmsgS);
                                                                       nV.addElement("");
                                                                       nV.addElement("");
                                                                       nV.addElement("");

                                                                       noschedsforhouseV.addElement(nV);
                                                                       nV=null;
                                                                   }catch(Exception nostusforhouseerr){
                                                                       System.out.println("exception nostusforhouseerr is:  "+nostusforhouseerr.toString());
                                                                   }
                                                                }
                                                            }
                                                            // Only a row with a usable grade and scheduled
                                                            // students adds detail rows, one for each semester
                                                            // flagged on the resource row.
                                                            if ((validgradeBool)
                                                                    &&(hasstusscheduledBool))
                                                            {                                                          
                                                                blockdetailV=storeblkdetail(
                                                                   blockdetailV,
                                                                   tmschedRS,
                                                                   houseS,
                                                                   blockdescV
                                                                );
                                                            }
                                                        } while(tmschedRS.next());                        
                                                    }catch(Exception procresodetailrecs){
                                                        System.out.println("exception procresodetailrecs is:  "+procresodetailrecs.toString());
                                                    }
                                                }else {
                                                    // No resource match: two report rows go to
                                                    // nomschederrV, which is appended at the end of the
                                                    // listing.
                                                    try{                            
                                                        nomschedmatcherrcntI++;
                                                        Vector nV=new Vector(1,1);
                                                        nV.addElement("No matching master schedule record found");
                                                        if (!schnumS.equals(""))
                                                            nV.addElement(schnumS);  
                                                        else
                                                            nV.addElement("NA");
                                                        nV.addElement("NA");
                                                        if (!sectionS.equals("")){
                                                            nV.addElement(sectionS); 
                                                        }else
                                                            nV.addElement("NA");
                                                        nomschederrV.addElement(nV);
                                                        nV=new Vector(1,1);
                                                        String compmsgS=" - Staff:  "+staffnameS+", Course:  "+coursenameS
                                                                                   +", Pd:  "+clsperiodS
                                                                                   +",  Rm:  "+roomS;
                                                        nV.addElement(compmsgS);
                                                        nV.addElement("");
                                                        nV.addElement("");
                                                        nV.addElement("");
                                                        nomschederrV.addElement(nV);
                                                        nV=null;
                                                    }catch(Exception nomschedinserr){
                                                        System.out.println("exception nomschedinserr is:  "+nomschedinserr.toString());
                                                    }                                   
                                                }
                                            }catch(Exception procfoundresorecs){
                                                 System.out.println("exception procfoundresorecs is:  "+procfoundresorecs.toString());
                                            }
                                            // Closes the statement left open by readexistingmsched
                                            // through its result set; a null result set throws
                                            // here and the empty catch ignores it.
                                            try{
                                                tmschedRS.getStatement().close();
                                                tmschedRS.close();
                                                tmschedRS=null;
                                            }catch(Exception closetmschedRS){

                                            }
                                        }
                                        // Removing the processed row is what advances the loop; it
                                        // runs whether or not the row had a house code or a match.
                                        try{
                                            blocksV.removeElementAt(0);   
                                        }catch(Exception remprocrec){
                                            System.out.println("exception remprocrec is:  "+remprocrec.toString());
                                        }
                                    }while(blocksV.size() > 0);
                                    //WRITE OUT THE LAST HOUSE BLOCK RECORDS HERE !!!!!!
                                    if ((blockdetailV!=null)
                                       &&(blockdetailV.size() > 0))
                                    {
                                        writeoutlasthouse(
                                            blockdetailV
                                        );
                                        blockdetailV=null; 
                                    }
                                }
                              
                                try{
                                    // One commit covers every insert from every house, so any
                                    // failure before this point leaves nothing written. A failed
                                    // commit is reported and rolled back.
                                    blocksconn.commit();
                                    blocksconn.setAutoCommit(true);
                                }catch(Exception commitinserts){
                                    System.out.println("exception commitinserts is:  "+commitinserts.toString());
                                    try{blocksconn.rollback();blocksconn.setAutoCommit(true);}catch(Exception rollbackerr){}
                                    insertmadeBool=false;blkheadcntI=0;blkdetinscntI=0;
                                    new showDialog(thisPane,"Problem commiting "
                                    +"insertion of the new block records.\n\n"
                                    +"ERROR:\n\n"
                                    +commitinserts.toString(), true);
                                }
                                // The commit and its error handling are above; this branch only
                                // logs or chooses the message.
                                if (insertmadeBool){
                                   try{
                                       System.out.println("COMMITTED THE INSERTS PERFORMED");
                                   }catch(Exception commitinserts){
                                       System.out.println("exception commitinserts is:  "+commitinserts.toString());
                                       new showDialog(thisPane,"Problem commiting "
                                       +"inserting the new records.\n\n"
                                       +"ERROR:\n\n"
                                       +commitinserts.toString(), true);
                                   }
                               }else {
                                   new showDialog(thisPane,"Program did NOT insert "
                                      +"any new BLOCK records.", true);                            
                               }
                               // Closes the block-phase progress window; when that phase was
                               // skipped the window is already null, and the exception is caught
                               // and logged.
                               try{
                                       importProcessDialog.setVisible(false);
                                       importProcessDialog.dispose();
                                       importProcessDialog=null;
                               }catch(Exception closeprogressex){
                                    System.out.println("exception closeprogressex is:  "+closeprogressex);
                               }

                                // The summary is built by inserting at index 0, so rows appear in
                                // reverse of the order written. The listing starts with a blank
                                // row, the missing-match and no-students counts when present, then
                                // the school, local number, section, course name, staff id, staff
                                // name and semester counts, a blank row, the heading and another
                                // blank row, followed by the per-line errors.
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr){
                                     System.out.println("exception inserr is:  "+inserr.toString());
                                }
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr){
                                     System.out.println("exception inserr is:  "+inserr.toString());
                                }                       
                                String mycntS="";
                                try{
                                   // Counts are right-aligned in six characters, so 7 becomes five
                                   // spaces followed by "7".
                                   mycntS=mycntS+semeerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Semester value error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }  
                                mycntS="";
                                try{
                                   mycntS=mycntS+teanameerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Staff name error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr6){
                                     System.out.println("exception inserr6 is:  "+inserr6.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+staffiderrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Staff id error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr5){
                                     System.out.println("exception inserr5 is:  "+inserr5.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+crsnameerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Course name error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr4){
                                     System.out.println("exception inserr4 is:  "+inserr4.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+secterrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Section number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr3){
                                     System.out.println("exception inserr3 is:  "+inserr3.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+locnumerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Local number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr2){
                                     System.out.println("exception inserr2 is:  "+inserr2.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+schnumerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   School number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr1){
                                     System.out.println("exception inserr1 is:  "+inserr1.toString());
                                }

                                mycntS="";
                                // The no-students and missing-match counts appear only when their
                                // lists have entries.
                                if ((noschedsforhouseI > 0)
                                      &&(noschedsforhouseV.size() > 0))
                                {
                                   try{
                                      mycntS=mycntS+noschedsforhouseI;
                                      if (mycntS.length() < 6){
                                          do{
                                              mycntS=" "+mycntS;
                                          }while(mycntS.length() < 6);
                                      }
                                      Vector errcountsV=new Vector(1,1);
                                      errcountsV.addElement(mycntS+"   House Codes With No Students Scheduled");
                                      errcountsV.addElement("");
                                      errcountsV.addElement("");
                                      errcountsV.addElement("");
                                      listingV.insertElementAt(errcountsV,0);

                                   }catch(Exception inhousecderrcnt){
                                        System.out.println("exception inhousecderrcnt is:  "+inhousecderrcnt.toString());
                                   }
                                }

                                mycntS="";
                                if ((nomschedmatcherrcntI > 0)
                                     &&(nomschederrV.size()>0))
                                {
                                    try{
                                       mycntS=mycntS+nomschedmatcherrcntI;
                                       if (mycntS.length() < 6){
                                           do{
                                               mycntS=" "+mycntS;
                                           }while(mycntS.length() < 6);
                                       }
                                       Vector errcountsV=new Vector(1,1);
                                       errcountsV.addElement(mycntS+"   Missing Msched error(s)");
                                       errcountsV.addElement("");
                                       errcountsV.addElement("");
                                       errcountsV.addElement("");
                                       listingV.insertElementAt(errcountsV,0);

                                    }catch(Exception inmserrcnt){
                                         System.out.println("exception inmserrcnt is:  "+inmserrcnt.toString());
                                    }
                                }
                                // The top blank row of the finished listing.
                                try{
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }

                                // Rows for sections with no scheduled students go after the
                                // per-line errors.
                                if ((noschedsforhouseI > 0)
                                       &&(noschedsforhouseV.size()>0))
                                {
                                    try{
                                        for (int nmserrI=0; nmserrI < noschedsforhouseV.size(); nmserrI++){
                                          Vector tmseV=new Vector(1,1);
                                          tmseV=(Vector)noschedsforhouseV.elementAt(nmserrI);
                                          listingV.addElement(tmseV);
                                        }
                                    }catch(Exception inserr11){
                                       System.out.println("exception inserr11 is:  "+inserr11.toString());
                                    }
                                }

                                // A blank row separates those rows from the missing-match rows
                                // that follow.
                                try{
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.addElement(errcountsV);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }

                                // Missing-match rows are the last part of the listing.
                                if ((nomschedmatcherrcntI > 0)
                                       &&(nomschederrV.size()>0))
                                {
                                    try{
                                         for (int nmserrI=0; nmserrI < nomschederrV.size(); nmserrI++){
                                           Vector tmseV=new Vector(1,1);
                                           tmseV=(Vector)nomschederrV.elementAt(nmserrI);
                                           listingV.addElement(tmseV);
                                         }
                                    }catch(Exception inserr10){
                                         System.out.println("exception inserr10 is:  "+inserr10.toString());
                                    }
                                }

                                // The headings are always inserted, so the listing is never empty
                                // here and the results screen appears after every run that reaches
                                // this point.
                                if ((listingV!=null)
                                   &&(listingV.size() > 0))
                                {
                                    try{
                                      // Four columns whose header text matches the report rows;
                                      // columnwidths sets on-screen widths and printwidths printed
                                      // widths, in the same column order.
                                      scShowQuery sq=new scShowQuery(master,
                                      "BLOCK SCHEDULE CONVERSION RESULTS:",
                                      "ERROR, SCHOOL, NEW SECT, ORIG SECT",
                                       listingV,true,true);
                                       sq.left=5;
                                       sq.height=400;
                                       sq.width=800;
                                       sq.top=50;
                                       sq.schoolNumberS=schoolNumberS; 
                                       sq.schoolDistrictS=districtS; 
                                       sq.columnwidths=new int[]{560,60,80,80};
                                       sq.printwidths=new int[]{71,14,14,14};
                                       Color ltBlue=new Color(204,255,255);
                                       Color ltGreen=new Color(204,255,204);
                                       sq.colors=new Color[]{ltBlue,ltGreen,ltGreen,ltGreen};
                                       try {
                                          sq.showListAndPrint();  
                                          sq.setVisible(false);
                                          sq.dispose();
                                          sq=null; 
                                       }catch(Exception showlistingerr){
                                          System.out.println("exception showlistingerr is:  "+showlistingerr.toString());
                                       }
                                    }catch(Exception  showunconvertederr){
                                        System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());
                                    }
                                }
                                // Dropped after display; a new run builds its own listing.
                                listingV=null;

                                try{
                                    scconvPantBlocksFileThread=null;
                                }catch(Exception stopthread){
                                    System.out.println("exception stopthread is:  "+stopthread.toString());
                                }
                                // Totals come from the counters writeoutlasthouse increments; a
                                // failed commit has already set them to 0.
                                new showDialog(thisPane,
                                    "Finished importing the Master "
                                    +"Schedule records.\n\n"
                                    +"              Number of BLOCKS created:  "
                                    +blkheadcntI
                                    +".\n"
                                    +"Number of BLOCK DETAIL records created:  "
                                    +blkdetinscntI
                                    +".\n", true);
                            }
                        }
                    }
                }
            }catch (Exception insertAll){
                // Any exception not handled inside ends here: the progress window is closed, the
                // thread field cleared and the error shown.
                try{
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog=null;
                }catch(Exception closeprogressex){
                     System.out.println("exception closeprogressex is:  "+closeprogressex);
                }
                scconvPantBlocksFileThread=null;
                System.out.println("exception insertAll in 'scconvertPantimationBlockRecordsFileThread()' is:  "+insertAll);
                new showDialog(thisPane,"Problem converting "
                +"the records into the\n"
                +"JPAMS database.\n\n"
                +"ERROR:\n\n"
                +insertAll.toString(), true);
            }
        }              
    }

	/*
	 * Takes the detail rows for one house, picks a header row, and writes the block header and
	 * block detail records for each grade found, along with the student updates.
	 */
	void writeoutlasthouse(Vector blockdetailV)
		{
		try
			{
			// A batch with no rows does nothing, which is what happens at the first house change
			// in the caller's loop.
			if (blockdetailV != null && blockdetailV.size() >= 1)
				{
				
				// Header fields filled from the chosen header row; the Y and 0 defaults remain
				// only if no header row is found.
				String headclasspdS = "";
				String housecdS = "";
				String hrsectionS = "";
				String compseme1S = "";
				String compseme2S = "";
				String compseme3S = "";
				String compseme4S = "";
				String hrgradeS = "";
				String hrteaS = "";
				String hrnameS = "";
				String hrnotesS = "";
				String hrschoolS = "";
				String hrstartgpS = "";		// homeroom gp start
				String hrendgpS = "";		// homeroom gp end
				String hrroomS = "";
				String hrmaxS = "33";
				String hrbool1S = "Y";
				String hrbool2S = "Y";
				String hrbool3S = "Y";
				String hrbool4S = "Y";
				String yrS = "";
				String distS = "";
				String hrblkloadS = "0";
				String blkloadS = "0";
				String hrclspdS = "";
				String hrcourseS = "";
				// Starts at the largest int so the first qualifying period is always lower.
				int lowestcpI = Integer.MAX_VALUE;
				
				// Detail rows come from storeblkdetail: 0 house, 1 school, 2 district, 3 house
				// description, 4 room, 5 grade, 6 start and 7 end semester, 8 year, 9 load, 10-13
				// flags, 14 period, 15 semester, 16 course, 17 teacher, 18 load, 19 section, 20
				// days. The index stays -1 when every row has a blank period or section; then no
				// semester flag is set, no grade is collected and nothing is written.
				int headerndxI = -1;
				
				// find the header record: the detail with class period 1, else the one with the lowest class period
				for (int nxtI = 0;nxtI < blockdetailV.size();nxtI++)
					{
					Vector mtV = new Vector(1,1);
					mtV = (Vector)blockdetailV.elementAt(nxtI);
					
					// The house code of the first row stands for the batch.
					String currhousecdS =  mtV.elementAt(0).toString();
					if (currhousecdS == null) {currhousecdS = "";}
					currhousecdS = currhousecdS.trim();
					if (nxtI == 0)
						{
						housecdS = currhousecdS;
						} // end of if (nxtI == 0)
					
					
					String currclspdS = mtV.elementAt(14).toString();
					if (currclspdS == null) {currclspdS = "";}
					currclspdS = currclspdS.trim();
						
					hrsectionS = mtV.elementAt(19).toString();
					if (hrsectionS == null) {hrsectionS = "";}
					hrsectionS = hrsectionS.trim();
					// A row with a blank period or section is never chosen as the header.
					if (currclspdS.equals("") || hrsectionS.equals(""))
						{
						// no start class period so ignore
						hrsectionS = "";		// blank so record is not counted below
						} // end of if currclspdS.equals("")
					
					else
						{
						
						int tcpI = 0;
						
						// Padding does not change the number atoi reads. Period "1" stops the
						// search at once; otherwise the lowest period so far wins and ties keep
						// the earliest row, so for periods 3, 2, 2 the second row is chosen.
						if (currclspdS.length() < 2)
							{
							currclspdS = "0" + currclspdS;
							}
						
						tcpI = Functions.atoi(currclspdS);
						
						if (tcpI == 1)
							{
							headerndxI = nxtI;
							break;
							} // end of if (tcpI == 1)
						else
							{
							if (tcpI < lowestcpI)
								{
								headerndxI = nxtI;
								lowestcpI = tcpI;
								} // end of if (tcpI < lowestcpI)
								
							} // end of else of if (tcpI == 1)
						
						} // end of else of if currclspdS.equals("")
					
					} // end of for (int nxtI = 0;nxtI < blockdetailV.size();nxtI++)

				boolean headinfofoundBool = false;			
				Vector usegradesV = new Vector(1,1);
				
				String repdateS = "";
				
				// One timestamp for every row of this house: now plus three seconds, as a
				// two-digit month/day/year, two spaces, then a 12-hour hh:mm:ss time. The two
				// spaces arise because the time pattern starts with a space and the join adds
				// another.
				SimpleDateFormat dateform = new SimpleDateFormat();
				SimpleDateFormat timeform = new SimpleDateFormat();
				
				String dateformat = "MM/dd/yy";
				String timeformat = " hh:mm:ss ";
				
				String currtime = null;
				String currdate = null;
				
				
				// A new calendar holds the current time; the three seconds are added before both
				// formats, so date and time come from the same instant.
				GregorianCalendar realDate = new GregorianCalendar();
				try
					{
				    realDate.add(Calendar.SECOND, 3); // allow 3 seconds 
				    dateform.applyPattern(dateformat);
				    currdate = dateform.format(realDate.getTime());

					timeform.applyPattern(timeformat);
					currtime = timeform.format(realDate.getTime());
					
					repdateS = currdate + " " + currtime;
					} // end of try for getting the current time
				catch (Exception getcurrtimeerr)
					{
					System.out.println("exception getcurrtimeerr is:  " + getcurrtimeerr.toString());
					} // end of catch (Exception getcurrtimeerr)
				
				// A formatting failure leaves repdateS blank, and the inserts then bind null for
				// the create and change columns.
				if (repdateS == null) {repdateS = "";}
				repdateS = repdateS.trim();
				
				
				try
					{
					for (int sI = 0;sI < blockdetailV.size();sI++)
						{
						Vector sV = new Vector(1,1);
						sV = (Vector)blockdetailV.elementAt(sI);
						
						String tsectS = sV.elementAt(19).toString();
						if (tsectS == null) {tsectS = "";}
						tsectS = tsectS.trim();
						
						// Only the header row's values are copied; the loop breaks right after it.
						if (sI == headerndxI)
							{
							hrschoolS = sV.elementAt(1).toString();
							distS = sV.elementAt(2).toString();
							hrnameS = sV.elementAt(3).toString();
							// The notes take the same house description as the name, element 3.
							hrnotesS = sV.elementAt(3).toString();
							hrroomS = sV.elementAt(4).toString();
							hrgradeS = sV.elementAt(5).toString();
							hrstartgpS = sV.elementAt(6).toString();
							hrendgpS = sV.elementAt(7).toString();
							yrS = sV.elementAt(8).toString();
							hrblkloadS = sV.elementAt(9).toString();
							hrbool1S = sV.elementAt(10).toString();
							hrbool2S = sV.elementAt(11).toString();
							hrbool3S = sV.elementAt(12).toString();
							hrbool4S = sV.elementAt(13).toString();
							hrclspdS = sV.elementAt(14).toString();
							hrcourseS = sV.elementAt(16).toString();
							hrteaS = sV.elementAt(17).toString();
							blkloadS = sV.elementAt(18).toString();
							
							// Every header value is trimmed before binding; flag fields default to
							// Y and loads to 0 if null.
							if (hrschoolS == null) {hrschoolS = "";}
							hrschoolS = hrschoolS.trim();
							if (distS == null) {distS = "";}
							distS = distS.trim();
							if (hrnameS == null) {hrnameS = "";}
							hrnameS = hrnameS.trim();
							if (hrnotesS == null) {hrnotesS = "";}
							hrnotesS = hrnotesS.trim();
							if (hrroomS == null) {hrroomS = "";}
							hrroomS = hrroomS.trim();
							if (hrgradeS == null) {hrgradeS = "";}
							hrgradeS = hrgradeS.trim();
							if (hrstartgpS == null) {hrstartgpS = "Y";}
							hrstartgpS = hrstartgpS.trim();
							if (hrendgpS == null) {hrendgpS = "Y";}
							hrendgpS = hrendgpS.trim();
							if (yrS == null) {yrS = "";}
							yrS = yrS.trim();
							if (hrblkloadS == null) {hrblkloadS = "0";}
							hrblkloadS = hrblkloadS.trim();
							if (hrbool1S == null) {hrbool1S = "Y";}
							hrbool1S = hrbool1S.trim();
							if (hrbool2S == null) {hrbool2S = "Y";}
							hrbool2S = hrbool2S.trim();
							if (hrbool3S == null) {hrbool3S = "Y";}
							hrbool3S = hrbool3S.trim();
							if (hrbool4S == null) {hrbool4S = "Y";}
							hrbool4S = hrbool4S.trim();
							if (hrclspdS == null) {hrclspdS = "";}
							hrclspdS = hrclspdS.trim();
							if (hrcourseS == null) {hrcourseS = "";}
							hrcourseS = hrcourseS.trim();
							if (hrteaS == null) {hrteaS = "";}
							hrteaS = hrteaS.trim();
							if (blkloadS == null) {blkloadS = "0";}
							blkloadS = blkloadS.trim();
							
							String tsemeS = sV.elementAt(15).toString();
							if (tsemeS == null) {tsemeS = "";}
							tsemeS = tsemeS.trim();
							
							// Only the header's own semester sets a compseme flag, so at most one
							// of the four is Y and the grade search below accepts only rows from
							// that same semester.
							if (tsemeS.equals("1"))
								{
								compseme1S = "Y";
								} // end of if (tsemeS.equals("1"))
							else if (tsemeS.equals("2"))
								{
								compseme2S = "Y";
								} // end of if (tsemeS.equals("2"))
							else if (tsemeS.equals("3"))
								{
								compseme3S = "Y";
								} // end of if (tsemeS.equals("3"))
							else if (tsemeS.equals("4"))
								{
								compseme4S = "Y";
								} // end of if (tsemeS.equals("4"))

							break;
							
							} // end of if (sI == headerndxI)
						
						} // end of 	for (int sI = 0;sI < blockdetailV.size();sI++)
					
				
						// The header's grade, when present, is the first grade collected, so it
						// gets no suffix and is never skipped by the high-school check.
						if (!hrgradeS.equals(""))
							{
							usegradesV.addElement(hrgradeS);	
							} // end of if (!hrgradeS.equals(""))
						
						
						// Adds the grades of the other rows that match the header; rows in other
						// rooms or periods add no grade and are written only if their grade equals
						// one collected here.
						for (int tgdI = 0;tgdI < blockdetailV.size();tgdI++)
							{
							Vector mtV = new Vector(1,1);
							mtV = (Vector)blockdetailV.elementAt(tgdI);
							
							if (tgdI == headerndxI)
								{
								continue;
								} // end of if (tgdI == headerndxI)

							String tschoolS = mtV.elementAt(1).toString();	
							String troomS = mtV.elementAt(4).toString();	
							String tgradeS = mtV.elementAt(5).toString();
							String tyrS = mtV.elementAt(8).toString();	
							String tclsprdS = mtV.elementAt(14).toString();	
							String tsemeS = mtV.elementAt(15).toString();	
							String tcourseS = mtV.elementAt(16).toString();	
							String tteaS = mtV.elementAt(17).toString();	
							
							if (tschoolS == null) {tschoolS = "";}
							tschoolS = tschoolS.trim();
					
							if (troomS == null) {troomS = "";}
							troomS = troomS.trim();
					
							if (tgradeS == null) {tgradeS = "";}
							tgradeS = tgradeS.trim();
					
							if (tyrS == null) {tyrS = "";}
							tyrS = tyrS.trim();
					
							if (tclsprdS == null) {tclsprdS = "";}
							tclsprdS = tclsprdS.trim();
					
							if (tsemeS == null) {tsemeS = "";}
							tsemeS = tsemeS.trim();
					
							if (tcourseS == null) {tcourseS = "";}
							tcourseS = tcourseS.trim();
					
							if (tteaS == null) {tteaS = "";}
							tteaS = tteaS.trim();

							// The match rule: non-blank grade and the same school, room, year,
							// period, course and teacher as the header; the semester test follows.
							if (!tgradeS.equals("") && tschoolS.equals(hrschoolS))
								{
								if (troomS.equals(hrroomS))
									{
									if (tyrS.equals(yrS) && tclsprdS.equals(hrclspdS))
										{
										if (tcourseS.equals(hrcourseS) && tteaS.equals(hrteaS))
											{
											// Each of the four semester branches does the same
											// duplicate-checked add; only the branch for the
											// header's semester can be true.
											if (tsemeS.equals("1") && compseme1S.equals("Y"))
												{
												// A grade already in the list is not added twice.
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)
												} // end of if (tsemeS.equals("1") && compseme1S.equals("Y"))
											else if (tsemeS.equals("2") && compseme2S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)
												} // end of if (tsemeS.equals("2") && compseme2S.equals("Y"))									
											else if (tsemeS.equals("3") && compseme3S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)				
												} // end of if (tsemeS.equals("3") && compseme3S.equals("Y"))		
											else if (tsemeS.equals("4") && compseme4S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)										
												} // end of if (tsemeS.equals("4") && compseme4S.equals("Y"))		
												
											} // end of if (tcourseS.equals(hrcourseS) && tteaS.equals(hrteaS))
										
										} // end of if (tyrS.equals(yrS) && tclsprdS.equals(hrclspdS))
									        			
									} // end of if (troomS.equals(hrroomS))
												
								} // end of if (!tgradeS.equals(""))
							
							} // end of for (int tgdI = 0;tgdI < blockdetailV.size();tgdI++)	
					
					
					} // end of try for getting the header information
				catch (Exception getheadinfo)
					{
					// An exception while collecting grades is logged, and the grades found so far
					// are still used below.
					System.out.println("exception getheadinfo is:  " + getheadinfo.toString());	
					} // end of catch (Exception getheadinfo)
				
				
				// With no grade collected, nothing is written for this house.
				if (usegradesV.size() > 0)
					{
					
						try
							{
						
							boolean HSalreadydoneBool = false;			
								
							// we have a list of grades now we have to process each grade 
							//	creating a block header and appropriately connecting the detail records
							boolean newblkBool = true;
							// One block per collected grade. A grade below 9 takes every row with
							// that exact grade; 9 or above takes every row graded above 8 and
							// marks high school done, so later grades above 8 are skipped. For
							// grades 09, 10, 07: the first block holds all rows graded 9 and up,
							// 10 is skipped, and 07 gets its own block.
							for (int nxtgdI = 0;nxtgdI < usegradesV.size();nxtgdI++)
								{
								String testgdS = usegradesV.elementAt(nxtgdI).toString();
								if (testgdS == null) {testgdS = "";}
								testgdS = testgdS.trim();
								
								// Stays -10 only if atoi throws.
								int testgdI = -10;
								
								try
									{
									testgdI = Functions.atoi(testgdS);
									} // end of try for converting the test grade to an integer
								catch (Exception convtestgderr)
									{
									System.out.println("exception convtestgderr is:  " + convtestgderr.toString());	
									} // end of catch (Exception convtestgderr)
								
								String addblkgdS = "";
								// Every grade after the first gets a bracketed suffix, so 07 gives
								// " [07]"; it is appended to the room to form blhrtea and, for
								// moved students, the new homeroom.
								if (nxtgdI > 0)
									{
									if (testgdI > 8 && HSalreadydoneBool)
										{
										continue;
										} // end of if (testgdI > 8 && HSalreadydoneBool)
									
									addblkgdS = addblkgdS + " [" + testgdS + "]";
									} // end of if (nxtgdI > 0)
								
								// Reset per grade, so each grade's block gets its own header,
								// number and student count.
								boolean headercreatedBool = false;
								
								int newblknoI = 0;
								int blkloadI = 0;
								String newblknoS = "";
								
								// write the detail records for this grade; grades 9-12 all go into one block
								for (int nxtblkI = 0;nxtblkI < blockdetailV.size();nxtblkI++)
									{
									// Each row's grade is read from element 5 and converted to
									// decide whether it belongs to this block.
									Vector detV = new Vector(1,1);
									detV = (Vector)blockdetailV.elementAt(nxtblkI);
									
									String blkgdS = detV.elementAt(5).toString();
									if (blkgdS == null) {blkgdS = "";}
									blkgdS = blkgdS.trim();
									
									int blkgdI = -10;
									
									try
										{
										blkgdI = Functions.atoi(blkgdS);
										} // end of try for converting the block grade to an integer
									catch (Exception convblkgderr)
										{
										System.out.println("exception convblkgderr is:  " + convblkgderr.toString());	
										} // end of catch (Exception convblkgderr)
									
									boolean createdetBool = false;
									
									// A "-1" row joins only a "-1" block; a row whose grade reads
									// above 8 joins the high-school block.
									if (testgdI < 9)
										{
										if (blkgdI == testgdI)
											{
											createdetBool = true;
											} // end of if (blkgdI == testgdI)
										} // end of if (testgdI < 9)
									else if (blkgdI > 8)
										{
										createdetBool = true;
										HSalreadydoneBool = true;
										} // end of if (blkgdI > 8)
								
									if (createdetBool == true)
										{
										// The header insert and the student update run once per
										// block, on the first row that belongs to it.
										if (headercreatedBool == false)
											{
											PreparedStatement newblkPS = null;
											
											try
												{
												// create the header record
												headercreatedBool = true;
												
												// getnewblockno returns the largest blno plus one,
												// or 0 on error; any value below 1 stops this house.
												newblknoI = getnewblockno();
												if (newblknoI < 1)
													{
													// error so terminate
													busy = false;
													// The thread field is cleared and the progress
													// window closed before the dialog; with busy false,
													// the caller's check at its next row rolls back and
													// ends the run.
													scconvPantBlocksFileThread = null;
													try
														{
														importProcessDialog.setVisible(false);
														importProcessDialog.dispose();
														importProcessDialog = null;
														} // end of try for closing the importProcessDialog
													catch (Exception closeprogressex)
														{
														System.out.println("exception closeprogressex is:  " + closeprogressex);	
														} // end of catch (Exception closeprogressex)
													
													new showDialog(thisPane, "The program was unable to generate a valid block number.\n\nTerminating the conversion.\n\nNo block records were created.", true);
													return;
													}
												
												// Header row: blno is the new number, blhrgrade the
												// block's grade, blhrtea the room plus suffix such
												// as "101 [07]", blhrcorpd and blhrcorgp the
												// header's start and end semesters, and blcreate and
												// blchange the same timestamp.
												String blkheadS = "insert into blocks (blno, blschool, bldistrict, blname, blhroom, blhrgrade, blhrtea, blyear, blhrload, blcreate, blbool1, blbool2, blbool3, blbool4, blhrcorpd, blhrcorgp, blchange, blload, blnotes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
												newblknoS = "";
												newblknoS = newblknoS + newblknoI;
												if (newblknoS == null) {newblknoS = "";}
												newblknoS = newblknoS.trim();
												
												// Prepared on blocksconn, so the insert stays
												// uncommitted until the thread's final commit.
												newblkPS = blocksconn.prepareStatement(blkheadS);
												newblkPS.setString(1, newblknoS);
												newblkPS.setString(2, hrschoolS);
												newblkPS.setString(3, distS);
												newblkPS.setString(4, hrnameS);
												newblkPS.setString(5, hrroomS);
												newblkPS.setString(6, testgdS);
												newblkPS.setString(7, hrroomS + addblkgdS);
												newblkPS.setString(8, yrS);
												newblkPS.setString(9, hrblkloadS);
												
												if (!repdateS.equals(""))
													{
													newblkPS.setString(10, repdateS);
													} // end of if (!repdateS.equals(""))
												else
													{
													newblkPS.setString(10, null);
													} // end of else of if (!repdateS.equals(""))
													
												newblkPS.setString(11, hrbool1S);
												newblkPS.setString(12, hrbool2S);
												newblkPS.setString(13, hrbool3S);
												newblkPS.setString(14, hrbool4S);
												newblkPS.setString(15, hrstartgpS);
												newblkPS.setString(16, hrendgpS);

												if (!repdateS.equals(""))
													{
													newblkPS.setString(17, repdateS);
													} // end of if (!repdateS.equals(""))
												else
													{
													newblkPS.setString(17, null);
													} // end of else of if (!repdateS.equals(""))

												newblkPS.setString(18, hrblkloadS);
												newblkPS.setString(19, hrnotesS);
										
												System.out.println("query to create a block header is:  " + newblkPS.toString());
												// After a successful insert the header count and the
												// insert flag are updated.
												newblkPS.executeUpdate();
												insertmadeBool = true;
												blkheadcntI++;
					
												// now update the student records
												PreparedStatement stuPS = null;
												ResultSet stuRS = null;
												// Selects students of this year, district and school
												// whose homeroom equals the header room and who have
												// no leave date or one after currDateS. The grade
												// must equal the block grade, or be above 8 for the
												// high-school block; the choice uses the current
												// row's grade, which falls in the same group.
												try
													{
													// get all of the students who meet the criteria
													String stuS = "select distinct recnum, stsidno, stfloat8, sthomeroom, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and sthomeroom = ? and (stldate is null or stldate > ?)";													
													if (blkgdI < 9)
														{
														stuS = stuS + "and stgrade = ? ";
														} // end of if (blkgdI < 9)
													else
														{
														stuS = stuS + "and stgrade > 8 ";
														} // end of else of if (blkgdI < 9)
													
													stuPS = blocksconn.prepareStatement(stuS);
													stuPS.setString(1, yrS);
													stuPS.setString(2, distS);
													stuPS.setString(3, hrschoolS);
													stuPS.setString(4, hrroomS);
													stuPS.setString(5, currDateS);
													if (blkgdI < 9)
														{
														stuPS.setString(6, testgdS);
														} // end of if (blkgdI < 9)
													
													System.out.println("query to read in students for block is:  " + stuPS.toString());
													stuRS = stuPS.executeQuery();
													} // end of try for locating students
												catch (Exception upstuinformation)
													{
													System.out.println("exception upstuinformation is:  " + upstuinformation.toString());
													} // end of catch (Exception upstuinformation)
												

												
												try
													{
													// Each student is updated separately: stfloat8
													// becomes "14." followed by the block number, so
													// block 37 gives "14.37", and for every block after
													// the first the homeroom becomes room plus suffix. A
													// failed update is logged and not counted.
													if (stuRS != null && stuRS.first())
														{
														do
															{
															// update this record with the new block header number
															int recnumI = stuRS.getInt("recnum");	
															if (recnumI > 0)
																{
																String stuupS = "";
																PreparedStatement stuupPS = null;
																try
																	{
																	
																	// The block number is an int formatted into the
																	// text; the homeroom and record number are bound as
																	// parameters, and their positions shift by one when
																	// the homeroom is included.
																	stuupS = "update stu0001 set stfloat8 = '14." + newblknoS + "'";
																	if (!addblkgdS.equals(""))
																		{
																		stuupS = stuupS + ", sthomeroom = ? ";
																		} // end of if (!addblkgdS.equals(""))
																	
																	stuupS = stuupS + " where recnum = ?";
																	
																	stuupPS = blocksconn.prepareStatement(stuupS);
																	if (!addblkgdS.equals(""))
																		{
																		stuupPS.setString(1, hrroomS + addblkgdS);
																		stuupPS.setInt(2, recnumI);
																		} // end of if (!addblkgdS.equals(""))
																	else
																		{
																		stuupPS.setInt(1, recnumI);
																		} // end of else of if (!addblkgdS.equals(""))																		
																	
																	System.out.println("query to update stu0001 information:  " + stuupPS.toString());
																	
																	stuupPS.executeUpdate();
																	// Counts updated students; the total becomes the
																	// block's load below.
																	blkloadI++;
																	} // end of try for updating the stu0001 record for block
																catch (Exception upstuinfoerr)
																	{
																	System.out.println("exception upstuinfoerr is:  " + upstuinfoerr.toString());	
																	} // end of catch (Exception upstuinfoerr)
																
																try
																	{
																	stuupPS.close();
																	stuupPS = null;
																	} // end of try for closing PreparedStatement
																catch (Exception closestuupPS) {}																
																
																} // end of if (recnumI > 0)
															
															} while(stuRS.next());
														} // end of if (stuRS != null && stuRS.first())
													} // end of try for processing the student information
												catch (Exception procstuinfo)
													{
													System.out.println("exception procstuinfo is:  " + procstuinfo.toString());
													} // end of catch (Exception procstuinfo)
												
												// The statement is closed after its ResultSet has
												// been scrolled with first() and next(). The close is
												// wrapped in its own try, so a failed close is
												// ignored and processing continues.
												try
													{
													stuPS.close();
													stuPS = null;
													} // end of try
												catch (Exception closestuPS) {}
												
												} // end of try for creating the new block header plus updating the students
											catch (Exception createnewheadblkerr)
												{
												// A failure in the header insert or the student
												// update is logged; the detail rows for this block
												// are still attempted.
												System.out.println("exception createnewheadblkerr is:  " + createnewheadblkerr.toString());	
												} // end of catch (Exception createnewheadblkerr)
											
											try
												{
												newblkPS.close();
												newblkPS = null;
												} // end of try for closing newblkPS
											catch (Exception closenewblkPS) {}
											
											} // end of if (headercreatedBool == false)
										
										// now get the block detail information
										String blkinsS = "insert into blocks (blno, blschool, bldistrict, blname, blhroom, blhrgrade, blhrtea, blhrcorpd, blhrcorgp, blyear, blhrload, blcreate, blbool1, blbool2, blbool3, blbool4, blcorpd, blcorgp, blroom, blcor, bltea, blload, blresec, bldow, blchange, blnotes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
										
										// Each detail row repeats the header fields and adds its
										// own period, semester, room, course, teacher, load,
										// section and days; all rows of the block share one blno.
										String msroomS = detV.elementAt(4).toString();
										if (msroomS == null) {msroomS = "";}
										msroomS = msroomS.trim();
										
										String mscpS = detV.elementAt(14).toString();
										if (mscpS == null) {mscpS = "";}
										mscpS = mscpS.trim();											
										
										String mssemeS = detV.elementAt(15).toString();
										if (mssemeS == null) {mssemeS = "";}
										mssemeS = mssemeS.trim();
										
										String mscourseS = detV.elementAt(16).toString();
										if (mscourseS == null) {mscourseS = "";}
										mscourseS = mscourseS.trim();
										
										String msteaS = detV.elementAt(17).toString();			
										if (msteaS == null) {msteaS = "";}
										msteaS = msteaS.trim();
										
										String msblkloadS = detV.elementAt(18).toString();
										if (msblkloadS == null) {msblkloadS = "0";}
										msblkloadS = msblkloadS.trim();
										
										String mssectS = detV.elementAt(19).toString();
										if (mssectS == null) {mssectS = "";}
										mssectS = mssectS.trim();
																	
										// Days of week string built by storeblkdetail, such as
										// "MWF".
										String mydowS = detV.elementAt(20).toString();										
										if (blkgdS == null) {blkgdS = "";}
										blkgdS = blkgdS.trim();
										
										
										PreparedStatement blkinsPS = null;
										try
											{
											// Prepared on blocksconn like the header, so it is
											// part of the same transaction.
											blkinsPS = blocksconn.prepareStatement(blkinsS);
											
											blkinsPS.setString(1, newblknoS);
											blkinsPS.setString(2, hrschoolS);
											blkinsPS.setString(3, distS);
											blkinsPS.setString(4, hrnameS);
											blkinsPS.setString(5, hrroomS);
											blkinsPS.setString(6, testgdS);										
											blkinsPS.setString(7, hrroomS + addblkgdS);
											
											blkinsPS.setString(8, hrstartgpS);
											blkinsPS.setString(9, hrendgpS);											
											
											blkinsPS.setString(10, yrS);
											blkinsPS.setString(11, hrblkloadS);
											
											if (!repdateS.equals(""))
												{
												blkinsPS.setString(12, repdateS);
												} // end of if (!repdateS.equals(""))
											else
												{
												blkinsPS.setString(12, null);
												} // end of else of if (!repdateS.equals(""))												
												
											blkinsPS.setString(13, hrbool1S);
											blkinsPS.setString(14, hrbool2S);
											blkinsPS.setString(15, hrbool3S);
											blkinsPS.setString(16, hrbool4S);
																	
											// Positions 17 to 24 carry the row's own values; the
											// rest repeat the header.
											blkinsPS.setString(17, mscpS);	
											blkinsPS.setString(18, mssemeS);
											blkinsPS.setString(19, msroomS);
											blkinsPS.setString(20, mscourseS);
											blkinsPS.setString(21, msteaS);
											blkinsPS.setString(22, msblkloadS);
											blkinsPS.setString(23, mssectS);
											blkinsPS.setString(24, mydowS);
											
											if (!repdateS.equals(""))
												{
												blkinsPS.setString(25, repdateS);
												} // end of if (!repdateS.equals(""))
											else
												{
												blkinsPS.setString(25, null);
												} // end of else of if (!repdateS.equals(""))							
											
											blkinsPS.setString(26, hrnotesS);		
											
											System.out.println("query to insert a BLOCK DETAIL record is:  " + blkinsPS.toString());
		
											// A failed detail insert is logged and skipped; the
											// rest of the house continues and rows already
											// inserted stay in the open transaction.
											blkinsPS.executeUpdate();
											insertmadeBool = true;
											blkdetinscntI++;
											} // end of try for inserting the block detail
										
										catch (Exception blkinsdeterr)
											{
											System.out.println("exception blkinsdeterr is:  " + blkinsdeterr.toString());
											System.out.println("was trying to create a new block detail record");
											} // end of catch (Exception blkinsdeterr)
	
										
										try
											{
											blkinsPS.close();
											blkinsPS = null;
											} // end of try for closing PreparedStatement
										catch (Exception closeblkinsPS) {}
										
										} // end of if (createdetBool == true)
									
									} // end of for (int nxtblkI = 0;nxtblkI < blockdetailV.size();nxtblkI++)
								
								// The header and all detail rows share blno, so this one update
								// sets blhrload and blload to the student count on every row of
								// the block. With no students updated, they keep the 0 values
								// inserted.
								if (blkloadI > 0 && !newblknoS.equals(""))
									{
									// update block load
									PreparedStatement uploadPS = null;
									try
										{
										// Both load columns get the same count.
										String uploadS = "update blocks set blhrload = ?, blload = ? where blno = ? ";
										uploadPS = blocksconn.prepareStatement(uploadS);
										uploadPS.setInt(1, blkloadI);
										uploadPS.setInt(2, blkloadI);
										uploadPS.setString(3, newblknoS);
										
										System.out.println("sql to update block load is:  " + uploadPS.toString());
										
										uploadPS.executeUpdate();
										} // end of try for updating load information
									catch (Exception upblkloaderr)
										{
										System.out.println("exception upblkloaderr is:  " + upblkloaderr.toString());
										} // end of catch (Exception upblkloaderr)
									
									try
										{
										uploadPS.close();
										uploadPS = null;
										} // end of try
									catch (Exception closeuploadPS) {}
									
									} // end of if (blkloadI > 0 && !newblknoS.equals(""))
								
								} // end of for (int nxtgdI = 0;nxtgdI < usegradesV.size();nxtgdI++)
							
							
							} // end of try for creating new blocks for each grade
						catch (Exception getheadinfo)
							{
							System.out.println("exception getheadinfo is:  " + getheadinfo.toString());	
							} // end of catch (Exception getheadinfo)
					
					} // end of if (usegradesV.size() > 0)
				
				} // end of if block detail for house is not null
			
			} // end of try
		catch (Exception writeoutblockerr)
			{
			System.out.println("exception writeoutblockerr is:  " + writeoutblockerr.toString());	
			} // end of catch (Exception writeoutblockerr)
		
		} // end of writeoutlasthouse()

	/**
	 * Set by the first hasstusscheduled call; after that the schedprd rows in schedRS are reused
	 * for the rest of the run.
	 */
	boolean schedmasterreadBool = false;

	/**
	 * Open result set shared across hasstusscheduled calls and closed in closeAll together with
	 * its statement.
	 */
	ResultSet schedRS =  null;

	/**
	 * Turns one resource row into block detail rows for a house and appends them to origV, which
	 * it also returns. One row is made per semester flagged Y on the resource row, skipping any
	 * that already match on house, school, district, grade, section and semester.
	 */
	Vector storeblkdetail(
		 Vector origV        // block detail records collected so far
		,ResultSet tmschedRS // tmsched results set
		,String housecdS  // house code for given block
		,Vector blockdescV   // pairs of house code and house description
	) 
	{
		try {
			// A null result set returns the collected rows unchanged.
			if (tmschedRS==null) {
				return origV;
			} // end of if tmschedRS==null
			
			if (housecdS==null) {housecdS = "";}
			housecdS = housecdS.trim();
			String msschnumS         = "";
			String mssectS           = "";
			String mss1S = "";
			String mss2S = "";
			String mss3S = "";
			String mss4S = "";
			String usehrstartsemS  = "1";  // first semester unless the semester flags narrow it down below
			String usehrendsemS  = "";
			String blockdescS  = "N/A";
			String tmpgradeS = ""; // grade, zero-padded to two digits
			
			String mscpS             = "";
			String msroomS           = "";
			String mscourseS         = "";
			String msteaS            = "";
			
			String msmonS            = "";
			String mstueS            = "";
			String mswedS            = "";
			String msthuS            = "";
			String msfriS            = "";
			String mssatS            = "";
			
			String addblkgdS = "XXX";
			
			// Pads the grade so "7" becomes "07", matching the padded grades used elsewhere.
			tmpgradeS = tmschedRS.getString("regrade");
			if (tmpgradeS==null) {tmpgradeS = "";}
			tmpgradeS = tmpgradeS.trim();
			if (!tmpgradeS.equals("")) {
				if (tmpgradeS.length() < 2) {
					tmpgradeS = "0" + tmpgradeS;
				} // if (tmpgradeS.length() < 2) {
			} // end of if !tmpgradeS.equals("")) {
			
			// School, section, period, room, course and teacher come from the resource row, so
			// detail rows carry the stored values rather than the text file's.
			msschnumS            = tmschedRS.getString("reschool");
			mssectS              = tmschedRS.getString("resection");
			mscpS              = tmschedRS.getString("reperiod");
			msroomS              = tmschedRS.getString("reroom");
			mscourseS              = tmschedRS.getString("recourse");
			msteaS               = tmschedRS.getString("reteacher");
			
			msmonS               = tmschedRS.getString("remon");
			mstueS               = tmschedRS.getString("retue");
			mswedS               = tmschedRS.getString("rewed");
			msthuS               = tmschedRS.getString("rethu");
			msfriS               = tmschedRS.getString("refri");
			mssatS               = tmschedRS.getString("resat");
			
			// The four semester flags are trimmed and blank if null; only the exact value "Y"
			// counts as set.
			mss1S               = tmschedRS.getString("resemester");
			mss2S               = tmschedRS.getString("resemester2");
			mss3S               = tmschedRS.getString("resemester3");
			mss4S               = tmschedRS.getString("resemester4");
			if (mss1S==null) {mss1S="";}
			mss1S = mss1S.trim();
			if (mss2S==null) {mss2S="";}
			mss2S = mss2S.trim();
			if (mss3S==null) {mss3S="";}
			mss3S = mss3S.trim();
			if (mss4S==null) {mss4S="";}
			mss4S = mss4S.trim();
			// end semester is the highest flagged one; start semester is set only when a single semester is flagged
			if (mss4S.equals("Y")) {
				usehrendsemS = "4";
				if (!mss1S.equals("Y")
				 && !mss2S.equals("Y")
				 && !mss3S.equals("Y")) {
					usehrstartsemS  = "4";
				} // if only the fourth is flagged
			} // if (mss4S.equals("Y")) {
			if (mss3S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "3";
				} // if (usehrendsemS.equals("")) {
				if (!mss1S.equals("Y")
				 && !mss2S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "3";
				} // if only the third is flagged
			} // if (mss3S.equals("Y")) {
			if (mss2S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "2";
				} // if (usehrendsemS.equals("")) {
				if (!mss1S.equals("Y")
				 && !mss3S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "2";
				} // if only the second is flagged
			} // if (mss2S.equals("Y")) {
			if (mss1S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "1";
				} // if (usehrendsemS.equals("")) {
				if (!mss2S.equals("Y")
				 && !mss3S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "1";
				} // if only the first is flagged
			} // if (mss1S.equals("Y")) {

			if (mssectS == null) {mssectS = "";}
			mssectS = mssectS.trim();
			if (mscpS == null) {mscpS = "";}
			mscpS = mscpS.trim();
			if (msroomS == null) {msroomS = "";}
			msroomS = msroomS.trim();
			if (mscourseS == null) {mscourseS = "";}
			mscourseS = mscourseS.trim();
			if (msteaS == null) {msteaS = "";}
			msteaS = msteaS.trim();
			if (msmonS == null) {msmonS = "";}
			msmonS = msmonS.trim();
			if (mstueS == null) {mstueS = "";}
			mstueS = mstueS.trim();
			if (mswedS == null) {mswedS = "";}
			mswedS = mswedS.trim();
			if (msthuS == null) {msthuS = "";}
			msthuS = msthuS.trim();
			if (msfriS == null) {msfriS = "";}
			msfriS = msfriS.trim();
			if (mssatS == null) {mssatS = "";}
			mssatS = mssatS.trim();
			
			// Monday, Wednesday and Friday flagged gives "MWF"; Thursday is R and Saturday S; no
			// flags gives blank.
			String mydowS = ""; // build a day-of-week string
			if (msmonS.equals("Y")) {mydowS = "M";}
			if (mstueS.equals("Y")) {mydowS += "T";}
			if (mswedS.equals("Y")) {mydowS += "W";}
			if (msthuS.equals("Y")) {mydowS += "R";}
			if (msfriS.equals("Y")) {mydowS += "F";}
			if (mssatS.equals("Y")) {mydowS += "S";}
			
			// **find block descr in passed array
			if (blockdescV.size() > 0) {
				// The first pair whose code equals the house wins; with no match the description
				// stays "N/A", so the stored house description reads like "AB N/A".
				for (int bhI=0;bhI<blockdescV.size();bhI++) {
					Vector bV = new Vector(1,1);
					bV = (Vector)blockdescV.elementAt(bhI);
					String thcdS = bV.elementAt(0).toString();
					String thdescS = bV.elementAt(1).toString();
					if (thcdS == null) {thcdS = "";}
					thcdS = thcdS.trim();
					if (thcdS.equals(housecdS)) {
						if (thdescS == null) {thdescS = "";}
						thdescS = thdescS.trim();
						blockdescS = thdescS;
						break;
					} // end of if (thcdS.equals(housecdS)) {
				} // end of for (int bhI=0;bhI<blockdescV.size();bhI++) {
			} // end of if blockdescV.size > 0
				
			// Semesters 1 to 4 in order; each flagged semester yields one candidate row with that
			// semester number, so flags Y, Y, N, N give two rows, for semesters 1 and 2.
			for (int nxtsemI=1;nxtsemI<5;nxtsemI++) {

				//**one block for each semester that tmsched pulls this section in
				String usesemeS = "";
				if (mss1S.equals("Y")
				 && nxtsemI == 1) {
					usesemeS = "1";
				} else if (mss2S.equals("Y")
				 && nxtsemI == 2) {
					usesemeS = "2";
				} else if (mss3S.equals("Y")
				 && nxtsemI == 3) {
					usesemeS = "3";
				} else if (mss4S.equals("Y")
				 && nxtsemI == 4) {
					usesemeS = "4";
				} else {
					continue;
				} // end of if mss1S.equals("Y")
				if (!usesemeS.equals("")) {

					boolean blockdetalreadyexistsBool = false;
					if (origV.size()>0) {
						// The duplicate check runs over the whole batch; origV holds rows for the
						// current house only, since the caller starts a new vector after each
						// house.
						for (int blkdI=0;blkdI<origV.size();blkdI++) {
							Vector tbhV = new Vector(1,1);
							tbhV = (Vector)origV.elementAt(blkdI);
							String bdhouseS       = tbhV.elementAt(0).toString(); // house
							String bdschnumS       = tbhV.elementAt(1).toString(); // school number
							String bddistrictS = tbhV.elementAt(2).toString();  // district
							String bdgradeS       = tbhV.elementAt(5).toString(); // grade
							String bdsemeS = tbhV.elementAt(15).toString();
							String bdsectionS = tbhV.elementAt(19).toString();
							if (bdschnumS == null) {bdschnumS = "";}
							bdschnumS = bdschnumS.trim();
							if (bddistrictS == null) {bddistrictS = "";}
							bddistrictS = bddistrictS.trim();
							if (bdgradeS == null) {bdgradeS = "";}
							bdgradeS = bdgradeS.trim();
							if (bdsemeS == null) {bdsemeS = "";}
							bdsemeS = bdsemeS.trim();
							if (bdsectionS == null) {bdsectionS = "";}
							bdsectionS = bdsectionS.trim();
							
							if (bdhouseS.equals(housecdS)
							 && bdschnumS.equals(msschnumS)
							 && bddistrictS.equals(districtS)
							 && bdgradeS.equals(tmpgradeS)
							 && bdsectionS.equals(mssectS)
							 && bdsemeS.equals(usesemeS)) { // one house block per grade and section, dup'd for each used semester.
								blockdetalreadyexistsBool = true;
								break;
							} // end of alread there
						} // end of for (int blkdI=0;blkdI<origV.size();blkdI++)
					} // end of if origV.size()>0
					
					// Element order here is the layout writeoutlasthouse reads by index; the two
					// "0" entries are the load values and the four "Y" entries the block flags.
					if (!blockdetalreadyexistsBool) {
						Vector insdetV = new Vector(1,1);
						insdetV.addElement(housecdS);                 // house
						insdetV.addElement(msschnumS);                 // school number
						insdetV.addElement(districtS);   // district
						insdetV.addElement(housecdS + " " + blockdescS);   // house description
						insdetV.addElement(msroomS); // room
						insdetV.addElement(tmpgradeS); // grade
						insdetV.addElement(usehrstartsemS);  // start semester
						insdetV.addElement(usehrendsemS);  // end semester
						insdetV.addElement(curryrS);  // year
						insdetV.addElement("0");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement(mscpS);  // period
						insdetV.addElement(usesemeS);  // semester
						insdetV.addElement(mscourseS);  // course
						insdetV.addElement(msteaS);  // teacher
						insdetV.addElement("0");
						insdetV.addElement(mssectS); // section
						insdetV.addElement(mydowS);  // days of week
						 
						
						origV.addElement(insdetV);
						insdetV = null;
					} // end of if !blockdetalreadyexistsBool
				} // end of if !usesemeS
			} // end of for nxtsemI=1;nxtsemI<5;nxtsemI++
		} catch (Exception storeblkdetailerr) {
			// An exception is logged and the rows added so far are still returned.
			System.out.println("in method 'storeblkdetail', exception storeblkdetailerr is:  " + storeblkdetailerr.toString());
		} // end of try/catch
		return origV;
	} // public Vector storeblkdetail(

	/**
	 * Reports whether any schedprd row for the district has this school number and section,
	 * comparing trimmed text; a blank section matches only a blank scsec. Only the year passed on
	 * the first call shapes the cached rows.
	 */
	boolean hasstusscheduled(String inyrS, String inschnumS, String insectionS) {
		boolean hasstusBool = false;
		try {
			if (inyrS==null) {inyrS="";}
			inyrS = inyrS.trim();
			if (inschnumS==null) {inschnumS="";}
			inschnumS = inschnumS.trim();
			if (insectionS==null) {insectionS="";}
			insectionS = insectionS.trim();
			// Declared per call but assigned only on the first call.
			java.sql.PreparedStatement schPS = null;
			// schedprd is read only once; later calls reuse schedRS
			if (!schedmasterreadBool) {
				schedmasterreadBool = true;
				String tschS = "select scsec, scschool from schedprd where scyear = ? and scdistrict = ?";
				Master master = this.master;
				// Uses Master.getConnection, not the transaction's blocksconn.
				schPS = Master.getConnection().prepareStatement(tschS);
				schPS.setString(1,inyrS);
				schPS.setString(2,districtS);
				schedRS = schPS.executeQuery();
			} // end of if !schedmasterreadBool
			// schPS stays null on every call after the first, so close() throws and the empty
			// catch absorbs it; the cached schedRS must stay open, so the statement is closed
			// only when no result set came back.
			try {
				if (schedRS == null) {
					schPS.close();
				}
				schPS = null;
			} catch (Exception closeschPS) {}
			// Each call rescans the cached rows from the first, so the work grows with the number
			// of schedprd rows times the number of resource rows checked.
			if (schedRS!=null) {
				if (schedRS.first()) {
					do {
						String tschnumS = schedRS.getString("scschool");
						String tscsecS = schedRS.getString("scsec");
						if (tschnumS==null) {tschnumS="";}
						tschnumS = tschnumS.trim();
						if (tscsecS==null) {tscsecS="";}
						tscsecS = tscsecS.trim();
						if (tschnumS.equals(inschnumS)
						 && tscsecS.equals(insectionS)) {
							hasstusBool = true;
							break;
						} // end of if school and section match
					} while (schedRS.next());
				} // end of if schedRS.first()
			} // end of if schedRS != null
		} catch(Exception testschedserr) {System.out.println("in method 'hasstusscheduled', exception testschedserr is:  " + testschedserr.toString());}
		return hasstusBool;
	} // end of method 'hasstusscheduled'

	/**
	 * Next block number as max(blno) plus one, read through Master.getConnection; returns 0 after
	 * showing an error, which writeoutlasthouse treats as a stop.
	 */
	int getnewblockno() {
        	try {
			final String bS = "select max(blno) as blno from blocks";
        		ResultSet bRS = null;
			Master master = this.master;
        		// A plain Statement, since the query has no parameters.
        		Statement bSTMT = Master.getConnection().createStatement();
        		bRS = bSTMT.executeQuery(bS);

			String tblknoS = "";
			int tblknoI = 0;
			// An aggregate query returns one row even on an empty table, with blno null; that null
			// becomes blank before atoi.
			if (bRS!=null && bRS.next()) {
				tblknoS = bRS.getString("blno");
				if (tblknoS==null) {tblknoS = "";}
				tblknoS = tblknoS.trim();
				tblknoI = Functions.atoi(tblknoS);
				tblknoI++;
			} else {  // if this is the first time, ie an empty results set
				tblknoI = 1;
	        	} // end of if a result set

			return tblknoI;
        	} catch (Exception getnewblknoerr) {
			System.out.println("in method 'getnewblockno', exception getnewblknoerr is:  " + getnewblknoerr.toString());
			new showDialog(this.getContentPane(),"Problem creating a new block number.\n\nERROR:\n\n"+getnewblknoerr.toString(), true);
	        	return 0;
		} // end of try/catch
	} // end of method 'getnewblockno'

    Vector schoolschgV = new Vector(1,1);

    uGabProgress pBar = null;

    JFrame progressFrame = null;

    Color GoldC = new Color(250, 251, 206);

    /**
     * Returns a new vector with rows grouped by house code and school, groups in order of first
     * appearance and rows within a group in their original order: A1, B1, A1, C2, B1 becomes A1,
     * A1, B1, B1, C2. It empties mytmpV as it works, returns the input as is when it has fewer
     * than three rows, and returns null on an exception.
     */
    Vector sorthousevector(Vector mytmpV){
        try{
            // Two rows or fewer already form contiguous groups.
            if(mytmpV == null || mytmpV.size() < 3)
                return mytmpV;
            Vector newV = new Vector(1,1);
            int insertndxI = 0;
            boolean notdoneBool = true;
            boolean storehouseBool = true;
            String comparehouseS = "";
            String compareschS = "";
            int mysz = mytmpV.size();
            do{
                Vector firstrecV = new Vector(1,1);
                firstrecV = (Vector)mytmpV.elementAt(0);
                String testhcdS = firstrecV.elementAt(0).toString();
                String testschS = firstrecV.elementAt(1).toString();
                if(testhcdS == null)
                    testhcdS = "";
                testhcdS = testhcdS.trim();
                if(testschS == null)
                    testschS = "";
                testschS = testschS.trim();
                // The first remaining row seeds the next group and moves to the output.
                mytmpV.removeElementAt(0);
                newV.addElement(firstrecV);
                // Scans the remaining rows, moving each one with the seed's house and school into
                // the output.
                for(int myndxI = 0; myndxI < mytmpV.size(); myndxI++){
                    String chkhousecodeS = "";
                    String schnumS = "";
                    Vector tbV = new Vector(1,1);
                    tbV = (Vector)mytmpV.elementAt(myndxI);
                    chkhousecodeS = tbV.elementAt(0).toString();
                    if(chkhousecodeS == null)
                        chkhousecodeS = "";
                    chkhousecodeS = chkhousecodeS.trim();
                    schnumS = tbV.elementAt(1).toString();
                    if(schnumS == null)
                        schnumS = "";
                    schnumS = schnumS.trim();
                    if(chkhousecodeS.equals(testhcdS) && schnumS.equals(testschS)){
                        newV.addElement(tbV);
                        mytmpV.removeElementAt(myndxI);
                        myndxI--;
                        if(myndxI < 0)
                            myndxI = 0;
                    }//end if we are including this schedule block
                }// end for every possible schedule block
                // Each pass removes at least the seed row, so the outer loop always finishes once
                // the input is used up.
                if(mytmpV.size() < 1)
                    notdoneBool = false;
            }while(notdoneBool);
            return newV;
        }catch(Exception sortvex){
            System.out.println("exception sortvex is:  " + sortvex);
        }
        // Reached only after an exception; the caller's null check then skips the block phase.
        return null;
    }

    /**
     * Finds the resource rows for one schedule row, ordered by period, course and grade. The
     * teacher name goes to reteacher and the staff number to restaffnum, and the school is
     * left-padded to three characters. The caller owns the returned result set and its statement.
     */
    ResultSet readexistingmsched(String inyrS, String inschS, String inteanameS,
                               String inteaidS, String incrsnameS, String insem1S, 
                               String insem2S, String insem3S, String insem4S, 
                               String inclspdS, String inroomS){
        try{
            if(inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            if(inteanameS == null)
                inteanameS = "";
            inteanameS = inteanameS.trim();
            if(inteaidS == null)
                inteaidS = "";
            inteaidS = inteaidS.trim();
            if(incrsnameS == null)
                incrsnameS = "";
            incrsnameS = incrsnameS.trim();
            if(insem1S == null)
                insem1S = "";
            insem1S = insem1S.trim();
            if(insem2S == null)
                insem2S = "";
            insem2S = insem2S.trim();
            if(insem3S == null)
                insem3S = "";
            insem3S = insem3S.trim();
            if(insem4S == null)
                insem4S = "";
            insem4S = insem4S.trim();
            if(inclspdS == null)
                inclspdS = "";
            inclspdS = inclspdS.trim();
            // Year, school, teacher name, course name and period are required; any blank one
            // returns null before querying. Staff number, semester flags and room may be blank and
            // are then matched as blank.
            if(inyrS.equals("") || inschS.equals("") || inteanameS.equals("") || 
               incrsnameS.equals("") || inclspdS.equals("")){
                return null;
            }//end if a required value is missing
            if(inroomS == null)
                inroomS = "";
            inroomS = inroomS.trim();
            // Pads "5" to "005", the same width used for the district.
            if(inschS.length() < 3){
                do{
                    inschS = "0" + inschS;
                }while(inschS.length() < 3);
            }//end if we need to pad the school number to three digits
            PreparedStatement resoPS = null;
            ResultSet resoRS = null;
            try{
                // All twelve columns must match exactly.
                String resoS = "select * from resource where " +
                               "reyear = ? and redistrict = ? and reschool = ? " +
                               "and reteacher = ? and restaffnum = ? " +
                               "and recourse = ? and resemester = ? " +
                               "and resemester2 = ? and resemester3 = ? " +
                               "and resemester4 = ? and reperiod = ? and reroom = ? " +
                               "order by reperiod, recourse, regrade";
                // Prepared through PAMSFrame.getConnection, the same call the thread used to open
                // blocksconn.
                resoPS = PAMSFrame.getConnection().prepareStatement(resoS);
                resoPS.setString(1,inyrS);
                resoPS.setString(2,districtS);
                resoPS.setString(3,inschS);
                resoPS.setString(4,inteanameS);
                resoPS.setString(5,inteaidS);
                resoPS.setString(6,incrsnameS);
                resoPS.setString(7,insem1S);
                resoPS.setString(8,insem2S);
                resoPS.setString(9,insem3S);
                resoPS.setString(10,insem4S);
                resoPS.setString(11,inclspdS);
                resoPS.setString(12,inroomS);
                System.out.println("*** query to read existing section:  " + resoPS.toString());
                resoRS = resoPS.executeQuery();
            }catch(Exception findresorec){
                System.out.println("exception findresorec is:  " + findresorec.toString());
            }
            // If prepareStatement threw, resoPS is still null here. This try block absorbs the
            // resulting exception. When a result set is returned, its statement stays open for
            // the caller, who closes it with the result set.
            try{
                if(resoRS == null)
                    resoPS.close();
                resoPS = null;
            }catch(Exception closeresoPS){
            }
            return resoRS;
        }catch(Exception readexistingmschederr){
            System.out.println("in method readexistingmsched, exception readexistingmschederr is:  " + readexistingmschederr.toString());
        }
        return null;
    }//end method readexistingmsched()

    /**
     * Maps a school number to a three-character one, but only when districtS is "068": "20" gives
     * "001", "30" gives "002", "25" gives "003", "35" gives "004" and "330" gives "005". Every
     * other input, and every input in any other district, gives blank.
     */
    String mapbakerschnum(String inschS){
        String newschS = "";
        try{
            // Checked first, so no input is looked at for other districts.
            if(!districtS.equals("068"))
                return newschS;
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            // A blank input gives blank.
            if(inschS.equals(""))
                return newschS;
            if(inschS.equals("20"))
                return "001";
            if(inschS.equals("30"))
                return "002";
            if(inschS.equals("25"))
                return "003";
            if(inschS.equals("35"))
                return "004";
            if(inschS.equals("330"))
                return "005";
            return newschS;
        }catch(Exception remapbakerschnum){
            System.out.println("in method 'mapbakerschnum', exception remapbakerschnum is:  " + remapbakerschnum.toString());
        }
        return newschS;
    }//end method mapbakerschnum()

    boolean gdinvector(String ingdS, Vector ingradesV){
        try{
            if(ingradesV == null || ingradesV.size() < 1)
                return false;
            if(ingdS == null)
                ingdS = "";
            ingdS = ingdS.trim();
            if(ingdS.equals(""))
                return true;
            for(int tI = 0; tI < ingradesV.size(); tI++){
                String vgdS = (String)ingradesV.elementAt(tI);
                if(vgdS == null)
                    vgdS = "";
                vgdS = vgdS.trim();
                if(!vgdS.equals("")){
                    if(vgdS.equals(ingdS))
                        return true;
                }//end if we have a possible grade to compare
            }//end for every grade we have
            return false;
        }catch(Exception gdinvectorerr){
            System.out.println("in method 'gdinvector', exception gdinvectorerr is:  " + gdinvectorerr.toString());
        }
        return true;
    }//end method gdinvector()

    /**
     * Opens a small progress window once per phase; a call while busy is true does nothing.
     * Closing the window clears busy and disposes it, which is how the user stops the thread.
     */
    void showProgress(String framemsgS){
        try{
            // Guard against opening a second window while one is already showing.
            if(busy){
                return;
            }else{
                if(framemsgS == null)
                    framemsgS = "IN PROGRESS";
                framemsgS = framemsgS.trim();
                // Set before the window exists, so the thread's checks see busy true from here on.
                busy = true;
                importProcessDialog = new JFrame(framemsgS);
                // The only place busy is cleared while a run is going; the thread notices at its
                // next check.
                importProcessDialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){
                        busy = false;
                        System.out.println("in progress close");
                        importProcessDialog.dispose();
                    }
                });
                Container tempCon = importProcessDialog.getContentPane();
                tempCon.setLayout (new BorderLayout ());
                importProcessDialog.setSize(500,100);
                importProcessDialog.setLocation(275,195);
                JPanel mainPanel = new JPanel(new BorderLayout());
                tempCon.add (mainPanel, "Center");
                // Two-row grid holding a one-row panel with the centred label the thread updates.
                importProcessPanel = new JPanel(new GridLayout(2,1));
                importProcessPanel2 = new JPanel(new GridLayout(1,4));
                importProcessLabel = new JLabel();
    
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                importProcessPanel2.add(importProcessLabel);
                importProcessPanel.add(importProcessPanel2);
                mainPanel.add(importProcessPanel, "Center");
                
                importProcessDialog.setResizable(false);
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                // The window is made visible from the calling thread.
                importProcessDialog.setVisible(true);
                importProcessDialog.show();
            }//end if we are not already processing
        }catch(Exception showPantimationprogerr){
            System.out.println("in showProgress() method, exception showPantimationprogerr is:  " + showPantimationprogerr.toString());
        }
    }//end method showProgress()

    /**
     * Releases the cached schedprd result set and its statement, and nulls the text boxes, PATH,
     * the paths, the panels and other fields. After this the screen cannot be used again, which is
     * why the cancel handler disposes the frame next.
     */
    void closeAll(){
        try{
            System.out.println("in method 'closeAll()'");
            // Dropping the reference does not stop a thread that is still running.
            scconvPantBlocksFileThread = null;
            housecodesimportFile = null;
            blocksconn = null;
            schoolschgV = null;
            try{
                // Closing through getStatement also closes the statement hasstusscheduled left
                // open for the cached rows; a null schedRS throws and is ignored.
                schedRS.getStatement().close();
                schedRS.close();
                schedRS = null;
            }catch(Exception closeschedRS){
            }// end trying to close the schedule resultset
            // Each release is wrapped separately, so a null frame or bar does not skip the rest.
            try{
                progressFrame.setVisible(false);
                progressFrame.dispose();
                progressFrame = null;
            }catch(Exception removepframe){
            }//end trying to remove and kill the progress frame
            try{
                pBar.setVisible(false);
                pBar = null;
            }catch(Exception removepbar){
            }//end trying to remove and kill the progress bar
            // Nulled after the result set is closed; any later call that reads these fields would
            // fail.
            currDateS = null;
            yrCombo = null;
            districtS = null;
            curryrS = null;
            schoolNumberS = null;
            importProcessDialog = null;
            importProcessPanel = null;
            importProcessPanel2 = null;
            importProcessLabel = null;
            PATH = null;
            mschedpathT = null;
            teapathT = null;
            housecodesT = null;
            GoldC = null;
            ltBlueC = null;
            efont = null;
            mainP = null;
            buttonP = null;
            panelbg = null;
            defaultMSchedPathS = null;
            defaultHCodesS = null;
            defaultTeaPathS = null;
            mSchedFullPathS = null;
            teaFullPathS = null;
            housecodesFullPathS = null;
            mschedfilelocPanel = null;
            teafilelocPanel = null;
            housecodesPanel = null;
        }catch(Exception closeallcontrols){
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
        }
    }//end method closeAll()

    String getVersion(){
        return "v0" + "22" + "3" + "06" + "1400" + " " + "XYZ";
    }//end getVersion()
}
