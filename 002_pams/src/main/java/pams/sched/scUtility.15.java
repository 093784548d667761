package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.Socket;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;

public class scUtility extends Object
{
	static boolean showTextPane;
	static private boolean portrait;
	static private JTable printTable;		// Reference to table to be printed.
	static private String printHeading;		// Heading of table for printing.
	static private String printDistrict;	// District for printing.
	static private String printSchool;		// School for printing.
	static private String printYear;		// Year for printing.
	static private String printMessage;
	static private String email;

	static private int[] printWidths;
	static private int[] printWidths2;
	public static final Boolean	BOOLEAN_FALSE;
	public static Master master;
	private static String school;
	static PreparedStatement getSidnoWithCorWithPS = null;
	static PreparedStatement getSidnoWithCorWithOutPS = null;
	static PreparedStatement getStateCode = null;
	static PreparedStatement getCourseInfoPS = null;
	static PreparedStatement getCourseInfoPS_elem = null;
	static ResultSet rs = null;
	static StringBuffer sb = null;
	static JTable[] printTables;
	static int printTabIndex;
	static JTabbedPane printTab;
	public static Vector genericVector;

	/**
	*	Display table in popup frame.
	*/
	public static void multiTablePane(Object owner, Hashtable hashData, Vector head, int[] validWidths, Color[] colors,
	String[] validToolTips, int width, int height, String title, String district, String school, String year, String filename, int sortColumn,
		boolean showGreyBox, boolean landscape)
	{
		// In case the enclosing component is null, provide default.
		JDialog dlg;
		if(owner instanceof JFrame)
			dlg = new JDialog((JFrame) owner, title, true);
		else if(owner instanceof JDialog)
			dlg = new JDialog((JDialog) owner, title, true);
		else
			dlg = new JDialog(new JFrame(), title, true);
		Vector schools = new Vector(hashData.values());
		Enumeration temp0 = hashData.keys();
		// Tab order follows the sorted key list from sortEnumString, not the hashtable's own
		// order, and each tab's rows are fetched by key, so the unsorted values vector built above
		// only supplies the count.
		Vector schoolNums = sortEnumString(temp0, false);
		int size = schools.size();

		TableModel[] model = new TableModel[size];
		TableSorter[] sorter = new TableSorter[size];
		JTable[] table = new JTable[size];
		JScrollPane[] scroll = new JScrollPane[size];
		JTabbedPane tab = new JTabbedPane();

		printTables = table;
		printTab = tab;
		printDistrict = district;
		printSchool = school;
		printYear = year;

		// An empty hashtable reports "No errors found." and returns before any table, listener or
		// file is made; the static print fields set just above still point at the empty arrays.
		if(size == 0)
		{
			info("No errors found.");
			return;
		}

		for(int i=0;i<size;i++)
		{
			String schoolNum = (String) schoolNums.elementAt(i);
			Vector data = (Vector) hashData.get(schoolNum);

			// printTabIndex ends at the last tab index after this loop and nothing shown changes
			// it on tab switches, so the grey-box listener reads cells from the last school's
			// table.
			printTabIndex = i;
			model[i] = new ReadOnlyModel(data, head);
			sorter[i] = new TableSorter(model[i]);

			table[i] 	= new JTable(sorter[i]);
			applyFormat(validWidths, colors, validToolTips, table[i]);
			scroll[i] 		= new JScrollPane(table[i], JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 		// Show scrollbars as needed.
			tab.add(schoolNum, scroll[i]);

			// Set mode for table.
			table[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table[i].setColumnSelectionAllowed(false);
			table[i].setRowSelectionAllowed(false);
			table[i].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	// Turn off auto-resizing
																// so horizontal
																// scrollbars are add if
																// table is wider than
																// viewport.

			if(showGreyBox)
			{
				table[i].addMouseListener(new MouseAdapter()
				{
					public void mouseReleased(MouseEvent e)
					{
						// The row comes from printTable, which the change listener keeps on the
						// selected tab, while the cells come from printTables[printTabIndex]; both
						// point at the same table only when the last tab is showing.
						int row = printTable.getSelectedRow();
						String sidno = printTables[printTabIndex].getValueAt(row,0).toString();
						// The name is joined from columns 2, 3 and 1 in that order, with a
						// trailing space; column 0 is the sidno and column 5 the grade.
						String name = printTables[printTabIndex].getValueAt(row,2).toString() + " "
							+ printTables[printTabIndex].getValueAt(row, 3).toString() + " " +
							printTables[printTabIndex].getValueAt(row,1).toString() + " ";
						String grade = printTables[printTabIndex].getValueAt(row,5).toString();
						new AtPopupGrayBox(name, sidno, grade, printYear, false, false, master, printDistrict, printSchool);
					}
				});
			}
			sorter[i].addMouseListenerToHeaderInTable(table[i]);
			// A NullPointerException from the sorter is only logged, so that tab stays unsorted
			// but the dialog still opens.
			try
			{
				sorter[i].setSortColNum(sortColumn);
				sorter[i].sortByColumn(sortColumn);
			}
			catch(NullPointerException e)
			{
				out(e);
			}
		}

		// Widths are cut to a fifth for text output; for example a 200 pixel column becomes 40
		// characters and, below, 10 for the HTML copy.
		printWidths = new int[validWidths.length];
		printTable = table[0];
		printHeading = title;
		// From here size holds the column count, not the school count; the width loop further down
		// relies on that.
		size = printWidths.length;
		printWidths2 = new int[size];
		printYear = year;
		portrait = portrait;

		for(int i=0;i<validWidths.length;i++)
			printWidths[i] = validWidths[i]/5; //make widths smaller.

		// Switching tabs retargets printing and e-mail to the selected table and takes the school
		// code from the tab title.
		tab.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				// Retrieve current selected table and update school accordingly.
				int pg = printTab.getSelectedIndex();

				printTable = printTables[pg];

				printSchool = printTab.getTitleAt(pg);
			}
		});
		// One text file per school is written, named filename + school code + ".dat", before the
		// dialog is shown.
		if(filename != null)
		{
			for(int i=0;i<printTables.length;i++)
			{
				String text = convertTableToString(printTables[i], printWidths);
				writeFile(filename + printTab.getTitleAt(i) + ".dat", text, false);
			}
		}

		// Dialog buttons.
		JButton okB		= new JButton("OK");
		JButton printB	= new JButton("PRINT");
		JButton emailB  = new JButton("EMAIL JPAMS");
		JCheckBox show 	= new JCheckBox("Show?", showTextPane);
		JPanel temp 	= new JPanel(new FlowLayout());

		temp.add(okB);
		temp.add(printB);

		// Size, layout, and add buttons and coursePane.
		dlg.setSize(width, height);
		Container c = dlg.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(tab, BorderLayout.CENTER);
		c.add(temp, BorderLayout.SOUTH);
			// Locate near center.
		dlg.setLocation((800 - width) / 2, (600 - height) / 2);

		for(int i=0;i<size;i++)
			printWidths2[i] = printWidths[i]/4;

		show.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showTextPane = show.isSelected();
			}
		});

		// Add mouse listeners to the buttons.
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
				// The subject is the dialog heading followed by whatever the user typed, which may
				// be blank.
				String sub 			= printHeading + ": " + input("Please enter who you are,  where you are from,\nor leave blank.");
				printMessage 		= convertTableToHTML(printTable, printWidths2);
				Vector data = new Vector();
				Vector head = new Vector();
				head.addElement("SEL");
				head.addElement("E-Mail");
				DefaultTableModel model = new DefaultTableModel(data, head);
				Vector row;
				try
				{
					// The selection list always begins with one blank address row, then one row
					// per non-empty line of txt/email.txt; a missing file leaves just the blank
					// row.
					FileReader fr = new FileReader("txt/email.txt");
					BufferedReader br = new BufferedReader(fr);
					String line = "";
					row = new Vector();
					row.addElement(BOOLEAN_FALSE);
					row.addElement("");
					data.addElement(row);
					// line is never null at this test, so the loop ends only when readLine throws
					// at end of stream and the catch below takes over.
					while (!line.equals(null))
					{
						line = br.readLine();
						if (line == null || line.length() == 0) continue;
						row = new Vector();
						row.addElement(BOOLEAN_FALSE);
						row.addElement(line);
						data.addElement(row);
					}
				}
				catch (Exception ex)
				{
					out (ex);
				}
				final GenericSelectionDialog g = new GenericSelectionDialog();
				genericVector = g.showSelectionDialog(new JDialog(), model, "Select return e-mail address");
				genericVector.size();
				try
				{
					// The address file is rewritten from every row of the model, including the
					// leading blank row, so each save adds one more empty line; blank lines are
					// skipped on the next read.
					FileWriter fw = new FileWriter("txt/email.txt");
					BufferedWriter bw = new BufferedWriter(fw);
					int size = model.getRowCount();
					for (int i = 0; i < size; i++)
					{
						String em = model.getValueAt(i, 1).toString();
						bw.write(em);
						bw.newLine();
					}
					bw.flush();
					bw.close();
					fw.close();
				}
				catch (Exception ex)
				{
					out (ex);
				}
				int size = genericVector.size();
				// Nothing is sent when no address was picked.
				if (size == 0) return;
				StringBuffer sb = new StringBuffer();
				for (int h=0; h<size; h++)
				{
					String email = genericVector.elementAt(h).toString();
					// Picked addresses are wrapped in angle brackets and joined with ", ", e.g.
					// "<a>, <b>".
					sb.append('<');
					sb.append(email);
					if (h == size - 1)
						sb.append(">");
					else
						sb.append(">, ");
				}
				if (size != 0)
					sendEmail(printMessage, sub, sb.toString());
			}
		});
		printB.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				int[] rowPrint = printTable.getSelectedRows();
				boolean row = true;
				int lastCount = printTable.getSelectedRowCount();
				// With no rows selected the returned array has length zero and so does lastCount,
				// so this loop does nothing and an empty row list is passed on.
				if (rowPrint.length == 0)
				{
					for (int i=0; i<lastCount; i++)
						rowPrint[i] = i;
					row = false;
				}

				// The report gathers every school's table, not only the selected tab.
				JTable jasperTable = create_jasper_data(schoolNums, printTables);
				String title = "JPAMS STS ERROR REPORT";
				String subheader = "";
				String schoolName = "";
				String left1 = "Dist: " + printDistrict + "  School: " + printSchool;
				String left2 = "";
				String left3 = "";
				String right1 = "";
				String right2 = "";
				String right3 = "";
				String program = "";
				dlg.setVisible(false);
				DisplayMessage swsMessage = 
					new DisplayMessage("JASPER", "Generating print job.  Please wait...");
				swsMessage.setVisible(true);
				new miscPrintJasperReport(jasperTable, 2, title, subheader, left1, left2, left3, right1, right2, right3, program, "", 
					7, 7, 0, rowPrint);
				dlg.dispose();
				swsMessage.dispose();
			}
		});

		dlg.show();
	}

	private static JTable create_jasper_data(Vector schools, JTable[] myTable)
	{
		//schools = vector that holds the schools
		JTable jasperTable = new JTable();
		Vector jasperVector = new Vector();
		Vector jasperHeaders = new Vector();

		// A 7-column first table gets seven headers, any other count six; every data row is built
		// with six values either way.
		if (myTable[0].getColumnCount() == 7)
		{
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Grad Date");
			jasperHeaders.addElement("AE");
			jasperHeaders.addElement("CE");
		}
		else
		{
			jasperHeaders.addElement("Sch");
			jasperHeaders.addElement("Num");
			jasperHeaders.addElement("Name");
			jasperHeaders.addElement("Sidno");
			jasperHeaders.addElement("Error");
			jasperHeaders.addElement("Data");
		}

		for (int i=0; i<schools.size(); i++)
		{
			// Table i is matched to schools element i, so both must be in the same order as the
			// tabs.
			for (int j=0; j < myTable[i].getRowCount(); j++)
			{
				String school = schools.elementAt(i).toString();
				String number = myTable[i].getValueAt(j, 0).toString();
				String name = myTable[i].getValueAt(j, 1).toString();
				String sidno = myTable[i].getValueAt(j, 2).toString();
				String error = myTable[i].getValueAt(j, 3).toString();
				String data = myTable[i].getValueAt(j, 4).toString();
				Vector row = new Vector();
				row.addElement(school);
				row.addElement(number);
				row.addElement(name);
				row.addElement(sidno);
				row.addElement(error);
				row.addElement(data);
				jasperVector.addElement(row);
			}
		}
		jasperTable = new JTable(jasperVector, jasperHeaders);

		// Set width of table.
		int[] myWidths	= {0,0,0,0,0,0,0};

		if (myTable[0].getColumnCount() == 7)
		{
			myWidths[0]	= 30;
			myWidths[1]	= 30;
			myWidths[2]	= 200;
			myWidths[3]	= 60;
			myWidths[4]	= 80;
			myWidths[5]	= 30;
			myWidths[6]	= 30;
		}
		else
		{
			myWidths[0]	= 30;
			myWidths[1]	= 30;
			myWidths[2]	= 200;
			myWidths[3]	= 60;
			myWidths[4]	= 220;
			myWidths[5]  = 220;
		}

		TableColumn column	= null;

		// Min, max and preferred width are all set to pin each column at a fixed size in the
		// report.
		for(int j=0;j<jasperHeaders.size();j++)
		{
			column		= jasperTable.getColumnModel().getColumn(j);

			column.setMinWidth(myWidths[j]);
			column.setMaxWidth(myWidths[j]);
			column.setPreferredWidth(myWidths[j]);
		}

		return jasperTable;
	}
	/**
	*	Return list of sidnos with course currently/scheduled.
	*/
	public static Vector getSidnoWithCourse(String district, String school, String year, String corlocal)
	{
		Vector vec = new Vector();
		String sidno;

		try {
			ResultSet rs;
			// Formulate query to retrieve sidno for this course.

			if(school.equals("700"))
			{
				getSidnoWithCorWithOutPS.setString(1, district);
				getSidnoWithCorWithOutPS.setString(2, year);
				getSidnoWithCorWithOutPS.setString(3, corlocal);

				rs = getSidnoWithCorWithOutPS.executeQuery();
			}
			else
			{
				getSidnoWithCorWithPS.setString(1, district);
				getSidnoWithCorWithPS.setString(2, school);
				getSidnoWithCorWithPS.setString(3, year);
				getSidnoWithCorWithPS.setString(4, corlocal);

				rs = getSidnoWithCorWithPS.executeQuery();
			}
			// Jumping to the last row to count and then back needs a scrollable result set.
			rs.last();
			out(rs.getRow() + " students have requested this course ");
			rs.beforeFirst();
			while(rs.next())
			{
				sidno		= rs.getString("scsidno");
				// Null and blank sidnos are dropped, so the vector can be shorter than the logged
				// count.
				sidno		= sidno == null ? "" : sidno.trim();
				if(!sidno.equals(""))
					vec.addElement(sidno);
			}

			rs.close();
			rs = null;
		}
		catch (java.sql.SQLException e)
		{
			error("scUtility.getSidnoWithCourse(): " + e);
		}

		return vec;
	}

	public static void sendEmail(String msg, String subject, String returnEmail)
	{
		String m_sHostName	= "203.0.113.10";
		int m_iPort			= 25;
		String responseline;
		Socket smtpSocket = null;
		DataOutputStream os = null;
		DataInputStream is = null;
		Date dDate = new Date();
	    DateFormat dFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);


		try {
			smtpSocket = new Socket(m_sHostName, m_iPort);
			os = new DataOutputStream(smtpSocket.getOutputStream());
			is = new DataInputStream(smtpSocket.getInputStream());
		}
		catch (Exception e) {
			System.out.println ("Host " + m_sHostName + "unknown");
		}

		try {
			// All commands are written before any reply is read; the reply loop stops at the first
			// line holding "Ok" or at end of stream, and "E-mail has been sent." shows either way.
			os.writeBytes("HELO\r\n");
			os.writeBytes("MAIL From: " + returnEmail + "\r\n");
			// error check stuff remaining
			os.writeBytes("RCPT To: <reports@mail.example>\r\n");
			// error check stuff remaining
			os.writeBytes("DATA\r\n");
			os.writeBytes("X-Mailer: Via Java\r\n");
	        os.writeBytes("DATE: " + dFormat.format(dDate) + "\r\n");
	        os.writeBytes("From: " + returnEmail + "\r\n");
	        os.writeBytes("To:  <reports@mail.example>\r\n");
	        os.writeBytes("MIME-Version: 1.0;\r\n");
	        os.writeBytes("Content-Type: text/html; charset=us-ascii;\r\n");
	        os.writeBytes("Content-Transfer-Encoding: 7bit;\r\n");
	        // The blank line after Subject ends the headers; the body is the HTML text, and a line
	        // "\r\n.\r\n" ends the DATA section.
	        os.writeBytes("Subject: " + subject + "\r\n\r\n");
	        os.writeBytes(msg + "\r\n");

			// error check stuff remaining
			os.writeBytes("\r\n.\r\n");
			// error check stuff remaining
			os.writeBytes("QUIT\r\n");
			boolean isError = true;

			while ((responseline = is.readLine()) != null)
			{
				if (responseline.indexOf("Ok") != -1)
				{
					break;
				}
			}
			info("E-mail has been sent.");
		}
		catch (Exception e) {
			System.out.println("Cannot send email as an error occurred.");
		}

	}

	/**
	*	Convert jTable into HTML format.
	*/
	public static String convertTableToHTML(JTable tab, int[] widths)
	{
		int rows = tab.getRowCount();
		int cols = tab.getColumnCount();
		StringBuffer sb = new StringBuffer();

		sb.append("<HTML>\n");
		// Only the first four column names become headers, while each row writes every column, so
		// wider tables have more cells than header cells.
		sb.append("<TABLE BORDER=\"1\" WIDTH=\"80%\" ALIGN=\"CENTER\" BORDERCOLOR=\"#FF0700\" CELLSPACING=\"3\" CELLPADDING=\"3\">");
		sb.append("<TR>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(0).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(1).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(2).getIdentifier().toString() + " </TH>\n");
		sb.append("<TH> " + tab.getColumnModel().getColumn(3).getIdentifier().toString() + " </TH>\n");
		sb.append("</TR>\n");
		sb.append("<TR>\n");

		// Loop through each row in table. Truncate data.
		for(int i=0; i<rows; i++)
		{
			sb.append("<TR>");
			for(int j=0; j<cols; j++)
			{
				int width = widths[j];
				// Each cell is truncated to one less than its width, padded with spaces, and
				// widths needs an entry for every column.
				String temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				sb.append("<TD> " + temp + "</TD>\n");
			}
			sb.append(" </TR>\n");
		}
		sb.append("<TABLE>\n");
		sb.append("</HTML>");
		return sb.toString();
	}

	/**
	*	Return state code for cocorcode.
	*/
	public static String getCocorcode(String cocorlocal, String school)
	{
		ResultSet r;
		String code = "";
		try
		{
			getStateCode.setString(1, school);
			getStateCode.setString(2, cocorlocal);
			r = getStateCode.executeQuery();

			// first() on an empty result makes getString throw SQLException, which the outer catch
			// takes, and "" is returned.
			r.first();
			try
			{
				// A null code value throws on trim and is turned into "".
				code = r.getString("cocorcode").trim();
			}
			catch(NullPointerException e)
			{
				code = "";
			}

			r.close();
			r = null;
		}
		catch(SQLException sqle) {}

		return code;
	}

	/**
	 * skschool is not used; the lookup is by course code only. On SQLException the array keeps
	 * nulls instead of "".
	 */
	public static String[] getCoinfo(String cocorlocal, String skschool)
	{
		final int NUM_FIELDS = 4;
		String[] coinfo = new String[NUM_FIELDS];
		ResultSet r;

		try {
			getCourseInfoPS.setString(1, cocorlocal);
			r = getCourseInfoPS.executeQuery();
			r.beforeFirst();
			if(r.next()) {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = r.getString(i+1);
					coinfo[i] = coinfo[i] == null ? "" : coinfo[i].trim();
				}
			}
			else {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = "";
				}
			}

			r.close();
			r = null;
		}
		catch (SQLException e) {
			System.out.println(e.toString());
		}

		return coinfo;
	}

	public static String[] getCoinfoElem(String cocorlocal, String skschool, String grade)
	{
		final int NUM_FIELDS = 4;
		String[] coinfo = new String[NUM_FIELDS];
		ResultSet r;

		try {
			getCourseInfoPS_elem.setString(1, cocorlocal);
			// A grade that is not a number throws NumberFormatException, which is not caught here.
			getCourseInfoPS_elem.setInt(2, Integer.parseInt(grade));
			r = getCourseInfoPS_elem.executeQuery();
			r.beforeFirst();
			if(r.next()) {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = r.getString(i+1);
					coinfo[i] = coinfo[i] == null ? "" : coinfo[i].trim();
				}
			}
			else {
				for(int i=0;i<NUM_FIELDS;i++) {
					coinfo[i] = "";
				}
			}

			r.close();
			r = null;
		}
		catch (SQLException e) {}

		return coinfo;
	}
	/**
	*	Convert jTable into formatted column text.
	*/
	public static String convertTableToString(JTable tab, int[] widths)
	{
		int rows = tab.getRowCount();
		int cols = tab.getColumnCount();
		StringBuffer sb = new StringBuffer();
		// Only the first four column names go in the header line, each cut to its full width,
		// while data cells use width minus one plus a space.
		sb.append(truncate(tab.getColumnModel().getColumn(0).getIdentifier().toString(), widths[0]));
		sb.append(truncate(tab.getColumnModel().getColumn(1).getIdentifier().toString(), widths[1]));
		sb.append(truncate(tab.getColumnModel().getColumn(2).getIdentifier().toString(), widths[2]));
		sb.append(truncate(tab.getColumnModel().getColumn(3).getIdentifier().toString(), widths[3]));
		sb.append('\n');
		// Loop through each row in table. Truncate data.
		for(int i=0; i<rows; i++)
		{
			for(int j=0; j<cols; j++)
			{
				int width = widths[j];
				String temp;
				if(j == cols-1)
					temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				else
					temp = truncate(tab.getValueAt(i, j).toString(), width-1, ' ');
				sb.append(temp);
				sb.append(' ');
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
