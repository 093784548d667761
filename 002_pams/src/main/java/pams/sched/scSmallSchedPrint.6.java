package pams.sched;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.PrintUtil;
import pams.misc.miscComboBox;
import pams.misc.miscSpedDet;

public class scSmallSchedPrint extends JFrame implements   
    
ActionListener, 
MouseListener, 
PropertyChangeListener, 
Printable,
Pageable
{

    HashMap sidnoMaxClassPdsHM;
    
    String prtsptclbValS;
    
    boolean    printsportclubBool;

    
    private  String
        district,
        school,
        year,
        gradeFrom,
        gradeTo,
        nameFrom,
        nameTo,
        order;
        // order will equal "by last name" or "by grade"                                    
    
    private boolean showUnsched;
    
    private static String
        EMPTY_STRING    = "",
        BLANK_STRING    = " ";

        // type 0 leaves the grade and name ranges out of the page header
        private int type;

    private miscComboBox termToPrintComboBox;
        
    Vector sidnoVector;
    
    String sidno, grade;
    
    private boolean isSelectPrint;
    
    private int index;

    private String[] schedTypeAry;

    private String schedType;

    private boolean continuePrinting;
    
    private static int 
        lMargin       =  40,
        tMargin       =  50,
        PAPER_WIDTH   = 620,
        fontsize1     =  10;
 
    int STU_PER_PAGE;
                                      
    private static int
        lineSpacing           = 5,
        standardLineSpacing   = 5;

    /**
     * These are character widths for the PD, COURSE, ROOM, SECTION, TEA and DOW headings used in
     * print.
     */
    private static int[] widths =
    {
        4, 20,
        5, 8,
        20, 6
    };

    /**
     * This is the horizontal offset of the second term column from the left margin.
     */
    private static int
        RIGHT_COLUMN = 268;

    private static final String PD_STRING       = scUtility.truncate("PD", widths[0]);
    private static final String COURSE_STRING   = scUtility.truncate("COURSE", widths[1]);
    private static final String ROOM_STRING     = scUtility.truncate("ROOM", widths[2]);
    private static final String SECTION_STRING  = scUtility.truncate("SECTION", widths[3]);
    private static final String TEA_STRING      = scUtility.truncate("TEA", widths[4]);
    private static final String DOW_STRING      = scUtility.truncate("DOW", widths[5]);

    public Font headFont2, headFont, bodyFont;
                     
    private void printOneSem(String schedType, PrintUtil p, int gp, Vector gps, String semHead, 
                                String district, String school, String grade)
    {
        String tableHeads[] = {"PERIOD", "ROOM", "COURSE NAME", "COURSE INSTRUCTOR", "SECTION", "DOW"};
        // These local widths apply to this table only and hide the static widths used by the
        // column-heading constants.
        int widths[] = {8, 6, 20, 20, 11, 7};
        StringBuffer tabHead = new StringBuffer();

        for ( int i = 0; i < tableHeads.length; i++ )
        {
            // Every column except PERIOD starts with one space of padding before truncation.
            if ( i != 0 )
                tabHead.append( scUtility.truncate( "" + BLANK_STRING + tableHeads[i], widths[i] ) + "|" );
            else
                tabHead.append( scUtility.truncate( "" + tableHeads[i], widths[i] ) + "|" );
        }

        Vector sem = scUtility.getSemSched(gps, gp);
        int gpSize = sem.size(), i, j;
        int numberPeriods = scUtility.numberPeriods;

        p.paintString( semHead, headFont2, "CENTER" );
        p.paintString( tabHead.toString(), headFont, "LEFT" );
        StringBuffer row;

        // Four passes over the periods. Each pass prints at most one course per period, so a
        // period holding several courses gets one row per pass.
        for ( int k = 0; k < 4; k++ )
        {
            row = new StringBuffer();  
            for ( i = 1; i <= numberPeriods; i++ )
            {
                boolean courseFound = false;
                for ( j = 0; j < gpSize; j++ )
                {

                    String rec1[] = (String[]) (String[]) sem.elementAt(j),
                           period = rec1[ 0 ],
                           room = rec1[ 1 ],
                           cor = rec1[ 2 ],
                           tea = rec1[ 3 ],
                           dow = rec1[ 4 ],
                           sec = rec1[ 5 ];
                           
                    int pd = scUtility.parseInt( period );
                    // A record whose period is after the current period waits for a later i. Any
                    // record at or before i matches, so one that was not yet printed is caught
                    // here.
                    if ( pd > i ) 
                    {
                        continue;
                    }

                    row = new StringBuffer();
                    
                    // Period numbers are padded to two digits, for example 3 becomes "03".
                    String outpdS = String.valueOf(pd);
                    outpdS = outpdS.trim();
                    if(outpdS.length() < 2)
                        outpdS = "0" + outpdS;

                    row.append( scUtility.truncate( outpdS, widths[0] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + room, widths[1] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + cor, widths[2] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + tea, widths[3] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + sec, widths[4] ) + "|" );
                    row.append( scUtility.truncate( "" + BLANK_STRING + dow, widths[5] ) + "|" );
                    p.paintString( row.toString(), bodyFont, "LEFT" );
                    // The printed record is removed so later periods and passes do not print it
                    // again. gpSize is decreased to match.
                    sem.removeElementAt( j );
                    gpSize--;
                    courseFound = true;
                    break;
                }


                if ( !courseFound )
                {
                    // Empty period rows are painted only on the first pass, for periods 1 to 8
                    if ( k == 0 && i < 9 )
                    {
                        String outpdS = String.valueOf(i);
                        outpdS = outpdS.trim();
                        if(outpdS.length() < 2)
                            outpdS = "0" + outpdS;
                            
                        row = new StringBuffer();
                        row.append( scUtility.truncate( outpdS, widths[0] ) + "|" );
                        // Fill in the empty schedules
                        row.append( scUtility.truncate( EMPTY_STRING, widths[1] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[2] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[3] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[4] ) + "|" );
                        row.append( scUtility.truncate( EMPTY_STRING, widths[5] ) + "|" );
                        p.paintString( row.toString(), bodyFont, "LEFT" );
                    }
                }
            }
        } // For k
        p.paintString( EMPTY_STRING, bodyFont, "LEFT" );
    }
       
    public int print(Graphics g, PageFormat pf, int page) throws PrinterException
    {
        miscSpedDet out = new miscSpedDet();

        // Once continuePrinting is false, every page request ends the job, whatever the page
        // index.
        if(!continuePrinting)
            return NO_SUCH_PAGE;

        int offset = 5; // left margin offset

        // set the starting y point
        int y = tMargin;

        g.setClip(0, 0, 1000, 1050);   

        Paper p = new Paper();
        p.setImageableArea(0, 0, 1000, 1000);
        pf.setPaper(p);

        int numPages = getNumberOfPages();
        // The wait dialog is hidden only here, when the print system asks for the first page past
        // the end.
        if(page >= numPages)
        {
            scUtility.hideWaitDialog();
            return NO_SUCH_PAGE;
        }

        long t1 = System.currentTimeMillis();
        boolean printSelected = false;

        String Header = scUtility.createHeader(school, year);
        if(Header == null)
            Header = "";
            
        Header = Header.trim();

        //header add
        Font h1f = new Font("helvetica", Font.BOLD, 10);
        FontMetrics fontMetrics = g.getFontMetrics(h1f);
        g.setFont(h1f);
        int headerLength = fontMetrics.stringWidth(Header);
        // The header is centred by estimating each character as 10 units wide, rather than by
        // using the measured headerLength.
        g.drawString(Header, 294 - ((Header.length()*10)/2) + 30, y);

        //next line
        y = y + standardLineSpacing * 2;
        g.setFont(new Font("Courier", Font.BOLD, 10));

        //date string added
        Date d = new Date(); 
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy"); 
        String dateString = "Date: " + sdf.format(d);
        
        String classString = "Schedules, Grades:" + gradeFrom + " - " + gradeTo;
        String nameString = "Names:" + nameFrom + " - " + nameTo;
        String temp = "Scheduling Dashboard, Item #32";
        // For type 0, the grade and name ranges are cleared, so blank strings are drawn in their
        // place.
        if(type == 0)
        {
            nameString = ""; classString = "";
        }
        
        if (page == 1) {
            sdf = new SimpleDateFormat("h:mm a");
        }
        sdf = new SimpleDateFormat("hh:mm:ss");
        String timeString = "Time: " + sdf.format(d);

        g.drawString( dateString, lMargin + offset, y);
        if(!isSelectPrint)
            g.drawString( classString, (PAPER_WIDTH/2) - ((classString.length()*10)/2) + 30, y);
        g.drawString( timeString, (PAPER_WIDTH) - 19 * fontsize1 + 30, y);

        //next line
        y = y + standardLineSpacing * 2;

        // A sport/club label is drawn only when the flag is set and the value is non-empty.
        // prtsptclbValS must not be null when the flag is set.
        if( printsportclubBool && !prtsptclbValS.equals("") )
        {
            g.drawString( prtsptclbValS, lMargin + offset, y);
        }

        if(!isSelectPrint)
            g.drawString( nameString, (PAPER_WIDTH/2) - ((classString.length()*10)/2) + 30, y);

        
        //next line
        y = y + standardLineSpacing;

        // The page number and the item label are drawn relative to tMargin, so they sit at the top
        // right whatever y has become.
        g.drawString( "Page: " + (page + 1) + 
                        " of " + numPages, 
            PAPER_WIDTH - 19 * fontsize1 + 30, tMargin);
        
        g.drawString( temp, PAPER_WIDTH - 19 * fontsize1 - 15, tMargin - 15);

        //top line
        y = y - standardLineSpacing;
        g.drawLine(lMargin, y + 3, 600, y + 3);

        //space between header stuff and text
        y = y + standardLineSpacing * 4;

        int start = 0;

        g.setFont(scUtility.BodyFont);

        int size = sidnoVector.size();

        // Students for this page are STU_PER_PAGE entries starting at page*STU_PER_PAGE, capped at
        // the vector size. For example, page 2 with 4 per page prints indices 8 to 11.
        for ( int i = page*STU_PER_PAGE; i < page*STU_PER_PAGE+STU_PER_PAGE && i < size; i++ )
        {
            sidno = sidnoVector.elementAt(i).toString();
            String[] stuInfo = scUtility.getStuInfo(district, school, year, sidno);
            String lname = stuInfo[1];
            String fname = stuInfo[2];
            String midname = stuInfo[3];
            String suffix = stuInfo[4];
            String grade = stuInfo[5];
            String ethnic = stuInfo[6];
            String gender = stuInfo[7];

            String team = stuInfo[32];

            String hr = stuInfo[29];
            String adv = stuInfo[33];
            String couns = stuInfo[34];

            int iGd = scUtility.parseInt(grade);
            // A grade that does not parse (-1) uses slot 13 of schedTypeAry, so that array needs
            // at least 14 entries.
            iGd = (iGd == -1) ? 13 : iGd;

            try
            {
                String tmptypeS = termToPrintComboBox.getSelectedItem().toString();
                if(tmptypeS == null)
                    tmptypeS = "";
                    
                tmptypeS = tmptypeS.trim();
                    
                // A term choice keeps only the text before its first space, so "4 QUARTERS" gives
                // "4". A choice with no space gives "", which then falls back to the grade's own
                // schedule type.
                if(!tmptypeS.equals("") && !tmptypeS.equals("USE SPONSOR"))
                {
                    schedType = tmptypeS;
                    int spclocI = schedType.indexOf(" ", 0);
                    if(spclocI > -1)
                        schedType = schedType.substring(0, spclocI);
                    else
                        schedType = "";
                }    
                else
                    schedType = schedTypeAry[iGd];
                
                if(schedType.equals(""))
                    schedType = schedTypeAry[iGd];
                
                    tmptypeS = null;
            }
            catch(Exception getschtype)
            {
                System.out.println("in method print(), of scSmallSchedPrint.java, exception 'getschtype' is:  " + getschtype.toString());
            }

            String numsemeS = "";

            try
            {
                // This block runs after the one above and overrides it with just the first
                // character of the same selection, unless the selection is empty or "USE SPONSOR".
                numsemeS = termToPrintComboBox.getSelectedItem().toString();
                
                if(!numsemeS.equals("") && !numsemeS.equals("USE SPONSOR"))
                    schedType = numsemeS.substring(0, 1);
            }
            catch(Exception getselsem)
            {
                getselsem.printStackTrace();
            }
                
            if(schedType == null)
                schedType = "";
            
            schedType = schedType.trim();
            
            // If no source gave a type, two terms are assumed.
            if(schedType.equals(""))
            {
                System.out.println();
                System.out.println("UNABLE TO DETERMINE SCHEDULE TYPE, DEFAULTING TO 2");
                System.out.println();

                schedType = "2";
            }

            // Read all of student's classes
            Vector all = scUtility.getSemSched( district, school, year, sidno );
            
            Vector sem3 = null, sem4 = null;

            // Type "8" is printed the same way as four terms, so terms 3 and 4 are added.
            if( schedType.equals( "8" ) )
                schedType = "4";
           
            if( schedType.equals( "4" ) )
            {
                sem3 = scUtility.getSemSched(all, 3);
                sem4 = scUtility.getSemSched(all, 4);
            }

            String spec = "";

            g.setFont(scUtility.BodyBold);
            StringBuffer tempSb = new StringBuffer();
            // A null order defaults to listing the grade first.
            if(order == null)
                order = "by grade";
            
            if(order.equalsIgnoreCase("by last name"))
            {
                tempSb.append(lname);
                tempSb.append(", ");
                tempSb.append(fname);
                tempSb.append(' ');
                tempSb.append(midname);
                tempSb.append(' ');
                tempSb.append(suffix);
                tempSb.append(' ');
                tempSb.append("Grade: ");
                tempSb.append(grade);
            }
            else
            {
                tempSb.append("Grade: ");
                tempSb.append(grade);
                tempSb.append(' ');
                tempSb.append(lname);
                tempSb.append(", ");
                tempSb.append(fname);
                tempSb.append(' ');
                tempSb.append(midname);
                tempSb.append(' ');
                tempSb.append(suffix);
            }
            tempSb.append(' ');
            tempSb.append("Gender: ");
            tempSb.append(gender);
            tempSb.append(' ');
            tempSb.append("SIDNO: ");
            tempSb.append(sidno);

            // Both student lines are drawn above the current y, at offsets -7 and -2, before y
            // advances to the column headings.
            g.drawString( tempSb.toString(), lMargin, y - 7);

            tempSb = new StringBuffer();

            String prtHroomTeaS = fixname(hr, 20, true);
            String prtAdvisorS = fixname(adv, 20, true);
            String prtCounselorS = fixname(couns, 20, true);
            String prtTeamS = fixname(team, 10, false);


            tempSb.append("Homeroom: ");
            tempSb.append(prtHroomTeaS);
            tempSb.append(' ');

            tempSb.append("Advisor: ");
            tempSb.append(prtAdvisorS);
            tempSb.append(' ');
            
            tempSb.append("Counselor: ");
            tempSb.append(prtCounselorS);
            
            tempSb.append(' ');
            
            tempSb.append("TEAM: ");
            tempSb.append(prtTeamS);

            g.drawString( tempSb.toString(), lMargin, y - 2);

            g.setColor( Color.red );
            g.drawString( spec, lMargin + 260, y );
            g.setColor( Color.black );

            // Increase Y
            y += lineSpacing;
            
            tempSb = new StringBuffer();
            
            tempSb.append(PD_STRING);
            tempSb.append(COURSE_STRING);
            tempSb.append(ROOM_STRING);
            tempSb.append(SECTION_STRING);
            tempSb.append(TEA_STRING);
            tempSb.append(DOW_STRING);

            g.drawString( tempSb.toString(), lMargin, y);
            // The same column headings are drawn again for the right-hand term column.
            g.drawString( tempSb.toString(), lMargin + RIGHT_COLUMN, y );

            g.setFont(scUtility.BodyFont);
            y += lineSpacing + 4;

            // get the unscheduled items
            Vector unsched = getUnsched(sidno, year);
            StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
            StringBuffer unschedSB2 = 
                new StringBuffer("                   ");

            String maxclspdS = "";

            int tempSize = unsched.size();
            for(int w = 0; w < tempSize; w++)
            {
                // The first 7 unscheduled items go on the first line and the rest on an indented
                // second line. Every item is followed by ", " except the last one overall.
                if(w < 7)
                    if(w < tempSize-1)
                        unschedSB.append(unsched.elementAt(w) + ", ");
                    else
                        unschedSB.append(unsched.elementAt(w));
                else
                {
                    if(w < tempSize-1)
                        unschedSB2.append(unsched.elementAt(w) + ", ");
                    else
                        unschedSB2.append(unsched.elementAt(w));
                }
            }
            
            
            // Get the max number of class periods from the HashMap
            
            try
            {    
                maxclspdS = sidnoMaxClassPdsHM.get(sidno).toString();
            }
            catch(Exception getmxpds)
            {
                if(sidnoMaxClassPdsHM == null)
                    System.out.println("in 'print(...) var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
                if(sidno == null)
                    System.out.println("in 'print(...) var 'sidno' is null - no records for a sidno");
                else
                    System.out.println("in 'print(...) var 'sidno' is NOT null - it is:  " + sidno);
                
                    
                if((sidnoMaxClassPdsHM != null) && (sidno != null))
                    getmxpds.printStackTrace();
            }

            if(maxclspdS == null)
                maxclspdS = "";
                
            maxclspdS = maxclspdS.trim();
            
            // With no per-student entry in sidnoMaxClassPdsHM, four-term schedules default to 4
            // periods and all others to 8. The value must parse as an int in the step that
            // follows.
            if(maxclspdS.equals(""))
            {
                if(schedType.equals("4"))
                    maxclspdS = "4";
                else
                    maxclspdS = "8";
            }

            // numberPeriods is shared state in scUtility, and the period loop in printOneSem reads
            // it. It must be set before the terms are printed.
            scUtility.numberPeriods = Integer.parseInt(maxclspdS);

            // Odd terms go in the left column and even terms at RIGHT_COLUMN. Only the right
            // column's return value moves y, so each pair shares one band.
            printOneSem(g, schedType, 1, all, y, lMargin, grade);
            y = printOneSem(g, schedType, 2, all, y, lMargin + RIGHT_COLUMN, grade);
            
            if( schedType.equals( "4" ) )
            {
                printOneSem(g, schedType, 3, all, y, lMargin, grade);
                y = printOneSem(g, schedType, 4, all, y, lMargin + RIGHT_COLUMN, grade);
            }
            
            if(showUnsched)
            {    
                g.drawString(unschedSB.toString(), 
                        lMargin, y - 3);
    
                y += lineSpacing;
    
                g.drawString(unschedSB2.toString(), 
                        lMargin, y - 3);
                
                y += lineSpacing + lineSpacing;
            }
            else
                y += lineSpacing*3 + lineSpacing;

        }
        
        // index advances one page's worth of students per call. The students printed are chosen
        // from the page argument, not from index.
        index += STU_PER_PAGE;

        long t2 = System.currentTimeMillis();
        scUtility.out((t2-t1)/1000 + ": Time for page" + page);

        return PAGE_EXISTS;

    }

    int getCenter(int textWidth, int lMargin, int width)
    {                 
        // For example, width 600, margin 40 and text 100 give x = 270.
        return (width + lMargin - textWidth)/2;
    }

    public int getNumberOfPages()
    {
        int count = sidnoVector.size();
        // This is the ceiling of count / STU_PER_PAGE. For example, 25 students at 10 per page
        // gives 3 pages, and 20 students gives 2.
        if(count % STU_PER_PAGE == 0)
            return count / STU_PER_PAGE;

        return (count / STU_PER_PAGE) + 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        // Returning null leaves the choice of page format to the print system's default.
        return null;
    }

    public Printable getPrintable(int pageIndex) {
        // Every page is drawn by this same object. The page index passed to print selects the
        // students.
        return this;
    }

}
