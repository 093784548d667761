package pams.sched;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

import resource.ResourceManager;

public class scUtility
{
	static ResourceManager staticrm = new ResourceManager();
	static DataLink dlstatic;
	static boolean showTextPane;
	private static String printHeading, printMessage;
	public static final Boolean BOOLEAN_FALSE;
	private static Hashtable districtHashtable;
	public static Master master;
	static WaitDialog wtDlg;
	static JTextArea textA;
	static PreparedStatement getGradingPeriodsPS;
	static ResultSet rs;
	static StringBuffer sb;
	public static Vector genericVector;
	public static boolean isInInit;

	
	/**
	 * Turns the text panes back on after the user has switched them off through "Show?".
	 */
	public static void reset()
	{
		showTextPane = true;
	}
	
	public static void showWaitDialog(Object owner)
	{
		wtDlg = new WaitDialog(owner);
		wtDlg.label.setText("Please Wait...");
		wtDlg.show();
	}
	
	public static void showWaitDialog(Object owner, String msg)
	{
		wtDlg = new WaitDialog(owner);
		wtDlg.label.setText(msg);
		wtDlg.show();
	}
	
	public static void hideWaitDialog()
	{
		if(wtDlg != null)
			wtDlg.hide();
	}
	
/**
* This will display text in a pane
*/	
	public static void textPane(Object owner, String text)
	{
		textPane(owner, text, 500);
	}
	/**
	 * Does nothing once the user has cleared "Show?" in any of these dialogs, because the flag is
	 * shared until reset() sets it back.
	 */
	public static void textPane(Object owner, String text, int width)
	{
		if(showTextPane == false)
			return;
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame)owner, "Information", true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog)owner, "Information", true);
		else
			dlg = new JDialog(new JFrame(), "Information", true);

		final JTextArea textA = new JTextArea(text);
		final JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		final JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(okB);
		dlg.setSize(width, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		// Centers the dialog horizontally on an 800-pixel-wide screen, so a 500-wide dialog is
		// placed at x=150.
		dlg.setLocation((800 - width) / 2, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		textA.setText(text);
		dlg.show();
	}
	
	public static void textPane(Object owner, String text, int width, String title)
	{
		textPane(owner, text, width, title, false);
	}
	public static void textPane(Object owner, String text, int width, String title, boolean showComm)
	{
		textPane(owner, text, width, title, false, true, true);
	}
	/**
	 * Opens a modal text dialog and records the shown text and title in static fields, which the
	 * email handler reads when its button is released. With showComm set, the given text is
	 * replaced by a comment prompt.
	 */
	public static void textPane(Object owner, String text, int width, String title, boolean showComm, boolean email, boolean editable)
	{
		if(showTextPane == false)
			return;
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame)owner, title, true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog)owner, title, true);
		else
			dlg = new JDialog(new JFrame(), title, true);

		if(showComm)
		text = "<Insert additional comments, for e-mail, at the top.>\n\n";
		final JTextArea textA = new JTextArea(text);
		if(editable == false)
		{
			textA.setEditable(false);
		}
		final JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JButton emailB = new JButton("EMAIL JPAMS");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		final JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(okB);
		printMessage = textA.getText();
		printHeading = title;
		dlg.setSize(width, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation((800 - width) / 2, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		
		emailB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				String sub = printHeading + ": " + input("Please enter who you are, where you are from,\nor leave blank.");
					Vector data = new Vector();
					Vector head = new Vector();
					head.addElement("SEL");
					head.addElement("E-Mail");

					DefaultTableModel model = new DefaultTableModel(data, head);
				try
				{
					FileReader fr = new FileReader("txt/email.txt");
					BufferedReader br = new BufferedReader(fr);
					String line = "";
					Vector row = new Vector();
					// A blank first row is put before the saved addresses so that a new address
					// can be typed in.
					row.addElement(scUtility.BOOLEAN_FALSE);
					row.addElement("");
					data.addElement(row);

					// readLine returning null ends the loop here: line.equals(null) is never true,
					// so the exit comes from the exception thrown on the next pass.
					while(line.equals(null) == false)
					{
						line = br.readLine();
						if(line == null || line.length() == 0)
							continue;

						row = new Vector();
						row.addElement(scUtility.BOOLEAN_FALSE);
						row.addElement(line);
						data.addElement(row);
					}
				}
				catch(Exception e1)
				{
					out(e1);
				}

				scUtility.GenericSelectionDialog g = new scUtility.GenericSelectionDialog();
				genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");

				try
				{
					// Every model row, the blank one included, is written back to the file, so
					// addresses added in the selection dialog are kept for next time.
					FileWriter fw = new FileWriter("txt/email.txt");
					BufferedWriter bw = new BufferedWriter(fw);

					int size = model.getRowCount();
					for(int i=0; i<size; i++)
					{
						String em = model.getValueAt(i, 1).toString();
						bw.write(em);
						bw.newLine();
					}

					bw.flush();
					bw.close();
					fw.close();
				}
				catch(Exception e2)
				{
					out(e2);
				}

				int size = genericVector.size();
				if(size == 0)
					return;

				// The selected addresses are joined as "<a>, <b>".
				StringBuffer sb = new StringBuffer();
				for(int h=0; h<size; h++)
				{
					String email = (genericVector.elementAt(h)).toString();
					sb.append('<');
					sb.append(email);
					if(h == size - 1)
						sb.append(">");
					else
						sb.append(">, ");
				}
				sendEmail(printMessage, sub, sb.toString());
			}
		});
		
		textA.setText(text);
		dlg.show();
	}
	
	public static void createTextPane(Frame owner, String text)
	{
		JDialog dlg = new JDialog(owner, "Information", true);
		textA = new JTextArea(text);
		JScrollPane scroll = new JScrollPane(textA);
		final JButton okB = new JButton("OK");
		final JCheckBox show = new JCheckBox("Show?", showTextPane);
		JPanel temp = new JPanel(new FlowLayout());
		
		temp.add(show);
		temp.add(okB);
		dlg.setSize(300, 300);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(scroll, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
		dlg.setLocation(250, 150);
		
		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});
		okB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		textA.setText(text);
		dlg.show();
	}
	
	public static String getCurrYear()
	{
		Master master = scUtility.master;
		getCurrYear gcy = new getCurrYear(Master.getConnection());
		String yrS = gcy.getDate();
		if(yrS == null)
			yrS = "";
		yrS = yrS.trim();
		return yrS;
	}

	/**
	 * Returns the code of the latest school year found in sponsor. A row that cannot be converted
	 * counts as 1000, and the floor is also 1000, so such rows never win.
	 */
	public static synchronized String getCurrYear2()
	{
		String schoolYear = "";
		// With no rows, or on a query error, latestYear stays 1000, and convertYear2(1000) does
		// not give a valid school-year code.
		int latestYear = 1000;
		int currentYear = 0;
		String schyearQuery = "SELECT spyear FROM sponsor order by recnum";

		try
		{
			master = PAMSFrame.master;
			ResultSet yearrs = dlstatic.executeQuery(schyearQuery, false); 
			yearrs.beforeFirst(); // position before the first record
	
			while (yearrs.next())
			{
				try 
				{
					schoolYear = yearrs.getString("spyear");
					currentYear = convertYear( schoolYear );
				}
				catch( Exception e )
				{
					currentYear = 1000;
				}
				// An empty spyear converts to 3000 and so outranks every real year.
				if( currentYear > latestYear ) 
					latestYear = currentYear;
			}
			yearrs.close();
		}
		catch (SQLException e)
		{
			String message = "Error: " + e.getMessage()+ "while finding the current year";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return convertYear2(latestYear);
	}

	/**
	 * Maps a two-digit-prefixed year string to the calendar year it ends in: "0405" gives 2005,
	 * "9900" gives 2000, "9798" gives 1998. Empty or shorter-than-two-character input returns
	 * 3000; a non-numeric prefix counts as 0, giving 2000.
	 */
	public static synchronized int convertYear(String year )
	{
		int ifirstHalf = 0;
		if( year.equals("") ) 
			return 3000;

		int ival;
		String firstHalf="";

		try {
			firstHalf = year.substring( 0, 2);
		}
		catch (StringIndexOutOfBoundsException e)
		{
			return 3000;
		}

		try {
			// The +1 makes the result the ending year, so "04" becomes 5 and then 2005; a prefix
			// of 49 or more crosses the cutoff and lands in the 1900s.
			ifirstHalf = Integer.parseInt( firstHalf ) + 1; 
		}
		catch( NumberFormatException e)
		{
			ifirstHalf = 0;
		}

		// Values below 50 go to the 2000s and values from 50 up go to the 1900s, so "48.." gives
		// 2049 and "49.." gives 1950.
		if( ifirstHalf < 50 ) 
			ival = 2000 + ifirstHalf;
		else  ival = 1900 + ifirstHalf;
		return ival;

	}
	
	/**
	 * Returns a new model holding only the rows whose trimmed value in the given column equals
	 * value, with every cell turned into a String. A null cell compares as "".
	 */
	public static TableModel getTableModelWithValue(TableModel mod, int column, Object value)
	{
		int size = mod.getRowCount();
		Vector head = new Vector();
		Vector data = new Vector();
		int numCols = mod.getColumnCount();
		boolean done = false;
		
		for(int i=0; i<size; i++)
		{
			String temp;
			try
			{
				temp = mod.getValueAt(i, column).toString().trim();
			}
			catch(NullPointerException e)
			{
				temp = "";
			}
			
			// A String never equals an object of another type, so a non-String value matches
			// nothing.
			if(temp.equals(value))
			{
				Vector row = new Vector();

				for(int j=0; j<numCols; j++)
				{
					// Column names are collected from the first matching row only. With no match,
					// both the header and the data come back empty.
					if(done == false)
						head.addElement(mod.getColumnName(j));
					temp = mod.getValueAt(i, j).toString();
					row.addElement(temp);
				}
				done = true;
				data.addElement(row);
			}
		}
		return new DefaultTableModel(data, head);
	}

	/**
	 * Builds the four-character school-year code back from an ending year, the reverse of
	 * convertYear: 2005 gives "0405" and 1998 gives "9798".
	 */
	public static String convertYear2(int year)
	{
		String s1, s2;
		int firstHalf;

		if( year >= 1900 && year < 2000) 
			year -= 1900;
		else if( year == 2000 ) 
			return "9900";
		else year -= 2000;

		// The first half is the starting year, one less than the ending year, so 2010 gives
		// "0910".
		firstHalf = year -1;
				

		if( firstHalf < 10 ) 
			s1 = "0" + firstHalf;
		else  
			s1 = "" + firstHalf;
		
		if( year < 10 ) 
			s2 = "0" + year;
		else
			s2 = "" + year;
		
		return s1 + s2;
	}
		
	
	/**
	 * Returns 0 for unparsable input, so it cannot be told apart from a real "0".
	 */
	public static int parseInt(String sint)
	{
		int i = 0;
		try
		{
			i = Integer.parseInt(sint);
		}
		catch(NumberFormatException e)
		{
			i = 0;
		}
		return i;
	}
	
	public static float parseFloat(String sint)
	{
		float f = 0f;
		try
		{
			f = Float.parseFloat(sint);
		}
		catch(NumberFormatException e)
		{
			f = 0f;
		}
		return f;
	}
	
	public static void error(String msg)
	{
		boolean b = isInInit;
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	public static void error(JFrame owner, String msg)
	{

	boolean b = isInInit;
			JOptionPane.showMessageDialog(owner, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	public static void error(JDialog owner, String msg)
	{
			JOptionPane.showMessageDialog(owner, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	public static void error(Exception e)
	{
		JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	public static void warning(String msg)
	{
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}
	public static void warning(JFrame owner, String msg)
	{
		JOptionPane.showMessageDialog(owner, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}
	public static int warningConfirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		return a;
	}
	public static int warningConfirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		return a;
	}
	public static void notYet()
	{
		info("This feature is not yet available.");
	}
	public static int errorConfirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		return a;
	}
	public static int errorConfirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Warning, Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		return a;
	}
	public static int confirm(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}
	public static int confirm(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}
	public static int confirmYN(String msg)
	{
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}
	public static int confirmYN(JFrame owner, String msg)
	{
		int a = JOptionPane.showConfirmDialog(owner, msg, "Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return a;
	}
	public static void info(JFrame owner, String msg)
	{
	boolean b = isInInit;
			JOptionPane.showMessageDialog(owner, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}
	public static void info(Window owner, String msg)
	{
		JOptionPane.showMessageDialog(owner, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}
	public static void info(String msg)
	{
		info(null, msg);
	}
	public static String input(String msg)
	{
		return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
	}
	public static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch(InterruptedException e)
		{
			scUtility.out(e);
		}
	}

	public static Vector copyVector(Vector v1)
	{
		Vector temp = new Vector();
		int size = v1.size();
		for(int i=0; i<size; i++)
		{
			Object o = v1.elementAt(i);
			temp.addElement(o);
		}
		return temp;
	}


	/////																INNER CLASSES
	
	
	static class WaitDialog extends Dialog
	{
		JLabel label = new JLabel("Please wait...");
		Image img = Toolkit.getDefaultToolkit().createImage(staticrm.getClass().getResource("/images/clogo.gif"));
		/**
		 * The owner is cast to JFrame, so passing any other type throws ClassCastException.
		 */
		public WaitDialog(Object owner)
		{
			super((JFrame)owner, "Message", false);
			setSize(200, 100);
			setLocation(300, 225);
			setLayout(new FlowLayout());
			this.add(label);
		}
		public void paint(Graphics g)
		{
			super.paint(g);
		}
		public void paintComponents(Graphics g)
		{
			super.paintComponents(g);
			g.drawImage(img, 72, 60, this);
		}
	}
	
	/**
	 * Returns "" for an unknown district number or while the table is unset, through the caught
	 * NullPointerException.
	 */
	public static String getDistrictName(String districtNumber)
	{
		String name = "";
		try
		{
			name = (districtHashtable.get(districtNumber)).toString();
			if(name == null) name = "";
			name = name.trim();
		}
		catch(NullPointerException e)
		{
			name = "";
		}
		return name;
	}
	
	/**
	 * Fills the district table from the text read under that key, one "number name words" entry
	 * per line. Each name keeps a trailing space, which getDistrictName trims off.
	 */
	public static void setDistHashtable()
	{
		String text = readFile("[districts_and_number]");
		String line = " ";
		
		int i = 0;
		// The loop stops after the first empty token has been processed, so an entry with the key
		// "" is also stored.
		while(line.equals("") == false)
		{
			line = getToken(text, "\n", i);
			i++;
			String number = getToken(line, " ", 0);
			int count = countTokens(line, " ");
			String name = "";
			for(int j=1; j<count; j++)
				name += getToken(line, " ", j) + " ";
			districtHashtable.put(number, name);
		}
	}

	/**
	 * Each result row adds eight {from, thru} pairs, one per grading period, so the vector size is
	 * always a multiple of 8. The grade is bound twice because the prepared statement has two
	 * grade placeholders.
	 */
	public static Vector getGradingPeriods(Master master, String district, String school, String year, String grade)
	{
		Vector v = new Vector();
		try
		{
			getGradingPeriodsPS.setString(1, district);
			getGradingPeriodsPS.setString(2, school);
			getGradingPeriodsPS.setString(3, year);
			getGradingPeriodsPS.setString(4, grade);
			getGradingPeriodsPS.setString(5, grade);
			ResultSet rs = getGradingPeriodsPS.executeQuery();

			rs.beforeFirst();
			while(rs.next())
			{
				String[] dates = new String[2];
				dates[0] = rs.getString("swgp1fromdate");
				dates[1] = rs.getString("swgp1thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp2fromdate");
				dates[1] = rs.getString("swgp2thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp3fromdate");
				dates[1] = rs.getString("swgp3thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp4fromdate");
				dates[1] = rs.getString("swgp4thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp5fromdate");
				dates[1] = rs.getString("swgp5thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp6fromdate");
				dates[1] = rs.getString("swgp6thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp7fromdate");
				dates[1] = rs.getString("swgp7thrudate");
				v.add(dates);
				dates = new String[2];
				dates[0] = rs.getString("swgp8fromdate");
				dates[1] = rs.getString("swgp8thrudate");
				v.add(dates);
			}
		}
		catch(SQLException e)
		{
			error(e);
		}
		finally
		{
			// Returning from finally means v is returned even if an unchecked exception was
			// thrown, and that exception is discarded.
			return v;
		}
	}

	// Returns the number of periods recorded in the calendar table.
  public static int getNumPeriodsfromCalendar( Master master, String district, String school, String year)
	{
		String sql;
		int val=0;
		try
		{
  		sql = "select clperiods from calendar where cldistrict = ? and clschool = ? and clyear = ? " + " and cltype = '10'";
			PreparedStatement ps = dlstatic.prepareStatement( sql, false);
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) 
			{
				try 
				{
					val = rs.getInt("clperiods");
				} catch( Exception e)
				{ System.err.println( e.toString());
				}
			}
		} catch(SQLException e)
		{ System.err.println( e.toString());
		}
		finally
		{
  		// The last row read wins when there are several. Zero is returned when there are none or
  		// on an error.
  		return val;
		}
	}

	// Looks up the number of semesters and periods for a grade and year in the calendar table.
  public static Vector getNumSemePeriodsfromCalendarByGrade( Master master, String district, String school, String year, String gradeS)
	{
		// Returns [clsemesters,clperiods], or an empty vector when nothing is found.
		Vector rV = new Vector(1,1);
		try
		{
			String semS;
			String pdS;
			PreparedStatement mPS;
			ResultSet mRS;
			// Error check for parsing
			if(gradeS == null) gradeS = "";
			gradeS = gradeS.trim();
			if(!(gradeS.equals("")))
			{
				String selS = "select clsemesters,clperiods from calendar "+
											"where clyear=? and cldistrict=? and "+
											"(clschool=? or clschool='700') and "+
											"cltype='10' and ";
				// A non-numeric grade throws here; the outer catch then returns an empty vector.
				int gdI = Integer.parseInt(gradeS);
				// Grade -1 matches any of the pre-kindergarten-type flags. Any other number is
				// built into a column name of the form clgr<n>.
				if(gdI == -1) selS += "(clgrpk='Y' or clgrpkse='Y' or clgrpkinf='Y' or clgrse='Y')";
				else selS += "clgr"+String.valueOf(gdI)+"='Y' ";
				selS += "order by clschool";
			
				// Executing query
	  		mPS = dlstatic.prepareStatement( selS, false);
				mPS.setString(1,year);
				mPS.setString(2,district);
				mPS.setString(3,school);
				mRS = mPS.executeQuery();
				// Processing Results
				if(mRS != null && mRS.first())
				{
					// Retrieves values
					semS = mRS.getString("clsemesters");
		  		pdS = mRS.getString("clperiods");
					// Processing their values
					if(semS == null) semS = "";
					semS = semS.trim();
					if(pdS == null) pdS = "";
					pdS = pdS.trim();
					// Empty values default to 2 semesters and 8 periods, so when a row is found
					// the vector always has exactly two elements.
					if(semS.equals(""))	semS = "2";
					if(pdS.equals("")) pdS = "8";
					rV.addElement(semS);
					rV.addElement(pdS);
				}
			}
		} catch(Exception e)
		{ System.err.println( e.toString()); }
		if(rV == null) rV = new Vector(1,1);

    return rV;

	}


	public static void out(String msg)
	{
			System.out.println(msg);
	}


	public static void out(Exception e)
	{
			System.out.println(e.toString());
	}
}
