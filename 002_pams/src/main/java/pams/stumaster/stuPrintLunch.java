/*
 * Builds a one-page lunchroom notification for one student and sends it to the printer as soon as
 * the panel is constructed. The constructor fills the school year, district and school number,
 * then calls print(), which gives this Printable to a PrinterJob; the job calls print(Graphics,
 * PageFormat, int), which draws page 0 through drawShapes. drawShapes runs two queries through
 * Query, and both share the CentralQuery field, so each getValue call reads whichever result set
 * was loaded last. The sponsor columns are therefore read before the student query replaces that
 * result set. The contact block takes the guardian, then the father, then the mother, and
 * two-character relationship codes are expanded from manual entries found through getDatatabBook.
 */
package pams.stumaster;

import PamsCoreLib.misc.manReader;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

import resource.ResourceManager;

/**
 * Prints a lunchroom notification for a single student record.
 */
public class stuPrintLunch
  extends JPanel
  implements Printable {

  //print stuff
  static final Color bg = Color.white;
  static final Color fg = Color.black;
  static final Color red = Color.red;
  static final Color white = Color.white;
  /**
   * Turns a manual code into a Vector of entries; drawShapes searches these entries to expand
   * short relationship codes.
   */
  private manReader manualLoader = new manReader();

  static final BasicStroke thinStroke = new BasicStroke(0.5f);
  static final BasicStroke stroke = new BasicStroke(1.0f);
  static final BasicStroke wideStroke = new BasicStroke(1.5f);
  static final float dash1[] = {10.0f};
  /**
   * A single-element dash array gives equal dashes and gaps, here 10 units on and 10 off.
   */
  static final BasicStroke dashed = new BasicStroke(1.0f,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10.0f, dash1, 0.0f);

  public static Component c;
  private String schoolYearS = "";
  private String schoolDistrictS = "";
  private String schoolNumberS = "";
  /**
   * recnum key of the student row that drawShapes selects from stu0001.
   */
  private int Record;
  private Master master = null;
  DataLink dlink = null;
  /**
   * Shared by getValue and Query: every field read comes from the result set most recently stored
   * here.
   */
  private ResultSet CentralQuery = null;
  private ResourceManager rm = new ResourceManager();


  /**
   * Printing starts inside the constructor, so the school fields must be assigned before print()
   * is called on the last line.
   */
  public stuPrintLunch(Master m,int Recnum) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    //get the school id and district id from the database.
    SysFile sysData = new SysFile(master);
    schoolYearS = sysData.getSchoolYear();
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    print();
  }

  /**
   * Same as the other constructor, except the school and district come from the caller and only
   * the year comes from SysFile.
   */
  public stuPrintLunch(Master m,int Recnum,String school,String district) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    //get the school year from the database, school and district are given
    SysFile sysData = new SysFile(master);
    schoolYearS = sysData.getSchoolYear();
    schoolDistrictS = district;
    schoolNumberS = school;
    print();
  }

   public static void printComponent(Component c) {
	new miscPrintStudentRoll(c).print();
  }

  /**
   * No print dialog is shown, so the job goes to the default printer in portrait; any failure is
   * only written to standard error.
   */
  public void print() {
	PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this,format);
        try {
             printJob.print();
        } catch (Exception ex) {
             ex.printStackTrace();
        }
  }

  /**
   * Draws the same content on screen that print() sends to the printer.
   */
  public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        drawShapes(g2);
   }

   public void drawShapes(Graphics2D g2) {

        Image image = null;
        BufferedImage img = null;
        try{
        ImageIcon belbetecIcon = new ImageIcon(rm.getClass().getResource("/images/edgearlogo.jpg"));
        image = belbetecIcon.getImage();
        MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(image, 0);
            try {
              // Blocks until the logo has loaded; otherwise getWidth and getHeight could return
              // -1. Any failure while loading is swallowed and leaves image null.
              tracker.waitForID(0);
            } catch (InterruptedException ie) {}
            int iw = image.getWidth(null);
            int ih = image.getHeight(null);
            img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
        } catch(Exception exc) {
        }

        // Only the first sponsor row matching the year, school and district is used.
        String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor WHERE spyear = '" + schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
        this.Query(SelectS);
        try{ CentralQuery.first();
        }catch (SQLException sqle){}

        String Space = "     ";
        String Report = "";
        String School_Zip  = getValue("sppzip");
        String Area = getValue("spphone1");
        String Phone = getValue("spphone2");
        String schoolName = getValue("spname");
        String Phone_segment1 = "";
        String Phone_segment2 = "";
        String line = "__________________________";

        // The phone header is built only when the area code has at least two characters; otherwise
        // both segments stay empty and the header prints as a lone "-".
        if (Area.length() > 1) {
            Phone = "(" + Area +") " + Phone;
            // Assumes a three-digit area code and seven-digit phone with no dash: "(555) 1234567"
            // gives "(555) 123" and "4567", printed joined by a dash. A shorter stored number
            // is cut at its own end instead.
            Phone_segment1 = Phone.substring(0,Math.min(9,Phone.length()));
            Phone_segment2 = Phone.substring(Math.min(9,Phone.length()),Math.min(13,Phone.length()));
        }

        //get student info
        SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
        Query(SelectS);
        try {
          CentralQuery.first();
        } catch (SQLException sqle) {}
        //setup font and color
        g2.setPaint(Color.black);
        g2.setStroke(thinStroke);

      /*
      *  Begin print code here
      */
        System.out.println("setting up print object");

        String Header = "";
	String Header2 = "";
	String Header3 = "";
	String Header4 = "";
	String Header5 = "";
        String Header6 = "";

        Header = "==================    " + schoolName + "   ==================";
        Header2 = Phone_segment1 + "-" + Phone_segment2;
	Header3 = "Run Date: " + this.getLDate();
	Header4 = "LUNCHROOM NOTIFICATION";
	Header5 = "Secretary: Please forward this notification to lunchroom personnel so that";
	Header6 = "they can update their lunchroom records:";

        // y is the text baseline and added shifts everything 60 points right; for example, the
        // school-name header lands at x 80, y 90.
        int y = 90;
        int added = 60;
        g2.setFont(new Font("Times", Font.PLAIN,12));
        g2.drawString(Header,added + 20,y);
	g2.drawString(Header2,added + 185,y + 20);
	g2.drawString(Header3,added + 140,y + 70);
	g2.drawString(Header4,added + 145,y + 45);

        // y is now 190; the instruction lines sit at 190 and 205, and the column titles at 240.
        y += 100;
	g2.drawString(Header5,added + 14,y);
	g2.drawString(Header6,added + 72,y + 15);

        String Row = "STUDENT NAME                        SS#                   SID         HOMEROOM";

	g2.drawString(Row,added + 14,y + 50);

        // y becomes 240, so the name and ID data print at 260, directly under the column titles.
        y += 50;
	String Data = getValue("stlname") + ", " + getValue("stfname");
	String Data2 = getValue("stssn") + "       " + getValue("stsidno") + "     " + getValue("sthomeroom");
        g2.drawString(Data,added + 14,y + 20);
	g2.drawString(Data2,added + 190,y + 20);

        y += 30;
	// CopyChar returns the original plus 90 copies, so this rule is 91 "=" characters.
	String dash = CopyChar("=",90);

	g2.drawString(dash,added + 14,y + 20);

	String Codes = "CODE           DATE";
	String Enter = "ENTER";
        // convertFormat rearranges a year-month-day value into month/day/year; an empty column
        // stays empty.
        String enterdate = convertFormat(getValue("stedate").toString().trim());
        String leavedate = convertFormat(getValue("stldate").toString().trim());
	String Enterdata = getValue("stecode") + "                " + enterdate;
	String Leave = "LEAVE";
	String Leavedata = getValue("stlcode") + "                " + leavedate;
	String Lunch = "LUNCH";
	String Lunchdata = getValue("stlunch");

        // y is 320 from here on: the mailing address prints at 340–420, the code table at 460–520
        // and the logo at 620.
        y += 50;
	g2.drawString(Codes,added + 190,y + 140);
	g2.drawString(Enter,added + 14,y + 160);
	g2.drawString(Enterdata,added + 190,y + 160);
	g2.drawString(Leave,added + 14,y + 180);
	g2.drawString(Leavedata,added + 190,y + 180);
	g2.drawString(Lunch,added + 14,y + 200);
	g2.drawString(Lunchdata,added + 190,y + 200);


        //add the logo
	g2.drawImage(image, added + 290,y + 300, null);


        //print out student mailing address
	String address = getValue("staddress1");
	String cityx = getValue("stcity") + ", " + getValue("ststate") + " " + getValue("stzip");
	String phone = getValue("sthphone1");
	
	// Inserts a dash after the first three characters and puts the sthphone value in front, so
	// "5551234" prints as "<sthphone> 555-1234"; a non-empty value needs at least three
	// characters.
	if(!phone.equals("")) {
	  phone = phone.substring(0,3) + "-" + phone.substring(3);
	  phone = getValue("sthphone") + " " + phone;
        }
	String grade = "GRADE: " + getValue("stgrade");

	g2.drawString("MAILING ADDRESS:",added + 14,y + 20);
	g2.drawString(address,added + 14,y + 40);
	g2.drawString(cityx,added + 14,y + 60);
	g2.drawString(phone,added + 14,y + 80);
	g2.drawString(grade,added + 14,y + 100);

        //print out student primary contact
	String address2 = "";
	String city2 = "";
	String relationship = "";
	String phone2 = "";
        // The guardian is used when the guardian address is filled in. Otherwise the father is
        // tried, then the mother. The name is replaced at each fallback even when the mother's
        // address is also empty, so her name can print with blank lines under it.
        String name = getValue("stglname") + " " + getValue("stgfname");
        address2 = getValue("stgaddress1");

        if (!address2.equals("")) {
          city2 = getValue("stgcity") + ", " + getValue("stgstate") + " " + getValue("stgzip");
          relationship = getValue("stgrelationship");
          System.out.println();
          phone2 = getValue("stgphone1");
          if(!phone2.equals("")) {
	    phone2 = phone2.substring(0,3) + "-" + phone2.substring(3);
	    phone2 = getValue("stgphone") + " " + phone2;
          }
        } else {
          name = getValue("stflname") + " " + getValue("stffname");
          address2 = getValue("stfaddress1");
	  if(!address2.equals("")) {
	    city2 = getValue("stfcity") + ", " + getValue("stfstate") + " " + getValue("stfzip");
	    relationship = "Father";
	    phone2 = getValue("stfphone1");
	    if(!phone2.equals("")) {
	      phone2 = phone2.substring(0,3) + "-" + phone2.substring(3);
	      phone2 = getValue("stfphone") + " " + phone2;
            }
          }
          else {
            name = getValue("stmlname") + " " + getValue("stmfname");
	    address2 = getValue("stmaddress1");
	    if(!address2.equals("")) {
	      city2 = getValue("stmcity") + ", " + getValue("stmstate") + " " + getValue("stmzip");
	      relationship = "Mother";
	      phone2 = getValue("stmphone1");
	      if(!phone2.equals("")) {
		phone2 = phone2.substring(0,3) + "-" + phone2.substring(3);
		phone2 = getValue("stmphone") + " " + phone2;
              }
            }
          }
        }
        System.out.println("relationship: " + relationship);
        System.out.println(" manual entry: " +getDatatabBook("stgrelationship"));
        // The manual entries are fetched on every draw, even when no relationship code needs
        // expanding.
        Vector funds = manualLoader.getVector(getDatatabBook("stgrelationship"));
        System.out.println(" entry from the manual: " + funds);
        if(!relationship.equals("")) {
          // Only codes of one or two characters are expanded; "Father", "Mother" and longer stored
          // values print as they are.
          if(relationship.length() <= 2) {
            int i = 0;
            String language = "";
            System.out.println("relationship = " + relationship);
            //look up the relationship code in the manual entries
            while(!relationship.equals(language)) {
              if(i >= funds.size()) {
                language = "";
                break;
              }
              System.out.println("funds = " + funds.elementAt(i));
              language = String.valueOf(funds.elementAt(i));
              language = language.substring(0,3).trim();
              i++;
            }
            if(relationship.equals(language)) {
              // i has already moved one past the match, so i-1 is the matching entry; substring(3)
              // keeps the description, so "M  Mother" becomes "Mother".
              relationship = String.valueOf(funds.elementAt(i-1));
              relationship = relationship.substring(3);
              System.out.println("relationship found : " + relationship);
            }
          }
        }

        g2.drawString(name,added + 200,y + 20);
	g2.drawString(address2,added + 200,y + 40);
	g2.drawString(city2,added + 200,y + 60);
	g2.drawString(relationship,added + 200,y + 80);
	g2.drawString(phone2,added + 200,y + 100);

    }//end of drawShapes

    //getting the database value
    private String getValue(String Field) {
    String temp = "";
    try {
        try {
            temp = CentralQuery.getString(Field).trim();
        } catch(NullPointerException npe) {
        }
    } catch(SQLException sqle) {
    }//end of catch
    return temp;
  }//end of getValue

  // SQLEXCEPTION CATCHER
  void Query(String Query){
    try{
        CentralQuery = dlink.executeQuery(Query,false);
    } catch(SQLException e){
            String message3 = "";
            for( SQLException ex = e; ex != null; ex = ex.getNextException() )
            {
                message3 = "SQL Exception Actual Query Time(Line 2277): " + ex.getMessage();
                System.out.println(message3);
            }//End of For Loop
      }//end of catch
   }//End of Query


  /**
   * Months outside 1–12 fall through to 28; February gives 29 whenever the year divides by 4.
   */
  public int GetLastDayOfMonth(int myMonth, int myYear){
        int returnlastDay = 28;;
        switch ( myMonth ){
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
         }//end of switch statement
         if ( (myYear % 4 == 0) && (myMonth == 2) ) {
                  returnlastDay = 29;
         }
         return(returnlastDay);
  }//end of GetLastDayOfMonth


  /**
   * Returns 0 (PAGE_EXISTS) for page 0 and 1 (NO_SUCH_PAGE) after it, so one page is printed.
   * Drawing is not shifted by the imageable area, so coordinates count from the paper corner.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
	if (pi >= 1) {return 1;}
        drawShapes((Graphics2D) g);
        return 0;
  }//END OF PRINT

  /**
   * Changes the shared RepaintManager, so the setting applies to every component that manager
   * serves, not only c.
   */
  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

    public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  /**
   * Opens a 580 by 500 frame showing miscPrintStudentRoll built from the static c; closing the
   * window ends the program.
   */
  public static void main(String s[]) {
         WindowListener l = new WindowAdapter() {
                public void windowClosing(WindowEvent e) {System.exit(0);}
                public void windowClosed(WindowEvent e) {System.exit(0);}
     };//end of windowListener
     JFrame f = new JFrame();
     f.addWindowListener(l);
     JPanel panel = new JPanel();
     f.getContentPane().add("South", panel);
     f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
     f.setSize(580, 500);
     f.show();
  }//end of main

  public String convertFormat(String date) {
      if(date.length() < 1) return date;
      try {
        String oldDate = date;
        String month = oldDate.substring(5,7);
        String year = oldDate.substring(0,4);
        String day = oldDate.substring(8,10);
        String newDate = month + "/" + day + "/" + year;
        return newDate;
      } catch(NullPointerException npe) {
        return date;
      }
  }

  /**
   * Caches the datatab reader on first use. It returns the tooltip with "-field" appended, or a
   * "No tip available" text when there is no code reader, no reader could be obtained, or no tip
   * exists.
   */
  public String assignToolTip(String dbField){
     String tip = "";
     if(dbField == null) return tip;
     //displays the tooltips for the text boxes
     if(master.getCodeReader() == null){
       tip = "No tip available-" + dbField;
       return tip;
     }
     //outputs the tooltips for the text boxes
     if(datatab == null){
       try{
         datatab = this.master.getCodeReader().getDataTabDB();
       }//end of try
       catch(Exception e){
         this.master.addError("Course Editor assignToolTip:" + e);
         this.master.SpitErrors();
         tip = "No tip available-" + dbField;
         return tip;
       }
     }//end of if
     try {
         tip = datatab.getToolTip(dbField);
         if(tip != null) {
           tip = tip + "-" + dbField;
         } else {
           tip = "No tip available-" + dbField;
         }
     } catch(Exception exc) {
         tip = "No tip currently available.";
     }
     return tip;
  }

  /**
   * Formats the current time plus three seconds as MM/dd/yyyy followed by a 12-hour time with no
   * AM/PM marker; the padded time pattern leaves a double space between date and time.
   */
  private String getLDate() {
     String repdate = null;
     String reptime = null;
     //these are the format and patterns to change the date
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
  }//end of getLDate

  /**
   * Steps back one day at a time until a Monday; returns today when today is a Monday.
   */
  private Calendar getLastMonday() {
     Calendar today = new GregorianCalendar();
     int day = today.get(Calendar.DAY_OF_WEEK);
     while (day != Calendar.MONDAY) {
        today.add(Calendar.DAY_OF_MONTH,-1);
        day = today.get(Calendar.DAY_OF_WEEK);
     }
     return today;
  }//end of getLastMonday

  /**
   * Six digits are read as MMddyy and eight digits with no slash as MMddyyyy, and slashes are
   * inserted in either case; the result is then normalised through GetADate, FormatDate and
   * MiscFunctions.makeDate and written back into the field.
   */
  public void showDate(JTextField datetxt) {
   String curDateStr = datetxt.getText();
   if(curDateStr.length() == 6) {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
   }
    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
   }
   if(curDateStr != null) {
     curDateStr = curDateStr.trim();
   }
   SimpleDateFormat dfm = new SimpleDateFormat("MM/dd/yyyy");
   SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
   GetADate newDate = new GetADate(curDateStr);
   String newDateStr = newDate.UsersInputDate;
   if(newDateStr == null) {
     newDateStr = "";
   }
   FormatDate fd = new FormatDate(newDateStr);
   String formDateStr = fd.returnFormattedDate;
   String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);
   datetxt.setText(finDateStr);
  }

  /**
   * Appends countCopies copies to the original, so the result has countCopies + 1 repetitions.
   */
  private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for(int i = 0; i < countCopies; i++) {
          valueS = valueS + oldValueS;
        }
        return valueS;
    }

    /**
     * Trims, pads on the right with spaces up to cut, then truncates to cut: "ab" with 5 gives "ab
     * ".
     */
    private String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for(int i = 0; i < (cut-length); i++) {
          valueS = valueS+" ";
        }
        if(valueS.length() > cut)
          valueS = valueS.substring(0,cut);
        return valueS;
    }

    /**
     * Trims, pads on the left with spaces up to cut, then truncates: "ab" with 5 gives "   ab".
     */
    private String CutLineL(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for(int i = 0; i < cut-length; i++) {
          valueS = " "+valueS;
        }
        if(valueS.length() > cut)
          valueS = valueS.substring(0,cut);
        return valueS;
    }//end of CutLineL

    /**
     * Each pass adds one space on each side, and i advances by two. For "ab" with 5 the gap is 3,
     * so passes at i 0 and 2 give "  ab  " (6 characters), which is then cut to "  ab ".
     */
    private String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for(int i = 0; i < cut-length; i++,i++) {
          valueS = " "+valueS+" ";
        }
        if(valueS.length() > cut)
          valueS = valueS.substring(0,cut);
        return valueS;
    }//end of CutLineC

  /*
 * Looks up the manual code for a datatab element.
 */
  private String getDatatabBook(String dtVarName){
    String tt = "";
    String dtQuery = null;
    ResultSet dtrs = null;
    dtQuery = "select element, manualcode from datatab where element = '" + dtVarName + "' limit 1";
    try{
      dtrs = dlink.executeQuery(dtQuery,false);
      dtrs.first();
      int rows = 0;
      rows = dtrs.getRow();
      if(rows == 0) return tt;
      if(dtrs.getString("manualcode") != null) {
        tt = dtrs.getString("manualcode").trim();
      }
      dtrs.close();
     } catch(SQLException e) {
       e.printStackTrace();
       String message = "SQL Error: " + e;
       JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
     }
  return tt;
  }

  //class constants and variables

  private Color lightBlueColor = new Color(204,255,255);
  public Color panelbg = new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);
  private TimeCounter PrintCopies = new TimeCounter(0,30,false);


  private int FirstDay = 1;
  private ResultSet resEmpsubRS = null;

  private manualReader createCombo = new manualReader();

  private int[] morningArray;
  private int[] eveningArray;
  /**
   * Filled lazily by assignToolTip from the master's code reader and reused on later calls.
   */
  private datatabDB datatab = null;
  private boolean doubleSpace = false;
  private int maxSize = 0;

  private int mTotal;
  private int eTotal;
  private int total;
  private int PageCount;
  private int maxRow;

  //GUI variables
  private JDialog contactDialog = null;
  private JDialog PrintSetup = null;
  private JTextField dateT = new JTextField();
  private JTextField phoneT = new JTextField();
  private JCheckBox disYes = new JCheckBox("YES");
  private JCheckBox disNo = new JCheckBox("NO");

  private String[] TitleArray;
  private int startRow = 0;
  private int VectorSize = 0;

  private int removeCount = 0;
  private int PassCount = 0;


}//end of class
