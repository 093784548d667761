/*
 * Provides a text field whose document filters typed or pasted text by an option: no filtering,
 * upper case, letters and spaces only, or numbers. createDefaultModel installs the filtering
 * document, which reads the field's option on every insert, so setOption affects later input
 * without replacing the document.
 */
package pams.misc;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PAMSTextField extends JTextField
{
	private int option = -1;
	private static LengthWatcher lw = null;
	private static String lowerAlphas = " abcdefghijklmnopqrstuvwxyz";
	private static String upperAlphas = " ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static String alphas = lowerAlphas + upperAlphas;
	
	 // Input filtering options
	public final static int 	CAPSLOCK=0, 
								ALPHALOCK=1, 
								NUMBERS=2,
								HIGHEST_OPTION=2,
								LOWEST_OPTION=-1;
	
	public PAMSTextField(int cols) 
	{ super(cols);
		setOption(-1);
	}
	
	public PAMSTextField(int cols   /*Characters in field*/, 
							 int opt/*Case option*/  ) 
	{
		super(cols);
		// An option outside the range is ignored, and the field keeps the unfiltered default of
		// -1.
		if(opt >= LOWEST_OPTION && opt <= HIGHEST_OPTION)
			setOption(opt);	
	}
	
	protected Document createDefaultModel() 
	{
		return new UpperCaseDocument();
	}
	
	class UpperCaseDocument extends PlainDocument 
	{
		  public void insertString(int offs, String str, AttributeSet a)
		    throws BadLocationException 
		  {
		  	if(option == -1)
		  	{
		  		super.insertString(offs, str, a);
		  		return;
		  	}
		  		
		  	if(str == null || str.equals("")) 
		  		return;

			  	
		  	if(option == NUMBERS)
		  		str = str.trim();
		  	
		  	char array[] = str.toCharArray();
		  	String returnString = "";
		  	switch(option)
		  	{
		  		case CAPSLOCK: 
		  			super.insertString(offs, str.toUpperCase(), a);
		  		break;
		  	
		  		case ALPHALOCK:
		  			// Each allowed character is inserted at an advancing offset and every other
		  			// character is dropped, so inserting "a1 b" at offset 0 stores "a b".
		  			for(int ii = 0; ii < array.length; ii++)
		  			{
		  				String tstr = "";
		  				tstr += array[ii];
		  				if(alphas.indexOf(tstr) != -1)
		  				{
		  					returnString += array[ii];
		  					super.insertString(offs, returnString, a);
		  					offs += returnString.length();
		  					returnString = "";
		  				}
		  				else
		  					returnString = "";
		  					
		  				tstr = "";
		  			}
		  		break;
		  		
		  		case NUMBERS:
		  			// Only the inserted chunk is checked, not the resulting text: a lone "-" or
		  			// "." is always accepted, and any other chunk must parse as a Float.
		  			if(str.equals("-") || str.equals("."))
		  			{
		  				super.insertString(offs, str, a);
		  				return;
		  			}
		  			try
		  			{
		  				Float f = new Float(str);
		  				super.insertString(offs, str, a);
		  			}
		  			catch (NumberFormatException e)
		  			{
		  				// PlainDocument inserts nothing for a null string, so the rejected chunk
		  				// is discarded.
		  				super.insertString(offs, null, a);
		  				return;
		  			}
		  		break;
		  	}
		  }
	}
	
	private int getOption()
	{
		return option;
	}
	
	public void setOption(int opt)
	{
		option = opt;
	}
} // end PAMSTextField
