/*
 * Writes the string and a line separator to the named file, replacing what was there; errors are
 * printed, not thrown, and the writer is always closed.
 */
package pams.misc;

import java.io.FileWriter;
import java.io.PrintWriter;

public class MyFileWriter
{
	public static void writeToFile(String fileName, String data)
	{

		PrintWriter pw = null;
		
		try 
		{
			pw = new 
				PrintWriter(new FileWriter(fileName),true);

			pw.println(data);
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		finally
		{
			if (pw != null)
				pw.close();
		}
	}
}
