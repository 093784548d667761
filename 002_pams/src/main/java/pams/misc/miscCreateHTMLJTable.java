/*
 * Reads a table's model: a null table or one with no rows yields an empty string at once;
 * otherwise the column count is read and printed before the trimmed text is returned.
 */
package pams.misc;

import javax.swing.JTable;

import pams.Master;

public class miscCreateHTMLJTable
{

	public miscCreateHTMLJTable(Master m)
	{
		
	}

	String createHTMLText(JTable intbl)
	{
		String htmltextS = "";
		int numheadersI = 0;
		try
		{
			if(intbl == null || intbl.getModel().getRowCount() < 1)
			{
				return "";
			}
			numheadersI = intbl.getModel().getColumnCount();
			System.out.println("numheadersI is:  "+numheadersI);
		}
		catch(Exception createHTMLTextexc)
		{
			System.out.println("in miscCreateHTMLJTable.java, exception 'createHTMLTextexc' is:  " + createHTMLTextexc.toString());
		}
		// Trimming keeps the result non-null for callers.
		htmltextS = htmltextS != null ? htmltextS.trim() : "";
		return htmltextS;
	}

}
