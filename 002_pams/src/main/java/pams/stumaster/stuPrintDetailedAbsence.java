/*
 * Prints a one-page attendance history for a single student record. drawShapes runs three SQL
 * queries in a row: the school's sponsor row, the student row for Record, then the attendance rows
 * since startDate. Query stores each result in the shared CentralQuery cursor, and getValue reads
 * fields from it. Columns are built by padding and cutting strings to fixed widths, then drawn at
 * fixed coordinates. The same drawing serves screen painting, the Printable callback and three
 * print paths: the constructor, the copies dialog and a button handler. getToday must run before
 * the attendance query because it sets startDate and replaces schoolYearS.
 */
package pams.stumaster;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JButton;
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
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

public class stuPrintDetailedAbsence extends JPanel implements Runnable, Printable, ActionListener {
	
   /**
    * Line widths in points; drawShapes only ever selects thinStroke.
    */
   static final BasicStroke thinStroke = new BasicStroke(0.5f);
   static final BasicStroke stroke = new BasicStroke(1.0f);
   static final BasicStroke wideStroke = new BasicStroke(1.5f);

   /**
    * A one-element dash array makes the dashes and the gaps both 10 units long.
    */
   static final float dash1[] = {10.0f};
   static final BasicStroke dashed = new BasicStroke(1.0f,
                                                     BasicStroke.CAP_BUTT,
                                                     BasicStroke.JOIN_MITER,
                                                     10.0f, dash1, 0.0f);


   /**
    * Building an instance is enough to print: after the school year, district and school number
    * are loaded from SysFile, FullPrintJob sends one landscape page to the printer without a
    * dialog. The static report options are not read here, so they keep whatever the last
    * readAbsReportOptions call set.
    */
   public stuPrintDetailedAbsence(Master m, int Recnum) {
		
	   master = m;
	   dlink = new DataLink(master); 
	   Record = Recnum;

      SysFile sysData = new SysFile(master);

      schoolYearS = sysData.getSchoolYear();

      schoolDistrictS =  sysData.getDistrictNumber();

      schoolNumberS =  sysData.getSchoolNumber();


      FullPrintJob ();
	
   }

   /** 
    * Convenience method that prints the given component. 
    */
   public static void printComponent(Component c) {
      // Hands the component to miscPrintStudentRoll; this class's own report drawing is not
      // involved.
      new miscPrintStudentRoll(c).print();
   }
		
   /**
    * Lets the class be passed to a Thread; the thread only opens the copies dialog.
    */
   public void run () {
		SetupDialog ();			
   }
       
   /**
    * Uses the default printer with no dialog; any failure is printed to standard error and the job
    * is dropped.
    */
   public void print() {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat format = new PageFormat();
      format.setOrientation(PageFormat.LANDSCAPE);
      printJob.setPrintable(this, format);
      try {
         printJob.print();
      } catch(Exception PrintException) {
         PrintException.printStackTrace();
      }
   }

	/**
	 * Only the first line of the file is read, and it is split on commas into up to eleven fields
	 * in a fixed order: two print-over values, five equal values, then date start/end and grade
	 * start/end. Fields missing at the end become null. StringTokenizer skips empty fields, so
	 * "a,,b" shifts b into the second slot.
	 */
	public static void readAbsReportOptions() {

		//Variables for the function.
		String line = ""; //Used for pulling misc for each variable.
		try {
   
    		// The path is relative to the working directory and uses a Windows separator.
    		BufferedReader br = new BufferedReader(
                      new FileReader("txt\\absRptSetup.txt"));
     	   line = br.readLine();

    		StringTokenizer st = new StringTokenizer(line, ",");	

    		//Variables for users print over range options.
    		if (!st.hasMoreTokens()) userPrintOverFrom = null; else userPrintOverFrom = st.nextToken().trim();
    		if (!st.hasMoreTokens()) userPrintOverTo = null; else userPrintOverTo = st.nextToken().trim();
    		if (!st.hasMoreTokens()) equalVar1 = null; else equalVar1 = st.nextToken().trim();
    		if (!st.hasMoreTokens()) equalVar2 = null; else equalVar2 = st.nextToken().trim();
    		if (!st.hasMoreTokens()) equalVar3 = null; else equalVar3 = st.nextToken().trim();
    		if (!st.hasMoreTokens()) equalVar4 = null; else equalVar4 = st.nextToken().trim();
    		if (!st.hasMoreTokens()) equalVar5 = null; else equalVar5 = st.nextToken().trim();

    		//Variables for pull range options.
    		if (!st.hasMoreTokens()) userDateStart = null; else userDateStart = st.nextToken().trim();
    		if (!st.hasMoreTokens()) userDateEnd = null; else userDateEnd = st.nextToken().trim();
    		if (!st.hasMoreTokens()) userGradeStart = null; else userGradeStart = st.nextToken().trim();
    		if (!st.hasMoreTokens()) userGradeEnd = null; else userGradeEnd = st.nextToken().trim();

      	br.close();
      
    	} catch (FileNotFoundException fnfe) {    

    		System.out.println(fnfe);
    		// A missing file only shows a message, so every option keeps its previous static
    		// value.
    		JOptionPane.showMessageDialog(null , "The file, \"absRptSetup.txt,\" cannot be found!");
      	
    	} catch (IOException ioe) {
    		
  			System.out.println(ioe);
      	
    	}		

		}  
	   
	/**
	 * Each call builds a fresh dialog; the copies field is reset to 1 first, so a count from an
	 * earlier opening does not carry over.
	 */
	public void SetupDialog () {
			
	   PrintSetup = new JDialog();

		PrintSetup.getContentPane().setLayout(new BorderLayout());

		PrintSetup.setTitle("BUS LOG FORM SETUP");

	   PrintCopies.currentTextField.setText("   01");
	   PrintCopies.MinuteCount = 1;
	   PrintCopies.HourCount = 0;
		
		JPanel TopPanel = new JPanel();

		// With a null layout, the label and the copies field are placed only by their setBounds
		// values.
		TopPanel.setLayout(null);

		TopPanel.setBackground(panelbg);

		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
		int y = 5;
		CopiesLabel.setBounds(0 , y , 70 , 17);

		PrintCopies.setBounds(70 , y - 3, 80 , 25);

		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);

		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);

		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     " , 10 , "Prints a ");

		ButtonPanel.add(PrintButton);
		
		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel, "Center");
		PrintSetup.getContentPane().add(ButtonPanel, "South");
		PrintSetup.setBounds(450 , 300 , 150 , 90);
		PrintSetup.show();

		// The listener is attached after show(). On PRINT, it runs one full print per copy and
		// then closes the dialog.
		PrintButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The text is trimmed before parsing, so the preset "   01" gives 1; text that is
				// not a number throws NumberFormatException and nothing prints.
				int copies = Integer.parseInt(PrintCopies.currentTextField.getText().trim());
				for (int i = 0; i < copies; i++) FullPrintJob ();
				PrintSetup.dispose();
				}
			});
		}
	
	
	
   /**
    * Reacts to any JButton source with a portrait print, and prints only if the user confirms the
    * print dialog.
    */
   public void actionPerformed(ActionEvent e) {
      if ((e.getSource()) instanceof JButton) {
         PrinterJob printJob = PrinterJob.getPrinterJob();
         PageFormat format = new PageFormat();
         format.setOrientation(PageFormat.PORTRAIT);
         printJob.setPrintable(this, format);
         if (printJob.printDialog()) {
            try {
               printJob.print();
            } catch(Exception PrintExceprion) {
               PrintExceprion.printStackTrace();
            }
         }
      }
    
    }
	
   /**
    * Repainting on screen reruns drawShapes, so each repaint runs all three queries again.
    */
   public void paintComponent(Graphics g) {
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D)g;
      drawShapes(g2);
   } 
   
   /**
    * Besides returning today's date as MM/dd/yyyy, it overwrites schoolYearS and startDate as side
    * effects.
    */
   private String getToday () {
      SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
      Date currentDate = new Date();
      String dateString = formatter.format(currentDate);
      String checkYear = dateString.trim().substring(dateString.length() - 4, dateString.length());
      String checkMonth = dateString.trim().substring(0, 2);
      // This is a string compare of the two-digit month, so only months 08 to 12 take this branch.
      // For example, 11/05/2023 gives startDate 08/01/2023 and schoolYearS "2324". July falls
      // into the else branch, so 07/15/2023 gives startDate 08/01/2022 and schoolYearS "2223".
      if (checkMonth.compareTo("07") > 0) {
         int year = Integer.parseInt (checkYear);
         startDate = "08/01/" + checkYear;
         schoolYearS = checkYear.substring(checkYear.length() - 2, checkYear.length());
         year++;
         String temp = new Integer(year).toString().trim();
         schoolYearS = schoolYearS + temp.substring (temp.length() -2, temp.length());
      } else {
         int year = Integer.parseInt (checkYear);
         schoolYearS = checkYear.substring(checkYear.length() - 2, checkYear.length());
         year--;
         startDate = "08/01/" + year;
         String temp = new Integer (year).toString().trim();
         schoolYearS = temp.substring(temp.length() - 2, temp.length()) + schoolYearS;
      }
      return dateString;
   }
   
   public void drawShapes(Graphics2D g2) {

      // Uses schoolYearS as it stands when the query runs; getToday replaces it a few lines later,
      // so a later drawShapes call queries with the year that getToday computed.
      String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor " +
                               "WHERE spyear = '" + schoolYearS + "' and " +
                               "spschool = '" + schoolNumberS + "' and " +
                               "spdistrict = '" + schoolDistrictS + "'";

      Query (SelectS);
      System.out.println (SelectS);
      try {
         // Moves the cursor to the first row; with no matching row, getValue returns empty
         // strings.
         CentralQuery.first();
      } catch (SQLException sqle) {}
      
      String Space = "     ";
      
      String Report = "";
      
      String SchoolName = getValue("spname");
      
      String Zip = getValue ("sppzip");
      
      String Area = getValue ("spphone1");
      
      String Phone = getValue ("spphone2");
      
      // Phone "5551234" becomes "555-1234", and area "601" then makes "(601) 555-1234"; values of
      // three or fewer digits stay as they are.
      if (Phone.length() > 3) Phone = Phone.substring (0, 3) + "-" + Phone.substring (3, Phone.length());
      
      if (Area.length() > 1) Phone = "(" + Area + ") " + Phone;
      
      String todaysDate = getToday ();
      
      // A missing start date, or one shorter than three characters, falls back to today's date.
      if (userDateStart == null || userDateStart.trim().length() < 3) userDateStart = todaysDate;
   
      SelectS =  "SELECT stsidno, stlname, stfname, stsidno FROM stu0001 " +
                         "WHERE recnum = '" + Record + "'";
      
      Query (SelectS);
      try {
         CentralQuery.first();
      } catch (SQLException sqle) {}
      
      String Sidno = getValue ("stsidno");
      
      String Student = getValue ("stfname") + " " + getValue ("stlname");
      
      // Reads only rows on or after startDate, which getToday has just set to August 1 of the
      // current school year.
      SelectS =  "SELECT atrecdate, atcohr, atcomin, atcocd, atcoe, " +
                         " atcoreason, atcihr, atcimin, atcicd, atcie, atcireason, " +
                         "  atdrexcd, atdrexcuse, atdrposted, atdrexreason " +
                         "FROM attendance WHERE atsidno = '" + Sidno + "' and " +
                         "atrecdate >= '" + startDate + "' ORDER BY atrecdate";
      
      Query (SelectS);
      System.out.println (SelectS);
      try {
         CentralQuery.first();
      } catch (SQLException sqle) {}
      
      g2.setPaint(Color.black);
      g2.setStroke(thinStroke);
      
      String Header = "  DETAILED ATTENDANCE HISTORY";
      
      int HeaderLen = Header.length ();
      
      // Centres the title in 120 characters; for the 27-character trimmed title, 47 passes add 94
      // spaces, and the cut to 120 drops one trailing space.
      Header = CutLineC (Header, 120);
      
      int y = 90;
      String CheckPoint;
      
      g2.setFont(new Font("Times", Font.PLAIN, 10));

      int added = 60;
      
      g2.drawString(Header, added + 75, y); y += 16;
      
      // CopyChar("=", 17) yields 18 equals signs, one on each side of the label.
      Header = CutLineC (CopyChar("=" , 17) + "  ACME  STUDENT  RECORDS  " + CopyChar("=" , 17), 120);
      
      g2.drawString (Header, added + 20, y); y+= 16;
      
      Header = CutLineR ("SCHOOL: " + SchoolName, 35) + 
               CutLineR ("STU NAME: " + Student + "   " + Sidno, 50) + getLDate();
      
      g2.drawString (Header, added + 20, y);
      
      // CopyChar adds 115 copies to the original, so the rule is 116 underscores long.
      String FullLine = CopyChar ("_", 115);
      
      g2.drawString(FullLine, added + 20, y + 4);

      // Drawing the rule twice one point apart gives it a heavier look.
      g2.drawString(FullLine, added + 20, y + 5); y += 17;
      
      Header = "  " + CutLineR ("ABS DATE", 14) + CutLineR ("CK OUT", 7) + " " + CutLineR ("CK IN", 7) + " " +
               CutLineR ("CODE", 7) + CutLineR ("       REASON", 55) + CutLineR ("DR", 7) + 
               CutLineR ("       DR REASON", 45);
      
      g2.drawString (Header, added + 20, y);
      
      g2.drawString(FullLine, added + 20, y + 2);

      g2.drawString(FullLine, added + 20, y + 3); y++;
      
      try {
         // The do-while draws one row even when the result set is empty; getValue then returns
         // empty strings, so that row holds only the time colons.
         do {
            y = y + 12;
            String check;
            CheckPoint = CutLineR (getValue("atcohr") + ":" + getValue("atcomin"), 5);
            
            check = getValue ("atcoe");
            
            System.out.println ("Whatever this is: " + check);
            
            // CutLineR(" ", 2) trims to empty and pads back to two spaces, which spaces the
            // check-out time from the check-in time.
            CheckPoint = CheckPoint + CutLineR (" ", 2) +
                  CutLineR (getValue("atcihr") + ":" + getValue("atcimin"), 7); 
            
            CheckPoint = CheckPoint + CutLineR (getValue ("atcocd"), 4) + CutLineR (getValue ("atcoreason"), 30);
            
            // A fixed-width font is needed so the space-padded columns line up from row to row;
            // the header row above stays in Times.
            g2.setFont(new Font("Courier New", Font.BOLD, 10));

            // The date is padded to 12 characters and the DR code to 7, while the three DR fields
            // after it are joined by single spaces without padding.
            Header = CutLineR (getValue ("atrecdate"), 12) + 
                     CheckPoint + 
                     CutLineR (getValue ("atdrexcd"), 7) +
                     getValue ("atdrexcuse") + " " +
                     getValue ("atdrposted") + " " +
                     getValue ("atdrexreason"); 
                  
            g2.drawString(Header, added + 20, y);
            g2.drawString(FullLine, added + 20, y + 2);
         } while (CentralQuery.next());
      } catch (SQLException sqle) {}
      
      return;
   }	
	
	/**
	 * Accepts a character if Character.isLetterOrDigit is true or if it is in the punctuation set
	 * below; others such as quote, @, #, %, &, * and tab are rejected. It reads charAt(0), so an
	 * empty string throws.
	 */
	private boolean isValid (String Letter) {
	
		boolean isValid = false;

		char tempC = Letter.charAt(0);
		if (Character.isLetterOrDigit(tempC)) return true;
		if (Letter.equals (" ") || Letter.equals (".") || Letter.equals (",")) return true;
		if (Letter.equals ("?") || Letter.equals ("$") || Letter.equals ("/") || Letter.equals (":")) return true;				 
		if (Letter.equals (";") || Letter.equals ("(") || Letter.equals ("'") || Letter.equals ("!")) return true;
		if (Letter.equals ("+") || Letter.equals ("-") || Letter.equals (")") ||Letter.equals ("{")) return true;
		if (Letter.equals ("}") || Letter.equals ("=") || Letter.equals ("[") || Letter.equals ("]")) return true;
		if (Letter.equals ("|")) return true;
	
		return isValid;
	}
	
	/**
	 * Returns the trimmed column value, or "" when there is no result set, the cursor is not on a
	 * row, or the column is SQL NULL.
	 */
	private String getValue (String Field) {

		String temp = "";

		try {
			try {
				temp = CentralQuery.getString (Field).trim();
			} catch (NullPointerException npe) {
			}
		} catch (SQLException sqle) {
		}

		return temp;

	}

   /**
    * Months 1 to 12 map to their lengths, and any other number keeps the default of 28.
    */
   public int GetLastDayOfMonth (int myMonth, int myYear) {

		int returnlastDay = 28;

		switch (myMonth) {
		 case 1:  returnlastDay = 31;
			break;
		 case 2:  returnlastDay = 28;
			break;
		 case 3:  returnlastDay = 31;
			break;
		 case 4:  returnlastDay = 30;
			break;
		 case 5:  returnlastDay = 31;
			break;
		 case 6:  returnlastDay = 30;
			break;
		 case 7:  returnlastDay = 31;
			break;
		 case 8:  returnlastDay = 31;
			break;
		 case 9:  returnlastDay = 30;
			break;
		 case 10: returnlastDay = 31;
			break;
		 case 11: returnlastDay = 30;
			break;
		 case 12: returnlastDay = 31;
			break;
		} /* end switch */

	  // February gets 29 whenever the year is divisible by four, so 2024 gives 29 and 2023 gives
	  // 28.
	  if (myYear % 4 == 0 && myMonth == 2)
		 returnlastDay = 29;

	  return (returnlastDay);

	}
	

	
   //  This method actually does the work of drawing on the Graphics object.
   public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {

		// The report is always a single page: index 0 is drawn, and any higher index ends the job.
		// Each call reruns the queries.
		if (pageIndex >= 1)
			return Printable.NO_SUCH_PAGE;
		else {
		  Graphics2D g2 = (Graphics2D)g;
		  drawShapes(g2);
		  return Printable.PAGE_EXISTS;
		}
   }
	
   /**
    * The setting lives on the RepaintManager shared by the component tree, so it stays off for
    * every component it manages until enableDoubleBuffering is called.
    */
   public static void disableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(false);
   }

   public static void enableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
   }

   

   //  Allow the use of this program in a stand-alone application.
   public static void main(String args[]) {
      // Closing the frame ends the whole JVM.
      WindowListener l = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {System.exit(0);}
            public void windowClosed(WindowEvent e) {System.exit(0);}
         };
      JFrame f = new JFrame();
      f.addWindowListener(l);
      JPanel panel = new JPanel();
      f.getContentPane().add("South", panel);
      f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
      f.setSize(580,500);
      f.show();
   }
   public static  Component c;

	/**
	 * Results follow a fixed ladder: null gives "", a missing code reader gives "No tip
	 * available-" plus the field, a found tip gives the tip plus "-" and the field, and any
	 * failure during lookup gives "No tip currently available.".
	 */
	public String assignToolTip(String dbField){
		String tip = "";

		if (dbField == null)
			return tip;

		if (master.getCodeReader() == null) {
				tip = "No tip available-" + dbField;
				return tip;
		}else if (datatab == null) {
			 try {
					 datatab = master.getCodeReader().getDataTabDB();
			 } catch (Exception e) { 
					 master.addError("Course Editor assignToolTip:" + e);
					 master.SpitErrors();
					 tip = "No tip available-" + dbField;
	 			 return tip;
			 }
		}
		 
		try {
			 tip = datatab.getToolTip(dbField);
			 if (tip != null)
			    tip = tip + "-" + dbField;
			 else
			    tip = "No tip available-" + dbField;
		 } catch (Exception exc){
				tip = "No tip currently available.";
		 }
	
		return tip;
	}


   private String schoolName = "";
   private String schoolYear = "";
   private Master master = null;
	
	DataLink dlink = null;
	
   private Color lightBlueColor = new Color(204, 255, 255);
   public Color panelbg = new Color(102, 153, 153);
   private Color yellowColor = new Color(250, 251, 206);
	

	
	
   private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
		
	private int FirstDay = 1;

	/**
	 * Cursor shared by Query, getValue and drawShapes; each Query call replaces it, so reads must
	 * follow the query they belong to.
	 */
	private ResultSet CentralQuery = null;
	
	/**
	 * Formats the current time plus three seconds as date, two spaces, a 12-hour time with no
	 * AM/PM marker, and a trailing space; 2:05:09 in the afternoon shows as 02:05:12.
	 */
	private String getLDate() {

	  String repdate = null;

	  String reptime = null;

	  SimpleDateFormat dateform = new SimpleDateFormat();

	  SimpleDateFormat timeform = new SimpleDateFormat();

	  String dateformat = "MM/dd/yyyy";

	  String timeformat = " hh:mm:ss ";

	  String currtime = null;

	  String currdate = null;

	  GregorianCalendar realDate = new GregorianCalendar();

	  realDate.add(Calendar.SECOND, 3);

	  dateform.applyPattern(dateformat);

	  currdate = dateform.format(realDate.getTime());

	  timeform.applyPattern(timeformat);

	  currtime = timeform.format(realDate.getTime());

	  repdate = currdate + " " + currtime;

	  return repdate;

	}

	/**
	 * Builds the same date and time as getLDate but returns only the MM/dd/yyyy part.
	 */
	private String getSLDate() {

	  String repdate = null;
	  
	  String reptime = null;

	  SimpleDateFormat dateform = new SimpleDateFormat();
	  
	  SimpleDateFormat timeform = new SimpleDateFormat();
	  
	  String dateformat = "MM/dd/yyyy";
	  
	  String timeformat = " hh:mm:ss ";
	  
	  String currtime = null;
	  
	  String currdate = null;
		
	  GregorianCalendar realDate = new GregorianCalendar();
	  
	  realDate.add(Calendar.SECOND, 3);

	  dateform.applyPattern(dateformat);

	  currdate = dateform.format(realDate.getTime());

	  timeform.applyPattern(timeformat);

	  currtime = timeform.format(realDate.getTime());

	  repdate = currdate + " " + currtime;

	  return currdate;

	}


	private manualReader createCombo = new manualReader();

  /**
   * Steps back one day at a time until the day of week is Monday; on a Monday it returns now
   * unchanged, and on a Sunday it goes back six days. The time of day is kept.
   */
  private Calendar getLastMonday() {

    Calendar today = new GregorianCalendar();

    int day; //first day of the week

    for (day = today.get(Calendar.DAY_OF_WEEK);
          day != Calendar.MONDAY;
          day = today.get(Calendar.DAY_OF_WEEK)){

      today.add(Calendar.DAY_OF_MONTH, -1);
    }

    return today;

  }


	/**
	 * Rewrites the field's text in place. Six characters such as 010203 become 01/02/03, and eight
	 * characters with no slash become MM/DD/YYYY. Other lengths pass through unchanged before
	 * GetADate, FormatDate and MiscFunctions.makeDate reshape the text.
	 */
	public void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();

		// Length is checked before trimming, so a padded entry like " 010203" (seven characters)
		// skips both reformatting branches.
		if ( curDateStr.length() == 6 )
			{
			 String month = curDateStr.substring(0,2);
			 String day = curDateStr.substring(2,4);
			 String year = curDateStr.substring(4,6);
			
			 curDateStr = (month + "/" + day + "/" + year);
			}
		
		else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
			 String month = curDateStr.substring(0,2);
			 String day = curDateStr.substring(2,4);
			 String year = curDateStr.substring(4,8);
			
			 curDateStr = (month + "/" + day + "/" + year);
			}
			
			if ( curDateStr != null )
				curDateStr = curDateStr.trim();

    SimpleDateFormat in = new SimpleDateFormat("MM/dd/yyyy");

    SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd");

    GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;
		
		if ( newDateStr == null )
			newDateStr = "";

    FormatDate fd = new FormatDate( newDateStr );

    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

    datetxt.setText(finDateStr);

  }

	
	/**
	 * The loop runs for p = 1 only, so each call prints exactly one page image.
	 */
	private void FullPrintJob () {
		
		int times = 2;

		PageCount = 1;
		for (int p = 1; p < times; p++) print();						
		
	}
   private int PageCount = 0;
   
   private int maxRow = 0;
		
	private JDialog PrintSetup = null;
		
	/**
	 * Returns countCopies + 1 copies, because the original is kept and countCopies more are added:
	 * CopyChar("_", 2) gives "___".
	 */
	private String CopyChar (String valueS, int countCopies) {
		
		String oldValueS = valueS;

		for (int i = 0; i < countCopies; i++)
			valueS = valueS + oldValueS;
		return valueS;

	}
	
	/**
	 * Trims, pads on the right, then truncates to exactly cut characters: CutLineR("CODE", 7)
	 * gives "CODE   ", and CutLineR("ABCDEFGH", 4) gives "ABCD".
	 */
	private String CutLineR (String valueS, int cut) {
		
		valueS = valueS.trim();

		int length = valueS.length();

		for (int i = 0; i < cut - length; i++)
			valueS =  valueS + " ";

		if (valueS.length() > cut) valueS = valueS.substring(0, cut);

		return valueS;
		
	}
	
	/**
	 * Mirror of CutLineR that pads on the left to right-align; text longer than cut keeps its
	 * first cut characters.
	 */
	private String CutLineL (String valueS, int cut) {

		valueS = valueS.trim();

		int length = valueS.length();

		for (int i = 0; i < cut - length; i++)
			valueS = " " + valueS;

		if (valueS.length() > cut) valueS = valueS.substring(0, cut);

		return valueS;

	}
	
	private String CutLineC (String valueS, int cut) {
		
		valueS = valueS.trim();

		int length = valueS.length(); 

		// Each pass adds one space on each side and steps i by two, so an odd gap gives one space
		// too many, which the cut below removes from the right.
		for (int i = 0; i < cut - length; i++, i++)
			valueS =  " " + valueS + " ";

		if (valueS.length() > cut) valueS = valueS.substring(0, cut);

		return valueS;

	}

	/**
	 * Splits text into up to five lines stored in ValidLine1 to ValidLine5, dropping characters
	 * isValid rejects. It breaks at a space once more than maxCount characters have been kept, and
	 * the space opens the next line. With maxCount 3, "ab cd ef gh" gives "ab cd" and " ef gh".
	 * Null input leaves all lines empty.
	 */
	private String CheckAllValid(String checkS, int maxCount) {

		String finalS = ""; String temp = "", temp2 = "";
		
		ValidLine1 = "";  ValidLine2 = "";
		ValidLine3 = "";  ValidLine4 = "";
		ValidLine5 = "";

		int lineCount = 0;

		try {

			boolean fail = false;
			int last = checkS.length();
			int StringCount = 0;
			for (int i = 0; i < last; i++) {
				fail = false;
				temp = checkS.substring(i, i + 1);
				if (isValid (temp)) {

					// StringCount counts kept characters only, so rejected characters never push a
					// break earlier.
					if (temp.equals (" ") && StringCount > maxCount) {

						switch (lineCount) {
							case 0:
								ValidLine1 = finalS;
								break;
							case 1:
								ValidLine2 = finalS;
								break;
							case 2:
								ValidLine3 = finalS;
								break;
							case 3:
								ValidLine4 = finalS;
								break;
							case 4:
								ValidLine5 = finalS;
								break;
							// A sixth line is never stored; the method returns "" while the first
							// five lines stay filled.
							case 5:
								return "";
						}
						finalS = "";
						lineCount++;
						StringCount = 0;
					}

					finalS = finalS + temp;
					StringCount++;
				}
			}
		} catch (NullPointerException npe) {
		}
		// Stores the trailing partial line; the return value is this last line, or "" when it
		// would be the sixth.
		switch (lineCount) {
			case 0:
				ValidLine1 = finalS;
				break;
			case 1:
				ValidLine2 = finalS;
				break;
			case 2:
				ValidLine3 = finalS;
				break;
			case 3:
				ValidLine4 = finalS;
				break;
			case 4:
				ValidLine5 = finalS;
				break;
			case 5:
				return "";
		}

		return finalS;

	}
	
   /**
    * Outputs of CheckAllValid, reset to empty at the start of each call.
    */
   String ValidLine1 = "", ValidLine2 = "", ValidLine3 = "";

   String ValidLine4 = "", ValidLine5 = "";
   
   private datatabDB datatab = null;
	
  /**
   * On success the new result replaces CentralQuery. On SQLException the field keeps the previous
   * result, so the following getValue calls read the old rows.
   */
  void Query(String Query) {

	try {

	  CentralQuery = dlink.executeQuery(Query, false);

	} catch (SQLException e) { 

	  // Walks the chained exceptions so each driver message is printed.
	  for (SQLException ex = e; ex != null; ex = ex.getNextException ()){
		 String message3 = "SQL Exception Actual Query Time(line 2277): " +
								 ex.getMessage();
						System.out.println(message3);
	  }
	} 

  }
   
   private boolean doubleSpace = false;

   private int maxSize = 0;
   
   private int startRow = 0;
   
   private int VectorSize = 0;
   
   private int removeCount = 0;
   
   private int PassCount = 0;
   
   private int Record = 0;
   
   private String schoolYearS = "";

   private String schoolDistrictS = "";

   private String schoolNumberS = "";

   /**
    * The static option fields are shared by all instances and are set only by readAbsReportOptions
    * or the fallback in drawShapes.
    */
   private static String userPrintOverFrom = "";

   private static String userPrintOverTo = "";

   private static String equalVar1 = "";

   private static String equalVar2 = "";

   private static String equalVar3 = "";

   private static String equalVar4 = "";

   private static String equalVar5 = "";

   private static String userDateStart = "";

   private static String userDateEnd = "";

   private static String userGradeStart = "";

   private static String userGradeEnd = "";

   /**
    * Lower bound for the attendance query, set by getToday on each drawShapes call.
    */
   private String startDate = "";
   
}
