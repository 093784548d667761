package pams.sched;

import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * Scheduling grid in which each row is a student or course and each column is a period slot.
 * Columns below 9 and above 9 are two halves that mirror each other at an offset of 9, so column 3
 * pairs with column 12.
 */
public class scAutoSched extends JFrame 
{
	private JTable stuloopTable = null;
	private int maxTry = 8;

	private int FoundSpot = -1;
	private int countCourses = 0;
	private Vector skipRow = new Vector(1, 1);

	private String halfString = "";
	private String curLoadString = "";
	private String semString = "";
	private String pdString = "";
	String course = "";

	/**
	 * Returns the columns of the row that can take their current entry, ordered by load from
	 * highest to lowest. Entries starting with "O" and entries of one character or less are never
	 * considered.
	 */
	private Vector getEmptyColumns(int row, int startCol, int endCol)
	{

		Vector emptyRowVector = new Vector(1, 1);
		Vector countVector = new Vector(1, 1);
		String value = "";
		String check = "";
		boolean empty = false;
		for (int h = startCol; h < endCol; h++)
		{

			check = stuloopTable.getValueAt(row, h).toString().trim();
			if (check.length() > 1 && !check.startsWith("O"))
			{
				empty = emptyColumn(check, h, true);
				if (empty)
				{
					parseDesc(check);
					int cur = 0;
					try
					{
						cur = Integer.parseInt(curLoadString);
					}
					catch (NumberFormatException nfe)
					{
					}
					// When the entry belongs to the other half, the column is reported as its
					// mirror, for example 4 becomes 13.
					if (switchHalves)
					{
						if (h < 10)
						{
							h = h + 9;
						}
						else
						{
							h = h - 9;
						}
					}
					// The first candidate goes in directly. Later candidates are inserted ahead of
					// any stored candidate with a smaller load, which keeps the two vectors
					// index-aligned.
					if (emptyRowVector.size() < 1)
					{
						emptyRowVector.addElement(new Integer(h));
						countVector.addElement(new Integer(cur));
					}
					else
					{
						int emptysize = emptyRowVector.size();
						for (int e = 0; e < emptysize; e++)
						{
							String spot = countVector.elementAt(e).toString().trim();
							int spotsize = 0;
							try
							{
								spotsize = Integer.parseInt(spot);
							}
							catch (NumberFormatException nfe)
							{
							}
							if (spotsize < cur)
							{
								countVector.insertElementAt(new Integer(cur), e);
								emptyRowVector.insertElementAt(new Integer(h), e);
							}
							else if (e == emptysize + 1)
							{
								emptyRowVector.addElement(new Integer(h));
								countVector.addElement(new Integer(cur));
							}
						}
					}
				}
			}
		}
		return emptyRowVector;
	}
	private boolean switchHalves = false;

	/**
	 * A column is free for an entry only if none of the first countCourses rows in that column
	 * holds an "A", "B" or "S" entry. Multi-period entries also need the following pdCount-1
	 * columns free. Multi-semester entries with no fixed half also need the mirrored column free.
	 */
	private boolean emptyColumn(String forValue, int colCheck, boolean checkSeconds)
	{
		boolean empty = true;
		String value = "";
		parseDesc(forValue);
		int pdCount = 0;
		int semCount = 0;
		try
		{
			semCount = Integer.parseInt(semString);
			pdCount = Integer.parseInt(pdString);
		}
		catch (NumberFormatException nfe)
		{
		}
		String half = "1";
		if (colCheck > 9)
		{
			half = "2";
		}
		// This is reset on every call because getEmptyColumns reads it right after calling this
		// method.
		switchHalves = false;
		// An entry fixed to the other half is checked in the mirrored column, and its
		// second-semester check is skipped.
		if (!halfString.equals("") && !halfString.equals(half))
		{
			switchHalves = true;
			if (colCheck < 9)
			{
				colCheck = colCheck + 9;
			}
			else
			{
				colCheck = colCheck - 9;
			}
			checkSeconds = false;
		}
		for (int c = 0; c < countCourses; c++)
		{
			value = stuloopTable.getValueAt(c, colCheck).toString().trim();
			if (value.length() > 1)
			{
				if (value.startsWith("A") || value.startsWith("B"))
				{
					return false;
				}
				if (value.startsWith("S"))
				{
					return false;
				}
				if (empty && pdCount > 1)
				{
					// For example, pdCount 3 at column 4 also requires columns 5 and 6 to be free.
					for (int rc = 1; rc < pdCount; rc++)
					{
						if (!emptyColumn(forValue, colCheck + rc, true))
						{
							return false;
						}
					}
				}
			}
		}
		// The mirror is taken here for the second-semester check below.
		if (colCheck < 9)
		{
			colCheck = colCheck + 9;
		}
		else
		{
			colCheck = colCheck - 9;
		}
		if (checkSeconds && empty && semCount > 1 && halfString.equals(""))
		{
			String value2 = "";
			for (int c = 0; c < countCourses; c++)
			{
				try
				{
				value2 = stuloopTable.getValueAt(c, colCheck).toString().trim();
				if (value2.length() > 3)
				{
					if (value2.startsWith("A") || value2.startsWith("B"))
					{
						return false;
					}
					if (value2.startsWith("S"))
					{
						return false;
					}
					// firstShot stops the second-semester branch from recursing into itself again
					// while the following periods are checked.
					if (empty && !firstShot && pdCount > 1)
					{						
						for (int rc = 1; rc < pdCount; rc++)
						{
							firstShot = true;
							if (!emptyColumn(forValue, colCheck + rc, true))
							{
								return false;
							} 
							firstShot = false;
						}
					}
				}
				}
				catch(ArrayIndexOutOfBoundsException aioobe){}
				catch(Exception exc){}
			}
		}
		return true;
	}
	private boolean firstShot = false;
	private Vector countOrderV = new Vector(1, 1);

	/**
	 * Builds countOrderV as a list of column indexes ordered by how many rows fill each column.
	 * The counts array is indexed by the column itself, so it is sized maxCol.
	 */
	private void getColumnCounts(int startCol, int maxCol)
	{

		countOrderV = new Vector(1, 1);
		int[] columnCounts = new int[maxCol];
		int rowCount = stuloopTable.getRowCount();
		String value = "";
		for (int col = startCol; col < maxCol; col++)
		{
			columnCounts[col] = 0;
			for (int row = 0; row < rowCount; row++)
			{
				value = stuloopTable.getValueAt(row, col).toString().trim();
				if (value.length() > 1)
				{
					columnCounts[col] = columnCounts[col] + 1;
				}

			}
			if (countOrderV.size() < 1)
			{
				countOrderV.addElement(new Integer(col));
			}
			else
			{
				int maxCount = Integer.parseInt(countOrderV.elementAt(countOrderV.size() - 1).toString().trim());
				if (columnCounts[col] > maxCount)
				{
					countOrderV.addElement(new Integer(col));
				}
				else
				{
					for (int g = 1; g < countOrderV.size(); g++)
					{
						int count = Integer.parseInt(countOrderV.elementAt(g).toString().trim());
						if (columnCounts[col] < count)
						{
							countOrderV.insertElementAt(new Integer(col), g);
							g = countOrderV.size() + 1;
						}
					}
				}
			}
		}

	}
	private int taskcount = 0;

	/**
	 * Tries one repair pass for a row. taskcount counts consecutive passes on the same row and
	 * starts over when the row changes. After more than maxTry passes, the row is put in skipRow,
	 * abandoned with a reason, and never retried.
	 */
	private boolean studentLoop(int inactiveRow, int startCol, int maxCol)
	{
		if (gathered(skipRow, new Integer(inactiveRow).toString().trim()))
		{
			return false;
		}
		taskcount++;
		if (troubleRow != inactiveRow)
		{
			taskcount = 0;
		}
		troubleRow = inactiveRow;
		if (taskcount > maxTry)
		{
			skipRow.addElement(new Integer(inactiveRow));
			doAbandon2(course, stuloopTable.getValueAt(inactiveRow, 0).toString().trim(), "MAX TRIES",
					"LD.CNT", "Failed To Fully Resolve Schedule Before Students Max Tries Were Up");
			return false;
		}
		shiftTo = new Vector(1, 1);

		getColumnCounts(startCol, maxCol);
		String value = "";
		boolean enteredActivator = false;
		Vector gatherConflicts = new Vector(1, 1);

		for (int col = startCol; col < maxCol; col++)
		{
			value = stuloopTable.getValueAt(inactiveRow, col).toString().trim(); // get row content
			if (value.length() > 5)
			{

				Vector curConflicts = getConflicting(col, value); // get conflicting students
				gatherConflicts.addElement(curConflicts);
				// A column holding an "S" entry is passed over without any attempt to shift.
				if (singletonSkip)
				{
					singletonSkip = false;
				}
				else if (curConflicts.size() > 0)
				{
					if (canShift(curConflicts, col)) // can shift to another
					{
						doShift(curConflicts, col);	
						enteredActivator = checkTable(startCol, maxCol);
						// Only one shift is made per pass; the caller runs the loop again for
						// further conflicts.
						return true;
					}												
				}				
			}			
		}
		enteredActivator = true;
		checkBlanks(startCol,maxCol);
		return true;
	}

	/**
	 * Reorders shiftTo by the number of alternatives, smallest first, so a list of sizes [3,1,2]
	 * becomes [1,2,3].
	 */
	private Vector orderSolutions()
	{

		int solveSize = shiftTo.size();
		Vector tempV = new Vector(1, 1);
		Vector finalV = new Vector(1, 1);
		int sizeCount = 1;
		do
		{
			for (int s = 0; s < solveSize; s++)
			{
				tempV = (Vector) shiftTo.elementAt(s);

				if (tempV.size() == sizeCount)
				{
					finalV.addElement(tempV);
				}
			}
			sizeCount++;
		}
		while (finalV.size() < solveSize);
		return finalV;
	}

	private void doShift(Vector curConflicts, int oldCol)
	{
		
		if (oldCol < 1)
		{
			return;
		}
		// shiftTo must stay index-aligned with curConflicts, because solution v is taken for
		// conflictor v.
		shiftTo = orderSolutions();
		int conSize = curConflicts.size();
		Vector occupiedV = new Vector(1, 1);
		String nowS = "";
		for (int v = 0; v < conSize; v++)
		{
			int shiftRow = Integer.parseInt(curConflicts.elementAt(v)
					.toString().trim());
			Vector solutions = (Vector) shiftTo.elementAt(v);
			int solveSize = solutions.size();
			Vector possibleShift = new Vector(1, 1);
			String solve = "";
			boolean solved = false;
			for (int s = 0; s < solveSize; s++)
			{
				solve = solutions.elementAt(s).toString().trim();
				// A column already used by an earlier conflictor in this pass is not given out
				// again.
				if (!gathered(occupiedV, solve))
				{
					if (solutions.size() == 1) // if only one possible
					{
						solved = true;
						occupiedV.addElement(solve);
						nowS = stuloopTable.getValueAt(shiftRow, oldCol)
								.toString().trim();
						int shiftCol = Integer.parseInt(solve);
						String nowS2 = stuloopTable.getValueAt(shiftRow,
								shiftCol).toString().trim();
						String nowS3 = stuloopTable.getValueAt(troubleRow,
								oldCol).toString().trim();

						// Entries starting with "O" are never overwritten. The prefixes mark the
						// moved entry as "I" and the new placements as "A".
						if (!nowS2.startsWith("O") && !nowS3.startsWith("O"))
						{
							stuloopTable.setValueAt("I  t" + nowS, shiftRow,
									oldCol);
							stuloopTable.setValueAt("A  x" + nowS2, shiftRow,
									shiftCol);
							stuloopTable.setValueAt("A  x+" + nowS3,
									troubleRow, oldCol);
						}
					}
					else
					{
						possibleShift.addElement(solve);
					}
				}
			}
			if (!solved)
			{
				solve = chooseBestShift(possibleShift);
				int shiftCol = Integer.parseInt(solve);
				occupiedV.addElement(solve);
				nowS = stuloopTable.getValueAt(shiftRow, oldCol)
						.toString().trim();
				String nowS2 = stuloopTable.getValueAt(shiftRow, shiftCol)
						.toString().trim();
				String nowS3 = stuloopTable.getValueAt(troubleRow, oldCol)
						.toString().trim();
				// In this branch, entries starting with "L" are also left in place.
				if (!nowS2.startsWith("O") && !nowS3.startsWith("O")
						&& !nowS2.startsWith("L") && !nowS3.startsWith("L"))
				{
					stuloopTable.setValueAt("I  xb" + nowS, shiftRow, oldCol);
					stuloopTable.setValueAt("A  xb" + nowS2, shiftRow, shiftCol);
					stuloopTable.setValueAt("A  xb+" + nowS3, troubleRow, oldCol);
				}				
			}
		}
	}
	private int troubleRow = 0;

	private String chooseBestShift(Vector possibleShift)
	{
		Vector rating = new Vector(1, 1);
		int posSize = possibleShift.size();
		String value = "";
		// With a single candidate there is nothing to rank.
		if (posSize == 1)
		{
			return possibleShift.elementAt(0).toString().trim();
		}
		for (int z = 0; z < posSize; z++)
		{
			value = possibleShift.elementAt(z).toString().trim();
			if (gathered(countOrderV, value))
			{
				rating.addElement(new Integer(FoundSpot));
			}
		}
		int best = 0;
		for (int z = 0; z < rating.size(); z++)
		{
			value = rating.elementAt(z).toString().trim();
			int rate = Integer.parseInt(value);
			if (rate < best)
			{
				best = z;
			}
			else if (z == rating.size())
			{
				best = 0;
			}
		}
		return possibleShift.elementAt(best).toString().trim();

	}

	private boolean checkTable(int startCol, int endCol)
	{
		return true;
	}
	// singletonSkip is set when an "S" entry is found in the conflict column
	private boolean singletonSkip = false;

	/**
	 * Returns the rows whose entry in this column is an "A" or "B" entry different from the given
	 * value. Rows with the identical value are not treated as conflicts. An "S" entry sets
	 * singletonSkip and ends the scan.
	 */
	private Vector getConflicting(int col, String value)
	{
		int courseCount = stuloopTable.getRowCount();
		String check = "";
		Vector conflictors = new Vector(1, 1);
		for (int row = 0; row < courseCount; row++)
		{
			check = stuloopTable.getValueAt(row, col).toString().trim();
			if (check.length() > 1)
			{
				if (value.equals(check))
				{
				}
				else
				{
					if (check.startsWith("A") || check.startsWith("B"))
					{
						conflictors.addElement(new Integer(row));
					}
					if (check.startsWith("S"))
					{
						singletonSkip = true;
						row = courseCount;
					}
				}
			}
		}
		return conflictors;
	}
	private Vector shiftTo = new Vector(1, 1);

	/**
	 * Fills shiftTo with one list of free alternative columns per conflictor, in conflictor order.
	 * It returns false if any conflictor has no alternative, or if two conflictors each have the
	 * same single alternative.
	 */
	private boolean canShift(Vector conflictorsV, int conflictColumn)
	{
		int conflictSize = conflictorsV.size();
		int row = -1;
		int posSize = 0;
		int maxCol = stuloopTable.getColumnCount();
		String value = "";
		boolean canShift = false;
		boolean singleAlter = false;
		boolean didShift = false;
		shiftTo = new Vector(1, 1);
		for (int con = 0; con < conflictSize; con++)
		{
			Vector posShifts = new Vector(1, 1);
			didShift = false;
			row = Integer.parseInt(conflictorsV.elementAt(con).toString().trim());
			String check = "";
			for (int z = 1; z < maxCol; z++)
			{
				// Column 9 lies between the two halves and is never offered as a target.
				if (z == 9)
					z = z + 1;
				canShift = false;

				check = stuloopTable.getValueAt(row, z).toString().trim();
				if (check.length() > 1)
				{
					// The column being vacated is not an alternative.
					if (z == conflictColumn)
					{
					}
					else
					{
						canShift = emptyColumn(check, z, true);
					}
				}
				if (canShift)
				{
					didShift = true;
					posShifts.addElement(new Integer(z));
				}
			}
			if (didShift)
			{
				shiftTo.addElement(posShifts);
			}
			else
			{
				// An empty list is still added so that shiftTo indexes keep matching conflictor
				// positions.
				shiftTo.addElement(new Vector(1,1));
			}
			posSize = posShifts.size();
			if (posSize < 1)
			{
				return false;
			}
			if (posSize == 1)
			{
				if (!singleAlter)
				{
					singleAlter = true;
				}
				else
				{
					int maxShift = shiftTo.size();
					String newChecker = posShifts.elementAt(0).toString().trim();
					for (int k = 0; k < maxShift; k++)
					{
						Vector tempV = (Vector)shiftTo.elementAt(k);
						if (tempV.size() == 1)
						{
							String checker = tempV.elementAt(0).toString().trim();
							if (checker.equals(newChecker))
							{
								return false;
							}
						}
					}
					
				}
			}
		}
		return true;
	}

	private String Permit = "RW";

	public String getVersion()
	{
		return "10.29.08.1";
	}

}
