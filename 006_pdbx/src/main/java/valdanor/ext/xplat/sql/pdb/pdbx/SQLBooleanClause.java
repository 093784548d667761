/*
 * Parses the text of a WHERE or HAVING clause into a tree of SQLBooleanClauseTree nodes. compile()
 * drives a hand-written scanner, getNextToken(), which moves posParser through the text and
 * records each token's kind in curTokenType. A recursive-descent parser (parseExpression,
 * parseBooleanExpression, parseBooleanOperand) reads curToken and curTokenType after each scan and
 * calls setTreeOperand to label nodes. While nodes are labelled, identifiers register themselves
 * in fieldList and fieldName2Index and '?' nodes are appended to paramList; compile then trims
 * both arrays to their used length. Any error stops parsing by throwing SQLParseException with a
 * message from errorMsgs and a position in the text.
 */
package valdanor.ext.xplat.sql.pdb.pdbx;

import waba.sys.Vm;
import waba.util.IntHashtable;

final class SQLBooleanClause
{
   /**
    * The root of the tree that represents the expression of this boolean clause
    */
   protected SQLBooleanClauseTree expressionTree;

   /**
    * The resultSet being evaluated
    */
    protected Object resultSet;

   /**
    * A hashtable from the columns names to the column indexes
    */
   protected IntHashtable names2Index;

   /**
    * An array containing the types of each column in the ResultSet
    */
   protected int []colTypes;

   /**
    * The fields referenced in this Where clause
    */
   protected SQLResultSetField[] fieldList = new SQLResultSetField[SQLElement.MAX_NUM_COLUMNS];

   /**
    * The number of fields referenced in this Where clause
    */
   protected int fieldsCount;
   /**
    * Hashtable of names to the index in fieldList.
    */
   protected IntHashtable fieldName2Index = new IntHashtable(SQLElement.MAX_NUM_COLUMNS);

   /**
    * SQLBooleanClauseTree nodes which are "parameter tokens"
    */
   protected SQLBooleanClauseTree []paramList = new SQLBooleanClauseTree[SQLElement.MAX_NUM_PARAMS];

   /**
    * The number of parameters in paramList[]
    */
   protected int paramCount;

   /**
    * The maximum number of indexes that can be applied
    */
   protected int MAX_NUM_INDEXES_APPLIED = 32;
   /**
    * An array containing the columns numbers to which indexes can be applied.
    */
   protected int appliedIndexesCols[] = new int[this.MAX_NUM_INDEXES_APPLIED];

   /**
    * Array of trees which values are to be used in the index matching.
    */
   protected SQLBooleanClauseTree appliedIndexesValueTree[] = new SQLBooleanClauseTree[this.MAX_NUM_INDEXES_APPLIED];
   /**
    * An array containing the relational ops for each indexed column
    */
   protected int appliedIndexesRelOps[] = new int[this.MAX_NUM_INDEXES_APPLIED];

   /**
    * The number of index applicable columns in where/having clauses
    */
   protected int appliedIndexesCount;

   /**
    * The boolean operator associated with this indexed column
    */
   protected int appliedIndexesBooleanOp;

   /**
    * If the boolean clause being parsed is a part of a Where
    * or a Having clause
    */
   protected boolean isWhereClause;

   /**
    * Used to backup and restore expressionTree
    */
   protected SQLBooleanClauseTree expressionTreeBak;

   /**
    * The full clause text, starting with the WHERE or HAVING keyword; the scanner never modifies
    * it.
    */
   private String expression;
   /**
    * lengthExp caches expression.length() for the bounds checks in the scanner; posParser is the
    * index of the next unread character and, after compile(), the value it returns.
    */
   private int lengthExp, posParser;
   /**
    * Text of the token most recently read by getNextToken(): lower-cased for words, without quotes
    * for string literals, and empty at end of input. Error positions are computed as posParser
    * minus its length.
    */
   private String curToken;
   /**
    * Kind of curToken, one of the TOK_ codes, and the last error code set by throwParseException.
    */
   private int curTokenType = TOK_NONE, curError = ERR_NO_ERROR;
   /**
    * Start of the offending token when a parse error was raised, as stored by throwParseException.
    */
   public int posError;

   /**
    * Token kinds produced by getNextToken() and switched on by the parser methods.
    */
   private final static int TOK_NONE              = 0; /* initial token */
   private final static int TOK_END               = 1; /* end of expression */
   private final static int TOK_BOOLEAN_OP        = 2; /* "and" or "or" */
   private final static int TOK_RELATIONAL_OP     = 3; /* ">", "<", ">=", "<=", "=",  "<>" or "!=" */
   private final static int TOK_STRING_LITERAL    = 4; /* a String constant */
   private final static int TOK_OPEN_PARENTHESIS  = 5; /* "(" */
   private final static int TOK_CLOSE_PARENTHESIS = 6; /* ")" */
   /**
    * A word that is not a keyword, e.g. a column name.
    */
   private final static int TOK_IDENTIFIER        = 7;
   private final static int TOK_NEGATE_OP         = 8; /* "not" */
   private final static int TOK_PATTERN_MATCH_OP  = 9; /* "like" */
   private final static int TOK_NUMERIC_LITERAL   = 10; /* a numeric constant */
   private final static int TOK_PARAMETER         = 11; /* a '?' caracter*/


   /**
    * Starting capacity of the StringBuffer used to build each token; longer tokens make it grow.
    */
   private final static int INITIAL_TOKEN_SIZE = 32;

   // Error codes
   protected final static int ERR_NO_ERROR = 0;
   /**
    * Indexes into errorMsgs; the code passed to throwParseException selects the message.
    */
   protected final static int ERR_MISSING_CLOSE_LITERAL = 1;
   protected final static int ERR_INVALID_NUMBER = 2;
   protected final static int ERR_INVALID_TOKEN  = 3;
   protected final static int ERR_INVALID_CHAR = 4;
   protected final static int ERR_UNEXPECTED_END = 5;
   protected final static int ERR_SYNTATICAL_ERROR = 6;
   protected final static int ERR_MISSING_CLOSE_PARENTHESIS = 7;
   protected final static int ERR_RELATIONAL_OP_EXPECTED = 8;
   protected final static int ERR_IDENT_LITERAL_EXPECTED = 9;
   protected final static int ERR_BOOLOP_END_EXPECTED = 10;
   protected final static int ERR_PATTERN_MATCH_OP_EXPECTED = 11;

   protected final static int ERR_WHERE_HAVING_EXPECTED = 12;
   protected final static int ERR_HAVING_FOLLOWED_GROUP_BY = 13;
   protected final static int ERR_MAX_NUM_FIELDS_REACHED = 14;
   protected final static int ERR_MAX_NUM_PARAMS_REACHED = 15;

   protected final static int ERR_INCOMPATIBLE_TYPES = 16;
   protected final static int ERR_UNKNOWN_COLUMN = 17;

   /**
    * Sizes errorMsgs, so it must stay greater than the highest error code, currently 17.
    */
   protected final static int TOTAL_ERRORS = 18;
   protected final static String errorMsgs[] = new String[TOTAL_ERRORS];
   /**
    * Fills the message table once at class load; a code left unassigned here would give a null
    * message.
    */
   static
   {
      errorMsgs[ERR_NO_ERROR] = "No error";
      errorMsgs[ERR_MISSING_CLOSE_LITERAL] = "Missing literal closing character";
      errorMsgs[ERR_INVALID_CHAR] = "Invalid character";
      errorMsgs[ERR_INVALID_NUMBER] = "Invalid number";
      errorMsgs[ERR_INVALID_TOKEN] = "Invalid token";
      errorMsgs[ERR_UNEXPECTED_END] = "Unexpected end of expression";
      errorMsgs[ERR_SYNTATICAL_ERROR] = "Syntatical error";
      errorMsgs[ERR_MISSING_CLOSE_PARENTHESIS] = "Missing closing parenthesis";
      errorMsgs[ERR_RELATIONAL_OP_EXPECTED] = "Relational operator expected";
      errorMsgs[ERR_PATTERN_MATCH_OP_EXPECTED] = "Pattern matching operator expected";
      errorMsgs[ERR_BOOLOP_END_EXPECTED] = "Boolean operator or end of expression expected";
      errorMsgs[ERR_WHERE_HAVING_EXPECTED] = "'WHERE' or 'HAVING' keyword expected";
      errorMsgs[ERR_BOOLOP_END_EXPECTED] = "Boolean operator or end of expression expected";
      errorMsgs[ERR_INCOMPATIBLE_TYPES] = "Incompatible types";
      errorMsgs[ERR_HAVING_FOLLOWED_GROUP_BY] = "A 'HAVING' clause can not be followed by a 'GROUP BY' clause";
      errorMsgs[ERR_UNKNOWN_COLUMN] = "Unknown column";
        errorMsgs[ERR_MAX_NUM_FIELDS_REACHED] = "Maximum number of different fields referenced in the 'WHERE/HAVING' clause was reached";
        errorMsgs[ERR_MAX_NUM_PARAMS_REACHED] = "Maximum number of paramList in the 'WHERE/HAVING' clause was reached";
   }

   // Used to convert the operands to codes
   private static IntHashtable ihtOperands;
   /**
    * Maps the String.hashCode of operator text to the operandType codes stored in tree nodes; code
    * 3 (not) and 13/14 (like, not like) are assigned directly in setTreeOperand instead.
    */
   static
   {
      ihtOperands = new IntHashtable(20);
      ihtOperands.put("and".hashCode(), 1);
      ihtOperands.put("or".hashCode(), 2);
      ihtOperands.put("=".hashCode(),  4);
      ihtOperands.put("<>".hashCode(), 5);
      // Both spellings of "not equal" share code 5.
      ihtOperands.put("!=".hashCode(), 5);
      ihtOperands.put(">".hashCode(),  6);
      ihtOperands.put("<".hashCode(),  7);
      ihtOperands.put(">=".hashCode(), 8);
      ihtOperands.put("<=".hashCode(), 9);
   }

   /**
    * Only stores the text; nothing is scanned until compile() is called. A null exp fails here on
    * length().
    */
   protected SQLBooleanClause(String exp)
   {
      expression = exp;
      lengthExp = exp.length();
   }

   /**
    * Compiles the Where/Having clause.
    * @return the point where the clause ended.
    * @throws SQLParseException If some error in the syntax is found.
    */
   public int compile() throws SQLParseException
   {
      // The first token must be the clause keyword; since words are lower-cased by the scanner,
      // "WHERE" and "Where" are accepted too.
      curToken = getNextToken();
      // isWhereClause must be set before further scanning, because getNextToken() consults it when
      // it meets "group".
      isWhereClause = curToken.equals("where");
      boolean isHavingClause = curToken.equals("having");

      if (!isWhereClause && !isHavingClause)
         throwParseException(ERR_WHERE_HAVING_EXPECTED);

      // parseExpression either returns a non-null tree or throws, so a successful compile always
      // leaves expressionTree set.
      expressionTree = parseExpression();
      // fieldList was allocated with MAX_NUM_COLUMNS slots; it is replaced by an array of exactly
      // fieldsCount entries, so later code can use fieldList.length as the field count.
      SQLResultSetField compactFieldList[] = new SQLResultSetField[fieldsCount];

      Vm.copyArray(fieldList, 0, compactFieldList, 0, fieldsCount);
      fieldList = compactFieldList;

      // Same trimming for parameters: entry i is the node of the (i+1)-th '?' read from left to
      // right.
      SQLBooleanClauseTree compactParamList[] = new SQLBooleanClauseTree[paramCount];
      Vm.copyArray(paramList, 0, compactParamList, 0, paramCount);
      paramList = compactParamList;

      // Position just after the last token read: the end of the text, or just past "order" or
      // "group" when one of those words ended the clause.
      return posParser;
   }

   public SQLBooleanClauseTree expressionTree()
   {
      return expressionTree;
   }

   /**
    * Scans one token starting at posParser, sets curTokenType, and returns its text. Words are
    * lower-cased; a word "order", or "group" in a WHERE clause, is reported as TOK_END so the
    * caller stops there.
    */
   private String getNextToken() throws SQLParseException
   {
      StringBuffer token = new StringBuffer(INITIAL_TOKEN_SIZE);
      char curChar;

      // Skips characters whose SQLElement type code is exactly 1 before the token starts.
      while (posParser < lengthExp && (SQLElement.charTypeOf(expression.charAt(posParser)) == 1))
            posParser++;

        // End of text gives TOK_END with an empty token, so position arithmetic on curToken
        // subtracts nothing.
        if (posParser >= lengthExp)
        {
            curTokenType = TOK_END;
            return "";
        }

        // First char
        curChar = expression.charAt(posParser);
        // ASCII upper-case letters are lowered by adding 32 ('W' 87 becomes 'w' 119), which makes
        // keywords and identifiers case-insensitive.
        if (curChar >= 'A' && curChar <= 'Z')
            curChar += 32;

        token.append(curChar);
        posParser++;

        // check for the others
        if ((SQLElement.charTypeOf(curChar) & 2) != 0) // identifier start
        {
            while (posParser < lengthExp)
            {
               curChar = expression.charAt(posParser);
               if ((SQLElement.charTypeOf(curChar) & 4) != 0) // identifier part
               {
                  if (curChar >= 'A' && curChar <= 'Z')
                        curChar += 32;
                  token.append(curChar);
                  posParser++;
               }
               else
                  break;
            }

            String loweredToken = token.toString();
            // Keywords are recognised by the hashCode of the lowered word, matched against the
            // constants labelled in each case.
            switch (loweredToken.hashCode())
            {
               case 106006350: /* order */
                  curTokenType = TOK_END;
                    break;
               case 98629247: /* group */
                  // "group" is only allowed to end a WHERE clause; in a HAVING clause it raises
                  // ERR_HAVING_FOLLOWED_GROUP_BY.
                  if (!isWhereClause)
                     throwParseException(ERR_HAVING_FOLLOWED_GROUP_BY);
                  else
                     curTokenType = TOK_END;
                    break;
               case 3555: /* or */
               case 96727: /* and */
                    curTokenType = TOK_BOOLEAN_OP;
                    break;
               case 109267: /* not */
                    curTokenType = TOK_NEGATE_OP;
                    break;
               case 3321751: /* like */
                    curTokenType = TOK_PATTERN_MATCH_OP;
                    break;
               default:
                    curTokenType = TOK_IDENTIFIER;
            }
            return loweredToken;
        }

        // A number starts with a character of type bit 8 or with a sign; after the optional sign,
        // characters with bit 0x10 form the rest of the literal.
        if ((SQLElement.charTypeOf(curChar) & 8) != 0 ||
            (curChar == '-' || curChar == '+'))
        {
            // Number literals
            if (curChar == '-' || curChar == '+')
            {
               // A '+' is dropped and a '-' kept, so "+5" yields "5" and "-5" yields "-5".
               if (curChar == '+') // ignore the '+'
                  token.setLength(0); // reset

               // Check if a number follows the sign
               while (posParser < lengthExp)
               {
                  // Characters of type 1 may appear between the sign and the digits, so "- 5" is
                  // read as "-5".
                  if ((SQLElement.charTypeOf(expression.charAt(posParser))) == 1)
                      posParser++;
                  else
                     break;
               }

               // A sign at the very end, or one followed by a character without bit 0x10, is
               // rejected as ERR_INVALID_NUMBER.
               if (posParser >= lengthExp)
                  throwParseException(ERR_INVALID_NUMBER);

               curChar = expression.charAt(posParser);
               if ((SQLElement.charTypeOf(curChar) & 0x10) != 0)
               {
                  token.append(curChar);
                  posParser++;
               }
               else
                  throwParseException(ERR_INVALID_NUMBER);
            }

            while (posParser < lengthExp)
            {
               curChar = expression.charAt(posParser);
               if ((SQLElement.charTypeOf(curChar) & 0x10) != 0)
               {
                  token.append(curChar);
                  posParser++;
               }
               else
                  break;
            }
            // The literal's text is only checked later, when setTreeOperand converts it through
            // setOperandNumericLiteral.
            curTokenType = TOK_NUMERIC_LITERAL;
        }
        else if (curChar == '(')
        {
            curTokenType = TOK_OPEN_PARENTHESIS;
        }
        else if (curChar == ')')
        {
            curTokenType = TOK_CLOSE_PARENTHESIS;
        }
        else if (curChar == '?')
        {
            curTokenType = TOK_PARAMETER;
        }
        else if (curChar == '\'' )
        {
            curTokenType = TOK_STRING_LITERAL;
            // Removes the opening quote already appended, so 'abc' yields the token abc.
            token.delete( 0, 1);
            boolean delimiterFound = false;
            // The first quote found closes the literal, so the returned text never contains a
            // quote character.
            while (posParser < lengthExp)
            {
               curChar = expression.charAt(posParser);
               posParser++;

               if (curChar == '\'')
               {
                  delimiterFound = true;
                  break;
               }
               token.append(curChar);
            }

            // Reaching the end without a closing quote reports the error at the end of the text.
            if (!delimiterFound)
               throwParseException(ERR_MISSING_CLOSE_LITERAL, posParser);
        }
        else if (SQLElement.charTypeOf(curChar) == 64) // symbol
        {
            // Any character of type 64 starts a relational operator token; text that is not in
            // ihtOperands, such as a lone "!" or other symbols, is rejected later in
            // setTreeOperand or here.
            curTokenType = TOK_RELATIONAL_OP;
            // When the operator is the last character no follow-up check is made; the parser then
            // fails because no right operand follows.
            if (posParser < lengthExp)
            {
               char nextChar = expression.charAt(posParser);
               boolean testNextChar = true;

               switch(curChar)
               {
                  case '>':
                        // Two-character operators are formed greedily: ">=", "<=", "<>" and "!="
                        // each consume the second character.
                        if (nextChar == '=')
                        {
                           token.append(nextChar);
                           posParser++;
                           // After a two-character operator the check below looks at the character
                           // following it; at the end of the text a space is tested.
                           nextChar = (posParser< lengthExp)?expression.charAt(posParser):' ';
                        }
                        break;
                  case '<':
                        if (nextChar == '=' || nextChar == '>')
                        {
                           token.append(nextChar);
                           posParser++;
                           nextChar = (posParser< lengthExp)?expression.charAt(posParser):' ';
                        }
                        break;
                  case '=':
                        break;
                  case '!':
                        if (nextChar == '=')
                        {
                           token.append(nextChar);
                           posParser++;
                           nextChar = (posParser< lengthExp)?expression.charAt(posParser):' ';
                        }
                        else
                        {
                           // A '!' not followed by '=' is an error.
                           throwParseException(ERR_INVALID_TOKEN, posParser);
                        }
                        break;
                  default:
                        testNextChar = false;
               }

               // After the operator the next character must be a quote, a '?', or a character with
               // type bit 1, 2 or 8 (mask 0xb); otherwise ERR_INVALID_TOKEN is raised at that
               // character.
               if (testNextChar && nextChar != '\'' && nextChar != '?')
               {
                  if ((SQLElement.charTypeOf(nextChar) & 0xb) == 0) // not valid anything like "a>=bc"
                     throwParseException(ERR_INVALID_TOKEN, posParser - 1);
               }
            }
        }
        else
            throwParseException(ERR_INVALID_CHAR, posParser - 1);

        return token.toString();
    }

    /**
     * Returns if the boolean clause if empty.
     * @return boolean clause if empty.
     */
    public boolean isEmpty()
    {
       // True until compile() succeeds, since a successful compile always sets a non-null tree.
       return expressionTree == null;
    }

   /**
    * Returns the last token read.
    * @return the last token read
    */
   public String lastToken()
   {
      // After compile() this is "" when the text ended, or "order"/"group" when such a word ended
      // the clause, which lets the caller see what follows.
      return curToken;
   }

    /**
     * Parses a chain of conditions joined by "and"/"or", starting at the current token. Operators
     * are right-associative with equal precedence: "a=1 and b=2 or c=3" becomes and(a=1, or(b=2,
     * c=3)).
     */
    private SQLBooleanClauseTree parseBooleanExpression() throws SQLParseException
    {
        SQLBooleanClauseTree tree = null, leftTree = null, rightTree = null;

        switch (curTokenType)
        {
            case TOK_NUMERIC_LITERAL:
            case TOK_STRING_LITERAL:
            case TOK_IDENTIFIER:
            case TOK_PARAMETER:
                // A comparison such as "a > 5"; on return curToken is its right operand, so one
                // more token is read to see what follows.
                tree = parseBooleanOperand();
                curToken = getNextToken();
                // A following ')' is left as the current token for the enclosing parenthesis case
                // to consume.
                if (curTokenType != TOK_BOOLEAN_OP && curTokenType != TOK_END && curTokenType != TOK_CLOSE_PARENTHESIS)
                    throwParseException(ERR_BOOLOP_END_EXPECTED, posParser - curToken.length());
               if (curTokenType == TOK_BOOLEAN_OP)
                {
                    leftTree = tree;
                    // The boolean operator becomes the parent, with the comparison on the left and
                    // the rest of the text, parsed recursively, on the right.
                    tree = new SQLBooleanClauseTree(this);
                    setTreeOperand(tree);
                    tree.setLeftTree(leftTree);

                    curToken = getNextToken();
                    rightTree = parseBooleanExpression();
                    tree.setRightTree(rightTree);
                }
                break;

            case TOK_OPEN_PARENTHESIS:
                curToken = getNextToken();
                // The inner call stops on ')' without consuming it, which the check below relies
                // on.
                tree = parseBooleanExpression();
                if (curTokenType != TOK_CLOSE_PARENTHESIS)
                    throwParseException(ERR_MISSING_CLOSE_PARENTHESIS, posParser - curToken.length());
                // Skips the ')' and applies the same follow-up rules as a plain comparison, so
                // "(a=1 or b=2) and c=3" gives and(or(...), c=3).
                curToken = getNextToken();
               if (curTokenType != TOK_BOOLEAN_OP && curTokenType != TOK_END && curTokenType != TOK_CLOSE_PARENTHESIS)
                    throwParseException(ERR_BOOLOP_END_EXPECTED, posParser - curToken.length());
               if (curTokenType == TOK_BOOLEAN_OP)
               {
                    leftTree = tree;
                    tree = new SQLBooleanClauseTree(this);
                    setTreeOperand(tree);
                    tree.setLeftTree(leftTree);

                    curToken = getNextToken();
                    rightTree = parseBooleanExpression();
                    tree.setRightTree(rightTree);
                }
                break;

            // "not" takes the whole remaining expression as its right child, so "not a=1 and b=2"
            // becomes not(and(a=1, b=2)); the left child stays unset.
            case TOK_NEGATE_OP:
                tree = new SQLBooleanClauseTree(this);
                setTreeOperand(tree);
                curToken = getNextToken();
                rightTree = parseBooleanExpression();
                tree.setRightTree(rightTree);
                break;

            default:
                throwParseException(ERR_SYNTATICAL_ERROR, posParser - curToken.length());
        }

        return tree;
    }

    /**
     * Builds one comparison as a three-node tree: operator node with left and right operand nodes.
     * Either side may be an identifier, a literal or a '?', so "1 = 1" and "? = ?" both parse;
     * types are not checked here.
     */
    private SQLBooleanClauseTree parseBooleanOperand() throws SQLParseException
    {
        SQLBooleanClauseTree tree = new SQLBooleanClauseTree(this);
        SQLBooleanClauseTree leftTree = new SQLBooleanClauseTree(this);
        SQLBooleanClauseTree rightTree = new SQLBooleanClauseTree(this);

        switch (curTokenType)
        {
            case TOK_PARAMETER:
            case TOK_IDENTIFIER:
            case TOK_NUMERIC_LITERAL:
            case TOK_STRING_LITERAL:
                setTreeOperand(leftTree);
                curToken = getNextToken();
                // "not" is accepted here only as the start of "not like".
                if (curTokenType != TOK_RELATIONAL_OP && curTokenType != TOK_PATTERN_MATCH_OP && curTokenType != TOK_NEGATE_OP)
                    throwParseException(ERR_RELATIONAL_OP_EXPECTED, posParser - curToken.length());

               if (curTokenType == TOK_NEGATE_OP) // rebuild "not" "like" into one word
               {
                  curToken = getNextToken();
                if (curTokenType != TOK_PATTERN_MATCH_OP)
                  throwParseException(ERR_PATTERN_MATCH_OP_EXPECTED, posParser - curToken.length());

                // Joins the two words into "not_like" so setTreeOperand gives the node code 14
                // instead of 13.
                curToken = new StringBuffer("not_").append(curToken).toString();
               }

                setTreeOperand(tree);
                curToken = getNextToken();
                if (curTokenType != TOK_IDENTIFIER && curTokenType != TOK_STRING_LITERAL && curTokenType != TOK_NUMERIC_LITERAL && curTokenType != TOK_PARAMETER)
                    throwParseException(ERR_IDENT_LITERAL_EXPECTED, posParser - curToken.length());

                setTreeOperand(rightTree);
                break;

            default:
                throwParseException(ERR_SYNTATICAL_ERROR, posParser - curToken.length());
        }

        tree.setLeftTree(leftTree);
        tree.setRightTree(rightTree);

        return tree;
    }

    /**
     * Entry point of the grammar: reads the first token after the keyword and checks that the
     * whole clause is consumed.
     */
    private SQLBooleanClauseTree parseExpression() throws SQLParseException
    {
        SQLBooleanClauseTree tree = null;

        curToken = getNextToken();
        switch (curTokenType)
        {
            case TOK_NEGATE_OP:
            case TOK_IDENTIFIER:
            case TOK_NUMERIC_LITERAL:
            case TOK_STRING_LITERAL:
            case TOK_OPEN_PARENTHESIS:
            case TOK_PARAMETER:
                tree = parseBooleanExpression();
                break;

            default:
                throwParseException(ERR_SYNTATICAL_ERROR, posParser - curToken.length());
        }

      // Text left over, such as an unmatched ')' in "a=1)", is a syntax error; "order" and "group"
      // count as end.
      if (curTokenType != TOK_END)
            throwParseException(ERR_SYNTATICAL_ERROR, posParser - curToken.length());

        return tree;
    }

    /**
     * Labels a node from the current token: operators get their numeric code, literals and
     * identifiers store their value, and '?' nodes are also queued in paramList.
     */
    private void setTreeOperand(SQLBooleanClauseTree tree) throws SQLParseException
    {
        int type;

        switch (curTokenType)
        {
            case TOK_BOOLEAN_OP:
            case TOK_RELATIONAL_OP:
                    // The hashCode of the operator text is looked up; a negative result means the
                    // text is not a known operator, e.g. a symbol the scanner accepted such as
                    // "*".
                    type = ihtOperands.get(curToken.hashCode());
                    if (type < 0)
                        throwParseException(ERR_RELATIONAL_OP_EXPECTED, posParser - curToken.length());
                    tree.setOperandType(type);
                    break;

            case TOK_STRING_LITERAL:
                    tree.setOperandStringLiteral(curToken);
                    break;

            case TOK_IDENTIFIER:
                    tree.setOperandIdentifier(curToken);
                    break;

            case TOK_PATTERN_MATCH_OP:
               // curToken is "like" or the "not_like" built in parseBooleanOperand.
               if (curToken.equals("like"))
                        type = 13;
                else
                    type = 14; // "not_like"
               tree.setOperandType(type);
                break;

            case TOK_NEGATE_OP:
               tree.setOperandType(3);
                break;

            case TOK_NUMERIC_LITERAL:
               // Conversion of the text is done by setOperandNumericLiteral; a false result
               // reports ERR_INVALID_NUMBER at the start of the literal.
               if (!tree.setOperandNumericLiteral(curToken))
                    throwParseException(ERR_INVALID_NUMBER, posParser - curToken.length());
                break;

            case TOK_PARAMETER:
                  // Checked before storing, so paramCount never exceeds MAX_NUM_PARAMS and the
                  // store below stays in bounds.
                  if (paramCount == SQLElement.MAX_NUM_PARAMS)
                        throwParseException(ERR_MAX_NUM_PARAMS_REACHED, posParser - curToken.length());
               tree.setAsOperandParameter();
                  paramList[paramCount] = tree;
                  paramCount++;
                break;
        }
    }

   /**
    * Uses the current scanner state: posError is the start of curToken, while the exception
    * carries posParser, the end of the text read so far.
    */
   protected void throwParseException(int error) throws SQLParseException
   {
      curError = error;
      posError = posParser - curToken.length();
      throw new SQLParseException(errorMsgs[curError], posParser);
   }

   /**
    * Variant for callers that know the exact position; posError and the exception then carry the
    * same value.
    */
   protected void throwParseException(int error, int pos) throws SQLParseException
   {
      curError = error;
      posError = pos;
      throw new SQLParseException(errorMsgs[curError], pos);
   }

   /**
    * Returns the clause text unchanged, including its leading keyword.
    */
   public String toString()
   {
      return expression;
   }
}
