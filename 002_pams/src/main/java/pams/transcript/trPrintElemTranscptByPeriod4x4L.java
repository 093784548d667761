/*
 * Prints a student's permanent-record transcript on a landscape page as soon as the object is
 * built. The constructor stores the student fields, the course table and two summary vectors, then
 * passes itself to a PrinterJob, which calls print for each page index until it gets NO_SUCH_PAGE.
 * Each call draws the same header block, then grid rows from the shared cursor r, which starts at
 * pi*46 and moves down until the page bottom. Only on the page whose index equals the row count
 * divided by 27, and only if room is left below the grid, it adds enrollment history from the GPA
 * vector and, when the gray-box vector carries this student's id, attendance and discipline
 * summaries from further lookups.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.atDetermineDaysPresent;
import pams.disc.diSummaryInfo;
import pams.sched.scUtility;

public class trPrintElemTranscptByPeriod4x4L implements Printable{

    String schoolName;
    private Master m;
    GregorianCalendar dateToday;
    private String District;
    String birthdate;
    private String School;
    String lname;
    String fname;
    String sidno;
    String mfname;
    String mmaidname;
    /**
     * Mother's first and maiden name joined by one space and cut to 20 characters, so the label on
     * the second header line keeps a fixed width.
     */
    String motherFullName;
    String address;
    String gender;
    String ethnic;
    String homeroom;
    String city;
    String state;
    String zip;
    String ssn;
    JTable jTable1;
    /**
     * Flat list read in groups of nine, in drawing order: GD, Year, GPA, SBLC code and
     * description, entry date, leave date, AYTD, homeroom, advisor.
     */
    Vector gpaVector;
    /**
     * Index 0 is the printed name, indexes 2 to 9 are the F, H, O, U, S, E, ND and OP counts, and
     * index 10 is a student id compared with sidno before the attendance block is drawn.
     */
    Vector myGrayBoxVector;
    /**
     * Used in the attendance row, in the days-present lookups and in the discipline summary query.
     */
    String Year;
    String cumgpa;
    String numInClass;
    String rankInClass;
    
    // set up for bookmark and next
    int r;
    int absoluteRows;
    
    
    /**
     * Assigns every field before starting the job, because job.print calls back into print on this
     * object and needs all of them. The job therefore runs inside the constructor, and creating
     * the object is what prints.
     */
    public trPrintElemTranscptByPeriod4x4L(String year, String SchoolName, String BirthDate, String LName, 
        String FName, String Sidno, String MFName, String  MMaidname, String Address, String Gender, 
        String Ethnic, String Homeroom, String City, String State, String Zip, String SSN, JTable jtable,
        Vector GPAVector, Vector mygrayboxvector, Master master, String district, String school) {        
  
            Year = year;
            schoolName = SchoolName;
            dateToday = new GregorianCalendar();
            birthdate = BirthDate;
            lname = LName;
            fname = FName;
            sidno = Sidno;
            mfname = MFName;
            mmaidname = MMaidname;
            address = Address;
            gender = Gender;
            ethnic = Ethnic;
            homeroom = Homeroom;
            city = City;
            state = State;
            zip = Zip;
            ssn = SSN;
            jTable1 = jtable;
            gpaVector = GPAVector;
            myGrayBoxVector = mygrayboxvector;
            motherFullName = mfname + " " + mmaidname;
            
            if (motherFullName.length() > 20) motherFullName = motherFullName.substring(0,20);
            m = master;
            District = district;
            School = school;
            
            // Start every print from table row 0 and page 0.
            r = 0;
            absoluteRows = 0;        
        	
        
	        // Uses the default page with its orientation set to landscape, so the 792 by 612 point
	        // layout in print fits the page. No print dialog is shown.
	        PrinterJob job = PrinterJob.getPrinterJob();
	        PageFormat landscapeFormat = job.defaultPage();
	        landscapeFormat.setOrientation(PageFormat.LANDSCAPE);
	        job.setPrintable(this, landscapeFormat);
	        // Any failure is only printed to the stack trace; the caller gets no signal that
	        // printing failed.
	        try {
	            job.print();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
    }//end constructor
    
    
    /**
     * PrinterJob may call this more than once for the same page index. Each call starts r at the
     * first row of its page, so every call draws the same rows.
     */
    @Override
    public int print (Graphics pg, PageFormat pf, int pi) throws PrinterException {
    
        int rowShaded = 0;
        // Integer division, so 20 rows give 0 and 60 rows give 2. This value marks the last page
        // index, and only that page gets the summaries.
        int pageCount = jTable1.getRowCount()/27;
        System.out.println("pageCount " + pageCount);
        int rows = jTable1.getRowCount();
        Color color1 = new Color(204,255,204);
        Color color2 = new Color(230,255,232);
        Color color3 = new Color(212,208,200);
        
        // Returning NO_SUCH_PAGE for every index past pageCount is what ends the job.
        if (pi > pageCount) return Printable.NO_SUCH_PAGE; 
        
        System.out.println("pageIndex  " + pi);
        
        // The grid loop below advances r by 46 rows on a full page, so page pi starts at row pi*46.
        r = pi * 46;
    
    
        pf.setOrientation(PageFormat.LANDSCAPE);
        Graphics2D g2 = (Graphics2D) pg;
        // 792 by 612 points is 11 by 8.5 inches at 72 points per inch, the full landscape letter
        // sheet.
        g2.setClip(0, 0, 792, 612);
        Color myBlack = Color.black;
        g2.setPaint(myBlack);
        Font myFont = new Font("Arial", Font.PLAIN,8);
        g2.setFont(myFont);
        int x = 0;
        int y = 0;
        
        Font aFont = new Font("Arial", Font.BOLD,10);
        Font bFont = new Font("Arial", Font.PLAIN,8);
        Font cFont = new Font("Arial", Font.PLAIN,6);
        
        g2.setFont(aFont);
        // Title lines are centered by hand with fixed x positions rather than measured text
        // widths.
        g2.drawString(schoolName,315,55);
        aFont = new Font("Arial", Font.BOLD,8);
        g2.setFont(aFont);
        g2.drawString("Permanent Record",340,65);
        
        // The date and time the object was built, not when each page is drawn, so every page shows
        // the same stamp.
        g2.drawString(dateToday.getTime().toString(), 565, 55);
        
        
        
        // The student block uses three columns at x 25, 340 and 585 on baselines 85, 95 and 105.
        g2.drawString("Birthdate:  " + birthdate,25,85);
        g2.drawString(lname + ", " + fname,340,85);
        g2.drawString("Sidno:  " + sidno,585,85);
        
        g2.drawString("Mother's Maiden Name:  " + motherFullName,25,95);
        g2.drawString(address,340,95);
        g2.drawString("Sex:  " + gender + "  Ethnic:  " + ethnic,585,95);
       
        g2.drawString("Homeroom:  " + homeroom,25,105);
        g2.drawString(city + ", " + state + "  " + zip,340,105);   
        g2.drawString("SSN:  " + ssn,585,105);
        
        
        //---drawing grid start--------------------------       
        g2.setFont(bFont);
        // Each period label heads two table columns 15 points apart, so P1 at 205 covers table
        // columns 3 and 4 drawn at x 200 and 215, and the 14 labels from P1 to F2 span table
        // columns 3 to 30.
        g2.drawString("Teacher",25,135);
        g2.drawString("Course",105,135);
        g2.drawString("Sch",180,135);
        g2.drawString("P1",205,135); 
        g2.drawString("P2",235,135);
        g2.drawString("E1",265,135); 
        g2.drawString("E2",295,135);
        g2.drawString("S1",325,135);
        g2.drawString("S2",355,135);
        g2.drawString("F1",385,135);
        g2.drawString("P3",415,135);
        g2.drawString("P4",445,135);
        g2.drawString("E3",475,135);
        g2.drawString("E4",505,135);
        g2.drawString("S3",535,135);
        g2.drawString("S4",565,135);
        g2.drawString("F2",595,135);
        g2.drawString("Year",625,135);
        // H, G and S sit 10 points apart over table columns 32, 33 and 34.
        g2.drawString("H",655,135); 
        g2.drawString("G",665,135);
        g2.drawString("S",675,135);
               
        g2.drawLine(25,145,680,145); 
        
           
         // Height of the shaded bands in points, 10 per row. Example: 12 rows give 120, filling y
         // 146 to 266 behind the rows; above 27 rows it stays at 270.
         int shadedColumn = rows * 10;
         if (rows > 27) shadedColumn = 270;
         if (pi > 0) shadedColumn = 27 - rows;
         g2.setColor(color2);
         
         // Every other 30-point period column (P1, E1, S1, F1, P4, E4, S4) is tinted, giving
         // alternating bands across the grid.
         g2.fillRect(200,146,30,shadedColumn);
         g2.fillRect(260,146,30,shadedColumn);
         g2.fillRect(320,146,30,shadedColumn);
         g2.fillRect(380,146,30,shadedColumn);
         g2.fillRect(440,146,30,shadedColumn);
         g2.fillRect(500,146,30,shadedColumn);
         g2.fillRect(560,146,30,shadedColumn);
      
        int pageBreak = 0;
        g2.setFont(bFont);
        g2.setPaint(myBlack);
        
         
        
        
        
        System.out.println("r = " + r);
        
        // First row baseline, 10 points below the rule at 145.
        y = 155;
        r = r;
        while (r < jTable1.getRowCount() && pageBreak < 27) {
        
            try {
                // String.valueOf turns a null cell into the text "null", which is blanked here; a
                // cell that truly holds "null" is blanked the same way. The loop reads columns 0
                // to 34, so the table needs at least 35 columns.
                String temp0 = String.valueOf(jTable1.getValueAt(r,0)).trim();
                if (temp0.equals("null")) temp0 = "";
                g2.drawString(temp0,25,y);
            
                String temp1 = String.valueOf(jTable1.getValueAt(r,1)).trim();
                if (temp1.equals("null")) temp1 = "";
                g2.drawString(temp1,105,y);
            
                String temp2 = String.valueOf(jTable1.getValueAt(r,2)).trim();
                if (temp2.equals("null")) temp2 = "";
                g2.drawString(temp2,180,y);
            
                String temp3 = String.valueOf(jTable1.getValueAt(r,3)).trim();
                if (temp3.equals("null")) temp3 = "";
                // From column 3 on, values step 15 points apart, half the width of a period label,
                // so each label covers a pair of columns.
                g2.drawString(temp3,200,y); 
            
                String temp4 = String.valueOf(jTable1.getValueAt(r,4)).trim();
                if (temp4.equals("null")) temp4 = "";
                g2.drawString(temp4,215,y);
            
                String temp5 = String.valueOf(jTable1.getValueAt(r,5)).trim();
                if (temp5.equals("null")) temp5 ="";
                g2.drawString(temp5,230,y);
            
                String temp6 = String.valueOf(jTable1.getValueAt(r,6)).trim();
                if (temp6.equals("null")) temp6 ="";
                g2.drawString(temp6,245,y);
            
                String temp7 = String.valueOf(jTable1.getValueAt(r,7)).trim();
                if (temp7.equals("null")) temp7 ="";
                g2.drawString(temp7,260,y);   
             
                String temp8 = String.valueOf(jTable1.getValueAt(r,8)).trim();
                if (temp8.equals("null")) temp8 ="";
                g2.drawString(temp8,275,y);
            
                String temp9 = String.valueOf(jTable1.getValueAt(r,9)).trim();
                if (temp9.equals("null")) temp9 ="";
                g2.drawString(temp9,290,y);
                
                String temp10 = String.valueOf(jTable1.getValueAt(r,10)).trim();
                if (temp10.equals("null")) temp10 ="";
                g2.drawString(temp10,305,y);
                
                String temp11 = String.valueOf(jTable1.getValueAt(r,11)).trim();
                if (temp11.equals("null")) temp11 ="";
                g2.drawString(temp11,320,y);
                
                String temp12 = String.valueOf(jTable1.getValueAt(r,12)).trim();
                if (temp12.equals("null")) temp12 ="";
                g2.drawString(temp12,335,y);
                
                String temp13 = String.valueOf(jTable1.getValueAt(r,13)).trim();
                if (temp13.equals("null")) temp13 ="";
                g2.drawString(temp13,350,y);
                
                String temp14 = String.valueOf(jTable1.getValueAt(r,14)).trim();
                if (temp14.equals("null")) temp14 ="";
                g2.drawString(temp14,365,y);
                
                String temp15 = String.valueOf(jTable1.getValueAt(r,15)).trim();
                if (temp15.equals("null")) temp15 ="";
                g2.drawString(temp15,380,y);
                
                String temp16 = String.valueOf(jTable1.getValueAt(r,16)).trim();
                if (temp16.equals("null")) temp16 ="";
                g2.drawString(temp16,395,y);
                
                String temp17 = String.valueOf(jTable1.getValueAt(r,17)).trim();
                if (temp17.equals("null")) temp17 ="";
                g2.drawString(temp17,410,y);
                
                String temp18 = String.valueOf(jTable1.getValueAt(r,18)).trim();
                if (temp18.equals("null")) temp18 ="";
                g2.drawString(temp18,425,y);
                
                String temp19 = String.valueOf(jTable1.getValueAt(r,19)).trim();
                if (temp19.equals("null")) temp19 ="";
                g2.drawString(temp19,440,y);
                
                String temp20 = String.valueOf(jTable1.getValueAt(r,20)).trim();
                if (temp20.equals("null")) temp20 ="";
                g2.drawString(temp20,455,y);
                
                String temp21 = String.valueOf(jTable1.getValueAt(r,21)).trim();
                if (temp21.equals("null")) temp21 ="";
                g2.drawString(temp21,470,y);
                
                String temp22 = String.valueOf(jTable1.getValueAt(r,22)).trim();
                if (temp22.equals("null")) temp22 ="";
                g2.drawString(temp22,485,y);
                
                String temp23 = String.valueOf(jTable1.getValueAt(r,23)).trim();
                if (temp23.equals("null")) temp23 ="";
                g2.drawString(temp23,500,y);
                
                String temp24 = String.valueOf(jTable1.getValueAt(r,24)).trim();
                if (temp24.equals("null")) temp24 ="";
                g2.drawString(temp24,515,y);
                
                String temp25 = String.valueOf(jTable1.getValueAt(r,25)).trim();
                if (temp25.equals("null")) temp25 ="";
                g2.drawString(temp25,530,y);
                
                String temp26 = String.valueOf(jTable1.getValueAt(r,26)).trim();
                if (temp26.equals("null")) temp26 ="";
                g2.drawString(temp26,545,y);
                
                String temp27 = String.valueOf(jTable1.getValueAt(r,27)).trim();
                if (temp27.equals("null")) temp27 ="";
                g2.drawString(temp27,560,y);
                
                String temp28 = String.valueOf(jTable1.getValueAt(r,28)).trim();
                if (temp28.equals("null")) temp28 ="";
                g2.drawString(temp28,575,y);
                
                String temp29 = String.valueOf(jTable1.getValueAt(r,29)).trim();
                if (temp29.equals("null")) temp29 ="";
                g2.drawString(temp29,590,y);
                
                String temp30 = String.valueOf(jTable1.getValueAt(r,30)).trim();
                if (temp30.equals("null")) temp30 ="";
                g2.drawString(temp30,605,y);
                
                // The last four columns leave the 15-point step: Year at 625, then H, G and S at
                // 655, 665 and 675, matching their labels.
                String temp31 = String.valueOf(jTable1.getValueAt(r,31)).trim();
                if (temp31.equals("null")) temp31 ="";
                g2.drawString(temp31,625,y);
                
                String temp32 = String.valueOf(jTable1.getValueAt(r,32)).trim();
                if (temp32.equals("null")) temp32 ="";
                g2.drawString(temp32,655,y);
                
                String temp33 = String.valueOf(jTable1.getValueAt(r,33)).trim();
                if (temp33.equals("null")) temp33 ="";
                g2.drawString(temp33,665,y);
                
                String temp34 = String.valueOf(jTable1.getValueAt(r,34)).trim();
                if (temp34.equals("null")) temp34 ="";
                g2.drawString(temp34,675,y);            
            }
            catch (NullPointerException npe) {
                // Only a null pointer is caught; the row is then left partly drawn and the loop
                // moves on.
                System.err.println(npe + "on table print");
            }
            
            // After the row at 615, y becomes 625 and the loop stops before r is incremented.
            y+=10;
            if (y > 620) break;
            r++;
        }
        
        int vectorIndex;
        // The summaries are drawn below the grid whenever y has not passed 620. This check is made
        // only on the last page.
        if (y <= 620 && pi == pageCount) {
            shadedColumn = shadedColumn + 146 + 20;
            // Example: with 20 rows on page 0, rows end at baseline 345, y is 355, and the heading
            // lands at 375.
            y+=20;
            g2.setFont(new Font("Arial", Font.BOLD,8));
            g2.drawString("ENROLLMENT HISTORY",240,y);
            
            g2.setFont(bFont);
            // Two rules 5 points apart are drawn left and right of the heading, leaving the gap
            // from x 230 to 340 for the title.
            y-=5;
            g2.drawLine(25,y,230,y);
            g2.drawLine(340,y,550,y);
            y+=5;
            g2.drawLine(25,y,230,y);
            g2.drawLine(340,y,550,y);
            g2.drawString("GD",40,y+10);
            g2.drawString("Year",60,y+10);
            g2.drawString("GPA",80,y+10);
            g2.drawString("SBLC code & Description",100,y+10);
            g2.drawString("EntryDate",280,y+10);
            g2.drawString("LeaveDate",330,y+10);
            g2.drawString("AYTD",380,y+10);
            g2.drawString("Homeroom",420,y+10);
            g2.drawString("Advisor",490,y+10);
             
            // Rule under the column labels; the first data row goes 10 points below the new y.
            g2.drawLine(25,y+15,550,y+15);
            y+=20;
            vectorIndex = 0; 
            // Integer division, so leftover elements past a full group of nine are not drawn.
            // Example: 20 elements give 2 rows and the last 2 are skipped.
            int headerLoop = gpaVector.size()/9;
            for (int h=0; h<headerLoop;h++) {
            
                // vectorIndex runs straight through the vector, so group h starts at index 9*h.
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),40,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),60,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),80,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),100,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),280,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),330,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),380,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),420,y+10);
                
                vectorIndex++;
                g2.drawString(gpaVector.elementAt(vectorIndex).toString(),490,y+10);
                vectorIndex++;
                y+=10;
            } //end for     
            
            
            
            //----ATTND & DISCIP SUMMARY------------------------------------------------
            if (myGrayBoxVector.size() > 0 && Objects.equals(sidno, myGrayBoxVector.elementAt(10))) {
                // This block needs a non-empty vector with at least 11 elements, since index 10 is
                // read in the test; Objects.equals also passes when both ids are null.
                y+=15; 
                g2.setFont(new Font("Arial", Font.BOLD,8));
                g2.drawString("ATTND SUMMARY",250,y);
                
                g2.setFont(bFont);
                y-=5;
                g2.drawLine(40,y,230,y);
                g2.drawLine(340,y,550,y);
                y+=5;
                g2.drawLine(40,y,230,y);
                g2.drawLine(340,y,550,y);
                y+=10;
                g2.drawString("Name",40,y);
                g2.drawString("Year",160,y);
                g2.drawString("F",200,y);
                g2.drawString("H",220,y);
                g2.drawString("O",240,y);
                g2.drawString("U",260,y);
                g2.drawString("S",280,y);
                g2.drawString("E",300,y);
                g2.drawString("ND",320,y);
                g2.drawString("OP",340,y);
                g2.drawString("Sid",360,y);
                g2.drawString("Days Present",410,y);
                y+=5;
                g2.drawLine(40,y,550,y);
                y+=10;
                g2.drawString(myGrayBoxVector.elementAt(0).toString().trim(),40,y);
                g2.drawString(Year,160,y);
            
                String aF;
                // A count of exactly "0" prints blank, so only nonzero attendance counts show.
                aF = String.valueOf(myGrayBoxVector.elementAt(2)).trim();
                if (aF.equals("0")) aF = "";
                g2.drawString(aF,200,y);
            
                String aH;
                aH = String.valueOf(myGrayBoxVector.elementAt(3)).trim();
                if (aH.equals("0")) aH = "";
                g2.drawString(aH,220,y);
                
                String aO;
                aO = String.valueOf(myGrayBoxVector.elementAt(4)).trim();
                if (aO.equals("0")) aO = "";
                g2.drawString(aO,240,y);
                
                String aU;
                aU = String.valueOf(myGrayBoxVector.elementAt(5)).trim();
                if (aU.equals("0")) aU = "";
                g2.drawString(aU,260,y);  
                
                String aS;
                aS = String.valueOf(myGrayBoxVector.elementAt(6)).trim();
                if (aS.equals("0")) aS = "";
                g2.drawString(aS,280,y); 
            
                String aE;
                aE = String.valueOf(myGrayBoxVector.elementAt(7)).trim();
                if (aE.equals("0")) aE = "";
                g2.drawString(aE,300,y);
               
                String aND;
                aND = String.valueOf(myGrayBoxVector.elementAt(8)).trim();
                if (aND.equals("0")) aND = "";
                g2.drawString(aND,320,y);
                
                String aOP;
                aOP = String.valueOf(myGrayBoxVector.elementAt(9)).trim();
                if (aOP.equals("0")) aOP = "";
                g2.drawString(aOP,340,y);
                // Prints the id from index 10, which the test above has already matched to sidno.
                g2.drawString(myGrayBoxVector.elementAt(10).toString().trim(),360,y);
                
                //---Days Present---
                String info[] = scUtility.getStuInfo(District, School, Year, sidno);
                // Stays 0 and prints as "0.0" if any step of the lookup throws.
                float d = 0;
                try {
                    // Entry date, leave date and grade come from fixed positions 31, 28 and 5 of
                    // the stored student info array.
                    atDetermineDaysPresent p2 = new atDetermineDaysPresent(m);
                    p2.set_entryDate(info[31].toString());
                    p2.set_leaveDate(info[28].toString());
                    p2.set_grade(info[5].toString());
                    // Days present is total school days for the year minus the days this student
                    // missed. The total is turned into text and parsed as a float before the
                    // subtraction.
                    d = Float.parseFloat(String.valueOf(p2.getTotalDays(District,School,Year)))- p2.getDaysMissed2(District, School, Year, sidno);
                } catch(Exception e) {
                    e.printStackTrace();
                } //end try
                
                // String.valueOf(float) always prints a decimal part, for example 172.0.
                g2.drawString(String.valueOf(d), 410, y);      
                
                g2.setFont(cFont);
                y+=10;
                // The two legend halves are drawn as one line in the 6-point font.
                String legend1 = "F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  ";
                String legend2 = "E: Excused  |  N: (ND)Extenuating Circumstances/Dr Excuse  |  O: (OP)Other/Present Under School Control";
                g2.drawString(legend1 + legend2,40,y);
            
            
                //---discipline summary------------------------------------------------
                diSummaryInfo dis = new diSummaryInfo(sidno,Year, District);
                Vector disHeaders = new Vector();
                // The empty vectors made just before are replaced by the ones held on the summary
                // object; Headers, Data and Key each need at least seven elements, since indexes 0
                // to 6 are read.
                disHeaders = dis.Headers;
            
                Vector disData = new Vector();
                disData = dis.Data;
            
                Vector disKey = new Vector();
                disKey = dis.Key;
            
                y+=15; 
                g2.setFont(new Font("Arial", Font.BOLD,8));
                g2.drawString("DISCIPLINE SUMMARY",240,y);
                
                g2.setFont(bFont);
                y-=5;
                g2.drawLine(40,y,230,y);
                g2.drawLine(340,y,550,y);
                y+=5;
                g2.drawLine(40,y,230,y);
                g2.drawLine(340,y,550,y);
                y+=10;
                g2.drawString("Name",40,y);
                // Headers are upper-cased and placed 30 points apart from x 160, with the matching
                // data value drawn in the same column on the next line.
                g2.drawString((disHeaders.elementAt(0)).toString().toUpperCase(),160,y);
                g2.drawString((disHeaders.elementAt(1)).toString().toUpperCase(),190,y);
                g2.drawString((disHeaders.elementAt(2)).toString().toUpperCase(),220,y);
                g2.drawString((disHeaders.elementAt(3)).toString().toUpperCase(),250,y);
                g2.drawString((disHeaders.elementAt(4)).toString().toUpperCase(),280,y);
                g2.drawString((disHeaders.elementAt(5)).toString().toUpperCase(),310,y);
                g2.drawString((disHeaders.elementAt(6)).toString().toUpperCase(),340,y);
                y+=5;
                g2.drawLine(40,y,550,y);
                y+=10;
        
                // The discipline row uses the student's name from the constructor arguments.
                g2.drawString(lname + ", " + fname,40,y);
                g2.drawString((disData.elementAt(0)).toString().toUpperCase(),160,y);
                g2.drawString((disData.elementAt(1)).toString().toUpperCase(),190,y);
                g2.drawString((disData.elementAt(2)).toString().toUpperCase(),220,y);
                g2.drawString((disData.elementAt(3)).toString().toUpperCase(),250,y);
                g2.drawString((disData.elementAt(4)).toString().toUpperCase(),280,y);
                g2.drawString((disData.elementAt(5)).toString().toUpperCase(),310,y);
                g2.drawString((disData.elementAt(6)).toString().toUpperCase(),340,y);
              
                g2.setFont(cFont);
                y+=10;
                // The seven key entries are joined with " | " and drawn as one line in the 6-point
                // font.
                String legend3 = (disKey.elementAt(0)).toString() + " | " + (disKey.elementAt(1)).toString() + " | " +
                (disKey.elementAt(2)).toString() + " | ";
                String legend4 = (disKey.elementAt(3)).toString() + " | " + (disKey.elementAt(4)).toString() + " | " +
                (disKey.elementAt(5)).toString() + " | " + (disKey.elementAt(6)).toString();
                g2.drawString(legend3 + legend4,40,y);
            } 
                      
            //-------end atnd & disc summary----------------------------------------------------
            System.out.println("shadedColumn " + y);
        } //end if           
    
    
        // Every index up to pageCount reports that the page exists, including a page whose start
        // row is past the end of the table; that page still shows the header and empty grid.
        return Printable.PAGE_EXISTS;
    } //end print

} //end class
