package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * The desktop versions of the routines the handheld runs natively: the identifier hash, and the
 * setting of literal and parameter values into clause tree nodes.
 */
final class NativeMethods4JDK {

   private NativeMethods4JDK() {
   }

   /** The hash of an identifier; identifiers are compared without regard to case. */
   static int pdbdriverIdentHashCode(String name) {
      // Lowercasing first makes "Name" and "NAME" hash alike, matching identifiers compared
      // without regard to case.
      return name.toLowerCase().hashCode();
   }

   /**
    * Stores a numeric literal: a whole number as an Integer (a Long when it does not fit), one
    * with a point or exponent as a Double. False when the text is not a number.
    */
   static boolean sqlbooleanclausetreeSetOperandNumericLiteral(SQLBooleanClauseTree tree, String value) {
      try {
         // Any point or exponent marks a floating literal: "1e3" becomes Double 1000.0 and "12"
         // becomes Integer 12.
         if (value.indexOf('.') >= 0 || value.indexOf('e') >= 0 || value.indexOf('E') >= 0) {
            tree.operandValue = Double.valueOf(value);
            tree.valueType = SQLElement.DOUBLE;
            tree.isFloatingPointType = true;
         } else {
            // A whole number beyond the long range throws here, so the method returns false rather
            // than storing a Double.
            long l = Long.parseLong(value);
            // 3000000000 exceeds Integer.MAX_VALUE (2147483647), so it is stored as a Long.
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
               tree.operandValue = Integer.valueOf((int) l);
               tree.valueType = SQLElement.INT;
            } else {
               tree.operandValue = Long.valueOf(l);
               tree.valueType = SQLElement.LONG;
            }
            tree.isFloatingPointType = false;
         }
         return true;
      } catch (NumberFormatException e) {
         return false;
      }
   }

   /** Stores a string literal; its text is kept in operandValueHolder. */
   static void sqlbooleanclausetreeSetOperandStringLiteral(SQLBooleanClauseTree tree, String value) {
      tree.operandValueHolder = value;
      tree.valueType = SQLElement.CHARS;
      tree.isFloatingPointType = false;
   }

   static void sqlbooleanclausetreeSetParamValueDouble(SQLBooleanClauseTree tree, double val) {
      setParamValue(tree, Double.valueOf(val), SQLElement.DOUBLE, true);
   }

   static void sqlbooleanclausetreeSetParamValueFloat(SQLBooleanClauseTree tree, float val) {
      setParamValue(tree, Float.valueOf(val), SQLElement.FLOAT, true);
   }

   static void sqlbooleanclausetreeSetParamValueInt(SQLBooleanClauseTree tree, int val) {
      setParamValue(tree, Integer.valueOf(val), SQLElement.INT, false);
   }

   static void sqlbooleanclausetreeSetParamValueLong(SQLBooleanClauseTree tree, long val) {
      setParamValue(tree, Long.valueOf(val), SQLElement.LONG, false);
   }

   static void sqlbooleanclausetreeSetParamValueShort(SQLBooleanClauseTree tree, short val) {
      setParamValue(tree, Short.valueOf(val), SQLElement.SHORT, false);
   }

   static void sqlbooleanclausetreeSetParamValueString(SQLBooleanClauseTree tree, String val) {
      // A string parameter is also put where string literals keep their text, so it is read the
      // same way as a literal.
      tree.operandValueHolder = val;
      setParamValue(tree, val, SQLElement.CHARS, false);
   }

   private static void setParamValue(SQLBooleanClauseTree tree, Object val, int type, boolean floating) {
      tree.operandValue = val;
      tree.valueType = type;
      tree.isFloatingPointType = floating;
      // This marks the node as bound; the literal setters never set it.
      tree.isParamValueDefined = true;
   }
}
