/*
 * Builds a one-page expulsion report for a student and sends it to the printer. The constructor
 * copies the report values into fields and opens a setup dialog. In that dialog the user picks a
 * copy count and an administrative phone number, which is loaded from and saved back to a local
 * file. Pressing PRINT runs FullPrintJob, which calls print() once per copy. Each page is drawn by
 * drawShapes, through the Printable callback or through paintComponent on screen. The remaining
 * helpers pad strings, format dates and look up tool tips.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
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
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.miscPrintStudentRoll;

public class discPrintExpReport extends JPanel implements Runnable,Printable,ActionListener
{
	private DataLink dlink=null;

/**
 * Stores every argument in a field that drawShapes reads later, then opens the setup dialog, so
 * building an instance puts that dialog on screen. The in-school and out-of-school counts stay
 * split here and are only added together when the report is drawn.
 */
public discPrintExpReport(Master m, String school, int referralCount,
	   String referralDate, int inSCount,  int inSCountE, int outSCount,
	   int outSCountE, String teacher, String name, String addressStud,
	   String cityStateZip, String phone, String grade, String ethnic,
	   String gender, String birthdate, String HearingDate, String ReturningDate,
	   String countedDays, String startSuspDate, String contactDate,
	   String confLocation, String confTime, String AdministrationRemarks,
	   boolean special, String hearingdate, String hearingtime,
	   String location, String codeDesc1, String codeDesc2, String codeDesc3,
	   String codeDesc4, String actionTakenRemarks)
  {
    master = m;

    dlink = new DataLink(PAMSFrame.getConnection());
	System.out.println("out2:"+outSCountE);

	SchoolName=school;
	this.location=location;
	this.hearingdate=hearingdate;
	this.hearingtime=hearingtime;
	this.referralDate=referralDate;

	System.out.println(hearingtime+"time");

	pschool=school;
	RC=referralCount;
	inS=inSCount;
	inSE=inSCountE;
	outS=outSCount;
	outSE=outSCountE;
	pteacher=teacher;
	pname=name;
	padd=addressStud;
	pcitystate=cityStateZip;
	pphone=phone;
	pgrade=grade;
	pethnic=ethnic;
	pgender=gender;
	bday=birthdate;
	hearingdate=HearingDate;
	returndate=ReturningDate;
	dayCount=countedDays;

	startDate=startSuspDate;
	conf=confLocation;
	conftime=confTime;
	contdate=contactDate;
	pact1=codeDesc1;
	pact2=codeDesc2;
	pact3=codeDesc3;
	pact4=codeDesc4;

	adminRemarks=AdministrationRemarks;
	actionRemarks=actionTakenRemarks;

	pspecial=special;
	SetupDialog();


	}

  /**
   * Hands the component to miscPrintStudentRoll, which does the printing; this class's own layout
   * is not used.
   */
  public static void printComponent(Component c)
  {
    new miscPrintStudentRoll(c).print();
  }

  /**
   * Opens a further setup dialog when run on a thread, in addition to the one the constructor
   * already opened.
   */
  public void run()
  {
    SetupDialog();
  }

  /**
   * Prints one copy to the default printer with no print dialog. Any exception is logged and
   * swallowed, so FullPrintJob goes on to the next copy.
   */
  public void print()
  {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.PORTRAIT);
    printJob.setPrintable(this,format);

    try
    {
      printJob.print();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  /**
   * Builds a new non-modal dialog on every call. The top half holds the copy counter and the phone
   * field; the bottom half holds the PRINT button.
   */
  public void SetupDialog()
  {
    PrintSetup=new JDialog();

    PrintSetup.getContentPane().setLayout(new GridLayout(2,1));
    PrintSetup.setTitle("EXPULSION REPORT SETUP        v."+this.showVersion());
    // Resets the shared copy counter each time the dialog opens, so it starts at one copy.
    // FullPrintJob parses the text set here.
    PrintCopies.currentTextField.setText("   01");

    PrintCopies.MinuteCount=1;
    PrintCopies.HourCount=0;

    JPanel TopPanel = new JPanel();
    // The null layout means every child must be placed with setBounds, which is why each label and
    // field gets explicit coordinates.
    TopPanel.setLayout(null);
    TopPanel.setBackground(panelbg);

    PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","",false,false);
    PAMSLabel phoneLabel = new PAMSLabel("PHONE: ","",false,false);

   int y=5;

     CopiesLabel.setBounds(0,y,70,17);
     PrintCopies.setBounds(70,y-3,80,25);
     TopPanel.add(CopiesLabel);
     TopPanel.add(PrintCopies);
     phoneLabel.setBounds(200,y,70,17);
     phoneT.setBounds(270,y-2,150,21);
     phoneT.setBackground(yellowColor);

  // Prefills the phone field from the first line of phoneP.doc in the working directory. If the
  // file is missing or unreadable, the field keeps its old text and only a console line is
  // written.
  try
   {
     BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("phoneP.doc")));

     phoneT.setText(in.readLine());

    in.close();
   }
   catch(Exception ie)
    {
     System.out.println("File did not convert date right");
    }

     TopPanel.add(phoneLabel);
     TopPanel.add(phoneT);

    JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    ButtonPanel.setBackground(panelbg);
    PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT      ",10,"Prints a report of the student's expulsion");
    ButtonPanel.add(PrintButton);

     PrintSetup.getContentPane().setBackground(panelbg);
     PrintSetup.getContentPane().add(TopPanel);
     PrintSetup.getContentPane().add(ButtonPanel);
     PrintSetup.setBounds(340,150,450,120);
     PrintSetup.show();

    PrintButton.addActionListener(new ActionListener()
    {
     public void actionPerformed(ActionEvent ae)
      {
          // Requires more than one non-blank character. On success it overwrites phoneP.doc with
          // the untrimmed text, prints all copies, and only then closes the dialog. Otherwise a
          // message box appears and the dialog stays open for another try.
          if(phoneT.getText().trim().length() > 1)
 	      {

            try
	        {
               DataOutputStream out = new DataOutputStream(new FileOutputStream("phoneP.doc"));

               out.writeBytes(phoneT.getText()+"\n");

              out.close();
             }
             catch(Exception ie)
             {
               System.out.println("special code file not created");
             }
             phonenumber=phoneT.getText();
	             FullPrintJob();
	       PrintSetup.dispose();
         }
         else
         {
           JOptionPane.showMessageDialog(discPrintExpReport.this,"MISSING DATA (ERROR PRIOR TO PRINTING): ",
			                             "Please Enter An Administrative Contact Phone Number.",JOptionPane.INFORMATION_MESSAGE);
	     }
      }
    });

  }

  /**
   * Shows the system print dialog before printing one copy, and prints nothing if the user
   * cancels. It reacts only to events whose source is a JButton.
   */
  public void actionPerformed (ActionEvent e)
  {
    if(e.getSource() instanceof JButton)
    {
      PageFormat format = new PageFormat();
      format.setOrientation(PageFormat.PORTRAIT);

      PrinterJob printJob = PrinterJob.getPrinterJob();

      printJob.setPrintable(this,format);

      if( printJob.printDialog() )
      {
        try
        {
          printJob.print();
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }

	/**
	 * Paints the same layout as the printed page, so the on-screen view and the paper match.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		drawShapes(g2);
	}

	/**
	 * Draws the whole report. y is a running baseline in points that each section pushes down, and
	 * added is a fixed left offset of 60. Because print() does not translate to the imageable
	 * area, these coordinates are measured from the paper's corner.
	 */
	public void drawShapes(Graphics2D g2)
	{
   g2.setPaint(Color.black);
   g2.setStroke(thinStroke);

/************HEADING**************************/

     String Header1 = CutLineC(SchoolName,75);

      // The school name is padded by CutLineC to a 75-character centred field before it is drawn.
      int y= 67;

     int added=60;

      g2.setFont(new Font("Times",Font.PLAIN,12));
      g2.drawString(Header1,added+45,y);
      y+=16;
      Header1 = CutLineC("Expulsion Report",75);
      g2.drawString(Header1,added+60,y);

/********************SCHOOL DATA*************************/

     g2.setFont(new Font("Times",Font.PLAIN,10));
     y+=21;
     g2.drawString("School: "+pschool+CopyChar(" ",30)+"Case #: ________"+CopyChar(" ",20)+"Referral Date: "+referralDate,added+15,y);
     y+=14;
	 // Each total adds both count fields for its kind, so an out-of-school count of 2 with an
	 // extra count of 1 prints as 3.
	 String suspensionCount=String.valueOf(outSE+outS);
	 String ISSCount=String.valueOf(inSE+inS);
     g2.drawString("Referrals: "+RC+CopyChar(" ",5)+"Suspensions(OSS): "+suspensionCount+CopyChar(" ",5)+"Suspensions(ISS): "+ISSCount,added+15,y);
     y+=15;
     g2.drawString("Student: "+CopyChar(" ",30),added+35,y);
     y+=15;
     g2.drawString(pname,added+52,y);
     g2.drawString("Telephone: "+pphone,added+300,y);
     y+=15;
     g2.drawString(padd,added+52,y);
     g2.drawString("Birthdate: "+bday,added+300,y);
     y+=15;
     g2.drawString(pcitystate,added+52,y);
     g2.drawString("Sex: "+pgender+" Race: "+pethnic+" Grade: "+pgrade,added+300,y);
   
/*********HARD LINE************************/

    y+=20;
    y+=15;
    g2.setStroke(wideStroke);
    g2.draw (new Line2D.Double(added+15,y,550,y));

/*****BODY***********************************************************/

   y+=20;
   g2.drawString("       The above student has been expelled from "+pschool.trim()+" beginning on ",added+15,y);

   y+=15;
	 
   g2.drawString(startDate+". He/She may return to school on "+returndate+".",added+15,y);

   y+=20;
   
   // The underline is drawn first and the reason text goes 2 points above the same baseline, so
   // each reason sits on its rule. The same pattern repeats for all four reasons.
   g2.drawString("Reasons: "+CopyChar("_",75),added+15,y);
   g2.drawString(pact1,added+65,y-2);
   y+=17;
   g2.drawString(CopyChar(" ",15)+CopyChar("_",75),added+15,y);
   g2.drawString(pact2,added+65,y-2);
   y+=17;
   g2.drawString(CopyChar(" ",15)+CopyChar("_",75),added+15,y);
   g2.drawString(pact3,added+65,y-2);
   y+=17;
   g2.drawString(CopyChar(" ",15)+CopyChar("_",75),added+15,y);
   g2.drawString(pact4,added+65,y-2);
 
   y+=15;
   g2.drawString("Remarks: ",added+15,y);
   
   // wrap the remarks onto up to four lines of about 75 characters, breaking at a space
   int max=75;
   int start=0;
   
   // Wraps the remarks onto at most four lines. Each pass steps max back to a space after the line
   // start, draws up to that space, starts the next line one past it to skip the space (or breaks at
   // the limit when the window has no space), and sets the next limit 75
   // characters past the break. Example: first space found at 70 gives line 0-69, the next line
   // starts at 71 and its limit is 145. Text beyond the fourth line is not drawn. Each drawn line
   // moves y down 10.
   if (actionRemarks.length()>max)
   { 
   	// The lastIndexOf test lets the backward scan run only when a space lies after start and at or
   	// before max, so the scan always stops on a space. With no such space, the line is cut hard at
   	// max.
   	if (actionRemarks.lastIndexOf(' ',max)>start)
   	 while (actionRemarks.charAt(max) !=' ')
     { 
     	max--;
        System.out.println(actionRemarks.charAt(max));
     }
    g2.drawString(actionRemarks.substring(0,max),added+25,y+10);
	y+=10;
	start=(actionRemarks.charAt(max)==' ')?max+1:max; max+=75;
	if (actionRemarks.length()>max)
	{ 
		if (actionRemarks.lastIndexOf(' ',max)>start)
		 while (actionRemarks.charAt(max) !=' ')
		 { 
     		max--;
          	System.out.println(actionRemarks.charAt(max));
         }
       g2.drawString(actionRemarks.substring(start,max),added+25,y+10);
       y+=10;
       start=(actionRemarks.charAt(max)==' ')?max+1:max; max+=75;
       	if (actionRemarks.length()>max)
        {	
        	if (actionRemarks.lastIndexOf(' ',max)>start)
        	 while (actionRemarks.charAt(max) !=' ')
        	 { 
     			max--;
          		System.out.println(actionRemarks.charAt(max));
             }
           g2.drawString(actionRemarks.substring(start,max),added+25,y+10);
           y+=10;
           start=(actionRemarks.charAt(max)==' ')?max+1:max; max+=75;
       		if (actionRemarks.length()>max)
        	{	
        		if (actionRemarks.lastIndexOf(' ',max)>start)
        		 while (actionRemarks.charAt(max) !=' ')
        		 { 
     				max--;
          			System.out.println(actionRemarks.charAt(max));
                 }
               g2.drawString(actionRemarks.substring(start,max),added+25,y+10);
               y+=10;
            }   
           else
            { g2.drawString(actionRemarks.substring(start,actionRemarks.length()),added+25,y+10); y+=10;} 
         }   
        else
         { g2.drawString(actionRemarks.substring(start,actionRemarks.length()),added+25,y+10); y+=10;}
        }
       else
        { g2.drawString(actionRemarks.substring(start,actionRemarks.length()),added+25,y+10); y+=10;}
   }   //end of if substring is greater than the max
  else  
  { g2.drawString(actionRemarks,added+25,y+10); y+=10;}//end of actionRemarks < max
   
   // These steps leave blank space between the remarks and the next section. After the last
   // remarks line, y moves down 150 in total before "Other comments" is drawn.
   y+=10;
 
   y+=20;

   String tempo=phoneT.getText();
   tempo=tempo.trim();
   y+=15;

   y+=15;
   
   y+=15;
   y+=15;
   y+=15;
   y+=15;
   y+=15;
   y+=15;
   g2.drawString("Other comments: ",added+15,y);

   //local variable
   int max2=75;
     int start2=0;
   
   // Wraps the text with the same rule as the remarks above, but y is not advanced. The lines go
   // at fixed offsets y+10, y+20, y+30 and y+40, and the fixed y+=60 below clears all four.
   if (adminRemarks.length()>max2)
   { 
    if (adminRemarks.lastIndexOf(' ',max2)>start2)
   	 while (adminRemarks.charAt(max2) !=' ')
     { 
     	max2--;
        System.out.println(adminRemarks.charAt(max2));
     }
    g2.drawString(adminRemarks.substring(0,max2),added+25,y+10);
	start2=(adminRemarks.charAt(max2)==' ')?max2+1:max2; max2+=75;
	if (adminRemarks.length()>max2)
	{ 
		if (adminRemarks.lastIndexOf(' ',max2)>start2)
		 while (adminRemarks.charAt(max2) !=' ')
		 { 
     		max2--;
          	System.out.println(adminRemarks.charAt(max2));
         }
       g2.drawString(adminRemarks.substring(start2,max2),added+25,y+20);
       start2=(adminRemarks.charAt(max2)==' ')?max2+1:max2; max2+=75;
       	if (adminRemarks.length()>max2)
        {	
        	if (adminRemarks.lastIndexOf(' ',max2)>start2)
        	 while (adminRemarks.charAt(max2) !=' ')
        	 { 
     			max2--;
          		System.out.println(adminRemarks.charAt(max2));
             }
           g2.drawString(adminRemarks.substring(start2,max2),added+25,y+30);
           start2=(adminRemarks.charAt(max2)==' ')?max2+1:max2; max2+=75;
       		if (adminRemarks.length()>max2)
        	{	
        		if (adminRemarks.lastIndexOf(' ',max2)>start2)
        		 while (adminRemarks.charAt(max2) !=' ')
        		 { 
     				max2--;
          			System.out.println(adminRemarks.charAt(max2));
                 }
               g2.drawString(adminRemarks.substring(start2,max2),added+25,y+40);

            }   
           else
            { g2.drawString(adminRemarks.substring(start2,adminRemarks.length()),added+25,y+40);} 
         }   
        else
         { g2.drawString(adminRemarks.substring(start2,adminRemarks.length()),added+25,y+30);}
        }
       else
        { g2.drawString(adminRemarks.substring(start2,adminRemarks.length()),added+25,y+20);}
   }   //end of if substring is greater than the max
  else  
  { g2.drawString(adminRemarks,added+25,y+10);}
      // Moves down a fixed 75 points, whatever the number of comment lines drawn.
      y+=60;
      y+=15;
      g2.drawString("Sincerely,",added+15,y);
 
      y+=25;
      g2.drawString("______________________________, Principal",added+20,y);

      y+=25;

      y+=15;

   }

   /**
    * Returns the last day for months 1 to 12, and 28 for any other month. February becomes 29
    * whenever the year is divisible by 4, so (2, 2024) gives 29 and (2, 2023) gives 28.
    */
   public int GetLastDayOfMonth(int myMonth, int myYear)
   {
	   int returnlastDay=28;
    switch(myMonth)
    {
		case(1): returnlastDay=31;
			         break;
		case(2): returnlastDay=28;
			         break;
		case(3): returnlastDay=31;
				 break;
		case(4): returnlastDay=30;
				     break;
		case(5): returnlastDay=31;
				     break;
		case(6): returnlastDay=30;
				     break;
		case(7): returnlastDay=31;
				     break;
		case(8): returnlastDay=31;
					 break;
		case(9): returnlastDay=30;
				     break;
		case(10): returnlastDay=31;
				      break;
	    case(11): returnlastDay=30;
				      break;
	    case(12): returnlastDay=31;
				      break;
	    default:
			break;
	}

	 if (myYear%4==0 && myMonth==2)
		 returnlastDay=29;

	 return returnlastDay;
   }

   /**
    * The report is one page. Page index 0 is drawn and returns PAGE_EXISTS; any higher index
    * returns NO_SUCH_PAGE, which ends the print job.
    */
   public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
   {
     if(pi >= 1)
     {
       return Printable.NO_SUCH_PAGE;
     }
     drawShapes((Graphics2D)g);
     return Printable.PAGE_EXISTS;
   }

   /**
    * Changes the RepaintManager for the component's whole thread, not only for c.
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
	 * Opens a stand-alone frame around a miscPrintStudentRoll built from the static field c.
	 * Closing or disposing the window exits the JVM.
	 */
	public static void main(String[] s)
	{
		WindowListener l = new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}

			public void windowClosed(WindowEvent e)
			{
				System.exit(0);
			}
		};

		JFrame f = new JFrame();
		f.addWindowListener(l);
		JPanel panel = new JPanel();

		f.getContentPane().add("South",panel);
		f.getContentPane().add("Center",new miscPrintStudentRoll(c).getContentPane());
		f.setSize(580,500);
		f.show();
	}

  /**
   * A null field name gives an empty tip. If there is no code reader, or loading the table fails,
   * the tip is "No tip available-" plus the name, and a load failure is also logged through
   * Master. The table is loaded once and cached in datatab. A lookup that throws gives a generic
   * message.
   */
  public String assignToolTip(String dbField)
 {
  String tip = "";

  if (dbField == null) return tip;
  if(master.getCodeReader() == null)
  {
   tip = "No tip available-"+dbField;
   return tip;
  }
  if(datatab==null)
  {
   try
    {
     datatab = master.getCodeReader().getDataTabDB();
    }
    catch(Exception e)
    {
     Master.addError("Course Editor assignToolTip:"+e);
     Master.SpitErrors();
     tip = "No tip available-"+dbField;
     return tip;
    }
   }

   try
    {
     tip = datatab.getToolTip(dbField);
     if (tip != null)
      tip = tip+"-"+dbField;
     else
      tip = "No tip available-"+dbField;
    }
   catch (Exception exc)
    {
     tip = "No tip currently available.";
    }
   return tip;
 }

/**
 * Formats the current time plus 3 seconds. Only the MM/dd/yyyy date part is returned; the time
 * string is built but not returned.
 */
private String getLDate()
 {
  String repdate = null;

  SimpleDateFormat dateform = new SimpleDateFormat();
  SimpleDateFormat timeform = new SimpleDateFormat();

  String dateformat= "MM/dd/yyyy";
  String timeformat= " hh:mm:ss ";

  String currtime = null;
  String currdate = null;
  GregorianCalendar realDate= new GregorianCalendar();
  realDate.add(Calendar.SECOND,3);

  dateform.applyPattern(dateformat);
  currdate=dateform.format(realDate.getTime());

  timeform.applyPattern(timeformat);
  currtime=timeform.format(realDate.getTime());

  repdate = currdate +" "+currtime;

  return currdate;
  }

 /**
  * Steps back one day at a time until the day is Monday, so the result is today if today is a
  * Monday. The time of day stays the current time.
  */
 private Calendar getLastMonday()
{
  java.util.Calendar today = new GregorianCalendar();

  int day = today.get(java.util.Calendar.DAY_OF_WEEK);

  while( day != java.util.Calendar.MONDAY )
  {
    today.add(java.util.Calendar.DAY_OF_MONTH,-1);
    day = today.get(java.util.Calendar.DAY_OF_WEEK);
  }

  return today;
  }

/**
 * Inserts slashes into digit-only input: six characters are read as MMddyy, and eight characters
 * with no slash as MMddyyyy. The result is passed through GetADate, FormatDate and
 * MiscFunctions.makeDate, and the final string is written back into the field.
 */
public void showDate(JTextField datetxt)
{
  String curDateStr = datetxt.getText();
  if(curDateStr.length() == 6)
  {
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,6);
    curDateStr = month+"/"+day+"/"+year;
  }
  else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
  {
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,8);
    curDateStr = month+"/"+day+"/"+year;
  }
   if(curDateStr != null)
    curDateStr = curDateStr.trim();

  GetADate newDate = new GetADate(curDateStr);
  String newDateStr = newDate.UsersInputDate;

  if(newDateStr == null)
   newDateStr = "";
  FormatDate fd;
  fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;
  String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
  datetxt.setText(finDateStr);
  }

  /**
   * The loop runs from 1 to times-1, so it prints exactly the parsed count. "   01" trims to 1 and
   * gives one copy, and 0 prints nothing. Text that is not a number throws NumberFormatException
   * before anything prints.
   */
  private void FullPrintJob() {

    int times = 2; // initialize dummy variables
    String tempCopies=PrintCopies.currentTextField.getText().trim();
    
    times = Integer.parseInt(tempCopies)+1;
    for (int p=1; p<times; p++) 
     {
     	System.out.println("PRINTING OUTER LOOP COPIES "+times);
     	print();
     }	
        
   }

 /**
  * Starts from one copy and appends countCopies more, so the result holds countCopies+1 copies.
  * CopyChar(" ",30) gives 31 spaces.
  */
 private String CopyChar(String valueS, int countCopies)
 {
   String oldValueS=valueS;
   
   for (int i=0; i<countCopies; i++)
    valueS+=oldValueS;
    
    return valueS;
 }

  /**
   * Trims the text, pads it on the right to cut characters, and cuts anything longer: ("ab",5)
   * gives "ab   ".
   */
  private String CutLineR(String valueS,int cut)
  {
     valueS = valueS.trim();
     int length = valueS.length();
     
     //Right
     for(int i=0;i<cut - length;i++)
        valueS = valueS + " ";

     if(valueS.length() > cut)
       valueS = valueS.substring(0,cut);

	  return valueS;
  }

  /**
   * Same as CutLineR except the padding goes on the left: ("ab",5) gives "   ab".
   */
  private String CutLineL(String valueS,int cut)
  {
     valueS = valueS.trim();
     int length = valueS.length();
     
     //LEFT
     for(int i=0;i<cut - length;i++)
        valueS = " " + valueS;
     
     if(valueS.length() > cut)
      valueS = valueS.substring(0,cut);

     return valueS;
  }

  /**
   * The loop steps i by two and adds a space on each side per pass, so the text grows by 2 per
   * pass. For "Expulsion Report" (16 characters) and cut 75, passes run at i=0,2,...,58, which is
   * 30 passes and a length of 76. The substring then drops the last trailing space to give 75.
   */
  private String CutLineC(String valueS,int cut)
  {
     valueS = valueS.trim();
     int length = valueS.length();
     
    //CENTER 
     for(int i=0;i<cut - length;i++,i++)
        valueS = " " + valueS + " ";
     
     if(valueS.length() > cut)
      valueS = valueS.substring(0,cut);

     return valueS;
  }

/**
 * Appended to the setup dialog's title.
 */
private String showVersion()
{
	return "04.19.08 XYZ";
}

  private  JDialog contactDialog = null;

  	static final Color bg = Color.white;
	static final Color fg = Color.black;
	static final Color red = Color.red;
	static final Color white = Color.white;

	String hearingtime;
	String location;
	String phonenumber;

    /**
     * thinStroke is set at the start of drawing, and wideStroke is used for the rule under the
     * student block.
     */
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(1.5f);
	static final float dash1[] = {10.0f};
	static final BasicStroke dashed = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f, dash1, 0.0f);
    /**
     * Static component that main wraps for display.
     */
    public static Component c;

    private String SchoolName="";
    private String pteacher= "";
    private String padd = "";
    private String pcitystate = "";
    private String pname = "";
    private String pphone = "";
    private String pgrade = "";
    private String bday = "";
    private String hearingdate= "";
    private String returndate = "";
    private String pschool = "";
    private String pact1= "";
    private String pact2 = "";
    private String pact3 = "";
    private String pact4 = "";
    private String contdate = "";
    private String adminRemarks = "";
    private String pgender = "";
    private String pethnic = "";
    private String actionRemarks = "";
    private String dayCount = "";
    private String startDate = "";
    private String conf = "";
    private String conftime = "";
    private String referralDate = "";
    private boolean pspecial = false;

    /**
     * RC is printed as the referral count. inS plus inSE gives the in-school total, and outS plus
     * outSE gives the out-of-school total.
     */
    private int RC = 0;
    private int inS = 0;
    private int inSE = 0;
    private int outS = 0;
    private int outSE = 0;

    private Master master = null;

    private Color lightBlueColor= new Color(204,255,255);
    	       public Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color (250,251,206);

    /**
     * Its text field holds the copy count that FullPrintJob parses. SetupDialog resets it to one
     * each time it opens.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);

    /**
     * Cached by assignToolTip on the first successful load.
     */
    private datatabDB datatab= null;

    private JDialog PrintSetup = null;

    private JTextField dateT = new JTextField();
    /**
     * Edited in the setup dialog, saved to phoneP.doc on PRINT, and read again while drawing.
     */
    private JTextField phoneT = new JTextField();

    private JCheckBox disYes = new JCheckBox("YES");
    private JCheckBox disNo = new JCheckBox("NO");

}
