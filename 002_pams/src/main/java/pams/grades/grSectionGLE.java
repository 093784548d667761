/*
 * Accumulates, for one section, the letter-grade points earned, the points possible and the number
 * of matching assignments for each header column, then formats each column as a letter grade with
 * a count. Callers feed assignments through addAssignment, which splits the assignment's
 * comma-separated GLE codes and finds the first matching header column from index 7 onward.
 * setPoints then queries that assignment's grades into the matching column, and the same points
 * are added to slot 6 as the section total. The header must therefore have at least seven entries.
 */
package pams.grades;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.misc.MiscFunctions;

class grSectionGLE
{
	int headerSize = 0, sectionTotal = 0;
	Vector header = null;
	int gleCount[];
	float gleEarned[];
	float glePossible[];

	private PreparedStatement pstmt = null;
	private ResultSet rs = null;
	private grContext context;

	public grSectionGLE(grContext context, Vector headers)
	{
		this.header = headers;
		this.context = context;
		headerSize = header.size();
		gleCount = new int[headerSize];
		gleEarned = new float[headerSize];
		glePossible = new float[headerSize];

		// init the arrays
		for(int i=0; i<headerSize; i++)
		{
			gleCount[i] = 0;
			gleEarned[i] = 0;
			glePossible[i] = 0;
		}
	}


	public void addAssignment(grAssignment assig)
	{
		sectionTotal++;
		// Slot 6 counts assignments added, not GLE matches.
		gleCount[6] = sectionTotal;

		StringTokenizer tokenizer = new StringTokenizer(assig.getGLEs(), ",");
		int tokenCount = tokenizer.countTokens();
		for(int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex++)
		{
			String gle = tokenizer.nextToken();
			if(MiscFunctions.isEmptyOrNull(gle))
				gle = "";
			else
				gle = gle.trim();
			// Single-character codes are zero-padded to two characters, so 5 becomes 05 before
			// comparing.
			if(gle.length() == 1)
				gle = "0" + gle;
			for(int i=7; i<headerSize; i++)
			{
				String col = (String) header.elementAt(i);
				col = col.trim();
				// Columns other than OTHER are compared on the text after their first four
				// characters, so such a header must be at least four characters long. OTHER
				// matches any code, so a code whose own column comes after OTHER is counted under
				// OTHER.
				col = col.equals("OTHER") ? col : col.substring(4, col.length());
				if(col.equals(gle) | col.equals("OTHER"))
				{
					// Snapshot taken before setPoints so that the total below gets only this
					// call's contribution.
					float earnedBefore = gleEarned[i], possibleBefore = glePossible[i];
					setPoints(assig, i);
					// Adds only this assignment's points from the column to slot 6.
					gleEarned[6] += gleEarned[i] - earnedBefore;
					glePossible[6] += glePossible[i] - possibleBefore;
					break;	// stop at the first matching column
				}
			}
		}
		tokenizer = null;
	}


	public void setPoints(grAssignment assig, int index)
	{
		// Counts one more assignment for the column, then adds one possible point and the letter's
		// points for each graded, non-dropped row of the assignment; an assignment with several
		// matching codes is queried once per code.
		gleCount[index] ++;
		try
		{
			pstmt = context.getDataLink().prepareStatement("SELECT * FROM " +
				"ASSIGN_GRADE WHERE ASSIGN_RECNUM = ? AND BASE_VALUE != '' AND " +
				"DROPPED != 'D' AND AGDISTRICT = ?", false);
			pstmt.setInt(1, assig.getRecnum());
			pstmt.setString(2, assig.getDistrict());
			rs = pstmt.executeQuery();
			while(rs.next())
			{
				gleEarned[index] += getAlphaNumeric(rs.getString("ADJUSTED_VALUE"));
				glePossible[index] += 1.0f;
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
					rs = null;
				}
				catch(Exception ignore) { }
			}
			if(pstmt != null)
			{
				try
				{
					pstmt.close();
					pstmt = null;
				}
				catch(Exception ignore) { }
			}
		}
	}


	public float getAlphaNumeric(String value)
	{
		float points = 0.0f;
		try
		{
			// Takes the first of A, B, C and D found, checked in that order, so A- gives 4 and
			// anything else gives 0; a null value is caught and also gives 0.
			if(value.indexOf("A") > -1)
				points = 4.0f;
			else if(value.indexOf("B") > -1)
				points = 3.0f;
			else if(value.indexOf("C") > -1)
				points = 2.0f;
			else if(value.indexOf("D") > -1)
				points = 1.0f;
			else
				points = 0.0f;
		}
		catch(Exception nfe) { }
		return points;
	}


	public String getAlphaGrade(float earned, float possible)
	{
		String LETTER = "F";
		float f = 0.0f;
		try
		{
			// The average points per grade is rounded to the nearest whole number: earned 10 over
			// possible 4 is 2.5, which rounds to 3 and gives B.
			f = earned / possible;
			f = Math.round(f);
			if(f >= 4.0f)
				LETTER = "A";
			else if(f >= 3.0f)
				LETTER = "B";
			else if(f >= 2.0f)
				LETTER = "C";
			else if(f >= 1.0f)
				LETTER = "D";
			else
				LETTER = "F";
		}
		catch(NumberFormatException nfe) { }
		// With no possible points the result is blank, which also hides the F from the 0/0 case.
		return possible < 1.0f ? "" : LETTER;
	}


	public String getGLEItem(int x)
	{
		// Formats the result as grade, slash, count, for example B / 3; a column with no
		// assignments is blank.
		return gleCount[x] > 0 ? getAlphaGrade(gleEarned[x], glePossible[x]) +
			" / " + gleCount[x] : "";
	}

}
