package pams.sched;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;

public class scSeatsAudit
    extends JFrame
{
    Vector schgdsV;
    JSplitPane splitPane;
    boolean useTeamsBool;
    boolean showCommsBool;

    JPanel infoDisplayPanel;
    JScrollPane teamDispSP;
    JCheckBox memberChangeTo;
    JLabel myYearL;
    JTextField myYearT;
    JTextArea myTArea;
    JPanel yearPanel;

    int ScreenWidth;

    Color yellowColor;
    Color panelbg;
    Color lightBlueColor;
    Color lightGreenColor;

    Vector headers; //Names of columns
    Vector rows;
    String[] HeadersArray;
    defTableModel model;
    TableSorter sorter;
    JTable requestTable;

    int exceedNumber;

    boolean justStarted;
    VOV2MDObjectArray objArray;

    JScrollPane TableScroll;
    JScrollPane txtAreaInfoSP;

    void SetTable(int TableStartLeft, int TableStartTop, int TableWidth,
                  int TableHeight)
    {
        if (justStarted) //initialize the table rows once
        {
            justStarted = false;
            createTableHeaders();
            //Empty vector to seed the table
            int numCols = headers.size();
            Vector dummyv = new Vector(1, 1);
            //Initalize with dummy values
            for (int ii = 0; ii < numCols; ii++) {
                dummyv.addElement("");
            }
            Vector temprows = new Vector(1, 1);
            temprows.addElement(dummyv);
            // The table is always built from at least one row, so a model with zero rows never
            // reaches the sorter or the renderers below.
            Object[][] obj = objArray.fixVector(temprows, temprows.size(),
                                                headers.size());
            //Initialize the default table model object with values
            model = new defTableModel(obj, headers);
        }
        else
        {
            //Seed the rows if none remain from the previous session
            if (rows == null || rows.size() < 1) //REFRESHING
            {
                createTableHeaders();
                int numCols = headers.size();
                Vector dummyV = new Vector(1, 1);
                for (int ii = 0; ii < numCols; ii++) {
                    dummyV.addElement("");
                }
                rows = new Vector(1, 1);
                rows.addElement(dummyV);
            }
            //Initialize the object array
            Object[][] obj = objArray.fixVector(rows, rows.size(),
                                                headers.size());
            //Initialize the default table model object with values
            model = new defTableModel(obj, headers);
        }
        try {
            // The old table scroll pane and info panel are taken out before new ones are added, so
            // repeated calls do not stack extra components in the split pane. On the first call
            // TableScroll may be null, and any exception here is ignored.
            splitPane.remove(TableScroll);
            splitPane.remove(infoDisplayPanel);
        }
        catch (Exception e1) {}
        sorter = new TableSorter(model);
        requestTable = new JTable(sorter);
        // A new listener is added to memberChangeTo on every call and never removed, so after n
        // calls the check box carries n listeners that all set sorter.editing on the newest sorter
        // only.
        memberChangeTo.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Selecting the check box sets sorter.editing to true, and pressing the mouse on a
                // header sets it back to false. Sorting by a header click therefore always ends
                // editing mode.
                if (memberChangeTo.isSelected()) { //check is selected
                    sorter.editing = true;
                }
            }
        });
        sorter.addMouseListenerToHeaderInTable(requestTable, memberChangeTo);
        requestTable.setSelectionBackground(lightBlueColor);
        TableScroll = new JScrollPane(requestTable,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                                      );
        requestTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        requestTable.setFont(new Font("Times", Font.PLAIN, 10));
        //Detect header mouse click and prevent change while sorting, at any column
        JTableHeader aHeader = requestTable.getTableHeader();
        // Reordering is turned off because setMemberColumns and setBackColors find columns by
        // fixed index (7, 8 and 9 for seats, requests and match). A dragged column would get the
        // wrong width, tooltip or colour.
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                sorter.editing = false;
            }
        });
        try {
            ExcelAdapter myAd = new ExcelAdapter(requestTable);
        }
        catch (Exception setexceladapter) {
            System.out.println(
                "exception setexceladapter is:  " + setexceladapter);
            new showDialog(
                getContentPane(),
                "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
                setexceladapter.toString(), true);
        }
        //Adjust columns
        setMemberColumns(requestTable);
        // setMemberColumns must run after the table is built on the sorter, because it reads the
        // columns by index from the table's column model.
        memberTableListens(requestTable);
        changeCursor1(requestTable);
        // yearPanel gets myYearL and myYearT added again on every call.
        yearPanel.add(myYearL);
        yearPanel.add(myYearT);
        String helpS =
            "\n  1..You should audit your seat counts\n " +
            " from your master schedule against the\n " +
            " total student requests for each course\n " +
            " and change your master schedule or each\n " +
            " student requests if leveling is necessary.\n " +
            " [WATCH THE YEAR]\n\n " +
            " 2..You may change the master schedule\n " +
            " with the MAST SCHED button at the bottom\n " +
            " of your screen.  You may change student\n " +
            " schedules by clicking the total in the\n " +
            " REQ column adjacent the course.\n\n " +
            " NOTE: If you click any student name you\n " +
            " will obtain the gray information box; the\n " +
            " first item will allow you to change the\n " +
            " student's schedule or unscheduled request.\n " +
            " You may review grades, attendance, etc.\n " +
            " from this screen to help you decide a\n " +
            " course move.\n\n " +
            " NOTE: If you click the MOVE ALL button\n " +
            " then you are allowed to move all student\n " +
            " in this course to another course.\n\n";

        // The team paragraph is added only when teams are in use, which matches column 11 and
        // teamDispSP being shown only in that case.
        if (useTeamsBool) {
            helpS +=
                "  Only students assigned to a selected\n " +
                " team, or with no team will be audited.\n " +
                " You will, however, be able to `move` a\n " +
                " student from any team assigned section,\n " +
                " or course, to a different team assigned\n " +
                " section, or course.\n\n";
        }
        helpS +=
            "  NOTE: If you click the student ID then\n " +
            " the schedule maintenance program will\n " +
            " appear.";
        try {
            myTArea.removeAll();
        }
        catch (Exception e1) {}
        try {
            myTArea.repaint();
            myTArea.revalidate();
        }
        catch (Exception e1) {}
        // A new text area replaces the old one, so the help text always matches the current
        // useTeamsBool. The removeAll and repaint calls above act only on the old area.
        myTArea = new JTextArea(helpS);
        myTArea.setEditable(false);
        myTArea.setBackground(panelbg);
        myTArea.setForeground(Color.yellow);
        txtAreaInfoSP = new JScrollPane(myTArea,
                                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                                        );
        infoDisplayPanel.setBackground(panelbg);
        try {
            infoDisplayPanel.removeAll();
            infoDisplayPanel.repaint();
            infoDisplayPanel.revalidate();
        }
        catch (Exception e1) {}
        // teamDispSP is always added to the panel, and this visibility flag is the only thing that
        // decides whether it shows.
        if (useTeamsBool) {
            teamDispSP.setVisible(true);
        }
        else {
            teamDispSP.setVisible(false);
        }
        infoDisplayPanel.add(txtAreaInfoSP);
        infoDisplayPanel.add(teamDispSP);
        splitPane.add(TableScroll);
        splitPane.add(infoDisplayPanel);
        // The divider is set so the table takes all of the width except a 280 pixel strip for the
        // help and team panel. For example, a ScreenWidth of 1024 puts the divider at 744.
        splitPane.setDividerLocation(ScreenWidth - 280);
        //Repaint so the text area becomes visible
        try {
            myTArea.repaint();
            myTArea.revalidate();
        }
        catch (Exception e1) {}
        try {
            infoDisplayPanel.repaint();
            infoDisplayPanel.revalidate();
        }
        catch (Exception e1) {}
        try {
            teamDispSP.repaint();
            teamDispSP.revalidate();
        }
        catch (Exception e1) {}
        try {
            txtAreaInfoSP.repaint();
            txtAreaInfoSP.revalidate();
        }
        catch (Exception e1) {}
        TableScroll.repaint();
        TableScroll.revalidate();
        splitPane.repaint();
        splitPane.revalidate();
        // The colouring is set last, after the table is in the split pane. Column 5 (max per
        // section) stays hidden, and exceedNumber is passed as the amount to compare against.
        setBackColors(requestTable, exceedNumber);
    }

    /**
     * This sets the width, editor, tooltip and colour of each column by its fixed index, 0 to 19.
     * Any index past 19 falls to the default case and keeps its default settings.
     */
    public void setMemberColumns(JTable tempTable)
    {
        TableColumn column = null;
        tempTable.setRowHeight(17);
        // One non-editable text field is shared as the editor for most columns, so their cells
        // cannot be changed through the table. Columns 12 to 19 get no editor here.
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        // The loop runs over HeadersArray.length, so HeadersArray must not have more entries than
        // the table has columns, or getColumn throws.
        int lastSize = HeadersArray.length;
        int thin = 28;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        //identify low grade and high grade
        int lowgdI = 5;
        int highgdI = 12;
        try {
            lowgdI = Integer.parseInt(schgdsV.elementAt(0).toString());
            highgdI = Integer.parseInt(schgdsV.elementAt(1).toString());
        }
        catch (Exception setgds) {
            setgds.printStackTrace();
            lowgdI = 5;
            highgdI = 12;
        }
        for (int i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i)
            {
                //0..District #
                case 0:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(27);
                    column.setPreferredWidth(27);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("District number");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //1..School #
                case 1:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(27);
                    column.setPreferredWidth(27);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("School number");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //2..Course Name
                case 2:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(extrawide - 5);
                    column.setPreferredWidth(extrawide - 5);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Course name");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //3..Comments
                case 3:
                {
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    // The comments column is hidden by giving it a maximum width of zero, which
                    // the user cannot drag open. The column itself stays in the model.
                    if (!showCommsBool) //unchecked
                    {
                        UneditableTextField.setPreferredSize(new java.awt.
                            Dimension(0, 0));
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    else //checked
                    {
                        column.setWidth(normal + 30);
                        column.setPreferredWidth(normal + 30);
                        column.setMaxWidth(300);
                        column.setMinWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText(
                        "Master schedule record's comments");
                    column.setCellRenderer(renderer);
                }
                break;
                //4..GRADE LEVEL
                case 4:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(small - 20);
                    column.setPreferredWidth(small - 20);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Grade level for this course");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //5..Max allowed
                case 5:
                    // Max per section is always hidden, but its value stays in the model for use
                    // elsewhere.
                    column.setMaxWidth(00);
                    column.setMinWidth(00);
                    column.setWidth(0);
                    column.setPreferredWidth(0);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Maxiumum Students per Section");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //6..Number of sections
                case 6:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin - 3);
                    column.setPreferredWidth(thin - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Total Number of Sections");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                    //7..Total Seats
                case 7:
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(normal - 20);
                    column.setPreferredWidth(normal - 20);
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Total Seats From All Sections");
                    column.setCellRenderer(renderer);
                    break;
                    //8..# of requests
                case 8:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin + 9);
                    column.setPreferredWidth(thin + 9);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Total Number of Requests");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                    //9..Course Has Matching Master Schedule Record => Y or N
                case 9:
                {
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin - 3);
                    column.setPreferredWidth(thin - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String mstipS =
                        "<html><body>Course Has Matching Master<br>" +
                        "Schedule Record:<br><br>Y - " +
                        "course has a match<br>N - " +
                        "course does NOT have a match<br></body></html>";
                    renderer.setToolTipText(mstipS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                //10..Seats available
                case 10:
                {
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(small - 3);
                    column.setPreferredWidth(small - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String savailS =
                        "<html><body>Seats Available<br><br>If number is preceded with a `+` sign<br>then there are too many seats by that count.<br><br>If number is preceded with a `-` sign<br>then there are too few seats by that count.<br></body></html>";
                    renderer.setToolTipText(savailS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                //11..Team name
                case 11:
                {
                    if (useTeamsBool) {
                        column.setPreferredWidth(normal + 10);
                        column.setWidth(normal + 10);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String teamtipS =
                        "<html><body>Team<br><br>Displays team name assigned to this course.<br><br></body></html>";
                    renderer.setToolTipText(teamtipS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                case 12:
                {
                    // Each grade column from 12 to 19 (5th through 12th grade) is shown only if
                    // that grade lies strictly between lowgdI - 1 and highgdI + 1. With the
                    // defaults of 5 and 12, all eight show; with 9 to 12, only columns 16 to 19
                    // show.
                    if (lowgdI < 6 && highgdI > 4) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 5th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 13:
                {
                    if (lowgdI < 7 && highgdI > 5) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 6th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 14:
                {
                    if (lowgdI < 8 && highgdI > 6) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 7th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 15:
                {
                    if (lowgdI < 9 && highgdI > 7) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 8th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 16:
                {
                    if (lowgdI < 10 && highgdI > 8) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 9th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 17:
                {
                    if (lowgdI < 11 && highgdI > 9) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 10th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 18:
                {
                    if (lowgdI < 12 && highgdI > 10) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 11th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 19:
                {
                    if (lowgdI < 13 && highgdI > 11) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 12th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The loop stops at getRowCount() - 1, so the last row never passes through the parse step.
     * Every pass sets a new ColorizedCell1 on columns 8 and 9, so the columns end up with the
     * renderer from the last pass. testValue, seatCount and amount are not used here.
     */
    private void setBackColors(JTable aTable, int amount)
    {
        int testValue = 0;
        int seatCount = 0;
        Object temp1 = null;
        Object temp2 = null;
        TableColumn column = null;
        TableColumn column2 = null;
        for (int i = 0; i < aTable.getRowCount() - 1; i++)
        {
            column = aTable.getColumnModel().getColumn(8);
            try {
                temp1 = aTable.getModel().getValueAt(i, 8);
                // A cell that is blank or not a number leaves the values from the row before and
                // is skipped quietly. A null cell would throw a NullPointerException, which this
                // catch does not handle.
                testValue = Integer.parseInt(temp1.toString().trim());
                temp2 = aTable.getModel().getValueAt(i, 7);
                seatCount = Integer.parseInt(temp2.toString().trim());
            }
            catch (NumberFormatException e) {
            }
            TableCellRenderer renderer = new ColorizedCell1();
            column.setCellRenderer(renderer);
            column2 = aTable.getColumnModel().getColumn(9);
            TableCellRenderer renderer2 = new ColorizedCell1();
            column2.setCellRenderer(renderer2);
        }
    }

    private void SaveCell(int row, int col)
    {
    }

    /**
     * The result is the current local time as 12-hour hh:mm, padded with one space on each side
     * and with no AM/PM marker, for example " 03:07 ".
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

    /**
     * The result is today's local date as MM/dd/yyyy, for example 03/07/2024 style output with
     * zero-padded month and day.
     */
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
     * Six digits are read as MMDDYY and eight as MMDDYYYY, and slashes are added. For example,
     * 030724 becomes 03/07/24 and 03072024 becomes 03/07/2024. Text of any other length is passed
     * on as typed, trimmed of surrounding spaces.
     */
    public void showDate(JTextField datetxt)
    {
        // A null from getText would throw on the length check before the null check further down
        // is reached.
        String curDateStr = datetxt.getText();
        //
        if (curDateStr.length() == 6) {
            String Month = curDateStr.substring(0, 2);
            String Day = curDateStr.substring(2, 4);
            String Year = curDateStr.substring(4, 6);
            curDateStr = Month + "/" + Day + "/" + Year;
        }
        //
        if (curDateStr.length() == 8) {
            String Month = curDateStr.substring(0, 2);
            String Day = curDateStr.substring(2, 4);
            String Year = curDateStr.substring(4, 8);
            curDateStr = Month + "/" + Day + "/" + Year;
        }
        //
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        //
        if (newDateStr == null) {
            newDateStr = "";
        }
        //
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        // The formatted result is kept only in a local variable, and datetxt is never changed.
        newDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    }

}
