/*
 * Prints one student's permanent record on letter-size pages through the Java print API. The
 * constructor copies the student fields, the course table and two vectors into fields, then at
 * once asks a PrinterJob to print, and the print system calls back into print for each page index.
 * Each call draws the same header block and then that page's course rows from the table. When the
 * rows leave room, it also draws the enrollment history from gpaVector, an attendance box from
 * myGrayBoxVector and a discipline summary fetched through diSummaryInfo. The row cursor r is a
 * field, but each print call resets it from the page index.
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
import pams.disc.diSummaryInfo;
import pams.sched.scUtility;

public class trPrintElemTranscpt implements Printable {
  /**
   * Header text drawn on every page; motherFullName is built in the constructor from mfname and
   * mmaidname.
   */
  private String schoolName,birthdate,lname,fname,sidno,mfname,mmaidname,
                 motherFullName,address,gender,ethnic,homeroom,City,State,Zip,
                 Ssn,Year,cumgpa,numInClass,rankInClass,fathername,Phone,grade,District,School;
  private JTable jTable1;
  /**
   * gpaVector is a flat list read nine values per history line; myGrayBoxVector holds one
   * attendance record, read at index 0 and indexes 2 through 10.
   */
  private Vector gpaVector,myGrayBoxVector;
  /**
   * r is the table row being drawn, recomputed from the page index at the start of each print
   * call.
   */
  private int r,absoluteRows;
  private GregorianCalendar dateToday;
  private Master m;
  private double DaysPresent;

  /**
   * schoolName, address and year are passed to drawString on their own and must be non-null; the
   * other strings are concatenated, so a null among them prints as the text null.
   */
  public trPrintElemTranscpt(String year,String SchoolName,String BirthDate,String LName,String FName,
                         String Sidno,String MFName,String MMaidname,String Address,String Gender,String Ethnic,
                         String Homeroom,String city,String state,String zip,String ssn,JTable jtable,Vector GPAVector,
                         Vector mygrayboxvector,String Fathername,String Phonenumber,String Grade,Master master,
                         String district,String school,double dayspresent){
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
    City = city;
    State = state;
    Zip = zip;
    Ssn = ssn;
    jTable1 = jtable;
    gpaVector = GPAVector;
    myGrayBoxVector = mygrayboxvector;

    fathername = Fathername;
    Phone = Phonenumber;
    // Full name is capped at 20 characters; for example "Anna" plus a 20-letter maiden name makes
    // 25 characters, cut to the first 20.
    motherFullName = mfname+" "+mmaidname;
    if (motherFullName.length() > 20) motherFullName = motherFullName.substring(0,20);
    
    grade = Grade;
    m = master;
    District = district;
    School = school;
    DaysPresent = dayspresent;
    
    r = 0;
    absoluteRows = 0;

    // Printing starts inside the constructor, so creating the object prints the record; a failure
    // in the print job is only logged as a stack trace and never reaches the caller.
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    try {job.print();}
    catch(Exception ex) { ex.printStackTrace(); }
  } // trPrintElemTranscpt
   @Override
   public int print(Graphics g, PageFormat pf, int pi) throws PrinterException{
    // Allows 58 rows per page when counting pages. For example, 90 rows gives pages=1, so page
    // indexes 0 to 1 are printed.
    int pages = jTable1.getRowCount()/58,numRows=jTable1.getRowCount();

    Color shaded1 = new Color(204,255,204);
    Color shaded  = new Color(230,255,232);
    Color shaded2 = new Color(212,208,200);
   // No rows left for this page index
    if(pi > pages) {
        return Printable.NO_SUCH_PAGE;
    }
    System.out.println("pageIndex  "+pi);
    // The print system may call print more than once for the same page index. Each call starts r
    // at the first row of this page (58 rows per page), so every call draws the same rows.
    r = pi*58;
     Graphics2D g2 = (Graphics2D)g;
     // 612 by 792 points is a letter page at 72 points per inch.
     g2.setClip(0,0,612,792);
     Color black = Color.black;
     g2.setPaint(black);
     Font thisFont = new Font("Arial",Font.PLAIN,8);
     g2.setFont(thisFont);

     int x=0,y=0;
     Font thisFont2 = new Font("Arial",Font.BOLD,10);
     Font thisFont3 = new Font("Arial",Font.PLAIN,8);
     Font thisFont4 = new Font("Arial",Font.PLAIN,6);
        g2.setFont(thisFont2);
        // The school name's x moves left one point per character; a 30-character name starts at
        // 230.
        g2.drawString(schoolName,260-schoolName.length(),55);
        thisFont2 = new Font("Arial",Font.BOLD,8);
        g2.setFont(thisFont2);
        g2.drawString("Permanent Record",258,65);
        g2.drawString(dateToday.getTime().toString(),430,55);
        g2.drawString("Birthdate:  "+birthdate,40,85);
        g2.drawString(lname+", "+fname,250,85);
        g2.drawString("Sidno:  "+sidno,470,85);
        g2.drawString("Mother's Maiden Name:  "+motherFullName,40,95);
        g2.drawString(address,250,95);
        g2.drawString("Sex:  "+gender+"  Ethnic:  "+ethnic,470,95);
        g2.drawString("Homeroom:  "+homeroom,40,115);
        g2.drawString(City+", "+State+"  "+Zip,250,105);
        g2.drawString("SSN:  "+Ssn,470,105);
        g2.drawString("Father's Name:  "+fathername,40,105);
        g2.drawString("Phone:  "+Phone,470,115);
        g2.drawString("Grade:  "+grade,250,115);
        g2.drawString("Teacher",40,135);
        g2.drawString("Course",110,135);
        g2.drawString("Sch",190,135);
        g2.drawString("Semester  1",215,125);
        g2.drawString("Num",215,135);
        g2.drawString("Al",245,135);
        g2.drawString("Year",265,135);
        g2.drawString("Semester  2",310,125);
        g2.drawString("Num",310,135);
        g2.drawString("Al",340,135);
        g2.drawString("Year",360,135);
        g2.drawString("Final",400,125);
        g2.drawString("Num",400,135);
        g2.drawString("Al",430,135);
        g2.drawString("Year",450,135);
        g2.drawString("HON",480,135);
        g2.drawString("GRP",500,135);
        g2.drawString("SCOD",520,135);
        g2.drawLine(40,145,590,145);
     y=0;
     // Shading height covers every table row at ten points each, not only this page's rows; 30
     // rows give 300 points, from y 146 to 446.
     int tableHeight = numRows*10;
    // For a page whose start row is past 44, the shading is capped at 420 points.
    if (r>44) tableHeight = 420;
    g2.setColor(shaded);
    // Light green bands sit behind the Semester 1 and Final column groups.
    g2.fillRect(215,146,80,tableHeight);
    g2.fillRect(400,146,80,tableHeight);
    g2.setFont(thisFont3);
    g2.setPaint(black);
      // Each row's baseline is ten points below the last, starting at 155.
      while (r<jTable1.getRowCount()){
        try{
          g2.drawString((jTable1.getValueAt(r,0)).toString(),40,155+y);
          g2.drawString((jTable1.getValueAt(r,1)).toString(),110,155+y);
          g2.drawString((jTable1.getValueAt(r,2)).toString(),190,155+y);
          g2.drawString((jTable1.getValueAt(r,3)).toString(),215,155+y);
          g2.drawString((jTable1.getValueAt(r,4)).toString(),245,155+y);
          g2.drawString((jTable1.getValueAt(r,5)).toString(),265,155+y);
          g2.drawString((jTable1.getValueAt(r,6)).toString(),310,155+y);
          g2.drawString((jTable1.getValueAt(r,7)).toString(),340,155+y);
          g2.drawString((jTable1.getValueAt(r,8)).toString(),360,155+y);
          g2.drawString((jTable1.getValueAt(r,9)).toString(),400,155+y);
          g2.drawString((jTable1.getValueAt(r,10)).toString(),430,155+y);
          g2.drawString((jTable1.getValueAt(r,11)).toString(),450,155+y);
          g2.drawString((jTable1.getValueAt(r,12)).toString(),480,155+y);
          g2.drawString((jTable1.getValueAt(r,13)).toString(),500,155+y);
          g2.drawString((jTable1.getValueAt(r,14)).toString(),520,155+y);
        } catch (java.lang.NullPointerException npe){
          System.err.println(npe+"on table print");
        }

        y=y+10;
        // y passes 580 on the 59th row drawn in one call, which ends the loop; with fewer rows the
        // loop ends when the table runs out.
        if (y>580){break;}
        else{
          r++;
        }
      }
      System.out.println("y after loading tran table:"+y);
     // Sections below the table are drawn only when y ended under 580, so a page holding exactly
     // 58 rows leaves y at 580 and skips them, as does a page ended by the break.
     if (y <580){
       // The enrollment heading sits 15 points below the shaded band; with 30 rows it lands at
       // 146+300+15=461.
       y=tableHeight+146+15;
       g2.setFont(new Font("Arial",Font.BOLD,8));
       g2.drawString("ENROLLMENT HISTORY",240,y);
       g2.setFont(thisFont3);
       // Two rules five points apart flank the heading on each side.
       y = y -5;
       g2.drawLine(40,y,230,y);
       g2.drawLine(340,y,550,y);
       y=y+5;
       g2.drawLine(40,y,230,y);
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
       g2.drawLine(40,y+15,550,y+15);
       y=y+20;
       int vIndex=0;
       // Every nine elements form one line, and leftovers are ignored; 20 elements give two lines,
       // and the last two elements are not drawn.
       int forLoop = gpaVector.size()/9;
       for (int h=0;h<forLoop;h++){
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),40,y+10);
         vIndex++;

         g2.drawString((gpaVector.elementAt(vIndex)).toString(),60,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),80,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),100,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),280,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),330,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),380,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),420,y+10);
         vIndex++;
         g2.drawString((gpaVector.elementAt(vIndex)).toString(),490,y+10);
         vIndex++;
         y=y+10;

       }
       // The attendance box is drawn only when the vector is non-empty and its element 10 equals
       // this student's sidno, so a non-empty vector must hold at least 11 elements.
       if (myGrayBoxVector.size()>0 && myGrayBoxVector.elementAt(10).toString().equals(sidno)){
        y=y+15;
        g2.setFont(new Font("Arial",Font.BOLD,8));
       g2.drawString("ATTND SUMMARY",250,y);
       g2.setFont(thisFont3);
       y = y -5;
       g2.drawLine(40,y,230,y);
       g2.drawLine(340,y,550,y);
       y=y+5;
       g2.drawLine(40,y,230,y);
       g2.drawLine(340,y,550,y);
       y=y+10;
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
       y=y+5;
       g2.drawLine(40,y,550,y);
       y=y+10;
       g2.drawString((myGrayBoxVector.elementAt(0)).toString().trim(),40,y);
       g2.drawString(Year,160,y);
       // A count of "0" prints as a blank, so only nonzero counts show.
       String aF = String.valueOf(myGrayBoxVector.elementAt(2)).trim();
       if (aF.equals("0")) aF ="";
         g2.drawString(aF,200,y);
       String aH = String.valueOf(myGrayBoxVector.elementAt(3)).trim();
       if (aH.equals("0")) aH ="";
       g2.drawString(aH,220,y);
       String aO = String.valueOf(myGrayBoxVector.elementAt(4)).trim();
       if (aO.equals("0")) aO = "";
       g2.drawString(aO,240,y);
       String aU = String.valueOf(myGrayBoxVector.elementAt(5)).trim();
       if (aU.equals("0")) aU = "";
       g2.drawString(aU,260,y);
       String aS = String.valueOf(myGrayBoxVector.elementAt(6)).trim();
       if (aS.equals("0")) aS = "";
       g2.drawString(aS,280,y);
       String aE = String.valueOf(myGrayBoxVector.elementAt(7)).trim();
       if (aE.equals("0")) aE = "";
       g2.drawString(aE,300,y);
       String aND = String.valueOf(myGrayBoxVector.elementAt(8)).trim();
       if (aND.equals("0")) aND = "";
       g2.drawString(aND,320,y);
       String aOP = String.valueOf(myGrayBoxVector.elementAt(9)).trim();
       if (aOP.equals("0")) aOP = "";
       g2.drawString(aOP,340,y);
       g2.drawString((myGrayBoxVector.elementAt(10)).toString().trim(),360,y);
       scUtility.getMultiStuInfo(District,Year,sidno);
       // Days present comes from the constructor argument and prints in double form, for example
       // 172.0.
       g2.drawString(String.valueOf(DaysPresent),410,y);
       g2.setFont(thisFont4);
       y=y+10;
       // The six-point legend spells out the single-letter column heads drawn above.
       String legend1 ="F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  ";
       String legend2 = "E: Excused  |  N: (ND)Extenuating Circumstances/Dr Excuse  |  O: (OP)Other/Present Under School Control";
       g2.drawString(legend1+legend2,40,y);
     }
     // The discipline summary is fetched by student, year and district on each print call. It is
     // drawn whether or not the attendance box was, below whichever section ended last.
     diSummaryInfo dis = new diSummaryInfo(sidno,Year,District);
     java.util.Vector disHeaders = new java.util.Vector();
         disHeaders = dis.Headers;
     java.util.Vector disData = new java.util.Vector();
         disData = dis.Data;
     java.util.Vector disKey = new java.util.Vector();
         disKey = dis.Key;
         y=y+15;
         g2.setFont(new Font("Arial",Font.BOLD,8));
       g2.drawString("DISCIPLINE SUMMARY",240,y);
       g2.setFont(thisFont3);
       y = y -5;
       g2.drawLine(40,y,230,y);
       g2.drawLine(340,y,550,y);
       y=y+5;
       g2.drawLine(40,y,230,y);
       g2.drawLine(340,y,550,y);
       y=y+10;
       g2.drawString("Name",40,y);
       // Only the first seven entries of Headers, Data and Key are read, so each must hold at
       // least seven; headers and data are shown uppercased.
       g2.drawString(disHeaders.elementAt(0).toString().toUpperCase(),160,y);
       g2.drawString(disHeaders.elementAt(1).toString().toUpperCase(),190,y);
       g2.drawString(disHeaders.elementAt(2).toString().toUpperCase(),220,y);
       g2.drawString(disHeaders.elementAt(3).toString().toUpperCase(),250,y);
       g2.drawString(disHeaders.elementAt(4).toString().toUpperCase(),280,y);
       g2.drawString(disHeaders.elementAt(5).toString().toUpperCase(),310,y);
       g2.drawString(disHeaders.elementAt(6).toString().toUpperCase(),340,y);
       
       y=y+5;
       g2.drawLine(40,y,550,y);
       y=y+10;
       g2.drawString(lname+", "+fname,40,y);
       g2.drawString(disData.elementAt(0).toString().toUpperCase(),160,y);
       g2.drawString(disData.elementAt(1).toString().toUpperCase(),190,y);
       g2.drawString(disData.elementAt(2).toString().toUpperCase(),220,y);
       g2.drawString(disData.elementAt(3).toString().toUpperCase(),250,y);
       g2.drawString(disData.elementAt(4).toString().toUpperCase(),280,y);
       g2.drawString(disData.elementAt(5).toString().toUpperCase(),310,y);
       g2.drawString(disData.elementAt(6).toString().toUpperCase(),340,y);
       g2.setFont(thisFont4);
       y=y+10;
       // Key entries joined with " | " form a one-line legend under the summary.
       String legend3 = disKey.elementAt(0).toString()+" | "+disKey.elementAt(1).toString()+" | "+disKey.elementAt(2).toString()+" | ";
       String legend4 = disKey.elementAt(3).toString()+" | "+disKey.elementAt(4).toString()+" | "+disKey.elementAt(5).toString()+" | "+disKey.elementAt(6).toString();
       g2.drawString(legend3+legend4,40,y);
    }
      // Any index that passed the pages check reports a page.
      return Printable.PAGE_EXISTS;
   } // print
}
