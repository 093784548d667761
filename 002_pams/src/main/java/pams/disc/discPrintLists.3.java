package pams.disc;
import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import pams.misc.MiscFunctions;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscPrintStudentRoll;
import pams.ui.UIButton;

/**
 * Prints discipline lists for a school, either drawn directly onto a Graphics page or handed to a
 * Jasper report. The per-student vectors (stuVec, refVec, adminVec, sisVec, expVec, insVec,
 * outsVec, endVec, detVec) are parallel: index i of each belongs to the same student. The same
 * holds for the String arrays used by drawShapes. Every one must be at least as long as stuVec or
 * stuArray, or a get or an array access throws.
 */
public class discPrintLists extends JFrame implements Runnable,Printable,ActionListener
{
     private PCLDataLink dlink = null;
     private JTextField dateFromField = new JTextField();
     private JTextField dateToField = new JTextField();

     private String schoolDistrictS = "";
     private String schoolNumberS = "";
     private String schoolYearS = "";

     private Vector headersL = new Vector(1,1);
     private Vector headersR = new Vector(1,1);

     private Vector stuVec = null;
     private Vector adminVec = null;
     private Vector detVec = null;
     private Vector endVec = null;
     private Vector expVec = null;
     private Vector insVec = null;
     private Vector outsVec = null;
     private Vector refVec = null;
     private Vector sisVec = null;

     private String[] stuArray = null;
     private String[] refArray = null;
     private String[] adminArray = null;
     private String[] sisArray = null;
     private String[] expArray = null;
     private String[] insArray = null;
     private String[] outsArray = null;
     private String[] detArray = null;
     private String[] endArray = null;

     /**
      * Selects which list drawShapes renders, from 1 to 4. Any other value draws nothing.
      */
     private int CurrentPrint = 1;
     /**
      * Page number used both in the title and to pick the slice of rows drawn on the current page.
      */
     private int countingLoop = 0;

     private int rowCount = 0;


     static final BasicStroke thinStroke =
        new BasicStroke(0.5f);
     static final BasicStroke stroke =
        new BasicStroke(1.0f);
     static final UIButton button = new UIButton("Print");
     public static Component c;


    private boolean debug = false;


     /**
      * Draws one page of the list chosen by CurrentPrint. The title sits at y=70, the column
      * header at y=90 and the first row at y=107, with each later row 17 points lower. Rows use
      * Courier New so fixed-width text keeps the columns lined up under the header.
      */
     public void drawShapes (Graphics2D g2)
             {

             int left = 75;
             int y    = 70;



             g2.setPaint (Color.black);
             g2.setStroke (stroke);
             int start = left;
             int initialValue = 0;
             int highestValue = 0;
             String line = "";

             switch (CurrentPrint)
             {
               case 1:

               g2.setFont (new Font ("Times", 0, 12));
               // The page number goes into the title only from page 2 on, so the first page shows
               // the bare title.
               if (countingLoop > 1){
                g2.drawString(CutLineC("STUDENT REFERRAL INFORMATION           PAGE " + countingLoop,100), left, y);}
               else{
                g2.drawString(CutLineC("STUDENT REFERRAL INFORMATION",120), left, y);}

             g2.setFont (new Font ("Times", 0,10));
             y += 20;
             start = left;

             line = "SC    STUDENTS NAME  GRD RF  RF.DATE RF.CODES  INCIDENT DESCRIPTION  ADM.DATE  ADM.CODES    ADMIN ACTION";

            g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            // The underline is a run of "_" five characters longer than the header text, drawn 2
            // points below it in bold 12-point type.
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);

             g2.setStroke (thinStroke);   // thin stroke
             g2.setFont (new Font ("Courier New", 0, 8));
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = countingLoop*26;
               // The upper bound is clamped to the row count, so the last page stops at the final
               // student. For example, with 60 students and countingLoop 2, case 1 starts at 52
               // and stops at 60.
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("THIS IS MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                if (debug){System.out.println(" I am couinting my rows : "+rowCount);}
                // refArray and adminArray are indexed by the same rowCount as stuArray, so they
                // must be at least as long.
                line = stuArray[rowCount]+" "+refArray[rowCount]+" "+adminArray[rowCount];
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET

             break;

             case 2:

              g2.setFont (new Font("Times",0,12));
              if (countingLoop>1)
              {g2.drawString(CutLineC("SIS AND EXPULSION INFORMATION ON STUDENT            PAGE "+countingLoop,100),left,y);
              }
               else{
               g2.drawString(CutLineC("SIS AND EXPULSION INFORMATION ON STUDENT",120),left,y);}

              g2.setFont(new Font("Times",0,10));
              y += 20;
              line = "SC  STUDENTS NAME GRD RF  SIS  SA SIS INCIDENT DESCRIPTION    RE  HEARING.DT  RETRN.DT  RT TR EXP  WPN";
              g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);


             g2.setStroke (thinStroke);   // thin stroke
             g2.setFont (new Font ("Courier New", 0, 8));
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = (countingLoop-1)*26;
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                // sisArray and expArray must have an entry for every index of stuArray.
                line = stuArray[rowCount]+" "+sisArray[rowCount]+" "+expArray[rowCount];
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET



              break;

             case 3:
              g2.setFont (new Font("Times",0,12));
              if (countingLoop>1)
              {g2.drawString(CutLineC("SUSPENSION INFORMATION ON STUDENT          PAGE "+countingLoop,100),left,y);
              }
               else{
               g2.drawString(CutLineC("SUSPENSION INFORMATION ON STUDENT",120),left,y);
              }

              g2.setFont(new Font("Times",0,10));
              y += 20;
              line = "SC STUDENTS NAME   GRD RF DAYS START.DT  RET.DT  DAYS  START.DT  RET.DT POINTS  REF.STAFF  DISCIPLIN";
              g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);

             g2.setFont (new Font("Courier New",0,8));
             g2.setStroke (thinStroke);   // thin stroke
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = (countingLoop-1)*26;
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                // insArray, outsArray and endArray must have an entry for every index of stuArray.
                line = stuArray[rowCount]+" "+insArray[rowCount]+" "+outsArray[rowCount]+" "+endArray[rowCount];
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET


             break;

             case 4:

              g2.setFont (new Font("Times",0,12));
               if (countingLoop>1)
               {g2.drawString(CutLineC("DETENTION INFORMATION ON STUDENT         PAGE "+countingLoop,100),left,y);
                  }
                else{
                g2.drawString(CutLineC("DETENTION INFORMATION ON STUDENT",120),left,y);
                  }

              g2.setFont(new Font("Times",0,10));
              y += 20;
              line = "SC STUDENTS NAME   GRD RF DAYS BEGIN.DT  ENDS.DT   LOCATION   MONDAY  TUESDAY  WEDNESDAY  THURSDAY  FRIDAY  SATURDAY";
              g2.drawString(line,start,y-1);
              g2.setFont (new Font ("Times", Font.BOLD, 12));
              g2.drawString(CopyChar("_",line.length()+5),left,y+1);


              g2.setFont (new Font("Courier New",0,8));
              g2.setStroke (thinStroke);   // thin stroke
              y += 17;

              // rows of the current page, 26 rows per page

                initialValue = (countingLoop-1)*26;
                highestValue = initialValue+27;
                if (highestValue>stuArray.length){highestValue = stuArray.length;}
                if (debug){System.out.println("MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}


                for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                 {
                 // detArray must have an entry for every index of stuArray.
                 line = stuArray[rowCount]+" "+detArray[rowCount];
                 g2.drawString(line,left,y-2);
                 g2.drawString(CopyChar("_",line.length()+5),left,y);
                 y += 17;

                 }//FOR LOOP BRACKET


             break;


          }//SWITCH1 BRACKET

    }//DRAWSHAPES

    /***
    *<p> Builds the headers and rows for a Jasper report of the given type.
    ***/
    public PamsData get_Jasper_values(int type)
    {

          // These seven columns lead every report type, and the width tables in setJasperWidths
          // assume them as their first seven entries.
          Vector headers = new Vector(); // column headers
          headers.add("SC");
          headers.add("STUDENTS NAME");
          headers.add("SIDNO");
          headers.add("ETH");
          headers.add("GEN");
          headers.add("GR");
          headers.add("RF");

          Vector data = new Vector(); // rows



          switch(type)
          {
               case 1: // NO ACTIONS (admin action pending)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("ADM DATE");
                    headers.add("ADM CODES");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)adminVec.get(rowCount));
                         // Only element 1 of the student's endVec entry goes into the "REF BY"
                         // column. Cases 3 and 5 instead add the whole entry, which fills
                         // "POINTS", "REF BY" and "DISC".
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               case 2: // NOT AT HEARINGS (ISS/EXPULSION)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("SIS");
                    headers.add("SA");
                    headers.add("RE");
                    headers.add("HEARING DT");
                    headers.add("RETRN DT");
                    headers.add("RT");
                    headers.add("TR");
                    headers.add("EXP");
                    headers.add("WPN");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)sisVec.get(rowCount));
                         row.addAll((Vector)expVec.get(rowCount));
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               case 3: // NOT AT CONFERENCE (SUSPENSION)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("IDAY");
                    headers.add("ISTART");
                    headers.add("IRET");
                    headers.add("ODAY");
                    headers.add("OSTART");
                    headers.add("ORET");
                    headers.add("POINTS");
                    headers.add("REF BY");
                    headers.add("DISC");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)insVec.get(rowCount));
                         row.addAll((Vector)outsVec.get(rowCount));
                         row.addAll((Vector)endVec.get(rowCount));
                         data.add(row);
                    }
                    break;
               }
               case 4: // NO DETENTION
               {
                    headers.add("DATE");
                    headers.add("DAYS");
                    headers.add("BEGINS");
                    headers.add("ENDS");
                    headers.add("LOCATION");
                    headers.add("MON");
                    headers.add("TUES");
                    headers.add("WED");
                    headers.add("THUR");
                    headers.add("FRI");
                    headers.add("SAT");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         // The detention list uses only element 0 of the referral vector, which
                         // fills "DATE", instead of the date plus incident used by the other
                         // types.
                         row.add(((Vector)refVec.get(rowCount)).get(0).toString());
                         row.addAll((Vector)detVec.get(rowCount));
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               case 5: // COMPLETE HISTORY
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("ADM DATE");
                    headers.add("ADM CODES");
                    headers.add("SIS");
                    headers.add("SA");
                    headers.add("RE");
                    headers.add("HEARING DT");
                    headers.add("RETRN DT");
                    headers.add("RT");
                    headers.add("TR");
                    headers.add("EXP");
                    headers.add("WPN");
                    headers.add("IDAY");
                    headers.add("ISTART");
                    headers.add("IRET");
                    headers.add("ODAY");
                    headers.add("OSTART");
                    headers.add("ORET");
                    headers.add("POINTS");
                    headers.add("REF BY");
                    headers.add("DISC");
                    headers.add("DAYS");
                    headers.add("BEGINS");
                    headers.add("ENDS");
                    headers.add("LOCATION");
                    headers.add("MON");
                    headers.add("TUES");
                    headers.add("WED");
                    headers.add("THUR");
                    headers.add("FRI");
                    headers.add("SAT");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)adminVec.get(rowCount));
                         row.addAll((Vector)sisVec.get(rowCount));
                         row.addAll((Vector)expVec.get(rowCount));
                         row.addAll((Vector)insVec.get(rowCount));
                         row.addAll((Vector)outsVec.get(rowCount));
                         row.addAll((Vector)endVec.get(rowCount));
                         row.addAll((Vector)detVec.get(rowCount));
                         data.add(row);
                    }
                    break;
               }
          }

          return new PamsData(headers, data);
    }

    /**
     * Fixes each column of the print table to a set width by making min, max and preferred width
     * the same, so the report cannot stretch or shrink a column. The widths for a type must line
     * up with the headers from get_Jasper_values for that type.
     */
    public void setJasperWidths(JTable table, int type)
    {
         // If the type is not 1 to 5 this stays empty. The first column then throws, which is
         // caught below and leaves every column at its default width.
         int[] widths = new int[]{};

         switch(type)
         {
               case 1: // NO ACTIONS (admin action pending)
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,70,
                                       60,70,
                                       120};
                    break;
               }
               case 2: // NOT AT HEARINGS (ISS/EXPULSION)
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       70,25,20,20,
                                       70,70,
                                       25,20,
                                       25,25,
                                       120};
                    break;
               }
               case 3: // NOT AT CONFERENCE (SUSPENSION)
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       70,35,55,55,
                                       35,55,55,
                                       50,
                                       120,
                                       40};
                    break;
               }
               case 4: // NO DETENTION
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       35,55,55,
                                       120,
                                       70,70,70,70,70,70,
                                       120};
                    break;
               }
               case 5: // COMPLETE HISTORY
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,70,
                                       60,70,
                                       60,20,20,20,
                                       55,55,
                                       20,20,20,
                                       20,20,
                                       55,55,
                                       20,
                                       55,55,
                                       25,
                                       90,35,
                                       25,25,25,20,
                                       40,40,40,40,40,40};
                    break;
               }
          }

          try
          {
               // The loop runs over the table's own columns, so the widths array needs at least
               // that many entries; extra entries are never read. A shorter array throws partway
               // through, and the columns before the failure keep their new widths.
               for(int col = 0; col < table.getColumnCount(); col++)
               {
                    table.getColumnModel().getColumn(col).setMinWidth(widths[col]);
                    table.getColumnModel().getColumn(col).setMaxWidth(widths[col]);
                    table.getColumnModel().getColumn(col).setPreferredWidth(widths[col]);
               }
          }
          catch(Exception e)
          {
               e.printStackTrace();
          }
     }

    /**
     * Turns on double buffering in the repaint manager that serves the given component.
     */
    public static void enableDoubleBuffering(Component c) {
          RepaintManager currentManager = RepaintManager.currentManager(c);
          currentManager.setDoubleBufferingEnabled(true);}

    /**
     * Test harness: a frame with a Print button and a miscPrintStudentRoll panel. Closing the
     * window ends the JVM.
     */
    public static void main(String s[]) {
          WindowListener l = new WindowAdapter() {
               public void windowClosing(WindowEvent e) {
                    System.exit(0);
               }

               public void windowClosed(WindowEvent e) {
                    System.exit(0);
               }
          };



          JFrame f = new JFrame();
          f.addWindowListener(l);
          JPanel panel = new JPanel();
          panel.add(button);
          f.getContentPane().add("South", panel);
          f.getContentPane().add("Center", new miscPrintStudentRoll(c));
          f.setSize(580, 500);
          f.show();

          }//MAIN

     /**
      * Looks up the element in datatab and builds a tooltip in the form "desc1 desc2 - element".
      * For example, descriptions "Late" and "Arrival" for element AB give "Late Arrival - AB". It
      * returns "" when no row matches.
      */
     public String assignToolTip(String dtVarName)
     {
          String tt = "";
          String dtQuery = null;
          // escape quotes so the name cannot break out of the SQL literal
          String safeVarName = dtVarName == null ? null : dtVarName.replace("'", "''");
          dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeVarName + "' limit 1";

          //look up the descriptions of the element
          try
          {
               ResultSet dtrs =dlink.executeQuery(dtQuery,false);  //get a resultset based on the query

               // On an empty result, first() leaves no current row and getRow() returns 0, which
               // is the "not found" test below.
               dtrs.first();         //move cursor to the first row
               int rows = dtrs.getRow(); //get the cursor position/row number

               //if no rows then return blank string
               if(rows==0)
               {
                    return tt;
               }

               //add description1 to tooltip
               if(dtrs.getString("desc1")!=null)
               {
                    tt = dtrs.getString("desc1").trim();
               }

               //add description2 to tooltip
               if(dtrs.getString("desc2")!=null)
               {
                    // If desc1 is null, tt is still "" here, so the tooltip starts with a space.
                    tt = tt + " " + dtrs.getString("desc2").trim();
               }

               //add variable name to tooltip
               if(dtrs.getString("element")!=null)
               {
                    tt = tt + " - " + dtrs.getString("element").trim();
               }

          }
          catch(SQLException e)
          {
               // On an SQL failure the user sees a dialog, and whatever text was built before the
               // failure is returned.
               String message = "SQL Error: "+ e; //set contents for jop based on prob
               JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE); //show error dialog for exceptions.
          }

          return tt;
     }//ASSIGN TOOL TIP

    /**
     * Rebuilds headersL from the comma-separated leftHeadersS, trimming each name. StringTokenizer
     * skips empty fields, so "A,,B" yields two headers rather than a blank one.
     */
    public void createTableHeadersL(){
            headersL = new Vector(1,1);
            StringTokenizer str = null;
            str     = new StringTokenizer(leftHeadersS,",");
            // The count is taken before the loop, so the loop calls nextToken exactly once for
            // each available token.
            int len = str.countTokens();
            String s = "";

            for(int ii=0;ii<len;ii++){
                    s = str.nextToken();
                    if (MiscFunctions.isEmptyOrNull(s))
                            s = "";
                     else
                            s = s.trim();
                    headersL.addElement(s);
            }
    }

    /**
     * Same as createTableHeadersL, but reads rightHeadersS into headersR.
     */
    public void createTableHeadersR(){
            headersR = new Vector(1,1);
            StringTokenizer str = null;
            str     = new StringTokenizer(rightHeadersS,",");
            int len = str.countTokens();
            String s = "";

            for(int ii=0;ii<len;ii++){
                    s = str.nextToken();
                    if (MiscFunctions.isEmptyOrNull(s))
                            s = "";
                    else
                            s = s.trim();
                    headersR.addElement(s);
            }
    }

    /**
     * Hands the whole page to drawShapes, so CurrentPrint and countingLoop must already be set.
     */
    public void paintComponent (Graphics g)
           {
           Graphics2D g2 = (Graphics2D)g;
           drawShapes(g2);
           }//PAINTCOMPONENT


    /**
     * Builds and sends the Jasper report for the given type, from 1 to 5. Any exception is only
     * printed to stderr, so the user gets no report and no message.
     */
    public void printJasper(int type)
    {
        try
        {
            // Both dates are scrubbed and shown only as the subtitle text "from to to".
            String dateFrom = StringUtil.scrub(dateFromField.getText());
            String dateTo = StringUtil.scrub(dateToField.getText());
            String header = "";
            String botLeft = "";
            int reportType = 1;
            int size = 8;

            switch(type)
            {
               case 1:// NO ACTION
               {
                    botLeft += "Option:  ADMIN ACTION PENDING";
                    header = "OFFICE REFERRAL WITHOUT ACTION";
                    break;
               }
               case 2:// HEARING
               {
                    botLeft += "Option:  HEARINGS PENDING";
                    header = "REFERRALS PENDING HEARINGS";
                    break;
               }
               case 3:// CONFERENCE
               {
                    botLeft += "Option:  CONFERENCE PENDING";
                    header = "SUSPENSION INFORMATION ON STUDENT";
                    break;
               }
               case 4:// DETENTION
               {
                    botLeft += "Option:  DETENTION PENDING";
                    header = "DETENTION INFORMATION ON STUDENT";
                    // The detention list passes 6 instead of 8 for both size arguments of the
                    // report.
                    size = 6;
                    break;
               }
               case 5:// COMPLETE HISTORY
               {
                    botLeft += "Option:  COMPLETE HISTORY";
                    // Complete history is the only type that passes report type 7; the others pass
                    // 1.
                    reportType = 7;
                    header = "COMPLETE REFERRAL HISTORY";
                    break;
               }
            }

            PamsData printPD = get_Jasper_values(type);
            // The table is built only to carry the rows, headers and fixed widths into the report;
            // it is never shown.
            JTable printTable = new JTable(printPD.get_ROWS(),printPD.get_HEADER());
            setJasperWidths(printTable,type);
            new miscPrintJasperReport(printTable,
                                      reportType,
                                      header,
                                      dateFrom+" to "+dateTo,
                                      "Year:  "+schoolYearS,
                                      "District:  "+schoolDistrictS,
                                      "School:  "+schoolNumberS,
                                      "discPrintLists "+Version(),
                                      "",
                                      "",
                                      botLeft,
                                      "",
                                      size,
                                      size);

        }
        catch(Exception sqle)
        {
            sqle.printStackTrace();
        }
    }//PRINT JASPER


}//MAIN CLASS BRAKET
