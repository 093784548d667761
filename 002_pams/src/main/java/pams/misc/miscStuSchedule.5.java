package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;

/*************************************************************************
 * <p> This particular class is a screen that allows student schedules to be
 * managed. </p>
 */
public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener
{
    public static String mainGrade = "";
    public static String mainSID = "";
    public static String CurrentYear = "";
    public static int schedrowCnt;
    private int spot = -1;
    private int row = -1;
    private Color lightpanelbg = new Color(204, 255, 204);
    private miscTeaGrid resourceDialog;
    public static Statement stmt;
    public static  ResultSet rs;
    public static ResultSet CentralQuery;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    private miscStudList studList;
    private Master master = null;
    private boolean FirstAct = true;
    private String oldSection = "";
    public static String Order = "";
    private JCheckBox yesSchoolCB = new JCheckBox("YES");
    public static boolean FirstAction = false;
    public static boolean onlyGradeMast = false;
    public static boolean anyGPMast = false;
    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";
    private boolean ThirdChoice = true;
    private boolean FourthChoice = true;
    public static String CurrentDistrict = "";
    private String Course;
    private Object oldSectObj = null;
    public static boolean SecondAction = false;
    private String univSchool = "";
    private Vector orgVector1 = new Vector(1,1);
    private Vector orgVector2 = new Vector(1,1);
    private Vector orgVector3 = new Vector(1,1);
    private Vector orgVector4 = new Vector(1,1);
    private boolean finished = true;
    private JDialog scheduleDial = new JDialog(this);
    private String Permit = "";

    /**
     * Keeps a copy of the given table's current rows (1 to 4) in the matching orgVector; any other
     * number leaves every copy unchanged.
     */
    private void orgSaves(int Table)
    {
        switch (Table)
        {
            case 1:
                orgVector1 = new Vector (1,1);
                orgVector1 = copyOriginalT(schedTable1);
                break;
            case 2:
                orgVector2 = new Vector (1,1);
                orgVector2 = copyOriginalT(schedTable2);
                break;
            case 3:
                orgVector3 = new Vector (1,1);
                orgVector3 = copyOriginalT(schedTable3);

                break;
            case 4:
                orgVector4 = new Vector (1,1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        }
    }


    /**
     * Builds the text used for printing one of the four schedule tables (1 to 4) into the matching
     * PrintingString, one line per row and one "|"-ended cell per column except column 4, which is
     * never printed.
     */
    private void printSaves(int Table)
    {
        Object temp = null;
        String LoadOne = "";
        String LoadTwo = "";
        String LoadThree = "";
        String LoadFour = "";
        // Cell width in characters: 20 for columns 2 and 3, 9 for column 5, 6 for the rest. A cell
        // of " Math" in column 2 is 5 long, so 15 spaces are added before the "|".
        int MaxSpace = 25;
        int SavingRow = 0;
        int SavingCol = 0;
        int printRepeatCount = 0;
        boolean hasData = false;
        switch (Table)
        {
            case 1:
                try
                {
                    schedrowCnt = schedTable1.getRowCount();
                    PrintingString1 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        PrintingString1 = PrintingString1 + "\n";
                        hasData = false;
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable1.getValueAt(SavingRow, SavingCol);
                            if (SavingCol == 2 || SavingCol == 3 )
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }
                            if (temp != null)
                            {
                                String input = temp.toString();
                                // A row counts as holding data only if some cell has more than one
                                // character. A row of single spaces or two-digit-free blanks ends
                                // the table.
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString1 = PrintingString1 + (finalInput) + "|";
                                }
                                else if (SavingCol != 4)
                                {
                                    String finalInput = "";
                                    for (int space = 0; space < MaxSpace; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString1 = PrintingString1 + finalInput + "|";
                                }
                            }
                        }
                        if (!hasData)
                        {
                            // Pushes the row index past the row count so the loop stops at the
                            // first empty row. Rows below it are not printed even if they hold
                            // data.
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 2:
                schedrowCnt = schedTable2.getRowCount();
                try
                {
                    PrintingString2 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        PrintingString2 = PrintingString2 + "\n";
                        hasData = false;
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable2.getValueAt(SavingRow, SavingCol);
                            if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                String input = temp.toString();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString2 = PrintingString2 + (finalInput) + "|";
                                }
                                else if (SavingCol != 4)
                                {
                                    String finalInput = "";
                                    for (int space = 0; space < MaxSpace; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString2 = PrintingString2 + finalInput + "|";
                                }
                            }
                        }
                        if (!hasData)
                        {
                            SavingRow = schedrowCnt;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 3:
                // ThirdChoice starts false and turns true only when a non-null cell outside
                // columns 0 and 4 is printed. A table showing only period numbers leaves it false.
                ThirdChoice = false;
                schedrowCnt = schedTable3.getRowCount();
                try
                {
                    // PrintingString3 is not cleared here, so each call appends to the text built
                    // by earlier calls.
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        hasData = false;
                        PrintingString3 = PrintingString3 + "\n";
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable3.getValueAt(SavingRow, SavingCol);

                            if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                String input = temp.toString();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString3 = PrintingString3 + finalInput + "|";
                                    if (SavingCol != 0)
                                    {
                                        ThirdChoice = true;
                                    }
                                }
                            }
                            else if (SavingCol != 4)
                            {
                                String finalInput = "";
                                for (int space = 0; space < MaxSpace; space++)
                                {
                                    finalInput = finalInput + " ";
                                }
                                PrintingString3 = PrintingString3 + finalInput + "|";
                            }
                        }
                        if (!hasData)
                        {
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 4:
                schedrowCnt = schedTable4.getRowCount();
                // FourthChoice follows the same rule as ThirdChoice: true only once a non-null
                // cell outside columns 0 and 4 is printed.
                FourthChoice = false;
                try
                {
                    PrintingString4 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        hasData = false;
                        PrintingString4 = PrintingString4 + "\n";
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable4.getValueAt(SavingRow, SavingCol);
                           if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                // The trimmed text decides whether the row holds data, so a cell
                                // of blanks does not count. The untrimmed text is still what gets
                                // padded and printed.
                                String input = temp.toString().trim();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + temp.toString();
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    if (SavingCol != 0)
                                    {
                                        FourthChoice = true;
                                    }
                                    PrintingString4 = PrintingString4 + finalInput + "|";
                                }
                            }
                            else if (SavingCol != 4)
                            {
                                String finalInput = "";
                                for (int space = 0; space < MaxSpace; space++)
                                {
                                    finalInput = finalInput + " ";
                                }
                                PrintingString4 = PrintingString4 + finalInput + "|";
                            }
                        }
                        if (!hasData)
                        {
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
        }

    }

    /**
     * Runs a raw SQL update only when Permit is exactly "RW". Otherwise it shows a denial message
     * and runs nothing.
     */
    void Update(String UpdateS)
    {
                if (!Permit.equals("RW"))
        {
            JOptionPane.showMessageDialog(master,
                    "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                    "ACCESS DENIED", 1);
            return;
        }
        try
        {
            System.out.println("Update:" + UpdateS);
            int a = stmt.executeUpdate(UpdateS);
            // A statement that changes no rows only writes a console message. The caller is not
            // told.
            if (a == 0)
            {
                System.out.println("Did not update:" + UpdateS);
            }
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                final String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
                ex = ex.getNextException();
            }
        }
    }
    /**
     * Removes one student's schedule entry, found by section, the current student ID, grade period
     * and current year. The values are bound as parameters, so quotes in them do not change the
     * statement.
     */
    private void deleteScheduleRecord(String section, String gradePeriod)
    {
        PreparedStatement ps = null;
        try
        {
            ps = stmt.getConnection().prepareStatement(
                    "DELETE FROM schedprd WHERE scsec = ? and scsidno = ? and scgrdprd = ? and scyear = ?");
            ps.setString(1, section);
            ps.setString(2, mainSID);
            ps.setString(3, gradePeriod);
            ps.setString(4, CurrentYear);
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                System.out.println("SQL Exception: (Delete) " + ex.getMessage());
                ex = ex.getNextException();
            }
        }
        finally
        {
            // The statement is closed even when the delete fails. An error on close is ignored.
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException sqle) {}
            }
        }
    }

     /**
      * Styles a schedule table with seven columns (0 to 6). A table with fewer columns would throw
      * from getColumn.
      */
     private void setTable(JTable schedTable)
    {
        schedTable.setFont(new Font("Times",Font.PLAIN,9));
        schedTable.setRowHeight(11);
        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn columnB = null;
        // Each column gets its own renderer with the light green background, so the cells are
        // always drawn in that colour.
        for (int k = 0; k <= 6; k++)
        {
            columnB = schedTable.getColumnModel().getColumn(k);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(k)
            {
                case 0:
                    columnB.setPreferredWidth(20);
                    break;
                case 1:
                    columnB.setPreferredWidth(25);
                    break;
                case 2:
                    columnB.setPreferredWidth(90);
                    break;
                case 3:
                    columnB.setPreferredWidth(50);
                    break;
                case 4:
                    columnB.setPreferredWidth(25);
                    break;
                case 5:
                    columnB.setPreferredWidth(45);
                    break;
                case 6:
                    columnB.setPreferredWidth(25);
                    break;
            }
            renderer.setBackground(lightpanelbg);
            columnB.setCellRenderer(renderer);
        }
        schedTable.setVisible(true);
    }

    private void TableOneAction()
    {
        TableAction(1, schedTable1);
    }

    private void TableTwoAction()
    {
        TableAction(2, schedTable2);
    }

    private void TableThreeAction()
    {
        TableAction(3, schedTable3);
    }

    private void TableFourAction()
    {
        TableAction(4, schedTable4);
    }

    /**
     * Handles a click on one of the four schedule tables. The table number also serves as the
     * grade period. The clicked column picks the action: 5 deletes the row, 4 and 6 open the
     * student list for the section, 0 to 3 open the course grid sorted by that column.
     */
    private void TableAction(int Table, JTable tempTable)
    {

        spot = tempTable.getSelectedColumn();
        // A missing column selection (-1) is treated as column 0, so only a missing row ends the
        // handler here.
        if (spot < 1)
            spot = 0;
        row = tempTable.getSelectedRow();
        if ((row < 0) || (spot < 0))
            return;

        // column 5 deletes the schedule record of the selected row
        if (spot == 5)
        {
            if (!Permit.equals("RW"))
            {
                JOptionPane.showMessageDialog(master,
                        "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                        "ACCESS DENIED", 1);
                return;
            }
            Object Course = tempTable.getValueAt(row, 2);
            Object oldSect = tempTable.getValueAt(row, 5);
            // OK returns 0. Cancel or closing the dialog leaves the row as it is.
            int n = JOptionPane.showConfirmDialog(
                    scheduleDial, "Are You Sure You Wish To Delete This Record ?  \n " +
                        Course.toString() + "  " + oldSect.toString(),
                    "Record Deletion",
                    JOptionPane.OK_CANCEL_OPTION);
            if (n == 0)
            {
                n = -2;
                deleteScheduleRecord(oldSect.toString(), Integer.toString(Table));
                // Blanks the cleared row but puts the period number back in column 0. Row 2 shows
                // "03". Only periods 1 to 8 get a number; later rows get a blank.
                int classPeriod = row + 1;
                if (classPeriod < 9)
                {
                    tempTable.setValueAt("0" + classPeriod, row, 0);
                }
                else
                {
                    tempTable.setValueAt(" ", row, 0);
                }
                tempTable.setValueAt(" ", row, 1);
                tempTable.setValueAt(" ", row, 2);
                tempTable.setValueAt(" ", row, 3);
                tempTable.setValueAt(" ", row, 4);
                tempTable.setValueAt(" ", row, 5);

            }
            tempTable.clearSelection();

            return;
        }


        if (spot > 3)
        {
            String titleCourse = "";
            String titleCount = "";
            String oldSection = "";
            Object Course = tempTable.getValueAt(row, 2);
            Object oldSect = tempTable.getValueAt(row, 5);
            if (oldSect != null)
                oldSection = oldSect.toString().trim();
            else
                oldSection = "";
            if (Course != null)
            {
                String courseText = Course.toString().trim();
                // The title uses at most the first 10 characters of the course, lower-cased, with
                // the last two dropped. "ALGEBRA I" becomes "algebra".
                if (courseText.length() > 10)
                    titleCourse = courseText.substring(0, 10);
                else
                    titleCourse = courseText;
            }
            else
                titleCourse = "";
            titleCourse = titleCourse.toLowerCase();
            if (titleCourse.length() >= 2)
                titleCourse = titleCourse.substring(0, titleCourse.length() - 2);
            String Title = titleCourse + " SEC: " + oldSection;
            System.out.println("LAUNCH1");
            studList.fillStuds(oldSection, Title, CurrentYear, new Integer(Table).toString().trim());
            return;
        }
        Order = "";
        // oldSection is a field, so a null cell keeps the section from the previous click.
        Object oldSectObj = tempTable.getValueAt(row, spot);
        if (oldSectObj != null)
        {
            oldSection = oldSectObj.toString().trim();
        }
        int newrow = row + 1;
        // An empty cell means no section is scheduled. The search switches to period order and
        // starts from the period code, "0" plus the period; row 0 gives "01".
        if (oldSection.equals(""))
        {
            spot = 0;
            oldSection = "0" + newrow;
        }
        // Column 0 sorts by period, 1 by room, 3 by teacher; column 2 and anything else sort by
        // course.
        switch (spot)
        {
            case 0:
                Order = "ORDER BY reperiod, recourse";
                break;
            case 1:
                Order = "ORDER BY reroom, reperiod";
                break;
            case 2:
                Order = "ORDER BY recourse, reperiod";
                break;
            case 3:
                Order = "ORDER BY reteacher, reperiod";
                break;
            default:
                Order = "ORDER BY recourse, reperiod";
                break;
        }

        boolean showOnlySchool = yesSchoolCB.isSelected();
        // Any grid opened by an earlier click is disposed first, so only one grid is open at a
        // time.
        if (resourceDialog != null)
        {
            resourceDialog.disposeDialogs();
        }
        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade,
                                    "Don't Load Table");
        // ChangeBox is a static box shared through miscTeaGrid. It is cleared before the listener
        // is added, so clearing it does not start a save. Each call here adds one more listener to
        // the same box.
        miscTeaGrid.ChangeBox.setSelected(false);
        miscTeaGrid.ChangeBox.addChangeListener(
            new ChangeListener()
                {
                    public void stateChanged(ChangeEvent ae)
                    {
                        // Only checking the box starts the save. Unchecking does nothing.
                        if (miscTeaGrid.ChangeBox.isSelected())
                        {
                            finished = false;
                            FirstAction = false;
                            DoSaveEntry();
                            SecondAction = false;
                        }
                    }
                });

        // Only the first grid opened by this screen scrolls to the matching row before it is
        // shown.
        if (FirstAct)
        {
            FirstAct = false;
            resourceDialog.MasterTable(oldSection, Order, Table, spot, mainGrade,
                                   showOnlySchool, onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
            resourceDialog.scrollToRow();
            resourceDialog.show();
        }
        else
        {
            resourceDialog.MasterTable(oldSection, Order, Table, spot, mainGrade,
                                   showOnlySchool, onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
            resourceDialog.show();
        }

        tempTable.getSelectionModel().clearSelection();
        return;
    }


    /**
     * Reads a trimmed column from rs. SQL NULL, a missing column or any read error gives ""
     * instead of null. A value that is literally the text "null" also gives "".
     */
    private String getValue(String field)
    {
        String value = "";
        try
        {
            value = rs.getString(field).trim();
            if (value == null || value.equals("null"))
                return "";
            else
                return value;
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
            return "";
        }
    }
    /**
     * Works like getValue, but reads from CentralQuery instead of rs.
     */
    private String getCentValue(String field)
    {
        String value = "";
        try
        {
            value = CentralQuery.getString(field).trim();
            if (value == null || value.equals("null"))
                return "";
            else
                return value;
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
            return "";
        }
    }
}
