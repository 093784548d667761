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
import java.sql.ResultSet;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class miscPrintSchedulesDesoto extends JDialog {

	DataLink dl = null;
	String teamS = "";
	private JDialog PrintingDialog = null;
	private JDialog indiPrintOptions = new JDialog();
	public static String schoolNumberS = "";
	private String print1;
	private String print2;
	private String print3;
	private String print4;

	private String StudentMessage = "";
	public String mainName = "";
	private String mainHRoomTea = "";
	private String advisor = "";
	private String counselor = "";
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	public static String mainSTATEID = "";
	public static String mainState = "";
	private String thisSchool = ""; // school name

	public String useSemeS = "02";
	boolean showlockerBool = true;
	String locknumS = "";
	String lockcomboS = "";
	JCheckBox lockerinfoCB = new JCheckBox("", false);
	
	int lastpdI = 0;
	int lastprtLocI = 0;

	String schoolYear = "";
	private Font Font12 = new Font("helvetica", Font.BOLD, 12);
	private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
	private Font Font10B = new Font("helvetica", Font.BOLD, 10);
	private Font Font8B = new Font("helvetica", Font.BOLD, 8);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Courier10 = new Font("Courier", Font.PLAIN, 10);
	private Font Courier10B = new Font("Courier", Font.BOLD, 10);

	class Document implements Printable {

		int thisPage = -1;
		int lastPage = -1;

		String tmpPrint1 = "";
		String tmpPrint2 = "";
		String tmpPrint3 = "";
		String tmpPrint4 = "";

		/**
		 * Printing calls print() repeatedly for the same page index. The first call for a page
		 * index snapshots print1..print4, and any repeat call restores them from the snapshot.
		 * This makes each pass over a page start from the same buffers even if rendering changed
		 * the shared fields.
		 */
		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// A page index above the last one seen counts as a new page. An equal or lower index
			// counts as a re-render of the previous page.
			if (lastPage < page) {
				thisPage++;
				tmpPrint1 = print1;
				tmpPrint2 = print2;
				tmpPrint3 = print3;
				tmpPrint4 = print4;
			}else{
				print1 = tmpPrint1;
				print2 = tmpPrint2;
				print3 = tmpPrint3;
				print4 = tmpPrint4;
			}
			lastPage = page;
			Graphics2D g2d = (Graphics2D) g;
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
			// The timestamp is taken three seconds ahead of the clock, so the printed date and
			// time can read slightly later than the actual render moment.
			realDate.add(java.util.Calendar.SECOND, 3);
			// get current date
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			// get current time
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			// Add title
			Header = Header + currentTitle + "\n";
			// The school and student names are padded or cut to fixed widths of 22 and 36
			// characters. These assignments change the shared fields themselves, not local copies,
			// so later renders see the adjusted values. The name is trimmed again before it is
			// centred.
			try {
				while (mainSchool.length() < 22)
					mainSchool = mainSchool + " ";
			} catch (Exception scEx) {
			}
			;
			try {
				if (mainSchool.length() > 22)
					mainSchool = mainSchool.substring(0, 22);
			} catch (Exception sc2Ex) {
			}
			;
			try {
				while (mainName.length() < 36)
					mainName = mainName + " ";
			} catch (Exception nameEx) {
			}
			;
			try {
				if (mainName.length() > 36)
					mainName = mainName.substring(0, 36);
			} catch (Exception name2Ex) {
			}
			;

			// AddTitle is replaced further down before it is ever drawn, so this padded layout
			// never reaches the page.
			String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;
			try {
				// The homeroom teacher field is forced to exactly 15 characters. fixname then
				// reduces it further to 12 for the header line.
				if (mainHRoomTea.length() < 15) {
					while (mainHRoomTea.length() < 15) {
						mainHRoomTea = mainHRoomTea + " ";
					}
				}
			} catch (Exception hroomsizeEx) {
			}
			;
			try {
				if (mainHRoomTea.length() > 15) {
					mainHRoomTea = mainHRoomTea.substring(0, 15);
				}
			} catch (Exception hroomsize2Ex) {
			}
			;
			try {
				while (mainGrade.length() < 2)
					mainGrade = mainGrade + " ";
			} catch (Exception gdsizeEx) {
			}
			;
			try {
				if (mainGrade.length() > 2)
					mainGrade = mainGrade.substring(0, 2);
			} catch (Exception gdsize2Ex) {
			}
			;

			g2d.setStroke(new BasicStroke(1.0f));
			double positionY = 45;
			if(lockerinfoCB.isSelected()){
				positionY = 50;
			}
			// The header box is 45 points tall, or 50 when locker info is enabled. The extra 5
			// points make room for the locker line drawn at y=47.
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), positionY);
			g2d.draw(border);

			g2d.setFont(Font12);
			fontMetrics = g2d.getFontMetrics();
			// The name is centred on half its rendered width. For example, a 200-point-wide name
			// on a 540-point imageable width starts at x=170.
			double mainNameX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(mainName.toUpperCase().trim()) / 2);
			g2d.drawString(mainName.toUpperCase().trim(), (int) mainNameX, 20);

			g2d.setFont(Font6);
			g2d.setPaint(Color.black);
			g2d.drawString(thisSchool, 5, 10);
			fontMetrics = g2d.getFontMetrics();

			double yearX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9));
			g2d.drawString("SESSION: " + schoolYear, (int) yearX, 9);

			g2d.setFont(Font8B);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			
			String prtHroomTeaS = mainHRoomTea;
			String prtAdvisorS = advisor;
			String prtCounselorS = counselor;
			String prtTeamS = teamS;

			prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
			prtAdvisorS = fixname(prtAdvisorS, 12, true);
			prtCounselorS = fixname(prtCounselorS, 11, true);
			prtTeamS = fixname(prtTeamS, 10, false);

			AddTitle = "HOMEROOM:  " + prtHroomTeaS + "   ADVISOR:  " + prtAdvisorS + "   COUNSELOR:  " + prtCounselorS + "   TEAM:  " + prtTeamS;

			// The state is looked up only when it is still empty, so one successful lookup is
			// reused on later renders. The lookup keeps the last matching sponsor row. If the
			// query fails, the state stays empty and the local student id is used below.
			if(mainState == null){  // get from data base if here...
				mainState="";
			}
			if(mainState.equals("")){
				try{
					String selectState = "select spstate from sponsor where spschool = '" + String.valueOf(schoolNumberS).replace("'", "''") + "'";
					System.out.println(selectState);
					ResultSet stateRS = dl.executeQuery(selectState,false);
					if(stateRS.last()){
						mainState = stateRS.getString("spstate");
						if(mainState == null){
							mainState="";
						}
						System.out.println("mainState = "+mainState);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			
			String grad = "";
			if(mainState == null){
				mainState = "";
			}
			if(mainSTATEID == null){
				mainSTATEID = "";
			}
			System.out.println("mainState = "+mainState);
			System.out.println("mainSTATEID = "+mainSTATEID);
			
			// Only for state "MS" is the state-assigned id printed under SIDNO. Every other state,
			// including an empty one, prints mainSID.
			if(mainState.equals("MS")){ 
			    grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSTATEID;
			}else{
				grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSID;
			}

			// gradeX is computed but never used; the grade and homeroom lines are both drawn
			// left-aligned at x=5.
			double gradeX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(AddTitle) / 2);
			g2d.drawString(grad, 5, 25);
			g2d.drawString(AddTitle, 5, 40);

			double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3));
			g2d.drawString(repdate.trim(), (int) dateX, 25);

			if(lockerinfoCB.isSelected()){
				// The locker number is cut to 5 characters and the combination to 10, so the line
				// fits in the 6-point row inside the taller header box.
				try {if(locknumS.length() > 5)locknumS = locknumS.substring(0,5);}catch(Exception gdsize2Ex){};
				try {if(lockcomboS.length() > 10)lockcomboS = lockcomboS.substring(0,10);}catch(Exception gdsize2Ex){};

				if(showlockerBool){
					g2d.setFont(Font6);
					g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
				}
				g2d.setFont(Font10B);

			}
			g2d.setPaint(Color.black);

			String TermString = "";

			String FallLine = "";
			
			String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";
			
			// FallLine is chosen but never drawn.
			if(useSemeS.equals("04"))
				FallLine = "===============================FALL SEMESTER 2==============================";
			else
				FallLine = "==============================SPRING SEMESTER===============================";

			// print the schedule records of each term, one term after the other

			int schRecCntI = 0; // schedule record count starts at 0
			int printLocI = 0;
			int currpdI = 0;
			lastpdI = 0;
			String tmpSchLineS = "";
			String currsectS = "";
			boolean schedRecsToGetBool = true;
			
			boolean printitBool = true;

			// Terms 1 and 2 are always printed. Terms 3 and 4 are skipped when useSemeS is "02",
			// the two-semester layout; any other value prints four terms with "FALL/SPRING
			// SEMESTER 1/2" titles.
			for(int y=1;y<5;y++){

			// lastpdI is reset per term so the duplicate-period rule below only compares periods
			// within the same term. It is also read and set through printdups.
			lastpdI = 0;  // highest period printed so far - reset for each term
			schedRecsToGetBool = true;
			schRecCntI = 0;
			tmpSchLineS = "";
				
			switch(y){
			case 1:
				if(useSemeS.equals("02")){
					TermString = "FALL SEMESTER SCHEDULE";
				}else{
					TermString = "FALL SEMESTER 1 SCHEDULE";
				}

				Message = TermString;

				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double termX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				g2d.drawString(TermString, (int) termX, 60);

        g2d.setFont(Courier10B);
        g2d.drawString(TitleLine1, 0, 70);
        g2d.setFont(Courier10);
        		
		schRecCntI = 0;
		printLocI = 80;
        // Records are fetched by 1-based index until an empty or null record comes back. That
        // means an empty record in the middle of the buffer ends the term early.
        do{		
		   schRecCntI++;
		   Message = extractSchedRecord(print1,schRecCntI,1); // next record of this term, empty when none left
		   if(Message == null)Message = "";
		   Message = Message.trim();
		   if(!Message.equals("")){ //  schedule record needs to be formed for printing
			 currpdI = 0;
			 currpdI = getcurrperiod(Message);
			 currsectS = getsectfromschedline(Message);
			 if(currsectS == null)currsectS = "";
				currsectS = currsectS.trim();
		     printitBool = true;
		     // A record whose period is not above the highest period printed so far is dropped
		     // unless it carries a section. For example, with lastpdI=3, a section-less period 2
		     // line is suppressed, while a period 2 line with a section still prints.
		     if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
		    	 // a period not above the last one printed is only printed when it has a section
				printitBool = false; 
		     }
			 if(printitBool){ // if this print is to occur or not
				 g2d.drawString(Message, 6, printLocI);  // print of the schedule
				 printLocI = printLocI + 10;
			 }
			 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
				int numperiodsI = 1;
				// printdups draws any extra section lines and reports the next free y through
				// lastprtLocI. printLocI must be taken from it afterward, or the following rows
				// would overprint.
				printdups(Message, currsectS, currpdI, printLocI, g2d);  // this routine can add on to prtLocI
				printLocI = lastprtLocI;
			 }
		  }else{  // no more schedule records found
			schedRecsToGetBool = false;
		  }
		}while(schedRecsToGetBool);
	       break;

			case 2:
				if(useSemeS.equals("02")){
					TermString = "SPRING SEMESTER SCHEDULE";
				}else{
					TermString = "FALL SEMESTER 2 SCHEDULE";
				}

				Message = TermString;

				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term2X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				// Each later term begins 20 points below the last line drawn. It then adds 10 for
				// the column header and 10 more before the first row, matching the 60/70/80 layout
				// used for term 1.
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term2X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;

				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print2,schRecCntI,2); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
						printitBool = false; 
				     }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
					 }
				  }else{  // no more schedule records found
					schedRecsToGetBool = false;
				  }
				}while(schedRecsToGetBool);
					
				break;

			case 3:
				if(useSemeS.equals("02")){
					break;
				}else{
					TermString = "SPRING SEMESTER 1 SCHEDULE";
				}
				
				Message = TermString;
				
				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term3X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term3X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;
				
				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print3,schRecCntI,3); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
						printitBool = false; 
				     }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
					 }
				  }else{  // no more schedule records found
					schedRecsToGetBool = false;
				  }
				}while(schedRecsToGetBool);
				
				break;
				
			case 4:
				if(useSemeS.equals("02")){
					break;
				}else{
					TermString = "SPRING SEMESTER 2 SCHEDULE";
				}
				
				Message = TermString;
				
				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term4X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term4X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;
				
				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print4,schRecCntI,4); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
							printitBool = false; 
					 }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
				     }
				   }else{  // no more schedule records found
					 schedRecsToGetBool = false;
				   }
				}while(schedRecsToGetBool);
				
				break;
				
			default:
				System.out.println("term 'y' is not 1-4, it is:  " + y);
			}
	 
			}


			g2d.setPaint(Color.blue);

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			String ADD_LINE = "Schedules by Acmeware - Software that Empowers Educators.";
			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			// OPTIONAL STUDENT MESSAGE
			if(StudentMessage.length() > 0){
				g2d.setFont(Courier10);
				Locale currentLocale = new Locale("en", "US");
				String newLines = "";
				// maxLength is in font units measured with stringWidth, not characters. A line is
				// flushed once the accumulated width reaches 435.
				int maxLength = 435;
				int lineLength = 0;

				int LIMIT = 0;

				String word;

				// breaks into words
				BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
				fontMetrics = g2d.getFontMetrics();

				boundary.setText(StudentMessage);

				int start = boundary.first();
				for(int end = boundary.next(); end != BreakIterator.DONE; start = end, end = boundary.next()){
					word = StudentMessage.substring(start, end);

					// This running total is recomputed from newLines at the bottom of each pass.
					// Here it only previews whether adding this word would overflow.
					lineLength = lineLength + fontMetrics.stringWidth(word);

					// line break in the message
					if(word.indexOf("\n") != -1){
						word = word.replace('\n', ' ');
						newLines = newLines + word;
						printLocI = printLocI + 10;
						g2d.drawString(newLines, 0, printLocI);
						word = "";
						newLines = "";
						lineLength = 0;
						LIMIT++;
						// The message is capped at 7 printed lines, or stops before the footer
						// area near the bottom of the imageable height. The final partial line is
						// printed only if neither cap was hit.
						if(LIMIT == 7){
							break;
						}else if(printLocI >= (int) pageFormat.getImageableHeight() - 15){
							break;
						}
					}

					// line is full, print it
					if(lineLength >= maxLength){// max line length
						printLocI = printLocI + 10;
						g2d.drawString(newLines, 0, printLocI);
						newLines = "";
						lineLength = 0;
						LIMIT++;
						if(LIMIT == 7){
							break;
						}else if(printLocI >= (int) pageFormat.getImageableHeight() - 20){
							break;
						}
					}
					newLines = newLines + word;
					lineLength = fontMetrics.stringWidth(newLines);
				}

				// The single & evaluates both sides; with booleans the result is the same as &&.
				if(LIMIT < 7 & printLocI < (int) pageFormat.getImageableHeight() - 20){
					printLocI = printLocI + 10;
					g2d.drawString(newLines, 0, printLocI);
				}

			}
			g2d.setFont(Font6);
			
			// END OF OPTIONAL MESSAGE

			if(PrintingDialog != null){
				PrintingDialog.dispose();
			}
			if(indiPrintOptions != null){
				indiPrintOptions.dispose();
			}

			// thisPage only goes up when a new, higher page index arrives. From the second new
			// index onward the method reports NO_SUCH_PAGE, so at most one page is ever produced,
			// whatever the term lists hold.
			if(thisPage >= 1){

				return Printable.NO_SUCH_PAGE;
			}else{
				return Printable.PAGE_EXISTS;
			}
		}

	}

}
