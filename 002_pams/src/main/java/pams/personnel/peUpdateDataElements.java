package pams.personnel;

import java.sql.Statement;

import pams.Master;

/* 
 * Update some data elements (only values stored in COMS database are updated):
 * /			A. "pejobclass" value "a" or "A-xx" -> "A" (for the letters A, C, D, J, L, N, O, P, R, S, T)
 * /			B. "pesex" only store "M" and "F" (values containing "F" become "F", the rest
 * /				containing "M" become "M")
 * /			C. "pehighestedu" only store "01-09" instead of "01-08"
 */
public class peUpdateDataElements
{	private Statement coStmt = null;

	/**
	 * Each of the three groups runs in its own try block, so a failure in one group is only
	 * printed and the later groups still run.
	 */
	public peUpdateDataElements (Master m)
	{	coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear ());
	
		// The statements are joined with semicolons and sent in one execute call; the last one has
		// no trailing semicolon.
		String SQL = "UPDATE personalinfo set pejobclass = 'A' where pejobclass = 'a' or pejobclass = 'A-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'C' where pejobclass = 'c' or pejobclass = 'C-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'D' where pejobclass = 'd' or pejobclass = 'D-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'J' where pejobclass = 'j' or pejobclass = 'J-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'L' where pejobclass = 'l' or pejobclass = 'L-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'N' where pejobclass = 'n' or pejobclass = 'N-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'O' where pejobclass = 'o' or pejobclass = 'O-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'P' where pejobclass = 'p' or pejobclass = 'P-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'R' where pejobclass = 'r' or pejobclass = 'R-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'S' where pejobclass = 's' or pejobclass = 'S-xx';";
		SQL += "UPDATE personalinfo set pejobclass = 'T' where pejobclass = 't' or pejobclass = 'T-xx'";

		try
		{	coStmt.execute (SQL);
			System.out.println ("Succeeded in updating pejobclass code, in peUpdateDataElements(Master) in peUpdateDataElements!");
		}
		catch (Exception ex)
		{	System.out.println ("Failed to update pejobclass code, in peUpdateDataElements(Master) in peUpdateDataElements: " + SQL);
			ex.printStackTrace ();
		}
		
		// The F rule runs first, so a value containing both letters ends as F; after it runs, the
		// M rule matches only values with no F. The ~ operator is a regular-expression match, so
		// any value containing the letter matches.
		SQL = "UPDATE personalinfo set pesex = 'F' where upper(pesex) ~ 'F';";
		SQL += "UPDATE personalinfo set pesex = 'M' where upper(pesex) ~ 'M'";

		try
		{	coStmt.execute (SQL);
			System.out.println ("Succeeded in updating pesex code, in peUpdateDataElements(Master) in peUpdateDataElements!");
		}
		catch (Exception ex)
		{	System.out.println ("Failed to update pesex code, in peUpdateDataElements(Master) in peUpdateDataElements: " + SQL);
			ex.printStackTrace ();
		}
		
		// Only the exact value '01-08' is rewritten; any other education code is left as it is.
		SQL="UPDATE personalinfo set pehighestedu = '01-09' where pehighestedu = '01-08'";
		
		try
		{	coStmt.execute (SQL);
			System.out.println ("Succeeded in updating highest education code, in peUpdateDataElements(Master) in peUpdateDataElements");
		}
		catch (Exception ex)
		{	System.out.println ("Failed to update highest education code, in peUpdateDataElements(Master) in peUpdateDataElements: " + SQL);
			ex.printStackTrace ();
		}
	}
}
