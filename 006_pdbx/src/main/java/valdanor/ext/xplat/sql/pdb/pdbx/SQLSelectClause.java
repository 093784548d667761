package valdanor.ext.xplat.sql.pdb.pdbx;

import waba.sys.Vm;

/**
 * An instance of this class is responsable to parse the field list to identify
 * fields and functions to be selected.
 */
final class SQLSelectClause {

   /**
    * an SQLResultSetField specifying each field in the SELECT clause list. The
    * fields in the array may specify either a column in the table or an
    * aggregate function.
    */
   protected SQLResultSetField[] fieldList = new SQLResultSetField[MAX_NUM_FIELDS];

   /** the number of fields in 'fieldList' */
   protected int fieldsCount;
   
   /** Indicates if a virtual column was declared as a result field */
   protected boolean hasVirtualColumns;
   
   /** Indicates if an aggregative function was declared as a result field */
   protected boolean hasAggFunctions;
   
   /** Indicates if a real column was declared as a result field */
   protected boolean hasRealColumns;
   
   /** Indicates if a wildcard (*) was declared as a result field */
   protected boolean hasWildcard;
   
   /** the parse expression. Doesn't need to contain a complete SELECT statement */
   private String expression;

   /** expression's Length */
   private int lengthExp;

   /** the position of the parser in an expression */
   private int posParser;

   /** the last token parsed */
   private String curToken;

   /** the type of the last parsed token */
   private int curTokenType = TOK_NONE;

   /** the type of the last error */
   private int curError = ERR_NO_ERROR;

   /** the position where the parse error has occurred */
   public int posError;

   /**
    * Capacity of fieldList. Every add method checks it before writing, so at most 64 fields are
    * accepted.
    */
   private static int MAX_NUM_FIELDS = 64;

   private static final int TOK_NONE = 0;

   private static final int TOK_END = 1;

   private static final int TOK_OPEN_PARENTHESIS = 2;

   private static final int TOK_CLOSE_PARENTHESIS = 3;

   private static final int TOK_IDENTIFIER = 4;

   private static final int TOK_AS = 5;

   private static final int TOK_STAR = 6;

   private static final int TOK_COMMA = 7;
   
   private static final int INITIAL_TOKEN_SIZE = 32;

   /*****************************/
   /* Compiled Code Error Types */
   /*****************************/

   protected static final int ERR_NO_ERROR = 0;

   protected static final int ERR_MISSING_CLOSE_LITERAL = 1;

   protected static final int ERR_INVALID_NUMBER = 2;

   protected static final int ERR_INVALID_TOKEN = 3;

   protected static final int ERR_INVALID_CHAR = 4;

   protected static final int ERR_UNEXPECTED_END = 5;

   protected static final int ERR_SYNTATICAL_ERROR = 6;

   protected static final int ERR_MISSING_OPEN_PARENTHESIS = 7;

   protected static final int ERR_MISSING_CLOSE_PARENTHESIS = 8;

   protected static final int ERR_IDENTIFIER_EXPECTED = 9;

   protected static final int ERR_FROM_EXPECTED = 10;

   protected static final int ERR_SELECT_EXPECTED = 11;
   
   protected static final int ERR_UNKNOWN_COLUMN = 12;
   
   protected static final int ERR_UNKNOWN_FUNCTION = 13;
   
   protected static final int ERR_DUPLICATE_ALIAS = 14;
   
   protected static final int ERR_REQUIRED_ALIAS = 15;
   
   protected static final int ERR_INVALID_STAR = 16;
   
   protected static final int ERR_INCOMPATIBLE_TYPES = 17;
   
   protected static final int ERR_FIELDS_OVERFLOW = 18;

   protected static final int TOTAL_ERRORS = 19;
   
   
   /**
    * Indexed by error code, so TOTAL_ERRORS must stay one above the largest ERR_ constant and
    * every code needs an entry below.
    */
   protected static final String[] errorMsgs;

   static {
      errorMsgs = new String[TOTAL_ERRORS];
      errorMsgs[ERR_NO_ERROR] = "No error";
      errorMsgs[ERR_MISSING_CLOSE_LITERAL] = "Missing literal closing character";
      errorMsgs[ERR_INVALID_CHAR] = "Invalid character";
      errorMsgs[ERR_INVALID_NUMBER] = "Invalid number";
      errorMsgs[ERR_INVALID_TOKEN] = "Invalid token";
      errorMsgs[ERR_UNEXPECTED_END] = "Unexpected end of expression, 'From' Clause is missing.";
      errorMsgs[ERR_SYNTATICAL_ERROR] = "Syntatical error";
      errorMsgs[ERR_MISSING_OPEN_PARENTHESIS] = "Missing opening parenthesis";
      errorMsgs[ERR_MISSING_CLOSE_PARENTHESIS] = "Missing closing parenthesis";
      errorMsgs[ERR_IDENTIFIER_EXPECTED] = "Identifier was expected";
      errorMsgs[ERR_FROM_EXPECTED] = "'FROM' keyword expected";
      errorMsgs[ERR_SELECT_EXPECTED] = "'SELECT' keyword expected";
      errorMsgs[ERR_FIELDS_OVERFLOW] = "The maximum number of fields in a select clause was exceeded";
      errorMsgs[ERR_UNKNOWN_COLUMN] = "Unknown column";
      errorMsgs[ERR_UNKNOWN_FUNCTION] = "Unknown function";
      errorMsgs[ERR_DUPLICATE_ALIAS] = "This alias is already being used in this expression";
      errorMsgs[ERR_REQUIRED_ALIAS] = "An alias is required for the aggregate function column";
      errorMsgs[ERR_INVALID_STAR] = "The symbol '*' can not be used in this context";
      errorMsgs[ERR_INCOMPATIBLE_TYPES] = "Incompatible data type for the function call";
   }

   protected SQLSelectClause(String exp) {
      this.expression = exp;
      this.lengthExp = exp.length();
   }
   
   /**
    * Adds an aggregative function field in the parsed expression. 
    * 
    * @param aggrFunction the aggregate function code
    * @param param the column name passed to the function
    */
   private void addAggFunctionField(int aggrFunction, String param)
                                                throws SQLParseException {
      // Checked before the write because fieldList has exactly MAX_NUM_FIELDS slots.
      if (fieldsCount == MAX_NUM_FIELDS) {
         throwParseException(ERR_FIELDS_OVERFLOW);
      }   
      SQLResultSetField field  = new SQLResultSetField();
      field.isAggregatedFunction = true;
      field.sqlFunction          = aggrFunction;
      // Marking the field virtual makes setFieldAlias require an explicit alias for it.
      field.isVirtual            = true;
      // The result type depends only on the function code and is looked up by it.
      field.dataType             = SQLElement.aggregateFunctionsTypes[aggrFunction];
      // function code 0 is the only one that accepts '*' and takes no column
      if (aggrFunction != 0) {
         SQLResultSetField paramField = new SQLResultSetField();
         field.parameter                 = paramField;
         // The argument column is lowercased and serves as its own alias, the same lowercased form
         // a plain column gets.
         paramField.tableColName = param.toLowerCase(); 
         paramField.alias        = paramField.tableColName;
         paramField.tableColHashCode     = NativeMethods4JDK.pdbdriverIdentHashCode(paramField.tableColName) ;
         paramField.aliasHashCode        = paramField.tableColHashCode; 
      }
      fieldList[fieldsCount] = field;
      fieldsCount++;
      hasVirtualColumns = true;
      hasAggFunctions   = true;
   }

   /**
    * Adds a column field in the parsed expression. 
    * 
    * @param fieldName the column name
    */
   private void addColumnField(String fieldName) throws SQLParseException {
      if (fieldsCount == MAX_NUM_FIELDS) {
         throwParseException(ERR_FIELDS_OVERFLOW);
      }   
      SQLResultSetField field = new SQLResultSetField();
      // Lowercasing before hashing keeps name and hash consistent, so 'Name' and 'name' give the
      // same tableColName and tableColHashCode.
      fieldName = fieldName.toLowerCase();
      field.tableColName     = fieldName;
      field.tableColHashCode = NativeMethods4JDK.pdbdriverIdentHashCode(field.tableColName);
      fieldList[fieldsCount] = field;
      fieldsCount++;
      hasRealColumns = true;
   }

   /**
    * Adds a field wildcard (*) in the parsed expression. 
    * 
    */
   private void addWildcardField() throws SQLParseException {
      if (fieldsCount == MAX_NUM_FIELDS) {
         throwParseException(ERR_FIELDS_OVERFLOW);
      }   
      SQLResultSetField field = new SQLResultSetField();
      field.isWildcard = true;
      fieldList[fieldsCount] = field;
      fieldsCount++;
      hasWildcard  = true;
   }

   /**
    * Parses the whole SELECT statement clause for the select fields
    * @return the position in <code>statement</code> where the parse stopped
    */
   public int compile() throws SQLParseException {
      curToken = getNextToken();
      if (!curToken.equals("select")) {
         throwParseException(ERR_SELECT_EXPECTED);
      }
      parseFieldList();
      // parseFieldList accepts '*' only as the sole field, so a wildcard can only sit at index 0.
      // In that case the list is dropped and callers see fieldList as null with fieldsCount 0.
      // Otherwise the array is trimmed to exactly fieldsCount entries.
      if (fieldList[0].isWildcard) {
         fieldList  = null;
         fieldsCount = 0;
      } else {
         SQLResultSetField[] compactFieldList =  new SQLResultSetField[fieldsCount];
         Vm.copyArray(fieldList, 0, compactFieldList, 0, fieldsCount);
         fieldList  = compactFieldList;         
      }
      // posParser now points just past the FROM keyword, where the table name is expected.
      return posParser;
   }

   private String getNextToken() throws SQLParseException {
      // Reads the next token and moves posParser past it. A charType of exactly 1 is whitespace.
      // Bit 2 marks a character that may start an identifier, and bit 4 one that may continue it.
      StringBuffer token = new StringBuffer(INITIAL_TOKEN_SIZE);
      char curChar;

      // jump whitespaces
      while (posParser < lengthExp
             && (SQLElement.charTypeOf(expression.charAt(posParser)) == 1)) {
         posParser++;
      }

      // At end of input the token is empty and has type TOK_NONE, which callers accept neither as
      // a comma nor as FROM.
      if (posParser >= lengthExp) {
         curTokenType = TOK_NONE;
         return "";
      }

      curChar = expression.charAt(posParser);
      token.append(curChar);
      posParser++;

      // Identifiers
      if ((SQLElement.charTypeOf(curChar) & 2) != 0) {
         while (posParser < lengthExp) {
            curChar = expression.charAt(posParser);
            if ((SQLElement.charTypeOf(curChar) & 4) != 0) {
               token.append(curChar);
               posParser++;
            } else {
               break;
            }
         }
         // Keywords are matched after lowercasing, so FROM, From and from all end the field list;
         // identifiers are returned lowercased as well.
         String loweredToken = token.toString().toLowerCase(); 
         if (loweredToken.equals("from")) {
            curTokenType = TOK_END;
         } else if (loweredToken.equals("as")) {
            curTokenType = TOK_AS;
         } else {
            curTokenType = TOK_IDENTIFIER;
         }
         return loweredToken;
      }

      switch (curChar) {
      case '(':
         curTokenType = TOK_OPEN_PARENTHESIS;
         break;
      case ')':
         curTokenType = TOK_CLOSE_PARENTHESIS;
         break;
      case '*':
         curTokenType = TOK_STAR;
         break;
      case ',':
         curTokenType = TOK_COMMA;
         break;
      default:
         // posParser has already moved past the bad character, so the error position points one
         // back, at that character.
         throwParseException(ERR_INVALID_CHAR, posParser - 1);
      }
      return token.toString();
   }

   /**
    * Returns the last token string parsed from the expression.
    * 
    * @return the last parsed token
    */
   public String lastToken() {
      return curToken;
   }
   
   /**
    * Called with curToken on the field's first identifier. A name with an aggregate function code
    * must be followed by '(' argument ')'; any other name is taken as a column. '*' as the
    * argument is accepted only for function code 0.
    */
   private void parseField() throws SQLParseException {
      int aggFunction = SQLElement.getAggFunctionCode(curToken);
      if (aggFunction == -1) {
         // it's a column
         addColumnField(curToken);   
      } else {
         // it's a function
         curToken = getNextToken();
         if (curTokenType != TOK_OPEN_PARENTHESIS) {
            throwParseException(ERR_MISSING_OPEN_PARENTHESIS);
         }
         curToken = getNextToken();
         if (curTokenType != TOK_IDENTIFIER && curTokenType != TOK_STAR) {
            throwParseException(ERR_IDENTIFIER_EXPECTED);
         }
         if (curTokenType == TOK_STAR && aggFunction != 0) {
            throwParseException(ERR_INVALID_STAR);
         }
         String param = curToken;
         curToken = getNextToken();
         if (curTokenType != TOK_CLOSE_PARENTHESIS) {
            throwParseException(ERR_MISSING_CLOSE_PARENTHESIS);
         }
         // The field is added only after the closing parenthesis is seen, so a malformed call adds
         // nothing.
         addAggFunctionField(aggFunction, param); 
      }
   }
   
   /**
    * setFieldAlias runs right after parseField so that it acts on the field just added. On return
    * curToken is the token after the whole field expression, which parseFieldList then checks for
    * a comma or FROM. This is why the alias branch reads one extra token.
    */
   private void parseFieldExpression() throws SQLParseException {
      parseField();
      curToken = getNextToken();
      if (curTokenType == TOK_AS) {
         curToken = getNextToken();
         if (curTokenType != TOK_IDENTIFIER) {
            throwParseException(ERR_IDENTIFIER_EXPECTED);
         }
         setFieldAlias(curToken); 
         curToken = getNextToken();
      } else {
         setFieldAlias(null);
      }
   }
   
   /**
    * Recursion goes one level deeper per comma; depth stays bounded because the 65th field throws
    * ERR_FIELDS_OVERFLOW. '*' is rejected after a comma and must be followed directly by FROM, so
    * both 'select *, a' and 'select a, *' fail.
    */
   private void parseFieldList() throws SQLParseException {
      curToken = getNextToken();
      switch (curTokenType) {
      case TOK_IDENTIFIER:
         parseFieldExpression();
         // Any other token here, including end of input, means the list was not closed by FROM.
         if (curTokenType != TOK_COMMA && curTokenType != TOK_END) {
            throwParseException(ERR_FROM_EXPECTED);
         }
         if (curTokenType == TOK_COMMA) {
            parseFieldList();
         }
         break;
      case TOK_STAR:
         if (fieldsCount > 0) {
            throwParseException(ERR_INVALID_STAR);
         }
         addWildcardField();
         curToken = getNextToken();
         if (curTokenType != TOK_END) {
            throwParseException(ERR_FROM_EXPECTED);
         }
         break;
      default:
         throwParseException(ERR_IDENTIFIER_EXPECTED);
     }
   }

   private void setFieldAlias(String alias) throws SQLParseException {
      // Always the field most recently added by parseField.
      SQLResultSetField field = fieldList[fieldsCount - 1];
      String fieldAlias = alias;
      // Without AS, a virtual field (an aggregate function) must have an alias, while a column
      // takes its lowercased name.
      if (fieldAlias == null) {
         if (field.isVirtual) {
            throwParseException(ERR_REQUIRED_ALIAS);
         } else {
            // uses the (lowercased) table column name as the alias
            fieldAlias = field.tableColName;
         }
      } else {
         fieldAlias = alias.toLowerCase();
      }
      
      // Aliases are compared after lowercasing, so 'select a, b as A from t' fails with
      // ERR_DUPLICATE_ALIAS. Every earlier field already has an alias because this runs once per
      // field.
      for (int i = 0; i < fieldsCount - 1; i++) {
         if (fieldList[i].alias.equals(fieldAlias)) {
            throwParseException(ERR_DUPLICATE_ALIAS);
         }
      }
      
      field.alias        = fieldAlias;
      field.aliasHashCode = NativeMethods4JDK.pdbdriverIdentHashCode(fieldAlias);
   }
   
   /**
    * Stops the parsing operation by throwing a parse exception
    * 
    * @param error
    *           The error code
    */
   protected void throwParseException(int error) throws SQLParseException {
      curError = error;
      // posError marks the start of the current token, so curToken must already be set; compile
      // sets it before anything can call this. The exception itself receives posParser, the
      // position after the token.
      posError = posParser - curToken.length();
      throw new SQLParseException(errorMsgs[curError], posParser);
   }
   
   /**
    * Stops the parsing operation by throwing a parse exception with an 
    * error position different than the current parser position.
    * 
    * @param error
    * @param errorPosition
    * @throws SQLParseException
    */
   protected void throwParseException(int error, int errorPosition) throws SQLParseException {
      curError = error;
      // Used when the offending spot is not the current token, as for an invalid character.
      posError = errorPosition;
      throw new SQLParseException(errorMsgs[curError], errorPosition);
   }
}
