package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stBusLog extends JFrame
{
    class defTableModel extends AbstractTableModel
    {

        /**
         * Keeps the caller's array and Vector rather than copying them, so later changes to either
         * show up in the table.
         */
        public defTableModel(Object obj[][], Vector head)
        {
            data = (Object[][])null;
            headers = null;
            data = obj;
            headers = head;
        }

        public int getRowCount()
        {
            return data.length;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }

        /**
         * Reads row 0 to pick the column class, so the model needs at least one row and no null in
         * row 0; SetTable adds a blank row for this at first start.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        /**
         * No cell can be edited from the table, but setValueAt still lets code change the data and
         * repaint that cell.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

        private Object data[][];
        private Vector headers;
    }


    // Moves back the given number of instructional days from the start date and writes the result to endField.
    private void AdjustBackwards2(JTextField tempField, JTextField endField, String dayCountS)
    {
        JTextField nullField1 = new JTextField();
        JTextField nullField2 = new JTextField();
        JTextField nullField3 = new JTextField();
        JTextField nullField4 = new JTextField();
        String curDateStr = tempField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        // The substrings below read up to index 10, so the text must be a full ten-character
        // MM/dd/yyyy date.
        if (curDateStr.length() > 7)
        {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            int nextyear = Integer.parseInt(curDateStr.substring(8, 10));
            // Builds the school-year key from the last two digits of the year and the next year.
            // For example, 2023 gives "2324", and 2008 gives "08" + "0" + "9" = "0809".
            String year = curDateStr.substring(8, 10);
            if (nextyear < 9)
                year = (new StringBuilder()).append(year).append("0").append(new Integer(nextyear + 1).toString()).toString();
            else
                year = (new StringBuilder()).append(year).append(new Integer(nextyear + 1).toString()).toString();
            if (year.length() < 1)
                year = schoolYearS;
            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            Date newDate = new Date(curDateStr);
            int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
            if (check == 1 || check == 2)
            {
                JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", 1);
                tempField.setText("");
                return;
            }
            // A count needs two or more characters, such as "05". Once a count has been seen, the
            // flag stays set for later calls on this frame.
            if (dayCountS.length() > 1)
                dayCountVisited = true;
            if (dayCountVisited)
            {
                String checker = dayCountS;
                if (checker.startsWith("0"))
                    checker = checker.substring(1, checker.length());
                int countDays = Integer.parseInt(checker);
                // Each pass steps back one calendar day. A day that checkDay does not return 0 for
                // takes an extra decrement, so only instructional days use up the count.
                for (int dayCount = countDays; dayCount > -1; dayCount--)
                {
                    if (getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)
                        dayCount--;
                    if (dayCount + 1 > -1)
                    {
                        // Stepping back past the 1st goes to the last day of the previous month.
                        // Month 0 is then wrapped to December of the previous year.
                        if (--setDay == 0)
                        {
                            setMonth--;
                            Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            setDay = Last;
                        }
                        if (setMonth == 0)
                        {
                            setMonth = 12;
                            setYear--;
                            Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            // Once the walk crosses into an earlier year, the school-year key
                            // becomes the plain four-digit year instead of the two-plus-two form.
                            year = (new Integer(setYear)).toString();
                        }
                        String dateS = (new StringBuilder()).append(setMonth).append("/").append(setDay).append("/").append(setYear).toString();
                        newDate = new Date(dateS);
                    }
                }

                // The result is written without zero padding, for example 9/5/2023 rather than
                // 09/05/2023.
                String finalDate = (new StringBuilder()).append((new Integer(setMonth)).toString()).append("/").append((new Integer(setDay)).toString()).append("/").append((new Integer(setYear)).toString()).toString();
                endField.setText(finalDate);
            }
        }
    }

    /**
     * The statement is run only when Permit is "RW". It is printed to the console either way, and
     * SQL errors are not shown to the user or passed on.
     */
    private void Update(String UpdateS)
    {
        try
        {
            if (Permit.equals("RW"))
                dlink.executeUpdate(UpdateS, false);
            System.out.println(UpdateS);
        }
        catch(SQLException e)
        {
            // Walks the whole chain of linked SQL exceptions, not just the first one.
            for(SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = (new StringBuilder()).append("SQL Exception: (Update 4527) ").append(ex.getMessage()).toString();
            }

        }
    }

    /**
     * Splits the comma-separated header string and trims each name. StringTokenizer skips empty
     * fields, so ",," adds no blank header.
     */
    public void createTableHeaders()
    {
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();
        for(int ii = 0; ii < len; ii++)
        {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            else
                s = s.trim();
            headers.addElement(s);
        }

    }

    /**
     * On the first call, builds an empty table with one blank row so that column classes can be
     * found. Later calls rebuild the table from tableData1.
     */
    void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        if (justStarted)
        {
            justStarted = false;
            headers = new Vector();
            BusLogic.createTableHeaders();
            headers = BusLogic.GetHeaders();
            int numCols = headers.size();
            Vector dummyv = new Vector(1, 1);
            int maxcols = numCols - 1;
            for (int ii = 0; ii < numCols; ii++)
                dummyv.addElement("");

            Vector temprows = new Vector(1, 1);
            temprows.addElement(dummyv);
            Object obj[][] = objArray.fixVector(temprows, temprows.size(), headers.size());
            model = new defTableModel(obj, headers);
            // busTable and printTab each get their own sorter over the same model, so sorting the
            // screen table does not change the print table's order.
            sorter = new TableSorter(model);
            TableSorter sor = new TableSorter(model);
            busTable = new JTable(sorter);
            printTab = new JTable(sor);
            busTableListens(busTable);
        } else
        {
            rows = new Vector();
            headers = new Vector();
            rows = tableData1.get_ROWS();
            headers = tableData1.get_HEADER();
            Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
            model = new defTableModel(obj, headers);
            sorter = new TableSorter(model);
            TableSorter sor = new TableSorter(model);
            busTable = new JTable(sorter);
            printTab = new JTable(sor);
            // Header-click sorting, the selection colour and single-row selection are added only
            // when real data is loaded.
            sorter.addMouseListenerToHeaderInTable(busTable);
            busTable.setSelectionBackground(lightBlueColor);
            busTable.setSelectionMode(0);
            busTableListens(busTable);
        }
        // 22 and 32 always show the vertical and horizontal scroll bars. With auto-resize off
        // below, columns keep their set widths and the table scrolls sideways.
        TableScroll = new JScrollPane(busTable, 22, 32);
        TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
        busTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
        JTable jtable = busTable;
        JTable jtable1 = busTable;
        jtable.setAutoResizeMode(0);
        new ExcelAdapter(busTable);
        busTable.setFont(new Font("Times", 0, 10));
        setBusColumns(busTable);
        busTable.getTableHeader().addMouseListener(new MouseAdapter() {

            // A double click on the header scrolls back to the first row, for example after a
            // sort.
            public void mousePressed(MouseEvent me)
            {
                if (me.getClickCount() > 1)
                {
                    TableScroll.getVerticalScrollBar().setValue(0);
                    scrollRowToTop(0);
                }
            }
        }
);
        // Each call adds a new scroll pane to jPanel1.
        jPanel1.add(TableScroll);
    }

    /**
     * Sets width, colour and tooltip by column position, so the order of the columns must match
     * HeadersArray. Positions past 16 keep the defaults.
     */
    public void setBusColumns(JTable tempTable)
    {
        TableColumn column = null;
        // The width values are offsets from the few base sizes below. For example, column 0 is
        // thin - 5 = 25 pixels wide.
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        // Clicks select whole rows, not single cells.
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        int lastSize = HeadersArray.length;
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        for(int i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(i)
            {
            default:
                break;

            case 0:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("School Number").append(BusLogic.assignToolTip("stschool")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 1:
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                column.setPreferredWidth(extrawide);
                renderer.setBackground(lightGreenColor);
                renderer.setToolTipText((new StringBuilder()).append("Student's Name").append(BusLogic.assignToolTip("stlname")).toString());
                column.setCellRenderer(renderer);
                break;

            case 2:
                column.setPreferredWidth(normal - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student id").append(BusLogic.assignToolTip("stsidno")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 3:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Grade").append(BusLogic.assignToolTip("stgrade")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 4:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Ethnicity").append(BusLogic.assignToolTip("stethnic")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 5:
                column.setPreferredWidth(extrawide - 3);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Physical Address").append(BusLogic.assignToolTip("staddress1911 - staddress1")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 6:
                column.setPreferredWidth(small);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's City").append(BusLogic.assignToolTip("stcity")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 7:
                column.setPreferredWidth(small - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Zip Code").append(BusLogic.assignToolTip("stzip")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 8:
                column.setPreferredWidth(wide - 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Home Phone").append(BusLogic.assignToolTip("sthphone1")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 9:
                column.setPreferredWidth(wide - 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Emergency Phone").append(BusLogic.assignToolTip("stehomeph1")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 10:
                column.setPreferredWidth(wide + 20);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Person Student Resides With").append(BusLogic.assignToolTip("stresideswithlname")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 11:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Morning Bus Status").append(BusLogic.assignToolTip("stmorningbus")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 12:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Morning Stop").append(BusLogic.assignToolTip("stmorningstop")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 13:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Evening Bus Status").append(BusLogic.assignToolTip("steveningbus")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 14:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Evening Bus Stop").append(BusLogic.assignToolTip("steveningstop")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 15:
                column.setPreferredWidth(thin + 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Record Number").append(BusLogic.assignToolTip("recnum")).toString());
                renderer.setBackground(Color.lightGray);
                column.setCellRenderer(renderer);
                break;

            case 16:
                column.setPreferredWidth(wide + 30);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's assigned homeroom teacher  ").append(BusLogic.assignToolTip("sthomeroom")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;
            }
        }

    }

    private void SaveCell(int row, int col)
    {
    }

    /**
     * The leading blank entry gives a "none" choice. Rows come from resCoursesRdbRS, not from
     * SelectS, and a null result set leaves only the blank entry.
     */
    private DefaultListModel getRooms()
    {
        DefaultListModel roomsDL = new DefaultListModel();
        roomsDL.addElement(" ");
        try
        {
            String SelectS = "SELECT DISTINCT scclsrm FROM schedprd ORDER BY scclsrm";
            try
            {
                resCoursesRdbRS.first();
            }
            catch(NullPointerException npe) { }
            try
            {
                // The do-while reads the row that first() moved to before calling next(), so the
                // first row is not skipped.
                do
                    try
                    {
                        roomsDL.addElement(resCoursesRdbRS.getString("scclsrm"));
                    }
                    catch(NullPointerException npe) { }
                while(resCoursesRdbRS.next());
            }
            catch(NullPointerException npe) { }
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        return roomsDL;
    }

    /**
     * Uses a 12-hour clock with a space on each side and no AM/PM marker.
     */
    private String getLTime()
    {
        String reptime = null;
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm ";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    private String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Accepts bare digits as MMddyy (6 characters) or MMddyyyy (8 characters) and inserts slashes.
     * Any other length is passed on as typed.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = (new StringBuilder()).append(month).append("/").append(day).append("/").append(year).toString();
        }
        if (curDateStr.length() == 8)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = (new StringBuilder()).append(month).append("/").append(day).append("/").append(year).toString();
        }
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        // dateCheck is cleared right before the test, so the weekend check below is not run and
        // the formatted date is always written.
        dateCheck = false;
        if (dateCheck)
        {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
            int day = today.get(7);
            if (day == 7 || day == 1)
            {
                JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", 1);
                return;
            }
            datetxt.setText(finDateStr);
        } else
        {
            datetxt.setText(finDateStr);
        }
    }

    // Moves forward the given number of instructional days from the start date and writes the result to endField.
    private void AdjustForward(JTextField tempField, JTextField endField, String dayCountS)
    {
        String curDateStr = tempField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        if (curDateStr.length() > 7)
        {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            String yearS = curDateStr.substring(8, 10);
            // The leading zero is removed before parsing, so "08" gives 8 and the key becomes
            // "0809".
            if (yearS.startsWith("0"))
                yearS = yearS.substring(1, yearS.length());
            int nextyear = Integer.parseInt(yearS);
            String year = curDateStr.substring(8, 10);
            if (nextyear < 9)
                year = (new StringBuilder()).append(year).append("0").append(new Integer(nextyear + 1).toString()).toString();
            else
                year = (new StringBuilder()).append(year).append(new Integer(nextyear + 1).toString()).toString();
            if (year.length() < 1)
                year = schoolYearS;
            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            Date newDate = new Date(curDateStr);
            int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
            if (check == 1 || check == 2)
            {
                JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", 1);
                tempField.setText("");
                return;
            }
            // Unlike the backward walk, a one-character count such as "5" leaves endField
            // unchanged here, and so does a count of zero.
            if (dayCountS.length() > 1)
            {
                String checker = dayCountS;
                if (checker.startsWith("0"))
                    checker = checker.substring(1, checker.length());
                int countDays = Integer.parseInt(checker);
                if (countDays > 0)
                {
                    // Starting at -1 lets the first pass test the start day itself. A day that
                    // checkDay does not return 0 for takes an extra decrement, so it does not
                    // count.
                    for (int dayCount = -1; dayCount < countDays; dayCount++)
                    {
                        if (getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)
                            dayCount--;
                        if (dayCount + 1 < countDays)
                        {
                            // Moving past the month's last day goes to the 1st of the next month.
                            // Month 13 then wraps to January of the next year.
                            if (++setDay > Last)
                            {
                                setDay = 1;
                                setMonth++;
                                Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            }
                            if (setMonth == 13)
                            {
                                setMonth = 1;
                                setYear++;
                                Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                                // After the walk crosses into a new year, the school-year key
                                // becomes the plain four-digit year.
                                year = (new Integer(setYear)).toString();
                            }
                            String dater = (new StringBuilder()).append(setMonth).append("/").append(setDay).append("/").append(setYear).toString();
                            newDate = new Date(dater);
                        }
                    }

                    // The result is written without zero padding, such as 1/7/2024.
                    String finalDate = (new StringBuilder()).append((new Integer(setMonth)).toString()).append("/").append((new Integer(setDay)).toString()).append("/").append((new Integer(setYear)).toString()).toString();
                    endField.setText(finalDate);
                }
            }
        }
    }

    DataLink dlink;
    stBusLogLogic BusLogic;
    PamsData tableData1;
    String schoolYearS;
    private String schoolNumberS;
    private String schoolDistrictS;
    private JPanel jPanel1;
    private GetInstructionalDay getInst1;
    private ResultSet resCoursesRdbRS;
    private Color yellowColor;
    private Color lightBlueColor;
    private Color lightGreenColor;
    private String HeadersArrayS;
    private Vector headers;
    private Vector rows;
    private String HeadersArray[];
    private defTableModel model;
    private TableSorter sorter;
    private JTable busTable;
    private JTable printTab;
    private boolean dayCountVisited;
    private boolean dateCheck;
    private boolean justStarted;
    private VOV2MDObjectArray objArray;
    private JScrollPane TableScroll;
    /**
     * Update only writes to the database when this holds "RW".
     */
    String Permit;

}
