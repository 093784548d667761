package pams.misc;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import pams.Master;

public class miscStuSchedule extends JFrame
		implements FocusListener, ListSelectionListener {

	public static String mainName = "";
	public static String mainGrade = "";
	public static String mainSID = "";
	public static String CurrentYear = "";
	public static int schedrowCnt = 0;
	public static int lastPeriod = -1;
	private int smallHeight = -1;

	private int spot = -1;
	private int row = -1;
	private int ComparedSpot = 0;

	public static JDialog atDetDialog;
	public static JPopupMenu studentPop;

	public static Statement stmt;
	public static ResultSet rs;
	public static ResultSet CentralQuery;
	public static ResultSet CentralQuery2;

	private Vector schedRowDataV;
	private Vector extraRowsV;
	private Master master = null;

	private boolean InsertingRotation = false;

	//Rotation tracking.
	private int rotatingRow = 7;
	private int repeatCount = 0;
	private int FinalRepeatCount = 0;

	public static String CurrentSchool = "";

	private String univSchool = "";

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	private JDialog scheduleDial = new JDialog(this);

	private Vector unschV = new Vector(1, 1);
	private String Permit = "";

	public void getSched(int TCount)
	{
		

		extraRowsV = new Vector(1, 1);

		rotatingRow = 7;
		repeatCount = 0;
		FinalRepeatCount = 8;
		InsertingRotation = false;

		String Group = "";
		String SectionNumber = "";
		String lastSectionNumber = "";

		switch (TCount) {
			case 1:
				Group = "regp1";
			break;
			case 2:
				Group = "regp2";
			break;
			case 3:
				Group = "regp3";
			break;
			case 4:
				Group = "regp4";
			break;
			default:
				Group = "regp1";
		}//end switch

		unschV = new Vector(1, 1);
		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scclsrm, schedprd.scdow, " +
		                    "schedprd.sccor, schedprd.sctea, schedprd.scclsprd " + "FROM schedprd, stu0001 " +
		                    "WHERE schedprd.sccor IS NOT NULL and schedprd.scsidno = ? " +
		                    "AND " + "schedprd.scsidno = stu0001.stsidno " + "AND schedprd.scgrdprd = ? " +
		                    "AND schedprd.scyear = ? ";

		schedQuery += " ORDER BY schedprd.scclsprd, schedprd.scsec, schedprd.sccor";

		scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + " v" +
		                      getVersion());

		System.out.println(schedQuery);

		try {
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;

			int schedmyCol = 0;
			int schedmyRow = 0;

			PreparedStatement schedPs = prepare(schedQuery);
			schedPs.setString(1, mainSID);
			schedPs.setString(2, new Integer(TCount).toString());
			schedPs.setString(3, CurrentYear);
			rs = schedPs.executeQuery();

			if (rs == null) {
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				return;
			}

			// No schedule rows: for grading periods 3 and 4 a small height is recorded and nothing
			// is built.
			if (!rs.first()) {

				if (TCount > 2) smallHeight = 50;

				return;
			}

			try {
				univSchool = getValue("stschool");
			}
			catch (NullPointerException npe) {
			}
		}
		catch (SQLException sqle) {
		} //end catch

		schedrowCnt = 0;
		// This local list shadows the field of the same name, so the field set at the top of the
		// method stays empty.
		Vector extraRowsV = new Vector(1, 1);

		String lastSection = "---";
		int periodi = 0;
		int lastPeriodi = 0;
		int southExtras = 8;

		try {
			try {
				schedRowDataV = new Vector(1, 1);
				Vector tempV = new Vector(1, 1);

				do {
					boolean unsCheck = false;

					SectionNumber = getValue("scsec");

					// Rows come ordered by period, section and course, so several rows for one
					// section arrive together and only the first of them builds a table row.
					if (!SectionNumber.equals(lastSection)) {

						lastSection = SectionNumber;
						tempV = new Vector(1, 1); //Vector is cleared for future use.

						boolean pass = true;

						String period = getValue("scclsprd");

						// A non-numeric period keeps the previous value of periodi, so that
						// section lands as if it shared the prior period and goes to extraRowsV.
						try {
							periodi = Integer.parseInt(period);
						}
						catch (NumberFormatException nfe) {
						}

						//If we are behind the row get space row until our row is reached.
						while ((lastPeriodi + 1) < periodi) {
							++lastPeriodi;

							tempV.addElement("0" + lastPeriodi);
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							schedRowDataV.addElement(tempV);
							++schedrowCnt;

							tempV = new Vector(1, 1);
						} //end while

						// Rows hold eight cells here (period, room, course, teacher, LODS,
						// section, day of week), while the filler rows below hold seven; the table
						// model sizes columns from its header vector, not from these rows.
						tempV.addElement("0" + periodi);
						tempV.addElement(getValue("scclsrm"));
						tempV.addElement(getValue("sccor"));
						tempV.addElement(getValue("sctea"));

						String LODS = "";
						String QueryS = "SELECT " + Group + " FROM resource " + "WHERE resection = ? and reyear = ?";
						querySection(QueryS, SectionNumber);

						try {
							try {
								CentralQuery.first();
								// Any failure to read the resource value (no row, SQL error, null
								// column) yields "0" so the LODS cell is never left unset.
								LODS = CentralQuery.getString(Group).trim();

								if ((LODS == null) || (LODS.equals("null"))) {
									LODS = "0";
								}
							}
							catch (SQLException sqle) {
								LODS = "0";
							}
						}
						catch (NullPointerException npe) {
							LODS = "0";
						}

						tempV.addElement(LODS);
						tempV.addElement(SectionNumber);
						tempV.addElement(getValue("scdow"));

						//Make room for any rotating cells.
						if (lastPeriodi == periodi) {
							++FinalRepeatCount;
							extraRowsV.addElement(tempV);
						}
						else {
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}

						++schedrowCnt;
					} //end if section number changes
				} while (rs.next());
			} catch (SQLException ex) {}
		}
		catch (NullPointerException npe) {
			System.out.println("Received null pointer exception at 1763 end of getSched");
		}

		Vector emptyVP = new Vector(1, 1);
		// Completes the fixed block of periods 1 to 8 after the last scheduled period; with a last
		// period of 6, rows "07" and "08" are added.
		++lastPeriodi;
		while (lastPeriodi < 9) {
			emptyVP = new Vector(1, 1);

			for (int i = 0; i < 7; ++i) {

				if (i == 0)
					emptyVP.addElement("0" + lastPeriodi);
				else
					emptyVP.addElement("");
			}

			++lastPeriodi;
			schedRowDataV.addElement(emptyVP);
			++schedrowCnt;
		}

		// Extra same-period sections go below period 8, in the order they were met.
		for (int j = 0; j < extraRowsV.size(); ++j) {
			schedRowDataV.addElement(extraRowsV.elementAt(j));
			++schedrowCnt;
		}

		Vector emptyV = new Vector(1, 1);

		for (int i = 0; i < 7; ++i) {
			emptyV.addElement("");
		}

		//Pad a non-empty schedule up to 25 rows.
		if (schedrowCnt > 0) {
			while (!(schedrowCnt >= 25)) {
				schedRowDataV.addElement(emptyV);
				++schedrowCnt;
			}
		}
		
		showUnscheduledItems(mainSID);
	} //end getSched

	/**
	 * Reads the current year from the first comma-separated token of the setup file; an empty
	 * first token leaves CurrentYear null, and an empty file leaves it unchanged.
	 */
	public static void readTheOptions() {

		// open the file
		try {
			BufferedReader br = new BufferedReader(new FileReader("txt\\mainAttendSetup.txt"));
			String line = br.readLine();

			// tokenize the options String
			try {
				StringTokenizer st = new StringTokenizer(line, ",");

				// Current year
				if (!st.hasMoreTokens()) {
					CurrentYear = null;
				}
				else if (st.hasMoreTokens()) {
					CurrentYear = st.nextToken().trim();
				}

				br.close();
			}
			catch (NullPointerException npe) {
			}
		}
		catch (FileNotFoundException fnfe) {
			JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found");
		}
		catch (IOException ioe) {
		}
	}           //end readTheOptions

	void Query(String Query)
	{
		try {
			CentralQuery = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	void Query2(String Query)
	{
		try {
			CentralQuery2 = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}
	void Query3(String Query)
	{
		try {
			CentralQuery3 = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	/**
	 * Prepared statements copy the shared statement's result set type and concurrency so
	 * rs.first() works the same as on stmt's own results.
	 */
	private PreparedStatement prepare(String sql) throws SQLException
	{
		Connection con = stmt.getConnection();
		return con.prepareStatement(sql, stmt.getResultSetType(), stmt.getResultSetConcurrency());
	}

	/**
	 * The resource query needs the section first and the current year second, matching the
	 * placeholder order in QueryS.
	 */
	private void querySection(String Query, String section)
	{
		try {
			PreparedStatement ps = prepare(Query);
			ps.setString(1, section);
			ps.setString(2, CurrentYear);
			CentralQuery = ps.executeQuery();
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}



	private ResultSet CentralQuery3 = null;

	private PAMSButton hiButton;

	private void schedDialog_windowClosing(WindowEvent me)
	{
		if (scheduleDial != null) {
			scheduleDial.dispose();
		}

		if (studentPop != null) {
			studentPop.setVisible(false);
		}
	} //end schedDialog_windowClosing

	/**
	 * Only the "RW" permit may run write statements; any other value, including the empty default,
	 * shows a denial and returns.
	 */
	private void Execute(String Exe)
	{
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(master,
			                              "Permission Denied. Contact your Administrator if you feel this is incorrect.",
			                              "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

			return;
		}

		try {
			System.out.println("Execute:" + Exe);
			stmt.execute(Exe);
		}
		catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
			}
		} //end catch
	}

	class schedTableModel extends AbstractTableModel {
		public schedTableModel(Vector listVector, Vector head)
		{
			// The data is copied into a fixed row-by-column array sized by the header count, so
			// getColumnCount follows the headers.
			data = objArray.fixVector(listVector, listVector.size(), head.size());

			headers = head;
		} //end constructor

		public int getRowCount()
		{
			int rowlength = 0;

			try {
				rowlength = data.length;
			}
			catch (NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}

			return rowlength;
		}

		public int getColumnCount()
		{
			return headers.size();
		}

		public Object getValueAt(int row, int col)
		{
			// The bounds test lets row or col equal the count; such an index falls out of the
			// array and the empty default is returned.
			if ((row <= getRowCount()) && (col <= getColumnCount())) {

				Object value = "";

				try {
					value = data[row][col];
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {
				}

				return value;
			}
			else {
				return "";
			}
		}

		public String getColumnName(int col)
		{
			String s = (String) headers.get(col);

			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}

			return s;
		}

		public Class getColumnClass(int c)
		{
			// Column class comes from row 0, so the first row must hold a value in every column.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col)
		{
			if (col == 7) {
				return false;
			}
			else {
				return false;
			}
		}

		public void setValueAt(Object value, int row, int col)
		{
			if ((row <= getRowCount()) && (col <= getColumnCount())) {

				try {
					data[row][col] = value;
					fireTableCellUpdated(row, col);
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {
				}
			}
			else {
				return;
			}
		}

		private Object data[][] = null;
		private Vector headers = null;
	} //end schedTableModel

	static void atDetDialog_windowClosing(WindowEvent me)
	{
		if (atDetDialog != null) {
			atDetDialog.dispose();
		}

		if (studentPop != null) {
			studentPop.setVisible(false);
		}
	} //end atDetDialog_windowClosing

	public void focusGained(FocusEvent fe)
	{
	}

	public void focusLost(FocusEvent fe)
	{
	}

	public void valueChanged(ListSelectionEvent lse)
	{
	} //end valueChanged

	private void clearTable(JTable tempTable)
	{
		// The last table row is left untouched; period labels "01" to "08" are restored in column
		// 0 of the first eight rows.
		int max = (tempTable.getRowCount() - 1);

		//Going through Rows and cells to be cleared.
		for (int rowIndex = 0; rowIndex < max; ++rowIndex) {
			for (int colIndex = 0; colIndex < 7; ++colIndex) {
				if ((colIndex == 0) && (rowIndex < 8)) {
					int spot = (rowIndex + 1);

					tempTable.setValueAt("0" + spot, rowIndex, colIndex);
				}
				else {
					tempTable.setValueAt("", rowIndex, colIndex);
				}
			}
		}
	}

	/**
	 * Writes straight into an existing table: period p goes to row p-1, and each further section
	 * in an already used period goes to row 8 or later.
	 */
	public void getNEXTSched(JTable tempTable, int TCount)
	{
		rotatingRow = 0;
		repeatCount = 0;
		// FinalRepeatCount starts at 8 here as in getSched, matching the eight fixed period rows.
		FinalRepeatCount = 8;
		clearTable(tempTable);

		int lastSpot = -1;
		rotatingRow = 7;
		InsertingRotation = false;

		String Group = "";
		String SectionNumber = "";
		String lastSectionNumber = "";

		switch (TCount) {
			case 1:
				Group = "regp1";
			break;
			case 2:
				Group = "regp2";
			break;
			case 3:
				Group = "regp3";
			break;
			case 4:
				Group = "regp4";
			break;
			default:
				Group = "regp1";
		}//end switch

		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scclsrm, schedprd.scdow, " +
		                    "schedprd.sccor, schedprd.sctea, schedprd.scclsprd " + "FROM schedprd, stu0001 " +
		                    "WHERE schedprd.sccor IS NOT NULL and schedprd.scsidno = ? " +
		                    "AND " + "schedprd.scsidno = stu0001.stsidno " + "AND schedprd.scgrdprd = ? " +
		                    "AND schedprd.scyear = ? " +
		                    "ORDER BY schedprd.scclsprd, schedprd.scsec, schedprd.sccor";

		scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + " v" +
		                      getVersion());

		try {
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;

			int schedmyCol = 0;
			int schedmyRow = 0;

			PreparedStatement schedPs = prepare(schedQuery);
			schedPs.setString(1, mainSID);
			schedPs.setString(2, new Integer(TCount).toString());
			schedPs.setString(3, CurrentYear);
			rs = schedPs.executeQuery();

			if (rs == null) {
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				return;
			}

			if (!rs.first()) {

				if (TCount > 2) smallHeight = 50;

				return;
			}
		}
		catch (SQLException sqle) {
		}

		schedrowCnt = 0;

		int spots = 0;
		int periodi = 0;
		int southExtras = 8;
		int lastPeriodi = 0;

		try {
			try {
				univSchool = getValue("stschool");
			}
			catch (NullPointerException npe) {
				//If School Not found there are no schedulings.
				univSchool = CurrentSchool;
			}

			do {
				boolean pass = true;
				String period = getValue("scclsprd");

				try {
					periodi = Integer.parseInt(period);
					spots = periodi - 1;
				}
				catch (NumberFormatException nfe) {
				}

				SectionNumber = getValue("scsec");

				//Two classes in same period.
				if (periodi == lastPeriodi) {
					//If next class theres room after.
					spots = southExtras;

					//If Next period is rotating infact.
					if (!SectionNumber.equals(lastSectionNumber)) {
						++southExtras;
					}
				}

				if (!SectionNumber.equals(lastSectionNumber)) {
					// Single-digit periods are zero-padded to match the "0n" labels in column 0,
					// though a period of 10 or more is written unchanged.
					if (period.length() < 2) {
						period = "0" + period;
					}

					tempTable.setValueAt(period, spots, 0);
					tempTable.setValueAt(getValue("scclsrm"), spots, 1);
					tempTable.setValueAt(getValue("sccor"), spots, 2);
					tempTable.setValueAt(getValue("sctea"), spots, 3);

					String LODS = "";
					String QueryS = "SELECT " + Group + " FROM resource " + "WHERE resection = ? and reyear = ?";
					querySection(QueryS, SectionNumber);

					try {
						try {
							CentralQuery.first();
							LODS = CentralQuery.getString(Group).trim();

							if ((LODS == null) || (LODS.equalsIgnoreCase("null"))) {
								LODS = "0";
							}
						}
						catch (SQLException sqle) {
							LODS = "0";
						}
					}
					catch (NullPointerException npe) {
						LODS = "0";
					}

					tempTable.setValueAt(LODS, spots, 4);
					tempTable.setValueAt(SectionNumber, spots, 5);
					tempTable.setValueAt(getValue("scdow"), spots, 6);

					lastPeriodi = periodi;
					lastSectionNumber = SectionNumber;
				}
			} while (rs.next());
		} catch (SQLException ex) {}
	} //end getNEXTSched
}
