package valdanor.ext.xplat.sql.pdb.pdbx;

import waba.sys.Convert;
import waba.util.IntVector;

/**
 * An instance of this class represents a 'UPDATE' SQL statement.
 * 
 */
final class SQLUpdateStatement extends SQLStatement {

   /**
    * the search condition in the WHERE clause represented by an object of type
    * <code>SQLBooleanClause</code>
    */
   protected SQLBooleanClause whereClause;

   /** the column names */
   protected String [] fields;
   
   /** corresponding field values array */
   protected String [] values;
   
   /** the number of parameters in this statement */
   protected int paramCount;
   
   /** the index in <code>values</code> of each parameter */
   protected int [] paramIndexes = new int[SQLElement.MAX_NUM_PARAMS];
   
   /** indicators whether the parameters have values or not */
   protected boolean [] paramDefined = new boolean[SQLElement.MAX_NUM_PARAMS];
   
   /**
    * Compiles the provided SQL statement.
    * 
    * @param stat
    */
   public SQLUpdateStatement(String stat) {
      super();
      type = 2; // UPDATE
      compile(stat);
   }

   /**
    * Answers whether the values for all parameters in this statement are defined
    * 
    * @return true if all parameters values are defined and false otherwise.
    */
   @Override
   public boolean allParamValuesDefined() {
      int i;
      
      // SET parameters are checked before WHERE parameters, and any undefined one gives false.
      for (i = 0; i < paramCount; i++) {
         if (! paramDefined[i]) {
            return false;
         }
      }
      
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      for (i = 0; i < whereParamCount; i++) {
         if (! whereClause.paramList[i].isParamValueDefined) {
            return false;
         }
      }
      
      return true;
   }

   /**
    * Clears the values for all the parameters in this statement.
    * 
    */
   @Override
   public void clearParamValues() {
      int i;
      
      for (i = paramCount - 1; i >= 0; i--) {
         paramDefined[i] = false;
      }
      
      if (whereClause != null) {
         for (i = whereClause.paramCount - 1; i >= 0; i--) {
            whereClause.paramList[i].isParamValueDefined = false;
         }
      }      
   }
   
   /**
    * Compiles the UPDATE statement into their clause components separating
    * those parts.
    * 
    * @param sql
    * The UPDATE statement to be compiled.
    */
   public void compile(String sql) {
      sqlExpression = sql;
      IntVector wherePos = new IntVector(1);
      // The token layout relied on is args[0] UPDATE, args[1] the table, args[2] SET, then name =
      // value pairs up to WHERE. Example: "update t set a = 1, b = 'x' where c = 2" gives fields
      // a, b and values 1, 'x'.
      String [] args = tokenizeSQL(sql, wherePos);
      tableName = args[1];
      int i, j, n;
      // The first pass counts '=' tokens before WHERE so that fields and values can be sized
      // exactly.
      for (n = 0, i = 3; i < args.length; ++i) {
         if (args[i].toLowerCase().equals("where"))
            break;
         // '=' is always split into its own token, so a first-character check finds assignments;
         // literal tokens start with a quote instead.
         if (args[i].charAt(0) == '=')
            ++n;
      }
      fields = new String[n];
      values = new String[n];
      // Sized to the number of assignments, replacing the MAX_NUM_PARAMS arrays from the field
      // initialisers.
      paramIndexes = new int[n];
      paramDefined = new boolean[n];
      paramCount = 0;
      for (j = 0, i = 3; i < args.length; ++i) {
         if (args[i].toLowerCase().equals("where"))
            break;
         if (args[i].charAt(0) == '=') {
            fields[j] = args[i-1];
            // A target column whose name hash equals this fixed value is refused with the ROWID
            // message.
            if (fields[j].hashCode() == 108705909)
               throw new SQLParseException("ROWID cannot be changed by the user!");
            
            // Each value is exactly one token; i++ skips it so it is not scanned as a name.
            if (args[i+1].equals("?"))
               paramIndexes[paramCount++] = j;
            values[j++] = args[i+1];
            i++;
         }
      }
      
      if (wherePos.size() > 0) {
         // tokenizeSQL offsets index the same characters as sql, so the WHERE clause text starts
         // at the first WHERE keyword found.
         String whereClauseExpr = sql.substring(wherePos.items[0]);
         whereClause = new SQLBooleanClause(whereClauseExpr);
         whereClause.compile();
      }
   }

   /**
    * Sets the <code>double</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   @Override
   public void setParamValue(int index, double val) {
      // SET parameters come first, then WHERE parameters. Example: with 1 SET and 2 WHERE
      // parameters, index 0 writes values through paramIndexes[0] and index 2 sets WHERE parameter
      // 1.
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      
      if ((index < 0) || (index >= paramCount + whereParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < paramCount) {
            values[paramIndexes[index]] = Convert.toString(val);
            paramDefined[index] = true;
         } else {
            whereClause.paramList[index - paramCount].setParamValue(val);
         }
      }      
   }

   /**
    * Sets the <code>float</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   public void setParamValue(int index, float val) {
      // Not declared in SQLStatement, so it is reachable only through an SQLUpdateStatement
      // reference.
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      
      if ((index < 0) || (index >= paramCount + whereParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < paramCount) {
            values[paramIndexes[index]] = Convert.toString(val);
            paramDefined[index] = true;
         } else {
            whereClause.paramList[index - paramCount].setParamValue(val);
         }
      }      
   }

   /**
    * Sets the <code>int</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   @Override
   public void setParamValue(int index, int val) {
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      
      if ((index < 0) || (index >= paramCount + whereParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < paramCount) {
            values[paramIndexes[index]] = Convert.toString(val);
            paramDefined[index] = true;
         } else {
            whereClause.paramList[index - paramCount].setParamValue(val);
         }
      }      
   }
   
   /**
    * Sets the <code>long</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   @Override
   public void setParamValue(int index, long val) {
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      
      if ((index < 0) || (index >= paramCount + whereParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < paramCount) {
            values[paramIndexes[index]] = Convert.toString(val);
            paramDefined[index] = true;
         } else {
            whereClause.paramList[index - paramCount].setParamValue(val);
         }
      }      
   }
   
   /**
    * Sets the <code>String</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
   @Override
   public void setParamValue(int index, String val) {
      int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
      
      if ((index < 0) || (index >= paramCount + whereParamCount)) {
         throw new PDBException("Invalid parameter index");
      } else {
         if (index < paramCount) {
            // Wrapped in quotes to match the literal tokens tokenizeSQL produces, which keep their
            // quotes.
            values[paramIndexes[index]] = "'" + val + "'";
            paramDefined[index] = true;
         } else {
            whereClause.paramList[index - paramCount].setParamValue(val);
         }
      }
   }
   
   /**
    * Sets the <code>short</code> value of the parameter whose index is specified.
    * 
    * @param index the zero-based index of the parameter
    * @param val the value to be set to the parameter
    */
    public void setParamValue(int index, short val) {
       // Not declared in SQLStatement, so it is reachable only through an SQLUpdateStatement
       // reference.
       int whereParamCount = (whereClause == null) ? 0 : whereClause.paramCount;
       
       if ((index < 0) || (index >= paramCount + whereParamCount)) {
          throw new PDBException("Invalid parameter index");
       } else {
          if (index < paramCount) {
             values[paramIndexes[index]] = Convert.toString(val);
             paramDefined[index] = true;
          } else {
             whereClause.paramList[index - paramCount].setParamValue(val);
          }
       }
    }
}
