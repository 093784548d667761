/*
 * Gathers one student's suspension details, asks for a copy count and an administrator phone
 * number, and prints a one-page suspension letter. The constructor copies its arguments into
 * fields and then opens a modal setup dialog, so it does not return until that dialog closes. The
 * dialog's PRINT button saves the phone number to a local file and then starts a PrinterJob with
 * this panel as its Printable. The print callback draws page 0 only, through drawShapes, which
 * places text at fixed point positions and wraps long passages with parseParagraph. The fields set
 * by the constructor and the phoneT field are the state shared between the dialog, printing and
 * drawing.
 */
package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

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
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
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

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;

public class discPrintSusp extends JPanel implements Printable {

	/**
	 * Background colours for the setup dialog panels and the phone text field.
	 */
	public Color panelbg = diColor.cPanelTeal;
	public Color yellowColor = diColor.cLightYellow;
	final static Color bg = diColor.cWhite;
	final static Color fg = diColor.cBlack;
	final static Color red = diColor.cBrightRed;
	final static Color white = diColor.cWhite;
	final static Color grey = diColor.cMedGrey;
	final static Color black = diColor.cBlack;
	/**
	 * Modal dialog built by SetupDialog; the PRINT handler disposes it before printing.
	 */
	private JDialog PrintSetup = null;
	
	/**
	 * Holds the administrator phone number; its text is saved by the PRINT handler and read again
	 * by drawShapes for the closing paragraph.
	 */
	private JTextField phoneT = new JTextField();
	
	/**
	 * drawShapes reads imageable X and width from this default PageFormat, not from the format
	 * that the printer passes to print(Graphics, PageFormat, int).
	 */
	private PageFormat format = new PageFormat();
	private Statement stmt = null;

	// parameters	
	String District, SusType, pname, parentName, refbyName, pschool, 
		bday, pethnic, pgrade, pgender, padd, padd2, pcitystate, pphone,
		dayCount, conf, conftime, referralDate, contdate, pact1, pact2, pact3, 
		pact4, actionRemarks, adminRemarks, hearingdate, confDate,
		startDate = "", endDate= "", phonenumber, hearingtime, location;
	/**
	 * Copy counter whose text field print() trims and parses as the number of copies.
	 */
	private TimeCounter PrintCopies =  new TimeCounter(0,30,false);
	
	private boolean pspecial = false, isSPED = false, is504 = false;
	private int NumSusp = 0;

	/* list of drawing objects */
	
	static final float dash1[] = { 10.0f };
	static final BasicStroke thinStroke = new BasicStroke(0.5f);	
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(1.5f);
	/**
	 * A single dash-array entry repeats, giving 10-point dashes with 10-point gaps.
	 */
	static final BasicStroke dashed = new BasicStroke(1.0f,
							BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
							10.0f, dash1, 0.0f);

	public static Component c;

	/**
	 * Every String drawn by drawShapes must be non-null, because drawString and stringWidth throw
	 * on null; SusCount selects the ordinal word through GetString.
	 */
	public discPrintSusp(String district, String school, String date, 
		int SusCount, String SuspensionType, String name, String addS, String addS2, String csz, String phone, String grade, String ethnic, 
			String gender, String birth, String HearingDate,
				String ReturningDate, String countedDays,
				String startSuspDate, String contactDate, 
				String confLocation, String confTime, String AdministrationRemarks, String hearingdate,
				String HearingTime, String hearingLocation, String codeDesc1, String codeDesc2, String codeDesc3, 
				String codeDesc4, String actionTakenRemarks, String parentname, String refbyname,
				boolean isSpecialEducation, boolean Is504, String conferenceDate) {
		
		District  = district;
		
		//hearing info
		location = hearingLocation;
		this.hearingdate = hearingdate;
		hearingtime = HearingTime;
		
		// student info
		referralDate = date;
		pschool = school;
		NumSusp = SusCount;
		SusType = SuspensionType;
		pname = name;
		padd = addS;
		padd2 = addS2;
		pcitystate = csz;
		pphone = phone;
		pgrade = grade;
		pgender = gender;
		pethnic = ethnic;
		bday = birth;
		hearingdate = HearingDate;
		
		// suspension period
		dayCount = countedDays;
		startDate = startSuspDate;
		endDate = ReturningDate;
		
		conf = confLocation;
		conftime = confTime;
		contdate = contactDate;
		
		// other info
		pact1 = codeDesc1;
		pact2 = codeDesc2;
		pact3 = codeDesc3;
		pact4 = codeDesc4;
		adminRemarks = AdministrationRemarks;
		actionRemarks = actionTakenRemarks;
		
		parentName = parentname;
		refbyName = refbyname;

		isSPED = isSpecialEducation;
		is504 = Is504;
		confDate = conferenceDate;
		
		// create a statement	
		try {
			// If this fails, each SQLException in the chain has its message printed and stmt stays
			// null.
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e) {
			SQLException ex = e;
			while (ex != null) {
				String message = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message);
			}
		}

		// go to setup the print dialog
		SetupDialog();
	}	
	private void SetupDialog() {
		
		// The dialog is modal, so show() at the end of SetupDialog blocks until it is disposed,
		// and the PRINT action runs inside that wait.
		PrintSetup = new JDialog();
		PrintSetup.setModal(true);
		PrintSetup.getContentPane().setLayout(new GridLayout(2,1));
		PrintSetup.setTitle("SUSPENSION FORM SETUP");
		
		// set the initial values
		PrintCopies.currentTextField.setText("   01");
		// These are set through the class name, so they are static TimeCounter fields shared by
		// every counter instance.
		TimeCounter.MinuteCount = 1;
		TimeCounter.HourCount = 0;
		
		// set up the top panel
		JPanel TopPanel = new JPanel();
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		
		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","",false,false);
		PAMSLabel phoneLabel = new PAMSLabel("PHONE: ","",false,false);
		
		int y = 5;
		CopiesLabel.setBounds(0,y,70,17);
		PrintCopies.setBounds(70,y-3,80,25);
		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);
		
		phoneLabel.setBounds(200,y,70,17);
		phoneT.setBounds(270,y-2,150,21);
		phoneT.setBackground(yellowColor);
		
		// read the phone record
		try {
			// Reads the first line of phoneP.doc from the working directory to prefill the phone
			// field; if the file is missing or unreadable, the field stays empty and a message is
			// printed.
			DataInputStream in =
			new DataInputStream(
			new FileInputStream("phoneP.doc"));
			phoneT.setText(in.readLine());
			in.close();
		} catch (Exception ie) { System.out.println("File did not convert date right"); }
		
		TopPanel.add(phoneLabel);
		TopPanel.add(phoneT);
		
		// set up the buttons panel
		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
			PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,"Prints the Suspension Letter");
			ButtonPanel.add(PrintButton);
		
		// add the panels	
		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel);
		PrintSetup.getContentPane().add(ButtonPanel);
			
		// add the action listeners
		// PRINT THE FORM
		PrintButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// here we start printing
				PrintSetup.dispose();
				
				// Needs at least two non-blank characters; otherwise only an information message
				// is shown and nothing prints.
				if (phoneT.getText().trim().length() > 1) {
					// store the phone
					try {
						// Overwrites phoneP.doc with the typed text and a newline so that the next
						// setup is prefilled; write errors are ignored.
						DataOutputStream out = new DataOutputStream(new FileOutputStream("phoneP.doc"));
						out.writeBytes(phoneT.getText()+"\n");
						out.close();
					} catch (Exception ie) { }
					// end phone
					
					phonenumber = StringUtil.formatPhone(phoneT.getText());
					print();
				} else {
					JOptionPane.showMessageDialog(discPrintSusp.this,
						"Missing Contact Phone Number!","Please Enter An Administrative Contact Phone Number.",
							JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		
		PrintSetup.setBounds(340,150,450,120);
		PrintSetup.show();
	}

	private void drawShapes(Graphics2D g2)
	{
		// Clips drawing to the rectangle from (24,24) to (576,756).
		g2.setClip(24, 24, 552, 732);
		g2.setPaint(black);
		g2.setStroke(thinStroke);

		int y = 60, added = 60;
		// Horizontal centre of the imageable area; the header is centred by subtracting half its
		// string width from it.
		int halfpage = (int)(format.getImageableX()+(format.getImageableWidth()/2.0));

		// the header of the form
		g2.setFont(new Font("Times",Font.BOLD,12));
		FontMetrics fm = g2.getFontMetrics();
		String Header = "SUSPENSION FORM";
		g2.drawString(Header,halfpage-(fm.stringWidth(Header)/2),y);
		y += 12;
		
		// headers 1
		g2.setFont(new Font("Times",Font.BOLD,10));
		g2.setColor(grey);
		g2.drawString("Part I",72,y);

		// STUDENT INFO
		// the first line
		g2.setFont(new Font("Times",Font.PLAIN,10));
		g2.setColor(black);
		fm = g2.getFontMetrics();
		
		y += 20;
		// Each value is centred over its underline: 176 is about the midpoint of 72..279, and 419
		// is about the midpoint of 297..540.
		g2.drawString(District,176-(fm.stringWidth(District)/2),y);
		g2.drawString(pname,419-(fm.stringWidth(pname)/2),y);
		// Each underline sits one point below the baseline of its value, and its caption is drawn
		// 10 points lower.
		y++;
		g2.setColor(grey);
		g2.drawLine(72,y,279,y); // parish
		g2.drawLine(297,y,540,y); // student name

		// second line
		y += 10;
		g2.drawString("PARISH",176-(fm.stringWidth("PARISH")/2),y);
		g2.drawString("STUDENT NAME",419-(fm.stringWidth("STUDENT NAME")/2),y);
		
		y += 11;
		g2.setColor(black);
		g2.drawString(pschool,176-(fm.stringWidth(pschool)/2),y);
		// 379 centres the date over 297..460, and 504 centres the grade over 468..540.
		g2.drawString(referralDate,379-(fm.stringWidth(referralDate)/2),y);
		g2.drawString(pgrade,504-(fm.stringWidth(pgrade)/2),y);
		y++;
		g2.setColor(grey);
		g2.drawLine(72,y,279,y); // school
		g2.drawLine(297,y,460,y); // date
		g2.drawLine(468,y,540,y); // grade

		// second line
		y += 10;
		g2.drawString("SCHOOL",176-(fm.stringWidth("SCHOOL")/2),y);
		g2.drawString("DATE",379-(fm.stringWidth("DATE")/2),y);
		g2.drawString("GRADE",504-(fm.stringWidth("GRADE")/2),y);
		
		y += 11;
		g2.setColor(black);
		g2.drawString(refbyName,176-(fm.stringWidth(refbyName)/2),y);
		// 459 centres the phone number over the 378..540 underline.
		g2.drawString(pphone,459-(fm.stringWidth(pphone)/2),y);
		y++;
		g2.setColor(grey);
		g2.drawString("REF BY",72,y);
		g2.drawString("TELEPHONE NO.",297,y);
		g2.drawLine(115,y,279,y); // REF BY
		g2.drawLine(378,y,540,y); // TELEPHONE

		// second line
		y += 11;
		g2.setColor(black);
		g2.drawString(bday,459-(fm.stringWidth(bday)/2),y);
		y++;
		g2.setColor(grey);
		g2.drawString("BIRTHDATE",297,y);
		g2.drawLine(370,y,540,y);

		// parent second line third line
		y += 11;
		g2.setColor(black);
		g2.drawString(parentName,115,y);
		g2.drawString(pethnic,372-(fm.stringWidth(pethnic)/2),y);
		g2.drawString(pgender,488-(fm.stringWidth(pgender)/2),y);
		y++;
		g2.setColor(grey);
		g2.drawString("TO",72,y);
		g2.drawLine(90,y,279,y); // PARENT
		g2.drawString("RACE",297,y);
		g2.drawLine(333,y,410,y); // RACE
		g2.drawString("SEX",418,y);
		g2.drawLine(440,y,540,y); // sex

		// fourth line
		y += 11;
		g2.setColor(black);
		g2.drawString(padd,115,y);
		y++;
		g2.setColor(grey);
		g2.drawLine(90,y,279,y); // address

		// 5th line
		y += 11;
		g2.setColor(black);
		g2.drawString(padd2,115,y);
		y++;
		g2.setColor(grey);
		g2.drawLine(90,y,279,y); // address

		// 6th line
		y += 11;
		g2.setColor(diColor.cBlack);
		g2.drawString(pcitystate,115,y);
		y++;
		g2.setColor(grey);
		g2.drawLine(90,y,279,y); // city
		g2.drawString("REFERRED TO PUPIL APPRAISAL",297,y);
		g2.setColor(black);
		g2.drawString("__ Yes    __ No",470,y);

		// the rest
		y += 18;
		g2.setFont(new Font("Times",Font.BOLD,10));
		g2.setColor(black);
		fm = g2.getFontMetrics();
		g2.drawString("The student is subject to the following discipline procedures:", 72, y);
		y+= 12;
		
		// REGULAR EDUCATION
		g2.setColor(grey);
		// Regular Education is marked only when neither flag is set; Section 504 and Special
		// Education are tested separately, so both can be marked.
		if (!isSPED && !is504) {
			g2.setColor(black);
			g2.drawString("X",172,y-1);
		} else { g2.setColor(grey); }
		g2.drawString("Regular Education _____",72,y);
		
		// SECTION 504
		if (is504) {
			g2.setColor(black);
			g2.drawString("X",270,y-1);
		} else { g2.setColor(grey); }
		g2.drawString("Section 504 _____",198,y);
		
		// SPECIAL EDUCATION
		if (isSPED) {
			g2.setColor(black);
			g2.drawString("X",388,y-1);
		} else { g2.setColor(grey); }
		g2.drawString("Special Education _____ ",288,y);

		y += 12;
		g2.setFont(new Font("Times",Font.ITALIC, 10));
		g2.setColor(grey);
		g2.drawString("If Section 504 - Send a copy to the Section 504 Coordinator",72,y);
		y += 12;
		g2.drawString("If Special Education - Send a copy to the Special Education Supervisor",72,y);

		y += 12;
		g2.drawLine(72,y,540,y);
		
		// FOR PART II OF THE DOCUMENT
		y += 12;
		g2.setFont(new Font("Times",Font.BOLD,10));
		g2.drawString("Part II",72,y);

		y+=6;
		g2.setFont(new Font("Times",Font.PLAIN,10));
		g2.setColor(black);
		
		String line = "       Your child has been suspended from "+pschool.trim()+" for a period of "+dayCount+" days.";
		// parseParagraph returns the y just below the wrapped text, and later blocks are placed
		// relative to that y.
		int num = parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());
		
		y = num+18;

		g2.setFont(new Font("Times",Font.BOLD,10));
		fm = g2.getFontMetrics();
		g2.drawString("TYPE OF SUSPENSION",306-(fm.stringWidth("TYPE OF SUSPENSION")/2),y);
		
		g2.setFont(new Font("Times",Font.PLAIN,10));
		fm = g2.getFontMetrics();
		// IN SCHOOL SUSPENSION
		y += 11;
		// The type code is compared without regard to case; only "I" or "O" gets an X and the
		// dates on its row.
		if (SusType.equalsIgnoreCase("I")) {
			g2.setColor(black);
			g2.drawString("X",104,y);
			g2.drawString(startDate,344-(fm.stringWidth(startDate)/2),y);
			g2.drawString(endDate,502-(fm.stringWidth(endDate)/2),y);
		}
		
		y++;
		g2.drawString("In-School Suspension",144,y);
		g2.drawString("From",306-(fm.stringWidth("From")),y);
		g2.drawString("and can return on",384,y);
		g2.setColor(grey);
		g2.drawLine(72,y,144,y); // suspension
		g2.drawLine(306,y,382,y); // from
		g2.drawLine(464,y,540,y); // return
		
		// outside suspension - fill in date
		y +=11;
		// OUTSIDE SUSPENSION
		if (SusType.equalsIgnoreCase("O")) {
			g2.setColor(black);
			g2.drawString("X",104,y);
			g2.drawString(startDate,344-(fm.stringWidth(startDate)/2),y);
			g2.drawString(endDate,502-(fm.stringWidth(endDate)/2),y);
		}
		
		y++;
		g2.setColor(black);
		g2.drawString("Out of School",144,y);
		g2.drawString("From",306-(fm.stringWidth("From")),y);
		g2.drawString("and can return on",384,y);
		g2.setColor(grey);
		g2.drawLine(72,y,144,y); // suspension
		g2.drawLine(306,y,382,y); // from
		g2.drawLine(464,y,540,y); // return
		
		// move down 18 (2 lines)
		y += 18;
		g2.setColor(black);
		// NumSusp from 1 to 20 gives an ordinal word; any other count gives an empty word, so the
		// sentence reads "This is the  Out of School ...".
		String temp = "This is the "+GetString(NumSusp);
		// Any type other than "I" is worded as Out of School here, even when neither row above was
		// marked.
		if (SusType.equalsIgnoreCase("I")) { temp += " In-School "; } 
		else { temp += " Out of School "; }
		
		g2.drawString(temp+"suspension, and it is for the following reasons:",72,y);
		y+=12;
		
		
		// up to 4 codes
		g2.drawString(pact1,126,y-1);
		g2.drawString(pact2,126,y+11);
		g2.drawString(pact3,126,y+23);
		g2.drawString(pact4,126,y+35);
		
		g2.setColor(grey);
		g2.drawLine(108,y,504,y);
		y+=12;
		g2.drawLine(108,y,504,y);
		y+=12;
		g2.drawLine(108,y,504,y);
		y+=12;
		g2.drawLine(108,y,504,y);
		
		y += 15;
		g2.drawString("Remarks: ",added+15,y);
		g2.setColor(black);
		y += 6;
		// Remarks are indented 21 points more than the other paragraphs, and the wrap width is cut
		// by 36 points.
		num = parseParagraph(g2,actionRemarks,added+36,y,(int)format.getImageableWidth()-36);
		
		// conferences here	
		y = num+6+10; // calculated + 1 additional line
		
		// now this line
		if ( (conf.trim().length() > 1) || (!conftime.trim().equals("0:00")) ) {
			line = "        A conference must be held with parent/guardian and student prior to this student's return to classes or to school.";
			if (conf.trim().length() > 1 ) {
				line += "  This conference is scheduled for "+conftime+" on "+confDate+" in the "+conf+".";
			} else {
				if (!conftime.trim().equals("0:00") ) {
					line += "  This conference is scheduled for "+conftime+" on "+confDate+" at school.";
				} else {
					line += "  Please contact me to schedule this conference.";	
				}
			}
		} else {
			if (!hearingtime.trim().equals("")) {
				line = "         The hearing has been scheduled for "+hearingtime+" on "+hearingdate+" at "+location+".";
			} else {
				line = "";
			}
		}
		
		num = parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());
		
		// next paragraph
		y = num+12;
		// Formats the phone text again here rather than reading phonenumber; both come from the
		// same field.
		String adminphone = StringUtil.formatPhone(phoneT.getText().trim());
		line = "       We regret that it has been necessary to take this disciplinary action.  If you desire further information concerning this matter, you may contact me at telephone no. "+adminphone+".  ";
		line += "We are hopeful that our coordinated efforts will lead to a better understanding and a solution to the problem.";
		num = parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());

		// and the last sentence - expulsion
		y = num+6;
		line = "        STATE LAW PROVIDES THAT A STUDENT MAY BE RECOMMENDED FOR EXPULSION AT ANY TIME FOR ANY SERIOUS VIOLATION OF SCHOOL REGULATIONS.";
		num = parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());

		// other remarks
		y = num+18;
		g2.setColor(grey);
		g2.drawString("Other comments: ",added+15,y);
		g2.setColor(black);
		// The comment text starts one 12-point line below its caption.
		num = parseParagraph(g2,adminRemarks,added+36,y+12,(int)format.getImageableWidth()-36);
		
		y = num+18+12;
		g2.setColor(black);
		g2.drawString("Sincerely,",added+332,y);
		
		y += 25;
		g2.drawLine(72,y,279,y); // parent's signature
		g2.drawLine(297,y,540,y); // principal
		y += 12;
		g2.setColor(grey);
		g2.drawString("PARENT'S SIGNATURE",176-(fm.stringWidth("PARENT'S SIGNATURE")/2),y);
		g2.drawString("PRINCIPAL OR ASST PRINCIPAL",419-(fm.stringWidth("PRINCIPAL OR ASST PRINCIPAL")/2),y);
		
		y+=15;
		// fm still holds the metrics of the 10-point plain font, which was set before the
		// suspension type rows.
		g2.drawString("Distribution: (1) Parent (2) S.C.W.A. (3) Superintendent (4) Principal",added+15,y);

		// and the last line
		y+=15;
		g2.setColor(black);
		g2.setFont(new Font("Times",Font.BOLD,10));
		line = "NOTE:  THIS SUSPENSION BECOMES EFFECTIVE IMMEDIATELY UPON OFFICIAL NOTIFICATION TO THE STUDENT";
		parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());
	}

	private void print() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		// This local format is given to the job; it does not replace the field that drawShapes
		// reads.
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.PORTRAIT);
		printJob.setPrintable(this,format );

		int Copies = 1;
		String tempCopies = PrintCopies.currentTextField.getText().trim();
		try {
			// A non-numeric copy count leaves Copies at 1.
			Copies = Integer.parseInt(tempCopies);
		} catch (Exception e) { }

		printJob.setCopies(Copies);
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (printJob.printDialog()) {		
			try {
				printJob.print();
			} catch (Exception PrintException) { PrintException.printStackTrace(); }
		}
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pi)
					throws PrinterException {
		// Only page index 0 exists, so the letter is always one page. The print system may call
		// this more than once for that page, and drawShapes reads only fields, so each call draws
		// the same output.
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		drawShapes((Graphics2D) g);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Formats the current time plus 3 seconds as MM/dd/yyyy and returns that date only; a call at
	 * 23:59:58 gives the next day's date.
	 */
	private String getLDate() {
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		// The 3-second shift applies to both the date and the time strings.
		realDate.add(Calendar.SECOND, 3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;
		return currdate;
	}
	
	/**
	 * Appends countCopies further copies of the input, so ("ab", 2) gives "ababab" and a count of
	 * 0 or less returns the input unchanged.
	 */
	private String CopyChar(String valueS, int countCopies) {
		String oldValueS = valueS;
		for (int i=0;i<countCopies; i++) {
			valueS += oldValueS;
		}
		return valueS;
	}
	
	/**
	 * Maps 1 to 20 to the ordinal words used in the suspension sentence; any other number gives
	 * "".
	 */
	private String GetString(int number) {
		// ordinal word for the suspension count
		String num = "";
		switch (number) {  
			case 1: num = "first"; break;
			case 2: num = "second"; break;
			case 3: num = "third"; break;
			case 4: num = "fourth"; break;
			case 5: num = "fifth"; break;
			case 6: num = "sixth"; break;
			case 7: num = "seventh"; break;
			case 8: num = "eighth"; break;
			case 9: num = "ninth"; break;
			case 10: num = "tenth"; break;
			case 11: num = "eleventh"; break; 
			case 12: num = "twelfth"; break; 
			case 13: num = "thirteenth"; break; 
			case 14: num = "fourteenth"; break; 
			case 15: num = "fifteenth"; break; 
			case 16: num = "sixteenth"; break; 
			case 17: num = "seventeenth"; break; 
			case 18: num = "eightteenth"; break; 
			case 19: num = "nineteenth"; break; 
			case 20: num = "twentith"; break;
			default: num = "";
		}
		return num;
	}

	/** 
	 * Draws the text wrapped to the given width and returns the y position below it
	 */
	private int parseParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width) {
		// text must be non-null, because its length is read in the loop that follows.
		int yRet = yPos, xRet = xPos;
		String sBuild = "";
		for (int i=0;i<text.length();i++) {
			String sChar = "";
			int nTemp = (int)text.charAt(i);
			// Every line feed (char 10) becomes a space, so the break measurer wraps only on width
			// and never on embedded newlines.
			if (nTemp == 10) { sChar = " "; }
			else { sChar =  text.substring(i,i+1); }
			sBuild = sBuild + sChar;
		}
		text = sBuild + "";
		
		// Empty text draws nothing and moves down a fixed 12 points, which leaves a blank line.
		if ((text != null) && (!text.equals(""))) {
			// set up paragraph breaker for our little paragraph
			AttributedString paragraphText = new AttributedString(text);
			paragraphText.addAttribute(TextAttribute.FONT, g2d.getFont());

			// create a line measurer and text layout to determine the line breaks.
			LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),	new FontRenderContext(null, true, true));

			// retrieve the wrapped lines and draw them.  Note that the LineBreakMeasurer is used
			// to load the lines one at a time to wrap the paragraph. 
			TextLayout layout;
			// Each wrapped line moves y down by its ascent, is drawn on that baseline, and then
			// moves y down by descent plus leading. The int casts truncate at every step, so the
			// returned y is the first free position below the last line.
			while ((layout = lineBreaker.nextLayout(width)) != null) {
				yRet = (int)(yRet+layout.getAscent());
				layout.draw(g2d, xRet, yRet);
				yRet = (int)(yRet+(layout.getDescent()+layout.getLeading()));
			}
		} else {
			yRet += 12;	
		}
		
		return yRet;
	}
}
