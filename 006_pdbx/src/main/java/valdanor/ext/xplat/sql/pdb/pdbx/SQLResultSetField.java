package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * One field of a statement: a table column, an aggregate function over a column (parameter holds
 * that column), or the wildcard '*'. Names are kept lowercased with their identifier hashes.
 */
final class SQLResultSetField {

   /** the name the field is known by in the result */
   protected String alias;

   /** the table column the field reads */
   protected String tableColName;

   protected int aliasHashCode;

   protected int tableColHashCode;

   /** the data type of the value, one of the SQLElement type codes */
   protected int dataType = SQLElement.UNDEFINED;

   /** true for an aggregate function; sqlFunction then holds its code */
   protected boolean isAggregatedFunction;

   /**
    * This stays -1 unless isAggregatedFunction is true; otherwise it is an index into the
    * SQLElement aggregate tables.
    */
   protected int sqlFunction = -1;

   /** the column an aggregate function is applied to */
   protected SQLResultSetField parameter;

   /** true for a field that is not a table column (an aggregate function) */
   protected boolean isVirtual;

   /** true for '*' */
   protected boolean isWildcard;
}
