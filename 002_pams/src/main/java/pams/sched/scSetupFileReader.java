/*
 * Loads a text file of NAME=VALUE lines into a hashtable when constructed, lets callers add,
 * change, remove and look up entries in memory, and writes the whole table back to the same file
 * only when writeAttributes is called. addAttribute never overwrites an existing name and
 * editAttribute never creates one, so a caller changing a value must pick the right method.
 */
package pams.sched;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

// reads an '=' separated file.  Each line has format ATTRIBUTE=VALUE


public class scSetupFileReader
{
	
	/**
	 * Maps each attribute name to its string value; when the file repeats a name, the later line's
	 * value wins.
	 */
	private Hashtable hashtable = new Hashtable();
	private String filename = null;
	

	

	/**
	 * The file is read at once, so a missing or unreadable file only prints the exception and
	 * leaves the table empty.
	 */
	public scSetupFileReader(String filename)
	{
		this.filename = filename;
		readAttributes();
	}

	public void addAttribute(String name, String value)
	{
		// Existing names are left alone; main shows that adding "name" a second time still prints
		// "morgan".
		if (hashtable.containsKey(name)) return;
		hashtable.put(name, value);
	}
	
	public void addAttribute(String name)
	{
		if (hashtable.containsKey(name)) return;
		hashtable.put(name, " ");
	}


	public void editAttribute(String name, String value)
	{
		if (!hashtable.containsKey(name)) return;
		hashtable.put(name, value);
	}
	
	public void editAttribute(String name, boolean value)
	{
		if (!hashtable.containsKey(name)) return;
		hashtable.put(name, ""+value);
	}

	public void editAttribute(String name, int value)
	{
		if (!hashtable.containsKey(name)) return;
		hashtable.put(name, ""+value);
	}
		

	public void removeAttribute(String name) throws NoSuchAttributeException
	{
		if (!hashtable.containsKey(name)) throw new NoSuchAttributeException();
		hashtable.remove(name);
	}
	

	public Vector getAttributeNames()
	{
		return null;
		
	}
	
	public String getAttributeValue(String name)
	{
		// A missing name gives an empty string rather than null.
		if (!hashtable.containsKey(name)) return "";
		return hashtable.get(name).toString();
	}
	
	private void readAttributes()
	{
		StringTokenizer st = new StringTokenizer("", "=");
		try
		{	
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			
			while (true)
			{
				try
				{
					// At end of file readLine returns null and the tokenizer constructor throws
					// NullPointerException, which is what ends the loop.
					st = new StringTokenizer(br.readLine(), "=");
				}
				catch (NullPointerException npe1) { break; }
				String name;
				// Only the first two tokens are kept: "a=b=c" stores a with value b, a line
				// without '=' stores the whole line with value "Invalid", and an empty line stores
				// "Invalid" with value "Invalid".
				try {name = st.nextToken();}
				catch (Exception e) {name = "Invalid";}
				String value;
				try {value = st.nextToken();}
				catch (Exception e) {value = "Invalid";}
				hashtable.put(name, value);
				
			}
			fr.close();
			br.close();
		}
		catch (IOException ioe)
		{
			out(ioe);
		}
	}
	
	public void writeAttributes()
	{	
		StringTokenizer st = new StringTokenizer("", "=");
		try
		{
			FileWriter fw = new FileWriter(filename);
			BufferedWriter bw = new BufferedWriter(fw);
			
			int size = hashtable.size();
			
			Enumeration names = hashtable.keys();
			Collection vals = hashtable.values();
			
			// Entries are written in the hashtable's own order, not the order in which they were
			// read or added.
			while ( names.hasMoreElements() )
			{
				String key = names.nextElement().toString();
				bw.write(key + '=');
				String name = hashtable.get(key).toString();
				bw.write(name);
				bw.newLine();
				
			}
			
			bw.flush();
			fw.close();
			bw.close();
		}
		catch (IOException ioe)
		{
			out(ioe);
		}
	
	}
	
	/**
	 * Thrown by removeAttribute for a name not in the table; as an inner class it is created
	 * through an enclosing instance.
	 */
	class NoSuchAttributeException extends Exception
	{
		public NoSuchAttributeException () { }
		public NoSuchAttributeException (String s) { super(s); }
	}

	
	public static void out(String in)
	{
		System.out.println(in);
	}
	
	public static void out(Exception in)
	{
		System.out.println(in);
	}

	public static void main(String args[])
	{
		scSetupFileReader s = new scSetupFileReader("txt/test.txt");
		try
		{
			s.addAttribute("name", "morgan");
			s.addAttribute("lname", "blake");
			s.writeAttributes();
			out(s.getAttributeValue("name"));
			s.addAttribute("name", "MORGAN");
			out(s.getAttributeValue("name"));
			out(s.getAttributeValue("lname"));
			s.removeAttribute("lname");
			out(s.getAttributeValue("lname"));
			
		}
		catch (Exception e)
		{
			out(e);
		}
		
	}
}
