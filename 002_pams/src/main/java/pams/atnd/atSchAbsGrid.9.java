package pams.atnd;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class atSchAbsGrid
{
	/**
	 * These fields are static and shared by every instance; the printables and renderers read them
	 * when they draw.
	 */
	private static atMisc am = new atMisc();
	private static Vector vec;
	private static String userSchool;
	private static String userDistrict;
	private static String userYear;
	private static String userStartDate;
	private static String userEndDate;
	private static String staticSchoolName;
	private static String staticRunTime;
	private static String staticRunDate;
	private static Vector staticDistrictVector;
	private static Vector staticSchoolVector;
	private Font Font8 = new Font("courier", Font.PLAIN, 8);
	private Font Font8a = new Font("courier", Font.BOLD, 8);
	private static Vector workingVector;
	private static String staticPrintCode;
	private static Vector tooltipCodesVector;
	private static String staticPrintCodeDescription;
	public Color lightGreenColor = new Color(204, 255, 204);
	private String name;

private class Document2 implements Printable {
	Vector printVec = new Vector();
	int pg = 0;
	Document2(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}
	public int print(Graphics g, PageFormat pageFormat, int page)
    {
		int lineNo = 9;
		int pix = 3;
        // Only page 0 is drawn; each instance renders a single sheet, and pg is only the number
        // printed on it.
        if (page > 0)
            return Printable.NO_SUCH_PAGE;
        Graphics2D g2d = (Graphics2D)g;
        g2d.setPaint(Color.black);
        int whereAt = 0;
		g2d.setFont(Font8);
		FontMetrics fontMetrics = g2d.getFontMetrics();
		int counter = 0;
		// Replacing null here changes the shared static field, so later pages and other printables
		// also print the placeholder.
		if(staticSchoolName == null)
			staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		// Centers the text: half the imageable width minus half the string width. With a width of
		// 612 and a 200-point string, x is 306 - 100 = 206.
		double titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2);
		String title = "STUDENT ABSENCES FOR CODE: " + staticPrintCode + " " + staticPrintCodeDescription;
		double titleTitle = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(title)/2);

		// Header baselines step down by 10 points, from -750 to -740, then the rule at -735,
		// column titles at -725 and the first row at -715, all offset from the imageable width.
		g2d.drawString(staticRunDate + " - " + staticRunTime, 45, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString("Page: " + pg, 727, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear, 45, (int)pageFormat.getImageableWidth() - 740);
		g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth() - 740);
		g2d.drawString("FROM " + userStartDate + " TO " + userEndDate, 630, (int)pageFormat.getImageableWidth() - 740);
		String headerLine = "___________________________________________________________________________________________________________________________________________________________";
		g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 735);
		String columnHeader = "            NAME            SID   GR  HOMEROOM   SCH     DATE    COCD         CO REASON         CICD        CI REASON          DRCD        DR REASON";
		g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 725);

		for(int j=0; j < printVec.size(); j++)
		{
			Vector zeeVec = new Vector();
			zeeVec = (Vector) printVec.elementAt(j);
			// Each row vector needs at least 12 elements. Values are cut to fixed widths so that
			// in the monospaced courier font they stay inside their columns.
			String name = am.trimStringToTwentyFive(zeeVec.elementAt(0).toString());
			String sid = am.trimStringToTen(zeeVec.elementAt(1).toString());
			String gr = am.trimStringToTwo(zeeVec.elementAt(2).toString());
			String hr = am.trimStringToTen(zeeVec.elementAt(3).toString());
			String sch = am.trimStringToFiveForNumbers(zeeVec.elementAt(4).toString());
			String date = am.trimStringToTen(zeeVec.elementAt(5).toString());
			String cocd = am.trimStringToFourForNumbers(zeeVec.elementAt(6).toString());
			String coreason = am.trimStringToTwentyFive(zeeVec.elementAt(7).toString());
			String cicd = am.trimStringToFourForNumbers(zeeVec.elementAt(8).toString());
			String cireason = am.trimStringToTwentyFive(zeeVec.elementAt(9).toString());
			String drcd = am.trimStringToFourForNumbers(zeeVec.elementAt(10).toString());
			String drreason = am.trimStringToTwenty(zeeVec.elementAt(11).toString());
			// Rows share the x positions of the column header. Each row sits 10 points below the
			// previous one, since y is width - 715 + 10*j: row 3 is 30 points below row 0.
			g2d.drawString(name, 45, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(sid, 175, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(gr, 213, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(hr, 230, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(sch, 276, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(date, 307, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cocd, 360, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(coreason, 388, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cicd, 510, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cireason, 535, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(drcd, 658, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(drreason, 682, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
		}//end for iterate vectorRows

		return Printable.PAGE_EXISTS;
   }//end print document2
}//end document2

class PrintSheets3
{
	public PrintSheets3(Vector vec, int pageNo)
	{		
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat pgFormat = printJob.defaultPage();
		pgFormat.setOrientation(PageFormat.PORTRAIT); //Set orientation (LANDSCAPE, PORTRAIT)
		Paper paper = pgFormat.getPaper();
		double DEFAULT_MARGIN = 21.599999999999998;
		// Makes the whole sheet imageable, so the drawing coordinates are measured from the paper
		// corner.
		paper.setImageableArea( 0,0,paper.getWidth(), paper.getHeight());

		pgFormat.setPaper(paper);
		 
		java.awt.print.Book book = new java.awt.print.Book();
		int location = 0;       
		book.append( new Document3(vec,pageNo), pgFormat );
        
        printJob.setPageable(book);
		// Print failures are only logged, so the constructor returns normally whether or not
		// anything was printed.
		try{
			printJob.print();
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
}
private class Document3 implements Printable {
	Vector printVec = new Vector();
	int pg = 0;
	Document3(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}
	public int print(Graphics g, PageFormat pageFormat, int page)
    {
		int lineNo = 9;
		int pix = 3;
        if (page > 0)
            return Printable.NO_SUCH_PAGE;       
        Graphics2D g2d = (Graphics2D)g;
        g2d.setPaint(Color.black);
        int whereAt = 0;
		g2d.setFont(Font8);                                                            
		FontMetrics fontMetrics = g2d.getFontMetrics();	                                 
		int counter = 0;
		if(staticSchoolName == null)
			staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		double titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2); 
		String title = "LEGEND FOR ABSENCE CODES: ";
		double titleTitle = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(title)/2); 
		
		String datetime = staticRunDate + " - " + staticRunTime;
		double dateX = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(datetime)/2); 
		
		g2d.drawString(datetime, 500,40);
		g2d.setFont(Font8a);
		g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName,40);
		g2d.setFont(Font8);
		g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear, 25,40);
		g2d.setFont(Font8a);
		g2d.drawString(title,50,70);
		g2d.setFont(Font8);
		String headerLine = "___________________________________________________________________________________________________________________________________________________________";
		g2d.drawString(headerLine, 5,50);
		g2d.setFont(Font8a);
		String columnHeader = " CODE       REASON           ";
		g2d.drawString(columnHeader,49,85);
		String abscode = "";
		g2d.setFont(Font8);
		
		// Each element must be a String. All lines go on this one page, 10 points apart starting
		// at y=100.
		for(int j=0; j < printVec.size(); j++)
		{			
			abscode = (String) printVec.elementAt(j);
			g2d.drawString(abscode, 50,100 + (j * 10));
		}//end for iterate vectorRows
		
		return Printable.PAGE_EXISTS;
   }//end print document3
}//end document3


//custom cell renderer that shades every other row light green
public class CustomCellRenderer2 extends DefaultTableCellRenderer
{     
  public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus,int row,int column) 
  {
    JLabel lab=new JLabel();
    lab.setOpaque(true);
    lab=(JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    if(row%2 == 0) 
		lab.setBackground(lightGreenColor);
    else 
		lab.setBackground(Color.white);          
	// A non-String cell value makes this cast throw ClassCastException.
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,12));
    return lab; 
  }
}



//custom cell renderer that shades every other row light green and shows the absence code reason as tooltip
public class CustomCellRenderer extends DefaultTableCellRenderer
{     
  public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus,int row,int column) 
  {
    JLabel lab=new JLabel();
    lab.setOpaque(true);
    lab=(JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    // Both branches set the background because the same renderer component is returned for every
    // cell. A color left from one row would otherwise carry over to the next.
    if(row%2 == 0) 
		lab.setBackground(lightGreenColor);
    else 
		lab.setBackground(Color.white);     
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,12));
	String toolTipText = "";
  	if(column > 2 && column != 29)  //columns after the first three hold absence codes
	{
		// The tooltip for column c is entry c-3, so the vector needs at least c-2 entries or
		// elementAt throws. Column 29 never gets a tooltip.
		if(tooltipCodesVector !=null && tooltipCodesVector.size() > 0 && tooltipCodesVector.elementAt(column - 3) != null)
			toolTipText = tooltipCodesVector.elementAt(column - 3).toString();
		// Only the first comma-separated token is shown. An empty or comma-only entry gives an
		// empty tooltip.
		StringTokenizer stok = new StringTokenizer(toolTipText,",");
		if(stok.hasMoreTokens() == false)
			toolTipText = "";
		else if(stok.hasMoreTokens())
		{
			toolTipText = "";
			toolTipText = stok.nextToken().trim();
		}
		lab.setToolTipText(toolTipText);
	}
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,11));
    return lab; 
  }
}//end reset color of absences


/**
* Table model over a vector of row vectors; every cell is an editable String.
*/
class reportsTableModel extends  AbstractTableModel { 
  int rowCount, colCount;
  Vector dataEntries;
  Vector columnTitles;
  Object data;
  
  /**
   * The row vector is stored by reference, so setValueAt edits the caller's data. The row and
   * column counts are fixed here and do not follow later changes to the vectors.
   */
  public reportsTableModel (Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
	    dataEntries = rowData1;
        columnTitles = colHeaders1;
        colCount = numTableCols1;
        rowCount = numRows1;
  }//end constructor
  
  public String getColumnName(int column) {
        return columnTitles.elementAt(column).toString();
  }//end getColumnName
    
  public int getColumnCount(){
        return colCount;
  }

  public void setValueAt(Object value, int row, int col) {
	  Vector arow = (Vector)dataEntries.elementAt(row);
	  arow.setElementAt(value, col);
	  fireTableCellUpdated(row, col);
  }

  public int getRowCount(){
        return rowCount;
  }

  /**
   * Each row vector must hold at least colCount elements.
   */
  public Object getValueAt(int row, int col)  {
        return ((Vector)dataEntries.elementAt(row)).elementAt(col);
  }

  public Class getColumnClass(int col)  {
        return String.class;
  }//end getColumnClass


  public boolean isCellEditable(int row, int col) {
        return true;      
  }     
}//end reports table model   


private Vector getDistrictVector()
{//will get the districts for the current school year only
	
	String year = "";
	// Parses the first two characters of am.getDate() as a number and throws NumberFormatException
	// if they are not digits. Values of 8 and above select getCurrentYear, lower ones
	// getPreviousYear.
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
		year = am.getCurrentYear(am.getDate());
	else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
		year = am.getPreviousYear(am.getDate());
	SchoolInfo si = new SchoolInfo(year);
	workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	staticDistrictVector = new Vector();
	if(workingVector != null)
	{
		// "000" always comes first, ahead of any district or placeholder.
		staticDistrictVector.add("000");
		if(workingVector.size() > 0)
		{
			for(int i=0; i < workingVector.size(); i++)
			{
				Vector tempVec = new Vector();
				tempVec = (Vector) workingVector.elementAt(i);
				String tempDis = tempVec.elementAt(2).toString();
				if(tempDis != null && tempDis.equals("") == false)
				{
					staticDistrictVector.add(tempDis);
				}
				else
					staticDistrictVector.add("CHECK SPONSOR FILE");
			}//end iterate district
		}
		else
			staticDistrictVector.add("CHECK SPONSOR FILE");
	}
	else
		staticDistrictVector.add("CHECK SPONSOR FILE");

	// Deletes from index size-2 down to 1, so only the leading "000" and the last entry survive.
	// With five entries, indices 3, 2 and 1 go, leaving [0] and [4]. With two entries, q starts at
	// 0 and nothing is removed.
	if(staticDistrictVector.size() > 0)
		for(int q = staticDistrictVector.size() - 2; q > 0; q--)
			staticDistrictVector.removeElementAt(q);
	
	return staticDistrictVector;
}//end getDistrictVector

private Vector getSchoolVector()
{	
	String year = "";
	
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
		year = am.getCurrentYear(am.getDate());
	else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
		year = am.getPreviousYear(am.getDate());
	SchoolInfo si = new SchoolInfo(year);
	workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	System.out.println(workingVector);
	staticSchoolVector = new Vector();
	if(workingVector != null)
	{
		
		staticSchoolVector.add("000");
		if(workingVector.size() > 0)
		{
			for(int i=0; i < workingVector.size(); i++)
			{
				Vector tempVec = new Vector();
				tempVec = (Vector) workingVector.elementAt(i);
				// Entries read "number name" from elements 1 and 0. A blank number yields the
				// placeholder instead of a school.
				String tempDis = tempVec.elementAt(1).toString();
				String tempName = tempVec.elementAt(0).toString();
				if(tempDis != null && tempDis.equals("") == false)
				{
					staticSchoolVector.addElement(tempDis + " " + tempName);
				}
				else
					staticSchoolVector.add("CHECK SPONSOR FILE");
			}//end iterate District
		}
		else
			staticSchoolVector.add("CHECK SPONSOR FILE");
	}
	else
		staticSchoolVector.add("CHECK SPONSOR FILE");
	
	return staticSchoolVector;
}//end getSchoolVector

private Vector getEthnicVector()
{
	Vector tempVec = new Vector();
	// The leading number of each entry is its code; "-1" comes first as the choice for all.
	tempVec.add("-1 All");
	tempVec.add("0 White");
	tempVec.add("1 Black");
	tempVec.add("2 Hispanic");
	tempVec.add("3 Asian or Pacific Islander");
	tempVec.add("4 Native American/Alaskan Native");
	
	return tempVec;
}//end getEthnicVector
}
