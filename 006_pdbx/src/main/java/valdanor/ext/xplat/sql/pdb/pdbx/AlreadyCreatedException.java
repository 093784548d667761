package valdanor.ext.xplat.sql.pdb.pdbx;

/**
 * Raised by CREATE TABLE or CREATE INDEX when the table or index of that name already exists.
 */
public class AlreadyCreatedException extends PDBException {

   public AlreadyCreatedException(String name) {
      // The driver passes the name lowercased, so the message shows it that way.
      super(name + " already created");
   }
}
