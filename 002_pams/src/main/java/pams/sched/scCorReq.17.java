package pams.sched;

import java.awt.Cursor;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Swing frame holding a request table and a course table; each can be reset to a one-row table of
 * blank cells sized to its header list.
 */
public class scCorReq
	extends JFrame 
	implements Runnable
{
	private Vector reqTableHeadersV;
	
	private Vector reqBlankTable;
	private Vector courseBlankTable;
	
	private JPanel courseScrollPanel;
	private JPanel reqTablePanel;
	
	private JScrollPane courseScrollPane;
	private JScrollPane reqScrollPane;
	
	/**
	 * Digits, A to Z and space map to themselves, with lower-case letters folded to upper case, so
	 * 'b' and 'B' both give "B". Any other char gives "", which drops it when results are
	 * concatenated.
	 */
	String TurnString(char symbol)
	{
		String returnedString;
		
		switch(symbol)
		{
			case '1' : {returnedString = "1"; break;}
			case '2' : {returnedString = "2"; break;}
			case '3' : {returnedString = "3"; break;}
			case '4' : {returnedString = "4"; break;}
			case '5' : {returnedString = "5"; break;}
			case '6' : {returnedString = "6"; break;}
			case '7' : {returnedString = "7"; break;}
			case '8' : {returnedString = "8"; break;}
			case '9' : {returnedString = "9"; break;}
			case '0' : {returnedString = "0"; break;}
			
			case 'a' :
			case 'A' : {returnedString = "A"; break;}
		
			case 'b' :
			case 'B' : {returnedString = "B"; break;}
		
			case 'c' :
			case 'C' : {returnedString = "C"; break;}
			
			case 'd' :
			case 'D' : {returnedString = "D"; break;}
			
			case 'e' :
			case 'E' : {returnedString = "E"; break;}
			
			case 'f' :
			case 'F' : {returnedString = "F"; break;}
			
			case 'g' :
			case 'G' : {returnedString = "G"; break;}
			
			case 'h' :
			case 'H' : {returnedString = "H"; break;}
			
			case 'i' :
			case 'I' : {returnedString = "I"; break;}
			
			case 'j' :
			case 'J' : {returnedString = "J"; break;}
			
			case 'k' :
			case 'K' : {returnedString = "K"; break;}
			
			case 'l' :
			case 'L' : {returnedString = "L"; break;}
			
			case 'm' :
			case 'M' : {returnedString = "M"; break;}
			
			case 'n' :
			case 'N' : {returnedString = "N"; break;}
			
			case 'o' :
			case 'O' : {returnedString = "O"; break;}
			
			case 'p' :
			case 'P' : {returnedString = "P"; break;}
			
			case 'q' :
			case 'Q' : {returnedString = "Q"; break;}
			
			case 'r' :
			case 'R' : {returnedString = "R"; break;}
			
			case 's' :
			case 'S' : {returnedString = "S"; break;}
			
			case 't' :
			case 'T' : {returnedString = "T"; break;}
			
			case 'u' :
			case 'U' : {returnedString = "U"; break;}
			
			case 'v' :
			case 'V' : {returnedString = "V"; break;}
			
			case 'w' :
			case 'W' : {returnedString = "W"; break;}
			
			case 'x' :
			case 'X' : {returnedString = "X"; break;}
			
			case 'y' :
			case 'Y' : {returnedString = "Y"; break;}
			
			case 'z' :
			case 'Z' : {returnedString = "Z"; break;}
			
			case ' ' : {returnedString = " "; break;}
			
			default :
			{
				returnedString = "";
			}
		}
		
		return returnedString;
	}

	/**
	 * Returns the value of a single decimal digit, e.g. '7' gives 7. Any other char gives -1, so
	 * callers must check for a negative result.
	 */
	private int TurnNumber(char numberText)
	{
		int returnedNumber;
		
		switch(numberText)
		{
			case '1' : {returnedNumber = 1; break;}
			case '2' : {returnedNumber = 2; break;}
			case '3' : {returnedNumber = 3; break;}
			case '4' : {returnedNumber = 4; break;}
			case '5' : {returnedNumber = 5; break;}
			case '6' : {returnedNumber = 6; break;}
			case '7' : {returnedNumber = 7; break;}
			case '8' : {returnedNumber = 8; break;}
			case '9' : {returnedNumber = 9; break;}
			case '0' : {returnedNumber = 0; break;}
			
			default : {returnedNumber = -1; break;}				
		}
		
		return returnedNumber;
	}
	
	final void clearReqScreen()
	{
		try
		{
			// The wait cursor is only restored on success; if an exception reaches the catch, the
			// frame keeps the wait cursor.
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// On the first call there is no scroll pane yet, so nothing is removed before the
			// table is built.
			if(reqScrollPane!=null)
			{
				reqTablePanel.remove(reqScrollPane);
			}

			// The blank table must be rebuilt before createRequestTable reads reqBlankTable.
			this.clearBlankReqTable();		  
			createRequestTable(reqBlankTable);
			
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'clearReqScreen', Exception clearScnEx is:  " + clearScnEx);
		}
	}
	
	final void clearCourseScreen()
	{
		try
		{
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			if(courseScrollPane!=null)
			{
				courseScrollPanel.remove(courseScrollPane);
			}

			this.clearBlankCourseTable();		  
			createCourseTable(courseBlankTable);
			
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'clearCourseScreen', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	
	void clearBlankReqTable()
	{
		try
		{
			
		    // One blank row with a cell per header, so an empty header list gives a single row
		    // with no cells.
		    Vector dummyV = new Vector(1,1);
			
			int numCols = reqTableHeadersV.size();
			
			for(int ii=0; ii < numCols; ++ii)
			{
				dummyV.addElement(" ");
			}
			
			// A new Vector is made each time rather than cleared, so a table built from the old
			// one keeps its data.
			reqBlankTable = new Vector(1,1);
			reqBlankTable.addElement(dummyV);
		}
		catch(Exception clearEx)
		{
			System.out.println("in 'clearBlankReqTable', Exception clearEx is:  " + clearEx);
		}
	}

}// end of class scCorReq
