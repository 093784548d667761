/*
 * Prints one student's permanent-record transcript as a landscape print job. The constructor
 * stores the demographic strings, the grade JTable and two summary vectors, then starts a
 * PrinterJob with this object as its Printable, so printing happens during construction. The print
 * job then calls print for each page index, and may call it more than once for the same index.
 * Each call draws the same header block, then up to 27 table rows starting at row pi*27, the
 * enrollment history from gpaVector, an attendance block when the gray-box vector belongs to this
 * student, and a discipline block fetched through diSummaryInfo. Days present and discipline data
 * are looked up while printing, using the stored district, school and year.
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

/**
 * Class that prints out a student's transcript
 */
public class trPrintElemTranscptByPeriod4x4 implements Printable{                                          

  //Data Areas
  String schoolName;
  /**
   * Used only to build the atDetermineDaysPresent helper that computes days present in the
   * attendance block.
   */
  private Master m;
  GregorianCalendar dateToday;
  private String District;
  /**
   * motherFullName is built in the constructor from mfname and mmaidname and is capped at 20
   * characters.
   */
  String birthdate, lname, fname, sidno, mfname, mmaidname, motherFullName, address;
  String gender, ethnic, homeroom, city, state, zip, ssn;
  JTable jTable1;
  /**
   * gpaVector is a flat list read nine entries per enrollment row, in the order of the headings
   * drawn above them. myGrayBoxVector holds the name at index 0, attendance counts at indices 2 to
   * 9 and the student id at index 10.
   */
  Vector gpaVector, myGrayBoxVector;
  String Year, cumgpa, numInClass, rankInClass;
  /**
   * r and pageIndex keep their values across print calls. pageIndex counts the page indices
   * already entered, and r is pushed past the row count while a page is drawn, then restored at
   * the end of print.
   */
  int r, pageIndex,absoluteRows;
  private String School;
  
  /**
  Constructor
  */
  public trPrintElemTranscptByPeriod4x4
   (String year,
    String SchoolName, 
    String BirthDate, 
    String LName, 
    String FName, 
    String Sidno,
    String MFName,  
    String MMaidname, 
    String Address,  
    String Gender,  
    String Ethnic, 
    String Homeroom,
    String City, 
    String State, 
    String Zip, 
    String SSN, 
    JTable jtable, 
    Vector GPAVector,
    Vector mygrayboxvector,
    Master master,
    String district,
    String school
   )
  {
    // Every field must be assigned before job.print below, because print runs from inside this
    // constructor and reads these fields. Starting the job earlier would make it draw from
    // unassigned fields.
    Year=year;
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

    // Joins the mother's first and maiden names and keeps at most 20 characters. For example, a
    // 26-character combined name is cut to its first 20.
    motherFullName = mfname + " " + mmaidname;
    if(motherFullName.length() > 20)
    {
      motherFullName = motherFullName.substring(0, 20);
    }

    m = master;
    District = district;
    School = school;
    r = 0;
    pageIndex = 0;
    absoluteRows = 0;
    
    //Print the page 
    PrinterJob job = PrinterJob.getPrinterJob();
    // No print dialog is shown, so the job goes to the PrinterJob's current printer with its
    // default settings.
    job.setPrintable(this);
    try
    {    
      //Print the page
      job.print();
    }
    catch(Exception ex) 
    { 
      // A failed or aborted print is only reported on the error stream. The constructor still
      // returns normally, and the caller gets no signal.
      ex.printStackTrace(); 
    }
  }//Constructor

  //Printing the report
  @Override
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException{

    int rowShaded = 0;  //Start at row 0
    // Integer division rounds toward zero: 1 to 27 rows give pageCount 0, 28 rows give 1, and a
    // row count of 0 still yields page 0.
    int pageCount = (jTable1.getRowCount() - 1)/27;    //27 rows per page
    // The full row count is also used below for the height of the shaded stripes.
    int rows = jTable1.getRowCount();
    int bookMark = 0;

    Color color = new Color(204,255,204);
    Color columnColor = new Color(230,255,232);
    Color buttonColor = new Color(212,208,200);

    // Returning NO_SUCH_PAGE ends the job. With 60 rows, pageCount is 2, so indices 0, 1 and 2
    // print and index 3 stops.
    if(pi > pageCount) //no more pages to print
    { 
      return Printable.NO_SUCH_PAGE; 
    }    
    
    // Writes a trace of each requested page index to standard output on every call.
    System.out.println("pageIndex " + ""+ " " + pi);

    // Only the first call for a new page index enters this block: pageIndex moves ahead, bookMark
    // keeps the current r, and r is set to rows + 1. A repeated call for the same index skips it
    // and leaves bookMark at 0.
    if(pageIndex == pi)
    { 
      pageIndex = pageIndex + 1; 
      bookMark = r;
      r = rows + 1;
    }

    pf.setOrientation(PageFormat.LANDSCAPE); 


    Graphics2D g2 = (Graphics2D)g;

    // Drawing is confined to a 792 by 612 region at the page origin, and anything outside it is
    // cut off.
    g2.setClip(0,0,792,612);
    Color colorTitle = Color.black;
    g2.setPaint(colorTitle);
    Font fontA = new Font ("Arial", Font.PLAIN, 8);
    g2.setFont(fontA);

    int x = 0;
    int y = 0;

    Font fontB = new Font ("Arial", Font.BOLD, 10);
    Font tableHeaderFont = new Font ("Arial", Font.PLAIN, 8);
    Font fontC = new Font ("Arial", Font.PLAIN, 6);

    // Write out school info
    g2.setFont(fontB);    
    // Shifts the title left by one unit per character, so a 20-character name starts at x = 240.
    g2.drawString(schoolName, 260-schoolName.length(), 55);
    // Reassigning fontB to an 8-point bold face makes the rest of the header smaller than the
    // school name.
    fontB = new Font ("Arial", Font.BOLD, 8);
    g2.setFont(fontB);
    g2.drawString("Permanent Record", 258,65);
    // The timestamp is taken once in the constructor, so every page of one job shows the same
    // time, in Date.toString form.
    g2.drawString(dateToday.getTime().toString(), 430, 55);

    g2.drawString("Birthdate:  " + birthdate, 40, 85);
    g2.drawString(lname + ", " + fname, 250, 85);
    g2.drawString("Sidno:  " + sidno, 470, 85);
    g2.drawString("Mother's Maiden Name:  " + motherFullName, 40, 95);
    g2.drawString(address, 250, 95);
    g2.drawString("Sex:  " + gender  + "  Ethnic:  " + ethnic, 470, 95);    
    g2.drawString("Homeroom:  " + homeroom, 40, 105);
    g2.drawString(city + ", " + state + "  " + zip, 250, 105);
    g2.drawString("SSN:  " + ssn, 470, 105);

    g2.setFont(fontC);    
    // Column labels sit at y = 135 and the rule at y = 145. Table rows start at 155, ten units
    // apart, so the 27th row on a page lands at 415.
    g2.drawString("Teacher", 40, 135);
    g2.drawString("Course", 90, 135);
    g2.drawString("Sch", 155, 135);
    g2.drawString("P1", 185, 135);
    g2.drawString("P2", 210, 135);
    g2.drawString("E1", 235, 135);
    g2.drawString("E2", 260, 135);
    g2.drawString("S1", 285, 135);
    g2.drawString("S2", 310, 135);
    g2.drawString("F1", 335, 135);
    g2.drawString("P3", 360, 135);
    g2.drawString("P4", 385, 135);
    g2.drawString("E3", 410, 135);
    g2.drawString("E4", 440, 135);
    g2.drawString("S3", 465, 135);
    g2.drawString("S4", 495, 135);
    g2.drawString("F2", 520, 135);
    g2.drawString("Year", 545, 135);
    g2.drawString("H", 560, 135);
    g2.drawString("G", 570, 135);
    g2.drawString("S", 580, 135);
    g2.drawLine(40, 145, 620, 145);

    // Draw Shaded Rectangle
    int shadedColumn = rows * 10;
    // The seven 25-wide tinted stripes are filled before any text, so the cell values are drawn on
    // top of them.
    g2.setColor(columnColor);
    g2.fillRect(180,146,25,shadedColumn);
    g2.fillRect(230,146,25,shadedColumn);
    g2.fillRect(280,146,25,shadedColumn);
    g2.fillRect(330,146,25,shadedColumn);
    g2.fillRect(380,146,25,shadedColumn);
    g2.fillRect(435,146,25,shadedColumn);
    g2.fillRect(490,146,25,shadedColumn);

    //Start writing out table to page
    g2.setFont(fontC);    
    // Switches back to black after the tinted fills, so the table text is not drawn in the stripe
    // color.
    g2.setPaint(colorTitle); 
    String table;
    // Each page draws up to 27 rows, starting at row pi*27. Rows are not split across pages; the
    // loop also stops once the y offset passes 760.
    for(int i = pi*27; i < jTable1.getRowCount() && i < (pi+1)*27; i++){
      try{
        //Setting the first column
        //Write the object at 40 pixels from left, and vertically at 155 + the position of y  
        table = String.valueOf(jTable1.getValueAt(i,0)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 40, 155 + y);         

        table = String.valueOf(jTable1.getValueAt(i,1)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 90, 155 + y);

 
        table = String.valueOf(jTable1.getValueAt(i,2)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 150, 155 + y);


        table = String.valueOf(jTable1.getValueAt(i,3)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 180, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,4)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 225, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,5)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 205, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,6)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 220, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,7)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 230, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,8)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 245, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,9)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 255, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,10)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 270, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,11)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 280, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,12)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 295, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,13)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 305, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,14)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 320, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,15)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 330, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,16)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 345, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,17)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 355, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,18)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 370, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,19)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 380, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,20)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 395, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,21)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 405, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,22)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 420, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,23)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 435, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,24)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 450, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,25)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 480, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,26)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 475, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,27)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 490, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,28)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 505, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,29)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 515, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,30)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 530, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,31)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 545, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,32)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 560, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,33)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 570, 155 + y);

        table = String.valueOf(jTable1.getValueAt(i,34)).trim();
        if(table.equals("null")){table = "";}
        g2.drawString(table, 580, 155 + y); 
      }catch(NullPointerException npe){
          // A NullPointerException abandons the rest of this row's cells, but y still advances, so
          // the next row keeps its place.
          System.err.println(npe + "on table print");
      }

      //go to the next line of printing
      y += 10;
      //if at bottom of page...
      if(y > 760){
        break;
      }
    }

    g2.setFont(tableHeaderFont);    
    shadedColumn+=146+20;
    // From here on y is an absolute page coordinate: the 155 base plus the table offset plus 20
    // units of space above the enrollment heading.
    y += 155 + 20;

    // ENROLLMENT HISTORY
    g2.setFont(new Font ("Arial", Font.BOLD, 8));
    // With a full page of 27 rows, the heading baseline is 270 + 175 = 445.
    g2.drawString("ENROLLMENT HISTORY", 240, y);
    g2.setFont(tableHeaderFont);    
    // The two pairs of rules, five units apart, run to the left and right of the heading and leave
    // the gap from 230 to 340 for its text.
    y-=5;
    g2.drawLine(40, y, 230, y);
    g2.drawLine(340, y, 550, y);
    y+=5;
    g2.drawLine(40, y, 230, y);
    g2.drawLine(340, y, 550, y);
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
    y+=20;
    int vectorIndex = 0;
    // Integer division drops any trailing partial record: 20 entries give 2 rows, and the last 2
    // entries are not drawn. Each element must be non-null, since toString is called on it.
    int headerLoop = gpaVector.size() / 9; //count 9 items at a time

    for(int h=0; h<headerLoop; h++)
    {
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 40, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 60, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 80, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 100, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 280, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 330, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 380, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 420, y+10);
      vectorIndex++;
      g2.drawString(gpaVector.elementAt(vectorIndex).toString(), 490, y+10);
      vectorIndex++;

      // Each enrollment record takes one 10-unit line, so later sections move down as the history
      // grows.
      y+=10;
    }





    // ATTENDANCE SUMMARY
    if(myGrayBoxVector.size() > 0 && Objects.equals(sidno, myGrayBoxVector.elementAt(10)))
    {
      // Reached only when the vector is non-empty and its index 10 equals sidno; Objects.equals
      // also lets a null sidno match a null entry. The vector then needs at least 11 elements.
      y+=15;
      g2.setFont(new Font ("Arial", Font.BOLD, 8));
      g2.drawString("ATTND SUMMARY", 250, y);
      g2.setFont(tableHeaderFont);
      y-=5;
      g2.drawLine(40, y, 230, y);
      g2.drawLine(340, y, 550, y);
      y+=5;
      g2.drawLine(40, y, 230, y);
      g2.drawLine(340, y, 550, y);
      y += 10;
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
      g2.drawLine(40, y, 550, y);
      y+=10;
      // Index 1 of the vector is not drawn; the Year passed to the constructor is shown in its
      // place.
      g2.drawString(myGrayBoxVector.elementAt(0).toString().trim(), 40, y);
      g2.drawString(Year, 160, y);

      // A zero count is drawn blank, so only non-zero attendance types show. The same rule applies
      // to each count from index 3 through 9.
      String aF = String.valueOf(myGrayBoxVector.elementAt(2)).trim();
      if(aF.equals("0")){aF = "";}
      g2.drawString(aF, 200, y);

      String aH = String.valueOf(myGrayBoxVector.elementAt(3)).trim();
      if(aH.equals("0")){aH = "";}
      g2.drawString(aH, 220, y);

      String aO = String.valueOf(myGrayBoxVector.elementAt(4)).trim();
      if(aO.equals("0")){aO = "";}
      g2.drawString(aO, 240, y);

      String aU = String.valueOf(myGrayBoxVector.elementAt(5)).trim();
      if(aU.equals("0")){aU = "";}
      g2.drawString(aU, 260, y);

      String aS = String.valueOf(myGrayBoxVector.elementAt(6)).trim();
      if(aS.equals("0")){aS = "";}
      g2.drawString(aS, 280, y);

      String aE = String.valueOf(myGrayBoxVector.elementAt(7)).trim();
      if(aE.equals("0")){aE = "";}
      g2.drawString(aE, 300, y);

      String aND = String.valueOf(myGrayBoxVector.elementAt(8)).trim();
      if(aND.equals("0")){aND = "";}
      g2.drawString(aND, 320, y);

      String aOP = String.valueOf(myGrayBoxVector.elementAt(9)).trim();
      if(aOP.equals("0")){aOP = "";}
      g2.drawString(aOP, 340, y);

      g2.drawString(myGrayBoxVector.elementAt(10).toString().trim(), 360, y);

      // getStuInfo runs outside the try below, so its exceptions leave print. Only the
      // days-present computation has a fallback.
      String[] info = scUtility.getStuInfo(District, School, Year, sidno);
      float d = 0;
      try{
        atDetermineDaysPresent p2 = new atDetermineDaysPresent(m);
        // The entry date, leave date and grade are read from positions 31, 28 and 5 of the
        // student-info array.
        p2.set_entryDate(info[31].toString());
        p2.set_leaveDate(info[28].toString());
        p2.set_grade( info[5].toString() );
        // Days present is the year's total days minus days missed. For example, 180 total days and
        // 7.5 missed gives 172.5.
        d = Float.parseFloat(String.valueOf(p2.getTotalDays(District, School, Year))) - p2.getDaysMissed2(District, School, Year, sidno);
      }catch(Exception e){e.printStackTrace();}
      
      // If anything in the try failed, d stays 0 and is drawn as 0.0.
      g2.drawString(String.valueOf(d), 410, y);
      g2.setFont(fontC);
      y+=10;
      String legend1 = "F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  ";
      String legend2 = "E: Excused  |  N: (ND)Extenuating Circumstances/Dr Excuse  |  O: (OP)Other/Present Under School Control";
      // Both legends are joined and drawn as one 6-point line under the attendance row.
      g2.drawString(legend1 + legend2, 40, y);
    }
    
    // DISCIPLINE SUMMARY
    diSummaryInfo dis = new diSummaryInfo(sidno, Year, District);
    Vector disHeaders = new Vector();
    // Headers, Data and Key must each hold at least seven elements, because indices 0 to 6 are
    // read below without checks.
    disHeaders = dis.Headers;
    
    Vector disData = new Vector();
    disData = dis.Data;
    
    Vector disKey = new Vector();
    disKey = dis.Key;
    y+=15;
    g2.setFont(new Font ("Arial", Font.BOLD, 8));
    g2.drawString("DISCIPLINE SUMMARY", 240, y);
    g2.setFont(tableHeaderFont);
    y-=5;
    g2.drawLine(40, y, 230, y);
    g2.drawLine(340, y, 550, y);
    y+=5;
    g2.drawLine(40, y, 230, y);
    g2.drawLine(340, y, 550, y);
    y += 10;
    g2.drawString("Name", 40, y);
    g2.drawString(disHeaders.elementAt(0).toString().toUpperCase(), 160, y);
    g2.drawString(disHeaders.elementAt(1).toString().toUpperCase(), 190, y);
    g2.drawString(disHeaders.elementAt(2).toString().toUpperCase(), 220, y);
    g2.drawString(disHeaders.elementAt(3).toString().toUpperCase(), 250, y);
    g2.drawString(disHeaders.elementAt(4).toString().toUpperCase(), 280, y);
    g2.drawString(disHeaders.elementAt(5).toString().toUpperCase(), 310, y);
    g2.drawString(disHeaders.elementAt(6).toString().toUpperCase(), 340, y);
    y+=5;
    g2.drawLine(40, y, 550, y);
    y+=10;
    // The row label comes from the stored name fields, not from the discipline data.
    g2.drawString(lname + ", " + fname, 40, y);
    g2.drawString(disData.elementAt(0).toString().toUpperCase(), 160, y);
    g2.drawString(disData.elementAt(1).toString().toUpperCase(), 190, y);
    g2.drawString(disData.elementAt(2).toString().toUpperCase(), 220, y);
    g2.drawString(disData.elementAt(3).toString().toUpperCase(), 250, y);
    g2.drawString(disData.elementAt(4).toString().toUpperCase(), 280, y);
    g2.drawString(disData.elementAt(5).toString().toUpperCase(), 310, y);
    g2.drawString(disData.elementAt(6).toString().toUpperCase(), 340, y);
    
    g2.setFont(fontC);
    y+=10;
    
    String legend3 = disKey.elementAt(0).toString() + " | " +
                     disKey.elementAt(1).toString() + " | " +
                     disKey.elementAt(2).toString() + " | ";
    String legend4 = disKey.elementAt(3).toString() + " | " +
                     disKey.elementAt(4).toString() + " | " +
                     disKey.elementAt(5).toString() + " | " +
                     disKey.elementAt(6).toString();
    // The key entries are joined with bars into one 6-point legend line, the last text on the
    // page.
    g2.drawString(legend3 + legend4, 40, y);
    


    // Because r was set above the row count on entry, this restores it from bookMark, so r ends
    // each call with the value it had before.
    if(r > rows){
      r = bookMark;  
    }

    // PAGE_EXISTS is returned for every index up to pageCount, and each of those pages repeats the
    // header and summary sections.
    return Printable.PAGE_EXISTS;
  }

  
}
