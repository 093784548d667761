/*
 * Shows a dialog with an editable table of site-position contract rows read from the pesitpos
 * table for one ref value, and writes single rows back to that table. The constructor opens a
 * database statement and calls createTable, which loads the rows into a Vector model and installs
 * editors by column name. Row 0 of that model is a blank row for new entries. createTable also
 * adds a mouse listener: a click on a row's Delete or Save cell calls deleteSitPos or saveSitPos,
 * then notifies the shared observable. Both write paths need the permission string "RW", and after
 * an insert, a delete or a denied write, resetTable rebuilds the table from the database by
 * calling createTable again.
 */
package pams.personnel;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Observable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * The dialog keeps the edited ref, the permission string and the current table as fields;
 * resetTable swaps SitPosTable and scroll for new objects, so only the fields, not earlier
 * references, point at what is on screen.
 */
public class peSitPos extends JDialog {
    private final boolean _DEBUG = false;
    /**
     * Appended to the dialog title through getVersion.
     */
    private final String _VERSION = "01.03.12 QRS";
    private final String _CLASS = "peSitPos";

    //Cell background colors for the table
    private Color Bc = new java.awt.Color(204, 255, 255);
    private Color Yc = new java.awt.Color(250, 251, 206);
    private Color Wc = new java.awt.Color(255, 255, 255);
    /**
     * Set non-editable in the constructor; the Rec column's editor is a separate local field built
     * inside createTable.
     */
    private JTextField RecT = new JTextField("");
    /**
     * Receives setChanged and notifyObservers after every Delete or Save click, whether or not the
     * write went through.
     */
    private peSitPos.MyObservable _observable;
    private javax.swing.JTable SitPosTable;
    private javax.swing.JTextField BeginDateT, EndDateT;
    private javax.swing.JScrollPane scroll;
    /**
     * Only its connection and its result-set type and concurrency are used; every query prepares
     * its own statement on that connection.
     */
    private java.sql.Statement coStmt;
    private String district = "";
    private String name = "";
    /**
     * Writes are allowed only when this equals "RW" exactly, compared case-sensitively.
     */
    private String Permit = "";
    /**
     * Filters the select in createTable and is written as the first value of every insert or
     * update.
     */
    private String ref = "";
    /**
     * Comma-separated list of blank required column names built by checkRequiredFields during
     * saveSitPos; empty means the save may run.
     */
    private String requiredColumns = "";
    private String ssn = "";

    /**
     * peSitPos Data Entry Frame (JDialog)
     * @param name
     * @param ssn
     * @param district
     * @param ref
     * @param p
     * @param width
     * @param height
     * @param the_location
     * @param ladom - Sets sub-form to MODAL or NON-MODAL
     */
    public peSitPos(String name, String ssn, String district, String ref, String p, int width, int height, Point the_location, boolean ladom) {
        // Created first because createTable, called below, prepares its query on this statement's
        // connection.
        coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());
        this.district = district;
        this.name = name;
        this.Permit = p;
        this.ref = ref;
        this.ssn = ssn;
        _observable = new peSitPos.MyObservable();
        java.awt.Toolkit.getDefaultToolkit();
        this.setSize(width, height);
        this.setLocation(the_location);
        this.setTitle("Contracts / Site Position Information for: " + name + "          " + this._CLASS + " " + this.getVersion());
        setModal(ladom);
        // Assigns SitPosTable, so it must run before the scroll pane wraps that field on the next
        // line.
        this.createTable(ref);
        scroll = new javax.swing.JScrollPane(SitPosTable);
        getContentPane().add(scroll);
        this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        // For a modal dialog setVisible(true) blocks until the dialog closes, so the following
        // line then runs only after closing.
        setVisible(true);
        RecT.setEditable(false);
    }

    /**
     * Builds a new JTable for ref and stores it in SitPosTable; it also replaces BeginDateT and
     * EndDateT, because each call makes fresh editors and listeners.
     */
    private JTable createTable(String ref) {
        // Local field that shadows the RecT member; this one becomes the read-only editor of the
        // Rec column.
        JTextField RecT = new JTextField();
        RecT.setEditable(false);
        manualReader boxLoader = new manualReader();
        java.sql.ResultSet rs = null;

        //Steppedcomboboxes for data entry
        SteppedComboBox[] SalaryC = new SteppedComboBox[5];
        SteppedComboBox[] FundC = new SteppedComboBox[5];

        //SQL query string
        String SQL = "";

        //Headings to be used for the table.
        String[] headers = new String[]{"Delete", "Beginning School Session (yyyy)", "Site Code",
            "Emp Begin Date", "Object Code", "Function Code",
            "Emp End Date", "Annual Minutes Worked Count",
            "Salary Amount (1st Occurrence)",
            "Fund Account Code (1st Occurrence)",
            "Salary Type Code (1st Occurrence)",
            "Salary Amount (2nd Occurrence)",
            "Fund Account Code (2nd Occurrence)",
            "Salary Type Code (2nd Occurrence)",
            "Salary Amount (3rd Occurrence)",
            "Fund Account Code (3rd Occurrence)",
            "Salary Type Code (3rd Occurrence)",
            "Salary Amount (4th Occurrence)",
            "Fund Account Code (4th Occurrence)",
            "Salary Type Code (4th Occurrence)",
            "Salary Amount (5th Occurrence)",
            "Fund Account Code (5th Occurrence)",
            "Salary Type Code (5th Occurrence)",
            "Site Flag",
            "AltSite",
            "Save",
            "Rec"
        };

        //Vector that holds all data (for creation of table and saving)
        Vector dataV = new Vector(1, 1);
        //Vector that holds the headers of the table
        Vector headerV = new Vector(1, 1);
        //Vector that holds a row of data from the DB
        Vector rowV = new Vector(1, 1);

        int i;


        // Fills the header vector and, in the same pass, the blank entry row, so row 0 has exactly
        // one empty cell per header (27).
        for (i = 0; i < headers.length; i++) {
            headerV.addElement(headers[i]);
            //Create the first row of the table (so end users can add a new entry)
            rowV.add("");
        }
        //Add the first row to dataV
        dataV.addElement(rowV);

        //populate dataV with data from the DB
        try {
            // The placeholder is bound to ref; rows come newest school year first.
            SQL = "SELECT * from pesitpos where ref = ? order by schoolyr desc";
            // Copies coStmt's result-set type and concurrency so the cursor matches what
            // beforeFirst below expects.
            PreparedStatement selectStmt = coStmt.getConnection().prepareStatement(SQL,
                    coStmt.getResultSetType(), coStmt.getResultSetConcurrency());
            selectStmt.setString(1, ref);
            rs = selectStmt.executeQuery();
            rs.beforeFirst();
            System.out.println("PROBLEM QUERY  " + SQL);
            //put each row of data from the SQL query into the jtable
            while (rs.next()) {
                // Each row is built to line up with the headers: a blank Delete cell, result
                // columns 3 through 25 as table columns 1 to 23, then altsite, a blank Save cell
                // and recnum, 27 cells in all.
                rowV = new Vector(1, 1);
                rowV.addElement("");
                for (i = 3; i <= 25; i++) {
                    rowV.addElement(pePersonnelFunctions.getValue(rs, i));
                }
                // altsite is read by name rather than by position.
                rowV.addElement(StringUtil.scrub(rs.getString("altsite")));
                //populate Save cell
                rowV.add("");
                //populate RecNum cell
                rowV.addElement(rs.getString("recnum"));
                System.out.println("DATA VECTOR  " + rowV);
                System.out.println("RECNUM  " + rs.getString("recnum"));

                //add rowV to dataV
                dataV.addElement(rowV);
            }
            // If anything above throws, the table is still built from the blank row plus whatever
            // rows were added before the failure.
            selectStmt.close();
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Site Position Table, in createTable() in " + _CLASS + ", SQL Query: " + SQL);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "An error occurred while creating Site Position Table, in createTable() in " + _CLASS + ": " + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }

        // Uses dataV as the model data, so row 0 is the blank entry row and stored records start
        // at row 1.
        SitPosTable = new JTable(dataV, headerV);
        // With 27 columns, turning auto-resize off keeps the preferred widths set below and lets
        // the scroll pane scroll sideways.
        SitPosTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


        //Fill SteppedComboBox comboboxes 
        //Fund Codes
        Vector v = boxLoader.getVector("pep_fund");
        // All five fund combo boxes are built from the same vector.
        for (i = 0; i < 5; i++) {
            FundC[i] = new SteppedComboBox(v);
            FundC[i].setPopupWidth(200);
        }

        //Salary Type Codes
        v = boxLoader.getVector("pep_salaryCode");
        for (i = 0; i < 5; i++) {
            SalaryC[i] = new SteppedComboBox(v);
            SalaryC[i].setPopupWidth(250);
        }

        //Object Codes
        v = boxLoader.getVector("pep_object_desc");
        SteppedComboBox ObjC = new SteppedComboBox(v);
        ObjC.setPopupWidth(200);

        //Function Codes
        v = boxLoader.getVector("pep_function_desc");
        SteppedComboBox FuncC = new SteppedComboBox(v);
        FuncC.setPopupWidth(350);

        //Site Flag
        v = boxLoader.getVector("per_YN");
        SteppedComboBox SiteFlagC = new SteppedComboBox(v);

        //populate both date cells with calendar
        //Begin Date
        BeginDateT = new JTextField();
        // Clicking the date field hands it to pePersonnelFunctions.showCalendar; the same is done
        // for the end date below.
        BeginDateT.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent me) {
                pePersonnelFunctions.showCalendar(BeginDateT, "CALENDAR", 0, 0, null);
            }
        });
        //End Date
        EndDateT = new JTextField();
        EndDateT.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent me) {
                pePersonnelFunctions.showCalendar(EndDateT, "CALENDAR", 0, 0, null);
            }
        });



        TableColumn column = null;
        //Cellrenderer for coloring
        DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[SitPosTable.getColumnCount()];
        // One tooltip per column index, which works because the table's column count equals
        // headers.length.
        String[] tooltips = headers;

        for (i = 0; i < SitPosTable.getColumnCount(); i++) {
            column = SitPosTable.getColumnModel().getColumn(i);
            // Delete (column 0), Save (column 25) and Rec (column 26) are narrow at 50; every
            // other column is 120.
            if (i == 0 || i == SitPosTable.getColumnCount() - 1 || i == SitPosTable.getColumnCount() - 2) {
                column.setPreferredWidth(50);
            } else {
                column.setPreferredWidth(120);
            }


            //Assign editors to date, Salary Type Code, Object, Function, Fundcode, Site Flag columns
            if (SitPosTable.getColumnName(i).equals("Emp Begin Date")) {
                // Editors are matched by header text, so changing a header string above leaves
                // that column with JTable's default text editor; unmatched columns such as Site
                // Code, the salary amounts and AltSite already use that default.
                column.setCellEditor(new DefaultCellEditor(BeginDateT));
            } else if (SitPosTable.getColumnName(i).equals("Object Code")) {
                column.setCellEditor(new DefaultCellEditor(ObjC));
            } else if (SitPosTable.getColumnName(i).equals("Function Code")) {
                column.setCellEditor(new DefaultCellEditor(FuncC));
            } else if (SitPosTable.getColumnName(i).equals("Emp End Date")) {
                column.setCellEditor(new DefaultCellEditor(EndDateT));
            } //Assign Salary Type Code comboboxes
            else if (SitPosTable.getColumnName(i).equals("Salary Type Code (1st Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(SalaryC[0]));
            } else if (SitPosTable.getColumnName(i).equals("Salary Type Code (2nd Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(SalaryC[1]));
            } else if (SitPosTable.getColumnName(i).equals("Salary Type Code (3rd Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(SalaryC[2]));
            } else if (SitPosTable.getColumnName(i).equals("Salary Type Code (4th Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(SalaryC[3]));
            } else if (SitPosTable.getColumnName(i).equals("Salary Type Code (5th Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(SalaryC[4]));
            } //Assign Fund Code comboboxes
            else if (SitPosTable.getColumnName(i).equals("Fund Account Code (1st Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(FundC[0]));
            } else if (SitPosTable.getColumnName(i).equals("Fund Account Code (2nd Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(FundC[1]));
            } else if (SitPosTable.getColumnName(i).equals("Fund Account Code (3rd Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(FundC[2]));
            } else if (SitPosTable.getColumnName(i).equals("Fund Account Code (4th Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(FundC[3]));
            } else if (SitPosTable.getColumnName(i).equals("Fund Account Code (5th Occurrence)")) {
                column.setCellEditor(new DefaultCellEditor(FundC[4]));
            } //Assign Site Flag comboboxes
            else if (SitPosTable.getColumnName(i).equals("Site Flag")) {
                column.setCellEditor(new DefaultCellEditor(SiteFlagC));
            } //Lock down rec num
            else if (SitPosTable.getColumnName(i).equals("Rec")) {
                // The non-editable field keeps recnum from being typed over, since delete and
                // update locate the record by it.
                column.setCellEditor(new DefaultCellEditor(RecT));
            }


            //set cell rendering and tooltips
            renderer[i] = new DefaultTableCellRenderer();

            // Delete is red and Save green; other columns cycle by index, e.g. column 3 gets Bc, 4
            // gets Yc, 5 gets Wc, and Rec at 26 gets Wc because 26 % 3 is 2.
            if (i == 0) {
                renderer[i].setBackground(Color.red);
            } else if (i == SitPosTable.getColumnCount() - 2) {
                renderer[i].setBackground(Color.green);
            } else if (i % 3 == 0) {
                renderer[i].setBackground(Bc);
            } else if (i % 3 == 1) {
                renderer[i].setBackground(Yc);
            } else if (i % 3 == 2) {
                renderer[i].setBackground(Wc);
            }
            renderer[i].setToolTipText(tooltips[i]);
            column.setCellRenderer(renderer[i]);
        }

        //Delete and Save Listener for clicking on the delete and save cells
        SitPosTable.addMouseListener(new MouseAdapter() {

            // Uses the table's selected column and row, which the click has just set; any other
            // column does nothing here.
            public void mouseClicked(MouseEvent me) {
                if (SitPosTable.getColumnName(SitPosTable.getSelectedColumn()).equals("Delete")) {
                    deleteSitPos(SitPosTable.getSelectedRow());
                    _observable.setChanged();
                    // The argument passed to observers is this anonymous listener, not the dialog.
                    _observable.notifyObservers(this);
                } else if (SitPosTable.getColumnName(SitPosTable.getSelectedColumn()).equals("Save")) {
                    saveSitPos(SitPosTable.getSelectedRow());
                    _observable.setChanged();
                    _observable.notifyObservers(this);
                }
            }
        });

        return SitPosTable;
    }

    /**
     * Deletes the stored record shown in the given row by its recnum, after a permission check and
     * a yes/no confirmation.
     */
    private void deleteSitPos(int row) {
        String rec = "";
        
        //Check permissions
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(null,
                    "Write permission denied! Please see your local Administrator if you feel this is incorrect!",
                    "Permission Denied",
                    JOptionPane.INFORMATION_MESSAGE);
                    // Reloading throws away any unsaved edits in the table.
                    resetTable();
                    return;
        }
        
        // Row 0 is the entry row and holds no recnum.
        if (row == 0) {
            JOptionPane.showMessageDialog(this, "The data you are trying to delete" +
                    " is not currently stored in the database",
                    "Warning",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        int response = JOptionPane.showConfirmDialog(null, //Allows yes/no
                "Are you sure you want to permanently delete this record?",
                "Delete PEP 200 Site Position Contract Record",
                JOptionPane.YES_NO_OPTION);

        if (response == JOptionPane.YES_OPTION) {
            // The recnum is read from the last column (Rec).
            rec = SitPosTable.getValueAt(row, SitPosTable.getColumnCount() - 1).toString().trim();
            String query = "DELETE from pesitpos where recnum = ?";
            try {
                PreparedStatement deleteStmt = coStmt.getConnection().prepareStatement(query);
                deleteStmt.setString(1, rec);
                deleteStmt.executeUpdate();
                deleteStmt.close();
                //Simply reset the table!
                resetTable();
                // Shown after resetTable, so the deleted row has already left the table.
                JOptionPane.showMessageDialog(this, "Data has been deleted!", "Deletion Confirmation",
                        JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                System.out.println("An error occurred while deleting Site Position " +
                        "Record, in deleteSitPos() in " + _CLASS + ", SQL Query: " + query);
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "An error occurred while deleting Site Position " +
                        "Record, in deleteSitPos() in " + _CLASS + ": " + ex, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Row 0 is inserted as a new record; any other row updates the record whose recnum is in its
     * Rec cell.
     */
    private void saveSitPos(int row) {
        
        //Check permissions
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(null,
                    "Write permission denied! Please see your local Administrator if you feel this is incorrect!",
                    "Permission Denied",
                    JOptionPane.INFORMATION_MESSAGE);
                    resetTable();
                    return;
        }
        
        //rec #
        String recS = SitPosTable.getValueAt(row, SitPosTable.getColumnCount() - 1).toString();
        String SQL = "";
        // Order matches dataV: index 0 is ref and index j is table column j for j from 1 to 24, 25
        // names in all.
        String[] fieldS = new String[]{"ref", "schoolyr", "site", "begindate", "obj", "func",
            "enddate", "annualminutes", "salary1", "fund1", "salarycode1", "salary2",
            "fund2", "salarycode2", "salary3", "fund3", "salarycode3", "salary4",
            "fund4", "salarycode4", "salary5", "fund5", "salarycode5", "siteflag", "altsite"
        };

        Vector dataV = new Vector(1, 1);

        if (row == 0) {
            //Add ref
            dataV.addElement(ref + "");
            //Add data
            int i;
            // i runs from 1 to 24 (column count 27 minus 2, exclusive), skipping the Save and Rec
            // columns; with ref that gives 25 values.
            for (i = 1; i < SitPosTable.getColumnCount() - 2; i++) {
                // A blank Annual Minutes (7) or salary amount (8, 11, 14, 17, 20) is stored as "0"
                // rather than blank.
                if (MiscFunctions.isEmptyOrNull(SitPosTable.getValueAt(row, i).toString()) && (i == 7 || i == 8 || i == 11 || i == 14 || i == 17 || i == 20)) {
                    dataV.addElement("0");
                } else {
                    // Object, function, fund account and salary type columns go through
                    // pePersonnelFunctions.getCode before storing; other columns are passed
                    // through StringUtil.scrub.
                    if (i == 4 || i == 5 || i == 9 || i == 10 || i == 12 || i == 13 || i == 15 || i == 16 || i == 18 || i == 19 || i == 21 || i == 22) {
                        dataV.addElement(pePersonnelFunctions.getCode(StringUtil.scrub((String) SitPosTable.getValueAt(row,
                                i))));
                    } else {
                        dataV.addElement(StringUtil.scrub((String) SitPosTable.getValueAt(row,
                                i)));
                    }
                }
                // Records a blank required column without stopping the loop, so every missing
                // field is reported at once.
                checkRequiredFields(row, i);
            }//for

            //Build insert query
            SQL = "INSERT into pesitpos (";
            // Produces "INSERT into pesitpos (ref, schoolyr, ..., altsite) values (?, ?, ..., ?)"
            // with 25 placeholders.
            for (i = 0; i < fieldS.length; i++) {
                SQL += fieldS[i];
                if (i != fieldS.length - 1) {
                    SQL += ", ";
                } else {
                    SQL += ") values (";
                }
            }

            for (i = 0; i < fieldS.length; i++) {
                SQL += "?";
                if (i != fieldS.length - 1) {
                    SQL += ", ";
                } else {
                    SQL += ")";
                }
            }


        } else {
            //Add ref num
            dataV.add(ref);
            //Add data
            int i;
            // Same column mapping as the insert, but values use toString directly instead of
            // StringUtil.scrub.
            for (i = 1; i < SitPosTable.getColumnCount() - 2; i++) {
                if (MiscFunctions.isEmptyOrNull(SitPosTable.getValueAt(row, i).toString()) && (i == 7 || i == 8 || i == 11 || i == 14 || i == 17 || i == 20)) {
                    dataV.addElement("0");
                } else {
                    if (!(i == 4 || i == 5 || i == 9 || i == 10 || i == 12 || i == 13 || i == 15 || i == 16 || i == 18 || i == 19 || i == 21 || i == 22)) {
                        dataV.addElement(SitPosTable.getValueAt(row, i).toString());
                    } else {
                        dataV.addElement(pePersonnelFunctions.getCode(SitPosTable.getValueAt(row,
                                i).toString()));
                    }
                }
                checkRequiredFields(row, i);
            }//for

            //Build update query
            SQL = "UPDATE pesitpos set ";
            // Produces "UPDATE pesitpos set ref = ?, schoolyr = ?, ..., altsite = ?" and then the
            // recnum condition, 26 placeholders in all.
            for (i = 0; i < fieldS.length; i++) {
                SQL += fieldS[i] + " = ?";
                if (i != fieldS.length - 1) {
                    SQL += ", ";
                }
            }
            //Add Rec num
            SQL += " where recnum = ?";
        }


        System.out.println("Saving / Updating Site Position Record, in saveSitPos() in Personnel, SQL Query: " + SQL);

        try {
            //Verify that required fields were entered
            if (MiscFunctions.isEmptyOrNull(requiredColumns)) {
                PreparedStatement saveStmt = coStmt.getConnection().prepareStatement(SQL);
                // j from 0 to 24 binds parameters 1 to 25 in fieldS order.
                for (int j = 0; j < fieldS.length; j++) {
                    //Updated values are trimmed, inserted values are not
                    saveStmt.setString(j + 1, row == 0 ? dataV.get(j).toString() : dataV.get(j).toString().trim());
                }
                if (row != 0) {
                    // Parameter 26 is the recnum of the row being updated.
                    saveStmt.setString(fieldS.length + 1, recS);
                }
                saveStmt.executeUpdate();
                saveStmt.close();
                //Display save confirmation if insert, update confirmation if update
                if (row == 0) {
                    //Simply Reset the table!
                    resetTable();
                    // Only the insert reloads the table, so the new record appears with its recnum
                    // and row 0 is blank again; an update leaves the table as edited.
                    JOptionPane.showMessageDialog(this, "Data has been saved!", "Saved Confirmation!",
                            JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Data has been updated!", "Updated Confirmation!",
                            JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                System.out.println("An error occurred while Saving / Updating Site Position Records" +
                        ", All Required Fields Were Not Entered" + ", the following fields are required and cannot be blank: '" +
                        requiredColumns + "', in saveSitPos() in " + _CLASS + "!");
                // Each comma becomes a line break, e.g. "Site Code,Site Flag" shows as two lines.
                JOptionPane.showMessageDialog(this, "The following field(s) are required and cannot be blank: " +
                        "\n\n" + requiredColumns.replace(',', '\n') +
                        "\n\nPlease enter data and click the Save cell again!",
                        "Required Fields cannot be blank!",
                        JOptionPane.WARNING_MESSAGE);
                // Cleared so the next Save click starts a fresh list; on the success path nothing
                // was appended, so it is already empty.
                requiredColumns = "";
                return;
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while Saving / Updating Site Position Record, in saveSitPos() in " + _CLASS + ", SQL Query: " + SQL);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "An error occurred while Saving / Updating Site Position Record, "
                    + "in saveSitPos() in " + _CLASS + ": " + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Method to check to see if any of the required fields are blank, if so, put column name into 
     * requiredColumns String to be displayed
     * @param row - active row in table
     * @param column - column passed to be checked for blank fields
     */
    public void checkRequiredFields(int row, int column) {
        // If the cell is blank and its column is required, add the column name to the
        // requiredColumns string, which is used to tell the end user that they must
        // enter data into the required fields before saving / updating a record.
        if (MiscFunctions.isEmptyOrNull(SitPosTable.getValueAt(row, column).toString())) {
            // Example: blank Site Code (2) then blank Site Flag (23) gives "Site Code", then "Site
            // Code,Site Flag"; a blank non-required column returns "" and adds nothing.
            if (MiscFunctions.isEmptyOrNull(requiredColumns)) {
                requiredColumns = getRequiredColumnNames(column);
            } else if (!MiscFunctions.isEmptyOrNull(getRequiredColumnNames(column))) {
                requiredColumns += "," + getRequiredColumnNames(column);
            }
        }
    }
    
    /**
     * Method that returns column names for columns passed to it
     * @param column - Column number passed from checkRequiredFields() method
     * @return - column name if the column is required, otherwise an empty String
     */
    public String getRequiredColumnNames(int column) {
        
        //Only school session, site, begin date, object, function, end date and site flag are required
        return (column == 1 || column == 2 || column == 3 || column == 4 || column == 5 || column == 6 || column == 23) ? SitPosTable.getColumnName(column) : "";
       
    }
    
   

    public String getVersion() {
        return _VERSION;
    }

    /**
     * Rebuilds the table from the database: the old scroll pane is removed, createTable makes a
     * new SitPosTable, and a new scroll pane wrapping it is added.
     */
    public void resetTable() {
        // removeAll clears the old table's child components; the rows themselves come from the new
        // table built by createTable.
        this.SitPosTable.removeAll();
        this.scroll.removeAll();
        this.getContentPane().remove(scroll);
        // The return value is ignored because createTable already stores the new table in
        // SitPosTable.
        createTable(ref);
        this.SitPosTable.revalidate();
        this.SitPosTable.repaint();
        scroll = new javax.swing.JScrollPane(SitPosTable);
        scroll.revalidate();
        scroll.repaint();
        this.getContentPane().add(scroll);
        this.getContentPane().repaint();
        this.repaint();
        // show() is the older equivalent of setVisible(true).
        show();
    }

    /**
     * Outside code registers observers here to hear about Delete and Save clicks.
     */
    public java.util.Observable observable() {
        return _observable;
    }

    /**
     * Observable's setChanged and clearChanged are protected, so they are overridden as public to
     * let the table's mouse listener mark a change; notifyObservers does nothing unless that flag
     * is set.
     */
    class MyObservable extends java.util.Observable {

        public void clearChanged() {
            super.clearChanged();
        }

        public void setChanged() {
            super.setChanged();
        }
    }
}//end peSitPos
