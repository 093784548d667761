package valdanor.ext.xplat.sql.pdb.pdbx;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;

/**
 * The driver for the handheld databases of one creator id. It runs CREATE TABLE, CREATE INDEX,
 * INSERT and DELETE statements on tables it keeps in memory; closeAll writes each table as a
 * handheld database file, table.pdb (creator id, type DATA), in the handheld folder: JMobile in
 * the user's "My Documents" folder when there is one, else JMobile in the user's home. Columns
 * are of type char(n); a value longer than n is cut to n characters.
 *
 * Record 0 of each file describes the table: the number of columns, then for each column its
 * name, its size and its flags (1 nocase, 2 indexed). Each later record is a row: its values as
 * strings (two-byte length, then the characters), in column order.
 */
public class PDBDriver {

   /**
    * Drivers are keyed by the exact creator id string, so ids that differ only in case get
    * separate drivers.
    */
   private static Hashtable instances = new Hashtable();

   private String creatorId;

   /** the tables by lowercased name, in the order they were created */
   private Hashtable tables = new Hashtable();
   private Vector tableNames = new Vector();

   /** the index names, each mapped to its table */
   private Hashtable indexes = new Hashtable();

   private PDBDriver(String creatorId) {
      this.creatorId = creatorId;
   }

   /** The driver of that creator id (four characters), the same one on every call. */
   public static synchronized PDBDriver getInstance(String creatorId) {
      PDBDriver driver = (PDBDriver) instances.get(creatorId);
      if (driver == null) {
         // The length is checked only when a driver is first made, so every stored id has four
         // characters.
         if (creatorId.length() != 4)
            throw new PDBException("The creator id must have four characters: " + creatorId);
         driver = new PDBDriver(creatorId);
         instances.put(creatorId, driver);
      }
      return driver;
   }

   /**
    * Runs CREATE TABLE name (column char(n) [nocase], ...) or CREATE INDEX name ON table(column).
    * Throws AlreadyCreatedException when the table or index exists.
    */
   public void execute(String sql) {
      String[] t = SQLStatement.tokenizeSQL(sql);
      if (t.length < 3 || !t[0].equalsIgnoreCase("create"))
         throw new SQLParseException("CREATE TABLE or CREATE INDEX expected");
      if (t[1].equalsIgnoreCase("table"))
         createTable(t);
      else if (t[1].equalsIgnoreCase("index"))
         createIndex(t);
      else
         throw new SQLParseException("CREATE TABLE or CREATE INDEX expected");
   }

   /**
    * Runs INSERT INTO table VALUES ('value', ...) or DELETE [FROM] table (which deletes every
    * row). Returns the number of rows inserted or deleted.
    */
   public int executeUpdate(String sql) {
      String[] t = SQLStatement.tokenizeSQL(sql);
      if (t.length >= 2 && t[0].equalsIgnoreCase("delete")) {
         // FROM is optional: "DELETE FROM t" and "DELETE t" both leave the table name at t[i], and
         // nothing may follow it.
         int i = t[1].equalsIgnoreCase("from") ? 2 : 1;
         if (t.length != i + 1)
            throw new SQLParseException("SQL Syntax error");
         Table table = getTable(t[i]);
         int n = 0;
         // Rows are only marked here and stay in rows until purge. Rows already deleted are not
         // counted, so a second DELETE returns 0.
         for (int r = 0; r < table.rows.size(); r++) {
            if (!table.deleted.get(r)) {
               table.deleted.set(r);
               n++;
            }
         }
         return n;
      }
      // The tokens are INSERT INTO name VALUES ( in t[0] to t[4], so the values start at t[5].
      if (t.length >= 5 && t[0].equalsIgnoreCase("insert") && t[1].equalsIgnoreCase("into")
            && t[3].equalsIgnoreCase("values") && t[4].equals("(")) {
         Table table = getTable(t[2]);
         String[] row = new String[table.names.size()];
         int col = 0;
         int i = 5;
         while (true) {
            if (i >= t.length)
               throw new SQLParseException("Missing closing parenthesis");
            // Checked before storing so the row array is never overrun.
            if (col == row.length)
               throw new SQLParseException("More values than columns in " + table.name);
            row[col] = literal(t[i++]);
            int size = ((Integer) table.sizes.elementAt(col)).intValue();
            // A value longer than the column is cut silently: 'abcdef' into char(4) stores "abcd".
            if (row[col].length() > size)
               row[col] = row[col].substring(0, size);
            col++;
            if (i < t.length && t[i].equals(",")) {
               i++;
               continue;
            }
            // The closing parenthesis must be the last token; anything after it is a syntax error.
            if (i == t.length - 1 && t[i].equals(")"))
               break;
            throw new SQLParseException("SQL Syntax error");
         }
         // The row is added only when every column has a value, so a failed insert leaves the
         // table unchanged.
         if (col != row.length)
            throw new SQLParseException("Fewer values than columns in " + table.name);
         table.rows.addElement(row);
         return 1;
      }
      throw new SQLParseException("INSERT or DELETE expected");
   }

   /** Removes the deleted rows of the table for good. */
   public void purge(String tableName) {
      Table table = getTable(tableName);
      Vector kept = new Vector();
      for (int r = 0; r < table.rows.size(); r++)
         if (!table.deleted.get(r))
            kept.addElement(table.rows.elementAt(r));
      // Row positions shift here, and the deleted bits are by position, so they are cleared along
      // with it.
      table.rows = kept;
      table.deleted.clear();
   }

   /**
    * Writes every table to its file. The tables stay known to the driver, so creating one again
    * throws AlreadyCreatedException.
    */
   public void closeAll() {
      // Backslashes become '/' so the paths built below use one separator.
      String dir = System.getProperty("user.home").replace('\\', '/');
      if (new File(dir + "/My Documents/").exists())
         dir += "/My Documents/JMobile/";
      else
         dir += "/JMobile/";
      new File(dir).mkdirs();
      for (int i = 0; i < tableNames.size(); i++) {
         Table table = (Table) tables.get(tableNames.elementAt(i));
         Catalog cat = new Catalog(dir + table.name + "." + creatorId + ".DATA", Catalog.CREATE);
         ResizeStream rs = new ResizeStream(cat, 256);
         DataStream ds = new DataStream(rs);
         // Size and flags are each written as one byte, which is why createTable caps a column
         // size at 255.
         rs.startRecord();
         ds.writeByte(table.names.size());
         for (int c = 0; c < table.names.size(); c++) {
            ds.writeString((String) table.names.elementAt(c));
            ds.writeByte(((Integer) table.sizes.elementAt(c)).intValue());
            ds.writeByte(((Integer) table.flags.elementAt(c)).intValue());
         }
         rs.endRecord();
         for (int r = 0; r < table.rows.size(); r++) {
            // Deleted rows are never written, though they stay in memory until purge.
            if (table.deleted.get(r))
               continue;
            String[] row = (String[]) table.rows.elementAt(r);
            rs.startRecord();
            for (int c = 0; c < row.length; c++)
               ds.writeString(row[c]);
            rs.endRecord();
         }
         // The streams are closed before the catalog; the catalog's close result reports whether
         // the file was written.
         ds.close();
         rs.close();
         if (!cat.close())
            throw new PDBException("Could not write " + dir + table.name + ".pdb");
      }
   }

   private void createTable(String[] t) {
      // CREATE TABLE name ( col char ( n ) [nocase] , ... )
      String name = t[2].toLowerCase();
      // The duplicate check comes before parsing, so a repeated name fails even when the rest of
      // the statement is bad.
      if (tables.get(name) != null)
         throw new AlreadyCreatedException(name);
      if (t.length < 4 || !t[3].equals("("))
         throw new SQLParseException("Missing opening parenthesis");
      Table table = new Table(name);
      int i = 4;
      while (true) {
         // A column takes five tokens (name char ( n )) and at least one more must follow: the
         // comma or the closing parenthesis.
         if (i + 4 >= t.length)
            throw new SQLParseException("Unexpected end of statement");
         String column = t[i].toLowerCase();
         if (table.names.indexOf(column) >= 0)
            throw new SQLParseException("Column " + column + " is declared twice");
         if (!t[i + 1].equalsIgnoreCase("char") || !t[i + 2].equals("(") || !t[i + 4].equals(")"))
            throw new SQLParseException("char(size) expected for column " + column);
         int size;
         try {
            size = Integer.parseInt(t[i + 3]);
         } catch (NumberFormatException e) {
            throw new SQLParseException("Invalid size for column " + column);
         }
         // The size must fit in the one byte written for it in closeAll.
         if (size < 1 || size > 255)
            throw new SQLParseException("Invalid size for column " + column);
         i += 5;
         int flags = 0;
         if (i < t.length && t[i].equalsIgnoreCase("nocase")) {
            // Bit 1 is nocase; bit 2 (indexed) is added by createIndex.
            flags = 1;
            i++;
         }
         // Checked before adding, so a table never has more than MAX_NUM_COLUMNS columns.
         if (table.names.size() == SQLElement.MAX_NUM_COLUMNS)
            throw new SQLParseException("Too many columns in " + name);
         table.names.addElement(column);
         table.sizes.addElement(Integer.valueOf(size));
         table.flags.addElement(Integer.valueOf(flags));
         if (i < t.length && t[i].equals(",")) {
            i++;
            continue;
         }
         if (i == t.length - 1 && t[i].equals(")"))
            break;
         throw new SQLParseException("SQL Syntax error");
      }
      // The table is registered only after the whole statement parses, so a syntax error creates
      // nothing.
      tables.put(name, table);
      tableNames.addElement(name);
   }

   private void createIndex(String[] t) {
      // CREATE INDEX name ON table ( column )
      if (t.length != 8 || !t[3].equalsIgnoreCase("on") || !t[5].equals("(") || !t[7].equals(")"))
         throw new SQLParseException("CREATE INDEX name ON table(column) expected");
      String name = t[2].toLowerCase();
      if (indexes.get(name) != null)
         throw new AlreadyCreatedException(name);
      Table table = getTable(t[4]);
      int c = table.names.indexOf(t[6].toLowerCase());
      if (c < 0)
         throw new PDBException("Unknown column " + t[6] + " in " + table.name);
      // Sets bit 2 and keeps nocase; a second index on the same column leaves the flags as they
      // were.
      table.flags.setElementAt(Integer.valueOf(((Integer) table.flags.elementAt(c)).intValue() | 2), c);
      indexes.put(name, table.name);
   }

   private Table getTable(String name) {
      Table table = (Table) tables.get(name.toLowerCase());
      if (table == null)
         throw new PDBException("Unknown table " + name);
      return table;
   }

   /** The text of a quoted literal, a doubled quote read as one; a bare token as it stands. */
   private static String literal(String token) {
      if (token.length() >= 2 && token.charAt(0) == '\'' && token.charAt(token.length() - 1) == '\'')
         return token.substring(1, token.length() - 1).replace("''", "'");
      if (token.startsWith("'"))
         throw new SQLParseException("Missing literal closing character");
      // Unquoted tokens such as numbers are stored as their text.
      return token;
   }

   /** A table: its columns and its rows; deleted rows stay until purge. */
   private static class Table {
      String name;
      Vector names = new Vector();
      Vector sizes = new Vector();
      Vector flags = new Vector();
      Vector rows = new Vector();
      java.util.BitSet deleted = new java.util.BitSet();

      Table(String name) {
         this.name = name;
      }
   }
}
