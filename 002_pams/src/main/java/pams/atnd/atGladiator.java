/*
 * Keeps user accounts in the text file atnd/ag.atglad, one "user,glad" line per account, and each
 * constructor performs a single operation on it. The two-argument constructor checks a pair and
 * stores the outcome in the static boo. The four-argument one verifies the old pair, then rewrites
 * the file with that record replaced. The one-argument one registers a new user with a freshly
 * generated 12-digit glad, exposed through aString. All three share the static file field and read
 * lines through lookUp or lookUpUser, which parse them the same way.
 */
package pams.atnd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.Master;

public class atGladiator extends JFrame
{
	public atGladiator(String nouser, String noglad)
	{
		// boo is static, so every instance sees the result of the most recent two-argument
		// construction.
		boo = lookUp(nouser, noglad);
	}

	public atGladiator(String nouser, String noglad, String yesuser, String yesglad)	
	{
		Vector records = new Vector();
		file = new File("atnd/ag.atglad");
		if(!file.exists())
		{
			JOptionPane.showMessageDialog(null, "Cannot access ag.atglad.  Please exit this application.");
			return;
		}
		// The old pair must match an existing record before anything is rewritten; otherwise only
		// the error dialog is shown.
		boolean go = lookUp(nouser, noglad);
		if(go)
		{
			if(file.exists())
			{
				try
				{
					BufferedReader br = new BufferedReader(new FileReader("atnd/ag.atglad"));
					String line = br.readLine();
					while(line != null)
					{
						Vector fields = new Vector();
						StringTokenizer st = new StringTokenizer(line);
						while(st.hasMoreTokens())
						{
							// nextToken(",") returns the text before the first comma and switches
							// the delimiter set to commas, so the following nextElement yields the
							// text after it; "ann,123456" becomes the pair ann and 123456.
							String nameField = st.nextToken(",");
							String gladField = st.nextElement().toString();
							fields.addElement(nameField);
							fields.addElement(gladField);
							records.addElement(fields);
						}
						line = br.readLine();
					}
					br.close();
				}
				catch(FileNotFoundException fnfe)
				{
					System.out.println(fnfe);
					JOptionPane.showMessageDialog(null, "Cannot access ag.atglad.");
					return;
				}
				catch(IOException ioe)
				{
					System.out.println(ioe);
				}
				for(int i = 0; i < records.size(); i++)
				{
					Vector record = new Vector();
					record = (Vector)records.elementAt(i);
					String userString = record.elementAt(0).toString();
					String gladString = record.elementAt(1).toString();
					if(userString.equals(nouser) & gladString.equals(noglad))
					{
						// The matched record is removed and its replacement appended at the end,
						// so the rewritten file moves the changed account to the last line.
						records.removeElementAt(i);
						Vector newRecord = new Vector();
						newRecord.addElement(yesuser);
						newRecord.addElement(yesglad);
						records.addElement(newRecord);
					}
				}
				try
				{
					// Opening without the append flag truncates the file, so every record held in
					// memory must be written back in full.
					FileWriter fw = new FileWriter("atnd/ag.atglad");
					PrintWriter pw = new PrintWriter(fw);
					if(records.size() > 0)
					{
						for(int k = 0; k < records.size(); k++)
						{
							Vector printRecord = new Vector(1, 1);
							printRecord = (Vector)records.elementAt(k);
							String printUser = printRecord.elementAt(0).toString();
							String printGlad = printRecord.elementAt(1).toString();
							pw.print(printUser + "," + printGlad + "" + System.getProperty("line.separator"));
						}
					}
					fw.flush();
					fw.close();
					pw.close();
				}
				catch(FileNotFoundException fnfe)
				{
					System.out.println(fnfe);
					return;
				}
				catch(IOException ioe)
				{
					System.out.println(ioe);
				}
			}
			JOptionPane.showMessageDialog(null, "Change successful!");
		}
		else
			JOptionPane.showMessageDialog(null, "Incorrect user name or password!");
	}

	public atGladiator(String user)
	{
		aString = null;
		boolean userGood = false;
		userGood = lookUpUser(user);
		if(userGood)
		{
			String newGlad = getNewGlad();
			file = new File("atnd/ag.atglad");
			if(!file.exists())
				try
				{
					// Creates an empty file so that the append below has a target.
					new FileWriter("atnd/ag.atglad");
				}
				catch(FileNotFoundException fnfe)
				{
					System.out.println(fnfe);
					aString = null;
				}
				catch(IOException ioe)
				{
					System.out.println(ioe);
					aString = null;
				}
			try
			{
				// The true flag opens in append mode, adding one line without touching existing
				// records.
				FileWriter fw = new FileWriter("atnd/ag.atglad", true);
				PrintWriter pw = new PrintWriter(fw);
				pw.print(user + "," + newGlad + "" + System.getProperty("line.separator"));
				// aString is set before the writers close; an IOException from flush or close
				// resets it to null, so callers get the glad only when the write finished.
				aString = newGlad;
				fw.flush();
				fw.close();
				pw.close();
			}
			catch(FileNotFoundException fnfe)
			{
				System.out.println(fnfe);
				aString = null;
			}
			catch(IOException ioe)
			{
				System.out.println(ioe);
				aString = null;
			}
		} else
		{
			JOptionPane.showMessageDialog(null, "User name already exists!");
			aString = null;
		}
	}

	/**
	 * Returns true when the name is free: always when the file does not exist, otherwise only if
	 * at least one record is read and none has that name, so an existing empty file yields false.
	 * A duplicate shows its own dialog and stops the scan.
	 */
	private static boolean lookUpUser(String userName)
	{
		boolean result = false;
		Vector records = new Vector();
		file = new File("atnd/ag.atglad");
		if(!file.exists())
			result = true;
		else
		if(file.exists())
		{
			try
			{
				String line = null;
				BufferedReader br = new BufferedReader(new FileReader("atnd/ag.atglad"));
				for(line = br.readLine(); line != null; line = br.readLine())
				{
					StringTokenizer st = new StringTokenizer(line);
					Vector fields = new Vector();
					System.out.println("a");
					while(st.hasMoreElements())
					{
						String nameField = st.nextToken(",");
						System.out.println(nameField);
						// Only the first field is compared below, so the content of this second
						// token does not affect the result.
						String gladField = st.nextToken(System.getProperty("line.separator"));
						fields.addElement(nameField);
						fields.addElement(gladField);
						records.addElement(fields);
					}
				}

				System.out.println("b");
				br.close();
			}
			catch(FileNotFoundException fnfe)
			{
				System.out.println(fnfe);
				JOptionPane.showMessageDialog(null, "Cannot access ag.atglad. Please exit program.");
				result = false;
			}
			catch(IOException ioe)
			{
				System.out.println(ioe);
				result = false;
			}
			for(int i = 0; i < records.size(); i++)
			{
				Vector record = new Vector();
				record = (Vector)records.elementAt(i);
				String userString = record.elementAt(0).toString();
				if(!userString.equals(userName))
					result = true;
				else
				{
					JOptionPane.showMessageDialog(null, "User name already exists!");
					result = false;
					break;
				}
			}

		}
		return result;
	}

	/**
	 * Returns true only when some record matches both name and glad exactly; the break keeps a
	 * match from being overwritten by the false set for later records. A missing file, a read
	 * error or an empty file gives false.
	 */
	private static boolean lookUp(String userName, String glad)
	{
		boolean result = false;
		Vector records = new Vector();
		file = new File("atnd/ag.atglad");
		if(!file.exists())
		{
			JOptionPane.showMessageDialog(null, "Cannot access ag.atglad.  Please exit this application.");
			result = false;
		} else
		if(file.exists())
		{
			try
			{
				String line = null;
				BufferedReader br = new BufferedReader(new FileReader("atnd/ag.atglad"));
				for(line = br.readLine(); line != null; line = br.readLine())
				{
					Vector fields = new Vector();
					StringTokenizer st = new StringTokenizer(line);
					while(st.hasMoreTokens())
					{
						String nameField = st.nextToken(",");
						String gladField = st.nextElement().toString();
						System.out.println(nameField);
						fields.addElement(nameField);
						fields.addElement(gladField);
						records.addElement(fields);
					}
				}

				br.close();
			}
			catch(FileNotFoundException fnfe)
			{
				System.out.println(fnfe);
				JOptionPane.showMessageDialog(null, "Cannot access ag.atglad.");
				result = false;
			}
			catch(IOException ioe)
			{
				System.out.println(ioe);
				result = false;
			}
			for(int i = 0; i < records.size(); i++)
			{
				Vector record = new Vector();
				record = (Vector)records.elementAt(i);
				String userString = record.elementAt(0).toString();
				String gladString = record.elementAt(1).toString();
				System.out.println(userName);
				System.out.println(userString);
				// & evaluates both comparisons, and both must be equal for a match.
				if(userString.equals(userName) & gladString.equals(glad))
				{
					result = true;
					break;
				}
				result = false;
			}

		}
		return result;
	}

	/**
	 * Builds 12 decimal digits, each drawn independently from 0 to 9, so leading zeros are kept,
	 * e.g. "004519328761".
	 */
	private static String getNewGlad()
	{
		StringBuffer glad = new StringBuffer();
		for(int i = 0; i < 12; i++)
			glad.append(random.nextInt(10));
		return glad.toString();
	}

	private static final SecureRandom random = new SecureRandom();
	private static atMisc am = new atMisc();
	private static File file;
	public String aString;
	public static boolean boo = false;
	private static Master master;

}
