/*
 * Holds one person's fixed-width text rows in the inherited Vector and reads them by record type,
 * which is the three characters at positions 3 to 6 of each row. process filters the rows for one
 * type, and the getters for types 100, 200, 210 and 300 wrap it. getPersonData falls back through
 * those types in that order, so getName and getSSN read from the first type present. getErrors
 * cross-checks the types and returns one 10-string vector per problem, reading salary and key
 * fields at fixed character offsets, so every row must be long enough for the offsets used on it.
 */
package pams.sis.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
* Person class holds the raw rows of a single person,
* grouped by the row type found at positions 3-6.
**/
public class Person extends Vector
{
	/**
	 * Reused by splitString, which clears it on every call, so calls must not overlap; the
	 * capacity of 21 matches the length of the site-position key built in getErrors (6 + 7 + 8
	 * characters).
	 */
	private StringBuffer answer_buffer		= new StringBuffer(21);

	public Person()
	{
		}

	public Vector get100()
	{
		return process("100");
		}

	public Vector get200()
	{
		return process("200");
		}

	/** returns vector of 210 rows */
	public Vector get210()
	{
		return process("210");
		}

	public Vector get300()
	{
		return process("300");
		}

	/**
	 * Takes the 9 characters at positions 19 to 28 of the first row of the first type that has
	 * rows; the placeholder is returned when there are no rows of type 100, 200, 210 or 300.
	 */
	public String getSSN()
	{
		Vector tmp = getPersonData(); // check 100, 200 & 210, 300

		if (tmp != null && tmp.size() > 0)
			return tmp.get(0).toString().substring(19,28);
		else
			return "-----SSN Not Available-----";
		}

	/**
	 * Joins the trimmed field at positions 51 to 66 and the trimmed field at 28 to 48 with a
	 * space, both taken from the same first row that getSSN uses.
	 */
	public String getName()
	{
		Vector tmp = getPersonData(); // check 100, 200, 210 & 300

		if (tmp != null && tmp.size() > 0)
			return tmp.get(0).toString().substring(51,66).trim()+" "+tmp.get(0).toString().substring(28,48).trim();
		else
			return "-----Name Not Available-----";
		}

	/** returns the rows of the first record type that has data */
	private Vector getPersonData()
	{
		// try to get 100 row
		Vector tmp = get100();

		// A type is tried only when the previous one returned no rows, so a person with both 100
		// and 300 rows is read from the 100 row.
		if (tmp == null || tmp.size() < 1)
		{
			// try to get 200 row
			tmp = get200();

			if (tmp == null || tmp.size() < 1)
			{
				// try to get 210 row
				tmp = get210();

				if (tmp == null || tmp.size() < 1)
				{
					// try to get 300 row
					tmp = get300();
					}
				}
			}

		return tmp;
		}

	/**
	* returns Vector containing one Vector of 10 strings
	* for each error found; the first two are the name and SSN,
	* the last one is the error description.
	**/
	public Vector getErrors()
	{
		Vector errors_vtr	= new Vector(5);
		Vector row100 		= get100();
		Vector row200 		= get200();
		Vector row210		= get210();
		Vector keyData_vtr	= new Vector(15);
		Vector found200s_vtr= new Vector(15);

		int totalSalary				= 0;
		int sumSalary				= 0;

		// ensure only 1 row100 and sum up values...

		if (row100 != null && row100.size() < 1)
		{
			// process never returns null, so this branch runs whenever there is no 100 row, and
			// the later checks still run with totalSalary left at 0.
			errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
							new String[] { getName(),getSSN(),"","","","","","","","No row 100 record." })) ));
			}
		else if (row100 !=null)
		{
			for (int m=0;m<row100.size();m++)
			{
				if (m == 0)
				{
					// Only the first 100 row supplies the total, read as the integer at positions
					// 109 to 115, e.g. "001200" gives 1200; a parse failure adds an error and
					// leaves the total at 0.
					try{totalSalary+=Integer.parseInt(row100.get(m).toString().substring(109,115));}
					catch(Exception e)
					{
						errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
							new String[] { getName(),getSSN(),"","","","","",row100.get(m).toString().substring(109,115),"","Error in 100 record's total salary." })) ));
						}
					}
				else
				{
					// Each 100 row after the first is reported separately, so three 100 rows give
					// two errors.
					errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
						new String[] { getName(),getSSN(),"","","","","",row100.get(m).toString().substring(109,115),"","Too many row 100 records." })) ));
					}
				}
			}

		// now process row 200s
		if (row200.size() > 0)
		{
			for (int i=0;i<row200.size();i++)
			{
				// The key joins positions 13-19, 36-43 and 28-36 in that order, 21 characters in
				// all; the error rows below split it back into its 6, 7 and 8 character parts.
				String data = row200.get(i).toString().substring(13,19)+row200.get(i).toString().substring(36,43)+row200.get(i).toString().substring(28,36);

				// now add salary values
				{
					try{
						// Adds five 6-character amounts spaced 9 characters apart; if one fails to
						// parse, the amounts before it in that row stay in the sum and the rest of
						// that row is skipped.
						sumSalary+=Integer.parseInt(row200.get(i).toString().substring(57,63));
						sumSalary+=Integer.parseInt(row200.get(i).toString().substring(66,72));
						sumSalary+=Integer.parseInt(row200.get(i).toString().substring(75,81));
						sumSalary+=Integer.parseInt(row200.get(i).toString().substring(84,90));
						sumSalary+=Integer.parseInt(row200.get(i).toString().substring(93,99));
						}
					catch(Exception e){System.out.println("Error parsing ints for sumSalary: "+e);}
					}

				// keyData_vtr only ever gets the first copy of a key, so each later 200 row with
				// the same key is reported as a duplicate and the list holds no repeats.
				if (keyData_vtr.contains(data))
				{
					errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
						new String[] { 
								getName()
								,getSSN()
								,data.substring(0,6)
								,data.substring(6,13)
								,data.substring(13,data.length())
								,""
								,row200.get(i).toString().substring(102,103)
								,""
								,row200.get(i).toString().substring(57,63)
								,"Duplicate site-position record (200)." })) ));
					}
				else
				{
					keyData_vtr.add(data);
					}
				}

			// Compared only when 200 rows exist: a total of 1200 against 200 amounts of 300 and
			// 300 (the others 0) gives an error carrying "1200" and "600".
			if (totalSalary != sumSalary)
			{
				errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
					new String[] { getName(),getSSN(),
								"",
								"",
								"",
								"",
								"",
								String.valueOf(totalSalary),
								String.valueOf(sumSalary),
								"Total salary (100) not equal to sum of site-position (200) salaries." })) ));
				}
			}

		// now look at row 210s
		if (row210 != null && row210.size() > 0)
		{
			for (int i=0;i<row210.size();i++)
			{
				String data = row210.get(i).toString().substring(13,19)+row210.get(i).toString().substring(36,43)+row210.get(i).toString().substring(28,36);

				if (keyData_vtr.contains(data))
				{
					// Matching moves the key into found200s_vtr, so a second 210 with the same key
					// is neither matched again nor reported as unmatched.
					found200s_vtr.add(data);

					while(keyData_vtr.contains(data))
						keyData_vtr.remove(data);
					}
				else
				{
					if (!found200s_vtr.contains(data))
					{
						errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
							new String[] { getName(),getSSN(),
									data.substring(0,6)
									,data.substring(6,13)
									,data.substring(13,data.length())
									,row210.get(i).toString().substring(43,63).trim()
									,row210.get(i).toString().substring(102,103)
									,""
									,""
									,"210 without matching 200." })) ));
						}
					}
				}

			// whatever is left in keyData_vtr had no matching 210
			if (keyData_vtr.size() > 0)
			{
				// This pass sits inside the 210 block, so when a person has no 210 rows at all, no
				// 200 is reported as unmatched.
				for (int j=0;j<keyData_vtr.size();j++)
				{
					errors_vtr.add (	new Vector(new ArrayList(Arrays.asList(
						new String[] { getName()
								,getSSN()
								,keyData_vtr.get(j).toString().trim().substring(0,6)
								,keyData_vtr.get(j).toString().trim().substring(6,13)
								,keyData_vtr.get(j).toString().trim().substring(13,keyData_vtr.get(j).toString().trim().length())
								,""
								,""
								,""
								,""
								,"200 without matching 210." })) ));
					}
				}
			}

		return errors_vtr;
		}

	/**
	 * Formats a 21-character key as three double-quoted, comma-separated parts of 6, 7 and the
	 * remaining characters, e.g. AAAAAABBBBBBBCCCCCCCC becomes "AAAAAA","BBBBBBB","CCCCCCCC".
	 */
	private String splitString(String aString)
	{
		answer_buffer.delete(0,answer_buffer.length());

		answer_buffer.append("\""+aString.substring(0,6)+"\",\""+aString.substring(6,13)+"\",\""+aString.substring(13,aString.length())+"\"");

		return answer_buffer.toString().trim();
		}

	/** returns Vector of the rows whose type is @param rowType */
	private Vector process(String rowType)
	{
		Vector tmp = null;

		// The capacities only size the new vector; any type other than 100 or 200 gets room for 6,
		// and all types are matched the same way.
		if (rowType.equals("100"))
			tmp	= new Vector(1);
		else if (rowType.equals("200"))
			tmp = new Vector(3);
		else
			tmp = new Vector(6);

		for (int i=0;i<size();i++)
		{
			// Compares characters 3 to 5 of each row's text, so rows shorter than 6 characters
			// throw; matching rows are added as strings in their stored order.
			if (get(i).toString().substring(3,6).equals(rowType))
			{
				tmp.add(get(i).toString());
				}
			}

		return tmp;
		}
	}
