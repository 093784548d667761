package pams.empsub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

/**
 * Reads key/token/value lines from flat files; all state is static and shared, so concurrent calls
 * overwrite each other's reader and tokenizer.
 */
public class CodeExtractor {
  static String line = null;
  static BufferedReader br = null;
  static File optionsInFile = null;
  static StringTokenizer st = null;
  static String tokenizer = null;
  /** tells method to get the &quot;value&quot; or right hand side
   * from String to key (String val)  */
  final static int VALUE = 1;
  /** tells method to get the &quot;key&quot; or left hand side
   * from String to value (String val)  */
  final static int KEY = 0;
  /** tells method to get the first token from
   * int val */
  final static int FIRST_TOKEN = 2;
  /** default tokenizer used when none is given */
  final static String DEFAULT_TOKENIZER = "=";
  final static int ROW_COUNTER = 3;
  public CodeExtractor() {}
  /**
	 * counts the number of rows in a flat file .
	 * @param  fullPathFileName full path to the file and the file name
	 * @return int - number of rows in flat file
	 */
  public static int getRowCount(String fullPathFileName) {
    try {
      br = new BufferedReader(new FileReader(fullPathFileName));
      int cnt = 0;
      while((line = br.readLine()) != null) cnt++;
      return cnt;
    }
    catch (Exception e) {
      System.out.println(e);
      // A missing or unreadable file reports zero rows, the same as an empty file.
      return 0;
    }
    finally {
      try { if(br != null) br.close(); } catch (Exception ex) {}
    }
  }
  /**
   * This method returns the Key (String value on the left
   * side of the tokenizer) indicated by the
   * String Value (which is the right side of the tokenizer).
   * If 'tok' (tokenizer) is null or empty the
   * hard-coded default tokenizer is used.
   * @param val is the value.  Example: if the file has a line . . .
   * alpha = beta where the tokenizer is the equals sign (=)
   * and I pass 'beta', I will get 'alpha' as the return value
   * @param fullPathFileName is the full path to the file where the data lives
   * @param 'tok' is the tokenizer used within the file
   */
  public static String getKey(String val, String fullPathFileName, String tok) {
    return readFile(val, KEY, fullPathFileName, tok, 0);
  }

  /**
   * This method returns the VALUE (String value on the right
   * side of the tokenizer) indicated by the
   * String Key (which is the left side of the tokenizer).
   * If 'tok' (tokenizer) is null or empty the
   * hard-coded default tokenizer is used.
   * @param key is the key.  Example: if the file has a line . . .
   * alpha = beta where the tokenizer is the equals sign (=)
   * and I pass 'alpha', I will get 'beta' as the return value
   * @param fullPathFileName is the full path to the file where the data lives
   * @param tok is the tokenizer used within the file
   */
  public static String getValue(String key, String fullPathFileName, String tok) {
    return readFile(key, VALUE, fullPathFileName, tok, 0);
  }
  /**
   * This method returns the VALUE (right hand side of the ...=...)
   * indicated by the Key (left hand side of the ...=...).
   * Example: if the key is 'User' the method returns 'beta'
   * as the value from a line in the file of User=beta,
   * @param key is the key to have a value returned
   * @param fullPathFileName is the full path name of the file the data is in
   * @param tok is the tokenizer, usually &quot;=&quot;
   * @return returns the value of the key, or null if the
   * key is not present in the file, or if there is a problem finding the file
   */
  public static String getValue(Object key, String fullPathFileName, String tok) {
    // The cast throws ClassCastException if key is not a String.
    return getValue((String)key, fullPathFileName, tok);
  }
  /**
   * This method returns the Key (left side of the ...=...)
   * indicated by the Value (right side of the ...=...).  Example:
   * if the Value is beta, and the line is User=beta, the method
   * returns 'User' as the key.
   * @param val is the value portion of the Key = Value String in the file
   * @param fullPathFileName is the full path and file name of the file where the data resides
   * @param tok is the tokenizer, usually &quot;=&quot;
   * @return returns the key of the value, or null if the
   * value is not present in the file, or if there is a problem finding the file
   */
  public static String getKey(Object val, String fullPathFileName, String tok) {
    return getKey((String)val, fullPathFileName, tok);
  }
  /**
  * Returns the first token of line [&quot;row&quot;].
  * This method returns the first token (value on the
  * the LEFT of the &quot;=&quot;)
  * @param row is the row in the file where the token lives
  * @param fullPathFileName is the full path and file name of the file where the data resides*/
  public static String getFirstToken(int row, String fullPathFileName) {
    return readFile(null, FIRST_TOKEN, fullPathFileName, null, row);
  }
  /**
   * option picks KEY, VALUE or FIRST_TOKEN; row is used only by FIRST_TOKEN and counts from 1.
   */
  public static String readFile(String val, int option, String fileName, String tok, int row) {
    // The literal text "null" is treated like a missing tokenizer, so "=" is used.
    if( (tok == null) || tok.equals("") || tok.equals("null") ) tokenizer = DEFAULT_TOKENIZER;
    else {
      tokenizer = tok;
      // StringTokenizer treats each character of tokenizer as a separate delimiter, so "=:" splits
      // on either character.
      tokenizer = tokenizer.trim();
    }
    // A missing file name gives null, which callers cannot tell from "not found".
    if( (fileName == null) || fileName.equals("") || fileName.equals("null") ) return null;
    fileName = fileName.trim();
    optionsInFile = new File(fileName);
    if(!optionsInFile.exists()) {
      System.out.println("The file '" + fileName + "' does not exist");
      return null;
    }
    int cnt = 0;
    String tstr1 = null;
    String tstr2 = null;
    try {
      br = new BufferedReader(new FileReader(optionsInFile));
      while ((line = br.readLine()) != null) {
        cnt++;
        // Runs of delimiters collapse, so "a==b" yields tokens "a" and "b".
        st = new StringTokenizer(line, tokenizer);
        switch(option) {
          case KEY: // record where the tstr2 = val, tstr1 = key
            // A blank line, or one made only of delimiters, ends the search with "" rather than
            // null, so later lines are never read.
            if(!st.hasMoreTokens()) return "";
            tstr1 = st.nextToken();
            tstr1 = tstr1.trim();
            // Lines with only a key cannot match a value and are skipped.
            if(!st.hasMoreTokens()) continue;
            tstr2 = st.nextToken();
            tstr2 = tstr2.trim();
            if(tstr2.equals(val)) {
              return tstr1;
            }
          break;
          case VALUE: // record where tstr1 = val, tstr2 = value
            if(!st.hasMoreTokens()) return "";
            tstr1 = st.nextToken();
            tstr1 = tstr1.trim();
            // The first matching key wins; later duplicates are ignored.
            if(tstr1.equals(val)) {
              // this is just in case there is no data after the =
              if(st.hasMoreTokens()) {
                tstr2 = st.nextToken();
                tstr2 = tstr2.trim();
                return tstr2;
              }
              else {
                // "key=" returns "" so a present but empty key differs from a missing one (null).
                return "";
              }
            }
          break;
          case FIRST_TOKEN:
            if(!st.hasMoreTokens()) return "";
            tstr1 = st.nextToken();
            tstr1 = tstr1.trim();
            // For example, row 3 returns the first token of the third line, provided no earlier
            // line was blank.
            if(cnt == row) return tstr1;
          break;
        }
      }
    }
    catch (Exception e) {
      System.out.println(e);
      return null;
    }
    finally {
      try { if(br != null) br.close(); } catch (Exception ex) {}
    }
    // Reached when nothing matched, or when row is below 1 or past the last line.
    return null;
  }
}
