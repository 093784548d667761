/*
 * Builds a fixed-width student extract file from a Swing form: the user picks district, year,
 * school, active status and an output file, and OK queries table stu0001 and writes one
 * 61-character line per result row. The Master constructor checks access, then jbInit reads school
 * defaults from the sysfile and builds the form, with getSchools filling the school list from the
 * sponsor table. focusGained picks the output file and focusLost normalizes the district.
 * okB_actionPerformed assembles the SQL and hands a result set on its first row to
 * buildOutputFile. These methods share state through the fields file, userSchoolS, userDistrictS
 * and myDialog.
 */
package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame that both collects the report options and runs the extract; it is its own focus listener,
 * so focus events from destT and distT arrive at focusGained and focusLost.
 */
public class stTargetTeach extends JFrame implements FocusListener {
    /**
     * Database access used by okB_actionPerformed and getSchools; it stays null if construction
     * throws, and later queries then fail inside their own catch blocks.
     */
    DataLink dl = null;
    /**
     * Null when SysFile cannot be built; jbInit then leaves school number, name and district
     * blank.
     */
    SysFile sysFile = null;
        JPanel setupPanel = new JPanel();
    /**
     * Six rows by two columns; jbInit adds exactly twelve components to setupPanel, so
     * activeSpacerL fills the last cell.
     */
    GridLayout gridLayout1 = new GridLayout(6,2);
    JLabel distL = new JLabel();
    JTextField distT = new JTextField();
    JComboBox yrCB;
    JLabel yrL = new JLabel();
    JLabel schoolL = new JLabel();
    JComboBox schoolCB;
    /**
     * Set only when the master's pk flag is Y; okB_actionPerformed may then replace the chosen
     * school with schoolNumberS.
     */
    private boolean hasKP=false;
    /**
     * School granted by secadd; a blank value, ALL or 700 leaves the user's school choice in
     * force.
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    /**
     * Access type from secadd; NA stops the constructor before the form is built, otherwise it is
     * RW.
     */
    private String Permit = "RW";
    ButtonGroup bg = new ButtonGroup();
    JRadioButton activeBut = new JRadioButton("Active Students Only");
    JRadioButton inactiveBut = new JRadioButton("Inactive Students Only");
    JRadioButton allBut = new JRadioButton("All Students");
    JLabel activeSpacerL = new JLabel();
    JLabel outputDestL = new JLabel();
    JFileChooser fc = new JFileChooser();
    /**
     * Output destination chosen through the save dialog in focusGained; null means none was
     * chosen, and OK then refuses to run.
     */
    File file = null;
    JTextField destT = new JTextField();
    JPanel mainPanel = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JPanel buttonPanel = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    JButton okB = new JButton();
    JButton cancelB = new JButton();
    JButton helpB = new JButton();
    Master myMaster;
    /**
     * Placeholders that jbInit replaces with sysfile values, or with blanks when there is no
     * sysfile.
     */
    String schoolNumS = "000";
    String schoolNameS = "000";
    String schoolDistS = "000";
    String schoolYrS = "";
    String schoolInfoPathS = "txt/schoolInfo.txt";
    /**
     * Holds the latest message dialog; each error or result message replaces it.
     */
    showDialog myDialog = null;
    /**
     * Toggle that makes every second focus gain on destT skip the file chooser; see focusGained.
     */
    boolean settingTextBool = false;
    /**
     * Reset in okB_actionPerformed to the first three characters of the chosen school item, or
     * blank for all schools.
     */
    String userSchoolS = "";
    String userDistrictS="";
    Color PopupColorBlue = new Color(216, 249, 252);
    Container framePane;
    JButton TermsB = new JButton();
    /**
     * Static owner for the terms dialog; it is checked for null before repaint.
     */
    private static JFrame fm = null;
    private JDialog termsD = null;

    /**
     * Builds only the database link from the frame-wide connection; no form is created and no
     * window is shown.
     */
    public stTargetTeach() {
        try {
            dl = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
    }
    public stTargetTeach(Master m) {
	  // With pk Y, secadd supplies the permission and the allowed school and district; without it
	  // the user gets RW access.
	  if(m.pk.equalsIgnoreCase("Y")){
		hasKP=true;
		secadd thisAdd = new secadd(m,"Stu Master", "Target Teach");
		  Permit = thisAdd.passType;
		  schoolNumberS = thisAdd.schoolNumberS;
		  schoolDistrictS = thisAdd.schoolDistrictS;
		  // NA shows a small message window and returns before dl, myMaster and the form are set
		  // up, so this frame is never shown.
		  if (Permit.equals("NA")) {
						  JDialog messWindow = new JDialog();
						Container tempCon = messWindow.getContentPane();
						tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground(Color.lightGray);
                                                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                            "", true, false);
						tempCon.add(WarningMessage);
						// WindowAdapter declares no dispose method, so the call in windowClosing
						// resolves to this frame's dispose.
						messWindow.addWindowListener(new WindowAdapter() {
							                              public void windowClosing(WindowEvent we) {
								                                 dispose();
								                             }
						                      });
						messWindow.setBounds(150,250,500,50);
						messWindow.setVisible(true);
						return;
	 }
	  } else {
	  	Permit = "RW";
	  }
        try {
            dl = new DataLink(m);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        try {
            // myMaster must be set before jbInit, which reads the user's district through
            // myMaster.getSA().
            myMaster = m;
            jbInit(myMaster);
            // pack runs after jbInit's setSize and setVisible, so the window ends at its preferred
            // size rather than 360 by 350.
            pack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the school defaults, then builds and shows the form. Year and district must be in
     * place before getSchools runs, because its query reads yrCB and distT.
     */
    private void jbInit(Master m) throws Exception {
        try {
            // A SysFile failure is reported and leaves sysFile null; the outer catch covers only
            // errors outside this inner try.
            try {
                sysFile = new SysFile(m);
            } catch (Exception sysEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to access SysFile in constructor of,\n'stTargetTeach.java'\nYou will have to enter your school and\ndistrict to report on.",
                                          true);
                System.out.println("Exception is: "+sysEx);
            }
       framePane = this.getContentPane();
            } catch (Exception e) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to extract the school information from the sysfile\nin constructor of, 'stTargetTeach.java'\nYou will have to enter your school and\ndistrict to report on.",
                                          true);
                System.out.println("Exception is: "+e);
            }
        try{
            // Each value is read, a null is turned into blank, and the result is trimmed, so later
            // string checks never meet null.
            if(sysFile!=null){
                schoolNumS = sysFile.getSchoolNumber();
                if(schoolNumS==null) schoolNumS="";
                schoolNumS=schoolNumS.trim();
                schoolNameS = sysFile.getSchoolName();
                if(schoolNameS==null) schoolNameS="";
                schoolNameS=schoolNameS.trim();
                schoolDistS = sysFile.getDistrictNumber();
                if(schoolDistS==null) schoolDistS="";
                schoolDistS=schoolDistS.trim();
                // The current school year comes from the database connection, not the sysfile; it
                // seeds the year list and the selected year.
                getCurrYear gy = new getCurrYear(Master.getConnection());
                schoolYrS = gy.getDate();
                gy = null;
                if(schoolYrS==null){
                    schoolYrS = "";
                }
                schoolYrS = schoolYrS.trim();
            } else {
                // No sysFile found, get the default information....
                schoolNumS = "";
                schoolNameS = "";
                schoolDistS = "";
                try{
                    getCurrYear gy = new getCurrYear(Master.getConnection());
                    schoolYrS = gy.getDate();
                    gy = null;
                    if(schoolYrS==null){
                        schoolYrS = "";
                    }
                    schoolYrS = schoolYrS.trim();
                } catch(Exception getdefyr){
                    getdefyr.printStackTrace();
                }
            }
            } catch (Exception getschoolEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to extract your school's information\nfrom the system file\nYou will need to enter your school's number,\ndistrict number and year.",
                                          true);
        }

        try{
            // Index 1 of the master's default colors tints destT; on failure the light blue set on
            // the field declaration stays.
            PopupColorBlue = m.getDefaultColor(1);
        } catch(Exception colorEx){
            // use default constructor blue
        }

        setupPanel.setLayout(gridLayout1);
        distL.setText("District");

        schoolL.setText("School");
        bg.add(activeBut);
        bg.add(inactiveBut);
        bg.add(allBut);
        // The three buttons share bg, so exactly one is selected, Active by default;
        // okB_actionPerformed turns the choice into a date filter.
        activeBut.setSelected(true);
        activeBut.setToolTipText("Select to report ONLY active students");
        inactiveBut.setToolTipText("Select to report ONLY inactive students");
        allBut.setToolTipText("Select to report ACTIVE and INACTIVE students");
        distT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        distT.addFocusListener(this);
        distT.setToolTipText("Enter a district number or blank for all");
        destT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        destT.setBackground(PopupColorBlue);
        destT.addFocusListener(this);
        destT.setToolTipText("Click on the box to show dialog to select output destination");
        Vector yrsV = new Vector(1,1);
        miscCreateYearVector cyv = new miscCreateYearVector();
        // The list is built around the current year with arguments 3 and 5; the combo is editable,
        // so the user may type a year that is not in the list.
        yrsV = cyv.getYears(this.schoolYrS, 3, 5);
        cyv = null;
        yrCB = new JComboBox(yrsV);
        yrCB.setEditable(true);
        yrCB.setToolTipText("Select a year to report on");
        yrCB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // If selecting the current year throws, the first year in the list is used instead.
        try{
            yrCB.setSelectedItem(schoolYrS);
        } catch(Exception yearEx){
            System.out.println("Exception yearEx is:  "+yearEx);
            System.out.println("Unable to properly set the year in the year combo");
            yrCB.setSelectedIndex(0);
        }

        yrL.setText("Report Yr");
        activeSpacerL.setText(" ");
        outputDestL.setText("Output Destination");

        mainPanel.setLayout(gridLayout2);
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        buttonPanel.setLayout(gridLayout3);
        gridLayout3.setRows(1);
        gridLayout3.setColumns(4);
        okB.setText("OK");
        okB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Each button gets its own listener object built with this frame.
        okB.addActionListener(new StTargetTeachOkListener(this));
        cancelB.setText("Cancel");
        cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        cancelB.addActionListener(new StTargetTeachCancelListener(this));
        helpB.setText("Help");
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setToolTipText("Help for running this program");
        helpB.addActionListener(new StTargetTeachHelpListener(this));
        TermsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        TermsB.setToolTipText("View terms of use");
        TermsB.setText("Terms of Use");
        TermsB.addActionListener(new StTargetTeachTermsListener(this));
        // Buttons sit in the center of the content pane, with the options panel above them.
        this.getContentPane().add(buttonPanel, BorderLayout.CENTER);
        buttonPanel.add(okB, null);
        buttonPanel.add(cancelB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(TermsB, null);
        this.getContentPane().add(mainPanel, BorderLayout.NORTH);
        mainPanel.add(setupPanel);
        // The district comes from the master's SA object and is shown read-only; getSchools reads
        // it back from distT right after.
        userDistrictS = myMaster.getSA().getDistrict();
        distT.setText(userDistrictS);
        distT.setEditable(false);
        // getSchools runs once here with the year and district just set, giving ALL plus one entry
        // per usable sponsor row.
        schoolCB = new JComboBox(this.getSchools());
        schoolCB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        schoolCB.addActionListener(new StTargetTeachSchoolListener(this));
        schoolCB.setToolTipText(
        "Select 'ALL' for all schools, or a single school");
        setupPanel.add(distL, null);
        setupPanel.add(distT, null);
        setupPanel.add(yrL, null);
        setupPanel.add(yrCB, null);
        setupPanel.add(schoolL, null);
        setupPanel.add(schoolCB, null);
        setupPanel.add(outputDestL, null);
        setupPanel.add(destT, null);
        setupPanel.add(activeBut);
        setupPanel.add(inactiveBut);
        setupPanel.add(allBut);
        setupPanel.add(activeSpacerL, null);
        // This line runs after the controls are built, so it takes the school from the sysfile.
        userSchoolS = schoolNumS;
        // The title shows the sysfile school number and name, which may be blank, followed by
        // getVersion's text.
        setTitle(" Site : "+schoolNumS+" "+schoolNameS+"    Prog: stTargetTeach   "+getVersion());
        setSize(new Dimension(360,350));
        setVisible(true);
    }
    /**
     * Closes the form without producing any output.
     */
    void cancelB_actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
    }
    /**
     * Runs miscDoTerms with a wait cursor and restores the default cursor whether or not it
     * throws.
     */
    void TermsB_actionPerformed(){
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR) );
            miscDoTerms myTerms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
        } catch (Exception termsEx) {
            System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "+
                               termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );

         }
    }
 /**
  * Closes the terms dialog and returns focus to this frame; each step is skipped when its field is
  * null.
  */
 void termsOKB_actionPerformed(ActionEvent e) {
        if (termsD != null) {
            termsD.setVisible(false);
            this.requestFocus();
        }
        if (fm != null) {
            fm.repaint();
        }
    }
    /**
     * Builds a non-modal terms dialog from the file named terms in the working directory and
     * returns it without showing it. It returns null, after an error message, when the file is
     * missing or cannot be read.
     */
    public JDialog showTerms()
    {
	    	JDialog	jd = null;
                try{
                    //Create a document, set of attributes
                    FileReader fr = null;
                    BufferedReader br = null;
                    String line;
                    SimpleAttributeSet style = new SimpleAttributeSet();
                    // The owner is the static fm, which may be null; a JDialog with a null owner
                    // gets Swing's shared hidden owner frame.
                    jd = new JDialog(fm, "Terms of Use", false);
                    Container jp = jd.getContentPane();
                    jp.setLayout(new BorderLayout(5,5));
                    JTextPane jtp = new JTextPane();
                    Document doc = jtp.getDocument();
                    jp.add(jtp);
                    jtp.setEditable(false);
                    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
                    try
                        {
                                    fr = new FileReader("terms");
                        }
                    catch (FileNotFoundException e)
                        {
                                    JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
                                    JDialog msg = opt.createDialog(this.getContentPane(), "Error");
                                    msg.setVisible(true);
                                    return null;
                        }
                    br = new BufferedReader(fr);
                    StyleConstants.setFontSize(style, 12);
                    StyleConstants.setForeground(style, Color.black);
                    try
                        {
                                    // Each line is appended at the end of the document with a
                                    // newline, in 12-point black text; a BadLocationException ends
                                    // the loop silently and keeps the text read so far.
                                    while ((line = br.readLine()) != null)
                                    {
                                            doc.insertString(doc.getLength(), line + "\n", style);
                                    }
                        }
                    catch (BadLocationException be)
                    {
                    }
                    catch (IOException e)
                        {
                                    JOptionPane opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
                                    JDialog msg = opt.createDialog(this.getContentPane(), "Error");
                                    msg.setVisible(true);
                                    return null;
                        }
                        JScrollPane jsp = new JScrollPane( jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                       JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                        jp.add(jsp, BorderLayout.CENTER);
                        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0 , 0));
                        JButton termsOKB = new JButton("OK");
                        termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
                        bp.add(termsOKB);
                        termsOKB.addActionListener(
                            new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                termsOKB_actionPerformed(e);
                            }
                        }
                        );
                        jp.add(bp,BorderLayout.SOUTH);
                        jd.setLocation(70,70);
                        jd.setSize(640,480);
                } catch(Exception termdEx){
                    myDialog = new showDialog(this.getContentPane(),
                                              "Unable to show the terms dialog",
                                              true);
                    System.out.println("in 'showTerms', Exception termdEx is:  "+termdEx);
                    System.out.println("Unable to show the terms dialog");
                }
                return jd;
        }
    /**
     * Validates the destination, turns the form into a SELECT on stu0001, and passes
     * buildOutputFile a result set already on its first row. Every failure or empty result ends in
     * a message and no file is written.
     */
    void okB_actionPerformed(ActionEvent e) {
        try{
            // This will handle the entire building process
            if(file==null){
                myDialog = new showDialog(this.getContentPane(),
                                          "You MUST enter a destination file",
                                          true);
                return;
            }
            if(file.toString().equals("")){
                myDialog = new showDialog(this.getContentPane(),
                                          "You MUST enter a destination file",
                                          true);
                return;
            }
            String userYrS = "";
            String activeS = "";

        // The year is taken as typed or selected and trimmed; blank means no year filter.
        userYrS = yrCB.getSelectedItem().toString();
        if(userYrS==null) userYrS = "";
        userYrS = userYrS.trim();
        userSchoolS = (String)schoolCB.getSelectedItem();
        if(userSchoolS==null) userSchoolS = "";
        userSchoolS = userSchoolS.trim();
        // School items look like number, space, dash, name, so the first three characters give the
        // number; for example 012 - Name gives 012. ALL gives ALL and then blank, meaning no
        // school filter, and an item shorter than three characters gives blank.
        try{
            userSchoolS = userSchoolS.substring(0,3);
        } catch(Exception ex) {
            userSchoolS = "";
        }
        if(userSchoolS.equals("ALL")) userSchoolS = "";
        // With pk access, a specific school granted by secadd overrides the combo choice; blank,
        // ALL and 700 leave the choice as it is.
        if(hasKP && schoolNumberS!=null && !schoolNumberS.trim().equals("") && !schoolNumberS.trim().equalsIgnoreCase("ALL") && !schoolNumberS.trim().equals("700")) userSchoolS = schoolNumberS.trim();

        // userDistrictS can be changed by focusLost on distT. jbInit sets it to the user's
        // district, the value it puts in distT.
        if(userDistrictS==null) userDistrictS = "";
        userDistrictS = userDistrictS.trim();
            // Columns are cut to the widths of the output record: 9, 25, 25, 1 and 1 characters.
            String queryS =
            "Select DISTINCT stdistrict,stschool,";
            queryS += "substr(stssn,1,9) as stssn, substr(stlname,1,25) as stlname, ";
            queryS += "substr(stfname,1,25) as stfname, substr(stgender,1,1) as stgender, ";
            queryS += "substr(stethnic,1,1) as stethnic from stu0001 ";
            if (!userYrS.equals("")) {
                // the year combo is editable, so quotes are escaped
                queryS = queryS + "where styear = '" + userYrS.replace("'", "''") + "' ";
            }
            // Each filter starts with where if none has been added yet, otherwise with and; the
            // base SELECT contains no where, so the check only sees earlier filters.
            if(!userSchoolS.equals("")) {
                if (queryS.indexOf("where")>=0) {
                    queryS = queryS + "and stschool = '" + userSchoolS.replace("'", "''") + "' ";
                }
                else {
                    queryS = queryS + "where stschool = '" + userSchoolS.replace("'", "''") + "' ";
                }
            }
            // A blank district adds no filter, so rows from all districts are read.
            if(!userDistrictS.equals("")) {
                if (queryS.indexOf("where")>=0) {
                    queryS = queryS + "and stdistrict = '" + userDistrictS.replace("'", "''") + "' ";
                }
                else {
                    queryS = queryS + "where stdistrict = '" + userDistrictS.replace("'", "''") + "' ";
                }
            }
            // All students is the default label; the radio buttons below narrow it and add date
            // filters.
            activeS = "Active/Inactive";
            String currdate="";
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat="MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            // Today's date in MM/dd/yyyy form is compared, as a quoted literal, with stedate and
            // stldate.
            currdate = dateform.format(realDate.getTime());
            // Active: entry date empty or not after today, and leave date empty or after today.
            // Inactive: leave date set and not after today. All students adds no date filter.
            if(activeBut.isSelected()){
                if(queryS.indexOf("where")>=0){
                    queryS += " and (stedate is null or stedate<='"+currdate+"') ";
                    queryS += "and (stldate is null or stldate>'"+currdate+"') ";
                }
                else {
                    queryS += "where (stedate is null or stedate<='"+currdate+"') ";
                    queryS += "and (stldate is null or stldate>'"+currdate+"') ";
                }
                activeS = "Active Only";
            } else if(inactiveBut.isSelected()){
                if(queryS.indexOf("where")>=0){
                    queryS += "and (stldate is not null and stldate<='"+currdate+"') ";
                }
                else {
                    queryS += "where (stldate is not null and stldate<='"+currdate+"') ";
                }
                activeS = "Inactive Only";
            } // else nada

            // Sorting by district, school, last name and first name groups the file by district
            // and school, then orders it by name.
            queryS +=
            "order by stdistrict, stschool, stlname, stfname";

            ResultSet myRS = null;
            try {
                // A null result set is treated as no records, with ALL shown for a blank school.
                myRS = dl.executeQuery(queryS,false);
                if(myRS==null){
                    String tmpSchS = "";
                    if(userSchoolS==null) userSchoolS = "";
                    userSchoolS = userSchoolS.trim();
                    if(userSchoolS.equals("")) {
                        tmpSchS = "ALL";
                    }
                    else {
                        tmpSchS = userSchoolS;
                    }
                    myDialog = new showDialog(this.getContentPane(),
                                              "No student records were found for:\nYear:      "+userYrS+"\nDistrict:   "+userDistrictS+"\nSchool:    "+tmpSchS+"\nActive:     "+activeS,
                                              true);
                    return;
                }
            } catch (Exception buildrsEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to query the students, no file will be created",
                                          true);
                System.out.println("Exception buildrsEx is:  "+buildrsEx);
                return;
            }
            try{
                // next() moves to the first row, which buildOutputFile expects; an empty set gets
                // the same message and is closed here.
                if(!myRS.next()) {
                    String tmpSchS = "";
                    if(userSchoolS==null) userSchoolS = "";
                    userSchoolS = userSchoolS.trim();
                    if(userSchoolS.equals("")) {
                        tmpSchS = "ALL";
                    }
                    else {
                        tmpSchS = userSchoolS;
                    }
                    myDialog = new showDialog(this.getContentPane(),
                                              "No student records were found for:\nYear:      "+userYrS+"\nDistrict:   "+userDistrictS+"\nSchool:    "+tmpSchS+"\nActive:     "+activeS,
                                              true);
                    try{
                        myRS.close();
                    } catch (Exception rsc1){
// do nothing
                    }
                    return;
                }
            } catch (Exception rsnextEx){
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to query the students, no file will be created",
                                          true);
                System.out.println("Exception rsnextEx is:  "+rsnextEx);
                return;
            }
            // We have results to send to be built:
            this.buildOutputFile(myRS, userYrS, activeS);
        } catch (Exception okBex){
            myDialog = new showDialog(this.getContentPane(),
                                          "Unable to produce the output",
                                          true);
            return;
        }

    }
    /**
     * Writes one fixed-width line per row of rs to file, overwriting it, then reports the count.
     * The row count comes from moving to the last row and back to the first, so rs must support
     * that scrolling.
     */
    void buildOutputFile(ResultSet rs, String myuserYrS, String myactiveS){
        //  This routine starts with a pre-filled in resultset
        try{
            // first see if we have any records at all
            rs.last();
            int i=0;
            int rows = rs.getRow();
            rs.first();
            // Zero rows give the no-records message and close rs before any file is opened.
            if(rows < 1){
                String tmpSchS = "";
                if(userSchoolS==null) userSchoolS = "";
                userSchoolS = userSchoolS.trim();
                if(userSchoolS.equals("")) {
                    tmpSchS = "ALL";
                }
                else {
                    tmpSchS = userSchoolS;
                }
                myDialog = new showDialog(this.getContentPane(),
                                              "No student records were found for:\nYear:  "+myuserYrS+"\nDistrict:  "+userDistrictS+"\nSchool:    "+tmpSchS+"\nActive:    "+myactiveS,
                                              true);
                try{
                    rs.close();
                } catch (Exception rsc3){
// do nothing;
                }
                return;
            }

            FileWriter fw = null;
            BufferedWriter bw = null;
            String text;
            String ssnS; // 9
            String lnameS; // 25
            String fnameS; // 25
            String genderS; // 1
            String ethnicS; // 1
            try{
                // FileWriter without append replaces any existing contents of file.
                fw = new FileWriter(file);
                bw = new BufferedWriter(fw);
                text="";
                ssnS="";
                lnameS="";
                fnameS="";
                genderS="";
                ethnicS="";
                i=0;
            } catch(Exception writeEx){
                myDialog = new showDialog(this.getContentPane(),
                                              "Unable to write to file:  "+file.toString(),
                                              true);
                System.out.println("in 'buildOutputFile' Exception writeEx is:  "+writeEx);
                System.out.println("no output file can be created, used file path:  "+file.toString());
                return;
            }
            // A do/while is used because rs is already on the first row; while(rs.next()) then
            // advances it.
            do {
                // Do all required conversions to get fixed length strings
                ssnS = rs.getString("stssn");
                if(ssnS==null) ssnS="";
                ssnS=ssnS.trim();
                // Shorter SSNs are left-padded with zeros, so 12345 becomes 000012345; the query's
                // substr keeps them at nine characters or fewer.
                if(ssnS.length() < 9){
                   do{
                       ssnS = "0"+ssnS;
                   } while (ssnS.length() < 9);
                }
                lnameS=rs.getString("stlname");
                if(lnameS==null) lnameS="";
                lnameS=lnameS.trim();
                // Names are right-padded with spaces to 25 characters, so Lee becomes Lee plus 22
                // spaces; trimming first removes any trailing spaces from the column.
                if(lnameS.length() < 25){
                   do{
                       lnameS = lnameS+" ";
                   } while (lnameS.length() < 25);
                }
                fnameS=rs.getString("stfname");
                if(fnameS==null) fnameS="";
                fnameS=fnameS.trim();
                if(fnameS.length() < 25){
                   do{
                       fnameS = fnameS+" ";
                   } while (fnameS.length() < 25);
                }
                genderS=rs.getString("stgender");
                if(genderS==null) genderS="";
                genderS=genderS.trim();
                // A blank gender becomes one space so the field keeps its width.
                if(genderS.length() < 1){
                   genderS = " ";
                }
                ethnicS=rs.getString("stethnic");
                if(ethnicS==null) ethnicS="";
                ethnicS=ethnicS.trim();
                // Codes 0 to 4 map to single letters, and any other value, blank included, maps to
                // O, so this field is always one character.
                if(ethnicS.equals("0")){
                    ethnicS = "W";
                } else if(ethnicS.equals("1")){
                    ethnicS = "B";
                } else if(ethnicS.equals("2")){
                    ethnicS = "H";
                } else if(ethnicS.equals("3")){
                    ethnicS = "A";
                } else if(ethnicS.equals("4")){
                    ethnicS = "N";
                } else {
                    ethnicS="O";
                }
                 if(ethnicS.length() < 1){
                    // make O, only option allowed
                   ethnicS = "O";
                }
                // Every line is 9 + 25 + 25 + 1 + 1 = 61 characters.
                text = ssnS+lnameS+fnameS+genderS+ethnicS;
                // A failed write is logged and skipped; i counts only lines actually written, so
                // the final message can show fewer than the row count.
                try{
                    bw.write(text);
                    bw.newLine();
                    i++;
                } catch(Exception toFileEx){
                    System.out.println("in 'buildOutputFile', Exception toFileEx is:  "+toFileEx);
                    System.out.println("Unable to write to file:");
                    System.out.println("text was:  "+text);

                }
            } while(rs.next());
             // A close failure shows its own warning and still reaches the record-count message.
             try {
                            // dont forget to close the object, otherwise it may still lock the file
                            // object
                            bw.flush();
                            bw.close();
                            fw.close();
             } catch (Exception closeFileEx) {
// put up a dialog here
                    myDialog = new showDialog(this.getContentPane(),
                            "Possible problem closing the output file,\ncheck the data in the output file",
                                              true);
                  System.out.println("in 'buildOutputFile', Exception closeFileEx is:  "+closeFileEx);
             }
            myDialog = new showDialog(this.getContentPane(),
                    i +" records written\nTo file:  "+file.toString(),
                                              true);
        } catch (Exception processRSEx) {
            myDialog = new showDialog(this.getContentPane(),
                                              "Unable to process the results of query\nno file will be created",
                                              true);
            System.out.println("in 'buildOutputFile', Exception processRSEx is:  "+processRSEx);
        }
        // The result set is closed here on the normal path and after processing errors.
        try{
            rs.close();
        } catch (Exception rsc4){
// do nothing;
        }
    }

    /**
     * Focus on destT opens a save dialog; cancelling clears the selection, so file becomes null
     * and destT blank. Setting settingTextBool and moving focus to okB make the next focus gain on
     * destT only reset the flag, so the chooser opens again on the one after that.
     */
    public void focusGained(FocusEvent e) {
      Object obj = e.getSource();
      if (obj == this.destT) {
        if(!this.settingTextBool){
              fc = new JFileChooser();
              if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) fc.setSelectedFile(null);
              file = fc.getSelectedFile();
              this.settingTextBool = true;
              destT.setText(file == null ? "" : file.toString());
              okB.requestFocus();
        } else {
              this.settingTextBool = false;
        }
      }
    }
    /**
     * On leaving distT, its trimmed text becomes userDistrictS; a non-blank value shorter than
     * three characters gets a single leading 0, so 12 becomes 012.
     */
    public void focusLost(FocusEvent e) {
        Object obj = e.getSource();
        if(obj==this.distT){
            String mydistS = this.distT.getText();
                if(mydistS==null) mydistS = "";
                mydistS=mydistS.trim();
                if(!mydistS.equals("")){
                    if(mydistS.length() < 3){
                        mydistS="0"+mydistS;
                    }
                }
            userDistrictS = mydistS;
       }
    }
    /**
     * Builds the school choices: ALL first, then number - name for each sponsor row matching the
     * year in yrCB and the district in distT, ordered by year, district and name. Rows with a
     * blank number or name are left out; on query or read errors the list holds what was added so
     * far, which is at least ALL.
     */
    Vector getSchools() {
            Vector schoolsV = new Vector(1,1);
        try{
            schoolsV.addElement("ALL");
            String nextSchNumS = "";
            String nextSchNameS = "";
            String mySchYrS = (String)yrCB.getSelectedItem();
            if(mySchYrS==null) mySchYrS = "";
            mySchYrS = mySchYrS.trim();
            String userDistS = this.distT.getText();
            if(userDistS==null) userDistS = "";
            userDistS = userDistS.trim();
            String queryS = "select spyear, spschool, spname from sponsor ";
            // A blank year or district leaves that filter out; the district filter joins with AND
            // when a where is already present, and single quotes are doubled.
            if(!mySchYrS.equals("")) queryS += "where spyear = '"+mySchYrS.replace("'", "''")+"'";
            if(!userDistS.equals("")){
                if(queryS.indexOf("where")<0){
                   queryS += " where spdistrict = '"+userDistS.replace("'", "''")+"' ";
                } else {
                   queryS += " AND spdistrict = '"+userDistS.replace("'", "''")+"' ";
                }
            }
            queryS += " order by spyear, spdistrict, spname";
            ResultSet resSponsorRdbRS = null;
            try {
                resSponsorRdbRS = dl.executeQuery(queryS, false);
            }
            catch (Exception rsEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: "+queryS);
                return schoolsV;
            }
            try {
                resSponsorRdbRS.first();
                if (resSponsorRdbRS.first()) {
                    do {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS==null) nextSchNumS = "";
                        nextSchNumS=nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if(nextSchNameS==null) nextSchNameS = "";
                        nextSchNameS=nextSchNameS.trim();
                        if(!nextSchNumS.equals("") && !nextSchNameS.equals("")){
                            schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
                        }
                    }
                    while (resSponsorRdbRS.next());
                }
                try{
                    resSponsorRdbRS.close();
                } catch(Exception e){}
            } catch (Exception processRSEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " +
                                   processRSEx + " - in 'getSchools'");
                try{
                    resSponsorRdbRS.close();
                } catch(Exception e){}
            }
        }
        catch (Exception e) {
            myDialog = new showDialog(this.getContentPane(),
                                          "Unable to get school numbers.\nContact your system administrator !!!");
        System.out.println("Exception e is: "+e+" in - getSchools");
        }
        return schoolsV;
    }
        /**
         * Text appended to the window title in jbInit.
         */
        public String getVersion(){
                return "v08.24.11 MLM";
        }
}
