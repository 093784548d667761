/*
 * Validates single rows of the JTables shown by siSpedLeadsFrame and writes an error code into
 * column 2 of the failing row. Column 0 of each table holds a Boolean active flag, and most audits
 * return at once for inactive rows. Callers pass clear=true to reset the code before checking.
 * Otherwise a code set earlier stays until a later audit overwrites it, so the last failing check
 * decides what is shown. The fileType argument (0, 1 or 2) selects the CUR, PEP or SIS column
 * positions and codes. Some checks read state from the owner frame: dlg.hideColumn, statusBar and
 * master.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import pams.misc.PersHelper;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

import resource.ResourceManager;

public class siSpedLeadsAuditor
{
  /**
   * Supplies statusBar, dlg.hideColumn and master to the audits.
   */
  siSpedLeadsFrame owner;
  /**
   * Used only to locate the warning icon resource.
   */
  private ResourceManager rm = new ResourceManager();

  /**
   * Error codes go to column 2, and the data checked by length starts at column 3.
   */
  public static final int ERROR_COLUMN = 2;
  public static final int FIRST_TRUE_COLUMN = 3;

  /**
   * Codes written into the error column. NO_ERROR_CODE, the empty string, marks a row as clean.
   */
  public static final String BAD_LENGTH_CODE         = "200";
  public static final String CUR_BAD_CLASS_CODE      = "106";
  public static final String CUR_BAD_SITE_CODE       = "105";
  public static final String NO_CONTRACT_RECORD      = "286-NCR";
  public static final String NO_ERROR_CODE           = "";
  public static final String NO_PERSONAL_RECORD      = "286-NPR";
  public static final String PEP_BAD_CLASS_CODE      = "285";
  public static final String PEP_BAD_SITE_CODE       = "007";
  public static final String PEP_BAD_SSN             = "011";
  public static final String SIS_BAD_SITE_CODE       = "230";
  public static final String SIS_CONFLICT_DEMO_CODE  = "120";
  public static final String SIS_FIRST_EMBED_SPACE_CODE = "911";
  public static final String SIS_BAD_CLASS_CODE         = "501";
  public static final String SIS_LAST_EMBED_SPACE_CODE  = "910";

  public siSpedLeadsAuditor(siSpedLeadsFrame myOwner)
  {
    owner = myOwner;
  }


  //************************************************************************************
  // Used to validate the cell lengths that should be a certain length
  //
  //************************************************************************************

  public void auditCellLengthInRow(JTable table, int[] widths, int row, boolean clear)
  {

    System.out.println("run the auk for this run");
    int size;

    // Column 0 must hold a Boolean, or the cast throws.
    if (!((Boolean)table.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in auditCellLengthInRow() in siSpedLeadsAuditor!"); return;}

    // widths[k] is the expected length of column k+3. Given widths {2,6,4} and a table with 10
    // columns, size is 6 and columns 3 to 5 are checked.
    size = Math.min(widths.length + FIRST_TRUE_COLUMN, table.getColumnCount());

    if (clear) table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    // If the last checked column's model name contains "*", that column is excluded. In the
    // example above only columns 3 and 4 would then be checked.
    if (table.getModel().getColumnName(size - 1).indexOf("*") != -1) size--;

    for (int i = FIRST_TRUE_COLUMN; i < size; i++)
    {
      String s = table.getValueAt(row, i).toString() == null ?
                     "" : table.getValueAt(row, i).toString();

      if (s.length() != widths[i-FIRST_TRUE_COLUMN])
      {
        // A mismatch is ignored only when hideColumn is "true" and the cell holds "*HIDDEN". Each
        // remaining mismatch sets the code and replaces the status message, which shows for 5000
        // ms, so the last bad column's message is the one left.
        if (owner == null || !owner.dlg.hideColumn.equals("true") || s == null || !s.equals("*HIDDEN"))
        {
          table.setValueAt(BAD_LENGTH_CODE, row, ERROR_COLUMN);
          owner.statusBar.setText("Incorrect number of characters. Received (" + s.length() + "), should be (" + widths[i-FIRST_TRUE_COLUMN] + ").",
                                  new ImageIcon(rm.getClass().getResource("/images/warn16a.gif")), 5000L);
        }
      }
    }
  }


  //************************************************************************************
  // Used to validate the ssn in the PEP file.
  //
  //************************************************************************************

  public void pep_auditSSN(JTable pepTable, int row, boolean clear)
  {
    String ssn;

    if (!((Boolean)pepTable.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in pep_auditSSN() in siSpedLeadsAuditor!"); return;}

    if (clear) pepTable.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    // The SSN is in column 8 and is passed through removeAllUnwantedCharacters with "-" before
    // checking.
    ssn = pepTable.getValueAt(row, 8).toString() == null ? "" :
              pePersonnelFunctions.removeAllUnwantedCharacters(pepTable.getValueAt(row, 8).toString(), "-");

      // The SSN fails unless it is exactly nine characters long and scUtility.parseInt gives a
      // nonzero result.
      if (ssn.length() != 9 || scUtility.parseInt(ssn) == 0)
      {
        pepTable.setValueAt(PEP_BAD_SSN, row, ERROR_COLUMN);
      }
  }


  //************************************************************************************
  // Used to validate the class code; outside the CUR file it must also be
  // present in the CUR file.
  //************************************************************************************

  public void auditClassCode(JTable table, JTable curTable, int row, int fileType, boolean clear)
  {
    String code;
    String invalidClassCode;
    int    col;

    if (!((Boolean)table.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in auditClassCode() in siSpedLeadsAuditor!"); return;}

    if (clear) table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    // Class code column per file: CUR column 8, PEP column 12, SIS column 22. Any other fileType
    // is treated as SIS.
    switch (fileType)
    {
      case 0: // CUR file
        col = 8;
        invalidClassCode = CUR_BAD_CLASS_CODE;
        break;

      case 1: // PEP file
        col = 12;
        invalidClassCode = PEP_BAD_CLASS_CODE;
        break;

      case 2: // SIS file
        col = 22;
        invalidClassCode = SIS_BAD_CLASS_CODE;
        break;

      default:
        col = 22;
        invalidClassCode = SIS_BAD_CLASS_CODE;
        break;
    }

    code = table.getValueAt(row, col).toString() == null ?
           "" : table.getValueAt(row, col).toString().trim();

    // An empty or blank code fails in every file type.
    if (code.equals(""))
    {
      table.setValueAt(invalidClassCode, row, ERROR_COLUMN);
    }
    else
    {
      // A CUR code only has to be non-empty. PEP and SIS codes must also appear in an active row
      // of curTable's column 8.
      if (fileType != 0)
      {
        if (!inModel(code,
                     curTable.getModel(),
                     8)) table.setValueAt(invalidClassCode, row, ERROR_COLUMN);
      }
    }
  }


  /**
   * Resets the row's error column to the empty code.
   */
  public void clearCode(JTable table, int row)
  {
    table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);
  }


  //************************************************************************************
  // Looks for the class code among the active rows of the given model.
  //
  // Output: if true, the class code is in the Curriculum file.
  //************************************************************************************

  private boolean inModel(String code, TableModel model, int column)
  {
    // Linear scan, trimmed and case-insensitive, so "abc " matches "ABC". Every row's column 0
    // must hold a Boolean.
    for (int i = 0; i < model.getRowCount(); i++)
    {
      if (((Boolean)model.getValueAt(i, 0)).booleanValue())
      {
        String txt = model.getValueAt(i, column).toString() == null ?
                            "" : model.getValueAt(i, column).toString().trim();
        if (txt.equalsIgnoreCase(code)) return true;
      }  
    }

    System.out.println("Class Code: " + code + " was not found in CUR File, in inModel() in siSpedLeadsAuditor!");
    return false;
  }


  /**
   * Unlike the other audits, this one checks neither the active flag nor clear, and it leaves the
   * current code when both lookups succeed. It is skipped entirely when hideColumn is "true".
   */
  public void pep_isPersonnelRecord(JTable table, int row)
  {
    if (owner.dlg.hideColumn.equals("true")) return;

    String district = table.getValueAt(row, 6).toString();
    String ssn =  table.getValueAt(row, 8).toString();
    
    String year = table.getValueAt(row, 5).toString();
    // The school is the site column from index 3 on. A six-character site "123456" gives "456".
    String school = table.getValueAt(row, 7).toString().substring(3);

    PersHelper persHelper = new PersHelper(owner.master, district, school, year);
    PersHelper.PersonalInfoRecord p = persHelper.getPersonalInfoRecord(ssn, district);

    if (p == null) // There is no PER record.
    {
      table.setValueAt(NO_PERSONAL_RECORD, row, ERROR_COLUMN);
      return;
    }
    else
    {
      // Looks for a contract record at the row's school first, then falls back to school "700".
      // Only when both are empty is NO_CONTRACT_RECORD set.
      Vector v = persHelper.getPesitposRecord(p.recnum, district, school, year);

      if (v.size() == 0) // no PES record for that school
      {
        v = persHelper.getPesitposRecord(p.recnum, district, "700", year);

        if (v.size() == 0) // no record for that district
        table.setValueAt(NO_CONTRACT_RECORD, row, ERROR_COLUMN);
      }
    }
  }



  public void auditSiteCode(JTable table, int row, int fileType, boolean clear)
  {
    String site;
    String invalidSiteCode;
    int    col;

    if (!((Boolean)table.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in auditSiteCode() in siSpedLeadsAuditor!"); return;}

    if (clear) table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    // Site column per file: CUR and PEP column 7, SIS column 21. Any other fileType uses column 7
    // with the CUR code.
    switch (fileType)
    {
      case 0: // CUR file
        col = 7;
        invalidSiteCode = CUR_BAD_SITE_CODE;
        break;

      case 1: // PEP file
        col = 7;
        invalidSiteCode = PEP_BAD_SITE_CODE;
        break;

      case 2: // SIS file
        col = 21;
        invalidSiteCode = SIS_BAD_SITE_CODE;
        break;

      default:
        col = 7;
        invalidSiteCode = CUR_BAD_SITE_CODE;
        break;
    }

    site = table.getValueAt(row, col).toString() == null ?
                         "" : table.getValueAt(row, col).toString().trim();

    // A site must be six characters after trimming, so "12345" fails here.
    if (site.length() != 6) {table.setValueAt(invalidSiteCode, row, ERROR_COLUMN); return;}
    // A site whose scUtility.parseInt result is 0 also fails.
    if (scUtility.parseInt(site) == 0) {table.setValueAt(invalidSiteCode, row, ERROR_COLUMN); return;}
  }



  /**
   * Checks SIS last name (column 11) and first name (column 13) after trimming, so only inner
   * spaces count. A last-name hit takes precedence, so at most one code is set.
   */
  public void sis_auditEmbedSpaces(JTable table, int row, boolean clear)
  {
    if (!((Boolean)table.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in sis_auditEmbedSpaces() in siSpedLeadsAuditor!"); return;}

    if (clear) table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    String lname = table.getValueAt(row, 11).toString() == null ?
                              "" : table.getValueAt(row, 11).toString().trim();

    String fname = table.getValueAt(row, 13).toString() == null ?
                              "" : table.getValueAt(row, 13).toString().trim();

    if (lname.indexOf((char)32) != -1) table.setValueAt(SIS_LAST_EMBED_SPACE_CODE, row, ERROR_COLUMN);
    else if (fname.indexOf((char)32) != -1) table.setValueAt(SIS_FIRST_EMBED_SPACE_CODE, row, ERROR_COLUMN);
  }



  /**
   * Skipped when hideColumn is "true". Each call scans the whole table, so auditing every row
   * costs time proportional to the square of the row count.
   */
  public void sis_auditConflictDemo(JTable table, int row, boolean clear)
  {
    if (owner.dlg.hideColumn.equals("true")) return;
    if (!((Boolean)table.getValueAt(row, 0)).booleanValue()) { System.out.println("Row: (" + row + ") not active, in sis_auditEmbedSpaces() in siSpedLeadsAuditor!"); return;}

    if (clear) table.setValueAt(NO_ERROR_CODE, row, ERROR_COLUMN);

    // Values are compared without trimming. Column 7 is the student id, column 9 the SSN, and
    // columns 11 to 17 hold the seven compared fields.
    String sid = table.getValueAt(row, 7).toString();
    String ssn = table.getValueAt(row, 9).toString();
    String lname = table.getValueAt(row, 11).toString();
    String fname = table.getValueAt(row, 13).toString();
    String midname = table.getValueAt(row, 14).toString();
    String suffix = table.getValueAt(row, 12).toString();
    String dob = table.getValueAt(row, 15).toString();
    String sex = table.getValueAt(row, 16).toString();
    String ethnic = table.getValueAt(row, 17).toString();

    int size = table.getRowCount();

    // The loop also compares the row with itself, which never flags it. Inactive rows are
    // skipped.
    for (int otherRow = 0; otherRow < size; otherRow++)
    {
      if (!((Boolean)table.getValueAt(otherRow, 0)).booleanValue()) { System.out.println("Row: (" + otherRow + ") not active, in sis_auditEmbedSpaces() in siSpedLeadsAuditor!"); continue;}

      String otherSid = table.getValueAt(otherRow, 7).toString();
      String otherSsn = table.getValueAt(otherRow, 9).toString();
      String otherLname = table.getValueAt(otherRow, 11).toString();
      String otherFname = table.getValueAt(otherRow, 13).toString();
      String otherMidname = table.getValueAt(otherRow, 14).toString();
      String otherSuffix = table.getValueAt(otherRow, 12).toString();
      String otherDob = table.getValueAt(otherRow, 15).toString();
      String otherSex = table.getValueAt(otherRow, 16).toString();
      String otherEthnic = table.getValueAt(otherRow, 17).toString();

      // Same SSN or student id but differing demographics
      if (otherSsn.equalsIgnoreCase(ssn) || otherSid.equalsIgnoreCase(sid))
      {
        // Any one of the seven fields differing, ignoring case, flags the audited row. The other
        // row is not changed.
        if (!otherLname.equalsIgnoreCase(lname) ||
            !otherFname.equalsIgnoreCase(fname) ||
            !otherMidname.equalsIgnoreCase(midname) ||
            !otherSuffix.equalsIgnoreCase(suffix) ||
            !otherDob.equalsIgnoreCase(dob) ||
            !otherSex.equalsIgnoreCase(sex) ||
            !otherEthnic.equalsIgnoreCase(ethnic) ) table.setValueAt(SIS_CONFLICT_DEMO_CODE, row, ERROR_COLUMN);
      }
    }
  }


}
