package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

/**
 * Prints student schedules: header, student and locker details,
 * and the schedule lines for each term.
 */
public class miscPrintSelSchedules extends JFrame {
 String locknumS = "";
 String lockcomboS = "";
 String prtsidnoS = "";
 String counselorS = "";
 String advisorS = "";
 JRadioButton lockerinfoCB = new JRadioButton("LOCKER INFO", false);
 int lastpdI = 0;
 int lastprtLocI = 0;
 private Font Font16 = new Font("helvetica", Font.BOLD, 16);
 private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
 private Font Font10B = new Font("helvetica", Font.BOLD, 10);
 private Font Font8B = new Font("helvetica", Font.BOLD, 8);
 private Font Font6 = new Font("helvetica", Font.BOLD, 6);
 private Font Courier10 = new Font("Courier", Font.PLAIN, 10);
 private Font Courier10B = new Font("Courier", Font.BOLD, 10);
 private JDialog PrintingDialog = null;
 private JComboBox semeCBox;
 private JDialog indiPrintOptions = new JDialog();
 private String print1;
 private String print2;
 private String print3;
 private String print4;
 private String StudentMessage = "";
 private String mainName = "";
 private String mainRoom = "";
 public static String mainGrade = "";
 public static String currentTitle = "";
 public static String mainSchool = "";
 String useSemeS = "02";
 private String schoolYear = "";
 private String thisSchool = "";
	
class Document implements Printable {
	
     int thisPage = -1;
	 int lastPage = -1;
	 String tmpPrint1 = "";
	 String tmpPrint2 = "";
	 String tmpPrint3 = "";
	 String tmpPrint4 = "";
	
     /**
      * Called by the print system once or more per page index, and the same index may be requested
      * again. The state below lets a repeat call draw the same content as the first call for that
      * index.
      */
     public int print(Graphics g, PageFormat pageFormat, int page) {
      // If a page has not already been printed then print it.
      if (lastPage < page) {
       // thisPage advances only on the first call for a new index, so it counts distinct pages,
       // starting at 0.
       thisPage++;
       // Snapshot the four term texts on the first pass so a repeat call for this page can restore
       // exactly what was drawn the first time.
       tmpPrint1 = print1;
       tmpPrint2 = print2;
       tmpPrint3 = print3;
       tmpPrint4 = print4;
      }
      else {
       // Same page requested again: restore the schedule text saved on the first pass.
       print1 = tmpPrint1;
       print2 = tmpPrint2;
       print3 = tmpPrint3;
       print4 = tmpPrint4;
      }
      // Must be recorded after the comparison above; setting it earlier would make every call look
      // like a repeat.
      lastPage = page;

	  Graphics2D g2d = (Graphics2D)g;
	  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
	  g2d.setFont(Courier10);
	  g2d.setPaint(Color.black);
	  FontMetrics fontMetrics = g2d.getFontMetrics();
	
	  String Header = "";
	  String Message = "";
	  String colName = null;
	  String longname = null;
	  String repdate = null;
	  String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
	  SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
	  String currtime = null;
	  String currdate = null;
 	  GregorianCalendar realDate = new GregorianCalendar();
	  // The stamp is taken 3 seconds ahead of the clock. "hh" is a 12-hour field with no AM/PM
	  // marker, so 01:15 can mean either half of the day.
	  realDate.add(Calendar.SECOND, 3); // forward 3 seconds
	  dateform.applyPattern(dateformat);
	  currdate = dateform.format(realDate.getTime());
	  timeform.applyPattern(timeformat);
	  currtime = timeform.format(realDate.getTime());
	  repdate = currdate + " " + currtime;
	  Header += currentTitle + "\n";
	
	  // if the schoolName is < maxCol, add whitespace up to maxCol
  int maxCol = 22;
  try{
   // A null mainSchool throws here, the empty catch swallows it, and the field stays null.
   if (mainSchool.length() < maxCol) do mainSchool += " "; while (mainSchool.length() < maxCol);
  }
  catch(Exception scEx) {/*do nothing*/}
  // if the schoolName is > maxCol, cut length to maxCol
  try{
   if (mainSchool.length() > maxCol) mainSchool = mainSchool.substring(0, maxCol);
  }
  catch(Exception sc2Ex) {/*do nothing*/}

  // if the students name is < maxCol, add whitespace up to maxCol
  maxCol = 36;
  try{
   if (mainName.length() < maxCol) do mainName += " "; while (mainName.length() < maxCol);
  }
  catch(Exception nameEx) {/*do nothing*/}
  // if the students name is > maxCol, cut length to maxCol
  try{
   if (mainName.length() > maxCol) mainName = mainName.substring(0, maxCol);
  }
  catch(Exception name2Ex) {/*do nothing*/}
	  
  String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;

  // make homeroom the right length
  maxCol = 15;
  try{
   if (mainRoom.length() < maxCol) do mainRoom += " "; while (mainRoom.length() < maxCol);
  }
  catch(Exception hroomsizeEx) {/*do nothing*/}
  // if the homeroom is > maxCol, cut length to maxCol
  try{
   if (mainRoom.length() > maxCol) mainRoom = mainRoom.substring(0, maxCol);
  }
  catch(Exception hroomsize2Ex) {/*do nothing*/}

  // make grade the right length
  maxCol = 2;
  try{
   if (mainGrade.length() < maxCol) do mainGrade += " "; while (mainGrade.length() < maxCol);
  }
  catch(Exception gdsizeEx) {/*do nothing*/}
  // if the grade is > maxCol, cut length to maxCol
  try{
   if (mainGrade.length() > maxCol) mainGrade = mainGrade.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}

  // make the counselor name the right length
  maxCol = 15;
  // The counselor and advisor names are only cut to 15 characters, never padded, because each is
  // appended only when non-empty.
  try{
   // A null counselorS throws inside this try; it is turned into "" further down before it is
   // used.
   if (counselorS.length() > maxCol) counselorS = counselorS.substring(0, maxCol);
  }
  catch(Exception cnsize2Ex) {/*do nothing*/}

  // make the advisor name the right length
  maxCol = 15;
  try{
   if (advisorS.length() > maxCol) advisorS = advisorS.substring(0, maxCol);
  }
  catch(Exception advsize2Ex) {/*do nothing*/}

  g2d.setStroke(new BasicStroke(1));
  // border around the page header
  double positionY = 45;
  if (lockerinfoCB.isSelected()) positionY = 50;
  Rectangle2D.Double 
		 border = new Rectangle2D.Double(
		  0,
		  0,
		  pageFormat.getImageableWidth(),
		  positionY);
  g2d.draw(border);

  g2d.setFont(Font16);
  fontMetrics = g2d.getFontMetrics();
  // Centres the trimmed upper-case name. For example, on an imageable width of 540 with a text
  // width of 100, x = 270 - 50 = 220.
  double mainNameX = (double)((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(mainName.toUpperCase().trim()) /2));
  g2d.drawString(mainName.toUpperCase().trim(), (int)mainNameX, 20);
  g2d.setFont(Font6);

  g2d.setPaint(Color.black);
  g2d.drawString(thisSchool, 5, 10);

  fontMetrics = g2d.getFontMetrics();
  // Right-aligns the session text with a 9-point margin. The width is measured on the trimmed
  // year, but the untrimmed year is drawn.
  double yearX = (double)(pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9));
  g2d.drawString("SESSION: " + schoolYear, (int)yearX, 9);

  g2d.setFont(Font8B);

  g2d.setPaint(Color.blue);
fontMetrics = g2d.getFontMetrics();
  String teainfolineS = "HOMEROOM:  " + mainRoom;
  if (counselorS == null) counselorS = "";
  counselorS = counselorS.trim();
  if (!counselorS.equals("")) teainfolineS = teainfolineS + "      " + "COUNSELOR:  " + counselorS;
  if (!advisorS.equals("")) teainfolineS = teainfolineS + "      " + "ADVISOR:  " + advisorS;
 	g2d.drawString(teainfolineS, 5, 40);

	  AddTitle = "GRADE:  " + mainGrade + "  SIDNO:  " + prtsidnoS;
	  g2d.drawString(AddTitle, 5, 30);

  // Right-aligns the date and time with a 3-point margin, measured with the Font8B metrics fetched
  // just above.
  double dateX = (double)(pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3));
  g2d.drawString(repdate.trim(), (int)dateX, 30);

  if (lockerinfoCB.isSelected()){ // print locker info

  // if the locker number is > maxCol, cut length to maxCol
  maxCol = 5;
  try{
   if (locknumS.length() > maxCol) locknumS = locknumS.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}
  // if the lockcomboS is > maxCol, cut length to maxCol
  maxCol = 10;
  try{
   if (lockcomboS.length() > maxCol) lockcomboS = lockcomboS.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}
	  g2d.setFont(Font6);
	  g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
	  g2d.setFont(Font10B);
  } // END of locker lines (lockerinfoCB.isSelected() condition)

  g2d.setPaint(Color.black);
  
  String TermString = "";
  String FallLine = "";
  String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";
  String EqualLine = "===========================================================================";
  
  if (useSemeS.equals("04")) FallLine = "===============================FALL SEMESTER 2==============================";
  else FallLine = "==============================SPRING SEMESTER===============================";

  int printLocI = 0;

   // The combo box selection decides the layout. "02" prints two terms (fall and spring); any
   // other value prints four (fall 1/2, spring 1/2). This read happens after FallLine has been
   // chosen from the earlier value of useSemeS.
   useSemeS = semeCBox.getSelectedItem().toString();
	lastpdI = 0;
// Rows advance printLocI by 10 points. Term 1 puts its heading at 60, the column titles at 70 and
// the first row at 80. Each later term adds a 20-point gap, then 10 for the heading, then 10 for
// the titles, before its first row. Nothing checks whether the rows have reached the page bottom.
for (int y = 1; y < 5; y++) { // 4 terms
// Reset for each term so the first line of a term is never suppressed by the period check below.
lastpdI = 0;
boolean schedRecsToGetBool = true;
int schRecCntI = 0;
String tmpSchLineS = "";
	switch (y) {
		case 1: {
				  if (useSemeS.equals("02")) TermString = "FALL SEMESTER SCHEDULE";
				  else TermString = "FALL SEMESTER 1 SCHEDULE";
				  Message = TermString;
				  g2d.setFont(Font10);
				  fontMetrics = g2d.getFontMetrics();
				  double termX = (double)((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2));
				  g2d.drawString(TermString, (int)termX, 60);
	  			g2d.setFont(Courier10B);
				g2d.drawString(TitleLine1, 0, 70);
	  			g2d.setFont(Courier10);
				schRecCntI = 0;
				printLocI = 80;
				// Fetches records by 1-based index until a blank or null record comes back, which
				// ends the term.
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print1, schRecCntI, 1);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) { // draw it if not blank
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 // A line with no section whose period is not later than the last period
						 // printed is skipped. Lines that carry a section are always drawn.
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
							printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   // printdups draws any further lines for this section starting at
						   // printLocI. It leaves the next free y in lastprtLocI, which becomes
						   // the new position.
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
				break;
            }
        case 2: {
				  if (useSemeS.equals("02")) TermString = "SPRING SEMESTER SCHEDULE";
				  else TermString = "FALL SEMESTER 2 SCHEDULE";
				  Message = TermString;
				  g2d.setFont(Font10);
				  fontMetrics = g2d.getFontMetrics();
				  double term2X = (double)((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2));
				  printLocI += 20;
				  g2d.drawString(TermString, (int)term2X, printLocI);
	  			  g2d.setFont(Courier10B);
				  printLocI += 10;
				  g2d.drawString(TitleLine1, 0, printLocI);
	  			  g2d.setFont(Courier10);
				  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print2, schRecCntI, 2);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
			break;
            }
        case 3: {
				  // With two-term layout this term is left out entirely, including its heading, so
				  // printLocI does not move.
				  if (useSemeS.equals("02")) break;
				  else TermString = "SPRING SEMESTER 1 SCHEDULE";
				  Message = TermString;
					  g2d.setFont(Font10);
					  fontMetrics = g2d.getFontMetrics();
					  double term3X = (double)((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2));
					  printLocI += 20;
					  g2d.drawString(TermString, (int)term3X, printLocI);
					  g2d.setFont(Courier10B);
					  printLocI += 10;
					  g2d.drawString(TitleLine1, 0, printLocI);
					  g2d.setFont(Courier10);
					  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print3, schRecCntI, 3);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
				break;
            }
        case 4: {
				  if (useSemeS.equals("02")) break;
				  else TermString = "SPRING SEMESTER 2 SCHEDULE";
					  Message = TermString;
					  g2d.setFont(Font10);
					  fontMetrics = g2d.getFontMetrics();
					  double term4X = (double)((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2));
					  printLocI += 20;
					  g2d.drawString(TermString, (int)term4X, printLocI);
					  g2d.setFont(Courier10B);
					  printLocI += 10;
					  g2d.drawString(TitleLine1, 0, printLocI);
					  g2d.setFont(Courier10);
					  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print4, schRecCntI, 4);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
                break;
            }
        default: System.out.println("term 'y' is not 1-4, it is:  " + y);
				 break;
    }
}

 		g2d.setPaint(Color.blue);
	    g2d.setFont(Font6);
       	fontMetrics = g2d.getFontMetrics();
         String ADD_LINE = "Schedules by ExampleSoft.";
         // The footer sits 5 points above the bottom of the imageable area.
         g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

	   // Word-wraps the student message below the schedule. A line is emitted once its measured
	   // width reaches 435 points, or wherever the text contains a newline. At most 7 lines are
	   // drawn, and drawing stops near the bottom of the page so it stays clear of the footer.
	   if (StudentMessage.length() > 0) {
	    g2d.setFont(Courier10);
	   Locale currentLocale = new Locale("en", "US");
  String newLines = "";
  int maxLength = 435;
  int lineLength = 0;
  int LIMIT = 0;
  BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
   fontMetrics = g2d.getFontMetrics();
    boundary.setText( StudentMessage );
     int start = boundary.first();
      for (int end = boundary.next();
            end != BreakIterator.DONE;
            start = end, end = boundary.next()) {
          String word = StudentMessage.substring(start,end);
          lineLength += fontMetrics.stringWidth(word);
          // A newline inside a break segment flushes the pending text, with the newline turned
          // into a space, as its own line.
          if (word.indexOf("\n") != -1) {
           word = word.replace('\n', ' ');
           newLines += word; // need to print it before going on
             printLocI += 10; // space lines to next line
           g2d.drawString(newLines, 0, printLocI);
           word = "";
           newLines = "";
           lineLength = 0;
		   if (++LIMIT == 7 || printLocI >= (int)pageFormat.getImageableHeight() - 15) break;
          }
          // The width check runs before the current word is added, so a line can already exceed
          // 435 points by the time it is drawn.
          if(lineLength >= maxLength) {
             printLocI += 10; // space lines to next line
           g2d.drawString(newLines, 0, printLocI);
           newLines = "";
           lineLength = 0;
		   if (++LIMIT == 7 || printLocI >= (int)pageFormat.getImageableHeight() - 20) break;
          }
          newLines += word;
          // Re-measures the pending text as a whole rather than summing word widths, so the count
          // stays exact after each append.
          lineLength = fontMetrics.stringWidth(newLines);
        }
		// Draws the last partial line only if neither the line limit nor the bottom margin has
		// been reached.
		if (LIMIT < 7 & printLocI < (int)pageFormat.getImageableHeight() - 20) {
             printLocI += 10; // space lines to next line
         	 g2d.drawString(newLines, 0, printLocI);
		}

	   } // END if (StudentMessage.length() > 0) {

	g2d.setFont(Font6);
    // The progress and options dialogs are closed on every call, including repeat calls for the
    // same page.
    if (PrintingDialog != null) PrintingDialog.dispose();
    if (indiPrintOptions != null) indiPrintOptions.dispose();
	 // thisPage reaches 1 on the first call for a second distinct index, so only page 0 is ever
	 // reported as existing.
	 if (thisPage >= 1) return Printable.NO_SUCH_PAGE;
      return Printable.PAGE_EXISTS;
   }
  }
}
