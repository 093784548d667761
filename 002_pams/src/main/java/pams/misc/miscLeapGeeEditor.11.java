package pams.misc;

import PamsCoreLib.stumaster.stStudentRecord;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import pams.Master;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.grades.grTestType;
import pams.ui.UIButton;

public class miscLeapGeeEditor extends JFrame
        implements MouseListener,
                   TableModelListener {
    private static final Color PINK = new Color(254,82,212);
    private Master master;
    private miscViewlet vButton;
    private String Permit;
    private String schoolDistrictS;
    private String schoolNumberS;
    private String schoolYearS;
    private grStatusBar statusBar;
    private VOV2MDObjectArray objArray;
    private UIButton saveB;
    private UIButton setupB;
    private UIButton findB;
    private UIButton printSelectB;
    private UIButton printAllB;
    private UIButton closeB;
    private UIButton helpB;
    private UIButton termsB;
    private JComboBox districtC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox setupYearC;
    private JTextField mySchoolsTextField;
    private JCheckBox showSSAN;
    private JCheckBox highScore;
    private Vector rows;
    private JTable listTable;
    private ReportModel tableModel;
    private Vector headers;
    private ComboMenuBar hideB;
    private JMenu columnsMenu;
    private grTableSorter sorter;
    private DataLink dLink;
    private boolean singleStudentOnly;

    private String getDatatabBook(String dtVarName) {
        String tt = "";
        try {
            PreparedStatement pstmt = dLink.prepareStatement(
                    "SELECT element, manualcode FROM datatab WHERE element = ? limit 1", true);
            pstmt.setString(1, dtVarName);
            ResultSet rs = pstmt.executeQuery();
            // getRow() is used as the "found" test: it is 0 when first() finds no row.
            rs.first();
            int rows = rs.getRow();
            // When nothing matches, this returns an empty string and leaves the statement and
            // result set open.
            if (rows == 0) {
                return tt;
            }
            // A null manualcode gives an empty string instead of a null.
            if (rs.getString("manualcode") != null) {
                tt = rs.getString("manualcode").trim();
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    /**
     * The empty box made on the next line is replaced by the one the reader builds for the code.
     */
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    }

    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();
        //  Start 12 Years Back, Wrapping The 2-Digit Year Around 100
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        // A start year below 12 gets 100 added before the subtraction so it stays non-negative.
        // Example: 05 becomes 105, then 93, giving "9394" as the first entry.
        if (lastyr < 12) {
            lastyr += 100;
        }
        lastyr -= 12;
        for (int a = 0; a < 15; a++) {
            // Once the counter passes 99 it wraps back to 0, so "9900" is followed by "0001".
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Pads to two digits so every entry is exactly four characters, such as "0304".
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }
            // The second half of each entry is the following year, wrapped the same way, so 99
            // pairs with 00.
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }
        //  Reverse The Order So The Latest Years Come First
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Loop stops at a > 0, so index 0 (the oldest of the 15 years) is never copied; the
        // returned box holds 14 entries, newest first.
        for (int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Preselects the current school year; if that exact string is not in the list, the
        // selection is left as it is.
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }

    public void checkTableStructure() {
        // The last three arguments are passed as fixed labels and a date string, the same for
        // every call.
        new miscLeapGeeDB(Master.getCOConnection(), schoolDistrictS, schoolNumberS, schoolYearS,
                "Test Scores Editor", "miscLeapGeeEditor", "01.15.2016");
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == saveB) {
            statusBar.setText(singleStudentOnly || highScore.isSelected() ?
                        "Save New Option Disabled In Single Student or " +
                        "High Score Only Modes" : "Saves Newly Posted Record.");
        } else if (obj == setupB) {
            statusBar.setText(singleStudentOnly ? "Setup Options Disabled In " +
                              "Single Student Only Mode" :
                              "Displays The Application's Setup Options Screen.");
        } else if (obj == findB) {
            statusBar.setText(singleStudentOnly || highScore.isSelected() ?
                              "Find Student Option Is Disabled In Single Student or " +
                              "High Score Only Modes" :
                              "Display Scores For Selected Student.");
        } else if (obj == columnsMenu) {
            // Pink marks the hover state; mouseExited puts back the normal blue on both the menu
            // and its bar.
            hideB.setBackground(PINK);
            columnsMenu.setBackground(PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns "
                              + "From Viewing/Printing");
        } else if (obj == printAllB) {
            statusBar.setText("Displays Print Preview Of All Rows In Table");
        } else if (obj == printSelectB) {
            statusBar.setText("Displays Print Preview Of All Rows Currently "
                              + "Selected In Table To Be Printed");
        } else if (obj == closeB) {
            statusBar.setText("Quit And Exit This Application.");
        } else if (obj == helpB) {
            statusBar.setText("Display Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Display JPAMS Terms of Use File.");
        } else if (obj == vButton) {
            statusBar.setText("Display Application Related Training Viewlets.");
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            //  Back To The Normal Color Before Hover
            hideB.setBackground(new Color(119,181,238));
            columnsMenu.setBackground(new Color(119,181,238));
        }
        // Any hover message is cleared on exit, whichever control was left.
        statusBar.setText(null);
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        Object source = e.getSource();
        int deleteColumn = -1;
        int districtColumn = -1;
        int schoolColumn = -1;
        int updateColumn = -1;
        int sidnoColumn = -1;
        int studentColumn = -1;
        int ssanColumn = -1;
        int dobColumn = -1;
        // Only single-cell edits on the table are handled here. Multi-row selections,
        // single-student mode, high-score mode and read-only profiles all stop before any column
        // lookup.
        if (source == listTable) {
            if (listTable.getSelectedRowCount() > 1) {
                return;
            } else if (singleStudentOnly) {
                return;
            } else if (highScore.isSelected()) {
                return;
            } else if (!Permit.equals("RW")) {
                String title = "Permission Denied!";
                String message = "Your Security Profile Is Read Only.\n"
                               + "Please See Your Administrator If You Feel This Is Incorrect.";
                showErrorDialog(title, message);
                return;
            }
            // Each lookup goes by header text in the current column model, so a hidden column
            // stays at -1 and its matching branch below never fires.
            try {
                deleteColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("DEL"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                districtColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("DIS"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                schoolColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SCH"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                sidnoColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("STUDENT NAME"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                ssanColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SSAN"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                dobColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("D.O.B."));
            } catch (IllegalArgumentException iae) {
            }

            // Both indexes are turned into model indexes so that sorting and column reordering do
            // not target the wrong cell.
            int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
            // If the sorter has no mapping, the view row is used as it is.
            if (selectedRow == -1) {
                selectedRow = listTable.getSelectedRow(); //view index
            }

            // Row 0 is cleared in place rather than removed: it is replaced by a blank row marked
            // "D", and any stored record is deleted from the database.
            if (selectedColumn == deleteColumn && selectedRow == 0) {
                Vector data = new Vector(1, 1);
                String TEST_TYPE = (String) tableModel.getTestValue(selectedRow);
                for (int ii = 0; ii < headers.size(); ii++) {
                    // These test types have level columns, which get typed empty values so their
                    // editors still work. Type 11 skips the achievement columns 13 to 16.
                    if ( TEST_TYPE.equals("0") || TEST_TYPE.equals("1") || TEST_TYPE.equals("2") ||
                         TEST_TYPE.equals("6") || TEST_TYPE.equals("9") || TEST_TYPE.equals("10") || 
                         TEST_TYPE.equals("11")) {
                        String head = headers.get(ii).toString();
                        if (ii == 0) {
                            data.addElement("D");
                        } else if (ii == 7) {
                            data.add(grTestType.parseValue("00"));
                        } else if (head.equals("REA \nLevel")) {
                            data.add(ReadingType.parseValue(""));
                        } else if (head.equals("EOC \nLevel")) {
                            data.add(EOCType.parseValue(""));
                        } else if (!TEST_TYPE.equals("11") && ii >= 13 && ii <= 16) {
                            data.add(AchievementType.parseValue(""));
                        } else {
                            data.addElement("");
                        }
                    } else {
                        if (ii == 0) {
                            data.addElement("D");
                        } else if (ii == 7) {
                           data.add(grTestType.parseValue("00"));
                        } else {
                            data.addElement("");
                        }
                    }
                }
                // An empty record number means the row was never saved, so there is nothing to
                // delete from the database.
                String rec = (String) tableModel.getRecnumValue(selectedRow);
                if (!rec.equals("")) {
                    deleteRecord(rec);
                }
                rows.removeElementAt(selectedRow);
                rows.insertElementAt(data, selectedRow);
                // The table model is rebuilt from the whole rows vector after each change.
                Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
                tableModel.addRow(obj);
            } else if (selectedColumn == studentColumn) {
                if (!Permit.equals("RW")) {
                    String title = "Permission Denied!";
                    String message = "Your Security Profile Is Read Only.\n"
                                   + "Please See Your Administrator If You Feel This Is Incorrect.";
                    showErrorDialog(title, message);
                    return;
                }

                String rec = (String) tableModel.getRecnumValue(selectedRow);
                // If the find box returns 0 or a negative number, nothing is selected and the row
                // is left unchanged.
                int Recnum = 0;
                stFindBox findBox = new stFindBox(master, "Student List",
                    setupYearC.getSelectedItem().toString(), mySchoolsTextField.getText(),
                    districtC.getSelectedItem().toString(),
                    gradeFromC.getSelectedItem().toString(),
                    gradeToC.getSelectedItem().toString(),
                    Master.getCOConnection());
                try {
                    Recnum = findBox.getList();
                } catch (NullPointerException npe) {
                    return;
                }
                if (Recnum > 0) {
                    try {
                        PreparedStatement pstmt = dLink.prepareStatement(
                                "SELECT * FROM STU0001 WHERE RECNUM = '" + Recnum + "'", true);
                        ResultSet rs = pstmt.executeQuery();
                        if (rs.first()) {
                            stStudentRecord student = new stStudentRecord(rs);
                            String value = (String) tableModel.getTestValue(selectedRow);
                            //  Translate grTestType To 2-Digit Value
                            if (value.equals(String.valueOf(grTestType.UNKNOWN))) {
                                value = "00";
                            } else if (value.equals(String.valueOf(grTestType.GEE21))) {
                                value = "01";
                            } else if (value.equals(String.valueOf(grTestType.LEAP21))) {
                                value = "02";
                            } else if (value.equals(String.valueOf(grTestType.ACT))) {
                                value = "03";
                            } else if (value.equals(String.valueOf(grTestType.SAT))) {
                                value = "04";
                            } else if (value.equals(String.valueOf(grTestType.NATIONAL))) {
                                value = "05";
                            } else if (value.equals(String.valueOf(grTestType.ILEAP))) {
                                value = "06";
                            } else if (value.equals(String.valueOf(grTestType.PLAN))) {
                                value = "07";
                            } else if (value.equals(String.valueOf(grTestType.EXPLORE))) {
                                value = "08";
                            } else if (value.equals(String.valueOf(grTestType.LAA1))) {
                                value = "09";
                            } else if (value.equals(String.valueOf(grTestType.LAA2))) {
                                value = "10";
                            } else if (value.equals(String.valueOf(grTestType.EOC))) {
                                value = "11";
                            } else if (value.equals(String.valueOf(grTestType.SATSUBJ))) {
                                value = "12";
                            } else if (value.equals(String.valueOf(grTestType.ITBS))) {
                                value = "13";
                            } else if (value.equals(String.valueOf(grTestType.ELDA))) {
                                value = "14";
                            } else {
                                System.out.println("UNKNOWN?");
                                value = "00";
                            }

                            // A row that already has a record number is updated. Otherwise a new
                            // record is inserted and its number is written back into the model, so
                            // the next edit becomes an update.
                            if (!rec.equals("")) {
                                updateRecord(selectedRow, rec, student, value);
                            } else {
                                rec = insertRecord(selectedRow, student, value);
                                tableModel.setRecnumValue(rec, selectedRow);
                            }

                            //  Fill In The Rest Of Data Associated With The Student
                            tableModel.setValueAt(student.getDistrict(), selectedRow, districtColumn);
                            tableModel.setValueAt(student.getSchool(), selectedRow, schoolColumn);
                            tableModel.setValueAt(student, selectedRow, studentColumn);
                            tableModel.setValueAt(student.getSidno(), selectedRow, sidnoColumn);
                            //  Display The SSAN Or D.O.B.?
                            if (showSSAN.isSelected()) {
                                tableModel.setValueAt(student.getSSAN(), selectedRow, ssanColumn);
                                tableModel.setValueAt(student.getBirthdate(), selectedRow, dobColumn);
                            } else {
                                tableModel.setValueAt(student.getBirthdate(), selectedRow, dobColumn);
                            }
                            tableModel.fireTableDataChanged();
                        }
                        rs.close();
                        rs = null;
                        pstmt.close();
                        pstmt = null;
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                }
            } else if (selectedColumn == deleteColumn && selectedRow != 0) {
                if (!Permit.equals("RW")) {
                    String title = "Permission Denied!";
                    String message = "Your Security Profile Is Read Only.\n"
                                   + "Please See Your Administrator If You Feel This Is Incorrect.";
                    showErrorDialog(title, message);
                    return;
                } else if (studentColumn < 0) {
                    String title = "STUDENT NAME Column Not Available!";
                    String message = "You Must Have The 'STUDENT NAME' Column Visible To Delete This Record.\n"
                                   + "Please Select The 'Hide Columns' Button And Make This Column Visible.";
                    showErrorDialog(title, message);
                    return;
                }
                String rec = (String) tableModel.getRecnumValue(selectedRow);
                String student = tableModel.getValueAt(selectedRow, studentColumn).toString();
                int response = JOptionPane.showConfirmDialog(this,
                        "Do You Really Want To Delete This Record \nFor " + student + "?",
                        "Deleting Record?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (response == JOptionPane.YES_OPTION) {
                    // The row is removed from the view before the database delete, so an SQL
                    // failure in deleteRecord still leaves it gone from the table.
                    rows.removeElementAt(selectedRow);
                    Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
                    tableModel.removeRow(obj);
                    if (!rec.equals("")) {
                        deleteRecord(rec);
                    }
                } else {
                    JOptionPane.showMessageDialog(this,
                        "The Record For " + student + " Was Not Deleted.",
                        "Record Deletion Aborted",
                        JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }
}
