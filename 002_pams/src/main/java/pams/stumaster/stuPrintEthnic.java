/*
 * Prints a table of per-grade totals, whose dialog title is "ETHNIC/GENDER TOTALS PRINTING SETUP",
 * as fixed-width text on landscape pages of 40 rows. The constructor stores the report texts and
 * the source JTable, then opens a small dialog that asks for a number of copies. Pressing its
 * print button copies the table into printModel, padded to whole 40-row pages, and FullPrintJob
 * then starts one landscape print job per page, moving startRow between calls. Each job's
 * Printable callback renders only page index 0 through drawShapes, which reads startRow and
 * printModel to draw the header, the column heading line, the rows and the vertical rules. Date,
 * padding and tooltip helpers sit alongside, the tooltip lookup going through the Master's code
 * reader.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * The panel is a Printable whose page content is drawn by drawShapes, and paintComponent draws the
 * same content on screen.
 */
public class stuPrintEthnic extends JPanel implements Runnable, Printable, ActionListener {
    
    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    
    /* Set up the line for dashed  */
    static final float dash1[] = {10.0f};
    /**
     * A dash array of {10} gives 10-unit dashes separated by 10-unit gaps, with a miter limit of
     * 10.
     */
    static final BasicStroke dashed = new BasicStroke( 1.0f,
                                                                   BasicStroke.CAP_BUTT,
                                                                   BasicStroke.JOIN_MITER,
                                                                   10.0f, dash1, 0.0f);
    
    public static java.awt.Component c;
    
    private String schoolName = "";
    private String AsOfDate = "";
    private String schoolYear = "";
    private String aTitle = "";
    private String Information = "";
    private Master master = null;
    
    /**
     * These are the 25 column names of printModel, so each added row is stretched to 25 cells even
     * though copyTableToModel fills only the first 23.
     */
    private String[] HeadersArray = new String[] {"Dist", "Site", "Code/Name", "inf", "PreSch", "K",
                                                 "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                                                 "11", "12", "Oth", "35", "MFP", "PreK", "ETot",
                                                 "NtRp", "GTot"};
    /**
     * Holds the copied table rows plus blank padding rows; drawShapes prints from it, starting at
     * startRow.
     */
    private DefaultTableModel printModel = new DefaultTableModel(HeadersArray, 0);
    private JTable printTable = null;
    
    private Vector memVector = null;
    
    /**
     * The caller's table and texts are kept as given, and opening the setup dialog is the
     * constructor's last step, so creating the object shows the dialog at once.
     */
    public stuPrintEthnic(Master m, String AsOfDateS, String Year, JTable table,
                                                                    Vector stuV,
                                                                    String title,
                                                                    String aStatement){

        master = m;
        memVector = stuV;
        printTable = table;
        AsOfDate = AsOfDateS;
        schoolYear = Year;
        aTitle = title;
        Information = aStatement;
        
        // The statement comes from the shared frame connection; on failure every exception in the
        // SQLException chain is printed, and construction carries on with stmt left null.
        try{
        
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e){
        
            SQLException ex = e;
            String message3;
            while(ex != null){
                
                message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
        
        this.SetupDialog();
    }
    
    public void copyToPrint(){
    
        this.copyTableToModel(1);
    }

    /**
     * Appends one model row per table row, then pads the last page with blank rows so the model
     * holds whole 40-row pages; the index argument does not affect the result.
     */
    public void copyTableToModel (int index) {
    
        int rowcount = 0;
        Object[] Row;
        int j = 0;
        int lastRow = printTable.getRowCount();
        boolean pass = true;
        
        for(j = 0; j < lastRow; j++){
            
            pass = true;
            // Only table columns 0 to 22 are copied, each read through getSlot, so cells come in
            // trimmed, and a null cell comes in as an empty string.
            Row= new Object[]
            {
            getSlot(printTable, j, 0), getSlot(printTable, j, 1), getSlot(printTable, j, 2),
            getSlot(printTable, j, 3), getSlot(printTable, j, 4), getSlot(printTable, j, 5),
            getSlot(printTable, j, 6), getSlot(printTable, j, 7), getSlot(printTable, j, 8),
            getSlot(printTable, j, 9), getSlot(printTable, j, 10), getSlot(printTable, j, 11),
            getSlot(printTable, j, 12), getSlot(printTable, j, 13), getSlot(printTable, j, 14),
            getSlot(printTable, j, 15), getSlot(printTable, j, 16), getSlot(printTable, j, 17),
            getSlot(printTable, j, 18), getSlot(printTable, j, 19), getSlot(printTable, j, 20),
            getSlot(printTable, j, 21), getSlot(printTable, j, 22)};
            
            printModel.addRow(Row);
            rowcount++;
            pass = false;
        }//ends for
        
        // With an empty source table no padding is added, and the model stays empty.
        if (rowcount <= 0) return;
        
        this.PassCount++;
        int newCount = 0;
        // This takes away whole 40-row pages so that rowcount ends as the number of rows on the
        // last page; for example, 45 rows leave 5.
        while (rowcount > 39) {
        
            newCount++;
            rowcount -= 40;
            this.PassCount++;
        }
        
        // pad the last page out with blank rows
        for(int end = 39 - rowcount; end > -1; end--) {
        
            // The padding loop runs 40 minus rowcount times, so 5 rows on the last page get 35
            // blank rows and the model reaches 80 rows.
            Row= new Object[]
            {" ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ",
             " ", " ", " ", " ", " ", " ", " ", " ", " "};
            printModel.addRow(Row);
        }
    }

    public static void printComponent(java.awt.Component c) {
        new miscPrintStudentRoll(c).print();
    }
    
    public void run() {
        
        this.SetupDialog();
    }
    
    /**
     * Returns the cell's text trimmed, or an empty string when the cell is empty or null.
     */
    private String getSlot (JTable tempTable, int row, int col) {
    
        String slotValue = "";
        
        try{
            
            // A null cell makes toString throw a NullPointerException, which is caught below and
            // leaves slotValue as an empty string.
            slotValue = tempTable.getValueAt(row, col).toString();
            if (slotValue.length() >= 1) {
            
                slotValue = slotValue.trim();
            } else {
                
                slotValue = "";
            }
        
        } catch (NullPointerException npe){
            
            //nothing here, there may be more problems.
        }
        return slotValue;
        
    }//getSlot
     
    /**
     * Prints one page without showing a printer dialog; the page drawn depends on startRow at the
     * time of the call, and print errors only produce a stack trace.
     */
    public void print() {
        
        java.awt.print.PrinterJob printJob = java.awt.print.PrinterJob.getPrinterJob();
        java.awt.print.PageFormat format = new java.awt.print.PageFormat();
        format.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
        printJob.setPrintable(this, format);

        try {
            printJob.print();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
     }

     /**
      * Builds and shows the copies dialog, resetting the copy counter to 1 each time it opens.
      */
     public void SetupDialog() {

        this.PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("ETHNIC/GENDER TOTALS PRINTING SETUP");
        // The copy field is preset to one copy; FullPrintJob later parses this text, trimmed, as
        // the number of copies.
        this.PrintCopies.currentTextField.setText("   01");
        this.PrintCopies.MinuteCount = 1;
        this.PrintCopies.HourCount = 0;


        JPanel TopPanel = new JPanel();
        // With no layout manager, each child is placed only by its setBounds call.
        TopPanel.setLayout(null);
        TopPanel.setBackground(this.panelbg);

        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);

        int y = 5;
        
        CopiesLabel.setBounds(0, y, 70,17);
        
        this.PrintCopies.setBounds(70, y-3, 80, 25);
        TopPanel.add(CopiesLabel);
        TopPanel.add(this.PrintCopies);

        JPanel ButtonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(this.panelbg);

         PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10, "Prints a ");

        ButtonPanel.add( PrintButton );


        PrintSetup.getContentPane().setBackground(this.panelbg);
        PrintSetup.getContentPane().add(TopPanel, "Center");
        PrintSetup.getContentPane().add(ButtonPanel, "South");

        PrintSetup.setBounds(450,300, 250,90);

        PrintSetup.show();


        // The listener is added after show, which returns at once because a JDialog is modeless by
        // default. Clearing the model first keeps a second press from adding the same rows again,
        // and the copy must come before FullPrintJob, which counts the model rows.
        PrintButton.addActionListener( new ActionListener(){
                public void actionPerformed(ActionEvent ae){
                    printModel.setRowCount(0);
                    copyToPrint();
                    FullPrintJob();
                     PrintSetup.dispose();
                }
        });


     }
     
     /**
      * Any button source opens the platform print dialog, and printing happens only if the user
      * confirms; startRow is whatever was left by the last job.
      */
     public void actionPerformed(ActionEvent e) {
        
        if( e.getSource() instanceof JButton )
        {
            java.awt.print.PrinterJob printJob = java.awt.print.PrinterJob.getPrinterJob();
            java.awt.print.PageFormat format = new java.awt.print.PageFormat();
            format.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
            printJob.setPrintable(this, format);

            if(printJob.printDialog()) {
                try {
                    printJob.print();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }        
            }
        }
    }
    
    public void paintComponent(Graphics g) {
    
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        this.drawShapes(g2);
    }//paintComponent
    
     
    /**
     * Lays out one page in page coordinates: the Information line at y 80, the header at y 90, the
     * column headings at 106, the underline at 108, and data rows from 123 in steps of 10, all
     * indented from x 60.
     */
    public void drawShapes(Graphics2D g2) {
       
       int y;
       String Space = "     ";
       String Report = "";
       
       g2.setPaint(Color.black);
      
       g2.setStroke(this.thinStroke);
       System.out.println("setting up print object");
      
       String Header = "";
       // After copyTableToModel a non-empty table always leaves a multiple of 40 rows, so it gets
       // the first header form; a model with fewer than 40 rows gets the centred "CONTINUED" form,
       // cut to 35 characters.
       if (this.printModel.getRowCount() > 39) {
           
           Header = CutLineC("SESSION: " + this.schoolYear + 
                               "    As of Date: " + AsOfDate + "       " +
                               aTitle, 75) + "  " +
           "RUN DATE: " + this.getLDate();
       } else {
           
           Header = CutLineC("SESSION: " + this.schoolYear + 
                               "    As of Date: " + AsOfDate + "       " + "CONTINUED " +
                               aTitle, 35) + "    " +
           "RUN DATE: " + this.getLDate();
       }
       
       y = 90;
       int added = 60;
       g2.setFont(new Font("Times", Font.PLAIN, 8));
       g2.drawString(this.Information, added + 20, y - 10);
       
       g2.setFont(new Font("Times", Font.PLAIN, 10));
       g2.drawString(Header, added + 20, y);
       
       y += 16;
       
       int gap = 0;
       int maxCol = this.printModel.getColumnCount();
       
       g2.setFont(new Font("Courier New", Font.PLAIN, 8));
       
       // The heading is a fixed string in Courier New, a monospaced font, so its labels line up
       // with the padded cells built by getWidth.
       String Row = " CATEGORY                         INF PreS  K   1   2   3    4   5   6   7   8   9   10  11  12  Oth  35 MFP PreK Enr  NtRp GTot  ";
       
        g2.drawString(Row, added + 14, y);
        y += 2;
        
        // CopyChar returns 140 underscores for a count of 139.
        Row = CopyChar("_", 139);
        g2.drawString(Row, added + 12, y);
        y += 15;
        Object Temp = null;
        int add = 40;
        // A page shows 40 rows, or every row of the model when it holds fewer than 39.
        if (this.printModel.getRowCount() < 39) {
        
            add = this.printModel.getRowCount();
        }
        
        for (int k = this.startRow; k < this.startRow + add; k++) {

            Row = "";
            for (int m = 0; m < maxCol; m++) {

                try {

                    // An index above the model's row or column count gives an empty cell instead
                    // of a model read.
                    if (k > this.printModel.getRowCount() || m > this.printModel.getColumnCount()) {

                        Temp = "";
                    } else {

                        Temp = this.printModel.getValueAt(k, m);
                    }
                } catch (NullPointerException npe) {

                    Temp = " ";
                }
                // Cells beyond the 23 copied columns are null because the model stretches each row
                // to its 25 columns; they, and columns 23 and 24 whose width is 0, add only the
                // separator space.
                if (Temp != null) {
                
                    Row += CutLineR(Temp.toString().trim(), this.getWidth(m)) + " ";
                } else {
                    
                    Row += CutLineR(" ", this.getWidth(m)) + " ";
                }
            }

            g2.drawString(Row, added + 14, y);
            y += 10;
        }


       // vertical column separators
       gap = 25;
       // Each rule is drawn at 60 plus 25 plus the running sum of column widths: the first is at x
       // 235, after the 150 of column 0, the next at 255. Columns 22 and 23 add 0, so the last
       // rules overlap the rule before them.
       for (int m=0; m < maxCol - 1; m++) {
         gap += this.getColWidth(m);
         g2.drawLine(added + gap, 100, added + gap, y - 5);
       }
    }//end drawShapes
    

    
    /**
     * Character widths of the text cells; column 0 is 33 characters, and any column past 22
     * returns 0, so its value is dropped.
     */
    private int getWidth(int Column) {
    
        int width = 0;
        switch (Column) {
            
            case 0: width = 33; break;
            case 1: width = 3; break;
            case 2: width = 4; break;
            case 3: width = 3; break;
            case 4: width = 3; break;
            case 5: width = 3; break;
            case 6: width = 4; break;
            
            case 7: width = 3; break;
            case 8: width = 3; break;
            case 9: width = 3; break;
            case 10: width = 3; break;
            case 11: width = 3; break;
            case 12: width = 3; break;
            case 13: width = 4; break;
            
            case 14: width = 3; break;
            case 15: width = 3; break;
            case 16: width = 3; break;
            case 17: width = 3; break;
            case 18: width = 4; break;
            case 19: width = 3; break;
            
            case 20: width = 4; break;
            case 21: width = 3; break;
            case 22: width = 4; break;
            default: break;
        }
        return width;
    }
    
    
    /**
     * Point widths between the vertical rules, used only for the lines drawn in drawShapes;
     * columns past 21 return 0.
     */
    private int getColWidth(int Column) {
    
        int width = 0;
        switch (Column) {
            
            case 0: width = 150; break;
            case 1: width = 20; break;
            case 2: width = 22; break;
            case 3: width = 20; break;
            case 4: width = 20; break;
            
            case 5: width = 20; break;
            case 6: width = 20; break;
            
            case 7: width = 20; break;
            case 8: width = 20; break;
            case 9: width = 20; break;
            case 10: width = 20; break;
            case 11: width = 20; break;
            case 12: width = 20; break;
            case 13: width = 20; break;
            
            case 14: width = 20; break;
            case 15: width = 20; break;
            case 16: width = 20; break;
            case 17: width = 20; break;
            case 18: width = 20; break;
            
            case 19: width = 22; break;
            case 20: width = 22; break;
            case 21: width = 22; break;
            
            default: break;
        }
        return width;
    }
    
    /**
     * Months outside 1 to 12 fall back to 28. Only divisibility by four is tested, so month 2 of
     * any year divisible by 4 gives 29.
     */
    public int GetLastDayOfMonth(int myMonth, int myYear){
        
        int returnlastDay = 28;

        switch (myMonth) {

           case 1: returnlastDay = 31; break;
           case 2: returnlastDay = 28; break;
           case 3: returnlastDay = 31; break;
           case 4: returnlastDay = 30; break;
           case 5: returnlastDay = 31; break;
           case 6: returnlastDay = 30; break;
           case 7: returnlastDay = 31; break;
           case 8: returnlastDay = 31; break;
           case 9: returnlastDay = 30; break;
          case 10: returnlastDay = 31; break;
          case 11: returnlastDay = 30; break;
          case 12: returnlastDay = 31; break;
          default: break;

        }

        if ((myYear % 4 == 0) && (myMonth == 2)) {

            returnlastDay = 29;
        }

        return returnlastDay;
    }

    /**
     * Each print job holds one page: index 0 draws the rows from startRow, and any higher index
     * ends the job.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
  
        if (pi >= 1) {
        
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D)g;
        this.drawShapes(g2);

        return Printable.PAGE_EXISTS;
    }

    public static void disableDoubleBuffering(java.awt.Component c) {
    
        javax.swing.RepaintManager currentManager = javax.swing.RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
    
    public static void enableDoubleBuffering(java.awt.Component c) {
    
        javax.swing.RepaintManager currentManager = javax.swing.RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
    
    /**
     * Builds a 580 by 500 frame around the content pane of a miscPrintStudentRoll made from the
     * static component c, and closing the frame exits the JVM.
     */
    public static void main(String s[]) {
        
        WindowListener l = new WindowAdapter() {
            
            public void windowClosing(WindowEvent e) {System.exit(0);}
            public void windowClosed(WindowEvent e) {System.exit(0);}
        };
        javax.swing.JFrame f = new javax.swing.JFrame();
        		
        f.addWindowListener(l);
        JPanel panel = new JPanel();
        f.getContentPane().add("South", panel);
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580,500);
        f.show();
    }//main
            
    /**
     * The result is always non-null: an empty string for a null field; otherwise the tooltip text
     * followed by "-" and the field name, or a "No tip available-" message. Any exception during
     * lookup gives a fixed message.
     */
    public String assignToolTip(String dbField){

        if( dbField == null )
        {
            return "";
        }

        String tip = "";
        if (master.getCodeReader() == null)
        {
            tip = "No tip available-"+dbField;
            return tip;
        }
        // The data table reader is fetched from the code reader once and cached in datatab; if
        // that fails, the error is recorded on the master and shown.
        if( datatab == null )
        {
            try{ datatab = master.getCodeReader().getDataTabDB(); }
            catch(Exception e){master.addError("Course Editor assignToolTip:"+e); master.SpitErrors(); tip = "No tip available-"+dbField; return tip;}
        }
        try{
            tip = datatab.getToolTip(dbField);
            if( tip != null )
                tip += "-" + dbField;
            else
                tip = "No tip available-"+dbField;
        }
        catch(Exception exc){ tip = "No tip currently available."; }

        return tip;
    }
    
    /**
     * Returns the current time plus three seconds, as "MM/dd/yyyy" and a 12-hour " hh:mm:ss "
     * joined by a space, so two spaces come before the time and a trailing space follows it.
     */
    private String getLDate(){

        String repdate = null;
        String reptime = null;

        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();

        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";

        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;
        return repdate;
    }
    
    /**
     * Steps back one day at a time from now until the day of the week is Monday, so on a Monday it
     * returns the current moment unchanged.
     */
    private Calendar getLastMonday(){
    
        int day, today;

        Calendar today_ = new GregorianCalendar();

        today = today_.get(Calendar.DAY_OF_WEEK);

        for (day = today; day != Calendar.MONDAY; day = today_.get(Calendar.DAY_OF_WEEK)) {

            today_.add(Calendar.DAY_OF_MONTH, -1);
        }
        return today_;
    }
    
    /**
     * Six characters are read as MMddyy and eight slash-free characters as MMddyyyy, with slashes
     * added before the text is passed through GetADate, FormatDate and MiscFunctions.makeDate; the
     * result is written back into the same field.
     */
    public void showDate (JTextField datetxt) {
        
        String curDateStr = datetxt.getText();
        
        if (curDateStr.length() == 6) {
        
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr != null)
             curDateStr = curDateStr.trim();

        SimpleDateFormat nInput = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat nOutput = new SimpleDateFormat("yyyy-MM-dd");

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null)
           newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }
    
    /**
     * Prints every page once for each copy, since each pass starts again at startRow 0.
     */
    private void FullPrintJob() {
    
        int times = 2;
        String tempCopies = this.PrintCopies.currentTextField.getText();
        
        tempCopies = tempCopies.trim();
        // Adding 1 makes the loop below run exactly once per copy; text that is not a number makes
        // parseInt throw, and nothing prints.
        times = Integer.parseInt(tempCopies) + 1;
        int k = this.printModel.getRowCount();
        this.PageCount = 1;
        for (int p = 1; p < times; p++) {
        
            // each copy starts again from the first page
            k = this.printModel.getRowCount();
            this.startRow = 0;
            this.print();
            // The first page uses up 40 of the count, and each further page moves startRow on by
            // 40 while more than 39 rows are counted as left. For example, 80 rows give 80, then
            // 40, then 0, which is pages at 0 and 40.
            k -= 40;
            
            while (k > 39) {
            
                this.PageCount++;
                this.startRow += 40;
                this.print();
                k -= 40;
            }
        }
        
    }
    
    /**
     * Returns the input repeated countCopies plus one times, because the original string is kept
     * and then appended countCopies more times.
     */
    private String CopyChar(String valueS, int countCopies) {
    
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++) {

            valueS += oldValueS;
        }
        return valueS;
    }
    
    /**
     * Left-aligns the text in a field of exactly cut characters: "abc" with 5 gives "abc  ", and
     * "abcdef" with 4 gives "abcd". A cut of 0 gives an empty string.
     */
    private String CutLineR(String valueS, int cut) {
    
        valueS = valueS.trim();
        int length = valueS.length();
        
        for (int i = 0; i < cut - length; i++) {

            valueS += " ";
        }

        if (valueS.length() > cut) {

            valueS = valueS.substring(0,cut);
        }

        return valueS;
    }

    /**
     * Right-aligns the text in a field of exactly cut characters by adding spaces on the left, and
     * truncates from the right when the text is too long.
     */
    private String CutLineL(String valueS, int cut) {
    
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
        
            valueS = " " + valueS;
        }

        if (valueS.length() > cut) {
        
            valueS = valueS.substring(0,cut);
        }

        return valueS;
    }//cutLineL
    
    /**
     * Centres the text in a field of cut characters and truncates longer text from the right.
     */
    private String CutLineC(String valueS, int cut) {

        valueS = valueS.trim();
        int length = valueS.length();
        
        // The counter steps by two, so the loop adds a space on each side once for each two
        // missing characters, rounding up. For "abc" with cut 8 it runs three times, giving 9
        // characters, and the final cut trims one trailing space.
        for (int i = 0; i < cut - length; i++, i++) {

            valueS = " " + valueS + " ";
        }

        if (valueS.length() > cut) {

            valueS = valueS.substring(0,cut);
        }

        return valueS;
    }//cutLineC
    
    private  Color lightBlueColor = new Color(204, 255, 255);
    public  Color panelbg = new Color(102, 153, 153);
    private  Color yellowColor = new Color(250, 251, 206);

    /**
     * The copy counter whose text field holds the number of copies read by FullPrintJob.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    private int FirstDay = 1;

    private Statement stmt = null;

    private ResultSet resEmpsubRS = null;
    private manualReader createCombo = new manualReader();
    private int[] morningArray;
    private int[] eveningArray;
    private datatabDB datatab = null;
    private boolean doubleSpace = false;
    private int maxSize = 0;
    private int mTotal;
    private int eTotal;
    private int total;
    private int PageCount;
    private int maxRow;


    private JDialog contactDialog = null;
    private JDialog PrintSetup = null;


    private JTextField dateT = new JTextField();
    private JTextField phoneT = new JTextField();

    private JCheckBox disYes = new JCheckBox("YES");
    private JCheckBox disNo = new JCheckBox("NO");

    private String[] TitleArray;
    /**
     * First model row drawn on the current page; FullPrintJob sets it before each print call, and
     * drawShapes reads it.
     */
    private int startRow = 0;
    private int VectorSize = 0;
    private int removeCount = 0;
    /**
     * Raised once by copyTableToModel for each page the copied rows fill.
     */
    private int PassCount = 0;
}
