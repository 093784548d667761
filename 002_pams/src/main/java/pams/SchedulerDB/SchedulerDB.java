/*
 * Binds Swing text components, and combo boxes or check boxes through hidden text fields, to
 * columns of a table that a subclass names, and drives search, record navigation, save and delete
 * over a JDBC connection taken from Master. Find builds a query from the on-screen text of the
 * order fields and keeps the scrollable result in prs. Each move of prs calls toScreen, which
 * re-reads the current row's bound columns into rs and copies them into the components. Save and
 * Delete write SQL from the components and the current row. Registered listeners hear of each
 * change and clear, and can veto saves and deletes.
 */
package pams.SchedulerDB;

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

import pams.Master;
import pams.misc.CodeReader;
import pams.misc.DBComboBoxModel;
import pams.misc.Functions;
import pams.misc.datatabDB;
import pams.misc.schedprdDB;
import pams.sched.UsersSchedprdEditor;

/** Dynamic Database class
 * <br>
 * A Control and Builder for all DB GUIs.
 *
 *@see pams.SchedulerDB.SchedRecordSurfer
 *@see Master
 */
public abstract class SchedulerDB implements ActionListener
{
    /**
     * Supplies the connection, error reporting, UI refresh, colours and the code reader used for
     * combo boxes and tool tips.
     */
    public Master master = null;
    public SchedRecordSurfer controlPanel = null;

    /**
     * prs is the navigation set built by Find and moved by Next, Previous, First and Last; rs
     * holds the full row fetched by toScreen, and getString reads only from rs.
     */
    protected ResultSet prs = null;
    public ResultSet rs = null;

    /**
     * map binds each JTextComponent to a column name; boxmap binds each combo or check box to a
     * hidden JTextField that is itself a key in map.
     */
    protected HashMap map = new HashMap();
    protected HashMap boxmap = new HashMap();
    protected Connection con = null;
    /**
     * Metadata of getTable(), loaded lazily and used to resolve column names to indexes and SQL
     * types.
     */
    private ResultSetMetaData md= null;

    private Vector listeners = new Vector();
    /**
     * True while prs is positioned on a row; when false, fillScreen blanks every bound component.
     */
    private boolean onRec = false;
    private datatabDB datatab = null;

    /**
     * Order holds the fields from setOrder, with entries not found in the table set to null;
     * SOrder is the matching ORDER BY clause; Filter is a raw WHERE condition.
     */
    private String[] Order = null;
    private String Filter = null;
    private String SOrder = null;
    private String SFilter = null;
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Static, so it is shared by every instance; toScreen sets it after its first whole-table
     * query, and later calls then step rs instead of querying again.
     */
    public static boolean AlreadyHere = false;

    private UsersSchedprdEditor UsersSched;
    private schedprdDB schedsLink;

    public SchedulerDB(Master m)
    { master = m;
    }
    public boolean recordLoaded()
    { return onRec;
    }
    /**
     * Caches the first non-null connection; a null result is reported and not cached, so the next
     * call asks master again.
     */
    public Connection getConnection()
    { if (master == null) System.out.println("Master is NULL!");
      if (con != null) return con;

      con = master.getConnection();
      if (con == null)
      { master.addError("Connection broken.");
        master.SpitErrors();
      }
      return con;
    }
    /**
     * Reads metadata from a one-row SELECT *; on failure md stays null, so getColumnCount returns
     * 0 and the load is retried on later calls.
     */
    private void setMetaData()
    { String query = "SELECT * FROM "+getTable()+" LIMIT 1";

      if ((con = getConnection()) == null)
      { master.addError("Connection broken.");
        return;
      }
      try {
      Statement statement = con.createStatement();
      ResultSet rs = statement.executeQuery(query);
      md = rs.getMetaData();
      statement.close();
      } catch (Exception e)
      {   md = null;
          master.addError("SchedulerDB: Unable to setMetaData: "+e);
      }
    }
    /**
     * Returns the 1-based index of the column whose name equals field exactly, e.g. 3 if it is the
     * third column; returns 0 for null, for no match or when metadata can't load.
     */
    public int inMetaData(String field)
    { int a = getColumnCount();
      int x;

      if (field == null) return 0;

      for (x=1; x<=a; x++)
      { try{
        if (!md.getColumnName(x).equals(field)) continue;
        return x;
        } catch (SQLException s) {}
      }
      return 0;
    }
    /**
     * Probes the table with a one-row select, so any SQL error, including an unknown table, gives
     * false; con must already be set.
     */
    public boolean validTable(String table)
    { Statement st;
      if (table == null) return false;
      try
      { st = con.createStatement();
        st.executeQuery("SELECT * FROM "+table+" LIMIT 1");
        st.close();
        return true;
      } catch (SQLException s)
      { return false;
      }
    }
    public int getColumnCount()
    { if (md == null) setMetaData();
      if (md == null) return 0;
      try{
        return md.getColumnCount();
        } catch (SQLException e)
      { return 0;
      }
    }
    /**
     * Returns the trimmed value from the toScreen row, or null when there is no field, no row or
     * the read fails.
     */
    public String getString(String field)
    { String str = null;
      if (field == null) return null;
      if (rs == null)    return null;
      try {
      str = rs.getString(field);
      } catch (Exception e) {}
      if (str != null) str = str.trim();
      return str;
    }
    public void setOrder(String[] order) {
      setOrder(order, false);
    }
    /**
     * Strips a table prefix in place, so "t.name" becomes "name", and keeps only columns found in
     * the metadata. Since Order aliases the caller's array, the nulls written for unknown fields
     * land there too. Example: {"t.date","x"} with descend, where only date exists, gives SOrder "
     * ORDER BY date DESC" and Order {"date", null}.
     */
    public void setOrder(String[] order, boolean descend)
    { int a;
      int z=0;
      if (order == null)
      { Order = null;
        SOrder = null;
        return;
      }
      SOrder = " ORDER BY ";
      Order = order;
      for (a=0; a<order.length; a++)
      {
        if (order[a].indexOf('.') != -1)
        { order[a] = order[a].substring(order[a].indexOf('.')+1,
                                        order[a].length());
        }
        if (inMetaData(order[a]) != 0)
        {
          if (z != 0) SOrder += ", ";
          if (descend) SOrder += (order[a] + " DESC");
          else SOrder += order[a];
          z++;
        }
        else
        { Order[a] = null;
        }
      }
      // With no valid field the clause is emptied and Order is dropped, so Find adds neither
      // conditions nor ordering.
      if (z < 1)
      { SOrder = "";
        Order = null;
      }
    }
    public String[] getOrder() {
      return Order;
    }
    public ResultSet getResultSet()
    { return rs;
    }
    /**
     * Returns false for the listed java.sql.Types codes (numeric, integer, floating, binary and
     * bit types) and true for any other type; Save binds only non-string columns with setObject
     * and their SQL type.
     */
    protected boolean checkStringType(int type)
    { int a;
      boolean rec = true;
      int[] types = {2, 3, 4, 5, 6, 7, 8, -2, -3, -4, -5, -6, -7};
      for (a=0; a<types.length; a++)
      { if (type == types[a]) return false;
      }
      return rec;
    }
    public void addDBListener(SchedulerDBListener ob)
    { if (ob == null) return;
      listeners.add(ob);
    }
    public void removeDBListener(SchedulerDBListener ob)
    { if (ob == null) return;
      listeners.remove(ob);
    }
    /**
     * A null type sends DBChange, "Clear" sends DBClear; for "Save" and "Delete" every listener is
     * still called, and any one returning false makes the result false. A NullPointerException
     * thrown by a listener is ignored.
     */
    private boolean signalDBListeners(String type)
    { boolean ret = true;

      if (listeners.isEmpty()) return ret;
      Iterator it = listeners.iterator();
      while (it.hasNext())
      { SchedulerDBListener ob = (SchedulerDBListener)it.next();
        if (ob == null) continue; // shouldnt happen.
        try{
        if (type == null) ob.DBChange(this);
        else
        { if (type == "Clear") ob.DBClear(this);
          else
          { if (type == "Save")
            { if (!ob.DBSave(this)) ret = false;
              continue;
            }
            if (type == "Delete")
            { if (!ob.DBDelete(this)) ret = false;
            }
          }
        } } catch (NullPointerException npe) {}
      }
      return ret;
    }
    /**
     * Reads the unique field, without its table prefix, from rs and converts it with
     * Functions.atoi.
     */
    protected int getRecordNumber()
    { String jnk;
      int x = 0;
      jnk = uniqueField();

      if (jnk.indexOf('.') != -1)
      { jnk = jnk.substring(jnk.indexOf('.')+1,jnk.length());
      }
      x = Functions.atoi(getString(jnk));
      return x;
    }
    /**
     * When on a row of prs, selects the unique field plus every bound column and fills the screen
     * from the first row of the result. Joined tables match the link condition plus the unique
     * value from prs, and a "recnum" key matches that value directly. Any other key queries the
     * whole table once (filtered for "sclname", otherwise ordered by the key) and then advances rs
     * on each later call. Off a row, the screen is just blanked.
     */
    public void toScreen()
    { String query, field, junk;
      JTextComponent key = null;
      Set keys = null;
      Iterator it;

      if (map.isEmpty()) return;
      if (onRec && prs != null)
      { if (con == null) con = getConnection();
        if (md  == null) setMetaData();

        query = "SELECT "+uniqueField();
        keys  = map.keySet();
        it    = keys.iterator();

        while (it.hasNext())
        { key = (JTextComponent)it.next();
          if (key == null) continue;
          field = (String)map.get(key);
          if (field == null) continue;
          junk = uniqueField();
          // The unique field is already first in the select list, so it is skipped here both as
          // given and, when joined, without its prefix.
          if (field.equals(junk)) continue;
          if (joined())
          { if (junk.substring(junk.indexOf('.')+1,junk.length()).equals(field))
            continue;
          }
          query += (", "+field);
        }
        query += " FROM "+getTable();

        try {
          junk = uniqueField();
          // When joined, the join condition is followed by a match on the unique field of the
          // row found.
          if (joined())
          { query += (" WHERE " + linkField() + " AND " + junk + " = "
                      + prs.getString(junk.substring(junk.indexOf('.')+1,junk.length()))); }
          else
          { if (uniqueField().equals("recnum"))
            { query += " WHERE ";
              query += uniqueField();
              query += " = ";
              query += prs.getString(junk.substring(junk.indexOf('.')+1,junk.length()));
            }
            else
            { if (AlreadyHere && rs != null)
              { try
                {
                // This advances rs by one row; onRec reflects whether a row was read.
                onRec = rs.next();
                }
                catch (SQLException s)
                {
                  return;
                }

                fillScreen();
                return;
              }

              if (uniqueField().equals("sclname"))
              { if (this.Filter != null) query += " WHERE " + this.Filter + " ";

                AlreadyHere = true;
              }
              else
              { query += " ORDER BY "+uniqueField();

                AlreadyHere = true;
              }
            }
          }
        }
        catch (Exception sqle)
          { onRec = false;
            rs = null;
            master.addError("DB: toScreen: Query: Error: "+sqle);
            master.SpitErrors();
            return;
          }

        try {
          // The statement stays open because closing it would also close rs, which getString reads
          // later.
          Statement st = con.createStatement();
          rs = st.executeQuery(query);
        } catch (SQLException sqle)
          { onRec = false;
            rs = null;
            master.addError("DB: toScreen: Find: "+sqle);
            master.SpitErrors();
            return;
          }

          try
          { onRec = rs.next();
          }
          catch (SQLException s)
          {
            return;
          }

          fillScreen();
      }
      else
      { fillScreen();
      }
    }
    /**
     * Writes each bound column of rs into its component, or null when off a row, then sends
     * DBChange to listeners and asks master to refresh the UI.
     */
    private void fillScreen()
    { Set keys = keys = map.keySet();
      Iterator it;
      JTextComponent key = null;

      it = keys.iterator();
      while (it.hasNext())
      { key = (JTextComponent)it.next();
        if (key == null) continue;

        if (onRec == false)
          key.setText(null);
        else
          key.setText(getString((String)map.get(key)));
      }
      signalDBListeners(null);
      master.updateUI();
    }
    public void Find() { Find(true); }
    /**
     * Selects only unique-field values, under Filter and the join link, then adds a condition for
     * each order field whose bound component has text. With table t, unique field id, Order
     * {"name"} and "Smi" typed, the query is "SELECT id FROM t WHERE name >= ? ORDER BY name LIMIT
     * 1". When bufferRS is set and a condition was added, the unbounded query is rerun and
     * scrolled to the found row, so navigation then covers the whole set from that point.
     */
    public void Find(boolean bufferRS)
    { String query, fullquery;
      JTextComponent field = null;
      String[] order = Order;
      int x;

      if ( map.isEmpty()) return;
      if (con == null) con = getConnection();
      if (md  == null) setMetaData();

      query = "SELECT "+uniqueField()+" FROM "+getTable();
      int z=0;
      int a;
      Vector findParams = new Vector();

      if (joined())
      { if (Filter == null) query += (" WHERE " + linkField() + " ");
        else query += (" WHERE "+Filter+" AND " + linkField() + " ");
        // Marks that a WHERE already exists, so each field condition is joined with AND.
        z=1;
      }
      else
      { if (Filter != null) query += (" WHERE "+Filter+" ");
      }

      // Kept before any field condition, so it selects the whole filtered set for the later
      // buffering step.
      fullquery = query.trim();
      if (Order != null && Order.length >= 1) {
        for (a=0; a<Order.length; a++)
           if (Order[a]           != null)
           if ((field = getDBKey(Order[a])) != null)
           { String junk = field.getText();
             try
             { x = md.getColumnType(inMetaData(Order[a]));
             } catch (Exception e) { x = 0; }
             if (junk != null && !junk.equals(""))
             { // quotes are stored as backticks, see Save()
               junk = junk.replace('\'', '`');
               if (z == 0)
               { if (Filter == null) query += " WHERE ";
                 else query += " AND ";
               }
               else query += " AND ";

               query += Order[a];
               // 91 is java.sql.Types.DATE; dates get an exact match after formatDate, while other
               // fields match with >= only when buffering.
               if (x != 91 && bufferRS)
               { query += " >= ?";
                 findParams.add(junk);
               }
               else
               { if (x == 91) junk = formatDate(junk);
                 // Text of only spaces formats to "", which becomes = NULL with no parameter.
                 if (!junk.equals(""))
                 { query += " = ?";
                   findParams.add(junk);
                 }
                 else
                 query += (" = NULL");

                 // dates must match exactly, or the search fails.
               }
               z++;
             }
          }
        query += SOrder;
        fullquery += SOrder;
      }

      // A Find with no conditions keeps every row in prs, so navigation walks the whole set.
      if (z > 0) query += " LIMIT 1";

      try {
        PreparedStatement st = con.prepareStatement(query,
            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (a=0; a<findParams.size(); a++)
          st.setString(a+1, (String)findParams.get(a));
        ResultSet old = prs;
        prs = st.executeQuery();
        onRec = prs.next();
        // The previous set's statement is closed only after the new query succeeds, so a failed
        // Find leaves prs null and onRec false.
        if (old != null) old.getStatement().close();
      } catch (SQLException s) {
        prs = null;
        onRec = false;
        master.addError("DB: Find: "+s);
        master.SpitErrors();
        return;
      }
      toScreen();

      if (z != 0 && bufferRS)
      { String junk = uniqueField();
        junk = junk.substring(junk.indexOf('.')+1,junk.length());
        int recnum = Functions.atoi(getString(junk));
        int rec;
        try {
         Statement st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                            ResultSet.CONCUR_READ_ONLY);
         ResultSet trs = st.executeQuery(fullquery);
         rec = -1;
         // With recnum 0 (nothing found or a non-numeric key), trs stays before its first row.
         // Otherwise it steps until the unique value matches; running off the end raises an
         // SQLException, which is reported and leaves prs as the LIMIT 1 set.
         if (recnum != 0)
         while (recnum != rec)
         { trs.next();
           junk = uniqueField();
           junk = junk.substring(junk.indexOf('.')+1,junk.length());
           rec = Functions.atoi(trs.getString(junk));
         }
        ResultSet old = prs;
        prs = trs;
        if (old != null) old.getStatement().close();
        } catch (SQLException sqle)
        { master.addError("DB: Find Sub: "+sqle);
          master.SpitErrors();
        }
      }
    }
    /**
     * Without a result set this runs Find and returns true. If a move off the end changes onRec,
     * prs steps back and the screen stays as it was: on the last row, next() gives false,
     * previous() gives true, and true is returned without a refresh.
     */
    public boolean Next()
    { boolean ret=false;

      if (prs == null) { Find(); return true; }
      try{
      if (onRec != prs.next())
      { onRec = prs.previous();
        return onRec;
      }
      ret = onRec;
      }catch (SQLException e)
       { master.addError("DB: Next: "+e);
         master.SpitErrors();
         ret = false;
       }

   toScreen();
   return ret;
   }

   /**
    * Mirrors Next: on the first row previous() fails, next() restores the position and the screen
    * is left unchanged.
    */
   public boolean Previous()
   { boolean ret = false;

      if (prs == null) { Find(); return true; }
      try{
      if (onRec != prs.previous())
      { onRec = prs.next();
        return onRec;
      }
      ret = true;
      }catch (SQLException e)
       { master.addError("DB: Previous: "+e);
         master.SpitErrors();
         ret = false;
       }

   toScreen();
   return ret;
   }

   /**
    * Runs Find when nothing is buffered, then moves to the first row; ret is false for an empty
    * set.
    */
   public boolean First()
   { boolean ret=false;

     if (prs == null) { Find(); }
     try{
     ret = prs.first();
     }catch (SQLException e)
      { master.addError("DB: First: "+e);
        master.SpitErrors();
        ret = false;
      }

    toScreen();
    return ret;
   }

   /**
    * Same as First but for the last row; every exception type is caught and reported here.
    */
   public boolean Last()
   { boolean ret = false;

     if (prs == null) { Find(); }
     try{
     ret = prs.last();
     }catch (Exception e)
      { master.addError("DB: Last: "+e);
        master.SpitErrors();
        ret = false;
      }

     toScreen();
     return ret;
   }

   public boolean Save()
   { return Save(false);

   }

   /**
    * Listeners may veto first. The update-or-insert choice comes from the unique value in rs: no
    * prs, or a value of 0, forces an INSERT. Only changed fields are written, so an update of name
    * from "Smith" to "Smyth" on row 12 gives "UPDATE t SET name=? WHERE id = 12". Succeeds only if
    * something was written and the statement ran.
    */
   public boolean Save(boolean newRec)
   { String box, field, part1;
   String part2;
   String tt = getTable();
   JTextComponent jt;
   int rec, elements;
   boolean isStringType=false;
   Vector params = new Vector();
   Vector paramTypes = new Vector();

     if (!signalDBListeners("Save")) return false;

     if (map.isEmpty()) return false;
     if (md == null) setMetaData();
     if (con == null) con = getConnection();

     String test, jnk = uniqueField();
     jnk = jnk.substring(jnk.indexOf('.')+1,jnk.length());
     test = getString(jnk);
     if (test != null)
       rec = Functions.atoi(test.trim());
     else
       rec = 0;

     if (prs == null || rec == 0) newRec = true;

     // When joined, getTable() must be a comma-separated list; rows are written to the table
     // before the first comma, e.g. "a,b" gives "a".
     if (joined()) tt = tt.substring(0,tt.indexOf(','));

     if (newRec)
       part1 = "INSERT INTO "+tt+" (";
     else
       part1 = "UPDATE "+tt+" SET ";

     part2 = "";
     elements = 0;
     Iterator it = map.keySet().iterator();

     while (it.hasNext())
     { jt = (JTextComponent)it.next();
       if (jt == null) continue;

       box = jt.getText();
       if (box != null)
       { box = box.trim();
         // Blank text counts as no value, so clearing a field writes NULL.
         if (box.equals("")) box = null;
       }

       field = (String)map.get(jt);
       // On insert the unique field is left for the database to assign.
       if (newRec && field.equals(uniqueField())) continue;
       String data = getString(field);
       if (data != null) data = data.trim();
       // Skips fields equal to the row's value on update and fields empty on both sides; on insert
       // every non-empty field is written.
       if ((data != null && box != null && box.equals(data) && newRec == false)
              || (data == null && box == null))
           continue;

       int type;
       try
       { isStringType = checkStringType(md.getColumnType(inMetaData(field)));
         type = md.getColumnType(inMetaData(field));
       }
       catch (SQLException e)
       { isStringType = true;
         type = 0;
       }

       if (type == 91 && box != null)
         box = formatDate(box);

       String value;
       if (box == null)
       { value = "NULL";
       }
       else
       { while (box.indexOf('\'') != -1)
         { box = box.replace('\'', '`');
         }
         while (box.indexOf('/') != -1)
         { box = box.replace('/', '`');
         }
         params.add(box);
         if (isStringType) paramTypes.add(null);
         else paramTypes.add(new Integer(type));
         value = "?";
       }

       // The first element adds no comma and, for an insert, opens the VALUES list.
       if (elements == 0)
       { if (newRec) {
           part1 = part1 + field;
           part2 = part2 + ") VALUES (";
           part2 += value;
         }
         else
         { part1 += (field+"=");
           part1 += value;
         }
       }
       else
       {

         if (newRec)
         { part1 += (", " + field);
           part2 += (", "+value);
         }
         else
         { part1 += (", "+field+"=");
           part1 += value;
         }
       }
       elements++;
     }

     if (elements == 0)
     { System.out.println("DB: Save: No Data to save.");
        return false;
     }
     // An update matches the unique field as named against the value read from rs for the
     // unprefixed column.
     if (newRec == false)
       part1 += " WHERE "+uniqueField()+" = "+getString(jnk);
     else
       part1 += part2+")";

     System.out.println("DB Save Statement: " + part1);

     try {
       PreparedStatement st = con.prepareStatement(part1);
       for (int i=0; i<params.size(); i++)
       { Integer t = (Integer)paramTypes.get(i);
         if (t == null) st.setString(i+1, (String)params.get(i));
         else st.setObject(i+1, params.get(i), t.intValue());
       }
       st.executeUpdate();
       st.close();
     } catch (SQLException e)
     { master.addError("DB: Save: "+e);
       master.SpitErrors();
       return false;
     }
     // Re-reads the current row so the screen shows what the database now holds.
     toScreen();
     return true;
   }

   /**
    * Needs a current row, and listeners may veto. A joined table is taken from the unique field's
    * prefix, e.g. "a.id" deletes from a. After the delete, Clear blanks the search fields and
    * Next, with prs now null, runs an unbounded Find that shows the first remaining row.
    */
   public boolean Delete()
   { String del = null, junk, uni;

     if (onRec == false) return false;
     if (prs == null) return false;
     if (!signalDBListeners("Delete")) return false;

     try {
      if (joined())
      { uni = uniqueField().substring(0,uniqueField().indexOf('.'));
        del = "DELETE FROM " + uni;
      }
      else del = "DELETE FROM "+getTable();

      junk = uniqueField();
      if (uniqueField().indexOf('.') != -1)
      { junk = junk.substring(junk.indexOf('.')+1,junk.length());
      }
      del += " WHERE "+junk+" = "+getString(junk);

      Statement st = con.createStatement();
      st.executeUpdate(del);
      st.close();
    }
    catch (SQLException e)
    { System.out.println("DB: Delete: SQLError: "+e);
      return false;
    }

   Clear();
   Next();
   return true;
 }
 /**
  * Drops both result sets and blanks the screen, so listeners get DBChange from fillScreen before
  * DBClear.
  */
 public synchronized void Clear()
 {
   prs = null;
   rs = null;
   onRec = false;

   toScreen();
   signalDBListeners("Clear");
 }

   /**
    * Reverse lookup of a column's component; if several are bound to the field, the one returned
    * depends on HashMap iteration order.
    */
   public JTextComponent getDBKey(String field)
   { JTextComponent jt;
     Iterator it;

     it = map.keySet().iterator();
     while (it.hasNext())
     { jt = (JTextComponent)it.next();
       if (map.get(jt).equals(field))
           return jt;
     }
     return null;
   }
   /**
    * Returns every value of one column of getTable() in result order, or null on an SQL error.
    */
   public Vector getAll(String fieldName)
   { Vector vec = new Vector();
     if (con == null) con = getConnection();
     try
     { Statement st = con.createStatement();
       String query = "SELECT "+fieldName+" FROM "+getTable();

       ResultSet rr = st.executeQuery(query);
       while (rr.next())
       { vec.add(rr.getString(fieldName));
       }
     } catch (SQLException e)
     { vec = null;
     }

     return vec;
   }
   /**
    * Creates the panel on the first call only; later Helper arguments have no effect.
    */
   public JPanel getControlPanel(String Helper)
   { if (controlPanel == null)
     controlPanel = new SchedRecordSurfer(this, Helper);

     return controlPanel;
   }
   /**
    * A hidden text field carries the column value in map, and CheckBoxInfo listens both to the
    * database and to the box to keep the two in step.
    */
   public void addRelation(JCheckBox ob, String dbItem)
   { if (ob == null || dbItem == null) return;
     if (inMetaData(dbItem) == 0)
     { System.out.println("DB: Rejected "+dbItem+". Not in Table.");
       return;
     }

     JTextField tf = new JTextField();
     boxmap.put(ob, tf);
     assignToolTip(ob, dbItem);
     addRelation(tf, dbItem);

     CheckBoxInfo cbi = new CheckBoxInfo(ob, tf);
     addDBListener(cbi);
     ob.addItemListener(cbi);
     ob.setBackground(master.getDefaultColor(3));
   }
   public void addRelation(JComboBox ob, String dbItem)
   { addRelation(ob, dbItem, null);
   }
   /**
    * Codes come from codeTable, or from the code reader's lookup for the column; if any step fails
    * the box is left as it was. A box whose model is already a DBComboBoxModel only gets the new
    * code map. Otherwise a hidden text field is bound, and a new SchedDBComboBoxModel links it to
    * the box and hears DB changes.
    */
   public void addRelation(JComboBox ob, String dbItem, TreeMap codeTable)
   { String lookUp;
     SchedDBComboBoxModel model = null;
     CodeReader codeReader = master.getCodeReader();

     if (ob == null || dbItem == null) return;
     if (codeReader == null)
     { System.out.println("DB: No Code Reader defined.");
       return;
     }

     if (inMetaData(dbItem) == 0)
     { System.out.println("DB: Rejected "+dbItem+". Not in Table.");
       return;
     }

     if (codeTable == null)
     { lookUp = codeReader.getDBCode(dbItem);
       if (lookUp == null || lookUp.equals(""))
       { System.out.println("DB: Can't find code lookup name for "+dbItem+".");
         return;
       }
       codeTable = codeReader.getCodes(lookUp);
     }

     if (ob.getModel() instanceof DBComboBoxModel)
     { ((DBComboBoxModel)ob.getModel()).setMap(codeTable);
       return;
     }

     if (boxmap.containsKey(ob)) removeRelation(ob);

     JTextField tf = new JTextField();
     boxmap.put(ob, tf);
     addRelation(tf, dbItem);
     assignToolTip(ob, dbItem);

     model = new SchedDBComboBoxModel(tf, codeTable, ob);
     model.setDB(this);
     addDBListener(model);
     ob.setModel(model);
   }
   /**
    * Binding a component again replaces its column, so each component maps to one column, though a
    * column can have several components.
    */
   public void addRelation(JTextComponent ob, String dbItem)
   { if (ob == null || dbItem == null) return;

     if (inMetaData(dbItem) == 0)
     { System.out.println("DB: Rejected "+dbItem+". Not in Table.");
       return;
     }

     if (map.containsKey(ob))
       removeRelation(ob);
     assignToolTip(ob, dbItem);

     map.put(ob,dbItem);
   }
   /**
    * Unbinds the combo box's hidden text field from map, then drops the box itself from boxmap.
    */
   public void removeRelation(JComboBox ob)
   {  if (boxmap.isEmpty()) return;
      if (ob == null) return;

      removeRelation( (JTextField) boxmap.get(ob) );
      boxmap.remove(ob);
   }
   public void removeRelation(JTextComponent ob)
   { if (map.isEmpty()) return;
     if (ob == null) return;
     map.remove(ob);
   }
   /**
    * Removes through the iterator, so every component bound to dbItem is dropped without a
    * ConcurrentModificationException.
    */
   public void removeRelation(String dbItem)
   { Iterator it;
     JTextComponent jt;

     it = map.keySet().iterator();
     while (it.hasNext())
     { jt = (JTextComponent)it.next();
       if (map.get(jt).equals(dbItem))
           it.remove();
     }
   }
   public void removeAllRelations()
   { map.clear();
     boxmap.clear();
   }
   /**
    * A combo or check box is first swapped for its hidden text field, then the field's column is
    * looked up.
    */
   public String getRelation(Object thing)
   { Object field = null;

     if (thing instanceof JComboBox)
       thing = boxmap.get(thing);
     if (thing instanceof JCheckBox)
       thing = boxmap.get(thing);

     field = map.get(thing);
     return (String) field;
   }
   /**
    * Finds the component bound to dbfield, which must be non-null; if it is a hidden field, the
    * owning combo or check box is returned instead.
    */
   public Object getRelation(String dbfield)
   { Object thing, key;
     Set keys;
     Iterator it;
     String field;
     JTextField f1 = null;
     thing = key = null;

     keys = map.keySet();
     it = keys.iterator();

     while (it.hasNext())
     { key = (JTextComponent)it.next();
       if (key == null) continue;
       field = (String)map.get(key);
       if (field != null &&
           dbfield.equals(field))
       { thing = key;
         break;
       }
     }

     if (thing != null)
     { keys = boxmap.keySet();
       it = keys.iterator();
       while (it.hasNext())
       { key = it.next();
         if (key == null) continue;
         f1 = (JTextField)boxmap.get(key);
         if (f1 != null && f1.equals(thing))
         { thing = key;
           break;
         }
       }
     }

     return thing;
   }
   /**
    * Sets the tip to "<data tab text> - <field>", loading the data tab once from the code reader
    * and caching it.
    */
   public void assignToolTip(JComponent ob, String dbField)
   { if (ob == null || dbField == null || master == null) return;
     if (!ToolTips()) return;

     if (master.getCodeReader() == null)
       return;

     if (datatab == null)
     { try
       { datatab = master.getCodeReader().getDataTabDB();
       } catch (Exception e)
       { System.out.println("DB: assignToolTip: "+e);
         return;
       }
     }
     ob.setToolTipText(datatab.getToolTip(dbField)+" - "+dbField);
   }
   /**
    * Rewrites dates as year/month/day. "01-25-2007" becomes "01/25/2007", then "2007/01/25";
    * "01/25/07" expands its year (≤50 gives 20xx, else 19xx) before the same step; "01252007" and
    * "012507" both give "2007/01/25". Input shorter than 6 comes back unchanged, as do slashed
    * input shorter than 8 and year-first input.
    */
   public String formatDate(String date)
   { if (date == null || "".equals(date.trim()) ) return "";

     if (date.length() < 6) return date;

     if (date.indexOf("-") != -1) // mysql date format
       while (date.indexOf("-") != -1) date = date.replace('-', '/');

     if (date.indexOf("/") != -1)
     { if (date.length() < 10)
       { if (date.length() < 8) return date;
         int tint = Functions.atoi(date.substring(6,8));
         if (tint <= 50)
           date = date.substring(0,6)+"20"+date.substring(6,8);
         else
           date = date.substring(0,6)+"19"+date.substring(6,8);
       }
       if ("/".equals(date.substring(2,3)))
       date = date.substring(6,10)+"/"+date.substring(0,5);
     }
     else
     { int tint;
       String tstr = "";
       if (date.length() == 8)     // 01252007
       { tstr = date.substring(4,8);
       }
       else
       { tstr = date.substring(4,6);
       }
       tint = Functions.atoi(tstr);

       if (tstr.length() != 4)
       { if (tint <= 50)
           tstr = "20"+tstr;
         else
           tstr = "19"+tstr;
       }

       date = tstr+"/"+date.substring(0,2)+"/"+date.substring(2,4);
     }
     return date;
   }
   /**
    * Shows a wait cursor on the source, runs the method named by the command and swallows any
    * exception, so the default cursor is always put back; unknown commands do nothing.
    */
   public void actionPerformed(ActionEvent e)
   { Object c;
     String name;

     name = e.getActionCommand();
     c = e.getSource();

     if (c instanceof Container)
     { ((Container)c).setCursor(waitCur);
     }
     try {
     if (name.equals("Next"))
     { Next();
     }
     else
     { if (name.equals("Previous"))
       { Previous();
       }
       else
       { if (name.equals("Find"))
         { Find();
         }
         else
         { if (name.equals("Clear"))
           { Clear();
           }
           else
           { if (name.equals("Save"))
             { Save();
             }
             else
             { if (name.equals("Delete"))
               { Delete();
               }
               else
               { if (name.equals("First"))
                 { First();
                 }
                 else
                 { if (name.equals("Last"))
                   { Last();
                   }
                 }
               }
             }
           }
         }
       }
     }
     }catch (Exception ee) {}

     if (c instanceof Container)
     { ((Container)c).setCursor(defCur);
     }
   }
   /**
    * Subclasses joining tables return true from joined, give the join condition in linkField and
    * use a prefixed unique field.
    */
   public String linkField() { return null; } // for joins
   public boolean joined()   { return false; }

   /**
    * Subclasses return false to stop assignToolTip from setting tips.
    */
   public boolean ToolTips()
   { return true;
   }
   public Master getMaster()
   { return master;
   }
   /**
    * Sets the raw WHERE condition used by Find, and by toScreen for an "sclname" key.
    */
   public void setYearFilter(String YRfilter)
   { if (YRfilter == null) Filter = null;
     else Filter = YRfilter;
   }
   public String getFilter()
   { return Filter;
   }
   /**
    * Names the table, or comma-separated tables when joined, used in every FROM, INSERT, UPDATE
    * and DELETE.
    */
   public abstract String getTable();
   public abstract String[] getDefaultOrder();
   public abstract String uniqueField();
}
