/*
 * Looks up one key in a text file of key=value lines and returns its value trimmed of spaces, or
 * null when the path fails MiscFunctions.nullCheck, the file is missing or cannot be read, or the
 * key is absent.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class MyFileReader
{
	public static String getValue(String path, String value)
	{
		if (!MiscFunctions.nullCheck(path))
		{
			System.out.println("path is null");
			return null;
		}

		BufferedReader inFile;
		String line = null;

		File file = new File(path);
		

		if (!file.exists())
		{
			System.out.println("File does not exist");
			return null;
		}

		try 
		{
			inFile = new BufferedReader(new FileReader(file));

		}
		catch(FileNotFoundException e)
		{
			System.out.println(e);
			return null;
		}

		try 
		{
			while((line = inFile.readLine()) != null)
			{
				String tstr1 = null;
				String tstr2 = null;
				
				StringTokenizer tokenizer = 
					new StringTokenizer(line, "=");

				// Empty lines and lines made only of '=' characters give no token and are skipped.
				if (!tokenizer.hasMoreTokens())
					continue;

				tstr1 = tokenizer.nextToken();
				if (MiscFunctions.nullCheck(tstr1))
					tstr1 = tstr1.trim();


				// The first line whose trimmed key matches exactly, case included, ends the
				// search. A value stops at the next '=', so "a=b=c" gives "b", and "a=" gives
				// null.
				if (tstr1.equals(value))
				{
					if (tokenizer.hasMoreTokens())
					{
						tstr2 = tokenizer.nextToken();
						if (MiscFunctions.nullCheck(tstr2))
							tstr2 = tstr2.trim();


						return tstr2;
					}
					return null;
				}
			}
			return null;
		}
		catch(IOException e)
		{
			System.out.println(e);
			return null;
		}
		finally
		{
			try
			{
				// The reader is closed on every path once it has been opened, including a found
				// value and a read error.
				inFile.close();
			}
			catch(IOException e)
			{
				System.out.println(e);
			}
		}
	}
}
