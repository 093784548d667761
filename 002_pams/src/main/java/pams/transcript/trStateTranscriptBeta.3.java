package pams.transcript;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import pams.Master;

public class trStateTranscriptBeta
implements Printable{
  private int       lMargin    = 45;
  /**
   * The page content is 525 units wide, from 45 to 570. Every box in the summary spans rMargin -
   * lMargin.
   */
  private int       rMargin    = lMargin + 525;
  private Font      font1      = new Font("Courier", Font.BOLD, 8);
  private Font      font2      = new Font("Courier", Font.BOLD, 7);
  private Font      font3      = new Font("Courier", Font.BOLD, 6);
  /**
   * Selects five-decimal formatting followed by truncation, instead of four-decimal rounding, for
   * the cumulative GPA.
   */
  private boolean   doRound     = true;

  //Grading and GPA Scales (default values)
  private String    grading1   = "A = 94.00 100.00";
  private String    grading2   = "B = 87.00  93.99";
  private String    grading3   = "C = 77.00  86.99";
  private String    grading4   = "D = 70.00  76.99";
  private String    grading5   = "F =  0.00  69.99";
  private String    gpa1       = "A = 4";
  private String    gpa2       = "B = 3";
  private String    gpa3       = "C = 2";
  private String    gpa4       = "D = 1";
  private String    gpa5       = "F = 0";

  //Alternate scales, filled by setHonGradingScale() only when the alternate scale switch is found
  private String    altGrading1 = "";
  private String    altGrading2 = "";
  private String    altGrading3 = "";
  private String    altGrading4 = "";
  private String    altGrading5 = "";
  private String    altGpa1 = "";
  private String    altGpa2 = "";
  private String    altGpa3 = "";
  private String    altGpa4 = "";
  private String    altGpa5 = "";

  private String    grade      = "12";
  private String    dateG      = "";
  private String    sppcity    = "";
  private String    spstate    = "";
  private int       rank       = 0;
  private int       totstu     = 0;
  public boolean    showRank   = true;
  private float     gpa        = 0;
  private String    tunits     = "";
  /**
   * Default printed when set9thYear is not called. It is replaced by the entry year or by the
   * earliest ninth-grade course year.
   */
  private String    year9 = "1998";
  private Master master = null;
  private String    district   = "";
  private String    school     = "";
  private String    year       = "";

  /**
   * Overwritten from the dialog each time the summary is drawn.
   */
  private String    dateString = "                                                                  ";


  private String    sidno      = "";
  private String    gradExams  = "YES";

  trTranscriptWorkstation t = null;
  private boolean   printGraphics = true;

  private Statement genStmt = null;

  SetupDialog dlg = null;

  /**
   * X offsets from lMargin for the summary columns. The last entry is rMargin, so it has to stay
   * after rMargin's initialisation.
   */
  int[]             columnOffsets = {70, 120, 280,310, 380, 425, rMargin};

  //This tells the block creation methods whether or not to print on the second sheet....
  //  0 == ENGLISH
  //  1 == COMP ED
  //  2 == MATH
  //  3 == SOC STU
  //  4 == SCIENCE
  //  5 == HEALTH 
  //  6 == LANGUAGE 
  //  7 == VOC ELEC 
  //  8 == OTHER ELEC 
  //  9 == SUMMARY
  boolean[]         print2 = {false, false, false, false, false, false, false, 
                              false, false, false};

  /**
   * Static, so every instance shares one cutoff. A block whose start is at or below this y
   * position is deferred to the second sheet.
   */
  static int cutOff; //y position from which blocks go to the second sheet

  public int createEnglishBlock(Graphics g, int yOffset) {
    return createBlock(g, yOffset, "ENGLISH", "1");
  }

  public int createMathBlock(Graphics g, int yOffset) {
    // Returns cutOff rather than yOffset, so every block after a deferred one is also deferred.
    if(yOffset >= cutOff) {
      print2[2] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "MATH", "3");
  }

  public int createComputerBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[1] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "COMPUTER ED", "2");
  }

  public int createSocialStudiesBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[3] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "SOCIAL STUDIES", "4");
  }

  public int createScienceBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[4] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "SCIENCE", "5");
  }

  public int createHealthBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[5] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "HEALTH & P.E.", "6");
  }

  public int createLangBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[6] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "FOREIGN LANGUAGE", "7");
  }

  public int createVocElecBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[7] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "VOC ELECTIVES", "8");
  }

  public int createOthElecBlock(Graphics g, int yOffset) {
    // Other electives get 20 extra units of room before they are moved to the second sheet.
    if(yOffset >= (cutOff + 20)) {
      print2[8] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "OTHER ELECTIVES", "9");
  }


/**
 * Draws the summary, certification and signature boxes. When yOffset is at or below the cutoff, it
 * only flags the summary for the second sheet and draws nothing.
 */
public void createSummaryBlock(Graphics g, int yOffset) {
  if(yOffset >= cutOff) {
    print2[9] = true;
    return;
  }
  
  g.setFont(font2);

  //first the solid-lined box (40 pixels)

  if(printGraphics) {
    g.drawRect(lMargin, yOffset, rMargin - lMargin, 40);

    //draw the top horizontals
    g.drawLine(lMargin, yOffset + 20, lMargin + columnOffsets[5], yOffset + 20);

    //draw the vertical lines
    for (int j = 0; j < 7; j++) {
      // Columns 1 and 3 get no full-height divider, so the year and GPA cells span them.
      if ((j != 1) && (j != 3))
        g.drawLine(lMargin + columnOffsets[j], yOffset, lMargin + columnOffsets[j], yOffset + 40);
    }

    // This extra divider, 80 past column 1, separates the entry-year cell from the GPA cell.
    g.drawLine(lMargin + columnOffsets[1] + 80, yOffset, lMargin + columnOffsets[1] + 80,
               yOffset + 40);
  }

  g.setFont(font2);
  String label = "Year Student Entered Grade 9";
  int len = label.length();
  // Centres each label between two x bounds, passing the text length and 4 units per character.
  int x = getCenterX(len, 20 + columnOffsets[0], 20 + (columnOffsets[2] - 40), 4);
  g.drawString(label, x, yOffset + 10);

  len = year9.length();
  x = getCenterX(len, 20 + (columnOffsets[0] - 50), 20 + columnOffsets[2], 4);
  g.drawString(year9, x, yOffset + 35);

  label = "Cumulative G.P.A";
  len = label.length();
  x = getCenterX(len, 20 + (columnOffsets[2] - 60), 42 + columnOffsets[2], 4);
  g.drawString(label, x, yOffset + 10);

  DecimalFormat df;
  if(doRound)
    df = new DecimalFormat("0.00000");
  else
    df = new DecimalFormat("0.0000");
  String sGpa = df.format(gpa);
  // Keeps the first six characters, so a GPA below 10 shows four decimals. With doRound, 3.456789
  // formats as "3.45679" and is cut to "3.4567". Without it, the pattern rounds at four places,
  // giving "3.4568".
  sGpa = sGpa.substring(0,6);
  
  len = sGpa.length();
  x = getCenterX(len, 20 + (columnOffsets[2] - 43), 20 + columnOffsets[2], 4);
  g.drawString(sGpa, x, yOffset + 35);

  label = "Class Rank";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[2], lMargin + columnOffsets[4], 4);
  if(showRank)
    g.drawString(label, x, yOffset + 10);

  // Printed as rank/total, for example "12/240". Both are 0 until set.
  String sRank = "" + rank + "/" + totstu;
  len = sRank.length();
  x = getCenterX(len, lMargin + columnOffsets[2], lMargin + columnOffsets[4], 4);
  // With showRank off, both the label and the value are left out, but the cell's lines are still
  // drawn.
  if(showRank)
    g.drawString(sRank, x, yOffset + 35);

  label = "Total";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(label, x, yOffset + 10);

  label = "Units";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(label, x, yOffset + 15);

  len = tunits.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(tunits, x, yOffset + 35);

  String second = "student has passed";
  String third = "all required components";
  String fourth = "of the Graduation Test: ";
  
  label = "The above named";
  g.drawString(label, lMargin + columnOffsets[5] + 3, yOffset + 10);

  g.drawString(second, lMargin + columnOffsets[5] + 3, yOffset + 15);
  g.drawString(third, lMargin + columnOffsets[5] + 3, yOffset + 20);
  g.drawString(fourth, lMargin + columnOffsets[5] + 3, yOffset + 25);
  g.setFont(font1);
  g.drawString(gradExams, lMargin + columnOffsets[5] + 3, yOffset + 35);
  //now, the details box
  g.setFont(font3);

  if(printGraphics)
    g.drawRect(lMargin, yOffset + 40, rMargin - lMargin, 30);
  g.drawString("I hereby certify that the above named student has successfully completed the requirements prescribed by the ", lMargin + 5, yOffset + 50);
  g.drawString("State Board of Elementary and Secondary Education for receipt of the above specified diploma from a State-Approved", lMargin + 5, yOffset + 55);
  g.drawString("High School. On file in the school office is this student's cumulative record and/or GED test results.", lMargin + 5, yOffset + 60);
  if(printGraphics)
    g.drawRect(lMargin, yOffset + 70, rMargin - lMargin, 20);

  // dlg must be set before this block is drawn, because the certification date is read from its
  // text field on every call.
  dateString = dlg.gradText.getText();
  g.drawString("SUBSCRIBED TO THIS " + dateString + " AT " + sppcity + ", " + spstate, lMargin + 5, yOffset + 85);
  if(printGraphics) {
    g.drawRect(lMargin, yOffset + 90, rMargin - lMargin, 40);

    //vertical
    g.drawLine( 55 + ( (rMargin - lMargin) / 2), yOffset + 90, 55 + ( (rMargin - lMargin) / 2), yOffset + 130);
  }
  if(printGraphics) {
    g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT", lMargin + 5, yOffset + 100);
    g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE", lMargin + 5, yOffset + 105);
    g.drawString("SIGNATURE OF SCHOOL PRINCIPAL", 58 +  ((rMargin - lMargin) / 2), yOffset + 100);
  }
  else
  {
      g.setFont(font2); //should be bigger in non graphics printing
      g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT", lMargin + 5, yOffset + 100);
      g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE", lMargin + 5, yOffset + 108);
      g.drawString("SIGNATURE OF SCHOOL PRINCIPAL", 58 +  ((rMargin - lMargin) / 2), yOffset + 100);

  }
}

  /**
   * Takes the unit total from the workstation, so t must be set first.
   */
  private void setTotalUnits() {

    tunits = t.getCuETotal();

  }


  /**
   * Turns a school-year code into a four-digit year from its first two digits: "0203" gives 2002
   * and "9900" gives 1999. An empty or one-character value gives 3000, so it sorts after every
   * real year. Non-numeric digits count as 0 and give 2000.
   */
  protected int convertYear(String year) {
          if(year.equals(""))
                  return 3000;

          //The first two digits give the year: below 50 means 20xx, otherwise 19xx.
          String firstHalf = "";

          try {
                 firstHalf = year.substring(0,2);
          }
          catch (StringIndexOutOfBoundsException e) {
                 return 3000;
          }
          int result = 0;
          int firstValue = 0;

          try {
                 firstValue = Integer.parseInt(firstHalf);
          }
          catch (NumberFormatException e) {
                firstValue = 0;
          }

          if(firstValue < 50)
                  result = 2000 + firstValue;
          else
                  result = 1900 + firstValue;
          return result;
  }

  //Takes the entry year from the student record; when that is blank, falls back
  //to the earliest school year of the ninth grade course work, then to the current year
  protected void set9thYear() {
    // Reads the student's entry year for this district, year and student ID. When that is blank or
    // null, it falls back to ninth-grade course years.
    ResultSet rs = null;
    PreparedStatement stmt3 = null;
    
    String sql = "select stentryyear from stu0001 where stdistrict=?";
    
    // School "700" drops the school filter and covers the whole district. The optional bind below
    // must follow the same test, or every later parameter index shifts by one.
    if (!school.equals("700"))
      sql += " and stschool=?";                            
    
    sql += " and styear=? and stsidno=?";
        
    String entryYear = "";
    try {
        stmt3 = Master.getConnection().prepareStatement(sql);
        int idx = 1;
        stmt3.setString(idx++, district);
        if (!school.equals("700"))
          stmt3.setString(idx++, school);
        stmt3.setString(idx++, year);
        stmt3.setString(idx, sidno);
        rs = stmt3.executeQuery();
    	rs.first();
      try
      	{
          // A null entry year makes trim() throw. The catch stores "----", which takes the same
          // course-year fallback as a blank value.
          entryYear = rs.getString("stentryyear").trim();
      	}
      catch(NullPointerException npe) { // must have a null entry year
    	  entryYear = "----" ;
      	}
      rs.close();
      stmt3.close();
    }
    catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    }
    
    if(entryYear.equals("") || entryYear.equals("----"))
    {
        //get lowest year on 9th grade courses
        rs = null;
	    sql = "SELECT trschyear FROM transcpt WHERE " +
	          "trdistrict=? " +
	          "AND trsidno = ? ";  
		
		//district 053 is limited to these school years
		if(this.district.equals("053"))
			sql += "AND (trschyear = '0203' OR trschyear = '0102' OR trschyear = '0001' OR trschyear = '9900') ";
	
	    // A course counts as ninth grade or later either from its own grade or from the course
	    // table's grade-from value.
	    sql += "and ((to_number(trgrade,'00') >='09') or (trcorlocal = (select distinct cocorlocal from courses where trcorlocal = cocorlocal and to_number(cogdfrom,'00') >='09'))) " +
	           "order by trschyear";   
	
          
	    String val = "";
	    // The seed "4849" converts to 2048, so any real school year found before that replaces it.
	    String lowestYear = "4849";
	    try {
	    PreparedStatement yearStmt = Master.getConnection().prepareStatement(sql,
	        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    yearStmt.setString(1, district);
	    yearStmt.setString(2, sidno);
	    rs = yearStmt.executeQuery();
	    rs.first();
		  // Keeps the earliest year by converted value rather than by string order, so "9900"
		  // (1999) wins over "0001" (2000).
		  do {
          val = rs.getString("trschyear").trim();
	                   if(convertYear(val) < convertYear(lowestYear))
	                         lowestYear = val;
	          } while(rs.next());
	          rs.close();
	          yearStmt.close();
	    }
	    catch (SQLException e) {
	        System.out.println("#1 SQL error: " + e + "\n" + sql);
	    }
	    catch(NullPointerException npe) { 
		    System.out.println("NullPointer error: " + npe + "No 9th grade course found.\n Using current year" + sql );
		    //throw current year in
		    val="";
	    }
	    
	    // If no course year replaced the seed, or no course row was read, the current school year
	    // is used instead.
	    year9 = "" + convertYear("" + lowestYear);
	    if(year9.equals("3000")  || val.equals(""))
	        year9 = "" + convertYear(year);

    }
    else
        year9 = entryYear;
    
  }

  //The GRAD DATE goes on the PRINTED STUFF as well
  
  private void setDate() {
    dateG = t.gradDate;
  }

  private void setSchoolInfo() {


  }

 /**
  * Binds in placeholder order: district, then school unless it is "700", then year, then grade
  * twice. The grade is bound twice because both scale queries test swgsgdfrom <= grade and
  * swgsgdthru >= grade.
  */
 private PreparedStatement prepareScaleQuery(String sql) throws SQLException {
   PreparedStatement ps = Master.getConnection().prepareStatement(sql,
       ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
   int idx = 1;
   ps.setString(idx++, district);
   if (!school.equals("700"))
     ps.setString(idx++, school);
   ps.setString(idx++, year);
   ps.setString(idx++, grade);
   ps.setString(idx, grade);
   return ps;
 }

 private String getTwoDecimalFloat(float f) {
   String val;
   //one way to check...if the float's integer equals the float, then value is .00
   if((int) f == f)
     val = f + ".00";
   else
     val = f + "";
   return val;
 }

  /**
   * Fills the alt scale strings only from a switches row flagged swgsaltscale='Y' whose grade
   * range covers this grade. With no such row, they stay empty.
   */
  private void setHonGradingScale() {
    ResultSet rs = null;
    String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru," +
                 "swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru," +
                 "swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru," +
                 "swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru," +
                 "swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru," + 
                 "swgsalpffrom, swgsalpfthru from switches where " +
                 "swdistrict=?";
    if (!school.equals("700"))
      sql += " and swschool=?";
    sql += " and swyear=? and swgsgdfrom <=?" +
           " and swgsgdthru >=?" +
           " and swrectype='01' and swgsaltscale='Y'";

    try {
      PreparedStatement ps = prepareScaleQuery(sql);
      rs = ps.executeQuery();
      rs.first();

      // Columns 1 and 2 (the grade range) are only used in the WHERE clause. Reading starts at the
      // numeric A-from value.
      float naf = rs.getFloat(3);
      float nat = rs.getFloat(4);
      float nbf = rs.getFloat(5);
      float nbt = rs.getFloat(6);
      float ncf = rs.getFloat(7);
      float nct = rs.getFloat(8);
      float ndf = rs.getFloat(9);
      float ndt = rs.getFloat(10);
      float nff = rs.getFloat(11);
      float nft = rs.getFloat(12);

      float aaf = rs.getFloat(13);
      float aat = rs.getFloat(14);
      float abf = rs.getFloat(15);
      float abt = rs.getFloat(16);
      float acf = rs.getFloat(17);
      float act = rs.getFloat(18);
      float adf = rs.getFloat(19);
      float adt = rs.getFloat(20);
      float aff = rs.getFloat(21);
      float aft = rs.getFloat(22);

      final int SCALE_WIDTH = 16;
      DecimalFormat df = new DecimalFormat("0.000");

      String spc = " ";

      //Number Scale
      //A
      while (altGrading1.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading1 = "A = " + df.format(naf) + spc + df.format(nat);
      }

      //B
      spc = " ";
      while (altGrading2.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
      }

      //C
      spc = " ";
      while (altGrading3.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading3 = "C = " + df.format(ncf) + spc + df.format(nct);
      }
      //D
      spc = " ";
      while (altGrading4.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
      }

      //F
      spc = " ";
      while (altGrading5.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading5 = "F = " + df.format(nff) + spc + df.format(nft);
      }

      //GPA Scale
      //A
      spc = " ";
      while (altGpa1.length() < SCALE_WIDTH) {
          spc += " ";
          altGpa1 = "A = " + df.format(aaf) + spc + df.format(aat);
      }

      //B
      spc = " ";
      while (altGpa2.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa2 = "B = " + df.format(abf) + spc + df.format(abt);

      }

      //C
      spc = " ";
      while (altGpa3.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa3 = "C = " + df.format(acf) + spc + df.format(act);
      }

      //D
      spc = " ";
      while (altGpa4.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa4 = "D = " + df.format(adf) + spc + df.format(adt);
      }

      //F
      spc = " ";
      while (altGpa5.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa5 = "F = " + df.format(aff) + spc + df.format(aft);
      }

    rs.close();
    ps.close();
  }

  catch (SQLException e) {
    System.out.println("#2 SQL error: " + sql + "  " + e);
  }
  catch (NullPointerException e2) {
    System.out.println("NullPointer error: " + sql);
  }

}


  /**
   * The same query as the alternate scale, without the alt flag. When no row matches, the default
   * scale strings above stay as they are.
   */
  private void setGradingScale() {
    ResultSet rs = null;
    String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru," +
                 "swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru," +
                 "swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru," +
                 "swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru," +
                 "swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru," + 
                 "swgsalpffrom, swgsalpfthru from switches where " +
                 "swdistrict=?";

    if (!school.equals("700"))
      sql += " and swschool=?";
    sql += " and swyear=? and swgsgdfrom <=?" +
           " and swgsgdthru >=?" +
           " and swrectype='01'";

    try {
      PreparedStatement ps = prepareScaleQuery(sql);
      rs = ps.executeQuery();
      rs.first();

      float naf = rs.getFloat(3);
      float nat = rs.getFloat(4);
      float nbf = rs.getFloat(5);
      float nbt = rs.getFloat(6);
      float ncf = rs.getFloat(7);
      float nct = rs.getFloat(8);
      float ndf = rs.getFloat(9);
      float ndt = rs.getFloat(10);
      float nff = rs.getFloat(11);
      float nft = rs.getFloat(12);

      float aaf = rs.getFloat(13);
      float aat = rs.getFloat(14);
      float abf = rs.getFloat(15);
      float abt = rs.getFloat(16);
      float acf = rs.getFloat(17);
      float act = rs.getFloat(18);
      float adf = rs.getFloat(19);
      float adt = rs.getFloat(20);
      float aff = rs.getFloat(21);
      float aft = rs.getFloat(22);

      final int SCALE_WIDTH = 27;
      DecimalFormat df = new DecimalFormat("0.000");

      String spc = " ";

      //Number Scale
      //A
      while (grading1.length() < SCALE_WIDTH) {
        spc += " ";
        grading1 = "A = " + df.format(naf) + spc + df.format(nat);
      }

    //B
    spc = " ";
    while (grading2.length() < SCALE_WIDTH) {
      spc += " ";
      grading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
    }

    //C
    spc = " ";
    while (grading3.length() < SCALE_WIDTH) {
      spc += " ";
      grading3 = "C = " + df.format(ncf) + spc + df.format(nct);
    }

    //D
    spc = " ";
    while (grading4.length() < SCALE_WIDTH) {
      spc += " ";
      grading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
    }

    //F
    spc = " ";
    while (grading5.length() < SCALE_WIDTH) {
      spc += " ";
      grading5 = "F = " + df.format(nff) + spc + df.format(nft);
    }
      //GPA Scale
      //A
       spc = " ";
       while (gpa1.length() < SCALE_WIDTH) {
         spc += " ";
         gpa1 = "A = " + df.format(aaf) + spc + df.format(aat);

       }

      //B
      spc = " ";
      while (gpa2.length() < SCALE_WIDTH) {
        spc += " ";
        gpa2 = "B = " + df.format(abf) + spc + df.format(abt);

      }

    //C
    spc = " ";
    while (gpa3.length() < SCALE_WIDTH) {
      spc += " ";
      gpa3 = "C = " + df.format(acf) + spc + df.format(act);
    }

    //D
    spc = " ";
    while (gpa4.length() < SCALE_WIDTH) {
      spc += " ";
      gpa4 = "D = " + df.format(adf) + spc + df.format(adt);
    }

    //F
    spc = " ";
    while (gpa5.length() < SCALE_WIDTH) {
      spc += " ";
      gpa5 = "F = " + df.format(aff) + spc + df.format(aft);
    }

  rs.close();
  ps.close();
}

catch (SQLException e) {
  System.out.println("#3 SQL error: " + sql + "  " + e);
}
catch (NullPointerException e2) {
  System.out.println("NullPointer error: " + sql);
}
}



}
