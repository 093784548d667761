/*
 * Binds Swing text components to columns of one database table, or of two joined tables, and lets
 * the user find, browse, insert, update and delete records through them. Find runs a query that
 * selects only the unique key column, filtered by the screen values of the ordering fields, and
 * keeps that scrollable set in prs. Next, Previous, First and Last move prs; toScreen then fetches
 * the mapped columns for the key under prs's cursor into rs and copies them into the components.
 * Save builds an INSERT or UPDATE from components whose text differs from rs, and Delete removes
 * the row whose key rs holds. Combo boxes and checkboxes reach their columns through hidden text
 * fields kept in boxmap, and registered DBListeners hear about loads, clears, saves and deletes,
 * where saves and deletes can be vetoed.
 */
package pams.misc;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * Subclasses name the table, the unique key column, the default order and the help text, and may
 * override joined() and linkField() to work across two tables.
 */
public abstract class DB implements ActionListener {
   
   /**
    * All queries in this class except Find's main query and Save's statement go through this
    * helper; only the Master constructor creates it.
    */
   private DataLink dlink = null;
   
   public DB(Master m) {
      master = m;
      dlink = new DataLink(m);
   }
   
   /**
    * Leaves master and dlink null; getConnection only prints a note when master is null.
    */
   public DB() {
   }
   
   /**
   * Returns TRUE if there is a record loaded into
   * the current object.
   *
   */
   public boolean recordLoaded() {
      // Set by toScreen, Find and the navigation methods whenever a detail row has been loaded
      // into rs; cleared by Clear and by any failed query.
      return onRec;
   }
   
   /**
    * The connection is fetched from master once and cached in con. A null result is reported
    * through master and returned, and because con stays null the next call asks master again.
    */
   public Connection getConnection() {
      
      if (master == null) {
         System.out.println("Master is NULL!");
      }
      
      if (con != null) {
         return con;
      }
           
      con = master.getConnection();
      
      if (con == null) {
         master.addError("Connection broken.");
         master.SpitErrors();
      }

      return con;
   }
   
   private void setMetaData() {      
      // The single row is irrelevant; the query exists only to read the column names and types of
      // getTable().
      String query = "SELECT * FROM " + getTable() + " LIMIT 1";
     
      if ((con = getConnection()) == null) {
         master.addError("Connection broken.");
         return;
      }
      
      try {
         Statement statement = con.createStatement();
         ResultSet results = dlink.executeQuery(query,false);
         md = results.getMetaData();
         statement.close();
         
      } catch (Exception e) {
         // With md left null, getColumnCount returns 0, so inMetaData then rejects every column
         // and addRelation maps nothing.
         md = null;
         master.addError("DB: Unable to setMetaData: " + e);
      }
   }
   
   
   /**
   * Tests if the passed String is in the Table.
   *
   * A Zero(0) will be returned if not found in the
   * table-struct of the database.
   * The column position is returned if in table-struct.
   */
   public int inMetaData(String field) {
      // Columns are numbered from 1 and names are compared with String.equals, so the match is
      // exact and case sensitive. Example: for columns id, name, dob, "name" gives 2 while "Name"
      // and "t.name" give 0. A column whose name cannot be read is skipped.
      int a = getColumnCount();
      int x = 0;
      

      if (field == null) {
         return 0;
      }
      
      for (x = 1; x <= a ; x++) {
         try {
            if (!md.getColumnName(x).equals(field)) 
               continue;
         } catch (SQLException sqle) {
            continue;
         }
         return x;
      }
      return 0;
   }
   
   
   /**
   * Tests if the passed String is a Table Name
   * by running a query against it.
   *
   * May succeed, but can not guarantee validity
   * of table.
   */
   public boolean validTable(String table) {
      
      if (table == null) {
         return false;
      }
      
      
      try {
         Statement st = con.createStatement();
         dlink.executeQuery("SELECT * FROM " + table + " LIMIT 1",false);
         st.close();
      } catch (SQLException sqle) {
         return false;
      }
      
      return true;
   }
   
   
   /**
   * @return 0 on error, otherwise column count
   */
   public int getColumnCount() {
      int columns = 0;
      
      // Metadata is loaded lazily on first use; if loading fails md stays null and the
      // NullPointerException below turns into a count of 0.
      if (md == null)
         setMetaData();
         
      try {
         try {
            columns = md.getColumnCount();
         } catch (NullPointerException npe) {
            return 0;
         }
      } catch (SQLException sqle) {
         columns = 0;
      }
      
      return columns;
   }
   
   /**
   * Filters the Miscellaneous Exceptions.
   * 
   * returned Null signifies error.
   *
   */
   public String getString(String field) {
      // Reads from rs, the detail row shown on screen, not from prs. Any exception, such as an
      // unknown column or a closed set, is swallowed and gives null; non-null values come back
      // trimmed, so " Smith " becomes "Smith".
      String str = null;
      
      
      if (field == null)
         return null;
      
      
      
      if (rs == null)
         return null;
         
      
      try { 
         str = rs.getString(field);
      } catch (Exception sqle) {
      }
      
      if (str != null) {
         str = str.trim();
      }
      
      return str;
   }
   
   
   public void setOrder(String[] order) {
      // Same as setOrder(order, false): every accepted field sorts ascending.
      setOrder(order,false);
   }
   
   
   /**
   * Pass the DB Fields that should order the
   * Table.  Up to the programmer to pass valid
   * Array of String.
   *
   * Fields not in the Table are dropped from the order.
   * If descend is TRUE every field is ordered descending.
   */
   public void setOrder(String[] order, boolean descend) {
      // The caller's array is stored as Order and edited in place: table prefixes are stripped and
      // rejected entries set to null. Example: {"t.name", "bogus", "dob"} gives " ORDER BY name,
      // dob" and Order {"name", null, "dob"}. A null argument sets SOrder to null, which Find
      // never appends because Order is also null then.
      int x = 0;
      
      if (order == null) {
         Order = null;
         SOrder = null;
         return;
      }
      
      SOrder = " ORDER BY ";
      Order = order;
      
      for(int a = 0; a < order.length; a++) {
         
         // Everything up to and including the first dot is dropped, since inMetaData compares bare
         // column names.
         if (order[a].indexOf('.') != -1)
            order[a] = order[a].substring(order[a].indexOf('.') + 1,order[a].length());
         
         if (inMetaData(order[a]) != 0) {
            
            // x counts accepted fields, so the comma goes only before the second and later ones,
            // whatever entries were rejected in between.
            if (x != 0)
               SOrder = SOrder + ", ";
            
            if (descend)
               SOrder = SOrder + order[a] + " DESC";
            else 
               SOrder = SOrder + order[a];
            
            x++;
            
         } else {
            Order[a] = null;
         }
      }
      
      // When no field was accepted, the order is reset.
      if (x < 1) {
         SOrder = "";
         Order = null;
      }
   }
   
   
   /**
   * Return the String[] of order that is used
   * in OrderBy.
   *
   */
   public String[] getOrder() {
      // This is the array stored by setOrder, with prefixes stripped and rejected slots set to
      // null.
      return Order;
   }
   
   
   public ResultSet getResultSet() {
      return rs;
   }
   
   
   /**
    * Returns false for numeric, binary and bit types and true for everything else, including
    * dates, text and the unknown type 0. Save relies on this to decide whether the text "NULL" is
    * stored as SQL NULL.
    */
   protected boolean checkStringType(int type) {
      final int[] types = {Types.NUMERIC, Types.DECIMAL, Types.INTEGER,
      Types.SMALLINT, Types.FLOAT, Types.REAL, Types.DOUBLE,
      Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY,
      Types.BIGINT, Types.TINYINT, Types.BIT};
      
      int a;
      
      for(a = 0; a < types.length; a++)
         if (type == types[a])
            return false;
      return true;
   }
   
   
   /* 
   * Register a Listener that will signal the
   * Object when a record has been loaded.
   */
   public void addDBListener(DBListener ob) {
      // Listeners are kept in a Vector without a duplicate check, so a listener added twice is
      // called twice; removeDBListener takes out one occurrence per call.
      if (ob == null)
         return;
      listeners.add(ob);
   }
   
   public void removeDBListener(DBListener ob) {
      if (ob == null)
         return;
      listeners.remove(ob);
   }
   
   
   /**
    * A null type sends DBChange; "Clear", "Save" and "Delete" send the matching callback. Types
    * are compared by reference, so callers must pass these string literals. Every listener is
    * called even after one vetoes, and a false from any DBSave or DBDelete makes the whole result
    * false. A NullPointerException from one listener is printed and the loop goes on.
    */
   private boolean signalDBListeners(String type) {
      boolean ret = true;
      Iterator it;
      DBListener ob;

      if (listeners.isEmpty())
         return ret;
      
      it = listeners.iterator();
      
      while (it.hasNext()) {
      
            ob = (DBListener) it.next();
         
            if (ob == null)
               continue;
            
            try {
         
            if (type == null)
               ob.DBChange(this);
          
            else if (type == "Clear")
               ob.DBClear(this);
          
            else if (type == "Save") {
               if (!ob.DBSave(this))
                  ret = false;
            }
          
            else if (type == "Delete") {
               if (!ob.DBDelete(this))
                  ret = false;
            }
            
            } catch (NullPointerException npe) {
               System.out.println("NullPointerException : "+npe);
            }
      }
      
      return ret;
   }

   
   /**
    * The key column is read from rs by its bare name, after any table prefix, and the text is
    * converted with Functions.atoi.
    */
   protected int getRecordNumber() {
      int x = 0;
      String jnk = uniqueField();
      
      if (jnk.indexOf('.') != -1)
	 jnk = jnk.substring(jnk.indexOf('.') + 1,jnk.length());
      
      x = Functions.atoi(getString(jnk));         
      return x;
   }
   
   /**
   * Loads the current record of prs into rs and
   * passes its fields to the mapped components
   * on the screen.
   */
   public void toScreen() {
      // Returns at once when nothing is mapped, without clearing the screen or telling listeners.
      // When on a record it looks up the key under prs's cursor and reloads all mapped columns for
      // it into rs; otherwise fillScreen blanks the components.
      String field,junk;
      Set keys = null;
      Iterator it;
      JTextComponent key = null;
      String query;
      
      
      if (map.isEmpty()) {
         return;
      }
      
      if (onRec && (prs != null)) {
         
         if (con == null) {
            con = getConnection();
         }
         
         if (md == null)
            setMetaData();
            
         
         // The unique field always leads the select list so that getString can read the key back
         // later for Save, Delete and Find.
         query = "SELECT " + uniqueField();
         keys = map.keySet();
         it = keys.iterator();
         while(it.hasNext()) {
            key = (JTextComponent) it.next();
            
            if(key == null)
               continue;
               
            field = (String) map.get(key);
            
            if (field == null)
               continue;
             
            junk = uniqueField();
            
            // A mapped column equal to the unique field, or in a joined setup equal to its bare
            // name, is skipped so it is not selected twice.
            if (field.equals(junk))
               continue;
            
            if (joined()) {
               if (junk.substring(junk.indexOf('.') + 1, junk.length()).equals(field))
                  continue;
            }
            query = query + ", " + field;
         }
         query = query + " FROM " + getTable();
         
         
         try {            
            junk = uniqueField();
            // Example: unique field "c.id", linkField "c.id = a.cid", one mapped column "name" and
            // a key of 42 in prs give "SELECT c.id, name FROM <table> WHERE c.id = a.cid AND c.id
            // = 42".
            if (joined())
               query = (query + " WHERE " + linkField() + " AND ");
            else
               query = (query + " WHERE ");
            
            // The key is read from prs by its bare name and appended unquoted, which works for a
            // numeric key.
            query = (query + uniqueField() + " = " + prs.getString(junk.substring(junk.indexOf('.') + 1,junk.length())));
         } catch (Exception e) {
            onRec = false;
            rs = null;
            master.addError("DB: toScreen: Query: Error: " + e);
            master.SpitErrors();
            return;
         }
            
         
         try {
            rs = dlink.executeQuery(query,false);
            // onRec now says whether the detail query found the row; if another user deleted it,
            // fillScreen will blank the screen.
            onRec = rs.next();
            
         } catch (SQLException sqle) {
            onRec = false;
            rs = null;
            master.addError("DB: toScreen: Find: " + sqle);
            master.SpitErrors();
            return;
         }
         
         fillScreen();
         return;
      } else {
         fillScreen();
      }
   }
         
         
   /**
    * Copies each mapped column from rs into its component, or sets null text on every component
    * when no record is loaded. It then sends DBChange to all listeners and asks master to refresh
    * the UI, which is how combo boxes and checkboxes see their hidden text fields change.
    */
   private void fillScreen() {
      Set keys;
      
      keys = keys = map.keySet();
      JTextComponent key = null;
      Iterator it = keys.iterator();
      while(it.hasNext()) {
         key = (JTextComponent) it.next();
         if(key == null)
            continue;
         
         if (!onRec) {
            key.setText(null);
            continue;
         }
         
         if (onRec)
            key.setText(getString((String) map.get(key)));
      }
      
      signalDBListeners(null);
      master.updateUI();
   }
   
   
   /**
   * Find searches the tables against the names of the data
   * fields and whatever is in the screen.
   */
   public void Find() {
      Find(true);
   }

   /**
   * Find searches the tables against the names of the data
   * fields and whatever is in the screen.
   */
   public void Find(boolean bufferRS) {
      // Only the ordering fields take part in the search; text in other mapped components is
      // ignored. Example: Order {"name"}, the name box holds "Sm" and bufferRS is true, giving
      // "SELECT id FROM t WHERE name >= ? ORDER BY name LIMIT 1", the first record at or after
      // "Sm". That record is loaded onto the screen, and prs is then replaced by the whole ordered
      // key list positioned on it, so Next and Previous browse from there.
      JTextComponent field = null;
      // This local copy is never read; the loop below uses the Order field directly.
      String[] order = Order;
      int x;
      int recnum;
      
      if (map.isEmpty())
         return;
      
      if (con == null)
         con = getConnection();
      
      if (md == null)
         setMetaData();
      
      String query = "SELECT " + uniqueField() + " FROM " + getTable();
      int z = 0;
      x = 0;
      recnum = 0;
      
      // linkField already opens the WHERE clause, so z starts at 1 and every screen condition is
      // then joined with AND.
      if (joined()) {
         query = (query + " WHERE " + linkField() + " ");
         z = 1;
      }
      
      // fullquery keeps the unfiltered key query (link condition only) and later gets only the
      // ORDER BY, so it lists every record in the current order.
      String fullquery = query.trim();
      Vector params = new Vector();


      
      if ((Order != null) && (Order.length >= 1)) {
         for (int a = 0; a < Order.length; a++) {
            if (Order[a] == null)
               continue;
            
            field = getDBKey(Order[a]);
            
            if (field == null)
               continue;
            
            String junk = field.getText();
            
            try {
               // The column type is read before the empty check only because it decides the
               // comparison operator below.
               x = md.getColumnType(inMetaData(Order[a]));
            } catch (Exception e) {
               x = 0;
            }

            if ((junk == null) || junk.equals(""))
               continue;
            
            // Save stores quotes as backticks
            junk = junk.replace('\'','`');
            
            if (z == 0) {
                 query = (query + " WHERE ");
            } else {
                  query = (query + " AND ");
            }
            
            query = query + Order[a];
            
            // With bufferRS false every field is matched exactly, the LIMIT 1 still applies and
            // the buffering step is skipped, so prs holds at most that one key.
            if ((x != Types.DATE) && bufferRS) {
               /**
               * We Can do this if it is not a date
               * (usually) Otherwise , we must provide
               * direct comparisons of variability.
               */
               query = query + " >= ?";
               params.add(junk);
            } else {
               
               if (x == Types.DATE)
                  junk = formatDate(junk);
               
               // formatDate returns "" only for text made of spaces, and then the condition
               // becomes "= NULL".
               if (!junk.equals("")) {
                  query = query + " = ?";
                  params.add(junk);
               } else
                  query = query + " = NULL";
            }
            z++;
         }
         query = query + SOrder; //--> order by stuff...
         fullquery = fullquery + SOrder; //--> order by stuff...
      }

      
      // Also applies when joined with no screen criteria, because z starts at 1 there.
      if (z > 0)
         query = query + " LIMIT 1";
      
      
      try {
         // A scroll-insensitive set is required because Previous, First and Last move the cursor
         // backwards on prs.
         PreparedStatement st = con.prepareStatement(query,
               ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
         for (int p = 0; p < params.size(); p++)
            st.setString(p + 1, (String) params.get(p));
            prs = st.executeQuery();
            onRec = prs.next();
      } catch (SQLException sqle) {
         prs = null;
         onRec = false;
         master.addError("DB: Find: " + sqle);
         master.SpitErrors();
         return;
      }
      
      try {
         toScreen();
      } catch (Exception e) {
         System.out.println(e);
         return;
      }
      
      if ((z != 0) && bufferRS) {
         // position the full ordered ResultSet on the record found above
         String junk = uniqueField();
         // A null or empty uniqueField is turned into "" so the substring calls below do not fail.
         if (MiscFunctions.isEmptyOrNull(junk)) {
            junk = "";
         }
         
          junk = junk.substring(junk.indexOf('.') + 1, junk.length());

         recnum = Functions.atoi(getString(junk));
         try {
            Statement st = con.createStatement();
            int rec = -1;
            String s;
            ResultSet trs = dlink.executeQuery(fullquery,false);
            // The walk reads each row's key by its bare name and stops on the one matching recnum,
            // so it relies on the record found above appearing in fullquery's result.
            while (recnum != rec) {
               trs.next();
               
               junk = uniqueField();                  
               junk = junk.substring(junk.indexOf('.') + 1, junk.length());
               s = ""; //empty string
               s = s + trs.getString(junk);
               if (MiscFunctions.isEmptyOrNull(s)) {
			s="";
               }
               rec = Functions.atoi(trs.getString(junk));
               rec = Functions.atoi(s);
            }
            prs = trs;
            st.close();
         } catch (SQLException sqle) {
            master.addError("DB: Find Sub: " + sqle);
            master.SpitErrors();
         }
      }   
   }   
   
   /**
   * Returns TRUE if next record passed to
   * Screen.
   *
   */
   public boolean Next() {
      // Without a loaded key set this just runs Find and reports true. At the end of the set the
      // cursor steps back onto the last row and the result is returned without reloading the
      // screen; an SQLException is swallowed and gives false.
      boolean ret = false;
      
      if (prs == null) {
         Find();
         return true;
      }
      
      try {
         onRec = prs.next();
         if (onRec == false) {
            onRec = prs.previous();
            return onRec;
         } else {
            ret = onRec;
         }
         toScreen();
      } catch (SQLException sqle) {
         ;
      }
      return ret;
   }
   
   /*
   *Grabs the result from the passed Query
   * does not change resultsets
   */
   
   private  String getValue(String Field) {
	   
	   String temp = "";
	   
	   try {
			   try {
				 temp = CentralQuery.getString(Field).trim();
				 
			   } catch (NullPointerException npe) {
			   }
		   } catch(SQLException sqle) {}
   
      return temp;
   }
   
   /**
    * Holds the result of the latest successful Query call for getValue.
    */
   private ResultSet CentralQuery = null;
   private Statement stmt = null;
   /** Runs the passed query, keeping its result
   *  for getValue().
   */
   void Query(String Query) {
      try {
                 if(stmt == null ) {
			 try {
			   this.stmt = PAMSFrame.getConnection().createStatement();
			 } catch (SQLException e) {
			   SQLException ex = e;
			   while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			   }
			 }
	       	   }
	       	   
		     CentralQuery = dlink.executeQuery(Query,false);
               }catch (SQLException e) {
                   SQLException ex = e;
                   while (ex != null) {   
                    String message3 =
                       "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
                }
               }
   }
   
   
   
   
   /**
   * Returns TRUE if previous record passed to
   * Screen.
   *
   */
   public boolean Previous() {
      // Mirrors Next: before the first row the cursor steps forward again and the screen is not
      // reloaded. After a successful move or an SQLException the screen is reloaded from wherever
      // prs's cursor now is.
      boolean ret = false;
      
      if (prs == null) {
         Find();
         return true;
      }
      
      try {
         onRec = prs.previous();
         if (onRec == false) {
            onRec = prs.next();
            return onRec;
         } else {
            ret = true;
         }
      } catch (SQLException sqle) {
         master.addError("DB: Previous: " + sqle);
         master.SpitErrors();
         ret = false;
      }
      toScreen();
      return ret;
   }
   
   /**
    * Loads the key set through Find when none exists, then jumps to its first row and reloads the
    * screen. Only SQLException is caught here, while Last catches any exception.
    */
   public boolean First() {
      boolean ret = false;
      
      if (prs == null)
         Find();
      
      try {
         ret = prs.first();
      } catch (SQLException sqle) {
         master.addError("DB: First: " + sqle);
         master.SpitErrors();
         ret = false;
      }
      toScreen();
      return ret;
   }
   
   
   public boolean Last() {
      boolean ret = false;
      
      if (prs == null)
         Find();
      
      try {
         ret = prs.last();
      } catch (Exception e) {
         master.addError("DB: Last: " + e);
         master.SpitErrors();
         ret = false;
      }
      toScreen();
      return ret;
   }
   
   
   /**
   * Triggers are fired for DBListener implementations before saving.
   * This may be an Update Event or a Insert Event; 
   * if Insert Event occurs then Find is called to reload
   * the ResultSet.
   */
   public boolean Save() {
      // The record still becomes an insert when no record is loaded; see Save(boolean).
      return Save(false);
   }
   
   
   
   /**
    * Listeners can veto before anything is checked. Each mapped component becomes one column:
    * blank text counts as empty, and unchanged values are skipped on update. Example: with name
    * unchanged and age changed to "40" this gives "UPDATE t SET age=? WHERE id = 7"; on a new
    * record with only name filled it gives "INSERT INTO t (name) VALUES (?)". A new record reloads
    * the key set through Find afterwards so it can be browsed.
    */
   public boolean Save(boolean newRec) {
      Iterator it;
      int x = 0;
      String tt = "";
  
      tt = getTable();
      boolean isStringType = false;
      int type;
      
      
      if (!signalDBListeners("Save"))
         return false;

      if (map.isEmpty()) {
         return false;
      }

      
      if (md == null)
         setMetaData();
         
      if (con == null)
         con = getConnection();
      
      /**
      * A record is treated as new when no ResultSet is
      * loaded or the loaded record has no unique number.
      */
      String jnk = uniqueField();
      jnk = jnk.substring(jnk.indexOf('.') + 1,jnk.length());
      
      // The key is read from rs; a missing value or one that converts to 0 forces an insert even
      // when the caller passed false.
      String test = getString(jnk);
      int rec;
      if (test != null)
        rec = Functions.atoi(test.trim());
      else
         rec = 0;
	   if ((prs == null) || (rec == 0)) {
         newRec = true;
      }
         
      
      if (joined()) {
         // When joined, getTable() holds a comma-separated list and only the first table is
         // written.
         tt = tt.substring(0,tt.indexOf(','));
      }
      
      
      String part1;
      if (newRec)
         part1 = "INSERT INTO " + tt + " (";
      else
         part1 = "UPDATE " + tt + " SET ";
      
      String part2 = "";
      
      int elements = 0;
      Vector values = new Vector();
      Vector valueTypes = new Vector();
      
      it = map.keySet().iterator();
      
      while (it.hasNext()) {
         JTextComponent jt = (JTextComponent) it.next();
         
         if (jt == null)
            continue;
         
         String box = jt.getText();
         
         if (box != null) {
            
            box = box.trim();
            
            if (box.equals("")) {
               box = null;
            }
         }
         
         String field = (String) map.get(jt);
         
	   // Compared with the full uniqueField() string, so a key column mapped under its bare name
	   // while uniqueField() is qualified is not skipped here.
	   if (newRec && field.equals(uniqueField()))
	      continue;
         
         String data = getString(field);
         
         if (data != null)
            data = data.trim();
               
         // On update a field whose text equals the stored value is left out, and a field empty
         // both on screen and in rs is always left out, so an all-unchanged form saves nothing.
         if ((data != null) && (box != null) && (box.equals(data)) && !newRec) {
            continue;
         } else if ((data == null) && (box == null)) {
               continue;
         }
         
         try {
            isStringType = checkStringType(md.getColumnType(inMetaData(field)));
            type = md.getColumnType(inMetaData(field));
         } catch (SQLException sqle) {
            isStringType = true;
            type = 0;
         }
         
         // Date text is normalised by formatDate to year/month/day; text that is blank afterwards
         // becomes NULL.
         if (type == Types.DATE) {
            box = formatDate(box);
            
            if (MiscFunctions.nullCheck(box))
               box = box.trim();
            
            if (!MiscFunctions.nullCheck(box)) {
               box = "NULL";
               isStringType = false;
            }
         }
         
         if (MiscFunctions.nullCheck(box)) {
		box = box.trim();
	 }
	 
         // Empty text becomes the marker "NULL" with isStringType false, which the step below
         // turns into an SQL NULL for every column type. Text the user typed as "NULL" stays a
         // literal string in a text column but becomes SQL NULL in a numeric one.
         if (!MiscFunctions.nullCheck(box)) {
            box = "NULL";
            isStringType = false;
         }
         
         // Single quotes are stored as backticks, the form Find searches for, and slashes become
         // hyphens, so formatDate's year/month/day turns into year-month-day.
         while(box.indexOf('\'') != -1)
            box = box.replace('\'','`');
         
         while(box.indexOf('/') != -1)
            box = box.replace('/','-');
         
         if (!isStringType && box.equals("NULL"))
            values.add(null);
         else
            values.add(box);
         valueTypes.add(Integer.valueOf(type));
         
         if (elements == 0) {
            if (newRec) {
               part1 = part1 + field;
               part2 = part2 + ") VALUES (?";
            } else {
               part1 = part1 + field + "=?";
            }
         } else {
            if (newRec) {
               part1 = part1 + ", " + field;
               part2 = part2 + ", ?";
            } else {
               part1 = part1 + ", " + field + "=?";
            }
         }
         elements++;
      }      
      
      
      if (elements == 0){
            System.out.println("DB: Save: No Data to save.");
            return false;
      }
      
      // The WHERE uses uniqueField() as given, possibly qualified, with the key value from rs
      // appended unquoted.
      if (!newRec)
         part1 = part1 + " WHERE " + uniqueField() + " = " + getString(jnk);
      else
         part1 = part1 + part2 + ")";
      
      try {    
         PreparedStatement st = con.prepareStatement(part1);
         
         for (int p = 0; p < values.size(); p++) {
            Object value = values.get(p);
            if (value == null) {
               int t = ((Integer) valueTypes.get(p)).intValue();
               // An unknown type (0, from a metadata failure) is bound as VARCHAR.
               st.setNull(p + 1, (t == 0) ? Types.VARCHAR : t);
            } else {
               st.setString(p + 1, (String) value);
            }
         }
         
           st.executeUpdate();
         
         st.close();
      } catch (Exception ee) {
         System.out.println(ee);
         System.out.println(part1);
         master.addError("DB: Save: " + ee);
         master.SpitErrors();
         ee.printStackTrace();
         return false;
      }
      try {
         // An insert has no key yet in rs, so Find reloads the key set before the screen is
         // refreshed.
         if (newRec) {
            Find();
         }
         
         toScreen();
      } catch (Exception e) {
         master.addError("ERROR:  " + e);
         master.SpitErrors();
      }
      
      return true;
   }
   
   
   /**
    * Needs a loaded record and key set, and every Delete listener must agree. When joined, the
    * table is the qualifier of uniqueField(); the row is chosen by the bare key column equal to
    * the value in rs. Afterwards Next moves prs on; if the deleted record was the last, Next stays
    * on its key, the detail query in toScreen finds no row and the screen is blanked.
    */
   public boolean Delete() {
      String del = null;
      String uni;
      
      if (!onRec)
         return false;
      
      if (prs == null)
         return false;
      
      if (!signalDBListeners("Delete"))
         return false;
      
      try { 
         if (joined()) {
            uni = uniqueField().substring(0, uniqueField().indexOf('.'));
            del = "DELETE FROM " + uni;
         } else {
            del = "DELETE FROM " + getTable();
         }
         
         String junk = uniqueField();
         if (uniqueField().indexOf('.') != -1)
            junk = junk.substring(junk.indexOf('.') + 1,junk.length());
         
         del = del + " WHERE " + junk + " = " + getString(junk);
         
         Statement st = con.createStatement();
         dlink.executeUpdate(del,false);
         st.close();
      } catch (SQLException sqle) {
         System.out.println("DB: Delete: SQLError: " + sqle);
         return false;
      }
      Next();
      toScreen();
      return true;
   }
   
   
   /**
    * With both result sets gone and onRec false, toScreen blanks every component and sends
    * DBChange, and listeners then get DBClear. When nothing is mapped, toScreen returns early and
    * only DBClear is sent.
    */
   public synchronized void Clear() {
      prs = null;
      rs = null;
      onRec = false;
      toScreen();
      
      signalDBListeners("Clear");
   }
   
   public void Help() {
      // The text comes from the subclass's getHelp().
      new ApplicationHelpScreen(getHelp());
   }
   
   /**
   * Returns Null when unsuccessful.
   */
   public JTextComponent getDBKey(String field) {
      Iterator it = map.keySet().iterator();
      JTextComponent jt;
      
      while (it.hasNext()) {
         jt = (JTextComponent) it.next();
         if (map.get(jt).equals(field)) {
            return jt;
         }
      }
      return null;
   }
   
   
   /*
   * Gets all records from the table column
   * referenced by fieldName.
   *
   * It is NOT recommended that this be used
   * for large amounts of data.
   */
   public Vector getAll(String fieldName) {
      Vector vec = new Vector();
      String query;
      ResultSet rr;
      
      if (con == null)
         con = getConnection();
      
      
      try {
         Statement st = con.createStatement();
         query = "SELECT " + fieldName +  " FROM " + getTable();
         rr = dlink.executeQuery(query,false);
				
         while (rr.next()) {
            vec.add(rr.getString(fieldName));
         }
      } catch (SQLException e) {
         vec = null;
      }
		return vec;
   }
   
   
   public JPanel getControlPanel() {
      
      // Created once and cached, so every caller shares the same RecordSurfer panel.
      if (controlPanel == null) {
         controlPanel = new RecordSurfer(this);
      }
      
      return controlPanel;
   }
   
   
   
   
   /**
   * Maps a DBField String to the Checkbox.
   * Uses Magic based upon Interfaces.
   *
   */
   public void addRelation(JCheckBox ob, String dbItem) {

      if ((ob == null) || (dbItem == null))
         return;
      
      if (inMetaData(dbItem) == 0) {
         System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
         return;
      }
      
      
      
      JTextField tf = new JTextField();
      
      boxmap.put(ob,tf);
      assignToolTip(ob,dbItem);
      
      addRelation(tf,dbItem);
      
      CheckBoxInfo cbi = new CheckBoxInfo(ob,tf);
      
      addDBListener(cbi);
      ob.addItemListener(cbi);
      
      ob.setBackground(master.getDefaultColor(3));
   }
   
   
   public void addRelation(JComboBox ob, String dbItem) {
      // Same as passing a null code table, so the codes come from the Code Reader.
      addRelation(ob,dbItem,null);
   }
   
   
   /**
   * Maps a DBField String to the ComboBox.
   * Uses Magic based upon Interfaces.
   * If codeTable is null the codes are looked up
   * through the Code Reader.
   *
   */
   public void addRelation(JComboBox ob, String dbItem, TreeMap codeTable) {
      DBComboBoxModel model = null;
      CodeReader codeReader     = master.getCodeReader();

      if ((ob == null) || (dbItem == null)) {
         return;
      }
      
      if (codeReader == null) {
         System.out.println("DB: No Code Reader defined.");
         return;
      }
      
      if (inMetaData(dbItem) == 0) {
         System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
         return;
      }

      if (codeTable == null) {
         String lookUp = codeReader.getDBCode(dbItem);
         
         if ((lookUp == null) || lookUp.equals("")) {
            System.out.println("DB: Can't find code lookup name for " + dbItem + ".");
            return;
         }
         
         codeTable = codeReader.getCodes(lookUp);
      }
      
      
      if (ob.getModel() instanceof DBComboBoxModel) {
         /**
         * Super sneaky method of loading new data into
         * the JComboBox without issueing key events.
         */
         
         ((DBComboBoxModel) ob.getModel()).setMap(codeTable);
         return;
      }
      
      if (boxmap.containsKey(ob))
         removeRelation(ob);
         
         
      JTextField tf = new JTextField();
      
      boxmap.put(ob,tf);
      
      addRelation(tf,dbItem);   
      assignToolTip(ob,dbItem);    
      
      model = new DBComboBoxModel(tf,codeTable,ob);
      model.setDB(this);
      addDBListener(model);
      ob.setModel(model);
   }
   
   
   /**
   * Maps a DBField String to the JTextField.
   * The DBField String must be valid.
   *
   */
   public void addRelation(JTextComponent ob, String dbItem) {
      
      if ((ob == null) || (dbItem == null))
         return;
      
      if (inMetaData(dbItem) == 0) {
         System.out.println("DB: Rejected " + dbItem + ". Not in Table.");
         return;
      }
         
      if (map.containsKey(ob))
         removeRelation(ob);
         
      assignToolTip(ob,dbItem);
      
      map.put(ob,dbItem);
   }
   
   
   /**
   * Remove Relationship based upon JComboBox Object
   * Interface.
   * Protects against Map testing.
   *
   */
   public void removeRelation(JComboBox ob) {
      if (boxmap.isEmpty())
         return;
      
      if (ob == null)
         return;
      
      removeRelation((JTextField) boxmap.get(ob));
      boxmap.remove(ob);
   }
   
   
   /**
   * Remove Relationship based upon JTextComponent Object Interface
   * Protects against Map Testing.
   *
   */
   public void removeRelation(JTextComponent ob) {
      if (map.isEmpty())
         return;
      
      if (ob == null)
         return;
      
      map.remove(ob);
   }
   
   
   /**
   * Remove Relationship based upon dbItem String value.
   *
   */
   public void removeRelation(String dbItem) {
      Iterator it = map.keySet().iterator();
      JTextComponent jt;
      
      while (it.hasNext()) {
         jt = (JTextComponent) it.next();
         if (map.get(jt).equals(dbItem)) {
            it.remove();
         }
      }
   }
   
   
   /**
   * Removes both Maps
   *
   */
   public void removeAllRelations() {
      map.clear();
      boxmap.clear();
   }
   
   
   /*
   * Used with data Object, either ComboBox or
   * JTextComponent...
   * Returns only based upon Textfield Boxes.
   * This method automatically scopes Objects.
   *
   * Returns Null if described object is not in maps.
   */
   public String getRelation(Object thing) {
      Object field = null;
      
      if (thing instanceof JComboBox)
         thing = boxmap.get(thing);
      
      if (thing instanceof JCheckBox)
         thing = boxmap.get(thing);
      
      field = map.get(thing);
      
      return (String) field;
   }
   
   
   /*
   * Returns the Object mapped to dbfield; a ComboBox
   * or CheckBox is returned in place of its hidden
   * text field.
   *
   * Returns Null if dbfield is not mapped.
   */
   public Object getRelation(String dbfield) {
      Object thing = null;
      Object key   = null;
      JTextField f1 = null;
      Set keys = map.keySet();
      Iterator it = keys.iterator();
      String field = null;
      
      
      while(it.hasNext()) {
         key = (JTextComponent) it.next();
         if(key == null)
            continue;
         
         field = (String) map.get(key);
         
         if (field == null)
            continue;
         
         if (dbfield.equals(field)) {
            thing = key;
            break;
         }
      }
      
      if (thing != null) {
         keys = boxmap.keySet();
         Iterator it1 = keys.iterator();
         
         while(it1.hasNext()) {
            key = it1.next();
            if(key == null)
               continue;
            
            f1 = (JTextField) boxmap.get(key);
            if(f1 == null)
               continue;
            
            if (f1.equals(thing)) {
               thing = key;
               break;
            }
         }
      }
      return thing;
   }
   
   
   /**
    * Tooltip text is the datatab description followed by " - " and the column name. datatab is
    * loaded once through the Code Reader and cached; if loading throws, the message is printed, no
    * tooltip is set and the next call tries again.
    */
   public void assignToolTip(JComponent ob, String dbField) {
      
      if ((ob == null) || (dbField == null) || (master == null))
         return;
      
      if (!ToolTips())
         return;
         
      if (master.getCodeReader() == null)
         return;
      
      if (datatab == null) {
	      	try {
			datatab = master.getCodeReader().getDataTabDB();
	        } catch (Exception e) {
			System.out.println("DB: assignToolTip: " + e);
			return;
		}
      }
      
      ob.setToolTipText(datatab.getToolTip(dbField) + " - " + dbField);
   }
   
    /**
     * Returns year/month/day. MM/DD/YYYY or MM-DD-YYYY becomes YYYY/MM/DD; MM/DD/YY first gets a
     * century, 20 for YY up to 50 and 19 above; digits only, MMDDYYYY or MMDDYY, are split the
     * same way. Blank input gives "", and text shorter than six characters, or with separators and
     * under eight, comes back unchanged.
     */
    public String formatDate(String date) {
        String tstr;
        int tint;
        
        if ((date == null) || "".equals(date.trim())) {
           return "";
        }
        
        if (date.length() < 6) //Return Minimal Date Size
           return date;
     
        if (date.indexOf("-") != -1)
		while(date.indexOf("-") != -1)
			date = date.replace('-','/');
			
        if (date.indexOf("/") != -1) {
            if (date.length() < 10) {
            
                if (date.length() < 8) {    
                    return date;
		}
                
                tint = Functions.atoi(date.substring(6,8));
                
                if (tint <= 50) {
                   date = date.substring(0,6) + "20" + date.substring(6,8);
                } else {
                   date = date.substring(0,6) + "19" + date.substring(6,8);
                }
            }
            
           // Only runs when the third character is a slash; text already in year-first form passes
           // through unchanged.
           if (("/").equals(date.substring(2,3))) {
               date = date.substring(6,10) + "/" + date.substring(0,5);
           }
            
        } else { 
            tstr = "";
            
            if (date.length() == 8) {
                tstr = date.substring(4,8);
            } else {
                tstr = date.substring(4,6);
            }
            
            tint = Functions.atoi(tstr);
            
            if (tstr.length() != 4) {
               if (tint <= 50) {
                  tstr = "20" + tstr;
               } else {
                  tstr = "19" + tstr;
               }
            }
            date = tstr + "/" + date.substring(0,2) + "/" + date.substring(2,4);
        }
        return date;
    }


   
   
   
   /**
   * Performs the correct Method based on the Control
   * Panel Field passed
   *
   */
   @Override
   public void actionPerformed(ActionEvent e) {
      String name = e.getActionCommand();
      Object c    = e.getSource();
      
      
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
         else if (name.equals("Help"))
            Help();
      } catch (Exception ee) {
         master.addError("DB: " + name + ": " + ee);
         master.SpitErrors();
         ee.printStackTrace();
      }
      if (c instanceof Container)
         ((Container) c).setCursor(defCur);
   }
   
   
   
   /**
   * If joined returns true then joined sql
   * statements are executed.
   */
   public boolean joined() {
      // Returning true also needs linkField() overridden and getTable() listing the tables
      // separated by commas, with the written table first.
      return false;
   }
   
   
   /**
   * Returns the connecting Table Link.
   *
   * The WHERE keyword has been inserted.
   *
   * Must Override if joined() returns true.
   */
   public String linkField() {
      // Find and toScreen place this text straight after WHERE, so it must be a complete
      // condition.
      return null;
   }
   
   
   /**
    * This determines if there will be Tool tips
    * be rendered.
    * 
    */
   public boolean ToolTips() {
      // Returning false stops assignToolTip from setting any tooltip.
      return true;
   }
   
   
   /**
   * Returns Controlling Master instance.
   *
   *
   */
   public Master getMaster() {
      return master;
   }
   
   
   /**
   * Returns primary table name.
   *
   */
   public abstract String getTable();
   
   
   /**
   * Returns DB table default ordering array of fields.
   */
   public abstract String[] getDefaultOrder();
      
   
   /**
    * May be qualified as table.column; readers strip everything up to the first dot before looking
    * the column up in a result set.
    */
   public abstract String uniqueField();
   public abstract String getHelp();
   
   
   
   public Master master                      = null;
   public RecordSurfer controlPanel          = null;
   /**
    * Key set from Find: one unique-key column per row, scrollable, with the cursor on the record
    * shown.
    */
   protected ResultSet prs                   = null;
   /**
    * Detail row for the record on screen, holding the key and every mapped column; getString and
    * Save read stored values from here.
    */
   public ResultSet rs                       = null;
   /**
    * Component to column name; combo boxes and checkboxes appear only through their hidden text
    * fields.
    */
   protected HashMap map                     = new HashMap();
   /**
    * Visible JComboBox or JCheckBox to the hidden JTextField that stands for it in map.
    */
   protected HashMap boxmap                  = new HashMap();
   protected Connection con                  = null;
   private ResultSetMetaData md              = null;
   private Vector listeners                  = new Vector();
   private boolean onRec                     = false;
   private datatabDB datatab                 = null;
   /**
    * Column names accepted by setOrder, with rejected slots null; Find builds its criteria from
    * these.
    */
   private String[] Order                    = null;
   /**
    * The ORDER BY clause matching Order: null before setOrder or after setOrder(null), "" when
    * every field was rejected.
    */
   private String SOrder                     = null;
   private Cursor defCur		     = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitCur		     = new Cursor(Cursor.WAIT_CURSOR);
}
