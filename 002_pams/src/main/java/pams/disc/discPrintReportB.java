/*
 * Builds and prints a one-page school bus behavior report for one student. The long constructor
 * copies the incident, driver, administration and comment values into fields. It adds detention or
 * suspension details to administration action codes, then opens a small dialog that asks for the
 * number of copies. Pressing PRINT calls FullPrintJob, which starts one print job per copy; each
 * job calls print(Graphics...), which draws the whole form through drawShapes at fixed
 * coordinates. drawShapes calls CheckAllValid to wrap each free-text area into the shared
 * ValidLine fields and reads them before the next call overwrites them.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * The panel paints the form on screen through paintComponent and on paper through Printable.print;
 * both paths go through drawShapes, so the layout is the same on each.
 */
public class discPrintReportB extends JPanel implements Runnable,Printable,
                                      ActionListener
{
 private DataLink dlink = null; 
 static final Color bg = Color.white;
 static final Color fg = Color.black;
 static final Color red = Color.red;
 static final Color white = Color.white;
 /**
  * thinStroke is used for text and underlines; wideStroke draws the rules that separate the form's
  * sections.
  */
 static final BasicStroke thinStroke = new BasicStroke(0.5f);
 static final BasicStroke stroke = new BasicStroke(1.0f);  
 static final BasicStroke wideStroke = new BasicStroke(1.5f);
 static final float dash1[] = {10.0f};
 static final BasicStroke dashed = new BasicStroke(1.0f, 
                                                   BasicStroke.CAP_BUTT, 
                                                   BasicStroke.JOIN_MITER, 
                                                   10.0f, 
                                                   dash1, 0.0f);
 /**
  * Static, so every instance and the static main share one reference.
  */
 public static Component c;

 private String pteacher = "";
 private String proom = "";
 private String pname = "";
 private String pphone = "";
 private String pgrade = "";
 private String pprinc = "";
 private String pschool = "";
 private String pdateInc = "";
 private String plocation = "";
 private String tact1 = "";
 private String tact2 = "";
 private String tact3 = "";
 private String tact4 = "";
 private String pact1 = "";
 private String pact2 = "";
 private String pact3 = "";
 private String pact4 = "";
 private String ptime = "";
 private String contact = "";
 private String contdate = "";
 private String aact1 = "";
 private String aact2 = "";
 private String aact3 = "";
 private String aact4 = "";
 private String adminDate = "";
 private String studDate = "";
 private String refsno = "";

 /**
  * time1 holds the meeting-day schedule built in the constructor and appended to detention action
  * lines.
  */
 String time1 = "";
 /**
  * ValidLine1 to ValidLine4 are shared scratch lines: each CheckAllValid call clears and refills
  * them, so drawShapes must read them before the next call.
  */
 String ValidLine1  = "";
 String ValidLine2  = "";
 String ValidLine3  = "";
 String ValidLine4  = "";
 /**
  * The four text areas are kept by reference and read only when the form is drawn, so the text
  * printed is whatever they hold at print time.
  */
 private JTextArea IncRecArea = null;
 private JTextArea TeaRecArea = null;
 private JTextArea StuRecArea = null;
 private JTextArea AdminRecArea = null;

 private boolean pspecial = false;
 /**
  * Starts false, and the constructor reads it before anything in its body could change it.
  */
 private boolean busFlag = false;

 private Master master = null;

 /**
  * Field initializers at the bottom of the class run before this body, so PrintCopies and panelbg
  * exist when SetupDialog is called at the end.
  */
 public discPrintReportB(Master m,String[] timeS, String[] timeE,String refnum,
                         String dayWeek,String locDetend,String fromDet,
                         String toDet,String SusFrom, String SusTo,

                         String teacher,String room,String name,
                         String phone, String grade,String princ,String school,
                         boolean special,String dateInc,String location,String timeCount,
                         String codeDesc1,String codeDesc2,String codeDesc3,
                         String codeDesc4,JTextArea IRecArea,

                         String teaAct1,String teaAct2,String teaAct3,
                         String teaAct4,String contactCode,String contactDate,
                         JTextArea TRecArea,String adminAct1,String adminAct2,
                         String adminAct3,String adminAct4,JTextArea ARecArea,

                         JTextArea SRecArea,String adminDatePass,
                         String studDatePass){
  master = m;
  dlink = new DataLink(m);
  int indexDay = 0;
  refsno = refnum;
  IncRecArea = IRecArea;
  TeaRecArea = TRecArea;
  StuRecArea = SRecArea;
  AdminRecArea = ARecArea;
  // Each letter found in dayWeek adds that day's start time from timeS: M, T, W, R, F and S map to
  // indexes 0 to 5. R is labelled TH. Example: "MWF" with times "3:00", "3:10" and "3:20" at
  // indexes 0, 2 and 4 gives "M3:00 W3:10 F3:20".
  String dows = dayWeek;
  // An index past the end of timeS stops the building, and the days added so far are kept. A null
  // dayWeek or timeS leaves time1 empty.
  try{
   try{
    indexDay = dows.indexOf("M",0);
    if(indexDay > -1){
     // When M is absent time1 is still empty here, so the first day appended later starts with a
     // space.
     time1 = "M"+timeS[0].trim();
    }
    try{
     indexDay = dows.indexOf("T",0);
     if(indexDay > -1){
      time1 = time1 + " T"+timeS[1].trim();
     }
     try{
      indexDay = dows.indexOf("W",0);
      if(indexDay > -1){
       time1 = time1 + " W"+timeS[2].trim();
      }
      try{
       indexDay = dows.indexOf("R",0);
       if(indexDay > -1){
        time1 = time1 + " TH"+timeS[3].trim();
       }
       try{
        indexDay = dows.indexOf("F",0);
        if(indexDay > -1){
         time1 = time1 + " F"+timeS[4].trim();
        }
        try{
         indexDay = dows.indexOf("S",0);
         if(indexDay > -1){
          time1 = time1 + " S"+timeS[5].trim();
         }
         System.out.println("PASSED ALL DETENTION TO PRINT");
        }
        catch(ArrayIndexOutOfBoundsException aioobe){
        }
       }
       catch(ArrayIndexOutOfBoundsException aioobe){
       }
      }
      catch(ArrayIndexOutOfBoundsException aioobe){
      }
     }
     catch(ArrayIndexOutOfBoundsException aioobe){
     }
    }
    catch(ArrayIndexOutOfBoundsException aioobe){
    }
   }
   catch(NullPointerException npe){
   }
  }
  catch(ArrayIndexOutOfBoundsException aiobe){
  }
  pteacher = teacher;
  proom = room;
  pname = name;
  pphone = phone;
  pgrade = grade;
  pprinc = princ;
  pschool = school;
  pdateInc = dateInc;
  plocation = location;
  ptime = timeCount;
  pact1 = codeDesc1;
  pact2 = codeDesc2;
  pact3 = codeDesc3;
  pact4 = codeDesc4;
  tact1 = teaAct1;
  tact2 = teaAct2;
  tact3 = teaAct3;
  tact4 = teaAct4;
  contact = contactCode;
  contdate = contactDate;

  // Each administration action must be non-null, because startsWith is called on it. Codes
  // starting 03, 08 or 14 get the detention dates, location and schedule. Codes starting 10, 11 or
  // 09 get the suspension start and return dates. With busFlag false, an 08 code always takes the
  // detention branch.
  aact1 = adminAct1;
  if(aact1.startsWith("03") ||
     (aact1.startsWith("08") && !busFlag) ||
     aact1.startsWith("14")){
   aact1 = aact1 + "     START: "+fromDet+" TO: "+toDet+
           " Loc: "+locDetend+" "+time1;
  }
  else if(aact1.startsWith("10") || aact1.startsWith("11") || aact1.startsWith("09") ||
          aact1.startsWith("08")){
   aact1 = aact1 + "       SUSPENSION BEGINS: "+SusFrom+"   STUDENT RETURNS: "+SusTo;
  }

  aact2 = adminAct2;
  if(aact2.startsWith("03") ||
     (aact2.startsWith("08") && !busFlag) ||
     aact2.startsWith("14")){
   aact2 = aact2 + "     START: "+fromDet+" TO: "+toDet+
           " Loc: "+locDetend+" "+time1;
  }
  else if(aact2.startsWith("10") || aact2.startsWith("11") || aact2.startsWith("09") ||
          aact2.startsWith("08")){
   aact2 = aact2 + "       SUSPENSION BEGINS: "+SusFrom+"   STUDENT RETURNS: "+SusTo;
  }

  aact3 = adminAct3;
  if(aact3.startsWith("03") ||
     (aact3.startsWith("08") && !busFlag) ||
     aact3.startsWith("14")){
   aact3 = aact3 + "     START: "+fromDet+" TO: "+toDet+
           " Loc: "+locDetend+" "+time1;
  }
  else if(aact3.startsWith("10") || aact3.startsWith("11") || aact3.startsWith("09") ||
          aact3.startsWith("08")){
   aact3 = aact3 + "       SUSPENSION BEGINS: "+SusFrom+"   STUDENT RETURNS: "+SusTo;
  }

  aact4 = adminAct4;
  if(aact4.startsWith("03") ||
     (aact4.startsWith("08") && !busFlag) ||
     aact4.startsWith("14")){
   aact4 = aact4 + "     START: "+fromDet+" TO: "+toDet+
           " Loc: "+locDetend+" "+time1;
  }
  else if(aact4.startsWith("10") || aact4.startsWith("11") || aact4.startsWith("09") ||
          aact4.startsWith("08")){
   aact4 = aact4 + "       SUSPENSION BEGINS: "+SusFrom+"   STUDENT RETURNS: "+SusTo;
  }
  adminDate = adminDatePass;
  studDate = studDatePass;
  pspecial = special;
  // Building the report opens the copies dialog at once; nothing prints until PRINT is pressed
  // there.
  SetupDialog();
 }

 /**
  * Sets no fields: the parameter is ignored and master stays null.
  */
 public discPrintReportB(Component c){
 }

 /**
  * Hands the component to miscPrintStudentRoll and calls its print.
  */
 public static void printComponent(Component c) {
  new miscPrintStudentRoll(c).print();
 }

 /**
  * Running this object on a thread opens another setup dialog, separate from the one the
  * constructor opened.
  */
 public void run(){
  SetupDialog();
 }

 /**
  * Prints one copy of the form with the default printer in portrait orientation, without showing a
  * print dialog. Failures are only written to the error stream.
  */
 public void print() {
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat format = new PageFormat();
  format.setOrientation(PageFormat.PORTRAIT);
  printJob.setPrintable(this, format);
  try {
   printJob.print();
  }catch(Exception ex) {
   ex.printStackTrace();
  }
 }

 public void SetupDialog(){   
  // A fresh dialog is created on each call, and the field keeps only the latest one.
  PrintSetup = new JDialog();
  PrintSetup.getContentPane().setLayout(new GridLayout(2,1));
  PrintSetup.setTitle("DISCIPLINE REPORTS SETUP");

  //Start process of building COPIES Panel
  PrintCopies.currentTextField.setText("   01");
  PrintCopies.MinuteCount = 01;
  PrintCopies.HourCount = 00;
  JPanel TopPanel = new JPanel();TopPanel.setLayout(null);TopPanel.setBackground(panelbg);
  PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","",false,false);
  int y = 5;
  CopiesLabel.setBounds(0,y,70,17);
  PrintCopies.setBounds(70,y-3,80,25);
  TopPanel.add(CopiesLabel);
  TopPanel.add(PrintCopies);
  JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));ButtonPanel.setBackground(panelbg);
  PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,"Prints a Student Roster For Every Class Taught In This Grade and Period Selected Ranges");
  ButtonPanel.add(PrintButton);
  
  PrintSetup.getContentPane().setBackground(panelbg);
  PrintSetup.getContentPane().add(TopPanel);
  PrintSetup.getContentPane().add(ButtonPanel);
  PrintSetup.setBounds(550,350,200,90);
  // The listener is attached after show(), and it disposes the dialog only after all copies have
  // been sent.
  PrintSetup.show();
  PrintButton.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    FullPrintJob();
    PrintSetup.dispose();
   }
  });
 }

 /**
  * Only JButton sources print. Unlike print(), this path shows the printer dialog and prints only
  * if the user confirms it.
  */
 public void actionPerformed(ActionEvent e) {
  if(e.getSource() instanceof JButton){
   PrinterJob printJob = PrinterJob.getPrinterJob();
   PageFormat format = new PageFormat();
   format.setOrientation(PageFormat.PORTRAIT);
   printJob.setPrintable(this, format);
   if(printJob.printDialog()){
    try{
     printJob.print();
    }catch(Exception ex){
     ex.printStackTrace();
    }
   }
  }
  else return;
 }

 public void paintComponent(Graphics g) {
  super.paintComponent(g);
  Graphics2D g2 = (Graphics2D)g;
  drawShapes(g2);
 }

 /**
  * Lays the form out top to bottom by advancing y from 85. "added" shifts everything 60 units
  * right. Filled-in values are drawn 2 units above each underline's baseline so they sit on the
  * blank.
  */
 public void drawShapes(Graphics2D g2) {
  Dimension area = getSize();
  int gridWidth = 66;
  int gridHeight = 150;
  int rowspacing = 5;
  int columnspacing = 7;
  int rectWidth = gridWidth-columnspacing;
  int rectHeight = gridHeight - rowspacing;
  String Space = "     ";
  String Report = "";
  g2.setPaint(Color.black);
  g2.setStroke(thinStroke);
  String Header = "";
  // discReports.nowState chooses the header: "LA" and "MS" get a state-specific title, and
  // anything else gets the generic one.
  if(discReports.nowState.trim().equals("LA")){
   // The 60-character title is centred in 65 columns. CutLineC adds three spaces to each side,
   // giving 66 characters, and then trims one trailing space.
   Header = CutLineC("Louisiana Department of Education School Bus Behavior Report",65);    
  }
  else if(discReports.nowState.trim().equals("MS")){
    Header = CutLineC("Mississippi Department of Education School Bus Behavior Report",65);    
  }
  else{
    Header = CutLineC("Department of Education School Bus Behavior Report",65);    
  }
  
  //print top report for student
  int y = 85;
  int added = 60;
  g2.setFont(new Font("Times",Font.PLAIN,12));
  g2.drawString(Header,added+25,y);
  y = y +15;

  g2.setFont(new Font("Times",Font.PLAIN,8));  
  String Line1 = "     The purpose of this report is to inform parents/guardians of a behavioral incident on the school bus and of";
  String Line2 = "subsequent disciplinary action taken by school officials. Because this or other incidents may jeopardize the safety";
  String Line3 = "and well-being of the driver and/or passengers on the bus, parents are urged to discuss the incident and possible";
  String Line4 = "implications with the student to prevent further occurances. Students are reminded taht bus riding priveleges may be";
  String Line5 = "revoked at any time deemed necessary for the safety of school bus passengers.";
  y = y + 5;
  g2.drawString(Line1,added+15,y);
  y = y + 11;
  g2.drawString(Line2,added+15,y);
  y = y + 11;
  g2.drawString(Line3,added+15,y);
  y = y + 11;
  g2.drawString(Line4,added+15,y);
  y = y + 11;
  g2.drawString(Line5,added+15,y);
  y = y + 15;
  String Teacher = "Name of Bus Driver: __________________________________";
  String Room = "Bus Number: ___________________________";
  g2.drawString(Teacher,added+15,y);
  g2.drawString(pteacher,added+110,y-2);
  g2.drawString(Room,added+265,y);
  g2.drawString(proom,added+365,y-2);
  y = y + 12;
  String Student = "Name of Student: ______________________________________";
  String Phone = "Phone:___________________ Grade/Section:_________";
  g2.drawString(Student,added+15,y);
  g2.drawString(Phone,added+260,y);
  g2.drawString(pname,added+90,y-2);
  g2.drawString(pphone,added+300,y-2);
  g2.drawString(pgrade,added+435,y-2);
  y = y + 12;
  String Principal = "Name of Principal:_______________________ School:_______________________________ Regular Ed:___ Special Ed:___";
  String Incident = "Date of Incident: __________   Time: ___________ Location of Incident: ________________________________________";
  g2.drawString(Principal,added+15,y);
  g2.drawString(pprinc,added+90,y-2);
  g2.drawString(pschool,added+224,y-2);
  System.out.println("Exception Student : "+pspecial);
  // The X goes in the Special Ed box at 466 when pspecial is true, and in the Regular Ed box at
  // 405 otherwise.
  if(pspecial){
   g2.drawString("X",added+466,y-2);
  }
  else{
   g2.drawString("X",added+405,y-2);
  }
  y = y + 12;
  g2.drawString(Incident,added+15,y);
  g2.drawString(pdateInc,added+83,y-2);
  g2.drawString(ptime,added+160,y-2);
  g2.drawString(plocation,added+300,y-2);
  y = y + 12;
  String Nature = "Nature of Incident:";
  String Table1 = "___ ________________________________________________________  ___ ______________________________________________";
  g2.drawString(Nature,added+15,y);
  y = y + 12;
  // pact1 to pact4 fill only the left column of each two-column table row.
  g2.drawString(Table1,added+25,y);
  g2.drawString(pact1,added+26,y-2);
  y = y + 12;
  g2.drawString(Table1,added+25,y);
  g2.drawString(pact2,added+26,y-2);
  y = y + 12;
  g2.drawString(Table1,added+25,y);
  g2.drawString(pact3,added+26,y-2);
  y = y + 12;
  g2.drawString(Table1,added+25,y);
  g2.drawString(pact4,added+26,y-2);
  y = y + 12;
  String Remarks = "Remarks: ";
  // CopyChar returns one more copy than it is asked for, so this line has 91 underscores.
  String RemarkLine1 = CopyChar("_",90);
  g2.drawString(Remarks,added+15,y);
  y = y + 12;
  // Wraps the incident remarks at about 93 characters into up to four lines.
  CheckAllValid(IncRecArea,93);
  g2.drawString(ValidLine1,added+37,y-2);
  g2.drawString(RemarkLine1,added+25,y);
  y = y + 12;
  g2.drawString(ValidLine2,added+37,y-2);
  g2.drawString(RemarkLine1,added+25,y);
  y = y + 12;
  g2.drawString(ValidLine3,added+37,y-2);
  g2.drawString(RemarkLine1,added+25,y);
  y = y + 12;
  g2.drawString(ValidLine4,added+37,y-2);
  g2.drawString(RemarkLine1,added+25,y);
  y = y + 12;
  g2.setStroke(wideStroke);
  g2.draw(new Line2D.Double((added+15),y,550,y));
  y = y + 15;
  //Start Top Second Set
  g2.setStroke(thinStroke);
  g2.setFont(new Font("Times",Font.PLAIN,10));
  Header = CutLineC("Action Taken By Bus Driver Or Other School Employee",100);
  g2.drawString(Header,added+15,y);
  y = y + 15;
  g2.setFont(new Font("Times",Font.PLAIN,8));
  Line1 = "The student named above is hereby reported for inappropriate behavior as indicated in this report.  This is behavior";
  Line2 = "referral #"+refsno+" for the student.  I have taken the following action:";
  g2.drawString(Line1,added+15,y);
  y = y + 12;
  g2.drawString(Line2,added+15,y);
  y = y + 15;
  g2.drawString(Table1,added+25,y);
  // Driver actions 1 and 2 go in the left column at 26, and 3 and 4 in the right column at 295.
  g2.drawString(tact1,added+26,y-2);
  g2.drawString(tact3,added+295,y-2);
  y = y + 12;
  g2.drawString(Table1,added+25,y);
  g2.drawString(tact2,added+26,y-2);
  g2.drawString(tact4,added+295,y-2);
  y = y + 15;
  Line1 = "Parental Contact On ______________   ___ Phone Call   ___ Letter  ___ Conference";
  g2.drawString(Line1,added+15,y);
  g2.drawString(contdate,added+99,y-2);
  int sideSpot = 0;
  // Only the first letter of the contact code is used. "N" draws no mark, "L" marks Letter, "C"
  // marks Conference, and any other value, an empty one included, is drawn under Phone Call.
  if(contact.length() > 1){
   contact = contact.substring(0,1);
  }
  if(!contact.equals("N")){
   sideSpot = 172;
   if(contact.equals("L")){
    sideSpot = 227;
   }
   else if(contact.equals("C")){
    sideSpot = 270;
   }
   g2.drawString(contact,added+sideSpot,y-2);
  }
  y = y + 20;
  //Start Second Set
  g2.setFont(new Font("Times",Font.PLAIN,10));
  Line2 = CutLineC("RECOMMENDATIONS BY TEACHER OR OTHER SCHOOL EMPLOYEE",55);
  g2.setFont(new Font("Times",Font.PLAIN,8));
  g2.drawString(Line2,added+15,y);
  y = y + 15;
  String RemarkLine2 = CopyChar("_",105);
  // Only three lines are drawn for the driver's recommendations, so text that wraps into a fourth
  // line does not appear.
  CheckAllValid(TeaRecArea,102);
  g2.drawString(ValidLine1,added+37,y-2);
  g2.drawString(RemarkLine2,added+35,y);
  y = y + 12;
  g2.drawString(RemarkLine2,added+35,y);
  g2.drawString(ValidLine2,added+37,y-2);
  y = y + 12;
  g2.drawString(RemarkLine2,added+35,y);
  g2.drawString(ValidLine3,added+37,y-2);
  y = y + 7;
  String RemarkLine3 = CopyChar("_",15);
  g2.drawString(RemarkLine3+" (Current Date)           Bus Drivers Signature",added+35,y);
  y = y + 5;
  g2.setStroke(wideStroke);
  g2.draw(new Line2D.Double((added+15),y,550,y));
  g2.setStroke(thinStroke);
  g2.setFont(new Font("Times",Font.PLAIN,14));
  y = y + 10;
  Header = "";
  Header = CutLineC("ACTION TAKEN BY SCHOOL ADMINISTRATION",100);
  g2.setFont(new Font("Times",Font.PLAIN,8));
  g2.drawString(Header,added+15,y);
  y = y + 15;
  String Table2 = "____  "+CopyChar("_",90);  
  g2.drawString(Table2,added+25,y);
  // aact1 to aact4 already carry the detention or suspension details added by the constructor.
  g2.drawString(aact1,added+29,y-2);
  y = y + 12;
  g2.drawString(Table2,added+25,y);
  g2.drawString(aact2,added+29,y-2);
  y = y + 12;
  g2.drawString(Table2,added+25,y);
  g2.drawString(aact3,added+29,y-2);
  y = y + 12;
  g2.drawString(Table2,added+25,y);
  g2.drawString(aact4,added+29,y-2);
  y = y + 15;
  g2.setFont(new Font("Times",Font.PLAIN,10));
  g2.drawString("Other (describe):",added+15,y);
  g2.setFont(new Font("Times",Font.PLAIN,8));
  String RemarkLine4 = CopyChar("_",105);
  y = y + 12;
  // Only two lines are drawn for the administration's other remarks, so any third or fourth
  // wrapped line is left off.
  CheckAllValid(AdminRecArea,102);
  g2.drawString(RemarkLine4,added+25,y);
  g2.drawString(ValidLine1,added+26,y-2);
  y = y + 12;
  g2.drawString(RemarkLine4,added+25,y);
  g2.drawString(ValidLine2,added+26,y-2);
  y = y + 23;
  Line3 = RemarkLine3+" (Date)"+"       "+CopyChar("_",55)+" (Disciplinarian)";
  g2.drawString(Line3,added+15,y); 
  g2.drawString(adminDate,added+21,y-2);
  y = y + 12;
  g2.setStroke(wideStroke);
  g2.draw(new Line2D.Double((added+15),y,550,y));
  g2.setStroke(thinStroke);
  y = y + 12;
  g2.setFont(new Font("Times",Font.PLAIN,10));
  Header = CutLineC("Comments by Student, Parent/Guardian",95);
  g2.drawString(Header,added+15,y);
  y = y + 15;
  g2.setFont(new Font("Times",Font.PLAIN,8));
  // This section is 105 characters wide, and the lines are trimmed because a wrapped line begins
  // with the space where it was broken.
  CheckAllValid(StuRecArea,105);
  g2.drawString(ValidLine1.trim(),added+23,y-2);
  g2.drawString(RemarkLine4,added+20,y);
  y = y + 12;
  g2.drawString(ValidLine2.trim(),added+23,y-2);
  g2.drawString(RemarkLine4,added+20,y);
  y = y + 12;
  g2.drawString(ValidLine3.trim(),added+23,y-2);
  g2.drawString(RemarkLine4,added+20,y);
  y = y + 12;
  g2.drawString(ValidLine4.trim(),added+23,y-2);
  g2.drawString(RemarkLine4,added+20,y);
  y = y + 23;
  Line4 = RemarkLine3+CopyChar(" ",30)+RemarkLine2;
  g2.drawString(Line4,added+30,y); 
  g2.drawString(studDate,added+35,y-2);
  y = y + 10;
  Line5 = "(Current Date)"+CopyChar(" ",55)+"(Signature of Student, Parent/Guardian)";
  g2.drawString(Line5,added+30,y);
 }

 /**
  * Copies the text area character by character, dropping any character isValid rejects, such as
  * tabs and line breaks. At a space seen after more than maxCount kept characters, it stores the
  * text so far in the next ValidLine and starts over. It returns the last partial line, or "" when
  * a fifth line is reached. Example with maxCount 3: "ab cd ef" gives "ab cd" in ValidLine1 and "
  * ef" in ValidLine2.
  */
 private String CheckAllValid(JTextArea tempArea,int maxCount){
  String checkS = tempArea.getText().trim();
  String temp = "";
  String finalS = "";
  int last = 0;
  int i = 0;
  int StringCount = 0;
  ValidLine1 = "";
  ValidLine2 = "";
  ValidLine3 = "";
  ValidLine4 = "";
  int lineCount = 0;  
  try{
   last = checkS.length();
   // Breaks happen only at spaces, so a word longer than maxCount is never split and can make a
   // line longer than the limit.
   for(; i<last; i++){
    temp = checkS.substring(i,i+1);
    if(isValid(temp)){    
     if(temp.equals(" ")){
      if(StringCount > maxCount){       
       switch(lineCount){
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
        // A fifth line ends wrapping at once; the first four lines are kept and the rest of the
        // text is dropped.
        case 4:
         return "";
       }       
       finalS = "";
       lineCount++;
       StringCount = 0;
      }
     }
     // Runs after a break too, so the space that caused the break becomes the first character of
     // the new line.
     finalS = finalS+temp;
     StringCount++;
    }
   }
  }
  catch(NullPointerException npe){
  }
  // Stores whatever is left after the last break in the slot for the current line count.
  switch(lineCount){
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
    return ""; 
  }
  return finalS;
 }

 /**
  * Accepts letters, digits, space, period, comma and the listed punctuation. Anything else returns
  * false. Letter must hold at least one character, because charAt(0) is read.
  */
 private boolean isValid(String Letter){
  boolean isValid = false;
  char tempC = Letter.charAt(0);
  if(Character.isLetterOrDigit(tempC)){
   return true;
  }
  else{
   if(Letter.equals(" ") ||
      Letter.equals(".") ||
      Letter.equals(",")){
    return true;
   }
   else if(Letter.equals("?") ||
           Letter.equals("$") ||
           Letter.equals("/") ||
           Letter.equals(":") ||
           Letter.equals(";") ||
           Letter.equals("(") ||
           Letter.equals("'") ||
           Letter.equals("!") ||
           Letter.equals("+") ||
           Letter.equals("-") ||
           Letter.equals(")") ||
           Letter.equals("{") ||
           Letter.equals("}") ||
           Letter.equals("=") ||
           Letter.equals("[") ||
           Letter.equals("]") ||
           Letter.equals("|")){
    return true;     
   }
  }
  return isValid;
 }

 /**
  * Months outside 1 to 12 return 28. February returns 29 whenever the year is divisible by 4, for
  * example 29 for 2024 and 28 for 2023.
  */
 public int GetLastDayOfMonth(int myMonth, int myYear) {
  int returnlastDay = 28;
  switch (myMonth) {
   case 1: {returnlastDay = 31;
            break;}
   case 2: {returnlastDay = 28;
            break;}
   case 3: {returnlastDay = 31;
            break;}
   case 4: {returnlastDay = 30;
            break;}
   case 5: {returnlastDay = 31;
            break;}
   case 6: {returnlastDay = 30;
            break;}
   case 7: {returnlastDay = 31;
            break;}
   case 8: {returnlastDay = 31;
            break;}
   case 9: {returnlastDay = 30;
            break;}
   case 10: {returnlastDay = 31;
            break;}
   case 11: {returnlastDay = 30;
            break;}
   case 12: {returnlastDay = 31;
            break;}
  }
  if ( (myYear % 4 == 0) && (myMonth == 2)) {
   returnlastDay = 29;
  }
  return returnlastDay;
 }

 /**
  * The form is always a single page: page index 0 draws it, and any higher index ends the job. The
  * graphics are passed on unchanged, so the same fixed coordinates place the form on paper.
  */
 public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
  if (pi >= 1) {
   return Printable.NO_SUCH_PAGE;
  }
  drawShapes((Graphics2D)g);
  return Printable.PAGE_EXISTS;
 }

 /**
  * Changes the RepaintManager returned for the given component; enableDoubleBuffering below
  * reverses the change.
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
  * Shows a test frame that ends the JVM when closed. It has an empty panel at the bottom and, in
  * the centre, the content pane of a miscPrintStudentRoll built from the static component.
  */
 public static void main(String[] s) {
  WindowListener l = new WindowAdapter() {
   public void windowClosing(WindowEvent e) {System.exit(0);}
   public void windowClosed(WindowEvent e) {System.exit(0);}
  };
  JFrame f = new JFrame();
  f.addWindowListener(l);
  JPanel panel = new JPanel();
  f.getContentPane().add("South", panel);
  f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
  f.setSize(580, 500); f.show();
 }
 /**
  * Returns "" for a null field. Otherwise it returns the data table's tip followed by "-" and the
  * field name, for example "Student grade-grade". It falls back to a "No tip" message when the
  * code reader, the table or the tip is missing. The data table is fetched once and cached in
  * datatab, and a fetch failure is reported through master before returning.
  */
 public String assignToolTip(String dbField){

  String tip = "";
  if(dbField == null) return tip;
  if(master.getCodeReader() == null){
   tip = "No tip available-"+dbField;
   return tip;
  }
        if (datatab == null){
   try {
    datatab = master.getCodeReader().getDataTabDB();
   }
   catch (Exception e){
    master.addError("Course Editor assignToolTip:"+e);
    master.SpitErrors();
    tip = "No tip available-"+dbField;
    return tip;
   }
        }
        try {
            tip = datatab.getToolTip(dbField);
            if (tip != null) {
                tip = tip+"-"+dbField;
            }
            else {
                tip = "No tip available-"+dbField;
            }

        }
        catch (Exception exc) {
            tip = "No tip currently available.";
        }
  return tip;
 }
 /**
  * Returns the current date (three seconds ahead) as MM/dd/yyyy.
  */
 private String getLDate(){
  String repdate = null;
  String reptime = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  SimpleDateFormat timeform = new SimpleDateFormat();
  String dateformat = "MM/dd/yyyy";
  String timeformat = " hh:mm:ss ";
  String currtime = null;
  String currdate = null;
  GregorianCalendar realDate = new GregorianCalendar();
  // Because of the three-second offset, a call made in the last three seconds before midnight
  // returns the next day's date.
  realDate.add(Calendar.SECOND,3);
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  timeform.applyPattern(timeformat);
  currtime = timeform.format(realDate.getTime());
  repdate = currdate + " " + currtime;
  return currdate;
 }
 /**
  * Steps back one day at a time until the calendar reaches Monday. On a Monday it returns today,
  * and the current time of day is kept.
  */
 private Calendar getLastMonday(){
     Calendar today = new GregorianCalendar();
     int day = today.get(Calendar.DAY_OF_WEEK);
     while (day != today.MONDAY){
         today.add(Calendar.DATE,-1);
         day = today.get(Calendar.DAY_OF_WEEK);
     }
     return today;
 }
 /**
  * Reformats the date typed into the given field (MMddyy or MMddyyyy
  * digits are split with slashes first) and writes the formatted date back.
  */
 public void showDate(JTextField datetxt){
  String curDateStr = datetxt.getText();
  // Bare digits get slashes first: "031524" becomes "03/15/24", and the 8-character "03152024"
  // becomes "03/15/2024". Input of any other length is passed on as typed.
  if(curDateStr.length() == 6){
   String month = curDateStr.substring(0, 2);
   String day = curDateStr.substring(2, 4);
   String year = curDateStr.substring(4, 6);
   curDateStr = month + "/" + day + "/" + year;
  }
  else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
   String month = curDateStr.substring(0, 2);
   String day = curDateStr.substring(2, 4);
   String year = curDateStr.substring(4, 8);
   curDateStr = month + "/" + day + "/" + year;
  }
  if(curDateStr != null)curDateStr = curDateStr.trim();
  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
  GetADate newDate = new GetADate(curDateStr);
  String newDateStr = newDate.UsersInputDate;
  // A null result from GetADate becomes an empty string before it is formatted.
  if(newDateStr == null) newDateStr = "";
  FormatDate fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;
  String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
  datetxt.setText(finDateStr);
 }
 /**
  * Prints the number of copies in the counter's text field, one separate print job per copy.
  * Example: "   01" trims to 1, so times is 2 and the loop runs once. Text that is not a number
  * makes Integer.parseInt throw NumberFormatException.
  */
 private void FullPrintJob(){
  int times = 2;
  String tempCopies = PrintCopies.currentTextField.getText().trim();
  times = Integer.parseInt(tempCopies) + 1;
  for(int p = 1; p < times; p++){
   System.out.println("PRINTING OUTER LOOP COPIES "+times);
   print();
  }
 }

 /**
  * Returns countCopies + 1 copies of valueS, because the result starts with one copy before the
  * loop appends more. A count of 0 returns valueS itself.
  */
 private String CopyChar(String valueS,int countCopies){
  String oldValueS = valueS;
  for(int i = 0; i < countCopies; i++){
   valueS = valueS+oldValueS;
  }
  return valueS;
 }

 /*****************************************************************************
 CutLineR: PAD YOUR STRING WITH A MAX SIZE OF CUT
  ******************************************************************************/
 private String CutLineR(String valueS,int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  for(int i = 0; i < cut - length; i++){
   valueS = valueS+" ";
  }
  if(valueS.length() > cut){
   valueS = valueS.substring(0,cut);
  }
  return valueS;
 }

 /*****************************************************************************
 CutLineL: PAD YOUR STRING WITH A MAX SIZE OF CUT
  ******************************************************************************/
 private String CutLineL(String valueS,int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  for(int i = 0; i < cut - length; i++){
   valueS = " "+valueS;
  }
  if(valueS.length() > cut){
   valueS = valueS.substring(0,cut);
  }
  return valueS;
 }

 /*****************************************************************************
 CutLineC: PAD YOUR STRING WITH A MAX SIZE OF CUT
  ******************************************************************************/
 private String CutLineC(String valueS,int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  // i grows by 2 per pass. Example: 51 characters with cut 55 runs twice and gives exactly 55.
  for(int i = 0; i < cut - length; i++,i++){
   valueS = " "+valueS+" ";
  }
  if(valueS.length() > cut){
   valueS = valueS.substring(0,cut);
  }
  return valueS;
 }

 private Color lightBlueColor  = new Color(204,255,255);
 /**
  * Background colour shared by the setup dialog and its panels.
  */
 public Color panelbg = new Color(102,153,153);

 private Color yellowColor  = new Color(250,251,206);
 /**
  * The copies counter shown in the setup dialog. SetupDialog resets it, and FullPrintJob reads its
  * text field.
  */
 private TimeCounter PrintCopies =  new TimeCounter(0,30,false);

 private int FirstDay = 1;
 private ResultSet resEmpsubRS = null;
 /**
  * The two grade combo boxes below are filled from this reader when the object is created, before
  * the constructor body runs.
  */
 private manualReader createCombo = new manualReader();
 private JDialog PrintSetup = null;
 private JComboBox gradeFromC = createCombo.getBox("coursegrades");
 private JComboBox teachersFromC;
 private JComboBox gradeToC = createCombo.getBox("coursegrades");
 private JComboBox teachersToC;
 /**
  * Cache for assignToolTip, filled on its first successful lookup.
  */
 private datatabDB datatab = null;
 private boolean doubleSpace = false;
 private int maxSize = 0;
}
