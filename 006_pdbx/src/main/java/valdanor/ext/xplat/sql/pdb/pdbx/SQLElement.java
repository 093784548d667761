/*
 * Holds the shared tables that the statement parsers read but never change: size limits, data type
 * codes, a per-character class table for ASCII, and the aggregate function names with their result
 * types. The character table is filled once by the static block. charTypeOf and getNextIdentifier
 * both read that table, and both guard against characters outside ASCII before indexing it.
 * getNextIdentifier scans an identifier with this table: blanks are skipped, a letter or '_' may
 * start an identifier, and letters, digits and '_' may continue it.
 */
package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * What the statement parsers share: the limits, the data type codes, the class of each character
 * and the aggregate functions.
 */
final class SQLElement {

   /** the most columns a table or a WHERE/HAVING clause may name */
   protected static final int MAX_NUM_COLUMNS = 128;

   /** the most '?' parameters a statement may hold */
   protected static final int MAX_NUM_PARAMS = 64;

   // data type codes
   protected static final int UNDEFINED = -1;
   /**
    * These codes double as the values stored in aggregateFunctionsTypes, so UNDEFINED there means
    * the type is taken from elsewhere, not looked up here.
    */
   protected static final int CHARS = 0;
   protected static final int SHORT = 1;
   protected static final int INT = 2;
   protected static final int LONG = 3;
   protected static final int FLOAT = 4;
   protected static final int DOUBLE = 5;

   /**
    * The class of each ASCII character, as bits: exactly 1 is a blank; 2 starts an identifier; 4
    * continues one; 8 starts a number; 0x10 continues one; 64 is a relational operator symbol.
    */
   protected static final byte[] charType = new byte[128];

   static {
      charType[' '] = charType['\t'] = charType['\n'] = charType['\r'] = 1;
      for (char c = 'a'; c <= 'z'; c++) {
         charType[c] = 2 | 4;
         // In ASCII an upper-case letter sits 32 below its lower-case letter ('a' is 97, 'A' is
         // 65), so one loop classes both cases.
         charType[c - 32] = 2 | 4;
      }
      charType['_'] = 2 | 4;
      // A digit carries bit 4 and can continue an identifier such as col1, but it lacks bit 2, so
      // it can never start one.
      for (char c = '0'; c <= '9'; c++)
         charType[c] = 4 | 8 | 0x10;
      // '.' continues a number, as in 3.14, but it cannot start one, because bit 8 is not set.
      charType['.'] = 0x10;
      charType['='] = charType['<'] = charType['>'] = charType['!'] = 64;
   }

   /** The class of that character, as in charType; 0 for a character outside ASCII. */
   protected static int charTypeOf(char c) {
      // Without the bound check, any char of 128 or above would throw
      // ArrayIndexOutOfBoundsException.
      return c < charType.length ? charType[c] : 0;
   }

   /** the aggregate functions; the index of each is its code, and only code 0 takes '*' */
   private static final String[] aggregateFunctions = {"count", "max", "min", "avg", "sum"};

   /** the result type of each aggregate function; max and min take their column's type */
   protected static final int[] aggregateFunctionsTypes = {INT, UNDEFINED, UNDEFINED, DOUBLE, DOUBLE};

   /**
    * The code of the aggregate function of that name, or -1 when it names none.
    */
   protected static int getAggFunctionCode(String name) {
      // The search is linear and ignores case, so "COUNT" gives 0 and "Avg" gives 3; a null name
      // matches nothing, because equalsIgnoreCase(null) is false.
      for (int i = 0; i < aggregateFunctions.length; i++)
         if (aggregateFunctions[i].equalsIgnoreCase(name))
            return i;
      return -1;
   }

   /**
    * Skips the blanks from start and copies the identifier found there into buf (emptied first;
    * it stays empty when no identifier starts there). Returns the offset where the identifier
    * starts.
    */
   protected static int getNextIdentifier(String s, int start, StringBuffer buf) {
      // buf is emptied even when nothing is found, so a caller can test buf.length() == 0 to learn
      // that no identifier starts here.
      buf.setLength(0);
      int len = s.length();
      int pos = start;
      while (pos < len && s.charAt(pos) < 128 && charType[s.charAt(pos)] == 1)
         pos++;
      int i = pos;
      // The first character is only checked for bit 2; the loop below then copies it again under
      // bit 4, which every starting character also has.
      if (i < len && s.charAt(i) < 128 && (charType[s.charAt(i)] & 2) != 0) {
         while (i < len && s.charAt(i) < 128 && (charType[s.charAt(i)] & 4) != 0)
            buf.append(s.charAt(i++));
      }
      // The return is the start, not the end: for "  ab1 c" from 0 buf gets "ab1" and 2 is
      // returned, so the caller advances with pos + buf.length(). For "9x", buf stays empty and 0
      // is returned.
      return pos;
   }
}
