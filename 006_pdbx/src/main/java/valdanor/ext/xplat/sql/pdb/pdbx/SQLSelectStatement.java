package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * An instance of this class represents a 'SELECT' SQL statement.  
 * 
 */
final class SQLSelectStatement extends SQLStatement {
   /** 
    * the field list in the SELECT statement represented by an object of type 
    * <code>SQLSelectClause</code>
    */
   protected SQLSelectClause   selectClause;
   
   /** 
    * the search condition in the WHERE statement represented by an object of type 
    * <code>SQLBooleanClause</code>
    */
   protected SQLBooleanClause  whereClause;

   /** 
    * the column list in the GROUP BY statement represented by an object of type 
    * <code>SQLColumnListClause</code>
    */
   protected SQLColumnListClause groupByClause;

   /** 
    * the column list in the ORDER BY statement represented by an object of type 
    * <code>SQLColumnListClause</code>
    */
   protected SQLColumnListClause orderByClause;
   
   /** 
    * the search condition in the HAVING clause represented by an object of type 
    * <code>SQLBooleanClause</code>
    */
    protected SQLBooleanClause  havingClause;
   
   /**
    * Compiles the provided SQL statement.
    * 
    * @param stat
    */
   public SQLSelectStatement(String stat) {
      super();
      type = 0; // SELECT
      compile(stat);
   }
   
   /**
    * Answers whether the values for all parameters in this statement are defined
    * 
    * @return true if all parameters values are defined and false otherwise.
    */
   public boolean allParamValuesDefined() {
      int i;
      
      // Parameters are numbered WHERE first, then HAVING; a missing clause contributes none.
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      for (i = whereParamCount - 1; i >= 0; i--) {
         if (! whereClause.paramList[i].isParamValueDefined) {
            return false;
         }
      }
      int havingParamCount = (havingClause == null) ? 0 : havingClause.paramCount;
      for (i = havingParamCount - 1; i >= 0; i--) {
         if (! havingClause.paramList[i].isParamValueDefined) {
            return false;
         }
      }     
      
      return true;
   }
   
   /**
    * Clears the values for all the parameters in this statement.
    * 
    */
   public void clearParamValues() {
      int i;
      
      if (whereClause != null) {
         for (i = whereClause.paramCount - 1; i >= 0; i--) {
            whereClause.paramList[i].isParamValueDefined = false;
         }
      }
      
      if (havingClause != null) {
         for (i = havingClause.paramCount - 1; i >= 0; i--) {
            havingClause.paramList[i].isParamValueDefined = false;
         }
      }    
   }
   
   /**
    * Compiles the SELECT statement into their clause components 
    * separating those parts. 
    * 
    * @param sql The SELECT statement to be compiled.
    */
   public void compile(String sql) {
      sqlExpression = sql;
      selectClause = new SQLSelectClause(sql);
      // The select clause parses up to and including FROM, and pos is where the table name should
      // start.
      int pos =  selectClause.compile();

      // Nothing follows FROM, as in 'select a from'.
      if (pos >= sql.length()) {
         throw new SQLParseException("Table name expected after FROM");
      }

      String remainingSQL = sql.substring(pos);

      StringBuffer buf = new StringBuffer(32);
      // The cut below adds the name length to pos, so pos is taken as the offset where the name
      // begins in remainingSQL.
      pos = SQLElement.getNextIdentifier(remainingSQL, 0, buf); 
      if (buf.length() == 0) {
         throw new SQLParseException("Table name expected after FROM");
      }
      tableName = buf.toString().toLowerCase();
      remainingSQL = remainingSQL.substring(pos + tableName.length());
      pos = SQLElement.getNextIdentifier(remainingSQL, 0, buf); 
      // With no identifier after the table name the statement ends here and no further clause is
      // built.
      if (buf.length() > 0) {
         String ident = buf.toString().toLowerCase();
         
         // WHERE CLAUSE
         if (ident.equals("where")) {
            whereClause = new SQLBooleanClause(remainingSQL);
            pos =  whereClause.compile();
            // ident holds the token that ended the WHERE condition and drives the next keyword
            // test. The same token is also put back in front of the rest, which the next clause
            // parser receives.
            ident = whereClause.lastToken();
            if (pos >= remainingSQL.length()) {
               remainingSQL = null;
            } else {
               remainingSQL = ident + " " + remainingSQL.substring(pos);   
            }
         }
         
         // GROUP BY CLAUSE
         if (remainingSQL != null && ident.equals("group")) {
            groupByClause = new SQLColumnListClause(remainingSQL);
            pos =  groupByClause.compile();
            ident = groupByClause.lastToken();
            if (pos >= remainingSQL.length()) {
               remainingSQL = null;
            } else {
               remainingSQL = remainingSQL.substring(pos);
               // HAVING CLAUSE
               if (ident.equals("having")) {
                  havingClause = new SQLBooleanClause(remainingSQL);
                  pos =  havingClause.compile();
                  ident = havingClause.lastToken();
                  if (pos >= remainingSQL.length()) {
                     remainingSQL = null;
                  } else {
                     remainingSQL = ident + " " + remainingSQL.substring(pos);   
                  }               
               }
            }
         }
         
         // ORDER BY CLAUSE
         if (remainingSQL != null && ident.equals("order")) {
            orderByClause = new SQLColumnListClause(remainingSQL);
            pos =  orderByClause.compile();
            ident = orderByClause.lastToken();
            if (pos >= remainingSQL.length()) {
               remainingSQL = null;
            } else {
               remainingSQL = remainingSQL.substring(pos);
            }
         }
         
         // end of clauses ?
         if (remainingSQL != null) {
            throw new SQLParseException("SQL Syntax error");
         }
      }
   }

   /**
    * Sets the <code>double</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   public void setParamValue(int index, double val) {
      // Indexes 0 to whereParamCount-1 go to WHERE and the rest to HAVING. Example: with 2 WHERE
      // parameters and 1 HAVING parameter, index 2 sets HAVING parameter 0 and index 3 throws.
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      int havingParamCount = (havingClause == null) ? 0 : havingClause.paramCount;
      
      if ((index < 0) || (index >= whereParamCount + havingParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < whereParamCount) {
            whereClause.paramList[index].setParamValue(val);
         } else {
            havingClause.paramList[index - whereParamCount].setParamValue(val);
         }
      }
   }

   /**
    * Sets the <code>int</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   public void setParamValue(int index, int val) {
      // Same index mapping as the double overload.
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      int havingParamCount = (havingClause == null) ? 0 : havingClause.paramCount;
      
      if ((index < 0) || (index >= whereParamCount + havingParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < whereParamCount) {
            whereClause.paramList[index].setParamValue(val);
         } else {
            havingClause.paramList[index - whereParamCount].setParamValue(val);
         }
      }
   }
   
   /**
    * Sets the <code>long</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   public void setParamValue(int index, long val) {
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      int havingParamCount = (havingClause == null) ? 0 : havingClause.paramCount;
      
      if ((index < 0) || (index >= whereParamCount + havingParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < whereParamCount) {
            whereClause.paramList[index].setParamValue(val);
         } else {
            havingClause.paramList[index - whereParamCount].setParamValue(val);
         }
      }
   }
   
   /**
    * Sets the <code>String</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   public void setParamValue(int index, String val) {
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      int havingParamCount = (havingClause == null) ? 0 : havingClause.paramCount;
      
      if ((index < 0) || (index >= whereParamCount + havingParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < whereParamCount) {
            whereClause.paramList[index].setParamValue(val);
         } else {
            havingClause.paramList[index - whereParamCount].setParamValue(val);
         }
      }
   }
}
