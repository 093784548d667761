/*
 * Prints a one-page money receipt for a school, using figures from the vector passed in and from
 * the ledger, sponsor and vendor tables read through a DataLink. The constructor stores its
 * inputs, builds the DataLink and at once sends a one-page Book to the printer job. The database
 * reads for the receipt therefore happen later, inside the inner Document's print callback. That
 * callback reads fixed positions of the vector, looks up the school name and the matching ledger
 * rows, and draws a header, the amount in words from GetString, one line per ledger row and a
 * total. SQL text is built by concatenation, with each value passed through sqlEscape first.
 */
package pams.finance;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;

/**
 * Holds the receipt inputs in package fields so the inner Document can read them while printing;
 * constructing an instance starts the print job.
 */
public class fiReceipt {
  /**
   * Amount text that GetString spells out and that is drawn as the receipt figure; GetString needs
   * a decimal point in it, because it reads a cents token after the dot.
   */
  String ReValue;
  String comm;
  /**
   * District and school codes that select the sponsor row whose name heads the receipt.
   */
  String district;
  /**
   * Bounds of the ledger record range used by the detail query: rows with recnum above maxRec and
   * up to and including maxRec2, compared as quoted values.
   */
  String maxRec;
  String maxRec2;
  /**
   * Number printed after "Num:" on the receipt.
   */
  String receiptNum;
  String school;
  /**
   * Created in the constructor before printing starts, because every query from print and from the
   * lookup methods goes through it.
   */
  DataLink dlink = null;
  Master master;
  /**
   * Number of pages the Book registers for the Document; with 1, the printer asks only for page
   * index 0.
   */
  int pageCount = 1;
  /**
   * Upper bound for the row index r in print; together with maxRowCount it lets the drawing loop
   * run one pass on the first page.
   */
  int rowCount = 1;
  /**
   * Only Font10k is still in effect when print draws text; the bold fonts are set and then
   * replaced before any drawing.
   */
  private java.awt.Font Font10 = new java.awt.Font("helvetica", java.awt.Font.BOLD, 10);
  private java.awt.Font Font10k = new java.awt.Font("helvetica", java.awt.Font.PLAIN, 10);
  private java.awt.Font Font6 = new java.awt.Font("helvetica", java.awt.Font.BOLD, 6);
  /**
   * Receipt values read by position in print: 0 check number, 1 pay date, 2 payer, 3 amount, 4
   * vendor number, 5 reference, and further amounts at index 7, 14 and so on.
   */
  private java.util.Vector vec;
  /**
   * Rows drawn per page; print multiplies it by the page counter to find the first row and leaves
   * the loop after this many passes.
   */
  public static final int maxRowCount = 1;

  /**
   * Copies the arguments into fields, then prints at once without showing a print dialog; a
   * failure from print() is only logged, so the constructor returns normally either way.
   */
  public fiReceipt(Master m, Vector vec, String district, String school, String ReValue, String maxRec, String maxRec2, String comm, String receiptNum) {

                this.vec = vec;
                System.out.println(vec + "this is the vec");
                this.district = district;
                this.receiptNum = receiptNum;
                this.school = school;
                this.comm  = comm;
                this.ReValue = ReValue;
                this.maxRec  = maxRec;
                this.maxRec2 = maxRec2;
                master       = m;
                // Must be assigned before printJob.print(), since the Document's print callback
                // queries through dlink.
                dlink        = new DataLink(master);
                PrinterJob printJob = PrinterJob.getPrinterJob();
                Book book = new Book();
                // Appends pageCount pages, all painted by one Document over the same receipt
                // vector, using the job's default page format.
                book.append(new Document(vec), printJob.defaultPage(), pageCount);
                printJob.setPageable(book);

                try {
                      printJob.print();
                } catch (Exception PrintException) {
			PrintException.printStackTrace();
                  }
  }

  // doubles single quotes so a value cannot end the SQL string literal it is placed in
  static String sqlEscape(String value) {
                if (value == null)
                     return null;
                return value.replace("'", "''");
  }

  /**
   * Returns the sponsor name for the district and school fields, or null when the query fails or
   * finds no row. If several rows match, each is read in turn and the last one's trimmed name is
   * kept, with a null name turned into "@@@". An error while reading rows is logged, and the name
   * read so far, or an empty string, is returned.
   */
  String getSchoolName() {
                String query = "select spname from sponsor where spdistrict = '"+sqlEscape(district)+"'";
                query = query+" and spschool = '"+sqlEscape(school)+"'";
                ResultSet myRS;
                try { // if connection to database bad, ...
                    myRS = dlink.executeQuery(query, false);  // ask for recordSet
                    System.out.println("queryS is: "+query);
                    if (!myRS.first())   // no records
                      return null;
                } catch (Exception rsEx) {          // ...or exception while getting
                    System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
                    System.out.println("queryS is: "+query);
                    return null;
                }
                String vend = "";
                try {
                      do {
                            vend = myRS.getString("spname");
                            if (vend==null)
                              vend = "@@@";

			    vend = vend.trim();
                      } while (myRS.next());
                } catch (Exception Ex) {
                          System.out.println("Error 3223d: "+Ex);
			  }
                
                return vend;
          }

  /**
   * Runs the given query and returns one three-item list per row: vendor number, reference and
   * fund balance, each trimmed, with null turned into "@@@". Returns null when the query fails or
   * finds no rows; an error while reading rows is logged and the rows collected so far are
   * returned.
   */
  Vector GetDetail(String query) {
                Vector vendor = new Vector(1,1);
                Vector returnv = new Vector(1,1); 
                ResultSet myRS;
                try { // if connection to database bad, ...
                     myRS = dlink.executeQuery(query, false);  // ask for recordSet
                     System.out.println("queryS is: "+query);
                     if (!myRS.first())   // no records
                       return null;
                } catch (Exception rsEx) {          // ...or exception while getting
                     System.out.println("Error 93: in 'getStusRS', rsEx is: "+rsEx);
                     System.out.println("queryS is: "+query);
                     return null;
                }  
		try {
                     do {
                          String vend = myRS.getString("glvenno");
                          if (vend==null)
                               vend = "@@@";

                          vend = vend.trim();
                        
                          String bal = myRS.getString("glfundbal");
                          if (bal==null)
                               bal = "@@@";

                          bal = bal.trim();
		    
                          String ref = myRS.getString("glrefno");
                          if ((ref==null) || (ref == "") )
                               ref = "@@@";

                          ref = ref.trim();
                          // A new list is made on each pass so rows stay separate, since returnv
                          // stores the list itself and not a copy.
                          vendor = new Vector(1,1);
                          vendor.addElement(vend);
			  vendor.addElement(ref);
                          vendor.addElement(bal);
                          returnv.add(vendor);
                        

                    } while (myRS.next());
                } catch (Exception Ex) {
                          System.out.println("Error 3223c: "+Ex);
                         }
                return returnv;
           }

    /**
     * Returns one list per row in this order: vendor, reference, category, account, description,
     * balance, comment, division. The caller reads each row by position in that same order.
     */
    Vector GetDetail2(String query) {
                  Vector vendor = new Vector(1,1);
                  Vector returnv = new Vector(1,1); 
                  ResultSet myRS;
                  // Returns null only when the query itself throws; the result of first() is not
                  // used, so an empty result set goes straight into the reading loop below.
                  try { // if connection to database bad, ...
                        System.out.println("queryS is: "+query);
                        myRS = dlink.executeQuery(query, false);  // ask for recordSet
                        myRS.first();

                  } catch (Exception rsEx) {          // ...or exception while getting
                           System.out.println("Error 94: in 'getStusRS', rsEx is: "+rsEx);
                           return null;
                          }  
                  try {
                        do {
                           // Each column has a null replaced by "@@@" before it is trimmed, so a
                           // missing value prints as "@@@" on the receipt.
                           String vend = myRS.getString("glvenno");
                           if (vend==null)
                                vend = "@@@";
  
                           vend = vend.trim();
  
                           String comm = myRS.getString("glcomm");
                           if (comm==null)
                                 comm = "@@@";

                           comm = comm.trim();
                        
                          String bal = myRS.getString("glfundbal");
                          if (bal==null)
                               bal = "@@@";

                          bal = bal.trim();
		    
                          String ref = myRS.getString("glrefno");
                          if ((ref==null) || (ref == "") )
                               ref = "@@@";

                          ref = ref.trim();


			  String cat = myRS.getString("glcat");

                          if ((cat==null) || (cat == "") )
                                 cat = "@@@";

                          cat = cat.trim();
			  String div   = myRS.getString("gldiv");

                          if ((div==null) || (div == "") )
                               div = "@@@";

                          div = div.trim();
			  String acc   = myRS.getString("glaccount");

                          if ((acc==null) || (acc == "") )
                               acc = "@@@";

                          acc = acc.trim();
			  String desc  = myRS.getString("glacctdesc");

                          if ((desc==null) || (desc == "") )
                               desc = "@@@";

                          desc = desc.trim();
			  // A fresh list is made for each row because returnv holds a reference to each list;
			  // print reads positions 0 and 2 to 6 of it.
			  vendor = new Vector(1,1);
                          vendor.addElement(vend);
			  vendor.addElement(ref);
			  vendor.addElement(cat);
			  vendor.addElement(acc);
			  vendor.addElement(desc);
                          vendor.addElement(bal);
                          vendor.addElement(comm);
			  vendor.addElement(div);
                          returnv.add(vendor);


                     } while (myRS.next());
                  } catch (Exception Ex) {
                            // A read error prints the stack trace and the rows gathered so far are
                            // returned, so the caller gets a list, possibly empty, rather than
                            // null.
                            Ex.printStackTrace();
                           }
		  System.out.println(returnv);
                  return returnv;

		  }

    /**
     * Spells a dollar amount of up to six integer digits in capital words, followed by the cents
     * as a fraction. The integer part is split off at the first "." and each place is found by
     * counting from the left according to the digit count in value. For example, "1234.5" gives
     * "ONE THOUSAND TWO HUNDRED THIRTY FOUR DOLLARS and 50/100". Input without a "." makes the
     * second nextToken throw NoSuchElementException.
     */
    String GetString(String number) {
                String six = "";
		String five = "";
                String four = "";
                String three = "";
                String two = "";
                String one = "";
                String tenth = "";
                // Trimmed first so that surrounding spaces do not change the digit count used to
                // locate each place.
                number = number.trim();

                StringTokenizer str = new StringTokenizer(number, ".");
                // Set when a teen is found in the tens place of the thousands or of the dollars,
                // so the following ones place is not spelled a second time.
                boolean skip = false;
                String dollar = str.nextToken();
                // Number of integer digits; every block below picks its digit by this count, so a
                // seven-digit amount matches none of them and only the cents are written.
                int value = dollar.length();

		// The hundred-thousands place exists only for six digits and is always the first
		// character; a '0' there adds nothing.
		if(value==6) {
		    char sixC = dollar.charAt(0);
		    if(sixC == '1')
		           six = "ONE HUNDRED ";
		    else if(sixC == '2')
                           six = "TWO HUNDRED ";
		    else if(sixC == '3')
			   six = "THREE HUNDRED ";
		    else if(sixC == '4')
                           six = "FOUR HUNDRED ";
		    else if(sixC == '5')
                           six = "FIVE HUNDRED ";
                    else if(sixC == '6')
                           six = "SIX HUNDRED ";
		    else if(sixC == '7')
                           six = "SEVEN HUNDRED ";
		    else if(sixC == '8')
                           six = "EIGHT HUNDRED ";
		    else if(sixC == '9')
                           six = "NINE HUNDRED ";
		   }
                // Ten-thousands place: a '1' makes the thousands a teen, so both digits are
                // spelled here together; e.g. "12000.00" gives "TWELVE THOUSAND " and sets skip.
                if( (value == 5) || (value == 6) ) {
		    char fiveC;
		     if (value == 5)
			   fiveC = dollar.charAt(0);
		    else
			   fiveC = dollar.charAt(1);
                    if(fiveC == '1') {
			   skip = true;
                           five = "";
                           char fourC;
                    
                       if(value == 5)
                           fourC = dollar.charAt(1);
                       else
                           fourC = dollar.charAt(2);
                    
                        if(fourC == '0')
                           four = "TEN THOUSAND ";
                        else if(fourC == '1')
                           four = "ELEVEN THOUSAND ";
                        else if(fourC == '2')
                           four = "TWELVE THOUSAND ";
                        else if(fourC == '3')
                           four = "THIRTEEN THOUSAND ";
                        else if(fourC == '4')
                           four = "FOURTEEN THOUSAND ";
                        else if(fourC == '5')
                           four = "FIFTEEN THOUSAND ";
                        else if(fourC == '6')
                           four = "SIXTEEN THOUSAND ";
                        else if(fourC == '7')
                           four = "SEVENTEEN THOUSAND ";
                        else if(fourC == '8')
                           four = "EIGHTEEN THOUSAND ";
                        else if(fourC == '9')
                           four = "NINETEEN THOUSAND ";
                       } 
		
		     else if(fiveC == '0')
                         five = "";
                     else if(fiveC == '2')
		         five = "TWENTY ";
                     else if(fiveC == '3')
		         five = "THIRTY ";
                     else if(fiveC == '4')
                         five = "FOURTY ";
                     else if(fiveC == '5')
                         five = "FIFTY ";
                     else if(fiveC == '6')
                         five = "SIXTY ";
                     else if(fiveC == '7')
                         five = "SEVENTY ";
                     else if(fiveC == '8')
                         five = "EIGHTY ";
                     else if(fiveC == '9')
                         five = "NINETY ";
		  }

                // Thousands place, passed over after a thousands teen. A '0' still yields
                // "THOUSAND ", so "20000" reads "TWENTY THOUSAND " and "300000" reads "THREE
                // HUNDRED THOUSAND ".
                if( (value >= 4) && (value <= 6) ) {
		    if(skip==false) {
                       char fourC;
                    
                       if(value == 4)
                           fourC = dollar.charAt(0);
                       else if(value == 5)
                           fourC = dollar.charAt(1);
                       else
                           fourC = dollar.charAt(2);
                    
                        if (fourC == '1')
		           four = "ONE THOUSAND ";
		        else if (fourC == '0') 
			   four = "THOUSAND ";  
			else if(fourC == '2')
                           four = "TWO THOUSAND ";
                        else if(fourC == '3')
                           four = "THREE THOUSAND ";
                        else if(fourC == '4')
                           four = "FOUR THOUSAND ";
                        else if(fourC == '5')
                           four = "FIVE THOUSAND ";
                        else if(fourC == '6')
                           four = "SIX THOUSAND ";
                        else if(fourC == '7')
                           four = "SEVEN THOUSAND ";
                        else if(fourC == '8')
                           four = "EIGHT THOUSAND ";
                        else if(fourC == '9')
                           four = "NINE THOUSAND ";
                
                      }
		}
                // The hundreds digit sits three places from the right, so its index is the digit
                // count minus three; a '0' adds nothing.
                if( (value >= 3) && (value <= 6) ) {
		    char threeC;  // Last value for 3 is the first of the number!
                     if (value == 3)
                           threeC = dollar.charAt(0);
                    else if (value ==4)
			   threeC = dollar.charAt(1);
		    else if (value==5)
			   threeC = dollar.charAt(2);
		    else
			   threeC = dollar.charAt(3);
		     if (threeC == '1')
                           three = "ONE HUNDRED ";
		     else if (threeC == '0')
			   three = "";
                     else if(threeC == '2')
                           three = "TWO HUNDRED ";
                     else if(threeC == '3')
                           three = "THREE HUNDRED ";
                     else if(threeC == '4')
                           three = "FOUR HUNDRED ";
                     else if(threeC == '5')
                           three = "FIVE HUNDRED ";
                     else if(threeC == '6')
                           three = "SIX HUNDRED ";
                     else if(threeC == '7')
                           three = "SEVEN HUNDRED ";
                     else if(threeC == '8')
                           three = "EIGHT HUNDRED ";
                     else if(threeC == '9')
                           three = "NINE HUNDRED ";
                }

                if( (value >= 2) && (value <= 6) )  {
                       // skip is cleared before the tens place so that a thousands teen does not
                       // hide the dollars ones place; with "12345.00", skip is set at the
                       // ten-thousands, cleared here, and the last '5' still gives "FIVE DOLLARS
                       // ".
                       skip = false;
		       char twoC; // [0] if 2 /// [1] if 3
                    
                       if(value == 2)
                           twoC = dollar.charAt(0);
                       else if(value == 3)
                           twoC = dollar.charAt(1);
		       else if(value==4)
			   twoC = dollar.charAt(2);
		       else if(value==5)
			   twoC = dollar.charAt(3);
		       else
			   twoC = dollar.charAt(4);
                    
                        // A '1' in the tens place makes a teen: both digits become one word ending
                        // in DOLLARS, e.g. "15.00" gives "FIFTEEN DOLLARS and 00/100", and skip
                        // keeps the ones block from adding more.
                        if(twoC == '1') {
			   skip = true;
                           two = "";
                           char oneC;
                    
                       if(value == 2)
                           oneC = dollar.charAt(1);
                       else if(value == 3)
                           oneC = dollar.charAt(2);
		       else if (value==4)
			   oneC = dollar.charAt(3);
		       else if (value==5)
			   oneC = dollar.charAt(4);
		       else
			   oneC = dollar.charAt(5);
                    
                        if(oneC == '0')
                           one = "TEN DOLLARS ";
                        else if(oneC == '1')
                           one = "ELEVEN DOLLARS ";
                        else if(oneC == '2')
                           one = "TWELVE DOLLARS ";
                        else if(oneC == '3')
                           one = "THIRTEEN DOLLARS ";
                        else if(oneC == '4')
                           one = "FOURTEEN DOLLARS ";
                        else if(oneC == '5')
                           one = "FIFTEEN DOLLARS ";
                        else if(oneC == '6')
                           one = "SIXTEEN DOLLARS ";
                        else if(oneC == '7')
                           one = "SEVENTEEN DOLLARS ";
                        else if(oneC == '8')
                           one = "EIGHTEEN DOLLARS ";
                        else if(oneC == '9')
                           one = "NINETEEN DOLLARS ";
                       } 
		
		     else if(twoC == '0')
                         two = "";
                     else if(twoC == '2')
		         two = "TWENTY ";
                     else if(twoC == '3')
		         two = "THIRTY ";
                     else if(twoC == '4')
                         two = "FORTY ";
                     else if(twoC == '5')
                         two = "FIFTY ";
                     else if(twoC == '6')
                         two = "SIXTY ";
                     else if(twoC == '7')
                         two = "SEVENTY ";
                     else if(twoC == '8')
                         two = "EIGHTY ";
                     else if(twoC == '9')
                         two = "NINETY ";
                }

                if( (value >= 1) && (value <= 6) ) {
		    if(skip==false) {
                       char oneC;
                    
                       if(value == 1)
                           oneC = dollar.charAt(0);
                       else if(value == 2)
                           oneC = dollar.charAt(1);
                       else if(value == 3)
                           oneC = dollar.charAt(2);
		       else if(value == 4)
                           oneC = dollar.charAt(3);
		       else if (value==5)
			   oneC = dollar.charAt(4);
		       else
			   oneC = dollar.charAt(5);
                    
                        // A '0' ones digit still yields "DOLLARS ", so the unit word follows round
                        // amounts; e.g. "100.00" reads "ONE HUNDRED DOLLARS ".
                        if (oneC == '1')
		           one = "ONE DOLLARS ";
		        else if (oneC == '0') 
			   one = "DOLLARS ";  
			else if(oneC == '2')
                           one = "TWO DOLLARS ";
                        else if(oneC == '3')
                           one = "THREE DOLLARS ";
                        else if(oneC == '4')
                           one = "FOUR DOLLARS ";
                        else if(oneC == '5')
                           one = "FIVE DOLLARS ";
                        else if(oneC == '6')
                           one = "SIX DOLLARS ";
                        else if(oneC == '7')
                           one = "SEVEN DOLLARS ";
                        else if(oneC == '8')
                           one = "EIGHT DOLLARS ";
                        else if(oneC == '9')
                           one = "NINE DOLLARS ";
                
                      }
		}
		// Only the first two cent digits are used, without rounding: "5" becomes "and 50/100" and
		// "456" becomes "and 45/100".
		String cent = str.nextToken();
		value = cent.length();
		if(value >= 2) {
		     tenth = "and " + cent.charAt(0) + cent.charAt(1) + "/100";
		}
                     else if(value == 1)
                           tenth = "and " + cent.charAt(0) + "0/100";
		     else if(value == 0)
                           tenth = "and 00/100";
		// Parts are joined from the largest place down; empty parts add nothing, and each filled
		// part carries its own trailing space.
		String total = six + five + four + three + two +one + tenth;
                return total;
		} 

    /**
     * Reads only the first row of the query and returns seven trimmed fields in the order
     * vevendor, veaddress1, veaddress2, vecity, vestate, vezip, vezip4, with null turned into
     * "@@@". Returns null when the query fails or is empty.
     */
    Vector VendorInfo(String query) {
                 Vector vendor = new Vector(1,1);
                 ResultSet myRS;
                 try { // if connection to database bad, ...
                       myRS = dlink.executeQuery(query, false);  // ask for recordSet
                       System.out.println("queryS is: "+query);
                       if (!myRS.first())   // no records
                         return null;
                 } catch (Exception rsEx) {          // ...or exception while getting
                          System.out.println("Error 97: in 'getStusRS', rsEx is: "+rsEx);
                          System.out.println("queryS is: "+query);
                          return null;
                         }  
                 try {
                     String vend = myRS.getString("vevendor");
                     if (vend==null)
                             vend = "@@@";
                            
                     vend = vend.trim();
                     
                     String add = myRS.getString("veaddress1");
                     if (add==null)
                             add = "@@@";
                            
                     add = add.trim();
                            
                     String add2 = myRS.getString("veaddress2");
                     if ((add2==null) || (add2=="") )
                             add2 = "@@@";
                           
                     add2 = add2.trim();
                     String city = myRS.getString("vecity");
                     if (city==null)
                             city = "@@@";
                            
                     city= city.trim();
                     String state = myRS.getString("vestate");
                     if (state==null)
                             state = "@@@";
                            
                     state = state.trim();
                     String zip = myRS.getString("vezip");
                     if (zip==null)
                             zip = "@@@";
                            
                     zip = zip.trim();
                     String zip4 = myRS.getString("vezip4");
                     if (zip4==null)
                             zip4 = "@@@";
                            
                     zip4 = zip4.trim();
                         
                     // The list is filled only after all seven reads succeed, so an error part way
                     // through returns the empty list created at the start.
                     vendor = new Vector(1,1);
                     vendor.addElement(vend);
                     vendor.addElement(add);
                     vendor.addElement(add2);
                     vendor.addElement(city);
                     vendor.addElement(state);
                     vendor.addElement(zip);
                     vendor.addElement(zip4);
                        


                 } catch (Exception Ex) {
                              System.out.println("Error 3223a: "+Ex);
                             }
                 return vendor;
               }

  
  /**
   * Painter registered with the Book. The printing system may call print more than once for the
   * same page index, so the page counter advances only when the index grows.
   */
  private class Document implements Printable {
      Vector vec;
      /**
       * Last page index seen and a zero-based count of distinct pages drawn; both start at -1, so
       * the first call moves thisPage to 0.
       */
      int lastPage = -1;
      int thisPage = -1;

      Document(Vector vec) {
                    this.vec = vec;
            }

      /**
       * Formats the current time, moved three seconds ahead, as full weekday name, full month
       * name, two-digit day and four-digit year.
       */
      public String currentSystemDate() {
                    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
                    String dateformat = "EEEE, MMMM dd, yyyy";
                    String currdate = null;
                    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
                    realDate.add(java.util.Calendar.SECOND, 3);
                    dateform.applyPattern(dateformat);
                    currdate=dateform.format(realDate.getTime());
                    return currdate;

            }
  
   public int print(Graphics g, PageFormat pageFormat, int page) {
                if (lastPage < page) {
                    thisPage++;
                }
                  lastPage = page;
                  // First row index for this page; with maxRowCount 1, page 0 starts at row 0.
                  int r = thisPage * maxRowCount;
                  Graphics2D g2d = (Graphics2D)g;
                  // Moves the origin to the corner of the printable area, so the fixed coordinates
                  // below are offsets inside the margins.
                  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
                  g2d.setStroke(new BasicStroke(1));
                  // Fonts and paints are switched several times here, but only the last pair, the
                  // plain 10-point font in black, is in effect when drawing starts.
                  g2d.setFont(Font6);
                  g2d.setPaint(Color.red);
                  FontMetrics fontMetrics = g2d.getFontMetrics();
                  g2d.setFont(Font10);
                  fontMetrics = g2d.getFontMetrics();
                  g2d.setPaint(Color.blue);
  		g2d.setFont(Font6);
                  fontMetrics = g2d.getFontMetrics();
  		g2d.setFont(Font10k);
                  fontMetrics = g2d.getFontMetrics();
  		g2d.setPaint(Color.black);
  		int counter = 0;
  		int pageBreak = 0;
  		if(thisPage >= 1)
  			counter = 1*thisPage;
                  // Each element's text form loses its first and last character, so a value shown
                  // as "[1042]" yields "1042"; the positions read are fixed.
                  String ref = vec.elementAt(5).toString();
		  ref = ref.substring(1,ref.length()-1);
		  String venno2 = vec.elementAt(4).toString();
                  venno2 = venno2.substring(1,venno2.length()-1);
                  String date = vec.elementAt(1).toString();
                  date = date.substring(1,date.length()-1);
                  String payto = vec.elementAt(2).toString();
                  payto = payto.substring(1,payto.length()-1);
                  String ckno = vec.elementAt(0).toString();
                  ckno = ckno.substring(1,ckno.length()-1);
                  // recnum starts as the check number and is replaced by the highest glreceipt for
                  // this vendor and pay date when the lookup returns a row.
                  String recnum = ckno;
                  ResultSet tmpRS = null;
                  String query = "Select max(glreceipt) from gledger where glvenno = '"+sqlEscape(venno2)+"'";
                  query = query+" and glpaydate ='"+sqlEscape(date)+"'";
                  try {
                      try {
                         tmpRS = dlink.executeQuery(query,false);
                        } catch(Exception io) {
                                  System.out.println(query);
                                  System.out.println("Error at : "+io);
                         }
                   // If executeQuery threw, tmpRS is still null and first() throws
                   // NullPointerException, which the outer empty catch absorbs, leaving recnum as
                   // the check number.
                   if (tmpRS.first()) {
                         recnum = tmpRS.getString("max");
                         recnum.trim();
                        }
                  }
                   catch (Exception ed)
                     {

                      }
  		  
                  // name is null when no sponsor row matches; the header then draws an empty
                  // string in its place.
                  String name = getSchoolName();
		  System.out.println("name = "+name);
                  System.out.println(rowCount+" rowCount");

                  // r is set from the page index at the start of each call, so every call for the
                  // same page draws the same rows.
                  while (r < rowCount) {
			// pageBreak ends the loop after maxRowCount passes; r is not advanced inside the loop,
			// so this counter is what stops it.
			pageBreak++;
			if(pageBreak > maxRowCount)
			     break;
                        System.out.println("how long do we stay at row: "+r);
                        // Fixed layout in points from the printable origin: rules at y 0 and 160,
                        // title lines at y 10 and 20, date, number and payer at y 40 to 70, the
                        // spelled amount at y 90 and signature lines at y 130 to 140.
                        g2d.drawString("************************************************************************************************************************************************", 0, 0);
                        g2d.drawString("************************************************************************************************************************************************", 0, 160);
                        g2d.drawString("Receipt", 200, 20);
                        g2d.drawString(name == null ? "" : name, 200, 10);
                        g2d.drawString("Date:  "+date, 10, 40);
		        g2d.drawString("Rec From:  "+payto, 20, 70);


                        // Both branches print the receiptNum field, so the looked-up recnum does
                        // not change the number shown.
                        if("nul".equals(recnum)) {
                            g2d.drawString("Num:  "+receiptNum, 380, 40);

                          }
                          else {
                                g2d.drawString("Num:  "+receiptNum, 380, 40);

                         }
		        g2d.drawString("__________________________________________",0, 130);
                        g2d.drawString("__________________________________________",240, 130);
                        g2d.drawString("                         Secretary            ",250, 140);
  
                        // The total starts from the amount at index 3, parsed as a double; text
                        // that is not a number throws NumberFormatException out of print.
                        String number = vec.elementAt(3).toString();
			number = number.substring(1,number.length()-1);
                        number = number.trim();
                        System.out.println(number+"num");
			double convert = Double.parseDouble(number);
                        // Adds the amount at index 7 and at every seventh index after it while the
                        // index is below size minus one; with 16 elements, indices 7 and 14 are
                        // added and 21 ends the loop.
                        int k = 7;
                        while (k < (vec.size()-1)) {

				if((vec.elementAt(k).toString()).equals(vec.elementAt(k).toString())){
					 String add = vec.elementAt(k).toString();
                                         add = add.substring(1,add.length()-1);
                                         add = add.trim();
				         convert += Double.parseDouble(add);
                                         k+=7;
                            }
			}
			// Rounds the total to the cent and pads short fractions with zeros, e.g. "12.5"
			// becomes "12.50" and "3.456" becomes "3.46".
			number = String.valueOf(Math.round(convert * 100) / 100.0);
			StringTokenizer str5 = new StringTokenizer(number, ".");
			if(str5.countTokens()==2) {
				 String hold = str5.nextToken();
				 String change = str5.nextToken();
				 int chcount = change.length();
				 if(chcount >= 2)
					number = hold+"."+change.charAt(0) + change.charAt(1);
				 else if(chcount == 1)
                                        number = hold+"."+change.charAt(0) + "0";
                                 else if(chcount == 0)
                                        number = hold+".00";
			    } else number = number+".00";

                        // The sum in words and the figure beside the payer come from ReValue,
                        // while the Total line uses the number summed from the vector above.
                        String written = GetString(ReValue);
                        g2d.drawString(ReValue, 400, 70);
                        g2d.drawString("Sum:   "+written, 20, 90);
                        int placeInt =250;
                        int venInt = 500;
                        String query2;
                        // Vendor number "99999" or "0" selects the ledger-only query; any other
                        // number joins the vendor table on vendor number, school and district and
                        // also filters on glvenno. Both keep rows for this pay date whose
                        // reference matches or is null and whose recnum is above maxRec and at
                        // most maxRec2.
                        if(venno2.equals("99999") || venno2.equals("0")) {
                        //if he is a misc vendor
                           query2 = "select glvenno, glrefno, glfundbal, glmiscvendname, glcomm, glcat, gldiv, glaccount, glacctdesc"+
        				" from gledger where glpaydate ='"+sqlEscape(date)+"' "+
					"and (glrefno = '"+sqlEscape(ref)+"' or glrefno is null) "+
        				"and recnum > '"+sqlEscape(maxRec)+"' and recnum<='"+sqlEscape(maxRec2)+"' ";
                        }
                        else {
                           query2 = "select glvenno, glrefno, glfundbal, vevendor, glcomm, glcat, gldiv, glaccount, glacctdesc" +
                                " from gledger, vendor where vevenno = glvenno AND veschool = glschool AND vedistrict = gldistrict "+
                                 "AND glpaydate ='"+sqlEscape(date)+"' "+
                                 "and glvenno = '"+sqlEscape(venno2)+"' and (glrefno = '"+sqlEscape(ref)+"' or glrefno is null) "+
                                 "and gledger.recnum > '"+sqlEscape(maxRec)+"' and gledger.recnum<='"+sqlEscape(maxRec2)+"' ";
                        }
                        // Each detail row is the list [vend, ref, cat, acc, desc, bal, comm, div],
                        // and its fields are read by position in exactly that order.
                        Vector detail = GetDetail2(query2);
                        // Each ledger row becomes one printed line, starting at y 250 and moving
                        // down 10 points per row; the sixteenth row lands on y 400, where the
                        // Total line is drawn.
                        for(int i =0;i<detail.size();i++) {
                            Vector row = (Vector) detail.elementAt(i);
		            String venno = row.elementAt(0).toString();
 		            String cat = row.elementAt(2).toString();
                            String acc = row.elementAt(3).toString();
                            String desc = row.elementAt(4).toString();
                            String bal = row.elementAt(5).toString();
                            // Removes a trailing "]" if one is present, then cuts the amount to
                            // two decimals without rounding.
                            StringTokenizer str2 = new StringTokenizer(bal, "]");
                            bal = str2.nextToken();
                            StringTokenizer str8 = new StringTokenizer(bal, ".");
                            if(str8.countTokens()==2) {
                                          String hold = str8.nextToken();
                                          String change = str8.nextToken();
                                          int chcount = change.length();
                                          if(chcount >= 2)
                                                  bal = hold+"."+change.charAt(0) + change.charAt(1);
                                         else if(chcount == 1)
   	                                         bal = hold+"."+change.charAt(0) + "0";
                                         else if(chcount == 0)
                                                 bal = hold+".00";
                                }
                               else bal = bal+".00";
                               // Comments are lowercased, and those longer than 34 characters are
                               // cut to their first 33; descriptions over 18 characters keep their
                               // first 17.
                               String comm = row.elementAt(6).toString();
			       comm = comm.toLowerCase();
			       if (comm.length() > 34)
			   	     comm = comm.substring(0,33);

                            if (desc.length() > 18)
			   	 desc = desc.substring(0,17);
	               // Columns at x 0, 35, 185, 310, 360 and 390 sit under the headings drawn at y
	               // 240; the check number from the vector is repeated on every row.
	               g2d.drawString(ckno, 0, placeInt);
                       g2d.drawString(comm, 35, placeInt);
                       g2d.drawString(desc, 185, placeInt);
                       g2d.drawString(acc, 310, placeInt);
                       g2d.drawString(cat, 360, placeInt);
                       g2d.drawString(bal, 390 , placeInt);
                       placeInt+=10;
                       venInt +=10;
        
                      }

		      // Write out TEXT for Rec #
                      g2d.drawString("Received from:  "+payto, 0, 220);
                      g2d.drawString("CkNo", 0, 240);
                      g2d.drawString("Comments", 35, 240);
                      g2d.drawString("Fund", 186, 240);
                      g2d.drawString("Fund #", 312,240);
                      g2d.drawString("Cat", 360, 240);
                      g2d.drawString("Amount", 390, 240);
                      g2d.drawString("Total ", 20, 400);
                      g2d.drawString(number, 375, 400);
        
                      System.out.println("this the value of r: "+r);

                    System.out.println("this is value after r: "+r);
                  }
                  // Always reports the page as existing; the Book's page count, not this return
                  // value, limits the job to pageCount pages.
                  return  Printable.PAGE_EXISTS;
    }
  }
}
