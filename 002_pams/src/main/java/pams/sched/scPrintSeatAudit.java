/*
 * Prints a landscape seat and requests audit from the rows of a Swing table, and shows the same
 * drawing on screen when the panel paints. The constructor trims the setup filter strings, opens a
 * database statement and shows a small dialog asking for a number of copies. Pressing PRINT copies
 * the table into printModel, padded with blank rows, and then runs FullPrintJob. FullPrintJob
 * sends one single-page job per 40-row block for each copy, and advances the shared startRow field
 * between jobs. drawShapes reads printModel, startRow and the setup fields to draw the header, the
 * column titles, up to 40 text rows, the vertical rules and a footer.
 */
package pams.sched;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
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
     * Serves as both the Printable that renders each page and an ActionListener that, for button
     * events, opens the system print dialog before printing.
     */
    public class scPrintSeatAudit extends JPanel
                                  implements Runnable,Printable, ActionListener
    {
       /**
        * When true, an eighth "Team" column is added to the model, the column titles and the
        * footer text.
        */
       boolean useTeamsBool = false;
       /**
        * The constructor turns every one of these setup strings from null into "" and trims it.
        * pyrS, pschfromS, pdistfromS and usecoursenumS are printed in the footer, and pschfromS
        * and pdistfromS also appear in the header.
        */
       String pyrS = "";
       String pgdfromS = "";
       String pgdtoS = "";
       String pschfromS = "";
       String pschtoS = "";
       String pdistfromS = "";
       String pdisttoS = "";
       String usecoursenumS = "";

       static final Color bg    = Color.white;
       static final Color fg    = Color.black;
       static final Color red   = Color.red;
       static final Color white = Color.white;
       /**
        * thinStroke is the stroke drawShapes sets before drawing the text and the column rules.
        */
       static final BasicStroke thinStroke = new BasicStroke(0.5f);
       static final BasicStroke stroke  = new BasicStroke(1.0f);
       static final BasicStroke wideStroke  = new BasicStroke(1.5f);
       static final float dash1[] = {10.0f};
       static final BasicStroke dashed = new BasicStroke(1.0f,
                            BasicStroke.CAP_BUTT,
                            BasicStroke.JOIN_MITER,
                            10.0f, dash1, 0.0f);
       public static Component c;

       /**
        * schoolYear keeps the raw Year argument, untrimmed, and is printed after SESSION in the
        * header, while pyrS holds the trimmed copy.
        */
       private String schoolName = "";
       private String schoolYear = "";

       private Master master = null;
       /**
        * Rebuilt on each PRINT press by copyTableToModel. Its row count is a multiple of 40 so
        * that drawShapes can take full 40-row blocks starting at startRow.
        */
       private DefaultTableModel printModel;
       private JTable printTable = null;
       private Vector memVector = null;

       /**
        * Stores the table and the setup values, normalises the filters, and ends by opening the
        * copies dialog. The object is therefore ready to print as soon as it is constructed.
        */
       public scPrintSeatAudit(Master m, String Year,  JTable table,
                               Vector stuV, String ingdfS, String ingdtS,
                               String inschfS, String inschtS,
                               String indistfS, String indisttS,
                               String usecrsnumS, boolean useTeamsBool)
{
          master = m;
          memVector = stuV;
          printTable = table;
          schoolYear =  Year;

          pyrS = Year;
          pgdfromS = ingdfS;
          pgdtoS = ingdtS;
          pschfromS = inschfS;
          pschtoS = inschtS;
          pdistfromS = indistfS;
          pdisttoS =  indisttS;

          usecoursenumS = usecrsnumS;
          // The null check must come before trim(), because trim() on a null reference would throw
          // inside the constructor.
          if(usecoursenumS==null){usecoursenumS = "";}
          usecoursenumS = usecoursenumS.trim();
          
          this.useTeamsBool = useTeamsBool;

          if(pyrS==null){pyrS = "";}
          pyrS = pyrS.trim();
          if(pgdfromS==null){pgdfromS = "";}
          pgdfromS = pgdfromS.trim();
          if(pgdtoS==null){pgdtoS = "";}
          pgdtoS = pgdtoS.trim();
          if(pschfromS==null){pschfromS = "";}
          pschfromS = pschfromS.trim();
          if(pschtoS==null){pschtoS = "";}
          pschtoS   = pschtoS.trim();
          if(pdistfromS==null){pdistfromS = "";}
          pdistfromS = pdistfromS.trim();
          if(pdisttoS==null){pdisttoS = "";}
          pdisttoS = pdisttoS.trim();

          // If creating the statement fails, each chained SQLException message is printed, stmt
          // stays null and construction still goes on to the dialog.
          try{
            stmt = PAMSFrame.getConnection().createStatement();
          }
          catch(SQLException e){
              while(e != null){
                String message3 = "SQL Exception: " + e.getMessage();
                e = e.getNextException();
                System.out.println(message3);
              }
          }
          // The dialog is opened last, so every field the PRINT handler reads has already been
          // set.
          SetupDialog();
       }

        /**
         * Takes the column titles, seven or eight of them, and copies that many cells from each
         * table row as trimmed strings. It then appends blank rows until the total reaches the
         * next multiple of 40. With 25 rows, 15 blanks are added, giving 40. With 50 rows, the
         * loop leaves 10 and 30 blanks are added, giving 80. With exactly 40 rows, the loop leaves
         * 0 and 40 blanks are added, giving 80. Any exception is printed and the model is left as
         * it stands.
         */
        public void copyTableToModel(int index)
        {
          try{
                 Vector headsV = new Vector(1,1);
                 headsV.addElement("Course");
                 headsV.addElement("Max");
                 headsV.addElement("Sec");
                 headsV.addElement("Seats");
                 headsV.addElement("Req");
                 headsV.addElement("Ms");
                 headsV.addElement("S Avail");
                 if(useTeamsBool){
                    headsV.addElement("Team");
                 }

          printModel = new DefaultTableModel(headsV, 0);

          int   rowcount = 0;
          int   lastRow = printTable.getRowCount();

          for (int j = 0; j < lastRow; j++){
            Vector rowV = new Vector(1,1);
            for(int cI=0;cI<headsV.size();cI++){
              rowV.addElement(getSlot(printTable, j, cI));
            }
            printModel.addRow(rowV);
            rowV = null;
            rowcount++;
          }

          // An empty table leaves the model with no rows, and no padding is added.
          if(rowcount<=0){return;}

          // PassCount grows by one for the first block and by one more for each further 40 rows
          // removed in the loop below.
          PassCount++;
        int newCount = 0;
            while(rowcount>39){
             newCount++;
             rowcount-=40;
             PassCount++;
            }
        int start = 39;
        int end = (start - rowcount);
          for(int k=end;k>-1;k--){
            Vector Row = new Vector(1,1);
            for(int cI=0;cI<headsV.size();cI++){
              Row.addElement(" ");
            }
              printModel.addRow(Row);
            Row = null;
          }

            }catch (Exception createtblmod){
        System.out.println("in method 'copyTabletoModel' of scPrintSeatAudit,"+
                            " exception createtblmod is:  "+createtblmod.toString());
            }
        }

        /**
         * Hands the component to miscPrintStudentRoll and prints it there, without using this
         * panel's own page layout.
         */
        public static void printComponent(Component c)
        {
          new miscPrintStudentRoll(c).print();
        }

      /**
       * Opens a further copies dialog when the object is run as a Runnable, in addition to the one
       * the constructor opened.
       */
      public void run()
      {
        SetupDialog();
      }

      /**
       * A null cell makes toString() throw a NullPointerException, which is caught so the cell
       * becomes "". Every other value is trimmed.
       */
      private String getSlot(JTable tempTable, int row, int col){
          String slotValue = "";
          try{
              slotValue = tempTable.getValueAt(row, col).toString();
              if(slotValue==null){ slotValue = ""; }
              slotValue = slotValue.trim();
          }catch(NullPointerException npe){}
          return slotValue;
      }

      /**
       * Sends one landscape job with no print dialog. Since print(Graphics, PageFormat, int)
       * accepts only page index 0, each call prints a single page built from the current startRow.
       */
      public void print()
      {
          PrinterJob printJob = PrinterJob.getPrinterJob();
          PageFormat format = new PageFormat();

          format.setOrientation(
              PageFormat.LANDSCAPE);

          printJob.setPrintable(this, format);

          try
          {
              printJob.print();
          }
          catch (Exception ex)
          {
             ex.printStackTrace();
          }
      }

        /**
         * Builds the small copies dialog with absolute positioning. The PRINT handler copies the
         * table first, because FullPrintJob reads the row count of printModel, and only then
         * prints and closes the dialog.
         */
        public void SetupDialog()
        {
          PrintSetup = new JDialog();
          PrintSetup.getContentPane().setLayout(new BorderLayout());
          PrintSetup.setTitle("SEAT AUDIT PRINTING SETUP");
          // The copies field starts at "   01". FullPrintJob trims and parses this text, so
          // pressing PRINT without changes prints one copy.
          PrintCopies.currentTextField.setText("   01");
          PrintCopies.MinuteCount  = 1;
          PrintCopies.HourCount    = 0;
          JPanel TopPanel = new JPanel();
          TopPanel.setLayout(null);
          TopPanel.setBackground(panelbg);
          PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ",
                                                "Enter The Number of Copies You Wish To Print",
                                                true,false);
          int y = 5;
          CopiesLabel.setBounds(0,y,70,17);
          PrintCopies.setBounds(70,y-3,80,25);
          TopPanel.add(CopiesLabel);
          TopPanel.add(PrintCopies);

          JPanel ButtonPanel  = new JPanel(new FlowLayout(FlowLayout.CENTER));
          ButtonPanel.setBackground(panelbg);
          PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",
                              KeyEvent.VK_ENTER , "Prints a ");

          ButtonPanel.add(PrintButton);

          PrintSetup.getContentPane().setBackground(panelbg);
          PrintSetup.getContentPane().add(TopPanel, "Center");
          PrintSetup.getContentPane().add(ButtonPanel,"South");
          PrintSetup.setBounds(450,300,250,90);
          PrintSetup.show();
          // The listener is attached after show(). It still fires on click, because it is
          // registered once while the dialog is already visible.
          PrintButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    copyTableToModel(1);
                    FullPrintJob();
                    PrintSetup.dispose();
                }
            });
        }

        /**
         * Reacts to any JButton event source. If the user cancels the print dialog, printDialog()
         * returns false and nothing is printed.
         */
        public void actionPerformed(ActionEvent e)
        {
            if ((e.getSource() instanceof JButton))
            {
                PrinterJob printJob = PrinterJob.getPrinterJob();
                PageFormat format = new PageFormat();
                format.setOrientation(PageFormat.LANDSCAPE);
                printJob.setPrintable(this, format);
                if (printJob.printDialog())
                {
                    try
                    {
                        printJob.print();
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
        }

        /**
         * Draws the report on screen with the same code the printer uses, so the screen shows
         * whatever block startRow currently selects.
         */
        public void paintComponent(Graphics g){
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D)g;
            drawShapes(g2);
        }

        /**
         * Text lines begin at x = 60 + 20 for the header and 60 + 14 for the rows. The header sits
         * at y = 90, each data row adds 10 points, and the footer is fixed at y = 538.
         */
        public void drawShapes(Graphics2D g2)
        {
            String Space = "     ";
            String Report = "";

            g2.setPaint(Color.black);

            g2.setStroke(thinStroke);

            System.out.println("setting up print object");
            String Header = "DST:  "                 +
                             pdistfromS              +
                             "  SCH:  "              +
                             pschfromS               +
                             "  SESSION: "            +
                             schoolYear               +
                             "          SEAT/REQUESTS AUDIT      RUN DATE: "
                             + getLDate();

            int y = 90;
            int added = 60;
            g2.setFont(new Font("Times", Font.PLAIN,10));
            g2.drawString(Header, (added + 20), y);

            y+=16;
            g2.setFont(new Font("Courier New", Font.PLAIN,8));

            int maxCol = printModel.getColumnCount();
            String Row  = "Course                            Max/Sec Sec Avail   Seats  Requests    MS   Seats Avail";
            if(useTeamsBool){
                Row += "   Team";
            }
            g2.drawString(Row, (added + 14),y);

            y+=2;
            // CopyChar returns 140 underscores here, one plus 139 copies, which underlines the
            // whole column-title line.
            Row = CopyChar("_",139);
                g2.drawString(Row, (added + 12),y);
            y+=15;

            String Temp = "";
            int add = 40;
            // A padded model usually yields 40 rows from startRow. A model with fewer than 39 rows
            // is drawn in full, and an empty model draws no rows.
            if(printModel.getRowCount()<39){
            add = printModel.getRowCount();
            }

            for(int k=startRow;k<(startRow+add);k++){
            Row = "";
                for(int m=0;m<maxCol;m++){
                    try{
                    if(k>printModel.getRowCount()||m>printModel.getColumnCount()){
                    Temp = "";
                    }
                    else{
                    Temp = printModel.getValueAt(k,m).toString();
                    }

                    }catch(NullPointerException npe){
                    Temp = " ";
                    }
                if(Temp==null){Temp = "";}
                Temp = Temp.trim();

                  //Put in code needed to handle remarks on schedule
                  //ie, MS 1st, Video etc.
                  if(m==4){
                  int holder = Temp.indexOf('!');
                              if(holder>-1){Temp = Temp.substring(0,holder);}
                  holder = Temp.indexOf('+');
                              if(holder>-1){Temp = Temp.substring(0,holder);}
                  }

                // Columns after the first are right-aligned by adding leading spaces up to
                // getWidth. The course column is left-aligned with trailing spaces up to 35.
                // Longer values are not cut. For example, "30" in column 1 (width 5) becomes "
                // 30", and each cell is then followed by one space.
                if(m > 0){
                int nwidthI = getWidth(m);
                                if(Temp.length()<nwidthI)
                                {
                                    do
                                    {
                                        Temp = " " + Temp;
                                    }
                                    while(Temp.length() < nwidthI);
                                }
                }
                else
                {
                                int nwidthI = getWidth(m);
                                if(Temp.length()<nwidthI)
                                {
                                    do
                                    {
                                        Temp = Temp + " ";
                                    }
                                    while(Temp.length() < nwidthI);
                                }
                }

                Row += Temp + " ";
            }
            g2.drawString(Row, (added + 14),y);
            y+=10;
        }

        // Draws a rule after each column except the last, at x = 60 + 25 plus the running sum of
        // getColWidth. The first rule lands at 60 + 25 + 150 = 235 and the next at 275. The rules
        // run from y = 100 down to just above the last row.
        int change = 25;
        for(int m=0;m<(maxCol-1);m++){
        change+=getColWidth(m);
        g2.drawLine(added+change, 100, added+change, y-5);
        }

                // The footer repeats the trimmed setup values, so the printout shows which filters
                // produced it.
                String ms1S = "Setup Used:  Year:  "+pyrS+",  School:  "+pschfromS+",  District:  "+pdistfromS;
                ms1S += ",  Use Course Sch Num:  "+usecoursenumS;
                if(useTeamsBool){
                    ms1S += ",   Use Teams:  TRUE";
                }
            g2.drawString(ms1S, added+20,538);
    }

    /**
     * Gives the character width that each cell is padded to in the monospaced row. An index beyond
     * 7 gives 0, and that cell gets no padding.
     */
    private int getWidth(int Column)
        {
            int width = 0;
            switch(Column)
            {
                case 0:  width = 35; break;
                case 1:  width =  5; break;
                case 2:  width =  8; break;
                case 3:  width =  8; break;
                case 4:  width =  9; break;
                case 5:  width =  5; break;
                case 6:  width = 13; break;
                case 7:  width = 12; break;

                default:  break;
            }
            return width;
        }

        /**
         * Gives the point gap between neighbouring vertical rules. These are separate from
         * getWidth, so changing a text width also means adjusting the gap here to keep the rules
         * between columns.
         */
        private int getColWidth(int Column)
        {
            int width = 0;
            switch(Column)
            {
                case 0:  width = 150; break;
                case 1:  width =  40; break;
                case 2:  width =  45; break;
                case 3:  width =  40; break;
                case 4:  width =  50; break;
                case 5:  width =  30; break;
                case 6:  width =  70; break;
                case 7:  width =  100; break;

                default:  break;
            }
            return width;
        }

        /**
         * Returns the length of a month numbered 1 to 12, and 28 for any other number. February
         * gets 29 whenever the year divides evenly by 4, so myYear 12 gives 29 and myYear 13 gives
         * 28.
         */
        public int GetLastDayOfMonth(int myMonth,int myYear )
        {
            int returnlastDay = 28;
           switch(myMonth)
           {
              case 1: returnlastDay = 31; break;
              case 2: returnlastDay = 28; break;
              case 3: returnlastDay = 31; break;
              case 4: returnlastDay = 30; break;
              case 5: returnlastDay = 31; break;
              case 6: returnlastDay = 30; break;
              case 7: returnlastDay = 31; break;
              case 8: returnlastDay = 31; break;
              case 9: returnlastDay = 30; break;
              case 10:returnlastDay = 31; break;
              case 11:returnlastDay = 30; break;
              case 12:returnlastDay = 31; break;

              default: break;
           }

           //The next two lines make adjustments for leap years.
           int FourYears = myYear % 4;

           if(FourYears == 0 && myMonth == 2)
           {
               returnlastDay = 29;
           }

            return returnlastDay;
        }

    /**
     * Only page index 0 exists, so each PrinterJob prints the single block that starts at
     * startRow. FullPrintJob gets later pages by changing startRow and starting new jobs.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
    {
        if(pi >=1)
            return Printable.NO_SUCH_PAGE;

        drawShapes((Graphics2D)g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Switches off double buffering in the RepaintManager for the component's thread. That setting
     * affects every Swing component it manages, not only c.
     */
    public static void disableDoubleBuffering(Component c)
    {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(false);
    }

    /**
     * Turns double buffering back on through the same shared RepaintManager.
     */
    public static void enableDoubleBuffering(Component c)
    {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Opens a standalone 580 by 500 frame that shows miscPrintStudentRoll's content pane for the
     * static field c. Closing or disposing the frame ends the process.
     */
    public static void main(String[] s)
    {
      WindowListener l = new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }

        public void windowClosed(WindowEvent e)
        {
          System.exit(0);
        }
      };
      JFrame f = new JFrame();
      f.addWindowListener(l);
      JPanel		panel = new JPanel();
        f.getContentPane().add("South", panel);
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
      f.setSize(580,500);
      f.show();
    }

    /**
     * Looks up a tooltip for a database field name. A null name gives "". With no code reader, the
     * result is "No tip available-" plus the name. The data table is loaded once and cached in
     * datatab, and a load failure is reported to master. A tip found for "SEATS", such as "Seat
     * count", becomes "Seat count-SEATS". A missing tip falls back to "No tip available-SEATS",
     * and a lookup exception gives a generic message.
     */
    public String assignToolTip(String dbField)
    {
        String tip = "";
        if(dbField==null)
        {
            return tip;
        }
        if(this.master.getCodeReader()==null)
        {
            tip = "No tip available-"+dbField;
            return tip;
        }
        if(datatab==null)
        {
            try
            {
                datatab = this.master.getCodeReader().getDataTabDB();
            }
            catch(Exception e)
            {
                this.master.addError("Course Editor assignToolTip:"+e);
                this.master.SpitErrors();
                tip = "No tip available-"+dbField;
                return tip;
            }
        }
        try
        {
          tip = datatab.getToolTip(dbField);
          if(tip!=null)
          {
            tip += "-"+dbField;
          }
          else
          {
            tip = "No tip available-"+dbField;
          }
        }
        catch(Exception exc)
        {
          tip = "No tip currently available.";
        }

        return tip;
    }

    /**
     * Formats the current moment plus three seconds as MM/dd/yyyy, then a space, then the time as
     * " hh:mm:ss ". The result has two spaces between date and time and a trailing space. The hour
     * uses the 12-hour clock with no AM/PM marker.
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

    realDate.add(Calendar.SECOND,3);

    dateform.applyPattern(dateformat);

    currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    repdate = currdate + " " + currtime;
    return repdate;
    }

        /**
         * Steps back one day at a time until the day of the week is Monday, so on a Monday it
         * returns the current day. The time of day is kept as it was.
         */
        private Calendar getLastMonday(){
            Calendar today = new GregorianCalendar();

            //First get today's day of week
            int day = today.get(Calendar.DAY_OF_WEEK);

            while(day!=Calendar.MONDAY){
                today.add(Calendar.DATE,-1);
                day = today.get(Calendar.DAY_OF_WEEK);
            }

            return today;
        }

        /**
         * Adds slashes to compact input: six characters "123456" become "12/34/56", and eight
         * characters without a slash become "12/34/5678". The text is then parsed by GetADate,
         * reformatted by FormatDate and MiscFunctions.makeDate, and the result is written back
         * into the same field.
         */
        public void showDate(JTextField datetxt)
    {
          String curDateStr = datetxt.getText();
          if(curDateStr.length() == 6)
          {
                String month = curDateStr.substring(0,2);
                String day   = curDateStr.substring(2,4);
                String year  = curDateStr.substring(4,6);
                curDateStr = month+"/"+day+"/"+year;
          }
          else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
          {
                String month = curDateStr.substring(0,2);
                String day   = curDateStr.substring(2,4);
                String year  = curDateStr.substring(4,8);
                 curDateStr = month+"/"+day+"/"+year;
          }
          if(curDateStr != null)
          {
              curDateStr = curDateStr.trim();
          }

          SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
          SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd");

          GetADate newDate = new GetADate(curDateStr);
          String newDateStr    = newDate.UsersInputDate;
          if(newDateStr == null)
          {
                newDateStr = "";
          }
          FormatDate fd        = new FormatDate(newDateStr);
          String formDateStr   = fd.returnFormattedDate;
          String finDateStr    = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
          datetxt.setText(finDateStr);
    }

    /**
     * Runs each requested copy in turn. If the copies text is not a whole number, Integer.parseInt
     * throws NumberFormatException, which escapes to the PRINT handler before anything is printed.
     */
    private void FullPrintJob()
    {
        int times = 2;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        times = Integer.parseInt(tempCopies);
        // Adding one lets the loop run p from 1 to the number of copies inclusive, so an entry of
        // 3 prints three copies.
        times++;
        int p;
        int k = printModel.getRowCount();
        PageCount = 1;
        for(p=1;p<times;p++){
            // each copy starts again from the first page
            startRow = 0;
            k = printModel.getRowCount();

        print();

            // Pages are counted down by 40 rows as startRow advances by 40. For example, 80 rows
            // gives 2 jobs per copy.
            k-=40;

            // With 120 rows, k starts the loop at 80. It prints startRow 40, falls to 40, prints
            // startRow 80, then falls to 0, giving three jobs per copy.
            while(k>39){
            PageCount++;
            startRow+=40;
             print();
            k-=40;
            }
        }
    }

  /**
   * Returns valueS repeated countCopies + 1 times, because the original text is kept and
   * countCopies copies are appended. A count of 0 returns the input unchanged.
   */
  private String CopyChar(String valueS, int countCopies){
    String oldValueS = valueS;

    for(int i=0;i<countCopies;i++){
      valueS += oldValueS;
    }
    return valueS;
  }

    /**
     * Trims, pads on the right with spaces up to cut, and truncates longer text, so the result is
     * exactly cut characters long. For example, "ab" with cut 4 gives "ab  ".
     */
    private String CutLineR(String valueS, int cut){

    valueS = valueS.trim();

    int length = valueS.length();

    for(int i=0;i<cut-length;i++){
      valueS += " ";
    }

    if(valueS.length()>cut){
      valueS = valueS.substring(0,cut);
     }
    return valueS;
  }

    /**
     * Like CutLineR but pads on the left, so "ab" with cut 4 gives "  ab". Text longer than cut
     * keeps its first cut characters.
     */
    private String CutLineL(String valueS, int cut){

    valueS = valueS.trim();

    int length = valueS.length();

    for(int i=0;i<cut-length;i++){
      valueS = " " + valueS;
    }

    if(valueS.length()>cut){
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }

    /**
     * Each loop pass adds a space on both sides and advances i by two. For "ab" with cut 5, the
     * passes give " ab " and then "  ab  ", six characters, which is truncated to "  ab ". The
     * padding therefore leans left when the difference is odd.
     */
    private String CutLineC(String valueS, int cut){

    valueS = valueS.trim();

    int length = valueS.length();

    for(int i=0;i<cut-length;i++){
      valueS = " " + valueS;
        i++;
      valueS += " ";
    }

    if(valueS.length()>cut){
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }

	private Color lightBlueColor = new Color(204,255,255);
        /**
         * Background colour for the copies dialog, its panels and its content pane.
         */
        public Color panelbg     =  new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);
  /**
   * Supplies the copies field that SetupDialog resets and FullPrintJob parses.
   */
  private TimeCounter PrintCopies  = new TimeCounter(0,30, false);
  private int FirstDay = 1;
  private Statement stmt = null;
  private ResultSet resEmpsubRS = null;
  private manualReader createCombo = new manualReader();
   private int[] morningArray;
   private int[] eveningArray;
  /**
   * Cache for the data table behind assignToolTip. It stays null until the first successful load.
   */
  private datatabDB datatab = null;

  private boolean doubleSpace = false;

  private int maxSize = 0;
  private int mTotal, eTotal, total, PageCount, maxRow;
  private JDialog contactDialog = null;
  private JDialog PrintSetup    = null;
  private JTextField dateT      = new JTextField();
  private JTextField phoneT     = new JTextField();
  private JCheckBox disYes  = new JCheckBox("YES");
  private JCheckBox disNo   = new JCheckBox("NO");
  private String[] TitleArray;
  /**
   * startRow is the first printModel row that drawShapes draws, set by FullPrintJob before each
   * job. PassCount counts the 40-row blocks that copyTableToModel has produced.
   */
  private int startRow, VectorSize, removeCount, PassCount = 0;
    }
