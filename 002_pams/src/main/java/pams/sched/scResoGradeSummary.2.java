package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

/**
 * Display a count of the students in each grade for each teacher, subject, and period.
 */

public class scResoGradeSummary extends JFrame implements Runnable {
    JCheckBox activeCB;
    JCheckBox ssnCB;
    String teaprocS;
    String semesterprocS;
    String classpdprocS;
    int PageCount;
    int lastRowPrintedI;
    String gradeFrom;
    String gradeTo;
    String asOfDateS;
    JCheckBox corOrderCB;
    Vector myTblHeadersV;
    Color panelbg;
    Color yellowColor;
    Color greenColor;
    int screenWidth;
    int screenHeight;
    miscButton printB;
    miscButton setupB;
    miscButton helpB;
    miscButton termsB;
    miscButton quitB;
    miscButton legendB;
    showDialog myDialog;
    JFrame thisFrame;
    Container thisPane;
    Master master;
    JPanel mainPanel;
    JPanel topPanel;
    JPanel myTablePanel;
    JPanel botPanel;
    JPanel printButtonPanel;
    JScrollPane myTblScroll;
    JTable myTable;
    String schoolNumberS;
    String schoolYearS;
    String schoolDistrictS;
    String schoolNameS;
    String saveYrS;
    JLabel rosterLabel;
    JPanel mainsetupPanel;
    boolean displayedErrorBool;
    boolean resetAlreadyBool;

    void createScreen() {
        try {
            GetCurrYear gcy = new GetCurrYear();
            schoolYearS = gcy.getDate();
            gcy = null;
            // A null year becomes an empty string, so the trim and the header strings that use it
            // do not throw.
            if (schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            // a non-changing historic year, maybe not useful:
            saveYrS = schoolYearS;
            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) schoolNameS = "";
            schoolNameS = schoolNameS.trim();
            int spaceLocI = -1;
            // Anything from the first space onward is dropped, so the title and the report show
            // only the leading school number. This throws if schoolNumberS is null, and the outer
            // catch then shows the init error dialog.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                //display as "###" as number
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }
            // prepare home screen...
            myTblHeadersV = new Vector(1, 1);
            myTblHeadersV.addElement("Teacher");
            myTblHeadersV.addElement("Course");
            myTblHeadersV.addElement("Pd");
            myTblHeadersV.addElement("Section");
            myTblHeadersV.addElement("Rm");
            myTblHeadersV.addElement("TOT");
            // The order of this header list sets the column order of the screen table. The print
            // action finds widths by header text and not by position, so each header here must
            // keep a unique name.
            myTblHeadersV.addElement("-1");
            myTblHeadersV.addElement("00");
            myTblHeadersV.addElement("01");
            myTblHeadersV.addElement("02");
            myTblHeadersV.addElement("03");
            myTblHeadersV.addElement("04");
            myTblHeadersV.addElement("05");
            myTblHeadersV.addElement("06");
            myTblHeadersV.addElement("07");
            myTblHeadersV.addElement("08");
            myTblHeadersV.addElement("09");
            myTblHeadersV.addElement("10");
            myTblHeadersV.addElement("11");
            myTblHeadersV.addElement("12");
            myTblHeadersV.addElement("OG");
            myTblHeadersV.addElement("M0");
            myTblHeadersV.addElement("F0");
            myTblHeadersV.addElement("M1");
            myTblHeadersV.addElement("F1");
            myTblHeadersV.addElement("M2");
            myTblHeadersV.addElement("F2");
            myTblHeadersV.addElement("M3");
            myTblHeadersV.addElement("F3");
            myTblHeadersV.addElement("M4");
            myTblHeadersV.addElement("F4");
            myTblHeadersV.addElement("M9");
            myTblHeadersV.addElement("F9");
            myTblHeadersV.addElement("TM");
            myTblHeadersV.addElement("TF");
            myTblHeadersV.addElement("S1");
            myTblHeadersV.addElement("S2");
            myTblHeadersV.addElement("S3");
            myTblHeadersV.addElement("S4");
            myTblHeadersV.addElement("T SSN");
            myTblHeadersV.addElement("St Code");
            myTblHeadersV.addElement("SCH");
            myTblHeadersV.addElement("DST");
            mainPanel.setLayout(new BorderLayout());
            mainsetupPanel = new JPanel(); // layout for the entry fields and labels
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            /************************************** add the panels to the topPanel */

            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

            /************************************************************************/
            /**************************************** myTablePanel **********************/
            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);
            createBlankTable();
            /*****************************************************************/
            /**************** panel for the buttons ************************/
            printButtonPanel.add(printB, null);
            printButtonPanel.add(setupB, null);
            printButtonPanel.add(legendB, null);
            printButtonPanel.add(helpB, null);
            printButtonPanel.add(termsB, null);
            printButtonPanel.add(quitB, null);
            printButtonPanel.setBackground(panelbg);
            botPanel.add(printButtonPanel, null);
            /**************** main panel ************************/
            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(myTablePanel, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);
            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            // Uses the full screen size less 30 pixels in height, so the bottom edge of the frame
            // is not hidden behind the system taskbar. On a 1920x1080 screen the frame is
            // 1920x1050.
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            setSize(screenWidth, screenHeight - 30);
            setVisible(true);
            setTitle("Master Schedule by Grade Summary   Site:  " + schoolNumberS + " " + schoolNameS + "  scResoGradeSummary.java    " + getVersion());
            /****************************** printB ACTION ************************/
            // print what is on the screen to hardcopy:
            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent printactionevent) {
                    try {

                        // These defaults describe the options chosen on screen for the report
                        // footer. The sort order is teacher unless the course box is ticked,
                        // active is Yes unless the box is cleared, and SSN printing is No unless
                        // the box is ticked.
                        String selordS = "Tea";
                        String actS = "Yes";
                        String ssnprtS = "No";
                        String schNameS = "";
                        if (corOrderCB.isSelected()) selordS = "Course";
                        if (!activeCB.isSelected()) actS = "No";
                        if (ssnCB.isSelected()) ssnprtS = "Yes";
                        // A failed school name lookup does not stop printing. The report then
                        // carries an empty name line.
                        try {
                            GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
                            schNameS = gsn.schoolName;
                            gsn = null;
                        } catch (Exception readschname) {
                            System.out.println("in print action, exception readschname is:  " + readschname.toString());
                        }
                        if (schNameS == null) {
                            schNameS = "";
                        }
                        schNameS = schNameS.trim();

                        String headerS = "MASTER SCHED SUMMARY COUNTS FOR YEAR: " + schoolYearS;
                        String subheaderS = "SEMESTER: " + semesterprocS + " CLASS PERIOD: " + classpdprocS;
                        String left1S = "Dist:  " + schoolDistrictS + "  Sch:  " + schoolNumberS;
                        String left2S = schNameS;
                        String left3S = "";
                        String right1S = "";
                        String right2S = "";
                        String footleft1S = "Tea: " + teaprocS + "  Gd from: " + gradeFrom + " To " + gradeTo + "  Active: " + actS + " As Of: " + asOfDateS;
                        String footleft2S = "Sem: " + semesterprocS + "  CP: " + classpdprocS + "  Order: " + selordS + "  Print SSN: " + ssnprtS;
                        String footright1S = "scResoGradeSummary  " + getVersion();
                        JTable prtTable = new JTable();
                        Vector tblDataV = new Vector(1, 1);
                        Vector pheadersV = new Vector(1, 1);
                        try {
                            // This variable is not read. The width loop below uses its own ptc and
                            // mtc.
                            TableColumn column = null;
                            for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
                                Vector colsV = new Vector(1, 1);
                                for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                    // Only columns whose max width is above zero are copied, so a
                                    // column hidden by setting its max width to 0 leaves both the
                                    // printed headers and the printed cells. The header and cell
                                    // tests use the same condition, which keeps every printed row
                                    // the same length as pheadersV.
                                    if (myTable.getColumnModel().getColumn(hI).getMaxWidth() > 0) {
                                        // Headers are gathered only on the first row. With no rows
                                        // in myTable this loop never runs, so pheadersV stays
                                        // empty and the filler row below has no cells.
                                        if (rI == 0) { /******************** FIRST PASS  (header) */
                                            String headvalS = myTable.getColumnModel().getColumn(hI).getHeaderValue().toString();
                                            if (headvalS == null) headvalS = "";
                                            headvalS = headvalS.trim();
                                            pheadersV.addElement(headvalS);
                                        }
                                        // getValueAt must not return null here, because toString()
                                        // would throw before the null check on the next line can
                                        // run. Such an exception is caught below, and the report
                                        // is then printed from the rows copied so far.
                                        String rvalS = myTable.getModel().getValueAt(rI, hI).toString();
                                        if (rvalS == null) rvalS = "";
                                        rvalS = rvalS.trim();
                                        colsV.addElement(rvalS);
                                    }
                                }
                                tblDataV.addElement(colsV);
                                colsV = null;
                            }
                            if (tblDataV == null) tblDataV = new Vector(1, 1);
                            // A report with no data rows gets one row of blank cells, so the
                            // printed table still has a body under its headers.
                            if (tblDataV.size() < 1) {
                                Vector cV = new Vector(1, 1);
                                for (int hI = 0; hI < pheadersV.size(); hI++) {
                                    cV.addElement("");
                                }
                                tblDataV.addElement(cV);
                            }
                            // Vector columns are matched to headers by position. That is why the
                            // skip test above is applied in the same way to headers and to cells.
                            prtTable = new JTable(tblDataV, pheadersV); // data Vector, header. So, now prtTable represents the rows & column headers from master...
                            // need to set the column widths:
                            for (int hI = 0; hI < prtTable.getModel().getColumnCount(); hI++) {
                                TableColumn ptc = prtTable.getColumnModel().getColumn(hI);
                                String pheadvalS = ptc.getHeaderValue().toString();
                                if (pheadvalS == null) pheadvalS = "";
                                pheadvalS = pheadvalS.trim();
                                // find the same column in the main table in order to get the widths:
                                for (int pI = 0; pI < myTable.getColumnModel().getColumnCount(); pI++) {
                                    TableColumn mtc = myTable.getColumnModel().getColumn(pI);
                                    String mheadvalS = mtc.getHeaderValue().toString();
                                    if (mheadvalS == null) mheadvalS = "";
                                    mheadvalS = mheadvalS.trim();
                                    if (mheadvalS.equals(pheadvalS)) {
                                        ptc.setMaxWidth(mtc.getMaxWidth());
                                        ptc.setMinWidth(mtc.getMinWidth());
                                        ptc.setPreferredWidth(mtc.getPreferredWidth());
                                        // The max and min widths are copied before the preferred
                                        // width and the width. Swing clamps a width to the min and
                                        // max bounds, so the bounds must already be in place.
                                        ptc.setWidth(mtc.getWidth());
                                    }
                                }
                            }
                        } catch (Exception buildprttbldata) {
                            buildprttbldata.printStackTrace();
                            System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
                        }
                        // The arguments 1, 5 and 5 are passed to the Jasper print helper as given.
                        // Header, subheader, left, right and footer text fill its fixed positions.
                        miscPrintJasperReport prt = new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 5, 5);
                    } catch (Exception printmain) {
                        printmain.printStackTrace();
                    }
                } // end actionPerformed()
            });  // end printB.addActionListener()

            /****************************** setupB ACTION ************************/
            setupB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent setupactionevent) {
                    // Setup clears the error and reset flags and the page counters, and blanks the
                    // table before asking for new options. This keeps stale rows from showing
                    // while a new run is set up.
                    displayedErrorBool = false;
                    resetAlreadyBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    createBlankTable();
                    getSetup();
                }
            });

            /****************************** legendB ACTION ************************/
            legendB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent legendactionevent) {
                    legendDialog legendBox = new legendDialog();
                }
            });

            /****************************** helpB ACTION ************************/
            helpB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent helpactionevent) {
                    try {
                        // The wait cursor is set back to normal only on success. If the help
                        // screen throws, the catch shows a dialog but leaves the hour glass in
                        // place.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));  // change cursor to hour glass
                        ApplicationHelpScreen helpthings = new ApplicationHelpScreen("helpscResoGradeSummary");
                        helpthings = null;
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // change cursor to normal
                    } catch (Exception helpEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });

            /****************************** termsB ACTION ************************/
            termsB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent termsactionevent) {
                    try {
                        // Like help, the cursor returns to normal only if miscDoTerms finishes
                        // without an exception.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));  // change cursor to hour glass
                        miscDoTerms helpthings = new miscDoTerms();
                        helpthings = null;
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  // change cursor to normal
                    } catch (Exception termsEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

            /****************************** quitB ACTION ************************/
            quitB.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent quitactionevent) {
                    try {
                        // closeall() runs before the frame is hidden and disposed. thisFrame is
                        // set to null afterward, so a second quit would throw, and that exception
                        // is only printed.
                        closeall();
                        thisFrame.setVisible(false);
                        thisFrame.dispose();
                        thisFrame = null;
                    } catch (Exception quitactionerr) {
                        System.out.println("exception quitactionerr is:  " + quitactionerr.toString());
                    }
                }
            });

        } catch (Exception initEx) {
            // Any failure while building the screen is printed and reported in a dialog. The frame
            // may already be visible at that point, with only some of its buttons wired.
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }   // end createScreen()

    public void ErrorBox(String msg) {
        System.out.println(msg);
    }
}
