package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscJTablePrint;
import pams.misc.stButton;

public class scUtility
{
	public static final Color yellow;
	public static final Color ltGreen;

	static JDialog dlg;

	private static Hashtable districtHashtable;
	private static void loadSiteCodeHashtable() {
		String text = readFile(
			"[sitecodes]"
		);
		String line = " ";
		// The loop stops at the first empty token, so a blank line in the file ends the read even
		// if more site codes follow.
		for (int i=0;!line.equals("");i++) {
			line = getToken(text,"\n",i);
			String number   = getToken(line," ",0);
			// Only six-character numbers are used: the first three characters are the district and
			// the last three the school, e.g. "123456" gives district "123" and school "456".
			if (number.length()!=6) continue;
			String district = number.substring(0,3);
			String school   = number.substring(3,6);
			String schoolName = getToken(line," ",1);
			String districtName = scUtility.getDistrictName(district);
			Vector tempV = new Vector();
			Hashtable tempH = new Hashtable(20);
			// contains() on a Hashtable tests values, not keys, so this check is always true for a
			// String district and put() replaces the entry on every line; the Vector of the last
			// line read for a district is the one kept.
			if (!districtHashtable.contains(district))
				districtHashtable.put(district, tempV);
			tempH.put(school, schoolName);
			tempV.addElement(districtName);
			tempV.addElement(tempH);
		}
	}
	public static JComboBox getDistrictsFromManual() {
		JComboBox combo = new JComboBox();
		int size = districtHashtable.size();
		Enumeration e1 = districtHashtable.keys();
		Enumeration e2 = districtHashtable.elements();
		Vector l = new Vector();
		while (e1.hasMoreElements())
			{
				// The truncated value is discarded; only the key, with a leading space, goes into
				// the combo entry.
				truncate(e2.nextElement().toString(),15);
				StringBuffer entry = new StringBuffer();
				entry.append(' ');
				entry.append(e1.nextElement());
				l.addElement(entry.toString());
			}
		// Sorting the text entries orders the districts by code, since every entry has the same
		// leading space.
		Collections.sort(l);
		size = l.size();
		for (int i=0;i<size;i++)
			{
				String s = l.elementAt(i).toString();
				combo.addItem(s);
			}
		return combo;
	}
	public static JComboBox getSitesCombo(String district) {
		return null;
	}

	public static class ButtonRenderer extends stButton implements TableCellRenderer
	{
		public ButtonRenderer()
		{
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		/**
		 * A null cell value makes toString() throw, so the button shows "*" in that case.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
		{
			try
			{
				setText(value.toString());
			}catch(Exception e)
			{
				setText("*");
			}
			return this;
		}
	}

	/**
	 * Failure to open or write is reported through error() and not thrown, so callers cannot tell
	 * whether the file was written.
	 */
	public static void writeFile( String fileName, String text, boolean append ) {
		try {
			FileWriter fw = new FileWriter( fileName, append );
			BufferedWriter bw = new BufferedWriter( fw );
			// The text goes straight to the FileWriter, so the BufferedWriter holds nothing; the
			// file is closed before the buffer, which is still flushed empty.
			fw.write( text );
			fw.flush();
			bw.flush();
			fw.close();
			bw.close();
		}
		catch ( IOException e ) {
			error( "scUtility.writeFile(): Could not write '"+fileName+"'" );
		}
	}

	public static void writeFile( File file, String text ) {
		try {
			FileWriter fw = new FileWriter( file );
			BufferedWriter bw = new BufferedWriter( fw );
			fw.write( text );
			fw.flush();
			bw.flush();
			fw.close();
			bw.close();
		}
		catch ( IOException e ) {
			error( "scUtility.writeFile(): Could not write '"+file.getName()+"'" );
		}
	}

	public static String blank(int spaces) {
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<spaces;i++)
			sb.append(" ");
		return sb.toString();
	}

	public static String repeatChar( char letter, int number ) {
		StringBuffer sb = new StringBuffer();
		for ( int i=0; i<number; i++ )
			sb.append( letter );
		return sb.toString();
	}

	// lookup course length and semester info
	static PreparedStatement cosemestersPS;
	/**
	 * Returns {semesters, honors flag}; defaults {1, 0} hold when no row matches or the query
	 * fails. With several rows, the last row's semesters wins, while any row with cocomm "H" sets
	 * the flag to 1.
	 */
	public static int[] courseLength(String district, String school, String year, String corlocal) {
		int temp = 1;
		int temp2 = 0;
		String temps = "";
		try {
			cosemestersPS.setString(1, district);
			cosemestersPS.setString(2, corlocal);
			ResultSet rs = cosemestersPS.executeQuery();
			// beforeFirst() needs a scrollable result set; on a forward-only one it throws and the
			// defaults are returned.
			rs.beforeFirst();
			while (rs.next()) {
				temp = rs.getInt("cosemesters");

				temps = rs.getString("cocomm");
				if (temps!=null && temps.trim().equals("H"))
					temp2 = 1;
			}
			rs.close();
			rs=null;
		} catch (SQLException e) {
			return new int[]{temp,temp2};
		}
		return new int[]{temp,temp2};
	}
	// lookup course length and semester info END

	// look up the school to get site info
	static PreparedStatement siteCodeWithSchoolPS;
	static PreparedStatement siteCodeWithOutSchoolPS;
	public static String[] siteInfo(String district, String school, String year, String recnum) {
		String temp = "";
		String temp2 = "";
		// School "700" means no single school: the query is filtered by district and year only,
		// and the same rule appears in the other lookups below.
		if (!school.equals("700")) {
			try {
				siteCodeWithSchoolPS.setString(1, district);
				siteCodeWithSchoolPS.setString(2, school);
				siteCodeWithSchoolPS.setString(3, year);
				// recnum must be numeric; a non-numeric value throws NumberFormatException, which
				// is not caught here.
				siteCodeWithSchoolPS.setInt(4, Integer.parseInt(recnum));
				ResultSet rs = siteCodeWithSchoolPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					temp = rs.getString("trstate2letter");
					temp2 = rs.getString("trsitecode");
				}
				rs.close();
				rs=null;
			} catch (SQLException e) {
				System.out.println("site info error.");
			}
		}
		else {
			try {
				siteCodeWithOutSchoolPS.setString(1, district);
				siteCodeWithOutSchoolPS.setString(2, year);
				siteCodeWithOutSchoolPS.setInt(3, Integer.parseInt(recnum));
				ResultSet rs = siteCodeWithOutSchoolPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					temp = rs.getString("trstate2letter");
					temp2 = rs.getString("trsitecode");
				}
				rs.close();
				rs=null;
			} catch (SQLException e) {
				System.out.println("site info error.");
			}
		}
		// Null columns become empty strings so callers always get two non-null values.
		temp  = (temp  ==null? "": temp );
		temp2 = (temp2 ==null? "": temp2);
		return new String[]{temp,temp2};
	}
	// lookup site info END

	static DataLink dlstatic;
	// get the grading scale used for the grade submitted.
	public static String[] getGPAMethod(String district, String school, String year,
										String grade
		) {
		String[] temp = null;
		ResultSet rs  = null;

		String sql = 	"select swtrgdfrom, swtrgdthru, swtralphonor, swtrnumhonor from switches where  swdistrict=?";
		if (!school.equals("700")) {
			sql += " and swschool=?";
		}
		// Record type '13' rows hold grade ranges with their honor scales; the grade is matched
		// against each range.
		sql += " and swyear=? and swrectype='13'";
		int i=0;
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		try {
			PreparedStatement ps = dlstatic.prepareStatement(sql,false);
			int p = 1;
			ps.setString(p++, district);
			if (!school.equals("700")) {
				ps.setString(p++, school);
			}
			ps.setString(p++, year);
			rs = ps.executeQuery();
			// first() is called without checking its result, so with no rows the getString calls
			// throw, and the outer NullPointerException catch returns null.
			rs.first();
			do {
				String swtrgdfrom = "";
				String swtrgdthru = "";
				String swtralphonor = "";
				String swtrnumhonor = "";
				try {
					swtrgdfrom = rs.getString("swtrgdfrom").trim();
				} catch (NullPointerException e) {swtrgdfrom="";}
				try {
					swtrgdthru = rs.getString("swtrgdthru").trim();
				} catch (NullPointerException e) {swtrgdthru="";}
				try {
					swtralphonor = rs.getString("swtralphonor").trim();
				} catch (NullPointerException e) {swtralphonor="";}
				try {
					swtrnumhonor = rs.getString("swtrnumhonor").trim();
				} catch (NullPointerException e) {swtrnumhonor="";}

				if (!swtrgdfrom.equals("") && !swtrgdthru.equals("")) {
					i++;
					int j = parseInt(grade);
					// When ranges overlap, the last matching row wins; null is returned when no
					// range contains the grade.
					if (j >= parseInt(swtrgdfrom) && j<= parseInt(swtrgdthru)) {
						temp = new String[]{swtralphonor, swtrnumhonor};
					}
				}
			} while (rs.next());

			rs.close();

		} catch(SQLException e) {
			error(e);
		} catch (NullPointerException e) {}

		return temp;
	}
	// get the grading scale used for the grade submitted. END

	public static int convertJPAMSEthnicToState(int JPAMScode) {
		switch (JPAMScode) {
			case 0: return 5;
			case 1: return 3;
			case 2: return 4;
			case 3: return 2;
			case 4: return 1;
			case 5: return 2;
			default: return 9;
		}
	}

	public static void showDate(Object owner, JTextField datetxt, String format) {
		JFrame frm = new JFrame();
		JDialog dlg = new JDialog();
		if (owner instanceof javax.swing.JFrame)
		frm = (JFrame) owner;
		else
		dlg = (JDialog) owner;

		//first, see if there's a valid date inserted already:
		String curDateStr = datetxt.getText();

		// A six-digit entry such as "010224" becomes "01/02/24", and an eight-digit one such as
		// "01022024" becomes "01/02/2024", before being passed to the date picker.
		if (curDateStr.length()==6) {
		String mnth = curDateStr.substring(0,2);
		String dy = curDateStr.substring(2,4);
		String yr = curDateStr.substring(4,6);
		curDateStr = ""+mnth+"/"+dy+"/"+yr;
		}

		if (curDateStr.length()==8) {
		String mnth = curDateStr.substring(0,2);
		String dy = curDateStr.substring(2,4);
		String yr = curDateStr.substring(4,8);
		curDateStr = ""+mnth+"/"+dy+"/"+yr;
		}

		if (curDateStr!=null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;

		if (newDateStr==null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,9);

		//Take the finDateStr and reformat for format
		String realFinalDate = "";

		SimpleDateFormat sdf2 = new SimpleDateFormat(format);
		// The deprecated Date(String) constructor parses the MM/DD/YYYY text built above; an
		// unparsable value throws IllegalArgumentException.
		realFinalDate = sdf2.format(new Date(finDateStr));

		//The following is code that will check for weekend dates in the final processed date
		boolean dateCheck = false;
		// dateCheck is always false here, so the weekend test never runs and the date is always
		// written to the field.
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			int day = today.get(Calendar.DAY_OF_WEEK);

			if (day == 7 || day ==1) {
				if (owner instanceof javax.swing.JFrame)
				JOptionPane.showMessageDialog(frm,
					"The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY",
					JOptionPane.INFORMATION_MESSAGE);
				else
				JOptionPane.showMessageDialog(dlg,
					"The CHOSEN DAY FALLS A WEEKEND.", "CHECKING CALENDAR DAY",
					JOptionPane.INFORMATION_MESSAGE);

				return;
			}
			else {
				datetxt.setText(realFinalDate);
			}
		}
		else {
		// just take the date processed and put it into the textfield

			datetxt.setText(realFinalDate);

		}
	}
	public static Vector getCurrentAndFutureYears(int futureYears) {
		Vector vec = new Vector();
		JComboBox tempBox = new JComboBox();

		GetCurrYear getCurrYear = new GetCurrYear();
        String currentYear = getCurrYear.getDate();
		int lastyr = Integer.parseInt(currentYear.substring(0,2));

		// Two-digit years below 12 are treated as 2100-series values so that stepping back one
		// year wraps correctly, e.g. 00 becomes 100 then 99.
		if ( lastyr < 12 ) lastyr += 100;
		--lastyr;

		// Each item pairs two years, e.g. a current year of 24 gives "2324", "2425", and so on,
		// futureYears + 1 items in all.
		for (int a=0;a<futureYears+1;a++) {
			if ( lastyr >= 100 ) lastyr -= 100;

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			for (int b=yearLen;b<2;b++)
				stuyear = "0"+stuyear;
			int nextyr = lastyr + 1;
			if ( nextyr >= 100 ) nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int b=yearLen;b<2;b++)
				stunyear = "0"+stunyear;

			stuyear += stunyear;
			tempBox.addItem(stuyear);
			++lastyr;
		}

		new PAMSComboBox();
		//loop through the tempBox and store its items in the vector

		int num = 0;
		num = tempBox.getItemCount()-1;
		// The loop stops before index 0, so the first pair (last year to this year) is left out
		// and the rest are returned newest first.
		for (int a=num;a>0;--a) {
			tempBox.setSelectedIndex(a);
			vec.addElement( tempBox.getSelectedItem() );
		}

		return vec;
	}
	public static void deleteFromSched(String district, String school,
									   String year, String course)
	throws SQLException
	{
		// The course is deleted from schedprd for every student in the district, year and, unless
		// the school is "700", that school.
		String sql = "delete from schedprd "+
			"where scdistrict = ? and ";
		if (!school.equals("700")) {
			sql +=" scschool = ? and ";
		}
		sql += " scyear = ? and sccor = ? ";

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		PreparedStatement ps = dlstatic.prepareStatement( sql,false );
		int p = 1;
		ps.setString(p++, district);
		if (!school.equals("700")) {
			ps.setString(p++, school);
		}
		ps.setString(p++, year);
		ps.setString(p++, course);
		int n = ps.executeUpdate();
		out("("+n+") records deleted of name :"+course);
	}
	public static Vector readFileLines(String filename) {
		Vector vec = new Vector();
		try {
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine())!=null) {
				vec.addElement(line);
			}
			br.close();
		} catch (Exception e) {
			out(e);
		}

		return vec;
	}

	static ResultSet rs;
	static PreparedStatement getSchedWithSchoolPS;
	static PreparedStatement getSchedWithOutSchoolPS;

	/**
	 * Returns the recnum of the first matching schedule row as a trimmed string, or "-1" when no
	 * row or an SQL error.
	 */
	public static String getEmptySched(String district, String school, String year,
									   String sidno, String corlocal)
	{
		PreparedStatement ref = null;
		String recnum = "-1";

		try {
			if (school.equalsIgnoreCase("700")) {
				getSchedWithOutSchoolPS.setString(1, district);
				getSchedWithOutSchoolPS.setString(2, year);
				getSchedWithOutSchoolPS.setString(3, sidno);
				getSchedWithOutSchoolPS.setString(4, corlocal);
				ref = getSchedWithOutSchoolPS;
			}
			else {
				getSchedWithSchoolPS.setString(1, district);
				getSchedWithSchoolPS.setString(2, school);
				getSchedWithSchoolPS.setString(3, year);
				getSchedWithSchoolPS.setString(4, sidno);
				getSchedWithSchoolPS.setString(5, corlocal);
				ref = getSchedWithSchoolPS;
			}
			ResultSet rs = ref.executeQuery();
			// With no rows first() returns false and getString throws SQLException, which error()
			// reports, leaving recnum at "-1".
			rs.first();
			try {
				recnum = rs.getString("recnum").trim();
			} catch (NullPointerException e) {
				recnum = "-1";
			}
			rs.close();
			rs=null;
		} catch (SQLException e) {
			error(e);
		}

		return recnum;
	}
	public static void updateCourseCodes() {
		final String sql = "update courses "+
			"set cocorcode = ? where cocorlocal = ?";
		// Each line is read as "code,course"; the code is written to every course whose cocorlocal
		// equals the second field.
		Vector vec = readFileLines("commtxt/Course_Codes.csv");

		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		int size = vec.size();
		PreparedStatement ps = null;
		try {
			ps = dlstatic.prepareStatement(sql,false);
		} catch (SQLException e) {
			error(e);
		}

		for (int i=0;i<size;i++) {
			String line = vec.elementAt(i).toString();
			String code = getToken(line,",",0);
			String course = getToken(line,",",1);

			try {
				// A new statement is prepared for each line, so the one prepared before the loop
				// is only used to report a prepare failure early.
				ps = dlstatic.prepareStatement(sql,false);
				ps.setString(1, code);
				ps.setString(2, course);
				ps.executeUpdate();
			} catch (SQLException e) {
				error(e);
			}
		}
	}

	static public TableCellEditor checkBoxEditor;

	static public CheckBoxRenderer checkBoxRenderer;

	static public JTable      studentListTable;
	static public Vector      studentListVector;
	static public TableSorter studentListSorter;


	static private String school;
	static private String year;

	public static final class StudentListDialog{
		String district ="";
		String school ="";
		String year ="";
		String gdFrom ="";
		String gdTo ="";
		boolean includeLeaveCodes = false;
		String order ="";


		JDialog dlg;
		public int show (Object owner, String district,
						 String school,
						 String year,
						 String gdFrom, String gdTo, boolean includeLeaveCodes,
						 String order)
		{
			// This dialog is created once, then replaced with a fresh one whenever the filter
			// changes below; when nothing changed, the earlier dialog (with its buttons and table)
			// is shown again.
			if (dlg == null) {
				if(owner instanceof JFrame) {
					dlg = new JDialog( (JFrame) owner, "Students.", true);
				} else {
					dlg = new JDialog( (JDialog) owner, "Students.", true);
				}

			}

			// Grade bounds are compared with != on the String references, not equals(), so passing
			// equal text from a different String object still counts as a change and rebuilds the
			// table; the order argument is not compared at all, so changing only the order reuses
			// the old table.
			if (!district.equalsIgnoreCase(this.district) ||
				!school.equalsIgnoreCase(this.school) ||
				!year.equalsIgnoreCase(this.year) ||
				gdFrom != this.gdFrom ||
				gdTo != this.gdTo ||
				includeLeaveCodes != this.includeLeaveCodes) {
				scUtility.studentListSorter = scUtility.getSelectionSorter(district, school, year, gdFrom, gdTo,
											 "A", "ZZ", includeLeaveCodes, order);

				scUtility.studentListTable = new JTable(scUtility.studentListSorter);
				scUtility.studentListSorter.addMouseListenerToHeaderInTable(scUtility.studentListTable);
				scUtility.studentListVector = new Vector();
				scUtility.studentListSorter.setSortColNum(1);
				if(owner instanceof JFrame) {
					dlg = new JDialog( (JFrame) owner, "Students.", true);
				} else {
					dlg = new JDialog( (JDialog) owner, "Students.", true);
				}

				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout() );

				int[] widths = {55,55,55,55,55};
				Color[] color = { Color.white,
					Color.white,
					Color.white, scUtility.yellow,scUtility.ltGreen};
				String[] toolTips = {"Last name.", "First name.",
					"Middle name.","Student Grade",
					"Student ID number"
				};


				scUtility.applyFormat(widths, color, toolTips, scUtility.studentListTable);

				// for both checkbox and editor
				TableColumnModel tcm = scUtility.studentListTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);
				tc.setCellRenderer(scUtility.checkBoxRenderer);
				tc.setCellEditor(scUtility.checkBoxEditor);



				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton printB = new JButton("Print List");

				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB.setToolTipText("Press to close and not use selected students solely.");
				printB.setToolTipText("Press to print out the list of students.");

				JPanel temp = new JPanel(new GridLayout(1, 3));
				temp.add(printB);
				temp.add(okB);
				temp.add(cancelB);

				JScrollPane scroll = new JScrollPane(scUtility.studentListTable);

				JPanel tempPanel = new JPanel(new GridLayout(1, 26) );
				new pams.misc.scKeyboard(tempPanel,
												   scUtility.studentListTable,
												   scUtility.studentListSorter,
												   false,
												   true);
				int width = 488;
				tempPanel.setPreferredSize(new Dimension(width,20));



				JPanel tempPanel2 = new JPanel(new FlowLayout() );
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);

				c.add(tempPanel2, BorderLayout.CENTER);
				c.add(temp, BorderLayout.SOUTH);

				dlg.setSize(500, 500);
				dlg.setLocation(250, 50);

				// page title and subtitle
				scUtility.school = school;
				scUtility.year   = year;

				printB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						int[] widths = {100,100,100,100,100};
						miscJTablePrint m = new miscJTablePrint(
							scUtility.studentListTable,
							"Student Listing",
							scUtility.school,
							scUtility.year,
							widths, 2000);
						m.drawBorder = false;
						m.drawGreen = false;
						m.print();
					}
				});

				okB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// The sort on column 4 runs after the sort on column 1, so rows end up
						// ordered by column 4 descending, as the second argument is false.
						scUtility.studentListTable.getRowCount();
						scUtility.studentListSorter.sortByColumn(1);
						scUtility.studentListSorter.sortByColumn(4, false);

						dlg.dispose();
					}
				});


				cancelB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
						dlg.dispose();
					}
				});
			}
			// The filter is stored only after the rebuild check, so the next call compares against
			// the values used for the table that is currently shown.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;

			dlg.show();

			// Returns the row count of the shared static table, which holds every student matching
			// the filter, not only the ones ticked in the checkbox column.
			return scUtility.studentListTable.getRowCount();
		}
	}

}
