/*
 * Shows a small frame for bulk-loading CSV files into database tables through the connection that
 * Master supplies. At construction it fills a combo box with the table names listed in datatab,
 * plus two extra entries. Pressing Load maps the chosen name to a fixed CSV path, turns each line
 * into one INSERT statement and runs it. readInFields passes each line to a per-table converter,
 * which splits it on commas and formats every value with MiscFunctions. Failed inserts are written
 * with their exceptions to an error log that is rewritten on each load, and the totals are printed
 * to standard output.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;

public class PAMSTableLoader extends PAMSFrame
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JComboBox TablesC = null;
	Master master = null;
	/**
	 * Shared by getTables and the load loop; the loop creates a fresh Statement here for every
	 * insert and closes it in finally.
	 */
	Statement stmt = null;
	JTextField FieldsT = new JTextField();
	JTextField PathT = new JTextField();
	JButton LoadB = new JButton();
	/**
	 * CSV path that LoadB_actionPerformed picks from the selected table name.
	 */
	String FILE = null;

    /**
     * Converter selectors passed to readInFields.
     */
    private final static int TEACHER_MASTER=0, TEACHER_ABSENCE=1, VACANT=2;
    private String ERROR_LOG_PATH = "C:\\JBUILDER3\\MYPROJECTS\\PAMS\\ErrorLog.txt";
    /**
     * Column lists in the order the converters emit their values, so the number of values each
     * converter builds must match its list.
     */
    private String EMPSUB_FIELDS = "esstaffid, eslname, esmidname, esfname, esfloat1, esfloat2, esfloat3";
    private String EMPTRAN_FIELDS = "etteassn, etsdate, etedate, etrcode, etdays";
    /**
     * Used for the "empsub vacant" entry, which inserts into empsub but fills only these two
     * columns.
     */
    private String VACANT_FIELDS = "eschar0, eschar1";


	//======= Constructor ==========
	public PAMSTableLoader(Master m)
	{
		// jbInit queries the database, so master's connection must be open before construction; a
		// failure there is printed and the frame is still shown.
		super(m);
		this.master = m;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	    setSize(800,182);
	    setLocation(2,1);
	    setVisible(true);
	}
//======= Initialize Gui Components ==========
	private void jbInit() throws Exception
	{
		// getTables runs before any layout work, and the Vector it returns backs the combo box
		// directly.
		TablesC = new JComboBox(getTables());
		this.getContentPane().setLayout(borderLayout1);
		FieldsT.setBorder(BorderFactory.createLoweredBevelBorder());
		FieldsT.setText("a,b,c");
		LoadB.setText("Load");
		LoadB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				LoadB_actionPerformed(e);
			}
		});
		this.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
				this_componentResized(e);
			}
			public void componentMoved(ComponentEvent e)
			{
				this_componentMoved(e);
			}
		});
		this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(LoadB, null);
		this.getContentPane().add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(TablesC, null);
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	}
//=========getTables============
	public Vector getTables()
	{
		// Collects tablename from every row of datatab, trims each name, skips repeats, then
		// appends the current year's empt table and "empsub vacant". It returns null when datatab
		// has no rows; on a query error it returns the names gathered so far, without the two
		// extra entries.
		Vector v = new Vector(1,1);
		String query = "SELECT tablename from datatab";
		try
		{
			stmt = master.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(query);
			if(rs == null)
				return(null);
			if(rs.next() == false)
				return(null);

			do
			{
				String tstr = null;

				tstr = rs.getString("tablename");
				if(MiscFunctions.nullCheck(tstr))
				{
					tstr = tstr.trim();
					if(!v.contains(tstr))
						v.addElement(tstr);
				}
			}while(rs.next());

			// add these manually
			v.addElement("empt" + master.getSysYear());
			v.addElement("empsub vacant");
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		return(v);
	}

	/**
	 * Runs on the event thread, so the frame does not respond until every line has been tried.
	 */
	public void LoadB_actionPerformed(ActionEvent e)
	{
		int goodRecords = 0;
		int badRecords = 0;
		String tableName = "";
		// A null selection becomes the text "null" here and reaches the early return below.
		tableName += (String)(TablesC.getSelectedItem());
		if(MiscFunctions.nullCheck(tableName))
			tableName = tableName.trim();
		PrintWriter pw = null;

		try
		{
			// Opened without append and with auto-flush, so each load replaces the previous log
			// and every println reaches the file at once.
			pw = new PrintWriter(new FileWriter(ERROR_LOG_PATH), true);
		}
		catch (Exception ee)
		{
			System.out.println(ee);
			return;
		}

		// Only these three entries can be loaded; any other table name returns without reading a
		// file.
		if(tableName.equals("empsub"))
			FILE = "C:\\WINDOWS\\DESKTOP\\PAMS_TEACHERS.CSV";
		else if(tableName.equals("empt" + master.getSysYear()))
			FILE = "C:\\WINDOWS\\DESKTOP\\PAMS_TEACHER_ABSENCE.CSV";
		else if(tableName.equals("empsub vacant"))
			FILE = "C:\\WINDOWS\\DESKTOP\\PAMS_VACANT.CSV";
		else
			return;

		int quoteCount = 0;
		BufferedReader br = null;
		String s = "";
		int cnt = 0;
		try
		{
			br = new BufferedReader(new FileReader(FILE));
		}
		catch (Exception ee)
		{
			System.out.println(ee);
		}

		String line = null;
		try
		{
			// Every line, blank ones included, is trimmed and becomes exactly one INSERT.
			while ((line = br.readLine()) != null)
			{
				line = line.trim();
				// line is now a String of the text within 1 line of the csv
				if(tableName.equals("empsub"))
				{
					// s is cleared after every attempt on both the success and failure paths, so
					// the += forms in the other branches also start from empty text.
					s = "INSERT INTO " +tableName+ " (";
					s+=EMPSUB_FIELDS;
				}
				else if(tableName.equals("empt" + master.getSysYear()))
				{
					s += "INSERT INTO " +tableName+ " (";
					s += EMPTRAN_FIELDS;
				}
				else if(tableName.equals("empsub vacant"))
				{
					s += "INSERT INTO empsub (";
					s += VACANT_FIELDS;
				}

				s += ") VALUES (";

				if(tableName.equals("empsub"))
					s += readInFields(line, TEACHER_MASTER);
				else if(tableName.equals("empt" + master.getSysYear()))
					s += readInFields(line, TEACHER_ABSENCE);
				else if(tableName.equals("empsub vacant"))
					s += readInFields(line, VACANT);

				s += ")";
				// cnt counts every line read, so it equals goodRecords plus badRecords unless the
				// loop stops early.
				cnt += 1;
				// s = full SQL insert string
				System.out.println(s);
				// database update
				try
				{
					stmt = master.getConnection().createStatement();
					stmt.executeUpdate(s);
					s = "";
					goodRecords += 1;
				}
				catch(Exception ee)
				{
					System.out.println(ee);
					badRecords += 1;
					try
					{
						// Each failure writes two log lines, the exception and then the statement
						// that caused it.
						pw.println(ee);
						pw.println(s);
						s = "";
					}
					catch(Exception eee)
					{
						System.out.println(eee);
						s = "";
					}
				}
				finally
				{
					try
					{
						stmt.close();
					}
					catch(Exception eee)
					{
						System.out.println(eee);
					}
				}
			}
		}
		catch (Exception exp)
		{
			// An error while reading ends the loop, and the totals below still report the lines
			// handled before it.
			System.out.println(exp);
			exp.printStackTrace();
		}
		System.out.println("Records Loaded: " +goodRecords);
		System.out.println("Bad Records:    " +badRecords);
		System.out.println("--------------- ");
		System.out.println("Lines read:     " +cnt);
		pw.close();
	}
//=====read in fields=========
// Takes a csv line, returns the VALUES list of an SQL INSERT statement
	public String readInFields(String line, int option)
	{
		String s="", t="";
		StringTokenizer tokenizer = new StringTokenizer(line, ",");

		// An unknown option yields an empty string, which leaves the statement with an empty
		// VALUES list.
		switch(option)
		{
			case TEACHER_MASTER:
				return teacherMasterImport(line);

			case TEACHER_ABSENCE:
				return teacherAbsenceImport(line);

			case VACANT:
				return vacantImport(line);

			default: return "";
		}
	}

	/**
	 * Builds the seven empsub values from up to five comma-separated tokens and ignores any tokens
	 * after the fifth. StringTokenizer skips empty fields, so ",," shifts every later token one
	 * column to the left, and a comma inside quotes splits the field.
	 */
	private String teacherMasterImport(String line)
	{
		String s = "";
		String[] t = null;
		StringTokenizer tokenizer = new StringTokenizer(line, ",");
		// The count is taken once, so the loop calls nextToken exactly once for each token.
		int tokenCount = tokenizer.countTokens();

		for (int ii=0; ii < tokenCount; ii++)
		{
			String tstr = tokenizer.nextToken();
			if(MiscFunctions.nullCheck(tstr))
				tstr = tstr.trim();

			switch(ii)
			{
				case 0:
					// Staff id: the value is formatted first and the double quotes are then
					// stripped from the formatted text.
					s += MiscFunctions.removeDoubleQuotes( MiscFunctions.getFormattedSQLValue(tstr, 5) );
					break;

				case 1:
					// The name token yields three values. Two parts are written in order followed
					// by NULL, three parts fill all three columns, and any other count writes
					// three NULLs; the loop writes every part but the last, and the statement
					// after it writes the last.
					t = new String[MiscFunctions.parseName(tstr).length];
					t = MiscFunctions.parseName(tstr);
					if(MiscFunctions.parseName(tstr).length ==2)
					{
						int xx = 0;
						for(xx =0; xx < MiscFunctions.parseName(tstr).length - 1; xx++)
							s += MiscFunctions.getFormattedSQLValue(t[xx],5);
						s += MiscFunctions.getFormattedSQLValue(t[xx],5);
						s += "NULL, ";
						break;
					}
					else if(MiscFunctions.parseName(tstr).length == 3)
					{
						int xx = 0;
						for(xx =0; xx < MiscFunctions.parseName(tstr).length - 1; xx++)
							s += MiscFunctions.getFormattedSQLValue(t[xx],5);
						s += MiscFunctions.getFormattedSQLValue(t[xx],5);
						break;
					}
					else
					{
						// any other name form leaves the three name columns NULL
						s+="NULL, NULL, NULL, ";
						break;
					}

				case 2:
					if(MiscFunctions.nullCheck(tstr))
						tstr = tstr.trim();

					// A value ending in '-' has its '-' removed and one inserted at index 0 before
					// formatting, so 12.50- is handled as -12.50.
					if(!tstr.endsWith("-"))
						s += MiscFunctions.getFormattedSQLValue(tstr, 5);
					else
					{
						tstr = MiscFunctions.removeCharacterFromString(tstr, '-');
						tstr = MiscFunctions.insertCharacterInString(tstr, '-', 0);
						s += MiscFunctions.getFormattedSQLValue(tstr, 5);
					}
					break;

				case 3:
					if(MiscFunctions.nullCheck(tstr))
						tstr = tstr.trim();

					if(!tstr.endsWith("-"))
						s += MiscFunctions.getFormattedSQLValue(tstr, 5);
					else
					{
						tstr = MiscFunctions.removeCharacterFromString(tstr, '-');
						tstr = MiscFunctions.insertCharacterInString(tstr, '-', 0);
						s += MiscFunctions.getFormattedSQLValue(tstr, 5);
					}
					break;

				case 4:
					if(MiscFunctions.nullCheck(tstr))
						tstr = tstr.trim();

					// The last value of every converter uses format option 4 instead of 5.
					if(!tstr.endsWith("-"))
						s += MiscFunctions.getFormattedSQLValue(tstr, 4);
					else
					{
						tstr = MiscFunctions.removeCharacterFromString(tstr, '-');
						tstr = MiscFunctions.insertCharacterInString(tstr, '-', 0);
						s += MiscFunctions.getFormattedSQLValue(tstr, 4);
					}
					break;
			}// end switch
		}// end for

		return s;
	}

	/**
	 * Builds five values: tokens 0 and 3 lose their double quotes, tokens 1 and 2 go through
	 * parseDate with 8 and "/", and token 4 is the last value.
	 */
	private String teacherAbsenceImport(String line)
	{
		String s = "";
		StringTokenizer tokenizer = new StringTokenizer(line, ",");
		int tokenCount = tokenizer.countTokens();

		for (int ii=0; ii < tokenCount; ii++)
		{
			String tstr = tokenizer.nextToken();
			switch(ii)
			{
				case 0:
					tstr = MiscFunctions.removeCharacterFromString(tstr, "\"");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 5));
					break;

				case 1:
					tstr = MiscFunctions.parseDate(tstr, 8, "/");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 5));
					break;

				case 2:
					tstr = MiscFunctions.parseDate(tstr, 8, "/");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 5));
					break;

				case 3:
					tstr = MiscFunctions.removeCharacterFromString(tstr, "\"");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 5));
					break;

				case 4:
					s += (MiscFunctions.getFormattedSQLValue(tstr, 4));
					break;
			}// end switch
		}// end for

		return s;
	}

	/**
	 * Builds two values, both with double quotes removed; the second is the last value, so it uses
	 * option 4.
	 */
	public String vacantImport(String line)
	{
		String s = "";
		StringTokenizer tokenizer = new StringTokenizer(line, ",");
		int tokenCount = tokenizer.countTokens();

		for (int ii=0; ii < tokenCount; ii++)
		{
			String tstr = tokenizer.nextToken();
			switch(ii)
			{
				case 0:
					tstr = MiscFunctions.removeCharacterFromString(tstr, "\"");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 5));
					break;

				case 1:
					tstr = MiscFunctions.removeCharacterFromString(tstr, "\"");
					s += (MiscFunctions.getFormattedSQLValue(tstr, 4));
					break;
			}// end switch
		}// end for

		return s;
	}

	void this_componentResized(ComponentEvent e)
	{
		MiscFunctions.getSize(this);
	}
	void this_componentMoved(ComponentEvent e)
	{
		MiscFunctions.getLocation(this);
	}
}
