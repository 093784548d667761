package pams.stumaster;
import PamsCoreLib.stumaster.stScantronLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * Frame that shows one Scantron data set at a time in a table and lets the user print it or export
 * it to a CSV file. The label text at the top decides which data set the export and print actions
 * work on.
 */
public class stScantronExport extends JFrame {

    stScantronLogic slogic;
    scUtility scu; // sched utilities

    String studescinfoS;
    String staffdescinfoS;
    String coursedescinfoS;
    String classdescinfoS;
    String stuclassdescinfoS;
    String stugroupdescinfoS;

    // first panel elements
    JLabel mainscrnPanelInfoLabel; // shows what info the user is coming from
    JPanel mainPanel;
    JPanel topPanel;
    JPanel myTablePanel;
    JPanel botPanel;
    JPanel mainButtonPanel;
    JPanel mainscrnsetupPanel;
    JScrollPane myTblScroll;
    JTable myTable;
    int screenWidth;
    int screenHeight;

    Master master;

    // used for main screen
    Vector schoolsV;
    Vector invalidTGrpsV;

    HashMap schnamesHM;
    String schoolYearS;
    String schoolDistrictS;
    String schoolNumberS; // used in the window title
    String schoolNameS;
    String stugdFromS;
    String stugdToS;
    String fileselectedS;
    String schinlistS; // in list of all the schools for stuffing the where clause
    String saveYrS;
    String currDateS;
    JTextField asOfDateT;
    boolean activeOnlyB;
    Vector stuRptinfoV;
    Vector staffRptinfoV;
    Vector courseRptinfoV;
    Vector classRptinfoV;
    Vector stuClassRptinfoV;
    Vector stuGrpRptinfoV;

    Vector studentsV;
    Vector staffV;
    Vector courseV;
    Vector classV;
    Vector stuclassV;
    Vector stugrpV;

    Color panelbg;
    Color yellowColor;
    Color greenColor;

    ToolTipManager toolTipManager; // used for hovering over with longer names
    miscButton setupB;
    miscButton helpB;
    miscButton termsB;
    miscButton quitB;
    miscButton exportB;
    miscButton printB;
    miscButton stuinfoB;
    miscButton staffinfoB;
    miscButton courseinfoB;
    miscButton classinfoB;
    miscButton stuclassB;
    miscButton stugrpB;

    JFileChooser chooser;

    /**
     * Builds the whole screen and wires every button. Any early return here leaves the frame
     * unbuilt and never made visible. Any exception is caught at the bottom and shown in a dialog.
     */
    void createscreen() {
        try {
            toolTipManager.setInitialDelay(2000);
            toolTipManager.setDismissDelay(15000);
            toolTipManager.setReshowDelay(3000);

            // set up the invalid tgrp types that should be excluded

            invalidTGrpsV = new Vector(1, 1);
            // These group type codes are kept as strings, so any later comparison must also use
            // string values.
            invalidTGrpsV.addElement("6");
            invalidTGrpsV.addElement("8");

            GetCurrYear gcy = new GetCurrYear();
            schoolYearS = gcy.getDate();
            gcy = null;
            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            System.out.println();
            System.out.println("schoolYearS is:  " + schoolYearS);
            System.out.println();

            // Without at least one school there is no list for the where clause, so the screen is
            // never built or shown.
            schoolsV = getSchools();
            if (schoolsV == null || schoolsV.size() < 1) {
                System.out.println("");
                System.out.println("**********************************************");
                System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
                System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
                System.out.println("**********************************************");
                System.out.println("");
                return;
            }

            schnamesHM = getDistSchoolNames();

            // get the table descriptor vector

            stuRptinfoV = slogic.buildtablevectors(1);
            staffRptinfoV = slogic.buildtablevectors(2);
            courseRptinfoV = slogic.buildtablevectors(3);
            classRptinfoV = slogic.buildtablevectors(4);
            stuGrpRptinfoV = slogic.buildtablevectors(5);
            stuClassRptinfoV = slogic.buildtablevectors(6);

            // set things up for the initializing the screen

            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();

            // saveYrS keeps the year as it was loaded, apart from the working value in
            // schoolYearS.
            saveYrS = schoolYearS;

            Calendar cal = Calendar.getInstance(TimeZone.getDefault());    // used for getting today's date
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            // Today's date as MM/dd/yyyy in the default time zone, for example 03/07/2024.
            currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();

            // initialize the screen

            String tyrS       = "";
            String tdistS     = "";
            String gdfS       = "";
            String gdtS       = "";

            tyrS   = schoolYearS;
            tdistS = schoolDistrictS;
            // Default grade range. The from value is below the to value, so the default range
            // covers every grade from -1 through 12.
            gdfS   = "-1";
            gdtS   = "12";

            // check for null's
            if (tyrS   == null) { tyrS   = ""; }
            tyrS = tyrS.trim();
            if (tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();
            if (gdfS   == null) { gdfS   = ""; }
            gdfS = gdfS.trim();
            if (gdtS   == null) { gdtS   = ""; }
            gdtS = gdtS.trim();

            // build the list of schools

            String oldschlistS = schinlistS; // oldschlist is simply used to save the previous list
            fileselectedS = "";
            schinlistS = "";
            try {
                // Each school entry is a Vector whose first element is a description that starts
                // with the school number. The text up to the first space is kept and quoted. For
                // example, "101 Main" and "102 North" give '101','102', ready for an SQL IN list.
                // Blank numbers are skipped, so no empty '' entry appears.
                for (int tI = 0; tI < schoolsV.size(); tI++) {
                    Vector stV = new Vector(1, 1);
                    stV = (Vector) schoolsV.elementAt(tI);
                    String selschS = stV.elementAt(0).toString();
                    if (selschS == null) {
                        selschS = "";
                    }
                    selschS = selschS.trim();
                    if (!selschS.equals("")) {
                        try {
                            int spclocI = selschS.indexOf(" ", 0);
                            if (spclocI > -1) {
                                // got space, grab through that point
                                selschS = selschS.substring(0, spclocI);
                            }
                        } catch (Exception extschnum) {
                            System.out.println("");
                            System.out.println("exception extschnum is:  " + extschnum.toString());
                            System.out.println("was trying to extract school num from description");
                            System.out.println("");
                        }

                        if (selschS == null) {
                            selschS = "";
                        }
                        selschS = selschS.trim();

                        if (!selschS.equals("")) {
                            if (!schinlistS.equals("")) {
                                schinlistS = schinlistS + ",'" + selschS + "'";
                            } else {
                                schinlistS = "'" + selschS + "'";
                            }
                        }
                    } // end of testing selsch
                } // end of testing all schools
            } catch (Exception testschools) {
                System.out.println("");
                System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                System.out.println("");
                // If the list cannot be built, the screen is abandoned, the same as when no
                // schools are found.
                return;
            }
            if (schinlistS == null) {
                schinlistS = "";
            }
            schinlistS = schinlistS.trim();

            // ok, gather and check the currently displayed data

            String errmsgS = "";
            // All the missing values are collected into one message so they can be reported
            // together. The screen is not built while any of them is missing.
            if (tyrS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Year not set";
            }
            if (tdistS.equals("")) {
                errmsgS = errmsgS + "\n" + "- District not set";
            }

            if (gdfS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Grade from not set";
            }
            if (gdtS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Grade to not set";
            }
            if (schinlistS.equals("")) {
                errmsgS = errmsgS + "\n" + "- No school to process set";
            }

            if (!errmsgS.equals("")) {
                System.out.println("");
                errmsgS = "INVALID INPUT FOUND SCREEN:\n" + errmsgS + "\n\n" + "NO FILES CAN BE GENERATED\n";
                System.out.println(errmsgS);
                System.out.println("");
                return;
            }

            schoolYearS = tyrS;

            schoolDistrictS = tdistS;

            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();

            int spaceLocI = -1;
            // schoolNumberS must already be set before this call, or indexOf throws and the catch
            // below reports the whole screen as failed. Only the part before the first space is
            // kept for the window title.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }

            // set up the main screen

            mainPanel.setLayout(new BorderLayout());

            mainscrnsetupPanel = new JPanel();
            mainscrnsetupPanel.setBackground(panelbg);
            topPanel.add(mainscrnsetupPanel, null);
            mainscrnPanelInfoLabel.setForeground(Color.BLACK);

            mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
            mainscrnsetupPanel.add(new JLabel("     "));

            stuinfoB.setPreferredSize(new Dimension(100, 22));
            stuclassB.setPreferredSize( new Dimension(125, 22));

            // Two rows of six buttons each. The first row picks the data set and the second row
            // holds the actions.
            JPanel button1Panel = new JPanel(new GridLayout(1, 6));
            JPanel button2Panel = new JPanel(new GridLayout(1, 6));

            button1Panel.setBackground(panelbg);
            button2Panel.setBackground(panelbg);

            mainButtonPanel.add(button1Panel);
            mainButtonPanel.add(button2Panel);

            button1Panel.add(stuinfoB);
            button1Panel.add(staffinfoB);
            button1Panel.add(courseinfoB);
            button1Panel.add(classinfoB);
            button1Panel.add(stuclassB);
            button1Panel.add(stugrpB);

            button2Panel.add(exportB);
            button2Panel.add(printB);
            button2Panel.add(setupB);
            button2Panel.add(helpB);
            button2Panel.add(termsB);
            button2Panel.add(quitB);
            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel, null);

            mainPanel.add(topPanel, "North");
            mainPanel.add(myTablePanel, "Center");
            mainPanel.add(botPanel, "South");

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);

            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            botPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);

            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // The frame is made 30 pixels shorter than the screen so it can still be moved.
            setSize(screenWidth, screenHeight - 30); // but screen up smaller so user can move it down
            setTitle("SCANTRON EXPORT  " + schoolNumberS + " " + schoolNameS + "  stScantronExport.java    " + getVersion());

            // The bottom panel gets a fixed height of 75 so both button rows fit.
            botPanel.setPreferredSize(new Dimension(screenWidth, 75));

            // action listeners
            stuinfoB.addActionListener(new ActionListener() {
                // Each data set button sets the label first. The export action later reads this
                // label back to choose the output file name.
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(studescinfoS);
                    createScreensTable(studentsV, stuRptinfoV);
                }
            });

            staffinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(staffdescinfoS);
                    createScreensTable(staffV, staffRptinfoV);
                }
            });

            courseinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(coursedescinfoS);
                    createScreensTable(courseV, courseRptinfoV);
                }
            });

            classinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(classdescinfoS);
                    createScreensTable(classV, classRptinfoV);
                }
            });

            stuclassB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(stuclassdescinfoS);
                    createScreensTable(stuclassV, stuClassRptinfoV);
                }
            });

            stugrpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(stugroupdescinfoS);
                    createScreensTable(stugrpV, stuGrpRptinfoV);
                }
            });

            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // close any open redbox

                    try {
                        // Any open popups are closed before printing. A failure to close them does
                        // not stop the print.
                        scu.closeAll();
                    } catch (Exception closeredbox) {
                        // ignore
                    }

                    // get the extra info passed into the program

                    String asofdateS = "";
                    // The as-of date is read only in active-only mode. Otherwise the report line
                    // shows an empty date.
                    if (activeOnlyB) {
                        try {
                            asofdateS = asOfDateT.getText();
                        } catch (Exception getasofdate) {
                            getasofdate.printStackTrace();
                            System.out.println("error getting the as of date from the textbox");
                        }
                    }
                    if (asofdateS == null) {
                        asofdateS = "";
                    }
                    asofdateS = asofdateS.trim();

                    String headerS = "";
                    String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
                    String left1S = "Stu Gds:  " + stugdFromS + " To " + stugdToS;
                    String left2S = "As Of Date:  " + asofdateS;
                    String left3S = "";
                    String right1S = "";
                    String right2S = "stScantronExport  " + getVersion();
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    String schNameS = "";

                    // The report header reuses the label text, so the printout names the data set
                    // that is currently shown.
                    headerS = mainscrnPanelInfoLabel.getText();
                    if (headerS == null) {
                        headerS = "";
                    }
                    headerS = headerS.trim();
                    headerS = "SCANTRON EXPORT " + headerS;

                    miscPrintJasperReport repprt = new miscPrintJasperReport(myTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                }
            });

            exportB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The export confirmation comes first. Declining stops the export. If
                        // showing the confirmation throws, the export goes ahead anyway.
                        seRedExport rb = new seRedExport(stScantronExport.this);
                        if (!rb.proceedB) {
                            return; // user did not choose to proceed
                        }
                        rb = null;
                    } catch (Exception showexportredbox) {
                        System.out.println("in program 'stScantronExport, exception showexportredbox is:  " + showexportredbox.toString());
                        showexportredbox.printStackTrace();
                    }

                    try {
                        String lbldescS = mainscrnPanelInfoLabel.getText();
                        String outfileS = "";
                        if (lbldescS == null) {
                            lbldescS = "";
                        }
                        lbldescS = lbldescS.trim();

                        // determine the out filename
                        if (lbldescS.equals(studescinfoS)) {
                            outfileS = "scan_stu_info.csv";
                        } else if (lbldescS.equals(staffdescinfoS)) {
                            outfileS = "scan_staff_info.csv";
                        } else if (lbldescS.equals(coursedescinfoS)) {
                            outfileS = "scan_course_info.csv";
                        } else if (lbldescS.equals(classdescinfoS)) {
                            outfileS = "scan_class_info.csv";
                        } else if (lbldescS.equals(stuclassdescinfoS)) {
                            outfileS = "scan_stu_class_info.csv";
                        } else if (lbldescS.equals(stugroupdescinfoS)) {
                            outfileS = "scan_stu_grp_info.csv";
                        }

                        // No match means the label holds something other than the six
                        // descriptions, so nothing is exported.
                        if (outfileS.equals("")) {
                            new showDialog(getContentPane(), "Problem determining which file to export.  Contact JPAMS.", true);
                            return;
                        }

                        String exporttitleS = "Export File:  " + lbldescS;
                        JFileChooser chooser = new JFileChooser();
                        chooser.setDialogTitle(exporttitleS);
                        // The default name is offered in the save dialog, but the user may choose
                        // a different name or folder.
                        chooser.setSelectedFile(new File(outfileS));
                        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        // Launch file chooser
                        if (chooser.showSaveDialog(stScantronExport.this) == JFileChooser.APPROVE_OPTION) {
                            String fileName = chooser.getSelectedFile().getPath();
                            String exportdirS = chooser.getSelectedFile().getParent();
                            if (fileName == null) {
                                fileName = "";
                            }
                            fileName = fileName.trim();

                            if (exportdirS == null) {
                                exportdirS = "";
                            }
                            exportdirS = exportdirS.trim();
                            // The parent folder is given a trailing separator so a file name can
                            // be appended to it. For example, C:\data becomes C:\data\. If no
                            // separator can be obtained, "/" is used instead.
                            if (!exportdirS.equals("")) {
                                String separatorS = "/";
                                try {
                                    separatorS = java.io.File.separator;
                                    if (separatorS == null) {
                                        separatorS = "";
                                    }
                                    separatorS = separatorS.trim();
                                } catch (Exception gsep) {
                                    gsep.printStackTrace();
                                }

                                if (separatorS.equals("")) {
                                    separatorS = "/"; // default to the unix separator
                                }
                                exportdirS = exportdirS + separatorS;
                            }

                            System.out.println();
                            System.out.println("I WOULD EXPORT TO:  " + fileName + " ==> IF YOU WOULD LET ME");
                            System.out.println();

                            Vector exportDataV = new Vector(1, 1);
                            Vector exportHeaderV = new Vector(1, 1);

                            // generate the header and data vectors
                            try {
                                // The header row comes from the table model's column names, in
                                // column order, so the CSV columns match what is shown on screen.
                                for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                    String headS = myTable.getModel().getColumnName(hI);
                                    if (headS == null) {
                                        headS = "";
                                    }
                                    headS = headS.trim();
                                    exportHeaderV.addElement(headS);
                                }
                                for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
                                    Vector cV = new Vector(1, 1);
                                    for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                        // Every cell is converted with toString. A null cell
                                        // throws here and is reported by the catch below, so no
                                        // partial file is written.
                                        String valS = myTable.getModel().getValueAt(rI, hI).toString();
                                        if (valS == null) {
                                            valS = "";
                                        }
                                        valS = valS.trim();
                                        cV.addElement(valS);
                                    }
                                    exportDataV.addElement(cV);
                                    cV = null;
                                }
                            } catch (Exception getexportinfo) {
                                getexportinfo.printStackTrace();
                                System.out.println("exception getexportinfo is:  " + getexportinfo.toString());
                                new showDialog(getContentPane(), "Problem gathering the information for export.\n\nERROR:\n\n" + getexportinfo.toString(), true);
                                return;
                            }
                            // The default file name and the chosen folder are passed on, together
                            // with the header and row Vectors built above.
                            exportVector(outfileS, exportDataV, exportHeaderV, exportdirS);
                        }
                        try { // close the file chooser
                            chooser = null;
                        } catch (Exception closeoldchooser) {
                            System.out.println("in program 'stScantronExport, exception closeoldchooser is:  " + closeoldchooser.toString());
                            closeoldchooser.printStackTrace();
                        }
                    } catch (Exception exportactionerr) {
                        System.out.println("in program 'stScantronExport, exception exportactionerr is:  " + exportactionerr.toString());
                        exportactionerr.printStackTrace();
                        new showDialog(getContentPane(), "Problem creating the export file.\n\nERROR:\n\n" + exportactionerr.toString(), true);
                        return;
                    }
                }
            });

            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(studescinfoS);
                    // The table is cleared to the empty student layout before setup runs, so stale
                    // data is not left on screen during setup.
                    createScreensTable(new Vector(1, 1), stuRptinfoV);

                    // call the edit display
                    getsetup();
                }
            });

            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor is put back only when the help screen constructor
                        // returns normally. If it throws, the catch does not reset the cursor.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstScantronExport");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        appHelp = null;
                    } catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                        new showDialog(getContentPane(), "Unable to process the help system", true);
                    }
                }
            });

            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        miscDoTerms termsprt = new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
                        new showDialog(getContentPane(), "Unable to process the terms", true);
                    }
                }
            });

            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Related windows are closed before this frame is hidden and disposed.
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });

            // The scroll pane is added to its panel before the table is placed in its viewport.
            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);

            // do stuff
            mainscrnPanelInfoLabel.setText(studescinfoS);
            createScreensTable(new Vector(1, 1), stuRptinfoV);

            setVisible(true);

        } catch (Exception initEx) {

            System.out.println("in " + "createscreen()" + ", exception " + "'initEx' is:  " + initEx);

            new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }
}
