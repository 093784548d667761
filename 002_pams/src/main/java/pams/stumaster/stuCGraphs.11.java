package pams.stumaster;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Report panel that prints student lists and ethnic/gender count summaries for year 1 or year 2.
 * Printing state (y, leftOff, passCount, finishedCode) is kept in fields across print calls.
 */
public class stuCGraphs extends JPanel implements Runnable,
		Printable, ActionListener{

	//Logic that builds the grade body and ethnic counts
	private stuCGraphsLogic GLogic;

	//Main Menu options
	private JCheckBox genderC;
		
	//All student Vector Lists
	private Vector entryV, leaveV, E2, E5, E7, L4, L3, EO;

	//Ethnicity Vector Lists
	private Vector whiteV, blackV, OtherS;

	//Gender Vector Lists
	private Vector maleV, femaleV, OtherRV;

	//Ethnic and Gender Vector Lists
	private Vector whiteF, whiteM, blackF, blackM, OtherF, OtherM;

	//Entry and Leaving year 2
	private Vector entryV2, E22, E52, E72, L42, L32, EO2;

	//Main Menu Options
	private JCheckBox  EntryC;
    private JCheckBox  LeaveC;
    private JCheckBox  OSTCE;
    private JCheckBox  ISTCE;
    private JCheckBox  NonPubE;
    private JCheckBox  OTE;
    private JCheckBox  OSTCL;
    private JCheckBox  ISTCL;
    
	//Ethnicity Vector Lists
	private Vector whiteV2, blackV2, OtherS2;

	//Gender Vector Lists
	private Vector maleV2, femaleV2, OtherRV2;

	//Ethnic and Gender Vector Lists
	private Vector whiteF2, whiteM2, blackF2, blackM2, OtherF2, OtherM2;
	
	//Main Menu Boxes and Combinations variables
    private JCheckBox  WhitesC;
	private JCheckBox  BlacksC;
	private JCheckBox  OtherC;
	private JCheckBox  MaleC;
	private JCheckBox  FemaleC;
	private JCheckBox  WhiteFemales;
	private JCheckBox  BlackFemales;
	private JCheckBox  WhiteMales;
	private JCheckBox  BlackMales;
	private JCheckBox  OtherFemales;
	private JCheckBox  OtherMales;

	//Main Menu Options of either year 1 or year 2
	private JCheckBox printYear1;

	//Ethnic Code-Totals
	private int e2,e3,e4,e9;

	//Male and Female Ethnic Totals
	private int e2M,e3M,e4M,e9M,e2F,e3F,e4F,e9F;

	//Y location and current offset into the printed list
	private int y, leftOff;

	//State if Printable function should be inloop or quit
	private boolean continuePrinting;

	//State if you have finished printing current vector
	private boolean finishedCode;

	//Holds last Left Offset
	private int lastLeftOff;

	//Counter for number of passes
	private int passCount;

	//Continue to check printing position
	private boolean passPrintSpot;

	//Draws student printout, single page at a time
	private void printDetailedLists(Graphics2D g2, int added){
		// Draws the column header for each detailed page. The widths 30+10+5+12+12+5+5 give 79
		// characters, and printVector uses the same widths so the rows line up under these titles.
		g2.drawString(CutLineR("STUDENT NAME",30)
		         + CutLineR("SIDNO",10)
		         + CutLineR("GD",5)
		         + CutLineR("ENTRY DT",12)
		         + CutLineR("LEAVE DT",12)
		         + CutLineR("ETH",5)
		         + CutLineR("GEN",5)
		         ,added+20,y);
		 // Two single-pixel steps place the underline just below the header text.
		 y++;
		         y++;

		// 115 underscores span the detailed columns. The summary uses 125 to cover its wider
		// layout.
		String Line = CopyChar("_",115);
		g2.drawString(Line,added+20,y);
		y+=10;

		// Only the first checked box, in this fixed order, is printed per call, and each branch
		// returns at once. The gender/ethnic group is used when genderC is checked, and the
		// entry/leave group otherwise. Lists are used up one after another as their boxes are
		// cleared.
		if(genderC.isSelected()){
			if(WhitesC.isSelected()){
				// printYear1 picks the year-1 list. Otherwise the matching "2" list is used.
				if(printYear1.isSelected()){
					printVector(whiteV,g2,added);
				}else{
					printVector(whiteV2,g2,added);
				}

				// A finished list is only dropped on the second pass over its last page. The page
				// may be rendered more than once, and each rendering must still see the rows.
				// Unchecking the box makes the next call move on to the next selected list.
				// passCount goes back to 1 and leftOff to 0 for that list.
				if(finishedCode&&passCount==2){
					WhitesC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlacksC.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackV,g2,added);
				}else{
					printVector(blackV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlacksC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherC.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherRV,g2,added);
				}else{
					printVector(OtherRV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(MaleC.isSelected()){
				if(printYear1.isSelected()){
					printVector(maleV,g2,added);
				}else{
					printVector(maleV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					MaleC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(FemaleC.isSelected()){
				if(printYear1.isSelected()){
					printVector(femaleV,g2,added);
				}else{
					printVector(femaleV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					FemaleC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlackFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackF,g2,added);
				}else{
					printVector(blackF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlackFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlackMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackM,g2,added);
				}else{
					printVector(blackM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlackMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(WhiteFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(whiteF,g2,added);
				}else{
					printVector(whiteF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					WhiteFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(WhiteMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(whiteM,g2,added);
				}else{
					printVector(whiteM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					WhiteMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherF,g2,added);
				}else{
					printVector(OtherF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherM,g2,added);
				}else{
					printVector(OtherM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}
		}else{
			if(EntryC.isSelected()){
				if(printYear1.isSelected()){
					printVector(entryV,g2,added);
				}else{
					printVector(entryV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					EntryC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OSTCE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E2,g2,added);
				}else{
					printVector(E22,g2,added);
				}

				if(finishedCode&&passCount==2){
					OSTCE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(ISTCE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E5,g2,added);
				}else{
					printVector(E52,g2,added);
				}

				if(finishedCode&&passCount==2){
					ISTCE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(NonPubE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E7,g2,added);
				}else{
					printVector(E72,g2,added);
				}

				if(finishedCode&&passCount==2){
					NonPubE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OTE.isSelected()){
				if(printYear1.isSelected()){
					printVector(EO,g2,added);
				}else{
					printVector(EO2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OTE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(LeaveC.isSelected()){
				if(printYear1.isSelected()){
					printVector(leaveV,g2,added);
				}else{
					printVector(leaveV,g2,added);
				}

				if(finishedCode&&passCount==2){
					LeaveC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OSTCL.isSelected()){
				if(printYear1.isSelected()){
					printVector(L4,g2,added);
				}else{
					printVector(L42,g2,added);
				}

				if(finishedCode&&passCount==2){
					OSTCL.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(ISTCL.isSelected()){
				if(printYear1.isSelected()){
					printVector(L3,g2,added);
				}else{
					printVector(L32,g2,added);
				}

				if(finishedCode&&passCount==2){
					ISTCL.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}
		}

		// Reached only when no box in the active group is still checked. This stops the print loop
		// and resets the offset for a later job.
		continuePrinting=false;
		leftOff=0;
	}

	//Prints up to 60 rows of the given list, starting at the current offset
	private void printVector(Vector temp, Graphics2D g2, int added){
		// The first call of a pass records where this page starts. Each later call rewinds to that
		// start, so drawing the same page again repeats the same rows instead of moving on.
		// Whoever clears passPrintSpot must set it again before the next page is wanted.
		if(passPrintSpot){
			passPrintSpot=false;
			lastLeftOff=leftOff;
		} else{
			leftOff = lastLeftOff;
		}

		finishedCode=false;

		System.out.println("GOT THIS FAR: "+temp.size()+" "+leftOff);

		int size = temp.size();
		// Caps a page at 60 rows. For example, with 150 rows and leftOff 0, size becomes 60 and
		// rows 0 to 59 are drawn. With 30 rows left, every remaining row is drawn and the list
		// counts as finished.
		if((size-leftOff)>60){
			finishedCode=false;
			size = leftOff+60;
		}else{
			finishedCode=true;
		}

		System.out.println(" y: "+y+" Finished: "+finishedCode+" size: "+size
			+" leftOff: "+leftOff);

		Vector tempV=null;

		for(int a=leftOff;a<size;a++){
			tempV=(Vector)temp.elementAt(a);
			// If a row is short, elementAt throws ArrayIndexOutOfBoundsException. If a column
			// holds null, toString throws NullPointerException. Either way the row is dropped
			// without a message, and y is not advanced, so no blank line is left.
			try{

			try{ g2.drawString(
			CutLineR(tempV.elementAt(0).toString(),30)
	        + CutLineR(tempV.elementAt(1).toString(),10)
	        + CutLineR(tempV.elementAt(2).toString(),5)
	        + CutLineR(tempV.elementAt(3).toString(),12)
	        + CutLineR(tempV.elementAt(4).toString(),12)
	        + CutLineR(tempV.elementAt(5).toString(),5)
	        + CutLineR(tempV.elementAt(6).toString(),5)
	        ,added+20,y);
	        y+=10;
			}catch(java.lang.NullPointerException npe){
				//just skip over a null pointer
			}

			}catch(ArrayIndexOutOfBoundsException aioobe){
				//just skip over a bad index
			}
		}

		leftOff = size+1;

		// Marks the list finished once the end of the page reaches the list size, including the
		// case where the cap landed exactly on the last row.
		if(size>= temp.size()){ finishedCode=true; }
	}

	//Function used to print count summary
	private void printCountSummary(Graphics2D g2, int added){
		// The overall total is male + female + OtherS sizes. This can differ from the ethnic total
		// computed further down, which is built from other lists and counts.
		int TotalSize = maleV.size()
		      +femaleV.size()
		      +OtherS.size();
		String Header = "Total Students: "+TotalSize;
		g2.drawString(Header,added+20,y);
		y+=15;

		String Line = CopyChar("_",125);
		Header = CutLineR(" ",12)
		        + CutLineR("ALL STUDENTS(Total:"+TotalSize+")",39)
		        + CutLineR("FEMALE STUDENTS (Total:"+femaleV.size()+")",39)
		        + "MALE STUDENTS(Total:"+maleV.size()+")";
		g2.drawString(Header,added+20,y);
		int firsty = y;
		y+=14;

		// Three groups of seven columns (codes 0, 1, 2, 3, 4, 9 and Tot): all students, then
		// females, then males. The sub-total row below must keep this exact order and these
		// widths.
		Header = CutLineR("ETHNIC CODE: ",14)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7);
		g2.drawString(Header,added+20,y);
		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		Vector temp = new Vector();
		try{
			temp = GLogic.BuildGradesBody(added);
			// The do-while removes an element before it checks the size. An empty body makes
			// remove(0) throw, which is caught here, so the summary still goes on to the counts.
			do{
				Header = temp.remove(0).toString().trim();
				g2.drawString(Header,added+20,y);
				y+=12;
			}while(temp.size()>0);
		}catch(Exception e){
			e.printStackTrace();
		}

		//Load students counts into printout
		e2 = GLogic.getE2C();
		e3 = GLogic.getE3C();
		e4 = GLogic.getE4C();
		e9 = GLogic.getE9C();

		e2F = GLogic.getE2FC();
		e3F = GLogic.getE3FC();
		e4F = GLogic.getE4FC();
		e9F = GLogic.getE9FC();

		e2M = GLogic.getE2MC();
		e3M = GLogic.getE3MC();
		e4M = GLogic.getE4MC();
		e9M = GLogic.getE9MC();

		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		int whites = whiteV.size();
		int blacks = blackV.size();
		int whiteMi = whiteM.size();
		int blackMi = blackM.size();
	    int whiteFi = whiteF.size(); 
	    int blackFi = blackF.size();
	    // Each Tot column is the sum of its six codes. For example, 10 white + 5 black + 1 each
	    // for codes 2, 3, 4 and 9 gives 19.
	    int totalEthnic = whites+blacks+e2+e3+e4+e9;
        int totalEthF = whiteFi+blackFi+e2F+e3F+e4F+e9F;
        int totalEthM = whiteMi+blackMi+e2M+e3M+e4M+e9M;

        String whitToStr = new Integer(whites).toString();
        String blackToStr = new Integer(blacks).toString();
        String t2ToStr = new Integer(e2).toString();
        String t3ToStr = new Integer(e3).toString();
        String t4ToStr = new Integer(e4).toString();
        String t9ToStr = new Integer(e9).toString();
        String totalEthToStr = new Integer(totalEthnic).toString();
        String whiteFToStr = new Integer(whiteFi).toString();
        String blackFToStr = new Integer(blackFi).toString();
        String t2FToStr = new Integer(e2F).toString();
        String t3FToStr = new Integer(e3F).toString();
        String t4FToStr = new Integer(e4F).toString();
        String t9FToStr = new Integer(e9F).toString();
        String totalFToStr = new Integer(totalEthF).toString();
        String whiteMToStr = new Integer(whiteMi).toString();
        String blackMToStr = new Integer(blackMi).toString();
        String t2MToStr = new Integer(e2M).toString();
        String t3MToStr = new Integer(e3M).toString();
        String t4MToStr = new Integer(e4M).toString();
        String t9MToStr = new Integer(e9M).toString();

		Header = CutLineR(" SUB TOTALS: ",14)
		        + CutLineR(whitToStr,5)
		        + CutLineR(blackToStr,5)
		        + CutLineR(t2ToStr,5)
		        + CutLineR(t3ToStr,5)
		        + CutLineR(t4ToStr,5)
		        + CutLineR(t9ToStr,5)
		        + CutLineR(totalEthToStr,7)
		        + CutLineR(whiteFToStr,5)
		        + CutLineR(blackFToStr,5)
		        + CutLineR(t2FToStr,5)
		        + CutLineR(t3FToStr,5)
		        + CutLineR(t4FToStr,5)
		        + CutLineR(t9FToStr,5)
		        + CutLineR(totalFToStr,7)
		        + CutLineR(whiteMToStr,5)
		        + CutLineR(blackMToStr,5)
		        + CutLineR(t2MToStr,5)
		        + CutLineR(t3MToStr,5)
		        + CutLineR(t4MToStr,5)
		        + CutLineR(t9MToStr,5)
		        + totalEthM;
		g2.drawString(Header,added+20,y);

		//add divider lines
		g2.drawLine(added+257,firsty-2,added+257,y+3);
		g2.drawLine(added+437,firsty-2,added+437,y+3);

		y+=15;
		Header = "END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
		g2.drawString(Header,added+20,y);
	}

	//Function used to print count summary
	private void printCountSummary2(Graphics2D g2, int added){
		int TotalSize = maleV2.size()
		      +femaleV2.size()
		      +OtherS2.size();
		String Header = "Total Students: "+TotalSize;
		g2.drawString(Header,added+20,y);
		y+=15;

		String Line = CopyChar("_",125);
		Header = CutLineR(" ",12)
		        + CutLineR("ALL STUDENTS(Total:"+TotalSize+")",39)
		        + CutLineR("FEMALE STUDENTS (Total:"+femaleV2.size()+")",39)
		        + "MALE STUDENTS(Total:"+maleV2.size()+")";
		g2.drawString(Header,added+20,y);
		int firsty = y;
		y+=14;

		Header = CutLineR("ETHNIC CODE: ",14)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7);
		g2.drawString(Header,added+20,y);
		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		Vector temp = new Vector();
		try{
			// As in year 1, an empty body makes remove(0) throw, and the exception is caught so
			// the totals are still printed.
			temp = GLogic.BuildGradesBody2(added);
			do{
				Header = temp.remove(0).toString().trim();
				g2.drawString(Header,added+20,y);
				y+=12;
			}while(temp.size()>0);
		}catch(Exception e){
			e.printStackTrace();
		}

		//Load students counts into printout
		e2 = GLogic.getE2C();
		e3 = GLogic.getE3C();
		e4 = GLogic.getE4C();
		e9 = GLogic.getE9C();

		e2F = GLogic.getE2FC();
		e3F = GLogic.getE3FC();
		e4F = GLogic.getE4FC();
		e9F = GLogic.getE9FC();

		e2M = GLogic.getE2MC();
		e3M = GLogic.getE3MC();
		e4M = GLogic.getE4MC();
		e9M = GLogic.getE9MC();

		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		int whites = whiteV2.size();
		int blacks = blackV2.size();
		int whiteMi = whiteM2.size();
		int blackMi = blackM2.size();
	    int whiteFi = whiteF2.size();
	    int blackFi = blackF2.size();
	    // The Tot columns sum the six codes in the same way, using the year-2 white and black list
	    // sizes.
	    int totalEthnic = whites+blacks+e2+e3+e4+e9;
        int totalEthF = whiteFi+blackFi+e2F+e3F+e4F+e9F;
        int totalEthM = whiteMi+blackMi+e2M+e3M+e4M+e9M;

        String whitToStr = new Integer(whites).toString();
        String blackToStr = new Integer(blacks).toString();
        String t2ToStr = new Integer(e2).toString();
        String t3ToStr = new Integer(e3).toString();
        String t4ToStr = new Integer(e4).toString();
        String t9ToStr = new Integer(e9).toString();
        String totalEthToStr = new Integer(totalEthnic).toString();
        String whiteFToStr = new Integer(whiteFi).toString();
        String blackFToStr = new Integer(blackFi).toString();
        String t2FToStr = new Integer(e2F).toString();
        String t3FToStr = new Integer(e3F).toString();
        String t4FToStr = new Integer(e4F).toString();
        String t9FToStr = new Integer(e9F).toString();
        String totalFToStr = new Integer(totalEthF).toString();
        String whiteMToStr = new Integer(whiteMi).toString();
        String blackMToStr = new Integer(blackMi).toString();
        String t2MToStr = new Integer(e2M).toString();
        String t3MToStr = new Integer(e3M).toString();
        String t4MToStr = new Integer(e4M).toString();
        String t9MToStr = new Integer(e9M).toString();

		Header = CutLineR(" SUB TOTALS: ",14)
		        + CutLineR(whitToStr,5)
		        + CutLineR(blackToStr,5)
		        + CutLineR(t2ToStr,5)
		        + CutLineR(t3ToStr,5)
		        + CutLineR(t4ToStr,5)
		        + CutLineR(t9ToStr,5)
		        + CutLineR(totalEthToStr,7)
		        + CutLineR(whiteFToStr,5)
		        + CutLineR(blackFToStr,5)
		        + CutLineR(t2FToStr,5)
		        + CutLineR(t3FToStr,5)
		        + CutLineR(t4FToStr,5)
		        + CutLineR(t9FToStr,5)
		        + CutLineR(totalFToStr,7)
		        + CutLineR(whiteMToStr,5)
		        + CutLineR(blackMToStr,5)
		        + CutLineR(t2MToStr,5)
		        + CutLineR(t3MToStr,5)
		        + CutLineR(t4MToStr,5)
		        + CutLineR(t9MToStr,5)
		        + totalEthM;
		g2.drawString(Header,added+20,y);

		//add divider lines
		g2.drawLine(added+257,firsty-2,added+257,y+3);
		g2.drawLine(added+437,firsty-2,added+437,y+3);

		y+=15;
		Header = "END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
		g2.drawString(Header,added+20,y);
	}
}
