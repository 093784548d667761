package valdanor.ext.xplat.sql.pdb.pdbx;

import waba.sys.Settings;

/**
 * A node of a parsed clause: either an operator with children, or a leaf holding an identifier, a
 * literal or a '?' parameter. Operator codes come from SQLBooleanClause.
 */
final class SQLBooleanClauseTree
{
   /**
    * parent is set only by setLeftTree and setRightTree, so the root's parent stays null.
    */
   protected SQLBooleanClauseTree leftTree, rightTree, parent;
   protected SQLBooleanClause booleanClause;
   /**
    * A int representing the operation type.
    * <table>
    *  <tr><td>and</td><td>1</td></tr>
    *  <tr><td>or</td><td>2</td></tr>
    *  <tr><td>not</td><td>3</td></tr>
    *  <tr><td>=</td><td>4</td></tr>
    *  <tr><td>&lt;&gt; or !=</td><td>5</td></tr>
    *  <tr><td>&gt;</td><td>6</td></tr>
    *  <tr><td>&lt;</td><td>7</td></tr>
    *  <tr><td>&gt;=</td><td>8</td></tr>
    *  <tr><td>&lt;=</td><td>9</td></tr>
    *  <tr><td>identifier</td><td>12</td></tr>
    *  <tr><td>like</td><td>13</td></tr>
    *  <tr><td>not like</td><td>14</td></tr>
    * </table>
    */
   protected int operandType;

   /**
    * The value of the operand.
    * If set to an identifier it can be a String or a String pointer.
    * If set to an Integer or Double it will be of the corresponding type.
    * If it is StringLiteral, this value is unused.
    */
   protected Object operandValue = Settings.onDevice?new byte[40]:null;

   /**
    * The name of the operand if it is an identifier. If an alias it will be the alias name
    */
   protected String operandName;

   /**
    * The hashcode of the name of the operand if it is an identifier.
    */
   protected int nameHashCode;

   /**
    * The type of the value if operandType is an identifier.
    */
   protected int valueType = -1;

   /**
    * Indicates if this operand type is one of the float point types
    */
   protected boolean isFloatingPointType;

   /**
    * The index of the column whose value is in operandValue
    * It is used only if the value is and identifier.
    */
   protected int colIndex;

   /**
    * Indicates if this node is associated with a '?' token
    */
   protected boolean isParameter;

   /**
    * If the parameter has a value
    */
   protected boolean isParamValueDefined;

   /**
    * The type of pattern matching to be used
    * <table>
    *  <tr><td>PAT_MATCH_UNDEFINED</td><td>0</td></tr>
    *  <tr><td>PAT_MATCH_STARTS_WITH</td><td>1</td></tr>
    *  <tr><td>PAT_MATCH_ENDS_WITH</td><td>2</td></tr>
    *  <tr><td>PAT_MATCH_CONTAINS</td><td>3</td></tr>
    *  <tr><td>PAT_MATCH_ANYTHING</td><td>4</td></tr>
    * </table>
    */
   protected int patternMatchType;

   /**
    * This array keep the compiled like string used in fast comparisons
    */
   protected Object strToMatch = Settings.onDevice?new byte[40]:null;

   /**
    * The value of the operand in StringLiteral format.
    * It is used only when the operand is a string literal.
    */
   protected String operandValueHolder;

   /**
    * Values for patternMatchType, as in the table above.
    */
   final static int PAT_MATCH_UNDEFINED = 0;
   final static int PAT_MATCH_STARTS_WITH = 1;
   final static int PAT_MATCH_ENDS_WITH = 2;
   final static int PAT_MATCH_CONTAINS = 3;
   final static int PAT_MATCH_ANYTHING = 4;

      final static char PAT_MATCH_CHAR_ZERO_MORE = '%';

   protected SQLBooleanClauseTree(SQLBooleanClause booleanClause)
   {
      this.booleanClause = booleanClause;
   }

   protected void setAsOperandParameter()
   {
      isParameter = true;
   }

   /**
    * tree must be non-null; attaching it makes this node its parent.
    */
   protected void setLeftTree(SQLBooleanClauseTree tree) throws SQLParseException
   {
      leftTree = tree;
      leftTree.parent = this;
   }

   /**
    * The limit is checked before anything is stored, so on overflow fieldName2Index and fieldList
    * are left unchanged. Always returns true.
    */
   protected boolean setOperandIdentifier(String name)
   {
      operandType = 12; // identifier
      operandName = name;
      // Names are keyed by this driver hash, not String.hashCode, so every lookup in
      // fieldName2Index must use the same function.
      nameHashCode = NativeMethods4JDK.pdbdriverIdentHashCode(operandName);

      if (booleanClause.fieldName2Index.get(nameHashCode) < 0) // Did not exist
      {
         if (booleanClause.fieldsCount == SQLElement.MAX_NUM_COLUMNS)
            throw new SQLParseException(SQLBooleanClause.errorMsgs[SQLBooleanClause.ERR_MAX_NUM_FIELDS_REACHED]);

         // Save the field in the fieldList array
         int index = booleanClause.fieldsCount;
         booleanClause.fieldName2Index.put(nameHashCode, index);

         SQLResultSetField field = new SQLResultSetField();
           // Such a field has no separate alias: alias and column name, and their hashes, are
           // identical.
           field.alias = field.tableColName = operandName;
         field.tableColHashCode = nameHashCode;
         field.aliasHashCode = field.tableColHashCode;
         booleanClause.fieldList[index] = field;
         booleanClause.fieldsCount++;
      }

      return true;
   }

   protected boolean setOperandNumericLiteral(String value)
   {
        return NativeMethods4JDK.sqlbooleanclausetreeSetOperandNumericLiteral(this, value);
    }

   protected void setOperandStringLiteral(String value)
   {
        NativeMethods4JDK.sqlbooleanclausetreeSetOperandStringLiteral(this, value);
    }

   protected void setOperandType(int operandType)
   {
      this.operandType = operandType;
   }

   /**
    * The overload is picked by the argument's static type. setParamValue(5) calls the int version,
    * so a short or long value needs a cast or a typed variable.
    */
   public void setParamValue(double val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueDouble(this, val);
   }
   public void setParamValue(float val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueFloat(this, val);
   }
   public void setParamValue(int val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueInt(this, val);
   }
   public void setParamValue(long val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueLong(this, val);
   }
   public void setParamValue(String val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueString(this, val);
   }
   public void setParamValue(short val)
   {
      NativeMethods4JDK.sqlbooleanclausetreeSetParamValueShort(this, val);
   }

   protected void setRightTree(SQLBooleanClauseTree tree) throws SQLParseException
   {
      rightTree = tree;
      rightTree.parent = this;
   }

}
