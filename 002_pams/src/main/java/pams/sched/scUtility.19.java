package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.printing.PrintModule;

/**
 * Static helpers for the scheduling screens. The shared static fields (dlstatic, insertStmt,
 * duplicateStmt, continueInit) are reused across calls, so callers on different threads share
 * them.
 */
public class scUtility {
	
	static DataLink dlstatic; 
	static ResultSet rs;
	static JDialog redBoxDlg;
	
	/**
	 * Small non-modal "Please wait..." window. Because it is non-modal, show() returns at once and
	 * the caller keeps working until it calls hide().
	 */
	static class WaitDialog extends Dialog {
		JLabel label = new JLabel("Please wait...");
		Image img = Toolkit.getDefaultToolkit().createImage(staticrm.getClass().getResource("/images/clogo.gif"));
		public WaitDialog(Object owner) {
			super((JFrame) owner, "Message", false);
			setSize(200, 100);
			setLocation(300, 225);
			setLayout(new FlowLayout());
			add(label);
		}																					

		public void paint(Graphics g) {
			super.paint(g);
		}

		/**
		 * The logo is drawn only when paintComponents is called. paint() does not draw it.
		 */
		public void paintComponents(Graphics g) {
			super.paintComponents(g);
			g.drawImage(img, 72, 60, this);
		}
	}	
	
	static Statement insertStmt = null;
	/**
	 * Builds and runs one INSERT that copies every column of the current row of rs into table. The
	 * column named prefix + "school" gets the given school instead of its own value. recnum is
	 * left out so the database assigns a new one. Returns the update count from executeUpdate.
	 */
	public static int createRecordWithNewSchool(Master m, ResultSet rs, String school, String table, String prefix) throws SQLException {
		//copy the current record with the school replaced and execute an insert.  rs used as dataSource
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		if( insertStmt == null ) {
			insertStmt = dlstatic.createStatement();
		}

		StringBuffer sql = new StringBuffer("insert into " + table + " ( ");
		ResultSetMetaData meta = rs.getMetaData();
		int size = meta.getColumnCount();
		// The column list and the value list must skip the same columns in the same order.
		// Otherwise names and values no longer line up.
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			if( !colName.equalsIgnoreCase("recnum") ) {
				sql.append(colName);
				// The separator is decided by position against size, not by what was appended. If
				// recnum is the last column, a trailing ", " is left before " ) ".
				if( i != size ) {
					sql.append(", ");
				}
			}
		}
		sql.append(" ) values ( ");
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			String val = rs.getString(colName);
			meta.getColumnType(i);
			// Values are trimmed before quoting, so trailing padding in CHAR columns is not
			// copied.
			val = val == null ? val : val.trim();
			if( colName.equalsIgnoreCase(prefix + "school") ) {
				// Single quotes are doubled so the text stays one SQL string literal. For example,
				// O'Hara is written as 'O''Hara'.
				sql.append('\'' + school.replace("'", "''") + '\'');
			} else {
				if( colName.equalsIgnoreCase("recnum") ) {
					continue;
				} else {
					// A null value appends the word null, giving a SQL NULL rather than the string
					// 'null'.
					if (val == null) {
						sql.append(val);
					} else {
						sql.append('\'' + val.replace("'", "''") + '\'');
					}
				}
			}
			if( i != size ) {
				sql.append(", ");
			}
		}
		sql.append(" ) ");
		
		System.out.println(sql.toString());
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		int c = dlstatic.executeUpdate(sql.toString(), false);
		return c;
	}	
	
	static Statement duplicateStmt = null;
	/**
	 * Returns true when table already has at least one row whose non-recnum columns equal the
	 * current row of rs, with the school column replaced by school. All conditions are joined with
	 * AND.
	 */
	public static boolean alreadyExistsInTable(Master m, ResultSet rs, String school, String table, String prefix) throws SQLException {
		//count the records matching the current record with the school replaced.  rs used as dataSource
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		if( duplicateStmt == null ) {
			duplicateStmt = dlstatic.createStatement();
		}
		StringBuffer sql = new StringBuffer("select count(*) from " + table + " where ");
		ResultSetMetaData meta = rs.getMetaData();
		int size = meta.getColumnCount();
		for(int i = 1; i <= size; i++) {
			String colName = meta.getColumnName(i);
			String val = rs.getString(colName);
			meta.getColumnType(i);
			val = val == null ? val : val.trim();
			
			if( !colName.equalsIgnoreCase("recnum") ) {
				sql.append(colName);
				// The " = '" is only written for non-null values. For a null value the condition
				// becomes "col is null", because "= NULL" never matches in SQL.
				if( val != null ) {
					sql.append(" = '");
				}
				// The school column always compares to school, even when the row's own value is
				// null. In that case no " = '" was written before it.
				if( colName.equalsIgnoreCase(prefix + "school") ) {
					sql.append(school.replace("'", "''") + '\'');
				} else {
					if (val == null) {
						sql.append(" is null");
					} else {
						sql.append(val.replace("'", "''") + '\'');
					}				
				}
				if( i != size ) {
					sql.append(" and ");
				}
			}
		}
		System.out.println(sql.toString());
		ResultSet rs2 = duplicateStmt.executeQuery(sql.toString());
		int c;
		// Calls first() on the result, so the statement must support moving the cursor. The single
		// count(*) value is read by its column label "count".
		rs2.first();
		c = rs2.getInt("count");
		rs2.close();
		rs2 = null;
		
		return (c > 0 ? true : false);
	}	

	
	public static void outputProperties() {
		Properties p = System.getProperties();
		Enumeration e = p.propertyNames();
		while (e.hasMoreElements()) {
			String key = e.nextElement().toString();
			String val = p.getProperty(key).toString();
			System.out.println(key + " = " + val);
		}
	}		
	
	/**
	 * Returns true when "select count(*) from specialed" runs without an SQLException. Any
	 * SQLException, for any cause, gives false.
	 */
	public static boolean isJPSEDInstalled(Master master) {
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
        
		try {
			//query specialed to see if the table is there

			String sql = "select count(*) from specialed";
			dlstatic.execute(sql, false);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	
	/**
	 * Runs a full count pass that only the static continueInit flag can stop.
	 */
	public synchronized static void initCounts2(final JProgressBar pbar, final String district,
		 final String school, final String year, final Vector grades){
		initCounts2(pbar, district, school, year, grades, new boolean[] { true });
	}
	
	public static boolean continueInit = false;
	/**
	 * Recounts, for every resource row of district/school/year, how many distinct students are
	 * scheduled in each of its four grading periods. The counts are written back into
	 * regp1..regp4. Setting cont[0] to false stops the pass before the next resource row.
	 */
	public synchronized static void initCounts2(final JProgressBar pbar, final String district,
		 final String school, final String year, final Vector grades, final boolean[] cont) {

		// Parameter slots are 1 district, 2 school, 3 year, 4 section, 5 year, 6 district, 7
		// school, 8 grading period, then 9 onward for the grades. With three grades, slots 9, 10
		// and 11 are used.
		String schedSql = "SELECT distinct scsidno from schedprd, stu0001 where scdistrict = ?"
				+ " and ";
			schedSql += " scschool = ? and ";
			schedSql += " scyear=? and scsec = ? " + " and styear=? and " +
				" stdistrict=? and stschool = ? " +
				" and scgrdprd = ? and stsidno = scsidno " +
				"and (stldate is null or stldate > '" + getLDate() + "') and" +
				" stgrade in (";

		// One "?" per grade. An empty grades vector leaves "in ()", which has no placeholders.
		int size = grades.size();
		for (int i = 0; i < size; i++) {
			schedSql += "?";
			if (i != size - 1) {
				schedSql += ", ";
			}
		}
		schedSql += ')';


		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum" +
			" from resource where redistrict = ?" +
			" and ";
		mastSql += " reschool = ? and ";
		mastSql += " reyear=? ";

		// Slots 1 to 4 take the four period counts, 5 takes recnum, and 6 to 8 take district,
		// school and year.
		String countSql =
			"UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ?" +
			" and ";
		countSql += " reschool = ? and ";
		countSql += " reyear=? ";

		pbar.setStringPainted(true);

		try {
		  ResultSet mastRS = null;
		  try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
	        
		  PreparedStatement mastPS = dlstatic.prepareStatement(mastSql, false);
		  mastPS.setString(1, district);
		  mastPS.setString(2, school);
		  mastPS.setString(3, year);
		  mastRS = mastPS.executeQuery();
			// The row count comes from last() and getRow(), then first() moves back to the start.
			// The loop then calls next() once per row, so it visits exactly count rows.
			mastRS.last();
			final int count = mastRS.getRow();
			pbar.setMaximum(count);
			mastRS.first();

			// continueInit is set to true here, so the two following if blocks always prepare
			// their statements. Only a change made from another thread while the loop runs can
			// stop the loop early.
			continueInit = true;
			PreparedStatement schedPS = null;
			if (continueInit) {
				schedPS = dlstatic.prepareStatement(schedSql, false);
				schedPS.setString(1, district);
				schedPS.setString(2, school);
				schedPS.setString(3, year);
				schedPS.setString(5, year);
				schedPS.setString(6, district);
				schedPS.setString(7, school);
				for (int g = 0; g < size; g++) {
					schedPS.setString(9 + g, (String) grades.elementAt(g));
				}
			}
			String section = "";
			String recnum = "";
			String resemester[] = new String[4];

			PreparedStatement countPS = null;
			if (continueInit) {
				countPS = dlstatic.prepareStatement(countSql, false);
				countPS.setString(6, district);
				countPS.setString(7, school);
				countPS.setString(8, year);
			}
			int temp[] = new int[4];

			for (int i = 0; i < count && continueInit && cont[0]; i++) {
				pbar.setValue(i);
				//get this section number from the table for a look up on students in this section

				try {

					// getString returns null for a NULL column, and calling trim on it throws
					// NullPointerException. The catch turns that case into "".
					section = mastRS.getString("resection").trim();
				}
				catch (NullPointerException e) {
					section = "";
				}

				try {

					recnum = mastRS.getString("recnum").trim();
				}
				catch (NullPointerException e) {
					recnum = "";
				}

				try {

					resemester[0] = mastRS.getString("resemester").trim();
				}
				catch (NullPointerException e) {
					resemester[0] = "";
				}
				try {

					resemester[1] = mastRS.getString("resemester2").trim();
				}
				catch (NullPointerException e) {
					resemester[1] = "";
				}
				try {

					resemester[2] = mastRS.getString("resemester3").trim();
				}
				catch (NullPointerException e) {
					resemester[2] = "";
				}
				try {

					resemester[3] = mastRS.getString("resemester4").trim();
				}
				catch (NullPointerException e) {
					resemester[3] = "";
				}

				temp[0] = 0;
				temp[1] = 0;
				temp[2] = 0;
				temp[3] = 0;

				for (int j = 0; j < 4; j++) {
					// Only periods marked "Y" are queried. The period number bound to slot 8 is j
					// + 1, so index 0 becomes "1".
					if (resemester[j].equals("Y")) {

						schedPS.setString(4, section);
						schedPS.setString(8, "" + (j + 1));

						schedRS = schedPS.executeQuery();

						//need to know how many students are in this resource in this grading period
						schedRS.last();
						// Since scsidno is DISTINCT, the row number of the last row is the number
						// of students. If there are no rows, last() fails to move and getRow()
						// gives 0.
						temp[j] = schedRS.getRow();
						schedRS.first();

						//update the current grading period with the count
						countPS.setInt(j + 1, temp[j]);

					}
					else {
						//grading period not scheduled for this resource, count is zero
						countPS.setInt(j + 1, 0);
					}
				}

				if (recnum != null) {
					// recnum is never null here, because a missing value becomes "". parseInt
					// therefore throws NumberFormatException, not SQLException, when recnum is
					// empty or not numeric.
					countPS.setInt(5, Integer.parseInt(recnum));
					countPS.executeUpdate();
				}

				mastRS.next();
			}
			schedPS.close();
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch (SQLException e) {
		  // All three SQL texts are included in the error message, so the failing statement can be
		  // identified.
		  error("4scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" +
												  schedSql + "\n" + mastSql);
		}
	}	
	
	public static void print(String schoolName, String district, String school, String group, String title, String version, TableModel model, int[] widths, String printMsg, String factors) {
		//print with the default orientation
		print(schoolName, district, school, group, title, version, model, widths, printMsg, factors, 0);	
	}
	
	/**
	 * orientation is passed straight to PrintModule. The overload above uses 0.
	 */
	public static void print(String schoolName, String district, String school, String group, String title, String version, TableModel model, int[] widths, String printMsg, String factors, int orientation) {
		//print with the given orientation
		PrintModule pm = new PrintModule(orientation, false);		
		pm.setHeaderText(title);

		String temp1 = schoolName + " Site# " + district + " " + school;
		Font f1 = new Font("Helvetica", Font.BOLD, 7);
		Font f2 = new Font("Helvetica", Font.PLAIN, 7);
		pm.setStandard(temp1, title + " " + version, factors);

		pm.drawString("", 0);
		if( printMsg != null ) {
			pm.drawString(printMsg, pm.getLeftMargin() + 3);
		}
		// Every cell uses 7 pt Helvetica: bold in f1 and plain in f2.
		pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
		pm.setDash(group);

		pm.print();
	}
			
	/**
	 * Returns the first column whose header equals columnName exactly, case-sensitive, or -1 if
	 * there is none.
	 */
	public static int getIndexOfColumn ( JTable table, String columnName ) {
		int size = table.getColumnCount();
		for(int i = 0; i < size; i++) {
			String name = table.getColumnName(i);
			if( name.equals(columnName) ) {
				return i;
			}	
		}
		return -1;
	}

	
	/**
	 * Returns entries of the form "school name" from sponsor. Year "ALL" drops the year filter.
	 * District "900", or login school "700", lists every school in the district. Any other case
	 * gives only logschoolS.
	 */
	public static Vector getSchoolsAndName(PCLDataLink dlink, final String logschoolS, final String year, final String district) {
		Vector schV = new Vector(1, 1);
		System.out.println("scUtility.getSchoolsAndName:  Getting Schools in " + year + ":" + district);
		String sql =
			"select distinct on (spschool) btrim(spschool) as school,btrim(spname) as name from sponsor where";
		if (!year.equals("ALL")) {
			sql += " spyear='" + year.replace("'", "''") + "' and ";
		}
		//district 900: all schools of the district
		if (district.equals("900")) {
			sql += " spdistrict='" + district.replace("'", "''") + "' order by spschool asc";
		}

		//school 700: all schools of the district
		else if (logschoolS.equals("700")) {
			sql += " spdistrict='" + district.replace("'", "''") + "' order by spschool asc";
		}
		//otherwise get just the one school
		else {
			sql += " spdistrict='" + district.replace("'", "''") + "' and spschool='" + logschoolS.replace("'", "''") +
				"' " +
				"order by spschool asc";
		}
		
		try {
			System.out.println("<sql> " + sql);
			ResultSet rs = 
				dlink.executeQuery(sql, false);
			// last() returns false on an empty result, so the loop is skipped and an empty vector
			// is returned.
			if (rs.last()) {
				rs.beforeFirst();
				while (rs.next()) {
					String schS = rs.getString("school");
					String nameS = rs.getString("name");
					//build string with the building number and name
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (nameS == null)
						nameS = "";
					nameS = nameS.trim();
					// Rows with a blank school number are dropped, so entries never start with a
					// space.
					if (!schS.equals(""))
						schV.addElement(schS + " " + nameS);
				}
			}
		}
		catch (Exception e) {
			System.out.println("Error scUtility.getSchoolsAndName: " +
								   e.getMessage());
			e.printStackTrace();
		}
		return schV;
	}
	
	public static Vector getAllDistrictsAndNames() {
		return getAllDistrictsAndNames(getCurrYear());
	}	
	
	/**
	 * Returns one entry per distinct district in sponsor for year, as "district name". The name is
	 * taken from that district's school "700". If no name is found, the entry is just the
	 * district.
	 */
	public synchronized static Vector getAllDistrictsAndNames(final String year) {
		Vector districtVec = new Vector();
		String qry = "SELECT DISTINCT spdistrict as spdistrict FROM " +
			"sponsor where spyear = ? " +
			"order by spdistrict";
		try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
	    
	    try {
	    	PreparedStatement ps = dlstatic.prepareStatement(qry, false);
	    	ps.setString(1, year);
	    	ResultSet rs = ps.executeQuery();
			rs.beforeFirst();
			String dist = " ";
			String name = " ";
			while (rs.next()) {
				boolean skip = false;
				//necessary to avoid a nullpointerexception
				try {
					dist = rs.getString("spdistrict");
			  }
			  catch (NullPointerException e) {
				  skip = true;
					  }
				if (!skip) {
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					if (!dist.equals("")) {
						try {

							//name of the district taken from its school 700
							name = getNameOfSchool(dist, "700", year);

							if (name == null) {
								name = "";
							}
							name = name.trim();

						}
						catch (Exception gname) {
							gname.printStackTrace();
						}

						String dstnameS = dist;
						if (!name.equals("")) {
							dstnameS = dstnameS + " " + name;
						}
						districtVec.addElement(dstnameS);
					}
				}
			}
			rs.close();
	    } catch ( SQLException sqle  ) {
	    	System.out.println(sqle.getMessage());
	    }
		return districtVec;
	}	
	
	

	public synchronized static Vector getStudentVectorSchLimit(final String district,
		final String school, 
		final String year, final String gdFrom, final String gdTo, final String nmFrom,
		final String nmTo, final boolean includeLeaveCodes, final String order) {
		return getStudentVectorSchLimit(district, school, year, gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order,false);
	}
	
	/**
	 * Returns one String[65] per student. The layout is: 22 fixed fields (sidno through stadvisor,
	 * with district and year taken from the arguments), then 10 special ed, 10 clubs, 8 sports, 14
	 * programs, and stteam last. Without includePrograms, the 14 program slots are null, not "".
	 */
	public synchronized static Vector getStudentVectorSchLimit(final String district,
		final String school, 
		final String year, final String gdFrom, final String gdTo, final String nmFrom,
		final String nmTo, final boolean includeLeaveCodes, final String order, final boolean includePrograms) {
		
		// The dialog is hidden only at the end of the method. Any exception other than
		// SQLException leaves it on screen.
		WaitDialog w = new WaitDialog(new JFrame());
		w.show();
		Vector vec = new Vector();
		// Blank bounds widen the filter. Grades default to -1 through 12, and last names default
		// to "aa" through "ZZ", compared as strings in the database's collation.
		String gdFromTemp = (gdFrom.trim().length() == 0 ? "-1" : gdFrom);
		String gdToTemp = (gdTo.trim().length() == 0 ? "12" : gdTo);
		String nmFromTemp = (nmFrom.trim().length() == 0 ? "aa" : nmFrom);
		String nmToTemp = (nmTo.trim().length() == 0 ? "ZZ" : nmTo);

		

		String sql =
			"SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom,  stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, " +
			"stspec8, stspec9,  stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7,  stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, " +
			"stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,stteam,";
			
		if(includePrograms){
			sql += " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, " +
						"prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
		}
		sql += " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate " +
			"FROM " +
			"stu0001 ";
			
		//joins
		if(includePrograms){
			// With includePrograms, the join conditions below keep only students that have a
			// programs row with prprograms0 set.
			sql += " ,programs ";
		}
		

		//where
		sql += "where stdistrict=? ";
		sql +=" and stschool=? ";

		sql +=  " and styear=? and " +
			"to_number(stgrade,'00') >= cast(? as numeric) and to_number(stgrade,'00') <= cast(? as numeric) " +
			" and stlname >=? and " +
			"stlname <=? ";
		if (!includeLeaveCodes) {
			sql += " and ( stldate is null ) ";
		}
		if(includePrograms){
			sql += " and prdistrict = stdistrict and pryear = styear and " +
						"prsidno = stsidno and not prprograms0 is null";
		}
		// The order text is matched case-insensitively. Any unknown value sorts by grade.
		if (order.equalsIgnoreCase("by last name")) {
			sql += " order by stlname, stfname, stgrade";
		}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += " order by sthomeroom, stgrade, stlname, stfname";
		}
		else if (order.equalsIgnoreCase("sched")) {
			sql += " order by stgrade desc, stsidno, stlname, stfname";
		}
		else { //grade
			sql += "  order by stgrade, stlname, stfname";
		}
		
		System.out.println("Select student query: "+sql);
		
		ResultSet rs = null;
		String sidno = "";
		String lname = "";
		String fname = "";
		String midname = "";
		String grade = "";
		String homeroom = "";
		String team = "";
		String ldate = "";
		String edate = "";
		String school2 = "";
		String sthomeroom = "";
		String recnum = "";
		String ssn = "";
		String suffix = "";
		String gender = "";
		String ethnic = "";
		String bday = "";
		String stuSchool = "";
		String sthomeroomsid = "";
		
		String stadvisor = "";
		String stteam = "";

     try { dlstatic = new DataLink(PAMSFrame.getConnection()); } catch (Exception insdl) { insdl.printStackTrace(); System.out.println("exception insdl is:  " + insdl.toString()); }
    
		try {
			PreparedStatement ps = dlstatic.prepareStatement(sql, false);
			// Parameter order follows the WHERE clause: district, school, year, grade from, grade
			// to, name from, name to.
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, gdFromTemp);
			ps.setString(5, gdToTemp);
			ps.setString(6, nmFromTemp);
			ps.setString(7, nmToTemp);
			rs = ps.executeQuery();
			rs.beforeFirst();
			
			//special ed contains ten fields
			//athletics contains eight fields
			//clubs contains ten fields
			
			while (rs.next()) {
				sidno = rs.getString("stsidno");
				lname = rs.getString("stlname");
				fname = rs.getString("stfname");
				midname = rs.getString("stmidname");
				grade = rs.getString("stgrade");
				homeroom = rs.getString("sthomeroom");
				team = rs.getString("stteam");
				school2 = rs.getString("stschool");
				sthomeroom = rs.getString("sthomeroom");
				recnum = rs.getString("recnum");
				ssn = rs.getString("stssn");
				suffix = rs.getString("stsuffix");
				gender = rs.getString("stgender");
				ethnic = rs.getString("stethnic");
				bday = rs.getString("stbirthdate");
				stuSchool = rs.getString("stschool");
				ldate = rs.getString("stldate");
				edate = rs.getString("stedate");
				sthomeroomsid = rs.getString("sthomeroomsid");
				stadvisor = rs.getString("stadvisor");
				stteam = rs.getString("stteam");

				String[] stspec = new String[10];
				for (int k = 0; k < 10; k++) {
					stspec[k] = rs.getString("stspec" + k);
					stspec[k] = (stspec[k] != null ? stspec[k].trim() : "");
				}

				String[] stclub = new String[10];
				for (int k = 0; k < 10; k++) {
					stclub[k] = rs.getString("stclubs" + k);
					stclub[k] = (stclub[k] != null ? stclub[k].trim() : "");
				}

				String[] stsport = new String[8];
				for (int k = 0; k < 8; k++) {
					stsport[k] = rs.getString("stsport" + k);
					stsport[k] = (stsport[k] != null ? stsport[k].trim() : "");
				}
				
				String[] prprograms = new String[14];
				if(includePrograms){
					for (int k = 0; k < 14; k++) {
						prprograms[k] = rs.getString("prprograms" + k);
						prprograms[k] = (prprograms[k] != null ? prprograms[k].trim() : "");
					}
				}

				sidno = (sidno != null ? sidno.trim() : "");
				lname = (lname != null ? lname.trim() : "");
				fname = (fname != null ? fname.trim() : "");
				midname = (midname != null ? midname.trim() : "");
				grade = (grade != null ? grade.trim() : "");
				homeroom = (homeroom != null ? homeroom.trim() : "");
				team = (team != null ? team.trim() : "");
				ldate = (ldate != null ? ldate.trim() : "");
				edate = (edate != null ? edate.trim() : "");
				school2 = (school2 != null ? school2.trim() : "");
				sthomeroom = (sthomeroom != null ? sthomeroom.trim() : "");
				recnum = (recnum != null ? recnum.trim() : "");
				ssn = (ssn != null ? ssn.trim() : "");
				suffix = (suffix != null ? suffix.trim() : "");
				ethnic = (ethnic != null ? ethnic.trim() : "");
				gender = (gender != null ? gender.trim() : "");
				bday = (bday != null ? bday.trim() : "");
				stuSchool = (stuSchool != null ? stuSchool.trim() : "");
				sthomeroomsid = (sthomeroomsid != null ? sthomeroomsid.trim() : "");
				stadvisor = (stadvisor != null ? stadvisor.trim() : "");
				stteam = (stteam != null ? stteam.trim() : "");
				String[] row = {
					sidno, lname, fname, midname, grade, homeroom, team,
					ldate, school2, sthomeroom, recnum, ssn, suffix, ethnic, gender,
					bday, stuSchool, district, year, sthomeroomsid, edate, stadvisor, 
					stspec[0], stspec[1], stspec[2], stspec[3], stspec[4],stspec[5],
					stspec[6], stspec[7], stspec[8], stspec[9], stclub[0], stclub[1], stclub[2], 
					stclub[3], stclub[4], stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
					stsport[0], stsport[1], stsport[2], stsport[3], stsport[4], stsport[5], 
					stsport[6], stsport[7],prprograms[0], prprograms[1], prprograms[2], 
					prprograms[3], prprograms[4], prprograms[5], prprograms[6], prprograms[7], prprograms[8],
					prprograms[9], prprograms[10], prprograms[11],prprograms[12], prprograms[13],stteam
				};

				vec.addElement(row);
			}
			rs.close();
			rs = null;
		}
		catch (SQLException e) {
			error("scUtility.getStudentVector-" + e.toString());
			out(e.toString());
		}
		w.hide();

		return vec;
	}

	public JDialog getRedBox() {
		return redBoxDlg;
	}	

}
