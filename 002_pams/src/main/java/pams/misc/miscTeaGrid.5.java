package pams.misc;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.resource.reMastSchedChange;
import pams.resource.reTranscriptGrades;
import pams.sched.scBlockSched;
import pams.sched.scGradesViewer;
import pams.sched.scInitCounts;
import pams.sched.scStuSchedule;
import pams.transcript.trTranscriptWorkstation;

public class miscTeaGrid implements FocusListener, ListSelectionListener {
    
    boolean showButtonsBool;
    
    DataLink dl;
    
    scBlockSched scBlocks;
    reMastSchedChange remast;
    
    JDialog optionsDialog;
    String schedmaintPermitS;
    
    public scGradesViewer gv;
    String mysidnoS;
    String mydistS;
    String myschnumS;
    String myyrS;
    boolean myincludecurrgdsBool;
    
    public Color yellowColor;
    
    public static ResultSet StudentQuery;
    
    public static ResultSet myRS6;
    
    private JPanel ButtonPanel;
    PAMSKeyButton InitButton;
    
    private Master master;
    
    private reTranscriptGrades transTableDial2;
    
    private myUsefulThread updateThread;
    
    public static String CurrentYear = "";
    
    boolean stopThread;
    
    private Vector initErrV;
    private Vector updateErrV;
    
    private Vector initSecV;
    private Vector initSchoolV;
    private Vector initGPV;
    
    JDialog resourceDialog;
    
    private Color panelbg;
    
    private scThread scT;
    private JDialog parent;
    
    private String schoolNumberS;
    private String schoolDistrictS;
    
    miscPrintSchedules miscPrint;
    
    private void setButtonPanel() {
        PAMSKeyButton ScButton = new PAMSKeyButton ("SC", 10, "Self Contained- One Group Of Students Stays Together With The Same Teacher");
        PAMSKeyButton BlockButton = new PAMSKeyButton ("BLK", 10,"Block of Courses Taken By A Student Group -  A Scheduling Path");
        PAMSKeyButton ClusterButton = new PAMSKeyButton ("CLUST", 10, "Career Major Cluster Of Courses To Select from To Develop A Student Schedule");
        
        PAMSKeyButton CurvesButton = new PAMSKeyButton ("CURVE", 10, "Plots Number of A,B,C,D,E,F By Date Span Within Each DOE Transcript Group");
        PAMSKeyButton GradesButton =new PAMSKeyButton ("GRADES", 10, "Current Grades Brakedown By Grading Period");
        PAMSKeyButton TransButton = new PAMSKeyButton ("TRANSC", 10, "Transcript History - Contains Current Grades Also");
        PAMSKeyButton printButton = new PAMSKeyButton("PRT", 10, "Print Scheduling Data (Master Schedules, Class Rosters or Individual Schedules)");
        
        stopThread = true;
        
        GradesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The student id is read from the schedule screen's current selection; if that
                // lookup fails, the previous value of mysidnoS is kept.
                try {
                    mysidnoS = scStuSchedule.mainSID;
                } catch (Exception getscStuScheduleSIDNO) {System.out.println("exception getscStuScheduleSIDNO is:  " + getscStuScheduleSIDNO.toString());}
                // Null inputs become empty strings so the viewer constructors always receive
                // trimmed non-null values.
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                
                if (myyrS == null) myyrS = "";
                myyrS = myyrS.trim();
                
                if (mydistS == null) mydistS = "";
                mydistS = mydistS.trim();
                
                if (myschnumS == null) myschnumS = "";
                myschnumS = myschnumS.trim();
                
                gv = new scGradesViewer(mysidnoS, myyrS, mydistS, myschnumS, master);
            }});
        
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                
                // Only one options dialog is kept; an earlier one is hidden and dropped before a
                // new one is built.
                try { if (optionsDialog != null) { optionsDialog.setVisible(false); optionsDialog = null; } } catch (Exception closeoldoptionsDial) {}
                optionsDialog = new JDialog();
                optionsDialog.setTitle("PRINTING METHODS");
                
                PAMSKeyButton PrintResource2Button = new PAMSKeyButton("PRINT MASTER SCHEDULE LANDSCAPE", 10, "Print Extended Teachers Grid in the Order it is Loaded");
                PAMSKeyButton PrintGridButton = new PAMSKeyButton("PRINT CLASS ROSTERS/AFFIDAVIT", 10, "Prints Student Roster (By Grade, Period and Grading Period Ranges) or as Selected By Course");
                PAMSKeyButton PrintGrid2Button = new PAMSKeyButton("PRINT STUDENT SCHEDULES", 10, "Prints Multiple Student Schedules");
                
                PAMSLabel blankLabel = new PAMSLabel("PRINT SCHEDULES", "Click a Button to Print Schedules", true, false);
                // The label's text matches its background so it only fills the fourth grid cell.
                blankLabel.setBackground(panelbg); blankLabel.setForeground(panelbg);
                
                JPanel doubleButtonPanel = new JPanel(new GridLayout(2,2));
                doubleButtonPanel.add(PrintResource2Button);
                doubleButtonPanel.add(PrintGridButton);
                doubleButtonPanel.add(PrintGrid2Button);
                doubleButtonPanel.add(blankLabel);
                
                optionsDialog.getContentPane().add(doubleButtonPanel);
                
                optionsDialog.setBounds(1,200,450, 150);
                optionsDialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        try {
                            System.out.println(); System.out.println("*** in optionsDialog windowClosing ***"); System.out.println();
                            optionsDialog.dispose();
                            optionsDialog = null;
                        } catch (Exception closeoptsdial) {}
                    }
                });
                optionsDialog.setVisible(true);
                
                PrintGridButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // The year, district and school overload is used only when all three are
                        // non-empty; otherwise the roster picks its own defaults from master.
                        // These fields are null until the Grades button has normalised them.
                        if ( (mydistS.equals("") == false) && (myschnumS.equals("") == false) && (myyrS.equals("") == false)  ) {
                            miscPrintStudentRoll prt = new miscPrintStudentRoll(master, myyrS, mydistS, myschnumS);
                        } else {
                            miscPrintStudentRoll prt = new miscPrintStudentRoll(master);
                        }
                    }});
                
                PrintGrid2Button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        miscPrint = new miscPrintSchedules(master);
                        miscPrint.initControls(myyrS, mydistS, myschnumS, false, false, false, false, "");
                        miscPrint.rangePrintOptions();
                        
                    }});
                
                PrintResource2Button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // Same rule as the roster: the explicit-scope constructor needs year,
                        // district and school all set.
                        if ( (mydistS.equals("") == false) && (myschnumS.equals("") == false) && (myyrS.equals("") == false)  ) {
                            remast = new reMastSchedChange(master, "PRINT", myyrS, mydistS, myschnumS);
                        } else {
                            remast = new reMastSchedChange(master, "PRINT");
                        }
                    }});
            }});
        
        TransButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The previous id is kept so a failed lookup restores it explicitly before the
                // transcript is opened.
                String origsidS = mysidnoS;
                
                try {
                    mysidnoS = scStuSchedule.mainSID;
                } catch (Exception getscStuScheduleSIDNO) {
                    System.out.println("exception getscStuScheduleSIDNO is:  " + getscStuScheduleSIDNO.toString());
                    mysidnoS = origsidS;
                }
                
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                
                trTranscriptWorkstation tws = new trTranscriptWorkstation(master, mydistS, myschnumS, myyrS, mysidnoS, myincludecurrgdsBool);
            }});
        
        InitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                boolean hasscKP = false;
                // Permission is checked only when master.pk is "Y"; otherwise full read-write
                // access is assumed.
                if (master.pk.equalsIgnoreCase("Y")) {hasscKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
                schedmaintPermitS = thisAdd.passType;
                } else {schedmaintPermitS = "RW";}
                // Any level other than exactly "RW" blocks schedule maintenance.
                if (schedmaintPermitS.equals("RW") == false) {
                    JOptionPane.showMessageDialog(null, "You do not have permission to change schedule records.\n\nMessage received as a result of permission level set\nfor the student schedule maintenance program.\n", "Permission Error", JOptionPane.INFORMATION_MESSAGE);return;
                }
                // The update thread is started only when no run is in progress; the button turns
                // red as the busy indicator. A thread that has already run cannot be started
                // again, and that exception is swallowed.
                if (stopThread) {
                    stopThread = false;
                    try {
                        updateThread.start();
                    } catch (Exception sqle) {}
                    InitButton.setBackground(new Color(255,0,0));
                    InitButton.setToolTipText("Processing Please Wait");
                }
            }});
        
        CurvesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String Sidno = scStuSchedule.mainSID;
                transTableDial2 = new reTranscriptGrades(master, parent,Sidno);
                transTableDial2.setVisible(true);
            }});
        
        ScButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                boolean hasscKP = false;
                String scPermitS = "RW";
                if (master.pk.equalsIgnoreCase("Y")) {hasscKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Self Contained Scheduling");
                scPermitS = thisAdd.passType;
                } else {scPermitS = "RW";}
                // Self contained scheduling follows the same rule: "RW" is required only when
                // master.pk is "Y".
                if (scPermitS.equals("RW") == false) {
                    JOptionPane.showMessageDialog(null, "You do not have permission to run the Self Contained Scheduler.\n\nContact your central office if you feel this is incorrect\n\n", "Permission Error", JOptionPane.INFORMATION_MESSAGE);return;
                }
                try {
                    // scT is a single thread object, so only the first click can start it; later
                    // clicks print the resulting exception.
                    scT.start();
                } catch (Exception exc) { exc.printStackTrace(); }
            }});
        
        BlockButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    scBlocks = new scBlockSched(master);
                } catch (Exception initscBlockSched) {}
            }});
        
        ButtonPanel = new JPanel(new GridLayout(4,2));
        ButtonPanel.setBackground(yellowColor);
        // Buttons are added only when showButtonsBool is set; otherwise the panel stays empty.
        if (showButtonsBool) {
            ButtonPanel.add(InitButton);
            ButtonPanel.add(ScButton);
            ButtonPanel.add(GradesButton);
            ButtonPanel.add(ClusterButton);
            ButtonPanel.add(CurvesButton);
            ButtonPanel.add(BlockButton);
            ButtonPanel.add(TransButton);
            ButtonPanel.add(printButton);
            
            
        }
    }
    
    /**
     * The result lands in the shared static myRS6, so a second call replaces the set before a
     * caller reads it.
     */
    void QueryTime6(String Query) {
        try {
            myRS6 = dl.executeQuery(Query, false);
        } catch(SQLException e) {
            SQLException ex = e;
            // SQL exceptions can be chained; each message in the chain is printed.
            while(  ex != null) {
                String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            } } }
    
    private String getCountValue(String Field) {
        String value = "";
        try {
            // A null column or a cursor with no current row ends as NPE and yields an empty
            // string; a missing column name instead sets stopThread and records the field name in
            // updateErrV.
            value = (StudentQuery.getString(Field)).trim();
        } catch(NullPointerException npe) {
            value = "";
        } catch (SQLException sqle) {
            stopThread = true;
            updateErrV.addElement("The Following Field Did Not Exist.   Field: " + Field);}
        return value;}
    private void Update(String Exe) {
        int rowCount;
        try {
            // The elapsed time covers only the update statement.
            long oldtm = System.currentTimeMillis();
            rowCount = dl.executeUpdate(Exe, false);
            long tm = System.currentTimeMillis();
            System.out.println("Time in ms:" + (tm - oldtm) + '\n');
            // A zero row count is logged as an error row; one entry each goes to the student,
            // section, school, period and statement vectors, so they stay index-aligned for the
            // error report.
            if (rowCount == 0) {
                initErrV.addElement(getCountValue("stsidno"));
                initSecV.addElement(getCountValue("scsec"));
                initSchoolV.addElement(getCountValue("stschool"));
                initGPV.addElement(getCountValue("scgrdprd"));
                updateErrV.addElement(Exe);
            }
        } catch (SQLException ex) { }
    }
    
    private void initializeCounts() {
        stopThread = false;
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        // Blank or null school and district fall back to the values from master, then are
        // normalised again since master may also return null.
        if ( schoolNumberS.equals("") ) {schoolNumberS = master.getSchool();}
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        if (schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        if ( schoolDistrictS.equals("") ) {schoolDistrictS = master.getDistrict();}
        if (schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        scInitCounts cci = new scInitCounts(master, null, resourceDialog, CurrentYear, schoolNumberS, schoolDistrictS);
        // toggling the checkbox makes the schedule screen reload the student
        if (scStuSchedule.reloadStudent.isSelected()) {
            scStuSchedule.reloadStudent.setSelected(false);
        } else {
            scStuSchedule.reloadStudent.setSelected(true);
        }
        // stopThread is set back to true only after scInitCounts returns, so the Init button
        // cannot start a second run while counts are being rebuilt.
        stopThread = true;
    }
    
    private void DisplayInitErrorReport() {
        int n;
        // With no update errors, only the begin and end markers are shown; if initErrV holds fewer
        // than two entries, the index exception is swallowed and no message appears.
        if (updateErrV.size() < 1) {
            try {
                JOptionPane.showMessageDialog(resourceDialog, "Process Began: " +
                        initErrV.elementAt(0).toString() + " Ended: " +
                        initErrV.elementAt(1).toString(), "No Errors Encounted While Initializing Class Counts", JOptionPane.INFORMATION_MESSAGE);
            } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (Exception exc) {
            }
            return;}
        n = JOptionPane.showConfirmDialog(resourceDialog, "Would You Like to View an Error Table ?", "INITIALIZED COUNTS ARE COMPLETE", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (n == 0) {
            Vector errorReportV = new Vector (1, 1);
            Vector rowV = new Vector (1, 1);
            int maxCount = initSecV.size();
            int stu = 0;
            String lastSec = "";
            String Sec = "";
            String SelectS = "";
            for (int count = 0; count < maxCount; count++) {
                rowV = new Vector(1,1);
                // initErrV holds a start marker at index 0, ahead of the per-row entries, so row
                // count's student id sits at count + 1 while initSecV, initGPV, initSchoolV and
                // updateErrV are read at count. With two failed rows, ids are read from indexes 1
                // and 2.
                SelectS = "SELECT stlname, stfname, stmidname, stschool FROM stu0001 WHERE stsidno = '" + String.valueOf(initErrV.elementAt(count + 1)).replace("'", "''") + "'";
                Query(SelectS);
                // The cursor is moved to the first row before reading; if the student is not
                // found, the fields come back empty.
                try {
                    StudentQuery.first();
                } catch (SQLException sqle) {}
                try {
                    rowV.addElement(getCountValue("stlname") + ", " + getCountValue("stfname") + " " + getCountValue("stmidname"));
                    rowV.addElement(initErrV.elementAt(count + 1));
                    Sec = (initSecV.elementAt(count)).toString();
                    rowV.addElement(Sec);
                    // stu counts changes of section between consecutive rows, not distinct
                    // students, so it relies on the error rows arriving grouped by section.
                    if (!Sec.equals(lastSec)) {
                        stu++;
                        lastSec = Sec;
                    }
                    rowV.addElement(initGPV.elementAt(count));
                    rowV.addElement(initSchoolV.elementAt(count));
                    rowV.addElement(updateErrV.elementAt(count));
                    errorReportV.addElement(rowV);
                } catch (ArrayIndexOutOfBoundsException ioobe) {}
            }
            // lastElement is taken as the end marker, so the report header assumes the end time
            // was appended after all failed student ids.
            showDialog("Init Counts Error Report:  Tot Stu: " + stu + " Err: " + maxCount + "  Process Began: " + initErrV.elementAt(0).toString() +
                    "  Ended: " + initErrV.lastElement().toString() , errorReportV);
        }}
    
}
