package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Swing frame that collects the export settings (year, district, grade range, active-only date,
 * data group and schools) in a modal setup dialog, then hands off to the display method for the
 * chosen group.
 */
public class stRenaissanceLearnMgmtDataInterface extends JFrame {

    scUtility scu = new scUtility();

    String schoolYearS = "";
    String schoolDistrictS = "";
    String origSchoolS = "";

    /**
     * Defaults span the whole grade list offered on the setup screen, "-1" through "99", so an
     * untouched range selects every grade.
     */
    String stugdFromS = "-1";
    String stugdToS = "99";

    String fileselectedS = "";
    /**
     * Holds the comma separated, single quoted school codes chosen on the setup screen; the Ok
     * button wraps it as " ('a','b') " once validation passes.
     */
    String schinlistS = "";                                    //school in list

    /**
     * Starts as the two digits read from positions 6-7 of today's MM/dd/yyyy date; the Ok button
     * can then append the first two digits of the selected year.
     */
    String centuryS = "";
    /**
     * Keeps the date-derived century so it survives after centuryS has the year digits appended.
     */
    String datecenturyS = "";
    JRadioButton activeCB = new JRadioButton("Active Only",true);    //active students only?
    JTextField asOfDateT = new JTextField();                   //date to use if active only is checked
    boolean activeOnlyB = true;

    /**
     * The read flags mark which record sets are current for the present year, district and school
     * list; any change to those settings must clear them so the data is selected again.
     */
    boolean stu0001readBool = false;                           //student read yet
    boolean resourcereadBool = false;                          //resources read yet
    boolean schedprdreadBool = false;                          //schedprd read yet
    boolean empsubreadBool = false;
    boolean sponsorreadBool = false;                           //sponsor read yet
    boolean calendarreadBool = false;                          //calendar read yet
    boolean switchesreadBool = false;                          //switches read yet

    ResultSet stu0001RS = null;                                //recordset for students
    ResultSet schedprdRS = null;                               //recordset for sections

    /**
     * Set just before the grade error dialog opens, so the next action event from the FROM combo
     * is swallowed once instead of being handled as a new choice.
     */
    boolean gdfromerrshownBool = false;                        //grade from error shown already?
    boolean gdtoerrshownBool = false;                          //grade to error shown already?

    //splitpane for the setup screen
    JSplitPane splitPane;

    //setup screen mid panel
    JPanel setupmidPanel;

    //panel for the setup screens selectable file table
    JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));

    //panel for the setup screens selectable school table
    JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));

    //scrollpane and table for the setup screens file selection table
    JTable fileselTable = new JTable();
    JScrollPane selFileTblScroll = new JScrollPane();

    //vector for school selection
    Vector schoolsV = new Vector(1,1);

    //scrollpane & table for setup screens school selection table
    JTable schselTable = new JTable();
    JScrollPane selSchTblScroll = new JScrollPane();

    Container thisPane;                        //container for dialog box parent
    JFrame thisFrame;                          //frame used as dialog parent
    Color panelbg = new Color(102,153,153);    //panel background color
    Color ltBlueC = new Color(200,250,250);    //another color for highlights

    int screenWidth;
    int screenHeight;

    String titleinfoS = "RENAISSANCE LEARNING DATA INTERFACE";
    JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
    showDialog myDialog;

    /***************************************************************************
    *
    * method to display the set up screen
    *
    ***************************************************************************/
    void getSetup() {
        try {
            scu = new scUtility();

            mainscrnPanelInfoLabel.setText(titleinfoS);

            //modal setup dialog
            JDialog setupDial = new JDialog(this,("Renaissance Learning Data Interface  " + getVersion()),true);
            setupDial.getContentPane().setLayout(new BorderLayout());
            setupDial.setSize(new Dimension(450,410));
            setupDial.setLocation(290,75);

            //panel for whole dialog
            JPanel setupPanel = new JPanel(new BorderLayout());
            setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);

            //panel for top of dialog
            JPanel setuptopPanel = new JPanel(new BorderLayout());

            //panel for mid area
            setupmidPanel = new JPanel(new BorderLayout());

            //panel for bottom area
            JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

            //panel for year and district combo boxes
            JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            //panel for selecting student criteria
            JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            //panel for table select buttons
            JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

            //establish background colors
            setupDial.setBackground(panelbg);
            setuptopPanel.setBackground(panelbg);
            setupmidPanel.setBackground(panelbg);
            setupbotPanel.setBackground(panelbg);
            yrdistPanel.setBackground(panelbg);
            stucritPanel.setBackground(panelbg);
            selbuttonPanel.setBackground(panelbg);

            //establish borders
            yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
            setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            //combobox for select year
            JLabel yearLabel = new JLabel("Year:");
            yearLabel.setForeground(ltBlueC);
            // The year list is editable, so the value read back may be free text typed by the user
            // and not one of the listed years.
            JComboBox yrCombo = new PAMSComboBox(getYears(setupDial.getContentPane()));
            yrCombo.setToolTipText("Select year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(60,25));
            try {
                yrCombo.setSelectedItem(schoolYearS);
            } catch (Exception setyrcombo) {
                System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
            }
            yrCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new year
                        try {
                            // A new year makes every record set already read stale, so all read
                            // flags are cleared before the new value is checked. The empsub flag
                            // is not among them here.
                            stu0001readBool = false;                           //student read yet
                            resourcereadBool = false;                          //resources read yet
                            schedprdreadBool = false;                          //schedprd read yet
                            sponsorreadBool = false;                           //sponsor read yet
                            calendarreadBool = false;                          //calendar read yet
                            switchesreadBool = false;                          //switches read yet

                            schoolYearS = yrCombo.getSelectedItem().toString();
                            if (schoolYearS == null) { schoolYearS = ""; }
                            schoolYearS = schoolYearS.trim();
                            // An empty year stops at the message, but the read flags have already
                            // been cleared above.
                            if (schoolYearS.equals("")) {
                                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
                                return;
                            }

                            //get the schools for the new year
                            schoolsV = getSchools(setupDial.getContentPane());
                            // When no schools come back, one unchecked row with blank code and
                            // name stands in, so the school table always has rows with the three
                            // expected columns. The Ok check skips blank codes, so this row can
                            // never count as a selected school.
                            if (schoolsV == null || schoolsV.size() < 1) {
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                            createSetupScreenSchSelTable(setupDial.getContentPane());
                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  " + getnewyrex);
                        }
                    }
                });

            //combobox for select district
            JLabel distLabel = new JLabel("Dist:");
            distLabel.setForeground(ltBlueC);
            JComboBox distCombo = new PAMSComboBox(getDists(setupDial.getContentPane()));
            distCombo.setToolTipText("Select district to process");
            distCombo.setEditable(true);
            distCombo.setPreferredSize(new Dimension(50,25));
            try {
                distCombo.setSelectedItem(schoolDistrictS);
            } catch (Exception setdistcombo) {
                System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
            }
            //if this school is not 700 and a district is selected, then lock out changing district code
            if (!origSchoolS.equals("700")) {      //allow change if school is '700'
                // getSelectedItem can return null on an empty combo, and toString would then throw
                // before the null test on the next line is reached; the outer catch of getSetup
                // takes that case.
                String testselS = distCombo.getSelectedItem().toString();
                if (testselS == null) { testselS = ""; }
                testselS = testselS.trim();
                if (!testselS.equals("")) { distCombo.setEnabled(false); }
            }
            distCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new district code and read the table again with it
                        try {
                            stu0001readBool = false;                           //student read yet
                            resourcereadBool = false;                          //resources read yet
                            schedprdreadBool = false;                          //schedprd read yet
                            empsubreadBool = false;
                            sponsorreadBool = false;                           //sponsor read yet
                            calendarreadBool = false;                          //calendar read yet
                            switchesreadBool = false;                          //switches read yet

                            schoolDistrictS = distCombo.getSelectedItem().toString();
                            if (schoolDistrictS == null) { schoolDistrictS = ""; }
                            schoolDistrictS = schoolDistrictS.trim();
                            if (schoolDistrictS.equals("")) {
                                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
                                return;
                            }

                            //get the schools for the new district
                            schoolsV = getSchools(setupDial.getContentPane());
                            if (schoolsV == null || schoolsV.size() < 1) {
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                            createSetupScreenSchSelTable(setupDial.getContentPane());
                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  " + getnewyrex);
                        }
                    }
                });

            //label for school
            JLabel schoolLabel = new JLabel("School:");
            schoolLabel.setForeground(ltBlueC);

            // These grade codes must sort as numbers through Functions.atoi for the FROM/TO swap
            // to work, with -1 and 99 as the lowest and highest entries.
            Vector gradesV = new Vector(1,1);
            gradesV.addElement("-1");
            gradesV.addElement("00");
            gradesV.addElement("01");
            gradesV.addElement("02");
            gradesV.addElement("03");
            gradesV.addElement("04");
            gradesV.addElement("05");
            gradesV.addElement("06");
            gradesV.addElement("07");
            gradesV.addElement("08");
            gradesV.addElement("09");
            gradesV.addElement("10");
            gradesV.addElement("11");
            gradesV.addElement("12");
            gradesV.addElement("99");

            //combo box for starting student grade level
            JComboBox stugdFromCB = new JComboBox(gradesV);

            //combo box for ending student grade level
            JComboBox stugdToCB = new JComboBox(gradesV);

            // Lets the whole grade list show at once with no scrolling.
            stugdFromCB.setMaximumRowCount(gradesV.size());
            stugdToCB.setMaximumRowCount(gradesV.size());
            gradesV = null;

            try {
                if (!stugdFromS.equals("")) { stugdFromCB.setSelectedItem(stugdFromS); }
                else { stugdFromCB.setSelectedIndex(0); }
            } catch (Exception setgdfrom) {
                System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
            }
            try {
                if (!stugdToS.equals("")) { stugdToCB.setSelectedItem(stugdToS); }
                else { stugdToCB.setSelectedIndex(0); }
            } catch (Exception setgdto) {
                System.out.println("exception setgdto is:  " + setgdto.toString());
            }

            //action listener for 'from grade level combo box
            stugdFromCB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new grade from code
                        try {
                            // This skips the one event that follows the empty-grade message, then
                            // clears the flag so later choices are handled as usual.
                            if (gdfromerrshownBool) {
                                gdfromerrshownBool = false;
                                return;
                            }
                            stugdFromS = "";
                            try {
                                stugdFromS = stugdFromCB.getSelectedItem().toString();
                            } catch (Exception getstugdfromerrtosction1) {
                                System.out.println("exception getstugdfromerrtosction1 is:  " + getstugdfromerrtosction1.toString());
                                getstugdfromerrtosction1.printStackTrace();
                                myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student FROM grade level.\n\nERROR:\n\n" + getstugdfromerrtosction1.toString(),true);
                                return;
                            }
                            if (stugdFromS == null) { stugdFromS = ""; }
                            stugdFromS = stugdFromS.trim();
                            if (stugdFromS.equals("")) {
                                gdfromerrshownBool = true;
                                myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting student grade level.\n",true);
                                return;
                            }

                            //if the FROM grade is more than the TO grade, switch the two grades
                            //if TO grade cannot be read, use 99
                            try {
                                stugdToS = stugdToCB.getSelectedItem().toString();
                                if (stugdToS == null) { stugdToS = ""; }
                                stugdToS = stugdToS.trim();
                            } catch (Exception getstugdtoerrfromsction) {
                                System.out.println("exception getstugdtoerrfromsction is:  " + getstugdtoerrfromsction.toString());
                                getstugdtoerrfromsction.printStackTrace();
                                // When the TO value cannot be read, 99 keeps the range open at the
                                // top.
                                stugdToS = "99";
                            }

                            try {
                                // Keeps FROM <= TO by swapping the two values. For example, FROM
                                // 10 with TO 05 becomes FROM 05 and TO 10. The setSelectedItem
                                // calls below fire both listeners again; on that second pass the
                                // values are already in order, so the swap stops.
                                if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)) {
                                    try {
                                        String savegdfS = stugdFromS;            //save new FROm grade
                                        stugdFromS = stugdToS;                   //switched FROM grade with TO grade
                                        stugdToS = savegdfS;

                                        stugdFromCB.setSelectedItem(stugdFromS); //reset grade FROM combo box
                                        stugdToCB.setSelectedItem(stugdToS);     //reset grade TO combo box
                                    } catch (Exception resetgdfromex) {
                                        System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " + resetgdfromex.toString());
                                        resetgdfromex.printStackTrace();
                                    }
                                }

                            } catch (Exception checkgdfromex) { System.out.println("exception checkgdfromex is:  " + checkgdfromex); }

                        } catch (Exception gradeFactionerr) {
                            System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
                        }
                    }
                });

            //action listener for 'to grade level combo box
            stugdToCB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new grade to code
                        try {
                            if (gdtoerrshownBool) {
                                gdtoerrshownBool = false;
                                return;
                            }
                            stugdToS = "";
                            try {
                                stugdToS = stugdToCB.getSelectedItem().toString();
                            } catch (Exception getstugdtoerrtosction1) {
                                System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
                                getstugdtoerrtosction1.printStackTrace();
                                myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student TO grade level.\n\nERROR:\n\n" + getstugdtoerrtosction1.toString(),true);
                                return;
                            }
                            if (stugdToS == null) { stugdToS = ""; }
                            stugdToS = stugdToS.trim();
                            if (stugdToS.equals("")) {
                                gdtoerrshownBool = true;
                                myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid ending grade level.\n",true);
                                return;
                            }

                            //if the FROM grade is more than the TO grade, switch the two grades
                            //if FROM grade cannot be read, use -1
                            try {
                                stugdFromS = stugdFromCB.getSelectedItem().toString();
                                if (stugdFromS == null) { stugdFromS = ""; }
                                stugdFromS = stugdFromS.trim();
                            } catch (Exception getstugdfromerrtosction) {
                                System.out.println("exception getstugdfromerrtosction is:  " + getstugdfromerrtosction.toString());
                                getstugdfromerrtosction.printStackTrace();
                                // When the FROM value cannot be read, -1 keeps the range open at
                                // the bottom.
                                stugdFromS = "-1";
                            }

                            try {
                                if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)) {
                                    try {
                                        String savegdfS = stugdFromS;            //save new FROm grade
                                        stugdFromS = stugdToS;                   //switched FROM grade with TO grade
                                        stugdToS = savegdfS;

                                        stugdFromCB.setSelectedItem(stugdFromS); //reset grade FROM combo box
                                        stugdToCB.setSelectedItem(stugdToS);     //reset grade TO combo box
                                    } catch (Exception resetgdtoex) {
                                        System.out.println("in grade TO combobox action, exception resetgdtoex is:  " + resetgdtoex.toString());
                                        resetgdtoex.printStackTrace();
                                    }
                                }

                            } catch (Exception checkgdtoex) { System.out.println("exception checkgdtoex is:  " + checkgdtoex); }

                        } catch (Exception gradeTactionerr) {
                            System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
                            gradeTactionerr.printStackTrace();
                        }
                    }
                });

            stugdFromCB.setPreferredSize(new Dimension(40,22));
            stugdFromCB.setSize(new Dimension(50,22));
            stugdFromCB.setEditable(true);
            stugdFromCB.setToolTipText("Select starting student grade");

            stugdToCB.setPreferredSize(new Dimension(40,22));
            stugdToCB.setEditable(true);
            stugdToCB.setToolTipText("Select ending student grade");


            JLabel stugdfL = new JLabel(" Gd From:");
            stugdfL.setForeground(ltBlueC);
            JLabel stugdtL = new JLabel(" Gd To:");
            stugdtL.setForeground(ltBlueC);

            //active only selection and initial 'as of date'
            try { activeCB = null; } catch (Exception removoldact) { }
            activeCB = new JRadioButton("Active Only",activeOnlyB);
            activeCB.setForeground(ltBlueC);
            activeCB.setBackground(panelbg);
            activeCB.setToolTipText("Click to place checkmark in box to process active students only");
            JLabel asOfLabelL = new JLabel(" As Of:");
            asOfLabelL.setForeground(ltBlueC);
            try { asOfDateT = null; } catch (Exception remooldasofdate) { }
            asOfDateT = new JTextField();
            asOfDateT.setPreferredSize(new Dimension(70,22));
            asOfDateT.setToolTipText("Select an active 'as of' date for active students");
            // Red marks the as-of date as required while active-only is on; white marks it as
            // unused.
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB) {
                asOfDateT.setEnabled(false);
                asOfDateT.setBackground(Color.white);
            } else {
                asOfDateT.setEnabled(true);
                asOfDateT.setBackground(Color.red);
            }
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            String currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();

            //get the century from this date
            try {
                // Characters 6-7 of MM/dd/yyyy are the first two year digits. For 09/15/2007 that
                // gives "20".
                centuryS = currDateS.substring(6,8);
            } catch (Exception getcenturyerr) {
                System.out.println("in method 'getSetup()', exception 'getcenturyerr' is:  " + getcenturyerr.toString());
                getcenturyerr.printStackTrace();
            }
            if (centuryS == null) { centuryS = ""; }
            centuryS = centuryS.trim();                //get the current today's century
            datecenturyS = centuryS;                   //save the date century in case it is modified later

            try {
                asOfDateT.setText(currDateS);
            } catch (Exception setAsOfDateEx) {
                System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
                System.out.println("unable to set as of date text field with today's date");
            }
            asOfDateT.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        try {
                            // A new as-of date changes which students count as active, so the
                            // students must be read again.
                            stu0001readBool = false;
                            //bring up date selection dialog
                            asOfDateT.setBackground(Color.red);
                            // The date picker opens only while the field is enabled, that is while
                            // active-only is on.
                            if (asOfDateT.isEnabled()) { showDate(asOfDateT,setupDial); }
                            else { asOfDateT.setBackground(Color.white); }
                        } catch (Exception asofdateboxaction) {
                            System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
                            asofdateboxaction.printStackTrace();
                        }
                    }
                });

                activeCB.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            try {
                                // Switching active-only changes the student selection, so the
                                // student data is marked unread.
                                stu0001readBool = false;
                                activeOnlyB = activeCB.isSelected();
                                asOfDateT.setEnabled(true);
                                asOfDateT.setBackground(Color.red);
                                if (!activeOnlyB) {
                                    asOfDateT.setEnabled(false);
                                    asOfDateT.setBackground(Color.white);
                                } else {
                                    //set as of date to today if not set alreay
                                    try {
                                        String adateS = asOfDateT.getText();
                                        if (adateS == null) { adateS = ""; }
                                        adateS = adateS.trim();
                                        // Fills in today's date only when the field is blank, so a
                                        // date the user already picked is kept.
                                        if (adateS.equals("")) {

                                            Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                                            sdf2.setTimeZone(TimeZone.getDefault());
                                            String currDate2S = sdf2.format(cal2.getTime());
                                            currDate2S = currDate2S.trim();

                                            asOfDateT.setText(currDate2S);
                                        }
                                    } catch (Exception resetasdate) {
                                        System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                                        resetasdate.printStackTrace();
                                    }

                                }
                            } catch (Exception endisableactive) {
                                System.out.println("exception endisableactive is:  " + endisableactive.toString());
                                endisableactive.printStackTrace();
                            }
                        }
                    });

            //add everything to the panels and dialog
            setupPanel.add(setuptopPanel,BorderLayout.NORTH);
            setupPanel.add(setupmidPanel,BorderLayout.CENTER);
            setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

            //add small panels to large top panel

            setuptopPanel.add(yrdistPanel,BorderLayout.NORTH);
            setuptopPanel.add(stucritPanel,BorderLayout.SOUTH);

            //add to yrdist panel
            yrdistPanel.add(yearLabel);
            yrdistPanel.add(yrCombo);
            yrdistPanel.add(distLabel);
            yrdistPanel.add(distCombo);

            //add to stucrit panel
            stucritPanel.add(stugdfL);
            stucritPanel.add(stugdFromCB);
            stucritPanel.add(stugdtL);
            stucritPanel.add(stugdToCB);
            stucritPanel.add(activeCB);
            stucritPanel.add(new JLabel(""));
            stucritPanel.add(asOfLabelL);
            stucritPanel.add(asOfDateT);

            //create spot for fileselection table
            setupfileselTablePanel.add(selFileTblScroll,null);
            selFileTblScroll.getViewport().add(fileselTable,null);

            //create spot for schoolselection table
            setupschselTablePanel.add(selSchTblScroll,null);
            selSchTblScroll.getViewport().add(schselTable,null);

            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,setupfileselTablePanel,setupschselTablePanel);
            splitPane.setOneTouchExpandable(false);


            miscButton selallB = new miscButton("SEL ALL","Select ALL schools in the list");
            miscButton unselallB = new miscButton("UNSEL ALL","De-select all schools in the list",100,22);
            selbuttonPanel.add(selallB);
            selbuttonPanel.add(unselallB);
            selallB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        //iterate through the column and set values =to true
                        if (schselTable.getModel().getRowCount() > 0) {
                            for (int mrowI=0; mrowI < schselTable.getModel().getRowCount(); mrowI++) {
                               schselTable.getModel().setValueAt(new Boolean(true),mrowI,0);
                            }
                            schselTable.repaint();
                            schselTable.revalidate();
                        }
                    } catch (Exception selallerr) {
                        System.out.println("exception selallerr is:  " + selallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem selecting all teachers.\n\nERROR:\n\n" + selallerr.toString(),true);
                    }
                }
            });
            unselallB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        //iterate through the column and set values =to false
                        if (schselTable.getModel().getRowCount() > 0) {
                            for (int mrowI=0; mrowI < schselTable.getModel().getRowCount(); mrowI++) {
                               schselTable.getModel().setValueAt(new Boolean(false),mrowI,0);
                            }
                            schselTable.repaint();
                            schselTable.revalidate();
                        }
                    } catch (Exception unselallerr) {
                        System.out.println("exception unselallerr is:  " + unselallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem de-selecting all teachers.\n\nERROR:\n\n" + unselallerr.toString(),true);
                    }
                }
            });


            //set dialog width based on size of dialog
            int sdialWI = setupDial.getWidth();
            // Keeps the split pane and button row at least 450 wide even if the dialog has not yet
            // been laid out at full size.
            if (sdialWI < 450) { sdialWI = 450; }
            splitPane.setPreferredSize(new Dimension(sdialWI,185));
            selbuttonPanel.setPreferredSize(new Dimension(sdialWI,30));

            setupmidPanel.add(splitPane,BorderLayout.NORTH);
            setupmidPanel.add(selbuttonPanel,BorderLayout.SOUTH);

            //create file table for selection
            createScreensFileSelTable(getContentPane());

            //get available schools for this year
            schoolsV = getSchools(setupDial.getContentPane());
            if (schoolsV == null || schoolsV.size() < 1) {
                schoolsV = new Vector(1,1);
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(false));
                colsV.addElement("");
                colsV.addElement("");
                schoolsV.addElement(colsV);
                colsV = null;
            }
            //create school selection table
            createSetupScreenSchSelTable(getContentPane());

            //set the split pane divider to the width of the file selection table
            int ttlrpttblWI = 0;
            // Adds up the file table's column widths so the divider sits just past that table. For
            // example, columns of 30 and 120 with a 5 pixel divider put the divider at 155.
            try {
                if (fileselTable.getModel().getColumnCount() > 0) {
                    for (int ctrI=0; ctrI < fileselTable.getModel().getColumnCount(); ctrI++) {
                        TableColumn tblTC = fileselTable.getColumnModel().getColumn(ctrI);
                        int cwI = tblTC.getWidth();
                        ttlrpttblWI += cwI;
                    }
                }
            } catch (Exception compttltblwidth) {
                System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
                compttltblwidth.printStackTrace();
            }
            //add divider width to the table width
            int splitpaneDivWidthI = splitPane.getDividerSize();
            splitPane.setDividerLocation(ttlrpttblWI+splitpaneDivWidthI);

            // *** SETUP BUTTONS ***
            miscButton okButton = new miscButton("Ok","Save settings and close");
            miscButton cancelButton = new miscButton("Cancel","Cancel settings");

            //add buttons to panel
            setupbotPanel.add(okButton);
            setupbotPanel.add(cancelButton);

            /* add action to buttons */
            //action listener for ok button
            okButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //verify all data is entered and make data assignments
                        try {
                            String tyrS = "";
                            String tdistS = "";
                            String gdfS = "";
                            String gdtS = "";
                            String asdateS = "";

                            tyrS = yrCombo.getSelectedItem().toString();
                            tdistS = distCombo.getSelectedItem().toString();
                            gdfS = stugdFromCB.getSelectedItem().toString();
                            gdtS = stugdToCB.getSelectedItem().toString();
                            asdateS = asOfDateT.getText();

                            if (tyrS == null) { tyrS = ""; }
                            tyrS = tyrS.trim();

                            if (tdistS == null) { tdistS = ""; }
                            tdistS = tdistS.trim();

                            if (gdfS == null) { gdfS = ""; }
                            gdfS = gdfS.trim();

                            if (gdtS == null) { gdtS = ""; }
                            gdtS = gdtS.trim();

                            if (asdateS == null) { asdateS = ""; }
                            asdateS = asdateS.trim();

                            //try to get the schools selected
                            boolean fileselectedBool = false;
                            boolean schselectedBool = false;

                            // The earlier list is kept so it can be compared with the new one once
                            // it has been wrapped in the same " (...) " form.
                            String oldschlistS = schinlistS;
                            fileselectedS = "";
                            schinlistS = "";

                            //*** VERIFY file select ***
                            try {
                                if (fileselTable == null) {
                                    myDialog = new showDialog(setupDial.getContentPane(),"Problem with the file selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                                    return;
                                }
                                for (int tI=0; tI < fileselTable.getModel().getRowCount(); tI++) {
                                    String selS = fileselTable.getModel().getValueAt(tI,0).toString();
                                    if (selS == null) { selS = ""; }
                                    selS = selS.trim();
                                    // Only the first checked row counts; the file table behaves as
                                    // a single choice.
                                    if (selS.equals("true")) {
                                        fileselectedBool = true;
                                        fileselectedS = fileselTable.getModel().getValueAt(tI,1).toString();
                                        break;
                                    }
                                }

                            } catch (Exception testfiles) {
                                System.out.println("setup ok button action, exception testfiles is:  " + testfiles.toString());
                                testfiles.printStackTrace();
                                myDialog = new showDialog(thisPane,"Unable to verify that a file to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testfiles.toString(),true);
                                return;
                            }
                            if (fileselectedS == null) { fileselectedS = ""; }
                            fileselectedS = fileselectedS.trim();

                            //*** VERIFY school selections
                            try {
                                if (schselTable == null) {
                                    myDialog = new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                                    return;
                                }
                                for (int tI=0; tI < schselTable.getModel().getRowCount(); tI++) {
                                    String selS = schselTable.getModel().getValueAt(tI,0).toString();
                                    if (selS == null) { selS = ""; }
                                    selS = selS.trim();
                                    String selschS = schselTable.getModel().getValueAt(tI,1).toString();
                                    if (selschS == null) { selschS = ""; }
                                    selschS = selschS.trim();

                                    if (selS.equals("true") && !selschS.equals("")) {
                                        schselectedBool = true;

                                        //put this school in the school in list sring
                                        if (!schinlistS.equals("")) { schinlistS += ",'" + selschS + "'"; }
                                        else { schinlistS = "'" + selschS + "'"; }
                                    }
                                }
                            } catch (Exception testschools) {
                                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                                testschools.printStackTrace();
                                myDialog = new showDialog(thisPane,"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
                                return;
                            }
                            if (schinlistS == null) { schinlistS = ""; }
                            schinlistS = schinlistS.trim();

                            // All missing entries are collected into one message, so the user sees
                            // every problem at once.
                            String errmsgS = "";
                            if (tyrS.equals("")) { errmsgS += "\n- Year not selected"; }
                            if (tdistS.equals("")) { errmsgS += "\n- District not selected"; }
                            if (gdfS.equals("")) { errmsgS += "\n- Grade from not selected"; }
                            if (gdtS.equals("")) { errmsgS += "\n- Grade to not selected"; }

                            if (activeCB.isSelected() && asdateS.equals("")) {
                                errmsgS += "\n- As of date not selected";
                            }
                            if (!fileselectedBool || fileselectedS.equals("")) { errmsgS += "\n- No data group to process selected"; }

                            if (!schselectedBool || schinlistS.equals("")) { errmsgS += "\n- No school to process selected"; }

                            if (!errmsgS.equals("")) {
                                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                                myDialog = new showDialog(setupDial.getContentPane(),errmsgS,true);
                                return;
                            }

                            schoolYearS = tyrS;
                            schoolDistrictS = tdistS;
                            stugdFromS = gdfS;
                            stugdToS = gdtS;

                            if (!schinlistS.equals("")) { schinlistS = " (" + schinlistS + ") "; }

                            //if the school in list string changed, then reselect the data
                            if (!oldschlistS.equals(schinlistS)) {
                                stu0001readBool = false;
                                resourcereadBool = false;
                                empsubreadBool = false;
                                sponsorreadBool = false;
                                calendarreadBool = false;
                                switchesreadBool = false;
                            }
                            stu0001readBool = false;
                            stu0001RS = null;

                            schedprdreadBool = false;
                            schedprdRS = null;

                            //verify if 'active only' is checked
                            String actmsgS = "";
                            // The active-only note appears only when the box is both checked and
                            // enabled.
                            if (activeCB.isSelected() && activeCB.isEnabled()) {
                                String adateS = asOfDateT.getText();
                                if (adateS == null) { adateS = ""; }
                                adateS = adateS.trim();
                                actmsgS = "\nActive only as of:  " + adateS;
                            }

                            //add a note on school selection for a 'course' export
                            String contmsgS = "";
                            if (fileselectedS.equals("Course")) {
                                contmsgS += "\nNOTE:  For a `Course` export, select JUST\nschool `700` (or all schools) if your district\nuses a district course catalog for the program to\nselect ALL course records, otherwise, select all\nthe schools you want to report if your district\ndoes NOT use a district course catalog.\n\n";
                            }

                            //ask if user really wants to create this data
                            contmsgS += "Are you sure you want to create the data for:\n\nFile:  " + fileselectedS + "\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + stugdFromS + " to " + stugdToS;
                            if (!actmsgS.equals("")) { contmsgS += actmsgS; }

                            int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
                            if (n != JOptionPane.YES_OPTION) { return; }

                            //create a century designator based on the year selected
                            if (!centuryS.equals("") && !schoolYearS.equals("")) {
                                String selyrS = schoolYearS.substring(0,2);      //get first 2 digits of selectd year
                                if (selyrS == null) { selyrS = ""; }
                                selyrS = selyrS.trim();
                                if (!selyrS.equals("")) { centuryS += selyrS; }
                            }

                            //read the tables for this year and district
                            boolean readokBool = readdatabases(setupDial.getContentPane());

                            //if database read ok, display the results for the selected file
                            if (readokBool) {
                                try {
                                    scu.closeAll();
                                } catch (Exception closescu) { }
                                setupDial.setVisible(false);
                                setupDial.dispose();
                                // This must match the data group names in the file selection table
                                // exactly; a name that matches none of these branches closes the
                                // dialog without showing anything.
                                if (fileselectedS.equals("School")) { displayschoolresults(thisPane); }
                                else if (fileselectedS.equals("School Year")) { displayschoolyearresults(thisPane); }
                                else if (fileselectedS.equals("School Period")) { displayschoolperiodresults(thisPane); }
                                else if (fileselectedS.equals("Student")) { displaystudentresults(thisPane); }
                                else if (fileselectedS.equals("Personnel")) { displaypersonnelresults(thisPane); }
                                else if (fileselectedS.equals("Course")) { displaycourseresults(thisPane); }
                                else if (fileselectedS.equals("Class")) { displayclassresults(thisPane); }
                                else if (fileselectedS.equals("Class Roster")) { displayclassrosterresults(thisPane); }
                                else if (fileselectedS.equals("Class Staff")) { displayclassstaffresults(thisPane); }
                                else if (fileselectedS.equals("Lunch Codes")) { displaylunchcodesresults(thisPane); }
                            }
                        } catch (Exception validinputforok) {
                            System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
                            validinputforok.printStackTrace();
                            myDialog = new showDialog(thisPane,"Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(),true);
                        }
                    }
                });

            //action listener for Cancel button
            cancelButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            scu.closeAll();
                        } catch (Exception closescu) { }
                        setupDial.setVisible(false);
                        setupDial.dispose();
                    }
                });

            //add close action listener
            setupDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    try {
                        scu.closeAll();
                        setupDial.dispose();
                    } catch (Exception closesetupdia) { }
                }
            });

            //position dialog in bottom right corner in free space
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight() - 30;
            if (xposI < 2) { xposI = 2; }
            if (yposI < 2) { yposI = 2; }
            setupDial.setLocation(xposI,yposI);

            /***********************************************************************
            * show 'red box' help screen for dialog
            ***********************************************************************/
            try {
               String msg = scUtility.readFile("[helpstRenaissanceLearnMgmtDataInterface]");

               scUtility.manualsetredBoxBool = true;
               // The help box takes 90% of the free width to the left of the dialog, cut to a
               // whole number. For example, 1024 - 450 = 574 gives 516.6, which becomes 516.
               double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.90;
               String sizeS = Double.toString(sizeDbl);
               if (sizeS == null) { sizeS = ""; }
               sizeS = sizeS.trim();
               if (sizeS.equals("")) { sizeS = "0"; }
               if (sizeS.indexOf(".",0) > -1) { sizeS = sizeS.substring(0,sizeS.indexOf(".",0)); }  //remove decimal and decimal digits
               int redwidthI = Integer.parseInt(sizeS);

               //red box will show in its upper right corner at set location
               scUtility.xposI = setupDial.getX() - redwidthI;
               scUtility.yposI = setupDial.getY();
               scUtility.showRedBox(setupDial,msg,"RENAISSANCE LEARNING INTERFACE 09/15/2007",redwidthI,setupDial.getHeight(),false,true);
            } catch (Exception showsetupDial) {
               System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
               new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
            }

            // The dialog is shown last, because a modal dialog blocks here until it closes, and
            // every listener and position has to be set before that.
            setupDial.setModal(true);
            setupDial.setVisible(true);
        } catch (Exception getSetupAllEx) {
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
            System.out.println("unable to show the setup screen");
            myDialog = new showDialog(thisPane,"Unable to show the setup dialog",true);
        }
    }

}
