/*
 * Binds Swing text fields, combo boxes and check boxes to the columns of one table or a
 * comma-joined set of tables, and moves records between those components and the database. Find
 * builds a query on the unique key from the filter, the link condition and the values typed into
 * the order fields, and keeps the matching keys in the scrollable result set prs. toScreen then
 * loads the full row for the current key into rs and writes every bound component. Save builds an
 * INSERT or UPDATE from the components whose text differs from rs, and Delete removes the row by
 * its key. Before almost every query, readiploc sets atcoBool, which chooses between the Central
 * Office connection and the local one. Listeners are told of every redisplay, clear, save and
 * delete.
 */
package pams.EmpsubDB;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import pams.Master;
import pams.empsub.esgetJStaffIPLocation;
import pams.misc.CodeReader;
import pams.misc.DBComboBoxModel;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.datatabDB;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Subclasses supply the table, the default order and the unique field, and may override linkField,
 * joined and ToolTips. As an ActionListener the class turns button commands into navigation and
 * edit calls.
 */
public abstract class EmpsubDB implements ActionListener {
	
	/**
	 * School and district are set to trimmed, non-null strings before readiploc runs, because
	 * readiploc falls back to them and compares mySchoolS directly.
	 */
	public EmpsubDB(Master m) {

		System.out.println("EmpsubDB, version " + this.getVersion());

		master = m;
		
		// create own datalink object using the given master
		try {
			// A failure here is only printed, and dl then stays null.
			dl = new DataLink(m);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		} // end try/catch

		mySchoolS = master.getSchool();
		if(mySchoolS == null) mySchoolS = "";
		mySchoolS = mySchoolS.trim();
		myDistS = master.getDistrict();
		if(myDistS == null) myDistS = "";
		myDistS = myDistS.trim();							

		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		} // end try/catch

	} // end constructor


	/**
	 * Does the same work as the one-argument constructor, and also keeps the container that Save
	 * uses as the parent of its confirmation dialog and that getControlPanel passes to the record
	 * surfer.
	 */
	public EmpsubDB(Master m, Container myContainer) {

		System.out.println("EmpsubDB, version " + this.getVersion());

		master = m;
		
		// create own datalink object using the given master
		try {
			dl = new DataLink(m);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		} // end try/catch

		mySchoolS = master.getSchool();
		if(mySchoolS == null) mySchoolS = "";
		mySchoolS = mySchoolS.trim();
		myDistS = master.getDistrict();
		if(myDistS == null) myDistS = "";
		myDistS = myDistS.trim();	
		myCont = myContainer;		

		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		} // end try/catch
		
	} // end constructor

	
	/**
	 * Sets nothing, so master, dl and myCont keep their declared null defaults.
	 */
	public EmpsubDB() {
		System.out.println("EmpsubDB, version " + this.getVersion());
	} // end constructor - empty

	
	/**
	 * True only while the last Find, navigation or redisplay left both prs and rs on a row.
	 */
	public boolean recordLoaded() {
		return onRec;		
	} // end method - recordLoaded

		
	/**
	 * The location is read again on each call, so a changed preference takes effect on the next
	 * connection. The chosen connection is also cached in con, and a null result is reported
	 * through master.
	 */
	public Connection getConnection() {
		
		if(master == null) System.out.println("Master is NULL!");

		// to get the connection, need to know the location of the records -- CO or LOCAL
		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}

		try {	
			if (atcoBool)
				con = master.getCOConnection();
			else
				con = master.getConnection();
		} catch (Exception setcon) {
			setcon.printStackTrace();
			System.out.println("in method 'getConnection', of EmpsubDB, was trying to get 'con' based on boolean 'atcoBool'");
		} // end try/catch
		
		if (con == null ) {
			master.addError("Connection broken.");
			master.SpitErrors();
		} // end if (1)
		
		return con;
		
	} // end method - getConnection


	/**
	 * Runs a one-row query on getTable only to capture its column metadata. On failure md stays
	 * null, so getColumnCount tries again on its next call.
	 */
	private void setMetaData() {
		
		try {	
			String query = "SELECT * FROM " + this.getTable();
			query += " LIMIT 1";
			// 'atcoBool' defines whether the data is read from Local or Central Office
			try {
				String locationS = readiploc();
				if(locationS == null) locationS = "";
				locationS = locationS.trim();
				if(locationS.equals("Central Office"))
					atcoBool = true;
				else
					atcoBool = false;
			} catch (Exception getrecloc) {
				getrecloc.printStackTrace();
				System.out.println("in EmpsubDB, was trying to set boolean for records location");
			}
			try {
				ResultSet results = dl.executeQuery(query, atcoBool);
				md = results.getMetaData();
			} catch (Exception e) {
				md = null;
				master.addError("DB: Unable to setMetaData: " + e);
			} // end catch
			
		} catch (Exception allEx) {
			master.addError("Unable to get employees from file");
			System.out.println("Exception allEx is: " + allEx + " - in 'EmpsubDB'");
		} // end try/catch
	
	} // end method - setMetaData


	/**
	 * Returns the 1-based column index whose name equals the field exactly, or 0 when the field is
	 * null or absent. For example, with columns (id, name), "name" gives 2 and "emp.name" gives 0.
	 * Calling getColumnCount first loads md when it is not yet loaded.
	 */
	public int inMetaData(String field) {
		
		int x, columnCount;

		columnCount = getColumnCount();

		if (field == null) return 0;
		
		for (x=1;x <= columnCount; ++x) {
			try {
				// A column that throws is skipped, and the search goes on with the next index.
				if (md.getColumnName(x).equals(field)) 
						return x;
			} catch (SQLException e) {			
			} // end try/catch
		} // end for loop
		
		return 0;
	
	} // end method - inMetaData
	

	/**
	 * Returns true when a one-row select on the given table raises no SQLException. Nothing from
	 * the result is kept.
	 */
	public boolean validTable(String table) {
	
		if(table == null) return false;
		
		// 'atcoBool' defines whether the data is read from Local or Central Office
		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}
		try {
			dl.executeQuery("SELECT * FROM " + table + " LIMIT 1", atcoBool);
		} catch (SQLException e) {
			return false;
		} // end try/catch
		
		return true;
		
	} // end method - validTable


	/**
	 * Loads the metadata on first use. When that fails the count is 0, so inMetaData rejects every
	 * field.
	 */
	public int getColumnCount() {
		if (md == null) setMetaData();
		if (md == null) return 0;
		
		try {
			return md.getColumnCount();
		} catch (SQLException e) {}
		
		return 0;
	
	} // end method - getColumnCount
	

	/**
	 * Reads from rs, the full row loaded by toScreen, not from the key set prs. The value is
	 * trimmed, and null is returned on any error or when no row is loaded.
	 */
	public String getString(String field) {
		String str = null;
		if (field == null) return null;
		if (rs == null) return null;
		
		try {
			str = rs.getString(field);
		} catch (Exception e) {} // end try/catch
		
		if(str != null) str = str.trim();
		return str;
	
	} // end method - getString


	public void setOrder(String[] order) {
		setOrder(order, false);
	} // end method - setOrder


	/**
	 * Builds SOrder from the fields known to the metadata. Order holds the same array the caller
	 * passed, so prefixes are stripped and rejected entries nulled in the caller's array as well.
	 * Example: {"emp.last","bogus","first"} gives " ORDER BY last, first" and leaves {"last",
	 * null, "first"}; with descend true each kept field gets " DESC".
	 */
	public void setOrder(String[] order, boolean descend) {

		int z, x;
		
		if (order == null) {
			 Order = null;
			 SOrder = null;
			 return;
		} // end if (1)
		
		SOrder = " ORDER BY ";
		Order = order;

		for (x=z=0; x < order.length; ++x) {
			
			// strip 'table.' from field name
			if(order[x].indexOf('.') != -1) {
				order[x] = order[x].substring((order[x].indexOf('.') + 1), order[x].length());
			} // end if
			
			// A rejected field stays in the array as null, and Find skips null entries.
			if (inMetaData(order[x]) == 0) {
				Order[x] = null;
				continue;
			} // end if (1.1)
			
			// z counts the fields accepted so far, so a comma goes in only between accepted
			// fields.
			if (z != 0) SOrder += ", ";
			
			if (descend)
				SOrder += order[x] + " DESC";
			else
				SOrder += order[x];

			++z;
			
		} // end for loop (1)
		
		// If no field is accepted, SOrder becomes empty and Order becomes null, so Find adds
		// neither conditions nor ordering.
		if (z < 1) {
			SOrder = "";
			Order = null;
		} // end if(2)

	} // end method - setOrder



	public String[] getOrder() {
		return Order;
	} // end method - getOrder


	public ResultSet getResultSet() {
		return rs;
	} // end method - getResultSet
	

	/**
	 * Returns false for the listed numeric and binary types, whose values Save writes without
	 * quotes. Every other type, including DATE and the character types, returns true and is
	 * quoted.
	 */
	protected boolean checkStringType(int type) {
		int x;
		int[] types = {Types.BIT, Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.FLOAT, 
		               Types.REAL, Types.DOUBLE, Types.NUMERIC, Types.DECIMAL, Types.BINARY,
		               Types.VARBINARY, Types.LONGVARBINARY, Types.BIGINT};
		
		for(x=0; x < types.length; ++x)
			if (type == types[x]) return false;
			
		return true;
		
	} // end method - checkStringType


	public void addDBListener(EmpsubDBListener ob) {
		if (ob == null) return;
		// The Vector allows duplicates, so a listener added twice is signalled twice.
		listeners.add(ob);
	} // end method - addDBListener


	public void removeDBListener(EmpsubDBListener ob) {
		if (ob == null) return;
		// Removes only the first matching entry.
		listeners.remove(ob);		
	} // end method - removeDBListener


	/**
	 * type is compared by reference, so it matches the literals passed within this class. null
	 * sends DBChange. For "Save" and "Delete", any listener returning false makes the result
	 * false, but the rest of the listeners are still called.
	 */
	private boolean signalDBListeners(String type) {

		EmpsubDBListener ob;
		Iterator it;
		boolean ret = true;
	
		if (listeners.isEmpty()) return ret;
		
		it = listeners.iterator();
		while (it.hasNext()) {
		
			ob = (EmpsubDBListener) it.next();
	
			if (ob == null) continue;

		    try {	
			
				if (type == null)
					ob.DBChange(this);
				else if (type == "Clear")
					ob.DBClear(this);
				else if (type == "Save") {
					if (!ob.DBSave(this)) ret = false;
				} else if (type == "Delete") {
					if (!ob.DBDelete(this)) ret = false;
				} // end if/else if/else
			
		    } catch (NullPointerException npe) {} // end try/catch

		} // end while loop			
		
		return ret;
		
	} // end method - signalDBListeners


	/**
	 * Strips any "table." prefix from the unique field and parses the value for that column from
	 * rs. A missing value is passed to Functions.atoi unchanged.
	 */
	protected int getRecordNumber() {
		int x = 0;
		
		String jnk = uniqueField();
		if(jnk.indexOf('.') != -1)
			jnk = jnk.substring((jnk.indexOf('.') + 1), jnk.length());
		x = Functions.atoi(getString(jnk));
		
		return x;
		
	} // end method - getRecordNumber


	/**
	 * When on a record, the full row is queried again by the key at the current prs position, so
	 * rs always matches the cursor. Otherwise only fillScreen runs, and it blanks the components
	 * when onRec is false.
	 */
	public void toScreen() {
	
		Set keys = null;
		Iterator it;
		String query, field, junk;
		JTextComponent key = null;
	
		if (map.isEmpty()) return;
	
		if (onRec && prs != null) {

			if (con == null) con = getConnection();
			if (md == null) setMetaData();
		
			query = "SELECT " + uniqueField();					
			keys = map.keySet();
			
			it = keys.iterator();
			while (it.hasNext()) {
			
				key = (JTextComponent) it.next();
				
				if (key == null) continue;
				
				field = (String) map.get(key);
				
				if (field == null) continue;
				
				junk = uniqueField();
				// The unique field is already first in the select list. In a join its bare name is
				// also skipped, so the key column is not selected twice.
				if (field.equals(junk)) continue;
			
				if (!joined() || !junk.substring((junk.indexOf('.') + 1), junk.length()).equals(field)) {
					query += ", " + field;
				} // end if 

			} // end while loop
	
			query += " FROM " + this.getTable();
		
			try {
			
				junk = uniqueField();
				if (joined()) {
					// Example: uniqueField "emp.id" and key 42 in a join give "... WHERE <link>
					// AND emp.id = 42". The key is written without quotes.
					query += " WHERE " + linkField() + " AND ";
				} else {
					query += " WHERE ";
				} // end if/else
			
				// The key is read from prs by the bare column name, because the result set labels
				// carry no table prefix.
				query += uniqueField() + " = " + prs.getString(junk.substring((junk.indexOf('.') + 1), junk.length()));
			
			} catch (Exception e) {
				onRec = false;
				rs = null;
				master.addError("DB: toScreen: Query: Error: " + e);
				master.SpitErrors();
				return;
			} // end try/catch
		
			try {
				String locationS = readiploc();
				if(locationS == null) locationS = "";
				locationS = locationS.trim();
				if(locationS.equals("Central Office"))
					atcoBool = true;
				else
					atcoBool = false;
			} catch (Exception getrecloc) {
				getrecloc.printStackTrace();
				System.out.println("in EmpsubDB, was trying to set boolean for records location");
			}

			try {
				rs = dl.executeQuery(query, atcoBool);
				// onRec tells whether a row came back for that key. fillScreen uses it to choose
				// between filling and blanking.
				onRec = rs.next();
			} catch (SQLException e) {
				onRec = false;
				rs = null;
				master.addError("DB: toScreen: Find: " + e);
				master.SpitErrors();
				return;
			} //end try/catch
		
			fillScreen();
		
			return;
		
		} // end if (1)
		
		fillScreen();

	} // end method - toScreen


	/**
	 * Text is written before the DBChange signal, so combo and check box models see the new values
	 * in their hidden fields. master.updateUI then refreshes the display.
	 */
	private void fillScreen() {
		Set keys;
		keys = map.keySet();
		
		Iterator it;
		JTextComponent key = null;
		
		it = keys.iterator();
		while (it.hasNext()) {
		
			key = (JTextComponent) it.next();
			if (key == null) continue;
		
			if (!onRec)
				key.setText(null);
			else {
				key.setText(getString((String) map.get(key)));
			} // end if/else
		
		} // end while loop

		this.signalDBListeners(null);
		master.updateUI();

	} // end method - fillScreen


	public void Find() {
		
		Find(true);
	
	} // end method - Find


	/**
	 * With bufferRS, non-date order fields use >= plus LIMIT 1 to find the first matching row. The
	 * query is then rerun without those conditions and scrolled to that key, so Next and Previous
	 * browse its neighbours. Without bufferRS, every typed field must match with =, and prs is the
	 * result of that stricter query.
	 */
	public void Find(boolean bufferRS) {
		int x, z, a, recnum, rec;
		
		String junk, query, fullquery;
		JTextComponent field = null;
		ResultSet trs;
		
		String[] order = Order;

		if (map.isEmpty()) return;
		if (con == null) con = getConnection();
		if (md == null) setMetaData();
		
		query = "SELECT " + uniqueField() + " FROM " + getTable();
		
		z = x = 0;
			
		if (joined()) {
		
			if (Filter == null)
				query += " WHERE " + linkField() + " ";
			else
				query += " WHERE " + Filter + " AND " + linkField() + " ";
			
			// In a join the link condition counts as one condition, so later fields join with AND,
			// and buffering still applies even when nothing is typed.
			z = 1;
			
		} else if (Filter != null) {
		
			query += " WHERE " + Filter + " ";
			
		} // end if (2)
		
		// fullquery is copied before the typed values are added. It keeps the filter and the link
		// but not the typed values, and is the set that the buffered prs browses.
		fullquery = query.trim();
		
		if (Order != null && Order.length >= 1) {
			
			for (a = 0; a < Order.length; ++a) {
				
				if (Order[a] == null) continue;
									
				field = getDBKey(Order[a]);
				
				if (field == null) continue; 
				
				junk = field.getText();

				try {					 
					// The type is looked up even for empty fields. An unknown field gives column
					// index 0, the lookup throws, and x falls back to 0.
					x = md.getColumnType(inMetaData(Order[a]));
				} catch (Exception e) {
					x = 0;
				} // end try/catch
				
				if (junk == null || junk.equals("")) continue;
				
				if (z == 0) {
					if (Filter == null) 
						query += " WHERE ";
					else 
						query += " AND ";
				} else {
					query += " AND ";
				} // end if/else
				
				query += Order[a];
				
				// Date columns always use an exact match on the formatDate result. A field of only
				// spaces passes the empty check, formats to "", and so becomes "= NULL".
				if (x != Types.DATE && bufferRS)
					query += " >= '" + quoteText(junk) + "'";
				else {
					
					if (x == Types.DATE) junk = formatDate(junk);
					
					if (!junk.equals(""))
						query += " = '" + quoteText(junk) + "'";	
					else
						query += " = NULL";
					
				} // end if/else
				
				++z;
				
			} // end for loop (2)
		
			query += SOrder;
			fullquery += SOrder;
			
		} // end if (3)
		
		// Example: table emp, key id, Filter "sch=1", order {"last"}, typed "Sm" give a query that
		// selects id from emp where sch=1 and last >= 'Sm', ordered by last, LIMIT 1.
		if (z > 0) query += " LIMIT 1";
		
		// 'atcoBool' defines whether the data is read from Local or Central Office
		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}

		try {
			System.out.println("FIND(), query in EmpsubDB.java is:  " + query);
			prs = dl.executeQuery(query, atcoBool);
			onRec = prs.next();
		} catch (SQLException e) {
			prs = null;
			onRec = false;
			master.addError("DB: Find: " + e);
			master.SpitErrors();
			return;
		} // end try/catch

		toScreen();
		
		// With no conditions prs already holds the whole ordered set, so there is nothing to
		// scroll to.
		if (z == 0 || !bufferRS) return;
		
		junk = uniqueField();
		junk = junk.substring((junk.indexOf('.') + 1), junk.length());
		recnum = Functions.atoi(getString(junk));
	
		try {	
			trs = dl.executeQuery(fullquery, atcoBool);
			rec = -1;
			
			// A key of 0 leaves trs before its first row. Otherwise rows are read until the key
			// matches. If the key never matches, reading past the end throws SQLException, which
			// is reported, and prs keeps the one-row result.
			if (recnum != 0) {
				while (recnum != rec) {
					trs.next();
					junk = uniqueField();
					junk = junk.substring((junk.indexOf('.') + 1), junk.length());
					rec = Functions.atoi(trs.getString(junk));
				} // end while loop
			} // end if (1)
		
			prs = trs;
			
		} catch (SQLException sqle) {
			master.addError("DB: Find Sub: " + sqle);
			master.SpitErrors();
		} // end try/catch
   	
   	} // end method - Find


	/**
	 * Without prs, runs Find and reports true. At the end of the set it steps back onto the last
	 * row and returns without a redisplay, so the screen keeps showing that row.
	 */
	public boolean Next() {

		boolean ret = false;

		if (prs == null) {
			Find();
			return true;		
		} // end if

		try {		
			onRec = prs.next();
			if(!onRec) {
				onRec = prs.previous();
				return onRec;
			} else
				ret = true;
				
		} catch (SQLException e) {				
			master.addError("DB: Next: " + e);
			master.SpitErrors();
			ret = false;
		} // end try/catch
		
		this.toScreen();
		return ret;
	
	} // end method - Next


	/**
	 * Mirrors Next. At the start of the set it steps forward again and returns without a
	 * redisplay.
	 */
	public boolean Previous() {

		boolean ret = false;

		if (prs == null) {
			Find();
			return true;		
		} // end if (1)

		try {		
			onRec =  prs.previous();
			if(!onRec) {
				onRec = prs.next();
				return onRec;
			} else
				ret = true;
		
		} catch (SQLException e) {				
			master.addError("DB: Previous: " + e);
			master.SpitErrors();
			ret = false;
		} // end try/catch

		this.toScreen();
		return ret;

	} // end method - Previous


	/**
	 * Runs Find first when nothing is loaded. toScreen runs whether or not first() succeeded.
	 */
	public boolean First() {

		boolean ret = false;

		if (prs == null)
			this.Find();

		try {		
			ret = prs.first();
		} catch (SQLException e) {				
			master.addError("DB: First: " + e);
			master.SpitErrors();
			ret = false;
		} // end try/catch

		this.toScreen();
		return ret;
	
	} // end method - First


	public boolean Last() {

		boolean ret = false;

		if (prs == null)
			this.Find();

		try {				
			ret = prs.last();
		} catch (Exception e) {
			master.addError("DB: Last: " + e);
			master.SpitErrors();
			ret = false;
		} // end try/catch

		this.toScreen();
		return ret;
	
	} // end method -Last

	
	public boolean Save() {
		return Save(false);
	};


	/**
	 * Listeners may veto before anything is written. A missing prs or a record key of 0 forces an
	 * INSERT. Only components whose trimmed text differs from rs are written on update. An
	 * unchanged save re-finds the record and returns false. An INSERT is followed by Find so the
	 * new row gets displayed.
	 */
	public boolean Save(boolean newRec) {

		int x, elements, rec, type;
		Iterator it;
		JTextComponent jt;
		String test, jnk, part1, part2, field, box, data, tt, testfldS;
		boolean isStringType;
		JDialog msg = null;
		String tmpS = "";

		// 'atcoBool' defines whether the data is written to Local or Central Office
		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}
		
		x = 0;
		tt = getTable();
		isStringType = false;
				
		if (!signalDBListeners("Save")) return false;
		if (map.isEmpty()) return false;
		if (md == null) setMetaData();
		if (con == null) con = getConnection();
		
		jnk = uniqueField();
		jnk = jnk.substring((jnk.indexOf('.') + 1), jnk.length());
		test = getString(jnk);
		if(test != null) {							
			test = test.trim();							
			rec = Functions.atoi(test);
		} else 
			rec = 0;
		// treat as a new record when there is no result set or no record id
		if (prs == null || rec == 0) newRec = true;
		
		// when joined, write to the first table of the join only
		if(joined()) {
			// In a join only the table before the first comma is written, so the fields bound to
			// other tables are expected to exist in it.
			tt = tt.substring(0, tt.indexOf(','));
		} // end if
						
		if (newRec)
			part1 = "INSERT INTO " + tt + " (";
		else
			part1 = "UPDATE " + tt + " SET ";
			
		part2 = "";			
		
		for (x = elements = 0, it = map.keySet().iterator(); it.hasNext();) {
		
			jt = (JTextComponent) it.next();							
			if (jt == null) continue;
							
			box = jt.getText();
							
			if (box != null) {								
				box = box.trim();
				if (box.equals("")) box = null;								
			} // end if (1)

			field = (String) map.get(jt);

			testfldS = tt + "." + field;
			// When the unique field carries no prefix for this table, the bare field is compared
			// instead. On insert this still finds the key column and leaves it out of the column
			// list.
			if(uniqueField().indexOf(tt + ".") < 0) {
				testfldS = field;
			} // end if
			if(testfldS == null) testfldS = "";	
			testfldS = testfldS.trim();
			if (newRec) {
				// the unique field is not written when inserting a new record
				if(testfldS.equals(uniqueField()))					
					continue;
			}
			
			data = getString(field);
			if(data != null)
				data = data.trim();

			// The && groups bind before the ||. An unchanged non-empty value is skipped only on
			// update, while a field empty both in rs and on screen is skipped on insert and update
			// alike.
			if ((data != null) && (box != null) && box.equals(data) && !newRec || (data == null) && (box == null))
				continue;

			try {
				// A field missing from the metadata gives column index 0, which throws, so it is
				// written as a quoted string.
				type = md.getColumnType(inMetaData(field));
				isStringType = checkStringType(md.getColumnType(inMetaData(field)));					
			} catch (SQLException e) {
				// default to insert as a string type
				isStringType = true;
				type = 0;
			} // end try/catch

			if (type == Types.DATE) {
				box = formatDate(box);
				if(MiscFunctions.nullCheck(box)) box = box.trim();
				if(!MiscFunctions.nullCheck(box)) {
					box = "null";
					isStringType = false;
				}
			} // end if
			// Any value still empty becomes the unquoted SQL null literal. That also keeps box
			// non-null for the replacement loops below.
			if(MiscFunctions.nullCheck(box)) box = box.trim();
			if(!MiscFunctions.nullCheck(box)) {
				box = "null";
				isStringType = false;
			}

			// Apostrophes become backticks and slashes become dashes, so a formatted date
			// YYYY/MM/DD is written as YYYY-MM-DD.
			while (box.indexOf('\'') != -1) 
				box = box.replace('\'', '`');

			while (box.indexOf('/') != -1)
				box = box.replace('/', '-');
				
			// cut the value to the column's display size
			if(box != null && !box.equalsIgnoreCase("null"))
				box=trimUnknown(tt, box, field, dl, atcoBool);

			// Apostrophes are already gone at this point, so quoteText only doubles backslashes
			// before the value is wrapped in quotes.
			if (isStringType)
				box = quoteText(box);
				
			// Example: insert with fields name and age gives "INSERT INTO t (name, age) VALUES
			// ('Ann', 30)". Update gives "UPDATE t SET name='Ann', age=30".
			if (elements == 0) {
				if (newRec) {
					part1 += field;
					part2 += ") VALUES (";
					if (isStringType)
						part2 +=  "'" + box + "'";
					else 
						part2 += box;								
				} else {
					part1 += field + "=";
					if (isStringType)	
						part1 += "'" + box + "'";
					else
						part1 += box; 
				} // end if(+)							
			} else {		
				if (newRec) {
					part1 += ", " + field;
					if (isStringType)	
						part2 += ", '" + box + "'";
					else
						part2 += ", " + box; 								
				} else {
					part1 += ", " + field + "=";
					if (isStringType)	
						part1 += "'" + box + "'";
					else
						part1 += box;					
				} // end if(++)
			} // end if(#)
	
			++elements;
						
		} // end while (2) iterator loop

		if (elements == 0) {
			System.out.println("DB: Save: No Data to save.");
			try {
				this.Find();
				this.toScreen();
			} catch (Exception e) {
				master.addError("ERROR:  " + e);
				master.SpitErrors();
			} // end try/catch
			return false;
		} // end if
		else if (!newRec) {
			// The key comes from rs and is written without quotes.
			part1 += " WHERE " + uniqueField() + " = " + getString(jnk);
		} else {
			part1 += part2 + ")";
		} // end if/else
		
		try {
			System.out.println("in 'Save' method, part1 (sql) is:  " + part1);
			dl.executeUpdate(part1, atcoBool);
		} catch(Exception ee) {
			ee.printStackTrace();
			tmpS = "Unable to save your record:\n\n  " + ee.getMessage();
			JOptionPane opt = new JOptionPane(tmpS, JOptionPane.ERROR_MESSAGE);
			// The error dialog is non-modal and owned by a new hidden frame, so false is returned
			// as soon as it shows.
			Frame tmpF = new JFrame();
			msg = opt.createDialog(tmpF, "");
			msg.setModal(false);
			msg.setVisible(true);
			return false;
		}
					
		try {
			if (newRec)
				this.Find();
			this.toScreen();
		} catch (Exception e) {
			master.addError("ERROR:  " + e);
			master.SpitErrors();
		} // end try/catch
	
		// Confirms the save in a showDialog on myCont and then drops the reference.
		myDialog = new showDialog(myCont, "Your record has been saved", true);
		myDialog = null;
		
		return true;
		
	} // end method - Save


	// prepares a text value for use inside a quoted SQL string literal
	private String quoteText(String value) {
		// Backslashes are doubled before apostrophes become backticks. For example, O'Brien\x
		// becomes O`Brien\\x, and null stays null.
		if (value == null) return null;
		return value.replace("\\", "\\\\").replace('\'', '`');
	} // end method - quoteText


	/**
	 * Finds the column by trimmed label in one row of metadata. For column types 1 and 12 only, it
	 * trims the value and cuts it to the display size, so "Smithson" with size 5 becomes "Smith".
	 * A value for any other type, or for a column not found, is returned unchanged. Missing
	 * arguments return the value as given, and null input gives "".
	 */
	String trimUnknown(String dbasenameS,String invalueS,String infieldnameS,DataLink sdl, boolean coBool) {
		String returnS = invalueS;

		try {
			if(returnS == null) returnS = "";
			if(invalueS == null) invalueS = "";
			if(dbasenameS == null) dbasenameS = "";
			dbasenameS = dbasenameS.trim();
			if(infieldnameS == null) infieldnameS = "";
			infieldnameS = infieldnameS.trim();
			if(dbasenameS.equals("") || returnS.trim().equals("") || infieldnameS.equals("") || sdl == null) return returnS;
			ResultSet sRS = sdl.executeQuery("select * from " + dbasenameS + " LIMIT 1", coBool);

			if(sRS != null) {
				for(int tI=1; tI<=sRS.getMetaData().getColumnCount(); tI++) {
					String enameS = sRS.getMetaData().getColumnLabel(tI);
					if(enameS == null) enameS = "";
					enameS = enameS.trim();
					if(enameS.equals(infieldnameS)) {
						int colTypeI = sRS.getMetaData().getColumnType(tI);
						if(colTypeI != 1 && colTypeI != 12)
							break;
						int maxlenI = sRS.getMetaData().getColumnDisplaySize(tI);
						returnS = returnS.trim();
						if(returnS.length() > maxlenI)
							returnS = returnS.substring(0, maxlenI);
						break;
					}
				}
			}
		}
		catch(Exception trimunknown) {
			trimunknown.printStackTrace();
		}
		// don't give null if we expect empty string:
		if(returnS == null) returnS = "";
		return returnS;
	}


	/**
	 * Requires a displayed record and no veto from a listener. The row is removed by the bare key
	 * name, using the value in rs. In a join the table is taken from the prefix of the unique
	 * field.
	 */
	public boolean Delete() {

		String del = null;
		
		// when joined, delete from the main table only

		// 'atcoBool' defines whether the data is deleted from Local or Central Office
		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}

		if (!onRec) return false;

		if (prs == null) return false;
		if (!signalDBListeners("Delete")) return false;

		try {
			if(joined()) {
				String uni = uniqueField().substring(0,uniqueField().indexOf('.'));
				del = "DELETE FROM " + uni;
			}
			else
				del = "DELETE FROM " + getTable();

			String junk = uniqueField();
			if(uniqueField().indexOf('.') != -1) {
				junk = junk.substring((junk.indexOf('.') + 1), junk.length());
			} // end if
			del += " WHERE " + junk + " = " + getString(junk);

			dl.executeUpdate(del, atcoBool);

		} catch (SQLException e) {
			System.out.println("DB: Delete: SQLError: " + e);
			return false;
		} // end try/catch

		// Clear empties prs and the components. Next then finds prs null and runs Find on the
		// blank screen, so browsing restarts from the filter and link alone.
		Clear();
		Next();

		return true;
	
	} // end method - Delete


	/**
	 * prs and onRec are reset before toScreen so that it blanks every component. Listeners
	 * therefore get DBChange first and DBClear after it.
	 */
	public synchronized void Clear() {
		prs = null;
		onRec = false;
		toScreen();
		signalDBListeners("Clear");
	} // end method - clear


	/**
	 * Returns a component bound to exactly this column, or null. With several bindings the one
	 * returned depends on HashMap iteration order.
	 */
	public JTextComponent getDBKey(String field) {
		
		Iterator it = map.keySet().iterator();
		JTextComponent jt;
		
		while (it.hasNext()) {
			jt = (JTextComponent) it.next();
			if (map.get(jt).equals(field)) {
				return jt;
			} // end if
		} // end while loop
		
		return null;
	
	} // end method - getDBKey


	/**
	 * Reads every value of the column across the whole table or join, ignoring Filter. Returns
	 * null on SQLException.
	 */
	public Vector getAll(String fieldName) {

		String query;
		Vector vec;
		ResultSet rr;

		try {
			String locationS = readiploc();
			if(locationS == null) locationS = "";
			locationS = locationS.trim();
			if(locationS.equals("Central Office"))
				atcoBool = true;
			else
				atcoBool = false;
		} catch (Exception getrecloc) {
			getrecloc.printStackTrace();
			System.out.println("in EmpsubDB, was trying to set boolean for records location");
		}

		vec = new Vector();
		if (con == null) con = getConnection();
		
		try {			 		
			query = "SELECT " + fieldName + " FROM " + getTable();
			rr = dl.executeQuery(query, atcoBool);
			while(rr.next())
				vec.add(rr.getString(fieldName));

		} catch (SQLException e) {
			vec = null;
		} // end try/catch

		return vec;
		
	} // end method - getAll


	/**
	 * The school and district come from secadd "Staff" and then "ALL" when master.pk is "Y", then
	 * from master, then from the constructor values. The panel is built once and cached, so later
	 * calls ignore any changes.
	 */
	public JPanel getControlPanel() {
		
		String  tmpschS = "";
		String  tmpdistS = "";
		
		if(master != null) {
			try {
				if(master.pk.equalsIgnoreCase("Y")) {
					secadd thisAdd = new secadd(master,"Staff");

					tmpschS = thisAdd.schoolNumberS;
					tmpdistS = thisAdd.schoolDistrictS;
				}
			}
			catch(Exception getschdis) {
				System.out.println("in 'EmpsubDB', method getControlPanel(), exception getschdis is:  " + getschdis);
				System.out.println("will default to sch/dist from master if possible");
				tmpschS = "";
				tmpdistS = "";
			}

			if(tmpschS == null) tmpschS = "";
			if(tmpschS.equals("") && master.pk.equalsIgnoreCase("Y")) {
				// if can't use above method, try:
				try {
					secadd thisAdd = new secadd(master, "ALL");
					tmpschS = thisAdd.schoolNumberS;
					tmpdistS = thisAdd.schoolDistrictS;
				} catch (Exception getschdis2) {
					getschdis2.printStackTrace();
					System.out.println("in 'EmpsubDB', method getControlPanel(), exception getschdis2 is:  " + getschdis2.toString());
					System.out.println("will default to sch/dist from master if possible");
					tmpschS = "";
					tmpdistS = "";
				} // end try/catch
			}
			
			if(tmpschS == null) tmpschS = "";
			tmpschS = tmpschS.trim();
			if(tmpdistS == null) tmpdistS = "";
			tmpdistS = tmpdistS.trim();
			
			if(tmpschS.equals("")) {
				try {
					if(master != null) tmpschS = master.getSchool();
				} catch(Exception getmsch) {
					System.out.println("in 'EmpsubDB', method getControlPanel(), exception getmsch is:  " + getmsch);
				} // end try/catch
			} // end if(1.1)

			if(tmpdistS.equals("")) {
				try {
					if(master != null) tmpdistS = master.getDistrict();
				} catch(Exception getmdist) {
					System.out.println("in 'EmpsubDB', method getControlPanel(), exception getmdist is:  " + getmdist);
				} // end try/catch
			} // end if(1.2)

			if(tmpschS == null) tmpschS = "";
			tmpschS = tmpschS.trim();
			if(tmpdistS == null) tmpdistS = "";
			tmpdistS = tmpdistS.trim();

		} // end if(1)

		if(tmpschS == null) tmpschS = "";
		tmpschS = tmpschS.trim();
		if(tmpdistS == null) tmpdistS = "";
		tmpdistS = tmpdistS.trim();
		if(tmpschS.equals("")) tmpschS = mySchoolS;
		if(tmpdistS.equals("")) tmpdistS = myDistS;
		if(tmpschS == null) tmpschS = "";
		tmpschS = tmpschS.trim();
		if(tmpdistS == null) tmpdistS = "";
		tmpdistS = tmpdistS.trim();
		
		// orderelementsV is handed over as it stands, so setBoxElements must run before the first
		// call for its entries to be there when the panel is built.
		if (controlPanel == null)
			controlPanel = new EmpsubRecordSurfer(this,myCont,master, tmpschS, tmpdistS, orderelementsV);
		
		return controlPanel;

	} // end method - getControlPanel


	/**
	 * Appends the trimmed, non-empty string form of each element, keeping duplicates. A null or
	 * empty vector adds nothing, and an element that throws stops the loop but keeps the entries
	 * added before it.
	 */
	public void setBoxElements(Vector inelementsV) {
		
		try{

			if(inelementsV == null) inelementsV = new Vector(1, 1);
			if(inelementsV.isEmpty()) return;

			for(int sI=0; sI < inelementsV.size(); sI++) {
				String elemS = inelementsV.elementAt(sI).toString();
				if(elemS == null) elemS = "";
				elemS = elemS.trim();
				if(elemS.equals("")) continue;
				if(!elemS.equals(""))
					orderelementsV.add(elemS);
			} // end vector for loop

		} 
		catch(Exception setboxskips) {
			setboxskips.printStackTrace();
		}
	} // end method - setBoxElements


	/**
	 * The check box is bound through a hidden JTextField holding the column value. CheckBoxInfo
	 * listens to both the database and the box to keep the two in step.
	 */
	public void addRelation(JCheckBox ob, String dbItem) {
	
		JTextField tf;
		
		if (ob == null || dbItem == null) return;
		
		if (inMetaData(dbItem) == 0) {
			System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
			return;
		} // end if
			
		tf = new JTextField();

		boxmap.put(ob, tf);
		assignToolTip(ob, dbItem);

		addRelation(tf, dbItem);
	
		CheckBoxInfo cbi = new CheckBoxInfo(ob, tf);
		addDBListener(cbi);
		ob.addItemListener(cbi);
		ob.setBackground(master.getDefaultColor(3));
	
	} // end method - addRelation


	public void addRelation(JComboBox ob, String dbItem) {
	
		addRelation(ob, dbItem, null);
	
	} // end method - addRelation
	
	
	/**
	 * The code table comes from the CodeReader through the column's lookup name. A box that
	 * already has a DBComboBoxModel only gets its map replaced. Otherwise any old binding is
	 * dropped, and a hidden field plus a new model, registered as a listener, take its place.
	 */
	public void addRelation(JComboBox ob, String dbItem, TreeMap codeTable) {
	
		JTextField tf;
		EmpsubDBComboBoxModel model = null;
		String lookUp;
		CodeReader codeReader = master.getCodeReader();

		if (ob == null || dbItem == null) return;

		if (codeReader == null) {
			System.out.println("DB: No Code Reader defined.");
			return;
		} // end if (1)

		if (inMetaData(dbItem) == 0) {
			System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
			return;
		} // end if
			
		if (codeTable == null) {
		
			lookUp = codeReader.getDBCode(dbItem);
		
			if (lookUp == null || lookUp.equals("")) {
				System.out.println("DB: Can't find code lookup name for " + dbItem + ".");
				return;
			} // end if
		
			codeTable = codeReader.getCodes(lookUp);
		
		} // end if
		
		if (ob.getModel() instanceof DBComboBoxModel) {
			((DBComboBoxModel) ob.getModel()).setMap(codeTable);
			return;			
		} // end if
			
		if (boxmap.containsKey(ob)) {
			removeRelation(ob);
		} // end if
			
		tf = new JTextField();
		boxmap.put(ob, tf);
		
		addRelation(tf, dbItem);
			
		assignToolTip(ob, dbItem);

		model = new EmpsubDBComboBoxModel(tf, codeTable, ob);
		model.setDB(this);
		addDBListener(model);
	
		ob.setModel(model);
	
	} // end method - addRelation


	/**
	 * Works like the three-argument form, but "emp_class" and "emp_code" are tried per district
	 * first. For example, " 12 " gives "emp_code_12", and a missing or empty table falls back to
	 * "emp_code".
	 */
	public void addRelation(JComboBox ob, String dbItem, TreeMap codeTable, String distS) {
	
		JTextField tf;
		EmpsubDBComboBoxModel model = null;
		String lookUp;
		String nlookUp;
		CodeReader codeReader = master.getCodeReader();

		if (ob == null || dbItem == null) return;

		if (codeReader == null) {
			System.out.println("DB: No Code Reader defined.");
			return;
		} // end if (1)

		if (inMetaData(dbItem) == 0) {
			System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
			return;
		} // end if
			
		if (codeTable == null) {
		
			lookUp = codeReader.getDBCode(dbItem);
		
			if (lookUp == null || lookUp.equals("")) {
				System.out.println("DB: Can't find code lookup name for " + dbItem + ".");
				return;
			} // end if
			
			// the 'emp_class' and 'emp_code' code tables are looked up per district first:
			if(lookUp.equals("emp_class") || lookUp.equals("emp_code")) {
				if(distS == null) distS = "";
				distS = distS.trim();
				// if dist passed in, use its lookups (codetables)
				nlookUp = lookUp;
				if(!distS.equals("")) nlookUp += "_" + distS;
				codeTable = codeReader.getCodes(nlookUp);
				// if there is no district code table, then use default:
				if(codeTable == null || codeTable.isEmpty())
					codeTable = codeReader.getCodes(lookUp);

			} // end if(1.1)
			else
				codeTable = codeReader.getCodes(lookUp);
			
		} // end if
		
		if (ob.getModel() instanceof DBComboBoxModel) {
			((DBComboBoxModel) ob.getModel()).setMap(codeTable);
			return;			
		} // end if
			
		if (boxmap.containsKey(ob)) {
			removeRelation(ob);
		} // end if
			
		tf = new JTextField();
		boxmap.put(ob, tf);
		
		addRelation(tf, dbItem);
			
		assignToolTip(ob, dbItem);

		model = new EmpsubDBComboBoxModel(tf, codeTable, ob);
		model.setDB(this);
		addDBListener(model);
	
		ob.setModel(model);
	
	} // end method - addRelation


	/**
	 * The column must exist in the metadata. Rebinding a component replaces its old column, and
	 * several components may share one column.
	 */
	public void addRelation(JTextComponent ob, String dbItem) {

		if (ob == null || dbItem == null) return;

		if(inMetaData(dbItem) == 0) {
			System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
			return;
		} // end if

		if (map.containsKey(ob))
			removeRelation(ob);

		assignToolTip(ob, dbItem);
		map.put(ob, dbItem);

	} // end method - addRelation


	/**
	 * Drops the hidden field binding and then the box entry. The listener model added for the box
	 * stays registered.
	 */
	public void removeRelation(JComboBox ob) {

		if (boxmap.isEmpty()) return;
		if (ob == null) return;
		
		removeRelation((JTextField) boxmap.get(ob));
		boxmap.remove(ob);

	} // end method - removeRelation (1)


	public void removeRelation(JTextComponent ob) {

		if (map.isEmpty()) return;
		if (ob == null) return;

		map.remove(ob);

	} // end method - removeRelation (2)


	/**
	 * Removes every component bound to the column. Iterator.remove allows removal during iteration
	 * without ConcurrentModificationException.
	 */
	public void removeRelation(String dbItem) {

		Iterator it = map.keySet().iterator();
		JTextComponent jt;

		while (it.hasNext()) {

			jt = (JTextComponent) it.next();
			if (map.get(jt).equals(dbItem))
				it.remove();

		} // end while (1)

	} // end method - removeRelation (3)


	public void removeAllRelations() {

		map.clear();
		boxmap.clear();

	} // end method - removeAllRelations


	/**
	 * A combo or check box is first mapped to its hidden field. The result is null for an unbound
	 * object.
	 */
	public String getRelation(Object thing) {
		Object field = null;
	
		if (thing instanceof JComboBox) {
			thing = boxmap.get(thing);
		} // end if

		if (thing instanceof JCheckBox) {
			thing = boxmap.get(thing);
		} // end if
	
		field = map.get(thing);
	
		return (String) field;
	
	} // end method - getRelation


	/**
	 * Finds the first component bound to the column. When that is the hidden field of a box, the
	 * box is returned instead, so callers get the visible component.
	 */
	public Object getRelation(String dbfield) {
		Object thing = null;
		Object key = null;
		JTextField f1 = null;
		
		Set keys = map.keySet();
		Iterator it;
		String field;
		
		it = keys.iterator();
		
		while (it.hasNext()) {
		
			key = (JTextComponent) it.next();
			
			if (key == null) continue;
			
			field = (String) map.get(key);
			
			if (field != null && dbfield.equals(field)) {
				thing = key;
				break;
			} // end if
		
		} // end while loop

		// map a hidden text field back to its combo box or check box
		if (thing != null) {
			keys = boxmap.keySet();
			it = keys.iterator();
				
			while (it.hasNext()) {
				
				key = it.next();
				
				if (key == null) continue;       
				
				f1 = (JTextField) boxmap.get(key);
				
				if (f1 != null && f1.equals(thing)) {
					thing = key;
					break;
				} // end if
				
			} // end while loop
		} // end if		

		return thing;
	
	} // end method - getRelation
	

	/**
	 * The tooltip text is the data tab's text for the field, followed by " - " and the field name.
	 * The data tab is loaded once, and overriding ToolTips to return false turns tooltips off.
	 */
	public void assignToolTip(JComponent ob, String dbField) {

		if (ob == null ||  dbField == null || master == null) return;

		if(!ToolTips()) return;

		if (master.getCodeReader() == null) return;

		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
				System.out.println("DB: assignToolTip: " + e);
				return;
			} // end
		} // end if

		ob.setToolTipText(datatab.getToolTip(dbField) + " - " + dbField);

	} // end method assignToolTip


	/**
	 * Normalizes to YYYY/MM/DD. Blank gives "", and fewer than 6 characters are returned as given.
	 * Dashes become slashes. MM/DD/YY gets a century, 20 for YY of 50 or less and 19 above, and is
	 * then reordered. Six digits MMDDYY with YY 51 give 1951/MM/DD.
	 */
	public String formatDate(String date) {

		int tint;
		String tstr;

		if (date == null || "".equals(date.trim())) return "";
		if (date.length() < 6) return date;
		if (date.indexOf("-") != -1)
			while (date.indexOf("-") != -1)
				date = date.replace('-', '/');

		if (date.indexOf("/") != -1) {										
			if (date.length() < 10) {

				if (date.length() < 8) return date;

				tint  = Functions.atoi(date.substring(6, 8));

				if (tint <= 50)
					date = date.substring(0, 6) + "20" + date.substring(6, 8);
				else
					date = date.substring(0, 6) + "19" + date.substring(6, 8);
					
			} // end if		

			// A slash as the third character marks MM/DD/YYYY. Values already in YYYY/MM/DD are
			// left as they are.
			if ("/".equals(date.substring(2, 3)))
				date = date.substring(6, 10) + "/" +
				       date.substring(0, 5);

		} else {
	
			tstr = "";
			if (date.length() == 8)
				tstr = date.substring(4, 8);
			else
				tstr = date.substring(4, 6);
				
			tint = Functions.atoi(tstr);

			if (tstr.length() != 4) {
				if (tint <= 50)
					tstr = "20" + tstr;
				else
					tstr = "19" + tstr;
			} // end if

			date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);

		} // end if
	
		return date;
	
	} // end method - formatDate


	/**
	 * Unknown commands are ignored. Exceptions are reported through master, so the wait cursor on
	 * the source is always restored.
	 */
	public void actionPerformed(ActionEvent e) {

		String name = e.getActionCommand();
		Object c = e.getSource();

		if (c instanceof Container)
			((Container) c).setCursor(waitCur);

		try {
			if (name.equals("Next"))
				Next();
			else if (name.equals("Previous"))
				Previous();
			else if (name.equals("Find"))
				Find();
			else if (name.equals("Clear"))
				Clear();
			else if (name.equals("Save"))
				Save();	
			else if (name.equals("Delete"))
				Delete();	
			else if (name.equals("First"))
				First();	
			else if (name.equals("Last"))
				Last();					
		} catch (Exception ee) {
			master.addError("DB: " + name + ": " + ee);
			master.SpitErrors();
			ee.printStackTrace();
		} // end try/catch

		if (c instanceof Container)
			((Container) c).setCursor(defCur);

	} // end method - actionPerformed


	// returns the table or join to search 
	public abstract String getTable();

	// returns an array of default search fields
	public abstract String[] getDefaultOrder();

	// returns the table's unique field
	public abstract String uniqueField();
	
	/**
	 * Subclasses that make joined return true return the SQL condition that links the tables here.
	 * Find and toScreen add it to the WHERE clause.
	 */
	public String linkField() {
		return null;
	} // end method - linkField
	
	/**
	 * When true, Save expects a comma in getTable, and Delete expects a dot in uniqueField.
	 */
	public boolean joined() {
		return false;
	} // end method - joined


	public boolean ToolTips() {
		return true;
	} // end method - ToolTips


	public Master getMaster() {
		return this.master;
	} // end method - getMaster


	/**
	 * The raw condition text is added to the WHERE clause by the next Find.
	 */
	public void setSchoolFilter(String SCHfilter) {
		if (SCHfilter == null)
			Filter = null;
		else
			Filter = SCHfilter;
	} // end setSchoolFilter


	public String getFilter() {
		return Filter;
	} // end getFilter

    // reads whether the records are at the Central Office or Local
    public String readiploc(){ 
        // The preference store is built once and cached in mp. It uses the school, district and
        // login from secadd when master.pk is "Y", else the constructor values, with a login
        // fallback chosen by school "700". The login is cut to 25 characters.
        if(mp ==null){
            String lognameS = "";       // login name
            String tmpschS = "";
            String tmpdistS = "";

            try {
                if(master.pk.equalsIgnoreCase("Y")) {
                    secadd thisAdd = new secadd(master,"Staff");
                    lognameS = thisAdd.login;
                    tmpschS = thisAdd.schoolNumberS;
                    tmpdistS = thisAdd.schoolDistrictS;
                } // end if
            } 
            catch(Exception getlog) 
            {
                getlog.printStackTrace();
                tmpschS = "";
                tmpdistS = "";
            } 
            if(tmpschS == null) tmpschS = "";
            if(tmpdistS == null) tmpdistS = "";
            if(tmpschS.equals("") && master.pk.equalsIgnoreCase("Y")) {
                try {
                    secadd thisAdd = new secadd(master, "ALL");
                    lognameS = thisAdd.login;
                    tmpschS = thisAdd.schoolNumberS;
                    tmpdistS = thisAdd.schoolDistrictS;
                } 
                catch (Exception getschdis2) {
                    getschdis2.printStackTrace();
                    System.out.println("in 'EmpsubDB', method readiploc(), exception getschdis2 is:  " + getschdis2.toString());
                    System.out.println("will default to sch/dist from master if possible");
                    lognameS = "";
                    tmpschS = "";
                    tmpdistS = "";
                }
            }

            if(tmpschS == null) tmpschS = "";
            if(tmpdistS == null) tmpdistS = "";
            if(tmpschS.equals("")) tmpschS = mySchoolS;
            if(tmpdistS.equals("")) tmpdistS = myDistS;

            if(lognameS == null) lognameS = "";
            lognameS = lognameS.trim();
            if(lognameS.equals("")) {
                // default for co or local school login
                if(mySchoolS.equals("700"))
                    lognameS = "CENTRAL OFFICE";
                 else
                    lognameS = "LOCAL SCHOOL LOGIN";
            } 

            miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
            lognameS = mu.trimData(lognameS, 25);
            mu = null;
            mp = new miscPreferences(tmpdistS,tmpschS,lognameS,master.getConnection());  
        } 
            
        boolean coselectedBool = true;
        String iplocS = "Central Office";
        String coipselS = "true";

        try {
            try {
                try{
                    // If the lookup throws, coipselS keeps its default of "true".
                    coipselS = mp.getPreference("esgetJStaffIPLocation","courl");
                } catch (Exception getemploc) {
                    if(mp == null) getemploc.printStackTrace();
                } // end try/catch

                if(coipselS == null) coipselS = "";
                coipselS = coipselS.trim();
                // With no stored preference, esgetJStaffIPLocation decides. Any value except
                // exactly "true" gives Local, and any exception gives Central Office.
                if(coipselS.equals("")){
                    esgetJStaffIPLocation gIP = new esgetJStaffIPLocation(master); 
                    coselectedBool = gIP.coselectedBool;
                    coipselS = coselectedBool ? "true" : "false";
                } //end if null
                if(coipselS == null) {
                    coipselS = "true";
                    System.out.println("IN EmpsubDB, defaulting coip to true b/c could not read it 'courl' from miscPreferences for application 'esgetJStaffIPLocation'");
                } // end if if was null
                coipselS = coipselS.trim();
                if(coipselS.equals("true"))
                    coselectedBool = true;
                else
                    coselectedBool = false;
            } catch(Exception readcoselectex) {
                readcoselectex.printStackTrace();
                coselectedBool = true;
            } // end try/catch
        } 
        catch (Exception readiploc) {
            readiploc.printStackTrace();
            System.out.println("in 'empsDB.java', method 'readiploc', exception readiploc is:  " + readiploc.getMessage());
            coselectedBool = true;
        } // end try/catch
        
        if(coselectedBool)
            iplocS = "Central Office";
        else
            iplocS = "Local";
        return iplocS;

    } // end method -readiploc 
	

	String getVersion() { return "07.13.09.1";};

	// essential
	public Master master = null;
	public EmpsubRecordSurfer controlPanel = null;
	/**
	 * The scrollable set of unique keys from Find, which Next, Previous, First and Last move
	 * through.
	 */
	protected ResultSet prs = null;
	/**
	 * The full row for the current key, loaded by toScreen and read by getString.
	 */
	public ResultSet rs = null;
	/**
	 * Maps each bound JTextComponent to its column name, which is never null.
	 */
	protected HashMap map = new HashMap();
	/**
	 * Maps each combo box or check box to the hidden JTextField that holds its value in map.
	 */
	protected HashMap boxmap = new HashMap();
    public Connection con = null;

	private ResultSetMetaData md = null;
	
	// signalled events
	private Vector listeners = new Vector();
	/**
	 * Set by Find and toScreen, and cleared by Clear. It decides between filling and blanking the
	 * screen.
	 */
	private boolean onRec = false;
	private datatabDB datatab = null;
	private String[] Order = null;
	/**
	 * Holds the ORDER BY clause built by setOrder. Find appends it to both queries.
	 */
	private String SOrder = null;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private String Filter = null;

	DataLink dl = null;
	String  mySchoolS = "";
	String  myDistS = "";
	Container  myCont = null;
	showDialog myDialog;
	// elements passed to the record surfer control panel
	Vector orderelementsV = new Vector(1, 1);
	/**
	 * True selects master's Central Office connection and false the local one. It is refreshed
	 * from readiploc before each query.
	 */
	boolean atcoBool = true;
	miscPreferences mp = null;
} // end class
