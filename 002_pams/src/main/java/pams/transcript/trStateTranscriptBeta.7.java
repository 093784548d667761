package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.getSchool;
import pams.misc.miscHelpBox;
import pams.sched.scUtility;

/**
 * State Approved Transcript printing and DOE transmission
 */
@SuppressWarnings("serial")
public class trStateTranscriptBeta implements Printable {
    private static String VERSION = "02.09.10.beta";
    private boolean doRound = true;
    private String name = "Doe, John Richard"; // dummy
    public boolean showRank = true;
    private Master master = null;
    private String district="",school="",year="";
    private boolean showF = true, allowPart = true, doReplace = true;
    private boolean showLCode = false,hideZeroBoolean = false;
    String gpaType = "";
    boolean showCurrent = true;
    boolean showOnlyFinal = true;
    private String gradeFrom="", gradeTo="",gradeClause = "";
    /** will be used for transcript printing workstation */
    trTranscriptWorkstation t = null;
    /** when set, the school list is limited to the user's own school unless the user is at school 700 */
    private boolean hasKP = false;
    private boolean printGraphics = true;
    private boolean continueDoe = true;

    private boolean shownTelError = false;

    private Vector sidList = new Vector<>();
    private Vector sidListSel = new Vector<>(); // list of Student IDs that were selected
    private Statement genStmt = null;

    public static final Color panelbg;
    public static final Color yellowColor;
    public static final Color lightGreen;
    private PAMSCheckBox showFBox = new PAMSCheckBox("Show/transmit F's", "",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades","",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA","Select to round GPS at fourth decimal place.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox omitStuLCode = new PAMSCheckBox("Print/transmit students with leave code", "Select to print/transmit students with a leave code.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox omitGradDate = new PAMSCheckBox("Transmit only special grad dates (DOE)", "If selected, transmission will only send a graduation date if in student master record.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)", "If not selected, NO graduation dates will be sent at all.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox includeCOA = new PAMSCheckBox("Print/transmit students with COA code", "If not selected, no COA students will be printed, or transmitted.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox includeOP3 = new PAMSCheckBox("Print/transmit students with Option 3 code", "If not selected, no Option 3 students will be printed, or transmitted.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox includeRetained = new PAMSCheckBox("Print/transmit students with Retained SBLC code", "If not selected, no retained students will be printed, or transmitted.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)", "Select this so that Course Master records are retrieved by individual school.",true,Color.red,lightGreen,Color.red);
    private PAMSCheckBox chkExitExam = new PAMSCheckBox("Check To Calculate In Graduation Test Requirements", "Select this to compute if a student passed required exit exams.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ", "If not selected, a course with no final recorded will not be printed/transmitted.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.", "Any course earning no credit will not be sent.",true,defualtColor,lightGreen,Color.black);
    private PAMSCheckBox includeSped = new PAMSCheckBox("Print/transmit Leap/Iowa tested sped students", "If not selected, no SPED students will be printed, or transmitted.  Central Office only.",true,defualtColor,lightGreen,Color.black);

    private JPanel stsPanel = new JPanel();
    private ButtonGroup  boxGroup = new ButtonGroup();
    SetupDialog dlg = null;
    private boolean omitGrad = false;
    private boolean omitGrad2 = false;

    class SetupDialog extends JFrame {
        public SetupDialog(Master m, trStateTranscriptBeta sc) {
            super("Print State-Approved Transcripts  " + VERSION);
            this.sc = sc;
            Container c = getContentPane();
            Vector<String> sVector = new Vector<String>(1,1);
            String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = ? ORDER BY spschool;";
            try {
                PreparedStatement ps = master.getConnection().prepareStatement(qry,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ps.setString(1, year);
                ResultSet rs = ps.executeQuery();
                String school = "", name="";
                // rs.first() moves to the first row and returns false on an empty result, but the
                // do/while still reads once, so an empty sponsor table for the year makes
                // getString throw SQLException and the school list stays empty.
                rs.first();
                getSchool gs = new getSchool();
                String tempSchool = gs.getSchoolNum();
                do {
                    boolean skip = false;
                    try {
                        // A null spschool makes trim() throw NullPointerException, which is caught
                        // here to skip that row instead of aborting the whole load.
                        school = rs.getString("spschool").trim();
                    }
                    catch (NullPointerException e) {skip = true;}
                    try {name = rs.getString("spname").trim();}
                    catch (NullPointerException e) {skip = true;}
                    // With hasKP set, only the user's own school is kept unless the user's school
                    // number is exactly "700", which sees every school.
                    if (!tempSchool.equals("700") && !tempSchool.equals(school) && sc.hasKP) skip = true;
                    if (!skip) sVector.addElement(school +" "+name);
                }
                while (rs.next());
                rs.close();
            }
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }
            // The combo is filled from scUtility.getAllSchools, not from sVector, so the rows
            // gathered by the loop above are not what the user picks from.
            schoolCombo = new PAMSComboBox(scUtility.getAllSchools(hasKP,school));
            Vector<String> dVector = new Vector<String>(1,1);
            qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
            try {
                PreparedStatement ps = master.getConnection().prepareStatement(qry,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ps.setString(1, year);
                ResultSet rs = ps.executeQuery();
                // Same single-read pattern as the school query: an empty district result still
                // reaches getString once and ends in the SQLException handler with no districts
                // listed.
                rs.first();
                String dist = "";
                do {
                    boolean skip = false;
                    // Rows with a null spdistrict are skipped rather than added as blanks.
                    try {dist = rs.getString("spdistrict").trim();}
                    catch (NullPointerException e) {skip = true;}
                    if (!skip) dVector.addElement(dist);
                }
                while (rs.next());
                rs.close();
            }
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }
            districtCombo = new PAMSComboBox(dVector);
            yearCombo = getYears();
            gpaCombo = new PAMSComboBox();
            gpaCombo.addItem("ALPHA BASIC");
            gpaCombo.addItem("ALPHA LOADED");
            gpaCombo.addItem("NUMERIC BASIC");
            gpaCombo.addItem("NUMERIC LOADED");
            grade1Combo = getValidGradeLevelsCombo();
            grade2Combo = getValidGradeLevelsCombo();
            schoolLabel.setPreferredSize(new Dimension(50,15));
            districtLabel.setPreferredSize(new Dimension(52,15));
            yearLabel.setPreferredSize(new Dimension(40,15));
            grade1Label.setPreferredSize(new Dimension(75,15));
            grade2Label.setPreferredSize(new Dimension(20,15));
            yearCombo.setEditable(true);
            schoolCombo.setPreferredSize(new Dimension(140,20));
            districtCombo.setPreferredSize(new Dimension(55,20));
            yearCombo.setPreferredSize(new Dimension(60,20));
            grade1Combo.setPreferredSize(new Dimension(47,20));
            grade2Combo.setPreferredSize(new Dimension(47,20));

            JPanel tmpPanel = new JPanel(new FlowLayout());
            tmpPanel.setPreferredSize(new Dimension(440,160));
            tmpPanel.setOpaque(false);

            JPanel tmpPanel2 = new JPanel(new FlowLayout());
            tmpPanel2.setPreferredSize(new Dimension(450,35));
            tmpPanel2.setOpaque(false);

            JPanel tmpPanel3 = new JPanel(new FlowLayout());
            tmpPanel3.setPreferredSize(new Dimension(450,300));
            tmpPanel3.setOpaque(false);

            JPanel tmpPanel4 = new JPanel(new FlowLayout());
            tmpPanel4.setBackground(yellowColor);
            tmpPanel4.setPreferredSize(new Dimension(470,30));
            tmpPanel4.setBorder(null);

            c.setLayout(new BorderLayout());

            // Grid of 7 columns by 23 rows; every Rectangle below is (column, row, width, height)
            // in grid cells, so rows 0 to 21 hold the option boxes and column 5 to 6 holds the
            // graduation date.
            tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,23)));
            tmpPanel.add(districtLabel, new Rectangle(0, 0, 1, 1));
            tmpPanel.add(districtCombo, new Rectangle(1, 0, 2, 1));
            tmpPanel.add(schoolLabel, new Rectangle(3, 0, 1, 1));
            tmpPanel.add(schoolCombo, new Rectangle(4, 0, 3, 1));

            tmpPanel.add(yearLabel, new Rectangle(0, 1, 1, 1));
            tmpPanel.add(yearCombo, new Rectangle(1,1,2,1));
            tmpPanel.add(gpaLabel, new Rectangle(3,1,1,1));
            tmpPanel.add(gpaCombo, new Rectangle(4,1,3,1));

            tmpPanel.add(grade1Label, new Rectangle(0,2,2,1));
            tmpPanel.add(grade1Combo, new Rectangle(1,2,1,1));
            tmpPanel.add(grade2Label, new Rectangle(2,2,1,1));
            tmpPanel.add(grade2Combo, new Rectangle(3,2,1,1));
            tmpPanel.add(schoolCourse, new Rectangle(0,3,4,1));
            tmpPanel.add(chkExitExam, new Rectangle(0,4,4,1));
            tmpPanel.add(useState,new Rectangle(0,5,4,1));
            tmpPanel.add(halfBox,new Rectangle(0,6,4,1));
            tmpPanel.add(printGraphics,new Rectangle(0,7,2,1));
            tmpPanel.add(showCurrent, new Rectangle(0,8,2,1));
            tmpPanel.add(showRank, new Rectangle(0,9,2,1));
            tmpPanel.add(showF, new Rectangle(0,10,2,1));
            tmpPanel.add(noFinalZero,new Rectangle(0,11,3,1));
            tmpPanel.add(replaceBox, new Rectangle(0,12,2,1));
            tmpPanel.add(roundBox, new Rectangle(0,13,2,1));
            tmpPanel.add(showOnlyFinal, new Rectangle(0,14,2,1));
            tmpPanel.add(hideZero, new Rectangle(0,15,2,1));
            tmpPanel.add(includeCOA,new Rectangle(0,16,3,1));
            tmpPanel.add(includeOP3,new Rectangle(0,17,3,1));
            tmpPanel.add(includeRetained,new Rectangle(0,18,3,1));
            tmpPanel.add(include100Sped,new Rectangle(0,19,4,1));
            tmpPanel.add(includeSped,new Rectangle(0,20,4,1));
            tmpPanel.add(omitStuLCode,new Rectangle(0,21,3,1));

            tmpPanel.add(gradLabel, new Rectangle(5,2,1,1));
            tmpPanel.add(gradText, new Rectangle(6,2,1,1));

            // set STS panel
            String s = "Select STS Transmission Type (DOE)";
            stsPanel.setBorder(new TitledBorder(new EtchedBorder(),s,TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog", 0, 12),Color.black));
            partialCheckBox.setPreferredSize(new Dimension(90,20));
            deleteCheckBox.setPreferredSize(new Dimension(150,20));
            // Both boxes share one ButtonGroup, so partial and delete transmission are mutually
            // exclusive.
            boxGroup.add(partialCheckBox);
            boxGroup.add(deleteCheckBox);
            stsPanel.add(partialCheckBox);
            stsPanel.add(deleteCheckBox);

            JPanel sts2Panel = new JPanel(new FlowLayout());
            s = "DOE File Creation";
            sts2Panel.setBorder(new TitledBorder(new EtchedBorder(),s,TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog", 0, 12),Color.black));
            omitGradDate2.setPreferredSize(new Dimension(300,18));
            omitGradDate.setPreferredSize(new Dimension(300,18));
            tranLocal.setPreferredSize(new Dimension(300,18));
            sts2Panel.add(omitGradDate2);
            sts2Panel.add(tranLocal);
            sts2Panel.add(stsPanel);
            sts2Panel.add(chkPeParts);
            sts2Panel.add(chkAllGroups);
            stsPanel.setPreferredSize(new Dimension(300,60));
            stsPanel.setOpaque(false);
            sts2Panel.setOpaque(false);
            // The DOE panel spans columns 3 to 6 and rows 7 to 15, beside the single-column option
            // boxes on the left.
            tmpPanel.add(sts2Panel, new Rectangle(3,7,4,9));

            showOnlyFinal.setOpaque(true);

            showFBox.setOpaque(false);
            hideZero.setOpaque(false);
            showCurrent.setOpaque(false);
            showRank.setOpaque(false);
            tmpPanel.add(showFBox);
            showF.setToolTipText("Select to show F's on transcript");
            showOnlyFinal.setToolTipText("Select to show only Final grades, or unselect to show all grades.");
            showCurrent.setToolTipText("Select to show current year grades on transcript");
            replaceBox.setToolTipText("Select to count replaced courses in GPA.");
            roundBox.setToolTipText("Select to round GPA to 4 decimal places, unselect to truncate at 4 decimal places.");
            printGraphics.setToolTipText("Select to print graphics, unselect to print plain text.");
            printButton.setToolTipText("Print a single student.");
            okButton.setToolTipText("Prints multiple students either by grade or selection.");

            printGraphics.setBackground(lightGreen);
            printGraphics.setSelected(true);

            replaceBox.setBackground(lightGreen);
            replaceBox.setSelected(true);

            roundBox.setBackground(lightGreen);
            roundBox.setSelected(true);

            showOnlyFinal.setBackground(lightGreen);
            showOnlyFinal.setSelected(true);

            showF.setBackground(lightGreen);
            showF.setSelected(true);

            showRank.setSelected(true);

            c.add(tmpPanel,BorderLayout.CENTER);

            Font buttonFont = new Font("Dialog",Font.BOLD,10);
            // GridLayout(1,4) is given seven buttons; GridLayout keeps the one row and adds
            // columns as needed, so all seven sit side by side.
            tmpPanel4.setLayout(new GridLayout(1,4));
            tmpPanel4.add(okButton);
            tmpPanel4.add(printButton);
            tmpPanel4.add(doeButton);
            tmpPanel4.add(helpButton);
            tmpPanel4.add(stateButton);
            tmpPanel4.add(selectButton);
            tmpPanel4.add(cancelButton);
            c.add(tmpPanel4,BorderLayout.SOUTH);
            tmpPanel4.setBackground(scUtility.panelbg);
            okButton.setPreferredSize(new Dimension(90,30));
            printButton.setPreferredSize(new Dimension(90,30));
            cancelButton.setPreferredSize(new Dimension(90,30));
            doeButton.setPreferredSize(new Dimension(90,30));
            helpButton.setPreferredSize(new Dimension(90,30));
            stateButton.setPreferredSize(new Dimension(90,30));
            selectButton.setPreferredSize(new Dimension(90,30));
            c.setBackground(lightGreen);
            setSize(800,570);setLocation(0,0);setResizable(false);

            helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new miscHelpBox(new JFrame(),"State Transcript/DOE [helptrstatetranscript]",
                        "[helptrstatetranscript]","trstatehelp.txt",true,500,570);
                }
            });
            stateButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // Launches an external browser process by a fixed path; an IOException
                        // from exec is reported through scUtility.error instead of reaching the
                        // dialog.
                        Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE www.doe.state.la.us/DOE/PDFs/STS_USER_GUIDE_ver1_3-7-18.pdf");
                    }
                    catch (IOException e1) {scUtility.error(e1);}
                }
            });
            selectButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    scUtility.SelectionDialog dlg = new scUtility.SelectionDialog();
                    district = (String) districtCombo.getSelectedItem();
                    // The school combo item starts with the school number followed by the name, so
                    // the first token is the school number.
                    StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                    year = (String) yearCombo.getSelectedItem();
                    school = st.nextToken();
                    gradeFrom = grade1Combo.getSelectedItem().toString();
                    gradeTo = grade2Combo.getSelectedItem().toString();
                    Vector v = dlg.showSelectionDialog(trStateTranscriptBeta.this.dlg, district,school,year,gradeFrom,gradeTo,true," order by stgrade, stfname");
                    // Only a non-empty selection replaces sidList; an empty result clears
                    // sidListSel but leaves the previous sidList in place.
                    if (v.size()> 0) {
                        sidListSel = v;
                        sidList = v;
                    }
                    else {
                        sidListSel = new Vector<String>();
                    }
                }
            });
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        int n = confirm("Do you wish to print?");
                        shownTelError = false;
                        // confirm returns 0 for yes; any other answer, including closing the
                        // prompt, cancels printing before any setting is read.
                        if (n != 0) return;// if no do not print
                        sc.district = (String) districtCombo.getSelectedItem();
                        StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                        sc.year = (String) yearCombo.getSelectedItem();
                        sc.school = st.nextToken();
                        sc.gradeFrom = grade1Combo.getSelectedItem().toString();
                        sc.gradeTo = grade2Combo.getSelectedItem().toString();
                        // The grade range is compared as text, so bounds sort by string order, and
                        // the selected values are inserted directly into the clause.
                        sc.gradeClause = " and stgrade >='"+sc.gradeFrom+"' and stgrade <='"+sc.gradeTo+"'";
                        sc.printGraphics = printGraphics.isSelected();
                        // doReplace and doRound take the opposite of their checkboxes, so a
                        // checked box sets the field false.
                        sc.doReplace = !replaceBox.isSelected();
                        sc.doRound = !roundBox.isSelected();
                        sc.showF = showF.isSelected();
                        sc.showOnlyFinal = showOnlyFinal.isSelected();
                        sc.showCurrent = showCurrent.isSelected();
                        sc.showRank = showRank.isSelected();
                        sc.gpaType = gpaCombo.getSelectedItem().toString();
                        sc.showLCode = sc.omitStuLCode.isSelected();
                        sc.omitGrad = sc.omitGradDate.isSelected();
                        sc.omitGrad2 = sc.omitGradDate2.isSelected();
                        sc.includeRetainedboolean = sc.includeRetained.isSelected();
                        sc.includeCOAboolean = sc.includeCOA.isSelected();
                        sc.includeOP3boolean = sc.includeOP3.isSelected();
                        sc.noFinalBoolean = sc.noFinalZero.isSelected();
                        sc.hideZeroBoolean = sc.hideZero.isSelected();
                        includeSpedboolean = includeSped.isSelected();
                        include100Spedboolean = include100Sped.isSelected();
                        schoolCourseboolean = schoolCourse.isSelected();
                        // The workstation t must receive its settings before saveSetup and
                        // printGrade run, since printing reads them from t.
                        t.schoolCourse = schoolCourseboolean;
                        t.halfTrick = halfBox.isSelected();
                        useStateboolean = useState.isSelected();
                        tranLocalElec = tranLocal.isSelected();
                        // district, school, year and gradeClause here refer to the same fields
                        // just set through sc, since sc is this outer instance.
                        t.district = district;
                        t.school = school;
                        t.year = year;
                        t.noFinalDisplayZero = noFinalZero.isSelected();
                        t.gradeClause = gradeClause;
                        t.allowPart = allowPart; // allow part records
                        // The workstation always shows F's regardless of the showF box, which only
                        // affects this class's own showF field.
                        t.showF = true; // set to always true
                        t.showCurrent = showCurrent.isSelected();
                        t.showRank = showRank.isSelected();
                        t.gpaType = gpaCombo.getSelectedItem().toString();
                        t.showF = true;
                        t.gpaType = gpaCombo.getSelectedItem().toString();
                        saveSetup();

                        Vector<String> codes = new Vector<String>();
                        // Codes collected here are the ones excluded from the student list: COA
                        // when its box is cleared, and OL1 through OL6 when Option 3 is cleared.
                        if (!includeCOAboolean) codes.addElement("COA");
                        if (!includeOP3boolean) {
                            for (int i = 1; i <= 6; i++) codes.addElement("OL"+i);
                        }
                        buildSIDList(codes,includeRetainedboolean);
                        // print list according to filter criteria
                        sc.printGrade(); 
                        page1 = true;
                    }
                    catch (Exception e2) {
                        StringWriter sw = new StringWriter();
                        scUtility.info("Uncaught Error:" + e2);
                        PrintWriter p = new PrintWriter(sw);
                        e2.printStackTrace(p);
                        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
                    }
                    // Runs whether printing succeeded or failed, so a manual selection is used for
                    // one print run only.
                    sidListSel.clear();
                }
            });

            gradText.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        scUtility.showDate(dlg, gradText, "MMM d, yyyy");
                    }});

            printButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        if (chkExitExam.isSelected()) {
                        
                        }
                        shownTelError = false;
                        // Single-student printing refreshes only these two options; the other
                        // settings keep whatever values the last batch print or DOE run stored.
                        schoolCourseboolean = schoolCourse.isSelected();
                        useStateboolean = useState.isSelected();
                        printSingle();
                        
                    }
                    catch (Exception e2) {
                            StringWriter sw = new StringWriter();
                            scUtility.info("Uncaught Error:" + e2);
                            PrintWriter p = new PrintWriter(sw);
                            e2.printStackTrace(p);
                            scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
                    }
                    // Clears any manual selection after the single print, whether or not it
                    // succeeded.
                    sidListSel.clear();
                }
            });

        doeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reset on every start so a previous cancel does not stop this run; the cancel
                // button sets it false to end a running transmission.
                continueDoe = true;
                sc.district = (String) districtCombo.getSelectedItem();
                sc.showLCode = sc.omitStuLCode.isSelected();
                StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                sc.year = (String) yearCombo.getSelectedItem();
                sc.school = st.nextToken();
                sc.gradeFrom = grade1Combo.getSelectedItem().toString();
                sc.gradeTo = grade2Combo.getSelectedItem().toString();
                // Same text comparison of grade bounds as in batch printing.
                sc.gradeClause = " and stgrade >='"+sc.gradeFrom+"' and stgrade <='"+sc.gradeTo+"'";

                sc.printGraphics = printGraphics.isSelected();
                // As in batch printing, a checked replace or round box sets the field false.
                sc.doReplace = !replaceBox.isSelected();
                sc.doRound = !roundBox.isSelected();
                sc.showF = showF.isSelected();
                sc.showOnlyFinal = showOnlyFinal.isSelected();
                sc.showCurrent = showCurrent.isSelected();
                sc.showRank = showRank.isSelected();
                sc.gpaType = gpaCombo.getSelectedItem().toString();
                sc.omitGrad = sc.omitGradDate.isSelected();
                sc.omitGrad2 = sc.omitGradDate2.isSelected();
                sc.includeCOAboolean = sc.includeCOA.isSelected();
                sc.includeOP3boolean = sc.includeOP3.isSelected();
                sc.includeRetainedboolean = sc.includeRetained.isSelected();
                sc.noFinalBoolean = sc.noFinalZero.isSelected();
                sc.hideZeroBoolean = sc.hideZero.isSelected();
                includeSpedboolean = includeSped.isSelected();
                include100Spedboolean = include100Sped.isSelected();
                tranLocalElec = tranLocal.isSelected();
                schoolCourseboolean = schoolCourse.isSelected();
                t.schoolCourse = schoolCourseboolean;
                t.district = district;
                t.school = school;
                t.year = year;
                t.gradeClause = gradeClause;
                t.allowPart = allowPart; // allow part records
                // The workstation always shows F's for DOE output as well.
                t.showF = true; // set to always true
                t.showCurrent = showCurrent.isSelected();
                t.showRank = showRank.isSelected();
                t.gpaType = gpaCombo.getSelectedItem().toString();
                t.halfTrick = halfBox.isSelected();
                useStateboolean = useState.isSelected();
                saveSetup();
                t.gpaType = gpaCombo.getSelectedItem().toString();
                // The DOE file is built on a separate thread so the dialog stays responsive and
                // cancel can be pressed while it runs.
                new DOEThread().start();
            }});
            
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Signals a running DOE thread to stop before the window is disposed.
                continueDoe = false;
                dispose();
                sidListSel.clear();
            }});
            
        // Saved settings are loaded after all controls and listeners exist, so restored values
        // land on the built components.
        loadSetup();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the window only disposes it; unlike the cancel button it neither stops a
                // DOE run nor clears the selection.
                dispose();
            }
        });
        }

        /**
         * Runs the DOE transmission off the event thread and reports any failure in a text pane.
         */
        class DOEThread extends Thread {
            public void run() {
                try {
                    doDoe();
                    // The manual selection is cleared only after a successful run; a failure
                    // leaves it set.
                    sidListSel.clear();
                }
                catch (Exception e) {
                    StringWriter sw = new StringWriter();
                    scUtility.info("Uncaught Error:" + e);
                    PrintWriter p = new PrintWriter(sw);
                    e.printStackTrace(p);
                    scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error - Please report this to PAMS");
                }
            }
        }
    }
}
