/*
 * Lets a user pick students through heVisionHearingSetup, queries the stu0001 student table with
 * those choices, and shows the matches in a full-screen table whose first column holds check
 * boxes; the PRINT button hands the ticked rows to hePrintPopup. Control runs from the constructor
 * to makeDummyTable (a placeholder window), then doSetup, selectStatement (builds and runs the
 * SQL), tableResidentList (turns each row into a vector), checkForMedicaidNumbers (swaps a
 * Medicaid number into the hidden last column where one exists) and buildResidentTable. The fields
 * rs and stmt are shared, and every execQuery call replaces rs, so one result set must be fully
 * read before the next query runs. theHEADERS, theCOLWIDTHS, theTIPS and COLORS each hold 15
 * entries that line up by column index. Row 0 of the table data is a select-all check box row, not
 * a student.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grSortedTableModel;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.DBConnection;
import pams.sped.seMisc;

/**
*   <br/>Health command center for printing vision and hearing cards.
*/

public class heVisionHearing extends javax.swing.JDialog {

    /**
     *  colors and stuff
     */

    private java.awt.Color white = new java.awt.Color(255, 255, 255);
    /**
     * Background colors used by the COLORS array for column renderers and by the window's side and
     * top panels.
     */
    private java.awt.Color lgtyellow = new java.awt.Color(250, 251, 206);
    private java.awt.Color aqua = new java.awt.Color(204, 255, 255);
    private java.awt.Color peach = new java.awt.Color(255, 204, 153);
    private java.awt.Color lgtgreen = new java.awt.Color(204, 255, 204);
    private java.awt.Color lgtpink = new java.awt.Color(255, 204, 204);
    /**
     * Selection values copied from the setup dialog in doSetup and used to build the WHERE clause
     * in selectStatement.
     */
    private String year = "";
    private String district = "";
    private String school = "";
    /**
     * Holds the optional school clause appended to the student query, or empty text when all
     * schools are wanted.
     */
    private String selection = "";
    /**
     * Mirrors setup.CONTINUEB; when false, doSetup stops after the setup dialog and no query or
     * table rebuild happens.
     */
    private boolean CONTINUEB = false;
    private String gradeF = "";
    private String gradeT = "";
    private String homeroom = "";
    private String advisor = "";
    /**
     * Starts as MM/dd/yyyy text from setup and is rewritten to yyyy-MM-dd for the SQL comparison;
     * asofdateD is the parsed Date used as the reference day for ages.
     */
    private String asofdate = "";
    private java.util.Date asofdateD;
    private GetCurrYear currYear;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Shared result set: each successful execQuery overwrites it, so a caller must finish reading
     * one result before the next query is issued.
     */
    private ResultSet rs = null;
    private Connection con;
    private DBConnection dbCon;
    private seMisc sem;
    /**
     * Pixel width per column; setColumns fixes each column at exactly this width, so the last
     * column at 0 stays out of sight while still carrying its value.
     */
    private String[] theCOLWIDTHS = {
        "21", "182", "40", "56", "21", "21", "21", "85", "30", "200", "110",
        "80", "70", "35", "0"
    };
    /**
     * Column 14 carries the stsidno student id until checkForMedicaidNumbers replaces it with a
     * Medicaid number found for that id.
     */
    private String[] theHEADERS = {
        "PR", "STUDENT NAME", "DIST", "SCHOOL", "GR", "SX", "ET", "DOB",
        "AGE", "ADDRESS", "HOME#", "HOMEROOM", "ADVISOR", "TOT",
        "HIDDEN MEDICAID NUMBER"
    };
    /**
     * Tool tip text per column, applied by setColumns through each column's renderer.
     */
    private String[] theTIPS = {
        "SELECT TO PRINT", "STUDENT NAME", "DIST", "SCHOOL", "GR", "SEX",
        "ETHNIC", "DATE OF BIRTH", "AGE", "ADDRESS", "HOME PHONE NUMBER",
        "HOMEROOM TEACHER", "ADVISOR", "TOT", " "
    };
    /**
     * Background per column, indexed like the headers; setColumns skips index 0, so the check box
     * column keeps the table's Boolean renderer.
     */
    private Color[] COLORS = {
        white, lgtyellow, white, white, lgtgreen, lgtgreen, lgtgreen,
        lgtgreen, lgtgreen, aqua, aqua, white, white, white, white
    };
    private String TITLE = "HEALTH COMMAND CENTER FOR PRINTING";
    /**
     * Vector copies of the arrays above, built once in the constructor because DefaultTableModel
     * and setColumns take Vectors.
     */
    private Vector convertedHEADERS;
    private Vector convertedTIPS;
    private Vector convertedCOLWIDTHS;
    /**
     * Points at the row data last handed to buildResidentTable; checkBoxSelectAll edits these rows
     * in place.
     */
    private Vector staticDATA;
    /**
     * Number of ticked rows found by the last getSelectedCheckBoxes call.
     */
    private int staticLASTCOUNT;
    /**
     * Window holding the table; buildResidentTable disposes and replaces it on each rebuild, and
     * it is the owner passed to the setup dialog.
     */
    private javax.swing.JFrame selectFrame;
    private Container tempCon;
    private hePrintPopup hpp;
    private heVisionHearingSetup setup;
    private Statement stmt;
    private String VERSION = "10.07.11 LAH";
    /**
     * Progress dialog widgets created by showProcessingMsg and updated by the loops in
     * tableResidentList and checkForMedicaidNumbers, so showProcessingMsg must run before those
     * loops touch them.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    private java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
    private Master master;
    private seMisc spedMisc;

    /**
     * Reads the as-of date in the form the setup dialog supplies; pgf below writes it in the
     * yyyy-MM-dd form placed in the SQL text.
     */
    public SimpleDateFormat displayf = new java.text.SimpleDateFormat(
        "MM/dd/yyyy");
    public java.text.SimpleDateFormat pgf = new java.text.SimpleDateFormat(
        "yyyy-MM-dd");
    public grSortedTableModel sortedModel;
    public TableCellRenderer textRenderer;
    /**
     * Built in buildResidentTable over a TableSorter, so row indexes read from it are positions as
     * seen through the sorter.
     */
    private javax.swing.JTable masterTable;

    public heVisionHearing(Master m) {
        System.out.println("Entering Health Command Center for Printing");
        // The connection is opened first because doSetup, called at the end of the constructor,
        // queries right away.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        master = m;
        // The arrays are converted before makeDummyTable, which sizes its placeholder rows from
        // convertedHEADERS.
        convertedHEADERS = makeVectorFromString(theHEADERS);
        convertedCOLWIDTHS = makeVectorFromString(theCOLWIDTHS);
        convertedTIPS = makeVectorFromString(theTIPS);
        Vector tempV = new Vector(1, 1);
        tempV.add("");
        int[] width = {0};
        Color[] colors = {lgtyellow};
        // The placeholder table is shown first so that selectFrame exists to serve as owner of the
        // setup dialog that doSetup opens next.
        makeDummyTable();
        doSetup();
    }

    private void doSetup() {
        // Probe query: if it fails, for example because the medicaid table is missing, execQuery's
        // failure path runs the three Medicaid table creators before any lookup needs them.
        String test = "SELECT * from medicaid limit 1";
        execQuery(test);

        // The setup dialog's public fields are read right after it is constructed; a later call
        // from the SETUP button repeats this whole cycle with fresh choices.
        setup = new heVisionHearingSetup(
            selectFrame,
            "Vision and Hearing Card Setup",
            master,
            "Health Vision & Hearing Report"
        );

        year = setup.YEAR;
        district = setup.DISTRICT;
        school = setup.SCHOOLNUM;
        CONTINUEB = setup.CONTINUEB;
        homeroom = setup.HOMEROOM;
        asofdate = setup.ASOFDATE;
        // An empty as-of date falls back to setup.getCurrentDate(), which must be in MM/dd/yyyy
        // form to pass the parse below.
        if ((asofdate == null) || (asofdate.length() < 1)) {
            asofdate = setup.getCurrentDate();
        }
        try {
            // MM/dd/yyyy text is parsed, rewritten as yyyy-MM-dd, and parsed back into asofdateD;
            // on failure asofdate keeps its entered form and asofdateD keeps its previous value.
            java.util.Date ndate = displayf.parse(asofdate);
            asofdate = pgf.format(ndate);
            asofdateD = pgf.parse(asofdate);
        } catch (ParseException pe) {
            String message = "Parse Exception: " + "(bad date)="
                + asofdateD + " " + pe.getMessage();
            javax.swing.JOptionPane.showMessageDialog(
                null,
                message,
                "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE
            );
            System.out.println("In heVisionHearing doSetup(): " + message);
        }
        // Order matters: selectStatement leaves the student rows in rs, and spedMisc must exist
        // before tableResidentList calls schoolInits on it.
        if (CONTINUEB) {
            selectStatement();
            spedMisc = new seMisc(district, year);
            tableResidentList();
        }
    }

    /*
     *  get string with comma
     */

    private String rptStrComma(int start) {
        // Returns the trimmed value of column start followed by a comma and space, or empty text
        // for SQL NULL; it closes the shared rs afterward, so it suits only the last read from a
        // result set.
        String stfixed = "";
        try {
            String st = rs.getString(start);
            if (st != null) {
                st = st.trim() + ", ";
            } else {
                st = "";
            }
            stfixed += st;
            rs.close();
        } catch (SQLException se) {
            String message = "SQL Exception: " + se.getMessage();
            javax.swing.JOptionPane.showMessageDialog(
                null,
                message,
                "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE
            );
        }
        return stfixed;
    }

    /*
     *  get string with fixed length
     */

    private String fixedLenRptStr(int start, int end, int len) {
        // add a space in middle of first and last names if two names

        String stfixed = "";
        // Joins columns start through end, each trimmed and followed by one space, adding nothing
        // for NULLs, then cuts or pads the text to exactly len characters.
        try {
            for (int i = start; i <= end; i++) {
                String st = rs.getString(i);
                if (st != null) {
                    st = st.trim() + " ";
                } else {
                    st = "";
                }
                stfixed += st;
            }
            int stfixedLen = stfixed.length();
            if (stfixedLen == len) {
                return stfixed;
            } else if ((stfixedLen > len) && (len >= 0)) {
                stfixed = stfixed.substring(0, len);
            } else {
                // The loop runs len - stfixedLen times: with len 10 and 7 characters built, i
                // takes 0, 1 and 2, and three spaces bring the text to 10.
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed += " ";
                }
            }
        } catch (SQLException se) {
            // On a failed read the message is shown and whatever text was built so far is returned
            // without padding.
            String message = "SQL Exception: " + se.getMessage();
            javax.swing.JOptionPane.showMessageDialog(
                null,
                message,
                "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE
            );
        }
        return stfixed;
    }

    // Doubles single quotes so a value can be placed inside an SQL string literal
    private String sqlEscape(String value) {
        if (value == null) {
            return null;
        }
        // A value such as it's becomes it''s, which SQL reads back as a single quote inside the
        // literal.
        return value.replace("'", "''");
    }

    /*
     *  Build and run the student query
     */

    void selectStatement() {
        System.out.println("In selectStatement in heVisionHearing.  ");
        // School number 700 stands for all schools: no stschool clause is added.
        if (!school.equals("700")) {
            selection = "AND stschool = '" + sqlEscape(school) + "'";
        } else {
            selection = "";
        }
        String grquery = "";

        // Three branches build the same grade clause: from the chosen grades, or, when the vector
        // is empty or null, from setup.makeGradeVector(); if that also yields nothing, no grade
        // filter is added.
        if (setup.GRADEVECTOR != null) {
            if (setup.GRADEVECTOR.size() > 0) {
                if (setup.GRADEVECTOR.size() == 1) {
                    // One grade gives a single bracketed test, e.g. grade 5 gives AND
                    // (to_number(stgrade, '00') = '5').
                    grquery = "AND (to_number(stgrade, '00') = "
                        + "'"
                        + sqlEscape(setup.GRADEVECTOR.elementAt(0).toString())
                        + "')";
                } else {
                    // Several grades become one bracketed OR group: the first entry opens the
                    // bracket and the last closes it, so grades 3, 4 and 5 give AND (… = '3' OR …
                    // = '4' OR … = '5'), keeping the ORs from mixing with the surrounding ANDs.
                    for (int i = 0; i < setup.GRADEVECTOR.size(); i++) {
                        String tempGrade = sqlEscape(setup.GRADEVECTOR.elementAt(i).toString());
                        if (i == 0) {
                            grquery += " AND (to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "'";
                        } else if (i == (setup.GRADEVECTOR.size() - 1)) {
                            grquery += " OR to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "')";
                        } else {
                            grquery += " OR to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "'";
                        }
                    } // end for each grade
                } // end else > 1 grade
            } // end if GRADEVECTOR not empty
            else {
                // An empty selection is replaced by setup's default grade list, which is written
                // back into setup.GRADEVECTOR for later runs.
                setup.GRADEVECTOR = setup.makeGradeVector();

                if ((setup.GRADEVECTOR != null) && (setup.GRADEVECTOR.size() > 0)) {
                    if (setup.GRADEVECTOR.size() == 1) {
                        grquery = "AND (to_number(stgrade, '00') = "
                            + "'"
                            + sqlEscape(setup.GRADEVECTOR.elementAt(0).toString())
                            + "')";
                    } else {
                        for (int i = 0; i < setup.GRADEVECTOR.size(); i++) {
                            String tempGrade = sqlEscape(setup.GRADEVECTOR.elementAt(i).toString());
                            if (i == 0) {
                                grquery += " AND (to_number(stgrade,'00') = " + "'"
                                    + tempGrade
                                    + "'";
                            } else if (i == (setup.GRADEVECTOR.size() - 1)) {
                                grquery += " OR to_number(stgrade,'00') = " + "'"
                                    + tempGrade
                                    + "')";
                            } else {
                                grquery += " OR to_number(stgrade,'00') = " + "'"
                                    + tempGrade
                                    + "'";
                            }
                        } // end for each grade
                    } // end else > 1 grade
                } // end if > 0
            }
        } // end if GRADEVECTOR != null
        else {
            // A null selection is handled the same way as an empty one.
            setup.GRADEVECTOR = new Vector();
            setup.GRADEVECTOR = setup.makeGradeVector();
            if ((setup.GRADEVECTOR != null) && (setup.GRADEVECTOR.size() > 0)) {
                if (setup.GRADEVECTOR.size() == 1) {
                    grquery = "AND (to_number(stgrade, '00') = "
                        + "'"
                        + sqlEscape(setup.GRADEVECTOR.elementAt(0).toString())
                        + "')";
                } else {
                    for (int i = 0; i < setup.GRADEVECTOR.size(); i++) {
                        String tempGrade = sqlEscape(setup.GRADEVECTOR.elementAt(i).toString());
                        if (i == 0) {
                            grquery += " AND (to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "'";
                        } else if (i == (setup.GRADEVECTOR.size() - 1)) {
                            grquery += " OR to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "')";
                        } else {
                            grquery += " OR to_number(stgrade,'00') = " + "'"
                                + tempGrade
                                + "'";
                        }
                    } // end for each grade
                } // end else > 1 grade
            } // END IF > 0
        }
        String hrquery = "";
        // HOMEROOMSWITCH picks whether HOMEROOMCOMBOSTRING filters sthomeroom or stadvisor; the
        // entries ALL TEACHERS and ALL ADVISORS drop that filter.
        if (setup.HOMEROOMSWITCH) //true means it's homeroom
        {
            if (!setup.HOMEROOMCOMBOSTRING.equals("ALL TEACHERS")) {
                hrquery = " AND sthomeroom = " + "'"
                    + sqlEscape(setup.HOMEROOMCOMBOSTRING)
                    + "'";
            } else hrquery = "";
        } else {
            if (!setup.HOMEROOMCOMBOSTRING.equals("ALL ADVISORS")) {
                hrquery = " AND stadvisor = " + "'"
                    + sqlEscape(setup.HOMEROOMCOMBOSTRING)
                    + "'";
            } else hrquery = "";
        }

        // Keeps students whose stold is not Y, stldate is null, stedate is before the as-of date
        // and year and district match, plus the optional homeroom or advisor, grade and school
        // clauses; ordering by last then first name sets the table order and the TOT numbering.
        String select = "SELECT * FROM stu0001 WHERE stold != 'Y' " + hrquery
            + " AND stldate is null AND stedate < "
            + "'"
            + sqlEscape(asofdate)
            + "' AND styear ="
            + "'"
            + sqlEscape(year)
            + "' "
            + grquery
            + " AND stdistrict = "
            + "'"
            + sqlEscape(district)
            + "' "
            + selection
            + " ORDER BY stlname, stfname";
        System.out.println("In heVisionHearing and SELECT = " + select);
        // The result lands in the shared rs, which tableResidentList reads next.
        execQuery(select);
    }

    /**
     * For each student row, looks up mcpatmedicaidnum by the id in column 14 and the current
     * district; when a row comes back the id is replaced by the trimmed Medicaid number, otherwise
     * the id stays.
     */
    void checkForMedicaidNumbers(java.util.Vector medVec) {
        // The bar's maximum is the vector size, which counts the check box row as well.
        showProcessingMsg(medVec.size());
        for (int i = 0; i < medVec.size(); i++) {
            processLabel.setText(
                " Processing record "
                + i
                + " of "
                + medVec.size()
                + " records."
            );
            pbar.setValue(i);
            // Painting the panel directly makes the label and bar update while this loop is still
            // running.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);

            // row 0 is the select-all check box row
            if (i != 0) {
                Vector tempVec = new Vector();
                tempVec = (Vector) medVec.elementAt(i);
                String sidno = tempVec.elementAt(14).toString();

                String select = "";

                select = "SELECT mcpatmedicaidnum from medicaid where mcsidno = "
                    + "'"
                    + sqlEscape(sidno)
                    + "' and mcdistrict = "
                    + "'"
                    + sqlEscape(district)
                    + "'";

                // Overwrites the shared rs, so this pass must only run after the student result
                // set has been fully read.
                execQuery(select);

                try {
                    if (rs == null) {
                        System.out.println("rs == null");
                    } else if (!rs.next()) {
                        System.out.println("rs == false");
                    }
                    // Good response
                    else {
                        try {
                            sidno = makeString(rs.getString("mcpatmedicaidnum"));
                        } catch (SQLException sqe) {
                            System.out.println(
                                "In checkForMedicaidNumbers, EXCEPTION: "
                                + sqe
                            );
                        }
                        System.out.println("adding " + sidno);
                        // Column 14 is the last of the 15 entries built in tableResidentList, so
                        // removing it and appending puts the new value back in the same position.
                        tempVec.removeElementAt(14);
                        tempVec.addElement(sidno);
                    }
                } catch (Exception e) {
                    System.out.println("In checkForMedicaidNumbers, EXCEPTION: " + e);
                }
            }
        }
        // rs still holds the last lookup's result, which is closed here.
        processDialog.dispose();
        try {
            rs.close();
        } catch (SQLException sqe) {
            System.out.println("In checkForMedicaidNumbers, EXCEPTION: " + sqe);
        }
    }

    /*
     *  run the query and keep its result set;
     *  on failure try to create the Medicaid tables
     */

    void execQuery(String query)
    {
        // Each call creates a new Statement and replaces both stmt and rs.
        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);

            if (rs == null) {
                System.out.println("Table not found. QUERY = " + query);
            }
        } catch (SQLException ex) {
            String message = "SQL Exception - Executing Query: " + ex;
            System.out.println("In Exec Query: " + message);
            System.out.println("QUERY FOR ABOVE ERROR IS " + query);

            // Any query failure leads to the three create calls; each prints and drops its own
            // error, for instance when the table already exists, and rs keeps whatever it held
            // before.
            createMedicaid();
            createMedicaidDefaults();
            createMedicaidService();
        }
    }

    /**
     * Turns SQL NULL into empty text and trims everything else, so the blank tests after each read
     * also work on padded char columns.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else temp = temp.trim();

        return temp;
    }

    /**
     * Acts only on clicks in column 0: a click on row 0 sets every row's check box to the opposite
     * of the value row 0 holds at that moment.
     */
    void masterTable_mousePressed(java.awt.event.MouseEvent me) {
        if (masterTable != null) {
            int col = masterTable.getSelectedColumn();
            int row = masterTable.getSelectedRow();
            if (col == 0) {
                if (row == 0) {
                    // Compared as text because column 0 holds Boolean objects.
                    if (masterTable.getValueAt(0, 0).toString().equals("false")) {
                        checkBoxSelectAll(staticDATA, true);
                    } else if (masterTable.getValueAt(0, 0).toString().equals("true")) {
                        checkBoxSelectAll(staticDATA, false);
                    }
                } else if (
                    (!masterTable.getValueAt(row, 2).toString().equals(""))
                    & (!masterTable.getValueAt(row, 2).toString().equals("0"))
                ) {
                }
            }
        }
    }

    /**
     * Builds a non-modal progress dialog centred on the screen with a bar from 0 to recs; being
     * non-modal, it lets the calling loop keep running while it is shown.
     */
    private void showProcessingMsg(int recs) {
        processDialog = new JDialog(this, "Processing", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        getSize();
        final int ScreenHeight = (int) tk.getScreenSize().getHeight();
        final int ScreenWidth = (int) tk.getScreenSize().getWidth();
        JPanel mainPanel;
        processDialog.setLocation(
            ((ScreenWidth - 300) / 2),
            ((ScreenHeight - 100) / 2)
        );
        mainPanel = new JPanel(new BorderLayout());

        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));

        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(recs);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processLabel.setText(
            " Processing record 0"
            + " of "
            + recs
            + " records."
        );

        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        // The dialog keeps the top-left corner computed for a 300 by 100 box but is widened to
        // 400.
        processDialog.setBounds(
            (ScreenWidth - 300) / 2,
            (ScreenHeight - 100) / 2,
            400,
            100
        );
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

    /*
     *  set up an empty table to get the size and feel right for the real table
     */

    void makeDummyTable() {
        // Builds one row of a false check box followed by a blank string for each remaining
        // header, 15 entries for 15 headers, and adds that same row object ten times.
        Vector dataV = new Vector();
        Vector dummyV = new Vector();
        System.out.println("In makeDummyTable");
        for (int i = 0; i < convertedHEADERS.size() - 1; i++) {
            if (i == 0) {
                dataV.addElement(new Boolean(false));
            }
            dataV.addElement(" ");
        }
        for (int j = 0; j < 10; j++) {
            dummyV.add(dataV);
        }
        // staticDATA points at the placeholder rows so a select-all click before a real search has
        // data to act on.
        staticDATA = new Vector();
        staticDATA = dummyV;
        buildResidentTable(
            dummyV,
            convertedHEADERS,
            convertedTIPS,
            convertedCOLWIDTHS,
            COLORS
        );
    }

    /**
     *   CONVERTING THE STRING VECTOR
     */

    public Vector makeVectorFromString(String[] theString) {
        // Null input gives an empty vector rather than null, so callers can always call size() on
        // the result.
        Vector theVec = new Vector();
        if (theString == null) {
            return theVec;
        }
        for (int i = 0; i < theString.length; i++) {
            theVec.add(theString[i]);
        }
        return theVec;
    }

    /*
     *  Build the table
     */

    void tableResidentList() {
        // Collects one 15-entry vector per student, in the order the query returned them.
        Vector dataV = new Vector(1, 1);

        try {
            // Moving to the last row gives the row count for the progress bar; beforeFirst then
            // rewinds so the loop below starts at the first row.
            rs.last();
            int recs = rs.getRow();
            showProcessingMsg(recs);
            rs.beforeFirst();
            String nameS = "";
            String districtS = "";
            String schoolS = "";
            String gradeS = "";
            String sexS = "";
            String ethnicS = "";
            String dobS = "";
            String ageS = "";
            String phoneS = "";
            String addressS = "";
            String homeroomS = "";
            String advisorS = "";
            String totalS = "";
            String idNo = "";
            String sidno = "";
            String measured = "";
            int len = 0;
            String str = "";
            int counter = 0;
            java.util.Calendar todayC = new java.util.GregorianCalendar();
            // Ages are computed by seMisc.calcAge against the as-of date, not against the current
            // day.
            todayC.setTime(asofdateD);

            // This extra next() only logs an empty result; the second beforeFirst rewinds so the
            // first student is not skipped.
            if (!rs.next()) {
                System.out.println("No results in result set.");
            }
            rs.beforeFirst();
            while (rs.next()) {
                counter++;
                processLabel.setText(
                    " Processing record "
                    + counter
                    + " of "
                    + recs
                    + " records."
                );
                pbar.setValue(counter);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);

                districtS = makeString(rs.getString("stdistrict"));
                schoolS = makeString(rs.getString("stschool"));
                if (!schoolS.equals("")) {
                    // A non-empty school number is replaced by the value spedMisc.schoolInits
                    // returns for it.
                    schoolS = spedMisc.schoolInits(schoolS);
                }
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                dobS = MiscFunctions.makeDate(dobS, "-", 11, 8, 9);
                sexS = makeString(rs.getString("stgender"));
                ethnicS = makeString(rs.getString("stethnic"));
                ethnicS = convertEthnic(ethnicS);
                ageS = "" + seMisc.calcAge(rs.getDate("stbirthdate"), todayC);
                homeroomS = makeString(rs.getString("sthomeroom"));
                advisorS = makeString(rs.getString("stadvisor"));
                sidno = makeString(rs.getString("stsidno"));
                if (sidno.length() < 1) sidno = makeString(rs.getString("stsidno"));
                // The name is the last name, a comma and space, then columns 9 to 11 fitted to
                // fill 25 characters in total: a five-letter last name plus the comma and space
                // uses 7, so the rest is fitted to 18, and makeString then trims the trailing
                // spaces.
                str = makeString(rs.getString("stlname"));
                if (!str.equals("")) {
                    str = str + ", ";
                }
                len = str.length();
                measured = fixedLenRptStr(9, 11, 25 - len) + "  ";
                nameS = makeString(str + measured);

                // Address parts are joined with a space after each line, a comma after the city
                // and two spaces after the state; empty parts add nothing.
                String add1 = makeString(rs.getString("staddress1"));
                if (!add1.equals("")) {
                    add1 = add1 + " ";
                }
                String add2 = makeString(rs.getString("staddress2"));
                if (!add2.equals("")) {
                    add2 = add2 + " ";
                }

                String city = makeString(rs.getString("stcity"));
                if (!city.equals("")) {
                    city = city + ", ";
                }
                String state = makeString(rs.getString("ststate"));
                if (!state.equals("")) {
                    state = state + "  ";
                }
                String zip = makeString(rs.getString("stzip"));
                addressS = add1 + add2 + city + state + zip;

                String areaCode = "";
                String phoneNum = "";
                String ext = "";
                // A non-empty area code is put in brackets; number and extension follow with one
                // space between them.
                areaCode = makeString(rs.getString("sthphone"));
                if (!areaCode.equals("")) {
                    areaCode = "(" + areaCode + ") ";
                }
                phoneNum = makeString(rs.getString("sthphone1"));
                ext = makeString(rs.getString("sthphoneext"));
                phoneS = areaCode + phoneNum + " " + ext;
                // TOT is the running row number, 1 for the first student.
                totalS = "" + counter;

                // Entry order must match theHEADERS: check box, name, district, school, grade,
                // sex, ethnic, birth date, age, address, phone, homeroom, advisor, count, and the
                // id that may later become a Medicaid number.
                Vector rowV = new Vector(1, 1);
                rowV.addElement(new Boolean(false));
                rowV.addElement(nameS);
                rowV.addElement(districtS);
                rowV.addElement(schoolS);
                rowV.addElement(gradeS);
                rowV.addElement(sexS);
                rowV.addElement(ethnicS);
                rowV.addElement(dobS);
                rowV.addElement(ageS);
                rowV.addElement(addressS);
                rowV.addElement(phoneS);
                rowV.addElement(homeroomS);
                rowV.addElement(advisorS);
                rowV.addElement(totalS);
                rowV.addElement(sidno);
                dataV.addElement(rowV);
            }
            System.out.println("convertedHEADERS.size= " + convertedHEADERS.size());
            System.out.println("convertedtips.size= " + convertedTIPS.size());
            System.out.println("convertedCOLWIDTHS.size= " + convertedCOLWIDTHS.size());
            System.out.println("COLORS.length= " + COLORS.length);
            // The check box row goes in at index 0 and students then start at index 1, which
            // checkForMedicaidNumbers and masterTable_mousePressed rely on.
            dataV = addACheckBox(dataV, convertedHEADERS.size());
            // The record progress dialog closes before the Medicaid pass opens its own.
            processDialog.dispose();
            // A size above 1 means at least one student beyond the check box row, so an empty
            // search skips the Medicaid lookups.
            if (dataV != null && dataV.size() > 1) {
                checkForMedicaidNumbers(dataV);
            }
            staticDATA = new Vector();
            staticDATA = dataV;
            buildResidentTable(
                dataV,
                convertedHEADERS,
                convertedTIPS,
                convertedCOLWIDTHS,
                COLORS
            );
            try {
                // rs now holds the last Medicaid lookup, or the student result when no lookup ran.
                rs.close();
            } catch (Exception e) {
                System.out.println("Exception closing rs in tableResidentList: " + e);
            }
        } catch (SQLException se) {
            String message = "SQL Exception - Table List: " + se.getMessage();
            javax.swing.JOptionPane.showMessageDialog(
                null,
                message,
                "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE
            );
        } catch (Exception e) {
            e.printStackTrace();
            String message = "Error Filling Table - Exception: " + e.getMessage();
            javax.swing.JOptionPane.showMessageDialog(
                null,
                message,
                "Error",
                javax.swing.JOptionPane.ERROR_MESSAGE
            );
        }
    }

    // Inserts a select-all check box row at the top of the table data
    Vector addACheckBox(Vector vecToAddTo, int noOfCols) {
        // Inserts at index 0 a row whose first entry is a false check box and whose remaining
        // entries are blank strings, and returns the same vector it was given, also when an error
        // is caught.
        try {
            Vector tempVec = new Vector();
            for (int i = 0; i < noOfCols - 1; i++) {
                if (i == 0) {
                    tempVec.addElement(new Boolean(false));
                } else {
                    tempVec.addElement("");
                }
            }
            vecToAddTo.add(0, tempVec);
            return vecToAddTo;
        } catch (Exception e) {
            System.out.println("in heVisionHearing in addACheckBox EXCEPTION: " + e);
            return vecToAddTo;
        }
    }

    String convertEthnic(String convertee) {
        // Returns its argument unchanged, so ethnic codes are shown as stored.
        return convertee;
    }

    /**
     * Collects the row indexes, as seen through the sorter, whose column 0 reads true, including
     * row 0 when the select-all box is ticked; returns an empty array when there is no table or an
     * error is caught.
     */
    private int[] getSelectedCheckBoxes() {
        int[] returnArray = new int[0];
        Vector intVector = new Vector();
        try {
            if (masterTable != null) {
                if (masterTable.getRowCount() > 0) {
                    String test = "";
                    for (int i = 0; i < masterTable.getRowCount(); i++) {
                        test = (masterTable.getValueAt(i, 0)).toString();
                        if (test.equals("true")) {
                            intVector.addElement(String.valueOf(i));
                        }
                    }
                }
                returnArray = new int[intVector.size()];
                staticLASTCOUNT = intVector.size();
                for (int j = 0; j < intVector.size(); j++) {
                    returnArray[j] = Integer.parseInt(
                        intVector.elementAt(j).toString()
                    );
                }
            }
        } catch (Exception e) {
            System.out.println("In heVisionHearing, getSelectedCheckBoxes and:" + e);
        }
        return returnArray;
    }

    /**
     * Creates the medicaid table and its recnum sequence from one statement string through
     * Master.getConnection(); an error, such as the table already existing, is only printed.
     */
    private void createMedicaid() {
        String sql =
            " create table medicaid(" +
            " recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL," +
            " mcsidno char(9) NOT NULL," +
            " mcbillno int NOT NULL," +
            " mcpatlname char(60) NOT NULL," +
            " mcpatfname char(35)," +
            " mcpatmidname char(25)," +
            " mcpatsuffix char(10)," +
            " mcpatmedicaidnum char(13)," +
            " mcpatadd1 char(55)," +
            " mcpatadd2 char(55)," +
            " mcpatcity char(30)," +
            " mcpatstate char(2)," +
            " mcpatzip char(15)," +
            " mcpatbirthdate date ," +
            " mcpatgender char(1)," +
            " mcpatssn char(9)," +
            " mcsuborgname char(60)," +
            " mcsubidnum char(7)," +
            " mcsubconname char(60)," +
            " mcsubcontelarea char(3)," +
            " mcsubcontelprefix char(3)," +
            " mcsubcontelephone char(4)," +
            " mcsubconemail char(256)," +
            " mcsubconfaxarea char(3)," +
            " mcsubconfaxprefix char(3)," +
            " mcsubconfaxphone char(4)," +
            " mcrecorgname char(60)," +
            " mcreccode char(80)," +
            " mcprovbilladd1 char(55)," +
            " mcprovbilladd2 char(55)," +
            " mcprovbillcity char(30)," +
            " mcprovbillstate char(2)," +
            " mcprovbillzip char(15)," +
            " mctransactcode int," +
            " mcsent char(1)," +
            " mctransmitdate timestamp," +
            " mcsavedate timestamp," +
            " mcpatguardlname char(60)," +
            " mcpatguardfname char(35)," +
            " mcpatguardmidname char(25)," +
            " mcprovidnum char(9)," +
            " mcempid char(50)," +
            " mcpatphonearea char(3)," +
            " mcpatphoneprefix char(3)," +
            " mcpatphonenumber char(4)," +
            " mcschool char(6)" +
            " );" +
            "create sequence medicaid_recnum_seq start 1";

        try {
            Statement s = Master.getConnection().createStatement();
            s.executeUpdate(sql);
            s.close();
            s = null;
        } catch (SQLException e) {
            System.out.println(
                "In create Medicaid and EXCEPTION: " + e.toString() + ": " + sql
            );
        }
    }

    /**
     * Same pattern as createMedicaid, for the medicaiddefaults table and its sequence.
     */
    private void createMedicaidDefaults() {
        String sql =
            " create table medicaiddefaults(" +
            " recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL," +
            " mdsuborgname char(60)," +
            " mdsubidnum char(7)," +
            " mdsubconname char(60)," +
            " mdsubcontelarea char(3)," +
            " mdsubcontelprefix char(3)," +
            " mdsubcontelephone char(4)," +
            " mdsubconemail char(256)," +
            " mdsubconfaxarea char(3)," +
            " mdsubconfaxprefix char(3)," +
            " mdsubconfaxphone char(4)," +
            " mdsubrecorgname char(60)," +
            " mdsubreccode char(80)," +
            " mdprovbilladd1 char(55)," +
            " mdprovbilladd2 char(55)," +
            " mdprovbillcity char(30)," +
            " mdprovbillstate char(2)," +
            " mdprovbillzip char(15)," +
            " mdempid char(50)," +
            " mdprovidnum char(9)," +
            " mdclaimfacility char(2)," +
            " mdclaimprovsign char(1)," +
            " mdclaimprovaccept char(1)," +
            " mdclaimbenefits char(1)," +
            " mdclaimrelease char(1)," +
            " mdclaimpatientsign char(1)," +
            " mdclaimprogram char(3)," +
            " mdclaimepsdt char(1)," +
            " mdclaimcond char(2)," +
            " mdservprodqual char(2)," +
            " mdservunit char(2)," +
            " mdservepsdt char(1)" +
            " );" +
            "create sequence medicaiddefaults_recnum_seq start 1";

        try {
            Statement s = Master.getConnection().createStatement();
            s.executeUpdate(sql);
            s.close();
            s = null;
        } catch (SQLException e) {
            System.out.println(
                "In create MedicaidDEFAULTS and EXCEPTION: " + e.toString() + ": " + sql
            );
        }
    }

    /**
     * Same pattern as createMedicaid, for the medicaidservice table and its sequence.
     */
    private void createMedicaidService() {
        String sql =
            " create table medicaidservice(" +
            " recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL," +
            " mcservsidno char(9) NOT NULL," +
            " mcservbillno int NOT NULL," +
            " mcservlname char(60) NOT NULL," +
            " mcservfname char(35)," +
            " mcservmidname char(25)," +
            " mcservsuffix char(10)," +
            " mcservmedicaidnum char(13)," +
            " mcservssn char(9)," +
            " mcservprodqual char(2)," +
            " mcservprodid char(48)," +
            " mcservamount money," +
            " mcservunit char(2)," +
            " mcservquantity double precision," +
            " mcservespdt char(1)," +
            " mcservfamily char(1)," +
            " mcservdate date," +
            " mcprovcode char(2)," +
            " mcprovrefidcode char(50)," +
            " mcprovlname char(60)," +
            " mcprovfname char(35)," +
            " mcprovmidname char(25)," +
            " mcprovsuffix char(10)," +
            " mcprovssn char(9)," +
            " mcclaimsubid int," +
            " mcclaimtotalcharges money," +
            " mcclaimfacility char(2)," +
            " mcclaimprovsign char(1)," +
            " mcclaimbenefits char(1)," +
            " mcclaimrelease char(1)," +
            " mcclaimprogram char(3)," +
            " mcclaimdelay char(2)," +
            " mcclaiminitialdate date," +
            " mcclaimlastseendate date," +
            " mcclaimservauthor char(1)," +
            " mcclaimpriorauthor char(50)," +
            " mcclaimepsdt char(1)," +
            " mcclaimcond char(2)," +
            " mcclaimhealthcarecode char(10)," +
            " mcservchangedate timestamp," +
            " mcservtransactcode int," +
            " mcservsent char(1)," +
            " mcservtransmitdate timestamp," +
            " mcservepsdt char(1)," +
            " mcclaimprovaccept char(1)," +
            " mcclaimpatientsign char(1)," +
            " mcclaimhealthcarecode2 char(10)," +
            " mcclaimhealthcarecode3 char(10)," +
            " mcclaimhealthcarecode4 char(10)," +
            " mcservdiagnosisref char(1)," +
            " mcservdiagnosisref2 char(1)," +
            " mcservdiagnosisref3 char(1)," +
            " mcservdiagnosisref4 char(1)" +
            " );" +
            "create sequence medicaidservice_recnum_seq start 1";

        try {
            Statement s = Master.getConnection().createStatement();
            s.executeUpdate(sql);
            s.close();
            s = null;
        } catch (SQLException e) {
            System.out.println(
                "In create MedicaidSERVICE and EXCEPTION: " + e.toString() + ": " + sql
            );
        }
    }

    /**
     * Sets column 0 of every row in tableData, the check box row included, to trueORfalse, stores
     * tableData as staticDATA and repaints, editing the rows in place instead of rebuilding the
     * table.
     */
    private void checkBoxSelectAll(Vector tableData, boolean trueORfalse) {
        System.out.println("In heVsionHearing, checkBoxSelectAll");
        try {
            for (int i = 0; i < tableData.size(); i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) tableData.elementAt(i);
                for (int j = 0; j < tempVec.size(); j++) {
                    tempVec.setElementAt(
                        new Boolean(trueORfalse),
                        0
                    );
                }
            }
        } catch (Exception e) {
            System.out.println("In heVisionHearing, checkBoxSelectAll, EXCEPTION: " + e);
        }
        staticDATA = new Vector();
        staticDATA = tableData;
        masterTable.repaint();
        selectFrame.repaint();
    }

    /**  set column widths, colors and tool tips */

    private void setColumns(
        JTable table,
        Vector headerVec,
        Vector toolTipVec,
        Vector widthVec,
        Color[] colorArray
    ) {
        // Each column gets the same minimum, maximum and preferred width, which fixes its size; a
        // width that is not a number would throw NumberFormatException out of this method.
        for (int i = 0; i < headerVec.size(); i++) {
            TableColumn column = null;

            column = table.getColumnModel().getColumn(i);
            column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
            column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
            column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
            // Column 0 keeps the table's own renderer, which draws check boxes because the model
            // reports Boolean for it; every other column gets a renderer carrying its background
            // and tool tip.
            switch (i) {
                case 0:
                    break;
                default:
                    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                    tcr.setBackground(colorArray[i]);
                    tcr.setToolTipText(toolTipVec.elementAt(i).toString());
                    column.setCellRenderer(tcr);
                    break;
            }
        }
    } // end of setColumns

    /**
     * Replaces selectFrame with a new window showing dataV in a table, plus PRINT, SETUP, CLOSE,
     * HELP and TERMS buttons along the bottom.
     */
    private void buildResidentTable(
        Vector dataV,
        Vector headerV,
        Vector tipsV,
        Vector width,
        Color[] colors
    ) {
        System.out.println("in buildResidentTable");

        // Disposing the old frame first keeps only one table window open across SETUP reruns.
        if (selectFrame != null) {
            selectFrame.dispose();
            selectFrame = null;
        }
        selectFrame = new javax.swing.JFrame();

        selectFrame.addWindowListener(
            new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent we) {
                    selectFrame.dispose();
                }
            }
        );

        selectFrame.setTitle(TITLE + " " + VERSION);
        tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        JPanel centerPanel = new JPanel(new GridLayout(1, 1));

        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        DefaultTableModel thisModel = null;

        // Only column 0 is editable, and reporting Boolean for it makes the table show and toggle
        // check boxes there.
        thisModel =
        new DefaultTableModel(dataV, headerV) {
            public boolean isCellEditable(int row, int column) {
                if (column == 0) {
                    return true;
                }
                return false;
            }
            public Class getColumnClass(int column) {
                if (column == 0) {
                    return Boolean.class;
                } else return super.getColumnClass(column);
            }
        };

        // The table reads its data through TableSorter, which also gets a mouse listener on the
        // header, so row indexes read from masterTable are positions in the sorter.
        TableSorter listSorter = new TableSorter(thisModel);
        masterTable = new javax.swing.JTable(listSorter);
        listSorter.addMouseListenerToHeaderInTable(masterTable);
        JScrollPane tableScroll = new JScrollPane(masterTable);
        // Auto-resize is off so the fixed widths from setColumns hold and the table scrolls
        // sideways instead.
        masterTable.setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);
        setColumns(
            masterTable,
            convertedHEADERS,
            convertedTIPS,
            convertedCOLWIDTHS,
            COLORS
        );
        masterTable.addMouseListener(
            new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent me) {
                    masterTable_mousePressed(me);
                }
            }
        );
        centerPanel.add(tableScroll);

        //for printing
        stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        stButton jbtnSetupTable = new stButton(
            "SETUP",
            "Select new district, school, and year"
        );
        stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton(
            "TERMS",
            "Display terms of use"
        );
        jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
        jbtnSetupTable.setPreferredSize(new Dimension(150, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
        jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
        jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
        final Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        jbtnPrintTable.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent ae) {
                    // Ticked rows are passed when there are any; otherwise lastCount is the number
                    // of highlighted rows and indexes 0 to lastCount - 1 are passed with row set
                    // false, e.g. three highlighted rows and no ticks give {0, 1, 2}.
                    int[] rowPrint = getSelectedCheckBoxes();
                    boolean row = true;
                    int lastCount = masterTable.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        rowPrint = new int[lastCount];
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                    hpp =
                    new hePrintPopup(
                        masterTable,
                        rowPrint,
                        row,
                        0,
                        "",
                        master,
                        district
                    );
                }
            }
        );
        jbtnSetupTable.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent ae) {
                    // SETUP reruns the whole setup, query and rebuild cycle, which disposes this
                    // window and opens a new one.
                    doSetup();
                }
            }
        );
        jbtnCloseTable.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent ae) {
                    selectFrame.dispose();
                }
            }
        );
        jbtnHelpTable.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(java.awt.event.ActionEvent ae) {
                              // The wait cursor is shown while the help screen is being created,
                              // then restored.
                              heVisionHearing.this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                              new ApplicationHelpScreen("helphealthreports");
                              heVisionHearing.this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                              }
                     });
        jbtnTermsTable.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    try {
                        heVisionHearing.this.setCursor(
                            new java.awt.Cursor(
                                java.awt.Cursor.WAIT_CURSOR
                            )
                        );
                        new miscDoTerms();
                        heVisionHearing.this.setCursor(
                            new java.awt.Cursor(
                                java.awt.Cursor.DEFAULT_CURSOR
                            )
                        );
                    } catch (Exception termsEx) {
                        // A failure opening the terms is reported in a dialog over this window's
                        // content pane and on the console.
                        new showDialog(
                            tempCon,
                            "Unable to process the terms",
                            true
                        );
                        System.out.println(
                            "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx
                        );
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            }
        );
        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnSetupTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);
        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        final int screenHeight = (int) tk.getScreenSize().getHeight();
        final int screenWidth = (int) tk.getScreenSize().getWidth();
        // The window spans the full screen width and the screen height less 35 pixels, placed at
        // position (1, 1).
        selectFrame.setBounds(1, 1, screenWidth, screenHeight - 35);
        System.out.println("about to show");
        selectFrame.show();
    }

}		// End of main class
