package pams.atnd;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;

public class atDailyTimeAbsRpt implements FocusListener
{
      private static atMisc am = new atMisc();
private static String userYear = "";
private String theLetter;
private static String userDistrict;
		private static JCheckBox centralOfficeCB;
private static String returnValue = System.getProperties().getProperty("line.separator");
private static String staticFont = "Helvetica";
private static String staticSize = "8";
private static String staticLines = "0";
private boolean staticPrintHeader = true;
private boolean staticPrintAlignment = true;

private class theLetter implements Printable
{
	Vector printVec = new Vector();
	int pg = 0;

	theLetter(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}

	/**
	 * Renders a one-page letter, so any page index above 0 reports NO_SUCH_PAGE. Y positions are
	 * measured from the imageable width minus a fixed offset, so a larger offset places the line
	 * higher.
	 */
	public int print(Graphics g, PageFormat pageFormat, int page)
		{
			
		int lineNo = 9;
		int pix = 3;
		
		if (page>0)
		{
			return Printable.NO_SUCH_PAGE;
		}
		
		Graphics2D g2d = (Graphics2D)g;

		// printVec must hold at least nine entries (indices 0 to 8), or elementAt throws.
		String stuName = printVec.elementAt(0).toString();
		String stuIDNo = printVec.elementAt(1).toString();
		String stuSchoolName = printVec.elementAt(2).toString();
		String stuPrince = printVec.elementAt(3).toString();
		String streetAddress = printVec.elementAt(7).toString();
		String cityStateZip = printVec.elementAt(8).toString();

		if (!(stuPrince.equals("") | stuPrince==null))
		{
			stuPrince.trim();
		}
		
		String stuSchoolPhone = printVec.elementAt(4).toString();
		String stuAddress = "";
		stuAddress = printVec.elementAt(5).toString();
		// Index 6 must be a whole number in text form, or parseInt throws and nothing is printed.
		int unexcusedAbs = Integer.parseInt(printVec.elementAt(6).toString());
			    
		g2d.setPaint(Color.black);  
		int whereAt = 0;
		Font printFont = new Font("Helvetica",Font.BOLD,10);
		
		// Get and convert the font info.
		try
		{
			// If staticSize is not a number, the font stays Helvetica bold 10.
			printFont = new Font(staticFont,Font.BOLD,Integer.parseInt(staticSize));
		}
		catch (NumberFormatException nfe)
		{
			System.out.println(nfe);
		}
		
		int linesToAdd = 0;

		try
		{
			// If staticLines is not a number, linesToAdd stays 0 and nothing is shifted.
			linesToAdd = Integer.parseInt(staticLines);
		}
		catch (NumberFormatException nfe)
		{
			System.out.println(nfe);
		}
		
		// Each extra line from staticLines moves every baseline 10 pixels down; for example,
		// staticLines "2" adds 20 to each y position.
		int additionalLines = linesToAdd * 10;
    g2d.setFont(printFont);
    FontMetrics fontMetrics = g2d.getFontMetrics();
    
    int counter = 0;

		// If this is for central office choice which is flagged the school
		// information will be changed to that of the central office
		if (centralOfficeCB.isSelected())
		{
			SchoolInfo si = new SchoolInfo(userYear,userDistrict,"700");      
			stuSchoolName = si.getSchoolName();
			stuPrince = "";
			stuSchoolPhone = si.getSchoolPhoneNumber();
			streetAddress = si.getAddressLine();
			cityStateZip = si.getCityStateAndZip();
		}

		if (stuSchoolName == null)
		{
			stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		}

		double title = 0;
    double titleSchoolName = 0;
    double titleSchoolPrince = 0;
    double titleSchoolPhone = 0;
    double titleStreetAddress = 0;
    double titleCityStateZip = 0;

		int extendedCount = 0;
		
		if (staticPrintHeader)
		{
			// Header information
			if (staticPrintAlignment)
			{
				// Centering takes half the imageable width minus half the text width; with a width
				// of 468 and text 100 wide, x is 184.
				titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuSchoolName.toUpperCase())/2);
				titleSchoolPrince = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuPrince)/2);
				titleSchoolPhone = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuSchoolPhone)/2);  
				titleStreetAddress = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						streetAddress.toUpperCase())/2);
				titleCityStateZip = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						cityStateZip.toUpperCase())/2);
				// Header lines sit 10 pixels apart, using offsets 565 down to 525.
				g2d.drawString(stuSchoolName.toUpperCase(), (int) titleSchoolName, (int) pageFormat.getImageableWidth() - (565-additionalLines));
				g2d.drawString(stuPrince, (int) titleSchoolPrince, (int) pageFormat.getImageableWidth() - (555-additionalLines));
				g2d.drawString(streetAddress, (int) titleStreetAddress, (int) pageFormat.getImageableWidth() - (545-additionalLines));
				g2d.drawString(cityStateZip, (int) titleCityStateZip, (int) pageFormat.getImageableWidth() - (535-additionalLines));
				g2d.drawString(stuSchoolPhone, (int) titleSchoolPhone, (int) pageFormat.getImageableWidth() - (525-additionalLines));
			}
			else
			{
				// When alignment is off, every header line starts at the fixed left margin of x =
				// 81.
				g2d.drawString(stuSchoolName.toUpperCase(), (int) 81, (int) pageFormat.getImageableWidth() - (565-additionalLines));
				g2d.drawString(stuPrince, (int) 81, (int) pageFormat.getImageableWidth() - (555-additionalLines));
				g2d.drawString(streetAddress, (int) 81, (int) pageFormat.getImageableWidth() - (545-additionalLines));
				g2d.drawString(cityStateZip, (int) 81, (int) pageFormat.getImageableWidth() - (535-additionalLines));
				g2d.drawString(stuSchoolPhone, (int) 81, (int) pageFormat.getImageableWidth() - (525-additionalLines));
			}
		}

		if (staticPrintHeader)
		{
			if (staticPrintAlignment)
			{
				double titleDate = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						am.getDate())/2);
				// The date goes 20 pixels below the phone line, whether or not it is centered.
				g2d.drawString(am.getDate(), (int) titleDate, (int) pageFormat.getImageableWidth() - (505-additionalLines));
			}
			else
			{
				g2d.drawString(am.getDate(), (int) 81, (int) pageFormat.getImageableWidth() - (505-additionalLines));
			}
		}

		g2d.drawString("TO THE PARENTS/GUARDIANS OF:",(int) 81, (int) pageFormat.getImageableWidth() - (420-additionalLines));
		g2d.drawString(stuName,(int) 81,(int) pageFormat.getImageableWidth() - (410-additionalLines));
		 
		// The address is split on the platform line separator, so each stored line prints on its
		// own row.
		StringTokenizer st = new StringTokenizer(stuAddress,returnValue);
		int amount2 = st.countTokens();
			
		for (int j = 0; j < amount2; j++)
		{
			// Address lines start at offset 400 and each one sits 10 pixels lower, staying above
			// the greeting at 350.
			g2d.drawString(st.nextToken(),(int) 81,(int) pageFormat.getImageableWidth() - ((400-additionalLines)-(j*10)));
		}
		g2d.drawString("DEAR PARENT/GUARDIAN:",(int) 81, (int) pageFormat.getImageableWidth() - (350-additionalLines));

		Vector zeeVec = new Vector();
			for (int i=0; i < zeeVec.size(); i++)
			{
				String aString = zeeVec.elementAt(i).toString();
				g2d.drawString(aString,(int) 81, (int) pageFormat.getImageableWidth() - ((330-additionalLines)-(i*10)));
			}

		return Printable.PAGE_EXISTS;
	}
}
}
