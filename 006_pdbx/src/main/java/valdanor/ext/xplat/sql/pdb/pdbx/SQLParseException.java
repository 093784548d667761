package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * A syntax error found while compiling a SQL statement. position is the offset in the parsed
 * text where the parser stopped, or -1 when it is not known.
 */
public class SQLParseException extends PDBException {

   /** the offset in the parsed text where the error was found */
   public int position = -1;

   /**
    * position keeps -1 here.
    */
   public SQLParseException(String msg) {
      super(msg);
   }

   public SQLParseException(String msg, int position) {
      // The offset is added to the message, e.g. "bad token (position 7)".
      super(msg + " (position " + position + ")");
      this.position = position;
   }
}
