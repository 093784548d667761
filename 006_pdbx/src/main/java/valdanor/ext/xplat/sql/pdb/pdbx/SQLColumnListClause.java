package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * Parses a GROUP BY or ORDER BY clause: the keyword, BY, then column names separated by commas,
 * each optionally followed by ASC or DESC. The clause ends at the end of the text or at the next
 * clause's keyword (HAVING or ORDER), which is left for the caller.
 */
final class SQLColumnListClause {

   /** the lowercased column names, in order */
   protected String[] columns = new String[SQLElement.MAX_NUM_COLUMNS];

   /** whether each column sorts ascending */
   protected boolean[] ascending = new boolean[SQLElement.MAX_NUM_COLUMNS];

   protected int columnsCount;

   /** true for GROUP BY, false for ORDER BY */
   protected boolean isGroupBy;

   private String expression;
   private int lengthExp;
   private int posParser;
   /** start of the last token read */
   private int tokenStart;
   private String curToken = "";

   protected SQLColumnListClause(String exp) {
      expression = exp;
      lengthExp = exp.length();
   }

   /**
    * Compiles the clause.
    * @return the offset where the next clause's keyword starts, or the length of the text when
    * the clause ends the text
    */
   public int compile() throws SQLParseException {
      String keyword = getNextToken();
      if (!keyword.equals("group") && !keyword.equals("order"))
         throw new SQLParseException("'GROUP BY' or 'ORDER BY' expected", tokenStart);
      isGroupBy = keyword.equals("group");
      if (!getNextToken().equals("by"))
         throw new SQLParseException("'BY' expected", tokenStart);
      while (true) {
         String column = getNextToken();
         // The first character must be below 128 (which also keeps the charType index in range)
         // and must carry bit 2, the identifier-start mark getNextToken uses.
         if (column.length() == 0 || column.charAt(0) >= 128
             || (SQLElement.charType[column.charAt(0)] & 2) == 0)
            throw new SQLParseException("Identifier was expected", tokenStart);
         // Checked before storing so columns is never overrun.
         if (columnsCount == SQLElement.MAX_NUM_COLUMNS)
            throw new SQLParseException("Too many columns in the clause", tokenStart);
         columns[columnsCount] = column;
         // A column sorts ascending unless DESC follows it.
         ascending[columnsCount] = true;
         columnsCount++;
         String next = getNextToken();
         if (next.equals("asc") || next.equals("desc")) {
            ascending[columnsCount - 1] = next.equals("asc");
            next = getNextToken();
         }
         if (next.equals(","))
            continue;
         if (next.length() == 0)
            return lengthExp;
         // HAVING ends only a GROUP BY clause; ORDER ends either. The offset returned is the
         // keyword's start, so the caller reads the keyword again.
         if ((isGroupBy && next.equals("having")) || next.equals("order"))
            return tokenStart;
         throw new SQLParseException("SQL Syntax error", tokenStart);
      }
   }

   /** The keyword that ended the clause, or "" when the clause ended the text. */
   public String lastToken() {
      return curToken;
   }

   /** Reads a lowercased identifier or a single other character; "" at the end of the text. */
   private String getNextToken() {
      // Skips characters whose charType is exactly 1. The test below 128 keeps the index in range,
      // and a non-ASCII character stops the skip and is returned as a one-character token.
      while (posParser < lengthExp && expression.charAt(posParser) < 128
             && SQLElement.charType[expression.charAt(posParser)] == 1)
         posParser++;
      tokenStart = posParser;
      if (posParser >= lengthExp)
         return curToken = "";
      char c = expression.charAt(posParser++);
      if (c < 128 && (SQLElement.charType[c] & 2) != 0) {
         while (posParser < lengthExp && expression.charAt(posParser) < 128
                && (SQLElement.charType[expression.charAt(posParser)] & 4) != 0)
            posParser++;
         // Lowercased so keyword and column comparisons ignore case.
         return curToken = expression.substring(tokenStart, posParser).toLowerCase();
      }
      return curToken = String.valueOf(c);
   }
}
