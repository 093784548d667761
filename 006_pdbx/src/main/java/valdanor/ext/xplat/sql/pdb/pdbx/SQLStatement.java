package valdanor.ext.xplat.sql.pdb.pdbx;

import waba.util.IntVector;

/**
 * An abstract class that represents any SQL statement. This class holds the
 * parts that are common to all statements, leaving to each sub class the
 * specific work.
 */
abstract class SQLStatement {
   
   /** the kind of this statement: SELECT, CREATE, DELETE, INSERT or UPDATE */
   protected int type;
   
   /** the expression which originated this compiled statement */
   protected String sqlExpression;

   /** the table name in this statement */
   protected String tableName;

   /**
    * Answers whether the values for all parameters in this statement are defined
    * 
    * @return true if all parameters values are defined and false otherwise.
    */
   abstract public boolean allParamValuesDefined();
   
   /**
    * Clears the values for all the parameters in this statement.
    * 
    */
   abstract public void clearParamValues();

   /**
    * Compiles the given SQL through a fast tokenizer.
    * 
    * @param input the input SQL
    * @return the SQL tokenized into individual strings
    */
   protected static String [] tokenizeSQL(String input) {
      return tokenizeSQL(input, null);
   }

   /**
    * Compiles the given SQL through a fast tokenizer.
    * 
    * @param input the input SQL
    * @param wherePos the vector that will be filled with the location of the
    * WHERE keyword, or null
    * @return the SQL tokenized into individual strings
    */
   protected static String [] tokenizeSQL(String input, IntVector wherePos) {
      // Splits on spaces and on ( ) = , ' < ? ! >; each delimiter other than space becomes its own
      // token. A quoted literal stays one token, quotes included, and a doubled quote stays inside
      // it. Example: "x = 'it''s'" gives x, =, 'it''s'. Only the space character separates tokens;
      // tabs and line breaks stay inside a token.
      int i, last;
      char[] ac = input.toCharArray();
      int acl = ac.length;
      // Trailing blanks and control characters are trimmed first, so no empty token is counted at
      // the end.
      while (ac[acl - 1] <= ' ')
         acl--;
      // This first pass only counts tokens to size the array exactly. The second pass must split
      // by the same rules, or it will overrun the array or leave null slots.
      int n = 0;
      i = last = 0;
      while (i < acl) {
         // All the delimiters are below '@', so this test skips the switch for letters.
         if (ac[i] < '@') {
            switch (ac[i]) {
               case ' ':
               case '(':
               case ')':
               case '=':
               case ',':
               case '\'':
               case '<':
               case '?':
               case '!':
               case '>':
                  if (ac[i] == '\'') {
                     // skips the quoted literal; a doubled quote stays inside it
                     i++;
                     while (i < acl)
                        if (ac[i++] == '\'')
                           if (i < acl && ac[i] == '\'') ++i;
                           else break;
                  }
                  if (last < i)
                     ++n;
                  // After a literal, i is one past the closing quote, so the character right after
                  // it is also treated as a delimiter.
                  last = i + 1;
                  if (i < acl && ac[i] != ' ')
                     ++n;
            }
         }
         ++i;
      }
      if (last < acl) ++n;
      String[] v = new String[n];
      i = n = last = 0;
      while (i < acl) {
         if (ac[i] < '@') {
            switch (ac[i]) {
               case ' ':
               case '(':
               case ')':
               case '=':
               case ',':
               case '\'':
               case '<':
               case '?':
               case '!':
               case '>':
                  if (ac[i] == '\'') {
                     i++;
                     while (i < acl)
                        if (ac[i++] == '\'')
                           if (i < acl && ac[i] == '\'') ++i;
                           else break;
                  }
                  while (ac[last] == ' ')
                     ++last;
                  if (last < i) {
                     v[n++] = new String(ac, last, i - last);
                     // Offsets are positions in input, so callers can take substrings of the
                     // original text. A quoted 'where' is not matched because its token keeps the
                     // quotes.
                     if (wherePos != null && v[n-1].toLowerCase().equals("where"))
                        wherePos.add(last);
                  }
                  last = i + 1;
                  if (i < acl && (ac[i]) != ' ')
                     v[n++] = String.valueOf(ac[i]);
            }
         }
         ++i;
      }
      if (last < acl) v[n] = new String(ac, last, acl - last);
      return v;
   }

   /**
    * Sets the <code>double</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   abstract public void setParamValue(int index, double val);

   /**
    * Sets the <code>int</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   abstract public void setParamValue(int index, int val) ;

   /**
    * Sets the <code>long</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   abstract public void setParamValue(int index, long val) ;

   /**
    * Sets the <code>String</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   abstract public void setParamValue(int index, String val) ;
}
