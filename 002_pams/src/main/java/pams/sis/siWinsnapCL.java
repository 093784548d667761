/*
 * Exports the current school year's student records from a PostgreSQL table into a quoted CSV
 * file. The constructor runs setup, runQuery and createFile in that order, and each step depends
 * on the one before it. setup fills the shared stmt and schoolYear fields, which runQuery uses to
 * query and reformat each student into a Vector of strings in rows. createFile then writes every
 * row of rows as one CSV line.
 */
package pams.sis;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class siWinsnapCL
{
	private Vector headers = new Vector(1, 1);

	/**
	 * Holds one Vector of Strings per student; the order of values in each inner vector is the CSV
	 * column order, and each row gets exactly 28 values.
	 */
	private Vector rows = new Vector(1, 1);

	/**
	 * The statement is created scrollable, which runQuery needs so that it can call
	 * rs.beforeFirst().
	 */
	private Statement stmt;

	private ResultSet rs;

	private String querystrSQL;

	/**
	 * Holds a four-character code such as "2324" from getCurrentYear, compared against styear in
	 * the query.
	 */
	private String schoolYear;

	public static void main(String[] args)
	{
		new siWinsnapCL();
	}

	/**
	 * The order of the three calls matters, because each step reads fields set by the step before
	 * it.
	 */
	public siWinsnapCL()
	{
		setup();
		runQuery();
		createFile();
	}

	/**
	 * Loads the driver class by name and then connects; on any failure it prints the URL and
	 * returns null.
	 */
	private Connection getConnection()
	{
		Connection tempCon = null;
		String url = "jdbc:postgresql://localhost/pams";
		try
		{
			Class.forName("org.postgresql.Driver");
			tempCon = DriverManager.getConnection(url,
			  "postgres", "DB_PASSWORD");
		}
		catch(Exception e)
		{
			System.err.println(new StringBuilder().append(
			  "Unable to connect to ").append(url).toString());
		}
		return tempCon;
	}

	// Builds the school year code, e.g. "2324"; a new year starts after July.
	private String getCurrentYear()
	{
		String year;
		String month;
		String session = "";
		SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
		String date = df.format(new Date());
		year = date.substring(date.indexOf("/") + 1, 
		  date.length());

		month = date.substring(0, date.indexOf("/"));
		// For 09/2023, month 9 is above 7, so the result is "23"+"24"; for 03/2024 it is also
		// "23"+"24", giving "2324" both times.
		if(Integer.parseInt(month) > 7)
		{
			session = new StringBuilder().append(year.substring(2, 4)).append(
			  String.valueOf(Integer.parseInt(year) + 1).substring(2, 4)).
			  toString();
		}
		else
		{
			session = new StringBuilder().append(String.valueOf(
			  Integer.parseInt(year) - 1).substring(2, 4)).append(
			  year.substring(2, 4)).toString();
		}
		return session;
	}

	private void setup()
	{
		try
		{
			stmt = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			schoolYear = getCurrentYear();
		}
		catch(SQLException e)
		{
			System.err.println("getSysfile: Error creating statement.");
		}
	}

	private void runQuery()
	{
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		Date asOfDD = cal.getTime();
		SimpleDateFormat sdfToday = new SimpleDateFormat("yyyy-MM-dd");
		String Today = sdfToday.format(asOfDD);

		querystrSQL = "SELECT stsidno,stschool,stlunch,stlname,stfname,stmidname,staddress1,staddress2,stcity,ststate,stzip,sthphone,sthphone1,stssn,stethnic,stgrade,sthomeroom,stbirthdate";

		// Matches rows where styear equals schoolYear, and compares both date columns against
		// today as yyyy-MM-dd text; a null date passes its test.
		querystrSQL = new StringBuilder().append(
		  querystrSQL).append(" FROM stu0001 WHERE styear = '").append(
		  schoolYear).append("' ").append(
		  "AND (stldate is null OR stldate <= '").append(Today).append(
		  "') ").append("AND (stedate is null OR stedate >= '").append(
		  Today).append("')").toString();
		try
		{
			rs = stmt.executeQuery(querystrSQL);
		}
		catch(SQLException e)
		{
			System.err.println(new StringBuilder().append("SQL Exception: ").append(
			  e).toString());
		}
		try
		{
			// Resetting rows means a repeated run does not keep rows from an earlier call.
			rows = new Vector(1, 1);
			rs.beforeFirst();
			while(rs.next())
			{
				Vector data = new Vector(1, 1);
				String line = "";
				String line2 = "";
				String blank = "";

				line = rs.getString("stsidno");

				line = line != null ? line.trim() : "";

				// A leading "0" is replaced by a space, so "01234" becomes " 1234".
				line2 = line.substring(0, 1);
				if(line2.equals("0"))
				{
					line = new StringBuilder().append(" ").append(line.
					  substring(1)).toString();
				}
				data.addElement(line);

				line = rs.getString("stschool");

				line = line != null ? line.trim() : "";
				// Only the last two characters are kept, so "0012" becomes "12".
				if(line.length() > 2)
				{
					line = line.substring(line.length() - 2);
				}
				data.addElement(line);

				line = rs.getString("stlunch");

				line = line != null ? line.trim() : "";
				// Only the exact codes LU1 and LU2 map to Free and Reduced; anything else,
				// including null or empty, is written as Paid.
				if(line.equals("LU1"))
				{
					line = "Free";
				}
				else if(line.equals("LU2"))
				{
					line = "Reduced";
				}
				else
				{
					line = "Paid";
				}
				data.addElement(line);

				line = "";
				line = rs.getString("stlname");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("stfname");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("stmidname");

				// Only the first character of the middle name is kept as an initial.
				line = line != null && line.trim().length() > 0 ? line.trim().substring(0, 1) : "";
				data.addElement(line);

				line = "";
				line = rs.getString("staddress1");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("staddress2");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("stcity");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("ststate");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("stzip");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("sthphone") != null ? 
				  rs.getString("sthphone").trim() : 
				  "";
				// A missing or short area code falls back to "318".
				if(line.length() < 3)
				{
					line = "318";
				}
				line2 = rs.getString("sthphone1") != null ? 
				  rs.getString("sthphone1").trim() : 
				  "";

				// A local number longer than six characters gets a dash after three characters and
				// is cut at seven, so "5551234" becomes "555-1234" and the full value is
				// "318-555-1234"; an empty local number yields "318-".
				if(line2.length() > 6)
				{
					line2 = new StringBuilder().append(line2.substring(0, 
					  3)).append("-").append(line2.substring(3, 
					  7)).toString();
				}
				line = new StringBuilder().append(line).append("-").append(
				  line2).toString();
				data.addElement(line);

				line = "";
				line = rs.getString("stssn");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				line = "";
				line = rs.getString("stethnic");

				line = line != null ? line.trim() : "";
				// Only the first character selects the label; an empty code is switched as a space
				// and falls to Other.
				switch(line.length() > 0 ? line.charAt(0) : ' ')
				{
					case '0':
						data.addElement("Caucasian");
						break;
					case '1':
						data.addElement("Black");
						break;
					case '2':
						data.addElement("Hispanic");
						break;
					case '3':
						data.addElement("Asian");
						break;
					case '4':
						data.addElement("American Indian");
						break;
					default:
						data.addElement("Other");
				}
				// An empty column follows the ethnicity value.
				data.addElement(blank);

				line = "";
				line = rs.getString("stgrade");

				line = line != null ? line.trim() : "";

				// A blank or non-numeric grade is written as it is. Below 0 is PK and 0 is KG.
				int numOfLine = 1;
				// A parse failure sets 1, so the value falls to the last branch and is written
				// unchanged; "-1" becomes PK.
				try
				{
					numOfLine = Integer.parseInt(line);
				}
				catch(NumberFormatException nfe)
				{
					numOfLine = 1;
				}
				if(numOfLine < 0)
				{
					data.addElement("PK");
				}
				else if(numOfLine == 0)
				{
					data.addElement("KG");
				}
				else
				{
					data.addElement(line);
				}

				line = "";
				line = rs.getString("sthomeroom");

				line = line != null ? line.trim() : "";
				data.addElement(line);

				// These are fixed filler columns: three blanks, the constants Active and Enrolled,
				// then three more blanks.
				data.addElement(blank);
				data.addElement(blank);
				data.addElement(blank);
				data.addElement("Active");
				data.addElement("Enrolled");
				data.addElement(blank);
				data.addElement(blank);
				data.addElement(blank);

				line = "";
				// A birth date such as 2010-03-05 is written as "03/05/2010"; a null date leaves
				// the column empty.
				Date dateform = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

				if(rs.getDate("stbirthdate") != null)
				{
					dateform = rs.getDate("stbirthdate");
					line = sdf.format(dateform);
				}
				data.addElement(line);

				data.addElement(blank);
				data.addElement(blank);

				// Counting one value per column, each completed row holds 28 values.
				rows.addElement(data);
			}
			rs.close();
		}
		catch(SQLException ex)
		{
			System.err.println(new StringBuilder().append(
			  "Error Processing Result Set ").append(ex).toString());
		}
	}

	private void createFile()
	{
		int numrows = rows.size();

		// The output path is fixed, and FileWriter truncates any existing file there on each run.
		File saveFile = new File("/tmp/winsnap.csv");
		try
		{
			FileWriter fw = new FileWriter(saveFile);
			PrintWriter pw = new PrintWriter(fw);

			for(int row = 0; row < numrows; row++)
			{
				String line = "";

				// Each row's values are written as quoted CSV fields.
				Vector data = (Vector) rows.elementAt(row);

				// Each value is read directly, so a value that contains a comma stays in one
				// quoted field.
				int jj = data.size();

				for(int ii = 0; ii < jj; ii++)
				{
					String s = (String) data.elementAt(ii);

					// Values are trimmed here, so the leading space set for student IDs in
					// runQuery is removed before writing.
					s = s != null ? s.trim() : " ";
					// A blank field becomes a single space.
					if(s.length() < 1)
					{
						s = " ";
					}
					// The first value starts the line.
					if(ii == 0)
					{
						line = new StringBuilder().append("\"").append(s).append(
						  "\"").toString();
					}
					else
					{
						line = new StringBuilder().append(line).append(",\"").append(s).append(
						  "\"").toString();
					}
				}
				// A row therefore looks like "1234","12","Paid",... with every field quoted and no
				// trailing comma.
				pw.println(line);
			}
			// Closing the PrintWriter also closes the underlying FileWriter.
			pw.flush();
			pw.close();
		}
		catch(Exception e)
		{
			System.err.println(
			  new StringBuilder().append("Exception creating file ").append(
			  e).toString());
		}
	}

	/**
	 * Returns a constant label string; no other method in the class calls it.
	 */
	public String getVersion()
	{
		return "09.09.04 VA";
	}
}
