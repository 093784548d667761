package pams.empsub;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.misc.showDialog;

public class EmpSubstituteAbsenteeForm extends JFrame implements TableModelListener, TableColumnModelListener,
		ListSelectionListener {

	boolean usecOfficeBool;
	pams.misc.DataLink dlink;
	javax.swing.JRadioButton ssnRB;

	boolean usingHRBool; // hr uses 'personalinfo', empsub otherwise
	
	Vector data;
	showDialog myDialog;
	String policyName;
	String schoolDistS;


	class EmpTranModel extends AbstractTableModel {
		int  rowCount;
		int  colCount;
		Vector dataEntries;
		Vector columnTitles;
		private Vector rows;
		private Vector columns;

		public EmpTranModel(Vector data,Vector headers,int rowCnt,int colCnt) {
			dataEntries = data;
			columnTitles = headers;
			rowCount = rowCnt;
			colCount = colCnt;
		}

		public Object getValueAt(int row, int col) {
			return((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		public int getRowCount() { return(rowCount); }
		
		public int getColumnCount() { return(colCount); }

		public boolean isCellEditable(int row, int col) {
			return(false);
		}
		
		public String getColumnName(int col) {
			return(columnTitles.elementAt(col).toString());
		}
	}


	/**
	 * Returns obj+func for the staff member's position in the given contract year, or "" when
	 * nothing matches. The id column is pessn when ssnRB is selected and pesid otherwise, so
	 * staffssn must hold that kind of id.
	 */
	String getobjfunc(String staffssn, String schS, String contractyrS) {
		String ofS = "";
		try {
			String idnameS = "pesid";
			if (ssnRB.isSelected())
				idnameS = "pessn";
			if (staffssn == null) staffssn = "";
			staffssn = staffssn.trim();
			if (schS == null) schS = "";
			schS = schS.trim();
			if (contractyrS == null) contractyrS = "";
			contractyrS = contractyrS.trim();
			// try the full site first
			String selS = "select obj,func from pesitpos where schoolyr=? and site=? and "+
				"ref = (select recnum from personalinfo where pedistrict=? and "+idnameS+"=?)";
			PreparedStatement tPS = dlink.prepareStatement(selS, true);
			tPS.setString(1, contractyrS);
			// The site column holds the district code followed by the school number, e.g. district
			// "12" and school "345" give "12345".
			tPS.setString(2, schoolDistS+schS);
			tPS.setString(3, schoolDistS);
			tPS.setString(4, staffssn);
			ResultSet tRS = tPS.executeQuery();
			// Only the first row is read; if several positions match, the others are ignored. Null
			// obj or func count as empty, so the result is obj then func joined with no separator.
			if (tRS != null && tRS.first()) {
				String objS = tRS.getString("obj");
				String funcS = tRS.getString("func");
				if (objS == null) objS = "";
				objS = objS.trim();
				if (funcS == null) funcS = "";
				funcS = funcS.trim();
				ofS = objS+funcS;
			} else {
				ofS = "";
				// site was not found - try again matching only the district part of the site
				selS = "select obj,func from pesitpos where schoolyr=? and "+
					"case when length(site)=7 then substr(site,0,5) else "+
					"substr(site,0,4) end = ? and "+
					"ref = (select recnum from personalinfo where pedistrict=? "+
					"and "+idnameS+"=?)";
				tPS = dlink.prepareStatement(selS, true);
				tPS.setString(1, contractyrS);
				tPS.setString(2, schoolDistS);
				tPS.setString(3, schoolDistS);
				tPS.setString(4, staffssn);
				tRS = tPS.executeQuery();
				if (tRS != null && tRS.first()) {
					String objS = tRS.getString("obj");
					String funcS = tRS.getString("func");
					if (objS == null) objS = "";
					objS = objS.trim();
					if (funcS == null) funcS = "";
					funcS = funcS.trim();
					ofS = objS+funcS;
				}
			}
			tRS = null;
			tPS = null;
		} catch (Exception e) { e.printStackTrace(); }
		return ofS;
	}

	private String centerTxt(String str, int charPerLine) {
		String centered = "";
		// Pads str so its midpoint lands near charPerLine/2. Example: "ABCD" in 20 gives start
		// 10-2=8 spaces. If str is longer than charPerLine, start is negative and no padding is
		// added. A null str throws.
		int backup = str.length() / 2;
		int middle = charPerLine / 2;
		int start = middle - backup;
		for (int i = 0; i < start; i++)
			centered += " ";
		centered += str;
		return centered;
	}

	/**
	 * Returns exactly len characters: null becomes "", trimmed text is padded with spaces. Text of
	 * len or more characters is cut to len-1 and ends with one space, so columns stay separated;
	 * e.g. "SMITHSON" with len 5 gives "SMIT ". Assumes len of at least 1.
	 */
	private String fixedLenRptStr(String str, int len) {
		String stfixed = "";
		if (str != null) {
			str = str.trim();
		} else {
			str = "";
		}
		int stlen = str.length();
		if (stlen > len - 1) {
			str = str.substring(0, len - 1);
			return str + " ";
		}
		int pad = len - stlen;
		stfixed = str;
		for (int i = 1; i <= pad; i++)
			stfixed += " ";
		return stfixed;

	} // fixedLenRptStr

	private String fixedLenRptStr(int len) {
		String stfixed = "";
		for (int i = 1; i <= len; i++)
			stfixed += " ";
		return stfixed;

	} // fixedLenRptStr

	private String addExtraLines(int len) {
		String stfixed = "";
		for (int i = 1; i <= len; i++)
			stfixed += "\n";
		return stfixed;
	} // addExtraLines
	
	
	/**
	 * Reads the policy document whose dodoc starts with policyName. Returns "" when the query
	 * fails or no row exists (after telling the user), null on a later SQLException, otherwise the
	 * trimmed text.
	 */
	private String getPolicy() { 
		String value = "";
		
		try {
			String query = "Select dotext from documents where dodoc like ? ORDER BY recnum";
			ResultSet rs2 = null;
			
			try {
				PreparedStatement policyPS = dlink.prepareStatement(query,false);
				policyPS.setString(1, policyName+"%");
				rs2 = policyPS.executeQuery();
			} catch (Exception e) {
				myDialog = new showDialog(getContentPane(), "Unable to select "+
					"the policy statement: "+policyName+"\n"+
					"No policy will be printed on the form(s).");
				System.out.println("Exception is: "+e+
									" - in 'getPolicy' of 'EmpSubstituteAbsenteeForm'");
				System.out.println("Query is: "+query);
				return "";
			}

			if (rs2 == null || (!rs2.first())) {
				String message = "The policy statement document named '"+
					policyName+"' is not found.\n\n"+
					"Please click the button labeled 'Policy' below, and create a "+
					"new policy statement.\n\n"+
					"You should save the document with the name of '"+
					policyName+"'\n\n"+
					"This document is not required, but will be printed "+
					"on the sub forms if you need to\n"+
					"print your own information on the sub forms.";
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);
				return value;
			}
			// With several matching documents, the last by recnum is used.
			rs2.last();
			value = rs2.getString("dotext");
			if (value != null) {
				value = value.trim();
			}
		} catch (SQLException e) {
		 	System.out.println("In 'getPolicy' - SQLException : " + e);
			return null;	
		}
		return value;
	} // getPolicy

	
	/**
	 * element is joined into the SQL text, not bound, so it must be a column name of the table in
	 * use. The table is personalinfo when usingHRBool is set, empsub otherwise.
	 */
	private String getEmpData(String element, String ssn, String errnameS) {
		String value = "";

		try {
			if (errnameS == null) errnameS = "";
			errnameS = errnameS.trim();
			
			String query = "";
			if (usingHRBool) {
				query = "Select " + element +
							" from personalinfo where " +
							"pessn = ? AND " +
		 					"pedistrict = ? " +
							"ORDER BY recnum";
			} else {
				query = "Select " + element +
							" from empsub where esssn = ? " +
							"AND esdistct = ? " +
							"ORDER BY recnum";
			}
			
			ResultSet rs2 = null;

			try {
				PreparedStatement empPS;
				if (!usingHRBool) {
					// The second argument of prepareStatement follows usecOfficeBool for empsub
					// but is always true for personalinfo.
					empPS = dlink.prepareStatement(query,usecOfficeBool);
				} else {
					empPS = dlink.prepareStatement(query, true);
				}
				empPS.setString(1, ssn);
				empPS.setString(2, schoolDistS);
				rs2 = empPS.executeQuery();
			} catch (Exception e2) { 
				myDialog = new showDialog(getContentPane(), "Unable to execute "+
					"query to get SUB information.\nSSN is: "+ssn);
				System.out.println("Exception is: "+e2+
							" - in 'getEmpData' of 'EmpSubstituteAbsenteeForm'");
				System.out.println("Query is: "+query);
				return "";
			}

			// no result set
			if (rs2 == null) {
				String message = "Could not open table ";
				if (usingHRBool) {
					message += "'personalinfo' ";
				} else {
					message += "'empsub' ";
				}
				message += "to get data.\nNotify database administrator\n"+
						"and continue with the program.";
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);
				return value;
			}

			// if no Records
			if (!rs2.first()) {
				String message = "";

				if (usingHRBool) {
					message += "The 'personalinfo' ";
				} else {
					message += "The 'empsub' ";
				}
				message += "table did not find a record for:\n\n"+
						"Name:  " + errnameS + "\n"+
						"SSN:  " + ssn + "\n"+
						"FIELD:  " + element + "\n\n"+
						"Check your employee master for the missing information.\n\n" +
						"If no name is listed, then you probably no longer have an\n" +
						"have employee record for the listed SSN.\n\n" +
						"The SSN found in the current absence record may no longer\n" +
						"exist in the employee master file, or the district number\n" +
						"has been changed for the current absence record.\n\n";
				System.out.println(message);
				System.out.println("ssn was:  " + ssn);
				System.out.println("element was:  " + element);
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				return value;
			}
			// Duplicate records for one SSN and district resolve to the highest recnum.
			rs2.last();
			value = rs2.getString(element);
			if (value != null) {
				value = value.trim();
			} else {
				value = "";
			}
		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
			return null;
		}
		return value;
	}
	
	// get the month from the passed date
	private String getMonth(String date) {
		String month = "";
		String tmp = date;
		if (tmp == null) return month;
		tmp = tmp.trim();
		int idx = tmp.indexOf('/');
		// Needs a month part before the first '/', e.g. "03/15/..." gives "MARCH". Only two-digit
		// zero-padded months match; "3/15" returns "".
		if (idx < 1) return month;
		tmp = tmp.substring(0, idx);
		if (tmp.equals("01")) {
			return "JANUARY";
		} else if (tmp.equals("02")) {
			return "FEBRUARY";
		} else if (tmp.equals("03")) {
			return "MARCH";
		} else if (tmp.equals("04")) {
			return "APRIL";
		} else if (tmp.equals("05")) {
			return "MAY";
		} else if (tmp.equals("06")) {
			return "JUNE";
		} else if (tmp.equals("07")) {
			return "JULY";
		} else if (tmp.equals("08")) {
			return "AUGUST";
		} else if (tmp.equals("09")) {
			return "SEPTEMBER";
		} else if (tmp.equals("10")) {
			return "OCTOBER";
		} else if (tmp.equals("11")) {
			return "NOVEMBER";
		} else if (tmp.equals("12")) {
			return "DECEMBER";
		}
		return "";
	}
	
	// true if this is a central office account #
	private boolean centralOffice(String schoolNum) {
		if (schoolNum == null) schoolNum = "";
		schoolNum = schoolNum.trim();
		// anything with a '700' anywhere in it counts as central office
		int sevenHundI = schoolNum.indexOf("700", 0);
		if (sevenHundI > -1) return true;
		return false;
	}

} // EmpSubstituteAbsenteeForm
