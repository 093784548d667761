package pams.disc;

import PamsCoreLib.discipline.diPrintListsLogic;
import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;

public class discPrintLists extends JFrame implements Runnable, Printable,ActionListener
{
    //CLASSES AND THE LIKE
    private PCLDataLink dlink = null;

    public Color panelbg = new Color(102,153,153);
    private Color lightBlueColor = new Color(204,255,255);

    private GetInstructionalDay getInst1 = new GetInstructionalDay();

    //GUI COMPONENTS
    private JScrollPane leftScroll = null;
    private JScrollPane outerScroll = null;
    private JScrollPane tableScroll = null;
    private JTable headTable = new JTable(modelH);
    private JTable leftTable = null;
    private JTable rightTable = null;

    //CONTROL VARIABLES
    private ResultSet CentralQuery = null;
    private ResultSet CentralQuery2 = null;
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    private String schoolYearS = "";
    private TimeCounter PrintCopies = new TimeCounter(0,30,false);
    private Vector LeftTableV = null;
    private Vector RightTableV = null;
    private Vector headersL = new Vector(1,1);
    private Vector headersR = new Vector(1,1);
    private String[] stuArray = null;
    private int countingLoop = 0;
    private int rowCount = 0;
    public static String checkRecnum = "";
    public static String checkRefno;

    //REPORTS
    /**
     * Prints a Legend
     */
    public void printLegend() {
        try {
            diPrintListsLogic pl = new diPrintListsLogic();
            PamsData printPD = pl.getLegendData(dlink);

            JTable printTable = new JTable(printPD.get_ROWS(),printPD.get_HEADER());
            // Setting the minimum, maximum and preferred widths to 1000 pins column 0 to that
            // width so the legend text is not squeezed on the report.
            printTable.getColumnModel().getColumn(0).setMinWidth(1000);
            printTable.getColumnModel().getColumn(0).setMaxWidth(1000);
            printTable.getColumnModel().getColumn(0).setPreferredWidth(1000);

            miscPrintJasperReport printPreview = new miscPrintJasperReport(printTable, 2,
                    "CODE LEGEND", "", "", "",
                    "", "discPrintLists " + Version(),
                    "", "", "", "", 8, 8);
        } catch (Exception sqle) {
            sqle.printStackTrace();}
    }

    public void print() {
        // Prepare the data for printing.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        // Pass the PageFormat and the Printable
        //  to the setPrintable method.
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception sqle) {
            sqle.printStackTrace();}
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        // Each print call produces exactly one page (index 0); FullPrintJob issues a separate job
        // for each further page.
        if (pi >= 1) {return Printable.NO_SUCH_PAGE;}
        drawShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    public void run() {SetupDialog();}

    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        // Six-digit input such as "010524" becomes "01/05/24", and eight-digit input such as
        // "01052024" becomes "01/05/2024", before it is parsed.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 8) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }

    /**
     * The result goes into CentralQuery2, leaving CentralQuery and the rows read through setValue
     * and getValue unchanged.
     */
    void CQuery(String Query) {
        try {
            System.out.println(Query);
            CentralQuery2 = dlink.executeQuery(Query,false);
        } catch(SQLException e) {
            SQLException sqle=e;
            while(sqle!=null) {
                String message= "SQL Exception Actual Query Time(line 2277): " + sqle.getMessage();
                sqle=sqle.getNextException();
                System.out.println(message);
            }
        }
    }

    private void Query(String Query) {
        try {
                try {
                    System.out.println(Query);
                    CentralQuery = dlink.executeQuery(Query,false);
                }
                catch(SQLException e) {
                    SQLException sqle=e;
                    while(sqle!=null) {
                        String message= "SQL Exception Actual Query Time(line 2277): " + sqle.getMessage();
                        sqle=sqle.getNextException();

                        System.out.println(message);
                    }
                }
        }
        catch (NullPointerException npe) {}
    }

    private String getDayOfWeek(String date){
        String DayOfWeek = "";
        // The date is expected as yyyy-MM-dd. Anything shorter than nine characters, or with a
        // zero part after TurnInt, yields an empty string.
        if (date.trim().length() < 9) {
            return "";
        }
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String daily = date.substring(8, date.length());
        System.out.println("CREATING GREGORIAN  " + year + " " + month + " " + daily);
        int years = TurnInt(year);
        int months = TurnInt(month);
        int dailys = TurnInt(daily);
        if (years != 0 && months != 0 && dailys != 0) {
        // Calendar months are zero-based
        Calendar dowCal = new GregorianCalendar(years, months - 1, dailys);
        int day = dowCal.get(Calendar.DAY_OF_WEEK);
        // Sunday (DAY_OF_WEEK 1) has no letter and stays empty; Thursday is "R" so that it differs
        // from Tuesday's "T".
        if (day == 2) {DayOfWeek = "M";}
        if (day == 3) {DayOfWeek = "T";}
        if (day == 4) {DayOfWeek = "W";}
        if (day == 5) {DayOfWeek = "R";}
        if (day == 6) {DayOfWeek = "F";}
        if (day == 7) {DayOfWeek = "S";}
        return DayOfWeek;
        }
        else {return "";}
   }

    private String getLDate(){
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
   }

    private String getLastLDate(){
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // The date is compared against August 1. From 08/01 onward this returns August 1 of the
        // current year, and before that August 1 of the previous year, which is the start of the
        // school year.
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        String lastYear = currdate.substring(currdate.length() - 4, currdate.length());
        String compare = currdate.substring(0, currdate.length() - 4);
        int lastYearNum = 0;
        // The comparison is between "MM/dd/" strings, so "08/01/" against "08/01" is already
        // greater than or equal and August 1 counts as the new year.
        if (compare.compareTo("08/01") >= 0) {
            currdate = "08/01/" + lastYear;
        }
        else {
            lastYearNum = Integer.parseInt(lastYear) - 1;
            currdate = "08/01/" + lastYearNum;
        }
        return currdate;
    }

    private Calendar getLastMonday(){
        Calendar today = new GregorianCalendar();
        int day = today.get(Calendar.DAY_OF_WEEK);
        // If today is Monday, today is returned. Otherwise it steps back one day at a time, at
        // most six days.
        while (day != 2) {
            today.add(Calendar.DATE,-1);
            day = today.get(Calendar.DAY_OF_WEEK);
        }
        return today;
   }

    private void setValue(String Field, int col) {
        String temp = "";
        try {
            // A missing result set or an SQL error writes an empty string into the cell instead of
            // skipping it, so stale values from an earlier row never remain.
            try {temp = CentralQuery.getString(Field);}
            catch (NullPointerException npe){temp = "";}
        }
        catch (SQLException sqle) {temp = "";}
        rightTable.setValueAt(temp,rowCount,col);
    }

    private String getValue(String Field) {
        String temp = "";
        try {
            try {
                // A null column value throws NullPointerException on trim and is returned as an
                // empty string.
                temp = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
            }
        } catch (SQLException sqle) {}
        return temp;
    }

    private String getDateValue(String Field, String format) {
        String temp = "";
        try {
            temp = com.belbetec.PamsDataTypes.Util.StringUtil.getDateToString(CentralQuery.getDate(Field), format);
        }catch (Exception e) {
            e.printStackTrace();   
        }
        return temp;
    }

    private String getValue(String Field, String format) {
        String temp = "";
        try {
            String date = StringUtil.scrub(CentralQuery.getString(Field));            
            if (!date.equals("")) {
                // Dates containing "-" are first converted to MM/dd/yyyy because the parse below
                // accepts only that pattern.
                if (date.contains("-")) {
                    date = StringUtil.formatDate(date);
                }
                temp = new SimpleDateFormat(format).format(new SimpleDateFormat("MM/dd/yyyy").parse(date));
            }
        }catch (Exception e) {
            e.printStackTrace();   
        }
        return temp;
    }

    /**
     * These are the pixel widths for columns 0-27 of the right table. Any other index returns 0.
     */
    private int getWidth(int cols){
        int width = 0;
        int uthin = 18;
        int thin = 45;
        int normal = 95;
        int wide = 190;
        int extraWide = 250;
        switch (cols){
            case 0: width = thin;break;
            case 1: width = wide;break;
            case 2: width = thin;break;
            case 3: width = thin;break;
            case 4: width = normal + thin;break;
            case 5: width = wide;break;
            case 6: width = extraWide;break;
            case 7: width = normal + thin;break;
            case 8: width = normal;break;
            case 9: width = extraWide;break;
            case 10: width = wide;break;
            case 11: width = normal;break;
            case 12: width = thin;break;
            case 13: width = normal + thin;break;
            case 14: width = normal + thin;break;
            case 15: width = uthin;break;
            case 16: width = uthin;break;
            case 17: width = uthin;break;
            case 18: width = thin;break;
            case 19: width = thin;break;
            case 20: width = normal + thin;break;
            case 21: width = normal + thin;break;
            case 22: width = thin;break;
            case 23: width = normal + thin;break;
            case 24: width = normal + thin;break;
            case 25: width = normal;break;
            case 26: width = wide;break;
            case 27: width = wide;break;
         }
        return width;
    }

    /**
     * The result holds countCopies + 1 copies of the text, because the original is kept and then
     * appended to. For example, ("-", 2) gives "---".
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i< countCopies; i++) {
            valueS += oldValueS;
        }
        return valueS;
    }

    private void CopyLTAB(JTable rowTable, JTable dataTable) {
        try {
                try {
                    int rMax = rowTable.getRowCount();
                    int cMax = rowTable.getColumnCount();
                    for (int cur = 0; cur < rMax; cur++) {
                        // Source column cc goes to target column cc - 3, so a left table with n
                        // columns needs at least n - 3 columns on the right.
                        for (int cc = 3; cc < cMax; cc++) {
                            Object temp = rowTable.getValueAt(cur,cc);
                            dataTable.setValueAt(temp,cur,(cc-3));
                        }
                    }
                }
                catch (NullPointerException npe){}
            }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
    }

    private void CopyTData(JTable dataTable, JTable rowTable) {
     try {
             try {
                 int rMax = dataTable.getRowCount();
                 int cMax = dataTable.getColumnCount();
                 for (int cur = 0; cur < rMax; cur++) {
                     int placeCol = 0;
                     // With 28 columns this copies columns 25, 26 and 27 into columns 0, 1 and 2
                     // of rowTable.
                     for (int cc = (cMax - 3); cc < cMax; cc++) {
                         Object temp = dataTable.getValueAt(cur,cc);
                         rowTable.setValueAt(temp,cur,placeCol);
                         placeCol++;
                     }
                 }
             }
             catch (NullPointerException npe) {}
         }
     catch (ArrayIndexOutOfBoundsException aioobe) {}
 }

    private String CountDays(JTextField startField, JTextField endField){
        String curDateStr = startField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        // The start text must be in the form yyyy-MM-dd: the year is taken from 0-4, the month
        // from 5-7 and the day from 8-10. Shorter text that still passes this check throws
        // StringIndexOutOfBoundsException.
        if (curDateStr.length() > 7) {
            setYear = Integer.parseInt(curDateStr.substring(0,4));
            int nextyear = Integer.parseInt(curDateStr.substring(2,4));
            setMonth = Integer.parseInt(curDateStr.substring(5,7));
            setDay = Integer.parseInt(curDateStr.substring(8,10));
            String year = curDateStr.substring(8,10);
            // The two-digit school-year code is built from characters 8-10 plus the next year's
            // two digits. For example, "2023-09-05" gives "05" + "24" = "0524".
            if (nextyear < 9) {year = year + "0" + (nextyear + 1);}
            else {year = year + "" + (nextyear + 1);}
            if (year.length() < 1) {
                year = schoolYearS;
            }
            int Last = GetLastDayOfMonth(setMonth,setYear);
            Date startDate = new Date(curDateStr);
            String endDateStr = endField.getText().trim();
            Date endDate = new Date(endDateStr);
            int dayCount = 0;
            while (startDate.before(endDate)){
                // A non-zero result from checkDay cancels the increment below, so those days add
                // nothing to the count.
                if (getInst1.checkDay(startDate,schoolNumberS.trim(),schoolDistrictS.trim(),year) != 0) {
                    dayCount--;
                }
                if (startDate.before(endDate)) {
                    setDay++;
                // The day rolls over when it reaches Last rather than when it passes it, so the
                // last day of each month is skipped.
                if (setDay == Last) {
                    setDay = 1;
                    setMonth++;
                    Last = GetLastDayOfMonth(setMonth,setYear);
                }
                // Month 13 means the year has rolled over: the month wraps to January and both the
                // year and the school-year string move forward.
                if (setMonth == 13) {
                    setMonth = 1;
                    setYear++;
                    Last = GetLastDayOfMonth(setMonth,setYear);
                    year = "" + setYear;
                }
                String dater = setMonth + "/" + setDay + "/" + setYear;
                startDate = new Date(dater);
                dayCount++;
              }
            }
            return dayCount + "";
        }
        // "00" is returned when the start text is shorter than eight characters, so callers get a
        // number string even when no count was made.
        return "00";
    }

    private String CutLineC(String valueS, int cut){
        valueS = valueS.trim();
        int length = valueS.length();
        // The counter rises by two per pass and each pass adds a space on both sides. For "AB" and
        // a cut of 6 it runs twice and gives "  AB  ". An odd gap adds one extra space, which the
        // trim below removes from the right.
        for (int i = 0; i < (cut - length); i++, i++){
            valueS = " " + valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0,cut);
        }
        return valueS;
    }

    private String CutLineL(String valueS, int cut){
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < (cut - length); i++){
            valueS = valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0,cut);
        }
        return valueS;
    }

    private void FullPrintJob(){
        int times = 2;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        // The loop bound is the copy count plus one because p starts at 1. A non-numeric entry
        // throws NumberFormatException.
        times = Integer.parseInt(tempCopies) + 1;
        int k = stuArray.length;
        int size = 0;
        countingLoop = 1;
        for (int p = 1; p < times; p++) {
            print();
            // Each copy prints one page per 38 students. For example, 80 students give 80 - 38 =
            // 42 and then 4, which is three pages, with countingLoop tracking the page being
            // drawn.
            size = k - 38;
            while (size > 0) {
                 countingLoop++;
                 print();
                 size = size - 38;
             }
        }
    }

    private void SetTable(JPanel tempPanel){
        headTable.setPreferredScrollableViewportSize(new Dimension(590, 0));
        headTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headTable.setBorder(BorderFactory.createLoweredBevelBorder());
        headTable.setAutoResizeMode(headTable.AUTO_RESIZE_OFF);

        miscTableHide modelL = new miscTableHide(LeftTableV,headersL);
        TableSorter sorterL = new TableSorter(modelL);
        leftTable = new JTable(sorterL);

        leftTable.setAutoResizeMode(leftTable.AUTO_RESIZE_OFF);
        leftTable.setBorder(BorderFactory.createLoweredBevelBorder());
        leftTable.setFont(new Font("Times", Font.PLAIN, 10));
        leftTable.setPreferredScrollableViewportSize(new Dimension(165, 215));
        leftTable.setSelectionBackground(lightBlueColor);
        leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       miscTableHide modelR = new miscTableHide(RightTableV,headersR);
        TableSorter sorterR = new TableSorter(modelR);
        rightTable = new JTable(sorterR);
        ExcelAdapter excel = new ExcelAdapter(rightTable);
        rightTable.setAutoResizeMode(rightTable.AUTO_RESIZE_OFF);
        rightTable.setBorder(BorderFactory.createLoweredBevelBorder());
        rightTable.setFont(new Font("Times", Font.PLAIN, 10));
        rightTable.setPreferredScrollableViewportSize(new Dimension(583, 195));
        rightTable.setSelectionBackground(lightBlueColor);
        rightTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


        leftScroll = new JScrollPane(leftTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        outerScroll = new JScrollPane(headTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        tableScroll = new JScrollPane(rightTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Releasing the mouse on a left header copies columns 3 and up of leftTable into columns 0
        // and up of rightTable, row by row; any row or column mismatch is dropped by the empty
        // catches in CopyLTAB.
        leftTable.getTableHeader().addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me){
                CopyLTAB(leftTable,rightTable);
            }
        }
        );
        // Releasing the mouse on a right header copies the last three columns of rightTable into
        // columns 0 to 2 of leftTable.
        rightTable.getTableHeader().addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me){
                CopyTData(rightTable,leftTable);
        }
        }
        );

        // The vertical bar of tableScroll drives leftScroll, whose own bars are never shown, so
        // the left rows stay lined up with the right rows only while both tables have the same row
        // height.
        tableScroll.getVerticalScrollBar().addAdjustmentListener(
            new AdjustmentListener() {
                    public void adjustmentValueChanged(AdjustmentEvent me) {
                        int horizontalPercent = tableScroll.getVerticalScrollBar().getValue();
                        leftScroll.getVerticalScrollBar().setValue(horizontalPercent);
                    }
        }
        );
        // The horizontal offset is copied to outerScroll so that headTable moves with the data
        // columns beneath it.
        tableScroll.getHorizontalScrollBar().addAdjustmentListener(
            new AdjustmentListener() {
                    public void adjustmentValueChanged(AdjustmentEvent me) {
                        int horizontalPercent = tableScroll.getHorizontalScrollBar().getValue();
                        outerScroll.getHorizontalScrollBar().setValue(horizontalPercent);
                    }
        }
        );

        rightTable.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                if (me.getClickCount() < 2) {
                    int row = rightTable.getSelectedRow();
                    Object tempObj = rightTable.getValueAt(row,0);
                    if (tempObj != null) {
                        checkRefno = tempObj.toString().trim();
                        // The record number is read from column 50 of leftTable on the same row
                        // index as rightTable. This assumes both tables hold the same rows in the
                        // same order, so sorting one table without the other pairs the wrong
                        // record with the reference.
                        Object tempRec = leftTable.getValueAt(row,50);
                        if (tempRec != null) {
                            checkRecnum = tempRec.toString().trim();
                        }
                    }
                }
            }
        }
        );

        leftTable.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                if (me.getClickCount() < 2) {
                    int row = leftTable.getSelectedRow();
                    Object tempObj = rightTable.getValueAt(row,0);
                    if (tempObj != null) {
                        checkRefno = tempObj.toString().trim();
                        Object tempRec = leftTable.getValueAt(row,50);
                        if (tempRec != null) {
                            checkRecnum = tempRec.toString().trim();
                        }
                    }
                }
            }
        }
        );

        setColumns2(headTable);
        setLeftColumns(leftTable);
        setColumns(rightTable);

        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.setBackground(panelbg);
        PAMSLabel studHL = new PAMSLabel("     STUDENT INFORMATION:      ","",false,false);
        topPanel.add(studHL,"North");
        topPanel.add(leftScroll,"Center");
        tempPanel.add(topPanel, "West");

        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setBackground(panelbg);
        bottomPanel.add(outerScroll,"North");
        bottomPanel.add(tableScroll,"Center");
        tempPanel.add(bottomPanel, "Center");
    }
}
