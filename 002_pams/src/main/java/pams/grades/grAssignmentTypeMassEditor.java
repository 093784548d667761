/*
 * A modal dialog lists assignment categories for each staff member in a seven-column table and
 * writes edits back to the assign_type table. Building the dialog loads every staff member found
 * in RESOURCE for the context's district, school and year, then their assign_type rows, into the
 * shared assigTypes vector. That vector is turned into the array that the inner table model shows.
 * After that the buttons drive everything: New saves and reloads before appending a blank row,
 * Delete Selected drops one row and its record, and Okay checks all rows and saves only if every
 * row passes. Column 6 holds the record number, and whether it is blank decides between insert and
 * update.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.misc.VOV2MDObjectArray;

/**
 * The dialog is built modal and made visible inside its constructor, so the constructor does not
 * return until the dialog is closed.
 */
public class grAssignmentTypeMassEditor extends JDialog implements ActionListener {

    private static String title = "Assignment Type Mass Editor";
    /**
     * Used both as the value of blank cells and as the blank value that checks compare against.
     */
    private String EMPTY = "";
    /**
     * These four labels also serve as the action commands that actionPerformed matches, so
     * renaming a button changes which branch it triggers.
     */
    private String newButtonName = "New";
    private String removeButtonName = "Delete Selected";
    private String okayButtonName = "Okay";
    private String cancelButtonName = "Close";
    private GradeType defaultGradeType = GradeType.NUMERIC;
    private javax.swing.JScrollPane jsp;
    /**
     * Turns the vector of row vectors into the two-dimensional array the model holds; it is always
     * called with a width of 7.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JTable assigTable;
    private grAssignmentTypeModel assigModel;
    /**
     * Holds one Vector per table row, in column order: staff id, staff name, type name, GradeType,
     * default max, weight, record number.
     */
    private Vector assigTypes = new Vector();
    private Object[][] obj;
    private TableColumn column;
    /**
     * Supplies the district, school and year keys and the data link; needUpdate is set on it
     * whenever rows are saved or deleted.
     */
    private grContext context;

    public grAssignmentTypeMassEditor(JFrame parent, grContext context) throws Exception 
    {
        super(parent, title, true);
        this.context = context;
        // This call must come after context is assigned, because the load queries go through it.
        assigModel = new grAssignmentTypeModel(getAssignmentTypes());
        assigTable = new JTable(assigModel);
        // Commits a cell edit that is still open when focus leaves the table, for example when
        // Okay is clicked, so the typed value is seen by the audit and the save.
        assigTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        JComboBox gradeTypeChooser = new JComboBox();
        gradeTypeChooser.addItem(GradeType.ALPHA);
        gradeTypeChooser.addItem(GradeType.NUMERIC);
        gradeTypeChooser.addItem(GradeType.SNUALP);
        gradeTypeChooser.addItem(GradeType.SNUNUM);
        // The combo editor is bound to the GradeType class, and getColumnClass reports the class
        // of row 0's value, so column 3 gets this editor.
        assigTable.setDefaultEditor(GradeType.class, new javax.swing.DefaultCellEditor(gradeTypeChooser));
        assigTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());
        jsp = new JScrollPane(assigTable);

        Box buttonBox = new Box(BoxLayout.X_AXIS);

        JButton newButton = new JButton(newButtonName);
        newButton.setBackground(PamsColor.LT_GREEN);
        newButton.addActionListener(this);
        buttonBox.add(newButton);

        JButton removeButton = new JButton(removeButtonName);
        removeButton.setBackground(PamsColor.LT_GREEN);
        removeButton.addActionListener(this);
        buttonBox.add(removeButton);
        // Leaves a 2-pixel gap between the delete button and Okay.
        buttonBox.add(Box.createHorizontalStrut(2));

        JButton okayButton = new JButton(okayButtonName);
        okayButton.setBackground(PamsColor.LT_GREEN);
        okayButton.addActionListener(this);
        buttonBox.add(okayButton);

        JButton cancelButton = new JButton(cancelButtonName);
        cancelButton.setBackground(PamsColor.LT_GREEN);
        cancelButton.addActionListener(this);
        buttonBox.add(cancelButton);

        Container rootPane = getContentPane();
        rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(PamsColor.YELLOW);
        rootPane.add(jsp);
        rootPane.add(buttonBox);
        pack();
        setVisible(true);
    }

    /**
     * fireTableStructureChanged rebuilds the table's columns and loses their widths, so every pack
     * first reapplies the widths. It then fixes the scroll pane at the table's preferred width and
     * a height of 500.
     */
    public void pack() {
        setColumnWidth();
        jsp.setPreferredSize(new java.awt.Dimension(assigTable.getPreferredSize().width, 500));
        super.pack();
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        String event = e.getActionCommand();
        // Unsaved edits are saved first because the reload clears assigTypes and refills it from
        // the database; that way new rows come back with record numbers before the blank row is
        // added.
        if (event.equals(newButtonName)) {
            commitAssignmentTypes();
            getAssignmentTypes();
            try {
                // The blank row is numeric with no staff id, name, max, weight or record number; a
                // blank record number makes the save insert it once a name is typed.
                Vector data = new Vector();
                data.add(EMPTY);
                data.add(EMPTY);
                data.add(EMPTY);
                data.add(GradeType.NUMERIC);
                data.add(EMPTY);
                data.add(EMPTY);
                data.add(EMPTY);

                assigTypes.add(data);
                // The whole array is rebuilt from assigTypes and replaces the model's data, so the
                // argument is the full table, not one row.
                obj = objArray.fixVector(assigTypes, assigTypes.size(),7);
                assigModel.addRow(obj);
                ((AbstractTableModel)assigTable.getModel()).fireTableStructureChanged();
                pack();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (event.equals(removeButtonName)) {
            int selectedRow = assigTable.getSelectedRow();
            if (selectedRow >= 0) {
                int response = javax.swing.JOptionPane.showConfirmDialog(this, "Do you really want to remove the assignment category: " + assigTable.getValueAt(selectedRow, 2).toString().trim() + "?\n" + "If you do, all assignments that use it will have no category.", "Warning: Category in use by assignments!", javax.swing.JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (response == javax.swing.JOptionPane.YES_OPTION) {

                    // Only rows that already have a record number are removed; a confirmed delete
                    // on a row that was never stored leaves it in place.
                    String recnum = assigTable.getValueAt(selectedRow, 6).toString().trim();
                    String name = assigTable.getValueAt(selectedRow, 2).toString().trim();
                    if (!recnum.equals("")) {
                        deleteAssignmentTypes(recnum, name, selectedRow);
                    }
                }
            }
        } else if (event.equals(okayButtonName)) {
            auditAssignmentTypes();
        } else if (event.equals(cancelButtonName)) {
            // Closes without saving; changes made since the last New, Delete or Okay are
            // discarded.
            setVisible(false);
            this.dispose();
        }
    }

    /**
     * Each array is indexed by column 0 to 6 and must have as many entries as the model has
     * columns. For example, column 2 (type name) starts at 100 pixels and may grow to 200, while
     * column 0 stays fixed at 60.
     */
    public void setColumnWidth() {
        int[] minArray = new int[]{60, 120, 100, 120, 100, 60, 60};
        int[] maxArray = new int[]{60, 120, 200, 120, 150, 100, 90};
        int[] prefArray = new int[]{60, 120, 100, 120, 100, 60, 60};
        for (int i = 0; i < prefArray.length; i++) {
            column = assigTable.getColumnModel().getColumn(i);
            assigTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
        }
    }

    /**
     * Copies every table cell back into the matching assigTypes row vector before removing the
     * selected one, so the rebuilt array keeps edits typed into other rows. This depends on the
     * table and the vector having the same rows in the same order.
     */
    private void deleteAssignmentTypes(String recnum, String name, int selectedRow) {
        for (int r = 0; r < assigTable.getRowCount(); r++) {
            Vector rowData = (Vector) assigTypes.elementAt(r);
            for (int c = 0; c < 7; c++) {
                rowData.setElementAt(assigTable.getValueAt(r, c), c);
            }
        }
        assigTypes.removeElementAt(selectedRow);
        obj = objArray.fixVector(assigTypes, assigTypes.size(),7);
        assigModel.removeRow(obj);
        ((AbstractTableModel)assigTable.getModel()).fireTableStructureChanged();
        pack();

        // needUpdate is set and the row has already left the table before the DELETE runs. If the
        // DELETE fails, only the stack trace shows it.
        context.needUpdate = true;
        try {
            PreparedStatement pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_type WHERE RECNUM = ?", false);
            pstmt.setString(1, recnum);
            grContext.debug(pstmt.toString(), 1);
            pstmt.executeUpdate();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are checked in order and the check stops at the first failing row with a single error
     * dialog. Rows whose name and record number are both blank, such as an untouched New row, are
     * skipped, so they are neither checked nor saved.
     */
    private void auditAssignmentTypes() {
        int rows = assigTable.getRowCount();
        boolean isValid = true;
        String Name = EMPTY;
        for (int rowsIndex = 0; rowsIndex < rows && isValid; rowsIndex++) {
            Name = assigTable.getValueAt(rowsIndex, 2).toString().trim();
            if (Name.equals(EMPTY) && assigTable.getValueAt(rowsIndex, 6).toString().trim().equals(EMPTY)) {
                continue;
            }
            // A stored record whose name has been cleared is rejected, not saved blank.
            if (Name.equals(EMPTY)) {
                showErrorDialog("Missing Assignment Type Description", "Assignment Types Must Have A Unique Assignment Type Description.\nOne Or More Assignment Types Were Found To Have No Description Assigned.\nPlease Enter A Unique Assignment Type Description.");
                isValid = false;
                break;
            }

            // Only numeric and SNUNUM rows need column 4 to parse as an int: "100" passes, while
            // "" or "12.5" fail. Other types skip this check because the save replaces their max
            // anyway.
            if (assigTable.getValueAt(rowsIndex, 3).equals(GradeType.NUMERIC) | assigTable.getValueAt(rowsIndex, 3).equals(GradeType.SNUNUM)) {
                try {
                    Integer.parseInt(assigTable.getValueAt(rowsIndex, 4).toString().trim());
                } catch (java.lang.NumberFormatException nfe) {
                    showErrorDialog("Invalid Default Maximum Points Set", "Assignment Types Must Have A Default Maximum Points Value.\n" + "Assignment Type On Row " + (rowsIndex + 1) + " Was Found To Have An Invalid Maximum Points Assigned.\n" + "Valid Entries Are Whole Numbers Zero(0) And Above.\n" + "Please Enter A Valid Default Maximum Points Value.");
                    isValid = false;
                    break;
                }
            }
            // A blank weight is allowed. A value below 1 is taken as a fraction and scaled to a
            // percentage: "0.5" becomes 50.0 and is written back as "50.0", while "30" is written
            // back as "30.0". The save stores this rewritten text.
            if (!assigTable.getValueAt(rowsIndex, 5).toString().trim().equals(EMPTY)) {
                try {
                    float wgtValue = Float.parseFloat(assigTable.getValueAt(rowsIndex, 5).toString().trim());
                    if (wgtValue < 1) {
                        wgtValue = wgtValue * 100;
                    }
                    assigTable.setValueAt("" + wgtValue, rowsIndex, 5);
                } catch (java.lang.NumberFormatException nfe) {
                    // An unparsable weight is cleared in the table before the error is shown.
                    assigTable.setValueAt("", rowsIndex, 5);
                    showErrorDialog("Invalid Default Weight Set", "Assignment Type On Row " + (rowsIndex + 1) + " Was Found To Have An Invalid Weight Assigned.\n" + "Valid Entries Are Blanks For Non-Weighted Or Numerics For Weighted.\n" + "Please Enter A Valid Default Weight Value.");
                    isValid = false;
                    break;
                }
            }
            // Names are compared without case against the other rows of the same staff member, so
            // "Quiz" and "quiz" count as duplicates for one teacher.
            for (int nameIndex = 0; nameIndex < rows; nameIndex++) {
                String testName = assigTable.getValueAt(nameIndex, 2).toString().trim();
                if (testName.equalsIgnoreCase(Name) & nameIndex != rowsIndex & assigTable.getValueAt(nameIndex, 0).toString().trim().equals(assigTable.getValueAt(rowsIndex, 0).toString().trim())) {
                    showErrorDialog("Duplicate Assignment Type Description Not Allowed", "Assignment Types Must Have A Unique Assignment Type Description.\n'" + testName + "' Was Assigned To More Than One Assignment Type.\n" + "Please Enter Another Unique Assignment Type Description.");
                    isValid = false;
                    // This break leaves only the inner name loop; the outer loop then ends through
                    // its isValid condition.
                    break;
                }
            }
        }
        // The save runs and the dialog closes only when every row passed.
        if (isValid) {
            commitAssignmentTypes();
            setVisible(false);
            this.dispose();
        }
    }

    /**
     * Each row is saved with its own statement, and an SQLException is printed while the loop goes
     * on, so one failing row does not stop the others from being written.
     */
    private void commitAssignmentTypes() {
        context.needUpdate = true;
        int rows = assigTable.getRowCount();
        for (int row = 0; row < rows; row++) {

            // A blank recnum marks a row that has never been stored, so it is inserted unless its
            // name is blank; any other value is an update of that record.
            if (assigTable.getValueAt(row, 6).toString().equals("") && assigTable.getValueAt(row, 2).toString().trim().equals("")) {
                continue;
            }
            if (assigTable.getValueAt(row, 6).toString().equals("")) {
                try {
                    // District, school and year come from the context, not the table. The staff id
                    // is cut to 9 characters, the name to 32, and max and weight to 5.
                    PreparedStatement pstmt = context.getDataLink().prepareStatement("insert into assign_type(district,school,year,teacher_id,name,grade_type,max_default,weight_default) values (?,?,?,?,?,?,?,?)",false);
                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getSchool());
                    pstmt.setString(3, context.getYear());
                    pstmt.setString(4, StringUtil.truncate(assigTable.getValueAt(row, 0).toString(), 9));
                    pstmt.setString(5, StringUtil.truncate(assigTable.getValueAt(row, 2).toString(), 32));
                    // Maps ALPHA to "A", SNUALP to "S", SNUNUM to "U", and anything else, NUMERIC
                    // included, to "N".
                    String grade_type = "N";
                    if (assigTable.getValueAt(row, 3).equals(GradeType.ALPHA)) {
                        grade_type = "A";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUALP)) {
                        grade_type = "S";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUNUM)) {
                        grade_type = "U";
                    }
                    pstmt.setString(6, grade_type);
                    String maxValue = assigTable.getValueAt(row, 4).toString().trim();
                    // ALPHA always stores a max of "4" and SNUALP a max of "2", whatever column 4
                    // holds; the model makes that cell read-only for those types.
                    if (assigTable.getValueAt(row, 3).equals(GradeType.ALPHA)) {
                        maxValue = "4";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUALP)) {
                        maxValue = "2";
                    }
                    pstmt.setString(7, StringUtil.truncate(maxValue, 5));
                    pstmt.setString(8, StringUtil.truncate(assigTable.getValueAt(row, 5).toString(), 5));
                    grContext.debug(pstmt.toString(), 1);
                    pstmt.executeUpdate();
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String oldName = EMPTY;
                    PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT NAME FROM ASSIGN_TYPE WHERE RECNUM = ?",false);
                    pstmt.setString(1, assigTable.getValueAt(row, 6).toString());
                    grContext.debug(pstmt.toString(), 1);
                    java.sql.ResultSet rs = pstmt.executeQuery();
                    while(rs.next())
                    {
                        oldName = rs.getString(1);
                    }
                    oldName = oldName!=null?oldName.trim():EMPTY;

                    // Rewrites every column of the record named by column 6, using the same
                    // grade-type mapping, fixed max values and truncation as the insert.
                    pstmt = context.getDataLink().prepareStatement("update assign_type set district = ?,school = ?,year = ?,teacher_id = ?,name = ?,grade_type = ?,max_default = ?,weight_default = ? WHERE RECNUM = ?",false);
                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getSchool());
                    pstmt.setString(3, context.getYear());
                    pstmt.setString(4, StringUtil.truncate(assigTable.getValueAt(row, 0).toString(), 9));
                    pstmt.setString(5, StringUtil.truncate(assigTable.getValueAt(row, 2).toString(), 32));
                    String grade_type = "N";
                    if (assigTable.getValueAt(row, 3).equals(GradeType.ALPHA)) {
                        grade_type = "A";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUALP)) {
                        grade_type = "S";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUNUM)) {
                        grade_type = "U";
                    }
                    pstmt.setString(6, grade_type);
                    String maxValue = assigTable.getValueAt(row, 4).toString().trim();
                    if (assigTable.getValueAt(row, 3).equals(GradeType.ALPHA)) {
                        maxValue = "4";
                    } else if (assigTable.getValueAt(row, 3).equals(GradeType.SNUALP)) {
                        maxValue = "2";
                    }
                    pstmt.setString(7, StringUtil.truncate(maxValue, 5));
                    pstmt.setString(8, StringUtil.truncate(assigTable.getValueAt(row, 5).toString(), 5));
                    pstmt.setString(9, assigTable.getValueAt(row, 6).toString());
                    grContext.debug(pstmt.toString(), 1);
                    pstmt.executeUpdate();
                    pstmt.close();pstmt=null;

                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Clears assigTypes, then for each distinct staff member, ordered by RETEACHER, adds their
     * assign_type rows. A staff member with no rows still gets one placeholder row so that
     * categories can be added for them. If an SQLException occurs, the rows read so far are kept
     * and turned into the returned array.
     */
    private Object[][] getAssignmentTypes() {
        assigTypes.removeAllElements();
        Vector data = new Vector();
        try {
            PreparedStatement pstmt = context.getDataLink().prepareStatement(
                    "SELECT DISTINCT RESTAFFNUM, RETEACHER FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? ORDER BY RETEACHER", false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            java.sql.ResultSet teacherRs = pstmt.executeQuery();
            while(teacherRs.next())
            {
                data = new Vector();
                // A null id or name becomes "N/A", and that id is then used in the per-teacher
                // query.
                String tID = teacherRs.getString(1)!=null?teacherRs.getString(1).trim():"N/A";
                String tName = teacherRs.getString(2)!=null?teacherRs.getString(2).trim():"N/A";
                pstmt = context.getDataLink().prepareStatement("SELECT NAME, GRADE_TYPE, MAX_DEFAULT, WEIGHT_DEFAULT, RECNUM FROM ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?",false);
                pstmt.setString(1, context.getDistrict());
                pstmt.setString(2, context.getSchool());
                pstmt.setString(3, context.getYear());
                pstmt.setString(4, tID);
                java.sql.ResultSet rs = pstmt.executeQuery();
                // last() returns false on an empty result, which selects the placeholder path.
                // This relies on the result set supporting last() and beforeFirst().
                if(!rs.last())
                {
                    data.add(tID);
                    data.add(tName);
                    data.add("");
                    // The placeholder row uses the grade type parsed from "N", the code the save
                    // writes for numeric rows, with a default max of "100" and a blank record
                    // number, so saving it with a name inserts it.
                    data.add(GradeType.parseValue("N"));
                    data.add("100");
                    data.add("");
                    data.add("");
                    assigTypes.add(data);
                }
                else
                {
                    // Rewinds to before the first row after the call to last(), so the loop reads
                    // every row.
                    rs.beforeFirst();
                    while(rs.next())
                    {
                        data = new Vector();
                        data.add(tID);
                        data.add(tName);
                        data.add(rs.getString(1).trim());
                        data.add(GradeType.parseValue(rs.getString(2)));
                        data.add(rs.getString(3));
                        data.add(rs.getString(4));
                        data.add(rs.getString(5));
                        assigTypes.add(data);
                    }
                }
                rs.close();rs=null;
            }
            teacherRs.close();teacherRs=null;
        } catch (java.sql.SQLException ee) {
            ee.printStackTrace();
        }
        obj = objArray.fixVector(assigTypes, assigTypes.size(),7);
        return obj;
    }

    //put all classes that involve table models here

    private class grAssignmentTypeModel extends AbstractTableModel {

        /**
         * Keeps the passed array as its data; the header array must have at least the 7 entries
         * the loop reads.
         */
        public grAssignmentTypeModel(Object[][] obj) {
            String[] header = {"Staff ID", "Staff Name", "AssignmentType", "Grade Type", "Default Max Value", "Weight", "Recnum"};
            data = obj;
            for (int i = 0; i < 7; i++) {
                headers.addElement(header[i]);
            }
        }

        public int getRowCount() {
            return data.length;
        }

        public int getColumnCount() {
            return headers.size();
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        public String getColumnName(int col) {
            return headers.elementAt(col).toString();
        }

        /**
         * The class comes from row 0's value in that column, so the model needs at least one row.
         * Column 3 reports GradeType this way and so gets the combo editor.
         */
        public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
        }

        //determines if the cells are editible
        public boolean isCellEditable(int row, int col) {
            // The max cell is read-only for ALPHA and SNUALP rows because the save forces their
            // max. Column 6 is always read-only because it is the record key that updates and
            // deletes use.
            GradeType type = ((GradeType)data[row][3]);
            if(col == 4 && (type.equals(GradeType.ALPHA) | type.equals(GradeType.SNUALP))){return false;}
            if (col == 6) {
                return false;
            }
            return true;
        }

        //the framework to the table editin
        public void setValueAt(Object value, int row, int col) {
            // Edits are written only into this array, which is why deleteAssignmentTypes copies
            // the table cells back into assigTypes before rebuilding.
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

        /**
         * Despite its name, this replaces the whole data array with a table already rebuilt from
         * assigTypes; removeRow below does the same.
         */
        public void addRow(Object[][] obj) {
            data = obj;
            fireTableDataChanged();
        }

        public void removeRow(Object[][] obj) {
            data = obj;
            fireTableDataChanged();
        }
        //private data variables
        private Object[][] data = null;
        private Vector headers = new Vector();
    }
}
