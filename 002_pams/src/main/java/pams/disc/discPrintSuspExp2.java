/*
 * Builds a one-page expulsion recommendation letter for a student and sends it to a printer. The
 * constructor copies the case, student and code-description data into fields, opens a Statement,
 * and then shows a modal setup dialog for copy count and contact phone. The dialog's PRINT button
 * saves the phone to phoneP.doc and calls print(), which hands this panel to a PrinterJob as its
 * Printable. Both the print callback and paintComponent call drawShapes, which lays out the letter
 * at fixed coordinates and wraps long text through parseParagraph. The other methods are string,
 * date and tooltip helpers.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.miscPrintStudentRoll;

public class discPrintSuspExp2 extends JPanel implements Runnable, Printable, ActionListener
{
	/**
	 * Background for the setup dialog and its panels; yellowColor below is used only for the phone
	 * entry field.
	 */
	public Color panelbg = new Color(102,153,153);
	String hearingtime;
	String location;
	String phonenumber;

	private Color yellowColor = new Color(250,251,206);
	private JDialog PrintSetup = null;
	/**
	 * Holds the contact phone; drawShapes reads its current text when drawing, so edits made after
	 * the dialog closes still reach the page.
	 */
	private JTextField phoneT = new JTextField();
	private Master master = null;
	private PageFormat format = new PageFormat();
	private Statement stmt = null;

	private String SchoolName = "";
	private String actionRemarks = "";
	private String adminRemarks = "";
	private String bday = "";
	private String conf = "";
	private String conftime = "";
	private String contdate = "";
	private String dayCount = "";
	private String hearingdate = "";
	private String pact1 = "";
	private String pact2 = "";
	private String pact3 = "";
	private String pact4 = "";
	private String padd = "";
	private String pcitystate = "";
	private String pethnic = "";
	private String pgender = "";
	private String pgrade = "";
	private String pname = "";
	private String pphone = "";
	private String pschool = "";
	private String pteacher = "";
	private String referralDate = "";
	private String returndate = "";
	private String startDate = "";

	/**
	 * Copy-count spinner; print() parses its text field, so "   01" becomes 1 copy.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0,30,false);

	private boolean pspecial = false;
	private boolean isSPED = false;
	private boolean is504 = false;

	private datatabDB datatab = null;

	private int RC = 0;
	private int inS = 0;
	private int inSE = 0;
	private int outS = 0;
	private int outSE = 0;

	static final Color bg    	= Color.white;
  	static final Color fg    	= Color.black;
    static final Color red   	= Color.red;
  	static final Color white 	= Color.white;

  	/**
  	 * thinStroke is set before the text is drawn; wideStroke draws the rule under the header
  	 * block.
  	 */
  	static final BasicStroke thinStroke = new BasicStroke(0.5f);
	static final BasicStroke stroke = new BasicStroke(1);
  	static final BasicStroke wideStroke = new BasicStroke(1.5f);
  	static final float dash1[] = {10.0f};
  	static final BasicStroke dashed = new BasicStroke(1.0f,
                                                     BasicStroke.CAP_BUTT,
                                                     BasicStroke.JOIN_MITER,
                                                     10.0f, dash1, 0.0f);
    public static Component c;

    /**
     * Stores every argument in a field for drawShapes and ends by calling SetupDialog; because
     * that dialog is modal, the constructor does not return until the dialog is disposed.
     */
    public discPrintSuspExp2(Master m, String school, int referralCount,
    						String referralDate,
                           int inSCount, int inSCountE,
                           int outSCount, int outSCountE,
                           String teacher, String name, String addressStud, String cityStateZip,
                           String phone, String grade, String ethnic, String gender, String birthdate,
                           String HearingDate,
                           String ReturningDate, String countedDays, String startSuspDate,
                           String contactDate, String confLocation,
                           String confTime, String AdministrationRemarks, boolean special,
                           String hearingdate, String hearingtime,String location, String codeDesc1,
                           String codeDesc2, String codeDesc3, String codeDesc4,
	                     String actionTakenRemarks, boolean isSPED, boolean is504)
	{
		master = m;
		System.out.println("out2:"+outSCountE);
		SchoolName = school;
		this.location = location;
		this.hearingdate = hearingdate;
		this.hearingtime = hearingtime;
		this.referralDate = referralDate;
		System.out.println(hearingtime+"time");
		pschool = school;
		RC = referralCount;
		inS = inSCount;
		inSE = inSCountE;
		outS = outSCount;
		outSE = outSCountE;
		pteacher = teacher;
		pname = name;
		padd = addressStud;
		pcitystate = cityStateZip;
		pphone = phone;
		pgrade = grade;
		pethnic = ethnic;
		pgender = gender;
		bday = birthdate;
		hearingdate = HearingDate;
		returndate = ReturningDate;
		dayCount = countedDays;
		startDate = startSuspDate;
		conf = confLocation;
		conftime = confTime;
		contdate = contactDate;
		pact1 = codeDesc1;
		pact2 = codeDesc2;
		pact3 = codeDesc3;
		pact4 = codeDesc4;
		adminRemarks = AdministrationRemarks;
		actionRemarks = actionTakenRemarks;
		pspecial = special;
		this.isSPED = isSPED;
		this.is504 = is504;
		// The Statement is opened here; on failure every exception in the SQLException chain is
		// printed and stmt stays null.
		try
		{
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
	    		String message3 = "SQL Exception: " + ex.getMessage();
	    		ex = ex.getNextException();
	    		System.out.println(message3);
			}
		}

		SetupDialog();
	}

	/**
	 * Test entry point: a frame whose centre shows content built by miscPrintStudentRoll, and
	 * which exits the JVM when closed.
	 */
	public static void main(String s[])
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
    	f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
    	f.setSize(580, 500);
    	f.show();
  	}

  	public static void printComponent(Component c)
  	{
    	new miscPrintStudentRoll(c).print();
  	}

	/**
	 * Month 1..12 maps to its day count and any other value falls back to 28; February becomes 29
	 * when the year is divisible by 4, e.g. (2, 2024) gives 29 and (2, 2023) gives 28.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear)
	{
		//returns the last day of the month requested
		int returnlastDay=28;
		switch (myMonth)
		{
			case 1: returnlastDay = 31;
				break;
			case 2: returnlastDay = 28;
				break;
			case 3: returnlastDay = 31;
				break;
			case 4: returnlastDay = 30;
				break;
			case 5: returnlastDay = 31;
				break;
			case 6: returnlastDay = 30;
				break;
			case 7: returnlastDay = 31;
				break;
			case 8: returnlastDay = 31;
				break;
			case 9: returnlastDay = 30;
				break;
			case 10: returnlastDay = 31;
				break;
			case 11: returnlastDay = 30;
				break;
			case 12: returnlastDay = 31;
				break;
		}
		if (myYear % 4 ==  0 && myMonth == 2)
		{

			returnlastDay=29;
		}
		return returnlastDay;
	}

	/**
	 * Resets the copy spinner to 1 and the shared static TimeCounter counters before the dialog is
	 * shown, so every new form starts from one copy.
	 */
	public void SetupDialog()
	{
		// set up the dialog box to control many print options

		PrintSetup = new JDialog();
		PrintSetup.setModal(true);
		PrintSetup.getContentPane().setLayout( new GridLayout(2,1));
		PrintSetup.setTitle("EXPULSION FORM FORMAT 2 SETUP");

		PrintCopies.currentTextField.setText("   01");
		TimeCounter.MinuteCount = 1;
		TimeCounter.HourCount = 0;

		JPanel TopPanel = new JPanel();
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);

		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","",false,false);
		PAMSLabel phoneLabel = new PAMSLabel("SCWA PHONE: ","",false,false);
		int y = 5;
		CopiesLabel.setBounds(0,y,70,17);
		PrintCopies.setBounds(70,y-3,80,25);
		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);
		phoneLabel.setBounds(150,y,100,17);
		phoneT.setBounds(270,y-2,150,21);
		phoneT.setBackground(yellowColor);
		try
		{
			// Pre-fills the phone from the first line of phoneP.doc in the working directory; a
			// missing or unreadable file leaves the field empty and only logs a message.
			DataInputStream in = new DataInputStream(new FileInputStream("phoneP.doc"));
			phoneT.setText(in.readLine());
			in.close();
		}
		catch (Exception ie)
		{
			System.out.println("File did not convert date right");
		}
		TopPanel.add(phoneLabel);
		TopPanel.add(phoneT);

		JPanel ButtonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,
			"Prints a Student Roster For Every Class Taught In This Grade and Period Selected Ranges");
		ButtonPanel.add(PrintButton);

		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel);
		PrintSetup.getContentPane().add(ButtonPanel);

		// DEFINE THE ActionListener
		PrintButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				// The dialog is disposed before validation, so when the phone check fails the
				// message box is the last thing shown and nothing is printed.
				PrintSetup.dispose();
				// At least two non-blank characters are required; a single character counts as
				// missing.
				if (phoneT.getText().trim().length() > 1)
				{
					// SAVE THE PHONE NUMBER SO THE DIALOG SHOWS IT NEXT TIME
					try
					{
						// Overwrites phoneP.doc with the entered phone and a newline, which is the
						// line the next dialog reads back.
						DataOutputStream out = new DataOutputStream(new FileOutputStream("phoneP.doc"));
						out.writeBytes(phoneT.getText() + "\n");
						out.close();
					}
					catch (Exception ie)
					{
						System.out.println("special code file not created");
					}
					phonenumber =  phoneT.getText();
					print();
				}
				else
				{
					JOptionPane.showMessageDialog(discPrintSuspExp2.this,
						"Missing Contact Phone Number!",
						"Please Enter An Administrative Contact Phone Number.",JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		PrintSetup.setBounds(340,150,450,120);
    	PrintSetup.show();
	}

  	/**
  	 * Prints on any JButton event, using the shared format field set to portrait, and only after
  	 * the user confirms the system print dialog.
  	 */
  	public void actionPerformed(ActionEvent e)
  	{
    	if (e.getSource() instanceof JButton)
    	{
      		PrinterJob printJob = PrinterJob.getPrinterJob();
      		format.setOrientation(PageFormat.PORTRAIT);
      		printJob.setPrintable(this, format);
      		if (printJob.printDialog())
      		{
        		try
        		{
          			printJob.print();
        		}
        		catch(Exception ex)
        		{
          			ex.printStackTrace();
        		}
      		}
    	}
  	}

  	public static void disableDoubleBuffering(Component c)
  	{
    	RepaintManager currentManager = RepaintManager.currentManager(c);
    	currentManager.setDoubleBufferingEnabled(true);
  	}

  	/**
  	 * Returns "" for a null field; otherwise it builds "tip-field", e.g. tip "Grade level" for
  	 * GRADE gives "Grade level-GRADE", or "No tip available-field" when no tip exists.
  	 */
  	public String assignToolTip(String dbField)
	{
		String tip = "";
		if (dbField == null)
		{
			return tip;
		}
		if (master.getCodeReader() == null)
		{
			tip = "No tip available-" + dbField;
			return tip;
		}
		// datatab is fetched once and cached; a failure reports through master and returns the
		// fallback tip without caching anything.
		if (datatab == null)
		{
			try
			{
				datatab = master.getCodeReader().getDataTabDB();
			}
			catch(Exception e)
			{
				master.addError("Course Editor assignToolTip:" + e);
				master.SpitErrors();
				tip = "No tip available-" + dbField;
				return tip;
			}
		}
		try
		{
			tip = datatab.getToolTip(dbField);
			if (tip != null)
			{
				tip = tip + "-" + dbField;
			}
			else
			{
				tip = "No tip available-" + dbField;
			}
		}
		catch(Exception exc)
		{
			tip = "No tip currently available.";
		}
		return tip;
	}

	/**
	 * Draws the whole letter with y as a running baseline that each block advances; added (60)
	 * offsets most text to x = 75.
	 */
	public void drawShapes(Graphics2D g2)
	{
	    // The clip keeps all drawing inside a 24-point border of a 600 by 780 area.
	    g2.setClip( 24,24,552,732 );
	    g2.setPaint(Color.black);
	    g2.setStroke(thinStroke);

	    // draw centered Header text
	    String Header = SchoolName;
	    int y = 60;
	    int added = 60;


	    g2.setFont(new Font("Times", Font.BOLD, 12));

	    // Centre line for headings; it comes from the format field rather than the PageFormat
	    // given to print(), so with the default Paper (letter, one-inch margins) it is 72 + 468 /
	    // 2 = 306.
	    int halfpage = (int) (format.getImageableX() + (format.getImageableWidth()) / 2);
	    FontMetrics fm = g2.getFontMetrics();
	    g2.drawString(Header,halfpage - fm.stringWidth(Header) / 2,y);
	    y += 16;
	    Header = "Expulsion Recommendation";
	    g2.drawString(Header,halfpage - fm.stringWidth(Header) / 2,y);
	    g2.setFont( new Font( "Times", Font.PLAIN, 10 ) );
	    y += 21;
	    // CopyChar(" ",60) yields 61 spaces, which leaves room for the school name that the next
	    // line draws over the gap at x = 110.
	    g2.drawString("School: " + CopyChar(" ",60) + "Case #: __________" +
	    	CopyChar(" ",15) +
	    	"Referral Date: " + referralDate,added + 15 ,y);
	    g2.drawString(pschool,added + 50 ,y);

	    y += 14;
	    // Both in-school and out-of-school counts are shown as sums of their two parts, e.g. outS
	    // 1 and outSE 2 print as 3.
	    String suspensionCount = String.valueOf(outSE+outS);
	    String ISSCount = String.valueOf(inSE+inS);

	    g2.drawString("Referrals: " + RC + CopyChar(" ",5) +
		    "Suspensions(OSS): " + suspensionCount + CopyChar(" ",5) +
	    	"Suspensions(ISS): " + ISSCount ,added + 15,y);
	    y += 15;
	    g2.drawString("To the parent/guardian of: " + CopyChar(" ",30),added + 35, y);
	    y += 15;
	    g2.drawString(pname,added + 52, y);
	    g2.drawString("Telephone: " + pphone,added + 300, y);
	    y += 15;
	    g2.drawString(padd,added + 52, y);
	    g2.drawString("Birthdate: " + bday,added + 300, y);
	    y += 15;
	    g2.drawString(pcitystate,added + 52, y);
	    g2.drawString("Sex: " + pgender + " Race: " + pethnic + " Grade: " + pgrade,added + 300, y);

	    y += 20;
	    g2.drawString("(Date of Contact with Parent" + CopyChar(" ",45) +  "(Date of hearing with",added + 15,y);
	    y += 15;
	    g2.drawString(" by Principal and/or S.C.W.A.) ____________ " + CopyChar(" ",20) + "parent by superintendent",added + 15,y);
	    // The contact date is drawn over the underscore blank of the line above, at x = 229; the
	    // hearing date below is placed the same way at x = 430.
	    g2.drawString(contdate, added + 169, y);
	    y += 15;
	    g2.drawString("and/or principal: _________________",added + 285,y);
	    g2.drawString(hearingdate,added + 370,y);
	    y += 18;
	    g2.setFont(new Font("Times", Font.BOLD, 10));
	    g2.setColor(Color.black);

	    fm = g2.getFontMetrics();
	    g2.drawString("The student is subject to the following discipline procedures:",72,y);
	    y += 12;

	    // Each label is drawn in black when it is checked and gray otherwise; Regular Education
	    // gets its X only when the student is neither SPED nor 504.
	    g2.setColor(Color.gray);
	    if (isSPED || is504)
	    {
	    }
	    else
	    {
	    	g2.setColor(Color.black);
	    	g2.drawString("X", 172, y-1);
	    }
	    g2.drawString("Regular Education _____", 72, y);

	    if (is504)
	    {
	    	g2.setColor(Color.black);
	    	g2.drawString("X", 270, y-1);
	    }
	    else
	    {
	    	g2.setColor(Color.gray);
	    }
	    g2.drawString("Section 504 _____", 198, y);

	    if (isSPED)
	    {
	    	g2.setColor(Color.black);
	    	g2.drawString("X", 388, y-1);
	    }
	    else
	    {
	    	g2.setColor(Color.gray);
	    }
	    g2.drawString("Special Education _____ ", 288, y);

	    y += 12;
	    g2.setFont(new Font("Times", Font.ITALIC, 10));
	    g2.setColor(Color.gray);
	    g2.drawString("If Section 504 - Send a copy to the Section 504 Coordinator",72,y);
	    y += 12;
	    g2.drawString("If Special Education - Send a copy to the Special Education Supervisor",72,y);
	    g2.setColor(Color.black);

	    y += 10;
	    g2.setStroke(wideStroke);
	    g2.draw(new Line2D.Double(added + 15, y, 550, y));

	    y += 15;

	    y += 5;
	    String line = "       Your child has been suspended indefinitely from "
	    	+ pschool.trim() + " beginning " + startDate + " pending " +
	    	"an expulsion hearing for the following:";

	    //Here is the text
	    y = 18 + parseParagraph( g2, line, added + 15, y,
	    	(int) (format.getImageableWidth()));

	    // Each reason line is an underscore run with the code description drawn 2 points above it,
	    // so the text sits on the line.
	    g2.drawString("Reasons: " + CopyChar("_",75), added + 15, y);
	    g2.drawString(pact1, added + 65, y - 2 );
	    y += 17;
	    g2.drawString(CopyChar(" ",15) + CopyChar("_",75), added + 15, y);
	    g2.drawString(pact2, added + 65,y - 2);
	    y += 17;
	    g2.drawString(CopyChar(" ",15) + CopyChar("_",75), added + 15, y);
	    g2.drawString(pact3, added + 65, y - 2);
	    y += 17;
	    g2.drawString(CopyChar(" ",15) + CopyChar("_",75), added + 15, y);
	    g2.drawString(pact4, added + 65, y - 2);

	    y += 15;
	    g2.drawString("Remarks: ", added + 15, y);
	    y += 6;
	    // The remarks are indented by 36 instead of 15, and the wrap width is reduced by 36 so the
	    // right edge stays close to the other paragraphs.
	    y = 6 + parseParagraph(g2,actionRemarks,added + 36,y,
		      (int) (format.getImageableWidth()-36));

	    y += 10;

	   // A non-blank hearing time prints the scheduled time, date and place; a blank time prints
	   // the "will contact you" sentence instead.
	   if(!hearingtime.trim().equals("")){
	     line = "         The hearing has been scheduled for:  " +
	    	hearingtime + "   Date:   "  + hearingdate +
	    	"   Place:  " + location;
	   }
	   else{
		     line ="        A Central Office or SCWA officer will contact you AS SOON AS POSSIBLE in order to schedule an expulsion hearing.";
	   }
	    y = 12 + parseParagraph(g2,line,added + 15,y,
	    	(int) (format.getImageableWidth()));
            String adminphone = phoneT.getText().trim();

	    line = "       We regret that it has been necessary to take this disciplinary action.  " +
	    	"If you desire further information concerning this matter, you may contact me at telephone no. "
	    	+ adminphone
	    	+ ".  " + "We are hopeful that our coordinated efforts will lead to a better understanding " +
	    	"and a solution to the problem.";

	    y = 6 + parseParagraph(g2,line,added + 15,y,
	    	(int) (format.getImageableWidth()));

	    line = "        STATE LAW PROVIDES THAT A STUDENT MAY BE RECOMMENDED FOR EXPULSION AT ANY TIME FOR " +
	    	"ANY SERIOUS VIOLATION OF SCHOOL REGULATIONS AND SHALL BE RECOMMENDED FOR EXPULSION ON THE " +
	    	"FOURTH SUSPENSION.";

	    y = 18 + parseParagraph(g2,line,added + 15,y,
	    	(int) (format.getImageableWidth()));

	    g2.drawString("Other comments: ", added + 15, y);
	    y += 12;
	    // The 60-point gap after the other comments leaves blank space before the closing and
	    // signature line.
	    y = 60 + parseParagraph(g2,adminRemarks,added + 21,y,
	    	(int) (format.getImageableWidth() - 21));

	    y += 15;
	    g2.drawString("Sincerely,", added + 15, y);
	    y += 15;
	    //signature line
	    g2.drawString("______________________________" + ", Principal", added + 20,y);

	    y += 25;
	    g2.drawString("Distribution: (1) Parent     (2) S.C.W.A.       (3) Superintendent's Office",added + 15, y);
	    y += 15;
	    g2.drawString(CopyChar(" ",22) +"(4) Principal's Office               (5) Supervisor of Special Education",added + 15,y);
	}

  	public static void enableDoubleBuffering(Component c)
  	{
    	RepaintManager currentManager = RepaintManager.currentManager(c);
    	currentManager.setDoubleBufferingEnabled(true);
  	}

  	/**
  	 * The panel paints the same layout it prints, so what is shown on screen matches the printed
  	 * page.
  	 */
  	public void paintComponent(Graphics g)
  	{
    	super.paintComponent(g);
    	Graphics2D g2 = (Graphics2D) g;
    	drawShapes(g2);
  	}

	/**
	 * Uses a local portrait PageFormat for the job; drawShapes still centres text with the format
	 * field. A copy count that does not parse stays 1.
	 */
	private void print()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.PORTRAIT);
		printJob.setPrintable(this, format);
		int Copies = 1;
		String tempCopies = PrintCopies.currentTextField.getText().trim();
		try
		{
			Copies = Integer.parseInt(tempCopies);
		}
		catch(Exception e) {}
		printJob.setCopies(Copies);
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			}
			catch(Exception PrintException)
			{
				PrintException.printStackTrace();
			}
		}
	}

	/**
	 * Reports a single page: index 0 draws the letter and any higher index ends the job.
	 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
	{
		if (pi >= 1)
		{
			return Printable.NO_SUCH_PAGE;
		}
		drawShapes((Graphics2D)g);
		return Printable.PAGE_EXISTS;
	}

	public void run()
	{
		SetupDialog();
	}

	/**
	 * Adds slashes to bare digit strings, e.g. "010524" becomes "01/05/24" and "01052024" becomes
	 * "01/05/2024", then passes the result through GetADate, FormatDate and MiscFunctions.makeDate
	 * and writes it back into the field.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		if( curDateStr.length() == 6 )
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr =  month + "/" + day + "/" + year;
		}
		else if( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr =  month + "/" + day + "/" + year;
		}
		if( curDateStr != null )
		{
			curDateStr = curDateStr.trim();
		}
		GetADate newDate=new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
		{
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);

	}

	/**
	 * Returns only the date part, as MM/dd/yyyy, of the current time plus three seconds, so a call
	 * at 23:59:58 yields the next day's date.
	 */
	private String getLDate()
    {
		String repdate = null;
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

	/**
	 * Steps back one day at a time until it reaches a Monday; it returns today when today is
	 * Monday and takes at most six steps otherwise.
	 */
	private Calendar getLastMonday()
	{
	    Calendar today = new GregorianCalendar();
	    int day = today.get(Calendar.DAY_OF_WEEK);
	    while (day != Calendar.MONDAY)
	    {
	      today.add(Calendar.DAY_OF_MONTH, -1);
	      day = today.get(Calendar.DAY_OF_WEEK);
	    }
	    return today;
    }

	/**
	 * Returns i + 1 copies of valueS, because the loop appends i copies to the original string: ("
	 * ", 5) gives 6 spaces.
	 */
	private String CopyChar(String valueS, int i)
	{
		String oldValueS = valueS;
		for (int y=0;y<i;y++)
		{
			valueS=valueS+oldValueS;
		}
		return valueS;
	}

	/**
	 * The loop counter is incremented twice per pass and each pass adds one space on each side;
	 * ("ab", 6) pads twice to "  ab  ", while ("ab", 7) pads three times to 8 characters and is
	 * then cut to "   ab  ".
	 */
	private String CutLineC(String valueS, int cut)
	{
		valueS=valueS.trim();
		int length = valueS.length();
		for (int i=0;i<cut-length;i++)
		{
			i++;
			valueS=" "+valueS+" ";
		}
		if (valueS.length()>cut)
		{
			valueS=valueS.substring(0,cut);
		}
		return valueS;
	}

	/**
	 * Left-pads to right-align the trimmed text in cut columns, e.g. ("ab", 5) gives "   ab";
	 * longer text is cut to its first cut characters.
	 */
	private String CutLineL(String valueS, int cut)
	{
		valueS=valueS.trim();
		int length = valueS.length();
		for (int i=0;i<cut-length;i++)
		{
			valueS=" "+valueS;
		}
		if (valueS.length()>cut)
		{
			valueS=valueS.substring(0,cut);
		}
		return valueS;
	}

	/**
	 * Right-pads the trimmed text to cut columns, e.g. ("ab", 5) gives "ab   ", and cuts longer
	 * text to its first cut characters.
	 */
	private String CutLineR(String valueS, int cut)
	{
		valueS=valueS.trim();
		int length = valueS.length();
		for (int i=0;i<cut-length;i++)
		{
			valueS=valueS+" ";
		}
		if (valueS.length()>cut)
		{
			valueS=valueS.substring(0,cut);
		}
		return valueS;
	}

	// Parses a string and draws it as a paragraph
	private int parseParagraph(Graphics2D g2d,
		String text, int xPos, int yPos,int width)
	{
		int yRet = yPos;
		int xRet = xPos;
		if (text != null)
		{
			text = text.trim();
		}
		else
		{
			text = "";
		}
		if (!text.equals(""))
		{
			// The whole paragraph is set in plain 10-point Times no matter which font g2d
			// currently holds.
			AttributedString paragraphText =
				new AttributedString(text);

			//Add a Font attribute to whole paragraph
			paragraphText.addAttribute(TextAttribute.FONT,
				new Font("Times",
					Font.PLAIN,10),
		     0,
		     text.length());
			// The render context uses an identity transform with antialiasing and fractional
			// metrics on, so line breaks are measured the same way on screen and on paper.
			LineBreakMeasurer lineBreaker =
				new LineBreakMeasurer(paragraphText.getIterator(),
		      new FontRenderContext(null,
			  true,true));

			TextLayout layout;
			// For each wrapped line, y moves down by the ascent to reach the baseline, the line is
			// drawn there, and then y moves down by descent plus leading to the bottom of the
			// line.
			while((layout = lineBreaker.nextLayout(width)) != null)
			{
				yRet += layout.getAscent();
				layout.draw(g2d, xRet, yRet);

				yRet += (layout.getDescent() +
					layout.getLeading());

			}
		}
		else
		{
			// Null or blank text draws nothing but still advances y by 12, so the blocks below
			// keep their spacing.
			yRet += 12;
		}
		return yRet;
	}
}
