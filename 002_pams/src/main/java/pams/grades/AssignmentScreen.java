/*
 * Builds a modal dialog that shows one row per student and one column per assignment matching a
 * district, school, year, section, unit and gle, with each cell holding that student's adjusted
 * grade. The constructor calls setHeaderData first, which queries ASSIGN and fills myHeader with
 * the two student column labels followed by one Assignment per column. It then calls
 * getAssignmentData, which queries grades joined with students and places each score under the
 * header column whose record number matches. The rows become a two-dimensional array, then an
 * AssignmentModel and a JTable with multi-line headers, tooltips and fixed widths. Both queries
 * share the pstmt and rs fields, and each method closes them before it returns.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.misc.AttributiveCellRenderer;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJTable;
import pams.ui.UIButton;

class AssignmentScreen extends JDialog implements ActionListener {

    /**
     * Shared by setHeaderData and getAssignmentData; each method closes the statement and result
     * set in its finally block and sets them back to null.
     */
    private PreparedStatement pstmt = null;
    //prepared statement for a query
    private ResultSet rs = null;
    // resultset for the prepared statement

    private grContext context;

    // button
    private String printButtonName = "Print";
    private String doneButtonName = "Done";

    private static final boolean DEBUG = false;
    private static final String EMPTY = "";

    //---- Used Colors
    private static final Color YELLOW = new Color(250, 251, 206); // pale yellow (when needed)

    private static final Color LTGREEN = new Color(139, 229, 184); // pale green (when needed)

    private static final Color GREEN = new Color(102, 153, 153); // teal (when needed)

    private static final Color BLUE = new Color(80, 175, 255); // blue (when needed)

    private static final Color BLACK = new Color(0, 0, 0); // black

    private static final Color WHITE = new Color(255, 255, 255); // white

    private static final Color GRAY = new Color(204, 204, 204); // gray

    private static final Color RED = new Color(255, 0, 0); // standard red

    // Table variables
    protected JTable table;
    private AssignmentModel model;
    private grMultiLineHeaderRenderer mlhr;

    private Vector rows;

    private VOV2MDObjectArray objArray;

    /**
     * Table data passed to AssignmentModel, built from the row vectors with the header size as the
     * column count.
     */
    private Object[][] obj;

    // Display variables
    private String titleLineA;
    private String titleLineB;
    // table column header
    private Vector myHeader;

    // Assignment information
    private String myDistrict;
    private String mySchool;
    private String myYear;
    private String mySection;
    private String myUnit;
    private String myGle;

    // constructor
    public AssignmentScreen(grContext context, grCurriculumMonitor parent, String titleLineA, String titleLineB, String myDistrict, String mySchool, String myYear, String mySection, String myUnit, String myGle) {
        // The true flag makes the dialog modal, so the setVisible(true) call at the end of this
        // constructor does not return until the dialog is hidden.
        super(parent, "Curriculum Assignment Grades", true);
        // super ---------------------------------------------------

        // context ------------------------------------------------
        this.context = context;

        // set the vectors
        this.rows = new Vector();
        this.objArray = new VOV2MDObjectArray();

        this.titleLineA = titleLineA;
        this.titleLineB = titleLineB;

        // set the assignment information variables
        this.myHeader = new Vector();
        this.myDistrict = myDistrict;
        this.mySchool = mySchool;
        this.myYear = myYear;
        this.mySection = mySection;
        this.myUnit = myUnit;
        this.myGle = myGle;

        Container pane = getContentPane();
        pane.setLayout(new BorderLayout());

        JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setBackground(YELLOW);
        titlePanel.add(new JLabel(titleLineA), BorderLayout.NORTH);
        titlePanel.add(new JLabel(titleLineB), BorderLayout.SOUTH);

        pane.add(titlePanel, BorderLayout.NORTH);

        // This must run before getAssignmentData, which reads myHeader's size and expects an
        // Assignment at every index from 2 upward.
        this.setHeaderData();

        Vector vec = this.getAssignmentData();

        // fixVector receives the number of student rows and the header width as the dimensions of
        // the array it builds.
        obj = objArray.fixVector(vec, vec.size(), this.myHeader.size());

        model = new AssignmentModel(obj, myHeader);

        // create the table using the model ---------
        table = new JTable(model);

        // multi-line header renderer -----------------
        TableColumnModel tcm = table.getColumnModel();

        TableColumn tc = null;
        mlhr = new grMultiLineHeaderRenderer();

        int count = tcm.getColumnCount();

        // Here we set the multiline header renderer for all of the columns in the table
        for (int i = 0; i < count; i++) {
            // Gives every column the shared multi-line header renderer; setColumnWidth applies it
            // again.
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(mlhr);
        }

        // ---------------- end multiline renderer -----------------
        // JTableHeader Tooltips ------------------------
        grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(table.getColumnModel());
        // The first two tooltips belong to the SIDNO and STUDENT columns and the remaining four to
        // the assignment columns.
        jthtt.setToolTips(new String[]{"<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent ID</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>A</FONT></b>ssignment Data</em></html>",
                    "<html><em><b><FONT SIZE='+2'>A</FONT></b>ssignment Data</em></html>",
                    "<html><em><b><FONT SIZE='+2'>A</FONT></b>ssignment Data</em></html>",
                    "<html><em><b><FONT SIZE='+2'>A</FONT></b>ssignment Data</em></html>"});
        // Replaces the table's default header with the tooltip-aware header built on the same
        // column model.
        table.setTableHeader(jthtt);

        // Cell rendering ------------------------------
        table.setDefaultRenderer(Object.class, new AttributiveCellRenderer());

        // // ---------------end cell rendering -----------------
        // Column Widths  ------------------------
        // This is covered in the method below
        this.setColumnWidth();

        // With auto-resize off, columns keep the widths from setColumnWidth and the scroll pane
        // scrolls horizontally when assignment columns exceed the dialog width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // this will allow a scroll bar to appear                

        JScrollPane jsp = new JScrollPane(table);

        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        pane.add(jsp, BorderLayout.CENTER);

        // Default button panel ------------------------------------- 
        JPanel buttonPanel = new JPanel();

        buttonPanel.setBackground(YELLOW);

        // Print button--------------------
        UIButton printButton = new UIButton(printButtonName);
        printButton.setBackground(LTGREEN);
        printButton.addActionListener(this);
        buttonPanel.add(printButton);

        // Done button----------------------------
        UIButton doneButton = new UIButton(doneButtonName);
        doneButton.setBackground(LTGREEN);
        doneButton.addActionListener(this);
        buttonPanel.add(doneButton);

        pane.add(buttonPanel, BorderLayout.SOUTH);
        //------------end button panel---------------------------------------------------

        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // The close decoration is set to do nothing, so the Done button is the only way to dismiss
        // the dialog. Size is set before setVisible because the modal setVisible call blocks.
        this.setSize(795, 575);
        this.setVisible(true);
    }

    // privates void setColumnWidth --------------------------------------
// Sets the column widths and renderers for the table
    private void setColumnWidth() {
        // The columns that must be a specific width are presented in order - from left to right
            int[] minArray = {60, 150, 80};
        // Indexes 0 and 1 are for SIDNO and STUDENT, and index 2 is reused for every assignment
        // column. Min, max and preferred are equal, so each column is locked, e.g. SIDNO at
        // exactly 60 pixels.
        int[] maxArray = {60, 150, 80};
        int[] prefArray = {60, 150, 80};

        // For the student columns (gray background)
        DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
        // One gray renderer instance is shared by both student columns.
        defaultRenderer.setBackground(GRAY);
        // For the center columns
        DefaultTableCellRenderer assignRenderer = new DefaultTableCellRenderer();
        // Assignment score cells are centered.
        assignRenderer.setHorizontalAlignment(JLabel.CENTER);

        // cycles through the data columns
        int times = model.getColumnCount();
        for (int colIndex = 0; colIndex < times; colIndex++) {
            TableColumn column = table.getColumnModel().getColumn(colIndex);

            table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            // Columns 0 and 1 are the student columns that setHeaderData always places first.
            if (colIndex < 2) {
                // set column widths before any screen resizing
                // required Minimum is set to preference since I have already
                // predetermined the optimal size
                column.setMinWidth(minArray[colIndex]);
                column.setMaxWidth(maxArray[colIndex]);
                column.setPreferredWidth(prefArray[colIndex]);

                column.setHeaderRenderer(mlhr);

                // set cell renderer -----------
                column.setCellRenderer(defaultRenderer);
            } else {
                // set column widths before any screen resizing                                
                column.setMinWidth(minArray[2]);
                column.setMaxWidth(maxArray[2]);
                column.setPreferredWidth(prefArray[2]);

                column.setHeaderRenderer(mlhr);
                // set renderer ----------
                column.setCellRenderer(assignRenderer);
            }
        }
    }

    // publics void setHeaderData --------------------------------------
    /*   Fills the column header with the student columns followed by
    * the assignments matching the selected gle
    */
    public void setHeaderData() {
        // QUERY VARIABLES FOR GLE ARRAY
        String gleA = "%," + this.myGle + ",%";
        // CGLES is matched as a comma-separated list, with and without a leading zero. For gle
        // "5", the patterns are "%,5,%", "5,%", "%,5", "%,05,%", "05,%" and "%,05", and the plain
        // "5" and "05" are bound as exact matches. "3,5,7" matches, but "3,15" does not.
        String gleB = this.myGle + ",%";
        String gleC = "%," + this.myGle;
        String gleD = "%,0" + this.myGle + ",%";
        String gleE = "0" + this.myGle + ",%";
        String gleF = "%,0" + this.myGle;
        // Rebuilt from scratch: entries 0 and 1 are strings and any later entries are Assignment
        // objects. getAssignmentData casts entries from index 2 onward.
        this.myHeader = new Vector();
        this.myHeader.add("SIDNO");
        this.myHeader.add("STUDENT");

        try {
            // ASSIGNMENT NAMES---------------------
            // Query the data
            pstmt = this.context.getDataLink().prepareStatement("SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? "
                    + "AND YEAR = ? AND SECTION = ? AND CUNIT = ? AND (CGLES like ? OR CGLES like ? OR CGLES like ? "
                    + "OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ?) ORDER BY ORDER_INDEX, NAME", false);
            // Parameters 1 to 5 are the district, school, year, section and unit filters.
            // Parameters 6 to 13 are the eight CGLES alternatives.
            pstmt.setString(1, this.myDistrict);
            pstmt.setString(2, this.mySchool);
            pstmt.setString(3, this.myYear);
            pstmt.setString(4, this.mySection);
            pstmt.setString(5, this.myUnit);
            pstmt.setString(6, this.myGle);
            pstmt.setString(7, "0" + this.myGle);
            pstmt.setString(8, gleA);
            pstmt.setString(9, gleB);
            pstmt.setString(10, gleC);
            pstmt.setString(11, gleD);
            pstmt.setString(12, gleE);
            pstmt.setString(13, gleF);

            /* A unit of "0" means all assignments within the gle are displayed*/
            if (this.myUnit.equals("0")) {
                // A unit of "0" drops the CUNIT condition, so every later parameter moves down one
                // position and the CGLES values occupy 5 to 12.
                pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? "
                        + "AND YEAR = ? AND SECTION = ? AND (CGLES like ? OR CGLES like ? OR CGLES like ? "
                        + "OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ?) ORDER BY ORDER_INDEX, NAME", false);
                pstmt.setString(1, this.myDistrict);
                pstmt.setString(2, this.mySchool);
                pstmt.setString(3, this.myYear);
                pstmt.setString(4, this.mySection);
                pstmt.setString(5, this.myGle);
                pstmt.setString(6, "0" + this.myGle);
                pstmt.setString(7, gleA);
                pstmt.setString(8, gleB);
                pstmt.setString(9, gleC);
                pstmt.setString(10, gleD);
                pstmt.setString(11, gleE);
                pstmt.setString(12, gleF);
            }

            // first() tests whether any row exists and beforeFirst() rewinds, so the result set
            // must be scrollable.
            rs = pstmt.executeQuery();
            Assignment assig;
            if (rs.first()) {
                rs.beforeFirst();

                // Step through the records
                while (rs.next()) {
                    // Each Assignment is built from the current row; its getRecnum value is later
                    // used to line up score columns.
                    assig = new Assignment(rs);
                    this.myHeader.add(assig);
                }
            } else {
                // With no matching assignments, the header still gets one blank third column,
                // giving a width of 3.
                this.myHeader.add("");
            }
        } catch (SQLException e) {
            // A query failure also leaves the header with a single blank assignment column.
            System.out.println("SQLException: " + e.getMessage());
            this.myHeader.add("");
            e.printStackTrace();
        } finally {
            // Closing and nulling the shared fields here lets getAssignmentData reuse them.
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }

            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }


    }

    // Returns one row of scores per student, aligned with the header columns
    public Vector getAssignmentData() {
        // ADDITIONAL QUERY VARIABLES
        Vector rows = new Vector();
        // data holds the current student's row and rows collects the finished rows. The same
        // header-width rules apply to every row added.
        Vector data = new Vector();
        String gleA = "%," + this.myGle + ",%";
        String gleB = this.myGle + ",%";
        String gleC = "%," + this.myGle;
        String gleD = "%,0" + this.myGle + ",%";
        String gleE = "0" + this.myGle + ",%";
        String gleF = "%,0" + this.myGle;

        // Populate the student scores for all the students for all of the assignments.
        try {
            // SCORES
            pstmt = this.context.getDataLink().prepareStatement("SELECT SIDNO, btrim(stlname) as stlname, "
                    + "btrim(stfname) as stfname, ADJUSTED_VALUE,ASSIGN.RECNUM, btrim(NAME), CGLES FROM ASSIGN_GRADE, "
                    + "ASSIGN, STU0001 WHERE stdistrict = ? AND DISTRICT = ? AND stschool = ? and SCHOOL = ? "
                    + "AND styear = ? and YEAR = ? and stsidno = sidno AND ASSIGN.SECTION = ? AND CUNIT = ? AND (CGLES like ? OR "
                    + "CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR "
                    + "CGLES like ?) AND ASSIGN_RECNUM = ASSIGN.RECNUM ORDER BY stlname, stfname,ORDER_INDEX, NAME", false);

            // District, school and year are each bound twice, once for the STU0001 columns and
            // once for the ASSIGN columns. Section is 7, unit is 8 and the CGLES patterns are 9 to
            // 16.
            pstmt.setString(1, this.myDistrict);
            pstmt.setString(2, this.myDistrict);
            pstmt.setString(3, this.mySchool);
            pstmt.setString(4, this.mySchool);
            pstmt.setString(5, this.myYear);
            pstmt.setString(6, this.myYear);
            pstmt.setString(7, this.mySection);
            pstmt.setString(8, this.myUnit);
            pstmt.setString(9, this.myGle);
            pstmt.setString(10, "0" + this.myGle);
            pstmt.setString(11, gleA);
            pstmt.setString(12, gleB);
            pstmt.setString(13, gleC);
            pstmt.setString(14, gleD);
            pstmt.setString(15, gleE);
            pstmt.setString(16, gleF);


            /* A unit of "0" means all assignments with the selected gle*/
            if (this.myUnit.equals("0")) {
                // Unit "0" removes the CUNIT filter, shifting the CGLES patterns to positions 8 to
                // 15.
                pstmt = this.context.getDataLink().prepareStatement("SELECT SIDNO, btrim(stlname) as stlname, "
                        + "btrim(stfname) as stfname, ADJUSTED_VALUE,ASSIGN.RECNUM, btrim(NAME), CGLES FROM ASSIGN_GRADE, "
                        + "ASSIGN, STU0001 WHERE stdistrict = ? and DISTRICT = ? AND stschool = ? and SCHOOL = ? "
                        + "AND styear = ? and YEAR = ? and stsidno = sidno AND ASSIGN.SECTION = ? AND (CGLES like ? OR "
                        + "CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR CGLES like ? OR "
                        + "CGLES like ?) AND ASSIGN_RECNUM = ASSIGN.RECNUM ORDER BY stlname, stfname,ORDER_INDEX, NAME", false);
                pstmt.setString(1, this.myDistrict);
                pstmt.setString(2, this.myDistrict);
                pstmt.setString(3, this.mySchool);
                pstmt.setString(4, this.mySchool);
                pstmt.setString(5, this.myYear);
                pstmt.setString(6, this.myYear);
                pstmt.setString(7, this.mySection);
                pstmt.setString(8, this.myGle);
                pstmt.setString(9, "0" + this.myGle);
                pstmt.setString(10, gleA);
                pstmt.setString(11, gleB);
                pstmt.setString(12, gleC);
                pstmt.setString(13, gleD);
                pstmt.setString(14, gleE);
                pstmt.setString(15, gleF);
            }

            rs = pstmt.executeQuery();
            // Rows arrive grouped by student name and then ordered by ORDER_INDEX and NAME, the
            // same assignment order as the header, which lets one forward walk per student line up
            // the scores.
            if (rs.first()) {
                // The empty string marks that no student has been started yet.
                String tmpSidno = "";
                String record;
                // Score columns start at header index 2, after SIDNO and STUDENT.
                int assignIndex = 2;
                Assignment a;

                rs.beforeFirst();

                // Step through the records
                while (rs.next()) {
                    // First make sure we are starting with a new student
                    if (!tmpSidno.equals(rs.getString("SIDNO"))) {
                        // If we already have the data for a student, that data must be
                        // filled and added to the final list
                        if (!tmpSidno.equals("")) {
                            // When a new SIDNO appears, the previous student's row is padded with
                            // blanks to the header width before it is stored.
                            while (data.size() < myHeader.size()) {
                                data.add("");
                            }

                            rows.add(data);
                        }
                        // Set tmp and reset the index
                        tmpSidno = rs.getString("SIDNO");
                        // Each new student restarts the header walk at the first assignment
                        // column.
                        assignIndex = 2;
                        data = new Vector();
                        data.add(rs.getString("SIDNO"));
                        // The name cell is formatted as "Last, First".
                        data.add(rs.getString("STLNAME").trim() + ", " + rs.getString("STFNAME").trim());
                    }

                    record = rs.getString("RECNUM").trim();
                    // Walks the header forward and adds a blank for each assignment this student
                    // has no grade for, until the record number matches. Example: a header of
                    // SIDNO, STUDENT, r10, r11, r12 and grades for r10 and r12 give the row sid,
                    // name, v10, "", v12.
                    if (assignIndex < myHeader.size()) {
                        a = (Assignment) myHeader.get(assignIndex);
                        while (!a.getRecnum().equals(record)) {
                            // Add blank data if necessary
                            data.add("");
                            assignIndex++;
                            // break out of the loop if you have gone too far
                            if (assignIndex >= myHeader.size()) {
                                break;
                            }
                            a = (Assignment) myHeader.get(assignIndex);
                        }
                    }

                    // The score goes in the column the walk stopped on, and the index moves past
                    // it.
                    data.add(rs.getString("ADJUSTED_VALUE"));
                    assignIndex++;
                }

                // Rows are only stored when the next SIDNO appears, so the final student's row is
                // added after the loop ends.
                rows.add(data);
            } else {
                // With no grades at all, the table gets one row of blanks as wide as the header.
                for (int i = 0; i < myHeader.size(); i++) {
                    data.add("");
                }

                rows.add(data);
            }
        } catch (SQLException e) {
            // On a query error, the current data vector is padded with blanks to the header width
            // and appended after any rows already collected.
            for (int i = 0; i < myHeader.size(); i++) {
                data.add("");
            }

            rows.add(data);
            e.printStackTrace();
        } finally {

            // Closes and clears the shared fields the same way setHeaderData does.
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }

            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }

        return rows;

    }

    // Action Listener Logic ***********************************************************
    @Override
    public void actionPerformed(ActionEvent e) {
        // find out what button was pushed ---------------------------------------
        String event = e.getActionCommand();

        // The button is identified by comparing the action command with the button label strings.
        if (event.equals(printButtonName)) {
            this.setModal(false);

            // ---BEGIN: reports ------------
            int[] rowPrint = new int[table.getRowCount()];
            // These variables are the defaults for all the reports - the change per screen
            String PROGRAM = "Curriculum Monitor";
            String SOURCE = "grCurriculumMonitor";
            String subHeader = "Curriculum Assignment Grades";
            String left1 = "";
            String left2 = "";
            // The dialog's two title lines are printed as the third left and third right header
            // lines, and the other header lines are blank.
            String left3 = this.titleLineA;
            String right1 = "";
            String right2 = "";
            String right3 = this.titleLineB;
            new miscPrintJTable(table, rowPrint, true, PROGRAM, SOURCE,
                    PROGRAM, subHeader, left1, left2, left3, right1, right2, right3, true, false);
        // ---------END: reports ------------
        } else if (event.equals(doneButtonName)) {
            // Hides and releases the dialog, which ends the modal wait in the constructor.
            this.setVisible(false);
            this.dispose();
        }
    }
}
