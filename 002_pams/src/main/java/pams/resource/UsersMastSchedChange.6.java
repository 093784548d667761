package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EventListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.SchedulerDB.SchedDBComboBoxModel;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;

/**
 * Frame for changing master schedule entries, with a staff-ID pick grid and Next/Previous stepping
 * through resourceSet.
 */
public class UsersMastSchedChange extends JFrame
        implements FocusListener, TableModelListener, TableColumnModelListener,
        EventListener, ListSelectionListener {

    /**
     * Table model over a Vector of row Vectors. Row and column counts are fixed when it is built
     * and are not re-read from the data, so every row Vector must hold at least colCount entries.
     */
    class staffTableModel extends AbstractTableModel {

        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;

        public staffTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
            super();
            dataEntries = rowData;
            columnTitles = colHeaders;
            rowCount = numTableRows;
            colCount = numTableCols;
        }

        // The following methods override those of the table model
        @Override
        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        }

        @Override
        public int getColumnCount() {
            return colCount;
        }

        @Override
        public int getRowCount() {
            return rowCount;
        }

        @Override
        public Object getValueAt(int row, int col) {
            // Each row is a Vector in header order: staff id, last, first, middle name.
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        // The staff grid is read-only.
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }
    private Dimension screen = null;
    private ResultSet resourceSet = null;
    private ResultSet resEmpsubRS = null;
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JTextField CourseT = new JTextField();
    private JTextField RoomT = new JTextField();
    private JTextField StaffT = new JTextField();
    private JTextField recNumT = new JTextField();
    private PAMSComboBox SemesterDummyC;
    private PAMSComboBox GradeDummyC;
    private PAMSComboBox CourseNumClassPdsC;
    private Color defaultColor = new Color(104, 174, 130);
    private Color yellowColor = new Color(250, 251, 206);
    private JScrollPane resoScrollPane;
    private JViewport resoViewPort;
    private JTable staffTable;
    private JDialog resoFrameStaff = null;
    private Frame resof = null;
    /**
     * Row picked in the staff grid; -1 from a failed search is replaced by 0 in showStaffGrid.
     */
    private int staffGridIndex = 0;
    /**
     * Column searched for the staff id; 0 matches the "Staff id" header.
     */
    private int staffCodeGridLoc = 0;
    /**
     * Column count of the staff grid, which must match the four column headers and the four switch
     * cases.
     */
    private int MaxStaffCol = 4;
    /**
     * Position counter for Next/Previous. A value of 0 makes both buttons restart from the first
     * or last record instead of stepping.
     */
    private int NextCount = 0;
    /**
     * Set by Clear so the next Next or Previous restarts from the first or last record instead of
     * stepping from the current one.
     */
    private boolean clearBool = false;

    /**
     * Builds the staff pick dialog on first use only, then on every call selects and scrolls to
     * the row whose id matches StaffT. The dialog is shown only when that row is found or StaffT
     * is blank.
     */
    protected void showStaffGrid() {
        if (resoFrameStaff == null) {
            boolean empty = false;
            boolean nullval = false;
            int rowCnt = 0;
            int myCol = 0;
            int myRow = 0;
            Vector RowV = null;
            String myStaffS = "";
            String myTablesStaffS = "";
            String nextStaffIdS = "";
            String nextTeaLNameS = "";
            String nextTeaFNameS = "";
            String nextTeaMidNameS = "";
            boolean mySingleGpB = false;
            try {
                String fieldValS = "";
                Vector RowDataV = new Vector(1, 1);
                Vector ColHeadersV = new Vector(1, 1);
                ColHeadersV.addElement("Staff id");
                ColHeadersV.addElement("Last Name");
                ColHeadersV.addElement("First Name");
                ColHeadersV.addElement("Middle Name");
                String SelectS = "SELECT esstaffid, eslname, esfname, esmidname "
                        + "FROM empsub ORDER BY eslname, esfname, esmidname";
                // EmpQuery runs the statement and leaves its result in resEmpsubRS
                EmpQuery(SelectS);
                // The do-while reads the current row before calling next(), so the first row is
                // processed without a prior next() call.
                resEmpsubRS.first();
                do {
                    //get the field values in this Resultset row for this query
                    int colCnt = 0;
                    RowV = new Vector(1, 1);
                    do {
                        // colCnt runs 0 to MaxStaffCol - 1, so each row gets its fields in the
                        // same order as ColHeadersV. Null columns become "" and are trimmed.
                        switch (colCnt) {
                            case 0:
                                nextStaffIdS = resEmpsubRS.getString("esstaffid");
                                if (nextStaffIdS == null) {
                                    nextStaffIdS = "";
                                }
                                nextStaffIdS = nextStaffIdS.trim();
                                fieldValS = nextStaffIdS;
                                break;
                            case 1:
                                nextTeaLNameS = resEmpsubRS.getString("eslname");
                                if (nextTeaLNameS == null) {
                                    nextTeaLNameS = "";
                                }
                                nextTeaLNameS = nextTeaLNameS.trim();
                                fieldValS = nextTeaLNameS;
                                break;
                            case 2:
                                nextTeaFNameS = resEmpsubRS.getString("esfname");
                                if (nextTeaFNameS == null) {
                                    nextTeaFNameS = "";
                                }
                                nextTeaFNameS = nextTeaFNameS.trim();
                                fieldValS = nextTeaFNameS;
                                break;
                            case 3:
                                nextTeaMidNameS = resEmpsubRS.getString("esmidname");
                                if (nextTeaMidNameS == null) {
                                    nextTeaMidNameS = "";
                                }
                                nextTeaMidNameS = nextTeaMidNameS.trim();
                                fieldValS = nextTeaMidNameS;
                                break;
                        }
                        RowV.addElement(fieldValS);
                        // The id match is checked once per row, after column 0 has set
                        // nextStaffIdS.
                        if (colCnt == 0) {
                            myTablesStaffS = StaffT.getText().trim().toString();
                            if (myTablesStaffS == null) {
                                myTablesStaffS = "";
                            }
                            myTablesStaffS = myTablesStaffS.trim();
                            if (nextStaffIdS.equals(myTablesStaffS)) {
                                // This index is later replaced by the getSemesCurrentGridRow
                                // search below.
                                staffGridIndex = rowCnt;
                            }
                        }
                        colCnt = colCnt + 1;
                    } while (colCnt < MaxStaffCol);
                    RowDataV.addElement(RowV);
                    rowCnt = rowCnt + 1;
                } while (resEmpsubRS.next());
                // rowCnt equals the number of rows added, so the model's row count matches
                // RowDataV.
                staffTable =
                        new JTable(new staffTableModel(RowDataV, ColHeadersV, rowCnt, MaxStaffCol));
            } catch (Exception ee) {
            }

            // Cell selection only; whole rows are highlighted through the selection intervals below.
            staffTable.setCellSelectionEnabled(true);
            staffTable.setRowSelectionAllowed(false);
            staffTable.setColumnSelectionAllowed(false);
            staffTable.setSelectionBackground(Color.blue);
            //this needs to be set to turn on the horizontal scrollbars
            staffTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // Add listener to the table
            ListSelectionModel cellSelectionModel = staffTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);

            // Create the scroll pane and add the table to it.
            resoScrollPane = new JScrollPane(staffTable);
            resoScrollPane.setAutoscrolls(false);

            resoFrameStaff = new JDialog(resof, "Select Staff ID");
            Container resoPane = resoFrameStaff.getContentPane();
            resoFrameStaff.setResizable(true);
            resoFrameStaff.setLocation(15, 225);
            resoFrameStaff.setSize(400, 400);
            resoPane.setBackground(defaultColor);
            resoPane.add(resoScrollPane, BorderLayout.CENTER);

            // The table's parent is the scroll pane's viewport, which allows the cast.
            resoViewPort = (JViewport) staffTable.getParent();
        }
        //select the row of the current staff id
        staffGridIndex = getSemesCurrentGridRow(StaffT.getText());
        if (staffGridIndex >= 0) {
            // Selecting all columns on the one row highlights the whole row even though row
            // selection is off.
            staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
            staffTable.setRowSelectionInterval(staffGridIndex, staffGridIndex);
            Rectangle myRectangle = new Rectangle(staffTable.getCellRect(staffGridIndex, 0, true));
            staffTable.scrollRectToVisible(myRectangle);
            resoFrameStaff.requestFocus();
            resoFrameStaff.setVisible(true);
        } else {
            // With no match the dialog stays hidden and the index falls back to row 0.
            System.out.println("staffGridIndex is = -1, setting to 0 temporarily");
            staffGridIndex = 0;
        }
    }

    /**
     * Linear search on the trimmed id column. A blank or null code returns 0, which is the first
     * row. A code with no match returns -1, and the first matching row wins.
     */
    private int getSemesCurrentGridRow(String myStaffCodeS) {
        int numGridRecs = staffTable.getRowCount();
        int nextRow = 0;
        String currStaffS = "";
        boolean found = false;


        if (myStaffCodeS == null) {
            myStaffCodeS = "";
        }
        myStaffCodeS = myStaffCodeS.trim();
        if (!myStaffCodeS.equals("")) {

            anotherLook:
            do {
                currStaffS = staffTable.getValueAt(nextRow, staffCodeGridLoc).toString().trim();
                if (!currStaffS.equals(myStaffCodeS)) {
                    nextRow++;
                } else {
                    found = true;
                    break anotherLook;
                }
            } while (nextRow < numGridRecs);

            if (!found) {
                nextRow = -1;
            }

            return nextRow;

        } else {

            return 0;
        }
    }

    /**
     * Selects the combo item whose code equals semesterCodeS. getCode reads the model's current
     * selection, so each index is selected in turn and compared, and the loop stops on the match.
     */
    void SetSemesterDummyCombo(String semesterCodeS) {

        try {
            if (semesterCodeS == null) {
                semesterCodeS = "";
            }
            semesterCodeS = semesterCodeS.trim();

            String myCodeS = "";

            if (!semesterCodeS.equals("")) {

                int numComboItemsI = SemesterDummyC.getItemCount();
                int nextItemI = 0;

                anotherItem:
                do {
                    // With no match the loop ends with the last item still selected.
                    SemesterDummyC.setSelectedIndex(nextItemI);
                    myCodeS =
                            ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
                    myCodeS = myCodeS == null ? "" : myCodeS;
                    myCodeS = myCodeS.trim();
                    if (!myCodeS.equals(semesterCodeS)) {
                        nextItemI++;
                    } else {
                        break anotherItem;
                    }
                } while (nextItemI < numComboItemsI);

            } else {
                // A blank code selects index 1, the second item, and not index 0.
                SemesterDummyC.setSelectedIndex(1);
                myCodeS =
                        ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
                myCodeS = myCodeS == null ? "" : myCodeS;
                myCodeS = myCodeS.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when a resource row already has this period, room, semester and course, which
     * together form the record's key. Any exception yields false.
     */
    boolean ValidatePrimaryKey() {
        try {
            String roomS = RoomT.getText();
            roomS = roomS == null ? "" : roomS;
            roomS = roomS.trim();
            String periodS = ((SchedDBComboBoxModel) CourseNumClassPdsC.getModel()).getCode();
            periodS = periodS == null ? "" : periodS;
            periodS = periodS.trim();
            String semesS = ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
            semesS = semesS == null ? "" : semesS;
            semesS = semesS.trim();
            String courseS = CourseT.getText();
            courseS = courseS == null ? "" : courseS;
            courseS = courseS.trim();
            String orderS = null;

            // Quotes in the values are doubled so they stay inside the SQL literals
            String queryS = "reperiod = '";
            // Example: room O'Neil becomes 'O''Neil' in the WHERE clause.
            queryS = queryS + periodS.replace("'", "''") + "'";
            queryS = queryS + " AND reroom = '" + roomS.replace("'", "''") + "'";
            queryS = queryS + " AND resemester = '" + semesS.replace("'", "''") + "'";
            queryS = queryS + " AND recourse = '" + courseS.replace("'", "''") + "'";

            String SelectS = "SELECT * FROM resource WHERE " + queryS;

            ResourceQuery(SelectS);
            resEmpsubRS.first();
            if (!resEmpsubRS.first()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the index of the grade item whose code matches the code of myGradeValS. A code is
     * the text before the first space, so "09 Ninth" gives "09". Text with no space is taken
     * whole.
     */
    int GetGradeIndexVal(String myGradeValS) {
        int gradeIndexI = -1;
        String nextCodeS = "";

        int numOfListItemsI = GradeDummyC.getItemCount();
        String myGradeS = "";
        String myGradeValCodeS = "";

        //parse for the value code, if present
        int spacePosI = myGradeValS.indexOf(" ", 0);
        if (spacePosI > -1) {
            myGradeValCodeS = myGradeValS.substring(0, spacePosI).trim();
        } else {
            String tempS = myGradeValS;
            tempS = tempS == null ? "" : tempS;
            myGradeValCodeS = tempS.trim();
        }

        if (myGradeValS != null) {
            if (numOfListItemsI > 0) {
                anotherGrade:
                do {
                    gradeIndexI = gradeIndexI + 1;
                    nextCodeS = (String) GradeDummyC.getItemAt(gradeIndexI);
                    nextCodeS = nextCodeS == null ? "" : nextCodeS;
                    nextCodeS = nextCodeS.trim();

                    // An item with no space yields an empty code and cannot match a non-empty
                    // value.
                    spacePosI = nextCodeS.indexOf(" ", 0);
                    myGradeS = "";
                    if (spacePosI > -1) {
                        myGradeS = nextCodeS.substring(0, spacePosI);
                    }

                    if (!myGradeS.trim().equals(myGradeValCodeS) && gradeIndexI < numOfListItemsI) {
                        continue anotherGrade;
                    } else {
                        break anotherGrade;
                    }
                } while (true);
            }
        } else {
            myGradeS = "";
        }

        // When the last item compared gave an empty code, the result becomes index 0.
        if (myGradeS.trim().equals("")) {
            gradeIndexI = 0;
        }
        return gradeIndexI;
    }

    /**
     * Runs one SQL statement on the shared PAMSFrame connection. Errors are printed and not
     * rethrown, so callers cannot tell whether the statement ran.
     */
    private void Execute(String Exe) {
        Statement stmt = null;
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            SQLException ex = e;
            // getNextException walks the chain so every linked SQL error message is printed.
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
        try {
            stmt.execute(Exe);
        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    public void setButtonPanel() {
        Color popupColor = yellowColor;
        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        // GridLayout with a non-zero row count ignores the column count, so all twelve buttons sit
        // in one row.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        // Needs screen set first, or this throws a NullPointerException.
        buttonPanel.setBounds(0, screen.height - 60, screen.width, 45);
        space1Panel.setBackground(popupColor);
        buttonPanel.setBackground(popupColor);
        space2Panel.setBackground(popupColor);
        southPanel.add(space1Panel, BorderLayout.NORTH);
        southPanel.add(space2Panel, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.CENTER);
        JLabel PRILabel = new JLabel();
        JLabel NOTELabel = new JLabel();
        //////////////////////////    BUTTONS    ////////////////////////
        PAMSButton DeleteB;
        DeleteB = new PAMSButton("Delete");
        PAMSButton LastB;
        LastB = new PAMSButton("Last");
        PAMSButton helpB;
        helpB = new PAMSButton("Help");
        PAMSButton ClearB;
        ClearB = new PAMSButton("Clear");
        PAMSButton SaveB;
        SaveB = new PAMSButton("Save");
        PAMSButton NextB;
        NextB = new PAMSButton("Next");
        PAMSButton PreviousB;
        PreviousB = new PAMSButton("Previous");
        PAMSButton PrtScrB;
        PrtScrB = new PAMSButton("Prt Scr");
        PAMSButton PrtRptB;
        PrtRptB = new PAMSButton("Prt Rpt");
        PAMSButton Find1B;
        Find1B = new PAMSButton("Find 1");
        PAMSButton Find2B;
        Find2B = new PAMSButton("Find 2");
        PAMSButton CallOptionsButton;

        CallOptionsButton = new PAMSButton("Options");



        /*update Button Tool tips*/
        DeleteB.setToolTipText("Delete current record  Ctrl-6");
        helpB.setToolTipText("Help!!!");
        SaveB.setToolTipText("Save current record Ctrl-Z");
        PrtScrB.setToolTipText("Print screen  Ctrl-O");
        PrtRptB.setToolTipText("Run report   Ctrl-P");
        LastB.setToolTipText("Last");
        NextB.setToolTipText("Next");
        PreviousB.setToolTipText("Previous");
        ClearB.setToolTipText("Blank Record");
        Find1B.setToolTipText("Find By Pick List");
        Find2B.setToolTipText("Find By Clicked Selection");
        CallOptionsButton.setToolTipText("Call Setup Options Window  Ctrl-A");

        CallOptionsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
            }
        });
        ClearB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // Setting the flag makes the next Next or Previous start again from the first or
                // last record.
                clearBool = true;
                try {
                    resourceSet.first();
                } catch (SQLException sqle) {
                }
                ClearScreen();
            }
        });

        SaveB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    SaveSched();
                } catch (Exception ex) {
                    String message3 = "Saving Data (Action Listener Line: SaveB Action Listener): "
                            + ex.getMessage();
                    System.out.println(message3);
                }

            }
        });

        PreviousB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ResetColors();
                try {

                    // Steps back only after a normal move. After Clear, or when NextCount is 0, it
                    // jumps to the last record.
                    if (!clearBool && NextCount != 0) {
                        NextCount--;
                        clearBool = false;

                        try {
                            // Moving before the first record wraps round to the last.
                            if (resourceSet.previous()) {
                                fillSched();
                            } else {
                                resourceSet.last();
                                fillSched();
                            }
                        } catch (SQLException sqle) {
                            String message3 = "SQL Exception Initial Query: myRS6: " + sqle.getMessage();
                            System.out.println(message3);
                            try {

                                resourceSet.last();
                                fillSched();
                                // -1 keeps NextCount non-zero, so later presses step instead of
                                // restarting.
                                NextCount = -1;

                            } catch (SQLException sqle2) {
                                message3 = "SQL Exception Initial Query: myRS6: " + sqle.getMessage();
                                System.out.println(message3);
                            }
                        }
                    } else {
                        NextCount = -1;
                        clearBool = false;
                        try {
                            resourceSet.last();
                        } catch (SQLException sqle) {
                        }
                        fillSched();
                    }
                } catch (Exception exc) {
                }
            }
        });


        NextB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("Entered Next Listener.");
                ResetColors();
                // Steps forward only after a normal move. After Clear, or when NextCount is 0, it
                // starts at the first record.
                if (!clearBool && NextCount != 0) {
                    NextCount++;
                    clearBool = false;
                    try {

                        // Moving past the last record wraps round to the first.
                        if (resourceSet.next()) {
                            fillSched();
                        } else {
                            resourceSet.first();
                            fillSched();
                        }

                    } catch (SQLException sqle) {
                        String message3 = "resourceMain FIRST (within NextB Action): "
                                + sqle.getMessage();
                        System.out.println(message3);
                        try {
                            resourceSet.first();
                            fillSched();
                        } catch (SQLException sqle2) {
                            message3 = "resourceMain FIRST (within NextB Action):" + sqle.getMessage();
                            System.out.println(message3);
                        }
                    }
                } else {
                    try {
                        resourceSet.first();
                    } catch (SQLException sqle) {
                    }
                    fillSched();
                    // Makes NextCount non-zero so the next press steps with next().
                    NextCount++;
                    clearBool = false;
                }
            }
        });

        DeleteB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String Execution;
                int n;
                String[] options = {"YES", "NO"};
                // Returns 0 for YES, 1 for NO and -1 when the dialog is closed. Only 0 deletes.
                n = JOptionPane.showOptionDialog(UsersMastSchedChange.this,
                        "Are you sure you wish to delete this record?", "Delete Record",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[1]);
                if ((n < 2) && (n > -1)) {
                    switch (n) {
                        case 0:
                            // Quotes are doubled so the value stays inside the SQL literal
                            String Where = recNumT.getText().trim().replace("'", "''");
                            try {
                                Execution = "DELETE * FROM courses WHERE recnum = '" + Where + "'";
                                Execute(Execution);
                            } catch (Exception ex) {
                                String message3 = "SQL Exception DELETE after dialog: (8290) "
                                        + ex.getMessage();
                                System.out.println(message3);
                            }
                            break;

                        case 1:
                            break;
                    } //end of delete Yes/No switch
                } //end of if that checks what button was pressed
            }
        });

        helpB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doHelpDialog();
            }
        });

        PrtScrB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        PrtRptB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });




        // **************************        BUTTONS        ***********************
        buttonPanel.add(CallOptionsButton);
        buttonPanel.add(DeleteB);
        buttonPanel.add(LastB);
        buttonPanel.add(helpB);
        buttonPanel.add(ClearB);
        buttonPanel.add(SaveB);
        buttonPanel.add(PreviousB);
        buttonPanel.add(NextB);
        buttonPanel.add(PrtScrB);
        buttonPanel.add(PrtRptB);
        buttonPanel.add(Find1B);
        buttonPanel.add(Find2B);
    }
}
