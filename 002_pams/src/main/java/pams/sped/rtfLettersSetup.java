/*
 * Shows a modal dialog that collects the settings for RTF letters: school year, district, school,
 * grade range and six letterhead lines. A constructor first resolves the user's school, district
 * and year through checkSecurity. It then builds the form in setScreenDisplay, which fills the
 * combo boxes from the sponsor table and from generated lists, and prefills the fields from
 * txt/rtfLettersSetup.txt through loadSetup. OK copies the form into the public and protected
 * fields with getFromSetup, writes them back to the same file with saveSetup, sets CONTINUEB and
 * disposes the dialog; Cancel only clears CONTINUEB and disposes. Because the dialog is modal and
 * made visible inside the constructor, construction returns only after the user closes it, so the
 * result fields can be read right after.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;

public class rtfLettersSetup extends JDialog implements ActionListener {

    /**
     * Appears in the window title, and the single-argument checkSecurity also passes it to secadd
     * as the title.
     */
    private final String TITLE = "RTF Letters Setup";
    private final String PROGRAM = "rtfLettersSetup";
    private final String VERSION = "09.07.01.1KMP";

    private Color YELLOW = new Color(250, 251, 206);
    private Color GREEN = new Color(102, 153, 153);
    private Color NOTSURE = new Color(102, 153, 153);
    private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
    private Font FONT14 = new Font("Courier New", Font.BOLD, 14);

    private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
    private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
    private EtchedBorder ETCHEDBORDER = new EtchedBorder(EtchedBorder.RAISED);
    private EmptyBorder EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);

    /**
     * Set true only when master.pk is "Y" in any case; it then limits the district box to DISTRICT
     * alone and lets a Permit of "NA" stop the constructors.
     */
    private boolean hasKP = false;
    private secadd thisAdd = null;

    protected String DISTRICT = "";
    protected String SCHOOLNUM = "";
    protected String SCHOOLNAME = "";
    protected String YEAR = "";
    /**
     * Pass type copied from secadd; the value "NA" blocks the form from being built.
     */
    protected String Permit = "";

    /**
     * GRADEF, GRADET and LETTERHEAD are filled only by getFromSetup when OK is pressed; after
     * Cancel they keep their initial values, so LETTERHEAD elements stay null.
     */
    public String GRADEF = "";
    public String GRADET = "";
    /**
     * Lets the code holding this dialog tell OK (true) from Cancel or a closed window (false) once
     * the modal dialog has returned.
     */
    public boolean CONTINUEB = false;
    public String[] LETTERHEAD = new String[6];

    DataLink dlink = null;

    private PAMSComboBox schoolCmbo = null;
    private PAMSComboBox districtCmbo = null;
    private PAMSComboBox yearCmbo = null;
    private PAMSComboBox gradeFCmbo = null;
    private PAMSComboBox gradeTCmbo = null;

    private JTextField header1 = new JTextField("");
    private JTextField header2 = new JTextField("");
    private JTextField header3 = new JTextField("");
    private JTextField header4 = new JTextField("");
    private JTextField header5 = new JTextField("");
    private JTextField header6 = new JTextField("");

    private miscButton okButton = new miscButton("OK", "Press OK to start using Health System");
    private miscButton cancelButton = new miscButton("CANCEL", "Press CANCEL to quit.");

    /**
     * Uses "Health" and TITLE as the secadd program and title; the second constructor takes both
     * from its caller instead.
     */
    public rtfLettersSetup(Frame parent, Master m) {
        super(parent, true);
        System.out.println("setup rtfLettersSetup");

        try {
            setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
            checkSecurity(m);
            // On a denied permission nothing else is set up: no DataLink, no form, and the
            // constructor never shows this dialog.
            if (hasKP && "NA".equals(Permit)) {
                return;
            }
            getStatement();
            // Assigned after getStatement, so the DataLink built from m is the one that
            // setScreenDisplay's queries use.
            dlink = new DataLink(m);
            setScreenDisplay();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same sequence as the first constructor, but the caller's program and title decide which
     * permission secadd looks up.
     */
    public rtfLettersSetup(Frame parent, Master m, String title, String program) {
        super(parent, true);
        System.out.println("setup rtfLettersSetup: " + program + ", " + title);

        try {
            setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
            checkSecurity(m, program, title);
            if (hasKP && "NA".equals(Permit)) {
                return;
            }
            getStatement();
            dlink = new DataLink(m);
            setScreenDisplay();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills SCHOOLNUM, DISTRICT, SCHOOLNAME and YEAR from one of two sources: secadd when pk is
     * "Y", otherwise getSchool's defaults.
     */
    private void checkSecurity(Master master, String program, String title) {
        getSchool gs = new getSchool();

        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            thisAdd = new secadd(master, program, title);
            Permit = thisAdd.passType;
            SCHOOLNUM = thisAdd.schoolNumberS;
            DISTRICT = thisAdd.schoolDistrictS;
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);

            System.out.println("Permit = " + Permit);
            // Shows a separate, non-modal warning window and returns before YEAR is set, so YEAR
            // stays "" in the denied case.
            if (Permit.equals("NA")) {
                final JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
                WarningMessage.setForeground(YELLOW);
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(NOTSURE);
                tempCon.add(WarningMessage);
                messWindow.show();
                return;
            }
        } else {
            // Without pk, hasKP stays false and Permit stays "", so the constructor always goes on
            // to build the form.
            SCHOOLNUM = gs.getSchoolNum();
            DISTRICT = gs.getDistNum();
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
        }

        // getYears later parses the first two characters of this value, so it needs at least two
        // leading digits.
        YEAR = gs.getCurrYear();
    }

    /**
     * Same logic as the three-argument version, with the secadd program fixed to "Health" and the
     * title fixed to TITLE.
     */
    private void checkSecurity(Master master) {
        getSchool gs = new getSchool();

        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            thisAdd = new secadd(master, "Health", TITLE);
            Permit = thisAdd.passType;
            SCHOOLNUM = thisAdd.schoolNumberS;
            DISTRICT = thisAdd.schoolDistrictS;
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);

            if (Permit.equals("NA")) {
                final JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
                WarningMessage.setForeground(YELLOW);
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(NOTSURE);
                tempCon.add(WarningMessage);
                messWindow.show();
                return;
            }
        } else {
            SCHOOLNUM = gs.getSchoolNum();
            DISTRICT = gs.getDistNum();
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
        }
        YEAR = gs.getCurrYear();
    }

    public void getStatement() {
        dlink = new DataLink(PAMSFrame.getConnection());
    }

    /**
     * Order matters here: the combo boxes must exist before loadSetup selects saved values in
     * them, and the listeners are added after loading. The final setVisible call blocks, because
     * the dialog is modal.
     */
    public void setScreenDisplay() {
        System.out.println("do i get to setScreenDisplay?");
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screen = tk.getScreenSize();
        // The dialog takes two thirds of the screen width and three quarters of its height, then
        // is centered; on a 1920x1080 screen that is 1280x810 at (320, 135).
        setSize((2 * screen.width / 3), (3 * screen.height / 4));
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);

        PAMSLabel yearLbl = new PAMSLabel("Year:");
        yearLbl.setPreferredSize(new Dimension(40, 15));
        PAMSLabel schoolLbl = new PAMSLabel("School:");
        schoolLbl.setPreferredSize(new Dimension(70, 15));
        PAMSLabel districtLbl = new PAMSLabel("District:");
        districtLbl.setPreferredSize(new Dimension(72, 15));
        PAMSLabel gradeFLbl = new PAMSLabel("Grade From:");
        gradeFLbl.setPreferredSize(new Dimension(70, 15));
        PAMSLabel gradeTLbl = new PAMSLabel("Grade Thru:");
        gradeTLbl.setPreferredSize(new Dimension(72, 15));
        PAMSLabel plblheader1 = new PAMSLabel("LETTER HEAD LINE1:    ");
        PAMSLabel plblheader2 = new PAMSLabel("LETTER HEAD LINE2:    ");
        PAMSLabel plblheader3 = new PAMSLabel("LETTER HEAD LINE3:    ");
        PAMSLabel plblheader4 = new PAMSLabel("LETTER HEAD LINE4:    ");
        PAMSLabel plblheader5 = new PAMSLabel("LETTER HEAD LINE5:    ");
        PAMSLabel plblheader6 = new PAMSLabel("LETTER HEAD LINE6:    ");

        // Relies on YEAR having been set by checkSecurity; with YEAR empty the substring call
        // throws and the constructor's catch ends setup.
        yearCmbo = getYears();
        yearCmbo.setPreferredSize(new Dimension(60, 20));
        yearCmbo.setToolTipText("Health for This Year ONLY");
        schoolCmbo = getSchools();
        schoolCmbo.setPreferredSize(new Dimension(180, 20));
        schoolCmbo.setToolTipText("Health for This School ONLY");
        districtCmbo = getDistricts();
        districtCmbo.setPreferredSize(new Dimension(75, 20));
        districtCmbo.setToolTipText("Health for This District ONLY");
        gradeFCmbo = getGrades();
        gradeFCmbo.setPreferredSize(new Dimension(75, 20));
        gradeFCmbo.setToolTipText("Health From This Grade");
        // A second getGrades call gives Grade Thru its own box instead of sharing the Grade From
        // one.
        gradeTCmbo = getGrades();
        gradeTCmbo.setPreferredSize(new Dimension(75, 20));
        gradeTCmbo.setToolTipText("Health Thru This Grade");
        header1.setToolTipText("Letter Header line 1");
        header2.setToolTipText("Letter Header line 2");
        header3.setToolTipText("Letter Header line 3");
        header4.setToolTipText("Letter Header line 4");
        header5.setToolTipText("Letter Header line 5");
        header6.setToolTipText("Letter Header line 6");

        JTextArea helpTxtArea = new JTextArea();
        JScrollPane scrollPane = new JScrollPane(helpTxtArea);
        helpTxtArea.setRows(10);
        helpTxtArea.setBackground(YELLOW);
        helpTxtArea.setFont(FONT14);
        helpTxtArea.setWrapStyleWord(false);
        helpTxtArea.setEditable(false);
        // Loads the help text for the code "helprtfLetters" into the read-only yellow area above
        // the form.
        getIntro("helprtfLetters", helpTxtArea);
        JPanel helpPanel = new JPanel(new BorderLayout());
        helpPanel.setBackground(GREEN);
        helpPanel.setBorder(new CompoundBorder(EMPTYBORDER, LOWEREDBORDER));
        helpPanel.add("Center", scrollPane);

        JPanel centerPanel = new JPanel(new FlowLayout());
        centerPanel.setOpaque(false);
        // The GraphPaperLayout replaces the FlowLayout passed to the constructor and splits the
        // panel into a grid 8 cells wide and 12 high.
        centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 12)));

        // Each Rectangle gives column, row, width and height in grid cells. Labels take columns 1
        // and 2, and inputs take columns 3 to 6. Rows 0 to 10 hold year, district, school, the two
        // grades and the six letterhead lines.
        centerPanel.add(yearLbl, new Rectangle(1, 0, 2, 1));
        centerPanel.add(yearCmbo, new Rectangle(3, 0, 4, 1));
        centerPanel.add(districtLbl, new Rectangle(1, 1, 2, 1));
        centerPanel.add(districtCmbo, new Rectangle(3, 1, 4, 1));
        centerPanel.add(schoolLbl, new Rectangle(1, 2, 2, 1));
        centerPanel.add(schoolCmbo, new Rectangle(3, 2, 4, 1));
        centerPanel.add(gradeFLbl, new Rectangle(1, 3, 2, 1));
        centerPanel.add(gradeFCmbo, new Rectangle(3, 3, 4, 1));
        centerPanel.add(gradeTLbl, new Rectangle(1, 4, 2, 1));
        centerPanel.add(gradeTCmbo, new Rectangle(3, 4, 4, 1));
        centerPanel.add(plblheader1, new Rectangle(1, 5, 2, 1));
        centerPanel.add(header1, new Rectangle(3, 5, 4, 1));
        centerPanel.add(plblheader2, new Rectangle(1, 6, 2, 1));
        centerPanel.add(header2, new Rectangle(3, 6, 4, 1));
        centerPanel.add(plblheader3, new Rectangle(1, 7, 2, 1));
        centerPanel.add(header3, new Rectangle(3, 7, 4, 1));
        centerPanel.add(plblheader4, new Rectangle(1, 8, 2, 1));
        centerPanel.add(header4, new Rectangle(3, 8, 4, 1));
        centerPanel.add(plblheader5, new Rectangle(1, 9, 2, 1));
        centerPanel.add(header5, new Rectangle(3, 9, 4, 1));
        centerPanel.add(plblheader6, new Rectangle(1, 10, 2, 1));
        centerPanel.add(header6, new Rectangle(3, 10, 4, 1));

        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(YELLOW);
        buttonPanel.setBorder(RAISEDBORDER);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        Container cntnr = getContentPane();
        cntnr.setLayout(new BorderLayout());
        cntnr.setBackground(GREEN);
        cntnr.add("North", helpPanel);
        cntnr.add("Center", centerPanel);
        cntnr.add("South", buttonPanel);

        // Prefills from the saved file; if the file does not exist, the fields keep their
        // defaults.
        loadSetup();

        okButton.setMnemonic('o');
        okButton.addActionListener(this);
        cancelButton.setMnemonic('c');
        cancelButton.addActionListener(this);

        setVisible(true);
    }

    /**
     * Joins every element of the manualReader vector for the given code into one string, one
     * element per line. The caret is then moved to 0, so the scroll pane starts at the top of the
     * text.
     */
    private void getIntro(String code, JTextArea infoTxtArea) {
        StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code, 1);
        Enumeration enumE = vec.elements();
        while (enumE.hasMoreElements()) {
            info.append(enumE.nextElement().toString() + "\n");
        }
        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);
    }

    /**
     * Builds the district box from the distinct, trimmed spdistrict values in sorted order. With
     * hasKP set, the query still runs but only DISTRICT is added. A SQLException is printed and
     * leaves whatever was collected so far.
     */
    private PAMSComboBox getDistricts() {
        Vector districtVector = new Vector(1, 1);

        String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

        try {
            ResultSet districtsRS = dlink.executeQuery(selectDistricts, false);
            // first() positions the cursor on row one, so the do-while reads that row before
            // calling next().
            districtsRS.first();
            String dist = "";
            if (!hasKP) {
                do {
                    boolean skip = false;
                    try {
                        // A null spdistrict makes trim() throw NullPointerException, and the skip
                        // flag then leaves that row out.
                        dist = districtsRS.getString("spdistrict").trim();
                    } catch (NullPointerException e) {
                        skip = true;
                    }
                    if (!skip) {
                        districtVector.addElement(dist);
                    }
                } while (districtsRS.next());
            } else {
                districtVector.addElement(DISTRICT);
            }
            districtsRS.close();
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle.getMessage());
        }
        return (new PAMSComboBox(districtVector));
    }

    /**
     * Builds the school box from sponsor rows for the current YEAR. Each item has the form "number
     * name", which getFromSetup later splits and saveSetup writes back.
     */
    private PAMSComboBox getSchools() {
        PAMSComboBox tempBox = new PAMSComboBox();
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "
                + "WHERE spschool IS NOT NULL AND spyear = '" + YEAR + "' " + "ORDER BY spschool";
        try {
            ResultSet schoolsRS = dlink.executeQuery(selectSchools, false);
            schoolsRS.first();
            // School number "700" gets every school for the year; any other school sees only its
            // own entry.
            if (SCHOOLNUM.equals("700")) {
                do {
                    // Null columns become "", so a row without a name still yields an item such as
                    // "701 ".
                    String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
                    String schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
                    tempBox.addItem(schoolNum + " " + schoolName);
                } while (schoolsRS.next());
            } else {
                tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
            }
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return (tempBox);
    }

    /**
     * Builds a list of four-digit school years made of two two-digit years, such as "0910". The
     * list starts twelve years before the current year, is shown newest first and is editable.
     * Example with YEAR "0910": the start year 9 becomes 109, then 97, and the loop makes "9798",
     * "9899", "9900", "0001" up to "1112".
     */
    private PAMSComboBox getYears() {
        PAMSComboBox tempBox = new PAMSComboBox();
        int lastyr = Integer.parseInt(YEAR.substring(0, 2));
        // Years below 12 get 100 added so that subtracting 12 never goes negative; 05 becomes 105
        // and then 93.
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        // Fifteen consecutive years are generated; whenever lastyr or nextyr reaches 100 it wraps
        // to 0, so 99 is followed by "9900" and then "0001".
        for (int a = 0; a < 15; a++) {
            if (lastyr >= 100) {
                lastyr = lastyr - 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Left-pads with zeros to two digits, so 7 becomes "07".
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr = nextyr - 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr = lastyr + 1;
        }
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num = num - 1;
        // Copies the items from the last index down to index 1 into a new box, newest year first;
        // the item at index 0 is not copied.
        for (int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Preselects the current YEAR; the box is editable, so a year outside the list can still
        // be typed in.
        tempBox2.setSelectedItem(YEAR);
        tempBox2.setEditable(true);
        return (tempBox2);
    }

    /**
     * Grade choices are "-1", then "00" to "09", then "10", "11" and "12", 14 entries in all,
     * which matches the initial Vector capacity.
     */
    private PAMSComboBox getGrades() {
        Vector gradeVector = new Vector(14, 1);
        String grade = "";
        try {
            gradeVector.addElement("-1");
            for (int i = 0; i < 10; i++) {
                grade = "0" + i;
                gradeVector.addElement(grade);
            }
            gradeVector.addElement("10");
            gradeVector.addElement("11");
            gradeVector.addElement("12");
        } catch (NullPointerException e) {
        }
        return (new PAMSComboBox(gradeVector));
    }

    //	SAVE SETUP ================================================	
    public void saveSetup() {
        System.out.println("do i get to saveSetup?");
        FileWriter fw = null;
        BufferedWriter bw = null;
        String textFile = "txt/rtfLettersSetup.txt";
        try {
            fw = new FileWriter(textFile);
            bw = new BufferedWriter(fw);
            bw.write(YEAR);
            bw.newLine();
            bw.write(DISTRICT);
            bw.newLine();
            // The school is written in the same "number name" form as the combo items, so
            // loadSetup can reselect it by value.
            bw.write(SCHOOLNUM + " " + SCHOOLNAME);
            bw.newLine();
            bw.write(GRADEF);
            bw.newLine();
            bw.write(GRADET);
            bw.newLine();
            bw.write(LETTERHEAD[0]);
            bw.newLine();
            bw.write(LETTERHEAD[1]);
            bw.newLine();
            bw.write(LETTERHEAD[2]);
            bw.newLine();
            bw.write(LETTERHEAD[3]);
            bw.newLine();
            bw.write(LETTERHEAD[4]);
            bw.newLine();
            bw.write(LETTERHEAD[5]);
            bw.newLine();
            bw.flush();
        } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
            showWarningDlg("Unable to create file, IOException");
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
                fw = null;
                if (bw != null) {
                    bw.close();
                }
                bw = null;
                textFile = null;
            } catch (IOException ioe) {
                System.out.println("IOException: " + ioe);
            }
        }
    }

    //	LOAD SETUP ================================================	
    public void loadSetup() {
        System.out.println("do i get to loadSetup?");
        FileReader fr = null;
        BufferedReader br = null;
        String textFile = "txt/rtfLettersSetup.txt";
        try {
            fr = new FileReader(textFile);
            br = new BufferedReader(fr);
        } catch (FileNotFoundException fnfe) {
            System.out.println("FileNotFoundException: " + fnfe);
            return;
        }
        try {
            // The letterheads are cleared and the grades reset to the full range -1 to 12 before
            // reading, so values left over from earlier do not survive.
            header1.setText("");
            header2.setText("");
            header3.setText("");
            header4.setText("");
            header5.setText("");
            header6.setText("");
            gradeFCmbo.setSelectedItem("-1");
            gradeTCmbo.setSelectedItem("12");
            String line = "";
            // Each line is trimmed, and a missing line becomes "", so a shorter file fills the
            // text fields that follow with empty text.
            line = br.readLine();
            line = (line != null) ? line.trim() : "";
            yearCmbo.setSelectedItem(line);
            line = br.readLine();
            line = (line != null) ? line.trim() : "";
            districtCmbo.setSelectedItem(line);
            line = br.readLine();
            line = (line != null) ? line.trim() : "";
            // Selection works by the full "number name" string, which must match an item that
            // getSchools produced.
            schoolCmbo.setSelectedItem(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            gradeFCmbo.setSelectedItem(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            gradeTCmbo.setSelectedItem(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header1.setText(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header2.setText(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header3.setText(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header4.setText(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header5.setText(line);
            line = br.readLine();
            line = (line == null) ? "" : line.trim();
            header6.setText(line);
        } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
                fr = null;
                if (br != null) {
                    br.close();
                }
                br = null;
                textFile = null;
            } catch (IOException ioe) {
                System.out.println("IOException: " + ioe);
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj.equals(okButton)) {
            System.out.println("ok action performed");
            // getFromSetup must run before saveSetup, because saveSetup writes the fields; in the
            // reverse order the file would get the previous values.
            getFromSetup();
            saveSetup();
            // The result is set before dispose(), so it is already in place when the blocked modal
            // call in the constructor returns.
            CONTINUEB = true;
            this.setModal(false);
            this.dispose();
            return;
        } else if (obj.equals(cancelButton)) {
            System.out.println("cancel action performed");
            // Cancel neither reads nor saves the form, so the file and the result fields keep
            // their earlier contents.
            CONTINUEB = false;
            this.setModal(false);
            this.dispose();
            return;
        }
    }

    /**
     * Copies the widget values into the result fields. For example, a school item "701 Central
     * High" gives SCHOOLNUM "701" and SCHOOLNAME "Central High".
     */
    public void getFromSetup() {
        // school entries are "NNN name": number in the first three characters, name from the fifth on
        YEAR = yearCmbo.getSelectedItem().toString().trim();
        SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0, 3).trim();
        SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
        DISTRICT = districtCmbo.getSelectedItem().toString().trim();
        GRADEF = gradeFCmbo.getSelectedItem().toString().trim();
        GRADET = gradeTCmbo.getSelectedItem().toString().trim();
        // Letterhead lines are stored untrimmed, unlike the combo values; loadSetup trims them
        // when they are read back.
        LETTERHEAD[0] = header1.getText().toString();
        if (LETTERHEAD[0] == null) {
            LETTERHEAD[0] = "";
        }
        LETTERHEAD[1] = header2.getText().toString();
        if (LETTERHEAD[1] == null) {
            LETTERHEAD[1] = "";
        }
        LETTERHEAD[2] = header3.getText().toString();
        if (LETTERHEAD[2] == null) {
            LETTERHEAD[2] = "";
        }
        LETTERHEAD[3] = header4.getText().toString();
        if (LETTERHEAD[3] == null) {
            LETTERHEAD[3] = "";
        }
        LETTERHEAD[4] = header5.getText().toString();
        if (LETTERHEAD[4] == null) {
            LETTERHEAD[4] = "";
        }
        LETTERHEAD[5] = header6.getText().toString();
        if (LETTERHEAD[5] == null) {
            LETTERHEAD[5] = "";
        }
        System.out.println(YEAR + ", " + SCHOOLNUM + ", " + SCHOOLNAME + ", " + DISTRICT + ", " + GRADEF + ", " + GRADET);
    }

    /**
     * Shows a modal error message with no parent window, so it is centered on the screen rather
     * than on this dialog.
     */
    public void showErrorDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Used by saveSetup when the settings file cannot be written; like showErrorDlg it has no
     * parent window.
     */
    public void showWarningDlg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }
}
