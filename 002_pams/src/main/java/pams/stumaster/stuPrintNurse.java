/*
 * Prints a one-page nurse notification for a single student record; the same drawing code can also
 * show it on screen as a Swing panel. Either constructor stores the record number and the school
 * year, district and school, then calls print(). print() hands this object to a PrinterJob, which
 * calls back into print(Graphics, PageFormat, int), and that calls drawShapes. drawShapes runs two
 * queries through Query. Each query replaces the shared CentralQuery field, so getValue reads
 * whichever result set ran last: first the sponsor row for the school header, then the stu0001 row
 * for the student and contact details.
 */
package pams.stumaster;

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
 * As a Printable, a PrinterJob can call back into print(Graphics, PageFormat, int); as a JPanel,
 * the same drawShapes output appears on screen through paintComponent.
 */
public class stuPrintNurse extends JPanel implements Printable{
	static final Color bg = Color.white;
	static final Color fg = Color.black;
	static final Color red = Color.red;
	static final Color white = Color.white;	
	private manualReader manualLoader = new manualReader();
	static final BasicStroke thinStroke = new BasicStroke(.5f);
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(1.5f);
	static final float dash1[] = {10.0f};
	/**
	 * Dash pattern of 10-unit dashes and 10-unit gaps with butt caps and a miter limit of 10.
	 */
	static final BasicStroke dashed = new BasicStroke(1.0f,
                                        BasicStroke.CAP_BUTT,
                                        BasicStroke.JOIN_MITER,
                                        10.0f, 
                                        dash1,
                                        0.0f);
	
	/**
	 * Static component handed to miscPrintStudentRoll by main.
	 */
	public static Component c;
	/**
	 * The year, district and school strings make up the WHERE clause of the sponsor query, so they
	 * must be set before print() runs.
	 */
	private String schoolYearS = "";
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);		
	/**
	 * Record is the recnum matched in the stu0001 query; only FirstDay is given an initial value
	 * here.
	 */
	private int Record, FirstDay = 1;
	private Master master = null;
	DataLink dlink = null;
	private ResultSet resEmpsubRS = null;
	/**
	 * Current result set for getValue; every call to Query overwrites it, so readings depend on
	 * which query ran last.
	 */
	private ResultSet CentralQuery = null;
	private manualReader createCombo = new manualReader();
	private int[] morningArray;
	private int[] eveningArray;
	private datatabDB datatab = null;
	private boolean doubleSpace = false;
	private int maxSize = 0;
	private int mTotal, eTotal, total, PageCount, maxRow;
	private JDialog contactDialog = null;
	private JDialog PrintSetup = null;
	private JTextField dateT = new JTextField();
	private JTextField phoneT = new JTextField();
	private JCheckBox disYes = new JCheckBox("YES");
	private JCheckBox disNo = new JCheckBox("NO");	
	private ResourceManager rm = new ResourceManager();
	private String[] TitleArray;
	private int startRow = 0;
	private int VectorSize =0;
	private int removeCount = 0;
	private int PassCount =0;
	//constructor1  -  prints the notification for a single student record,
	//using the school and district from the system file
	public stuPrintNurse(Master m, int Recnum){
		master = m;
		dlink = new DataLink(master);
		Record = Recnum;
		
		SysFile sysData = new SysFile(master);
		schoolYearS = sysData.getSchoolYear();
		schoolDistrictS = sysData.getDistrictNumber();
		schoolNumberS = sysData.getSchoolNumber();
		// Called last because the print job draws right away, and drawShapes needs Record and the
		// school fields already set.
		print();
	}

	//constructor2  -  prints the notification for a single student record,
	//using the school and district passed in by the caller
	public stuPrintNurse(Master m, int Recnum, String school, String district){
		master = m;
		dlink = new DataLink(master);
		Record = Recnum;
		
		SysFile sysData = new SysFile(master);
		schoolYearS = sysData.getSchoolYear();
		// The caller's school and district replace the system file values, but the year still
		// comes from SysFile.
		schoolDistrictS = district;
		schoolNumberS = school;
		print();
	}

 	//Static Print  -  static print method allows any class, static or otherwise, to easily print a component (panel, dialog, list, anything).
    public static void printComponent(Component c) {
        new miscPrintStudentRoll(c).print();
    }
    
    //Sends this printable to the printer in portrait orientation using a printer job object.
	public void print() {
		PrinterJob printJob =PrinterJob.getPrinterJob() ;
		// A fresh PageFormat uses the printer job's default paper and margins, with only the
		// orientation set here.
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.PORTRAIT);
		printJob.setPrintable(this, format);
		try {
            // No print dialog is shown before this call, and any failure is only written to the
            // stack trace, so the user sees no error.
            printJob.print();
        } catch(Exception ex){
			ex.printStackTrace();
		}
	}
   
	//Since this is a sub class of JPanel, this paints the same content on screen
public void paintComponent(Graphics g) {
	    // Clears the background before drawing, so old content does not show through.
	    super.paintComponent(g);
	        
	    Graphics2D g2 = (Graphics2D)g;
	    drawShapes(g2); //draw the notification onto the panel's graphics
	    
}

//draw shapes is where we do all our drawing.
public void drawShapes(Graphics2D g2)
{

	 Image image = null;
		BufferedImage img = null;
	    try {
	    	
	    	 // Any failure while loading the logo is swallowed by the outer catch, and image may
	    	 // stay null.
	    	 ImageIcon belbetecIcon = new ImageIcon(rm.getClass().getResource("/images/edgearlogo.jpg"));
	    	 image = belbetecIcon.getImage();
	    	 // Waiting on the tracker makes the image finish loading before getWidth and getHeight
	    	 // are read; until then they can report -1.
	    	 MediaTracker tracker = new MediaTracker(this);
	    	 tracker.addImage(image, 0);
	    	 
	    	 try {
	    		    // An interruption is ignored, and drawing goes on with whatever has loaded.
	    		    tracker.waitForID(0);
	    		}
	    		catch (InterruptedException ie) {
	    		}
	    	 int iw = image.getWidth(null);
		     int ih = image.getHeight(null);
			 
		     img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
	    }
	    catch (Exception exc) {
	    }
	// The result is left in CentralQuery, and every getValue call up to the student query reads
	// the sponsor row.
	String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor WHERE spyear = '" + schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
	Query(SelectS);
	// With no matching row, first() leaves no current row, and getValue then returns "" for each
	// sponsor column.
	try{   CentralQuery.first();}
	catch (SQLException sqle){   }
	
	String Space = "     ";
	String Report = "";
	// All sponsor columns must be read here, before the student query below replaces CentralQuery.
	String Fill = getValue("sppzip");
	String Area = getValue("spphone1");
	String Phone = getValue("spphone2");
	String schoolName = getValue("spname");
	String Phone_segment1 = "";
	String Phone_segment2 = "";
	String line = "__________________________";
	
	// When the area code has at least two characters, the number is rebuilt and split. For
	// example, Area "555" and Phone "1234567" give "(555) 1234567" (13 characters), then "(555)
	// 123" and "4567", so Header2 is "(555) 123-4567". Otherwise Header2 is just "-".
	if (Area.length()>1)
	{
		Phone = "(" + Area + ") " + Phone;
		if (Phone.length() >= 13)
		{
			Phone_segment1 = Phone.substring(0, 9);
			Phone_segment2 = Phone.substring(9, 13);
		}
		
	}
	
    // Replaces CentralQuery, so from here on getValue reads student columns.
    SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
    Query(SelectS);
	try{   CentralQuery.first();}
	catch (SQLException sqle){   }
	
    g2.setPaint(Color.black);
			   
	g2.setStroke(thinStroke);
	System.out.println("setting up print object");
    String Header = "";
    String Header2 = "";
    String Header3 = "";
    String Header4 = "";
    String Header5 = "";
    String Header6 = "";
	Header = "==================    " + schoolName + "   ==================";
	Header2 = Phone_segment1 + "-" + Phone_segment2;
	Header3 = "Run Date: " + getLDate();
    Header4 = "NURSE NOTIFICATION";
    Header5 = "Secretary: Please forward this notification to appropriate personnel so that";
    Header6 = "they can update their records:";
    
	// y is the text baseline and added is the left margin, both measured from the page origin in
	// printer units of 1/72 inch.
	int y = 90;
	int added = 60;
	g2.setFont(new Font("Times", Font.PLAIN, 12));
    g2.drawString(Header, added + 20, y);
	g2.drawString(Header2, added + 185, y + 20);
	g2.drawString(Header3, added + 140, y + 70);
	// Drawn at y+45, so NURSE NOTIFICATION appears between the phone line (y+20) and the run date
	// (y+70), even though it is drawn after both.
	g2.drawString(Header4, added + 145, y + 45);
	// y moves from 90 to 190 for the secretary note, then to 240, 270 and 320 in the steps below.
	y = y + 100;
	g2.drawString(Header5, added + 14, y);
	g2.drawString(Header6, added + 72, y + 15);
	
	String Row = "STUDENT NAME                        SS#                   SID         HOMEROOM";
	g2.drawString(Row, added + 14, y + 50);
	y = y + 50;
	String Data = getValue("stlname") + ", " + getValue("stfname");
	String Data2 = getValue("stssn") + "       " + getValue("stsidno") + "     " + getValue("sthomeroom");
	
	g2.drawString(Data, added + 14, y + 20);
	g2.drawString(Data2, added + 190, y + 20);

	y = y + 30;
	// CopyChar returns 91 '=' characters here: the original character plus 90 appended copies.
	String dash = CopyChar("=", 90);
	g2.drawString(dash, added + 14, y + 20);
	
	String Codes = "CODE           DATE";
	String Enter = "ENTER";

	// convertFormat expects yyyy-mm-dd text; an empty column stays empty.
	String enterdate = convertFormat(getValue("stedate").toString().trim()) ;
	String leavedate = convertFormat(getValue("stldate").toString().trim()) ;
    
	String Enterdata = getValue("stecode") + "                " + enterdate;
	String Leave = "LEAVE";
	String Leavedata = getValue("stlcode") + "                " + leavedate;
	// With y now 320, the code/date table lands at 460–500, the mailing block at 340–420 and the
	// logo at x 350, y 620.
	y = y + 50;
	g2.drawString(Codes, added + 190, y + 140);
	g2.drawString(Enter, added + 14, y + 160);
	g2.drawString(Enterdata, added + 190, y + 160);
	g2.drawString(Leave, added + 14, y + 180);
	g2.drawString(Leavedata, added + 190, y + 180);
	
	g2.drawImage(image, added + 290, y + 300, null);

	 
	String address = getValue("staddress1");
	String cityx = getValue("stcity") + ", " + getValue("ststate") + " " + getValue("stzip");
	// The home number is split after its third character and the sthphone value is put in front.
	// For example, "5551234" becomes "555-1234", preceded by that value and a space.
	String phone = getValue("sthphone1");
	if (phone.equals("") == false)
	{
		phone = phone.substring(0, 3) + "-" + phone.substring(3);
		phone = getValue("sthphone") + " " + phone;
	}
	String grade = "GRADE: " + getValue("stgrade");
	
	g2.drawString("MAILING ADDRESS:", added + 14, y + 20);	
	g2.drawString(address, added + 14, y + 40);
	g2.drawString(cityx, added + 14, y + 60);
	g2.drawString(phone, added + 14, y + 80);
	g2.drawString(grade, added + 14, y + 100);

	String address2 = "";
	String city2 = "";
	String relationship = "";
	String phone2 = "";

	//contact is the guardian if an address is on file, otherwise the father, otherwise the mother
	String name = getValue("stglname") + " " + getValue("stgfname");
	address2 = getValue("stgaddress1");
	if (address2.equals("") == false)
	{
		city2 = getValue("stgcity") + ", " + getValue("stgstate") + " " + getValue("stgzip");
		relationship = getValue("stgrelationship");
		phone2 = getValue("stgphone1");
		if (phone2.equals("") == false)
		{
			phone2 = phone2.substring(0, 3) + "-" + phone2.substring(3);
			phone2 = getValue("stgphone") + " " + phone2;
		}
	}
	else
	{
		name = getValue("stflname") + " " + getValue("stffname");
		address2 = getValue("stfaddress1");
		if (address2.equals("") == false)
		{
			city2 = getValue("stfcity") + ", " + getValue("stfstate") + " " + getValue("stfzip");
				// The father and mother branches set fixed relationship codes. These are looked up
				// in the manual below, the same way as a stored guardian code.
				relationship = "08";
			phone2 = getValue("stfphone1");
			if (phone2.equals("") == false)
			{
				phone2 = phone2.substring(0, 3) + "-" + phone2.substring(3);
				phone2 = getValue("stfphone") + " " + phone2;
			}
		}
		else
		{
			name = getValue("stmlname") + " " + getValue("stmfname");
			address2 = getValue("stmaddress1");
			if (address2.equals("") == false)
			{
				city2 = getValue("stmcity") + ", " + getValue("stmstate") + " " + getValue("stmzip");
					relationship = "16";
				phone2 = getValue("stmphone1");
				if (phone2.equals("") == false)
				{
					phone2 = phone2.substring(0, 3) + "-" + phone2.substring(3);
					phone2 = getValue("stmphone") + " " + phone2;
				}
			}
		}
	}
	
	System.out.println(relationship + "relationship");
	//look up the relationship code in the manual's legal values to get its description
	Vector funds = manualLoader.getVector(getDatatabBook("stgrelationship"));
	if (relationship.equals("") == false)
	{
		String language = "";
		// The search starts at index 1, so element 0 of the vector is never compared.
		int i = 1;
		System.out.println("language = " + language);
		while (! relationship.equals(language)) {
			// If the vector runs out without a match, the raw code is kept as the relationship
			// text.
			if (i >= funds.size())
			{
				language = "";
				break;
			}	
			System.out.println(("funds = " + funds.elementAt(i)));
			// Each entry's first three characters, trimmed, are its code. For example, "XY
			// DESCRIPTION" has the code "XY".
			language = String.valueOf(funds.elementAt(i));
			language = language.substring(0, 3).trim();
			// i is advanced after each comparison, so on a match the entry found is at i-1.
			i++;
		}
		if (relationship.equals(language))
		{
			relationship = String.valueOf(funds.elementAt(i-1));
			// Keeps the text from index 3 on, so "XY DESCRIPTION" prints as "DESCRIPTION".
			relationship = relationship.substring(3);
		}
		System.out.println(relationship + "relationship");
	}
	// The contact column starts at x 260, beside the student's mailing address at x 74.
	g2.drawString(name, added + 200, y + 20);
	g2.drawString(address2, added + 200, y + 40);
	g2.drawString(city2, added + 200, y + 60);
	g2.drawString(relationship, added + 200, y + 80);
	g2.drawString(phone2, added + 200, y + 100);
}

//returns the trimmed column value of the current row, or "" if it is missing
private String getValue(String Field){
	String temp = "";
	// A NullPointerException comes from a null CentralQuery or an SQL NULL column, and an
	// SQLException from a missing row or column; both give "".
	try{  temp = CentralQuery.getString(Field).trim();}
	catch (NullPointerException npe){   temp = "";   }
	catch (SQLException sqle){   temp = "";   }
	
	
			return temp;
}

void Query(String Query)
{
 // Store the result set for use by the program 
 try
 {
   // On an SQLException, CentralQuery keeps its previous result set, and each chained exception
   // message is printed.
   CentralQuery = dlink.executeQuery(Query, false);
 }
 catch (SQLException e)
 {
   SQLException ex = e;
   while(ex != null) {
                String message3 = "SQL Exception Actual Query Time(Line 2277): " + ex.getMessage ();
                ex = ex.getNextException ();
                System.out.println (message3);
  }
 }
}

//Get Last Day of month by looking at month and year
 public int GetLastDayOfMonth(int myMonth, int myYear)
 {
  //last day of each month
 	int returnlastDay = 28;
 	// Any month outside 1–12 keeps the default of 28.
 	switch (myMonth)
 	{
 		case 1:
 			returnlastDay = 31; 
 			break;
 		case 2:
 			returnlastDay = 28;
 			break;
 		case 3:
 			returnlastDay = 31; 
			break;
 		case 4:
 			returnlastDay = 30; 
			break;
 		case 5:
 			returnlastDay = 31; 
			break;
 		case 6:
 			returnlastDay = 30; 
			break;
 		case 7:
 			returnlastDay = 31; 
			break;
 		case 8:
 			returnlastDay = 31; 
			break;
 		case 9:
 			returnlastDay = 30; 
			break;
 		case 10:
 			returnlastDay = 31; 
			break;
 		case 11:
 			returnlastDay = 30; 
			break;
 		case 12:
 			returnlastDay = 31; 
			break;
 	}
	
	//feb is 29 when year /4 
 	if ((myYear % 4) == 0)
	{
 		if (myMonth == 2)
		{
 			returnlastDay = 29;;
		}
	}
 	return returnlastDay;	
 } //GetLastDayofMonth
 
// Continue prompting method for printjob
//*********************************************************
public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    // Only page index 0 exists. A PrinterJob may call this more than once for the same page, and
    // each call reruns both queries in drawShapes.
    if (pi >= 1) return Printable.NO_SUCH_PAGE;
 
        drawShapes((Graphics2D)g);
 
        return Printable.PAGE_EXISTS;
}

//Turn off the buffer (slow screen)
public static void disableDoubleBuffering(Component c) {
    // The change is made on the RepaintManager returned for c, which Swing components share, so it
    // is not limited to c.
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
}

//turn on the buffer (this is default)
public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
}

//main static method (if run individually, like a standalone app, we need this)
public static void main(String[] s) {
    // Closing or disposing the window ends the whole process.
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
        f.getContentPane().add("South", panel);
        // The frame shows miscPrintStudentRoll's content pane in the centre, with an empty panel
        // along the bottom.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();
 } 


//--------------------------------
//this method takes the yyyy-mm-dd date and formats it to mm/dd/yyyy
public String convertFormat(String date)
{
	// Only an empty string is returned unchanged. Otherwise characters 0–3, 5–6 and 8–9 are taken
	// as year, month and day, whatever separators sit between them.
	if (date.length() < 1)
	return date;
	
	String oldDate = date;
	String month = "";
	String year = "";
	String day = "";
	String newDate = "";
	try{
	month = oldDate.substring(5, 7);
	year = oldDate.substring(0, 4);
	day = oldDate.substring(8, 10);
	newDate = month + "/" + day + "/" + year;
	}
	catch (NullPointerException npe){return date;}

	return newDate;
}

//--------------------------------------
//this method takes in the datatab variables, and searches the database for the associated tooltip for that variable
//if nothing found, it returns no tip available
//the database field name is appended to the tooltip after a dash
public String assignToolTip(String dbField)
{
	String tip = "";
	// A null field name yields an empty tip, not the "No tip available" text.
	if (dbField == null)
		return tip;
	
	//fall through to here if datatab not loaded
	//will return a no tip available
	if (this.master.getCodeReader() == null)
	{
		tip = "No tip available-" + dbField;  
		return tip;
	}
	
	//after checking to see if codeReader is loaded, check for existing datatab.  
	//keep this after the codereader check or it wont be ready if loaded by codereader
	//the datatab is taken from the codereader, so still only one datatabDB exists
	if (datatab == null)
	{  
		try
		{
			// The datatab is kept in the field, so later calls skip this lookup and reuse it.
			datatab = this.master.getCodeReader().getDataTabDB();
		}
		catch (Exception e)
		{
			this.master.addError("Course Editor assignToolTip:" + e);	
			this.master.SpitErrors();
			tip = "No tip available-" + dbField;  
			return tip;
		}
		
	}

	//if we have a null return because the column name isn't found,
	//return a no tip available   else return the tooltip
	try
	{
		tip = datatab.getToolTip(dbField);
		//Here we are adding the column name (dbField) to the toolTip
		if (tip != null)
		{
			// For example, a tip of "Grade" for field "stgrade" becomes "Grade-stgrade".
			tip = tip + "-" + dbField;
		}
		else
		{
			tip = "No tip available-" + dbField;
		}
	}
	//the try statement may throw an error if nothing returned
	catch (Exception exc)
	{
		// This generic message is the one fallback that leaves out the field name.
		tip = "No tip currently available.";
	}
	
	return tip;
}

private String getLDate()

	{
	    String repdate = null;
	    String reptime = null;
	    SimpleDateFormat dateform = new SimpleDateFormat();
	    SimpleDateFormat timeform = new SimpleDateFormat();
	    String dateformat = "MM/dd/yyyy";
	    String timeformat = " hh:mm:ss ";
	    String currtime = null;
	    String currdate = null;
	    
	    GregorianCalendar realDate  = new GregorianCalendar();
	    
	    // The reported run time is three seconds ahead of the clock.
	    realDate.add(Calendar.SECOND, 3);
	    
	    dateform.applyPattern(dateformat);
	    currdate = (dateform.format(realDate.getTime()));
	    // The time pattern uses a 12-hour hour with no AM/PM marker and has spaces on both sides.
	    // With the joining space, the result reads "MM/dd/yyyy  hh:mm:ss " with two spaces in the
	    // middle.
	    timeform.applyPattern(timeformat);
	    currtime = (timeform.format(realDate.getTime()));
		repdate = currdate + " " +currtime;
		   
	    return repdate;
	}
 

private Calendar getLastMonday(){
	// Steps back one day at a time until it reaches a Monday, at most six steps, and returns today
	// when today is Monday; the time of day is left unchanged.
	Calendar today = new GregorianCalendar();
	int day = today.get(Calendar.DAY_OF_WEEK);
	
	while(day != Calendar.MONDAY){
		today.add(Calendar.DATE,-1);
		day = today.get(Calendar.DAY_OF_WEEK);
	}
	return today;
}


public void showDate(JTextField datetxt)
{
    String curDateStr = datetxt.getText();
    // Six digits are read as mmddyy and become mm/dd/yy; for example, "010203" becomes "01/02/03".
    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = month + "/" + day + "/" + year;
    }
	if (curDateStr != null)
		{
	      curDateStr = curDateStr.trim();
	    }
    SimpleDateFormat conv1 = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat conv2 = new SimpleDateFormat("yyyy-MM-dd");
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    // A null from GetADate is changed to "" before FormatDate sees it.
    if (newDateStr == null) 
    {
      newDateStr =  "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);
    // The reformatted text is written back into the same field the input came from.
    datetxt.setText(finDateStr);
}

private String CopyChar(String valueS, int countCopies)
{
 
 // The result always starts with one copy of valueS, so countCopies n gives n+1 copies; a count of
 // 0 returns valueS unchanged.
 String oldValueS = valueS;
 for (int i = 0; i < countCopies; i++) 
  valueS = valueS + oldValueS;
 return(valueS);

}


//------------------------------------------------
//when reporting on space, we need to cut off a line at the specific length
private String CutLineR(String valueS, int cut)
{
   // Trims, pads on the right to exactly cut characters, and cuts anything longer; for example,
   // "AB" and 5 give "AB   ".
   valueS = valueS.trim();
   int length = valueS.length();
   for (int i = 0; i < cut - length; i++)
   {
    valueS = valueS + " ";
   }
   if (valueS.length() > cut)
   {
    valueS = valueS.substring(0, cut);
   }
   return valueS;
}  
            
private String CutLineL(String valueS, int cut)
{
   // Same as CutLineR, but the spaces go on the left; for example, "AB" and 5 give "   AB".
   valueS = valueS.trim();
   int length = valueS.length();
   for (int i = 0; i < cut - length; i++)
   {
    valueS = " " + valueS;
   }
   if (valueS.length() > cut)
   {
    valueS = valueS.substring(0, cut);
   }
   return(valueS);
}   

private String CutLineC(String valueS, int cut)
{
   valueS = valueS.trim();
   int length = valueS.length();
   // i grows by two each pass and one space is added on each side. For "AB" and 5, two passes give
   // "  AB  ", which is cut to "  AB ".
   for (int i = 0; i < cut - length; i++, i++)
   {
    valueS = " " + valueS + " ";
   }
   if (valueS.length() > cut)
   {
    valueS = valueS.substring(0, cut);
   }
   return(valueS);
}  
	
//--------------------------------
//this method takes in the datatab variables, and searches the database for the 
//manual code holding the legal values for that variable
//if nothing found, it returns ""
private String getDatatabBook(String dtVarName)
{
	String tt = "";
	String dtQuery = null;
	// The manual code is read from the first datatab row whose element equals dtVarName.
	dtQuery = "select element, manualcode from datatab where element = '" +
			dtVarName + "' limit 1";
	ResultSet dtrs = null;
	
	try
	{
		dtrs = dlink.executeQuery(dtQuery, false);
		
		dtrs.first();
		// getRow returns 0 when first() found no row, and the method then returns "".
		int rows = dtrs.getRow();
		
		if (rows ==0){
			return tt;
		}
		
		// A null manualcode column also leaves the result as "".
		if(dtrs.getString("manualcode") != null){
			tt = dtrs.getString("manualcode").trim();
		
		}

			dtrs.close();
		
	}
	
	catch(SQLException e){
		// A database error is shown in a dialog and the method returns "", so the relationship
		// lookup in drawShapes gets an empty manual name.
		e.printStackTrace();
		String message = "SQL Error: "+e;
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	}
	
	return tt;
}

    
}
