package pams.atnd;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.PrintJob;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

/*
This class constructs multiple student letters for a school all at once
**/

public class atPrintMultipleStudentLetters
{

	int assigCount, pageCount, lineCount, ltrCount;
	public static final int maxRowCount = 50;
	private static final int POINTS_PER_INCH = 72;
	private boolean isSelected = false;
	private static String mailingDate; // this is the date string for the date the letters were sent
	private static String currentStudent;
	private static String letterBody;
	private static String mailingHeader; // lines of the image letter header
	private static String printLetterText; // line by line of the letter body
	private static BufferedReader br;
	private static Vector currentStudentVec; // Vector of student information
	private static Vector textVector2; // this vector holds the letter text
	private static Vector headerVector; // this holds the header information to make header lines
	private static Vector textVector; // this comes back from the putlines... method
	private static Vector currentStudentVec2; // Vector of student information - revised
	private static PrintJob printJob;


public atPrintMultipleStudentLetters(Vector studentList)
{


	// This is one less than the number of students. It bounds the page indices that a
	// Document renders.
	pageCount = studentList.size()-1; //starts with 0 index Vector
	System.out.println("student list = "+studentList);
	for (int i=0; i < studentList.size(); i++)
	{
		//make book for page count
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		// Each student entry must be a Vector with at least 12 elements, in this order: father,
		// mother, guardian, address 1, address 2, city, state, zip, zip4, student name, student id
		// and letter file name.
		Document doc = new Document(((Vector)studentList.get(i)).get(0).toString().trim(),((Vector)studentList.get(i)).get(1).toString().trim(),((Vector)studentList.get(i)).get(2).toString().trim(),((Vector)studentList.get(i)).get(3).toString().trim(),((Vector)studentList.get(i)).get(4).toString().trim(),((Vector)studentList.get(i)).get(5).toString().trim(),((Vector)studentList.get(i)).get(6).toString().trim(),((Vector)studentList.get(i)).get(7).toString().trim(),((Vector)studentList.get(i)).get(8).toString().trim(),((Vector)studentList.get(i)).get(9).toString().trim(),((Vector)studentList.get(i)).get(10).toString().trim(),((Vector)studentList.get(i)).get(11).toString().trim());

		// One Document is appended per student, as a single page. Each print job holds only
		// the current student's letter.
		book.append(doc,printJob.defaultPage());
		System.out.println(((Vector)studentList.get(i)).get(9).toString().trim());

		// A print dialog is shown and a job printed once per student. Cancelling the dialog skips
		// only that iteration.
		printJob.setPageable(book);
		if (printJob.printDialog())
		{
			try
			{
				System.out.println("1");
				printJob.print();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}

/***************************************
This method reads the attendance letter text
and adds each line to a single vector
***************************************/

public Vector putEachLineInVector(String letterName)
{
	textVector = new Vector(1, 1);  // vector to hold the letter text

	letterBody = "";

  	try
  	{
  		// Letter files are read from the commtxt folder relative to the working directory, using a
  		// backslash path separator.
  		br = new BufferedReader(new FileReader("commtxt\\"+letterName.trim()));
		String line = br.readLine();
		boolean firstLine = true;

		while (line != null)
		{
			if (firstLine)
			{
				firstLine=false;
				letterBody = letterBody+line;
				textVector.addElement(line);
			}
			else
			{
				// Lines after the first are joined to letterBody with newline separators, so the
				// body has no trailing newline.
				letterBody = letterBody+"\n"+line;
				textVector.addElement(line);
			}
		line = br.readLine();
		}

	}
  	catch (FileNotFoundException fnfe)
  	{
		System.out.println("a"+fnfe);
		JOptionPane.showMessageDialog(null,"The file, \"commtxt\\"+letterName+",\" cannot be found");
		// If the file is missing, an empty vector is returned after a message dialog is shown.
		lineCount = 0;
	}
	catch (IOException ioe)
	{
		System.out.println(ioe);
	}
	try
	{
		if (br != null)
		  br.close();
	}
	catch (IOException ioe)
	{
	}



  	return textVector;

}



public int getNumberOfLines(String letterName)
{
	lineCount = 0;
	letterBody ="";
  	try
  	{
  		br = new BufferedReader(new FileReader("commtxt\\"+letterName.trim()));
		String line = br.readLine();
		boolean firstLine = true;

		while (line != null)
		{
			if (firstLine)
			{
				firstLine = false;
				letterBody = letterBody+line;
				lineCount ++;
			}
			else
			{
				letterBody = letterBody+"\n"+line;
				lineCount ++;
			}
		line = br.readLine();
		}

	}
  	catch (FileNotFoundException fnfe)
  	{
		  System.out.println("b"+fnfe);
		  JOptionPane.showMessageDialog(null,"The file, \"commtxt\\"+letterName+",\" cannot be found");
		  lineCount = 0;
	}
	catch (IOException ioe)
	{
		System.out.println(ioe);
	}
	try
	{
		if (br != null)
		  br.close();
	}
	catch (IOException ioe)
	{
	}

  	return lineCount;
}


private class Document implements Printable
{
	private Vector docHeader; // this Document's header lines
	private Vector docText; // this Document's letter lines

	Document(String fatherNameS, String motherNameS, String guardianNameS, String address1S, String address2S, String theCityS, String theStateS, String theZipS, String theZip4S, String studentNameS, String studentSID, String letterName)
	{

		System.out.println("student Name in document: "+studentNameS);
		textVector2 = new Vector(1, 1);  // vector to hold the letter text

		// putEachLineInVector also sets the shared static textVector. The lines are kept in
		// docText so each Document prints its own body.
		textVector2 = putEachLineInVector(letterName); //get the letter lines to vector
		docText = textVector2;

		headerVector = new Vector(1, 1);  //create header vector

		// headerVector is static and is overwritten by each new Document, so the header is kept
		// in docHeader for this Document's pages.
		headerVector = makeHeaderVector(currentSystemDate(), fatherNameS, motherNameS, guardianNameS, address1S, address2S, theCityS, theStateS, theZipS, theZip4S, studentNameS, studentSID);
		docHeader = headerVector;

	}

	public Vector makeHeaderVector(String date, String fatherNameS2, String motherNameS2, String guardianNameS2, String address1S2, String address2S2, String theCityS2, String theStateS2, String theZipS2, String theZip4S2, String studentNameS2, String studentSID2)
	{
		Vector vec = new Vector(1, 1);
		vec.addElement(date); //current date

		vec.addElement("");

		vec.addElement(fatherNameS2);
		vec.addElement(motherNameS2);
		// Guardian and second address lines appear only when they are not blank. Father and mother
		// lines are always added, even when empty.
		if (!guardianNameS2.trim().equals(""))
		{
			vec.addElement(guardianNameS2);
		}
		vec.addElement(address1S2);
		if (!address2S2.trim().equals(""))
		{
			vec.addElement(address2S2);
		}
		// The zip and zip4 are always joined with a hyphen, so an empty zip4 leaves a trailing
		// hyphen.
		vec.addElement(theCityS2+" "+theStateS2+"  "+theZipS2+"-"+theZip4S2);
		vec.addElement("");
		vec.addElement("");
		vec.addElement("   Re: "+studentNameS2+", "+studentSID2);

		System.out.println("studentName in makeheader = "+studentNameS2);

		return vec;
	}

	public int print(Graphics g,PageFormat pageFormat,int page)
	{
		System.out.println("a");
		// Pages at or beyond pageCount plus one do not exist. Page indices from 0 through the
		// number of students minus 1 render.
		if (page>=pageCount+1)return Printable.NO_SUCH_PAGE;
		Graphics2D g2d = (Graphics2D)g;
		g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
		g2d.setPaint(Color.black);
		Font Font12 = new Font("helvetica",Font.BOLD,16);
		Font Font14 = new Font("helvetica",Font.BOLD,10);
		Font Font10 = new Font("helvetica",Font.PLAIN,8);
		Font Font9  = new Font("helvetica",Font.PLAIN,9); // body font
		Font Font6 = new Font("helvetica",Font.BOLD,6);
		// First the header
		g2d.setFont(Font9); //update what the graphics2d object uses
		g2d.setPaint(Color.black);

		// put the header in using the vector of header lines

		for (int i=0; i<docHeader.size(); i++)
		{

			// Header lines are spaced 10 points apart, starting about 5 points plus one line
			// height from the top.
			g2d.drawString(docHeader.elementAt(i).toString().trim(),9,(5 + (i * 10))+g2d.getFontMetrics(Font9).getHeight());  //get the line of the letter header

		}

		// then the body, below the header
		for (int i=0; i<docText.size(); i++)
		{
			//print each body element of the vector


			g2d.drawString(docText.elementAt(i).toString().trim(),9,(110 + (i * 10))+g2d.getFontMetrics(Font9).getHeight());  //get the line of the letter body


		}





		return Printable.PAGE_EXISTS;
	} //end print

	public String currentSystemDate()
	{
		String repdate;
		SimpleDateFormat dateform = new SimpleDateFormat();

		String dateformat = "MMMM dd, yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// Three seconds are added here as well, matching the report date formatting.
		realDate.add(Calendar.SECOND, 3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		repdate = currdate;
		return repdate;
	} //end currentSystemDate
} //end Document
} //end class
