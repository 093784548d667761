package pams.sped;

import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class studentf extends javax.swing.JFrame
		implements java.awt.event.ItemListener, java.awt.event.MouseListener, Observer {

	DataLink dlink = null;
	private HashMap tboxes = null;
	private HashMap tlists = null;
	private java.sql.ResultSet rs2;
	private java.sql.ResultSet rs;
	private boolean noMaster = false;
private boolean noCurrYearMaster = false;
	private String fullName = "";
	private String year = "";
	private String state;
	public String stuElem;
	private String[] schlist;
	private PrintStream ps;	
private javax.swing.JComboBox jcmbbxCurrentHomeBaseSchool;
private  String  stdistOption = "";
private String  schoolNumber = "700";
private String presentDatabaseS = "CURRENT";
private String ASOFDATE = "";
	
public void exQuery2(String sidno){
		stuElem = "Select " +
				  		"stlname, stfname, stmidname, stsuffix, stgrade, stedate, stecode, stschool, " +
				  		"stdistrict, stsidno, stgender, stethnic, stlcode, stldate, stssn, staddress1, " +
				  		"staddress2, stcity, ststate, stzip, stzip4, staddress1911, " +
				  		"staddress2911, stcity911, ststate911, stzip911, stzip4911, stbirthdate, " + 
						"stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, " +
						"sthomelangcode, " +						
						"stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, sthphone, sthphone1, " +
						"stghomeph, stghomeph1, stgworkph, stgworkph1, " + 
					    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, " +
					    "stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911, stgzip4911, stgdistrict, " +
					    "stresideswithlname, stresideswithfname, stresideswithmidname, stresideswithtitle, " +
					    "stresideswithsuffix, strelpartguard, " +
						"stgrade, " +						
					    "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
					    "stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, stfaddress1, stfaddress2, " +
					    "stfcity, stfstate, stfzip, stfzip4, " +
					    "stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, stmaddress1, stmaddress2, " +
						"stmcity, stmstate, stmzip, stmzip4, stmworkph, stmworkph1,  " +
					    "stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, steaddress1, steaddress2, " +
						"stecity, stestate, stezip, stezip4, steworkph, steworkph1, " +
						"stfworkph, stfworkph1, " + 
						"stchangedate, styear " +
					"FROM stu0001";
		String schquery = "";
		if (schoolNumber.equals("700")){
			schquery = "";
		}
		else {
			schquery = " AND stschool = '" + schoolNumber + "'"; 
		}
		String asofdateOption = "";
		if (!ASOFDATE.equals("")){
			asofdateOption = 
					" AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " + 
					"AND stldate is null) OR ((stedate is null OR " +
					"stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE + "' OR " +
					"stldate is not null)) ) ";
		}

		String pquery = stuElem + " WHERE stsidno = '" + sidno + "'" + " AND styear = '" + year + "'" + 
		 stdistOption + schquery + asofdateOption + " order by stldate ";
		System.out.println(pquery);	
	noCurrYearMaster = false;
	try {
	    rs2 = dlink.executeQuery(pquery, false);
	    if (rs2 == null){
		pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
		 + stdistOption + schquery + " order by styear, stedate, stldate ";
		System.out.println("no student master for as of date try other query: " + pquery);
		rs2 = dlink.executeQuery(pquery, false);
		if (rs2 == null){
			noMaster = true;
		} 
		else {
		    noMaster = false;
		    rs2.last();
		    int rows = rs2.getRow();
		    if (rows > 1) {
			noCurrYearMaster = true;
		    } 
		    else if (rows == 0) {
			noMaster = true;
		    }
		}
	    } 
	    else {
		noMaster = false;
		rs2.last();
		int rows = rs2.getRow();
		if (rows > 1) {
		    return ; //more than one row found
		} 
		else if (rows == 0 ) { // no rows found
		    pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
			+ stdistOption + schquery + " order by styear, stedate, stldate ";
		    System.out.println("no student master for as of date try other query: " + pquery);						
		    rs2 = dlink.executeQuery(pquery, false);
		    if (rs2 == null){
			noMaster = true;
		    }
		    else {
			noMaster = false;
			rs2.last();
			rows = rs2.getRow();
			if (rows > 1) { // more than one found
			    noCurrYearMaster = true;
			} 
			else if (rows == 0 ) { // none found
			    noMaster = true;
			}
		    }

		}
	    }
	}
	catch (SQLException e) {
	    SQLException ex = e;
	    String message;
	    while (ex != null){
		message = "SQL Exception: " + ex.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error",
					      JOptionPane.ERROR_MESSAGE );
		ex = ex.getNextException();
		ps.println(message);
	    }
	}
	catch (Exception ex){
	    ex.printStackTrace();
	}
}

    
    public void exQuery2(String sidno, String ssn, int refNum, String spedRecnum) {

		stuElem = "Select " +
				  		"stlname, stfname, stmidname, stsuffix, stgrade, stedate, stecode, stschool, " +
				  		"stdistrict, stsidno, stgender, stethnic, stlcode, stldate, stssn, staddress1, " +
				  		"staddress2, stcity, ststate, stzip, stzip4, staddress1911, " +
				  		"staddress2911, stcity911, ststate911, stzip911, stzip4911, stbirthdate, " + 
						"stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, " +
						"sthomelangcode, " +						
						"stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, sthphone, sthphone1, " +
						"stghomeph, stghomeph1, stgworkph, stgworkph1, " + 
					    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, " +
					    "stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911, stgzip4911, stgdistrict, " +
					    "stresideswithlname, stresideswithfname, stresideswithmidname, stresideswithtitle, " +
					    "stresideswithsuffix, strelpartguard, " +
						"stgrade, " +						
					    "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
					    "stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, stfaddress1, stfaddress2, " +
					    "stfcity, stfstate, stfzip, stfzip4, " +
					    "stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, stmaddress1, stmaddress2, " +
						"stmcity, stmstate, stmzip, stmzip4, stmworkph, stmworkph1,  " +
					    "stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, steaddress1, steaddress2, " +
						"stecity, stestate, stezip, stezip4, steworkph, steworkph1, " +
						"stfworkph, stfworkph1, " + 
						"stchangedate, styear " +
					"FROM stu0001";

		String schquery = "";
		if (schoolNumber.equals("700")){
			schquery = "";
		}
		else {
			schquery = " AND stschool = '" + schoolNumber + "'"; 
		}
		String asofdateOption = "";
		if (!ASOFDATE.equals("")){
			asofdateOption = 
					" AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " + 
					"AND stldate is null) OR ((stedate is null OR " +
					"stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE + "' OR " +
					"stldate is not null)) ) ";
		}
		String pquery = 
			stuElem + " WHERE stsidno = '" + sidno + "'" + " AND styear = '" + year + "'" + 
			stdistOption + schquery + asofdateOption + " order by stldate ";
		
		System.out.println(pquery);	
		noCurrYearMaster = false;
		try {
			rs2 = dlink.executeQuery(pquery, false);
			if (rs2 == null){
				pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
							+ stdistOption + schquery + " order by styear, stedate, stldate ";
				System.out.println("no student master for as of date try other query: " + pquery);
				rs2 = dlink.executeQuery(pquery, false);
				if (rs2 == null){
					noMaster = true;
				} 
				else {
					noMaster = false;
					rs2.last();
					int rows = rs2.getRow();
					if (rows > 1) {
						noCurrYearMaster = true;
					} 
					else if (rows == 0) {
						noMaster = true;
					}
				}
			} 
			else {
				noMaster = false;
				rs2.last();
				int rows = rs2.getRow();
				if (rows > 1) {
					return ; //more than one row found
				} 
				else if (rows == 0 ) { // no rows found
					pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
							+ stdistOption + schquery + " order by styear, stedate, stldate ";
					System.out.println("no student master for as of date try other query: " + pquery);	
					
					rs2 = dlink.executeQuery(pquery, false);
					if (rs2 == null){
						noMaster = true;
					}
					else {
						noMaster = false;
						rs2.last();
						rows = rs2.getRow();
						if (rows > 1) { // more than one found
							noCurrYearMaster = true;
						} 
						else if (rows == 0 ) { // none found
							noMaster = true;
						}
					}

				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
												JOptionPane.ERROR_MESSAGE );
				ex = ex.getNextException();
				ps.println(message);
			}
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}
    
    public void exQuerySped(String sidno, int refnum){
	String spedquery = "Select * FROM specialed WHERE" +
	    " sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
	
	try{
	    System.out.println("exQuerySped= " + spedquery);
	    rs = dlink.executeQuery(spedquery, false);
	    if (rs == null){
		System.out.println("rs is null ");
	    }
	    rs.first();
	}
	catch (SQLException e) {
	    SQLException ex = e;
	    String message;
	    while (ex != null){
		message = "SQL Exception: " + ex.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error",
					      JOptionPane.ERROR_MESSAGE );
		ex = ex.getNextException();
		ps.println(message);
	    }
	}
	catch (Exception ex){
	    ex.printStackTrace();
	}
				
    }


	/**
		Sets state from the latest row of the table 'sysfile'.
	*/
	public void getDistrict(){
		String yearquery = "SELECT sydistrict, systate FROM sysfile ORDER BY sysfile.recnum DESC";
		try{
			rs = dlink.executeQuery(yearquery, false);
			if (rs == null){
				String message = "Could not open java table 'sysfile' to get district information.\n" +
				"Exit program and update field 'sydistrict' and 'systate' to district and state.";
				showMessage(message);
				ps.println(message);
				return;
			}
			rs.first();
			state = rs.getString("systate");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}
		}
	}


	/**
		Fills the combo box with the schools in the table 'sponsor'
		of the java database.
	*/
	public void getSchools(){
		String squery = "SELECT spschool, spname FROM sponsor WHERE spyear = '" +
		year + "' ORDER BY spschool";
		System.out.println("getSchools squery: " + squery);
		try{
			rs = dlink.executeQuery(squery, false);
			if (rs == null){
				String message = "Could not open java table 'sponsor' to get school list.\n" +
				"Exit program and update field 'spschool' to school number and \n" +
				"'spname' to school name.";
				showMessage(message);
				ps.println(message);
				return;
			}
			if (!rs.next()){
				String message = "The java table 'sponsor' is present but empty.";
				showMessage(message);
				return;
			}
			rs.beforeFirst();
			int i = 0;
			while (rs.next()){
				String schnum = rs.getString ("spschool");
				if (schnum != null){
					schnum = schnum.trim();
					String schname = rs.getString ("spname");
					if (schname != null){
						schname = schname.trim();
					}
					String schstr = schnum + " " + schname;
					i++;
					jcmbbxCurrentHomeBaseSchool.addItem(schstr);
				}				
			}
			schlist = new String[i];
			rs.beforeFirst();
			String schnum;
			String schname;
			i = 0;
			while (rs.next()){
				schnum = rs.getString ("spschool");
				if (schnum != null){
					schnum = schnum.trim();
					schname = rs.getString ("spname");
					if (schname != null){
						schname = schname.trim();
					}
					String schstr = schnum + " " + schname;
					schlist[i] = schstr;
					i++;
				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				showMessage(message);
				ps.println(message);
			}
		}
	}

	/**
		Gets the maximum record number in the table specialed of the java database.
		@return int maxrecnum
	*/
	public int getRecnum(){
		String query = "SELECT max(recnum) from specialed";
		ResultSet maxrs;
		int maxrecnum = 0;
		try{
			maxrs = dlink.executeQuery (query, false);
			if (maxrs == null) {
				String message = "The table 'specialed' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return maxrecnum;
			}
			if (!maxrs.next()) {
				String message = "The table 'specialed' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
				return maxrecnum;
			}
			maxrecnum = maxrs.getInt("max");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}
		}
		return maxrecnum;
	}

	  public int getRecnumMin(){
		String query = "SELECT min(recnum) from tempsped";
		ResultSet minrs;
		int minrecnum = 0;
		try{
			minrs = dlink.executeQuery (query, false);
			if (minrs == null) {
				String message = "The table 'tempsped' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);

				return minrecnum;
			}
			if (!minrs.next()) {
				String message = "The table 'tempsped' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
				return minrecnum;
			}
			minrecnum = minrs.getInt("min");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}

		}
		return minrecnum;
	  }
	/**
		Shows whether a database is present in the table 'specialed'.
		@return boolean true or false.
	*/
	private boolean getTables(String tname){
		String databaseQuery = "SELECT distinct sedatabase from specialed order by sedatabase";
		try{
			java.sql.ResultSet dbrs = dlink.executeQuery (databaseQuery, false);
			if (dbrs == null) {
				System.out.println("dbrs is null ");
			}
			dbrs.last();
			dbrs.getRow();
			String dataName = "";
			dbrs.beforeFirst();
			while (dbrs.next()){
				dataName = dbrs.getString("sedatabase");
				if (dataName == null){
					dataName = "";
				}
				else{
					dataName = dataName.trim();
				}
				if (dataName.equals(tname)){
					return true;
				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}	
		}
		return false;
	}

	/**
		Normalizes a date string: removes dashes, puts slashes into
		MMDDYYYY dates and widens two-digit years to four digits.
		@return the date String, or "" for null
	*/
	private String checkDateStr(String st){
		int idx;
		String s = st;
		if (s == null){
			return "";
		}
		s = s.trim();
		idx = s.indexOf('-');
		while (idx != -1){
			s = s.substring(0,idx) + s.substring(idx + 1);
			idx = s.indexOf('-');
		}
		idx = s.indexOf('/');
		String rest = s.substring(3);
		int restSlash = rest.indexOf('/');
		if (idx != 2 && restSlash != 2){ // date format is MMDDYYYY
			s = s.substring(0,2) + "/" + s.substring(2,4) + "/" + s.substring(4);
		}
		int len = s.length();
		if (len == 8){
			String syear = s.substring(6);
			try{
				int dyear = Integer.parseInt(syear);
				if (dyear > 49){
					s = s.substring(0,6) + "19" + s.substring(6);
				}
				else{
					s = s.substring(0,6) + "20" + s.substring(6);
				}
			}
			catch (Exception e){
				String message = "NumberFormatException: " + e.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null,
													  message,
													  "Error",
													  javax.swing.JOptionPane.ERROR_MESSAGE );
				ps.println(message);
			}

		}
		return s;
	}

	/**
		Select the correct item in the listbox using the string values parsed
		from the database.
	*/
	private void setListBox(String[] dbvalues, javax.swing.JList listname,
	int listsize, int numCharsValue){
		int index = -1;
		int numselected = dbvalues.length;
		int indices[] = new int[numselected];
		int j, i;
		String sub;
		String s;
		Object o;
		boolean found = false;
		for (j  = 0; j < numselected; j++){
			found = false;
			for (i = 0; i < listsize; i++){
				listname.setSelectedIndex(i);
				o = null;
				o = listname.getSelectedValue();
				s = o.toString();
				sub = s.substring(0, numCharsValue);

				if (dbvalues[j].equals(sub)){
					index = i;
					found = true;
					indices[j] = i;
					break;
				}
			}
			if (!found){
				String message =
				"Could not set list box for " + getListname(listname) + " to code " + dbvalues[j] +
				" for student " +  fullName + "\nEither this code is obsolete or the " +
				"list box is missing choices. If choices are missing, \n" +
				"contact your technology coordinator.";
				ps.println(message);
				javax.swing.JOptionPane.showMessageDialog(null,
														  message,
														  "Notice",
														  javax.swing.JOptionPane.INFORMATION_MESSAGE );
			}
		}
		if (numselected == 1){
			listname.setSelectedIndex(index);
			listname.ensureIndexIsVisible(index);
		}
		else{
			listname.setSelectedIndices(indices);
			listname.ensureIndexIsVisible(indices[0]);
		}
	}

	/**
		Select the correct item in the listbox using the integer values parsed
		from the database.
	*/
	private void setListBox(int[] dbvalues, javax.swing.JList listname,
	int listsize, int numCharsValue){
		int index = -1;
		int numselected = dbvalues.length;
		int indices[] = new int[numselected];
		int j, i;
		int val;
		String sub;
		String s;
		Object o;
		boolean found = false;
		for (j  = 0; j < numselected; j++){
			found = false;
			for (i = 0; i < listsize; i++){
				listname.setSelectedIndex(i);
				o = null;
				o = listname.getSelectedValue();
				s = o.toString();
				sub = s.substring(0, numCharsValue);
				val = Integer.parseInt(sub);
				if (dbvalues[j] == val){
					index = i;
					found = true;
					indices[j] = i;
					break;
				}
			}
			if (!found){
				String message =
				"Could not set list box for " + getListname(listname) + " to code " + dbvalues[j] +
				" for student " +  fullName + "\nEither this code is obsolete or the " +
				"list box is missing choices. If choices are missing, \n" +
				"contact your technology coordinator.";
				ps.println(message);
				javax.swing.JOptionPane.showMessageDialog(null,
														  message,
														  "Notice",
														  javax.swing.JOptionPane.INFORMATION_MESSAGE );
			}
		}
		if (numselected == 1){
			listname.setSelectedIndex(index);
			listname.ensureIndexIsVisible(index);
		}
		else{
			listname.setSelectedIndices(indices);
			listname.ensureIndexIsVisible(indices[0]);
		}
	}

	/**
		Gets the name of the listbox.
		@return the name of the listbox as stored in tlists.
	*/
	private String getListname(javax.swing.JList listname){
		Iterator it = null;
		String sub = null;
		String bname = "";
		it = tlists.keySet().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if (obj.equals(listname) == true){
				String s = (String)tlists.get(obj);
				bname = s;
				return bname;
			}
		}
		return bname;
	}

	/**
		Selects the correct item in the combo box using the integer
		value parsed from the database.
	*/
	private int setComboBox(int dbvalue, javax.swing.JComboBox boxname, int numCharsValue){
		int num = boxname.getItemCount();
		int i = 0;
		int slen = 0;
		Object o;
		String s;
		String sub;
		int val;
		for (i = 0; i < num; i++){
			boxname.setSelectedIndex(i);
			o = null;
			o = boxname.getSelectedItem();
			s = o.toString();
			if (s != null){
				s = s.trim();
				slen = s.length();
				if (slen < numCharsValue){
					continue;
				}
				else{
					sub = s.substring(0, numCharsValue);
					val = Integer.parseInt(sub);
					if (dbvalue == val){
						return i;
					}
				}
			}
		}
		if (dbvalue != 0){
			String message = "Could not set combo box for " + getBoxname(boxname) + " to code " + dbvalue +
			" for student " +  fullName + "\nEither this code is obsolete or the " +
			"combo box is missing choices. If choices are missing, \n" +
			"contact your technology coordinator.";
			ps.println(message);
			javax.swing.JOptionPane.showMessageDialog(null,
													  message,
													  "Notice",
													  javax.swing.JOptionPane.INFORMATION_MESSAGE );
		}
		return -1;
	}

	/**
		Selects the correct item in the combo box using the string
		value parsed from the database.
	*/
	private int setComboBox(String sval, javax.swing.JComboBox boxname, int numCharsValue){
		int num = boxname.getItemCount();
		int i = 0;
		int slen = 0;
		Object o;
		String s;
		String sub;
		for (i = 0; i < num; i++){
			boxname.setSelectedIndex(i);
			o = null;
			o = boxname.getSelectedItem();
			s = o.toString();
			if (s != null){
				s = s.trim();
				slen = s.length();
				if (slen <= numCharsValue){
					continue;
				}
				else{
					sub = s.substring(0, numCharsValue);
					if (sub.equals(sval)){
						return i;
					}
				}
			}
		}
		String message = "Could not set combo box for " + getBoxname(boxname) + " to code " + sval +
		" for student " +  fullName + "\nEither this code is obsolete or the " +
		"combo box is missing choices. If choices are missing, \n" +
		"contact your technology coordinator.";
		ps.println(message);
		javax.swing.JOptionPane.showMessageDialog(null,
												  message,
												  "Notice",
												  javax.swing.JOptionPane.INFORMATION_MESSAGE );
		return -1;
	}

	/**
		Gets the name of the combo box.
		@return the name of the combo box as stored in tboxes.
	*/
	private String getBoxname(javax.swing.JComboBox boxname){
		Iterator it = null;
		String sub = null;
		String bname = "";
		it = tboxes.keySet().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if (obj.equals(boxname) == true){
				String s = (String)tboxes.get(obj);
				bname = s;
				return bname;
			}
		}
		return bname;
	}

	/**
		Returns true if database value is contained in array.
	*/
	private boolean inArray(String[] array, String dbvalue){
		int num = array.length;
		int i;
		String s;
		for (i = 0; i < num; i++){
			s = array[i];
			if (s != null){
				s = s.trim();
			}
			if (dbvalue.equals(s)){
				return true;
			}
		}
		return false;
	}

	/**
		Returns array item that starts with an integer value parsed
		from the database.
	*/
	private String getArrayValue(int dbvalue, String[] array, int numCharsValue){
		int num = array.length;
		int i;
		String s;
		String sub;
		int val;
		for (i = 0; i < num; i++){
			s = array[i];
			sub = s.substring(0, numCharsValue);
			val = Integer.parseInt(sub);
			if (dbvalue == val){
				return s;
			}
		}
		return "";
	}

}
