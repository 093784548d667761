package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * An error raised by the driver: a bad statement, an unknown table or column, or a parameter
 * index out of range. It is unchecked, so the statement classes can throw it from any method.
 */
public class PDBException extends RuntimeException {

   public PDBException(String msg) {
      super(msg);
   }
}
