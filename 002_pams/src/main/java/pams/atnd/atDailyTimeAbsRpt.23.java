package pams.atnd;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class atDailyTimeAbsRpt implements FocusListener
{
	
    private static String userDateStart;
    private static String userDateEnd;
    private static String userGradeStart;
    private static String userGradeEnd;
    
    private static JFrame reportDialog;
    
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static String printDate;
    private static String aheader;

    private static pams.atnd.atMisc am = new pams.atnd.atMisc();

    private float coTime = 0.0f;
    private float ciTime = 0.0f;  
    
 	private static JCheckBox phoneReasonCB;
 	private static JCheckBox legendCB;
 	private static String staticSchoolName = "";
 	private Font Font8 = new Font("Courier New", Font.BOLD, 8);
 	private Font FontMono = new Font("Monospaced",Font.BOLD, 8);
 	private Font Font6 = new Font("Courier New", Font.BOLD, 6);
 	
    private boolean printFooter = false;
	
 	 private class DocumentDetail implements Printable {
 		     
	   Vector printVec = new Vector();
	   Vector printVec2 = new Vector();
	   String Name = "";
	   String Sid = "";
	   int pg = 0;
	   DocumentDetail (Vector vec, Vector vec2, int pageNo, String theName, String theSid){
		printVec = vec;
		printVec2 = vec2;
		Name = theName;
		Sid = theSid;
		pg = pageNo;
		
	   }
	   
	   /**
	    * Draws every row of printVec and the totals of printVec2 on one page. Only page 0 exists,
	    * so rows that run past the bottom edge are cut off instead of flowing onto a second page.
	    */
	   public int print(Graphics g,PageFormat pageFormat, int page) {
		
		// Every call sets the wait cursor, and the print system may call print several times for
		// page 0, so each path out of this method has to set defCur again.
		reportDialog.setCursor(waitCur);
		
		  int lineNo = 9;
	      int pix = 3;
	          // The cursor must be reset before returning NO_SUCH_PAGE, because the print system
	          // calls this again with page 1 after the page is done, and that call is the last
	          // chance to clear the wait cursor.
	          if (page > 0) {
	        	  reportDialog.setCursor(defCur);
	               return Printable.NO_SUCH_PAGE;
	          }
	      
	      Graphics2D g2d = (Graphics2D)g;
	      
	      g2d.setPaint(Color.black);
			int whereAt = 0;
	  		g2d.setFont(Font8);
		  	FontMetrics fm = g2d.getFontMetrics();
		  	
			int counter = 0;
			// Each centered string starts at half the imageable width minus half its own width in
			// the current font, so the font has to be set before getFontMetrics is read.
			double titlesn = pageFormat.getImageableWidth()/2 - fm.stringWidth(staticSchoolName.toUpperCase())/2;
			
			//print the header
	    	final String title = "Absentee History for " +  Name + ", " + Sid  + " " + " " + " " + "DATE OF REPORT: " + am.getDate();
	    	double tit = pageFormat.getImageableWidth()/2 - fm.stringWidth(title)/2;
	    	
	      	// Vertical positions are measured from getImageableWidth(), not the height, so the
	      	// whole layout assumes one fixed page width and orientation; with another page format
	      	// the rows shift up or down together.
	      	g2d.drawString(title, (int)tit,(int)pageFormat.getImageableWidth() - 740);

	      	String headerLine = "____________________________________________________________________________________________________________________________________________________";
	      	
	      	g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 730);
	      	
	      	String columnHeader = "";
	      	columnHeader = "  DATE      OUT  CODE   IN   CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL"; 
	      	g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 720);
		    
		  	// Totals and legend are placed below the last detail row, so their offsets are counted
		  	// from this row count.
		  	int extendedCount = printVec.size();
			//******************main print loop*******************************		  	
		    for (int j = 0; j < printVec.size(); j++) {
		    	Vector vec = new Vector();
		    	vec = (Vector)printVec.elementAt(j);
		      
		    	String recDate = am.turnDateAround(am.trimStringToTen(vec.elementAt(0).toString()));
		    	String coTime = am.trimStringToFiveForNumbers(vec.elementAt(1).toString());
		    	String coCode = am.trimStringToFour(vec.elementAt(2).toString());
		    	String ciTime = am.trimStringToTen(vec.elementAt(3).toString());
		    	String ciCode = am.trimStringToFour(vec.elementAt(4).toString());
		    	String dr = am.trimStringToFour(vec.elementAt(5).toString());
		    	String drPosted = am.trimStringToTen(vec.elementAt(6).toString());

		    	String full = vec.elementAt(7).toString();
		    	// Empty flag columns become a single space, which keeps drawString from ever
		    	// receiving an empty string and holds each column slot.
		    	if (full.equals("")){full = " ";} 
		    	
		    	String half = vec.elementAt(8).toString();
		    	if (half.equals("")){half = " ";}
		    	
		    	String other = vec.elementAt(9).toString();
		    	if (other.equals("")){other = " ";}

		    	String unex = vec.elementAt(10).toString();
		    	if (unex.equals("")){unex = " ";}

		    	String sus = vec.elementAt(11).toString();
		    	if (sus.equals("")){sus = " ";}
		    	
		    	String ex = vec.elementAt(12).toString();
		    	if (ex.equals("")){ex = " ";}
		    	
		    	String exCirc = vec.elementAt(13).toString();
		    	if (exCirc.equals("")){exCirc = " ";}

		    	String present = vec.elementAt(14).toString();
		    	if (present.equals("")){present = " ";}

		    	String reason = am.trimStringToTwenty(vec.elementAt(15).toString());

		    	String days = am.trimStringToThreeForNumbers(vec.elementAt(16).toString());

		    	String school = am.trimStringToFiveForNumbers(vec.elementAt(17).toString());

		      	//puts all the lines on the paper
		    	g2d.drawString(recDate, 45, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(coTime, 100, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(coCode, 130, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ciTime, 158, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ciCode, 188, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(dr, 213, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(drPosted, 237, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(full, 290, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(half, 305, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(other, 319, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(unex, 333, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(sus, 348, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ex, 362, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(exCirc, 377, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(present, 391, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(reason, 415, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(days, 550, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(school, 590, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));  
		    }
		    
          //******************************************main print loop ending 
		    
			if(printVec2 != null){
		    for (int j = 0; j < printVec2.size(); j++) {
		      Vector vec = new Vector();
		      vec = (Vector)printVec2.elementAt(j);
	    	String full = am.trimStringToFour(vec.elementAt(0).toString());
	    	String half = am.trimStringToFour(vec.elementAt(1).toString());
	    	String other = am.trimStringToFour(vec.elementAt(2).toString());
	    	
	    	String theString = "FULL DAYS:  " + full + " " +  " " + "HALF DAYS: "  + " " + half+ " " + " " + "OTHER: " + " " + other;
	    	//println + 1 because of summary line
	    	g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - (710 - ((j + extendedCount + 1) * 10)) );
	    	g2d.drawString(theString, 45, (int)pageFormat.getImageableWidth() - (710 - ((j + extendedCount + 2) * 10)) );
	    	
	    	//put lines under the summary page to show the legend
	    	if(j == printVec2.size() - 1)
	    	{
	    		String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused";
	    		String foot2 = " N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
	    		double titlefoot = pageFormat.getImageableWidth()/2 - fm.stringWidth(foot)/2;
	    		double titlefoot2 = pageFormat.getImageableWidth()/2 - fm.stringWidth(foot2)/2;
	    		// The legend uses a 13-point step in place of 10, so it falls further down than
	    		// the row count alone gives. With 5 rows and j = 0, foot is at width - (710 -
	    		// 117).
	    		g2d.drawString(foot, (int)titlefoot, (int)pageFormat.getImageableWidth() - (710 - ((j + (extendedCount + 4)) * 13)) );
	    		g2d.drawString(foot2, (int)titlefoot2, (int)pageFormat.getImageableWidth() - (710 - ((j  + (extendedCount + 5)) * 13)) );
	    	}
		      
	      }//endforloop
		    }
	   
			  reportDialog.setCursor(defCur);
	      return Printable.PAGE_EXISTS;
	   }
	   //end function print  
	}
 	 //end DocumentDetail
	
	private class DocumentSummary implements Printable {
	 
		 /**
		  * printVec2 is never assigned here; this page prints only the rows passed in as vecL.
		  */
		 Vector printVec = new Vector();
		 Vector printVec2 = new Vector();
		 int pg = 0;
		  
		 DocumentSummary (Vector vecL, int pageNo){
			 printVec = vecL;
			 pg = pageNo;
			  
		 }
		  
		 /**
		  * Prints one summary page from printVec. The header text uses the static report settings,
		  * which must be set before printing starts.
		  */
		 public int print(Graphics g,PageFormat pageFormat, int page) {
			int lineNo = 9;
			int pix = 3;
			if (page > 0) {
			     return Printable.NO_SUCH_PAGE;
			}
			      
			Graphics2D g2d = (Graphics2D)g;
			
			g2d.setPaint(Color.black);
			int whereAt = 0;
			g2d.setFont(FontMono);
			FontMetrics fm = g2d.getFontMetrics();
			int counter = 0;
			String aheader = "";
			aheader = staticSchoolName.toUpperCase() + " " + " " + " " + " ABSENTEE SUMMARY REPORT  -" + " " + " " + printDate;
			String aheader2 = "";
			aheader2 = "Date Span: " + userDateStart + " To " + userDateEnd + " Grade Span: " + userGradeStart + " To " + userGradeEnd;
			double titleaheader = pageFormat.getImageableWidth()/2 - fm.stringWidth(aheader)/2;
			double titleaheader2 = pageFormat.getImageableWidth()/2 - fm.stringWidth(aheader2)/2;
			// Summary pages start higher than detail pages: the header is at width - 565 and row 0
			// at width - 525.
			g2d.drawString(aheader, (int)titleaheader, (int)pageFormat.getImageableWidth() - 565);
			g2d.drawString(aheader2, (int)titleaheader2, (int)pageFormat.getImageableWidth() - 555);
						            
			String headerLine = "_______________________________________________________________________________________________________________________";
			 
			// The phone column, and the longer rule that goes with it, appear only when
			// phoneReasonCB is selected, so the header, the rule and the row drawing all have to
			// test the same checkbox.
			if(!phoneReasonCB.isSelected()){
				headerLine = "_________________________________________________________________________________________________________________";
			}
				
			String columnHeader = "";
		    columnHeader = "             NAME              HOMEROOM        F   H   O   U   S   E   N    O SID       GR  AGE  SCH  PHONE";
		  
		    if(!phoneReasonCB.isSelected()){
		    	columnHeader = "             NAME              HOMEROOM        F   H   O   U   S   E   N    O SID       GR   AGE   SCHOOL"; 
		    }
			
			g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 545);
			 	
			g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 535);
			
			  //****************************main print cycle
					
			  int count = printVec.size();
			  for (int j = 0; j < printVec.size(); j++) {
			      Vector vec = new Vector();
			      
			      vec = (Vector)printVec.elementAt(j);
			      
			      String name = atMisc.trimStringToTwenty(vec.elementAt(0).toString()); 
			      String hr = atMisc.trimStringToFifteen(vec.elementAt(1).toString()); 
			      String f = atMisc.trimStringToThreeForNumbers(vec.elementAt(2).toString());
			      String h = atMisc.trimStringToThreeForNumbers(vec.elementAt(3).toString());
			      String o = atMisc.trimStringToThreeForNumbers(vec.elementAt(4).toString());
			      String u = atMisc.trimStringToThreeForNumbers(vec.elementAt(5).toString());
			      String s = atMisc.trimStringToThreeForNumbers(vec.elementAt(6).toString());
			      String e = atMisc.trimStringToThreeForNumbers(vec.elementAt(7).toString());
			      String nd = atMisc.trimStringToThreeForNumbers(vec.elementAt(8).toString());
			      String op = atMisc.trimStringToThreeForNumbers(vec.elementAt(9).toString());
			      
			      // sid and phone are drawn without trimming, so a long value can run into the
			      // next column.
			      String sid = vec.elementAt(10).toString();
			      String grade = atMisc.trimStringToTwo(vec.elementAt(11).toString());
			      String age = atMisc.trimStringToTwoForNumbers(vec.elementAt(12).toString());
			      String school = atMisc.trimStringToFourForNumbers(vec.elementAt(13).toString());
			      String phone = vec.elementAt(14).toString();
			      
			      // Each row is 10 points below the one before it: row j is at width - (525 -
			      // 10j). The x offsets must line up with columnHeader.
			      g2d.drawString(name, 45, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(hr, 180, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(f, 267, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(h, 287, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(o, 307, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(u, 326, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(s, 345, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(e, 365, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(nd, 385, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(op, 405, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(sid, 425, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(grade, 471, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(age, 490, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(school, 509, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      
			      if(phoneReasonCB.isSelected()){
			    	  g2d.drawString(phone, 539, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      }
			    	
		    	//after printing all the students in the printVec drop a legend at the bottom of the page to explain the letters
		    	if(j == printVec.size() - 1 && printFooter)
		    	{
		    		g2d.setFont(Font6);
			    	fm = g2d.getFontMetrics();
			    	if(legendCB.isSelected()){
			    		String foot = "F: Full Day | H: Half Day | O: Other | U: Unexcused | S: Suspended | E: Excused | N: (ND)Exten Cir/DR Ex | O: (OP)Other/Present Under School Control";
			    		double titlefoot = pageFormat.getImageableWidth() / 2 - fm.stringWidth(foot) / 2;
			    		// The legend is drawn four row-heights below the last row.
			    		g2d.drawString(foot, (int) titlefoot,
			    				(int) pageFormat.getImageableWidth() - (525 - ((j + 4) * 10)));
			    	}
			    	
			    	// This restores Font8 and not FontMono, which the page started with. It has no
			    	// effect here because the legend is the last thing drawn.
			    	g2d.setFont(Font8);
			    	fm = g2d.getFontMetrics();
			    	
		    	}
			       
			      }//endforloop
			  // PAGE_EXISTS is returned even when printVec is empty, so a page with only the
			  // header still prints.
			  return Printable.PAGE_EXISTS;
		 }
	}
	//ending document summary
	
}
