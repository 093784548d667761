package pams.sched;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/**
 * Frame that shows one student's schedule changes and prints add/drop slips for sending teachers,
 * receiving teachers, the student folder and the counselor. Each slip lists only changed rows,
 * split into two or four semesters.
 */
public class scAddDropSlips extends JFrame implements Runnable, Printable {

    //for datalink connections
    DataLink dl = null;
    //for storing the schedule type from switches file
    String schedtypeS = "";
    //for generating printjob; specific settings
    //for this program
    int schedsperpageI = 2;
    //for generating print report
    Vector printinfoV;
    //for tracking total number of copies to print
    int totalcopiesI = 0;
    //for tracking total number of copies printed
    int ttlcopiesprintedI = 0;
    //for storing progress bar for printing
    progress pBar;
    //for tracking when to print
    boolean Continue = false;
    //for ensuring close of previous printing thread
    //if active before starting new thread
    boolean CancelledOne = false;
    //cancel action	
    JDialog cancelDialogOne;
    //printing thread
    PrintingThreadOne printThread1 = new
            PrintingThreadOne();
    //peach
    Color peach = new Color(255, 182, 150);
    //background color
    Color panelbg = new Color(102, 153, 153);
    //for closing this form
    JFrame thisFrame;
    //for setting width of this screen
    int screenWidth;
    //for setting height of this screen
    int screenHeight;
    //for teacher list from old semester
    Vector oldteasV = new Vector(1, 1);
    //for teacher list from new semester
    Vector newteasV = new Vector(1, 1);
    //for popup messages
    showDialog myD;
    //for old scheduling
    Vector old1V, old2V, old3V, old4V;
    //for new scheduling
    Vector new1V, new2V, new3V, new4V;
    //for changed scheduling
    Vector changed1V, changed2V, changed3V, changed4V;
    //for school year
    String schoolYearS = "";
    //for school number
    String schoolNumberS = "";
    //for school district
    String schoolDistrictS = "";
    //for student sidno
    String mysidnoS = "";
    //for student name
    String mystunameS = "";
    //for student grade
    String mystugradeS = "";
    //for connection to Database
    Master mymaster = null;
    //for storing sections in list paged into
    String sectionsinlistS = "";
    //for storing individual student schedule
    ResultSet scheduleRS = null;
    /**
     * Not read or written anywhere in this class.
     */
    ResultSet empsubRS = null;
    //for selecting send teacher slip
    JRadioButton sendteaRB = new JRadioButton("Sending Teacher", true);
    //for selecting receive teacher slip
    JRadioButton recteaRB = new JRadioButton("Receiving Teacher", true);
    //for selecting slip for student folder
    JRadioButton stufolderRB = new JRadioButton("Student Folder", false);
    //for selecting slip for counselor
    JRadioButton counselorRB = new JRadioButton("Counselor", false);
    //for selecting all or a specific sending teacher
    JComboBox sendteaCB;
    //for selecting all or a specific receiving teacher
    JComboBox recteaCB;
    //for displaying counselor
    JTextField counselorT = new JTextField();
    //for displaying student sidno
    JTextField stusidnoT = new JTextField();
    //for displaying student name
    JTextField stunameT = new JTextField();
    //for displaying student grade
    JTextField stugradeT = new JTextField();
    //for displaying school year
    JTextField yearT = new JTextField();
    //for displaying school district
    JTextField distT = new JTextField();
    //for displaying school number
    JTextField schoolT = new JTextField();
    //for adding objects to panes for this form
    Container thisPane;

    //class constructor
    public scAddDropSlips(Master m,
            String iyrS,
            String ischnumS,
            String idistnumS,
            String isidnoS,
            String istunameS,
            String istugradeS,
            Vector oldseme1V,
            Vector oldseme2V,
            Vector oldseme3V,
            Vector oldseme4V,
            Vector newseme1V,
            Vector newseme2V,
            Vector newseme3V,
            Vector newseme4V
    ) {
        // A null master falls back to the shared PAMSFrame.master before the DataLink below is
        // built from it.
        mymaster = m;
        if (mymaster == null) {
            System.out.println(
                    "in scAddDropSlips.java, "
                    + "master variable passed in was null");
            System.out.println(
                    "attempting to assign it now");
            try {
                mymaster = PAMSFrame.master;
            } catch (Exception getmasterex) {
                getmasterex.printStackTrace();
                System.out.println(
                        "in 'scAddDropSlips.java', "
                        + "exception getmasterex is:  " +
                        getmasterex);
                myD = new showDialog(getContentPane(),
                        "Unable to assign the 'master'\n\n"+
                               "ERROR:\n\n" +
                               getmasterex.getMessage() +
                               "\n\nClosing the add/drop slip process."
                               , true);
                // thisFrame is assigned further down, so it is still null if this catch runs.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        }
        //create a datalink connection
        dl = new DataLink(mymaster);
        //for tracking inputs
        boolean allinputokB = true;
        //for closing this form
        thisFrame = this;
        //for adding objects to panes
        thisPane = getContentPane();
        //get screen dimensions
        screenHeight = (int) (Toolkit.getDefaultToolkit().
                getScreenSize().getHeight());
        screenWidth = (int) (Toolkit.getDefaultToolkit().
                getScreenSize().getWidth());
        //set size of this screen
        this.setSize(screenWidth, 250);
        //store school year
        schoolYearS = iyrS;
        // Each required input is normalised the same way: null becomes "", then it is trimmed, and
        // an empty value clears allinputokB. Every missing field shows its own dialog before the
        // frame is closed.
        if (schoolYearS == null) {
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        //verify valid
        if (schoolYearS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No school year available for slips",
                    true);
                    allinputokB = false;
        }
        //store school number
        schoolNumberS = ischnumS;
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        //verify valid
        if (schoolNumberS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No school number available for slips",
                    true);
                    allinputokB = false;
        }
        //store school district number
        schoolDistrictS = idistnumS;
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        //verify valid
        if (schoolDistrictS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No district number available for slips",
                    true);
                    allinputokB = false;
        }
        //store student sidno
        mysidnoS = isidnoS;
        if (mysidnoS == null) {
            mysidnoS = "";
        }
        mysidnoS = mysidnoS.trim();
        //verify valid
        if (mysidnoS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No student sidno available for slips",
                    true);
                    allinputokB = false;
        }
        //store student name
        mystunameS = istunameS;
        if (mystunameS == null) {
            mystunameS = "";
        }
        mystunameS = mystunameS.trim();
        //verify valid
        if (mystunameS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No student name available for slips",
                    true);
                    allinputokB = false;
        }
        //store student grade
        mystugradeS = istugradeS;
        if (mystugradeS == null) {
            mystugradeS = "";
        }
        mystugradeS = mystugradeS.trim();
        //verify valid
        if (mystugradeS.equals("")) {
            myD = new showDialog(getContentPane(),
                    "No student grade available for slips",
                    true);
                    allinputokB = false;
        }
        //get number of semesters from switches	       	
        String typesqlS = "SELECT " +
        "swgpschedtype FROM SWITCHES " +
            "WHERE swschool = '" +
            sqlLiteral(schoolNumberS) + "' " +
            "AND swdistrict = '" +
            sqlLiteral(schoolDistrictS) + "' " +
            "and swyear = '" +
            sqlLiteral(schoolYearS) + "' " +
            "and ('" +
            sqlLiteral(mystugradeS) + "' >= to_number(swgpgdfrom,'00') " +
            "AND '" +
            sqlLiteral(mystugradeS) + "' <= to_number(swgpgdthru,'00')) " +
            "and swrectype='03'";
        // The SWITCHES row is matched on school, district, year and record type '03'. The
        // student's grade must also fall within swgpgdfrom..swgpgdthru. Only the first matching
        // row is used.
        try {
            ResultSet rs = dl.executeQuery(typesqlS,false);
            // If no row matches, schedtypeS keeps its initial "" and the empty check below sets it
            // to "6".
            if (rs != null && rs.first()) {
                try {
                    schedtypeS = rs.getString(
                            "swgpschedtype");
                } catch (Exception gettypeex) {
                    gettypeex.printStackTrace();
                    System.out.println(
                            "exception gettypeex is:  " +
                            gettypeex);
                    System.out.println(
                            "was trying to get " +
                            "schedule type from " +
                    "switches file");
                    myD = new showDialog(getContentPane(),
                            "Problem getting number of " +
                            "semesters\nfrom switches.\n\n" +
                            "ERROR:\n\n" +
                            gettypeex.getMessage() +
                            "\n\n" +
                            "Defaulting to use 2 semesters."
                            , true);
                    // "6" means two semesters. Only "4" and "8" switch the rest of the class to
                    // four semesters.
                    schedtypeS = "6";
                }
            }
            if (schedtypeS == null) {
                schedtypeS = "6";
            }
            schedtypeS = schedtypeS.trim();
            if (schedtypeS.equals("")) {
                schedtypeS = "6";
                myD = new showDialog(getContentPane(),
                        "Problem getting number of " +
                        "semesters\nfrom switches.\n\n"+
                        "Defaulting to use 2 semesters."
                        , true);
            }
            try {
                // This runs after any of the defaults above. A null rs throws here, and the empty
                // catch swallows it.
                rs.close();
            } catch (Exception closetmprs) {
                //do nothing
            }
        } catch (Exception getschtypesex) {
            getschtypesex.printStackTrace();
            System.out.println("exception getschtypesex is:  " +
                    getschtypesex);
            myD = new showDialog(getContentPane(),
                    "Unable to get schedule types.\n\n" +
                  "Verify you have no blank switches\n" +
        "set using the sponsor program.\n\n"+
                    "Defaulting to use 2 semesters."
                    , true);
            // Any query failure also defaults to two semesters rather than aborting.
            schedtypeS = "6";
        }
        System.out.println("IN PROGRAM scAddDropSlips " +
        "sched type selected is:  " +
                schedtypeS);
        // The frame is closed only after every input has been checked, so the user sees all the
        // missing-field dialogs at once.
        if (!allinputokB) {
            thisFrame.setVisible(false);
            thisFrame.dispose();
            return;
        }
        //store the old semster 1 vector
        old1V = new Vector(1, 1);
        //store the old semster 2 vector
        old2V = new Vector(1, 1);
        //store the old semster 3 vector
        old3V = new Vector(1, 1);
        //store the old semster 4 vector
        old4V = new Vector(1, 1);
        //store the new semster 1 vector
        new1V = new Vector(1, 1);
        //store the new semster 2 vector
        new2V = new Vector(1, 1);
        //store the new semster 3 vector
        new3V = new Vector(1, 1);
        //store the new semster 4 vector
        new4V = new Vector(1, 1);
        //reset semester arrays to received data
        try {
            // Each caller vector replaces the empty default only when it is non-null. The caller's
            // own Vector is used, not a copy.
            if (oldseme1V != null) {
                old1V = oldseme1V;
            }
        } catch (Exception assignOv1ex) {
            System.out.println("exception assignOv1ex is:  " +
                    assignOv1ex);
        }
        if (old1V.size() < 1) {
            System.out.println("old vector 1 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (oldseme2V != null) {
                old2V = oldseme2V;
            }
        } catch (Exception assignOv2ex) {
            System.out.println("exception assignOv1ex is:  " +
                    assignOv2ex);
        }
        if (old2V.size() < 1) {
            System.out.println("old vector 2 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (oldseme3V != null) {
                old3V = oldseme3V;
            }
        } catch (Exception assignOv3ex) {
            System.out.println("exception assignOv3ex is:  " +
                    assignOv3ex);
        }
        if (old3V.size() < 1) {
            System.out.println("old vector 3 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (oldseme4V != null) {
                old4V = oldseme4V;
            }
        } catch (Exception assignOv4ex) {
            System.out.println("exception assignOv4ex is:  " +
                    assignOv4ex);
        }
        if (old4V.size() < 1) {
            System.out.println("old vector 4 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (newseme1V != null) {
                new1V = newseme1V;
            }
        } catch (Exception assignNv1ex) {
            System.out.println("exception assignNv1ex is:  " +
                    assignNv1ex);
        }
        if (new1V.size() < 1) {
            System.out.println("new vector 1 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (newseme2V != null) {
                new2V = newseme2V;
            }
        } catch (Exception assignNv2ex) {
            System.out.println("exception assignNv2ex is:  " +
                    assignNv2ex);
        }
        if (new2V.size() < 1) {
            System.out.println("new vector 2 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (newseme3V != null) {
                new3V = newseme3V;
            }
        } catch (Exception assignNv3ex) {
            System.out.println("exception assignNv3ex is:  " +
                    assignNv3ex);
        }
        if (new3V.size() < 1) {
            System.out.println("new vector 3 is empty upon " +
            "call to scAddDropSlips.java");
        }
        try {
            if (newseme4V != null) {
                new4V = newseme4V;
            }
        } catch (Exception assignNv4ex) {
            System.out.println("exception assignNv4ex is:  " +
                    assignNv4ex);
        }
        if (new4V.size() < 1) {
            System.out.println("new vector 4 is empty upon " +
            "call to scAddDropSlips.java");
        }
        //verify data was passed in
        if (old1V.size() < 1 &&
                old2V.size() < 1 &&
                old3V.size() < 1 &&
                old4V.size() < 1 &&
                new1V.size() < 1 &&
                new2V.size() < 1 &&
                new3V.size() < 1 &&
                new4V.size() < 1
        ) {
            // The frame closes only when all eight semester vectors are empty. A single non-empty
            // one is enough to continue.
            myD = new showDialog(getContentPane(),
                   "No student schedules were found to\n" +
                   "print an add or drop slip",
                   true);
            thisFrame.setVisible(false);
            thisFrame.dispose();
            return;
        }
        //create semester vectors of changed data
        changed1V = new Vector(1, 1);
        // Semesters 1 and 2 are always diffed. Semesters 3 and 4 are diffed only for four-semester
        // schedule types, so otherwise they stay empty.
        changed1V = getchangedrecords(changed1V,
                old1V,
                new1V);
        changed2V = new Vector(1, 1);
        changed2V = getchangedrecords(changed2V,
                old2V,
                new2V);
        changed3V = new Vector(1, 1);
        if (schedtypeS.equals("4") ||
                schedtypeS.equals("8")
        ) {
            changed3V = getchangedrecords(changed3V,
                    old3V,
                    new3V);
        }
        changed4V = new Vector(1, 1);
        if (schedtypeS.equals("4") ||
                schedtypeS.equals("8")
        ) {
            changed4V = getchangedrecords(changed4V,
                    old4V,
                    new4V);
        }
        //build gui
        createScreen();
    }

    //doubles single quotes for use inside a sql string literal
    private String sqlLiteral(String valS) {
        // Escapes a value for a quoted SQL literal by doubling each single quote, e.g. O'Neil
        // becomes O''Neil. Null becomes "".
        if (valS == null) {
            return "";
        }
        return valS.replace("'", "''");
    }

    //returns program version
    String getVersion() {
        return "v08.18.10.1 MLM";
    }

    //creates display screen
    void createScreen() {
        // Teacher lists and the counselor must be loaded before the combo boxes are built, because
        // the boxes take the vectors as their models.
        try {
            //get all teachers
            getallteachers();
            //get the counselor name
            setcounselorfield();
            JPanel mainP = new JPanel();
            mainP.setBackground(panelbg);
            JPanel topP = new JPanel();
            topP.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            topP.setBackground(panelbg);
            // Four rows of two cells: each checkbox-style button is paired with its combo box or
            // field. The folder row has a blank label as filler.
            JPanel midP = new JPanel(new GridLayout(4, 2));
            midP.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            midP.setPreferredSize(new Dimension(
                    screenWidth - 50, 100));
            midP.setBackground(panelbg);
            JPanel botP = new JPanel(new GridLayout(1, 4));
            botP.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            botP.setBackground(peach);
            //add main panel to pane
            getContentPane().add(mainP);
            mainP.add(topP, null);
            mainP.add(midP, null);
            mainP.add(botP, null);
            //set send teacher editable
            sendteaCB = new JComboBox(oldteasV);
            sendteaCB.setEditable(true);
            sendteaCB.setToolTipText("Select ALL to send to all in list, "+
                    "a single teacher, or enter name up to 18 characters");
            //set rec teacher editable
            recteaCB = new JComboBox(newteasV);
            recteaCB.setEditable(true);
            recteaCB.setToolTipText("Select ALL to send to all in list, "+
                    "a single teacher, or enter name up to 18 characters");
            //set student sidno
            stusidnoT.setPreferredSize(new Dimension(70, 22));
            stusidnoT.setEditable(false);
            stusidnoT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            stusidnoT.setBackground(peach);
            stusidnoT.setText(mysidnoS);
            //set student name
            stunameT.setPreferredSize(new Dimension(200, 22));
            stunameT.setEditable(false);
            stunameT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            stunameT.setBackground(peach);
            stunameT.setText(mystunameS);
            //set student grade
            stugradeT.setPreferredSize(new Dimension(30, 22));
            stugradeT.setEditable(false);
            stugradeT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            stugradeT.setBackground(peach);
            stugradeT.setText(mystugradeS);
            //add the fields to panel
            topP.add(new JLabel("Sidno"));
            topP.add(stusidnoT);
            topP.add(new JLabel("Name"));
            topP.add(stunameT);
            topP.add(new JLabel("Grade"));
            topP.add(stugradeT);
            //set school year
            yearT.setPreferredSize(new Dimension(70, 22));
            yearT.setEditable(false);
            yearT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            yearT.setBackground(peach);
            yearT.setText(schoolYearS);
            //set school district
            distT.setPreferredSize(new Dimension(70, 22));
            distT.setEditable(false);
            distT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            distT.setBackground(peach);
            distT.setText(schoolDistrictS);
            //set school number
            schoolT.setPreferredSize(new Dimension(70, 22));
            schoolT.setEditable(false);
            schoolT.setBorder(new BevelBorder(
                    BevelBorder.LOWERED));
            schoolT.setBackground(peach);
            schoolT.setText(schoolNumberS);
            //add school year, district and number
            topP.add(new JLabel("Year"));
            topP.add(yearT);
            topP.add(new JLabel("Dist"));
            topP.add(distT);
            topP.add(new JLabel("Sch"));
            topP.add(schoolT);
            //set sending teacher radiobutton
            sendteaRB.setBackground(panelbg);
            sendteaRB.setToolTipText("Select to print slip "+
            "for sending teacher(s) selected in box");
            //set receiving teacher radiobutton
            recteaRB.setBackground(panelbg);
            recteaRB.setToolTipText("Select to print slip "+
            "for receiving teacher(s) selected in box");
            //set student folder radiobutton
            stufolderRB.setBackground(panelbg);
            stufolderRB.setToolTipText("Select to print a copy for "+
            "student's folder");
            //set counselor radiobutton
            counselorRB.setBackground(panelbg);
            counselorRB.setToolTipText("Select to print a copy "+
            "to send to counselor selected in box");
            //set the counselor field
            counselorT.setToolTipText("Enter counselor name for student, "+
            "or use one provided - up to 25 characters");
            //add the teacher combo boxes
            midP.add(sendteaRB);
            midP.add(sendteaCB);
            midP.add(recteaRB);
            midP.add(recteaCB);
            midP.add(stufolderRB);
            midP.add(new JLabel(""));
            midP.add(counselorRB);
            midP.add(counselorT);
            //create print button
            miscButton printB = new miscButton("Print",
            "Click to print add and drop slips");
            // The counter is reset on every click so that repeated print runs start counting from
            // zero.
            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    //reset copies tracking
                    ttlcopiesprintedI = 0;
                    //print the slips
                    FullPrintJob1();
                }
            });
            //create quit button
            miscButton quitB = new miscButton("Quit",
            "Click to exit this program");
            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                }
            });
            //create help button
            miscButton helpB = new miscButton("Help",
            "Click to show help for this program");
            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpscAddDropSlips");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        myD = new showDialog(thisPane,
                        "Unable to process the help system", true);
                        System.out.println("Exception helpEx is:  " +
                                helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });
            //create terms button
            miscButton termsB = new miscButton("Terms",
            "Click to show JPAMS terms of use file");
            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        System.out.println("Exception helpEx is:  " +
                                helpEx);
                        System.out.println("Unable to show the "+
                        "terms of user file");
            myD = new showDialog(thisPane,
                            "Unable to show JPAMS terms of use file", true);
                    }
                }
            });
            //add the buttons
            botP.add(printB);
            botP.add(quitB);
            botP.add(helpB);
            botP.add(termsB);
            //set title
            setTitle("Print Schedule Add/Drop Slips   " +
                    "Site:  " +
                    schoolNumberS + "  " +
                    "Year:  " +
                    schoolYearS + "   " +
                    "scAddDropSlips.java  " +
                    getVersion());
            mainP.setVisible(true);
            mainP.repaint();
            mainP.revalidate();
            setVisible(true);
            //disallow resize
            setResizable(false);
            repaint();
        } catch (Exception devslipex) {
            devslipex.printStackTrace();
            System.out.println("in method developslips, " +
                    "exception devslipex is:  " +
                    devslipex);
            myD = new showDialog(getContentPane(),
                    "Problem generating add/drop slip\n\n"+
                   "ERROR:\n\n" +
                   devslipex.getMessage(),
                   true);
        }
    }

    //for processing the new scheduling data
    //and creating a vector containing only changes
    Vector getchangedrecords(Vector updateV, 
	    Vector oldsemeV, 
	    Vector newsemeV) {
        //for processing all semester data
        try {
            //for processing old sem data
            try {
                // When old data exists, new rows are paired with old rows by index. Any new rows beyond the number of old rows are added below.
                if (oldsemeV.size() > 0) {
                    //process all old semester data
                    for (int nxtoldI = 0; nxtoldI < oldsemeV.size(); nxtoldI++) {
                        //create a temp vector of columns
                        Vector oldcolsV = (Vector) oldsemeV.elementAt(nxtoldI);
                        if (oldcolsV.size() > 0) {
                            //collect columns of data
                            String oldsecS = "";
                            String oldclspdS = "";
                            String oldteaS = "";
                            String oldcrsS = "";
                            String oldroomS = "";
                            //for tracking whether error while
                            //processing old data
                            boolean fetcherrBool = false;
                            //get old section
                            try {
                                // Columns 0..4 are section, period, teacher, course and room. A
                                // row with fewer than five columns throws. It is then flagged and
                                // produces no output.
                                oldsecS = oldcolsV.elementAt(0).toString();
                                if (oldsecS == null) {
                                    oldsecS = "";
                                }
                                oldsecS = oldsecS.trim();
                                //get old period
                                oldclspdS = oldcolsV.elementAt(1).toString();
                                if (oldclspdS == null) {
                                    oldclspdS = "";
                                }
                                oldclspdS = oldclspdS.trim();
                                //get old teacher
                                oldteaS = oldcolsV.elementAt(2).toString();
                                if (oldteaS == null) {
                                    oldteaS = "";
                                }
                                oldteaS = oldteaS.trim();
                                //get old course
                                oldcrsS = oldcolsV.elementAt(3).toString();
                                if (oldcrsS == null) {
                                    oldcrsS = "";
                                }
                                oldcrsS = oldcrsS.trim();
                                //get old room
                                oldroomS = oldcolsV.elementAt(4).toString();
                                if (oldroomS == null) {
                                    oldroomS = "";
                                }
                                oldroomS = oldroomS.trim();
                            } catch (Exception getoldinfoex) {
                                getoldinfoex.printStackTrace();
                                System.out.println("in 'getchangedrecords', " +
                                        "exception getoldinfoex is:  " + getoldinfoex);
                                //set error while processing
                                //old data
                                fetcherrBool = true;
                            }
                            //for storing new section
                            String newsecS = "";
                            //for storing new period
                            String newclspdS = "";
                            //for storing new teacher
                            String newteaS = "";
                            //for storing new course
                            String newcrsS = "";
                            //for storing new room
                            String newroomS = "";
                            //for processing new data
                            if (newsemeV.size() > 0 && !fetcherrBool) {
                                //process all new semester data
                                try {
                                    //process next new semester row 
                                    if (nxtoldI < newsemeV.size()) { 
                                        //create a temp vector of columns
                                        //to store new data
                                        Vector newcolsV = new Vector(1, 1);
                                        newcolsV = (Vector) newsemeV.elementAt(nxtoldI);
                                        //get new section
                                        newsecS = newcolsV.elementAt(0).toString();
                                        if (newsecS == null) {
                                            newsecS = "";
                                        }
                                        newsecS = newsecS.trim();
                                        //get new period
                                        newclspdS = newcolsV.elementAt(1).toString();
                                        if (newclspdS == null) {
                                            newclspdS = "";
                                        }
                                        newclspdS = newclspdS.trim();
                                        //get new teacher
                                        newteaS = newcolsV.elementAt(2).toString();
                                        if (newteaS == null) {
                                            newteaS = "";
                                        }
                                        newteaS = newteaS.trim();
                                        //get new course
                                        newcrsS = newcolsV.elementAt(3).toString();
                                        if (newcrsS == null) {
                                            newcrsS = "";
                                        }
                                        newcrsS = newcrsS.trim();
                                        //get new room
                                        newroomS = newcolsV.elementAt(4).toString();
                                        if (newroomS == null) {
                                            newroomS = "";
                                        }
                                        newroomS = newroomS.trim();
                                        //test new teacher, course vs old teacher, course
                                        if (!newteaS.equals(oldteaS) ||
                                        !newcrsS.equals(oldcrsS)) {
                                            //create a temp vector for storing column data
                                            Vector tmpV = new Vector(1, 1);
                                            //drop the old data from schedule
                                            //create a temp vector to store old data
                                            tmpV = new Vector(1, 1);
                                            //add column data
                                            tmpV.add(oldsecS);
                                            tmpV.add(oldclspdS);
                                            tmpV.add(oldteaS);
                                            tmpV.add(oldcrsS);
                                            tmpV.add(oldroomS);
                                            tmpV.add("DROP");
                                    //add to vector of changed data
                                            updateV.add(tmpV);
                                    //add the new data to vector of changed data
                                            tmpV = new Vector(1, 1);
                                            tmpV.add(newsecS);
                                            tmpV.add(newclspdS);
                                            tmpV.add(newteaS);
                                            tmpV.add(newcrsS);
                                            tmpV.add(newroomS);
                                            tmpV.add("ADD");
                                            updateV.add(tmpV);
                                        }
                                    } else {
                                        //create a temp vector for storing column data
                                        Vector tmpV = new Vector(1, 1);
                                        //drop the old data from schedule
                                        //create a temp vector to store old data
                                        tmpV = new Vector(1, 1);
                                        //add column data
                                        tmpV.add(oldsecS);
                                        tmpV.add(oldclspdS);
                                        tmpV.add(oldteaS);
                                        tmpV.add(oldcrsS);
                                        tmpV.add(oldroomS);
                                        tmpV.add("DROP");
                                        //add to vector of changed data
                                        updateV.add(tmpV);
                                    }
                                } catch (Exception getnewinfoex1) {
                                    getnewinfoex1.printStackTrace();
                                    System.out.println("in 'getchangedrecords', " +
                                            "exception getnewinfoex1 is:  " +
                                            getnewinfoex1);
                                    //set error while processing
                                    //new data
                                    fetcherrBool = true;
                                }
                            } else {
                                if (!fetcherrBool) {
                                    //create a temp vector for storing column data
                                    Vector tmpV = new Vector(1, 1);
                                    //drop the old data from schedule
                                    //create a temp vector to store old data
                                    tmpV = new Vector(1, 1);
                                    //add column data to store old data
                                    tmpV.add(oldsecS);
                                    tmpV.add(oldclspdS);
                                    tmpV.add(oldteaS);
                                    tmpV.add(oldcrsS);
                                    tmpV.add(oldroomS);
                                    tmpV.add("DROP");
                                    //add to vector of changed data
                                    updateV.add(tmpV);
                                }
                            }
                        }
                    }
                }
                if (newsemeV.size() > oldsemeV.size()) {
                    //process all new semester data
                    for (int nxtnewI = oldsemeV.size(); nxtnewI < newsemeV.size(); nxtnewI++) {
                        //pull out individual
                        //vector of new schedule columns
                        Vector newcolsV = new Vector(1, 1);
                        newcolsV = (Vector) newsemeV.elementAt(nxtnewI);
                        //for storing information from columns
                        String newsecS = "";
                        String newclspdS = "";
                        String newteaS = "";
                        String newcrsS = "";
                        String newroomS = "";
                        //pull section, class period, teacher, course and room
                        try {
                            newsecS = newcolsV.elementAt(0).toString();
                            if (newsecS == null) {
                                newsecS = "";
                            }
                            newsecS = newsecS.trim();
                            //get class period
                            newclspdS = newcolsV.elementAt(1).toString();
                            if (newclspdS == null) {
                                newclspdS = "";
                            }
                            newclspdS = newclspdS.trim();
                            //get teacher name
                            newteaS = newcolsV.elementAt(2).toString();
                            if (newteaS == null) {
                                newteaS = "";
                            }
                            newteaS = newteaS.trim();
                            //get course
                            newcrsS = newcolsV.elementAt(3).toString();
                            if (newcrsS == null) {
                                newcrsS = "";
                            }
                            newcrsS = newcrsS.trim();
                            //get room number
                            newroomS = newcolsV.elementAt(4).toString();
                            if (newroomS == null) {
                                newroomS = "";
                            }
                            newroomS = newroomS.trim();
                            if (!newteaS.equals("")) {
                                //create a temp vector to copy over data
                                Vector tmpV = new Vector(1, 1);
                                tmpV.add(newsecS);
                                tmpV.add(newclspdS);
                                tmpV.add(newteaS);
                                tmpV.add(newcrsS);
                                tmpV.add(newroomS);
                                tmpV.add("ADD");
                                //add to vector of changed data
                                updateV.add(tmpV);
                            }
                        } catch (Exception getnewinfoex) {
                            getnewinfoex.printStackTrace();
                            System.out.println("in 'getchangedrecords', " +
                                    "exception getnewinfoex is:  " + getnewinfoex);
                        }
                    }
                }
                //processing any problem with semester
            } catch (Exception procsemeex) {
                procsemeex.printStackTrace();
                System.out.println("in 'getchangedrecords', " +
                        "exception procsemeex is:  " +
                        procsemeex);
            }
        } catch (Exception getchangedrecex) {
            getchangedrecex.printStackTrace();
            System.out.println("in 'getchangedrecords', " +
                    "exception getchangedrecex is:  " +
                    getchangedrecex);
        }
        //remove every row of a section that
        //appears more than once in the list
        try {
            // Removes sections that appear more than once in the list, e.g. a DROP and an ADD with
            // the same section.
            updateV = removeAddedDroppedSection(
            updateV);
        } catch (Exception testexist) {
            testexist.printStackTrace();
        }
        //for verifying vector non-null
        if (updateV == null) {
            updateV = new Vector(1, 1);
        }
        //assign vector to return
        return updateV;
    }

    //for processing vector to remove all rows
    //of any section listed more than once
    Vector removeAddedDroppedSection(
    Vector updateV
    ) {
        //for storing possible new list
        Vector upV = (Vector) updateV.clone();
        try {
            //verify non-null
            if (upV == null) {
                upV = new Vector(1, 1);
            }
            //pull each section - sections with two (add and drop)
            //need to be removed
            if (upV.size() > 0) {
                //for tracking whether section to eliminate
                boolean removeItBool = false;
                //for tracking which sections to eliminate
                Vector remosectsV = new Vector(1, 1);
                //find all matches - add to vector of sections
                //to remove
                for (int uI = 0; uI < upV.size(); uI++) {
                    //get the section
                    Vector tV = (Vector) upV.elementAt(uI);
                    //verify non-null
                    if (tV == null) {
                        tV = new Vector(1, 1);
                    }
                    if (tV.size() > 0) {
                        //get the section
                        String sectS = tV.elementAt(0).toString();
                        if (sectS == null) {
                            sectS = "";
                        }
                        sectS = sectS.trim();
                        //process if valid
                        if (!sectS.equals("")) {
                            //loop to see if exists else where in list
                            for (int oI = 0; oI < upV.size(); oI++) {
                                //verify not equal - for checking for dual sections
                                if (oI != uI) {
                                    //get this section
                                    Vector t2V = (Vector) upV.elementAt(oI);
                                    //verify non-null
                                    if (t2V == null) {
                                        t2V = new Vector(1, 1);
                                    }
                                    //get section
                                    String testsecS = t2V.elementAt(0).toString();
                                    if (testsecS == null) {
                                        testsecS = "";
                                    }
                                    testsecS = testsecS.trim();
                                    //test if match
                                    if (testsecS.equals(sectS)) {
                                        //set to eliminate
                                        removeItBool = true;
                                        //add to vector of section to eliminate
                                        if (!remosectsV.contains(sectS)) {
                                            remosectsV.addElement(sectS);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    //eliminate section from vector
                    if (removeItBool) {
                        // Rebuilt from the original list, not from the clone. Each kept row is
                        // cloned, so later edits cannot reach the caller's rows.
                        upV = new Vector(1, 1);
                        //loop to eliminate
                        for (int nI = 0; nI < updateV.size(); nI++) {
                            //get this section
                            Vector tV = (Vector) updateV.elementAt(nI);
                            //verify non-null
                            if (tV == null) {
                                tV = new Vector(1, 1);
                            }
                            if (tV.size() > 0) {
                                //get section
                                String sectS = tV.elementAt(0).toString();
                                if (sectS == null) {
                                    sectS = "";
                                }
                                sectS = sectS.trim();
                                if (!sectS.equals("") &&
                                        !remosectsV.contains(sectS)
                                ) {
                                    upV.addElement((Vector) tV.clone());
                                }
                            }
                        }
                    }
                } catch (Exception remv) {
                    remv.printStackTrace();
                    //default to original
                    upV = (Vector) updateV.clone();
                }
            }
        } catch (Exception remove) {
            remove.printStackTrace();
            //default to original
            upV = (Vector) updateV.clone();
        }
        return upV;
    }

    //for getting counselor name
    void setcounselorfield() {
        // Fills counselorT from the first matching stu0001 row whose stold is not 'Y'. A blank or
        // missing counselor leaves the field as it was, so the user can type one in.
        try {
            //storage for open SQL
            ResultSet counsRS = null;
            //create select query
            String counsqueryS = "select stcounselor from stu0001 " +
            "where styear = '" + sqlLiteral(schoolYearS) + "' " +
            "and stdistrict = '" + sqlLiteral(schoolDistrictS) + "' " +
            "and stschool = '" + sqlLiteral(schoolNumberS) + "' " +
            "and stsidno = '" + sqlLiteral(mysidnoS) + "' " +
            "and stold <> 'Y' ";
            //try to get data
            try {
                counsRS = dl.executeQuery(counsqueryS,false);
            } catch (Exception counsrsEx) {
                counsrsEx.printStackTrace();
                System.out.println("in method 'setcounselorfield', exception counsrsEx is:  " +
                        counsrsEx);
                myD = new showDialog(getContentPane(),
                        "Problem getting counselor for the student.\n\n" +
                        "ERROR:\n\n" +
                        counsrsEx.getMessage()
                        , true);
                counsRS = null;
            }
            if (counsRS == null) {
                return;
            }
            try {
                if (counsRS.first()) {
                    //get the counselor
                    String tmpcS = counsRS.getString("stcounselor");
                    if (tmpcS == null) {
                        tmpcS = "";
                    }
                    tmpcS = tmpcS.trim();
                    if (!tmpcS.equals("")) {
                        //set the field
                        counselorT.setText(tmpcS);
                    }
                }
            } catch (Exception checkfirstcounsex) {
                checkfirstcounsex.printStackTrace();
                System.out.println("in method 'setcounselorfield', exception checkfirstcounsex is:  " +
                        checkfirstcounsex);
                return;
            }
        } catch (Exception buildcounselorsex) {
            buildcounselorsex.printStackTrace();
            System.out.println("exception buildcounselorsex");
            myD = new showDialog(getContentPane(),
                    "Unable to counselor for the student\n\n" +
                   "ERROR:\n\n" +
                   buildcounselorsex.getMessage()
                   , true);
        }
    }

    //for getting all teachers from the changed schedule rows
    void getallteachers() {
        //allocate storage for teacher vectors
        oldteasV = new Vector(1, 1);
        newteasV = new Vector(1, 1);
        //generate teacher lists
        try {
            //cycle through semester 1 vector
            createteaVector(changed1V);
            //cycle through semester 2 vector
            createteaVector(changed2V);
            //cycle through semester 3 vector
            createteaVector(changed3V);
            //cycle through semester 4 vector
            createteaVector(changed4V);
        } catch (Exception getsectionsinlistex) {
            getsectionsinlistex.printStackTrace();
            System.out.println(
                    "in method 'getallsections', exception " +
                    "getsectionsinlistex is:  " +
                    getsectionsinlistex
            );
            myD = new showDialog(getContentPane(),
                    "Problem generating teacher list", true);
        }
        if (oldteasV.size() > 0) {
            try {
                //add "all" to list of departing teachers
                oldteasV.insertElementAt("ALL", 0);
            } catch (Exception insoldallex) {
                insoldallex.printStackTrace();
                System.out.println("exception insoldallex is:  " +
                        insoldallex);
            }
        }
        if (newteasV.size() > 0) {
            try {
                //add "all" to list of arriving teachers
                newteasV.insertElementAt("ALL", 0);
            } catch (Exception insnewallex) {
                insnewallex.printStackTrace();
                System.out.println("exception insnewallex is:  " +
                        insnewallex);
            }
        }
    }

    //for adding to teacher list
    void createteaVector(Vector myvectorV) {
        //for temp storage
        Vector teaV = new Vector(1, 1);
        //to cycle through old and new scheduling
        for (int nxttypeI = 0; nxttypeI < 2; nxttypeI++) {
            //set vector of teachers to process
            if (nxttypeI == 0) {
                // teaV is the field's own Vector, so inserts change the list directly. The
                // reassignment at the end of the loop only matters if the reference changed.
                teaV = oldteasV;
            } else {
                teaV = newteasV;
            }
            //process the vector of teacher info
            try {
                //generate teacher list
                if (myvectorV.size() > 0) {
                    //process all rows in vector
                    for (int nextI = 0; nextI < myvectorV.size(); nextI++) {
                        //pick out row
                        Vector colsV = new Vector(1, 1);
                        colsV = (Vector) myvectorV.elementAt(nextI);
                        //for storing individual columns
                        String myteaS = "";
                        //pull the teacher out
                        myteaS = colsV.elementAt(2).toString();
                        if (myteaS == null) {
                            myteaS = "";
                        }
                        myteaS = myteaS.trim();
                        //pull the appropiate destination type
                        String mydesttypeS = "";
                        mydesttypeS = colsV.elementAt(5).toString();
                        if (mydesttypeS == null) {
                            mydesttypeS = "";
                        }
                        mydesttypeS = mydesttypeS.trim();
                        if (myteaS.equals("") ||
                                (
                                (nxttypeI == 0 && !mydesttypeS.equals("DROP")) ||
                                (nxttypeI == 1 && !mydesttypeS.equals("ADD")))
                        ) {
                            //process next row
                            continue;
                        }
                        //check if vector has anything first
                        if (teaV.size() > 0) {
                            //check to see whether teacher name is in list
                            //for storing whether found in list
                            boolean inlistBool = false;
                            //check list
                            for (int chkI = 0; chkI < teaV.size(); chkI++) {
                                //pull name from list
                                String tmpchkteaS = teaV.elementAt(chkI).toString();
                                //verify not null
                                if (tmpchkteaS == null) {
                                    tmpchkteaS = null;
                                }
                                //remove extra spaces
                                tmpchkteaS = tmpchkteaS.trim();
                                if (tmpchkteaS.equals(myteaS)) {
                                    //set flag saying found
                                    inlistBool = true;
                                    //exit check loop
                                    break;
                                }
                            }
                            //if not found in list, add it
                            if (!inlistBool) {
                                //place teacher in appropriate spot in vector
                                //note: dfts to first spot
                                int insertndxI = 0;
                                //determine best index within vector to insert
                                for (int myndxI = 0; myndxI < teaV.size(); myndxI++) {
                                    //pull name from list
                                    String tmpchkteaS = teaV.elementAt(myndxI).toString();
                                    //verify not null
                                    if (tmpchkteaS == null) {
                                        tmpchkteaS = null;
                                    }
                                    //remove extra spaces
                                    tmpchkteaS = tmpchkteaS.trim();
                                    //test where perceived teacher belongs
                                    int testwhereI = myteaS.compareToIgnoreCase(tmpchkteaS);
                                    //if negative, insert ahead of this teacher in list
                                    if (testwhereI < 0) {
                                        //insert the element
                                        if (myndxI - 1 > -1) {
                                            teaV.insertElementAt(myteaS, myndxI - 1);
                                        } else {
                                            teaV.insertElementAt(myteaS, 0);
                                        }
                                        //exit loop
                                        break;
                                    } else if (testwhereI > 0) {
                                        //check if at most two teachers in list
                                        if (teaV.size() <= 2) {
                                            teaV.addElement(myteaS);
                                            break;
                                        }
                                        //check if goes after this one
                                        String nextteaS = "";
                                        //get the next teacher in list
                                        try {
                                            if (myndxI + 1 < teaV.size()) {
                                                nextteaS = teaV.elementAt(myndxI + 1).toString();
                                                if (nextteaS == null) {
                                                    nextteaS = "";
                                                }
                                                nextteaS = nextteaS.trim();
                                            if (!nextteaS.equals("")) {
                                                    //check where it falls between these
                                                    int newcompI = myteaS.compareToIgnoreCase(nextteaS);
                                                    //if it is less than next one, belongs between
                                                    if (newcompI < 0) {
                                                    //insert after this location
                                                        teaV.insertElementAt(myteaS, myndxI + 1);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                //goes at end of list
                                                teaV.addElement(myteaS);
                                            }
                                        } catch (Exception getnextteaex) {
                                            getnextteaex.printStackTrace();
                                            System.out.println("exception getnextteaex is:  " +
                                                    getnextteaex);
                                        }
                                    }
                                }
                            }
                        } else {
                            //add this one as first
                            teaV.addElement(myteaS);
                        }
                    }
                    //assign proper vector
                    if (nxttypeI == 0) {
                        oldteasV = teaV;
                    } else {
                        newteasV = teaV;
                    }
                }
            } catch (Exception createteaVectorex) {
                createteaVectorex.printStackTrace();
                System.out.println("in method 'createteaVector', " +
                        "exception createteaVectorex is:  " +
                        createteaVectorex);
            }
        }
    }

    //progress bar display
    class progress extends JDialog {

        //for displaying actual progress
        public JProgressBar bar;

        //for displaying label at top
        public Label label;

        //for constructing children
        Frame parentFr;

        /**
         * Modeless dialog holding a label over a bar that runs from 0 to size. It is centred over
         * parent.
         */
        public progress(Frame parent, String head,
                int size, String begining) {
            //call main constructor
            super(parent, head, false);
            try {
                //construct children objects
                parentFr = parent;
                setBackground(Color.lightGray);
                GridBagLayout gb_lay = new GridBagLayout();
                GridBagConstraints gb_con = new GridBagConstraints();
                gb_con.weightx = 1;
                gb_con.weighty = 1;
                gb_con.gridx = 0;
                gb_con.fill = GridBagConstraints.HORIZONTAL;
                gb_con.anchor = GridBagConstraints.CENTER;
                getContentPane().setLayout(gb_lay);
                label = new Label(begining);
                label.setFont(new Font("Helvetica", Font.BOLD, 18));
                bar = new JProgressBar();
                bar.setMinimum(0);
                bar.setMaximum(size);
                bar.setValue(0);
                bar.setOrientation(JProgressBar.HORIZONTAL);
                gb_lay.setConstraints(label, gb_con);
                getContentPane().add(label);
                gb_con.gridy = 1;
                gb_lay.setConstraints(bar, gb_con);
                getContentPane().add(bar);
                pack();
                setSize(getPreferredSize().width + 100,
                        getPreferredSize().height + 20);
                int x = parent.getLocation().x +
                        (parent.getSize().width / 2) -
                        (getSize().width / 2);
                int y = parent.getLocation().y +
                        (parent.getSize().height / 2) -
                        (getSize().height / 2);
                setLocation(x, y);
                setVisible(true);
            } catch (Exception genprogressex) {
                genprogressex.printStackTrace();
                System.out.println("in progress class, " +
                        "exception genprogressex is:  " +
                        genprogressex);
                myD = new showDialog(thisPane,
                        "Problem generating progress bar for printing\n\n" +
                        "ERROR:\n\n" +
                        genprogressex.getMessage()
                        , true);
            }
        }
    }

    //printing speed up
    public static void disableDoubleBuffering(Component c) {
        // Turned off while rendering to the printer and turned back on afterwards, so painting
        // goes straight to the print Graphics.
        RepaintManager currentManager =
                RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    //printing speed up
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager =
                RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    //for printing
    public class mypgFormat extends PageFormat {

        double x0 = 0.0;

        double y0 = 0.0;

        int A4Height = 842; //297mm

        int A4Width = 850;

        public double getHeight() {
            return A4Height;
        }

        public double getImageableHeight() {
            return A4Height;
        }

        public double getWidth() {
            return A4Width;
        }

        public double getImageableWidth() {
            return A4Width;
        }

        public double getImageableX() {
            return x0;
        }

        public double getImageableY() {
            return y0;
        }
    }

    //set up page and call report generation
    public void print() {
        // Prints one page synchronously through the standard PrinterJob. It is called once per
        // batch in printinfoV. Print errors are only logged.
        disableDoubleBuffering(getContentPane());
        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat pf = job.defaultPage(new mypgFormat());
        PageFormat format = pf;
        pf.setOrientation(PageFormat.PORTRAIT);
        pf = job.validatePage(pf);
        job.setPrintable(this, pf);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        enableDoubleBuffering(getContentPane());
    }

    //print method
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        // Each job is exactly one page, index 0. All slips queued in printinfoV are drawn onto
        // that page.
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        disableDoubleBuffering(getContentPane());
        drawAddDropSlips(g);
        enableDoubleBuffering(this);
        return Printable.PAGE_EXISTS;
    }

    //print and cancel methods
    void FullPrintJob1() {
        // A Thread can be started only once. The first click uses the thread created with the
        // field. Every later click builds a new one, which is what CancelledOne tracks.
        try {
            Continue = true;
            if (CancelledOne) {
                printThread1 = new PrintingThreadOne();
            } else {
                CancelledOne = true;
            }
            printThread1.start();
        } catch (Exception exc) {
            exc.printStackTrace();
            System.out.println("inside of 'FullPrintJob1', exception exc is:  " +
                    exc);
        }
        //cancel action
        cancelDialogOne = new JDialog();
        cancelDialogOne.setTitle(
        "Currently Processing Printing... Please Wait");
        PAMSLabel waitLabel = new PAMSLabel("Please Wait...",
        "This may take a few minutes depending on the size of the print job.",
        true, false);
        miscButton cancelButton = new miscButton("  Cancel  Print  Job",
        "Stops Processing Print Job");
        Container tempPane = cancelDialogOne.getContentPane();
        tempPane.setLayout(new GridLayout(2, 1));
        tempPane.setBackground(new Color(102, 153, 153));
        tempPane.add(waitLabel);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.setBackground(new Color(102, 153, 153));
        buttonPanel.add(cancelButton);
        tempPane.add(buttonPanel);
        // Cancel only clears Continue. The running thread checks that flag once, at its start.
        Continue = true;
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                cancelDialogOne.setVisible(false);
                cancelDialogOne.dispose();
                Continue = false;
            }
        });
        cancelDialogOne.setBounds(1, 260, 350, 100);
        cancelDialogOne.toFront();
        cancelDialogOne.show();
    }

    //for printing
    class PrintingThreadOne extends Thread {

        /**
         * Replaces any earlier progress dialog, prints every slip, then closes both the cancel
         * dialog and the progress dialog.
         */
        public void run() {
            try {
                if (printThread1 == null) {
                    return;
                }
                if (Continue == false) {
                    return;
                }
                //if a progress bar exists
                //get rid of it
                try {
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'run()', exception pbardisposeEx is:  " +
                            pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }
                //reinitialize it
                pBar = new progress(thisFrame,
                        "Processing, please wait", 
                        0, "0");
                pBar.setSize(400, 80);
                pBar.setLocation(50, 250);
                pBar.label.setText("Wait...");
                pBar.bar.setVisible(false);
                pBar.setVisible(true);
                pBar.repaint();
                pBar.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // Closing the progress window kills the thread outright with the
                        // deprecated Thread.stop.
                        PrintingThreadOne.this.stop();
                    }
                });
                //print reports
                printReports();
                try {
                    cancelDialogOne.dispose();
                } catch (Exception closeCanEx) {
                    //do nothing
                }
                try {
                    //dispose progress bar
                    pBar.setVisible(false);
                    pBar.dispose();
                    pBar = null;
                } catch (Exception closePbarEx) {
                    //do nothing
                }
            } catch (Exception runthreadex) {
                runthreadex.printStackTrace();
                System.out.println("in PrintingThreadOne, " +
                        "exception runthreadex is:  " +
                        runthreadex);
                myD = new showDialog(thisPane,
                        "Problem while printing\n\n"+
                       "ERROR:\n\n" +
                       runthreadex.getMessage()
                       , true);
            }
        }
    }

    //determine method to use for printing
    void printReports() {
        // Works out how many slips are needed, then fills printinfoV and prints in batches of up
        // to schedsperpageI (2) slips per page. For example, folder plus counselor plus "ALL" with
        // three sending teachers gives 1 + 1 + 3 = 5 slips, printed as pages of 2, 2 and 1.
        try {
            //calculate number of copies needed
            //start with 0 copies
            totalcopiesI = 0;
            //for tracking number of sending teachers
            int numsendteasI = 0;
            //for tracking number of receiving teachers
            int numrecteasI = 0;
            //check for folder request
            if (stufolderRB.isSelected()) {
                totalcopiesI++;
            }
            //check for counselor request
            if (counselorRB.isSelected()) {
                totalcopiesI++;
            }
            //set to process all for sending teachers
            boolean procallsendBool = false;
            //set to process all for receiving teachers
            boolean procallrecBool = false;
            //for retrieving sending teacher
            String sendteaS = "";
            //for retrieving receiving teacher
            String receiveteaS = "";
            //check for send teacher request
            if (sendteaRB.isSelected()) {
                try {
                    //get selected teacher
                    sendteaS = sendteaCB.getSelectedItem().toString();
                    if (sendteaS == null) {
                        sendteaS = "";
                    }
                    sendteaS = sendteaS.trim();
                    //test if processing all sending teachers
                    if (sendteaS.equals("ALL")) {
                        //set to process all
                        procallsendBool = true;
                        //set number of slips to print
                        //note: allows for the "ALL" in
                        //the list
                        numsendteasI = sendteaCB.getItemCount() - 1;
                        //add number of send slips
                        //to slips to print
                        totalcopiesI = totalcopiesI +
                                numsendteasI;
                    } else {
                        if (!sendteaS.equals("")) {
                            //increment number of slips
                            totalcopiesI++;
                        }
                    }
                } catch (Exception getsendteaex) {
                    getsendteaex.printStackTrace();
                    System.out.println("exception getsendteaex is:  " +
                            getsendteaex);
                }
            }
            //check for receive teacher request
            if (recteaRB.isSelected()) {
                try {
                    //get selected teacher
                    receiveteaS = recteaCB.getSelectedItem().toString();
                    if (receiveteaS == null) {
                        receiveteaS = "";
                    }
                    receiveteaS = receiveteaS.trim();
                    //test if processing all receiving teachers
                    if (receiveteaS.equals("ALL")) {
                        //set to process all
                        procallrecBool = true;
                        //set number of slips to print
                        //note: allows for the "ALL" in
                        //the list
                        numrecteasI = recteaCB.getItemCount() - 1;
                        //add number of receive slips
                        //to slips to print
                        totalcopiesI = totalcopiesI +
                                numrecteasI;
                    } else {
                        if (!receiveteaS.equals("")) {
                            //increment number of slips
                            totalcopiesI++;
                        }
                    }
                } catch (Exception getrecteaex) {
                    getrecteaex.printStackTrace();
                    System.out.println("exception getrecteaex is:  " +
                            getrecteaex);
                }
            }
            //test for zero copies
            if (totalcopiesI < 1) {
                myD = new showDialog(getContentPane(),
                        "Number of copies to print found is 0", true);
                return;
            }
            //for tracking the exact slip just printed
            int numcopiesprintedI = 0;
            //for tracking the exact send teacher slip just printed
            int numsendteasprtedI = 0;
            //for tracking the exact receive teacher slip just printed
            int numrecteasprtedI = 0;
            //for tracking if student folder slip printed
            boolean stufolderprtedBool = false;
            //for tracking if counselor slip printed
            boolean counselorprtedBool = false;
            //for tracking if all send slips printed
            boolean allsendprtedBool = false;
            //for tracking if all rec slips printed
            boolean allrecprtedBool = false;
            //for storing current information for printing
            printinfoV = new Vector(1, 1);
            //for tracking the number of copies printed
            //equal to the number needed
            boolean notallprintedBool = true;
            //for tracking error shown
            boolean errshownB = false;
            // Each pass adds at most one slip, in a fixed order: folder, counselor, sending
            // teachers, then receiving teachers. After that it decides whether the current batch
            // should be printed.
            do {
                //build printing vector - set current copy
                //to 0 sets to new vector
                try {
                    //check for student folder copy
                    if (stufolderRB.isSelected() && !stufolderprtedBool) {
                            //create a new vector
                            printinfoV = new Vector(1, 1);
                            //increment copies printed
                            numcopiesprintedI++;
                        //add columns of printing info
                            Vector colsV = new Vector(1, 1);
                        //add the type to print
                            colsV.add("folder");
                        //the destination - not used
                            colsV.add("");
                        //the slip being printed out of total for this
                        //type
                            colsV.add(String.valueOf(numcopiesprintedI));
                        //add columns to info vector
                            printinfoV.addElement(colsV);
                        //increment total copies printed
                            ttlcopiesprintedI++;
                        //set to do not reprint student folder copy
                            stufolderprtedBool = true;
                    } else if (counselorRB.isSelected() && !counselorprtedBool) {
                            if (numcopiesprintedI == 0) {
                                //clear previous contents
                                //periphs any errors
                                printinfoV = new Vector(1, 1);
                            }
                            //increment copies printed
                            numcopiesprintedI++;
                            //add columns of printing info
                            Vector colsV = new Vector(1, 1);
                            //for storing counselor name
                            String counteanameS = "";
                            //get counselor name
                            try {
                                counteanameS = counselorT.getText();
                            } catch (Exception getcounsex) {
                                getcounsex.printStackTrace();
                                System.out.println("exception getcounsex is:  " +
                                        getcounsex);
                            }
                            if (counteanameS == null) {
                                counteanameS = "";
                            }
                            counteanameS = counteanameS.trim();
                            // Counselor names are cut or padded to 25 characters, matching the
                            // limit in the field's tooltip.
                            counteanameS = fixedLenRptStr(counteanameS, 25, true);
                            //add the type to print
                            colsV.add("counsel");
                        //add the counselor name
                            colsV.add(counteanameS);
                        //the slip being printed out of total for this
                        //type
                            colsV.add(String.valueOf(numcopiesprintedI));
                        //add columns to info vector
                            printinfoV.addElement(colsV);
                        //increment total copies printed
                            ttlcopiesprintedI++;
                        //set to do not reprint counselor
                            counselorprtedBool = true;
                    } else {
                        if (numcopiesprintedI == 0) {
                            //clear previous contents
                            //periphs any errors
                            printinfoV = new Vector(1, 1);
                        }
                        //check for sending teacher sheet
                        if (sendteaRB.isSelected() && !allsendprtedBool) {
                            //test whether procesing all sending teachers
                            if (procallsendBool &&
                                    numsendteasprtedI < sendteaCB.getItemCount()) {
                                //get the name of teacher
                                //for current printing to be done
                                String tmpnameS = "";
                                try {
                                    tmpnameS = sendteaCB.getItemAt(
                                            numsendteasprtedI).toString();
                                } catch (Exception getsendnameprtex) {
                                    getsendnameprtex.printStackTrace();
                                    System.out.println("exception getsendnameprtexx is:  " +
                                            getsendnameprtex);
                                    System.out.println("numsendteasprtedI was:  " +
                                            numsendteasprtedI);
                                }
                                if (tmpnameS == null) {
                                    tmpnameS = "";
                                }
                                tmpnameS = tmpnameS.trim();
                                //if valid teacher
                                if (!tmpnameS.equals("ALL") &&
                                !tmpnameS.equals("")) {
                                    //trim to standard length
                                    tmpnameS = fixedLenRptStr(tmpnameS, 18, true);
                                    //create vector for storing info
                                    Vector colsV = new Vector(1, 1);
                                    //add the type of slip
                                    colsV.add("send");
                                    //add the teacher name
                                    colsV.add(tmpnameS);
                                    //increment copies printed
                                    numcopiesprintedI++;
                                //add the slip count
                                    colsV.add(String.valueOf(numcopiesprintedI));
                                //add column data to print vector
                                    printinfoV.addElement(colsV);
                                //increment total copies printed
                                    ttlcopiesprintedI++;
                                }
                                //increment send teachers printed
                                numsendteasprtedI++;
                            } else {
                                //set all sending teachers slips printed
                                allsendprtedBool = true;
                                //check on specific teacher
                                if (!procallsendBool) {
                                    //get the teacher_s name
                                    //for printing
                                    String tmpnameS = "";
                                    try {
                                        tmpnameS = sendteaCB.getSelectedItem().toString();
                                    } catch (Exception getsendnameprtex2) {
                                        getsendnameprtex2.printStackTrace();
                                        System.out.println("exception getsendnameprtex2 is:  " +
                                                getsendnameprtex2);
                                    }
                                    if (tmpnameS == null) {
                                        tmpnameS = "";
                                    }
                                    tmpnameS = tmpnameS.trim();
                                    //if valid teacher
                                    if (!tmpnameS.equals("")) {
                                        //trim to standard length
                                        tmpnameS = fixedLenRptStr(tmpnameS, 18, true);
                                        //create vector for storing info
                                    Vector colsV = new Vector(1, 1);
                                    //add the type of slip
                                        colsV.add("send");
                                    //add the teacher name
                                        colsV.add(tmpnameS);
                                    //increment copies printed
                                        numcopiesprintedI++;
                                    //add the slip count
                                        colsV.add(String.valueOf(numcopiesprintedI));
                                    //add column data to print vector
                                        printinfoV.addElement(colsV);
                                    //increment total copies printed
                                        ttlcopiesprintedI++;
                                    }
                                }
                            }
                        } else {
                            //turn off for processing
                            //receiving teachers
                            allsendprtedBool = true;
                        }
                        //check for receiving teacher sheet
                        if (allsendprtedBool) {
                            if (recteaRB.isSelected() && !allrecprtedBool) {
                                //test whether procesing all receiving teachers
                                if (procallrecBool &&
                                        numrecteasprtedI < recteaCB.getItemCount()) {
                                    //get the name of teacher
                                    //for current printing to be done
                                    String tmpnameS = "";
                                    try {
                                        tmpnameS = recteaCB.getItemAt(
                                                numrecteasprtedI).toString();
                                    } catch (Exception getrecnameprtex) {
                                        getrecnameprtex.printStackTrace();
                                        System.out.println("exception getrecnameprtex is:  " +
                                                getrecnameprtex);
                                    }
                                    if (tmpnameS == null) {
                                        tmpnameS = "";
                                    }
                                    tmpnameS = tmpnameS.trim();
                                    //if valid teacher
                                    if (!tmpnameS.equals("ALL") &&
                                    !tmpnameS.equals("")) {
                                        //create vector for storing info
                                        Vector colsV = new Vector(1, 1);
                                    //add the type of slip
                                        colsV.add("rec");
                                    //add the teacher name
                                        colsV.add(tmpnameS);
                                    //increment copies printed
                                        numcopiesprintedI++;
                                    //add the slip count
                                        colsV.add(String.valueOf(numcopiesprintedI));
                                    //add column data to print vector
                                        printinfoV.addElement(colsV);
                                    //increment total copies printed
                                        ttlcopiesprintedI++;
                                    }
                                    //increment receiving teachers printed
                                    numrecteasprtedI++;
                                } else {
                                    //set all receiving teachers slips printed
                                    allrecprtedBool = true;
                                    //check on specific teacher
                                    if (!procallrecBool) {
                                        //get the teacher_s name
                                        //for printing
                                        String tmpnameS = "";
                                        try {
                                            tmpnameS = recteaCB.getSelectedItem().toString();
                                        } catch (Exception getrecnameprtex2) {
                                            getrecnameprtex2.printStackTrace();
                                            System.out.println("exception getrecnameprtex2 is:  " +
                                                    getrecnameprtex2);
                                        }
                                        if (tmpnameS == null) {
                                            tmpnameS = "";
                                        }
                                        tmpnameS = tmpnameS.trim();
                                        //if valid teacher
                                        if (!tmpnameS.equals("")) {
                                            //create vector for storing info
                                        Vector colsV = new Vector(1, 1);
                                    //add the type of slip
                                            colsV.add("rec");
                                        //add the teacher name
                                            colsV.add(tmpnameS);
                                        //add the slip count
                                            colsV.add(String.valueOf(numcopiesprintedI));
                                        //add column data to print vector
                                            printinfoV.addElement(colsV);
                                        //increment total copies printed
                                            ttlcopiesprintedI++;
                                        //increment copies printed
                                            numcopiesprintedI++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //test for printing
                    if (totalcopiesI < schedsperpageI &&
                            numcopiesprintedI == totalcopiesI) { //One Copy
                        //print the required number of copies
                        print();
                        //reset
                        printinfoV = new Vector(1, 1);
                        //reset
                        notallprintedBool = false;
                    } else if (totalcopiesI > 2 &&
                            (numcopiesprintedI == schedsperpageI ||
                            ttlcopiesprintedI == totalcopiesI)) {
                        print(); //Forced
                        //reset for next page or next copy
                        printinfoV = new Vector(1, 1);
                        //if on first of two then reset, else fall through
                        if (!(totalcopiesI == schedsperpageI ||
                                ttlcopiesprintedI == totalcopiesI)) {
                            //reset - to print multiple copies
                            numcopiesprintedI = 0;
                        } else { //fall through
                            //reset
                            notallprintedBool = false;
                        }
                    } else if (numcopiesprintedI >= totalcopiesI) { //Forced
                        //print the required number of copies
                        print();
                        //reset
                        notallprintedBool = false;
                    }
                } catch (Exception printacopyex) {
                    printacopyex.printStackTrace();
                    System.out.println("exception printacopyex is:  " +
                            printacopyex);
                    if (!errshownB) {
                        myD = new showDialog(getContentPane(),
                                "Problem printing\n\n" +
                               "ERROR:\n\n" +
                               printacopyex.getMessage()
                               , true);
                        //set error message has been shown
                        errshownB = true;
                    }
                }
                //test again to avoid fall through
                if (ttlcopiesprintedI >= totalcopiesI) {
                    notallprintedBool = false;
                }
            } while (notallprintedBool);
        } catch (Exception drawreqpageex) {
            drawreqpageex.printStackTrace();
            System.out.println("in method 'drawRequestPages', " +
                    "exception drawreqpageex is:  " +
                    drawreqpageex);
            this.myD = new showDialog(getContentPane(),
                    "Problem during printing\n\n" +
                   "ERROR:\n\n" +
                   drawreqpageex.getMessage()
                   , true);
        }
    }

    //for printing of report
    public void drawAddDropSlips(Graphics g2) {
        //print the slips
        try {
            //for printing date and time
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // The printed time is the current time plus 3 seconds, shown as MM/dd/yyyy hh:mm
            // (12-hour clock).
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            String repdate = "Date:     " + currdate + " " +
            currtime + "  ";
            //for printing out all the recorded slips
            if (printinfoV.size() > 0) {
                //for printing cycle
                try {
                    //for printing info
                    int x = 60;
                    //y position for first report
                    int y = 65;
                    int lasty = y;
                    //for printing lines
                    int startlineyI = y;
                    //print each type of slip in print vector
                    for (int nxtrptI = 0; nxtrptI < printinfoV.size(); nxtrptI++) {
                        //create a temp vector for processing individual row
                        Vector colsV = new Vector(1, 1);
                        colsV = (Vector) printinfoV.
                                elementAt(nxtrptI);
                        //for storing individual info and printing
                        if (colsV.size() > 0) {
                            //for storing type to be printed
                            String mytypeS = "";
                            mytypeS = colsV.elementAt(0).toString();
                            if (mytypeS == null) {
                                mytypeS = "";
                            }
                            mytypeS = mytypeS.trim();
                            //for storing teacher name to be printed
                            String mydestnameS = "";
                            mydestnameS = colsV.elementAt(1).toString();
                            if (mydestnameS == null) {
                                mydestnameS = "";
                            }
                            mydestnameS = mydestnameS.trim();
                            //modify headline 1
                            String headline1S = "SITE:  " +
                                    schoolNumberS +
                                    "  SCHEDULE CHANGE ";
                            //complete the headline with correct copy type info
                            if (mytypeS.equals("send")) {
                                headline1S = headline1S + "DROP SLIP  "+
                                      "(TEACHER COPY:  " +
                                mydestnameS + ")";
                            } else if (mytypeS.equals("rec")) {
                                headline1S = headline1S + "ADD SLIP  "+
                                "(TEACHER COPY:  " +
                                mydestnameS + ")";
                            } else if (mytypeS.equals("folder")) {
                                headline1S = headline1S + "SLIP  " +
                                      "(STUDENT FOLDER COPY)";
                            } else if (mytypeS.equals("counsel")) {
                                headline1S = headline1S + "SLIP (COUNSELOR COPY: " +
                                mydestnameS + ")";
                            }
                            //set sidno to correct length
                            String myprtsidnoS = fixedLenRptStr(mysidnoS,
                                    9,
                                    false);
                            //word on line
                            String headstusidnoS = "Sidno:  " +
                                    myprtsidnoS;
                        //set student name to correct length
                            String myprtstunameS = fixedLenRptStr(mystunameS,
                                    35,
                                    true);
                            //word on line
                            String headstunameS = "Student:  " + myprtstunameS;
                        //set student grade to correct length
                            String myprtstugradeS = fixedLenRptStr(mystugradeS,
                                    2,
                                    false);
                            //word on line
                            String headstugdS = "Grade:    " +
                                    myprtstugradeS;
                        //append school year correctly
                            String myslipyearS = fixedLenRptStr(schoolYearS,
                                    4,
                                    false);
                            String slipyearS = "Year: " + myslipyearS;
                            //draws the report title
                            g2.setFont(new Font("Courier", 
                                    Font.BOLD,
                                    9));
                            //reset x
                            x = 60;
                            //increase y for first header line
                            y = y + 25;
                            g2.drawString(headline1S + "   " +
                                    slipyearS,
                                    x, y);
                            y = y + 15;
                            g2.drawString(headstunameS,
                                    x, y);
                            y = y + 10;
                            g2.drawString(headstusidnoS,
                                    x, y);
                            y = y + 10;
                            g2.drawString(headstugdS,
                                    x, y);
                            y = y + 10;
                            g2.drawString(repdate,
                                    x, y);
                            y = y + 15;
                            g2.setFont(new Font("Courier",
                                    Font.BOLD,
                                    7));
                            //for tracking number of schedules printed
                            int numrowsprintedI = 0;
                            //for tracking max number of semesters to print
                            int maxnumsemeI = 2;
                            // The loop runs over two semesters, or four for schedule types "4" and
                            // "8", matching which changed vectors were filled.
                            if (schedtypeS.equals("4") ||
                                    schedtypeS.equals("8")
                            ) {
                                maxnumsemeI = 4;
                            }
                            //for processing rows
                            for (int nxtsemeI = 0;
                                    nxtsemeI < maxnumsemeI; //two or four
                                    nxtsemeI++) {
                                if (nxtsemeI == 0 || nxtsemeI == 2) {
                                    //headers for semesters one and two
                                    if (nxtsemeI == 0) {
                                        //print headers
                                        //for printing the semester labels append
                                        g2.setFont(new Font("Courier",
                                                Font.BOLD,
                                                9));
                                        g2.drawString("SEM 1", 175, y);
                                        g2.drawString("SEM 2", 440, y);
                                        g2.drawLine(60, y + 3, 580, y + 3);
                                        //set line print 
                                        startlineyI = y + 3;
                                        y = y + 15;
                                        g2.setFont(new Font("Courier",
                                                Font.BOLD,
                                                7));
                                    }
                                    //headers for semesters three and four
                                    if (nxtsemeI == 2) {
                                        y = y + 15;
                                        //print headers
                                        //for printing the semester labels append
                                        g2.setFont(new Font("Courier",
                                                Font.BOLD,
                                                9));
                                        g2.drawString("SEM 3", 175, y);
                                        g2.drawString("SEM 4", 440, y);
                                        g2.drawLine(60, y + 3, 580, y + 3);
                                        //set line print 
                                        startlineyI = y + 3;
                                        y = y + 15;
                                        g2.setFont(new Font("Courier",
                                                Font.BOLD,
                                                7));
                                    }
                                    //for labeling columns
                                    g2.drawString("CP", 60, y);
                                    g2.drawString("ROOM", 75, y);
                                    g2.drawString("COURSE", 110, y);
                                    g2.drawString("TEACHER", 187, y);
                                    g2.drawString("SECTION", 270, y);

                                    g2.drawString("CP", 325, y);
                                    g2.drawString("ROOM", 340, y);
                                    g2.drawString("COURSE", 375, y);
                                    g2.drawString("TEACHER", 452, y);
                                    g2.drawString("SECTION", 535, y);
                                    y = y + 5;
                                }
                                //increase y for first row
                                y = y + 10;
                                //for storing currently processed info
                                Vector useV = new Vector(1, 1);
                                // Semesters 1 and 3 go in the left column at x 60 and record
                                // lasty. Semesters 2 and 4 rewind y to lasty and draw at x 325, so
                                // each pair sits side by side. After a pair, y is left wherever
                                // the right-hand column ended.
                                switch (nxtsemeI) {
                                    case 0:
                                        //process semester one
                                        useV = changed1V;
                                        x = 60;
                                        lasty = y;
                                        break;
                                    case 1:
                                        //process semester two
                                        useV = changed2V;
                                        y = lasty;
                                        x = 325;
                                        break;
                                    case 2:
                                        //process semester three
                                        useV = changed3V;
                                        x = 60;
                                        lasty = y;
                                        break;
                                    case 3:
                                        //process semester four
                                        useV = changed4V;
                                        y = lasty;
                                        x = 325;
                                        break;
                                }
                                //process the rows
                                for (int nxtcpI = 0; nxtcpI < useV.size(); nxtcpI++) {
                                    //to store changed info
                                    String prtsectionS = "";
                                    String prtclasspdS = "";
                                    String prtteacherS = "";
                                    String prtcourseS = "";
                                    String prtroomS = "";
                                    String adddropS = "";
                                    try {
                                        //to store snapshot of columns
                                        Vector prtcolsV = new Vector(1, 1);
                                        //pick out columnns for formatted vector
                                        prtcolsV = (Vector) useV.elementAt(nxtcpI);
                                        //pull all data out for printing
                                        prtsectionS = prtcolsV.elementAt(0).toString();
                                        prtclasspdS = prtcolsV.elementAt(1).toString();
                                        prtteacherS = prtcolsV.elementAt(2).toString();
                                        prtcourseS = prtcolsV.elementAt(3).toString();
                                        prtroomS = prtcolsV.elementAt(4).toString();
                                        adddropS = prtcolsV.elementAt(5).toString();
                                    } catch (Exception gensemex) {
                                        gensemex.printStackTrace();
                                        System.out.println("exception gensemex is:  " +
                                                gensemex +
                                                ", on semester: " + (nxtsemeI + 1));
                                        System.out.println("going to print a blank row for loop number: " +
                                                nxtcpI);
                                        //default to blank row
                                        prtsectionS = "";
                                        prtclasspdS = "";
                                        prtteacherS = "";
                                        prtcourseS = "";
                                        prtroomS = "";
                                        adddropS = "";
                                    }
                                    //replace null with
                                    //blank and trim surrounding spaces
                                    if (prtsectionS == null) {
                                        prtsectionS = "";
                                    }
                                    prtsectionS = prtsectionS.trim();
                                    if (prtclasspdS == null) {
                                        prtclasspdS = "";
                                    }
                                    prtclasspdS = prtclasspdS.trim();
                                    if (prtteacherS == null) {
                                        prtteacherS = "";
                                    }
                                    prtteacherS = prtteacherS.trim();
                                    if (prtcourseS == null) {
                                        prtcourseS = "";
                                    }
                                    prtcourseS = prtcourseS.trim();
                                    if (prtroomS == null) {
                                        prtroomS = "";
                                    }
                                    prtroomS = prtroomS.trim();
                                    if (adddropS == null) {
                                        adddropS = "";
                                    }
                                    adddropS = adddropS.trim();
                                //verify printing condition met
                                    if (!prtsectionS.equals("") &&
                                            !prtclasspdS.equals("") &&
                                            !prtteacherS.equals("") &&
                                            !prtcourseS.equals("")) {
                                        //for tracking whether to skip line
                                        boolean printokBool = true;
                                        //for tracking whether to print asterisk
                                        boolean printastBool = true;
                                        //check if conditions appropiate
                                        if (mytypeS.equals("send")) {
                                            // A sending slip shows only the DROP rows of its own
                                            // teacher, and a receiving slip only the ADD rows of
                                            // its own teacher. Folder and counselor slips show
                                            // every row.
                                            if (!adddropS.equals("DROP")) {
                                                printokBool = false;
                                                //do not print asterisk
                                                printastBool = false;
                                            } else {
                                                if (!prtteacherS.equals(mydestnameS)) {
                                                    printokBool = false;
                                                }
                                            }
                                        } else if (mytypeS.equals("rec")) {
                                            if (!adddropS.equals("ADD")) {
                                                printokBool = false;
                                                //do not printasterisk
                                                printastBool = false;
                                            } else {
                                                if (!prtteacherS.equals(mydestnameS)) {
                                                    printokBool = false;
                                                }
                                            }
                                        }
                                        //not skipping row - process printing
                                        if (printokBool) {
                                            //adjust to standard size
                                            if (prtsectionS == null) {
                                                prtsectionS = "";
                                            }
                                            prtsectionS = prtsectionS.trim();
                                            if (prtclasspdS == null) {
                                                prtclasspdS = "";
                                            }
                                            prtclasspdS = prtclasspdS.trim();
                                            // A one-digit period is padded with a zero. A DROP
                                            // then gets an asterisk, e.g. "3" becomes "03*". The
                                            // result is fixed at 3 characters.
                                            if (!prtclasspdS.equals("") &&
                                            prtclasspdS.length() < 2) {
                                                do {
                                                    //pad with leading zero
                                                    prtclasspdS = "0" + prtclasspdS;
                                                } while (prtclasspdS.length() < 2);
                                            }
                                            //check if need to print asterisk
                                            if (printastBool && adddropS.equals("DROP")) {
                                                prtclasspdS = prtclasspdS + "*";
                                            }
                                            if (prtteacherS == null) {
                                                prtteacherS = "";
                                            }
                                            prtteacherS = prtteacherS.trim();
                                            if (prtcourseS == null) {
                                                prtcourseS = "";
                                            }
                                            prtcourseS = prtcourseS.trim();
                                            if (prtroomS == null) {
                                                prtroomS = "";
                                            }
                                            prtroomS = prtroomS.trim();
                                            //set length of info
                                            prtclasspdS = fixedLenRptStr(prtclasspdS,
                                                    3,
                                                    true);
                                        //draw the class period info on line
                                            g2.drawString(prtclasspdS, x, y);

                                            prtroomS = fixedLenRptStr(prtroomS,
                                                    6,
                                                    true);
                                        //draw room info on line
                                            g2.drawString(prtroomS, x + 15, y);

                                            prtcourseS = fixedLenRptStr(prtcourseS,
                                                    16,
                                                    true);
                                        //draw course on line
                                            g2.drawString(prtcourseS, x + 50, y);

                                            prtteacherS = fixedLenRptStr(prtteacherS,
                                                    18,
                                                    true);
                                            //draw teacher on line
                                            g2.drawString(prtteacherS, x + 127, y);

                                            prtsectionS = fixedLenRptStr(prtsectionS,
                                                    12,
                                                    true);
                                        //draw section on line
                                            g2.drawString(prtsectionS, x + 210, y);
                                            //increase y for next row
                                            y = y + 10;
                                        }
                                    }
                                }
                                //draw line down center - between
                                //left and right semester columns
                                g2.drawLine(322, startlineyI, 322, y - 10);
                            }
                            //append info message for teachers
                            if (!mytypeS.equals("rec")) {
                                y = y + 5;
                                g2.drawString("(NOTE:  * beside the class period means a dropped course)",
                                        60, y);
                            }
                            if (!mytypeS.equals("folder")) {
                            //append book rtd line for sending teacher
                                y = y + 10;
                                if (mytypeS.equals("send")) {
                                    g2.drawString("BOOK RTD ______", 60, y);
                                }
                            //append teacher initial line
                                g2.drawString("TEACHER INITIAL ___________________", 425, y);
                            }
                            //add divider to separate slips
                            y = y + 10;
                            g2.drawLine(60, y, 580, y);
                            y = y + 3;
                            g2.drawLine(60, y, 580, y);
                            y = y + 10;
                        }
                    }
                } catch (Exception proccurrprintvecex) {
                    proccurrprintvecex.printStackTrace();
                    System.out.println("exception proccurrprintvecex is:  " +
                            proccurrprintvecex);
                    myD = new showDialog(getContentPane(),
                            "Problem printing slip.\n\n" +
                            "Problem printing slip number: " +
                            ttlcopiesprintedI +
                            "\n\n" +
                            "ERROR:\n\n" +
                                   proccurrprintvecex.getMessage()
                                   , true);
                }
            }
        } catch (Exception drawreportex) {
            drawreportex.printStackTrace();
            System.out.println("exception drawreportex is:  " +
                    drawreportex);
            myD = new showDialog(getContentPane(),
                    "Problem printing slips:\n\n" +
                   "ERROR:\n\n" +
                   drawreportex.getMessage()
                   , true);
        }
    }

    //for padding or truncating string value to a fixed length
    private String fixedLenRptStr(String myvalS, int len, boolean rightBool) {
        // Pads with spaces (right when rightBool is true, left otherwise) or truncates to exactly
        // len characters. For example, ("7", 2, false) gives " 7" and ("ABCDEFG", 4, true) gives
        // "ABCD". A null value is logged and returned unchanged.
        try {
            if (myvalS.length() != len) {
                //add spaces to pad to correct size
                if (myvalS.length() < len) {
                    do {
                        if (rightBool) {
                            //add spaces to right
                            myvalS = myvalS + " ";
                        } else {
                            //add spaces to the left
                            myvalS = " " + myvalS;
                        }
                    } while (myvalS.length() != len);
                } else {
                    //substring to size
                    myvalS = myvalS.substring(0, len);
                }
            }
        } catch (Exception addspacesEx) {
            addspacesEx.printStackTrace();
            System.out.println("in 'fixedLenRptStr', " +
                    "exception addspacesEx is:  " +
                    addspacesEx);
            System.out.println("unable to properly " +
            "add correct number of spaces");
        }
        return myvalS;
    }

    /**
     * Required by Runnable. The printing work runs in PrintingThreadOne instead.
     */
    public void run() {}
}
