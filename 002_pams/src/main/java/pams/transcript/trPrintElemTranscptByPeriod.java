/*
 * Prints one student's permanent-record transcript. The constructor stores the student details,
 * the course grid, the enrollment history and the attendance row it is given, then submits itself
 * as a Printable to a print job. The print system calls print once per page, and possibly more
 * than once for the same page, until it returns NO_SUCH_PAGE. Every page repeats the student
 * header and column headings and draws up to 47 grid rows from the JTable, starting at row
 * pageNumber * 47. Only a page where the grid ends at or above y 620 also gets the enrollment
 * history, the attendance summary with a days-present figure, and a discipline summary.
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
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.atDetermineDaysPresent;
import pams.disc.diSummaryInfo;
import pams.sched.scUtility;

/**
 * Instances keep all print data in fields; print reads them and assigns only r, recomputing it
 * from the page number on every call.
 */
public class trPrintElemTranscptByPeriod  implements Printable {
    String schoolName;
    private Master m;
    GregorianCalendar dateToday;
    private String District;
    String birthdate, lname, fname, sidno, mfname, mmaidname, motherFullName, address, gender, ethnic, homeroom, city, state, zip, ssn;
    JTable jTable1;
    /**
     * gpaVector is read as a flat list with nine entries per enrollment line, in heading order
     * from GD to Advisor. myGrayBoxVector, when not empty, needs at least eleven entries: index 0
     * is a name, 2 to 9 are the attendance counts, and 10 is the student id it is matched against.
     */
    Vector gpaVector, myGrayBoxVector;
    String Year;
    String cumgpa;
    String numInClass;
    String rankInClass;
    String fathername;
    String phone;
    int r, absoluteRows;

    
    
    private String School;
    /**
     * Creates a new instance and sends the transcript to the printer.
     */
    public trPrintElemTranscptByPeriod(String year, String SchoolName, String BirthDate, String LName, String FName, String Sidno, String MFName, String MMaidname, String Address, String Gender, String Ethnic, String Homeroom, String City, String State, String Zip, String SSN, JTable jtable, Vector GPAVector, Vector mygrayboxvector, String Fathername, String Phone, Master master, String district, String school) {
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
        fathername = Fathername;
        phone = Phone;
        motherFullName = mfname + " " + mmaidname;
        // Keeps the mother's name in the header to at most 20 characters; for example, a
        // 26-character first-plus-maiden name keeps only its first 20.
        if (motherFullName.length() > 20) {
            motherFullName = motherFullName.substring(0, 20);
        }
        m = master;
        District = district;
        School = school;
        r = 0;
        // r is the next grid row to draw; each print() call sets it to the first row of its page.
        absoluteRows = 0;
        //Print the transcript
        PrinterJob job = PrinterJob.getPrinterJob();
        // Printing starts inside the constructor with the job's default page and no dialog, so
        // creating an instance is what submits the transcript. Any exception from print is caught
        // and only its stack trace is printed.
        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }//end constructor

    /**
     * Draws the page at fixed coordinates in points and does not use pageFormat. It returns
     * NO_SUCH_PAGE past the last page and PAGE_EXISTS otherwise. Because r is reset from
     * pageNumber, pages can be requested in any order or repeated.
     */
    @Override
    public int print(Graphics g, PageFormat pageFormat, int pageNumber) throws PrinterException {
       int rowShaded = 0;
       // Integer division, so page numbers 0 through rows/47 are accepted, 47 rows fitting on a
       // page. For example, 50 rows give pageCount 1, which means pages 0 and 1.
       int pageCount = (jTable1.getRowCount() / 47);
       int rows = jTable1.getRowCount();
       // The print system may call print more than once for the same page number. Each call starts
       // at the first row of its page, so every call draws the same rows.
       r = pageNumber * 47;
       // Rows left from this page's first row; with 50 rows, page 0 gives 50 and page 1 gives 3.
       int shadedRec = rows - r;
       int y;
       
       Color rowColor = new Color(204, 255, 204);
       Color columnColor = new Color(230, 255, 232);
       Color headerColor = new Color(212, 208, 200);

       // Worked example: with 47 rows, pageCount is 1. Page 0 draws all 47 rows, which fills the
       // grid, so the summaries are skipped. Page 1 starts at row 47, draws no rows and carries
       // only the summaries. With 50 rows, page 1 draws rows 47 to 49 and then the summaries. With
       // no rows, page 0 holds only the header and the summaries.
       if (pageNumber > pageCount) {
           return NO_SUCH_PAGE;
       }
       System.out.println("pageIndex  " + pageNumber);

       Graphics2D g2 = (Graphics2D) g;
       // 612 by 792 points is a US Letter page at 72 units per inch; everything below is placed in
       // those absolute units.
       g2.setClip(0, 0, 612, 792);
       Color black = Color.black;
       g2.setPaint(black);
       Font thisFont = new Font("Arial", Font.PLAIN, 8);
       g2.setFont(thisFont);
       
       int x = 00, y1 = 00;
       
       Font thisFont2 = new Font("Arial", Font.BOLD, 10);
       Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
       Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
       g2.setFont(thisFont2);
       
       // Shifts the name left one unit per character so longer names start further left of x 260.
       g2.drawString(schoolName,260-(schoolName.length()),55);
       thisFont2 = new Font("Arial", Font.BOLD, 8);
       g2.setFont(thisFont2);   
       g2.drawString("Permanent Record",258,65);
       // dateToday is fixed when the object is built, so every page and every repeated call print
       // the same timestamp in Date.toString form.
       g2.drawString(dateToday.getTime().toString(),430,55);
       g2.drawString("Birthdate:  "+birthdate,225,85);
       g2.drawString(lname + ", " + fname, 40, 85);
       g2.drawString("Sidno:  "+sidno,470,85);
       g2.drawString("Mother's Maiden Name:  " + motherFullName, 225, 95);
       g2.drawString(address, 40, 95);
       g2.drawString("Sex:  " + gender + "  Ethnic:  " + ethnic, 470, 95);
       g2.drawString("Homeroom:  " + homeroom, 225, 115);
       g2.drawString(city + ", " + state + "  " + zip, 40, 105);
       g2.drawString("SSN:  " + ssn, 470, 105);
       g2.drawString("Father's Name:  "+fathername,225,105);
       g2.drawString("Phone:  "+phone,470,115);
       //draw headers
       g2.drawString("Teacher",40,135);
       g2.drawString("Course",105,135);
       g2.drawString("Sch",170,135);
       // Each period, exam and semester heading is 30 units wide and stands over two data columns
       // 15 units apart; for example, P1 at 195 sits above the cells drawn at 190 and 205.
       g2.drawString("P1",195,135);
       g2.drawString("P2",225,135);
       g2.drawString("P3",255,135);
       g2.drawString("P4",285,135);
       g2.drawString("P5",315,135);
       g2.drawString("P6",345,135);
       g2.drawString("E1",375,135);
       g2.drawString("E2",405,135);
       g2.drawString("S1",435,135);
       g2.drawString("S2",465,135);
       g2.drawString("Fin",495,135);
       g2.drawString("Year",520,135);
       g2.drawString("H",550,135);
       g2.drawString("G",560,135);
       g2.drawString("S",570,135);   
       g2.drawLine(40,145,600,145);

       int shadedColumn = rows*10;
       if(rows>45)
       {
           shadedColumn=450;
       }
        g2.setColor(columnColor);       
       // The shaded band is 30 wide at x 490, behind the Fin heading, and starts at 146, just
       // under the rule at 145, with 10 units per row. It is capped at 45 rows, so 50 rows give a
       // 450-unit band on page 0 and a 30-unit band on page 1.
       if(shadedRec>=45)
        {
           shadedRec=45;
        }
       //(x,y,w,h)
       g2.fillRect(490,146,30,(shadedRec*10));
       g2.setFont(thisFont3);
       // Resets the paint after the fill; otherwise the grid text would be drawn in the shading
       // colour.
       g2.setPaint(black);
       
       // The first row's baseline sits 10 units below the heading rule.
       y = 155;
       // Starts at the page's first row, set above; the next page starts at the row after the last
       // one drawn here.
       for (r = r; r < jTable1.getRowCount(); r++)
        {
            try
            {
                // String.valueOf turns a null cell into the text null, which is then blanked, as
                // is a cell whose text is literally null. Teacher text is cut to 12 characters
                // here and course text to 14 below so each stays within its column.
                String table0 = String.valueOf(jTable1.getValueAt(r, 0)).trim();
                if (table0.equals("null")) {    table0 = "";   }
                    if(table0.length() > 12)  {    table0 = table0.substring(0,12);   }
                g2.drawString(table0, 40, y);
                String table1 = String.valueOf(jTable1.getValueAt(r, 1)).trim();
                if (table1.equals("null")) {   table1 = "";
                }
                if (table1.length() > 14) {table1 = table1.substring(0, 14);  }
                g2.drawString(table1, 105, y);
                String table2 = String.valueOf(jTable1.getValueAt(r, 2)).trim();
                if (table2.equals("null")) {   table2 = "";   }
                g2.drawString(table2, 170, y);
                // Table columns 3 to 24 are drawn 15 units apart from x 190, so column 4 lands at
                // 205 and column 24 at 505. Indexes 0 to 28 are read, so the table needs at least
                // 29 columns.
                String table3 = String.valueOf(jTable1.getValueAt(r, 3)).trim();
                if (table3.equals("null")) {  table3 = "";  }
                g2.drawString(table3, 190, y);
                String table18 = String.valueOf(jTable1.getValueAt(r, 4)).trim();
                if (table18.equals("null")) { table18 = "";  }
                g2.drawString(table18, 205, y);
                String table4 = String.valueOf(jTable1.getValueAt(r, 5)).trim();
                if (table4.equals("null")) {  table4 = "";   }
                g2.drawString(table4, 220, y);
                String table19 = String.valueOf(jTable1.getValueAt(r, 6)).trim();
                if (table19.equals("null")) { table19 = "";    }
                g2.drawString(table19, 235, y);
                String table5 = String.valueOf(jTable1.getValueAt(r, 7)).trim();
                if (table5.equals("null")) { table5 = ""; }
                g2.drawString(table5, 250, y);
                String table20 = String.valueOf(jTable1.getValueAt(r, 8)).trim();
                if (table20.equals("null")) {table20 = "";  }
                g2.drawString(table20, 265, y);
                String table6 = String.valueOf(jTable1.getValueAt(r, 9)).trim();
                if (table6.equals("null")) { table6 = "";  }
                g2.drawString(table6, 280, y);
                String table21 = String.valueOf(jTable1.getValueAt(r, 10)).trim();
                if (table21.equals("null")) {  table21 = "";  }
                g2.drawString(table21, 295, y);
                String table7 = String.valueOf(jTable1.getValueAt(r, 11)).trim();
                if (table7.equals("null")) {  table7 = "";    }
                g2.drawString(table7, 310, y);
                String table22 = String.valueOf(jTable1.getValueAt(r, 12)).trim();
                if (table22.equals("null")) {  table22 = "";   }
                g2.drawString(table22, 325, y);
                String table8 = String.valueOf(jTable1.getValueAt(r, 13)).trim();
                if (table8.equals("null")) {    table8 = "";  }
                g2.drawString(table8, 340, y);
                String table23 = String.valueOf(jTable1.getValueAt(r, 14)).trim();
                if (table23.equals("null")) {  table23 = "";  }
                g2.drawString(table23, 355, y);
                String table9 = String.valueOf(jTable1.getValueAt(r, 15)).trim();
                if (table9.equals("null")) { table9 = "";     }
                g2.drawString(table9, 370, y);
                String table24 = String.valueOf(jTable1.getValueAt(r, 16)).trim();
                if (table24.equals("null")) {    table24 = "";    }
                g2.drawString(table24, 385, y);
                String table10 = String.valueOf(jTable1.getValueAt(r, 17)).trim();
                if (table10.equals("null")) {  table10 = "";  }
                g2.drawString(table10, 400, y);
                String table25 = String.valueOf(jTable1.getValueAt(r, 18)).trim();
                if (table25.equals("null")) {  table25 = "";    }
                g2.drawString(table25, 415, y);
                String table11 = String.valueOf(jTable1.getValueAt(r, 19)).trim();
                if (table11.equals("null")) { table11 = "";  }
                g2.drawString(table11, 430, y);
                String table26 = String.valueOf(jTable1.getValueAt(r, 20)).trim();
                if (table26.equals("null")) {   table26 = "";   }
                g2.drawString(table26, 445, y);
                String table12 = String.valueOf(jTable1.getValueAt(r, 21)).trim();
                if (table12.equals("null")) { table12 = ""; }
                g2.drawString(table12, 460, y);
                String table27 = String.valueOf(jTable1.getValueAt(r, 22)).trim();
                if (table27.equals("null")) {    table27 = "";   }
                g2.drawString(table27, 475, y);
                String table13 = String.valueOf(jTable1.getValueAt(r, 23)).trim();
                if (table13.equals("null")) {  table13 = "";  }
                g2.drawString(table13, 490, y);
                String table28 = String.valueOf(jTable1.getValueAt(r, 24)).trim();
                if (table28.equals("null")) {   table28 = "";    }
                g2.drawString(table28, 505, y);
                // The last four table columns go to fixed positions at 520, 550, 560 and 590
                // rather than following the 15-unit step.
                String table14 = String.valueOf(jTable1.getValueAt(r, 25)).trim();
                if (table14.equals("null")) {    table14 = "";     }
                g2.drawString(table14, 520, y);
                String table15 = String.valueOf(jTable1.getValueAt(r, 26)).trim();
                if (table15.equals("null")) {  table15 = "";      }
                g2.drawString(table15, 550, y);
                String table16 = String.valueOf(jTable1.getValueAt(r, 27)).trim();
                if (table16.equals("null")) {   table16 = "";    }
                g2.drawString(table16, 560, y);
                String table17 = String.valueOf(jTable1.getValueAt(r, 28)).trim();
                if (table17.equals("null")) {   table17 = "";  }
                g2.drawString(table17, 590, y); 
            }//end try
            catch (NullPointerException npe) {
                // A NullPointerException skips the rest of that row's cells and is logged. The
                // row's height is still added below, so the following rows keep their places.
                System.err.println(npe + "on table print");
            }                        
            //graphics page end
            {
                // Rows are 10 units apart from 155, so 615 is the last baseline that fits. After
                // that row is drawn, y becomes 625 and the loop stops, giving 47 rows, the same
                // count used to pick each page's first row. The break skips r++, leaving r on the
                // last row drawn.
                y += 10;
                if (y > 620)
                {
                    break;
                }
            }            
        }//end for
       System.out.println("y = "+y);       
       // The summaries go only on the page whose grid stops at or above 620. When a page's rows
       // run to 615, they move to the next page instead, as in the 47-row example above.
       if(y<=620)
       {
           shadedColumn = shadedColumn + 146 + 20;
           // The sections start 20 units below the last grid row.
           y+=20;
           g2.setFont(new Font("Arial", Font.BOLD, 8));                 
           g2.drawString("ENROLLMENT HISTORY", 240, y);   
           g2.setFont(thisFont3);
           // Each section title is framed by two pairs of rules 5 units apart, left and right of
           // the centred title.
           y-=5;
           g2.drawLine(40, y, 230, y);   //rule
           g2.drawLine(340, y, 550, y);  //rule
           y+=5;
           g2.drawLine(40, y, 230, y);   //rule
           g2.drawLine(340, y, 550, y);  //rule
           g2.drawString("GD", 40, y+10);
           g2.drawString("Year", 60, y+10);
           g2.drawString("GPA", 80, y+10);
           g2.drawString("SBLC code & Description", 100, y+10);
           g2.drawString("EntryDate", 280, y+10);
           g2.drawString("LeaveDate", 330, y+10);
           g2.drawString("AYTD", 380, y+10);
           g2.drawString("Homeroom", 420, y+10);
           g2.drawString("Advisor", 490, y+10);
           g2.drawLine(40, y+15, 550, y+15);
           // start loop
           y+=20;
           int vectorIndex = 0;
           int headerLoop =(gpaVector.size()/9);
           for(int h=0; h<headerLoop; h++)
           {
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 40, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 60, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 80, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 100, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 280, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 330, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 380, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 420, y+10); vectorIndex++;
               g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 490, y+10); vectorIndex++;
               y+=10;
           }//end for Y
           
            // ATTEND
            y+=15;
            g2.setFont(new Font("Arial", Font.BOLD, 8));
            g2.drawString("ATTND SUMMARY", 250, y);
            g2.setFont(thisFont3);
            y-=5;
            g2.drawLine(40, y, 230, y);   //rule
            g2.drawLine(340, y, 550, y);  //rule
            y+=5;
            g2.drawLine(40, y, 230, y);   //rule
            g2.drawLine(340, y, 550, y);  //rule
            y+=10;
            g2.drawString("Name", 40, y);
            g2.drawString("Year", 160, y);
            g2.drawString("F", 200, y);
            g2.drawString("H", 220, y);
            g2.drawString("O", 240, y);
            g2.drawString("U", 260, y);
            g2.drawString("S", 280, y);
            g2.drawString("E", 300, y);
            g2.drawString("ND", 320, y);
            g2.drawString("OP", 340, y);
            g2.drawString("Sid", 360, y);
            g2.drawString("Days Present", 410, y);
            y+=5;
            g2.drawLine(40, y, 550, y);   //rule
            
            // searchAttend 
            y += 10;
            // The attendance row is drawn only when the vector has entries and element 10 equals
            // sidno under String.equals, so it must be a String with the same text. Counts of 0
            // are shown blank, and the year comes from the Year field, not the vector.
            if (myGrayBoxVector.size() > 0)
            {
                if (sidno.equals(myGrayBoxVector.elementAt(10)))
                {
                    g2.drawString(myGrayBoxVector.elementAt(0).toString().trim(), 40, y);
                    g2.drawString(Year, 160, y);
                    
                    String aF = String.valueOf(myGrayBoxVector.elementAt(2)).trim(); if (aF.equals("0")){aF = "";}
                    g2.drawString(aF, 200, y);
                    String aH = String.valueOf(myGrayBoxVector.elementAt(3)).trim(); if (aH.equals("0")){aH = "";}
                    g2.drawString(aH, 220, y);
                    String aO = String.valueOf(myGrayBoxVector.elementAt(4)).trim(); if (aO.equals("0")){aO = "";}
                    g2.drawString(aO, 240, y);
                    String aU = String.valueOf(myGrayBoxVector.elementAt(5)).trim(); if (aU.equals("0")){aU = "";}
                    g2.drawString(aU, 260, y);
                    String aS = String.valueOf(myGrayBoxVector.elementAt(6)).trim(); if (aS.equals("0")){aS = "";}
                    g2.drawString(aS, 280, y);
                    String aE = String.valueOf(myGrayBoxVector.elementAt(7)).trim(); if (aE.equals("0")){aE = "";}
                    g2.drawString(aE, 300, y);
                    String aND = String.valueOf(myGrayBoxVector.elementAt(8)).trim(); if (aND.equals("0")){aND = "";}
                    g2.drawString(aND, 320, y);
                    String aOP = String.valueOf(myGrayBoxVector.elementAt(9)).trim(); if (aOP.equals("0")){aOP = "";}
                    g2.drawString(aOP, 340, y);
                    
                    g2.drawString(myGrayBoxVector.elementAt(10).toString().trim(), 360, y);
                }
            } //end if Vector
            // Entries 31, 28 and 5 of the student-info array are passed to atDetermineDaysPresent
            // as entry date, leave date and grade. Days present is its total days minus days
            // missed; for example, 180 total and 3.5 missed print 176.5. This lookup runs on every
            // call that reaches this section, including repeated calls for the same page.
            String[] info = scUtility.getStuInfo(District, School, Year, sidno);
            float d = 0;
            try {
                atDetermineDaysPresent p2 = new atDetermineDaysPresent(m);
                p2.set_entryDate(info[31].toString());
                p2.set_leaveDate(info[28].toString());
                p2.set_grade(info[5].toString());
                d = (Float.parseFloat(String.valueOf(p2.getTotalDays(District, School, Year))))-(p2.getDaysMissed2(District, School, Year, sidno));
            } catch (Exception e) {
                e.printStackTrace();
            } 
            g2.drawString(String.valueOf(d), 410, y);
            
            
            
            // The legend uses the 6-point font so both legend strings fit on one line.
            g2.setFont(thisFont4);
            y += 10;
            String legend1 = "F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  ";
            String legend2 = "E: Excused  |  N: (ND)Extenuating Circumstances/Dr Excuse  |  O: (OP)Other/Present Under School Control";
            g2.drawString(legend1+legend2,40,y);
            // DISCIPLINE           
            diSummaryInfo dis = new diSummaryInfo(sidno, Year, District);
            
            // Reads the Headers, Data and Key vectors of the diSummaryInfo built for this student,
            // year and district. Each must hold at least seven entries because indexes 0 to 6 are
            // read.
            Vector disHeaders= new Vector();
            disHeaders=dis.Headers;
            Vector disData= new Vector();
            disData=dis.Data;
            Vector disKey= new Vector();
            disKey=dis.Key;
            y+=15;
            g2.setFont(new Font("Arial", Font.BOLD, 8));
            g2.drawString("DISCIPLINE SUMMARY", 240, y);
            g2.setFont(thisFont3);
            y-=5;
            g2.drawLine(40, y, 230, y);   //rule
            g2.drawLine(340, y, 550, y);  //rule
            y+=5;
            g2.drawLine(40, y, 230, y);   //rule 
            g2.drawLine(340, y, 550, y);  //rule
            y+=10;
            g2.drawString("Name", 40, y);
            // Headings and values are upper-cased and placed 30 units apart from x 160, so each
            // value at the same x sits under its heading.
            g2.drawString(disHeaders.elementAt(0).toString().toUpperCase(),160,y);
            g2.drawString(disHeaders.elementAt(1).toString().toUpperCase(),190,y);
            g2.drawString(disHeaders.elementAt(2).toString().toUpperCase(),220,y);
            g2.drawString(disHeaders.elementAt(3).toString().toUpperCase(),250,y);
            g2.drawString(disHeaders.elementAt(4).toString().toUpperCase(),280,y);
            g2.drawString(disHeaders.elementAt(5).toString().toUpperCase(),310,y);
            g2.drawString(disHeaders.elementAt(6).toString().toUpperCase(),340,y);
            y+=5;
            g2.drawLine(40, y, 550, y);   //rule
            y+=10;
            g2.drawString(lname+", "+fname, 40, y);
            g2.drawString(disData.elementAt(0).toString().toUpperCase(),160,y);
            g2.drawString(disData.elementAt(1).toString().toUpperCase(),190,y);
            g2.drawString(disData.elementAt(2).toString().toUpperCase(),220,y);
            g2.drawString(disData.elementAt(3).toString().toUpperCase(),250,y);
            g2.drawString(disData.elementAt(4).toString().toUpperCase(),280,y);
            g2.drawString(disData.elementAt(5).toString().toUpperCase(),310,y);
            g2.drawString(disData.elementAt(6).toString().toUpperCase(),340,y);
            g2.setFont(thisFont4);
            y+=10;
            // The seven key entries are joined with a bar separator into one 6-point legend line
            // under the discipline row.
            String legend3 = disKey.elementAt(0).toString()+ " | " + disKey.elementAt(1).toString()+ " | " + disKey.elementAt(2).toString()+ " | ";
            String legend4 = disKey.elementAt(3).toString()+ " | " + disKey.elementAt(4).toString()+ " | " + disKey.elementAt(5).toString()+ " | " + disKey.elementAt(6).toString();
            g2.drawString( legend3+legend4,40,y);
            System.out.println("shadedColumn "+y);
       }
       // Every accepted page reports PAGE_EXISTS, whether or not the summaries were drawn on it.
       return PAGE_EXISTS;
     }
}
